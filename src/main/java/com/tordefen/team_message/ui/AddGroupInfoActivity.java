/*
 * Edits one field of a group form, either the name, intro, notice, category, welfare or publish
 * text, chosen by the item type of the CreateGroupBean passed in the extras. initData shows only
 * the matching input or the category grid. The text watcher and category clicks then decide
 * whether the save button is enabled. onSave validates the value. When a "groupId" extra is
 * present, it sends an update through the presenter and applies the value only in the matching
 * onUp…Success callback. Otherwise it applies the value at once. Applying a value writes it into
 * the bean, puts the bean back into the same bundle and opens CreateGroupActivity. Category lists
 * are cached under "groupCategory" after the first network fetch.
 */
package com.tordefen.team_message.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.bean.CreateGroupBean;
import com.almevan.team_common.bean.GroupTypeBean;
import com.almevan.team_common.http.body.UpdateGroupBody;
import com.almevan.team_common.util.IntentUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.tordefen.team_message.R;
import com.tordefen.team_message.adapter.GroupTypeAdapter;
import com.tordefen.team_message.contract.GroupCategoryContract;
import com.tordefen.team_message.databinding.ActivityAddGroupInfoBinding;
import com.tordefen.team_message.presenter.GroupCategoryPresenter;

import java.util.List;

/**
 * Implements the group category view contract so the presenter can deliver category lists, update
 * results and errors back to this screen.
 */
public class AddGroupInfoActivity extends BaseViewBindingActivity<GroupCategoryPresenter, ActivityAddGroupInfoBinding>
        implements GroupCategoryContract.IView {
    private static final String TAG = AddGroupInfoActivity.class.getName();
    /**表单*/
    private CreateGroupBean groupBean = null;
    /**分类适配器*/
    private GroupTypeAdapter typeAdapter;

    @Override
    public ActivityAddGroupInfoBinding getViewBinding() {
        return ActivityAddGroupInfoBinding.inflate(getLayoutInflater());
    }


    @Override
    protected void initPresenter() {
        // The extras are kept in the inherited bundle field. initData and groupId read it later,
        // and toCreateGroupActivity writes the edited bean back into it before forwarding it.
        bundle = getIntent().getExtras();
        mPresenter = new GroupCategoryPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        // Save starts disabled. It is enabled later by prefilled content, by the text watcher or
        // by selecting a category.
        mViewBinding.ctbAddGroup.setRightEnabled(false);
        mViewBinding.ctbAddGroup.setRightTextName(getResources().getString(R.string.group_save));
        mViewBinding.ctbAddGroup.setShowRightText(true);

        // Categories are laid out four per row.
        mViewBinding.rvGroupCategory.setLayoutManager(new GridLayoutManager(this, 4));
        typeAdapter = new GroupTypeAdapter();
        mViewBinding.rvGroupCategory.setAdapter(typeAdapter);
    }

    @Override
    public void initData() {
        if (bundle != null) {
            //传入的表单
            if (bundle.containsKey(CreateGroupBean.class.getName())) {
                groupBean = (CreateGroupBean) bundle.getSerializable(CreateGroupBean.class.getName());
            }
            //传入的标题文字
            if (bundle.containsKey("createTitle")) {
                String title = bundle.getString("createTitle");
                if (!TextUtils.isEmpty(title)) {
                    mViewBinding.ctbAddGroup.setTitleText(title);
                }
            }

            // Only the section for the bean's item type is made visible. An item type outside
            // these cases leaves every section hidden.
            if (groupBean != null) {
                switch (groupBean.getItemType()) {
                    //群名称
                    case CreateGroupBean.GROUP_TITLE:
                        //输入框设置hint
                        mViewBinding.acetGroupName.setHint(getResources().getString(R.string.group_hint_name));
                        //设置只允许单行输入
                        mViewBinding.acetGroupName.setSingleLine();
                        //获取焦点
                        mViewBinding.acetGroupName.requestFocus();
                        //显示输入框的内容
                        if (!TextUtils.isEmpty(groupBean.getName())) {
                            // The cursor is moved to the end of the existing name, and save is
                            // enabled because there is already a value to keep.
                            mViewBinding.acetGroupName.setText(groupBean.getName());
                            //光标位置
                            mViewBinding.acetGroupName.setSelection(groupBean.getName().length());
                            //编辑状态
                            mViewBinding.ctbAddGroup.setRightEnabled(true);
                        }
                        //显示布局
                        mViewBinding.clGroupName.setVisibility(View.VISIBLE);
                        break;
                    //群介绍
                    case CreateGroupBean.GROUP_INTRO:
                        setContent(groupBean.getIntro());
                        mViewBinding.acetGroupInput.setHint(getResources().getString(R.string.group_hint_intro));
                        showInputView();
                        break;
                    //群公告
                    case CreateGroupBean.GROUP_NOTICE:
                        setContent(groupBean.getNotice());
                        mViewBinding.acetGroupInput.setHint(getResources().getString(R.string.group_hint_notice));
                        showInputView();
                        break;
                    //群分类
                    case CreateGroupBean.GROUP_CATEGORY:
                        //显示分类
                        mViewBinding.llGroupCategory.setVisibility(View.VISIBLE);
                        //默认为1级的类型
                        List<GroupTypeBean> types = (List<GroupTypeBean>)
                                CacheUtil.getInstance().find("groupCategory");
                        // Uses the cached category list when it has at least one entry. Otherwise
                        // it requests level-1 types, and onFindByTypeSuccess fills the adapter and
                        // caches the result for the next visit.
                        if (types != null && types.size() > 0) {
                            //适配器添加数据
                            typeAdapter.setNewData(types);
                        } else {
                            //请求网络
                            mPresenter.requestFindType(1);
                        }
                        break;
                    //群福利
                    case CreateGroupBean.GROUP_WEAL:
                        setContent(groupBean.getWeal());
                        mViewBinding.acetGroupInput.setHint(getResources().getString(R.string.group_hint_weal));
                        showInputView();
                        break;
                    //群发布
                    case CreateGroupBean.GROUP_PUBLISH:
                        setContent(groupBean.getPublish());
                        mViewBinding.acetGroupInput.setHint(getResources().getString(R.string.group_hint_publish));
                        showInputView();
                        break;
                }
            }


        }
    }

    @Override
    public void initListener() {
        mViewBinding.ctbAddGroup.setBackListener(view -> finish());
        mViewBinding.acetGroupName.addTextChangedListener(textWatcher);
        mViewBinding.acetGroupInput.addTextChangedListener(textWatcher);
        mViewBinding.ctbAddGroup.setRightOnClickListener(view -> onSave());
        // The save button follows the clicked item's selected state. Only a selection copies the
        // id and name into the bean. Deselecting just disables save, and the bean keeps the last
        // chosen values.
        typeAdapter.setItemListener((view, position, data) -> {
            GroupTypeBean typeBean = (GroupTypeBean) data;
            mViewBinding.ctbAddGroup.setRightEnabled(typeBean.isSelect());
            if (typeBean.isSelect()) {
                //记录选中的分类
                groupBean.setCategoryId(typeBean.getId());
                groupBean.setCategoryName(typeBean.getName());
            }
            LogUtil.d(TAG, "The typeAdapter item click select is " + typeBean.isSelect());
        });
    }

    /**
     * @description 显示文本域的输入
     */
    private void showInputView() {
        mViewBinding.tilGroupInput.setVisibility(View.VISIBLE);
    }

    /**
     * @description 显示赋值
     */
    private void setContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            mViewBinding.acetGroupInput.setText(content);
            mViewBinding.acetGroupInput.setSelection(content.length());
            mViewBinding.ctbAddGroup.setRightEnabled(true);
        }
    }

    /**
     * @description 判断传入群ID
     */
    private boolean isBundleUpGroupInfo() {
        // The presence of "groupId" separates editing an existing group, which goes through a
        // server update, from filling in a new group's form locally.
        return bundle != null && bundle.containsKey("groupId");
    }

    private String groupName() {
        return mViewBinding.acetGroupName.getText().toString();
    }

    /**
     * Called only after isBundleUpGroupInfo has confirmed the key, so bundle is non-null here.
     */
    private String groupId() {
        return bundle.getString("groupId");
    }

    /**
     * The multi-line input is shared by intro, notice, welfare and publish, so all four read their
     * value here.
     */
    private String groupIntro() {
        return mViewBinding.acetGroupInput.getText().toString();
    }

    /**
     * Each setGroup… method records which field was edited, stores the current input in it and
     * forwards the bean. The item type is set again so the receiving screen sees the field that
     * changed.
     */
    private void setGroupName() {
        groupBean.setItemType(CreateGroupBean.GROUP_TITLE);
        groupBean.setName(groupName());
        toCreateGroupActivity();
    }

    private void setGroupNotice() {
        groupBean.setItemType(CreateGroupBean.GROUP_NOTICE);
        groupBean.setNotice(groupIntro());
        toCreateGroupActivity();
    }

    private void setGroupIntro() {
        groupBean.setItemType(CreateGroupBean.GROUP_INTRO);
        groupBean.setIntro(groupIntro());
        toCreateGroupActivity();
    }

    private void setGroupWeal() {
        groupBean.setItemType(CreateGroupBean.GROUP_WEAL);
        groupBean.setWeal(groupIntro());
        toCreateGroupActivity();
    }

    private void setGroupPublish() {
        groupBean.setItemType(CreateGroupBean.GROUP_PUBLISH);
        groupBean.setPublish(groupIntro());
        toCreateGroupActivity();
    }

    /**
     * Each text case rejects empty input with the bean's empty-data message. It then either sends
     * an update request, where the bean changes only in the success callback, or applies the value
     * locally right away.
     */
    private void onSave() {
        UpdateGroupBody body;
        switch (groupBean.getItemType()) {
            case CreateGroupBean.GROUP_TITLE:
                // Reaching here needs an enabled save button, which the watcher grants only at
                // three or more characters. A prefilled name can enable it without that length
                // check.
                if (TextUtils.isEmpty(groupName())) {
                    ToastUtil.showError(groupBean.isDataEmpty());
                    return;
                }
                if (isBundleUpGroupInfo()) {
                    body = new UpdateGroupBody();
                    body.setGroupId(groupId());
                    body.setGroupName(groupName());
                    mPresenter.requestUpGroupName(body);
                    // The request path returns without touching the bean. onUpGroupNameSuccess
                    // later calls setGroupName with the text that is still in the input.
                    return;
                } else {
                    setGroupName();
                }
                break;
            case CreateGroupBean.GROUP_INTRO:
                if (TextUtils.isEmpty(groupIntro())) {
                    ToastUtil.showError(groupBean.isDataEmpty());
                    return;
                }
                if (isBundleUpGroupInfo()) {
                    body = new UpdateGroupBody();
                    body.setGroupId(groupId());
                    body.setIntro(groupIntro());
                    mPresenter.requestUpGroupIntro(body);
                } else {
                    setGroupIntro();
                }
                break;
            case CreateGroupBean.GROUP_NOTICE:
                if (TextUtils.isEmpty(groupIntro())) {
                    ToastUtil.showError(groupBean.isDataEmpty());
                    return;
                }
                if (isBundleUpGroupInfo()) {
                    body = new UpdateGroupBody();
                    body.setGroupId(groupId());
                    body.setNotice(groupIntro());
                    mPresenter.requestUpGroupNotice(body);
                } else {
                    setGroupNotice();
                }
                break;
            case CreateGroupBean.GROUP_WEAL:
                if (TextUtils.isEmpty(groupIntro())) {
                    ToastUtil.showError(groupBean.isDataEmpty());
                    return;
                }
                if (isBundleUpGroupInfo()) {
                    body = new UpdateGroupBody();
                    body.setGroupId(groupId());
                    body.setWeal(groupIntro());
                    mPresenter.requestUpGroupWeal(body);
                } else {
                    setGroupWeal();
                }
                break;
            case CreateGroupBean.GROUP_PUBLISH:
                if (TextUtils.isEmpty(groupIntro())) {
                    ToastUtil.showError(groupBean.isDataEmpty());
                    return;
                }
                if (isBundleUpGroupInfo()) {
                    body = new UpdateGroupBody();
                    body.setGroupId(groupId());
                    body.setPublish(groupIntro());
                    mPresenter.requestUpGroupPublish(body);
                } else {
                    setGroupPublish();
                }
                break;
            // Category never sends a server request, even with a groupId extra. It only requires
            // that a category name has been chosen.
            case CreateGroupBean.GROUP_CATEGORY:
                if (TextUtils.isEmpty(groupBean.getCategoryName())) {
                    ToastUtil.showError(groupBean.isDataEmpty());
                    return;
                }
                groupBean.setItemType(CreateGroupBean.GROUP_CATEGORY);
                toCreateGroupActivity();
                break;
            default:
                break;
        }
    }

    /**
     * @description 屏幕跳转
     */
    private void toCreateGroupActivity() {
        // The bean is stored under its class name, the same key initData reads, and the activity
        // is not finished before CreateGroupActivity starts.
        bundle.putSerializable(CreateGroupBean.class.getName(), groupBean);
        IntentUtils.getIntance().intent(this, CreateGroupActivity.class, bundle);
    }


    @Override
    public void onFindByTypeSuccess(List<GroupTypeBean> beans) {
        // A null list is ignored and leaves the grid empty. A non-null list, even an empty one, is
        // shown and cached, but an empty cached list still triggers a new request next time.
        if (beans != null) {
            typeAdapter.setNewData(beans);
            CacheUtil.getInstance().insert("groupCategory",
                    beans);
        }
    }

    @Override
    public void onRequestError(BaseResponse baseResponse) {
        // Failures of both the category fetch and the update requests are only logged. The bean is
        // unchanged and the screen stays open.
        LogUtil.e(baseResponse.toString());
    }

    @Override
    public void onUpGroupNameSuccess() {
        setGroupName();
    }

    @Override
    public void onUpGroupIntroSuccess() {
        setGroupIntro();
    }

    @Override
    public void onUpGroupNoticeSuccess() {
        setGroupNotice();
    }

    @Override
    public void onUpGroupWealSuccess() {
        setGroupWeal();
    }

    @Override
    public void onUpGroupPublishSuccess() {
        setGroupPublish();
    }


    /**
     * One watcher serves both inputs. Save is enabled only for text of at least three characters:
     * "ab" disables it and "abc" enables it.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            mViewBinding.ctbAddGroup.setRightEnabled(!TextUtils.isEmpty(s.toString())
                    && s.length() >= 3);
        }
    };

    @Override
    public void destroy() {

    }


}
