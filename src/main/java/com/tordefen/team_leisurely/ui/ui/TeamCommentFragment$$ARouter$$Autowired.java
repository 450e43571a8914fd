/*
 * Reads groupId and the comment type from the fragment's arguments when ARouter injects it, with
 * each field's current value as the default for a missing key. The arguments bundle must be
 * non-null, which newInstance ensures.
 */
package com.tordefen.team_leisurely.ui.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TeamCommentFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TeamCommentFragment substitute = (TeamCommentFragment)target;
    substitute.groupId = substitute.getArguments().getString("groupId", substitute.groupId);
    substitute.mCommentType = substitute.getArguments().getInt("KEY_COMMENT_TYPE", substitute.mCommentType);
  }
}
