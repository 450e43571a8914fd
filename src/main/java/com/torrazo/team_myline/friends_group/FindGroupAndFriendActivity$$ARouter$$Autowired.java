/*
 * ARouter calls inject with the opened FindGroupAndFriendActivity. inject sets mIndex from the
 * KEY_INDEX int extra and falls back to mIndex's current value (0 unless it was set earlier) when
 * the extra is absent.
 */
package com.torrazo.team_myline.friends_group;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FindGroupAndFriendActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FindGroupAndFriendActivity substitute = (FindGroupAndFriendActivity)target;
    substitute.mIndex = substitute.getIntent().getIntExtra("KEY_INDEX", substitute.mIndex);
  }
}
