/*
 * Runs a paged user search, a paged group search and a group-type lookup for a search screen. Each
 * method builds request parameters and asks SearchUserModel for an observable. It switches threads
 * with RxScheduler.Obs_io_main and passes the result, or the error message, to mView if a view is
 * attached. Both searches send pageNum, pageSize and the cached user id, with the search text
 * under a different key for each. Group results have dismissed groups removed before they are
 * shown.
 */
package com.torrazo.team_myline.presenter;

import android.text.TextUtils;

import com.torrazo.team_myline.contract.SearchUserContract;
import com.torrazo.team_myline.model.SearchUserModel;
import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.bean.BaseArrayBean;
import com.almevan.team_common.bean.GroupTypeBean;
import com.almevan.team_common.bean.LoginBean;
import com.almevan.team_common.bean.SearchGroupBean;
import com.almevan.team_common.http.RxScheduler;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.cache.CacheUtil;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Iterator;

public class SearchUserPresenter extends BasePresenterNew<SearchUserContract.View>
        implements SearchUserContract.Presenter {

    /**
     * Source of all three observables; created in the constructor and never replaced.
     */
    private SearchUserContract.Model model;

    public SearchUserPresenter(SearchUserContract.View View) {
        super(View);
        model = new SearchUserModel();
    }

    @Override
    public void searchUser(int pageNum, int pageSize, String condition) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("userId", CacheUtil.getInstance().getUserId());
        // A null or empty condition is left out of the map, so the request carries only paging and
        // the user id; searchUser(1, 20, "") sends pageNum 1, pageSize 20 and userId.
        if (!TextUtils.isEmpty(condition)) {
            map.put("condition", condition);
        }
        model.searchUser(map).compose(RxScheduler.Obs_io_main())
                .subscribe(new Observer<BaseArrayBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseArrayBean<LoginBean> loginBean) {
                        // User results reach the view exactly as received; no filtering is done
                        // for users.
                        if (mView != null) {
                            mView.showSearchUserListView(loginBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            // Only the throwable's message reaches the view, and getMessage can
                            // return null for some exceptions.
                            mView.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void searchGroup(int pageNum, int pageSize, String condition) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("userId", CacheUtil.getInstance().getUserId());
        if (!TextUtils.isEmpty(condition)) {
            // Group search sends the same user-entered text under keyword rather than condition.
            map.put("keyword", condition);
        }
        model.searchGroup(map).compose(RxScheduler.Obs_io_main())
                .subscribe(new Observer<BaseArrayBean<SearchGroupBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseArrayBean<SearchGroupBean> baseArrayBean) {
                        // Filtering runs only on a successful response with a non-null list;
                        // otherwise the bean passes through untouched so the view can handle the
                        // failure.
                        if (baseArrayBean.success() && baseArrayBean.getData() != null) {
                            // Removing through the iterator lets the list change while it is
                            // walked, where list.remove inside a for-each would throw
                            // ConcurrentModificationException; with three groups of which one is
                            // dismissed, the view receives two.
                            Iterator<SearchGroupBean> iterator = baseArrayBean.getData().iterator();
                            while (iterator.hasNext()) {
                                SearchGroupBean value = iterator.next();
                                // Null entries are kept; only non-null groups flagged as dismissed
                                // are dropped.
                                if (value != null && value.isGroupHasDismiss()) {
                                    iterator.remove();
                                }
                            }
                        }
                        if (mView != null) {
                            mView.showSearchGroupListView(baseArrayBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void findByType(int type) {
        // Takes only the type value, with no paging or user id.
        model.findByType(type).compose(RxScheduler.Obs_io_main())
                .subscribe(new Observer<BaseArrayBean<GroupTypeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseArrayBean<GroupTypeBean> baseArrayBean) {
                        if (mView != null) {
                            mView.showFindByTypeView(baseArrayBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.onError(e.getMessage());
                        }
                        // Unlike the two searches, errors here are also logged, even when no view
                        // is attached.
                        LogUtil.e(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void removeView() {

    }

}
