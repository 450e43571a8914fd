/*
 * Lets the user build or edit a group's list of labels and hands the result back to the
 * group-creation screen. initData seeds the adapter and the `selects` map from a CreateGroupBean
 * in the launch extras. The add button validates the input and appends it to both, and deleting a
 * row removes it from both. Saving writes the labels into the bean as a list and as comma-joined
 * tags. If the extras carry a "groupId", the tags are first sent to the server; otherwise the bean
 * goes straight on to CreateGroupActivity.
 */
package com.tordefen.team_message.ui;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.almevan.team_common.base.BaseViewBindingSimpleActivity;
import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.base.PresenterNew;
import com.almevan.team_common.bean.CreateGroupBean;
import com.almevan.team_common.http.RetrofitClient;
import com.almevan.team_common.http.RxObservable;
import com.almevan.team_common.http.RxScheduler;
import com.almevan.team_common.http.body.UpdateGroupBody;
import com.almevan.team_common.util.IntentUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.ToastUtil;
import com.tordefen.team_message.R;
import com.tordefen.team_message.adapter.GroupLabelAdapter;
import com.tordefen.team_message.databinding.ActivityGroupLabelBinding;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupLabelActivity extends BaseViewBindingSimpleActivity<ActivityGroupLabelBinding> implements IBaseView {
    private GroupLabelAdapter labelAdapter;
    /**
     * Maps each label to itself alongside the adapter's data. It is used for duplicate checks and
     * as the save guard, so save does nothing while it is empty.
     */
    private Map<String, String> selects = new HashMap<>();
    /**
     * Set only when the extras contain the bean. The save handler writes into it, so it must have
     * been loaded by initData.
     */
    private CreateGroupBean groupBean;
    private static final String TAG = GroupLabelActivity.class.getName();

    @Override
    public ActivityGroupLabelBinding getViewBinding() {
        return ActivityGroupLabelBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        // Keeps the launch extras; refreshLabel later puts the updated bean back into this same
        // bundle and forwards it.
        bundle = getIntent().getExtras();
        mPresenter = new PresenterNew(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        // Save starts disabled and is switched on by setEnabled once the adapter holds at least
        // one label.
        mViewBinding.ctbLabel.setRightEnabled(false);
        mViewBinding.ctbLabel.setRightTextName(getResources().getString(R.string.group_save));
        mViewBinding.ctbLabel.setShowRightText(true);
        labelAdapter = new GroupLabelAdapter();
        mViewBinding.rvLabel.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvLabel.setAdapter(labelAdapter);
    }

    @Override
    public void initData() {
        if (bundle != null && bundle.containsKey(CreateGroupBean.class.getName())) {
            groupBean = (CreateGroupBean) bundle.getSerializable(CreateGroupBean.class.getName());
            // With a null label list, the adapter and map stay empty and save stays disabled.
            if (groupBean.getLabelsList() != null) {
                for (String s : groupBean.getLabelsList()) {
                    selects.put(s, s);
                }
                labelAdapter.setNewData(groupBean.getLabelsList());
                setEnabled();
            }
        }
    }

    private void setEnabled(){
        if (labelAdapter.getData().size() > 0){
            mViewBinding.ctbLabel.setRightEnabled(true);
        }else {
            mViewBinding.ctbLabel.setRightEnabled(false);
        }
    }


    @Override
    public void initListener() {
        mViewBinding.ctbLabel.setBackListener(view -> {
            finish();
        });
        labelAdapter.setItemListener((view, position, entity) -> {
            // Only the delete view inside a row acts. The label is removed from both the adapter
            // and the map so that the duplicate check and the save guard stay in step.
            if (view.getId() == R.id.tvLabelDel) {
                labelAdapter.remove(position);
                selects.remove(entity);
            }
        });
        mViewBinding.tvLabelAdd.setOnClickListener(view -> {
            if (TextUtils.isEmpty(inputString())) {
                ToastUtil.showError(getResources().getString(R.string.toast_msg_label_empty));
                return;
            }
            // Length counts UTF-16 chars, so a 15-char label is rejected.
            if (inputString().length() > 14) {
                ToastUtil.showError(getResources().getString(R.string.toast_msg_label_txt_max));
                return;
            }
            // Rejects once five labels exist, capping the list at five.
            if (labelAdapter.getData().size() > 4) {
                ToastUtil.showError(getResources().getString(R.string.toast_msg_label_max));
                return;
            }
            // Exact string match, so "work" and "work " count as different labels.
            if (selects.containsKey(inputString()) || labelAdapter.getData().contains(inputString())) {
                ToastUtil.showError("已存在相同标签");
                return;
            }
            // The same text goes into the map and the adapter, then the field is cleared for the
            // next entry.
            selects.put(inputString(), inputString());
            labelAdapter.addData(inputString());
            mViewBinding.acetLabelInput.setText("");
            setEnabled();
        });
        mViewBinding.ctbLabel.setRightOnClickListener(view -> {
            LogUtil.d(TAG, " mViewBinding ctbLabel click");
            if (selects.size() > 0) {
                StringBuffer buffer = new StringBuffer();
                List<String> list = new ArrayList<>();
                for (String s : labelAdapter.getData()) {
                    buffer.append(s).append(",");
                    list.add(s);
                }
                LogUtil.d(TAG, " mViewBinding ctbLabel click  " + buffer.toString());
                groupBean.setItemType(CreateGroupBean.GROUP_LABEL);
                groupBean.setLabelsList(list);
                if (!TextUtils.isEmpty(buffer.toString())) {
                    groupBean.setTags(buffer.substring(0, buffer.toString().length() - 1));
                }
                // In edit mode the server update runs first, and navigation happens only from its
                // success callback.
                if (isBundleUpGroupInfo()) {  //是编辑状态
                    requestUpGroupTags();
                } else {
                    refreshLabel();
                }
            }
        });
    }

    private void refreshLabel() {
        bundle.putSerializable(CreateGroupBean.class.getName(), groupBean);
        IntentUtils.getIntance().intent(GroupLabelActivity.this, CreateGroupActivity.class, bundle);
    }

    private String groupId() {
        // Only called after isBundleUpGroupInfo confirmed the key exists.
        return bundle.getString("groupId");
    }

    private boolean isBundleUpGroupInfo() {
        return bundle != null && bundle.containsKey("groupId");
    }

    private String inputString() {
        return mViewBinding.acetLabelInput.getText().toString();
    }

    /**
     * 更新群标签
     */
    private void requestUpGroupTags() {
        UpdateGroupBody body = new UpdateGroupBody();
        body.setGroupId(groupId());
        body.setTags(groupBean.getTags());
        LogUtil.d(TAG, body.upBodyString());
        // On failure the server's message is shown and the screen stays open, so the user can
        // press save again.
        RetrofitClient.getInstance().getiApiServiceMessage().requestUpGroupTags(body)
                .compose(RxScheduler.Obs_io_main()).subscribe(new RxObservable<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "requestUpGroupTags onSubscribe()");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "requestUpGroupTags onComplete()");
                    }

                    @Override
                    protected void onSuccess(Object o, String msg) {
                        LogUtil.d(TAG, "requestUpGroupTags onSuccess()");
                        // Forwards the bean carrying the newly saved tags.
                        refreshLabel();
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        LogUtil.e(TAG, "requestUpGroupTags onError code:" + code + "，errorMsg:" + msg);
                        ToastUtil.showError(msg);
                    }
                });
    }


}
