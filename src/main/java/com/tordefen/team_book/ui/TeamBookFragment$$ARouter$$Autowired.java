/*
 * Copies the "groupId" argument from a TeamBookFragment's bundle into its mGroupId field when
 * ARouter.getInstance().inject(this) is called on that fragment.
 */
package com.tordefen.team_book.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TeamBookFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TeamBookFragment substitute = (TeamBookFragment)target;
    // If the bundle has no "groupId", the field keeps its current value as the default.
    substitute.mGroupId = substitute.getArguments().getString("groupId", substitute.mGroupId);
  }
}
