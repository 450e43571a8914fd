/*
 * Shows the details of one QueryOtherBean handed over in the launching intent's extras.
 * initPresenter keeps those extras in bundle and creates the presenter, and initData depends on
 * that bundle to read the bean back and, when it has a user object, fill the included details
 * view.
 */
package com.tordefen.team_leisurely.ui.ui;

import com.almevan.team_common.base.BaseViewBindingActivity;
import com.tordefen.team_leisurely.databinding.ActivityDetailsItemBinding;
import com.tordefen.team_leisurely.ui.bean.QueryOtherBean;
import com.tordefen.team_leisurely.ui.contract.DetailsItemContract;
import com.tordefen.team_leisurely.ui.presenter.DetailsItemPresenter;

/**
 *  用户-详情
 */
public class DetailsItemActivity extends BaseViewBindingActivity<DetailsItemPresenter,ActivityDetailsItemBinding>
                                        implements DetailsItemContract.View{

    @Override
    public ActivityDetailsItemBinding getViewBinding() {
        return ActivityDetailsItemBinding.inflate(getLayoutInflater());
    }

    private QueryOtherBean item;

    @Override
    protected void initPresenter() {
        bundle = getIntent().getExtras();
        mPresenter = new DetailsItemPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {

    }


    @Override
    public void initData() {

        // The bean is stored under its fully qualified class name; a null bundle, a missing key or
        // a null value leaves the screen unfilled.
        if (bundle != null && bundle.containsKey(QueryOtherBean.class.getName())) {
            item = (QueryOtherBean) bundle.getSerializable(QueryOtherBean.class.getName());
            if (item != null) {
                setDetails();
            }
        }

    }

    private void setDetails() {
        if(item.getUserVo()!=null){
            // Only the creation time is written, and only when the bean's user object is present.
            mViewBinding.includeDetails.tvSentTime.setText(""+item.getCreateTime());
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public void destroy() {

    }
}
