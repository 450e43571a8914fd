/*
 * Relays four requests for a quick-matching screen to FastBlendModelImpl: blend info, a match
 * request, a group info lookup and group bubble data. The model is built with this presenter as
 * its listener and reports each outcome through one of the on... callbacks, which pass it to the
 * view only while mView is set. Blend info and matching each have their own success and error
 * callbacks, while group info errors arrive as a Throwable through onFindError.
 */
package com.tordefen.team_leisurely.ui.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.tordefen.team_leisurely.ui.bean.FastBlendBean;
import com.tordefen.team_leisurely.ui.bean.FastBlendMatchBean;
import com.tordefen.team_leisurely.ui.bean.FindGroupInfoBean;
import com.tordefen.team_leisurely.ui.bean.GroupBubbleBean;
import com.tordefen.team_leisurely.ui.contract.RapidBlendingContract;
import com.tordefen.team_leisurely.ui.model.FastBlendModelImpl;

import java.util.Map;

public class RapidBlendingPresenter extends BasePresenterNew<RapidBlendingContract.View> implements
        RapidBlendingContract.Model, RapidBlendingContract.Listener {

    /**
     * Typed as the contract interface, so any RapidBlendingContract.Model implementation could
     * replace FastBlendModelImpl without touching the forwarding methods.
     */
    private RapidBlendingContract.Model model;

    public RapidBlendingPresenter(RapidBlendingContract.View view) {
        super(view);
        model = new FastBlendModelImpl(this);
    }

    @Override
    protected void removeView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void getFastBlendInfoApi(Map<String, Object> map) {
        if (model != null) {
            model.getFastBlendInfoApi(map);
        }
    }

    @Override
    public void onFastBlendSuccess(FastBlendBean fastBlendBean) {
        if (mView != null) {
            mView.onFastBlendSuccess(fastBlendBean);
        }
    }

    @Override
    public void onFastBlendError(String msg) {
        if (mView != null) {
            mView.onFastBlendError(msg);
        }
    }

    @Override
    public void getFastBlendMatchApi(Map<String, Object> map) {
        if (model != null) {
            model.getFastBlendMatchApi(map);
        }
    }

    @Override
    public void onFastBlendMatchSuccess(FastBlendMatchBean fastBlendMatchBean) {
        if (mView != null) {
            mView.onFastBlendMatchSuccess(fastBlendMatchBean);
        }
    }

    @Override
    public void onFastBlendMatchError(String msg) {
        if (mView != null) {
            mView.onFastBlendMatchError(msg);
        }
    }

    @Override
    public void getFindGroupInfoInfoApi(Map<String, Object> map) {
        if (model != null) {
            model.getFindGroupInfoInfoApi(map);
        }
    }

    @Override
    public void requestGroupBubbleApi(Map map) {
        if (model != null){
            model.requestGroupBubbleApi(map);
        }
    }

    @Override
    public void onFindGroupInfoSuccess(FindGroupInfoBean findGroupInfoBean) {
        if(mView != null){
            mView.onFindGroupInfoSuccess(findGroupInfoBean);
        }
    }

    @Override
    public void onFindError(Throwable throwable) {
        if(mView != null){
            mView.onFindError(throwable);
        }
    }

    @Override
    public void onGroupBubbleResult(Map<String, GroupBubbleBean> map) {
        if (mView != null){
            mView.onGroupBubbleResult(map);
        }
    }
}
