/*
 * Model for the recommend 混搭 container contract. It keeps the listener it is given and defines no
 * requests.
 */
package com.tordefen.team_group.model;

import com.tordefen.team_group.contracts.GroupRecommendMixContainerContract;

public class GroupRecommendMixContainerModelImpl implements GroupRecommendMixContainerContract.Model {
    private GroupRecommendMixContainerContract.Listener mListener;

    public GroupRecommendMixContainerModelImpl(GroupRecommendMixContainerContract.Listener listener) {
        mListener = listener;
    }
}
