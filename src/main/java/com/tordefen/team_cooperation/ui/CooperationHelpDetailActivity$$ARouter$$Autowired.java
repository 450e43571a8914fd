/*
 * Fills CooperationHelpDetailActivity's annotated fields from its launching Intent when
 * ARouter.inject is called: two serializable CooperationMulti extras and the groupId string.
 */
package com.tordefen.team_cooperation.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tordefen.team_cooperation.bean.CooperationMulti;

public class CooperationHelpDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CooperationHelpDetailActivity substitute = (CooperationHelpDetailActivity)target;
    substitute.mCoopBean = (CooperationMulti) substitute.getIntent().getSerializableExtra("KEY_COOPERATION_BEAN");
    substitute.mCoopHelpBean = (CooperationMulti) substitute.getIntent().getSerializableExtra("KEY_COOPERATION_HELP_BEAN");
    // If there are no extras, or no groupId key, mGroupId keeps its current value and is not reset
    // to null.
    substitute.mGroupId = substitute.getIntent().getExtras() == null ? substitute.mGroupId : substitute.getIntent().getExtras().getString("groupId", substitute.mGroupId);
  }
}
