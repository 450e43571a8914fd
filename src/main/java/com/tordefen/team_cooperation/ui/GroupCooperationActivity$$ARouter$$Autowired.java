/*
 * Fills the activity's groupId field from the "groupId" extra of its launch intent, and fetches
 * ARouter's SerializationService into a field on each call.
 */
package com.tordefen.team_cooperation.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupCooperationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupCooperationActivity substitute = (GroupCooperationActivity)target;
    // With no extras bundle, or no "groupId" key in it, the field keeps the value it already held.
    substitute.groupId = substitute.getIntent().getExtras() == null ? substitute.groupId : substitute.getIntent().getExtras().getString("groupId", substitute.groupId);
  }
}
