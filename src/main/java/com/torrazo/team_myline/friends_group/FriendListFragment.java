/*
 * Shows the user's friend list and a short list of incoming friend applications, and reloads both
 * from the presenter when the IM SDK reports a friendship change, when the user pulls to refresh,
 * or when loadData runs. The presenter answers through showFriendListView, showNewFriendListView
 * or showErrorView, which fill the two adapters and switch the new-friend area on or off.
 * initListener uses both adapters, so init must create them first. The fragment joins the event
 * bus in init and leaves it in onDestroy; it adds the SDK friendship listener in initListener and
 * removes it in onDestroyView.
 */
package com.torrazo.team_myline.friends_group;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendshipListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.torrazo.team_myline.R;
import com.torrazo.team_myline.adapter.FriendListAdapter;
import com.torrazo.team_myline.adapter.NewFriendListAdapter;
import com.torrazo.team_myline.bean.FriendVoBean;
import com.torrazo.team_myline.bean.NewFriendVoBean;
import com.torrazo.team_myline.contract.FriendListContract;
import com.torrazo.team_myline.databinding.FragmentFriendListBinding;
import com.torrazo.team_myline.eventbus.AgreeFriendApplicationEvent;
import com.torrazo.team_myline.presenter.FriendListPresenter;
import com.almevan.team_common.base.BaseViewBindingFragment;
import com.almevan.team_common.eventbus.NewFriendEvent;
import com.almevan.team_common.util.DensityUtils;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.widget.EmptyView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendListFragment extends BaseViewBindingFragment<FriendListPresenter, FragmentFriendListBinding> implements FriendListContract.View {

    private NewFriendListAdapter mNewFriendListAdapter;
    private FriendListAdapter mFriendListAdapter;
    /**
     * Any added, deleted or changed friend reloads both lists. New applications reload them only
     * when at least one of them is incoming.
     */
    private V2TIMFriendshipListener mV2TIMFriendshipListener = new V2TIMFriendshipListener() {
        @Override
        public void onFriendListAdded(List<V2TIMFriendInfo> infoList) {
            super.onFriendListAdded(infoList);
            LogUtil.d("friendListFragment---onFriendListAdded");
            loadData();
        }

        @Override
        public void onFriendListDeleted(List<String> userIdList) {
            super.onFriendListDeleted(userIdList);
            LogUtil.d("friendListFragment---onFriendListDeleted");
            loadData();
        }

        @Override
        public void onFriendApplicationListAdded(List<V2TIMFriendApplication> applicationList) {
            super.onFriendApplicationListAdded(applicationList);
            LogUtil.d("friendListFragment---onFriendApplicationListAdded");
            if (applicationList == null) {
                return;
            }
            for (V2TIMFriendApplication application : applicationList) {
                if (application == null) {
                    continue;
                }
                // The break means a batch holding several incoming applications still triggers a
                // single reload.
                if (application.getType() == V2TIMFriendApplication.V2TIM_FRIEND_APPLICATION_COME_IN) {
                    loadData();
                    break;
                }
            }
        }

        @Override
        public void onFriendInfoChanged(List<V2TIMFriendInfo> infoList) {
            super.onFriendInfoChanged(infoList);
            LogUtil.d("friendListFragment---onFriendInfoChanged");
            loadData();
        }

    };

    private void getFriendList() {
        mPresenter.requestMyFriendListApi(null);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new FriendListPresenter(this);
        mPresenter.init();
    }

    /**
     * Both requests run on their own, and each result calls finishRefresh. The refresh spinner
     * therefore stops at whichever result arrives first.
     */
    @Override
    protected void loadData() {
        getFriendList();
        getNewFriendList();
    }

    private void getNewFriendList(){
        mPresenter.requestNewFriendListApi(null);
    }

    @Override
    public void onDestroy() {
        EventBusUtils.getIntance().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread because it changes the adapter and views. remove matches the bean by
     * equality, so nothing happens if the event's bean is not in the list. notifyDataSetChanged
     * rebinds every row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAgreeFriendApplication(AgreeFriendApplicationEvent event){
        if (mNewFriendListAdapter != null){
            mNewFriendListAdapter.getData().remove(event.newFriendVoBean);
            mNewFriendListAdapter.notifyDataSetChanged();
            if (mNewFriendListAdapter.getData().isEmpty()){
                hideNewFriendAreaWidget();
            }
        }
    }

    /**
     * The NewFriendEvent is posted sticky, with the current user ID and false. A subscriber that
     * registers later still gets the "no pending applications" state.
     */
    private void hideNewFriendAreaWidget() {
        EventBusUtils.getIntance().eventSendStickyMsg(new NewFriendEvent(CacheUtil.getInstance().getUserId(), false));
        mViewBinding.rlNewFriendMore.setVisibility(View.GONE);
        mViewBinding.vLineNewFriend.setVisibility(View.GONE);
        mViewBinding.rvNewsFriend.setVisibility(View.GONE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void init() {
        EventBusUtils.getIntance().register(this);
        mViewBinding.smartRefreshLayout.setEnableLoadMore(false);
        mFriendListAdapter = new FriendListAdapter();
        // Turns off this list's own vertical scrolling, so vertical drags on it are not consumed
        // by the RecyclerView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mViewBinding.rvFriend.setLayoutManager(linearLayoutManager);
        mViewBinding.rvFriend.setAdapter(mFriendListAdapter);

        mNewFriendListAdapter = new NewFriendListAdapter();
        // Gives the adapter a limit of 3. tvMore opens NewFriendListSawMoreActivity for the full
        // list.
        mNewFriendListAdapter.setLimitSize(3);
        LinearLayoutManager newLinearLayoutManager = new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mViewBinding.rvNewsFriend.setLayoutManager(newLinearLayoutManager);
        mViewBinding.rvNewsFriend.setAdapter(mNewFriendListAdapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Mirrors the addFriendListener in initListener. Without it, SDK callbacks could keep
        // calling loadData after the view is gone, and the listener would keep holding this
        // fragment.
        V2TIMManager.getFriendshipManager().removeFriendListener(mV2TIMFriendshipListener);
    }

    @Override
    public void initListener() {
        V2TIMManager.getFriendshipManager().addFriendListener(mV2TIMFriendshipListener);
        // Makes the same two requests as loadData.
        mViewBinding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getFriendList();
                getNewFriendList();
            }
        });
        mViewBinding.llFriendSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/teammyline/friendsGroup/SearchFriendOrGroupChatActivity")
                        .withBoolean("KEY_IS_ONLY_SEARCH_GROUP_CHAT", false)
                        .navigation();
            }
        });
        mViewBinding.tvMore.setOnClickListener(v->{
            startActivity(new Intent(getActivity(), NewFriendListSawMoreActivity.class));
        });
        // Opens the applicant's detail page, using the user ID from the tapped application.
        mNewFriendListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ARouter.getInstance().build("/teamleisurely/ui/OtherFriendDetailActivity")
                        .withString("KEY_FRIEND_ID", mNewFriendListAdapter.getItem(position).getUserId())
                        .navigation();
            }
        });
        mNewFriendListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Agreeing does not happen here. The item stays in the list until
                // onAgreeFriendApplication gets an AgreeFriendApplicationEvent carrying the same
                // bean.
                if (view.getId() == R.id.tv_agree){   // 跳转好友申请界面
                    ARouter.getInstance().build("/teammyline/friendsGroup/AddFriendsActivity")
                            .withSerializable("KEY_FRIEND_RECEIVE_INFO", mNewFriendListAdapter.getItem(position))
                            .withInt("KEY_TYPE_PAGE", 1)
                            .navigation();
                }else if (view.getId() == R.id.iv_refuse){  // 拒绝好友申请
                    // The row is removed locally before the refuse request is sent, and its result
                    // is not awaited here. notifyItemRemoved(position) updates only that row. If
                    // the last item is refused, the whole area is hidden.
                    NewFriendVoBean newFriendVoBean = mNewFriendListAdapter.getItem(position);
                    mNewFriendListAdapter.getData().remove(newFriendVoBean);
                    mNewFriendListAdapter.notifyItemRemoved(position);
                    mPresenter.refuseFriendApplicationApi(newFriendVoBean);
                    if (mNewFriendListAdapter.getData().isEmpty()){
                        hideNewFriendAreaWidget();
                    }
                }
            }
        });
        mFriendListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Starts a one-to-one (C2C) chat. The friend's user ID is the chat ID and the
                // nickname is the title.
                FriendVoBean friendVoBean = mFriendListAdapter.getData().get(position);
                ARouter.getInstance().build("/teamchat/ui/chatActivity")
                        .withString("KEY_BUNDLE_CHAT_ID", friendVoBean.getUserId())
                        .withInt("KEY_BUNDLE_CHAT_TYPE", V2TIMConversation.V2TIM_C2C)
                        .withString("KEY_BUNDLE_CHAT_TITLE", friendVoBean.getNickName())
                        .navigation();
            }
        });
    }

    @Override
    protected void refreshData() {

    }


    @Override
    public FragmentFriendListBinding inflateViewWithViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return FragmentFriendListBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    public void showFriendListView(List<FriendVoBean> data) {
        // Returns without calling finishRefresh when the activity is gone or finishing, so a
        // refresh started then is not stopped here.
        if (getActivity() == null || getActivity().isFinishing()){
            return;
        }
        mViewBinding.smartRefreshLayout.finishRefresh();
        mFriendListAdapter.setNewData(data);
        // The empty view is rebuilt on every result and appears only when data is empty. Its
        // button opens FindGroupAndFriendActivity with KEY_INDEX 1, and its 100 dp top margin is
        // converted to pixels for the current screen.
        mFriendListAdapter.setEmptyView(EmptyView.defWithNoSubmit(getActivity(), "还没有好友呢，快去加好友吧~")
                .showSubmitLayout(true)
                .setSubmitText("去找人")
                .setMarginTop(DensityUtils.dip2px(getActivity(), 100))
                .setSubmitListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/teammyline/friendsGroup/FindGroupAndFriendActivity")
                                .withInt("KEY_INDEX", 1)
                                .navigation();
                    }
                }));
    }

    @Override
    public void showNewFriendListView(List<NewFriendVoBean> data) {
        // Marks friend applications read every time this list arrives. This call and finishRefresh
        // run before the adapter null check, so they happen even when no adapter exists yet.
        V2TIMManager.getFriendshipManager().setFriendApplicationRead(null);
        mViewBinding.smartRefreshLayout.finishRefresh();
        if (mNewFriendListAdapter == null){
            return;
        }
        mNewFriendListAdapter.setNewData(data);
        // The area's visibility follows the adapter's data after setNewData. For example, 0 items
        // hides the area and posts the sticky false event, while 2 items shows all three area
        // views.
        if (mNewFriendListAdapter.getData().isEmpty()){
            hideNewFriendAreaWidget();
        }else {
            showNewFriendAreaWidget();
        }
    }

    private void showNewFriendAreaWidget(){
        mViewBinding.rlNewFriendMore.setVisibility(View.VISIBLE);
        mViewBinding.vLineNewFriend.setVisibility(View.VISIBLE);
        mViewBinding.rvNewsFriend.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorView() {
        // On a failed request the area is hidden only when no applications are already listed, so
        // rows from an earlier successful load stay visible. The refresh spinner and the loading
        // dialog are closed either way.
        if (mNewFriendListAdapter == null || mNewFriendListAdapter.getData() == null || mNewFriendListAdapter.getData().isEmpty()){
            hideNewFriendAreaWidget();
        }
        mViewBinding.smartRefreshLayout.finishRefresh();
        hideDialog();
    }
}
