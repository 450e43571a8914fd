/*
 * MVP contract for loading a list of ChooseBean items by an int type. The model fetches, the
 * listener receives either the list or an error BaseResponse, and the view exposes the same two
 * callbacks for display.
 */
package com.almevan.team_common.contract;

import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.bean.message.ChooseBean;

import java.util.List;

public interface ChooseContract {
    interface IModel {
        void getList(int type);
    }

    interface IListener {

        void onSuccess(List<ChooseBean> message);

        void onError(BaseResponse mBaseResponse);
    }

    interface IView extends IBaseView {
        void onSuccess(List<ChooseBean> message);

        void onError(BaseResponse mBaseResponse);

    }
}
