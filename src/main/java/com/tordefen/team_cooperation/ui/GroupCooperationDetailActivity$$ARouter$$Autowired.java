/*
 * Copies launch-intent extras into a GroupCooperationDetailActivity when inject is called with it.
 * mGroupId and mModifyContentEnable keep their current values when their extra is absent, while
 * mCoopBean is always overwritten and becomes null if no bean was passed.
 */
package com.tordefen.team_cooperation.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tordefen.team_cooperation.bean.CooperationMulti;

public class GroupCooperationDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupCooperationDetailActivity substitute = (GroupCooperationDetailActivity)target;
    substitute.mCoopBean = (CooperationMulti)substitute.getIntent().getSerializableExtra("KEY_COOPERATION_BEAN");
    // The extras Bundle is read only after checking that it exists, since getExtras returns null
    // for an intent that carries no extras.
    substitute.mGroupId = substitute.getIntent().getExtras() == null ? substitute.mGroupId : substitute.getIntent().getExtras().getString("groupId", substitute.mGroupId);
    substitute.mModifyContentEnable = substitute.getIntent().getBooleanExtra("KEY_MODIFY_CONTENT", substitute.mModifyContentEnable);
  }
}
