/*
 * ARouter injector that copies the book id and book name extras from the target
 * BookSettingActivity's launch intent into its public fields. When the intent has no extras, or a
 * key is absent, the field keeps the value it already had.
 */
package com.tordefen.team_book.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BookSettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BookSettingActivity substitute = (BookSettingActivity)target;
    substitute.mBookId = substitute.getIntent().getExtras() == null ? substitute.mBookId : substitute.getIntent().getExtras().getString("KEY_PARAMS_BOOK_ID", substitute.mBookId);
    substitute.bookName = substitute.getIntent().getExtras() == null ? substitute.bookName : substitute.getIntent().getExtras().getString("KEY_PARAMS_BOOK_NAME", substitute.bookName);
  }
}
