/*
 * Sets GroupLabelDisplayActivity.groupLabels from the intent's "groupLabels" serializable extra
 * for ARouter's @Autowired injection. A missing extra leaves the field null, and an extra that is
 * not an ArrayList throws ClassCastException.
 */
package com.tordefen.team_group.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import java.util.ArrayList;

public class GroupLabelDisplayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupLabelDisplayActivity substitute = (GroupLabelDisplayActivity)target;
    substitute.groupLabels = (ArrayList<String>) substitute.getIntent().getSerializableExtra("groupLabels");
  }
}
