/*
 * Shows one group's members in two lists, owner and admins in one and ordinary members in the
 * other, and lets the user manage them. initData asks the presenter to query by the group id taken
 * from the intent extras, and the presenter fills the lists through the View callbacks; the owner
 * id it reports decides which menu the edit dialog shows. Edits made on other screens come back as
 * a TeamAdmEvent over EventBus, and onTeamAdmEvent moves or adds rows between the two adapters,
 * updates the local LitePal rows and refreshes both header counts. ordinaryMemberCount is kept by
 * hand beside the adapter, so each add or remove must adjust it before setOrdinaryConut runs.
 */
package com.tordefen.team_leisurely.ui.ui;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.bean.sql.GroupMember;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.PreferencesUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.db.LitepalUtils;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tordefen.team_leisurely.R;
import com.tordefen.team_leisurely.databinding.ActivityMemberTeamBinding;
import com.tordefen.team_leisurely.ui.adapter.MemberItemAdapter;
import com.tordefen.team_leisurely.ui.bean.MemberTypeBean;
import com.tordefen.team_leisurely.ui.bean.TeamAdmEvent;
import com.tordefen.team_leisurely.ui.contract.MemberTeamContract;
import com.tordefen.team_leisurely.ui.presenter.MemberTeamPresenter;
import com.tordefen.team_leisurely.ui.view.ChangeMemberDialog;
import com.tordefen.team_leisurely.ui.view.InformationDialog;
import com.tordefen.team_leisurely.ui.view.NoAdmDialog;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberTeamActivity extends BaseViewBindingActivity<MemberTeamPresenter, ActivityMemberTeamBinding> implements MemberTeamContract.View {

    private static final String TAG = MemberTeamActivity.class.getName();

    /**
     * Cap on the size of the admin list. The add button allows 11 minus the current size, and
     * setAdmConut prints the same 11 as a literal, so both must change together.
     */
    private final int MAX_ADMIN_COUNT = 11;
    private String groupId = "";
    private String groupName = "";
    private String groupAvatar = "";
    private MemberItemAdapter adminMemberAdapter;
    private MemberItemAdapter ordinaryMemberAdapter;
    private ChangeMemberDialog changeMemberDialog;
    private InformationDialog informationDialog;
    private NoAdmDialog noAdmDialog;
    /**
     * User id of the member picked for deletion, set when the delete icon is tapped and read later
     * by the confirm button of the remove dialog; it is an array because it goes into the request
     * body as the memberToDelAccount list.
     */
    private String[] numberID = new String[0];
    /**
     * Current user id from preferences, 0 if none was stored; it is compared with the owner id and
     * written as the owning user of the local member rows.
     */
    private long userId;
    /**
     * Stays empty until onOwnerUserId runs, so a dialog opened before then always gets state 2.
     */
    private String groupLeaderUserId = "";
    /**
     * Total reported by onMemberCount, not the number of loaded rows, since pages arrive through
     * load-more; local adds and removes adjust it by one per member actually changed.
     */
    private int ordinaryMemberCount = 0;

    @Override
    public ActivityMemberTeamBinding getViewBinding() {
        return ActivityMemberTeamBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        // 注册EventBus监听
        EventBusUtils.getIntance().register(this);
        mPresenter = new MemberTeamPresenter(this);
        mPresenter.init();
    }

    @Override
    public void destroy() {
        // 释放EventBus监听
        EventBusUtils.getIntance().unregister(this);
    }

    @Override
    public void init() {
        // Each extra is read only when its key is present; a missing key leaves the field as "".
        bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("groupId")) {
                groupId = bundle.getString("groupId");
            }
            if (bundle.containsKey("groupName")) {
                groupName = bundle.getString("groupName");
            }
            if (bundle.containsKey("groupAvatar")) {
                groupAvatar = bundle.getString("groupAvatar");
            }
        }
        //获取当前用户id
        userId = (long) PreferencesUtil.getInstance().getData("id", 0L);
        // Both lists use the same adapter type. Change animations are switched off on both
        // RecyclerViews so that the notifyDataSetChanged calls in onTeamAdmEvent do not cross-fade
        // rows. initListener attaches listeners to these adapters, so it depends on this method
        // having run first.
        adminMemberAdapter = new MemberItemAdapter();
        mViewBinding.rvAdmin.setAdapter(adminMemberAdapter);
        ((SimpleItemAnimator) mViewBinding.rvAdmin.getItemAnimator()).setSupportsChangeAnimations(false);
        ordinaryMemberAdapter = new MemberItemAdapter();
        mViewBinding.rvOrdinary.setAdapter(ordinaryMemberAdapter);
        ((SimpleItemAnimator) mViewBinding.rvOrdinary.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public void initData() {
        queryGroupMember();
    }

    /**
     * 查询群组成员
     */
    private void queryGroupMember() {
        // Reset before the request so the count starts from the value the presenter reports
        // through onMemberCount.
        ordinaryMemberCount = 0;
        mPresenter.queryGroupMember(groupId);
    }

    @Override
    public void initListener() {
        // The title bar's right button opens the edit menu, but not while the activity is
        // finishing.
        mViewBinding.titleBackMember.setRightOnClickListener(view -> {
            if (isFinishing()) {
                return;
            }
            showDialog();
        });
        ordinaryMemberAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_delete) {
                    // The tapped row's id is stored in a field because the dialog's confirm
                    // callback runs later; the position travels separately to showDeleteView so
                    // the row can be removed.
                    numberID = new String[]{ordinaryMemberAdapter.getItem(position).getUserId()};
                    showRemoveDialog(position);
                }
                if (view.getId() == R.id.iv_member_avatar) {
                    ARouter.getInstance()
                            .build("/teamleisurely/ui/OtherFriendDetailActivity")
                            .withString("KEY_FRIEND_ID", ordinaryMemberAdapter.getItem(position).getUserId())
                            .navigation();
                }
            }
        });
    }

    //展示编辑成员提示框
    private void showDialog() {
        // The dialog is built once and reused, but its state and listener are set again on every
        // show. State 1 when the current user id matches the owner id, otherwise 2.
        if (changeMemberDialog == null) {
            changeMemberDialog = new ChangeMemberDialog(this);
        }
        String teamUserId = Long.toString(userId);
        if (groupLeaderUserId != null && groupLeaderUserId.equals(teamUserId)) {
            changeMemberDialog.setDialogState(1);
        } else {
            changeMemberDialog.setDialogState(2);
        }
        changeMemberDialog.setOnConfirmListener(new ChangeMemberDialog.OnConfirmListener() {
            @Override
            public void btnAdd() {
                changeMemberDialog.dismiss();
                LogUtil.d(TAG, "dialog---adminMemberAdapter.getData.size----" + adminMemberAdapter.getData().size());
                //添加管理员
                if (adminMemberAdapter.getData().size() < MAX_ADMIN_COUNT) {
                    int number = MAX_ADMIN_COUNT - adminMemberAdapter.getData()
                            .size();
                    ARouter.getInstance()
                            .build("/teamleisurely/ui/AdmActivity")
                            .withInt("KEY_BUNDLE_NUMBER_REMAINING", number)
                            .withString("KEY_BUNDLE_GROUP_ID", groupId)
                            .withBoolean("KEY_BUNDLE_IS_REMOVE", false)
                            .navigation();
                } else {
                    showDleDialog("当前管理员已满");
                }
            }

            @Override
            public void btnRemoveAdm() {
                // A list of one entry or fewer counts as having no admins, so AdmActivity opens in
                // remove mode only when there are at least two entries.
                changeMemberDialog.dismiss();
                //判断当前管理员数量
                if (adminMemberAdapter.getData().size() > 1) {
                    //可以移除管理员
                    ARouter.getInstance()
                            .build("/teamleisurely/ui/AdmActivity")
                            .withString("KEY_BUNDLE_GROUP_ID", groupId)
                            .withBoolean("KEY_BUNDLE_IS_REMOVE", true)
                            .navigation();
                } else {
                    showDleDialog("团内还没有管理员哦");
                }
            }

            @Override
            public void btnInvMember() {
                // Inviting and removing members open the same screen and differ only in
                // KEY_BUNDLE_IS_REMOVE; the result returns through onTeamAdmEvent, not through an
                // activity result.
                changeMemberDialog.dismiss();
                //邀请成员
                ARouter.getInstance()
                        .build("/teamleisurely/ui/InvitationTeamActivity")
                        .withString("KEY_BUNDLE_GROUP_ID", groupId)
                        .withString("groupName", groupName)
                        .withString("groupAvatar", groupAvatar)
                        .withBoolean("KEY_BUNDLE_IS_REMOVE", false)
                        .navigation();
            }

            @Override
            public void btnRemoveMember() {
                changeMemberDialog.dismiss();
                //移除成员
                ARouter.getInstance()
                        .build("/teamleisurely/ui/InvitationTeamActivity")
                        .withString("KEY_BUNDLE_GROUP_ID", groupId)
                        .withString("groupName", groupName)
                        .withString("groupAvatar", groupAvatar)
                        .withBoolean("KEY_BUNDLE_IS_REMOVE", true)
                        .navigation();
            }
        });
        if (changeMemberDialog != null) {
            changeMemberDialog.show();
        }

    }

    //提示框
    private void showDleDialog(String hint) {
        if (isFinishing()) {
            return;
        }
        // A new notice dialog is built on each call and replaces the field, so the confirm
        // callback dismisses the latest one.
        noAdmDialog = new NoAdmDialog(this);
        noAdmDialog.setContent(hint);
        noAdmDialog.setBtnCenter("确定");
        noAdmDialog.setOnConfirmListener(new NoAdmDialog.OnConfirmListener() {
            @Override
            public void btnConfirm() {
                noAdmDialog.dismiss();
            }
        });
        if (noAdmDialog != null) {
            noAdmDialog.show();
        }
    }

    @Override
    public void onDeleteError(String message) {
        ToastUtil.showShort(message);
    }

    /**
     * Called by the presenter after the server accepts the deletion, with the position saved in
     * showRemoveDialog. The local row is deleted using the id still at that position, so it must
     * happen before remove(position) shifts the list.
     */
    @Override
    public void showDeleteView(String message, int position) {
        //删除本地数据
        LitepalUtils.getIntance().deleteGroupMember(groupId,
                String.valueOf(userId), ordinaryMemberAdapter.getData().get(position).getUserId());
        ordinaryMemberAdapter.remove(position);
        ordinaryMemberCount--;
        setOrdinaryConut();
    }

    @Override
    public void onFindGroupOwnerAndAdminMember(List<MemberTypeBean> list) {
        LogUtil.d(TAG, "---onFindGroupOwnerAndAdminMember---" + list.size());
        // Replaces the whole admin list, then recomputes its header from the new size.
        adminMemberAdapter.setNewData(list);
        setAdmConut();
    }

    @Override
    public void onRefreshOrdinaryMemberSuccess(List<MemberTypeBean> list) {
        // Refresh replaces the ordinary rows and load-more appends to them; neither changes
        // ordinaryMemberCount, which only onMemberCount sets from the server.
        ordinaryMemberAdapter.setNewData(list);
    }

    @Override
    public void onLoadMoreOrdinaryMemberSuccess(List<MemberTypeBean> list) {
        ordinaryMemberAdapter.addData(list);
    }

    @Override
    public void onMemberCount(int count) {
        ordinaryMemberCount = count;
        setOrdinaryConut();
    }

    @Override
    public void onOwnerUserId(String ownUserId) {
        groupLeaderUserId = ownUserId;
    }

    //统计管理员数量
    private void setAdmConut() {
        mViewBinding.tvAdmConut.setText(String.format("团长、管理员 (%d/11)", adminMemberAdapter.getData().size()));
    }

    //统计普通成员数量
    private void setOrdinaryConut() {
        // Shows the hand-kept total over a fixed limit of 2000, not the number of loaded rows.
        mViewBinding.tvOrdinaryCount.setText(String.format("团员 (%d/2000)", ordinaryMemberCount));
    }

    //删除提示框
    private void showRemoveDialog(int position) {
        if (isFinishing()) {
            return;
        }
        // A fresh confirmation dialog per tap, so its callback always carries the position of this
        // tap.
        informationDialog = new InformationDialog(this);
        informationDialog.setContent("确定移除");
        informationDialog.setButLeft("取消");
        informationDialog.setBtnRight("确定");
        informationDialog.setOnConfirmListener(new InformationDialog.OnConfirmListener() {
            @Override
            public void btnLeft() {
                informationDialog.dismiss();
            }

            @Override
            public void btnRight() {
                informationDialog.dismiss();
                //移除成员
                Map<String, Object> params = RequestBodyGenerate.getMap();
                params.put("groupId", groupId);
                params.put("memberToDelAccount", numberID);
                mPresenter.getMemberDeleteInfoApi(params, position);
            }
        });
        if (informationDialog != null) {
            informationDialog.show();
        }
    }

    /**
     * 获取编辑成员信息的事件
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamAdmEvent(TeamAdmEvent event) {
        // A null or empty list is ignored, and the headers are left as they were.
        if (event.getOperationList() == null || event.getOperationList().size() <= 0) {
            return;
        }
        // isOwner selects the admin-role branch; otherwise the event is about group membership.
        // isRemove then picks removal or addition in each branch.
        if (event.isOwner()) {
            //添加管理员或者移除管理员
            if (event.isRemove()) {
                LogUtil.d(TAG, "onTeamAdmEvent----移除管理员");
                // For each member to demote, the admin list is searched by user id; only the first
                // match is removed, given role MEMBER locally and appended to the ordinary list
                // with ordinaryMemberCount raised by one. A member not found in the admin list is
                // skipped.
                for (MemberTypeBean memberBean : event.getOperationList()) {
                    Iterator<MemberTypeBean> iterator = adminMemberAdapter.getData().iterator();
                    while (iterator.hasNext()) {
                        MemberTypeBean element = iterator.next();
                        // TextUtils.equals also treats two null ids as equal.
                        if (TextUtils.equals(memberBean.getUserId(), element.getUserId())) {
                            LogUtil.d(TAG, "onTeamAdmEvent---用户头像--" + memberBean.getHeadImg());
                            iterator.remove();
                            adminMemberAdapter.notifyDataSetChanged();
                            GroupMember member = LitepalUtils.getIntance()
                                    .findSingleMember(groupId, String.valueOf(userId), memberBean.getUserId());
                            long objId = member.getBaseObjId();
                            // The stored role is updated only when the lookup returned a saved
                            // row, that is, one with a positive base id.
                            if (objId > 0) {
                                member.setRole(V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
                                int row = member.update(objId);
                                LogUtil.d(TAG, "onTeamAdmEvent---更新成员角色：" + row);
                            }
                            //添加到普通成员列表
                            memberBean.setType(V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
                            ordinaryMemberAdapter.addData(memberBean);
                            ordinaryMemberCount++;
                            break;
                        }
                    }
                }
            } else {
                LogUtil.d(TAG, "onTeamAdmEvent----添加管理员");
                // Each promoted member is added to the admin list even if it is not found among
                // the loaded ordinary rows. The ordinary count drops only when a matching row is
                // found and removed, so members on unloaded pages keep being counted.
                for (MemberTypeBean memberBean : event.getOperationList()) {
                    //添加该用户到管理员中
                    LogUtil.d(TAG, "onTeamAdmEvent---用户头像--" + memberBean.getHeadImg());
                    memberBean.setType(V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN);
                    adminMemberAdapter.addData(memberBean);
                    GroupMember member = LitepalUtils.getIntance()
                            .findSingleMember(groupId, String.valueOf(userId), memberBean.getUserId());
                    long objId = member.getBaseObjId();
                    if (objId > 0) {
                        member.setRole(V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN);
                        int row = member.update(objId);
                        LogUtil.d(TAG, "onTeamAdmEvent---更新成员角色：" + row);
                    }
                    //从普通成员列表中移除，
                    Iterator<MemberTypeBean> iterator = ordinaryMemberAdapter.getData().iterator();
                    while (iterator.hasNext()) {
                        MemberTypeBean element = iterator.next();
                        if (TextUtils.equals(memberBean.getUserId(), element.getUserId())) {
                            iterator.remove();
                            ordinaryMemberCount--;
                            ordinaryMemberAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        } else {
            //添加普通成员或者移除普通成员
            if (event.isRemove()) {
                //删除普通成员
                LogUtil.d(TAG, "onTeamAdmEvent---移除团成员");
                // Only members found in the loaded ordinary list are removed, with their local row
                // deleted and the count lowered by one each.
                for (MemberTypeBean memberBean : event.getOperationList()) {
                    Iterator<MemberTypeBean> iterator = ordinaryMemberAdapter.getData().iterator();
                    while (iterator.hasNext()) {
                        MemberTypeBean element = iterator.next();
                        if (TextUtils.equals(memberBean.getUserId(), element.getUserId())) {
                            iterator.remove();
                            ordinaryMemberCount--;
                            LitepalUtils.getIntance().deleteGroupMember(groupId,
                                    String.valueOf(userId), memberBean.getUserId());
                            ordinaryMemberAdapter.notifyDataSetChanged();
                            break;
                        }

                    }
                }
            } else {
                LogUtil.d(TAG, "onTeamAdmEvent---添加团成员");
                //保存该用户到普通成员中，
                saveToSql(event.getOperationList());
                for (MemberTypeBean member : event.getOperationList()) {
                    member.setType(V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
                    ordinaryMemberAdapter.addData(member);
                    ordinaryMemberCount++;
                }
            }
        }
        // Both headers are refreshed after every non-empty event, because each branch can change
        // either list.
        setAdmConut();
        setOrdinaryConut();
    }

    /**
     * 保存到本地数据库
     *
     * @param list 集合数据
     */
    private void saveToSql(List<MemberTypeBean> list) {
        for (MemberTypeBean bean : list) {
            // String.valueOf of a long always yields digits, so in practice only an empty group id
            // or member id skips a bean.
            if (TextUtils.isEmpty(groupId) || TextUtils.isEmpty(String.valueOf(userId)) ||
                    TextUtils.isEmpty(bean.getUserId())) {
                continue;
            }

            // Deleting before saving leaves one row per group, current user and member, even when
            // the same member is added again.
            LitepalUtils.getIntance().deleteGroupMember(groupId, String.valueOf(userId),
                    bean.getUserId());
            GroupMember member = new GroupMember();
            member.setGroupId(groupId);
            member.setMemberId(bean.getUserId());
            member.setRole(V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
            member.setUserAvatar(bean.getHeadImg());
            member.setUserName(bean.getNickName());
            member.setUserId(String.valueOf(userId));
            // LitePal's save returns whether the row was written; the result is only logged.
            boolean save = member.save();
            LogUtil.d(TAG, "团成员数据保存：" + (save ? "成功" : "失败"));
        }
    }
}
