/*
 * Hosts a VideoFragment, built from the launch extras, in fl_video with the orientation icon
 * hidden and setOrientation(false). The title-bar back button is routed to normal back handling.
 * initData relies on init having already stored the extras in the inherited bundle field.
 */
package com.tordefen.team_chat.ui;

import android.view.View;

import com.almevan.team_common.base.BaseViewBindingSimpleActivity;
import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.base.VideoFragment;
import com.tordefen.team_chat.R;
import com.tordefen.team_chat.databinding.ActivityVideoPreviewBinding;

/**
 * 视频预览
 */
public class VideoPreviewActivity extends BaseViewBindingSimpleActivity<ActivityVideoPreviewBinding>
        implements IBaseView {
    private VideoFragment videoFragment;

    @Override
    public ActivityVideoPreviewBinding getViewBinding() {
        return ActivityVideoPreviewBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        bundle = this.getIntent().getExtras();
    }

    @Override
    public void initData() {
        videoFragment = VideoFragment.newInstance(bundle);
        videoFragment.setOrientationIconVisible(false);
        videoFragment.setOrientation(false);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_video, videoFragment).commitAllowingStateLoss();

    }

    @Override
    public void initListener() {
        mViewBinding.ctbVideo.setBackListener(v -> {
            onBackPressed();
        });

    }


}
