/*
 * Searches the user's instant-messaging friends and groups for one typed keyword and shows the
 * matches in two lists, where tapping a row opens a chat through ARouter. The keyboard's search
 * action triggers startSearch, which resets the shared loadFlags pair and sends the friend and
 * group queries. Each asynchronous callback fills or hides its own list, updates its own flag and
 * then calls judgeShowEmptyView, which uses both flags to decide whether the page-wide empty view
 * appears. In group-only mode, set from an intent extra, the friend query is skipped and its flag
 * stays false.
 */
package com.torrazo.team_myline.friends_group;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMFriendInfoResult;
import com.tencent.imsdk.v2.V2TIMFriendSearchParam;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupSearchParam;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.torrazo.team_myline.R;
import com.torrazo.team_myline.adapter.FriendListAdapter;
import com.torrazo.team_myline.adapter.SearchGroupListAdapter;
import com.torrazo.team_myline.bean.FriendVoBean;
import com.torrazo.team_myline.databinding.ActivitySearchFriendOrGroupChatBinding;
import com.almevan.team_common.base.BaseViewBindingSimpleActivity;
import com.almevan.team_common.bean.inner_group.GroupBean;
import com.almevan.team_common.databinding.IncludeSearchViewLayoutBinding;
import com.almevan.team_common.util.DensityUtils;
import com.almevan.team_common.util.KeyBoardUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.widget.EmptyView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchFriendOrGroupChatActivity extends BaseViewBindingSimpleActivity<ActivitySearchFriendOrGroupChatBinding> {

    /**
     * Filled from the intent extra by ARouter injection in init; when true, the friend query is
     * never sent.
     */
    public boolean mIsOnlySearchGroupChat;
    private IncludeSearchViewLayoutBinding mIncludeSearchViewLayoutBinding;
    /**
     * Index 0 means the friend search currently has results and index 1 means the group search
     * does. Both start true, so the empty view stays hidden before any callback, and each callback
     * overwrites only its own slot.
     */
    private boolean[] loadFlags = new boolean[]{true, true};//0--查询好友,1--查询群

    @Override
    public ActivitySearchFriendOrGroupChatBinding getViewBinding() {
        return ActivitySearchFriendOrGroupChatBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        // Injection has to happen first, because the next check reads the injected mode flag.
        ARouter.getInstance().inject(this);
        if (mIsOnlySearchGroupChat) {
            loadFlags[0] = false;
        }
        // The search bar is an included layout, bound from the activity's root view so its views
        // are found under that root.
        mIncludeSearchViewLayoutBinding = IncludeSearchViewLayoutBinding.bind(mViewBinding.getRoot());
        mIncludeSearchViewLayoutBinding.edtSearch.setFocusable(true);
        mIncludeSearchViewLayoutBinding.edtSearch.requestFocus();
    }

    @Override
    public void initListener() {
        mIncludeSearchViewLayoutBinding.tvSearchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mIncludeSearchViewLayoutBinding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query; other actions return false so
                // the default handling applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String content = mIncludeSearchViewLayoutBinding.edtSearch.getText().toString().trim();
                    // Whitespace-only input counts as empty after trim, so it shows a toast and
                    // still consumes the action.
                    if (TextUtils.isEmpty(content)) {
                        ToastUtil.showError("请输入宇宙id/昵称/团号/团名称");
                        return true;
                    }
                    startSearch();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
    }

    /**
     * 开始查询
     */
    private void startSearch() {
        mIncludeSearchViewLayoutBinding.edtSearch.clearFocus();
        KeyBoardUtils.hideInput(this, mIncludeSearchViewLayoutBinding.edtSearch);
        // The flags are reset before each search so that results from an earlier search cannot
        // hide the empty view. The friend slot stays false in group-only mode because no friend
        // callback will ever set it.
        if (mIsOnlySearchGroupChat) {
            loadFlags[0] = false;
        } else {
            loadFlags[0] = true;
        }
        loadFlags[1] = true;

        // Both requests are asynchronous, and their callbacks may arrive in either order. For
        // example, if the friend callback reports nothing first, slot 0 becomes false while slot 1
        // is still true, so the empty view stays hidden until the group callback also finds
        // nothing.
        searchFriends();
        searchGroups();
    }

    /**
     * 查询好友
     */
    private void searchFriends() {
        if (mIsOnlySearchGroupChat) {
            return;
        }
        V2TIMFriendSearchParam param = new V2TIMFriendSearchParam();
        param.setSearchNickName(true);
        param.setSearchRemark(true);
        param.setSearchUserID(true);
        // The keyword is read again from the field at request time and sent as a single-element
        // list.
        param.setKeywordList(Collections.singletonList(mIncludeSearchViewLayoutBinding.edtSearch.getText().toString().trim()));
        V2TIMManager.getFriendshipManager().searchFriends(param, new V2TIMValueCallback<List<V2TIMFriendInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfoResult> v2FriendInfoList) {
                List<FriendVoBean> friendVoList = new ArrayList<>();
                // A null or empty response hides the friend list and clears slot 0 without
                // building an adapter, so any earlier adapter stays attached but hidden.
                if (v2FriendInfoList == null || v2FriendInfoList.size() == 0) {
                    loadFlags[0] = false;
                    mViewBinding.rvSearchFriend.setVisibility(View.GONE);
                    judgeShowEmptyView();
                    return;
                }
                for (int i = 0; i < v2FriendInfoList.size(); i++) {
                    V2TIMFriendInfoResult item = v2FriendInfoList.get(i);
                    V2TIMUserFullInfo userProfile = item.getFriendInfo().getUserProfile();
                    if (userProfile == null) {
                        continue;
                    }
                    // only friends in both directions
                    if (item.getRelation() != 3) {
                        continue;
                    }
                    FriendVoBean friendVo = new FriendVoBean();
                    friendVo.setUserId(userProfile.getUserID());
                    friendVo.setFaceUrl(userProfile.getFaceUrl());
                    friendVo.setNickName(userProfile.getNickName());
                    friendVoList.add(friendVo);
                }
                // Slot 0 becomes true even if every entry was filtered out. With two results that
                // are both one-way, the list shows only its header and the adapter's own empty
                // view, and the page-wide empty view stays hidden.
                loadFlags[0] = true;
                mViewBinding.rvSearchFriend.setVisibility(View.VISIBLE);
                setSearchFriendResult(friendVoList);
                judgeShowEmptyView();
            }

            @Override
            public void onError(int code, String errMsg) {
                LogUtil.e("im---onError---searchFriends===" + "code=" + code + ",errMsg=" + errMsg);
                mViewBinding.rvSearchFriend.setVisibility(View.GONE);
                // A friend-search failure hides the group list only when it has no rows.
                if (!loadFlags[1]) {
                    mViewBinding.rvSearchGroup.setVisibility(View.GONE);
                }
                loadFlags[0] = false;
                judgeShowEmptyView();
            }
        });
    }

    /**
     * 查询群
     */
    private void searchGroups() {
        // Matches by group ID and group name, using the same trimmed keyword as the friend query,
        // and runs in both modes.
        V2TIMGroupSearchParam param = new V2TIMGroupSearchParam();
        param.setSearchGroupID(true);
        param.setSearchGroupName(true);
        param.setKeywordList(Collections.singletonList(mIncludeSearchViewLayoutBinding.edtSearch.getText().toString().trim()));
        V2TIMManager.getGroupManager().searchGroups(param, new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfo> v2V2TIMGroupInfoList) {
                if (v2V2TIMGroupInfoList == null || v2V2TIMGroupInfoList.isEmpty()) {
                    loadFlags[1] = false;
                    mViewBinding.rvSearchGroup.setVisibility(View.GONE);
                } else {

                    List<GroupBean> data = new ArrayList<>();
                    for (V2TIMGroupInfo itemGroup : v2V2TIMGroupInfoList) {
                        LogUtil.d("search---groupId=" + itemGroup.getGroupID() + ",groupName=" + itemGroup.getGroupName() + ",joinTime=" + itemGroup.getJoinTime());
                        if (itemGroup == null) {
                            continue;
                        }
                        // Only IDs that TeamCommonUtil.isNormalGroup accepts are kept, and results
                        // with a join time of 0 are skipped.
                        if (!TeamCommonUtil.isNormalGroup(itemGroup.getGroupID())) {
                            continue;
                        }
                        if (itemGroup.getJoinTime() == 0) {
                            continue;
                        }
                        GroupBean groupBean = new GroupBean();
                        groupBean.setGroupId(itemGroup.getGroupID());
                        groupBean.setGroupName(itemGroup.getGroupName());
                        groupBean.setAvatar(itemGroup.getFaceUrl());
                        data.add(groupBean);
                    }
                    // If filtering removed every result, the group search counts as empty even
                    // though the server returned rows.
                    if (data.isEmpty()) {
                        mViewBinding.rvSearchGroup.setVisibility(View.GONE);
                        loadFlags[1] = false;
                    } else {
                        loadFlags[1] = true;
                        mViewBinding.rvSearchGroup.setVisibility(View.VISIBLE);
                        // Each successful search builds a new adapter, with a header and its own
                        // empty view, that replaces any adapter from an earlier search.
                        SearchGroupListAdapter searchGroupListAdapter = new SearchGroupListAdapter(data);
                        searchGroupListAdapter.setHeaderView(getHeaderView("团聊"));
                        searchGroupListAdapter.setEmptyView(new EmptyView(SearchFriendOrGroupChatActivity.this).showSubmitLayout(false).setDesc("空空如也"));
                        mViewBinding.rvSearchGroup.setAdapter(searchGroupListAdapter);
                        searchGroupListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Tapping a group opens the chat screen with the group ID, the
                                // group chat type and the group name as its title.
                                GroupBean itemData = searchGroupListAdapter.getItem(position);
                                ARouter.getInstance().build("/teamchat/ui/chatActivity")
                                        .withString("KEY_BUNDLE_CHAT_ID", itemData.getGroupId())
                                        .withInt("KEY_BUNDLE_CHAT_TYPE", V2TIMConversation.V2TIM_GROUP)
                                        .withString("KEY_BUNDLE_CHAT_TITLE", itemData.getGroupName())
                                        .navigation();
                            }
                        });
                    }
                }
                // The empty view is re-evaluated here, in the group error path and in the friend
                // callbacks.
                judgeShowEmptyView();
            }

            @Override
            public void onError(int code, String desc) {
                LogUtil.e("im---onError---searchGroups===" + "code=" + code + ",errMsg=" + desc);
                // A group-search failure hides both lists, including a friend list that may
                // already be showing, but clears only slot 1.
                mViewBinding.rvSearchFriend.setVisibility(View.GONE);
                mViewBinding.rvSearchGroup.setVisibility(View.GONE);
                loadFlags[1] = false;
                judgeShowEmptyView();
            }
        });
    }

    /**
     * 判断是否展示emptyView
     */
    private void judgeShowEmptyView() {
        // The empty view is hidden only when at least one slot is true and, in group-only mode,
        // the group slot is true. Example: in normal mode with friends found and no groups, the
        // test is (true || false) && (true || false), so the view is hidden. In group-only mode
        // with slot 1 false, the view is shown whatever slot 0 holds.
        if ((!mIsOnlySearchGroupChat || loadFlags[1]) && (loadFlags[0] || loadFlags[1])) {
            mViewBinding.emptyView.setVisibility(View.GONE);
        } else {
            mViewBinding.emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取title头部View
     */
    private TextView getHeaderView(String title) {
        // Builds the section title placed above each list, with padding of 18 dp on the left, 31
        // dp on top, 20 dp on the bottom and none on the right. Its text size is 14 in
        // setTextSize's default unit, scaled pixels.
        TextView tvTitle = new TextView(this);
        tvTitle.setText(title);
        tvTitle.setPadding(DensityUtils.dip2px(18), DensityUtils.dip2px(31), 0, DensityUtils.dip2px(20));
        tvTitle.setTextColor(getResources().getColor(R.color.color_505050));
        tvTitle.setTextSize(14);
        return tvTitle;
    }

    /**
     * 设置查询好友结果
     */
    private void setSearchFriendResult(List<FriendVoBean> friendVoList) {
        // Each call builds a fresh adapter and attaches the header and empty view before the data,
        // so a new search replaces the old rows.
        FriendListAdapter friendListAdapter = new FriendListAdapter();
        friendListAdapter.setHeaderView(getHeaderView("好友"));
        friendListAdapter.setEmptyView(new EmptyView(this).showSubmitLayout(false).setDesc("空空如也").setMarginTop(DensityUtils.dip2px(100)));
        mViewBinding.rvSearchFriend.setAdapter(friendListAdapter);
        friendListAdapter.setNewData(friendVoList);
        friendListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's user ID, the C2C chat type and the nickname are passed to the chat
                // screen.
                FriendVoBean itemData = friendListAdapter.getData().get(position);
                ARouter.getInstance().build("/teamchat/ui/chatActivity")
                        .withString("KEY_BUNDLE_CHAT_ID", itemData.getUserId())
                        .withInt("KEY_BUNDLE_CHAT_TYPE", V2TIMConversation.V2TIM_C2C)
                        .withString("KEY_BUNDLE_CHAT_TITLE", itemData.getNickName())
                        .navigation();
            }
        });
    }

    @Override
    public void destroy() {
        super.destroy();

    }
}
