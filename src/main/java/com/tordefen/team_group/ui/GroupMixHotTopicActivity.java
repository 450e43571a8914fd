/*
 * Shows a group's hot-topic list with a search box, and opens the group search screen either when
 * a topic is tapped or when a keyword is submitted. initData sends groupId in its presenter
 * request, so it relies on init having run the injection first. The presenter answers through
 * showHotTopicList or onHotTopicError, and both close the loading dialog. Both search paths pass
 * groupId along so the search stays within the same group.
 */
package com.tordefen.team_group.ui;

import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.tordefen.team_group.adapter.GroupMixHotTopicAdapter;
import com.tordefen.team_group.bean.GroupMixHotTopicBean;
import com.tordefen.team_group.contracts.GroupMixHotTopicContract;
import com.tordefen.team_group.databinding.ActivityGroupMixHotTopicBinding;
import com.tordefen.team_group.databinding.IncludeMixSearchTitleLayoutBinding;
import com.tordefen.team_group.presenter.GroupMixHotTopicPresenter;

import java.util.List;
import java.util.Map;

public class GroupMixHotTopicActivity
        extends BaseViewBindingActivity<GroupMixHotTopicPresenter, ActivityGroupMixHotTopicBinding>
        implements GroupMixHotTopicContract.View {

    private GroupMixHotTopicAdapter mGroupMixHotTopicAdapter;
    private IncludeMixSearchTitleLayoutBinding mIncludeMixSearchTitleLayoutBinding;
    /**
     * Written directly by the injector in this package; null unless the launching intent carried a
     * "groupId" extra.
     */
    public String groupId;

    @Override
    public ActivityGroupMixHotTopicBinding getViewBinding() {
        return ActivityGroupMixHotTopicBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        mPresenter = new GroupMixHotTopicPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        // Must run before initData or either search handler reads groupId.
        ARouter.getInstance().inject(this);
        // Binds the search title views found inside the activity's root view instead of inflating
        // a separate layout.
        mIncludeMixSearchTitleLayoutBinding = IncludeMixSearchTitleLayoutBinding.bind(mViewBinding.getRoot());
        mGroupMixHotTopicAdapter = new GroupMixHotTopicAdapter();
        mViewBinding.rvHotTopic.setHasFixedSize(true);
        mViewBinding.rvHotTopic.setAdapter(mGroupMixHotTopicAdapter);
        mIncludeMixSearchTitleLayoutBinding.edtMixSearch.setHint("团名称、团号、话题、标签");
    }

    @Override
    public void initData() {
        // Starts from the shared base request map and adds only the group id.
        Map<String, Object> map = RequestBodyGenerate.getMap();
        map.put("groupId", groupId);
        mPresenter.getHotTopicListApi(map);
    }

    @Override
    public void initListener() {
        mIncludeMixSearchTitleLayoutBinding.tvMixSearchCancel.setOnClickListener(mBackClickListener);
        mGroupMixHotTopicAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Reads the tapped row's bean by position from the adapter's current data and passes
            // its id and text on.
            handleTopicSearchEvent(mGroupMixHotTopicAdapter.getData().get(position).getTopicId(),
                    mGroupMixHotTopicAdapter.getData().get(position).getContent());
        });
        mIncludeMixSearchTitleLayoutBinding.edtMixSearch.setOnEditorActionListener((view, actionId, event) -> {
            // Only the keyboard's search action is consumed; returning false leaves other actions
            // to their default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                handleKeywordSearchEvent(view.getText().toString().trim());
                return true;
            }
            return false;
        });
    }

    /**
     * 话题跳转搜索页
     *
     * @param topicId 话题id
     * @param content 话题名称
     */
    private void handleTopicSearchEvent(long topicId, String content) {
        //传topicId 和 content
        ARouter.getInstance().build("/teamgroup/GroupSearchContainerActivity")
                .withLong("topicId", topicId)
                .withString("searchKeyword", content)
                .withString("groupId", this.groupId)
                .navigation();
    }

    /**
     * Input that is empty after trimming (for example three spaces becoming "") shows an error
     * toast and does not navigate; unlike the topic path, no topicId is sent.
     */
    private void handleKeywordSearchEvent(String trim) {
        if (TextUtils.isEmpty(trim)) {
            ToastUtil.showError("请输入搜索话题");
            return;
        }
        ARouter.getInstance().build("/teamgroup/GroupSearchContainerActivity")
                .withString("searchKeyword", trim)
                .withString("groupId", this.groupId)
                .navigation();
    }

    @Override
    public void destroy() {

    }

    @Override
    public void showHotTopicList(List<GroupMixHotTopicBean> list) {
        hideDialog();
        // setNewData replaces the whole list; this screen makes a single request with no paging.
        mGroupMixHotTopicAdapter.setNewData(list);
    }

    @Override
    public void onHotTopicError() {
        // On failure only the dialog is closed, and the list keeps whatever it showed before.
        hideDialog();
    }
}
