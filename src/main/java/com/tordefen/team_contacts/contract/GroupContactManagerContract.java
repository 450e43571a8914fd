/*
 * Defines the view, presenter and model roles for listing contact assets and deleting a contact.
 * The model methods return RxJava Observables wrapping an array response or an object response,
 * while the presenter methods take the same parameter maps and return nothing. The view is told of
 * either the asset list or a failure message, and of either a delete success or a failure message.
 */
package com.tordefen.team_contacts.contract;

import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.bean.BaseArrayBean;
import com.almevan.team_common.bean.BaseObjectBean;
import com.tordefen.team_contacts.bean.ContactAssetManagerBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

/**
 * <p>Title:GroupContactManagerContract</p>
 * <p>Description:GroupContactManagerContract</p>
 * ClassName: GroupContactManagerContract
 */
public interface GroupContactManagerContract {
    interface View extends IBaseView {
        /**
         * 联系人资产列表响应成功
         * @param list      集合
         */
        void onContactAssetListSuccess(List<ContactAssetManagerBean> list);

        /**
         * 联系人资产列表响应失败
         * @param msg       错误信息
         */
        void onContactAssetListFail(String msg);

        /**
         * 删除联系人成功
         */
        void onDeleteContactSuccess();

        /**
         * 删除联系人失败
         * @param msg      错误信息
         */
        void onDeleteContactFail(String msg);
    }

    interface Presenter {
        /**
         * The maps are raw types, so the compiler checks neither keys nor value types, and the
         * caller must build what each request expects.
         */
        void requestContactAssetManagerListApi(Map mapParam);

        void requestContactDeleteApi(Map mapDeleteParam);
    }

    interface Model {
        Observable<BaseArrayBean<ContactAssetManagerBean>> requestContactAssetManagerListApi(Map mapParam);

        Observable<BaseObjectBean<Object>> requestContactDeleteApi(Map mapParam);
    }
}
