/*
 * Lets the user pick up to 10 ordinary members of a group and remove them. init pages through the
 * member list from the IM SDK, gathers every page into changeAdmBeans and shows the list only
 * after the last page arrives. Tapping a row toggles it. Each checked row is copied into
 * changeBeans and into the horizontal selected strip, and both lists are kept in the same order.
 * Submit opens a confirm dialog that sends the selected IDs through the presenter. The presenter
 * then calls showDeleteView, which closes the screen, or onDeleteError.
 */
package com.tordefen.team_leisurely.ui.ui;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.tordefen.team_leisurely.R;
import com.tordefen.team_leisurely.databinding.ActivityGroupMemberRemoveBinding;
import com.tordefen.team_leisurely.ui.adapter.AdmItemAdapter;
import com.tordefen.team_leisurely.ui.adapter.AdmMemberItemAdapter;
import com.tordefen.team_leisurely.ui.bean.ChangeAdmBean;
import com.tordefen.team_leisurely.ui.contract.GroupMemberRemoveContract;
import com.tordefen.team_leisurely.ui.presenter.GroupMemberRemovePresenter;
import com.tordefen.team_leisurely.ui.view.InformationDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GroupMemberRemoveActivity
        extends BaseViewBindingActivity<GroupMemberRemovePresenter, ActivityGroupMemberRemoveBinding>
        implements GroupMemberRemoveContract.View {
    /**
     * Filled from the "groupId" intent extra in init and used both for paging members and in the
     * delete request.
     */
    private String groupId = "";
    private AdmItemAdapter admItemAdapter;
    private AdmMemberItemAdapter admMemberItemAdapter;
    /**
     * Every member from all fetched pages, bound to the upper list.
     */
    private List<ChangeAdmBean> changeAdmBeans = new ArrayList<>();
    /**
     * Index i here always matches index i in admMemberItemAdapter, because both are added to and
     * removed from together.
     */
    private List<ChangeAdmBean> changeBeans = new ArrayList<>();//移除的人
    private List<String> numberID = new ArrayList<>();//移除的人id
    private InformationDialog informationDialog;


    @Override
    public ActivityGroupMemberRemoveBinding getViewBinding() {
        return ActivityGroupMemberRemoveBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        // The presenter must exist before the submit dialog calls getMemberDeleteInfoApi.
        mPresenter = new GroupMemberRemovePresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        groupId = getIntent().getStringExtra("groupId");
        admItemAdapter = new AdmItemAdapter();
        mViewBinding.rvSelectOptional.setAdapter(admItemAdapter);
        mViewBinding.rvSelectOptional.setHasFixedSize(true);
        // Change animations are turned off so a row that is rebound after a check toggle redraws
        // without the default cross-fade.
        SimpleItemAnimator itemAnimator_rvSelectOptional = (SimpleItemAnimator) mViewBinding.rvSelectOptional.getItemAnimator();
        itemAnimator_rvSelectOptional.setSupportsChangeAnimations(false);

        admMemberItemAdapter = new AdmMemberItemAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mViewBinding.rvSelected.setLayoutManager(layoutManager);
        mViewBinding.rvSelected.setAdapter(admMemberItemAdapter);
        mViewBinding.rvSelected.setHasFixedSize(true);
        SimpleItemAnimator itemAnimator_rvSelected = (SimpleItemAnimator) mViewBinding.rvSelected.getItemAnimator();
        itemAnimator_rvSelected.setSupportsChangeAnimations(false);

        // Sequence 0 requests the first page; onSuccess treats 0 as a fresh load.
        getGroupMemberList(0L);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        mViewBinding.titleInv.setBackListener(v -> {
            finish();
        });
        mViewBinding.tvSubmit.setOnClickListener(v -> {
            // Submit does nothing while no member is selected.
            if (changeBeans.size() == 0) return;
            showDleDialog();
        });

        admItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            // With 10 already selected, the 11th tap shows a toast and returns before
            // select(position), so that row stays unchecked.
            if (!admItemAdapter.getItem(position).getCheck()) {//点击未添加
                if (changeBeans.size() >= 10) {
                    ToastUtil.showShort("每次最多选择10人");
                    return;
                } else {
                    admItemAdapter.getItem(position).setCheck(true);
                    // A copy of the row's fields is stored rather than the row itself, which is
                    // why removal has to match by user ID.
                    ChangeAdmBean bean = new ChangeAdmBean();
                    bean.setNickName(admItemAdapter.getItem(position).getNickName());
                    bean.setOrdinaryID(admItemAdapter.getItem(position).getOrdinaryID());
                    bean.setHeadImg(admItemAdapter.getItem(position).getHeadImg());
                    changeBeans.add(bean);
                    admMemberItemAdapter.addData(bean);
                }
            } else {//点击已添加
                admItemAdapter.getItem(position).setCheck(false);
                if (changeBeans.size() > 0) {
                    for (int i = 0; i < changeBeans.size(); i++) {
                        // Matched by user ID. The match is removed at the same
                        // index from both lists so they stay aligned.
                        if (admItemAdapter.getItem(position).getOrdinaryID().equals(changeBeans.get(i).getOrdinaryID())) {
                            admMemberItemAdapter.remove(i);
                            changeBeans.remove(i);
                            break;
                        }
                    }
                }
            }
            admItemAdapter.select(position);
            // The label always shows the count, for example "完成(3/10)". The drawable is
            // shape_select_member_black for one or more selections and shape_select_member for
            // none.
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
     * 获取群成员
     */
    private void getGroupMemberList(long nextSeq) {
        // filter 4: ordinary members only
        V2TIMManager.getGroupManager().getGroupMemberList(groupId, 4, nextSeq, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult v2TIMGroupMemberInfoResult) {
                // The first page clears earlier results so that starting again from 0 does not
                // duplicate members.
                if (nextSeq == 0L) {
                    changeAdmBeans.clear();
                }
                for (int i = 0; i < v2TIMGroupMemberInfoResult.getMemberInfoList().size(); i++) {
                    ChangeAdmBean bean = new ChangeAdmBean();
                    bean.setNickName(v2TIMGroupMemberInfoResult.getMemberInfoList().get(i).getNickName());
                    bean.setOrdinaryID(v2TIMGroupMemberInfoResult.getMemberInfoList().get(i).getUserID());
                    bean.setHeadImg(v2TIMGroupMemberInfoResult.getMemberInfoList().get(i).getFaceUrl());
                    bean.setCheck(false);
                    changeAdmBeans.add(bean);
                }
                // Pages are fetched one after another. Sequence 0 returns N, N is requested next
                // and returns 0, and only then is the gathered list bound to the adapter.
                if (v2TIMGroupMemberInfoResult.getNextSeq() != 0) {//拉取下一页群成员
                    getGroupMemberList(v2TIMGroupMemberInfoResult.getNextSeq());
                } else {
                    admItemAdapter.setNewData(changeAdmBeans);
                }
            }

            @Override
            public void onError(int error, String message) {
                // Errors are logged and shown, and the pages gathered so far are displayed.
                LogUtil.i("size-----" + message);
                admItemAdapter.setNewData(changeAdmBeans);
                if (!TextUtils.isEmpty(message)) {
                    ToastUtil.showShort(message);
                }
            }
        });
    }

    /**
     * 用户删除接口
     */
    private void showDleDialog() {
        // No dialog is built while the activity is finishing.
        if (!isFinishing()) {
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
                    // The ID list is rebuilt from changeBeans on each confirm, so confirming again
                    // does not repeat IDs.
                    numberID.clear();
                    for (int i = 0; i < changeBeans.size(); i++) {
                        numberID.add(changeBeans.get(i).getOrdinaryID());
                    }
                    // The request holds the group ID and the list of member IDs under the keys
                    // shown, on top of the base map from RequestBodyGenerate.
                    Map<String, Object> requestBodyMap = RequestBodyGenerate.getMap();
                    requestBodyMap.put("groupId", groupId);
                    requestBodyMap.put("memberToDelAccount", numberID);
                    mPresenter.getMemberDeleteInfoApi(requestBodyMap);
                }
            });
            if (informationDialog != null) {
                informationDialog.show();
            }
        }
    }

    @Override
    public void showDeleteView(String object) {
        finish();
    }

    @Override
    public void onDeleteError(String error) {
        // After a failure the screen and the current selection stay as they were; a message is
        // shown only when it is non-empty.
        if (!TextUtils.isEmpty(error)) {
            ToastUtil.showShort(error);
        }
    }

    @Override
    public void destroy() {

    }
}
