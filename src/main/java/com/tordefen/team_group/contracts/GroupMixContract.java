/*
 * Groups three empty interfaces; View carries only the members it inherits from IBaseView.
 */
package com.tordefen.team_group.contracts;

import com.almevan.team_common.base.IBaseView;

/**
 * 描述: 群Mix，混音
 */
public interface GroupMixContract {
    interface View extends IBaseView {
    }

    interface Model {
    }

    interface Listener {
    }
}
