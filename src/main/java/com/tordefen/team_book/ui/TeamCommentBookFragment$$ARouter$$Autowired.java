/*
 * Copies the fragment's routed arguments into its three public fields when ARouter injects it,
 * keeping each field's current value whenever its key is missing from the arguments bundle.
 */
package com.tordefen.team_book.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TeamCommentBookFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TeamCommentBookFragment substitute = (TeamCommentBookFragment)target;
    // Each read calls getArguments() directly, so injection expects the fragment to have been
    // created with an arguments Bundle.
    substitute.mBookId = substitute.getArguments().getString("KEY_PARAMS_BOOK_ID", substitute.mBookId);
    substitute.mRoleState = substitute.getArguments().getString("KEY_PARAMS_ROLE_STATE", substitute.mRoleState);
    substitute.mShowDeleteComment = substitute.getArguments().getBoolean("KEY_PARAMS_SHOW_DELETE_COMMENT", substitute.mShowDeleteComment);
  }
}
