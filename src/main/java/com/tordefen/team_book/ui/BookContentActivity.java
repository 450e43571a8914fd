/*
 * Book content editor with two modes, chosen in init by whether the incoming bundle has
 * KEY_BUNDLE_BOOK_CONTENT. In edit mode, confirming posts a BookContentUpdateEvent with the
 * trimmed text and closes. Otherwise it saves a new book through the book API with the group id,
 * name and cover url from the bundle. After a successful save it posts RefreshBookListEvent,
 * finishes BookCreateActivity if it is still open and opens BookReleaseActivity with the returned
 * book id. Text must be at least 5 characters after trimming, enforced by the title bar button
 * state and by checks before saving. The save subscription is kept so onDestroy can dispose it.
 */
package com.tordefen.team_book.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevan.team_common.base.BaseViewBindingSimpleActivity;
import com.almevan.team_common.eventbus.BookContentUpdateEvent;
import com.almevan.team_common.eventbus.RefreshBookListEvent;
import com.almevan.team_common.http.RxObservable;
import com.almevan.team_common.http.RxScheduler;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.ToastUtil;
import com.tordefen.team_book.api.body.BookReleaseBody;
import com.tordefen.team_book.api.http.TeamBookHttpUtils;
import com.tordefen.team_book.databinding.ActivityBookContentBinding;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 书本内容编辑
 */
public class BookContentActivity extends BaseViewBindingSimpleActivity<ActivityBookContentBinding> {

    /**
     * 是否是在编辑时，更新书本内容
     */
    private boolean mIsEditBookContentFlag;
    /**
     * 书名
     */
    private String bookName = "";
    /**
     * 封面图url
     */
    private String coverUrl = "";

    /**
     * 群聊id
     */
    private String groupId = "";
    /**
     * 书本编辑内容
     */
    private String bookContent = "";
    /**
     * 保存请求的订阅
     */
    private Disposable mSaveDisposable;

    @Override
    public ActivityBookContentBinding getViewBinding() {
        return ActivityBookContentBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        bundle = getIntent().getExtras();
        if (bundle != null) {
            // Each extra is read only if present, so missing keys keep the empty-string defaults.
            if (bundle.containsKey("KEY_BUNDLE_BOOK_NAME")) {
                bookName = bundle.getString("KEY_BUNDLE_BOOK_NAME");
            }
            if (bundle.containsKey("KEY_BUNDLE_BOOK_PICTURE_PATH")) {
                coverUrl = bundle.getString("KEY_BUNDLE_BOOK_PICTURE_PATH");
            }
            if (bundle.containsKey("groupId")) {
                groupId = bundle.getString("groupId");
            }
            if (bundle.containsKey("KEY_BUNDLE_BOOK_CONTENT")) {
                // Presence of the content key alone decides edit mode, even if its value is empty.
                mIsEditBookContentFlag = true;
                bookContent = bundle.getString("KEY_BUNDLE_BOOK_CONTENT");
            } else {
                mIsEditBookContentFlag = false;
            }
        }
    }

    @Override
    public void initListener() {
        mViewBinding.ctbContent.setBackListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        mViewBinding.ctbContent.setRightOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Trimmed length under 5 is rejected; for example, "  abcd " has length 4 and only
                // shows the toast.
                if (bookContent().length() < 5) {
                    ToastUtil.showShort("请您至少输入5个字哦～");
                    return;
                }
                if (mIsEditBookContentFlag) {
                    EventBusUtils.getIntance().eventSendMsg(new BookContentUpdateEvent(bookContent()));
                    finish();
                } else {
                    requestBookSaveApi();
                }
            }
        });
        mViewBinding.acetBookContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The right button enables at 5 trimmed characters, while the counter shows the
                // untrimmed length s.length(). Text of only spaces shows 0.
                mViewBinding.ctbContent.setRightEnabled(s.toString().trim().length() >= 5);
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    mViewBinding.tvCount.setText(String.format("%d/500字", s.length()));
                } else {
                    mViewBinding.tvCount.setText(String.format("%d/500字", 0));
                }
            }
        });
        // Set after the watcher is registered, so the prefilled content immediately updates the
        // button state and counter.
        mViewBinding.acetBookContent.setText(bookContent);
    }

    private String bookContent() {
        return mViewBinding.acetBookContent.getText().toString().trim();
    }

    private void requestBookSaveApi() {
        // Repeats the click check so this method rejects short text on its own.
        if (bookContent().length() < 5) {
            ToastUtil.showShort("请您至少输入5个字哦～");
            return;
        }
        showDialog("提交中...");
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", groupId);
        map.put("bookName", bookName);
        map.put("coverUrl", coverUrl);
        map.put("content", bookContent());
        TeamBookHttpUtils.getInstance().getIApiServiceBook().requestBookSaveApi(map)
                .compose(RxScheduler.Obs_io_main()).subscribe(new RxObservable<BookReleaseBody>() {
                    @Override
                    protected void onSuccess(BookReleaseBody data, String message) {
                        hideDialog();
                        // Closes the earlier create screen through its static instance when it
                        // still exists; this screen then opens the release page.
                        if (BookCreateActivity.instance != null) {
                            BookCreateActivity.instance.finish();
                        }
                        ToastUtil.showShort("保存成功，可以开始编辑这本书啦～");
                        //发送EventBus通知图书列表刷新
                        EventBusUtils.getIntance().eventSendMsg(new RefreshBookListEvent());
                        // Adds the content and the new book id to the same bundle that arrived, so
                        // name, cover and group id travel on to the release screen.
                        bundle.putString("KEY_BUNDLE_BOOK_CONTENT", bookContent());
                        bundle.putString("KEY_BUNDLE_BOOK_ID", data.getBookId());
                        //跳转书本编辑页
                        ARouter.getInstance().build("/team_book/ui/BookReleaseActivity")
                                .with(bundle)
                                .navigation();
                        finish();
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        hideDialog();
                        ToastUtil.showShort("保存失败");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy can cancel a pending save and its callbacks do not run
                        // on a finished activity.
                        mSaveDisposable = d;
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy, while the activity is still intact.
        if (mSaveDisposable != null && !mSaveDisposable.isDisposed()) {
            mSaveDisposable.dispose();
        }
        super.onDestroy();
    }
}
