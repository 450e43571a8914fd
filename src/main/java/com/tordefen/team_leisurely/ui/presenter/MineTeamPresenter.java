/*
 * Connects a team screen to MineTeamModelImpl for group bubble data: requestGroupBubbleApi passes
 * the request map to the model, and the model, holding this presenter as its listener, returns a
 * map of GroupBubbleBean values through onGroupBubbleResult, which reaches the view only while it
 * is still attached.
 */
package com.tordefen.team_leisurely.ui.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.tordefen.team_leisurely.ui.bean.GroupBubbleBean;
import com.tordefen.team_leisurely.ui.contract.MineTeamContract;
import com.tordefen.team_leisurely.ui.model.MineTeamModelImpl;

import java.util.Map;

public class MineTeamPresenter extends BasePresenterNew<MineTeamContract.View>
        implements MineTeamContract.Model, MineTeamContract.Listener {
    private MineTeamContract.Model model;
    public MineTeamPresenter(MineTeamContract.View view) {
        super(view);
        model = new MineTeamModelImpl(this);
    }

    @Override
    protected void removeView() {
       // Once mView is null, onGroupBubbleResult discards any results.
       if(mView != null){
           mView = null;
       }
    }

    @Override
    public void requestGroupBubbleApi(Map map) {
        if(model != null){
            model.requestGroupBubbleApi(map);
        }
    }

    @Override
    public void onGroupBubbleResult(Map<String, GroupBubbleBean> map) {
        if (mView != null){
            mView.onGroupBubbleResult(map);
        }
    }
}
