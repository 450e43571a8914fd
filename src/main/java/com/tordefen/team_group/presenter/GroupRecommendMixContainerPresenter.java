/*
 * Presenter for the recommend mix container. It connects a GroupRecommendMixContainerModelImpl to
 * itself as listener and releases the view on detach; it forwards no requests of its own.
 */
package com.tordefen.team_group.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.tordefen.team_group.contracts.GroupRecommendMixContainerContract;
import com.tordefen.team_group.model.GroupRecommendMixContainerModelImpl;

public class GroupRecommendMixContainerPresenter extends BasePresenterNew<GroupRecommendMixContainerContract.View>
        implements GroupRecommendMixContainerContract.Listener,
        GroupRecommendMixContainerContract.Model {
    private GroupRecommendMixContainerContract.Model model;

    public GroupRecommendMixContainerPresenter(GroupRecommendMixContainerContract.View view) {
        super(view);
        model = new GroupRecommendMixContainerModelImpl(this);
    }

    @Override
    protected void removeView() {
        // Detaching only nulls mView; the model reference is kept.
        if (mView != null) {
            mView = null;
        }
    }

}
