/*
 * Copies the search keyword, the group-or-user flag and the hint text from the target activity's
 * launching intent into its public fields, and keeps each field's current value when that extra is
 * absent.
 */
package com.torrazo.team_myline.friends_group;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchPersonOrGroupMoreActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchPersonOrGroupMoreActivity substitute = (SearchPersonOrGroupMoreActivity)target;
    // The null check is needed because getExtras returns null when the intent carries no extras.
    // The default argument keeps mKeyword unchanged when the key is missing.
    substitute.mKeyword = substitute.getIntent().getExtras() == null ? substitute.mKeyword : substitute.getIntent().getExtras().getString("KEY_SEARCH_KEYWORD", substitute.mKeyword);
    // getBooleanExtra takes the field's current value as its default, so no extras check is needed
    // here.
    substitute.mSearchTypeIsGroup = substitute.getIntent().getBooleanExtra("KEY_SEARCH_TYPE_IS_GROUP", substitute.mSearchTypeIsGroup);
    substitute.mHintText = substitute.getIntent().getExtras() == null ? substitute.mHintText : substitute.getIntent().getExtras().getString("KEY_PARAMS_HINT", substitute.mHintText);
  }
}
