/*
 * Copies launch values from the activity's intent into GroupMixActivity's categoryId and groupId
 * when ARouter injects it. A missing key leaves the field at its current value, which acts as the
 * default.
 */
package com.tordefen.team_group.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupMixActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupMixActivity substitute = (GroupMixActivity)target;
    substitute.categoryId = substitute.getIntent().getLongExtra("categoryId", substitute.categoryId);
    // The extras Bundle is checked for null before getString is called on it. getLongExtra above
    // needs no such check.
    substitute.groupId = substitute.getIntent().getExtras() == null ? substitute.groupId : substitute.getIntent().getExtras().getString("groupId", substitute.groupId);
  }
}
