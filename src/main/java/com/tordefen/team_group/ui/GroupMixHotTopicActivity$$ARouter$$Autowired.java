/*
 * Copies the optional "groupId" string from the launching intent's extras into the activity's
 * public groupId field when ARouter injects the activity.
 */
package com.tordefen.team_group.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupMixHotTopicActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupMixHotTopicActivity substitute = (GroupMixHotTopicActivity)target;
		// With no extras bundle or no "groupId" key, the field keeps its current value instead of
		// being overwritten.
		substitute.groupId = substitute.getIntent().getExtras() == null ? substitute.groupId : substitute.getIntent().getExtras().getString("groupId", substitute.groupId);
  }
}
