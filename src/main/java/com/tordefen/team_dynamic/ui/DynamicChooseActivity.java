/*
 * Lets the user pick groups from the groups they have joined in Tencent IM and hands the picks
 * back to the caller. All eligible groups show in a vertical list, and the picked ones show in a
 * horizontal strip above the submit button. Ids passed in the "TEAM" extra are marked as picked
 * when the group list arrives. selectBeans and the strip adapter's data are kept in the same
 * order, so one index removes a group from both. Submit returns the strip's list with RESULT_OK on
 * the launching intent.
 */
package com.tordefen.team_dynamic.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.base.PresenterNew;
import com.almevan.team_common.bean.message.ChooseBean;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.StringUtils;
import com.tordefen.team_dynamic.adapter.ChooseDefaultAdapter;
import com.tordefen.team_dynamic.adapter.ChooseOnAdapter;
import com.tordefen.team_dynamic.databinding.ActivityDynamicChooseBinding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DynamicChooseActivity extends BaseViewBindingActivity<PresenterNew, ActivityDynamicChooseBinding> implements IBaseView {

    private static final String TAG = DynamicChooseActivity.class.getName();
    /**
     * 默认适配器
     */
    private ChooseDefaultAdapter defaultAdapter;
    /**
     * 选择适配器
     */
    private ChooseOnAdapter onAdapter;

    /**
     * 所有数据
     */
    private List<ChooseBean> chooseBeansAll = new ArrayList<ChooseBean>();
    /**
     * 选择的数据
     */
    private List<ChooseBean> selectBeans = new ArrayList<ChooseBean>();

    /**
     * 选中的数据
     */
    private ArrayList<String> listTarget = new ArrayList<>();

    @Override
    public ActivityDynamicChooseBinding getViewBinding() {
        return ActivityDynamicChooseBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        // This is null when the caller passes no "TEAM" extra; getGroupList treats null as
        // "nothing preselected", so both uses check for it.
        listTarget = getIntent().getStringArrayListExtra("TEAM");
        mPresenter = new PresenterNew(this);
        mPresenter.init();
    }

    @Override
    public void destroy() {

    }

    /**
     * 界面初始化
     */
    @Override
    public void init() {
        // Vertical list of every eligible group; each row's select flag drives the toggle in
        // initListener.
        mViewBinding.rvChooseDefault.setLayoutManager(new LinearLayoutManager(this));
        defaultAdapter = new ChooseDefaultAdapter();
        mViewBinding.rvChooseDefault.setAdapter(defaultAdapter);
        mViewBinding.rvChooseDefault.setHasFixedSize(true);
        ((SimpleItemAnimator) mViewBinding.rvChooseDefault.getItemAnimator()).setSupportsChangeAnimations(false);
        // The chosen-groups strip is built here, before getGroupList runs, because the group
        // callback adds preselected groups to onAdapter.
        onAdapter = new ChooseOnAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mViewBinding.rvChooseOn.setLayoutManager(manager);
        mViewBinding.rvChooseOn.setAdapter(onAdapter);
        mViewBinding.rvChooseOn.setHasFixedSize(true);

    }

    /**
     * 数据初始化
     */
    @Override
    public void initData() {
        getGroupList();
    }

    @Override
    public void initListener() {
        mViewBinding.ctbChoose.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mViewBinding.tvChooseSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked list is stored under ChooseBean's class name and cast to
                // Serializable, so it relies on onAdapter.getData() returning a serializable list.
                Bundle bundle = new Bundle();
                bundle.putSerializable(ChooseBean.class.getName(), (Serializable) onAdapter.getData());
                // The extras go onto the intent that started this screen, and that same intent is
                // sent back as the result.
                getIntent().putExtras(bundle);
                setResult(Activity.RESULT_OK, getIntent());
                finish();
            }
        });
        // Tapping a row toggles it. For example, tapping an unpicked group appends a copy to
        // selectBeans and to the strip. Tapping it again finds that group's index in selectBeans
        // by id and removes the same index from both lists. The button then reads
        // "完成(picked/total)", such as "完成(2/5)", and is enabled only when at least one group is
        // picked.
        defaultAdapter.setOnItemClickListener((adapter, view, position) -> {
            StringBuffer buffer = new StringBuffer();
            //当前点击的选项，未操作
            if (!defaultAdapter.getItem(position).isSelect()) {
                defaultAdapter.getItem(position).setSelect(true);
                // A separate bean is added to the strip, so the strip never holds the row object
                // whose select flag is toggled.
                ChooseBean bean = new ChooseBean();
                bean.setNicName(defaultAdapter.getItem(position).getNicName());
                bean.setId(defaultAdapter.getItem(position).getId());
                bean.setFaceUrl(defaultAdapter.getItem(position).getFaceUrl());
                selectBeans.add(bean);
                onAdapter.addData(bean);
            } else if (defaultAdapter.getItem(position).isSelect()) {
                defaultAdapter.getItem(position).setSelect(false);
                if (selectBeans.size() > 0) {
                    for (int i = 0; i < selectBeans.size(); i++) {
                        // Entries are matched by id, and only the first match is removed.
                        if (defaultAdapter.getItem(position).getId().equals(selectBeans.get(i).getId())) {
                            // The strip is updated before selectBeans, using the same index i;
                            // this only works while both lists hold the same groups in the same
                            // order.
                            onAdapter.remove(i);
                            selectBeans.remove(i);
                            break;
                        }
                    }


                }
            }
            defaultAdapter.select(position);
            buffer.append("完成(").append(onAdapter.getData().size()).append("/").append(chooseBeansAll.size()).append(")");
            mViewBinding.tvChooseSubmit.setText(buffer.toString());
            if (onAdapter.getData().size() > 0) {
                mViewBinding.tvChooseSubmit.setEnabled(true);
            } else {
                mViewBinding.tvChooseSubmit.setEnabled(false);
            }

        });
    }

    /**
     * 获取群组列表
     */
    private void getGroupList() {
        // Loads the joined groups asynchronously and builds the chooser state in the success
        // callback.
        V2TIMManager.getGroupManager().getJoinedGroupList(new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfo> groupInfo) {
                // With no groups, the error view is shown and nothing is cleared or rebuilt.
                if (groupInfo == null || groupInfo.size() <= 0) {
                    showErrorLayout(true);
                    return;
                }
                DynamicChooseActivity.this.chooseBeansAll.clear();
                List<ChooseBean> list = new ArrayList<>();
                for (V2TIMGroupInfo group : groupInfo) {
                    StringBuffer buffer = new StringBuffer();
                    buffer.append("某团可见团名称：").append(group.getGroupName()).append(",团ID：").append(group.getGroupID());
                    LogUtil.d(TAG, buffer.toString());
                    // Only groups with a non-null id that pass isDefaultGroup are offered; every
                    // group is still logged.
                    if (group.getGroupID() != null && StringUtils.isDefaultGroup(group.getGroupID())) {
                        ChooseBean bean = new ChooseBean();
                        bean.setNicName(group.getGroupName());
                        bean.setId(group.getGroupID());
                        bean.setFaceUrl(group.getFaceUrl());
                        //判断对比
                        if (listTarget != null) {
                            // A preselected group gets its row marked as picked, plus its own copy
                            // in selectBeans and the strip. This matches what a tap would have
                            // produced.
                            if (listTarget.contains(group.getGroupID())) {
                                bean.setSelect(true);
                                ChooseBean chosenBean = new ChooseBean();
                                chosenBean.setNicName(group.getGroupName());
                                chosenBean.setId(group.getGroupID());
                                chosenBean.setFaceUrl(group.getFaceUrl());
                                selectBeans.add(chosenBean);
                                onAdapter.addData(chosenBean);
                            }
                        } else {
                            bean.setSelect(false);
                        }
                        list.add(bean);
                        chooseBeansAll.add(bean);
                    }
                }
                // With passed ids, the count and enabled state reflect how many of those ids
                // matched a joined group. For example, three ids with two matches among five
                // groups gives "完成(2/5)", enabled.
                if (listTarget != null) {
                    // The count uses the number of chosen groups that matched a passed id.
                    mViewBinding.tvChooseSubmit.setText("完成(" + onAdapter.getData().size() + "/" + chooseBeansAll.size() + ")");
                    mViewBinding.tvChooseSubmit.setEnabled(onAdapter.getData().size() > 0);
                } else {
                    // With no passed ids, only the text is set to zero picked; the button's
                    // enabled state is left unchanged.
                    mViewBinding.tvChooseSubmit.setText("完成(0/" + chooseBeansAll.size() + ")");
                }
                defaultAdapter.setNewData(chooseBeansAll);
                showErrorLayout(false);
            }

            @Override
            public void onError(int code, String desc) {
                showErrorLayout(true);
            }
        });
    }


    /**
     * On error, the list becomes INVISIBLE so it keeps its space, and evChoose is shown. On
     * success, evChoose is removed with GONE.
     */
    private void showErrorLayout(boolean isError) {
        mViewBinding.rvChooseDefault.setVisibility(isError ? View.INVISIBLE : View.VISIBLE);
        mViewBinding.evChoose.setVisibility(isError ? View.VISIBLE : View.GONE);
    }
}
