/*
 * Reuses GroupCardOptionPresenter's request and callback handling for group info, and adds a model
 * of its own built from GroupInfoModelImpl.
 */
package com.tordefen.team_group.presenter;

import com.tordefen.team_group.contracts.GroupCardOptionContract;
import com.tordefen.team_group.model.GroupInfoModelImpl;

/**
 * @describe 群组信息类
 */

public class GroupInfoPresenter extends GroupCardOptionPresenter {

    private GroupCardOptionContract.Model model;

    public GroupInfoPresenter(GroupCardOptionContract.View view) {
        super(view);
        // The parent constructor has already run and created its own model before this assignment.
        model = new GroupInfoModelImpl(this);
    }

    @Override
    protected void removeView() {
        if (mView != null) {
            mView = null;
        }
    }

}
