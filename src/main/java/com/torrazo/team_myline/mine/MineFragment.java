/*
 * Shows the signed-in user's profile page: nickname, avatar, ID label and background image above a
 * list of the user's own posts, with like, share, detail and image-preview actions on each post.
 * Profile data comes from two sources started together, a local database read on a background task
 * and a server request through the presenter, and both results land in onUserInfoSuccess. If the
 * server request fails, onUserInfoError reads the database instead. The post list is requested
 * through the presenter, and the refresh callbacks switch between the list and the empty view.
 * EventBus is registered in initPresenter and unregistered in onDestroyView, and the events it
 * delivers update the new-friend dot or reload the posts.
 */
package com.torrazo.team_myline.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torrazo.team_myline.R;
import com.torrazo.team_myline.adapter.MySelfDynamicAdapter;
import com.torrazo.team_myline.contract.MineContract;
import com.torrazo.team_myline.databinding.FragmentMineBinding;
import com.torrazo.team_myline.friends_group.FindGroupAndFriendActivity;
import com.torrazo.team_myline.friends_group.FriendAndGroupActivity;
import com.torrazo.team_myline.information.EditInformationActivity;
import com.torrazo.team_myline.information.UpdateHomeImageActivity;
import com.torrazo.team_myline.presenter.MinePresenter;
import com.torrazo.team_myline.site.SiteActivity;
import com.almevan.team_common.async_thread_pool.AsyncThreadPoolUtils;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.BaseViewBindingFragment;
import com.almevan.team_common.bean.DialogHelper;
import com.almevan.team_common.bean.LoginBean;
import com.almevan.team_common.bean.dynamic.DynamicHotBean;
import com.almevan.team_common.bean.dynamic.TalkPraiseVo;
import com.almevan.team_common.bean.sql.UserInfoSql;
import com.almevan.team_common.clipImage.PreviewPictureActivity;
import com.almevan.team_common.eventbus.DynamicDetailsRemoveEvent;
import com.almevan.team_common.eventbus.LeisurelyInnerChangeTabEvent;
import com.almevan.team_common.eventbus.MainChangeTabEvent;
import com.almevan.team_common.eventbus.NewFriendEvent;
import com.almevan.team_common.eventbus.ReleaseEvent;
import com.almevan.team_common.http.body.DynamicBody;
import com.almevan.team_common.interfaces.DialogCallback;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.util.DialogUtils;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.IntentUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.PreferencesUtil;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.util.db.UserDaoUtils;
import com.almevan.team_common.widget.ShareDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseViewBindingFragment<MinePresenter, FragmentMineBinding>
        implements MineContract.View{
    /**
     * Created in init. initListener uses it without a null check, so init must run before
     * listeners are attached.
     */
    private MySelfDynamicAdapter mAdapter;
    /**
     * Last known background URL. It is handed to UpdateHomeImageActivity as the "imageUrl" extra
     * when the user confirms a background change.
     */
    private String imageBg;
    /**
     * Stays null until onUserInfoSuccess runs. Whether it is set yet is passed to the presenter on
     * each user-info request.
     */
    private LoginBean userBean;
    /**
     * Number of posts asked for in each queryMyself request.
     */
    private int pageSize = 20;
    /**
     * Index and item of the most recently tapped post. The like callbacks use the index to find
     * which row to update once the server answers.
     */
    private int adapterPosition;
    private DynamicHotBean adapterClickBean = new DynamicHotBean();



    @Override
    public FragmentMineBinding inflateViewWithViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentMineBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    protected void refreshData() {
        requestUserInfo();
    }


    @Override
    protected void initPresenter() {
        EventBusUtils.getIntance().register(this);
        mPresenter = new MinePresenter(this);
        mPresenter.init();
    }

    @Override
    public void onDestroyView() {
        EventBusUtils.getIntance().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected void loadData() {
        requestUserInfo();
        queryMyself();
    }

    @Override
    public void init() {
        mAdapter = new MySelfDynamicAdapter();
        // Vertical scrolling is turned off so the list lays out all its rows inside nsvMine, and
        // the outer scroll view does the scrolling.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()){
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
        mViewBinding.rvMine.setLayoutManager(layoutManager);
        mViewBinding.rvMine.setAdapter(mAdapter);
        mViewBinding.rvMine.setHasFixedSize(true);
    }

    @Override
    public void initData() {
        // The ready check returns true only while nsvMine is at scroll offset 0, so ivBg acts as
        // the header only when the page is at its top.
        mViewBinding.flexRoot.setHeader(mViewBinding.ivBg).setReadyListener(() -> mViewBinding.nsvMine.getScrollY() == 0);
    }

    @Override
    protected void onInVisibleToUser() {
        super.onInVisibleToUser();
        // The null check covers the case where this runs before init has created the adapter. It
        // stops any voice clip when the page is hidden.
        if (null != mAdapter){
            mAdapter.stopVoicePlay();
        }
    }

    @Override
    public void initListener() {
        mViewBinding.tvEditinformation.setOnClickListener(noDoubleClickListener);
        mViewBinding.ivSite.setOnClickListener(noDoubleClickListener);
        mViewBinding.ivAvatar.setOnClickListener(noDoubleClickListener);
        mViewBinding.ivBg.setOnClickListener(noDoubleClickListener);
        mViewBinding.clFriendAndGroup.setOnClickListener(noDoubleClickListener);
        mViewBinding.ivAdd.setOnClickListener(noDoubleClickListener);
        mAdapter.setItemListener(((view, position, objects) -> {
            adapterPosition = position;
            adapterClickBean = mAdapter.getData().get(position);
            // The action code from the item view is cast to int: 1 toggles the like, 2 opens the
            // detail page, 3 opens sharing, and any other code does nothing.
            switch ((int) objects) {
                case 1:
                    TalkPraiseVo bodyVo = talkBody();
                    bodyVo.setTalkId(adapterClickBean.getId());
                    // A post counts as liked when it carries a TalkPraiseVo with a non-empty
                    // userId. Liked posts send a remove request and others send an add request;
                    // the result arrives in onPraiseAddSuccess or onPraiseRemoveSuccess.
                    if (adapterClickBean.getTalkPraiseVo() != null &&
                            !TextUtils.isEmpty(adapterClickBean.getTalkPraiseVo().getUserId())) {
                        mPresenter.requestDynamicPraiseRemove(bodyVo);
                    } else {
                        mPresenter.requestDynamicPraiseAdd(bodyVo);
                    }
                    break;
                case 2:
                    // Playback is stopped before leaving the list so a voice clip does not keep
                    // playing behind the next screen.
                    mAdapter.stopVoicePlay();
                    ARouter.getInstance().build("/team_dynamic/ui/DynamicDetailsActivity")
                            .withSerializable(DynamicHotBean.class.getName(), adapterClickBean)
                            .withInt("DETAILS_FROM", 2)
                            .navigation(getActivity());
                    break;
                case 3:
                    mAdapter.stopVoicePlay();
                    showSharePop(adapterClickBean.getId());
                    break;
                default:

                    break;
            }
        }));
        mAdapter.setClickListener(((view, position, adapter) -> {
            adapterPosition = position;
            adapterClickBean = mAdapter.getData().get(position);
            // Only media entries of type 1 are collected, and the preview always opens at index 0.
            // For example, media of types [1, 2, 1] give two URLs, and the first one is shown
            // first.
            if (view.getId() == R.id.riv_mediumVos) {
                ArrayList<String> mPreviewPaths = new ArrayList<>();
                if (mAdapter.getData().get(position).getMediumVos() != null) {
                    for (int i = 0; i < mAdapter.getData().get(position).getMediumVos().size(); i++) {
                        if (mAdapter.getData().get(position).getMediumVos().get(i).getType() == 1) {
                            mPreviewPaths.add(mAdapter.getData().get(position).getMediumVos().get(i).getUrl());
                        }
                    }
                }
                Bundle mBundle = new Bundle();
                mBundle.putInt("previewPosition", 0);
                mBundle.putStringArrayList("previewPaths", mPreviewPaths);
                mBundle.putBoolean("notSelf", false);
                mBundle.putInt("reportType", 1);
                IntentUtils.getIntance()
                        .intent(getActivity(), PreviewPictureActivity.class, mBundle);
            }
            // A tap on the post body opens the same detail route, with the same extras as action
            // code 2.
            if(view.getId() == R.id.llc_dynamic){
                LogUtil.d(adapterClickBean.getUserVo().toString());
                ARouter.getInstance().build("/team_dynamic/ui/DynamicDetailsActivity")
                        .withSerializable(DynamicHotBean.class.getName(), adapterClickBean)
                        .withInt("DETAILS_FROM", 2)
                        .navigation(getActivity());
            }
        }));
        mViewBinding.evMine.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                ARouter.getInstance().build("/team_dynamic/ui/DynamicReleaseActivity")
                        .navigation(getActivity());
            }
        });
        mViewBinding.lyToSent.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                ARouter.getInstance().build("/team_dynamic/ui/DynamicReleaseActivity")
                        .navigation(getActivity());
            }
        });
        mViewBinding.ivEnterPersonal.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Two events are posted in order: first the main tab switch to the leisurely tab
                // with second index 2, then the inner tab event with index 2.
                MainChangeTabEvent event = new MainChangeTabEvent(MainChangeTabEvent.TAB_INDEX_LEISURELY);
                event.setSecondTabIndex(2);
                EventBusUtils.getIntance().eventSendMsg(event);
                LeisurelyInnerChangeTabEvent tabEvent = new LeisurelyInnerChangeTabEvent(2);
                EventBusUtils.getIntance().eventSendMsg(tabEvent);
            }
        });
    }

    /**
     * Shared by the header views. It is built as a field initializer, so it already exists when
     * initListener attaches it. It dispatches on the clicked view's id.
     */
    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_editinformation || id == R.id.iv_avatar) {// 编辑资料 / 头像
                startActivity(new Intent(getActivity(), EditInformationActivity.class));
            } else if (id == R.id.iv_site) {// 设置
                startActivity(new Intent(getActivity(), SiteActivity.class));
            } else if (id == R.id.iv_bg) {// 设置背景
                showBgPop();
            } else if (id == R.id.cl_friend_and_group) {// 点击跳转到朋友圈/朋友
                startActivity(new Intent(getActivity(), FriendAndGroupActivity.class));
            } else if (id == R.id.iv_add) {// 加号
                startActivity(new Intent(getActivity(), FindGroupAndFriendActivity.class));
            }
        }
    };
    private long userId() {
        // Read from the cache on every call rather than stored, so it reflects whatever user id
        // the cache holds at that moment.
        return CacheUtil.getInstance().getUserId();
    }

    private void queryMyself() {
        DynamicBody body = new DynamicBody();
        body.setUserId(userId());
        body.setPageNum(mPageNum);
        body.setPageSize(pageSize);
        // The last argument is true when the adapter already holds posts. It lets the presenter
        // know the page has existing content.
        mPresenter.queryMyDynamic(body, false,
                mAdapter != null && mAdapter.getData().size() > 0);
    }

    private void requestUserInfo() {
        //查询数据库用户信息
        AsyncThreadPoolUtils.getInstance().execAsyncTask(
                new AsyncThreadPoolUtils.AsyncThreadTask() {
                    @Override
                    public Object getTaskResult() {
                        UserInfoSql userInfoSql = UserDaoUtils.getIntance().getUserInfo(String.valueOf(userId()));
                        if (userInfoSql == null || (0 == userInfoSql.getBaseObjId())) {
                            return null;
                        }
                        // This local LoginBean shadows the field. The field is set only when
                        // onUserInfoSuccess receives the result.
                        LoginBean userBean = new LoginBean();
                        userBean.setId(userId());
                        userBean.setLoginName(userInfoSql.getLoginName());
                        userBean.setNickname(userInfoSql.getNickname());
                        userBean.setAvatar(userInfoSql.getAvatar());
                        userBean.setImageUrl(userInfoSql.getImageUrl());
                        userBean.setPrettyAccount(userInfoSql.getPrettyAccount());
                        return userBean;
                    }

                    @Override
                    public void onTaskComplete(Object o) {
                        if (null != o){
                            onUserInfoSuccess(o);
                        }
                    }
                });

        //服务器请求
        Map<String, String> mHashMap = new HashMap<>();
        mHashMap.put("id", String.valueOf(userId()));
        // The server request starts right after the background task is queued, so the two results
        // can arrive in either order. Whichever reaches onUserInfoSuccess last decides what is
        // shown.
        mPresenter.requestUserInfo(mHashMap, userBean != null);
    }

    @Override
    public void onRefreshSuccess(Object o) {
        // Replaces the whole list with the presenter's result, which is cast unchecked to a list
        // of DynamicHotBean, and shows the list view.
        mAdapter.setNewData((List<DynamicHotBean>) o);
        setEmpty(false);
    }

    @Override
    public void onRefreshError(BaseResponse error) {
        //刷新动态失败
        setEmpty(true);
    }

    @Override
    public void onLoadMoreSuccess(Object o) {

    }

    @Override
    public void onLoadMoreError(BaseResponse error) {

    }

    @Override
    public void onUserInfoSuccess(Object o) {
        userBean = (LoginBean) o;
        if (null != userBean){
            setUserNicName(userBean.getNickname());
            setUserAvatar(userBean.getAvatar());
            imageBg = userBean.getImageUrl();
            setImageBg(userBean.getImageUrl());
            // Prefers the pretty account and falls back to the numeric id. For example, an empty
            // pretty account with id 1024 gives "1024".
            String identificationd = !TextUtils.isEmpty(userBean.getPrettyAccount()) ? userBean.getPrettyAccount() : String.valueOf(userBean.getId());
            setUserIdentificationd(identificationd);
        }

    }

    @Override
    public void onUserInfoError(BaseResponse error) {
        //查询数据库用户信息
        UserInfoSql userInfoSql = UserDaoUtils.getIntance().getUserInfo(String.valueOf(userId()));
        if (null != userInfoSql) {
            imageBg = userInfoSql.getImageUrl();
            String imgAvatar = userInfoSql.getAvatar();
            String namename = userInfoSql.getNickname();
            setUserAvatar(imgAvatar);
            setUserNicName(namename);
            setImageBg(imageBg);
            if (!TextUtils.isEmpty(userInfoSql.getPrettyAccount())) {
                setUserIdentificationd(userInfoSql.getPrettyAccount());
            } else {
                setUserIdentificationd(String.valueOf(userId()));
            }
        }
    }

    @Override
    public void onPraiseAddSuccess(Object o) {
        // Skips the update when the stored index is past the end of the current list, for example
        // after a refresh returned fewer posts.
        if (mAdapter.getData().size() > adapterPosition) {
            DynamicHotBean dynamicHotBean = mAdapter.getItem(adapterPosition);
            TalkPraiseVo talkPraiseVo = talkBody();
            // The new TalkPraiseVo holds the current user's id, so the next like tap on this row
            // sends a remove request. The "PraiseType" payload asks the adapter for a partial
            // rebind of that row.
            dynamicHotBean.setTalkPraiseVo(talkPraiseVo);
            dynamicHotBean.setPraiseAmount(dynamicHotBean.getPraiseAmount()+1);
            mAdapter.notifyItemChanged(adapterPosition, "PraiseType");
        }
    }

    @Override
    public void onPraiseRemoveSuccess(Object o) {
        if (mAdapter.getData().size() > adapterPosition) {
            DynamicHotBean dynamicHotBean = mAdapter.getItem(adapterPosition);
            dynamicHotBean.setTalkPraiseVo(null);
            // The count is clamped at zero: 3 becomes 2, while 0 stays 0.
            if (dynamicHotBean.getPraiseAmount() > 0) {
                dynamicHotBean.setPraiseAmount(dynamicHotBean.getPraiseAmount() - 1);
            } else {
                dynamicHotBean.setPraiseAmount(0);
            }

            mAdapter.notifyItemChanged(adapterPosition, "PraiseType");
        }
    }
    private void setUserNicName(String str) {
        // An empty name leaves the current text in place. A non-empty name is also saved under the
        // "SP_USER_NAME" preference.
        if (!TextUtils.isEmpty(str)) {
            mViewBinding.tvNicename.setText(str);
            PreferencesUtil.getInstance().saveData("SP_USER_NAME", str);
        }
    }

    private void setUserAvatar(String avatar) {
        // The full URL is used for display, while the raw avatar value is what gets saved in the
        // cache.
        if (!TextUtils.isEmpty(avatar)) {
            GrideUtils.getInstance().loadImageAvatar(TeamCommonUtil.getFullImageUrl(avatar),
                    mViewBinding.ivAvatar);
            CacheUtil.getInstance().saveAvatar(avatar);
        }
    }

    private void setImageBg(String bg) {
        // A null or empty value keeps the image already shown. The caller still stores the value
        // in imageBg.
        if (null != bg) {
            if (!TextUtils.isEmpty(bg)) {
                GrideUtils.getInstance().loadImageWithNoPlaceholder(mViewBinding.ivBg,
                        TeamCommonUtil.getFullImageUrl(bg));
            }
        }
    }

    private void setUserIdentificationd(String id) {
        if (!TextUtils.isEmpty(id)) {
            // The label is the fixed prefix followed by the pretty account or the numeric id. An
            // empty id leaves the old text.
            mViewBinding.tvId.setText(String.format("宇宙ID：%s", id));
        }
    }


    private void setEmpty(boolean tag) {
        // true hides the list and shows the empty view, which opens the release page when tapped;
        // false does the reverse.
        mViewBinding.rvMine.setVisibility(tag ? View.GONE : View.VISIBLE);
        mViewBinding.evMine.setVisibility(tag ? View.VISIBLE : View.GONE);
    }

    private TalkPraiseVo talkBody() {
        TalkPraiseVo mTalkPraiseVo = new TalkPraiseVo();
        // Holds only the current user's id. Case 1 adds the talk id before sending, and
        // onPraiseAddSuccess stores the object as it is, as the marker for a liked post.
        mTalkPraiseVo.setUserId(String.valueOf(CacheUtil.getInstance().getUserId()));
        return mTalkPraiseVo;
    }

    /**
     * 更换好背景
     */
    private void showBgPop() {
        // Returns early when the fragment has no live activity, so the dialog is never built on a
        // detached or finishing one.
        if (null == getActivity() || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        DialogHelper mDialogHelper = new DialogHelper.Builder((AppCompatActivity) getActivity())
                .setTitle("提示")
                .setContent("更换背景图？")
                .setCancelTxt("取消")
                .setSubmitTxt("确定")
                .setContentTextSize(14)
                .setCancelColor(Color.parseColor("#222222"))
                .setSubmitColor(Color.parseColor("#222222"))
                .setContentColor(Color.parseColor("#505050"))
                .create();
        DialogUtils.getIntance().tipDialog(mDialogHelper, new DialogCallback() {
            @Override
            public void onSubmit() {
                // Passes the current imageBg, which may still be null if no profile has loaded
                // yet. Cancel does nothing.
                startActivity(new Intent(getActivity(), UpdateHomeImageActivity.class)
                        .putExtra("imageUrl", imageBg));
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 分享
     *
     * @param talkId talkId
     */
    private void showSharePop(String talkId) {
        // Requires an attached context, because requireContext throws if the fragment is detached.
        ShareDialog popupView = new ShareDialog(requireContext(), 1, talkId);
        popupView.show();
    }

    /**
     * 有新好友的时候，更新小圆点
     *
     * @param eventBus eventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReceiveNewFriendEvent(NewFriendEvent eventBus) {
        // Only events for the current login user change the dot. The dot is shown when the event
        // reports a new friend and hidden otherwise.
        if (null != eventBus && eventBus.isSelfCurrentLoginUser() && mViewBinding.viewUnreadDot != null) {
            mViewBinding.viewUnreadDot.setVisibility(eventBus.isHasNewFriend() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 删除动态
     *
     * @param event event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicDetailsRemoveEvent(DynamicDetailsRemoveEvent event) {
        LogUtil.d("删除的动态用户ID：" + event.getDynamicUserId() + ",本地的用户id：" + userId());
        // The ids are compared as strings, so the list reloads only when the deleted post belongs
        // to this user.
        if (TextUtils.equals(event.getDynamicUserId(), String.valueOf(userId()))) {
            queryMyself();
        }
    }

    /**
     * 用于当动态页面发布成功后，刷新动态数据
     *
     * @param event event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReleaseEvent(ReleaseEvent event) {
        // Every release event reloads the posts, without checking who published.
        queryMyself();
    }

}
