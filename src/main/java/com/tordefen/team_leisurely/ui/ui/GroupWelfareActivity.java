/*
 * Shows a group notice or welfare entry built entirely from intent extras: group name, avatar,
 * creation time and content text. A type of "1" or "2" chooses the title text and header image.
 * The presenter is created and initialised, but nothing on this screen calls it. The back button
 * only closes the screen.
 */
package com.tordefen.team_leisurely.ui.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.TeamCommonUtil;
import com.tordefen.team_leisurely.R;
import com.tordefen.team_leisurely.databinding.ActivityGroupWelfareBinding;
import com.tordefen.team_leisurely.ui.contract.GroupWelfareContract;
import com.tordefen.team_leisurely.ui.presenter.GroupWelfarePresenter;

public class GroupWelfareActivity extends BaseViewBindingActivity<GroupWelfarePresenter, ActivityGroupWelfareBinding>
        implements GroupWelfareContract.View {
    private String groupId = "";
    private String groupName = "";
    private String groupAvatar = "";
    private String createTime = "";
    private String type = "";
    private String content = "";

    @Override
    public ActivityGroupWelfareBinding getViewBinding() {
        return ActivityGroupWelfareBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        mPresenter = new GroupWelfarePresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        groupId = intent.getStringExtra("groupId");
        groupName = intent.getStringExtra("groupName");
        groupAvatar = intent.getStringExtra("groupAvatar");
        createTime = intent.getStringExtra("createTime");
        content = intent.getStringExtra("content");
        type = intent.getStringExtra("type");
        // A type other than "1" or "2", including a missing one, leaves the title and image as the
        // layout defines them.
        if (TextUtils.equals(type, "1")) {
            mViewBinding.titleBack.setTitleText("团须知");
            mViewBinding.ivType.setImageResource(R.mipmap.group_know_pic);
        } else if (TextUtils.equals(type, "2")) {
            mViewBinding.titleBack.setTitleText("团福利");
            mViewBinding.ivType.setImageResource(R.mipmap.group_welfare_pic);
        }
        mViewBinding.tvName.setText(groupName);
        mViewBinding.tvTime.setText(createTime);
        // The stored avatar path is turned into a full image URL by TeamCommonUtil before
        // GrideUtils loads it.
        GrideUtils.getInstance().loadImageAvatar(TeamCommonUtil.getFullImageUrl(groupAvatar), mViewBinding.ivGroupInfoAvatar);
        mViewBinding.tvContent.setText(content);


    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        mViewBinding.titleBack.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void destroy() {

    }
}
