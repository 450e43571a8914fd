/*
 * Lets the user set a group charge amount from 1 to 50000 by editing a CreateGroupBean taken from
 * the extras, then posts that bean through EventBusUtils and closes. init copies the extras into
 * the inherited bundle field, which initData and isBundleUpGroupInfo later read. When the extras
 * hold "groupId", confirming first sends an update request and posts only after it succeeds.
 * Otherwise confirming posts at once. The back button, the confirm paths and onDestroy can all
 * post; enevtMessage checks eventPosted so its own post happens only once.
 */
package com.tordefen.team_leisurely.ui.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.almevan.team_common.base.BaseViewBindingSimpleActivity;
import com.almevan.team_common.bean.CreateGroupBean;
import com.almevan.team_common.http.RetrofitClient;
import com.almevan.team_common.http.RxObservable;
import com.almevan.team_common.http.RxScheduler;
import com.almevan.team_common.http.body.GroupChargeBody;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.ToastUtil;
import com.tordefen.team_leisurely.databinding.ActivityGroupChargeBinding;

import io.reactivex.rxjava3.disposables.Disposable;

public class GroupChargeActivity extends BaseViewBindingSimpleActivity<ActivityGroupChargeBinding> {
    private CreateGroupBean groupBean;
    /**
     * Reused for every update request; requestUpdateGroupCharge overwrites its fields before each
     * call.
     */
    private GroupChargeBody body = new GroupChargeBody();
    /**
     * Set after any post so a later enevtMessage call, such as the one in onDestroy, sends
     * nothing.
     */
    private boolean eventPosted;
    private static final String TAG = GroupChargeActivity.class.getName();

    @Override
    public ActivityGroupChargeBinding getViewBinding() {
        return ActivityGroupChargeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        bundle = getIntent().getExtras();
    }

    @Override
    protected void onDestroy() {
        // Runs before super so the current bean is posted on every exit path. It does nothing
        // while the bean is null, the field is empty, or the bean was already posted.
        enevtMessage();
        super.onDestroy();
    }

    @Override
    public void initData() {
        if (bundle != null && bundle.containsKey(CreateGroupBean.class.getName())) {
            groupBean = (CreateGroupBean) bundle.getSerializable(CreateGroupBean.class.getName());
            // The amount is prefilled only when it is positive. For example, 200 shows "200" with
            // the cursor placed after its 3 characters, and confirm is enabled.
            if (groupBean.getChargeAmount() > 0) {
                mViewBinding.etGroupPrice.setText(String.valueOf(groupBean.getChargeAmount()));
                mViewBinding.etGroupPrice.setSelection(String.valueOf(groupBean.getChargeAmount()).length());
                mViewBinding.commonTitleBar.setRightEnabled(true);
            }
        }

    }

    @Override
    public void initListener() {
        mViewBinding.commonTitleBar.setBackListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The back path posts without checking eventPosted, then sets the flag so
                // onDestroy does not post a second time.
                groupBean.setItemType(CreateGroupBean.GROUP_CHARGE_AMOUNT);
                // Charge state is 1 when the field holds text and the stored amount is above 0,
                // otherwise 0.
                groupBean.setChargeState(!TextUtils.isEmpty(text()) && groupBean.getChargeAmount() > 0 ? 1 : 0);
                EventBusUtils.getIntance().eventSendMsg(groupBean);
                eventPosted = true;
                finish();
            }
        });
        mViewBinding.commonTitleBar.setRightOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (TextUtils.isEmpty(text())) {
                    ToastUtil.showShort("请输入金额");
                    return;
                }
                // Whether the extras hold "groupId" decides between updating an existing group and
                // finishing the create flow locally.
                if (isBundleUpGroupInfo()) {//修改
                    requestUpdateGroupCharge();
                } else {//创建
                    ToastUtil.showShort("设置完成");
                    // No request on this path; enevtMessage posts the bean and finishes.
                    enevtMessage();

                }
            }
        });
        mViewBinding.etGroupPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The charge state follows only whether the field is empty; the amount is stored
                // only when it is within range.
                boolean isSwitch = false;
                if (!TextUtils.isEmpty(editable.toString()) && editable.length() > 0) {//选中
                    isSwitch = true;
                } else {//未选中
                    isSwitch = false;
                }
                groupBean.setChargeState(isSwitch ? 1 : 0);
                if (isSwitch) {
                    mViewBinding.etGroupPrice.setHint("");
                    // The raw text is parsed here. "0" or "60000" shows the error and disables
                    // confirm but leaves the stored amount at its last valid value, while "120"
                    // stores 120.
                    if (Integer.parseInt(editable.toString()) > 50000 || Integer.parseInt(editable.toString()) < 1) {
                        mViewBinding.tvChargeError.setVisibility(View.VISIBLE);
                        mViewBinding.commonTitleBar.setRightEnabled(false);
                    } else {
                        groupBean.setChargeAmount(Integer.parseInt(text()));
                        mViewBinding.tvChargeError.setVisibility(View.GONE);
                        mViewBinding.commonTitleBar.setRightEnabled(true);
                    }
                } else {
                    // An empty field restores the hint and disables confirm; the stored amount is
                    // not reset.
                    mViewBinding.etGroupPrice.setHint("请输入1-50000整数");
                    mViewBinding.commonTitleBar.setRightEnabled(false);
                }
            }
        });
    }

    private boolean isBundleUpGroupInfo() {
        return bundle != null && bundle.containsKey("groupId");
    }

    private String text() {
        return mViewBinding.etGroupPrice.getText().toString().trim();
    }

    private void requestUpdateGroupCharge() {
        // The group ID comes from the extras, the state from the bean, and the amount is parsed
        // again from the trimmed field.
        body.setGroupId(bundle.getString("groupId"));
        body.setChargeState(groupBean.getChargeState());
        body.setChargeAmount(Integer.parseInt(text()));
        RetrofitClient.getInstance().getiApiServiceMessage().
                requestUpGroupCharge(body).
                compose(RxScheduler.Obs_io_main()).
                subscribe(new RxObservable<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    protected void onSuccess(Object data, String msg) {
                        // On success enevtMessage posts and finishes. On failure only a toast is
                        // shown and the screen stays open.
                        enevtMessage();
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        ToastUtil.showShort("设置失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void enevtMessage() {
        // Skips posting once it has already happened, before the bean is loaded, or while the
        // field is empty. The state is recomputed from the stored amount, so 0 gives state 0.
        if (!eventPosted && groupBean != null && !TextUtils.isEmpty(text())) {
            groupBean.setItemType(CreateGroupBean.GROUP_CHARGE_AMOUNT);
            groupBean.setChargeState(groupBean.getChargeAmount() > 0 ? 1 : 0);
            EventBusUtils.getIntance().eventSendMsg(groupBean);
            eventPosted = true;
            finish();
        }

    }
}
