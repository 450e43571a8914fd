/*
 * Shows and edits the settings of one chat group, whose id arrives in the "friendUserId" extra.
 * The group id decides which presenter request loads the page: ordinary, onlookers or blend, where
 * a blend group has two sides, A and B, each with its own member grid, role flags, count and
 * sub-group id. The presenter answers through the IView callbacks, which fill the views and store
 * role flags, counts and ids in fields that later click handlers and confirmation dialogs read.
 * Editor and member-picker screens are opened through one result launcher, whose handler sends the
 * follow-up requests. Quitting, dismissing or opening onlookers posts a SignOutGroupEvent, and a
 * RefreshGroupPostEvent reloads everything.
 */
package com.tordefen.team_chat.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.bean.DialogHelper;
import com.almevan.team_common.bean.message.ChatGroupInfo;
import com.almevan.team_common.bean.message.ChatOnlookersGroupBean;
import com.almevan.team_common.bean.message.GroupCustomBean;
import com.almevan.team_common.bean.message.GroupSettingBean;
import com.almevan.team_common.eventbus.RefreshGroupPostEvent;
import com.almevan.team_common.eventbus.SignOutGroupEvent;
import com.almevan.team_common.http.body.DeleteBody;
import com.almevan.team_common.http.body.GroupIdBody;
import com.almevan.team_common.http.body.RecommendBody;
import com.almevan.team_common.http.body.RemoveBlendBody;
import com.almevan.team_common.interfaces.DialogCallback;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.util.DialogUtils;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.IntentUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.StringUtils;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.UIManager;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.util.db.LitepalUtils;
import com.tordefen.team_chat.R;
import com.tordefen.team_chat.adapter.GroupMemberFullInfoAdapter;
import com.tordefen.team_chat.contract.GroupSettingContract;
import com.tordefen.team_chat.databinding.ActivityGroupSettingBinding;
import com.tordefen.team_chat.presenter.GroupSettingPresenter;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupSettingActivity extends BaseViewBindingActivity<GroupSettingPresenter,
        ActivityGroupSettingBinding> implements GroupSettingContract.IView {

    private static final String TAG = GroupSettingActivity.class.getName();
    private String groupName;
    private String groupFaceUrl;
    private String groupId;
    private int groupType = ChatGroupInfo.GROUP_TYPE_DEFAULT;
    /**
     * Both membership flags start true, so the quit dialog (type 1) is offered even before
     * onUserRoleSuccess has reported the real membership.
     */
    private boolean isMemberA = true;//A团身份
    private boolean isMemberB = true;//B团身份
    private GroupMemberFullInfoAdapter memberAdapterA;
    private GroupMemberFullInfoAdapter memberAdapterB;
    /**
     * Role flags per side: the A fields take reports with type 0 from onUserRoleSuccess and the B
     * fields take every other type. For a non-blend group only the A side is normally filled.
     */
    private boolean isOwnerA, isOwnerB, isAdminA, isAdminB;
    /**
     * Total member count shown in the title. onGroupMemberNums sets it, and onDeleteMemberSuccess
     * lowers it by one per member removed, never below zero.
     */
    private int groupConut;
    /**
     * Picks the dialog text in delHelper and the action in showDialog: 1 and 3 quit, 2 dismisses,
     * 4 opens onlookers, 5 removes the onlookers group.
     */
    private int dialogType;
    /**
     * Kept from the picker result so that onDeleteMemberSuccess can find the removed accounts
     * after the server confirms.
     */
    private DeleteBody deleteBody;
    private ActivityResultLauncher<Intent> launcher;
    /**
     * The current user's member record for this group. The nickname editor opens only once it is
     * set, and setMyNicName keeps its name card up to date.
     */
    private V2TIMGroupMemberFullInfo fullInfo;
    /**
     * Kept from the picker result so that onRemoveBlendSuccess can drop the removed ids from the
     * grid locally.
     */
    private RemoveBlendBody removeBlendBody;
    /**
     * Records which grid's plus/minus cell was tapped last (true means B). The delete and
     * remove-blend success handlers use it to choose the adapter to update.
     */
    private boolean isGroupB;
    private int MAX_GROUP_COUNT = 2000; //群人数默认最大值
    /**
     * One event object is reused for quit, dismiss and open-onlookers posts. requestData fills in
     * its group id and type, and the success handlers overwrite the type before posting it.
     */
    private SignOutGroupEvent groupEvent;

    @Override
    public ActivityGroupSettingBinding getViewBinding() {
        return ActivityGroupSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        // Stores the launch extras in the inherited bundle field so that requestData can read the
        // group id later.
        bundle = getIntent().getExtras();
        // Registers for EventBus so that onRefreshGroupPostEvent is delivered. destroy()
        // unregisters it, so the two calls must stay paired.
        EventBusUtils.getIntance().register(this);
        mPresenter = new GroupSettingPresenter(this);
        mPresenter.init();
    }

    @Override
    public void destroy() {
        EventBusUtils.getIntance().unregister(this);
    }

    @Override
    public void init() {
        mViewBinding.ctbGroupSetting.setTitleIcon(R.drawable.ic_message_free);
        memberAdapterA = new GroupMemberFullInfoAdapter();
        // Both member grids use five columns.
        mViewBinding.rvGroupFirst.setLayoutManager(new GridLayoutManager(this, 5));
        mViewBinding.rvGroupFirst.setAdapter(memberAdapterA);
        memberAdapterB = new GroupMemberFullInfoAdapter();
        mViewBinding.rvGroupSecond.setLayoutManager(new GridLayoutManager(this, 5));
        mViewBinding.rvGroupSecond.setAdapter(memberAdapterB);
        // The launcher must be registered before the activity is started, and it must exist before
        // any jump method calls launch. It serves every screen this activity opens for a result.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Only OK results that carry data are handled. Each key below is checked on
                    // its own, so one returned bundle can update several parts of the page.
                    if (result.getData() != null && result.getResultCode() == Activity.RESULT_OK) {
                        LogUtil.d(TAG, "onActivityResult resultCode");
                        Bundle extras = result.getData().getExtras();
                        if (extras != null) {
                            if (extras.containsKey("KEY_BUNDLE_EDIT_USER_NICNAME")) {
                                LogUtil.i(TAG, "registerForActivityResult.KEY_BUNDLE_EDIT_USER_NICNAME");
                                setMyNicName(extras.getString("KEY_BUNDLE_EDIT_USER_NICNAME"), true);
                            }
                            if (extras.containsKey("KEY_BUNDLE_EDIT_GROUP_NAME")) {
                                LogUtil.i(TAG, "registerForActivityResult.KEY_BUNDLE_EDIT_USER_NICNAME");
                                setGroupName(extras.getString("KEY_BUNDLE_EDIT_GROUP_NAME"));
                            }
                            if (extras.containsKey("KEY_BUNDLE_EDIT_GROUP_PUBLISH")) {
                                LogUtil.i(TAG, "registerForActivityResult.KEY_BUNDLE_EDIT_USER_NICNAME");
                                setGroupPublish(extras.getString("KEY_BUNDLE_EDIT_GROUP_PUBLISH"));
                            }
                            // Results from the member picker: a charge-join result only shows a
                            // toast, and any other result sends the invite request. The delete and
                            // remove-blend requests then run whenever their body is present in the
                            // same bundle.
                            if (extras.containsKey("KEY_BUNDLE_GROUP_CHOOSE_ACTIVITY")) {
                                LogUtil.i(TAG, "registerForActivityResult.KEY_BUNDLE_GROUP_CHOOSE_ACTIVITY");
                                if (extras.containsKey("KEY_BUNDLE_IS_CHARGE_JOIN")) {
                                    ToastUtil.showShort("发送成功");
                                    LogUtil.i(TAG, "registerForActivityResult.KEY_BUNDLE_IS_CHARGE_JOIN.true");
                                } else {
                                    LogUtil.i(TAG, "registerForActivityResult.KEY_BUNDLE_IS_CHARGE_JOIN,false");
                                    requestRecommendMember(extras);
                                }
                                requestDeleteMember(extras);
                                requestRemoveBlend(extras);
                            }
                        }
                    }
                });
    }

    @Override
    public void initData() {
        // The event must exist before requestData runs, because requestData writes the group id
        // and type into it. When a refresh calls initData again, the existing object is reused.
        if (groupEvent == null) {
            groupEvent = new SignOutGroupEvent();
        }
        requestData();
        // Runs after requestData because it reads the groupId that requestData sets.
        queryMessageOptReceive();
    }

    /**
     * Chooses the request by group-id kind: onlookers, then blend, then everything else as an
     * ordinary group. A blend group sends its id through setBlendGroupId and hides the group-card
     * row, while the other two kinds send it as a plain group id and show the row. Without a
     * "friendUserId" extra nothing is requested and groupId stays unset.
     */
    private void requestData() {
        if (bundle != null && bundle.containsKey("friendUserId")) {
            groupId = bundle.getString("friendUserId");
            groupEvent.setGroupId(groupId);
            LogUtil.d(TAG, "groupId:" + groupId);
            if (StringUtils.isOnlookersGroup(groupId)) {
                mViewBinding.cscvGroupInto.setVisibility(View.VISIBLE);
                groupType = ChatGroupInfo.GROUP_TYPE_ONLOOKERS;
                groupEvent.setType(groupType);
                LogUtil.d(TAG, "查询围观团：v1/chat/onlooker/chatFind");
                mPresenter.requestChatFind(groupIdBody());
            } else if (StringUtils.isBlendGroup(groupId)) {
                groupType = ChatGroupInfo.GROUP_TYPE_BLEND;
                groupEvent.setType(groupType);
                mViewBinding.cscvGroupInto.setVisibility(View.GONE);
                LogUtil.d(TAG, "查询交融团：v1/chat/blend_group/setting");
                GroupIdBody groupIdBody = new GroupIdBody();
                groupIdBody.setBlendGroupId(groupId);
                mPresenter.requestGroupSetting(groupIdBody);
            } else {
                mViewBinding.cscvGroupInto.setVisibility(View.VISIBLE);
                groupType = ChatGroupInfo.GROUP_TYPE_DEFAULT;
                groupEvent.setType(groupType);
                LogUtil.d(TAG, "查询普通团：v1/chat/sns/chatFindGroupInfo");
                mPresenter.requestChatFindGroupInfo(groupIdBody());
            }
        }
    }

    /**
     * Asks the IM SDK for this single group's info and sets the do-not-disturb switch from its
     * receive option. Only the first result is read. Failures, an empty list or missing group info
     * leave the switch unchanged.
     */
    private void queryMessageOptReceive() {
        V2TIMManager.getGroupManager().getGroupsInfo(Collections.singletonList(groupId), new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> v2TIMGroupInfoResults) {
                if (v2TIMGroupInfoResults != null && !v2TIMGroupInfoResults.isEmpty()) {
                    V2TIMGroupInfoResult groupInfoResult = v2TIMGroupInfoResults.get(0);
                    if (groupInfoResult!= null && groupInfoResult.getGroupInfo()!= null) {
                        // 2：接收消息但不提醒
                        mViewBinding.ocvGroupDisturb.setOpen(
                                groupInfoResult.getGroupInfo().getRecvOpt() == 2
                        );

                    }
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    @Override
    public void initListener() {
        // Sends the new receive option to the presenter as soon as the switch changes. The value
        // is 0 when the switch is open and 2 when it is closed.
        mViewBinding.ocvGroupDisturb.setCheckBoxCall(isOpen -> {
            mPresenter.setGroupReceiveMessageOpt(groupId, isOpen ? 0 : 2);
        });
        //返回
        mViewBinding.ctbGroupSetting.setBackListener(view -> {
            finish();
        });
        //解散/退出
        mViewBinding.tvGroupDeleteOut.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                groupDialog();
            }
        });
        //群举报
        mViewBinding.cscvGroupReport.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                ARouter.getInstance().build("/teammyline/GroupInfoReportActivity")
                        .withString("reportId", groupId)
                        .withInt("reportType", 1)
                        .navigation();
            }
        });
        // Cell taps in grid A: tapping an avatar opens the friend detail page for any member
        // except the current user, and tapping the plus/minus icon marks side A as the target
        // before adapterPlusClick runs.
        memberAdapterA.setOnItemChildClickListener((adapter, view, position) -> {
            GroupCustomBean groupCustomBean = memberAdapterA.getItem(position);
            if (view.getId() == R.id.iv_header) {
                if (!TextUtils.equals(groupCustomBean.getUserId(), userId())) {
                    //用户详情
                    ARouter.getInstance().build("/teamleisurely/ui/OtherFriendDetailActivity")
                            .withString("KEY_FRIEND_ID", groupCustomBean.getUserId())
                            .navigation();
                }
            } else if (view.getId() == R.id.iv_plus_or_minus) {
                isGroupB = false;
                adapterPlusClick(groupCustomBean);
            }
        });
        // Same as grid A, but marks side B so that later picker results update grid B.
        memberAdapterB.setOnItemChildClickListener((adapter, view, position) -> {
            GroupCustomBean groupCustomBean = memberAdapterB.getItem(position);
            if (view.getId() == R.id.iv_header) {
                if (!TextUtils.equals(groupCustomBean.getUserId(), userId())) {
                    //用户详情
                    ARouter.getInstance().build("/teamleisurely/ui/OtherFriendDetailActivity")
                            .withString("KEY_FRIEND_ID", groupCustomBean.getUserId())
                            .navigation();
                }
            } else if (view.getId() == R.id.iv_plus_or_minus) {
                isGroupB = true;
                adapterPlusClick(groupCustomBean);
            }
        });
        // Opens the full member list for side A. In a blend group it passes sub-group A's id and
        // count; otherwise it passes the group's own id and the total count groupConut.
        mViewBinding.llGroupFirst.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                LogUtil.d(TAG, "mViewBinding.llGroupFirst.groupId:" + groupId + ",groupIdA:" + groupIdA);
                Bundle bundle = new Bundle();
                bundle.putBoolean("KEY_BUNDLE_IS_OWNER", isOwnerA);
                bundle.putBoolean("KEY_BUNDLE_IS_ADMIN", isAdminA);
                bundle.putString("groupId", groupId);
                bundle.putBoolean("KEY_BUNDLE_IS_BLEAND", StringUtils.isBlendGroup(groupId));
                bundle.putInt("KEY_BUNDLE_GROUP_COUNT",
                        StringUtils.isBlendGroup(groupId) ? groupCountA : groupConut);
                bundle.putString("KEY_BUNDLE_REQUEST_GROUP_ID",
                        StringUtils.isBlendGroup(groupId) ? groupIdA : groupId);
                bundle.putString("groupName", groupName);
                bundle.putString("groupAvatar", groupFaceUrl);
                IntentUtils.getIntance().intent(GroupSettingActivity.this, GroupMemberActivity.class, bundle);
            }
        });
        // Opens the full member list for side B. It always passes groupCountB, and passes
        // sub-group B's id only when the group is a blend group.
        mViewBinding.llGroupSecond.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                LogUtil.d(TAG, "mViewBinding.llGroupSecond.groupId:" + groupId + ",groupIdA:" + groupIdB);
                Bundle bundle = new Bundle();
                bundle.putBoolean("KEY_BUNDLE_IS_OWNER", isOwnerB);
                bundle.putBoolean("KEY_BUNDLE_IS_ADMIN", isAdminB);
                bundle.putString("groupId", groupId);
                bundle.putBoolean("KEY_BUNDLE_IS_BLEAND", StringUtils.isBlendGroup(groupId));
                bundle.putString("KEY_BUNDLE_REQUEST_GROUP_ID",
                        StringUtils.isBlendGroup(groupId) ? groupIdB : groupId);
                bundle.putInt("KEY_BUNDLE_GROUP_COUNT", groupCountB);
                bundle.putString("groupName", groupName);
                bundle.putString("groupAvatar", groupFaceUrl);
                IntentUtils.getIntance().intent(GroupSettingActivity.this, GroupMemberActivity.class, bundle);
            }
        });
        //我的群昵称
        mViewBinding.cscvGroupMyName.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                jumpEditUserNicNameActivity("KEY_BUNDLE_GROUP_NICK");
            }
        });
        //修改群名称
        mViewBinding.cscvGroupName.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                jumpEditUserNicNameActivity("KEY_BUNDLE_EDIT_GROUP_NAME");
            }
        });
        //群公告
        mViewBinding.cscvGroupNotice.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                jumpEditUserNicNameActivity("KEY_BUNDLE_EDIT_GROUP_PUBLISH");
            }
        });
        //合团A名称
        mViewBinding.cscvGroupFirstName.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Whether the user belongs to sub-group A comes from onMeInGroup. Members go to
                // the group info page and non-members go to the join page.
                if (isMeInGroupA) {
                    ARouter.getInstance().build("/teamgroup/GroupInfoActivity")
                            .withString("groupId", groupIdA)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/teamleisurely/ui/GroupAdditionActivity")
                            .withString("groupId", groupIdA)
                            .navigation();
                }
            }
        });
        //合团B名称
        mViewBinding.cscvGroupSecondName.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (isMeInGroupB) {
                    ARouter.getInstance().build("/teamgroup/GroupInfoActivity")
                            .withString("groupId", groupIdB)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/teamleisurely/ui/GroupAdditionActivity")
                            .withString("groupId", groupIdB)
                            .navigation();
                }
            }
        });
        //开启围观
        mViewBinding.btnGroupOpen.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                LogUtil.d(TAG, "isDefaultGroup:" + StringUtils.isDefaultGroup(groupId));
                // Counts only grid A entries that have a non-empty user id. For example, 6 cells
                // where one has no id give 5, which is enough to go on, while 4 counted members
                // show the warning toast.
                int memberNums = 0;
                for (GroupCustomBean customBean : memberAdapterA.getData()) {
                    if (!TextUtils.isEmpty(customBean.getUserId())) {
                        memberNums++;
                    }
                }
                if (memberNums < 5) {
                    ToastUtil.showShort("团内人数少于5人，暂时不能开启围观");
                } else {
                    // Even with enough members, the confirm dialog appears only for an ordinary
                    // group whose side-A owner or admin flag is set. Otherwise the tap does
                    // nothing.
                    if (StringUtils.isDefaultGroup(groupId) && (isOwnerA || isAdminA)) {
                        dialogType = 4;
                        showDialog();
                    }
                }
            }
        });
        //团名片
        mViewBinding.cscvGroupInto.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                ARouter.getInstance().build("/teamgroup/GroupCardOptionActivity")
                        .withString("groupName", groupName)
                        .withString("groupId", StringUtils.isOnlookersGroup(groupId) ? rebaseGroupId : groupId)
                        .navigation();
            }
        });
        //快速合召
        mViewBinding.cscvGroupMy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("groupId", groupId);
                bundle.putString("groupName", groupName);
                bundle.putString("groupAvatar", groupFaceUrl);
                ARouter.getInstance().build("/teamleisurely/ui/RapidBlendingActivity")
                        .with(bundle)
                        .navigation();
            }
        });
    }

    /**
     * Builds the editor intent from the key that is passed in. The nickname editor opens only when
     * fullInfo is loaded, so a tap before onGetNicNameSuccess does nothing. The name and notice
     * editors get the text currently shown in their rows. The launcher result handler later reads
     * back the same keys.
     */
    private void jumpEditUserNicNameActivity(String keyBundleGroupNick) {
        Intent intent = new Intent(GroupSettingActivity.this, EditUserNicNameActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("groupId", groupId);
        if (keyBundleGroupNick.startsWith("KEY_BUNDLE_GROUP_NICK")) {
            if (fullInfo != null) {
                bundle.putSerializable("KEY_BUNDLE_GROUP_NICK", fullInfo);
                intent.putExtras(bundle);
                launcher.launch(intent);
            }
        } else if (keyBundleGroupNick.startsWith("KEY_BUNDLE_EDIT_GROUP_NAME")) {
            bundle.putString("KEY_BUNDLE_EDIT_GROUP_NAME",
                    mViewBinding.cscvGroupName.getContent());
            intent.putExtras(bundle);
            launcher.launch(intent);
        } else if (keyBundleGroupNick.startsWith("KEY_BUNDLE_EDIT_GROUP_PUBLISH")) {
            bundle.putString("KEY_BUNDLE_EDIT_GROUP_PUBLISH",
                    mViewBinding.cscvGroupNotice.getDesc());
            // The extra flag is added when any owner or admin flag is set, on either side.
            if (isOwnerA || isOwnerB || isAdminA || isAdminB) {
                bundle.putString("KEY_BUNDLE_IS_UPLOAD_GROUP_PUBLISH", "KEY_BUNDLE_ONLY_LOOK_GROUP_PUBLISH");
            }
            intent.putExtras(bundle);
            launcher.launch(intent);
        }
    }

    /**
     * A plus cell opens the invite picker. Any other cell opens the same picker with
     * KEY_BUNDLE_IS_MINUS, using the role flags of the side marked by isGroupB. In a blend group
     * it also passes that side's sub-group id along with the blend id.
     */
    private void adapterPlusClick(GroupCustomBean customBean) {
        if (customBean.isPlus()) {
            jumpPlusActivity();
        } else {
            Bundle bundle = new Bundle();
            if (StringUtils.isBlendGroup(groupId)) {
                bundle.putString("groupId", isGroupB ? groupIdB : groupIdA);
                bundle.putBoolean("KEY_BUNDLE_IS_BLEAND", true);
                bundle.putString("KEY_BUNDLE_BLEND_GROUPID", groupId);
            } else {
                bundle.putString("groupId", groupId);
            }
            bundle.putBoolean("KEY_BUNDLE_IS_OWNER", isGroupB ? isOwnerB : isOwnerA);
            bundle.putBoolean("KEY_BUNDLE_IS_ADMIN", isGroupB ? isAdminB : isAdminA);
            bundle.putBoolean("KEY_BUNDLE_IS_MINUS", true);
            bundle.putString("groupName", groupName);
            bundle.putString("groupAvatar", groupFaceUrl);
            Intent intent = new Intent(GroupSettingActivity.this, SettingChooseActivity.class);
            intent.putExtras(bundle);
            launcher.launch(intent);
        }
    }

    /**
     * Fills in the group id and the current user id on the body returned by the picker before
     * sending the invite. A missing or null body sends nothing.
     */
    private void requestRecommendMember(Bundle bundle) {
        if (bundle.containsKey(RecommendBody.class.getName())) {
            RecommendBody memberList = (RecommendBody) bundle.getSerializable(RecommendBody.class.getName());
            if (memberList != null) {
                LogUtil.d(TAG, "onActivityResult.getMemberList!=null");
                memberList.setGroupId(groupId);
                memberList.setUserId(userId());
                mPresenter.requestRecommendMember(memberList);
            }
        }
    }

    /**
     * Keeps the body in deleteBody so that onDeleteMemberSuccess can update the list after the
     * server confirms.
     */
    private void requestDeleteMember(Bundle bundle) {
        if (bundle.containsKey(DeleteBody.class.getName())) {
            deleteBody = (DeleteBody) bundle.getSerializable(DeleteBody.class.getName());
            mPresenter.requestDeleteMember(deleteBody);
        }
    }

    /**
     * Sets the current user as the admin on the returned body and keeps it for
     * onRemoveBlendSuccess.
     */
    private void requestRemoveBlend(Bundle bundle) {
        if (bundle.containsKey(RemoveBlendBody.class.getName())) {
            removeBlendBody = (RemoveBlendBody) bundle.getSerializable(RemoveBlendBody.class.getName());
            removeBlendBody.setAdminId(userId());
            mPresenter.requestRemoveBlend(removeBlendBody);
        }
    }

    /**
     * Opens the picker in invite mode, marked by the "friendInfo" extra. The picker's result comes
     * back to the launcher handler, which sends the invite request.
     */
    private void jumpPlusActivity() {
        LogUtil.d(TAG, "jumpPlusActivity--groupId--" + groupId);
        LogUtil.d(TAG, "jumpPlusActivity--groupName--" + groupName);
        LogUtil.d(TAG, "jumpPlusActivity--groupFaceUrl--" + groupFaceUrl);
        Intent intent = new Intent(GroupSettingActivity.this, SettingChooseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("groupId", groupId);
        bundle.putString("groupId", groupId);
        bundle.putString("friendInfo", "friendInfo");
        bundle.putString("groupName", groupName);
        bundle.putString("groupAvatar", groupFaceUrl);
        intent.putExtras(bundle);
        launcher.launch(intent);
    }

    private GroupIdBody groupIdBody() {
        GroupIdBody groupIdBody = new GroupIdBody();
        groupIdBody.setGroupId(groupId);
        return groupIdBody;
    }

    /**
     * Id of the group behind an onlookers group, taken from onChatFindSuccess and used by the
     * group-card row.
     */
    private String rebaseGroupId;

    /***
     * 显示合团名字UI,参数：true：合团名字显示，false：合团名字隐藏
     * @param isVisibility
     */
    private void showBlendGroupView(boolean isVisibility) {
        mViewBinding.cscvGroupFirstName.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
        mViewBinding.cscvGroupSecondName.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
        mViewBinding.rvGroupSecond.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
        mViewBinding.cscvGroupType.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
        mViewBinding.llSecond.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the cached user id as a string. Member comparisons across this class use it to find
     * the current user.
     */
    private String userId() {
        return String.valueOf(CacheUtil.getInstance().getUserId());
    }

    /**
     * The dialog type must be set before showDialog reads it.
     */
    private void groupDialog() {
        setDialogType();
        showDialog();
    }

    private void showDialog() {
        DialogUtils.getIntance().tipDialog(delHelper(dialogType), new DialogCallback() {
            @Override
            public void onSubmit() {
                switch (dialogType) {
                    case 1:
                    case 3:
                        mPresenter.quitGroup(groupId);
                        break;
                    case 2:
                        //解散团
                        destroyGroup();
                        break;
                    case 4:
                        //开启围观
                        GroupIdBody groupIdBody = new GroupIdBody();
                        groupIdBody.setRebaseGroupId(groupId);
                        mPresenter.requestCreateOnLooker(groupIdBody);
                        break;
                    case 5:
                        //解散围观团
                        GroupIdBody body = new GroupIdBody();
                        body.setGroupId(groupId);
                        mPresenter.requestRemoveOnLooker(body);
                        break;
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Maps a dialog type to its title, body and button strings. Type 5 has no title, and any type
     * other than 1 to 5 leaves every string empty. All dialogs share the same centered layout and
     * colours.
     */
    private DialogHelper delHelper(int dialogType) {
        String title = "";
        String desc = "";
        String cancel = "";
        String determine = "";
        switch (dialogType) {
            case 1:
                title = getResources().getString(R.string.dialog_member_title);
                desc = getResources().getString(R.string.dialog_member_desc);
                cancel = getResources().getString(R.string.dialog_btn_txt_cancel);
                determine = getResources().getString(R.string.dialog_btn_txt_delete);
                break;
            case 2:
                title = getResources().getString(R.string.dialog_my_group_title);
                desc = getResources().getString(R.string.dialog_my_group_desc);
                cancel = getResources().getString(R.string.dialog_btn_txt_cancel);
                determine = getResources().getString(R.string.dialog_btn_txt_determine);
                break;
            case 3:
                title = getResources().getString(R.string.dialog_member_title);
                desc = getResources().getString(R.string.dialog_group_manager_desc);
                cancel = getResources().getString(R.string.dialog_btn_txt_cancel);
                determine = getResources().getString(R.string.dialog_btn_txt_delete);
                break;
            case 4:
                title = getResources().getString(R.string.group_open_observation);
                desc = getResources().getString(R.string.dialog_group_open_desc);
                cancel = getResources().getString(R.string.dialog_btn_txt_cancel);
                determine = getResources().getString(R.string.dialog_btn_txt_open);
                break;
            case 5:
                desc = getResources().getString(R.string.dialog_group_blend_desc);
                cancel = getResources().getString(R.string.dialog_btn_txt_cancel);
                determine = getResources().getString(R.string.dialog_btn_txt_determine);
                break;
        }
        return new DialogHelper.Builder(GroupSettingActivity.this)
                .setTitle(title)
                .setContent(desc)
                .setCancelTxt(cancel)
                .setSubmitTxt(determine)
                .setGravity(Gravity.CENTER)
                .setCancelColor(ContextCompat.getColor(GroupSettingActivity.this, R.color.color_222222))
                .setSubmitColor(ContextCompat.getColor(GroupSettingActivity.this, R.color.color_fc6061))
                .setContentColor(ContextCompat.getColor(GroupSettingActivity.this, R.color.color_222222))
                .create();
    }

    /**
     * Sends the dismiss request that matches the group-id kind. If the id matches none of the
     * three kinds, nothing is sent.
     */
    private void destroyGroup() {
        GroupIdBody groupIdBody = new GroupIdBody();
        groupIdBody.setGroupId(groupId);
        if (StringUtils.isDefaultGroup(groupId)) {
            //解散普通团
            mPresenter.requestDestroyGroup(groupIdBody);
        } else if (StringUtils.isBlendGroup(groupId)) {
            //解散交融团
            mPresenter.requestRemoveBlendGroup(groupIdBody);
        } else if (StringUtils.isOnlookersGroup(groupId)) {
            //解散围观团
            mPresenter.requestRemoveOnLooker(groupIdBody);
        }
    }

    /**
     * Owner flags are checked first, then admin flags, then membership. For example, an owner of
     * an onlookers group gets 5, an admin of an ordinary group gets 3, and an admin of a blend
     * group gets 2, so confirming dismisses the group. If no flag is set, the previous dialogType
     * is kept.
     */
    private void setDialogType() {
        if (isOwnerA || isOwnerB) {
            dialogType = StringUtils.isOnlookersGroup(groupId) ? 5 : 2;//解散
        } else if (isAdminA || isAdminB) {
            dialogType = StringUtils.isDefaultGroup(groupId) ? 3 : 2;//退出
        } else {
            if (isMemberA || isMemberB) {
                //删除退出
                dialogType = 1;
            }
        }
        LogUtil.e(TAG, "弹框类型：" + dialogType);
    }

    /**
     * Shows the count in full-width brackets after the fixed title text. For example, 12 gives the
     * title followed by （12）.
     */
    private void setGroupTitle(int groupMember) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("团信息")
                .append("（")
                .append(groupMember)
                .append("）")
        ;
        mViewBinding.ctbGroupSetting.setTitleText(buffer.toString());
    }

    /**
     * 群名
     *
     * @param group_name 群名称
     */
    private void setGroupName(String group_name) {
        // Empty names are ignored, so groupName and the row keep their earlier values.
        if (!TextUtils.isEmpty(group_name)) {
            groupName = group_name;
            LogUtil.d(TAG, "group_name:" + group_name);
            mViewBinding.cscvGroupName.setContent(group_name);
            mViewBinding.cscvGroupName.showContent(true);
        }
    }

    /**
     * The notice row is always shown with its arrow, even when the notice is empty. Only the
     * description depends on the text.
     */
    private void setGroupPublish(String publish) {
        if (!TextUtils.isEmpty(publish)) {
            mViewBinding.cscvGroupNotice.setDesc(publish);
            mViewBinding.cscvGroupNotice.showDesc(true);
        }
        mViewBinding.cscvGroupNotice.showRightArrow(true);
        mViewBinding.cscvGroupNotice.setVisibility(View.VISIBLE);
    }

    /**
     * 交融团
     */
    private void setGroupType() {
        // The row content comes from StringUtils.blendGroupName applied to the group id, not from
        // the server response.
        mViewBinding.cscvGroupType.setContent(StringUtils.blendGroupName(groupId));
        mViewBinding.cscvGroupType.showContent(true);
    }

    /**
     * Per-side name, member count, sub-group id and the current user's membership for a blend
     * group. onGroupSettingSuccess and onMeInGroup fill them, and the member-list, name-row and
     * remove-blend handlers read them.
     */
    private String groupNameA, groupNameB;
    private int groupCountA, groupCountB;
    private String groupIdA, groupIdB;
    private boolean isMeInGroupA, isMeInGroupB;

    /**
     * 左边团
     *
     * @param group_name
     */
    private void setBlendNameA(String group_name, int countNum) {
        // Updates nothing when the name is empty, so the label keeps its last text. Otherwise the
        // label reads name(count), for example "Alpha(8)".
        if (!TextUtils.isEmpty(group_name)) {
            LogUtil.d(TAG, "A_group_name:" + group_name);
            mViewBinding.cscvGroupFirstName.setSettingName(group_name);
            mViewBinding.tvBlendANameAndMemberNumber.setVisibility(View.VISIBLE);
            mViewBinding.tvBlendANameAndMemberNumber.setText(group_name + "(" + countNum + ")");
        }
    }

    /**
     * 右边团
     *
     * @param group_name
     */
    private void setBlendNameB(String group_name, int countNum) {
        // Side-B twin of setBlendNameA. The text follows the same name(count) format.
        if (!TextUtils.isEmpty(group_name)) {
            LogUtil.d(TAG, "B_group_name:" + group_name);
            mViewBinding.cscvGroupSecondName.setSettingName(group_name);
            mViewBinding.tvBlendBNameAndMemberNumber.setVisibility(View.VISIBLE);
            mViewBinding.tvBlendBNameAndMemberNumber.setText(group_name + "(" + countNum + ")");
        }
    }

    @Override
    public void onGetGroupMemberList(List<GroupCustomBean> customBeans) {
        LogUtil.e("customBeans====onGetGroupMemberList===" + customBeans.size());
        // An empty list is ignored, so grid A keeps its previous members.
        if (customBeans.size() > 0) {
            memberAdapterA.setNewData(customBeans);
        }
    }

    @Override
    public void onGroupMemberInfoASuccess(List<GroupCustomBean> customBeans) {
        LogUtil.e("customBeans====onGroupMemberInfoASuccess===" + customBeans.size());
        if (customBeans.size() > 0) {
            memberAdapterA.setNewData(customBeans);
        }
    }

    /**
     * An empty list is ignored, so grid B keeps its previous members.
     */
    @Override
    public void onGroupMemberInfoBSuccess(List<GroupCustomBean> customBeans) {
        if (customBeans.size() > 0) {
            memberAdapterB.setNewData(customBeans);
        }
    }

    @Override
    public void onChatFindGroupInfoSuccess(ChatGroupInfo bean) {
        if (bean != null) {
            setGroupName(bean.getGroupName());
            setGroupPublish(bean.getPublish());
            groupFaceUrl = bean.getAvatar();
            // Shows the pretty account when there is one, and falls back to the raw group id
            // otherwise.
            mViewBinding.cscvGroupId.setContent(!TextUtils.isEmpty(bean.getPrettyAccount())
                    ? bean.getPrettyAccount() : bean.getGroupId());
            mViewBinding.cscvGroupId.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onChatFindSuccess(ChatOnlookersGroupBean bean) {
        if (bean != null) {
            setGroupName(bean.getGroupName());
            setGroupPublish(bean.getPublish());
            // Keeps the id of the group behind the onlookers group for the group-card row. The
            // avatar is kept for the screens opened later.
            rebaseGroupId = bean.getRebaseGroupId();
            groupFaceUrl = bean.getAvatar();
        }
    }

    @Override
    public void onGroupSettingSuccess(GroupSettingBean bean) {
        if (bean != null) {
            setGroupName(bean.getGroupName());
            //设置专业话题类型
            if (StringUtils.isTopicBlendType(groupId)) {
                mViewBinding.cscvGroupType.setDesc(bean.getTopic());
                mViewBinding.cscvGroupType.showDesc(true);
            }
            setGroupType();
            // The accepting group fills side A and the claiming group fills side B. A side without
            // info keeps its old name, count and id.
            if (bean.getAcceptGroupMemberInfo() != null) {
                groupNameA = bean.getAcceptGroupMemberInfo().getGroupName();
                groupCountA = bean.getAcceptGroupMemberInfo().getMemberNum();
                groupIdA = bean.getAcceptGroupMemberInfo().getGroupId();
                setBlendNameA(groupNameA, groupCountA);
            }
            if (bean.getClaimerGroupMemberInfo() != null) {
                groupNameB = bean.getClaimerGroupMemberInfo().getGroupName();
                groupCountB = bean.getClaimerGroupMemberInfo().getMemberNum();
                groupIdB = bean.getClaimerGroupMemberInfo().getGroupId();
                setBlendNameB(groupNameB, groupCountB);
            }
            showBlendGroupView(true);
        }
    }

    @Override
    public void onChatFindError(BaseResponse response) {
        ToastUtil.showError(response.getMsg());
    }

    /**
     * Unlike onChatFindError, a failed ordinary-group load closes the screen.
     */
    @Override
    public void onChatFindGroupInfoError(BaseResponse response) {
        ToastUtil.showError(response.getMsg());
        finish();
    }

    @Override
    public void onRecommendMemberSuccess(Object o) {
        ToastUtil.showSuccess("邀请成功");
        // Reloads the whole page so that the invited members appear.
        requestData();
    }

    @Override
    public void onDeleteMemberSuccess(Object o) {
        ToastUtil.showSuccess("移除成功");
        //本地刷新
        if (deleteBody != null && deleteBody.getMemberToDelAccount() != null
                && deleteBody.getMemberToDelAccount().size() > 0) {
            for (int index = 0; index < deleteBody.getMemberToDelAccount().size(); index++) {
                for (int i = 0; i < (isGroupB ? memberAdapterB : memberAdapterA).getData().size(); i++) {
                    GroupCustomBean customBean = (isGroupB ? memberAdapterB : memberAdapterA).getData().get(i);
                    if (TextUtils.equals((CharSequence) deleteBody.getMemberToDelAccount().get(index), customBean.getUserId())) {
                        if (isGroupB) {
                            groupConut = groupConut > 0 ? --groupConut : groupConut;
                            memberAdapterB.remove(i);
                        } else {
                            groupConut = groupConut > 0 ? --groupConut : groupConut;
                            memberAdapterA.remove(i);
                        }
                        // Stops after the first match so that the loop does not go on with indexes
                        // that shifted after the removal.
                        break;
                    }
                }
            }
            setGroupTitle(groupConut);
        }
    }

    @Override
    public void onRemoveBlendSuccess(Object o) {
        ToastUtil.showSuccess("移除成功");
        //本地刷新
        if (removeBlendBody != null && removeBlendBody.getMemberIds() != null
                && removeBlendBody.getMemberIds().size() > 0) {
            // Removes the cells in place through the adapter's data iterator, so a full
            // notifyDataSetChanged is needed afterwards, not a per-item notification.
            Iterator<GroupCustomBean> iterator = (isGroupB ? memberAdapterB
                    : memberAdapterA).getData().iterator();
            while (iterator.hasNext()) {
                GroupCustomBean bean = iterator.next();
                if (bean != null && removeBlendBody.getMemberIds().
                        contains(bean.getUserId())) {
                    // 从列表中移除元素
                    iterator.remove();
                }
            }
            if (isGroupB) {
                memberAdapterB.notifyDataSetChanged();
            } else {
                memberAdapterA.notifyDataSetChanged();
            }
        }
        // Both side counts are recounted from the adapters after any removal, and each label is
        // refreshed only if that side's name is not empty.
        if (memberAdapterA != null) {
            groupCountA = memberAdapterA.getMemberSize();
            setBlendNameA(groupNameA, groupCountA);
        }
        if (memberAdapterB != null) {
            groupCountB = memberAdapterB.getMemberSize();
            setBlendNameB(groupNameB, groupCountB);
        }
    }

    @Override
    public void onGetNicNameSuccess(V2TIMGroupMemberFullInfo o) {
        if (o != null) {
            LogUtil.d(TAG, "得到用户昵称的回调");
            fullInfo = o;
            // Prefers the group name card and falls back to the account nickname when the card is
            // empty.
            String nickName = !TextUtils.isEmpty(o.getNameCard()) ? o.getNameCard() : o.getNickName();
            setMyNicName(nickName, false);
        }
    }

    /**
     * @param nicName:用户昵称
     * @param isUpdateList:true本地更新列表，false:不更新列表
     */
    private void setMyNicName(String nicName, boolean isUpdateList) {
        // Empty names are ignored. Updating fullInfo's name card means the next nickname edit
        // opens with the new value.
        if (!TextUtils.isEmpty(nicName)) {
            mViewBinding.cscvGroupMyName.setContent(nicName);
            if (fullInfo != null) {
                fullInfo.setNameCard(nicName);
            }
            mViewBinding.cscvGroupMyName.showContent(true);
            // Grid cells are renamed only after an edit (isUpdateList) and only in ordinary
            // groups. In each grid, the first cell with the current user's id is renamed and
            // redrawn.
            if (isUpdateList && StringUtils.isDefaultGroup(groupId)) {
                if (memberAdapterA.getData().size() > 0) {
                    for (int i = 0; i < memberAdapterA.getData().size(); i++) {
                        GroupCustomBean customBean = memberAdapterA.getData().get(i);
                        if (TextUtils.equals(customBean.getUserId(), userId())) {
                            customBean.setUserName(nicName);
                            memberAdapterA.notifyItemChanged(i, customBean);
                            break;
                        }
                    }
                }
                if (memberAdapterB.getData().size() > 0) {
                    for (int i = 0; i < memberAdapterB.getData().size(); i++) {
                        GroupCustomBean customBean = memberAdapterB.getData().get(i);
                        if (TextUtils.equals(customBean.getUserId(), userId())) {
                            customBean.setUserName(nicName);
                            memberAdapterB.notifyItemChanged(i, customBean);
                            break;
                        }
                    }
                }

            }
        }
    }

    @Override
    public void onUserRoleSuccess(boolean isMember, boolean isOwner, boolean isAdmin, int type) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("onOwnerOrAdmin.isMember:")
                .append(isMember)
                .append(",isOwner:")
                .append(isOwner)
                .append(",isAdmin:")
                .append(isAdmin)
                .append(",type:")
                .append(type);
        LogUtil.d(TAG, buffer.toString());
        // Type 0 sets the side-A flags and any other type sets side B. Because this can run once
        // per side, the last call decides whether the group-name row stays enabled.
        if (type == 0) {
            isOwnerA = isOwner;
            isAdminA = isAdmin;
            isMemberA = isMember;
        } else {
            isOwnerB = isOwner;
            isAdminB = isAdmin;
            isMemberB = isMember;
        }
        // Owners and admins of an ordinary group may edit the name and notice and see the
        // open-onlookers row. In all other cases the name row is disabled.
        if ((isOwner || isAdmin) && StringUtils.isDefaultGroup(groupId)) {
            mViewBinding.cscvGroupName.showRightArrow(true);
            mViewBinding.cscvGroupName.setEnabled(true);
            mViewBinding.cscvGroupNotice.showRightArrow(true);
            mViewBinding.llGroupOpen.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.cscvGroupName.setEnabled(false);
        }
        if ((isOwner || isAdmin) && (StringUtils.isDefaultGroup(groupId) || StringUtils.isOnlookersGroup(groupId))) {
            mViewBinding.cscvGroupMy.setVisibility(View.VISIBLE);
        }
        // Owners do not get the report row. The whole report block is hidden only when the
        // open-onlookers row is also hidden.
        if (isOwner) {
            mViewBinding.cscvGroupReport.setVisibility(View.GONE);
            if (mViewBinding.cscvGroupReport.getVisibility() == View.GONE &&
                    mViewBinding.llGroupOpen.getVisibility() == View.GONE) {
                mViewBinding.llGroupReport.setVisibility(View.GONE);
            }
        }
        // The quit or dismiss button appears only after a role report has arrived.
        mViewBinding.tvGroupDeleteOut.setVisibility(View.VISIBLE);
    }

    @Override
    public void onQuitGroupSuccess() {
        ToastUtil.showSuccess("退出成功");
        // Removes the local record of the group for this user before telling listeners that it was
        // quit, then closes the screen.
        if (!TextUtils.isEmpty(groupId)) {
            LitepalUtils.getIntance().deleteGroupInfo(groupId, userId());
        }
        groupEvent.setGroupId(groupId);
        groupEvent.setType(ChatGroupInfo.GROUP_TYPE_QUITE);
        EventBusUtils.getIntance().eventSendMsg(groupEvent);
        finish();
    }

    @Override
    public void onDestroyGroupSuccess() {
        ToastUtil.showSuccess("解散成功");
        // Only ordinary groups clear the local record and post the quit event. Every kind then
        // returns to the home screen.
        if (StringUtils.isDefaultGroup(groupId)) {
            //删除普通团
            if (!TextUtils.isEmpty(groupId)) {
                LitepalUtils.getIntance().deleteGroupInfo(groupId, userId());
            }
            groupEvent.setGroupId(groupId);
            groupEvent.setType(ChatGroupInfo.GROUP_TYPE_QUITE);
            EventBusUtils.getIntance().eventSendMsg(groupEvent);
        }
        UIManager.getInstance().popToHome();
    }

    @Override
    public void onCreateOnLookerSuccess() {
        ToastUtil.showSuccess("围观已开启");
        // Reuses the event's group id set in requestData and only changes its type before posting.
        groupEvent.setType(ChatGroupInfo.GROUP_CREATER_ONLOOKER);
        EventBusUtils.getIntance().eventSendMsg(groupEvent);
    }

    @Override
    public void onGroupMemberNums(int size) {
        // This value is the starting point that onDeleteMemberSuccess later lowers locally.
        groupConut = size;
        setGroupTitle(size);
    }

    @Override
    public void onMeInGroup(boolean meInA, boolean meInB) {
        isMeInGroupA = meInA;
        isMeInGroupB = meInB;
    }

    @Override
    public void onGroupDeleteOutText(String content) {
        if (!TextUtils.isEmpty(content)) {
            mViewBinding.tvGroupDeleteOut.setText(content);
        }
    }

    @Override
    public void onGroupReceiveMessageSuccess(boolean isOpen) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshGroupPostEvent(RefreshGroupPostEvent event) {
        // Reruns the full load, including the receive-option query, when another screen signals a
        // change.
        initData();
    }
}
