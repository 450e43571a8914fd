/*
 * Shows a report-success screen whose only behaviour is closing itself from the title bar's right
 * button.
 */
package com.torrazo.team_myline.site;

import com.torrazo.team_myline.databinding.ActivityReportSuccessBinding;
import com.almevan.team_common.base.BaseViewBindingSimpleActivity;

public class ReportSuccessActivity extends BaseViewBindingSimpleActivity<ActivityReportSuccessBinding> {
    @Override
    public ActivityReportSuccessBinding getViewBinding() {
        return ActivityReportSuccessBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        mViewBinding.ctbReportSuccess.setRightOnClickListener(view -> finish());
    }

}
