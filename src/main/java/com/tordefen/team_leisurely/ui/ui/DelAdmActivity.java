/*
 * Lists a group's admins from the Tencent IM SDK, lets the user tick several, and after
 * confirmation sets each ticked user's role to 200. init reads groupId and starts a paged load
 * that follows memberNextSeq until the SDK returns 0; only then is the whole list handed to the
 * adapter. Row clicks flip a row's check flag and keep changeBeans in step, which sets the title
 * bar's remove label and controls whether the confirm dialog opens. The confirm button sends one
 * role request per ticked user, and the first success closes the screen.
 */
package com.tordefen.team_leisurely.ui.ui;

import android.graphics.Color;

import androidx.recyclerview.widget.SimpleItemAnimator;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.ToastUtil;
import com.tordefen.team_leisurely.databinding.ActivityDelAdmBinding;
import com.tordefen.team_leisurely.ui.adapter.AdmItemAdapter;
import com.tordefen.team_leisurely.ui.bean.ChangeAdmBean;
import com.tordefen.team_leisurely.ui.contract.DelAdmContract;
import com.tordefen.team_leisurely.ui.presenter.DelAdmPresenter;
import com.tordefen.team_leisurely.ui.view.InformationDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：删除管理员activity
 */
public class DelAdmActivity extends BaseViewBindingActivity<DelAdmPresenter, ActivityDelAdmBinding> implements DelAdmContract.View {
    private AdmItemAdapter admItemAdapter;
    /**
     * Every admin row collected across all pages; this is the list handed to the adapter.
     */
    private List<ChangeAdmBean> changeAdmBeans = new ArrayList<>();
    /**
     * Copies of the ticked rows, holding nickname and user ID only. Their count drives the title
     * label and decides whether the remove action does anything.
     */
    private List<ChangeAdmBean> changeBeans = new ArrayList<>();
    private String groupId = "";
    private InformationDialog informationDialog;
    /**
     * Paging cursor: 0 requests the first page, and a returned 0 marks the last page.
     */
    private long memberNextSeq = 0;

    @Override
    public ActivityDelAdmBinding getViewBinding() {
        return ActivityDelAdmBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initPresenter() {
        mPresenter = new DelAdmPresenter(this);
        mPresenter.init();
    }


    @Override
    public void init() {
        // Overwrites the "" default with the intent extra, which is null if the extra is absent.
        groupId = getIntent().getStringExtra("groupId");
        admItemAdapter = new AdmItemAdapter();
        mViewBinding.rvDelAdm.setAdapter(admItemAdapter);
        mViewBinding.rvDelAdm.setHasFixedSize(true);
        ((SimpleItemAnimator) mViewBinding.rvDelAdm.getItemAnimator()).setSupportsChangeAnimations(false);
        getGroupMemberList();
    }

    /**
     * 描述：得到群管理员
     */
    private void getGroupMemberList() {
        // filter 2: group admins
        V2TIMManager.getGroupManager().getGroupMemberList(groupId, 2, memberNextSeq, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult v2TIMGroupMemberInfoResult) {
                // Cleared on the first page of every load, so a repeated load does not duplicate
                // rows.
                if (memberNextSeq == 0) {
                    changeAdmBeans.clear();
                }
                // Rows are built for every page, and each starts unchecked.
                for (int i = 0; i < v2TIMGroupMemberInfoResult.getMemberInfoList().size(); i++) {
                    ChangeAdmBean changeAdmBean = new ChangeAdmBean();
                    changeAdmBean.setNickName(v2TIMGroupMemberInfoResult.getMemberInfoList().get(i).getNickName());
                    changeAdmBean.setOrdinaryID(v2TIMGroupMemberInfoResult.getMemberInfoList().get(i).getUserID());
                    changeAdmBean.setHeadImg(v2TIMGroupMemberInfoResult.getMemberInfoList().get(i).getFaceUrl());
                    changeAdmBean.setCheck(false);
                    changeAdmBeans.add(changeAdmBean);
                }
                // Pages chain through recursion. For example, a first call with seq 0 that returns
                // nextSeq 57 triggers a second call with 57, which appends its rows; once nextSeq
                // is 0, the adapter receives the full list once.
                memberNextSeq = v2TIMGroupMemberInfoResult.getNextSeq();
                if (memberNextSeq != 0) {
                    getGroupMemberList();
                } else {
                    admItemAdapter.setNewData(changeAdmBeans);
                }
            }

            @Override
            public void onError(int i, String s) {
                LogUtil.i("size-----" + s);
                // On failure, the rows gathered so far are still shown, followed by the SDK
                // message.
                admItemAdapter.setNewData(changeAdmBeans);
                ToastUtil.showShort(s);
            }
        });
    }

    /**
     * 设置用户权限
     */
    private void setGroupMemberRole(String userId) {
        // role 200: ordinary member
        V2TIMManager.getGroupManager().setGroupMemberRole(groupId, userId, 200, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // Finishes on the first success. Requests for other ticked users have already been
                // sent by the loop, and their errors only show a toast.
                finish();
            }

            @Override
            public void onError(int i, String s) {
                ToastUtil.showShort(s);
            }
        });

    }

    @Override
    public void initListener() {
        mViewBinding.commonTitleBar.setRightOnClickListener(view -> {
            // With nothing ticked, the remove action does nothing.
            if (changeBeans.size() == 0) {
                return;
            }
            showDleDialog();
        });
        admItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!admItemAdapter.getItem(position).getCheck()) {
                admItemAdapter.getItem(position).setCheck(true);
                ChangeAdmBean changeAdmBean = new ChangeAdmBean();
                changeAdmBean.setNickName(admItemAdapter.getItem(position).getNickName());
                changeAdmBean.setOrdinaryID(admItemAdapter.getItem(position).getOrdinaryID());
                changeBeans.add(changeAdmBean);
            } else {
                admItemAdapter.getItem(position).setCheck(false);
                if (changeBeans.size() > 0) {
                    changeBeans.remove(admItemAdapter.getItem(position));
                }
            }
            admItemAdapter.select(position);
            if (changeBeans.size() > 0) {
                // For example, two ticked rows give "移除(2)" in #222222; none gives "移除" in
                // #ABABAB.
                mViewBinding.commonTitleBar.setRightTextName("移除(" + changeBeans.size() + ")");
                mViewBinding.commonTitleBar.setRightTextColor(Color.parseColor("#222222"));
            } else {
                mViewBinding.commonTitleBar.setRightTextName("移除");
                mViewBinding.commonTitleBar.setRightTextColor(Color.parseColor("#ABABAB"));
            }
        });
    }

    /**
     * 描述：移除选中成员
     */
    private void showDleDialog() {
        // Skips the dialog while the activity is finishing, since a dialog shown on a finishing
        // window can fail.
        if (!isFinishing()) {
            informationDialog = new InformationDialog(this);
            informationDialog.setContent("确定移除选中管理员吗？");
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
                    // Sends one request per ticked admin without waiting for earlier results.
                    for (int i = 0; i < changeBeans.size(); i++) {
                        setGroupMemberRole(changeBeans.get(i).getOrdinaryID());
                    }
                }
            });
            if (informationDialog != null) {
                informationDialog.show();
            }
        }
    }

    @Override
    public void destroy() {

    }

    @Override
    public void showErrorView() {

    }
}
