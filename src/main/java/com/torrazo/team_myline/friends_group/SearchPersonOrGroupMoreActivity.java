/*
 * Shows a paged list of either users or groups that match a keyword passed in through the
 * launching intent. init reads the intent fields and sets the starting page, and initData runs the
 * first search. After that, load-more scrolls and search-key presses call startSearch again, which
 * asks SearchUserPresenter for the page in mPageNum. Results arrive in showSearchUserListView or
 * showSearchGroupListView, which replace the list on the first page, append on later ones, and
 * advance mPageNum. ApplyAddFriendSuccessEvent and ApplyAddGroupEvent mark matching rows as
 * pending, so the activity stays registered on EventBus between init and destroy.
 */
package com.torrazo.team_myline.friends_group;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.torrazo.team_myline.R;
import com.torrazo.team_myline.adapter.FindGroupAdapter;
import com.torrazo.team_myline.adapter.SearchFriendListAdapter;
import com.torrazo.team_myline.contract.SearchUserContract;
import com.torrazo.team_myline.databinding.ActivitySearchPersonOrGroupMoreBinding;
import com.torrazo.team_myline.presenter.SearchUserPresenter;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.bean.BaseArrayBean;
import com.almevan.team_common.bean.GroupTypeBean;
import com.almevan.team_common.bean.LoginBean;
import com.almevan.team_common.bean.SearchGroupBean;
import com.almevan.team_common.databinding.IncludeSearchViewLayoutBinding;
import com.almevan.team_common.eventbus.ApplyAddFriendSuccessEvent;
import com.almevan.team_common.eventbus.ApplyAddGroupEvent;
import com.almevan.team_common.util.DensityUtils;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.KeyBoardUtils;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.widget.EmptyView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchPersonOrGroupMoreActivity extends BaseViewBindingActivity<SearchUserPresenter, ActivitySearchPersonOrGroupMoreBinding> implements SearchUserContract.View {

    /**
     * Starts as the intent's search text. startSearch overwrites it with the trimmed field text
     * whenever the two differ.
     */
    @Autowired(name = "KEY_SEARCH_KEYWORD")
    public String mKeyword;

    /**
     * True sends searches down the group path, with pages counted from 1. False sends them down
     * the user path, with pages counted from 0.
     */
    @Autowired(name = "KEY_SEARCH_TYPE_IS_GROUP")
    public boolean mSearchTypeIsGroup;

    /**
     * Serves both as the search field hint and as the tail of the empty-input error toast. Null or
     * empty leaves the layout's own hint in place.
     */
    @Autowired(name = "KEY_PARAMS_HINT")
    public String mHintText;

    private IncludeSearchViewLayoutBinding mIncludeSearchViewLayoutBinding;
    /**
     * Rows asked for per request. A user page that returns at least this many rows is taken to
     * have more behind it.
     */
    private int pageSize = 18;
    /**
     * Created afresh on each first user page, so it stays null until the first user results
     * arrive.
     */
    private SearchFriendListAdapter mSearchFriendListAdapter;
    /**
     * Created once in init and reused across every group search, unlike the user adapter.
     */
    private FindGroupAdapter mFindGroupAdapter;

    @Override
    public ActivitySearchPersonOrGroupMoreBinding getViewBinding() {
        return ActivitySearchPersonOrGroupMoreBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        mPresenter = new SearchUserPresenter(this);
        mPresenter.init();
    }

    @Override
    public void destroy() {
        // Pairs with the register call in init, so the activity stops receiving events here.
        EventBusUtils.getIntance().unregister(this);
    }

    @Override
    public void init() {
        EventBusUtils.getIntance().register(this);
        // Fills mKeyword, mSearchTypeIsGroup and mHintText from the intent. It must run before the
        // lines below read them and before resetPageNumber picks the page base.
        ARouter.getInstance().inject(this);
        // The search box sits inside the activity's root layout, so its include binding is bound
        // from the root view.
        mIncludeSearchViewLayoutBinding = IncludeSearchViewLayoutBinding.bind(mViewBinding.getRoot());
        if (!TextUtils.isEmpty(mHintText)) {
            mIncludeSearchViewLayoutBinding.edtSearch.setHint(mHintText);
        }
        mIncludeSearchViewLayoutBinding.edtSearch.setText(mKeyword);
        mFindGroupAdapter = new FindGroupAdapter(this);

        // Pull-to-refresh is off, so paging moves forward only through load-more. A new keyword
        // restarts from the first page in startSearch.
        mViewBinding.smartRefreshLayout.setEnableRefresh(false);
        mViewBinding.smartRefreshLayout.setEnableLoadMore(true);
        resetPageNumber();
    }

    /**
     * Marks every listed group whose id matches the event's as applied for.
     * Observable.fromIterable without a scheduler emits synchronously, so rows are updated before
     * this handler returns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApplyAddGroupSuccess(ApplyAddGroupEvent event) {
        if (event != null) {
            String groupId = event.getGroupId();
            if (groupId != null) {
                if (mFindGroupAdapter != null) {
                    List<SearchGroupBean> data = mFindGroupAdapter.getData();
                    if (data != null) {
                        Observable.fromIterable(data).filter(new Predicate<SearchGroupBean>() {
                            @Override
                            public boolean test(SearchGroupBean bean) throws Throwable {
                                return TextUtils.equals(bean.getGroupId(), event.getGroupId());
                            }
                        }).subscribe(new Observer<SearchGroupBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(SearchGroupBean bean) {
                                if (bean != null) {
                                    bean.setAppliedJoin(true);
                                    // Join state becomes 2 when the group needs approval and 1
                                    // otherwise. The item click handler treats 1 as joined and
                                    // opens the group info page.
                                    bean.setJoin(bean.needJoinApprove() ? 2 : 1);
                                    // Redraws the whole list once for each matching row.
                                    mFindGroupAdapter.notifyDataSetChanged();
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
                }
            }
        }
    }

    // group search pages start at 1, user search pages start at 0
    private void resetPageNumber() {
        if (mSearchTypeIsGroup) {
            mPageNum = 1;
        } else {
            mPageNum = 0;
        }
    }

    @Override
    public void initData() {
        startSearch();
    }

    /**
     * Runs for the first load, every load-more and every search-key press. It reads the query from
     * the field, not from mKeyword.
     */
    private void startSearch() {
        mIncludeSearchViewLayoutBinding.edtSearch.clearFocus();
        KeyBoardUtils.hideInput(this, mIncludeSearchViewLayoutBinding.edtSearch);
        String toParse = mIncludeSearchViewLayoutBinding.edtSearch.getText().toString().trim();
        // Empty input sends no request and ends the pending load-more, so the footer leaves its
        // loading state.
        if (TextUtils.isEmpty(toParse)) {
            // The toast shows the prompt followed by the hint, or the prompt alone when no hint
            // was passed.
            ToastUtil.showError("请输入" + (mHintText == null ? "" : mHintText));
            mViewBinding.smartRefreshLayout.finishLoadMore();
            return;
        }
        if (!TextUtils.equals(toParse, mKeyword)) {
            // A changed keyword starts again from the first page, so its rows replace the list.
            mKeyword = toParse;
            resetPageNumber();
        }
        if (mSearchTypeIsGroup) {
            // Group types are fetched along with every group page, load-more included, and reach
            // showFindByTypeView.
            mPresenter.findByType(1);
            mPresenter.searchGroup(mPageNum, pageSize, toParse);
        } else {
            mPresenter.searchUser(mPageNum, pageSize, toParse);
        }
    }

    @Override
    public void initListener() {

        mIncludeSearchViewLayoutBinding.tvSearchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Continues from mPageNum, which the result handlers advanced after the previous
                // page.
                startSearch();
            }
        });
        mIncludeSearchViewLayoutBinding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Resets even when the keyword is unchanged, so pressing search again reloads
                    // from the first page and replaces the list.
                    resetPageNumber();
                    startSearch();
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void onError(String e) {
        // Any failure stops further load-more for the current list, whichever search type failed.
        mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void showSearchUserListView(BaseArrayBean<LoginBean> resultList) {
        if (resultList != null) {
            // Page 0 is the first user page. A new adapter replaces whatever list was shown, and
            // its click handlers are attached here once per first page.
            if (mPageNum == 0) {
                mViewBinding.smartRefreshLayout.finishRefresh();
                mSearchFriendListAdapter = new SearchFriendListAdapter();
                mSearchFriendListAdapter.setEmptyView(new EmptyView(this)
                        .showSubmitLayout(false)
                        .defDesc()
                        .setMarginTop(DensityUtils.dip2px(100)));
                mSearchFriendListAdapter.setNewData(resultList.getData());
                mViewBinding.rvMoreData.setAdapter(mSearchFriendListAdapter);
                mSearchFriendListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Only the add button opens the add-friend screen, passing the whole user
                        // row and page type 2. Other child views are ignored.
                        if (view.getId() == R.id.tv_item_search_friend_add) {
                            LoginBean item = mSearchFriendListAdapter.getItem(position);
                            ARouter.getInstance().build("/teammyline/friendsGroup/AddFriendsActivity")
                                    .withSerializable("KEY_FRIEND_ADD_INFO", item)
                                    .withInt("KEY_TYPE_PAGE", 2)
                                    .navigation();
                        }
                    }
                });
                mSearchFriendListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        ARouter.getInstance().build("/teamleisurely/ui/OtherFriendDetailActivity")
                                .withString("KEY_FRIEND_ID", String.valueOf(mSearchFriendListAdapter.getItem(position).getId()))
                                .navigation();
                    }
                });
            } else {
                if (resultList != null && resultList.getData() != null) {
                    mSearchFriendListAdapter.addData(resultList.getData());
                }
            }
            // A full page means more may follow. With pageSize 18, a page of 18 rows moves
            // mPageNum from 0 to 1 and keeps load-more on, while a page of 5 rows ends paging.
            if (resultList.getData() != null && resultList.getData().size() >= pageSize) {
                mPageNum++;
                mViewBinding.smartRefreshLayout.finishLoadMore();
            } else {
                mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // A null response ends paging and leaves the list untouched.
            mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Marks the first listed user whose id equals the event's friend id as waiting for
     * verification and redraws only that row. The adapter is null until a user page has loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendFriendApplySuccessEvent(ApplyAddFriendSuccessEvent event) {
        if (mSearchFriendListAdapter != null) {
            List<LoginBean> data = mSearchFriendListAdapter.getData();
            if (data != null) {
                for (int i = 0; i < data.size(); i++) {
                    LoginBean loginBean = data.get(i);
                    if (loginBean.getId() == event.getFriendId()) {
                        loginBean.setShowWaitVerify(true);
                        //刷新
                        mSearchFriendListAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void showSearchGroupListView(BaseArrayBean<SearchGroupBean> resultListGroup) {
        if (resultListGroup != null) {
            // Page 1 is the first group page. The shared adapter's rows are replaced, and the
            // adapter is set on the list again.
            if (mPageNum == 1) {
                mViewBinding.smartRefreshLayout.finishRefresh();
                mFindGroupAdapter.setEmptyView(new EmptyView(this)
                        .showSubmitLayout(false)
                        .defDesc()
                        .setMarginTop(DensityUtils.dip2px(100)));
                mFindGroupAdapter.setNewData(resultListGroup.getData());
                mViewBinding.rvMoreData.setAdapter(mFindGroupAdapter);
                mFindGroupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // A join state of 1 means already joined, so the group info page opens.
                        // Any other state opens the page for applying to join.
                        if (mFindGroupAdapter.getItem(position).isJoin() == 1) {
                            ARouter.getInstance().build("/teamgroup/GroupInfoActivity")
                                    .withString("groupId", mFindGroupAdapter.getItem(position).getGroupId())
                                    .navigation();
                        } else {
                            ARouter.getInstance().build("/teamleisurely/ui/GroupAdditionActivity")
                                    .withString("groupId", mFindGroupAdapter.getItem(position).getGroupId())
                                    .navigation();
                        }

                    }
                });
                mFindGroupAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Only the join button opens the join screen. Other child views are
                        // ignored.
                        if (view.getId() == R.id.tv_join) {
                            ARouter.getInstance().build("/teamleisurely/ui/JoinGroupActivity")
                                    .withString("groupId", mFindGroupAdapter.getItem(position).getGroupId())
                                    .navigation();
                        }
                    }
                });
            } else {
                if (resultListGroup != null && resultListGroup.getData() != null) {
                    mFindGroupAdapter.addData(resultListGroup.getData());
                }
            }
            // Unlike the user path, paging stops only on an empty or missing page. For example, 5
            // rows on page 1 still move mPageNum to 2, and an empty page 2 then ends paging.
            if (resultListGroup.getData() == null || resultListGroup.getData().isEmpty()) {
                mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mPageNum++;
                mViewBinding.smartRefreshLayout.finishLoadMore();
            }
        } else {
            mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }


    @Override
    public void showFindByTypeView(BaseArrayBean<GroupTypeBean> resultList) {
        if (resultList != null) {
            // A null response keeps the adapter's current type list.
            mFindGroupAdapter.setTypeBeanList(resultList.getData());
        }
    }

}
