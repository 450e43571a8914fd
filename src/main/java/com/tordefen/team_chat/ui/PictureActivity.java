/*
 * Shows one picture full screen: the path in the launching extras is turned into a full image URL
 * and loaded into the view, and tapping either the back control or the picture closes the screen.
 */
package com.tordefen.team_chat.ui;

import android.view.View;

import com.almevan.team_common.base.BaseViewBindingSimpleActivity;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.TeamCommonUtil;
import com.tordefen.team_chat.databinding.ActivityPictureBinding;

public class PictureActivity extends BaseViewBindingSimpleActivity<ActivityPictureBinding> {

    @Override
    public ActivityPictureBinding getViewBinding() {
        return ActivityPictureBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        // Extras are stored here in the inherited bundle so that initData can read them.
        this.bundle = getIntent().getExtras();
    }

    @Override
    public void initData() {
        // Without extras or without the preview key nothing is loaded and the view stays empty.
        if (this.bundle != null) {
            if (this.bundle.containsKey("KEY_BUNDLE_PREVIEW_SINGLE_PATH")) {
                String url = TeamCommonUtil.getFullImageUrl(this.bundle.getString("KEY_BUNDLE_PREVIEW_SINGLE_PATH"));
                GrideUtils.getInstance().loadImage(this, url, mViewBinding.pvPicture);
            }
        }
    }

    @Override
    public void initListener() {
        mViewBinding.ctbPicture.setBackListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                PictureActivity.this.finish();
            }
        });
        // 点击图片退出
        mViewBinding.pvPicture.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                PictureActivity.this.finish();
            }
        });
    }
}
