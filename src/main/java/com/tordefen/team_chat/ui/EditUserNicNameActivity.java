/*
 * Lets the user edit one of three texts, chosen by which key the launch extras carry: their own
 * name card in a group, the group name, or the group announcement. initData picks the mode, fills
 * the input and sets maxLeng. That value also decides which of the two input fields is active:
 * PLU_MAX means the announcement field, anything else means the name field. The ctbEdit right
 * button runs saveNickName, which hands the input to the presenter. Each success callback returns
 * the saved text to the caller through the launching intent and finishes, while a
 * RefreshGroupPostEvent can revoke or restore the admin rights that gate saving.
 */
package com.tordefen.team_chat.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.eventbus.RefreshGroupPostEvent;
import com.almevan.team_common.http.body.UpdateGroupBody;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.StringUtils;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.tordefen.team_chat.contract.UpdateInfoContract;
import com.tordefen.team_chat.databinding.ActivityEditUserNicNameBinding;
import com.tordefen.team_chat.presenter.UpdateInfoPresenter;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditUserNicNameActivity extends BaseViewBindingActivity<UpdateInfoPresenter, ActivityEditUserNicNameBinding>
        implements UpdateInfoContract.IView {
    private static final String TAG = EditUserNicNameActivity.class.getName();
    private V2TIMGroupMemberFullInfo fullInfo;
    private String groupId;
    /**
     * Only used in announcement edit mode: false until the first tap on the right button switches
     * it to the done state, after which the next tap saves.
     */
    private boolean isEdit;
    private final int GROUP_NICK_NAME_MAX_LENGTH = 10;//修改群名
    //修改群昵称
    private final int SELF_GROUP_NICK_NAME_MAX_LENGTH = 14;
    /**
     * Besides limiting length, this value selects the active field: code compares it with PLU_MAX
     * to choose acetEditPlu over acetEditName, so the name limits must differ from PLU_MAX.
     */
    private int maxLeng = SELF_GROUP_NICK_NAME_MAX_LENGTH;//默认
    private int PLU_MAX =200;
    /**
     * Starts true, so editing is allowed until a RefreshGroupPostEvent with state 2 arrives.
     */
    private boolean isAdmin = true;


    @Override
    public ActivityEditUserNicNameBinding getViewBinding() {
        return ActivityEditUserNicNameBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        mPresenter = new UpdateInfoPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        // initData, isEditPlus, saveNickName and the success callbacks all read the launch extras
        // through bundle.
        bundle = getIntent().getExtras();
    }

    @Override
    public void initData() {
        // The three mode blocks are not exclusive; if several keys are present, the last matching
        // block wins for maxLeng, title and field visibility.
        if (bundle != null) {
            if (bundle.containsKey("groupId")) {
                groupId = bundle.getString("groupId");
            }
            if (bundle.containsKey("KEY_BUNDLE_GROUP_NICK")) {
                fullInfo = (V2TIMGroupMemberFullInfo) bundle.getSerializable("KEY_BUNDLE_GROUP_NICK");
                if (fullInfo != null){
                    // A member's name card takes precedence; when it is empty the plain nickname
                    // is shown instead.
                    String name = TextUtils.isEmpty(fullInfo.getNameCard()) ? fullInfo.getNickName() : fullInfo.getNameCard();
                    maxLeng = SELF_GROUP_NICK_NAME_MAX_LENGTH;
                    setTitle("我在团里的昵称");
                    setHintName("请填写昵称");
                    setAcetText(name);
                    showDescView(true);
                    showInputView(true);
                }
            }
            if (bundle.containsKey("KEY_BUNDLE_EDIT_GROUP_NAME")) {
                maxLeng = GROUP_NICK_NAME_MAX_LENGTH;
                String groupName = bundle.getString("KEY_BUNDLE_EDIT_GROUP_NAME");
                setTitle("团名称");
                setHintName("请填写团名称");
                setAcetText(groupName);
                showDescView(false);
                showInputView(true);
            }
            if (bundle.containsKey("KEY_BUNDLE_EDIT_GROUP_PUBLISH")) {
                maxLeng = PLU_MAX;
                String groupPublish = bundle.getString("KEY_BUNDLE_EDIT_GROUP_PUBLISH");
                setTitle("团公告");
                setHintName("请填写团公告");
                setAcetText(groupPublish);
                showDescView(false);
                showInputView(false);
                // Used only when the announcement may be edited, where it decides whether the
                // announcement field accepts input.
                boolean isDefaultGroup = StringUtils.isDefaultGroup(groupId);
                // When isEditPlus holds, the right button starts as "编辑" and the counter, hint,
                // divider and clear icon are hidden. Otherwise the page is read-only with no right
                // button.
                if (isEditPlus()){
                    mViewBinding.ctbEdit.setShowRightText(true);
                    mViewBinding.ctbEdit.setRightTextName("编辑");
                    mViewBinding.tvEditHintName.setVisibility(View.GONE);
                    mViewBinding.vEditLine.setVisibility(View.GONE);
                    mViewBinding.tvEditNums.setVisibility(View.GONE);
                    mViewBinding.ivEditClear.setVisibility(View.GONE);
                    mViewBinding.acetEditPlu.setEnabled(isDefaultGroup);
                }else {
                    mViewBinding.ctbEdit.setShowRightText(false);
                    mViewBinding.vEditLine.setVisibility(View.GONE);
                    mViewBinding.tvEditHintName.setVisibility(View.GONE);
                    mViewBinding.tvEditNums.setVisibility(View.GONE);
                    mViewBinding.ivEditClear.setVisibility(View.GONE);
                    mViewBinding.acetEditPlu.setEnabled(false);
                }
            }
        }
    }

    @Override
    public void initListener() {
        mViewBinding.ctbEdit.setBackListener(v -> {
            finish();
        });

        // Admin rights are checked first, so a revoked admin only gets a toast. In announcement
        // edit mode the first tap just turns the button into "完成" and sets isEdit, and the second
        // tap saves. In the other modes one tap saves.
        mViewBinding.ctbEdit.setRightOnClickListener(v -> {

            LogUtil.d(TAG, "OnClickListener");
            if (!isAdmin){
                ToastUtil.showShort("你已不是管理员职务，无法编辑");
                return;
            }
            if (isEditPlus()) {
                if (isEdit) {
                    saveNickName();
                } else {
                    mViewBinding.ctbEdit.setRightTextName("完成");
                    mViewBinding.ctbEdit.setRightEnabled(true);
                    isEdit = true;
                }
            } else {
                saveNickName();
            }
        });
        // Clears both fields so the hidden one keeps no stale text, then recounts the active one.
        mViewBinding.ivEditClear.setOnClickListener(v -> {
            mViewBinding.acetEditName.setText("");
            mViewBinding.acetEditPlu.setText("");
            setNums(maxLeng != PLU_MAX?mViewBinding.acetEditName:mViewBinding.acetEditPlu);
        });
        mViewBinding.acetEditName.addTextChangedListener(textWatcher);
        mViewBinding.acetEditPlu.addTextChangedListener(textWatcher);
    }

    /**
     * Only the presence of the key matters, not its value.
     */
    private boolean isEditPlus() {
        return bundle.containsKey("KEY_BUNDLE_IS_UPLOAD_GROUP_PUBLISH");
    }

    /**
     * The announcement as passed in, used to tell whether the user changed it.
     */
    private String groupPublish() {
        return bundle.getString("KEY_BUNDLE_EDIT_GROUP_PUBLISH");
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Recounts on every edit, which also reinstalls the length filter.
            setNums(maxLeng != PLU_MAX?mViewBinding.acetEditName:mViewBinding.acetEditPlu);
            // While editing the announcement, the done button is enabled only when the text
            // differs from the original and the user is admin; an empty field leaves the button as
            // it was. In the name modes the clear icon turns INVISIBLE, keeping its space, when
            // the field is empty.
            if (isEditPlus()){
                if (!TextUtils.isEmpty(s.toString())){
                    if (TextUtils.equals(s.toString(), groupPublish())){
                        mViewBinding.ctbEdit.setRightEnabled(false);
                    }else {
                        mViewBinding.ctbEdit.setRightEnabled(isAdmin && s.length() > 0);
                    }
                }
            }else {
                mViewBinding.ivEditClear.setVisibility(TextUtils.isEmpty(s.toString()) ? View.INVISIBLE : View.VISIBLE);
                mViewBinding.ctbEdit.setRightEnabled(isAdmin);
            }
        }
    };

    /**
     * Installs a LengthFilter of maxLeng on the given field, then writes the counter as the
     * smaller of length and maxLeng, a slash, and maxLeng.
     */
    private void setNums(AppCompatEditText view) {
        view.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLeng)});
        int inputLen = view.getText().toString().length();
        // Text set before the filter existed can exceed the limit: a 12-character group name with
        // limit 10 shows 10/10.
        StringBuffer sbf = new StringBuffer().append(inputLen > maxLeng ? maxLeng : inputLen).append("/").append(maxLeng);
        mViewBinding.tvEditNums.setText(sbf.toString());
    }

    private void saveNickName() {
        // Empty input is rejected with a mode-specific error, except in nickname mode, where it
        // means falling back to the plain nickname.
        if (TextUtils.isEmpty(inputName()) && !bundle.containsKey("KEY_BUNDLE_GROUP_NICK")) {
            if (bundle.containsKey("KEY_BUNDLE_EDIT_GROUP_NAME")) {
                ToastUtil.showError("请输入团名称");
            }
            if (bundle.containsKey("KEY_BUNDLE_EDIT_GROUP_PUBLISH")){
                ToastUtil.showError("请输入团公告");
            }
            return;
        }
        // Only the first matching mode sends a request, in the order nickname, group name,
        // announcement.
        if (bundle.containsKey("KEY_BUNDLE_GROUP_NICK")) {
            // An empty input resets the name card to the plain nickname; the user ID comes from
            // the cached current user, turned into a string by concatenation.
            fullInfo.setNameCard(TextUtils.isEmpty(inputName()) ? fullInfo.getNickName() : inputName());
            fullInfo.setUserID(CacheUtil.getInstance().getUserId() + "");
            // The presenter gets the group ID and the changed member info together in one map
            // under the keys groupId and body.
            Map<String, Object> params = new HashMap<>();
            params.put("groupId", groupId);
            params.put("body", fullInfo);
            mPresenter.requestUpUserName(params);
            return;
        }
        if (bundle.containsKey("KEY_BUNDLE_EDIT_GROUP_NAME")) {
            UpdateGroupBody body = new UpdateGroupBody();
            body.setGroupId(groupId);
            body.setGroupName(inputName());
            mPresenter.requestUpGroupName(body);
            return;
        }
        if (bundle.containsKey("KEY_BUNDLE_EDIT_GROUP_PUBLISH")){
            UpdateGroupBody body = new UpdateGroupBody();
            body.setGroupId(groupId);
            body.setPublish(inputName());
            mPresenter.requestUpGroupPublish(body);
        }
    }

    private String inputName() {
        // Reads whichever field maxLeng marks as active, so it stays in step with setAcetText and
        // showInputView.
        return maxLeng != PLU_MAX?mViewBinding.acetEditName.getText().toString():mViewBinding.acetEditPlu.getText().toString();
    }

    private void setAcetText(String acetText) {
        LogUtil.d(TAG, "文字长度：" + acetText.length());
        // Empty text leaves the field, counter and clear icon untouched, so no counter is written
        // on an empty start.
        if (!TextUtils.isEmpty(acetText)) {
            if (maxLeng != PLU_MAX){
                mViewBinding.acetEditName.setText(acetText);
            }else {
                mViewBinding.acetEditPlu.setText(acetText);
            }

            setNums(maxLeng != PLU_MAX?mViewBinding.acetEditName:mViewBinding.acetEditPlu);
            mViewBinding.ivEditClear.setVisibility(View.VISIBLE);
            // Prefilled text enables the right button for admins.
            mViewBinding.ctbEdit.setRightEnabled(isAdmin);
        }
    }

    private void setHintName(String hintName) {
        if (!TextUtils.isEmpty(hintName)) {
            mViewBinding.tvEditHintName.setText(hintName);
        }
    }

    private void showDescView(boolean isShow) {
        // INVISIBLE rather than GONE keeps the layout space of the description.
        mViewBinding.tvEditDesc.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    private void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            mViewBinding.ctbEdit.setTitleText(title);
        }
    }

    /**
     * Exactly one of the two fields is visible: true shows the name field, false the announcement
     * field.
     */
    private void showInputView(boolean isShow){
        mViewBinding.acetEditName.setVisibility(isShow?View.VISIBLE:View.GONE);
        mViewBinding.acetEditPlu.setVisibility(isShow?View.GONE:View.VISIBLE);
    }

    @Override
    public void onUpUserNameSuccess() {
        ToastUtil.showShort("修改成功");
        Bundle bundle = new Bundle();
        // Returns the same value saveNickName sent: the input, or the plain nickname when the
        // input was empty.
        bundle.putString("KEY_BUNDLE_EDIT_USER_NICNAME", TextUtils.isEmpty(inputName()) ? fullInfo.getNickName() : inputName());
        // The result extras are added to the intent that launched this activity, and that intent
        // is handed back as the result.
        getIntent().putExtras(bundle);
        // 设置结果，并进行传送
        this.setResult(RESULT_OK, getIntent());
        finish();
    }

    @Override
    public void onUpGroupNameSuccess() {
        ToastUtil.showShort("修改成功");
        Bundle bundle = new Bundle();
        bundle.putString("KEY_BUNDLE_EDIT_GROUP_NAME", inputName());
        getIntent().putExtras(bundle);
        // 设置结果，并进行传送
        this.setResult(RESULT_OK, getIntent());
        finish();
    }

    @Override
    public void onUpGroupPublishSuccess() {
        ToastUtil.showShort("修改成功");
        Bundle bundle = new Bundle();
        bundle.putString("KEY_BUNDLE_EDIT_GROUP_PUBLISH", inputName());
        getIntent().putExtras(bundle);
        // 设置结果，并进行传送
        this.setResult(RESULT_OK, getIntent());
        finish();
    }

    @Override
    public void onError(BaseResponse response) {
        ToastUtil.showError(response.getMsg());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshGroupPostEvent(RefreshGroupPostEvent flag){
        // State 1 grants and state 2 revokes admin rights; any other state keeps the current value
        // but still resets the right button to it.
        if (flag.getState() == 1){
            isAdmin = true;
        }else if (flag.getState() == 2){
            isAdmin = false;
        }
        mViewBinding.ctbEdit.setRightEnabled(isAdmin);
    }


    @Override
    public void destroy() {

    }
}
