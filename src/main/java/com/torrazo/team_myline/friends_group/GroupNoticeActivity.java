/*
 * Shows either a group's notice or its benefits text, chosen by the int "flag" extra, together
 * with the group's avatar, name and creation time, all read from the SearchGroupBean passed as the
 * "bean" extra. initView reads the intent, sets the title through the overridden setTitle, fills
 * the message field and then binds every view; back closes the screen.
 */
package com.torrazo.team_myline.friends_group;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrazo.team_myline.R;
import com.almevan.team_common.base.myline.BaseActivity;
import com.almevan.team_common.bean.SearchGroupBean;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.widget.CommTitleBar;
import com.almevan.team_common.widget.ExpandRoundImageView;

public class GroupNoticeActivity extends BaseActivity {

    /**
     * Holds whichever text the flag picked (notice or benefits); it is filled in the branch below
     * before being shown in tv_message.
     */
    private String message;
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_notice;
    }

    @Override
    public void initView() {

        ImageView iv_cover = findViewById(R.id.iv_cover);


        Intent intent = getIntent();
        int flag = intent.getIntExtra("flag", 0);
        // The "bean" extra must be present, because both branches and the bindings below call
        // methods on it without a check.
        SearchGroupBean searchGroupBean = (SearchGroupBean) intent.getSerializableExtra("bean");

        // flag 1 shows the group notice, anything else the group benefits
        if (flag == 1) {
            setTitle("团须知");
            message = searchGroupBean.getNotice();
            // Only the notice branch replaces the cover image; the benefits branch keeps whatever
            // image the layout declares.
            iv_cover.setImageResource(R.mipmap.group_know_pic2);
        } else {
            setTitle("团福利");
            message = searchGroupBean.getWeal();
        }

        ExpandRoundImageView iv_group_avatar = findViewById(R.id.iv_group_avatar);
        TextView tv_groupName = findViewById(R.id.tv_groupName);
        TextView tv_group_create_time = findViewById(R.id.tv_group_create_time);
        TextView tv_message = findViewById(R.id.tv_message);

        GrideUtils.getInstance().loadImageType(searchGroupBean.getAvatar(), iv_group_avatar);
        tv_groupName.setText(searchGroupBean.getGroupName());
        tv_group_create_time.setText(searchGroupBean.getCreateTime());
        tv_message.setText(message);
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    protected void setTitle(String theme) {
        // Looks the title bar up on each call, so the layout must contain common_title_bar before
        // initView sets a title.
        CommTitleBar commTitleBar = findViewById(R.id.common_title_bar);
        commTitleBar.setTitleText(theme);
    }
}
