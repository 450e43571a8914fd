/*
 * ARouter injector for GroupCardOptionActivity. inject copies groupId and groupName from the
 * launching Intent's extras, and keeps each field's current value when there are no extras or the
 * key is absent.
 */
package com.tordefen.team_group.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupCardOptionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupCardOptionActivity substitute = (GroupCardOptionActivity)target;
    substitute.groupId = substitute.getIntent().getExtras() == null ? substitute.groupId : substitute.getIntent().getExtras().getString("groupId", substitute.groupId);
    substitute.groupName = substitute.getIntent().getExtras() == null ? substitute.groupName : substitute.getIntent().getExtras().getString("groupName", substitute.groupName);
  }
}
