/*
 * Shows a static layout: the view binding is inflated, and the init, data and listener hooks are
 * left empty, so the screen has no behaviour of its own.
 */
package com.tordefen.team_leisurely.ui.ui;

import com.almevan.team_common.base.BaseViewBindingSimpleActivity;
import com.tordefen.team_leisurely.databinding.ActivityPayTipsBinding;

public class PayTipsActivity extends BaseViewBindingSimpleActivity<ActivityPayTipsBinding> {
    @Override
    public ActivityPayTipsBinding getViewBinding() {
        return ActivityPayTipsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
}
