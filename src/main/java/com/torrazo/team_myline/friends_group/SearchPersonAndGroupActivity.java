/*
 * Search screen that looks up users and groups by a typed keyword through SearchUserPresenter and
 * shows each kind in its own section. Launch extras decide whether only groups are searched and
 * which hint the search box shows. The keyboard's search action calls startSearch, which requests
 * a short first page of each kind. The presenter answers through showSearchUserListView and
 * showSearchGroupListView, which toggle each section and its loadFlags entry before
 * judgeShowEmptyView decides on the empty view. EventBus events from the join-group and add-friend
 * flows update matching rows in place.
 */
package com.torrazo.team_myline.friends_group;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torrazo.team_myline.R;
import com.torrazo.team_myline.adapter.FindGroupAdapter;
import com.torrazo.team_myline.adapter.SearchFriendListAdapter;
import com.torrazo.team_myline.contract.SearchUserContract;
import com.torrazo.team_myline.databinding.ActivitySearchPersonAndGroupBinding;
import com.torrazo.team_myline.presenter.SearchUserPresenter;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.bean.BaseArrayBean;
import com.almevan.team_common.bean.GroupTypeBean;
import com.almevan.team_common.bean.LoginBean;
import com.almevan.team_common.bean.SearchGroupBean;
import com.almevan.team_common.databinding.IncludeSearchViewLayoutBinding;
import com.almevan.team_common.eventbus.ApplyAddFriendSuccessEvent;
import com.almevan.team_common.eventbus.ApplyAddGroupEvent;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.KeyBoardUtils;
import com.almevan.team_common.util.ToastUtil;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchPersonAndGroupActivity extends BaseViewBindingActivity<SearchUserPresenter,
        ActivitySearchPersonAndGroupBinding> implements SearchUserContract.View {

    /**
     * Filled from the launch extras by ARouter.inject in init. When true, no user adapter is
     * created and the person section is hidden.
     */
    public boolean mIsOnlySearchGroup;

    public String mHintText;

    private IncludeSearchViewLayoutBinding mIncludeSearchViewLayoutBinding;
    /**
     * First-page size for both sections in normal mode; group-only mode asks for 18 groups
     * instead.
     */
    private int pageSize = 3;
    private SearchFriendListAdapter mSearchFriendListAdapter;
    private FindGroupAdapter mSearchGroupListAdapter;


    /**
     * Index 0 records whether the person section has results and index 1 the group section. Both
     * start true, so a section that has not answered yet does not count as empty.
     */
    private boolean[] loadFlags = new boolean[]{true, true};

    @Override
    public ActivitySearchPersonAndGroupBinding getViewBinding() {
        return ActivitySearchPersonAndGroupBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        mPresenter = new SearchUserPresenter(this);
        mPresenter.init();
    }

    @Override
    public void destroy() {
        EventBusUtils.getIntance().unregister(this);
    }

    @Override
    public void init() {
        EventBusUtils.getIntance().register(this);
        // Must run before the fields it fills are read below, because both the hint and the
        // group-only choice come from the intent.
        ARouter.getInstance().inject(this);
        mIncludeSearchViewLayoutBinding = IncludeSearchViewLayoutBinding
                .bind(mViewBinding.getRoot());
        if (!TextUtils.isEmpty(mHintText)){
            mIncludeSearchViewLayoutBinding.edtSearch.setHint(mHintText);
        }
        mIncludeSearchViewLayoutBinding.edtSearch.setFocusable(true);
        mIncludeSearchViewLayoutBinding.edtSearch.setFocusableInTouchMode(true);
        mIncludeSearchViewLayoutBinding.edtSearch.requestFocus();
        // In group-only mode the user adapter stays null and the person section is hidden. The
        // group adapter is created in both modes.
        if (!mIsOnlySearchGroup) {
            mSearchFriendListAdapter = new SearchFriendListAdapter();
            mViewBinding.rvPerson.setAdapter(mSearchFriendListAdapter);
        } else {
            mViewBinding.clPersonWidgetGroup.setVisibility(View.GONE);
        }
        mSearchGroupListAdapter = new FindGroupAdapter(this);
        mViewBinding.rvGroup.setAdapter(mSearchGroupListAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApplyAddGroupSuccess(ApplyAddGroupEvent applyAddGroupEvent) {
        // Ignores events with no group ID and events that arrive before the adapter holds data.
        if (applyAddGroupEvent == null || applyAddGroupEvent.getGroupId() == null) {
            return;
        }
        if (mSearchGroupListAdapter == null || mSearchGroupListAdapter.getData() == null) {
            return;
        }
        // No scheduler is given, so this stream runs synchronously on the main thread that
        // delivers the event, and rows are updated before the method returns.
        Observable.fromIterable(mSearchGroupListAdapter.getData())
                .filter(new Predicate<SearchGroupBean>() {
                    @Override
                    public boolean test(SearchGroupBean searchGroupBean) throws Throwable {
                        return TextUtils.equals(searchGroupBean.getGroupId(),
                                applyAddGroupEvent.getGroupId());
                    }
                })
                .subscribe(new Observer<SearchGroupBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SearchGroupBean searchGroupBean) {
                        if (searchGroupBean != null) {
                            searchGroupBean.setAppliedJoin(true);
                            //如果该群需要审核，则显示"待审核"，否者显示"已加入"
                            searchGroupBean.setJoin(searchGroupBean.needJoinApprove() ? 2 : 1);
                            // Redraws the whole list once for each matching group.
                            mSearchGroupListAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void initData() {
        // Loads group types with type 1. showFindByTypeView passes them to the group adapter.
        mPresenter.findByType(1);
    }

    @Override
    public void initListener() {
        mIncludeSearchViewLayoutBinding.tvSearchCancel.setOnClickListener(v -> onBackPressed());
        mViewBinding.tvFriendMore.setOnClickListener(v -> {
            // Passes the box's current trimmed text, which may differ from the last searched
            // keyword if the user edited it without searching again, together with the current
            // hint.
            ARouter.getInstance().build("/teammyline/friendsGroup/SearchPersonOrGroupMoreActivity")
                    .withString("KEY_SEARCH_KEYWORD", mIncludeSearchViewLayoutBinding.edtSearch.getText().toString().trim())
                    .withBoolean("KEY_SEARCH_TYPE_IS_GROUP", false)
                    .withString("KEY_PARAMS_HINT",mIncludeSearchViewLayoutBinding.edtSearch.getHint().toString())
                    .navigation();
        });
        mViewBinding.tvGroupMore.setOnClickListener(v -> {
            ARouter.getInstance().build("/teammyline/friendsGroup/SearchPersonOrGroupMoreActivity")
                    .withString("KEY_SEARCH_KEYWORD", mIncludeSearchViewLayoutBinding.edtSearch.getText().toString().trim())
                    .withBoolean("KEY_SEARCH_TYPE_IS_GROUP", true)
                    .withString("KEY_PARAMS_HINT",mIncludeSearchViewLayoutBinding.edtSearch.getHint().toString())
                    .navigation();
        });

        //根据输入的关键字进行查询
        mIncludeSearchViewLayoutBinding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search. Returning false for other
                // actions leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    startSearch();
                    return true;
                }
                return false;
            }
        });

        mSearchGroupListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A value of 1, which the join handler above sets for groups without approval,
                // opens the group info page. Any other value opens the group addition page.
                if (mSearchGroupListAdapter.getItem(position).isJoin() == 1) {
                    ARouter.getInstance().build("/teamgroup/GroupInfoActivity")
                            .withString("groupId", mSearchGroupListAdapter.getItem(position).getGroupId())
                            .navigation();
                } else {
                    ARouter.getInstance().build("/teamleisurely/ui/GroupAdditionActivity")
                            .withString("groupId", mSearchGroupListAdapter.getItem(position).getGroupId())
                            .navigation();
                }
            }
        });
        mSearchGroupListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_join) {
                    ARouter.getInstance().build("/teamleisurely/ui/JoinGroupActivity")
                            .withString("groupId", mSearchGroupListAdapter.getItem(position).getGroupId())
                            .navigation();
                }
            }
        });
        // Friend listeners are attached only when init created the friend adapter.
        if (!mIsOnlySearchGroup) {
            mSearchFriendListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.tv_item_search_friend_add) {
                        LoginBean bean = mSearchFriendListAdapter.getItem(position);
                        // Opens the add-friend screen with page type 2 and the searched user's
                        // bean. An ApplyAddFriendSuccessEvent with that user's ID later marks the
                        // row as waiting for verification.
                        ARouter.getInstance()
                                .build("/teammyline/friendsGroup/AddFriendsActivity")
                                .withSerializable("KEY_FRIEND_ADD_INFO", bean)
                                .withInt("KEY_TYPE_PAGE", 2)
                                .navigation();
                    }
                }
            });
            mSearchFriendListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ARouter.getInstance()
                            .build("/teamleisurely/ui/OtherFriendDetailActivity")
                            .withString("KEY_FRIEND_ID", String.valueOf(mSearchFriendListAdapter.getItem(position).getId()))
                            .navigation();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void startSearch() {
        // Focus and keyboard are dropped before the keyword check, so even an empty search closes
        // the keyboard.
        mIncludeSearchViewLayoutBinding.edtSearch.clearFocus();
        KeyBoardUtils.hideInput(this, mIncludeSearchViewLayoutBinding.edtSearch);
        String keyword = mIncludeSearchViewLayoutBinding.edtSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.showError("请输入搜索关键字");
            return;
        }
        if (!mIsOnlySearchGroup) {
            // Users are requested from page 0 and groups from page 1 below, and each response
            // arrives on its own.
            mPresenter.searchUser(0, pageSize, keyword);
        } else {
            // No user request is made, so the person flag is cleared here for judgeShowEmptyView.
            loadFlags[0] = false;
        }
        // Group-only mode asks for 18 groups and later hides the group title and more link. Normal
        // mode shows pageSize rows in each section.
        mPresenter.searchGroup(1, mIsOnlySearchGroup
                ? 18 : pageSize, keyword);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendFriendApplySuccessEvent(ApplyAddFriendSuccessEvent event) {
        if (mSearchFriendListAdapter == null) {
            return;
        }
        List<LoginBean> dataList = mSearchFriendListAdapter.getData();
        if (dataList == null) {
            return;
        }
        // Stops at the first row with the matching ID and refreshes only that row.
        for (int i = 0; i < dataList.size(); i++) {
            LoginBean bean = dataList.get(i);
            if (bean.getId() == event.getFriendId()) {
                bean.setShowWaitVerify(true);
                mSearchFriendListAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * The error may come from either request, so each flag follows whether its section is still
     * shown.
     */
    @Override
    public void onError(String msg) {
        loadFlags[0] = mViewBinding.clPersonWidgetGroup.getVisibility() == View.VISIBLE;
        loadFlags[1] = mViewBinding.clGroupWidgetGroup.getVisibility() == View.VISIBLE;

        judgeShowEmptyView();

        ToastUtil.showError(msg);
    }

    @Override
    public void showSearchUserListView(BaseArrayBean<LoginBean> loginBeanBaseArrayBean) {
        // A null response, a null list and an empty list each hide the person section and clear
        // its flag.
        if (loginBeanBaseArrayBean == null || loginBeanBaseArrayBean.getData() == null || loginBeanBaseArrayBean.getData().isEmpty()) {
            mViewBinding.clPersonWidgetGroup.setVisibility(View.GONE);
            loadFlags[0] = false;
        } else {
            mViewBinding.clPersonWidgetGroup.setVisibility(View.VISIBLE);
            loadFlags[0] = true;
            mSearchFriendListAdapter.setNewData(loginBeanBaseArrayBean.getData());
        }
        judgeShowEmptyView();
    }

    @Override
    public void showSearchGroupListView(BaseArrayBean<SearchGroupBean> searchGroupBeanBaseArrayBean) {
        if (searchGroupBeanBaseArrayBean == null || searchGroupBeanBaseArrayBean.getData() == null || searchGroupBeanBaseArrayBean.getData().isEmpty()) {
            loadFlags[1] = false;
            mViewBinding.clGroupWidgetGroup.setVisibility(View.GONE);
        } else {
            mViewBinding.clGroupWidgetGroup.setVisibility(View.VISIBLE);
            // In group-only mode the section title and more link are hidden, leaving only the
            // list.
            if (mIsOnlySearchGroup) {
                mViewBinding.tvGroupMore.setVisibility(View.GONE);
                mViewBinding.tvSearchGroupTitle.setVisibility(View.GONE);
            }
            loadFlags[1] = true;
            mSearchGroupListAdapter.setNewData(searchGroupBeanBaseArrayBean.getData());
        }
        judgeShowEmptyView();
    }

    @Override
    public void showFindByTypeView(BaseArrayBean<GroupTypeBean> enterTypeBeanBaseArrayBean) {
        // Requires a non-null response, since getData is called on it directly. setTypeBeanList
        // stores the group types in the adapter.
        mSearchGroupListAdapter.setTypeBeanList(enterTypeBeanBaseArrayBean.getData());
    }

    private void judgeShowEmptyView() {
        // In normal mode the empty view hides when either flag is true. For example, users empty
        // with groups not yet answered gives (false, true) and keeps it hidden, while (false,
        // false) shows it. In group-only mode loadFlags[0] is false, so loadFlags[1] alone
        // decides.
        if ((!mIsOnlySearchGroup || loadFlags[1]) && (loadFlags[0] || loadFlags[1])) {
            mViewBinding.emptyView.setVisibility(View.GONE);
        } else {
            mViewBinding.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
