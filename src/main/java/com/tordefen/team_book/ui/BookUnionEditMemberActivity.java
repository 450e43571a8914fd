/*
 * Lists the users picked for a book's co-creation and lets the user add more, up to 20 rows, or
 * remove some. initData reads the group id and request body from the extras and shows an add
 * dialog when the body has no user ids. It then passes the group id and ids to the presenter,
 * whose result arrives in onRefreshSuccess or onRefreshError. In remove mode the adapter shows
 * checkboxes and its callback fills selectIds and checkCount. Confirming removal trims the adapter
 * data, rewrites the body's ids and posts a BookSettingEvent. Additions return as a
 * BookSettingEvent with the refresh flag set, which appends ids and replaces the list.
 */
package com.tordefen.team_book.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.bean.message.GroupCustomBean;
import com.almevan.team_common.eventbus.BookSettingEvent;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.interfaces.OnAdapterItemListener;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.ToastUtil;
import com.tordefen.team_book.adapter.BookGroupMemberDefaultAdapter;
import com.tordefen.team_book.bean.requestbody.CustomizeBody;
import com.tordefen.team_book.contract.BookUnionEditMemberContract;
import com.tordefen.team_book.databinding.ActivityBookUnionEditMemberBinding;
import com.tordefen.team_book.presenter.BookUnionEditMemberPresenter;
import com.tordefen.team_book.widget.dialog.EditAddDialog;
import com.tordefen.team_book.widget.dialog.EditRemoveDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookUnionEditMemberActivity extends BaseViewBindingActivity<BookUnionEditMemberPresenter, ActivityBookUnionEditMemberBinding> implements BookUnionEditMemberContract.View {
    private final static String TAG = BookUnionEditMemberActivity.class.getName();
    private String groupId;
    private BookGroupMemberDefaultAdapter defaultAdapter;
    /**
     * One event object, reused for every removal post. Its fields are overwritten each time.
     */
    private BookSettingEvent bookSettingEvent;
    private CustomizeBody customizeBody;
    /**
     * Count of checked rows in remove mode, shown in the title bar's right text. Every exit from
     * remove mode resets it to 0.
     */
    private int checkCount = 0;
    //移除的用户Id
    private List<String> selectIds = new ArrayList<>();

    @Override
    protected void initPresenter() {
        // The bundle is set before the presenter exists. initData reads from it, and
        // jumpToMemberActivity writes back into it.
        bundle = getIntent().getExtras();
        // Lets refresh events from the member screen reach onBookSettingEvent. destroy
        // unregisters.
        EventBusUtils.getIntance().register(this);
        mPresenter = new BookUnionEditMemberPresenter(this);
        mPresenter.init();
    }

    @Override
    public void destroy() {
        EventBusUtils.getIntance().unregister(this);
    }

    @Override
    public void init() {
        if (bookSettingEvent == null) {
            bookSettingEvent = new BookSettingEvent();
        }
        mViewBinding.rvEdit.setLayoutManager(new LinearLayoutManager(this));
        defaultAdapter = new BookGroupMemberDefaultAdapter();
        mViewBinding.rvEdit.setAdapter(defaultAdapter);
    }

    @Override
    public void initData() {
        if (bundle != null) {
            if (bundle.containsKey("groupId")) {
                groupId = bundle.getString("groupId");
            }
            if (bundle.containsKey(CustomizeBody.class.getName())) {
                customizeBody = (CustomizeBody) bundle.getSerializable(CustomizeBody.class.getName());
            }
            // ids stays null when there is no body, and the request map then carries a null
            // "userId".
            List<String> ids = null;
            if (customizeBody != null) {
                ids = customizeBody.getUserIds();
                // A null or empty id list means nobody is picked yet. The add dialog is shown, and
                // tapping its item opens the member picker.
                if (ids == null || ids.size() <= 0) {
                    EditAddDialog dialog = new EditAddDialog(this);
                    dialog.show();
                    dialog.setItemListener(new OnAdapterItemListener() {
                        @Override
                        public void onItemClickListener(View view, int position, Object o) {
                            jumpToMemberActivity();
                        }
                    });
                } else {
                    LogUtil.d(TAG, "ids:" + ids.toString());
                }
            }
            // The member list is requested only with a non-empty group id; otherwise the list
            // stays empty.
            if (!TextUtils.isEmpty(groupId)) {
                Map<String, Object> map = new HashMap<>();
                map.put("groupId", groupId);
                map.put("userId", ids);
                mPresenter.getGroupMemberList(map);
            }
        }
    }

    @Override
    public void initListener() {
        mViewBinding.ctbEdit.setBackListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // In remove mode, back first leaves that mode: it clears the selection, hides the
                // right text and shows the add/remove bar again. Outside it, back closes the
                // screen.
                if (defaultAdapter.isShow()) {
                    if (selectIds != null) {
                        selectIds.clear();
                    }
                    checkCount = 0;
                    defaultAdapter.setShow(false);
                    mViewBinding.ctbEdit.setRightEnabled(false);
                    mViewBinding.ctbEdit.setShowRightText(false);
                    mViewBinding.cvRemoveAdd.setVisibility(View.VISIBLE);
                } else {
                    finish();
                }
            }
        });

        mViewBinding.tvAdd.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The add path clears the adapter's remove flag. The cap uses the current row
                // count, so 20 rows show a toast instead of opening the picker.
                if (defaultAdapter != null) {
                    defaultAdapter.setIsRemoveUserOp(false);
                }
                if (isMax()) {
                    ToastUtil.showShort(String.format("最多可邀请%d人", 20));
                } else {
                    jumpToMemberActivity();
                }
            }
        });
        mViewBinding.tvRemove.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Remove mode starts with an empty selection and a disabled right button. The
                // adapter callback enables it once a row is checked.
                selectIds.clear();
                mViewBinding.ctbEdit.setRightTextName("移除");
                mViewBinding.ctbEdit.setShowRightText(true);
                mViewBinding.ctbEdit.setRightEnabled(false);
                mViewBinding.cvRemoveAdd.setVisibility(View.GONE);
                defaultAdapter.setIsRemoveUserOp(true);
                defaultAdapter.setShow(true);
            }
        });
        mViewBinding.ctbEdit.setRightOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                EditRemoveDialog dialog = new EditRemoveDialog(BookUnionEditMemberActivity.this);
                dialog.show();
                dialog.setItemListener((view, position, args) -> {
                    Iterator<GroupCustomBean> iterator = defaultAdapter.getData().iterator();
                    // With nothing selected, confirming does nothing.
                    if (selectIds.size() > 0) {
                        GroupCustomBean bean;
                        // Each adapter row whose user id matches any selected id is dropped
                        // through Iterator.remove, which avoids a ConcurrentModificationException.
                        // The break stops the inner scan once the row is gone. Example: rows a, b,
                        // c with b selected leaves a, c, and list becomes [a, c].
                        while (iterator.hasNext()) {
                            bean = iterator.next();
                            for (Iterator<String> iter = selectIds.iterator(); iter.hasNext(); ) {
                                String id = iter.next();
                                if (TextUtils.equals(id, bean.getUserId())) {
                                    iterator.remove();
                                    break;
                                }
                            }
                        }
                        List<String> list = new ArrayList<>();
                        // The remaining ids are collected from what is left. When no rows remain,
                        // the empty layout replaces the list.
                        if (defaultAdapter.getData().size() > 0) {
                            for (Iterator<GroupCustomBean> iter = defaultAdapter.getData().iterator(); iter.hasNext(); ) {
                                GroupCustomBean mem = iter.next();
                                list.add(mem.getUserId());
                            }
                        } else {
                            showErrorLayout(true);
                        }
                        LogUtil.d(TAG, "------要移除的用户ID：" + selectIds.toString() + "，剩下的人员：" + list.toString());
                        //剩余的用户Id
                        if (customizeBody != null) {
                            customizeBody.setUserIds(list);
                        }
                        //移除用户id
                        bookSettingEvent.setUserIds(new ArrayList<>(selectIds));
                        //剩余的用户Id
                        bookSettingEvent.setSurplusUserIds(list);
                        // Leaves remove mode and resets the bar exactly as the back button does,
                        // after the data has changed.
                        defaultAdapter.setShow(false);
                        checkCount = 0;
                        selectIds.clear();
                        defaultAdapter.notifyDataSetChanged();
                        returnUpperStrata();
                        setTvAddTextColor();
                        mViewBinding.ctbEdit.setRightTextName("移除");
                        mViewBinding.ctbEdit.setRightEnabled(false);
                        mViewBinding.ctbEdit.setShowRightText(false);
                        mViewBinding.cvRemoveAdd.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
        defaultAdapter.setCallBack((view, isChecked, groupCustomBean) -> {
            LogUtil.d(TAG, "defaultAdapter click");
            // Checking a row raises the count only while it is under 20; past that nothing
            // changes. The label shows the count, e.g. three checks give "移除(3)". An id already in
            // selectIds is not added twice.
            if (isChecked) {
                if (checkCount < 20) {
                    checkCount++;
                    mViewBinding.ctbEdit.setRightTextName("移除(" + checkCount + ")");
                    mViewBinding.ctbEdit.setRightEnabled(true);
                    if (!selectIds.contains(groupCustomBean.getUserId())) {
                        selectIds.add(groupCustomBean.getUserId());
                    }
                }
            } else {
                // Unchecking removes each matching id and lowers the count once per id removed. At
                // zero the label returns to plain text and the button is disabled.
                if (checkCount > 0 && selectIds.size() > 0) {
                    for (Iterator<String> iterator = selectIds.iterator(); iterator.hasNext(); ) {
                        String id = iterator.next();
                        if (TextUtils.equals(id, groupCustomBean.getUserId())) {
                            checkCount--;
                            iterator.remove();
                        }
                    }
                    mViewBinding.ctbEdit.setRightTextName("移除(" + checkCount + ")");
                }
                if (checkCount == 0) {
                    mViewBinding.ctbEdit.setRightTextName("移除");
                    mViewBinding.ctbEdit.setRightEnabled(false);
                }
            }
        });
    }

    private void returnUpperStrata() {
        // The refresh flag is cleared before posting, so this activity's own onBookSettingEvent
        // skips its removal event.
        bookSettingEvent.setResfreshThis(false);
        EventBusUtils.getIntance().eventSendMsg(bookSettingEvent);
    }

    private void jumpToMemberActivity() {
        // The body goes into the shared bundle with a marker key whose value is its own name, then
        // the member picker opens with it.
        bundle.putSerializable(CustomizeBody.class.getName(), customizeBody);
        bundle.putString("KEY_BUNDLE_UNION_EDIT", "KEY_BUNDLE_UNION_EDIT");
        ARouter.getInstance()
                .build("/team_book/ui/BookGroupMemberActivity")
                .with(bundle)
                .navigation();
    }

    private void showErrorLayout(boolean isShow) {
        // INVISIBLE hides the list but keeps its layout space while the empty view shows. The
        // reverse case removes the empty view with GONE.
        mViewBinding.rvEdit.setVisibility(isShow ? View.INVISIBLE : View.VISIBLE);
        mViewBinding.evEdit.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRefreshError(BaseResponse response) {
        showErrorLayout(true);
    }

    @Override
    public void onRefreshSuccess(List<GroupCustomBean> data) {
        // A null or empty result leaves the current rows and layout as they were.
        if (data != null && data.size() > 0) {
            defaultAdapter.setNewData(data);
            setTvAddTextColor();
            showErrorLayout(false);
        }
    }

    @Override
    public void onLoadMoreError(BaseResponse response) {

    }

    @Override
    public void onLoadMoreSuccess(List<GroupCustomBean> data) {

    }

    @Override
    public void onSelectBeans(List<GroupCustomBean> selectBeans) {

    }

    @Override
    public ActivityBookUnionEditMemberBinding getViewBinding() {
        return ActivityBookUnionEditMemberBinding.inflate(getLayoutInflater());
    }

    private boolean isMax() {
        // The cap compares the current adapter row count against 20.
        return defaultAdapter.getData().size() >= 20;
    }

    private void setTvAddTextColor() {
        // Gray when the cap is reached, near-black otherwise. It runs after every change to the
        // rows.
        mViewBinding.tvAdd.setTextColor(Color.parseColor(isMax() ? "#d9d9d9" : "#222222"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookSettingEvent(BookSettingEvent event) {
        // Only non-group events with the refresh flag act here. Incoming ids are appended to the
        // body's list, created if null, without skipping ids already present. The adapter rows are
        // replaced by the event's beans, remove mode ends, and the empty layout shows when the
        // beans are null or empty.
        if (!event.isGroup()) {
            if (event.isResfreshThis()) {
                if (customizeBody.getUserIds() == null) {
                    customizeBody.setUserIds(new ArrayList<>());
                }
                customizeBody.getUserIds().addAll(event.getUserIds());
                defaultAdapter.setShow(false);
                defaultAdapter.setNewData(event.getSelectBeans());
                setTvAddTextColor();
                showErrorLayout(event.getSelectBeans() == null || event.getSelectBeans().size() == 0);
            }
        }
    }
}
