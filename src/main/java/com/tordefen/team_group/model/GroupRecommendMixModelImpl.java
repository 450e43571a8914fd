/*
 * Sends 混搭 apply requests and loads pages of recommended 混搭 groups. The apply result is reported
 * along with the list position the caller passed in. The page comes from one of three endpoints
 * chosen by type, and only entries carrying group info are kept. An empty or missing page is
 * reported through onEmpty instead.
 */
package com.tordefen.team_group.model;

import com.almevan.team_common.bean.BaseArrayBean;
import com.almevan.team_common.http.RxObservable;
import com.almevan.team_common.http.RxScheduler;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.tordefen.team_group.bean.GroupRecommendMixBean;
import com.tordefen.team_group.contracts.GroupRecommendMixContract;
import com.tordefen.team_group.http.utils.TeamGroupHttpUtils;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GroupRecommendMixModelImpl implements GroupRecommendMixContract.Model {
    private GroupRecommendMixContract.Listener mListener;

    public GroupRecommendMixModelImpl(GroupRecommendMixContract.Listener listener) {
        mListener = listener;
    }

    /**
     * The position is not sent to the server; it is only passed back on success so the caller can
     * update that item.
     */
    @Override
    public void requestSendGroupMixApplyApi(Map map, int position) {
        TeamGroupHttpUtils.getInstance().getApiServerInterface().requestSendGroupMixApplyApi(map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean data, String msg) {
                        // The Boolean in data is not checked, so any envelope that RxObservable
                        // treats as success counts as an accepted application.
                        mListener.onGroupMixApplySuccess(position);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        mListener.onGroupMixApplyFail(msg);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }
                });
    }

    @Override
    public void getRecommendMixListByTypeApi(int type, int pageNum, long categoryId, String groupId) {
        Map<String, Object> map = RequestBodyGenerate.getMap();
        map.put("pageNum", pageNum);
        // The page size is fixed at 10 for all three types, and pageNum is passed through
        // unchanged.
        map.put("pageSize", 10);
        map.put("groupId", groupId);
        Observable<BaseArrayBean<GroupRecommendMixBean>> obs = null;
        // Type 0 picks the recommend list, 1 the same-category list, and 2 the topic list. Any
        // other value throws IllegalStateException to the caller before any request is made.
        switch (type) {
            case 0://推荐
                obs = TeamGroupHttpUtils.getInstance().getApiServerInterface().getRecommendMixListByRecommendTypeApi(map);
                break;
            case 1://同类型
                // categoryId is sent only for the same-category list; the other two types ignore
                // it.
                map.put("categoryId", categoryId);
                obs = TeamGroupHttpUtils.getInstance().getApiServerInterface().getRecommendMixListBySameTypeApi(map);
                break;
            case 2://话题
                obs = TeamGroupHttpUtils.getInstance().getApiServerInterface().getRecommendMixListByTopicTypeApi(map);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + type);
        }
        if (obs == null) {
            return;
        }
        obs.compose(RxScheduler.Obs_io_main())
                .<BaseArrayBean<GroupRecommendMixBean>>subscribe(new Observer<BaseArrayBean<GroupRecommendMixBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseArrayBean<GroupRecommendMixBean> bean) {
                        if (mListener != null) {
                            // The envelope's success flag is not checked. A response with null or
                            // empty data goes to onEmpty whatever its status.
                            List<GroupRecommendMixBean> recommends = bean.getData();
                            if (recommends != null && recommends.size() > 0) {
                                List<GroupRecommendMixBean> list = new ArrayList<>();
                                for (GroupRecommendMixBean recommend : recommends) {
                                    // Entries without group info are dropped. For example, 3 items
                                    // with one missing group info deliver a list of 2. If all 3
                                    // lack group info, onRecommendMixListSuccess gets an empty
                                    // list, not onEmpty.
                                    if (recommend.getGroupInfo() != null) {
                                        list.add(recommend);
                                    }
                                }
                                mListener.onRecommendMixListSuccess(list);
                            } else {
                                mListener.onEmpty();
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mListener != null) {
                            // A null throwable is turned into an empty message before it reaches
                            // the listener.
                            mListener.onError(e != null ? e.getMessage() : "");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
