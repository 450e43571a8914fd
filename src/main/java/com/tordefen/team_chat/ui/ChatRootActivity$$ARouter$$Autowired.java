/*
 * Fills ChatRootActivity's public fields from its intent extras when ARouter injection runs on it:
 * chat type, chat id, title and unread count. Each field keeps its current value if the matching
 * extra is missing, and the two string reads also fall back when the intent has no extras bundle.
 */
package com.tordefen.team_chat.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChatRootActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChatRootActivity substitute = (ChatRootActivity)target;
    // Reads are typed, so the sender must store type and unread count as int and id and title as
    // String.
    substitute.type = substitute.getIntent().getIntExtra("KEY_BUNDLE_CHAT_TYPE", substitute.type);
    substitute.id_2 = substitute.getIntent().getExtras() == null ? substitute.id_2 : substitute.getIntent().getExtras().getString("KEY_BUNDLE_CHAT_ID", substitute.id_2);
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("KEY_BUNDLE_CHAT_TITLE", substitute.title);
    substitute.msgUnreadNums = substitute.getIntent().getIntExtra("KEY_BUNDLE_CHAT_UNREAD_COUNT", substitute.msgUnreadNums);
  }
}
