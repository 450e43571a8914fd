/*
 * Copies launch-intent extras into the public fields of the RedEnvelopesReceiveActivity passed to
 * inject, so the activity can read the envelope id, sender id and group flag.
 */
package com.tordefen.team_chat.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RedEnvelopesReceiveActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RedEnvelopesReceiveActivity substitute = (RedEnvelopesReceiveActivity)target;
    // Each string field keeps its current value when the intent has no extras bundle or the bundle
    // lacks that key.
    substitute.mRedEnvelopesId = substitute.getIntent().getExtras() == null ? substitute.mRedEnvelopesId : substitute.getIntent().getExtras().getString("redEnvelopesId", substitute.mRedEnvelopesId);
    substitute.mSendUserId = substitute.getIntent().getExtras() == null ? substitute.mSendUserId : substitute.getIntent().getExtras().getString("sendUserId", substitute.mSendUserId);
    // The boolean is read straight from the intent, so a missing KEY_BUNDLE_IS_GROUP_TYPE leaves
    // mIsGroupType unchanged.
    substitute.mIsGroupType = substitute.getIntent().getBooleanExtra("KEY_BUNDLE_IS_GROUP_TYPE", substitute.mIsGroupType);
  }
}
