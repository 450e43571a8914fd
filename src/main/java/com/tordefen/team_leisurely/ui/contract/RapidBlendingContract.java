/*
 * Contract for quick mixing: Model fetches group bubble data, requests a match, looks up a group's
 * basic info and confirms a match. View and Listener declare the same seven callbacks, pairing
 * each request except the bubble fetch with a success and an error callback.
 */
package com.tordefen.team_leisurely.ui.contract;

import com.almevan.team_common.base.IBaseView;
import com.tordefen.team_leisurely.ui.bean.FastBlendBean;
import com.tordefen.team_leisurely.ui.bean.FastBlendMatchBean;
import com.tordefen.team_leisurely.ui.bean.FindGroupInfoBean;
import com.tordefen.team_leisurely.ui.bean.GroupBubbleBean;

import java.util.Map;

public interface RapidBlendingContract {

    interface View extends IBaseView {


        //显示气泡结果
        void onGroupBubbleResult(Map<String,GroupBubbleBean> data);

        /**
         * A match attempt yields a FastBlendMatchBean, while confirming a match through
         * getFastBlendInfoApi yields a FastBlendBean.
         */
        void onFastBlendMatchSuccess(FastBlendMatchBean data);

        void onFastBlendMatchError(String message);

        //展示查询群组的内容
        void onFindGroupInfoSuccess(FindGroupInfoBean findGroupInfoBean);

        //查询群数据失败
        void onFindError(Throwable t);

        void onFastBlendError(String message);

        void onFastBlendSuccess(FastBlendBean data);

    }

    interface Listener {

        //拉取群气泡
        void onGroupBubbleResult(Map<String,GroupBubbleBean> data);

        void onFastBlendMatchSuccess(FastBlendMatchBean data);

        void onFastBlendMatchError(String message);

        void onFindGroupInfoSuccess(FindGroupInfoBean findGroupInfoBean);

        void onFindError(Throwable t);

        void onFastBlendError(String message);

        void onFastBlendSuccess(FastBlendBean data);
    }

    /**
     * requestGroupBubbleApi takes a raw Map while the other three take Map<String, Object>, so its
     * keys and values are not typed.
     */
    interface Model {
        //获取圈子气泡信息
        void requestGroupBubbleApi(Map mMap);

        /**
         * 请求混音碰撞匹配接口
         * @param params
         */
        void getFastBlendMatchApi(Map<String,Object> params);


        //查询该圈的基础信息
        void getFindGroupInfoInfoApi(Map<String, Object> params);

        //快捷混音确认匹配
        void getFastBlendInfoApi(Map<String, Object> params);
    }
}
