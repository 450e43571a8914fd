/*
 * Copies the "groupId" value from the fragment's arguments bundle into its public groupId field
 * during ARouter injection.
 */
package com.tordefen.team_group.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupNextMixFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupNextMixFragment substitute = (GroupNextMixFragment)target;
		// There is no null check on getArguments here, so the fragment has to be created with an
		// arguments bundle.
		substitute.groupId = substitute.getArguments().getString("groupId", substitute.groupId);
  }
}
