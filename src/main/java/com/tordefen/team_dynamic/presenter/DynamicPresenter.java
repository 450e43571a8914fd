/*
 * Connects the dynamic list screen to DynamicModel. View requests (list queries, praise, report,
 * delete, shielding, and local database save and lookup) go to the model. The model, built with
 * this presenter as its listener, reports back through the on... methods, which forward to the
 * view only while mView is set. Refresh and load-more results have separate success and error
 * callbacks, and database lookups report through onFindSqlDataSuccess or onFindSqlDataError.
 */
package com.tordefen.team_dynamic.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.bean.dynamic.DynamicHotBean;
import com.almevan.team_common.bean.dynamic.TalkPraiseVo;
import com.almevan.team_common.http.body.DynamicBody;
import com.tordefen.team_dynamic.contract.DynamicContract;
import com.tordefen.team_dynamic.model.DynamicModel;

import java.util.List;
import java.util.Map;

/**
 * 类的用途：动态Presenter层
 */
public class DynamicPresenter extends BasePresenterNew<DynamicContract.IView> implements DynamicContract.IModel,
        DynamicContract.IListener {
    /**
     * Assigned once in the constructor. Only query checks it for null before use.
     */
    private DynamicModel model;

    public DynamicPresenter(DynamicContract.IView iView) {
        super(iView);
        // This presenter is the model's listener, so model results return through the on...
        // methods here.
        model = new DynamicModel(this);
    }

    @Override
    protected void removeView() {
        // Clearing mView makes all later callbacks no-ops, while model requests already in
        // progress still run to completion.
        if (mView != null) {
            mView = null;
        }
    }

    /**
     * 功能描述：请求动态列表数据
     */
    @Override
    public void query(DynamicBody dynamicBody, boolean isRefresh, boolean isHot) {
        if (model != null) {
            // Both flags are passed through unchanged. The listener offers separate refresh and
            // load-more callbacks for the replies.
            model.query(dynamicBody, isRefresh, isHot);
        }
    }

    /**
     * 功能描述：动态点赞
     *
     * @param body
     */
    @Override
    public void requestDynamicPraiseAdd(TalkPraiseVo body) {
        model.requestDynamicPraiseAdd(body);
    }

    /**
     * 功能描述：动态取消点赞
     *
     * @param body
     */
    @Override
    public void requestDynamicPraiseRemove(TalkPraiseVo body) {
        model.requestDynamicPraiseRemove(body);
    }

    /**
     * 功能描述：动态举报
     *
     * @param body
     */
    @Override
    public void requestReport(TalkPraiseVo body) {
        model.requestReport(body);
    }

    /**
     * 功能描述：删除动态
     *
     * @param body
     */
    @Override
    public void requestDelete(TalkPraiseVo body) {
        model.requestDelete(body);
    }

    /**
     * 功能描述: 屏蔽动态
     *
     * @param map
     */
    @Override
    public void requestShieldItemDynamic(Map map) {
        model.requestShieldItemDynamic(map);
    }

    /**
     * 功能描述: 屏蔽此人动态
     *
     * @param map
     */
    @Override
    public void requestShieldFriendDynamic(Map map) {
        model.requestShieldFriendDynamic(map);
    }

    /**
     * 功能描述：本地数据库数据存储 动态数据、动态选中状态、当前动态类型
     *
     * @param dynamicHotBeans
     * @param dynamicType
     * @param selectType
     */
    @Override
    public void saveDataToSql(List<DynamicHotBean> dynamicHotBeans, int dynamicType, String selectType) {
        // Takes the same dynamicType and selectType pair that findSqlData accepts, so cached data
        // is saved and looked up under matching arguments.
        model.saveDataToSql(dynamicHotBeans, dynamicType, selectType);
    }

    /**
     * 功能描述：查询所有数据
     *
     * @param dynamicType
     * @param selectType
     */
    @Override
    public void findSqlData(int dynamicType, String selectType) {
        // Returns nothing directly. The outcome arrives through onFindSqlDataSuccess or
        // onFindSqlDataError.
        model.findSqlData(dynamicType, selectType);
    }

    /**
     * 功能描述：刷新数据加载成功
     *
     * @param object
     */
    @Override
    public void onRefreshSuccess(Object object) {
        if (mView != null) {
            // The result object is passed on as received. This presenter does not inspect or
            // convert it.
            mView.onRefreshSuccess(object);
        }
    }

    /**
     * 功能描述：刷新数据加载失败
     *
     * @param baseResponse
     */
    @Override
    public void onRefreshError(BaseResponse baseResponse) {
        if (mView != null) {
            mView.onRefreshError(baseResponse);
        }
    }

    /**
     * 功能描述：加载更多成功
     *
     * @param object
     */
    @Override
    public void onLoadMoreSuccess(Object object) {
        if (mView != null) {
            // Kept separate from onRefreshSuccess so the view can append rather than replace.
            mView.onLoadMoreSuccess(object);
        }
    }

    /**
     * 功能描述：加载更多失败
     *
     * @param baseResponse
     */
    @Override
    public void onLoadMoreError(BaseResponse baseResponse) {
        if (mView != null) {
            mView.onLoadMoreError(baseResponse);
        }
    }

    /**
     * 功能描述：构建点赞成功的回调
     *
     * @param object
     */
    @Override
    public void onPraiseAddSuccess(Object object) {
        if (mView != null) {
            mView.onPraiseAddSuccess(object);
        }
    }

    /**
     * 功能描述: 构建点赞删除回调
     *
     * @param object
     */
    @Override
    public void onPraiseRemoveSuccess(Object object) {
        if (mView != null) {
            mView.onPraiseRemoveSuccess(object);
        }
    }

    /**
     * 功能描述：构建动态举报回调
     *
     * @param object
     */
    @Override
    public void onReportSuccess(Object object) {
        if (mView != null) {
            mView.onReportSuccess(object);
        }
    }

    /**
     * 功能描述：构建动态删除回调
     *
     * @param object
     */
    @Override
    public void onDeleteSuccess(Object object) {
        if (mView != null) {
            mView.onDeleteSuccess(object);
        }
    }

    /**
     * 功能描述：屏蔽个人动态成功
     */
    @Override
    public void onShieldItemDynamicSuccess() {
        if (mView != null) {
            // No payload reaches the view, only the fact that shielding succeeded.
            mView.onShieldItemDynamicSuccess();
        }
    }

    /**
     * 功能描述：屏蔽此人动态信息 | 拉黑此人
     */
    @Override
    public void onShieldFriendDynamicSuccess() {
        if (mView != null) {
            mView.onShieldFriendDynamicSuccess();
        }
    }

    /**
     * 功能描述：数据库数据查询成功
     *
     * @param recursionBean
     */
    @Override
    public void onFindSqlDataSuccess(Object recursionBean) {
        if (mView != null) {
            // The lookup result is forwarded untyped as an Object. The view must cast it to
            // whatever the model produced.
            mView.onFindSqlDataSuccess(recursionBean);
        }
    }

    /**
     * 功能描述：数据库数据查询失败
     */
    @Override
    public void onFindSqlDataError() {
        if (mView != null) {
            // Carries no reason, so the view only learns that the lookup failed.
            mView.onFindSqlDataError();
        }
    }
}
