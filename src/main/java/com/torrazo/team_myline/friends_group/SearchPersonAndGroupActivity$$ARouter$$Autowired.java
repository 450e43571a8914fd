/*
 * Copies launch extras into SearchPersonAndGroupActivity's public fields when ARouter.inject is
 * called on it, using each field's current value as the default.
 */
package com.torrazo.team_myline.friends_group;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchPersonAndGroupActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchPersonAndGroupActivity substitute = (SearchPersonAndGroupActivity)target;
    substitute.mIsOnlySearchGroup = substitute.getIntent().getBooleanExtra("KEY_IS_ONLY_SEARCH_GROUP_CHAT", substitute.mIsOnlySearchGroup);
    // The hint is read only when the intent carries an extras bundle; otherwise mHintText keeps
    // its value.
    substitute.mHintText = substitute.getIntent().getExtras() == null ? substitute.mHintText : substitute.getIntent().getExtras().getString("KEY_PARAMS_HINT", substitute.mHintText);
  }
}
