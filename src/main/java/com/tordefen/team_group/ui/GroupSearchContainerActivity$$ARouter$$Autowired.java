/*
 * Copies searchKeyword, topicId and groupId from the launching Intent's extras into
 * GroupSearchContainerActivity's public fields when ARouter injects it. The string fields keep
 * their current values when there are no extras or the key is missing. topicId is read with
 * getLongExtra, which falls back to the field's current value.
 */
package com.tordefen.team_group.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupSearchContainerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupSearchContainerActivity substitute = (GroupSearchContainerActivity)target;
    substitute.searchKeyword = substitute.getIntent().getExtras() == null ? substitute.searchKeyword : substitute.getIntent().getExtras().getString("searchKeyword", substitute.searchKeyword);
    substitute.topicId = substitute.getIntent().getLongExtra("topicId", substitute.topicId);
    substitute.groupId = substitute.getIntent().getExtras() == null ? substitute.groupId : substitute.getIntent().getExtras().getString("groupId", substitute.groupId);
  }
}
