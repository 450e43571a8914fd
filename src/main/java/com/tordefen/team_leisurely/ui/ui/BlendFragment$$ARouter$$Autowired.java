/*
 * Copies the routing arguments "topicId", "categoryId" and "groupId" from a BlendFragment's
 * argument Bundle into its matching fields.
 */
package com.tordefen.team_leisurely.ui.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BlendFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BlendFragment substitute = (BlendFragment)target;
    // Each field's current value is the default, so an absent key leaves that field unchanged.
    substitute.topicId = substitute.getArguments().getInt("topicId", substitute.topicId);
    substitute.categoryId = substitute.getArguments().getLong("categoryId", substitute.categoryId);
    substitute.groupId = substitute.getArguments().getString("groupId", substitute.groupId);
  }
}
