/*
 * Lets the user choose whether a book's customization invites co-creators, then submits that
 * choice. init copies the request body, book id, group id and chapter index from the intent
 * extras. The "not" option sets the co-creation flag directly. The "on" option opens the group
 * member screen with the body and waits for a BookSettingEvent with chosen user ids, which marks
 * the body as inviting and stores those ids. Submit sends the body through the book API; on
 * success it opens either the release screen or the book detail screen, then finishes this
 * activity.
 */
package com.tordefen.team_book.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevan.team_common.base.BaseViewBindingSimpleActivity;
import com.almevan.team_common.eventbus.BookSettingEvent;
import com.almevan.team_common.http.RxObservable;
import com.almevan.team_common.http.RxScheduler;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.ToastUtil;
import com.tordefen.team_book.R;
import com.tordefen.team_book.api.http.TeamBookHttpUtils;
import com.tordefen.team_book.bean.requestbody.CustomizeBody;
import com.tordefen.team_book.databinding.ActivityBookUnionEditBinding;

import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookUnionEditActivity extends BaseViewBindingSimpleActivity<ActivityBookUnionEditBinding> {
    private static final String TAG = BookUnionEditActivity.class.getName();
    /**
     * Request body shared by both options and submit. It stays null when the extras lack it; the
     * options then do nothing and submit only shows a toast.
     */
    private CustomizeBody customizeBody;
    private String bookId;
    private String groupId;
    /**
     * Defaults to 0 when the key is absent. onSuccess compares it with 5 to pick the next screen,
     * and it is forwarded unchanged to the release screen.
     */
    private int bookChapterIndex = 0;
    /**
     * Subscription of the latest submit, kept so onDestroy can dispose it. Each submit overwrites
     * it.
     */
    private Disposable customizeDisposable;

    @Override
    public void init() {
        // Registered first so events posted by the member screen reach onBookSettingEvent.
        // onDestroy undoes this.
        EventBusUtils.getIntance().register(this);
        bundle = getIntent().getExtras();
        // Each value is read only when its key is present, so a missing key leaves its field at
        // the default: null, or 0 for the chapter index.
        if (bundle.containsKey(CustomizeBody.class.getName())) {
            customizeBody = (CustomizeBody) bundle.getSerializable(CustomizeBody.class.getName());
        }
        if (bundle.containsKey("KEY_BUNDLE_BOOK_ID")) {
            bookId = bundle.getString("KEY_BUNDLE_BOOK_ID");
        }
        if (bundle.containsKey("groupId")) {
            groupId = bundle.getString("groupId");
        }
        if (bundle.containsKey("KEY_BUNDLE_RELEASE_BOOK_CHAPTER_INDEX")) {
            bookChapterIndex = bundle.getInt("KEY_BUNDLE_RELEASE_BOOK_CHAPTER_INDEX");
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering and disposing here stops late events or responses from touching a finished
        // activity.
        EventBusUtils.getIntance().unregister(this);
        if (customizeDisposable != null) {
            customizeDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void initListener() {
        mViewBinding.ctbUnion.setBackListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        mViewBinding.tvUnionPrevious.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        mViewBinding.tvUnionNot.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (customizeBody != null) {
                    selectUnionNot();
                }
            }
        });
        mViewBinding.tvUnionOn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (customizeBody != null) {
                    // The body goes into the same bundle that came from the intent extras, so the
                    // member screen receives this body plus every received key.
                    bundle.putSerializable(CustomizeBody.class.getName(), customizeBody);
                    ARouter.getInstance().build("/team_book/ui/BookGroupMemberActivity")
                            .with(bundle)
                            .navigation();
                }
            }
        });
        mViewBinding.tvUnionSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // coCreation stays null until selectUnionNot runs, or an event with user ids
                // triggers selectUnionOn. Submitting before either only shows a toast.
                if (customizeBody == null || customizeBody.getCoCreation() == null) {
                    ToastUtil.showShort("请选择是否邀请");
                } else {
                    requestBookCustomizeApi();
                }
            }
        });
    }

    /**
     * Marks the body as not inviting, then shows the checked drawable and near-black text on the
     * "not" option and the unchecked drawable and gray text on the other. User ids already on the
     * body are left unchanged.
     */
    private void selectUnionNot() {
        customizeBody.setCoCreation(CustomizeBody.CO_CREATION_NOT_INVITATION);
        mViewBinding.tvUnionNot.setTextColor(Color.parseColor("#222222"));
        mViewBinding.tvUnionNot.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_book_setting_checked), null, null, null);
        mViewBinding.tvUnionOn.setTextColor(Color.parseColor("#ABABAB"));
        mViewBinding.tvUnionOn.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_book_setting_unchecked), null, null, null);
    }

    /**
     * Mirror of selectUnionNot. It is reached only from onBookSettingEvent, after user ids arrive.
     */
    private void selectUnionOn() {
        customizeBody.setCoCreation(CustomizeBody.CO_CREATION_INVITATION);
        mViewBinding.tvUnionOn.setTextColor(Color.parseColor("#222222"));
        mViewBinding.tvUnionOn.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_book_setting_checked), null, null, null);
        mViewBinding.tvUnionNot.setTextColor(Color.parseColor("#ABABAB"));
        mViewBinding.tvUnionNot.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_book_setting_unchecked), null, null, null);
    }

    private void requestBookCustomizeApi() {
        LogUtil.e(TAG, customizeBody.toString());
        TeamBookHttpUtils.getInstance()
                .getIApiServiceBook()
                .requestBookCustomizeApi(customizeBody)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The stored handle lets onDestroy cancel a request still in flight.
                        customizeDisposable = d;
                    }

                    @Override
                    protected void onSuccess(Object model, String msg) {
                        // With index 5 the user sees a toast and goes to the release screen. Any
                        // other value opens book detail with the book and group ids. Both branches
                        // then finish this activity.
                        if (bookChapterIndex == 5) {
                            ToastUtil.showShort("自定义图书成功，可以继续编辑啦");
                            jumpBookRelease();
                        } else {
                            ARouter.getInstance()
                                    .build("/team_book/ui/BookDetailActivity")
                                    .withString("KEY_PARAMS_BOOK_ID", bookId)
                                    .withString("groupId", groupId)
                                    .navigation();
                        }
                        finish();
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        // On failure the activity stays open, so the user can submit again.
                        ToastUtil.showShort("设置失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void jumpBookRelease() {
        // Other activities in this flow publish themselves through static fields. Any that are
        // still alive are finished so they are not left behind the release screen.
        if (BookOpenRangeActivity.instace != null) {
            BookOpenRangeActivity.instace.finish();
        }
        if (BookChargeSettingActivity.instace != null) {
            BookChargeSettingActivity.instace.finish();
        }
        // A fresh bundle, not the shared one, so only these four keys reach the release screen.
        // The last key carries its own name as a marker value.
        Bundle bundle = new Bundle();
        bundle.putString("KEY_BUNDLE_BOOK_ID", bookId);
        bundle.putString("groupId", groupId);
        bundle.putInt("KEY_BUNDLE_RELEASE_BOOK_CHAPTER_INDEX", bookChapterIndex);
        bundle.putString("KEY_BUNDLE_BOOK_DETALIS", "KEY_BUNDLE_BOOK_DETALIS");
        ARouter.getInstance()
                .build("/team_book/ui/BookReleaseActivity")
                .with(bundle)
                .navigation();
    }

    @Override
    public void initData() {

    }

    @Override
    public ActivityBookUnionEditBinding getViewBinding() {
        return ActivityBookUnionEditBinding.inflate(getLayoutInflater());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookSettingEvent(BookSettingEvent event) {
        // Group events are ignored. A non-empty id list switches the UI to "invite" and replaces
        // the body's user ids. A null or empty list changes nothing.
        if (!event.isGroup()) {
            if (event.getUserIds() != null && event.getUserIds().size() > 0) {
                selectUnionOn();
                customizeBody.setUserIds(event.getUserIds());
            }
        }
    }
}
