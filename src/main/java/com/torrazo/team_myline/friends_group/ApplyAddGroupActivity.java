/*
 * Screen for applying to join a group. The send button in the title bar is enabled from the
 * InputResultCalculator result for the intro field, and the field starts pre-filled with the
 * user's name. Sending builds a request map with the intro text and the current user's id as the
 * only member of userIds, then hands it to the presenter.
 */
package com.torrazo.team_myline.friends_group;

import android.view.View;
import android.widget.EditText;

import com.torrazo.team_myline.contract.ApplyAddGroupContract;
import com.torrazo.team_myline.databinding.ActivityApplyAddGroupBinding;
import com.torrazo.team_myline.presenter.ApplyAddGroupPresenter;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.util.InputResultCalculator;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.util.http.RequestBodyGenerate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ApplyAddGroupActivity extends BaseViewBindingActivity<ApplyAddGroupPresenter, ActivityApplyAddGroupBinding> implements ApplyAddGroupContract.View {

    @Override
    public ActivityApplyAddGroupBinding getViewBinding() {
        return ActivityApplyAddGroupBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ApplyAddGroupPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        List<EditText> editTextList = new ArrayList<>();
        editTextList.add(mViewBinding.etIntro);
        // The calculator's result directly drives whether the right-hand send text is enabled.
        new InputResultCalculator(editTextList, mResult -> {
            mViewBinding.commonTitleBar.setRightEnabled(mResult);
        });
        // Pre-fills the intro as "我是" plus the cached user name.
        mViewBinding.etIntro.setText("我是" + CacheUtil.getInstance().getUserName());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        mViewBinding.commonTitleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A one-element list, so exactly one user, the current one, is named in the
                // application.
                List list = Collections.singletonList(CacheUtil.getInstance().getUserId());
                Map<String, Object> map = RequestBodyGenerate.getMap();
                // The request carries the text typed in etIntro as the description.
                map.put("description",mViewBinding.etIntro.getText().toString());
                map.put("userIds",list);
                mPresenter.requestSendAddGroupApi(map);
            }
        });
    }

    @Override
    public void showSendAddGroupResultView(boolean success) {

    }

    @Override
    public void destroy() {

    }
}
