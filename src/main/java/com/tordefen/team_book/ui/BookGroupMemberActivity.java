/*
 * Lets the user pick either group members or, in join-group mode, groups, then posts the choice as
 * a BookSettingEvent and closes. The mode comes from the "KEY_GROUP_BEAN" key in the extras: join
 * mode calls requestJoinApi, and member mode adds search and paging. The presenter fills the
 * vertical candidate list (defaultAdapter) through the on*Success callbacks. Ticking a candidate
 * copies it into the horizontal strip of chosen items (onAdapter). The submit button reads that
 * strip, fills bookSettingEvent and calls returnUpperStrata. The customizeBody user-id list, also
 * held as ids, is shared by the requests, the count label and the submit step.
 */
package com.tordefen.team_book.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.bean.message.GroupCustomBean;
import com.almevan.team_common.eventbus.BookSettingEvent;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.LogUtil;
import com.tordefen.team_book.adapter.BookGroupMemberDefaultAdapter;
import com.tordefen.team_book.adapter.BookGroupMemberOnAdapter;
import com.tordefen.team_book.bean.requestbody.CustomizeBody;
import com.tordefen.team_book.contract.BookGroupMemberContract;
import com.tordefen.team_book.databinding.ActivityBookGroupMemberBinding;
import com.tordefen.team_book.presenter.BookGroupMemberPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookGroupMemberActivity extends BaseViewBindingActivity<BookGroupMemberPresenter, ActivityBookGroupMemberBinding> implements BookGroupMemberContract.View {

    private static final String TAG = BookGroupMemberActivity.class.getName();
    private BookGroupMemberDefaultAdapter defaultAdapter;
    private BookGroupMemberOnAdapter onAdapter;
    /**
     * Read from the extras under the CustomizeBody class name; its userIds are the ids already
     * added, which setCounts subtracts from the limit and submit appends to.
     */
    private CustomizeBody customizeBody;
    /**
     * Set only in union-edit mode by onSelectBeans; submit appends these beans after the newly
     * chosen ones.
     */
    private List<GroupCustomBean> defaultBeans;
    private String groupId;
    /**
     * Rebuilt on every submit; the back button posts whatever it holds, which is empty unless a
     * submit already filled it.
     */
    private List<String> selectUserIds = new ArrayList<>();
    /**
     * When customizeBody exists this is the same list object as its userIds, so appending to one
     * changes the other; otherwise it stays null and is sent as null.
     */
    private List<String> ids = null;
    /**
     * Holds the adapter's own data list after the last refresh or load-more, so an empty search
     * can restore the full member list.
     */
    private List<GroupCustomBean> groupCustomBeans;
    /**
     * Posted by both the back button and submit; it is created in initData so it exists even when
     * there are no extras.
     */
    private BookSettingEvent bookSettingEvent;

    @Override
    public ActivityBookGroupMemberBinding getViewBinding() {
        return ActivityBookGroupMemberBinding.inflate(getLayoutInflater());
    }

    @Override
    public void destroy() {
    }

    @Override
    protected void initPresenter() {
        // isGroup and isUnionEdit dereference bundle with no null check, so it must be filled from
        // the intent here.
        bundle = getIntent().getExtras();
        mPresenter = new BookGroupMemberPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        // The candidates scroll vertically, while the chosen strip set up below scrolls
        // horizontally.
        mViewBinding.rvMemberDefault.setLayoutManager(new LinearLayoutManager(this));
        defaultAdapter = new BookGroupMemberDefaultAdapter();
        mViewBinding.rvMemberDefault.setAdapter(defaultAdapter);

        onAdapter = new BookGroupMemberOnAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mViewBinding.rvMemberOn.setLayoutManager(linearLayoutManager);
        mViewBinding.rvMemberOn.setAdapter(onAdapter);
    }

    @Override
    public void initData() {
        if (null == bookSettingEvent) {
            bookSettingEvent = new BookSettingEvent();
        }
        if (null != bundle) {
            if (bundle.containsKey("groupId")) {
                groupId = bundle.getString("groupId");
            }
            LogUtil.d(TAG, "groupId---" + groupId);

            if (bundle.containsKey(CustomizeBody.class.getName())) {
                customizeBody = (CustomizeBody) bundle.getSerializable(CustomizeBody.class.getName());
            }
            if (customizeBody != null) {
                // Replacing a null list here lets ids, the requests and the submit-time addAll all
                // share one list.
                if (customizeBody.getUserIds() == null) {
                    customizeBody.setUserIds(new ArrayList<>());
                }
                ids = customizeBody.getUserIds();
                if (ids != null && ids.size() > 0) {
                    LogUtil.d(TAG, "ids:" + ids.toString());
                }
            }

            // Load-more starts disabled in both modes; only onRefreshSuccess turns it on, so join
            // mode never pages.
            if (isGroup()) {
                mViewBinding.ctbMember.setTitleText("选择我加入的团");
                mViewBinding.llMemberSearch.setVisibility(View.GONE);
                mViewBinding.vMemberLine.setVisibility(View.GONE);
                mViewBinding.srlBookGroupMember.setEnableLoadMore(false);
                requestJoinApi(ids);
            } else {
                mViewBinding.ctbMember.setTitleText("选择团内成员");
                mViewBinding.llMemberSearch.setVisibility(View.VISIBLE);
                mViewBinding.vMemberLine.setVisibility(View.VISIBLE);
                mViewBinding.srlBookGroupMember.setEnableLoadMore(false);
                getRefreshGroupMember();
            }
        }
        // Runs even without extras; setCounts checks for a null bundle before calling isGroup.
        setCounts();
    }

    @Override
    public void initListener() {
        mViewBinding.ctbMember.setBackListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Only userIds is set before posting, so every other event field keeps whatever
                // value the event already has.
                bookSettingEvent.setUserIds(selectUserIds);
                returnUpperStrata();
            }
        });

        mViewBinding.srlBookGroupMember.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more always pages members, even though only member mode ever enables it.
                getLoadMoreGroupMember();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (isGroup()) {
                    requestJoinApi(ids);
                } else {
                    getRefreshGroupMember();
                }
            }
        });

        defaultAdapter.setCallBack((selectCount, isSelect, groupCustomBean) -> {
            LogUtil.d(TAG, "defaultAdapter click");
            if (groupCustomBean == null) {
                return;
            }
            // Adds the ticked bean to the strip; unticking removes it by equals, so the removed
            // item must compare equal to the one that was added.
            if (isSelect) {
                onAdapter.addData(groupCustomBean);
            } else {
                if (onAdapter.getData().size() > 0) {
                    onAdapter.getData().remove(groupCustomBean);
                    onAdapter.notifyDataSetChanged();
                }
            }
            // Keeps the "n/m" label and the button's enabled state in step with the strip.
            setCounts();
        });

        mViewBinding.tvMemberSubmit.setOnClickListener(view -> {
            selectUserIds.clear();
            List<GroupCustomBean> selectBeans = new ArrayList<>();
            for (GroupCustomBean item : onAdapter.getData()) {
                // Copies only the id, avatar and name into new beans, so flags such as the
                // selected state are not sent back.
                GroupCustomBean groupCustomBean = new GroupCustomBean();
                groupCustomBean.setUserId(item.getUserId());
                groupCustomBean.setUserAvatar(item.getUserAvatar());
                groupCustomBean.setUserName(item.getUserName());
                selectBeans.add(groupCustomBean);
                selectUserIds.add(item.getUserId());
            }
            // 返回上一个界面
            if (isGroup()) {
                // In join mode the chosen items are groups, so their ids go out as group ids.
                bookSettingEvent.setGroup(true);
                bookSettingEvent.setGroupIds(selectUserIds);
            } else {
                if (defaultBeans != null && defaultBeans.size() > 0) {
                    // Union-edit members supplied by onSelectBeans are appended after the new
                    // picks.
                    selectBeans.addAll(defaultBeans);
                }
                if (customizeBody != null && customizeBody.getUserIds() != null) {
                    // The new ids are appended to the existing ones; for example, ["a"] plus picks
                    // ["b","c"] makes surplusUserIds ["a","b","c"], while userIds stays ["b","c"].
                    customizeBody.getUserIds().addAll(selectUserIds);
                    bookSettingEvent.setSurplusUserIds(customizeBody.getUserIds());
                }
                bookSettingEvent.setGroup(false);
                bookSettingEvent.setAdd(true);
                bookSettingEvent.setUserIds(selectUserIds);
                bookSettingEvent.setSelectBeans(selectBeans);
                // The union-edit flag is passed on as the event's refresh flag.
                bookSettingEvent.setResfreshThis(isUnionEdit());
            }
            returnUpperStrata();
        });

        //搜索监听
        mViewBinding.acetSearchGroup.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String searchText = mViewBinding.acetSearchGroup.getText().toString().trim();
                // Any non-blank trimmed text triggers a presenter search carrying the group id,
                // the text, the current strip and the already-added ids.
                if (!TextUtils.isEmpty(searchText) && searchText.length() > 0) {
                    Map<String, Object> searchMap = new HashMap<>();
                    searchMap.put("groupId", groupId);
                    searchMap.put("KEY_MAP_BODY", searchText);
                    searchMap.put("KEY_MAP_SELECT_DATA", onAdapter.getData());
                    searchMap.put("KEY_MAP_ADD_USER_ID", customizeBody != null ? customizeBody.getUserIds() : new ArrayList<String>());
                    mPresenter.searchMember(searchMap);
                } else {
                    //回显到界面
                    //设定所有的选中
                    defaultAdapter.setCustomBeanList(onAdapter.getData());
                    if (groupCustomBeans != null && !groupCustomBeans.isEmpty()) {
                        for (GroupCustomBean beans : onAdapter.getData()) {
                            if (groupCustomBeans.contains(beans)) {
                                int index = groupCustomBeans.indexOf(beans);
                                if (index >= 0) {
                                    groupCustomBeans.get(index).setSelect(true);
                                }
                            }
                        }
                    }
                    defaultAdapter.setNewData(groupCustomBeans);
                    showErrorLayout(false);
                }
            }
        });

        // The key listener returns false, so key events still reach the field.
        mViewBinding.acetSearchGroup.setOnKeyListener((view, keyCode, keyEvent) -> false);

        // Returning true consumes every IME action, so searching is driven only by text changes.
        mViewBinding.acetSearchGroup.setOnEditorActionListener((v, actionId, event) -> true);
    }

    /**
     * 获取团群内成员数据，根据选中的进行展示数据
     */
    private void getRefreshGroupMember() {
        // No request is sent while groupId is empty.
        if (!TextUtils.isEmpty(groupId)) {
            Map<String, Object> urlMap = new HashMap<>();
            urlMap.put("groupId", groupId);
            // The already-added ids go with each page request under KEY_MAP_BODY.
            urlMap.put("KEY_MAP_BODY", ids);
            mPresenter.getGroupMemberList(urlMap);
        }
    }

    /**
     * 团内成员上拉加载到的数据
     */
    private void getLoadMoreGroupMember() {
        if (!TextUtils.isEmpty(groupId)) {
            Map<String, Object> urlMap = new HashMap<>();
            urlMap.put("groupId", groupId);
            urlMap.put("KEY_MAP_BODY", ids);
            mPresenter.getLoadMoreMemberList(urlMap);
        }
    }

    /**
     * 判断是否是我加入的团界面
     */
    private boolean isGroup() {
        // Only the presence of the key counts, not its value.
        return bundle.containsKey("KEY_GROUP_BEAN");
    }

    /**
     * 是否是编辑联名
     */
    private boolean isUnionEdit() {
        return bundle.containsKey("KEY_BUNDLE_UNION_EDIT");
    }

    /**
     * 请求接口
     */
    private void requestJoinApi(List<String> ids) {
        Map<String, Object> joinMap = new HashMap<>();
        joinMap.put("groupId", groupId);
        joinMap.put("KEY_MAP_BODY", ids);
        mPresenter.getJoinGroupInfoApi(joinMap);
    }

    /**
     * 返回上一个界面
     */
    private void returnUpperStrata() {
        // The event is posted before finish so the previous screen receives it while this activity
        // closes.
        EventBusUtils.getIntance().eventSendMsg(bookSettingEvent);
        finish();
    }


    /**
     * 切换展示
     *
     * @param isShowEmpty true 展示无数据 false 默认不展示空布局
     */
    private void showErrorLayout(boolean isShowEmpty) {
        // INVISIBLE keeps the list's space in the layout, while the empty view uses GONE when
        // hidden.
        mViewBinding.rvMemberDefault.setVisibility(isShowEmpty ? View.INVISIBLE : View.VISIBLE);
        mViewBinding.evMember.setVisibility(isShowEmpty ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds a label such as "完成(2/17)": 2 chosen out of a limit of 20 minus the 3 already-added
     * ids; join mode shows only "完成(2)". The button is enabled only when at least one item is
     * chosen, and any exception is printed and ignored.
     */
    private void setCounts() {
        try {
            StringBuffer sb = new StringBuffer();
            sb.append("完成");
            sb.append("(");
            sb.append(onAdapter.getData().size());
            if (bundle == null || !isGroup()) {
                int selectNumber = 0;
                if (customizeBody != null && customizeBody.getUserIds() != null) {
                    selectNumber = customizeBody.getUserIds().size();
                }
                sb.append("/");
                sb.append(20 - selectNumber);
                sb.append(")");
            } else {
                sb.append(")");
            }

            mViewBinding.tvMemberSubmit.setText(sb.toString());
            //更新按钮可点击状态
            mViewBinding.tvMemberSubmit.setEnabled(onAdapter.getData().size() > 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefreshSuccess(List<GroupCustomBean> beans) {
        // The first successful refresh turns paging on.
        mViewBinding.srlBookGroupMember.finishRefresh();
        mViewBinding.srlBookGroupMember.setEnableLoadMore(true);
        // An empty or null result leaves the previous list and layout as they were.
        if (beans != null && beans.size() > 0) {
            defaultAdapter.setShow(true);
            //保留选中
            defaultAdapter.setCustomBeanList(onAdapter.getData());
            defaultAdapter.setNewData(beans);
            // Gives the adapter the number of ids already added, or 0 when there is no list.
            defaultAdapter.setHasSelectUserNumber(ids == null ? 0 : ids.size());
            groupCustomBeans = defaultAdapter.getData();
            showErrorLayout(false);
        }
    }

    @Override
    public void onLoadMoreSuccess(List<GroupCustomBean> beans) {
        mViewBinding.srlBookGroupMember.finishLoadMore();
        // An empty page marks the end of the list.
        if (beans != null && !beans.isEmpty()) {
            //回显到界面
            defaultAdapter.setCustomBeanList(onAdapter.getData());
            defaultAdapter.setShow(true);
            defaultAdapter.addData(beans);
            groupCustomBeans = defaultAdapter.getData();
        } else {
            mViewBinding.srlBookGroupMember.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onJoinGroupInfoSuccess(List<GroupCustomBean> beans) {
        // Unlike a member refresh, this does not turn load-more on.
        mViewBinding.srlBookGroupMember.finishRefresh();
        if (beans != null && beans.size() > 0) {
            defaultAdapter.setShow(true);
            defaultAdapter.setCustomBeanList(onAdapter.getData());
            defaultAdapter.setNewData(beans);
            showErrorLayout(false);
        }
    }

    @Override
    public void onJoinGroupInfoError() {
        mViewBinding.srlBookGroupMember.finishRefresh();
        showErrorLayout(true);
    }

    @Override
    public void onAgainCombinationAdapterData(List<GroupCustomBean> beans) {
    }

    @Override
    public void onSearchSuccess(List<GroupCustomBean> customBeanList) {
        if (customBeanList != null && customBeanList.size() > 0) {
            defaultAdapter.setShow(true);
            //回显到界面
            defaultAdapter.setCustomBeanList(onAdapter.getData());
            defaultAdapter.setNewData(customBeanList);
            showErrorLayout(false);
        }
    }

    /**
     * Outside union edit, the presenter's beans replace the strip and the count is redrawn; in
     * union edit they are held back and appended only at submit.
     */
    @Override
    public void onSelectBeans(List<GroupCustomBean> selectBeans) {
        if (!isUnionEdit()) {
            onAdapter.setNewData(selectBeans);
            setCounts();
        } else {
            defaultBeans = selectBeans;
        }
    }

    @Override
    public void onRefreshError(BaseResponse baseResponse) {
        // Any refresh failure shows the empty view instead of the list.
        mViewBinding.srlBookGroupMember.finishRefresh();
        showErrorLayout(true);
    }

    @Override
    public void onLoadMoreError(BaseResponse baseResponse) {
        // A failed page is treated as the end of the list.
        mViewBinding.srlBookGroupMember.finishLoadMoreWithNoMoreData();
    }
}
