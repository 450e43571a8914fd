/*
 * Model for the group label display contract. It only stores its listener and makes no requests of
 * its own.
 */
package com.tordefen.team_group.model;

import com.tordefen.team_group.contracts.GroupLabelDisplayContract;

public class GroupLabelDisplayModelImpl implements GroupLabelDisplayContract.Model {
    private GroupLabelDisplayContract.Listener mListener;

    public GroupLabelDisplayModelImpl(GroupLabelDisplayContract.Listener listener) {
        mListener = listener;
    }
}
