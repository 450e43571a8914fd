/*
 * Presenter for editing nickname, intro and school info. It acts as the model interface for the
 * view, delegates each update to EditInfoImpl, and receives that model's success callbacks as its
 * listener, forwarding them to the view while mView is set.
 */
package com.torrazo.team_myline.presenter;

import com.torrazo.team_myline.contract.EditInfoContract;
import com.torrazo.team_myline.model.EditInfoImpl;
import com.almevan.team_common.base.BasePresenterNew;

import java.util.Map;

public class EditInfoPresenter extends BasePresenterNew<EditInfoContract.View> implements EditInfoContract.Model, EditInfoContract.Listener {

    /**
     * The presenter registers itself as the listener during field initialisation.
     */
    private EditInfoImpl model = new EditInfoImpl(this);

    public EditInfoPresenter(EditInfoContract.View mView) {
        super(mView);
    }

    @Override
    protected void removeView() {
        // After this, success callbacks that arrive late are silently dropped.
        if (mView != null){
            mView = null;
        }
    }

    @Override
    public void updateNickname(Map map) {
        if (model != null){
            model.updateNickname(map);
        }
    }

    @Override
    public void updateIntro(Map map) {
        if (model != null){
            model.updateIntro(map);
        }
    }

    @Override
    public void updateSchoolInfo(Map map) {
        if (model != null){
            model.updateSchoolInfo(map);
        }
    }

    /**
     * Only success callbacks exist in this listener, so a failed update produces no view call from
     * this presenter.
     */
    @Override
    public void onNickNameSuccess() {
        if (mView != null){
            mView.onNickNameSuccess();
        }
    }

    @Override
    public void onIntroSuccess() {
        if (mView != null){
            mView.onIntroSuccess();
        }
    }

    @Override
    public void onSchoolInfoSuccess() {
        if (mView != null){
            mView.onSchoolInfoSuccess();
        }
    }

}
