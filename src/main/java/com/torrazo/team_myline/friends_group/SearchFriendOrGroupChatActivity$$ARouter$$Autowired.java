/*
 * Reads the boolean intent extra KEY_IS_ONLY_SEARCH_GROUP_CHAT into the activity's
 * mIsOnlySearchGroupChat when ARouter injects it, and keeps the field's current value if the extra
 * is missing.
 */
package com.torrazo.team_myline.friends_group;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchFriendOrGroupChatActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be that activity, or the cast throws ClassCastException.
    SearchFriendOrGroupChatActivity substitute = (SearchFriendOrGroupChatActivity)target;
    substitute.mIsOnlySearchGroupChat = substitute.getIntent().getBooleanExtra("KEY_IS_ONLY_SEARCH_GROUP_CHAT", substitute.mIsOnlySearchGroupChat);
  }
}
