/*
 * Declares empty View, Model and Listener interfaces; View only inherits what IBaseView declares.
 */
package com.tordefen.team_group.contracts;

import com.almevan.team_common.base.IBaseView;

public interface GroupLabelDisplayContract {
    interface View extends IBaseView {
    }

    interface Model {
    }

    interface Listener {
    }
}
