/*
 * Fills OnlookerGroupChatEndActivity's routed fields from its launching Intent when ARouter.inject
 * is called with that activity.
 */
package com.tordefen.team_leisurely.ui.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tordefen.team_leisurely.ui.bean.GroupLookBean;

public class OnlookerGroupChatEndActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OnlookerGroupChatEndActivity substitute = (OnlookerGroupChatEndActivity)target;
    // The bean is read even when absent, which leaves it null, while groupId keeps the field's
    // current value when the extras or the key are missing.
    substitute.mGroupLookBean = (com.tordefen.team_leisurely.ui.bean.GroupLookBean)substitute.getIntent().getSerializableExtra("groupLookBean");
    substitute.mGroupId = substitute.getIntent().getExtras() == null ? substitute.mGroupId : substitute.getIntent().getExtras().getString("groupId", substitute.mGroupId);
  }
}
