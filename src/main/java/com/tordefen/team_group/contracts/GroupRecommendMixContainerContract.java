/*
 * Declares View, Model and Listener with no members of their own; View inherits only what
 * IBaseView declares.
 */
package com.tordefen.team_group.contracts;

import com.almevan.team_common.base.IBaseView;

/**
 * 描述: 群Mix，混音
 */
public interface GroupRecommendMixContainerContract {
    interface View extends IBaseView {
    }

    interface Model {
    }

    interface Listener {
    }
}
