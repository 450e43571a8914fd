/*
 * Sets the activity's friendsId from the "KEY_FRIEND_ID" string extra when ARouter injects it. If
 * the Intent has no extras, or the key is missing, friendsId keeps its current value.
 */
package com.tordefen.team_leisurely.ui.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OtherFriendDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OtherFriendDetailActivity substitute = (OtherFriendDetailActivity)target;
    substitute.friendsId = substitute.getIntent().getExtras() == null ? substitute.friendsId : substitute.getIntent().getExtras().getString("KEY_FRIEND_ID", substitute.friendsId);
  }
}
