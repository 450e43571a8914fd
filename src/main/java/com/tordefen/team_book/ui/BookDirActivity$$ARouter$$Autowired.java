/*
 * Fills BookDirActivity's public fields from its launch extras: book id, book name, catalogue flag
 * and group id. Each field keeps its current value when the extras bundle is absent or the key is
 * missing, so defaults set by the activity survive. inject must run before the activity reads
 * these fields.
 */
package com.tordefen.team_book.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BookDirActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BookDirActivity substitute = (BookDirActivity)target;
    // The id is read under KEY_PARAMS_BOOK_ID, the key that BookDirActivity's onNewIntent also
    // checks.
    substitute.mBookId = substitute.getIntent().getExtras() == null ? substitute.mBookId : substitute.getIntent().getExtras().getString("KEY_PARAMS_BOOK_ID", substitute.mBookId);
    substitute.mBookName = substitute.getIntent().getExtras() == null ? substitute.mBookName : substitute.getIntent().getExtras().getString("KEY_BUNDLE_BOOK_NAME", substitute.mBookName);
    // This flag is read through getBooleanExtra, which falls back to the current value on its own
    // when extras or the key are missing, so no null check is needed.
    substitute.isChapterChtalogue = substitute.getIntent().getBooleanExtra("KEY_BUNDLE_CHAPTER_CATALOGUE", substitute.isChapterChtalogue);
    substitute.groupId = substitute.getIntent().getExtras() == null ? substitute.groupId : substitute.getIntent().getExtras().getString("groupId", substitute.groupId);
  }
}
