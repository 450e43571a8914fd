/*
 * Lets the user pick up to ten people and then either invite them to a group or remove them from
 * it, depending on a boolean intent extra. init reads the group id, name, avatar and mode from the
 * intent, then sets up a vertical list of candidates and a horizontal strip of the people already
 * chosen. initData requests the group's members and its charge setting, and the contract callbacks
 * fill the candidate list and set isChargeJoin. On submit, a charged group gets one chat invite
 * message per person and a free group gets one invitation API call. Removal asks for confirmation
 * before calling the delete API, and each success path broadcasts a TeamAdmEvent and closes the
 * screen.
 */
package com.tordefen.team_leisurely.ui.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.bean.message.AudionLocalTextBean;
import com.almevan.team_common.bean.message.GroupChargeBean;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.interfaces.RequestCallBack;
import com.almevan.team_common.util.ChatMessageBuilder;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.PreferencesUtil;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.http.MessageRequestUtil;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.tordefen.team_leisurely.R;
import com.tordefen.team_leisurely.databinding.ActivityInvitationTeamBinding;
import com.tordefen.team_leisurely.ui.adapter.AdmItemAdapter;
import com.tordefen.team_leisurely.ui.adapter.AdmMemberItemAdapter;
import com.tordefen.team_leisurely.ui.bean.ChangeAdmBean;
import com.tordefen.team_leisurely.ui.bean.InvMemberBean;
import com.tordefen.team_leisurely.ui.bean.MemberTypeBean;
import com.tordefen.team_leisurely.ui.bean.TeamAdmEvent;
import com.tordefen.team_leisurely.ui.contract.InvitationTeamContract;
import com.tordefen.team_leisurely.ui.presenter.InvitationTeamPresenter;
import com.tordefen.team_leisurely.ui.view.InformationDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 邀请新成员 / 移除团成员
 */
public class InvitationTeamActivity extends BaseViewBindingActivity<InvitationTeamPresenter, ActivityInvitationTeamBinding> implements InvitationTeamContract.View {

    /**
     * Set from the intent extra and false when the extra is absent; it decides the title, which
     * candidate list is shown and what submit does.
     */
    private boolean isRemove;
    private final static String TAG = InvitationTeamActivity.class.getName();
    /**
     * Current user's id read from preferences, or 0 when none is stored; it is sent with free
     * invitations.
     */
    private long userId;
    private AdmItemAdapter defaultAdapter;
    private AdmMemberItemAdapter onAdapter;
    /**
     * People currently selected, capped at ten and kept in the same order as onAdapter's items, so
     * an index in one list matches the other.
     */
    private List<ChangeAdmBean> changeBeans = new ArrayList<>();
    private String groupId = "";
    private String groupName = "";
    private String groupAvatar = "";
    private InformationDialog informationDialog;
    /**
     * Rebuilt on every submit. Its size is the number of successful invite sends needed before the
     * screen closes in charge mode.
     */
    private List<InvMemberBean> numberID = new ArrayList<>();
    private int memberCount;//已发送邀请消息的条数
    /**
     * Stays false until onSnsChargeSuccess reports a charge state of 1, so a submit made before
     * that response arrives takes the free invitation path.
     */
    private boolean isChargeJoin;//判断是否收费
    /**
     * Both lists are rebuilt on every submit; operationList is later carried by the TeamAdmEvent.
     */
    private List<String> removeUserIds = new ArrayList<>();
    private List<MemberTypeBean> operationList = new ArrayList<>();


    @Override
    public ActivityInvitationTeamBinding getViewBinding() {
        return ActivityInvitationTeamBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        mPresenter = new InvitationTeamPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("KEY_BUNDLE_GROUP_ID")) {
                groupId = intent.getStringExtra("KEY_BUNDLE_GROUP_ID");
            }
            if (intent.hasExtra("groupName")) {
                groupName = intent.getStringExtra("groupName");
            }
            if (intent.hasExtra("groupAvatar")) {
                groupAvatar = intent.getStringExtra("groupAvatar");
            }
            if (intent.hasExtra("KEY_BUNDLE_IS_REMOVE")) {
                isRemove = intent.getBooleanExtra("KEY_BUNDLE_IS_REMOVE", false);
            }
            if (isRemove) {
                mViewBinding.titleInv.setTitleText("移除团成员");
            } else {
                mViewBinding.titleInv.setTitleText("邀请新成员");
            }
        }
        // The stored value is cast to long, with 0L used as the default when nothing is stored.
        userId = (long) PreferencesUtil.getInstance().getData("id", 0L);
        //好友适配器
        defaultAdapter = new AdmItemAdapter();
        // Turning off change animations lets a row redraw in place when its check state flips,
        // with no cross-fade.
        mViewBinding.rvSelectOptional.setAdapter(defaultAdapter);
        ((SimpleItemAnimator) mViewBinding.rvSelectOptional.getItemAnimator()).setSupportsChangeAnimations(false);
        //选择成员适配器
        onAdapter = new AdmMemberItemAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mViewBinding.rvSelected.setLayoutManager(layoutManager);
        mViewBinding.rvSelected.setAdapter(onAdapter);
        ((SimpleItemAnimator) mViewBinding.rvSelected.getItemAnimator()).setSupportsChangeAnimations(false);
    }


    @Override
    public void initData() {
        // Both requests are asynchronous, so isChargeJoin may still be false when the candidate
        // list first appears.
        mPresenter.queryGroupMember(groupId);
        mPresenter.requestSnsCharge(params());
    }

    @Override
    public void initListener() {
        mViewBinding.titleInv.setBackListener(v -> finish());
        mViewBinding.tvSubmit.setOnClickListener(v -> {
            // With nothing selected the button does nothing.
            if (changeBeans.size() == 0) {
                return;
            }
            // These are cleared first so that a repeated tap does not add the same members a
            // second time.
            numberID.clear();
            memberCount = 0;//已发送邀请消息的条数
            operationList.clear();
            removeUserIds.clear();
            for (int i = 0; i < changeBeans.size(); i++) {
                MemberTypeBean operationTypeInfoBean = new MemberTypeBean();//操作日志内容
                operationTypeInfoBean.setNickName(changeBeans.get(i).getNickName());
                operationTypeInfoBean.setType(changeBeans.get(i).getRole());
                operationTypeInfoBean.setUserId(changeBeans.get(i).getOrdinaryID());
                operationTypeInfoBean.setHeadImg(changeBeans.get(i).getHeadImg());
                operationList.add(operationTypeInfoBean);

                // 移除成员时使用
                removeUserIds.add(changeBeans.get(i).getOrdinaryID());

                InvMemberBean numberIds = new InvMemberBean();
                numberIds.setMemberAccount(changeBeans.get(i).getOrdinaryID());
                numberID.add(numberIds);
                // In charge mode each member gets an invite message one by one instead of an API
                // call. For example, three selected members give numberID size 3, and memberCount
                // reaches 3 once all three sends succeed.
                if (!isRemove) {
                    if (isChargeJoin) {
                        sendMessageToFriend(changeBeans.get(i).getOrdinaryID());
                    }
                }
            }
            // A free invite sends the whole list in one call. A charged invite adds nothing here,
            // because the sends already started in the loop close the screen themselves.
            if (!isRemove) {
                if (!isChargeJoin) {
                    Map<String, Object> params = RequestBodyGenerate.getMap();
                    params.put("groupId", groupId);
                    params.put("memberList", numberID);
                    params.put("userId", String.valueOf(userId));
                    showDialog("提交中...");
                    mPresenter.getMemberInvitationInfoApi(params);
                }
            } else {
                // In remove mode the delete call waits for the dialog's confirm button.
                showDleDialog();
            }
        });
        // Tapping a candidate toggles it: checking copies it into both selection lists, and
        // unchecking removes it from both.
        defaultAdapter.setItemListener((view, position, item) -> {
            if (!((ChangeAdmBean) item).getCheck()) {
                // For example, with ten people selected, an eleventh tap shows a toast and leaves
                // that row unchecked.
                if (changeBeans.size() >= 10) {
                    ToastUtil.showShort("最多可选十个");
                    return;
                }
                defaultAdapter.getItem(position).setCheck(true);
                // A separate bean is built for the selection, so the candidate row's own object is
                // not placed in the selection lists.
                ChangeAdmBean admBean = new ChangeAdmBean();
                admBean.setNickName(defaultAdapter.getItem(position).getNickName());
                admBean.setOrdinaryID(defaultAdapter.getItem(position).getOrdinaryID());
                admBean.setHeadImg(defaultAdapter.getItem(position).getHeadImg());
                changeBeans.add(admBean);
                onAdapter.addData(admBean);
            } else {
                defaultAdapter.getItem(position).setCheck(false);
                if (changeBeans.size() > 0) {
                    for (int j = 0; j < changeBeans.size(); j++) {
                        // Matching is by id. onAdapter and changeBeans are removed at the
                        // same index j, which keeps the two lists aligned.
                        if (defaultAdapter.getItem(position).getOrdinaryID().equals(changeBeans.get(j).getOrdinaryID())) {
                            onAdapter.remove(j);
                            changeBeans.remove(j);
                            break;
                        }
                    }
                }
            }
            defaultAdapter.select(position);
            // Both branches set the label, for example "完成(3/10)". The darker background appears
            // only while at least one person is selected.
            if (changeBeans.size() > 0) {
                mViewBinding.tvSubmit.setText("完成(" + changeBeans.size() + "/10)");
                mViewBinding.tvSubmit.setBackgroundResource(R.drawable.shape_select_member_black);
            } else {
                mViewBinding.tvSubmit.setText("完成(" + changeBeans.size() + "/10)");
                mViewBinding.tvSubmit.setBackgroundResource(R.drawable.shape_select_member);
            }
        });
    }

    /**
     * SNS收费接口参数
     */
    private Map<String, Object> params() {
        // The charge query carries only the group id.
        Map<String, Object> params = RequestBodyGenerate.getMap();
        params.put("groupId", groupId);
        return params;
    }


    /**
     * 送消息给用户
     *
     * @param memberId 用户的ordinaryID
     */
    private void sendMessageToFriend(String memberId) {
        // This method is called only after the member was added to numberID, so the size check
        // passes in that loop.
        if (numberID != null && numberID.size() > 0) {
            if (isChargeJoin) {
                // The invite is sent as a custom chat message: the bean is serialized to JSON with
                // Gson and wrapped by ChatMessageBuilder.
                AudionLocalTextBean messageAudioBean = new AudionLocalTextBean();
                messageAudioBean.setType(String.valueOf(AudionLocalTextBean.TYPE_JOIN_GROUP_CHARGE));
                messageAudioBean.setGroupName(groupName);
                messageAudioBean.setFaceUrl(TeamCommonUtil.getFullImageUrl(groupAvatar));
                messageAudioBean.setGroupId(groupId);
                messageAudioBean.setMessageTextElemText("[链接]邀请你加入团聊");
                String jsonMessageVideoBean = new Gson().toJson(messageAudioBean);
                V2TIMMessage v2TIMMessage = ChatMessageBuilder.buildCustomMessage(jsonMessageVideoBean);
                Map<String, Object> paramsMessage = new HashMap<>();
                paramsMessage.put("v2TIMMessage", v2TIMMessage);
                paramsMessage.put("id", memberId);
                paramsMessage.put("groupId", "");
                paramsMessage.put("priority", 0);
                MessageRequestUtil.getIntance().sendMessage(paramsMessage, new RequestCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        //在回调中判断是否是最后一个邀请人
                        memberCount++;
                        if (memberCount >= numberID.size()) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(BaseResponse baseResponse) {
                        ToastUtil.showShort("邀请失败");
                    }
                });
            }
        }
    }

    private void showDleDialog() {
        // Showing a dialog on an activity that is already finishing would fail, so nothing is
        // shown in that case.
        if (isFinishing()) {
            return;
        }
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
                Map<String, Object> params = RequestBodyGenerate.getMap();
                params.put("groupId", groupId);
                // Every selected id goes in one delete request.
                params.put("memberToDelAccount", removeUserIds);
                showDialog("提交中...");
                mPresenter.getMemberDeleteInfoApi(params);
            }
        });
        if (informationDialog != null) {
            informationDialog.show();
        }

    }

    @Override
    public void onInvitationError(String msg) {
        // Hides the progress dialog opened at submit and shows the server message only when it is
        // not empty.
        hideDialog();
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showShort(msg);
        }
    }

    @Override
    public void showInvitationView(String str) {
        hideDialog();
        ToastUtil.showShort("邀请成功");
        // Listeners receive the operationList built at submit, with isRemove false here.
        sendTeamAdmEvent();
        finish();
    }

    @Override
    public void onDeleteMemberSuccess() {
        hideDialog();
        ToastUtil.showShort("移除成功");
        sendTeamAdmEvent();
        finish();
    }

    private void sendTeamAdmEvent() {
        TeamAdmEvent admEvent = new TeamAdmEvent();
        admEvent.setRemove(isRemove);
        // The owner flag is always false from this screen.
        admEvent.setOwner(false);
        admEvent.setOperationList(operationList);
        EventBusUtils.getIntance().eventSendMsg(admEvent);
    }

    @Override
    public void onDeleteMemberError() {
        hideDialog();
        ToastUtil.showShort("移除失败");
    }

    @Override
    public void onRefreshOrdinaryMemberSuccess(List<ChangeAdmBean> beans) {
        LogUtil.d(TAG, "onRefreshOrdinaryMemberSuccess---size--" + beans.size());
        // This list is used only in remove mode, while the friend list below is used only in
        // invite mode; each callback ignores the other mode.
        if (isRemove) {
            defaultAdapter.setNewData(beans);
        }
    }

    @Override
    public void onFindFriendMemberSuccess(List<ChangeAdmBean> beans) {
        LogUtil.d(TAG, "onFindFriendMemberSuccess---size--" + (beans == null ? 0 : beans.size()));
        if (!isRemove) {
            defaultAdapter.setNewData(beans);
            // A null or empty friend list hides the list and shows the empty view instead.
            setErrorLayout(beans == null || beans.size() == 0);
        }
    }

    private void setErrorLayout(boolean isEmptyView) {
        mViewBinding.evInvitationTeam.setVisibility(isEmptyView ? View.VISIBLE : View.GONE);
        mViewBinding.rvSelectOptional.setVisibility(isEmptyView ? View.GONE : View.VISIBLE);
        // The submit listener is set again on every call, and it opens the friend-and-group search
        // screen.
        mViewBinding.evInvitationTeam.setSubmitListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                int type = 1;
                ARouter.getInstance()
                        .build("/teammyline/friendsGroup/FindGroupAndFriendActivity")
                        .withInt("KEY_INDEX", type)
                        .navigation();
            }
        });
    }

    @Override
    public void onSnsChargeSuccess(List<GroupChargeBean> groupChargeBeans) {
        if (groupChargeBeans != null && groupChargeBeans.size() > 0) {
            // Only the first entry is read. A null or empty list leaves isChargeJoin unchanged.
            isChargeJoin = groupChargeBeans.get(0).getChargeState() == 1;
        }
    }

    @Override
    public void destroy() {

    }
}
