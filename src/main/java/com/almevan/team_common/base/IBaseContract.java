package com.almevan.team_common.base;

/**
 * MVP定义契约接口
 *
 */

public interface IBaseContract {

    /**
     * 检测数据M层接口
     */
    interface IContractModel {
        /**
         * 请求数据
         *
         * @param params 参数
         */
        void requestData(Object params);
    }

    /**
     * 检测数据V层接口
     */
    interface IContractView extends IBaseView {

        /**
         * 请求数据成功
         *
         * @param response 检测到数据
         */
        void onSuccess(Object response);

        /**
         * 请求数据失败
         *
         * @param message 错误信息
         */
        void onError(String message);

        /**
         * 显示加载对话框
         */
        void showLoading();

        /**
         * 隐藏加载对话框
         */
        void hideLoading();
    }

    /**
     * 检测数据P层接口
     */
    interface IContractListener {

        /**
         * 请求数据成功
         *
         * @param response 检测到数据
         */
        void onSuccess(Object response);

        /**
         * 请求数据失败
         *
         * @param message 错误信息
         */
        void onError(String message);

        /**
         * 显示加载对话框
         */
        void showLoading();

        /**
         * 隐藏加载对话框
         */
        void hideLoading();
    }
}
