/*
 * Help-and-feedback screen whose two items each copy a fixed contact string to the clipboard
 * through TeamCommonUtil.copyText when tapped.
 */
package com.torrazo.team_myline.site;

import android.content.ClipboardManager;
import android.view.View;

import com.torrazo.team_myline.databinding.ActivityHelpAndFeedbackBinding;
import com.almevan.team_common.base.BaseViewBindingSimpleActivity;
import com.almevan.team_common.util.TeamCommonUtil;

/**
 * describe:帮助与反馈
 */
public class HelpAndFeedbackActivity extends BaseViewBindingSimpleActivity<ActivityHelpAndFeedbackBinding> {

    private ClipboardManager mClipboardManager;

    @Override
    public void init() {

    }

    @Override
    public void initData() {

    }

    @Override
    public ActivityHelpAndFeedbackBinding getViewBinding() {
        return ActivityHelpAndFeedbackBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListener() {
        mViewBinding.itemCustomerServiceWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The copied text is a literal, so changing the contact means editing it here.
                copyText("10000000000");
            }
        });
        mViewBinding.itemFeedbackEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyText("feedback@support.example");
            }
        });
    }

    /**
     * 复制文本
     */
    private void copyText(String content) {
        // Hands the clipboard write to the shared helper; this method shows no feedback itself.
        TeamCommonUtil.copyText(content);
    }

}
