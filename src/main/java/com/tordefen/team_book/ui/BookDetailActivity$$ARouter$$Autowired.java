/*
 * Copies launch extras into the public fields of BookDetailActivity when the router injects it:
 * the book id, the group id and the delete-permission flag. Before assigning them, it looks up the
 * router's serialization service.
 */
package com.tordefen.team_book.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BookDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BookDetailActivity substitute = (BookDetailActivity)target;
    // String extras are read only when an extras bundle exists, and a missing bundle or key keeps
    // the field's current value.
    substitute.mBookId = substitute.getIntent().getExtras() == null ? substitute.mBookId : substitute.getIntent().getExtras().getString("KEY_PARAMS_BOOK_ID", substitute.mBookId);
    substitute.mGroupId = substitute.getIntent().getExtras() == null ? substitute.mGroupId : substitute.getIntent().getExtras().getString("groupId", substitute.mGroupId);
    substitute.mHasDeletePermission = substitute.getIntent().getBooleanExtra("KEY_PARAMS_DELETE_PERMISSION", substitute.mHasDeletePermission);
  }
}
