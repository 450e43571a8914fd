/*
 * Copies route arguments from the fragment's Bundle into GroupRecommendMixFragment's public fields
 * when ARouter injects it, so the fragment reads them as plain fields. Each key falls back to the
 * field's current value when absent. getArguments() is read without a null check, so arguments
 * must be set before injection.
 */
package com.tordefen.team_group.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupRecommendMixFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupRecommendMixFragment substitute = (GroupRecommendMixFragment)target;
    substitute.recommendMixTypeFlag = substitute.getArguments().getInt("recommendMixTypeFlag", substitute.recommendMixTypeFlag);
    substitute.categoryId = substitute.getArguments().getLong("categoryId", substitute.categoryId);
    substitute.groupId = substitute.getArguments().getString("groupId", substitute.groupId);
      substitute.type = substitute.getArguments().getInt("type", substitute.type);

  }
}
