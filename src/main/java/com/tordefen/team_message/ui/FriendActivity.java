/*
 * Picks friends to invite into a new group and returns them to the launching screen. initData
 * collects the member accounts already in the passed CreateGroupBean, then requestFriend loads the
 * friend list. Each friend with a profile becomes a ChooseBean, and friends already in the bean
 * start selected. Clicking a row toggles it while keeping selectBeans and the horizontal selected
 * list in step, capped at MAX_MEMBER. Submitting needs at least MIN_MEMBER picks. It writes the
 * members and a comma-joined nickname string into the bean and finishes with RESULT_OK.
 */
package com.tordefen.team_message.ui;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.BaseViewBindingSimpleActivity;
import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.bean.CreateGroupBean;
import com.almevan.team_common.bean.message.ChooseBean;
import com.almevan.team_common.bean.message.MemberInfo;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.interfaces.RequestCallBack;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.http.MessageRequestUtil;
import com.tordefen.team_message.adapter.ChooseDefaultAdapter;
import com.tordefen.team_message.adapter.ChooseOnAdapter;
import com.tordefen.team_message.databinding.ActivityChooseFriendBinding;

import java.util.ArrayList;
import java.util.List;

public class FriendActivity extends BaseViewBindingSimpleActivity<ActivityChooseFriendBinding> implements IBaseView {

    private static final String TAG = FriendActivity.class.getName();
    /**
     * 默认好友列表适配器
     */
    private ChooseDefaultAdapter defaultAdapter;
    /**
     * 选中的好友列表适配器
     */
    private ChooseOnAdapter onAdapter;
    /**
     * 最多选中人数
     */
    private int MAX_MEMBER = 10;

    /**
     * The smallest number of selected friends that submit accepts.
     */
    private int MIN_MEMBER = 4;
    /**
     * 好友列表
     */
    private List<ChooseBean> chooseBeans = new ArrayList<>();
    /**
     * 选择的好友
     */
    private List<ChooseBean> selectBeans = new ArrayList<>();

    /**
     * 传入表单
     */
    private CreateGroupBean groupBean;

    @Override
    public ActivityChooseFriendBinding getViewBinding() {
        return ActivityChooseFriendBinding.inflate(getLayoutInflater());
    }

    @Override
    public void destroy() {

    }

    @Override
    public void init() {
        // Unlike AddGroupInfoActivity, this screen reads its extras in init, so initData can
        // already use them.
        bundle = getIntent().getExtras();

        mViewBinding.rvChooseDefault.setLayoutManager(new LinearLayoutManager(this));
        defaultAdapter = new ChooseDefaultAdapter();
        mViewBinding.rvChooseDefault.setAdapter(defaultAdapter);
        mViewBinding.rvChooseDefault.setHasFixedSize(true);
        ((SimpleItemAnimator) mViewBinding.rvChooseDefault.getItemAnimator()).setSupportsChangeAnimations(false);

        onAdapter = new ChooseOnAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mViewBinding.rvChooseOn.setLayoutManager(manager);
        mViewBinding.rvChooseOn.setAdapter(onAdapter);
        mViewBinding.rvChooseOn.setHasFixedSize(true);
    }

    @Override
    public void initData() {
        if (bundle != null && bundle.containsKey(CreateGroupBean.class.getName())) {
            groupBean = (CreateGroupBean) bundle.getSerializable(CreateGroupBean.class.getName());
        }
        if (groupBean != null && groupBean.getMemberList() != null) {
            for (int i = 0; i < groupBean.getMemberList().size(); i++) {
                // Collects the accounts already in the form. requestFriend compares them against
                // each friend's user ID to preselect them.
                listTarget.add(groupBean.getMemberList().get(i).getMemberAccount());
            }
        }
        requestFriend();
    }

    @Override
    public void initListener() {
        mViewBinding.ctbChoose.setBackListener(view -> finish());

        defaultAdapter.setOnItemClickListener((adapter, view, position) -> {
            int size;
            StringBuffer sbf = new StringBuffer();
            // The limit is checked before anything changes. With 10 friends already selected, an
            // eleventh click only shows the toast.
            if (!defaultAdapter.getItem(position).isSelect()) {
                size = selectBeans.size();
                if (size >= MAX_MEMBER) {
                    ToastUtil.showShort(String.format("每次最多选择%d人", MAX_MEMBER));
                    return;
                }
                defaultAdapter.getItem(position).setSelect(true);
                // A separate copy is added to the selected list, so the upper list's select flag
                // and the lower list's entry are managed independently.
                ChooseBean chooseBean = new ChooseBean();
                chooseBean.setNicName(defaultAdapter.getItem(position).getNicName());
                chooseBean.setId(defaultAdapter.getItem(position).getId());
                chooseBean.setFaceUrl(defaultAdapter.getItem(position).getFaceUrl());
                selectBeans.add(chooseBean);
                onAdapter.addData(chooseBean);
            } else {
                if (defaultAdapter.getItem(position).isSelect()) {
                    defaultAdapter.getItem(position).setSelect(false);
                    if (selectBeans.size() > 0) {
                        // Index i is valid for both onAdapter and selectBeans because they receive
                        // each entry together and in the same order.
                        for (int i = 0; i < selectBeans.size(); i++) {
                            // Entries are matched by id, not nickname.
                            if (TextUtils.equals(defaultAdapter.getItem(position).getId(), selectBeans.get(i).getId())) {
                                onAdapter.remove(i);
                                selectBeans.remove(i);
                                break;
                            }
                        }
                    }
                }
            }
            defaultAdapter.select(position);
            // Shows the count against the limit, for example "完成(3/10)". The button is enabled
            // whenever at least one friend is picked, and the submit handler then enforces
            // MIN_MEMBER.
            mViewBinding.tvChooseSubmit.setText(sbf.append("完成(").append(onAdapter.getData().size()).append("/")
                    .append(MAX_MEMBER).append(")").toString());
            if (onAdapter.getData().size() > 0) {
                mViewBinding.tvChooseSubmit.setEnabled(true);
            } else {
                mViewBinding.tvChooseSubmit.setEnabled(false);
            }
        });

        mViewBinding.tvChooseSubmit.setOnClickListener(view -> {
            int size = onAdapter.getData().size();
            // With 3 picks this shows the toast and nothing is returned. With 4 or more the bean
            // is filled and returned.
            if (size < MIN_MEMBER) {
                ToastUtil.showShort(String.format("至少邀请%d位好友,才能创建团哦", MIN_MEMBER));
            } else {
                List<MemberInfo> memberInfos = new ArrayList<>();
                StringBuffer sbf = new StringBuffer();
                for (ChooseBean chooseBean : onAdapter.getData()) {
                    sbf.append(chooseBean.getNicName());
                    sbf.append(",");
                    MemberInfo memberInfo = new MemberInfo();
                    memberInfo.setMemberAccount(chooseBean.getId());
                    memberInfo.setMemberUrl(chooseBean.getFaceUrl());
                    memberInfo.setUserName(chooseBean.getNicName());
                    memberInfos.add(memberInfo);
                }
                if (!TextUtils.isEmpty(sbf.toString())) {
                    // Drops the trailing comma, so "A,B," becomes "A,B". The empty check keeps
                    // substring from receiving -1.
                    String strFriend = sbf.toString().substring(0, sbf.toString().length() - 1);
                    groupBean.setFriendString(strFriend);
                }
                groupBean.setMemberList(memberInfos);
                bundle.putSerializable(CreateGroupBean.class.getName(), groupBean);
                // The result reuses this activity's own intent with the updated bundle, so the
                // launching screen reads the bean under the same class-name key.
                getIntent().putExtras(bundle);
                setResult(RESULT_OK, getIntent());
                finish();
            }
        });
    }

    /**
     * Filled in initData before requestFriend runs, and read only in the success callback.
     */
    List<String> listTarget = new ArrayList<>();

    /**
     * @description 获取好友列表
     */
    private void requestFriend() {
        MessageRequestUtil.getIntance().requestFriend(new RequestCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The callback data is expected to be a list of V2TIMFriendInfo. Friends without a
                // user profile are skipped and never shown.
                List<V2TIMFriendInfo> listFriend = (List<V2TIMFriendInfo>) data;
                chooseBeans.clear();
                for (V2TIMFriendInfo result : listFriend) {
                    if (result.getUserProfile() != null) {
                        ChooseBean chooseBean = new ChooseBean();
                        chooseBean.setNicName(result.getUserProfile().getNickName());
                        chooseBean.setFaceUrl(result.getUserProfile().getFaceUrl());
                        chooseBean.setId(result.getUserProfile().getUserID());

                        // listTarget is initialised at declaration, so every friend goes through
                        // the contains check, and the else branch is not reached.
                        if (listTarget != null) {
                            // A preselected friend is added to both the full and the selected
                            // lists. The counter uses the number of friends matched so far.
                            if (listTarget.contains(result.getUserProfile().getUserID())) {
                                chooseBean.setSelect(true);
                                ChooseBean chooseBeanOn = new ChooseBean();
                                chooseBeanOn.setNicName(result.getUserProfile().getNickName());
                                chooseBeanOn.setId(result.getUserProfile().getUserID());
                                chooseBeanOn.setFaceUrl(result.getUserProfile().getFaceUrl());
                                selectBeans.add(chooseBeanOn);
                                onAdapter.addData(chooseBeanOn);
                                mViewBinding.tvChooseSubmit.setText(String.format("完成(%d/%d)",
                                        selectBeans.size(), MAX_MEMBER));
                                mViewBinding.tvChooseSubmit.setEnabled(true);
                            }
                        } else {
                            chooseBean.setSelect(false);
                        }
                        chooseBeans.add(chooseBean);
                    }
                }
                // The full list is shown only after the loop, so preselected friends appear
                // already marked.
                defaultAdapter.setNewData(chooseBeans);
                showErrorLayout(false);
            }

            @Override
            public void onError(BaseResponse error) {
                showErrorLayout(true);
            }
        });
    }

    /**
     * @description 显示异常布局
     */
    private void showErrorLayout(boolean isError) {
        // On error the list is hidden but still takes its space, while the error view appears. The
        // error view's button opens the find-group-and-friend screen at index 1. The listener is
        // set again on every call, whether or not there is an error.
        mViewBinding.rvChooseDefault.setVisibility(isError ? View.INVISIBLE : View.VISIBLE);
        mViewBinding.evChoose.setVisibility(isError ? View.VISIBLE : View.GONE);
        mViewBinding.evChoose.showSubmitLayout(isError);
        mViewBinding.evChoose.setSubmitListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                ARouter.getInstance().build("/teammyline/friendsGroup/FindGroupAndFriendActivity")
                        .withInt("KEY_INDEX", 1).navigation();
            }
        });
    }

}
