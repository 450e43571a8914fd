/*
 * Model for the 混搭 contract. It holds the listener it is given and defines no requests.
 */
package com.tordefen.team_group.model;

import com.tordefen.team_group.contracts.GroupMixContract;

public class GroupMixModelImpl implements GroupMixContract.Model {
    private GroupMixContract.Listener mListener;

    public GroupMixModelImpl(GroupMixContract.Listener listener) {
        mListener = listener;
    }
}
