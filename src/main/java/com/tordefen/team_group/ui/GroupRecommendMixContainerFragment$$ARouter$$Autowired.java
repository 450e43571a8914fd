/*
 * Sets GroupRecommendMixContainerFragment's categoryId, groupId and type from its arguments Bundle
 * during ARouter injection. A key that is absent leaves its field unchanged.
 */
package com.tordefen.team_group.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupRecommendMixContainerFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupRecommendMixContainerFragment substitute = (GroupRecommendMixContainerFragment)target;
    substitute.categoryId = substitute.getArguments().getLong("categoryId", substitute.categoryId);
    substitute.groupId = substitute.getArguments().getString("groupId", substitute.groupId);
    // If the caller passed no type, it keeps its prior value, which is 0 for a new instance. As
    // with the other keys, the arguments Bundle must be non-null.
    substitute.type = substitute.getArguments().getInt("type", substitute.type);
  }
}
