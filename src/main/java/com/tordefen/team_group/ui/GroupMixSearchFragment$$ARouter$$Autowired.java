/*
 * Fills GroupMixSearchFragment's searchKeyword, topicId and groupId from the fragment arguments
 * during ARouter injection. Each field keeps its current value when its key is absent.
 */
package com.tordefen.team_group.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupMixSearchFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupMixSearchFragment substitute = (GroupMixSearchFragment)target;
    // Arguments are read without a null check, so the fragment must be created with an arguments
    // Bundle.
    substitute.searchKeyword = substitute.getArguments().getString("searchKeyword", substitute.searchKeyword);
    substitute.topicId = substitute.getArguments().getLong("topicId", substitute.topicId);
    substitute.groupId = substitute.getArguments().getString("groupId", substitute.groupId);
  }
}
