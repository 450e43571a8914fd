/*
 * Copies route extras from the starting Intent into AddFriendsActivity's public fields when inject
 * is called for it.
 */
package com.torrazo.team_myline.friends_group;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torrazo.team_myline.bean.NewFriendVoBean;
import com.almevan.team_common.bean.LoginBean;

public class AddFriendsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddFriendsActivity substitute = (AddFriendsActivity)target;
    // When the Intent has no extras bundle, or the key is absent, the field keeps its current
    // value.
    substitute.mWillAddFriendUserId = substitute.getIntent().getExtras() == null ? substitute.mWillAddFriendUserId : substitute.getIntent().getExtras().getString("KEY_FRIEND_ADD_ID", substitute.mWillAddFriendUserId);
    // getSerializableExtra yields null for an absent key, so this and the next bean are
    // overwritten with null rather than kept.
    substitute.mWillAddFriendBean = (LoginBean) substitute.getIntent().getSerializableExtra("KEY_FRIEND_ADD_INFO");
    substitute.mWillReceiveFriendBean = (NewFriendVoBean) substitute.getIntent().getSerializableExtra("KEY_FRIEND_RECEIVE_INFO");
    // Defaults to the current mPageType, which is 0 unless already set. Neither page branch in the
    // activity handles 0.
    substitute.mPageType = substitute.getIntent().getIntExtra("KEY_TYPE_PAGE", substitute.mPageType);
  }
}
