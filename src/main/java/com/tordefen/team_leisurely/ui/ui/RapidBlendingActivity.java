/*
 * Shows the lightning-blend hub screen for one group. It reads the group's id, name and avatar
 * from the launch extras, then asks the presenter for the remaining fast-blend count, the group
 * info and the red-dot bubbles. Each menu tile routes to another screen with the group id
 * attached. Presenter callbacks write back into shared fields: group info fills categoryId and the
 * charge settings in createGroupBean, which the blend and charge tiles later pass on. EventBus
 * events refresh the remaining count after a match and replace createGroupBean when the group
 * changes elsewhere, so the registration in init must be paired with the unregister in destroy.
 */
package com.tordefen.team_leisurely.ui.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.bean.CreateGroupBean;
import com.almevan.team_common.eventbus.FastBlendMatchSuccessEvent;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.PreferencesUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.tordefen.team_leisurely.databinding.ActivityRapidblendingBinding;
import com.tordefen.team_leisurely.ui.bean.FastBlendBean;
import com.tordefen.team_leisurely.ui.bean.FastBlendMatchBean;
import com.tordefen.team_leisurely.ui.bean.FindGroupInfoBean;
import com.tordefen.team_leisurely.ui.bean.GroupBubbleBean;
import com.tordefen.team_leisurely.ui.contract.RapidBlendingContract;
import com.tordefen.team_leisurely.ui.presenter.RapidBlendingPresenter;

import java.util.Collections;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 闪电交融
 */
public class RapidBlendingActivity extends BaseViewBindingActivity<RapidBlendingPresenter,
        ActivityRapidblendingBinding> implements RapidBlendingContract.View {

    private static final String TAG = RapidBlendingActivity.class.getName();
    /**
     * Empty until initData copies it from the extras; every request and navigation on this screen
     * uses it as the group key.
     */
    private String groupId = "";
    /**
     * Holds the charge settings for the charge tile. initData creates it if it is absent,
     * onFindGroupInfoSuccess fills it, and the CreateGroupBean event replaces it wholesale.
     */
    private CreateGroupBean createGroupBean;
    private String groupName = "";
    private String groupAvatar = "";
    /**
     * Stays 0 until group info arrives, so a tap on the blend tile before then routes with
     * categoryId 0.
     */
    private long categoryId;
    /**
     * Read from preferences under key "id" with default 0L; the cast to Long requires the stored
     * value to be a Long.
     */
    private long userId;


    @Override
    public ActivityRapidblendingBinding getViewBinding() {
        return ActivityRapidblendingBinding.inflate(this.getLayoutInflater());
    }


    @Override
    protected void initPresenter() {
        // Keeps the launch extras in the inherited bundle field; initData reads the group fields
        // from it, and the member tile forwards it unchanged.
        bundle = getIntent().getExtras();
        // Every request method below calls mPresenter, so it must be created before any of them
        // runs.
        mPresenter = new RapidBlendingPresenter(this);
        mPresenter.init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-requests the red-dot bubbles each time the screen becomes visible, so returning from
        // another screen refreshes the dots.
        requestGroupBubbleApi();
    }


    private void requestGroupBubbleApi() {
        Map<String, Object> map = RequestBodyGenerate.getMap();
        // The API takes a collection of group ids; a one-element set asks for this group only, and
        // onGroupBubbleResult looks up the reply by the same groupId.
        map.put("groupIds", Collections.singleton(groupId));
        mPresenter.requestGroupBubbleApi(map);
    }


    @Override
    protected boolean needFullScreen() {
        return true;
    }

    @Override
    public void destroy() {
        // Undoes init: removes the EventBus subscriber and stops the navigation icon animation and
        // every tile animation.
        EventBusUtils.getIntance().unregister(this);
        mViewBinding.lavNavigationMessage.cancelAnimation();
        mViewBinding.rbvRapid.cancelAnimation();
        mViewBinding.rbvToExamine.cancelAnimation();
        mViewBinding.rbvDetails.cancelAnimation();
        mViewBinding.rbvSetting.cancelAnimation();
        mViewBinding.rbvMember.cancelAnimation();
        mViewBinding.rbvInformation.cancelAnimation();
    }

    @Override
    public void init() {
        setStatus(false);
        EventBusUtils.getIntance().register(this);
        // Starts the navigation icon animation and loops it until destroy cancels it.
        mViewBinding.lavNavigationMessage.playAnimation();
        mViewBinding.lavNavigationMessage.loop(true);
        userId = (Long) PreferencesUtil.getInstance().getData("id", 0L);
    }

    @Override
    public void initData() {
        // Creates the bean only while it is still null, so a bean that is already set is not
        // overwritten.
        if (null == createGroupBean) {
            createGroupBean = new CreateGroupBean();
        }
        if (null != bundle) {
            // Each key is read only if present, so a missing extra leaves the empty-string
            // default; a key present with a null value sets the field to null.
            if (bundle.containsKey("groupId")) {
                groupId = bundle.getString("groupId");
            }
            if (bundle.containsKey("groupName")) {
                groupName = bundle.getString("groupName");
            }
            if (bundle.containsKey("groupAvatar")) {
                groupAvatar = bundle.getString("groupAvatar");
            }
            StringBuffer groupInfo = new StringBuffer().append("团ID：").append(groupId)
                    .append(",团名称：").append(groupName).append(",团头像：").append(groupAvatar);
            LogUtil.d(TAG, "团ID：" + groupInfo.toString());
        }
        // The title stays empty when no name was passed. Two independent requests follow: the
        // remaining fast-blend count, and the group info that sets categoryId and the charge
        // settings.
        mViewBinding.titleBack.setTitleText(groupName);
        getFastBlendInfoApi();
        Map<String, Object> map = RequestBodyGenerate.getMap();
        map.put("groupId", groupId);
        mPresenter.getFindGroupInfoInfoApi(map);
    }


    private void getFastBlendInfoApi() {
        Map<String, Object> paramMap = RequestBodyGenerate.getMap();
        paramMap.put("groupId", groupId);
        // The request carries a fixed blendType of 2 alongside the group id; the reply arrives in
        // onFastBlendSuccess.
        paramMap.put("blendType", 2);
        mPresenter.getFastBlendInfoApi(paramMap);
    }


    @Override
    public void initListener() {
        // The blend tile is the only tile that also passes categoryId; the other tiles send
        // groupId, a fresh bundle or the launch bundle.
        mViewBinding.rbvRapid.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                ARouter.getInstance().build("/teamleisurely/ui/GroupBendingActivity")
                        .withLong("categoryId", categoryId)
                        .withString("groupId", groupId)
                        .navigation();
            }
        });

        mViewBinding.rbvToExamine.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                ARouter.getInstance().build("/teamleisurely/ui/TeamToExamineActivity")
                        .withString("groupId", groupId)
                        .navigation();
            }
        });

        mViewBinding.rbvDetails.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                ARouter.getInstance().build("/teamgroup/GroupInfoActivity")
                        .withString("groupId", groupId)
                        .navigation();
            }
        });
        mViewBinding.rbvSetting.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // A new local Bundle carries only groupId, unlike the member tile, which forwards
                // the whole launch bundle.
                Bundle bundle = new Bundle();
                bundle.putString("groupId", groupId);
                ARouter.getInstance().build("/teammessage/ui/CreateGroupActivity")
                        .with(bundle)
                        .navigation();
            }
        });

        mViewBinding.rbvMember.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Forwards the original extras, including the name and avatar when present, to the
                // member screen; if the activity started without extras this bundle is null.
                ARouter.getInstance().build("/teamleisurely/ui/MemberTeamActivity")
                        .with(RapidBlendingActivity.this.bundle)
                        .navigation();
            }
        });

        mViewBinding.rbvInformation.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                ARouter.getInstance().build("/teamleisurely/ui/InformationActivity")
                        .withString("groupId", groupId)
                        .navigation();
            }
        });

        // Uses a plain lambda listener, so every tap sends a match request; the result arrives in
        // onFastBlendMatchSuccess or onFastBlendMatchError.
        mViewBinding.lyTeamFast.setOnClickListener(v -> {
            Map<String, Object> paramMap = RequestBodyGenerate.getMap();
            paramMap.put("groupId", groupId);
            paramMap.put("userId", userId);
            mPresenter.getFastBlendMatchApi(paramMap);
        });


        mViewBinding.rbvCharge.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // 16: charge-enabled group type, set once group info is loaded
                if (createGroupBean.getItemType() == CreateGroupBean.GROUP_CHARGE_AMOUNT) {
                    // Passes the whole bean as a Serializable under its class name, so the charge
                    // screen receives the current charge state and amount.
                    Bundle bundle = new Bundle();
                    bundle.putString("groupId", groupId);
                    bundle.putSerializable(CreateGroupBean.class.getName(), createGroupBean);
                    ARouter.getInstance().build("/teamleisurely/ui/GroupChargeActivity")
                            .with(bundle)
                            .navigation();
                }
            }
        });
    }

    @Override
    public void onFastBlendSuccess(FastBlendBean bean) {
        if (null != bean) {
            // Counts at or above the maximum show 0 rather than a negative number. Example:
            // blendCount 1 and max 3 gives 2 remaining; blendCount 4 and max 3 gives 0.
            if (bean.getBlendCount() >= bean.getMaxBlendCount()) {
                mViewBinding.tvFast.setText("(今日剩余0次)");
            } else {
                int remaining = bean.getMaxBlendCount() - bean.getBlendCount();
                mViewBinding.tvFast.setText("(今日剩余" + remaining + "次)");
            }
        }
    }

    @Override
    public void onFastBlendError(String message) {

    }

    @Override
    public void onFastBlendMatchSuccess(FastBlendMatchBean fastBlendMatchBean) {
        // Navigation happens only when a batch code is present and state equals 1. The batch code
        // and the group's id, name and avatar then go to the matching screen; otherwise the
        // reply's describe text is toasted.
        if (null != fastBlendMatchBean && !TextUtils.isEmpty(fastBlendMatchBean.getBatchCode())
                && fastBlendMatchBean.getState() == 1) {
            ARouter.getInstance().build("/teamleisurely/ui/MatchingActivity")
                    .withString("batchCode", fastBlendMatchBean.getBatchCode())
                    .withString("groupId", groupId)
                    .withString("groupName", groupName)
                    .withString("groupAvatar", groupAvatar)
                    .navigation();
        } else {
            ToastUtil.showShort(fastBlendMatchBean.getDescribe());
        }
    }

    @Override
    public void onFastBlendMatchError(String errorMessage) {
        // A null or empty message shows no toast.
        if (!TextUtils.isEmpty(errorMessage)) {
            ToastUtil.showError(errorMessage);
        }
    }

    @Override
    public void onFindError(Throwable throwable) {

    }

    @Override
    public void onFindGroupInfoSuccess(FindGroupInfoBean groupInfoBean) {
        if (null != groupInfoBean) {
            // Setting the charge item type is what lets the charge tile's check pass; state and
            // amount are copied from the server reply into the current bean.
            categoryId = groupInfoBean.getCategoryId();
            createGroupBean.setItemType(CreateGroupBean.GROUP_CHARGE_AMOUNT);
            createGroupBean.setChargeState(groupInfoBean.getChargeState());
            createGroupBean.setChargeAmount(groupInfoBean.getChargeAmount());
        }
    }

    @Override
    public void onGroupBubbleResult(Map<String, GroupBubbleBean> map) {
        // Red dots come only from an entry keyed by this groupId; a null map or a missing entry
        // clears both dots.
        if (map != null) {
            GroupBubbleBean bubbleBean = map.get(groupId);
            if (bubbleBean != null) {
                mViewBinding.rbvRapid.showRedDot(bubbleBean.showBlendBubble());
                mViewBinding.rbvToExamine.showRedDot(bubbleBean.showApproveBubble());
                return;
            }
            mViewBinding.rbvRapid.showRedDot(false);
            mViewBinding.rbvToExamine.showRedDot(false);
        } else {
            mViewBinding.rbvRapid.showRedDot(false);
            mViewBinding.rbvToExamine.showRedDot(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFastBlendMatchSuccessEvent(FastBlendMatchSuccessEvent eventBean) {
        // Posted after a match succeeds; re-fetching the count makes the remaining-times label
        // reflect the blend just used. It runs on the main thread because the reply updates views.
        getFastBlendInfoApi();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateGroupBean(CreateGroupBean createGroupBean) {
        if (createGroupBean != null) {
            LogUtil.d(TAG, "接收到更新团信息的消息通知类型是：" + createGroupBean.getItemType());
            this.createGroupBean = createGroupBean;
        }
    }
}
