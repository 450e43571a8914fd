/*
 * Fills the fragment's groupId field from its arguments bundle, and fetches ARouter's
 * SerializationService into a field.
 */
package com.tordefen.team_cooperation.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReleaseFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReleaseFragment substitute = (ReleaseFragment)target;
        // Arguments are read without a null check, so they must exist before injection; a missing
        // "groupId" key keeps the old value.
        substitute.groupId = substitute.getArguments().getString("groupId", substitute.groupId);
  }
}
