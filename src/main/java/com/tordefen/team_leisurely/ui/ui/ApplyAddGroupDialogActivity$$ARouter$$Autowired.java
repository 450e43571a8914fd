/*
 * Fills the dialog activity's fields from its launching Intent when ARouter's inject is called on
 * it. The group object comes from the serializable extra "KEY_GROUP_BEAN", and the landscape flag
 * comes from the boolean extra "needLandOrientation".
 */
package com.tordefen.team_leisurely.ui.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.almevan.team_common.bean.inner_group.GroupBean;

public class ApplyAddGroupDialogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ApplyAddGroupDialogActivity substitute = (ApplyAddGroupDialogActivity)target;
    substitute.mGroupBean = (GroupBean) substitute.getIntent().getSerializableExtra("KEY_GROUP_BEAN");
    // The field's current value is passed as the default, so a missing extra leaves the flag
    // unchanged.
    substitute.mNeedLandOrientation = substitute.getIntent().getBooleanExtra("needLandOrientation", substitute.mNeedLandOrientation);
  }
}
