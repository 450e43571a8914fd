/*
 * Copies the launch intent's group-look type and group id into the activity's routed fields,
 * keeping each field's current value when the extra is absent.
 */
package com.tordefen.team_leisurely.ui.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LeisurelyChatLookDetailContainerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LeisurelyChatLookDetailContainerActivity substitute = (LeisurelyChatLookDetailContainerActivity) target;
    substitute.mGroupLookType = substitute.getIntent().getIntExtra("KEY_GROUP_LOOK_TYPE", substitute.mGroupLookType);
    // Reads through getExtras() only after checking it for null, so an intent with no extras
    // leaves mGroupId unchanged.
    substitute.mGroupId = substitute.getIntent().getExtras() == null ? substitute.mGroupId : substitute.getIntent().getExtras().getString("groupId", substitute.mGroupId);
  }
}
