/*
 * Copies the book name and the starting chapter from the launching intent into the reader
 * activity's public fields when ARouter injects it.
 */
package com.tordefen.team_book.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tordefen.team_book.bean.BookChapterCatalogueBean;

public class BookReaderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BookReaderActivity substitute = (BookReaderActivity)target;
    // A missing extras bundle or key keeps the field's current value; a missing chapter parcelable
    // leaves the chapter field null.
    substitute.mBookName = substitute.getIntent().getExtras() == null ? substitute.mBookName : substitute.getIntent().getExtras().getString("KEY_PARAMS_BOOK_NAME", substitute.mBookName);
    substitute.mChapterBean = substitute.getIntent().getParcelableExtra("KEY_PARAMS_CHAPTER_BEAN");
  }
}
