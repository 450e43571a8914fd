/*
 * Declares the three roles of the pay screen. The model issues the network requests and reports
 * results through IListener as an untyped Object. The view receives the same results through typed
 * onRefreshSuccess overloads. The presenter implements both IModel and IListener, so it sits
 * between the two and sorts each payload by its runtime type.
 */
package com.tordefen.team_pay.contract;

import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.bean.AlPayInfo;
import com.almevan.team_common.bean.BalancePackage;
import com.almevan.team_common.bean.PurseInfo;
import com.almevan.team_common.bean.WxPayInfo;

import java.util.List;

/**
 * @Description 支付契约类
 */
public interface PayContract {
    /**
     * 网络接口层
     */
    interface IModel {
        //获取余额套餐列表
        void getBalancePackageList();

        /**
         * 获取充值pay info
         *
         * @param balancePackageId 平衡包id
         * @param payChannel       支付频道
         */
        void getBalanceRechargeInfo(int balancePackageId, int payChannel);

        void queryPurseInfo();// 获取我的钱包信息
    }


    /**
     * P层 监听接口
     */
    interface IListener {
        /**
         * 刷新成功
         *
         * @param data 数据
         */
        void onRefreshSuccess(Object data);

        /**
         * 刷新错误
         */
        void onRefreshError(BaseResponse response);
    }

    /**
     * View 视图层
     */
    interface IView extends IBaseView {
        /**
         * 刷新成功
         *
         */
        void onRefreshSuccess(PurseInfo cashVoucherList);
        /**
         * These overloads differ only in parameter type, so a caller holding an Object must cast
         * it first to reach the right one.
         */
        void onRefreshSuccess(WxPayInfo res);

        void onRefreshSuccess(AlPayInfo res);

        void onRefreshSuccess(List<BalancePackage> messageInfoList);

        /**
         * 刷新错误
         */
        void onRefreshError(BaseResponse response);
    }


}
