/*
 * Copies launch extras into the fields of the GroupInfoReportActivity passed to inject. Each field
 * keeps its current value when its extra is absent.
 */
package com.torrazo.team_myline.friends_group;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupInfoReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupInfoReportActivity substitute = (GroupInfoReportActivity)target;
    // The string is read only when an extras bundle exists, because getExtras() can be null.
    // getIntExtra and getLongExtra return the supplied default when the key is missing.
    substitute.reportId = substitute.getIntent().getExtras() == null ? substitute.reportId : substitute.getIntent().getExtras().getString("reportId", substitute.reportId);
    substitute.type = substitute.getIntent().getIntExtra("reportType", substitute.type);
    substitute.reportCoopType = substitute.getIntent().getIntExtra("KEY_REPORT_COOP_TYPE", substitute.reportCoopType);
    substitute.beUserId = substitute.getIntent().getLongExtra("beUserId", substitute.beUserId);
  }
}
