package com.tordefen.team_chat.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.tordefen.team_chat.contract.RedEnvelopesSendContract;
import com.tordefen.team_chat.model.RedEnvelopesSendModelImpl;

import java.util.Map;

/**
 * <pre>
 *      Description  发红包 presenter
 * </pre>
 */

public class RedEnvelopesSendPresenter extends
        BasePresenterNew<RedEnvelopesSendContract.View>
        implements RedEnvelopesSendContract.Model,
        RedEnvelopesSendContract.Listener {

    /**
     * Model that reports back through this presenter. The send result carries a success flag and a
     * message, while the purse query carries only a flag.
     */
    private RedEnvelopesSendModelImpl model;

    public RedEnvelopesSendPresenter(RedEnvelopesSendContract.View view) {
        super(view);
        model = new RedEnvelopesSendModelImpl(this);
    }

    @Override
    protected void removeView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void onSendRedEnvelopesResult(Object o, boolean success, String msg) {
        if (mView != null) {
            mView.onSendRedEnvelopesResult(o, success, msg);
        }
    }

    @Override
    public void onQueryPurseInfoResult(Object o, boolean success) {
        if (mView != null) {
            mView.onQueryPurseInfoResult(o, success);
        }
    }

    /**
     * The map is passed through unchanged. Its keys are chosen by the caller and read by the
     * model.
     */
    @Override
    public void requestSendRedEnvelopesApi(Map map) {
        if (model != null) {
            model.requestSendRedEnvelopesApi(map);
        }
    }

    @Override
    public void queryPurseInfo() {
        if (model != null) {
            model.queryPurseInfo();
        }
    }
}
