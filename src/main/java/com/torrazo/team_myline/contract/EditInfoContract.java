/*
 * Callback-style contract for editing the nickname, intro and school info: each Model update takes
 * a parameter map, returns nothing and reports through the matching Listener success callback,
 * which the View mirrors.
 */
package com.torrazo.team_myline.contract;

import com.almevan.team_common.base.IBaseView;

import java.util.Map;

public interface EditInfoContract {

    interface View extends IBaseView {
        void onNickNameSuccess();

        void onIntroSuccess();

        void onSchoolInfoSuccess();
    }

    interface Model {
        void updateNickname(Map parmas);

        void updateIntro(Map params);

        void updateSchoolInfo(Map params);
    }

    interface Listener {
        void onNickNameSuccess();

        void onIntroSuccess();

        void onSchoolInfoSuccess();
    }
}
