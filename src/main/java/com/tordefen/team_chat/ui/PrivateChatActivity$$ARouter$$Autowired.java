/*
 * Fills PrivateChatActivity's public type, id_2 and title fields from the launching intent,
 * keeping each field's current value whenever its extra is missing.
 */
package com.tordefen.team_chat.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PrivateChatActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PrivateChatActivity substitute = (PrivateChatActivity)target;
    // getIntExtra already falls back to the default when extras are absent, while the two string
    // reads check getExtras for null themselves.
    substitute.type = substitute.getIntent().getIntExtra("KEY_BUNDLE_CHAT_TYPE", substitute.type);
    substitute.id_2 = substitute.getIntent().getExtras() == null ? substitute.id_2 : substitute.getIntent().getExtras().getString("KEY_BUNDLE_CHAT_ID", substitute.id_2);
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("KEY_BUNDLE_CHAT_TITLE", substitute.title);
  }
}
