/*
 * Drives the topic screens. Five request methods (topic heads, the user's topics by path, removal,
 * creation and query) each hand their input to a TopicHeadModelImpl that is built with this
 * presenter as its listener. Results and errors come back through the listener methods and reach
 * the view only while mView is set, and removeView clears it so late responses are dropped. Some
 * callbacks deliver errors as a Throwable and others as a message string, and each is forwarded in
 * the form it arrives.
 */
package com.tordefen.team_leisurely.ui.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.tordefen.team_leisurely.ui.bean.CreateTopicBean;
import com.tordefen.team_leisurely.ui.bean.TopicBean;
import com.tordefen.team_leisurely.ui.bean.TopicHeadBean;
import com.tordefen.team_leisurely.ui.contract.TopicContract;
import com.tordefen.team_leisurely.ui.model.TopicHeadModelImpl;

import java.util.List;
import java.util.Map;

public class TopicPresenter extends BasePresenterNew<TopicContract.View>
        implements TopicContract.Model, TopicContract.Listener {
    /**
     * Created in the constructor with this presenter as its listener, and every request method
     * depends on it.
     */
    private TopicContract.Model topic_contract;


    public TopicPresenter(TopicContract.View view) {
        super(view);
        topic_contract = new TopicHeadModelImpl(this);
    }

    @Override
    protected void removeView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void getTopicHeadInfoApi(Map<String, Object> map) {
        topic_contract.getTopicHeadInfoApi(map);
    }

    @Override
    public void onTopicHeadListSuccess(List<TopicHeadBean> bean) {
        if (mView != null) {
            mView.onTopicHeadListSuccess(bean);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (mView != null) {
            mView.onError(throwable);
        }
    }

    @Override
    public void getTopicMineInfoApi(String path) {
        topic_contract.getTopicMineInfoApi(path);
    }

    @Override
    public void onTopicMineListSuccess(TopicBean bean) {
        if (mView != null) {
            mView.onTopicMineListSuccess(bean);
        }
    }

    @Override
    public void onMineError(String error) {
        if (mView != null) {
            mView.onMineError(error);
        }
    }

    @Override
    public void getTopicRemoveInfoApi(Map<String, Object> map) {
        topic_contract.getTopicRemoveInfoApi(map);
    }

    @Override
    public void onRemoveError(String error) {
        if (mView != null) {
            mView.onRemoveError(error);
        }
    }

    @Override
    public void showRemoveView(String data) {
        if (mView != null) {
            mView.showRemoveView(data);
        }
    }

    @Override
    public void getTopicCreateInfoApi(Map<String, Object> map) {
        topic_contract.getTopicCreateInfoApi(map);
    }

    @Override
    public void onCreateError(String error) {
        if (mView != null) {
            mView.onCreateError(error);
        }

    }

    @Override
    public void showCreateView(CreateTopicBean topicBean) {
        if (mView != null) {
            mView.showCreateView(topicBean);
        }
    }

    @Override
    public void getTopicQueryInfoApi(Map<String, Object> map) {
        topic_contract.getTopicQueryInfoApi(map);
    }

    @Override
    public void onTopicQueryListSuccess(List<TopicHeadBean> bean) {
        if (mView != null) {
            mView.onTopicQueryListSuccess(bean);
        }

    }

    @Override
    public void onTopicQueryError(Throwable throwable) {
        if (mView != null) {
            mView.onTopicQueryError(throwable);
        }
    }
}
