/*
 * Screen that only supplies the activity_group_more layout; its view setup and back handling do
 * nothing.
 */
package com.torrazo.team_myline.friends_group;

import com.torrazo.team_myline.R;
import com.almevan.team_common.base.myline.BaseActivity;

public class GroupMoreActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_group_more;
    }

    @Override
    public void initView() {

    }

    @Override
    public void back() {

    }
}
