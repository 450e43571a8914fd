/*
 * Gives the group-info screen the same lookup-by-id behaviour as GroupCardOptionModelImpl, with
 * the same listener type.
 */
package com.tordefen.team_group.model;

import com.tordefen.team_group.contracts.GroupCardOptionContract;

public class GroupInfoModelImpl extends GroupCardOptionModelImpl {

    public GroupInfoModelImpl(GroupCardOptionContract.Listener listener) {
        super(listener);
    }

}
