/*
 * Hosts a picture preview by placing a PreviewPictureFragment in the fl_preview_picture frame. The
 * fragment is built from the extras of the launching Intent. Those extras are stored in bundle by
 * initPresenter, and init reads them, so init relies on initPresenter having run first. The screen
 * background is black.
 */
package com.almevan.team_common.clipImage;

import android.graphics.Color;

import com.almevan.team_common.R;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.base.PresenterNew;
import com.almevan.team_common.base.PreviewPictureFragment;
import com.almevan.team_common.databinding.ActivityPreviewPictureBinding;

/**
 * 预览界面
 */
public class PreviewPictureActivity extends BaseViewBindingActivity<PresenterNew, ActivityPreviewPictureBinding> implements IBaseView {


    @Override
    public ActivityPreviewPictureBinding getViewBinding() {
        return ActivityPreviewPictureBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        bundle = getIntent().getExtras();
        mPresenter = new PresenterNew(this);
        mPresenter.init();
    }


    @Override
    public void init() {
        PreviewPictureFragment previewPictureFragment = PreviewPictureFragment.newInstance(bundle);
        // commitAllowingStateLoss does not throw when the activity state is already saved, but
        // then the replacement can be lost if the activity is restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_preview_picture, previewPictureFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void destroy() {

    }



    @Override
    protected int getBackgroundColor() {
        return Color.BLACK;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
}
