/*
 * Shows another user's profile page: a header with their details, a pageable list of their posts
 * with likes, comments, sharing and image preview, and actions to chat, add them as a friend, join
 * a group, share the profile or block them. init wires pull-to-refresh and load-more, builds the
 * list on a media player it shares with the adapter, and starts an IM friend check. initData then
 * starts the profile request, the first page of posts, a black-list scan and a friend-remark
 * lookup, all running independently, so their callbacks can arrive in any order. The presenter
 * answers through the View callbacks, which fill the header and the adapter. pageNum and
 * mShowAddToBlackListState are the shared state that these callbacks and the click handlers read
 * and update.
 */
package com.tordefen.team_leisurely.ui.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lxj.xpopup.XPopup;
import com.minlukj.mediaplaylib.MediaPlayerUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMFriendCheckResult;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendInfoResult;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.umeng.socialize.UMShareAPI;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.bean.LoginBean;
import com.almevan.team_common.bean.dynamic.DynamicHotBean;
import com.almevan.team_common.bean.dynamic.TalkPraiseVo;
import com.almevan.team_common.clipImage.PreviewPictureActivity;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.IntentUtils;
import com.almevan.team_common.util.OnClick;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.util.TimeUtils;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.almevan.team_common.widget.BottomTwoButtonPop;
import com.almevan.team_common.widget.popoup.CommonShareAndBlackListPop;
import com.tordefen.team_leisurely.R;
import com.tordefen.team_leisurely.databinding.ActivityOtherFriendDetailBinding;
import com.tordefen.team_leisurely.databinding.NoDataViewBinding;
import com.tordefen.team_leisurely.ui.adapter.QueryOtherInfoAdapter;
import com.tordefen.team_leisurely.ui.contract.OtherFriendDetailContract;
import com.tordefen.team_leisurely.ui.presenter.OtherFriendDetailPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Implements both the presenter's View contract and the share/black-list popup callback, so
 * presenter results and the popup's share, black-list and cancel clicks all land in this class.
 */
public class OtherFriendDetailActivity extends BaseViewBindingActivity<OtherFriendDetailPresenter, ActivityOtherFriendDetailBinding> implements OtherFriendDetailContract.View, CommonShareAndBlackListPop.OnCallback {
    private String collegeName = "";
    private String province = "";
    private String city = "";
    private String district = "";
    /**
     * Must be set before init runs: it is added to friendList there and is used as the IM user ID,
     * the report ID and the request ID in every call.
     */
    public
    String friendsId;
    private String friendsIntro = "";
    /**
     * The next page to request, starting at 1. Refresh resets it to 1, each successful page reply
     * increments it, and the empty and success handlers use it to tell a first page from a later
     * one.
     */
    private int pageNum = 1;
    /**
     * Backing list handed to the adapter through setNewData; the comment and item click handlers
     * index into it by adapter position.
     */
    private List<DynamicHotBean> queryOtherBeanList = new ArrayList<>();
    private QueryOtherInfoAdapter queryOtherDynamicListAdapter;
    private String nickname = "";
    /**
     * Holds only friendsId, because the IM friend check takes a list of user IDs.
     */
    private List<String> friendList = new ArrayList<>();
    /**
     * Starts as an empty bean and is replaced by onUserInfoSuccess; the add-friend click passes
     * whatever it holds at that moment.
     */
    private LoginBean loginBeans = new LoginBean();
    private DynamicHotBean adapterClickBean = new DynamicHotBean();
    private String pathUrl = "";
    private MediaPlayerUtils mMediaPlayerUtils;
    private int number = 1;
    /**
     * Created the first time the empty-view ViewStub is needed and then reused, because a ViewStub
     * can be inflated only once.
     */
    private NoDataViewBinding noDataViewBinding;
    private CommonShareAndBlackListPop mCommonShareAndBlackListPop;
    /**
     * True while the user is not known to be black-listed, so the popup offers to add them; the
     * black-list scan and the add and remove calls update it.
     */
    private boolean mShowAddToBlackListState = true;

    @Override
    public ActivityOtherFriendDetailBinding getViewBinding() {
        return ActivityOtherFriendDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        // The presenter gets this activity as its view before init, so later API replies come back
        // through the View callbacks below.
        mPresenter = new OtherFriendDetailPresenter(this);
        mPresenter.init();
    }

    @Override
    public void destroy() {
        // The player is released here whether or not it is still playing at the moment of
        // destruction.
        if (mMediaPlayerUtils != null) {
            mMediaPlayerUtils.destory();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is stopped only if something is playing, and the adapter is told at the same
        // moment so its rows stay in step with the player.
        if (mMediaPlayerUtils != null) {
            if (mMediaPlayerUtils.isPlaying()) {
                mMediaPlayerUtils.stop();
                queryOtherDynamicListAdapter.onPause();
            }
        }
    }

    @Override
    public void init() {
        // The IM friend check at the end of this method reads this list, so friendsId has to be in
        // it first.
        friendList.add(friendsId);
        mViewBinding.srlApply.setEnableRefresh(true);
        mViewBinding.srlApply.setEnableLoadMore(true);
        mViewBinding.srlApply.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNum already points at the next page here, because each successful reply
                // increments it.
                requestFriendDynamicListApi();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 makes onQueryOtherInfoSuccess replace the list instead of
                // appending to it.
                pageNum = 1;
                requestFriendDynamicListApi();
            }
        });
        // A single player is shared with the adapter, so onPause and destroy here can stop or
        // release audio that list items started.
        mMediaPlayerUtils = new MediaPlayerUtils();
        queryOtherDynamicListAdapter = new QueryOtherInfoAdapter(mMediaPlayerUtils);
        // Vertical scrolling is turned off on the layout manager, so the RecyclerView never
        // scrolls on its own.
        LinearLayoutManager linearLayout = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mViewBinding.rvApply.setLayoutManager(linearLayout);
        mViewBinding.rvApply.setAdapter(queryOtherDynamicListAdapter);
        mViewBinding.rvApply.setHasFixedSize(true);
        checkFriend();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void initData() {
        // None of these requests waits for another; each result updates its own views as it
        // arrives.
        Map<String, Object> map = RequestBodyGenerate.getMap();
        map.put("id", friendsId);
        mPresenter.getUserInfoApi(map);
        requestFriendDynamicListApi();
        getBlackList();
        // The display name is the friend remark if there is one, otherwise the profile nickname.
        // For example, an empty remark and a nickname "Ann" show "Ann". If both are empty, the
        // name view and nickname keep their current values.
        getFriendInfo(friendsId, new V2TIMValueCallback<List<V2TIMFriendInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfoResult> v2TIMFriendInfoResults) {
                if (v2TIMFriendInfoResults != null && !v2TIMFriendInfoResults.isEmpty()) {
                    V2TIMFriendInfo friendInfo = v2TIMFriendInfoResults.get(0).getFriendInfo();
                    if (friendInfo != null) {
                        String friendNameDefault = friendInfo.getFriendRemark();
                        if (TextUtils.isEmpty(friendNameDefault)) {
                            if (friendInfo.getUserProfile() != null) {
                                friendNameDefault = friendInfo.getUserProfile().getNickName();
                            } else {
                                friendNameDefault = "";
                            }
                        }
                        if (!TextUtils.isEmpty(friendNameDefault)) {
                            nickname = friendNameDefault;
                            mViewBinding.tvFriendName.setText(friendNameDefault);
                        }
                    }
                }
            }

            // Failures are ignored, so nickname stays empty and the chat title opened from the
            // send-message button is empty too.
            @Override
            public void onError(int i, String s) {

            }
        });
    }

    private void getBlackList() {
        // Scans the current user's IM black list for friendsId and stops at the first match. A
        // match flips the state and updates the popup only if it already exists; otherwise
        // showDialog applies the state when the popup is next created.
        V2TIMManager.getFriendshipManager().getBlackList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendInfos) {
                if (v2TIMFriendInfos != null && !v2TIMFriendInfos.isEmpty()) {
                    for (V2TIMFriendInfo v2TIMFriendInfo : v2TIMFriendInfos) {
                        String userID = v2TIMFriendInfo.getUserID();
                        if (TextUtils.equals(userID, friendsId)) {
                            mShowAddToBlackListState = false;
                            if (mCommonShareAndBlackListPop != null) {
                                mCommonShareAndBlackListPop.setBlackState(mShowAddToBlackListState);
                            }
                            return;
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    /**
     * Requests friendsId's posts in pages of 20 at the current pageNum, sending the logged-in
     * user's id as userId.
     */
    private void requestFriendDynamicListApi() {
        Map<String, Object> map = RequestBodyGenerate.getMap();
        map.put("pageNum", pageNum);
        map.put("pageSize", 20);
        map.put("otherId", friendsId);
        map.put("userId", CacheUtil.getInstance().getUserId());
        mPresenter.getQueryOtherInfoApi(map);
    }

    @Override
    public void initListener() {
        // friendsId has to be a decimal number here, because Long.parseLong throws
        // NumberFormatException otherwise.
        mViewBinding.tvAddGroup.setOnClickListener(view -> ARouter.getInstance().build("/teamleisurely/ui/JoinFriendsGroupActivity")
                .withLong("userID", Long.parseLong(friendsId))
                .navigation(this));
        // Opens a one-to-one chat titled with nickname, which is empty until the friend-info
        // lookup finds a name.
        mViewBinding.lySentMessage.setOnClickListener(view -> ARouter.getInstance().build("/teamchat/ui/privateChatActivity")
                .withInt("KEY_BUNDLE_CHAT_TYPE", V2TIMConversation.V2TIM_C2C)
                .withString("KEY_BUNDLE_CHAT_ID", friendsId)
                .withString("KEY_BUNDLE_CHAT_TITLE", nickname)
                .navigation());
        queryOtherDynamicListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // A post counts as not yet liked when it has no praise record or the record's user id
            // is empty; that case adds a like and any other case removes it. The position is
            // passed along so the success callback can update that row.
            if (view.getId() == R.id.ly_thumbs) {
                if (queryOtherDynamicListAdapter.getItem(position).getTalkPraiseVo() == null
                        || TextUtils.isEmpty(queryOtherDynamicListAdapter.getItem(position).getTalkPraiseVo().getUserId())) {
                    Map<String, Object> map = RequestBodyGenerate.getMap();
                    map.put("talkId", queryOtherDynamicListAdapter.getData().get(position).getId());
                    mPresenter.getPraiseAddApi(map, queryOtherDynamicListAdapter.getData().get(position).getId(), position);
                } else {
                    Map<String, Object> map = RequestBodyGenerate.getMap();
                    map.put("talkId", queryOtherDynamicListAdapter.getData().get(position).getId());
                    mPresenter.getPraiseRemoveApi(map, queryOtherDynamicListAdapter.getData().get(position).getId(), position);
                }
            }
            if (view.getId() == R.id.ly_comment) {
                // Opens the post details with the post serialized and DETAILS_FROM set to 2; the
                // whole-item click below does the same.
                adapterClickBean = queryOtherBeanList.get(position);
                ARouter.getInstance().build("/team_dynamic/ui/DynamicDetailsActivity")
                        .withSerializable(DynamicHotBean.class.getName(), adapterClickBean)
                        .withInt("DETAILS_FROM", 2)
                        .navigation(OtherFriendDetailActivity.this);
            }
            if (view.getId() == R.id.ly_share) {
                // Share type 1 shares a single post by its id; the profile share in onShareClick
                // uses type 4 with friendsId.
                showSharePop(1, queryOtherDynamicListAdapter.getItem(position).getId());
            }
            if (view.getId() == R.id.iv_mediumVos) {
                // Only media of type 1 are collected. The preview opens at index 0 with notSelf
                // true and reportType 1; a post with no media list still opens the preview with an
                // empty list.
                List<String> list = new ArrayList<>();
                if (queryOtherDynamicListAdapter.getData().get(position).getMediumVos() != null) {
                    for (int i = 0; i < queryOtherDynamicListAdapter.getData().get(position).getMediumVos().size(); i++) {
                        if (queryOtherDynamicListAdapter.getData().get(position).getMediumVos().get(i).getType() == 1) {
                            list.add(queryOtherDynamicListAdapter.getData().get(position).getMediumVos().get(i).getUrl());
                        }
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putInt("previewPosition", 0);
                bundle.putStringArrayList("previewPaths", (ArrayList<String>) list);
                bundle.putBoolean("notSelf", true);
                bundle.putInt("reportType", 1);
                IntentUtils.getIntance().intent(this, PreviewPictureActivity.class, bundle);
            }
        });
        mViewBinding.commonTitleBar.setRightOnClickListener(view -> showDialog());
        // Before the profile reply arrives, this passes the default empty LoginBean.
        mViewBinding.tvAddFriend.setOnClickListener(view ->
                ARouter.getInstance()
                        .build("/teammyline/friendsGroup/AddFriendsActivity")
                        .withSerializable("KEY_FRIEND_ADD_INFO", loginBeans)
                        .withInt("KEY_TYPE_PAGE", 2)
                        .navigation(this)
        );
        queryOtherDynamicListAdapter.setOnItemClickListener((adapter, view, position) -> {
            adapterClickBean = queryOtherBeanList.get(position);
            ARouter.getInstance().build("/team_dynamic/ui/DynamicDetailsActivity")
                    .withSerializable(DynamicHotBean.class.getName(), adapterClickBean)
                    .withInt("DETAILS_FROM", 2)
                    .navigation(this);
        });
    }

    @Override
    public void onUserInfoSuccess(LoginBean loginBeans) {
        // Replies that arrive after the activity is no longer valid are dropped without touching
        // any view.
        if (isActivityInvalid()) {
            return;
        }
        if (loginBeans == null) {
            return;
        }
        if (loginBeans != null) {
            // State 2 shows a toast and closes the page without filling in the header.
            if (loginBeans.getState() == 2) {
                ToastUtil.showShort("该用户已注销");
                finish();
                return;
            }
            this.loginBeans = loginBeans;
            // The bottom bar is only configured when the profile is not the logged-in user's own.
            if (loginBeans.getId() != CacheUtil.getInstance().getUserId()) {
                boolean isFriend = this.loginBeans.isFriend();
                // isFriend chooses the background, the label and whether the add button shows;
                // checkFriend sets the same views, and whichever reply comes last wins.
                mViewBinding.lySentMessage.setBackgroundResource(isFriend ? com.almevan.team_common.R.drawable.shape_friend_detail_send_msg_bg : com.almevan.team_common.R.drawable.shape_groupdetails_chat_bg);
                mViewBinding.lySentMessage.setVisibility(View.VISIBLE);
                mViewBinding.tvPrivateChat.setText(isFriend ? "发消息" : "私聊");
                mViewBinding.tvAddFriend.setVisibility(isFriend ? View.GONE : View.VISIBLE);
            }
            // A server image path is turned into a full URL; with no path, a bundled default
            // background is used.
            if (!TextUtils.isEmpty(loginBeans.getImageUrl()) && !isFinishing()) {
                pathUrl = TeamCommonUtil.getFullImageUrl(loginBeans.getImageUrl());
                GrideUtils.getInstance().loadImageType(pathUrl, mViewBinding.ivFriendsBg);
            } else {
                mViewBinding.ivFriendsBg.setImageResource(R.drawable.my_background_1);
            }

            // The avatar tap listener is installed only when the avatar resolves to a non-empty
            // URL, so an avatar without one cannot be tapped.
            if (!TextUtils.isEmpty(TeamCommonUtil.getFullImageUrl(loginBeans.getAvatar()))) {
                GrideUtils.getInstance().loadImageAvatar(TeamCommonUtil.getFullImageUrl(loginBeans.getAvatar()), mViewBinding.ivAvatar);
                setOtherAvatarListener(loginBeans);
            }
            // Shows the pretty account when there is one, otherwise falls back to friendsId.
            String id = String.format("宇宙ID:%s", !TextUtils.isEmpty(loginBeans.getPrettyAccount()) ? loginBeans.getPrettyAccount() : friendsId);
            mViewBinding.tvId.setText(id);
            if (!TextUtils.isEmpty(loginBeans.getIntro())) {
                friendsIntro = loginBeans.getIntro();
                mViewBinding.tvIntro.setText(loginBeans.getIntro());
                mViewBinding.tvIntro.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.tvIntro.setVisibility(View.GONE);
            }
            // These fields are assigned only when the profile has values, so a later reply without
            // them keeps the earlier text.
            if (loginBeans.getCollege() != null && loginBeans.getCollege().getCollegeName() != null) {
                collegeName = loginBeans.getCollege().getCollegeName();
            }
            if (loginBeans.getLocation() != null) {
                if (loginBeans.getLocation().getProvince() != null) {
                    province = loginBeans.getLocation().getProvince();
                }
                // The city is prefixed with "·" and skipped when it matches the province. For
                // example, province "Beijing", city "Beijing" and district "Chaoyang" give
                // "Beijing·Chaoyang"; province "Zhejiang" with city "Hangzhou" gives
                // "Zhejiang·Hangzhou".
                if (!TextUtils.isEmpty(loginBeans.getLocation().getCity())) {
                    if (!TextUtils.equals(province, loginBeans.getLocation().getCity())) {
                        city = "·" + loginBeans.getLocation().getCity();
                    }
                }
                if (!TextUtils.isEmpty(loginBeans.getLocation().getDistrict())) {
                    district = "·" + loginBeans.getLocation().getDistrict();
                }
            }

            if (collegeName != null || province != null) {
                int gender = loginBeans.getGender();
                List<String> list = new ArrayList<>();
                String sexImg = TeamCommonUtil.getSexImg(gender);
                String age = TimeUtils.getAge(loginBeans.getBirthday(), "岁");
                if (!TextUtils.isEmpty(age)) {
                    list.add(age);
                }
                if (!TextUtils.isEmpty(collegeName)) {
                    list.add(collegeName);
                }
                if (!TextUtils.isEmpty(province + city + district)) {
                    list.add(province + city + district);
                }
                // Non-empty parts are joined with "/ " and the gender image text is put in front.
                // For example, age A, college C and location L give sexImg + "A/ C/ L".
                StringBuilder s = new StringBuilder();
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (!TextUtils.isEmpty(s.toString())) {
                            s.append("/ ");
                        }
                        s.append(list.get(i));
                    }
                }
                // tvInfo is shown only when the combined text is non-empty; otherwise it keeps its
                // previous visibility.
                if (!TextUtils.isEmpty(sexImg + s.toString())) {
                    mViewBinding.tvInfo.setText(sexImg + s.toString());
                    mViewBinding.tvInfo.setVisibility(View.VISIBLE);
                }
            }
            // A profile with no intro, birthday, college or location and gender 0 gets the
            // placeholder intro. The info line is made INVISIBLE rather than GONE, so it keeps its
            // space.
            if (TextUtils.isEmpty(friendsIntro) && TextUtils.isEmpty(loginBeans.getBirthday()) && loginBeans.getGender() == 0 && loginBeans.getCollege() == null && loginBeans.getLocation() == null) {
                mViewBinding.tvIntro.setText("TA尚未填写资料");
                mViewBinding.tvIntro.setVisibility(View.VISIBLE);
                mViewBinding.tvInfo.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void setOtherAvatarListener(LoginBean friendsInfoBean) {
        // The listener captures the bean it is given; a later profile reply installs a new
        // listener with the new avatar.
        mViewBinding.ivAvatar.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Bundle bundle = new Bundle();
                List<String> list = new ArrayList<>();
                list.add(TeamCommonUtil.getFullImageUrl(friendsInfoBean.getAvatar()));
                bundle.putInt("previewPosition", 0);
                bundle.putStringArrayList("previewPaths", (ArrayList<String>) list);
                // notSelf is false here, while the post-image preview passes true.
                bundle.putBoolean("notSelf", false);
                IntentUtils.getIntance().intent(OtherFriendDetailActivity.this, PreviewPictureActivity.class, bundle);
            }
        });
    }

    @Override
    public void onUserInfoError(Throwable e) {
        // Errors are only logged; the header keeps its defaults.
        Log.i("sssss", String.valueOf(e.getMessage()));
    }

    @Override
    public void onQueryOtherInfoSuccess(List<DynamicHotBean> list) {
        // Both indicators are finished with a 500 ms delay, whichever action started the request.
        finishRefresh();
        finishLoadMore();
        // A page after the first is appended. For example, after the first page pageNum is 2; a
        // load-more reply is appended and pageNum becomes 3.
        if (pageNum > 1) {
            mViewBinding.srlApply.finishLoadMore();
            queryOtherBeanList.addAll(list);
            queryOtherDynamicListAdapter.setNewData(queryOtherBeanList);
        } else {
            // A non-empty first page hides the empty view, inflating the stub first if it has
            // never been shown.
            if (list != null && list.size() > 0) {
                if (noDataViewBinding == null) {
                    noDataViewBinding = NoDataViewBinding.bind(mViewBinding.viewStubEmpty.inflate());
                }
                noDataViewBinding.llEmpty.setVisibility(View.GONE);
            }
            queryOtherBeanList.clear();
            queryOtherBeanList.addAll(list);
            queryOtherDynamicListAdapter.setNewData(queryOtherBeanList);
            mViewBinding.srlApply.finishRefresh();
        }
        // Incremented in both branches, so the next load-more asks for the following page.
        pageNum++;
    }

    @Override
    public void onQueryOtherError(Throwable e) {
        Log.i("sssss", e.getMessage() + "query");
        if (e != null) {
            e.printStackTrace();
        }
        // pageNum is left unchanged, so the next load-more asks for the same page again.
        finishRefresh();
        finishLoadMore();
    }

    @Override
    public void showEmptyView() {
        // Marks that there is no more data, so the layout stops offering load-more until the next
        // refresh.
        visibleEmptyView();
        finishRefresh();
        mViewBinding.srlApply.finishLoadMoreWithNoMoreData();
    }

    private void visibleEmptyView() {
        // An empty reply past the first page keeps the items already shown and only ends paging.
        if (pageNum > 1) {
            mViewBinding.srlApply.finishLoadMoreWithNoMoreData();
            return;
        }
        mViewBinding.srlApply.finishRefresh();
        mViewBinding.srlApply.finishLoadMoreWithNoMoreData();
        if (noDataViewBinding == null) {
            noDataViewBinding = NoDataViewBinding.bind(mViewBinding.viewStubEmpty.inflate());
        }
        noDataViewBinding.tvEmpty.setText("Ta还没有发布过自己的瞬间");
        noDataViewBinding.llEmpty.setVisibility(View.VISIBLE);
        // On an empty first page the adapter is cleared and the empty message is shown in its
        // place.
        queryOtherDynamicListAdapter.setNewData(null);
    }

    private void finishRefresh() {
        mViewBinding.srlApply.finishRefresh(500);
    }

    private void finishLoadMore() {
        mViewBinding.srlApply.finishLoadMore(500);
    }

    private void checkFriend() {
        V2TIMManager.getFriendshipManager().checkFriend(friendList, 2, new V2TIMValueCallback<List<V2TIMFriendCheckResult>>() {
            @Override
            public void onSuccess(List<V2TIMFriendCheckResult> v2TIMFriendCheckResults) {
                for (int i = 0; i < v2TIMFriendCheckResults.size(); i++) {
                    int resultType = v2TIMFriendCheckResults.get(i).getResultType();
                    // Any result type other than 0 and 2 switches the bottom bar to the friend
                    // style: no add button, "发消息" text and the send-message background.
                    // onUserInfoSuccess sets the same views again from isFriend, so whichever
                    // callback arrives last wins.
                    if (resultType != 0 && resultType != 2) {
                        mViewBinding.tvAddFriend.setVisibility(View.GONE);
                        mViewBinding.tvPrivateChat.setText("发消息");
                        mViewBinding.lySentMessage.setBackgroundResource(R.drawable.shape_sent_message_bg);
                    }
                }
            }

            // Errors are ignored; the bottom bar keeps the style set by onUserInfoSuccess.
            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    private void showDialog() {
        // A new popup is built on every tap with the current black-list state, and it is stored so
        // the black-list scan and the dismiss helper can reach it.
        mCommonShareAndBlackListPop = new CommonShareAndBlackListPop(this, this);
        mCommonShareAndBlackListPop.setBlackState(mShowAddToBlackListState);
        mCommonShareAndBlackListPop.show();
    }

    protected void jump2ReportUI() {
        // Opens the report screen with reportType 0 and friendsId as the report id.
        ARouter.getInstance().build("/teammyline/GroupInfoReportActivity")
                .withString("reportId", String.valueOf(friendsId))
                .withInt("reportType", 0).navigation();
    }

    @Override
    public void onPraiseAddSuccess(String talkId, String id, int position) {
        // The position is checked only against the current size; if the list has shrunk since the
        // tap, nothing changes.
        if (queryOtherDynamicListAdapter.getData().size() <= position) {
            return;
        }
        DynamicHotBean detailsListBean = queryOtherDynamicListAdapter.getItem(position);
        // A local praise record carrying the current user's id makes the next tap on the like
        // button take the remove path. The count goes up by one and the "PraiseType" payload asks
        // the adapter for a partial rebind.
        detailsListBean.setTalkPraiseVo(talkBody());
        int praiseAmount = detailsListBean.getPraiseAmount();
        detailsListBean.setPraiseAmount(++praiseAmount);
        queryOtherDynamicListAdapter.notifyItemChanged(position, "PraiseType");
    }

    @Override
    public void onPraiseAddError(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showShort(message);
        }
    }

    @Override
    public void onPraiseRemoveSuccess(String talkId, String id, int position) {
        if (queryOtherDynamicListAdapter.getData().size() > position) {
            DynamicHotBean detailsListBean = queryOtherDynamicListAdapter.getItem(position);
            detailsListBean.setTalkPraiseVo(null);
            // The count is never lowered below 0.
            if (detailsListBean.getPraiseAmount() > 0) {
                int praiseAmount = detailsListBean.getPraiseAmount();
                detailsListBean.setPraiseAmount(--praiseAmount);
            } else {
                detailsListBean.setPraiseAmount(0);
            }
            queryOtherDynamicListAdapter.notifyItemChanged(position, "PraiseType");
        }
    }

    @Override
    public void onPraiseRemoveError(String message) {

    }

    /**
     * Only the user id is filled in, which is what the like-toggle check reads.
     */
    private TalkPraiseVo talkBody() {
        TalkPraiseVo talkPraiseVo = new TalkPraiseVo();
        talkPraiseVo.setUserId(String.valueOf(CacheUtil.getInstance().getUserId()));
        return talkPraiseVo;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the UMeng share API, so it receives replies from the apps
        // it shared to.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onShareClick() {
        dismissShareAndBlackListDialog();
        // Share type 4 shares the whole profile by friendsId.
        showSharePop(4, friendsId);
    }

    @Override
    public void onBlackListClick() {
        dismissShareAndBlackListDialog();
        // Removing a user from the black list happens at once, while adding one first asks for
        // confirmation.
        if (!mShowAddToBlackListState) {
            //解除黑名单
            sendBlackList(false);
            return;
        }
        // The state is always true at this point, so the left button always reads "加入黑名单".
        BottomTwoButtonPop blackListPopupView = new BottomTwoButtonPop(this)
                .setLeftText(mShowAddToBlackListState ? "加入黑名单" : "解除黑名单")
                .setRightText("再想想")
                .setFirstTitle("真的要加入黑名单吗？");
        new XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .isThreeDrag(false)
                .asCustom(blackListPopupView)
                .show();
        // Only the left button is handled here; it closes the confirmation and adds the user to
        // the black list.
        blackListPopupView.setOnclick(new OnClick() {
            @Override
            public void onClickLeftButton() {
                super.onClickLeftButton();
                blackListPopupView.dismiss();
                sendBlackList(true);
            }
        });
    }

    private void sendBlackList(boolean add) {
        if (add) {
            // On success the state flips, and the next popup built by showDialog offers removal
            // instead of adding.
            V2TIMManager.getFriendshipManager().addToBlackList(Collections.singletonList(friendsId), new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
                @Override
                public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                    mShowAddToBlackListState = false;
                    ToastUtil.showSuccess("已加入黑名单");
                }

                @Override
                public void onError(int code, String desc) {
                    // On failure the SDK's error text is shown and the state is left unchanged.
                    ToastUtil.showError(desc);
                }
            });
        } else {
            V2TIMManager.getFriendshipManager().deleteFromBlackList(Collections.singletonList(friendsId), new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
                @Override
                public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                    // On success the state flips back, so the popup again offers adding the user.
                    mShowAddToBlackListState = true;
                    ToastUtil.showSuccess("已解除黑名单");
                }

                @Override
                public void onError(int code, String desc) {
                    ToastUtil.showError(desc);
                }
            });
        }
    }

    @Override
    public void onCancelClick() {
        dismissShareAndBlackListDialog();
    }

    private void dismissShareAndBlackListDialog() {
        // The popup is null until showDialog has run once.
        if (mCommonShareAndBlackListPop != null) {
            mCommonShareAndBlackListPop.dismissDialog();
        }
    }
}
