/*
 * Lets a group owner pick members and change their group role through the Tencent IM group
 * manager, either adding admins or removing them. init reads the group id, the remaining admin
 * slots and the remove flag from the intent, and initData asks the presenter for members. The
 * presenter's two callbacks fill the list with current admins in remove mode or ordinary members
 * in add mode. Taps toggle rows into changeBeans, and the title bar's right button sends one role
 * change per selected member. When successes reach the size of operationList, a TeamAdmEvent is
 * posted and the screen closes.
 */
package com.tordefen.team_leisurely.ui.ui;

import android.content.Intent;
import android.graphics.Color;

import androidx.recyclerview.widget.SimpleItemAnimator;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.ToastUtil;
import com.tordefen.team_leisurely.databinding.ActivityAdmBinding;
import com.tordefen.team_leisurely.ui.adapter.AdmItemAdapter;
import com.tordefen.team_leisurely.ui.bean.ChangeAdmBean;
import com.tordefen.team_leisurely.ui.bean.MemberTypeBean;
import com.tordefen.team_leisurely.ui.bean.TeamAdmEvent;
import com.tordefen.team_leisurely.ui.contract.AdmContract;
import com.tordefen.team_leisurely.ui.presenter.AdmPresenter;

import java.util.ArrayList;
import java.util.List;

public class AdmActivity extends BaseViewBindingActivity<AdmPresenter, ActivityAdmBinding>
        implements AdmContract.View {
    /**
     * 日志标签
     */
    private static final String TAG = AdmActivity.class.getName();
    /**
     * 群班ID
     */
    private String groupId = "";
    /**
     * 是否为移除管理员操作
     */
    private boolean isRemove;
    /**
     * 还剩多少管理员
     */
    private int numberRemaining;
    /**
     * 适配器
     */
    private AdmItemAdapter admItemAdapter;
    /**
     * 选中的普通用户信息
     */
    private List<ChangeAdmBean> changeBeans = new ArrayList<>();
    /**
     * 封装类
     */
    private List<MemberTypeBean> operationList = new ArrayList<>();
    /**
     * 统计接口调用次数
     */
    private int count = 0;
    @Override
    public ActivityAdmBinding getViewBinding() {
        return ActivityAdmBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        // The presenter must exist before init and initData run, because initData calls it
        // directly.
        mPresenter = new AdmPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        if (intent != null) {
            // Each extra is read only when present, so missing ones leave the defaults: an empty
            // group id, zero slots and add mode. With zero slots, every tap in add mode hits the
            // limit.
            if (intent.hasExtra("KEY_BUNDLE_GROUP_ID")) {
                this.groupId = intent.getStringExtra("KEY_BUNDLE_GROUP_ID");
            }
            if (intent.hasExtra("KEY_BUNDLE_NUMBER_REMAINING")) {
                this.numberRemaining = intent.getIntExtra("KEY_BUNDLE_NUMBER_REMAINING", 0);
            }
            if (intent.hasExtra("KEY_BUNDLE_IS_REMOVE")) {
                this.isRemove = intent.getBooleanExtra("KEY_BUNDLE_IS_REMOVE", false);
            }
            // The plain label is shown until something is selected; the item listener then adds a
            // count to it.
            if (isRemove) {
                mViewBinding.commonTitleBar.setRightTextName("移除");
            } else {
                mViewBinding.commonTitleBar.setRightTextName("添加");
            }
        }
        // The adapter is created here, so initListener must run after init or setItemListener
        // would hit a null adapter.
        admItemAdapter = new AdmItemAdapter();
        mViewBinding.rvAdm.setAdapter(admItemAdapter);
        ((SimpleItemAnimator) mViewBinding.rvAdm.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * 设置管理员权限
     */
    private void setGroupMemberRole(String userId) {
        // Add mode sends role 300 and remove mode sends role 200, chosen only by isRemove.
        int role = 300;
        if (isRemove) {
            role = 200;
        }
        // The SDK call is asynchronous and is made once per selected user, so results arrive one
        // callback at a time.
        V2TIMManager.getGroupManager().setGroupMemberRole(groupId, userId, role, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                count++;
                // The screen closes only after every queued change has succeeded. For example,
                // with 3 members selected, the event fires on the third success.
                if (count >= operationList.size()) {
                    hideDialog();
                    TeamAdmEvent teamAdmEvent = new TeamAdmEvent();
                    teamAdmEvent.setRemove(isRemove);
                    // Only this owner screen sets the owner flag on the event it posts; listeners
                    // also get the remove flag and the same operationList instance.
                    teamAdmEvent.setOwner(true);
                    teamAdmEvent.setOperationList(operationList);
                    EventBusUtils.getIntance().eventSendMsg(teamAdmEvent);
                    finish();
                }
            }

            @Override
            public void onError(int i, String s) {
                // A failure hides the dialog but does not advance count. With 3 selected and one
                // failing, count stops at 2 and the screen stays open for another try.
                hideDialog();
                ToastUtil.showShort(s);
            }
        });
    }

    @Override
    public void initData() {
        //查询当前的管理员权限
        mPresenter.queryGroupMember(groupId);
    }

    @Override
    public void initListener() {
        mViewBinding.commonTitleBar.setRightOnClickListener(v -> {
            LogUtil.d(TAG, " mViewBinding.commonTitleBar----"+changeBeans.size());
            // With no selection, the button does nothing and no dialog is shown.
            if (changeBeans.size()==0){
                return;
            }
            showDialog("提交中...");
            // Clearing the list and resetting count before each batch lets a retry after a failed
            // batch count from zero again.
            operationList.clear();
            count = 0;
            for (int i = 0; i < changeBeans.size(); i++) {
                MemberTypeBean memberTypeBean = new MemberTypeBean();
                memberTypeBean.setNickName(changeBeans.get(i).getNickName());
                memberTypeBean.setType(changeBeans.get(i).getRole());
                memberTypeBean.setUserId(changeBeans.get(i).getOrdinaryID());
                memberTypeBean.setHeadImg(changeBeans.get(i).getHeadImg());
                operationList.add(memberTypeBean);
                //设置管理员权限
                setGroupMemberRole(changeBeans.get(i).getOrdinaryID());
            }

        });
        admItemAdapter.setItemListener((view, position, item) -> {
            //选中和取消
            if (!admItemAdapter.getItem(position).getCheck()) {
                // The limit applies only when adding. For example, with numberRemaining 2 and two
                // rows already chosen, a third tap shows a toast and nothing is checked.
                if (!isRemove) {
                    if (changeBeans.size() >= numberRemaining) {
                        ToastUtil.showShort("最多可选" + numberRemaining + "个");
                        return;
                    }
                }
                admItemAdapter.getItem(position).setCheck(true);
                //添加当前选中得信息
                ChangeAdmBean changeAdmBean = new ChangeAdmBean();
                changeAdmBean.setNickName(admItemAdapter.getItem(position).getNickName());
                changeAdmBean.setOrdinaryID(admItemAdapter.getItem(position).getOrdinaryID());
                changeAdmBean.setHeadImg(admItemAdapter.getItem(position).getHeadImg());
                changeBeans.add(changeAdmBean);
            } else {
                admItemAdapter.getItem(position).setCheck(false);
                if (changeBeans.size() > 0) {
                    changeBeans.remove(admItemAdapter.getItem(position));
                }
            }
            admItemAdapter.select(position);
            // While anything is selected, the button shows the action with the selection count,
            // such as 添加(2), in dark text. With nothing selected, it returns to the bare label in
            // grey.
            if (changeBeans.size() > 0) {
                //设置管理员权限名字
                String rightTextName = String.format("%s(%d)", isRemove ? "移除" : "添加", changeBeans.size());
                mViewBinding.commonTitleBar.setRightTextName(rightTextName);
                mViewBinding.commonTitleBar.setRightTextColor(Color.parseColor("#222222"));
            } else {
                mViewBinding.commonTitleBar.setRightTextName(isRemove ? "移除" : "添加");
                mViewBinding.commonTitleBar.setRightTextColor(Color.parseColor("#ABABAB"));
            }
        });
    }

    @Override
    public void onFindAdminMember(List<ChangeAdmBean> changeAdmBeans) {
        //加载管理员
        if (isRemove) {
            // In remove mode only current admins are listed; in add mode this result is ignored.
            admItemAdapter.setNewData(changeAdmBeans);
        }
    }

    @Override
    public void onRefreshOrdinaryMemberSuccess(List<ChangeAdmBean> changeAdmBeans) {
        //加载群普通成员
        if (!isRemove) {
            // In add mode only ordinary members are listed, so candidates for promotion are never
            // current admins.
            admItemAdapter.setNewData(changeAdmBeans);
        }
    }

    @Override
    public void destroy() {

    }
}
