/*
 * ARouter calls inject with the MainActivity it opened. inject reads FROM_LOGIN into
 * mIsFromLoginPage and KEY_TAB_INDEX into pushTabIndex, passing each field's current value as the
 * default, so a missing extra leaves that field as it was.
 */
package com.tordefen.team_main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * ARouter injector, in the form its processor gives, for the route parameters FROM_LOGIN and KEY_TAB_INDEX. */
public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainActivity substitute = (MainActivity)target;
    substitute.mIsFromLoginPage = substitute.getIntent().getBooleanExtra("FROM_LOGIN", substitute.mIsFromLoginPage);
    substitute.pushTabIndex = substitute.getIntent().getIntExtra("KEY_TAB_INDEX", substitute.pushTabIndex);
  }
}
