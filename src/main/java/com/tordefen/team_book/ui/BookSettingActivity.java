/*
 * Screen for viewing and editing one book's settings: cover, introduction, free or paid reading,
 * visibility, co-creators and synced groups, plus deletion. initData asks the presenter to query
 * settings for mBookId, and onBookSettingQuerySuccess stores the result in mBookSettingBean and
 * draws it; most click handlers do nothing until that bean exists. Each change is sent as a
 * BookSetBody whose type code picks the field ("1" cover, "2" intro, "3" charge, "4" visibility,
 * "5" co-creators, "6" groups), and onBookSettingUpdateSuccess copies the confirmed value back
 * into the bean. Intro and member edits made on other screens arrive through EventBus, and a new
 * cover goes through OSS setup, permissions, a crop picker and an upload whose callbacks are
 * relayed through MyHandler.
 */
package com.tordefen.team_book.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.permissionx.guolindev.PermissionX;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.bean.BookRefreshDataEvent;
import com.almevan.team_common.bean.DialogHelper;
import com.almevan.team_common.eventbus.BookContentUpdateEvent;
import com.almevan.team_common.eventbus.BookSettingEvent;
import com.almevan.team_common.eventbus.RefreshBookListEvent;
import com.almevan.team_common.interfaces.DialogCallback;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.interfaces.RequestCallBack;
import com.almevan.team_common.interfaces.RequestProgressCallBack;
import com.almevan.team_common.util.DialogUtils;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.http.MessageRequestUtil;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.tordefen.team_book.R;
import com.tordefen.team_book.bean.BookSettingBean;
import com.tordefen.team_book.bean.requestbody.BookSetBody;
import com.tordefen.team_book.bean.requestbody.CustomizeBody;
import com.tordefen.team_book.contract.BookSettingContract;
import com.tordefen.team_book.databinding.ActivityBookSettingBinding;
import com.tordefen.team_book.presenter.BookSettingPresenter;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookSettingActivity extends BaseViewBindingActivity<BookSettingPresenter, ActivityBookSettingBinding>
        implements BookSettingContract.View {


    /**
     * Log tag built from the fully qualified class name, used by onBookSettingEvent.
     */
    private static final String TAG = BookSettingActivity.class.getName();


    /**
     * 为true表示当前选中的是免费阅读
     */
    private boolean mCurrIsFreeChecked;
    /**
     * Last settings returned by the query, or null until the first query succeeds. The update
     * success callback patches single fields in place, so the click guards below compare against
     * the last server-confirmed state rather than what the UI currently shows.
     */
    private BookSettingBean mBookSettingBean;

    /**
     * 作品id
     */
    public String mBookId;

    /**
     * Filled from the KEY_PARAMS_BOOK_NAME extra by the ARouter injector and by onNewIntent; it is
     * only passed on to the release and chapter directory screens.
     */
    public String bookName;
    /**
     * Co-creator ids handed to the union editor screen: first the bean's cocreation list, then
     * replaced by the remaining ids from each non-group BookSettingEvent.
     */
    private List<String> userIds;

    /**
     * Created while the activity is constructed, so it is bound to the main thread's looper and
     * upload callbacks are handled there whatever thread they arrive on.
     */
    private MyHandler handler = new MyHandler();
    /**
     * Set only by the initOss callbacks; while false, a cover click runs initOss again instead of
     * opening the picker.
     */
    private boolean isInitOssSuccess;
    /**
     * 图片路径
     */
    private String picturePath;
    /**
     * Marks that the user asked for the picker, so a successful OSS setup continues straight to
     * the permission request; openFilePermissions clears it so a later setup callback cannot open
     * the picker again.
     */
    private boolean isOpenFile;
    /**
     * Message codes for MyHandler; they only need to be distinct from one another.
     */
    private static final int HANDLER_PROGRESS = 25;
    private static final int HANDLER_SUCCESS = 32;
    private static final int HANDLER_ERROR = 33;


    @Override
    public ActivityBookSettingBinding getViewBinding() {
        // Inflates the generated binding for the book settings layout, reached through
        // mViewBinding.
        return ActivityBookSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        // The presenter receives this activity as its View, and its results return through the
        // onBook... callbacks below.
        mPresenter = new BookSettingPresenter(this);
        mPresenter.init();
    }

    @Override
    public void destroy() {
        // Pairs with the registration in init; without it EventBus would keep delivering events to
        // a finished activity.
        EventBusUtils.getIntance().unregister(this);
    }

    @Override
    public void init() {
        // Registers the three @Subscribe methods so that edits made on the intro, member and group
        // screens reach this activity.
        EventBusUtils.getIntance().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookContentUpdateEvent(BookContentUpdateEvent event) {
        //更改作品介绍
        if (event != null) {
            // The intro row shows the text shortened by getEllipseText with a limit of 14, and a
            // type "2" update is sent right away. mBookSettingBean's content changes only when the
            // update succeeds, so the intro editor opens with the last confirmed text until then.
            mViewBinding.civBookSettingBookIntro.setItemTipTxtView(TeamCommonUtil.getEllipseText(event.getBookContent(), 14));
            BookSetBody bookSetBody = getBookSetBody("2");
            bookSetBody.setContent(event.getBookContent());
            mPresenter.requestUpdateBookSettingApi(bookSetBody);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookSettingEvent(BookSettingEvent event) {
        // Group events carry the group ids to sync to (type "6"); other events carry co-creator
        // ids (type "5"). An event with a null or empty id list sends nothing.
        if (event.isGroup()) {
            if (event.getGroupIds() != null && event.getGroupIds().size() > 0) {
                //添加或移出
                BookSetBody bookSetBody = getBookSetBody("6");
                bookSetBody.setGroupIds(event.getGroupIds());
                mPresenter.requestUpdateBookSettingApi(bookSetBody);
            }
        } else {
            if (event.getUserIds() != null && event.getUserIds().size() > 0) {
                LogUtil.d(TAG, "------------------onBookSettingEvent not group-------------------");
                BookSetBody bookSetBody = getBookSetBody("5");
                // isAdd becomes the coCreation flag: "1" adds the listed users, "0" removes them.
                bookSetBody.setCoCreation(String.valueOf(event.isAdd() ? 1 : 0));
                bookSetBody.setUserIds(event.getUserIds());
                // The remaining co-creators are stored before the server answers, so the union
                // editor shows this list even if the update later fails.
                this.userIds = event.getSurplusUserIds();
                //添加或移出
                mPresenter.requestUpdateBookSettingApi(bookSetBody);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookRefreshDataEvent(BookRefreshDataEvent event) {
        // Any BookRefreshDataEvent reloads the whole settings query, so the screen redraws from
        // server data.
        initData();
    }


    /**
     * Every update body carries the current book id plus the type code that tells the update call
     * which field is being changed.
     */
    private BookSetBody getBookSetBody(String type) {
        BookSetBody bookSetBody = new BookSetBody();
        bookSetBody.setBookId(mBookId);
        bookSetBody.setType(type);
        return bookSetBody;
    }

    @Override
    public void initData() {
        // Only starts the query; the screen is filled later by onBookSettingQuerySuccess or
        // onBookSettingQueryFail.
        requestQueryBookSettingApi();
    }

    /**
     * 获取书设置信息数据
     */
    private void requestQueryBookSettingApi() {
        // The map comes from RequestBodyGenerate.getMap, and the book id is added before it goes
        // to the presenter.
        Map<String, Object> params = RequestBodyGenerate.getMap();
        params.put("bookId", mBookId);
        mPresenter.requestQueryBookSettingApi(params);
    }

    @Override
    public void initListener() {
        //保存修改的收费设置
        mViewBinding.commTitleBar.setRightOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The title bar button saves only paid-reading settings; when nothing is loaded or
                // "free" is selected it just shows a success toast, because switching to free
                // already sends its own update.
                if (mBookSettingBean != null && !mCurrIsFreeChecked) {
                    String chargeChapterStart = mViewBinding.edtBookSettingChargeChapterStartNumber.getText().toString().trim();
                    String chargeAmount = mViewBinding.edtBookSettingFeatureChapterChargeAmount.getText().toString().trim();
                    if (chargeChapterStart.isEmpty()) {
                        ToastUtil.showError("请填写开始收费的章节");
                        return;
                    }
                    // Values are compared as BigDecimal, so "5" and "5.0" are treated the same.
                    // The start chapter must be greater than 5: "5" is rejected and its tip shown,
                    // while "6" passes.
                    BigDecimal chapter = new BigDecimal(chargeChapterStart);
                    if (chapter.compareTo(new BigDecimal(5)) <= 0) {
                        ToastUtil.showError("只可以选择5章后的章节哦");
                        mViewBinding.tvBookSettingChargeChapterStartNumberErrTips.setVisibility(View.VISIBLE);
                        return;
                    }
                    if (chargeAmount.isEmpty()) {
                        ToastUtil.showError("请填写开始收费的章节");
                        return;
                    }
                    BigDecimal chargeAm = new BigDecimal(chargeAmount);
                    // The amount must satisfy 0 < amount <= 700. For example "0" and "700.5" are
                    // rejected, while "0.5" and "700" pass.
                    if (chargeAm.compareTo(new BigDecimal(0)) <= 0 || chargeAm.compareTo(new BigDecimal(700)) > 0){
                        ToastUtil.showError("请输入1～700内的团币数");
                        mViewBinding.tvBookSettingFeatureChapterChargeAmountErrTips.setVisibility(View.VISIBLE);
                        return;
                    }
                    // A type "3" body with chargeState "1" carries the chapter and amount strings
                    // as typed, trimmed.
                    BookSetBody bookSetBody = getBookSetBody("3");
                    bookSetBody.setChargeState("1");
                    bookSetBody.setChargeChapter(chargeChapterStart);
                    bookSetBody.setChargeAmount(chargeAmount);
                    mPresenter.requestUpdateBookSettingApi(bookSetBody);
                } else {
                    ToastUtil.showSuccess("保存成功");
                }
            }
        });

        //看评论
        mViewBinding.civBookSettingBookComment.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Opening the comment sheet needs the role state from the loaded settings.
                if (mBookSettingBean == null) return;
                // The route must resolve to a BottomSheetDialogFragment, or this cast fails. The
                // sheet receives the book id and the viewer's role state, with comment deletion
                // enabled.
                BottomSheetDialogFragment commentBookFragment = (BottomSheetDialogFragment) ARouter.getInstance().build("/team_book/ui/TeamCommentBookFragment")
                        .withString("KEY_PARAMS_BOOK_ID", mBookId)
                        .withString("KEY_PARAMS_ROLE_STATE", mBookSettingBean.getRoleState())
                        .withBoolean("KEY_PARAMS_SHOW_DELETE_COMMENT", true)
                        .navigation();
                commentBookFragment.show(getSupportFragmentManager(), "dialog");

            }
        });
        //设置书的封面
        mViewBinding.rivBookSettingBookCover.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Recorded first, so that if OSS setup has to run, its success callback still
                // knows to open the picker.
                isOpenFile = true;
                if (!isInitOssSuccess) {
                    initOss();
                } else {
                    openFilePermissions();
                }

            }
        });

        //点击发布章节
        mViewBinding.tvBookSettingUploadNewChapter.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (mBookSettingBean == null) return;
                Bundle bundle = new Bundle();
                bundle.putString("KEY_BUNDLE_BOOK_ID", mBookSettingBean.getBookId());

                bundle.putString("groupId", mBookSettingBean.getGroupId());
                bundle.putString("KEY_BUNDLE_BOOK_NAME", bookName);
                bundle.putString("KEY_BUNDLE_BOOK_SETTING", "KEY_BUNDLE_BOOK_SETTING");
                // The release screen gets nextChapter minus one as the chapter index; for
                // nextChapter 8 it receives 7.
                bundle.putInt("KEY_BUNDLE_RELEASE_BOOK_CHAPTER_INDEX", mBookSettingBean.getNextChapter() - 1);
                ARouter.getInstance().build("/team_book/ui/BookReleaseActivity").with(bundle).navigation();
            }
        });

        //删除作品
        mViewBinding.tvBookSettingDeleteBook.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Deletion is offered only when roleState is "0", the same value that shows the
                // author-only settings area.
                if (mBookSettingBean != null && TextUtils.equals(mBookSettingBean.getRoleState(), "0")) {
                    showDeleteBookDialog();
                }
            }
        });

        //修改作品介绍
        mViewBinding.civBookSettingBookIntro.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (mBookSettingBean == null) return;
                Bundle bundle = new Bundle();
                // The intro editor starts from the bean's content; the edited text comes back as a
                // BookContentUpdateEvent.
                bundle.putString("KEY_BUNDLE_BOOK_CONTENT", mBookSettingBean.getContent());
                ARouter.getInstance().build("/team_book/ui/BookContentActivity").with(bundle).navigation();
            }
        });

        //团内可见
        mViewBinding.tvBookSettingOpenScopeGroup.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Acts only when the confirmed state is public ("1"). The check marks move to
                // "group" right away, before the server confirms, while the bean changes only in
                // onBookSettingUpdateSuccess.
                if (mBookSettingBean != null && TextUtils.equals(mBookSettingBean.getOpenState(), "1")) {
                    BookSetBody bookSetBody = getBookSetBody("4");
                    bookSetBody.setOpenState("0");
                    mPresenter.requestUpdateBookSettingApi(bookSetBody);
                    selectScopeGroup();
                }
            }
        });

        //公开可见
        mViewBinding.tvBookSettingOpenScopeWorld.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The mirror of the group button: acts only when the confirmed state is not "1".
                // It sends openState "1" and marks "public" at once.
                if (mBookSettingBean != null && !TextUtils.equals(mBookSettingBean.getOpenState(), "1")) {
                    BookSetBody bookSetBody = getBookSetBody("4");
                    bookSetBody.setOpenState("1");
                    mPresenter.requestUpdateBookSettingApi(bookSetBody);
                    selectScopeWorld();
                }
            }
        });

        //收费阅读 -> 选中
        mViewBinding.tvBookSettingChargeNoFree.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (mBookSettingBean != null) {
                    // Choosing paid reading never sends a request; it only reveals the input
                    // areas, and the charge is saved from the title bar button. When the book is
                    // already paid and "free" is showing, the stored chapter and amount are put
                    // back into the inputs.
                    if (!TextUtils.equals("1", mBookSettingBean.getChargeState())) {
                        selectBookNoFree();
                    } else {
                        if (mCurrIsFreeChecked) {
                            selectBookNoFree();
                            mViewBinding.edtBookSettingChargeChapterStartNumber.setText(mBookSettingBean.getChargeChapter());
                            mViewBinding.edtBookSettingFeatureChapterChargeAmount.setText(mBookSettingBean.getChargeAmount());
                        }
                    }
                }
            }
        });

        //免费读此书 -> 选中
        mViewBinding.tvBookSettingChargeFree.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (mBookSettingBean != null) {
                    // On a paid book, choosing free sends chargeState "0" at once. On a book that
                    // is already free, only the local selection is restored, for example after the
                    // user clicked "paid" without saving.
                    if ("1".equals(mBookSettingBean.getChargeState())) {
                        selectBookFree();
                        BookSetBody bookSetBody = getBookSetBody("3");
                        bookSetBody.setChargeState("0");
                        mPresenter.requestUpdateBookSettingApi(bookSetBody);
                    } else {
                        if (!mCurrIsFreeChecked) {
                            selectBookFree();
                        }
                    }

                }
            }
        });

        //监听输入开始收费的章节
        mViewBinding.edtBookSettingChargeChapterStartNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Live check with the same rule as saving (start chapter > 5). An emptied field
                // leaves the tip as it was.
                if (!editable.toString().trim().isEmpty()) {
                    BigDecimal chargeChapterStart = new BigDecimal(editable.toString().trim());
                    if (chargeChapterStart.compareTo(new BigDecimal(5)) <= 0) {
                        mViewBinding.tvBookSettingChargeChapterStartNumberErrTips.setVisibility(View.VISIBLE);
                    } else {
                        mViewBinding.tvBookSettingChargeChapterStartNumberErrTips.setVisibility(View.GONE);
                    }
                }
            }
        });

        //监听输入开始收费的团币金额
        mViewBinding.edtBookSettingFeatureChapterChargeAmount.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!editable.toString().trim().isEmpty()) {
                    String input = editable.toString().trim();
                    BigDecimal charge = new BigDecimal(input);
                    // isLegal is true when the amount is outside 0 < amount <= 700, and in that
                    // case the tip is shown; for example "800" shows it and "50" hides it.
                    boolean isLegal = (charge.compareTo(new BigDecimal(0)) <= 0 || charge.compareTo(new BigDecimal(700)) > 0);
                    if (isLegal) {
                        mViewBinding.tvBookSettingFeatureChapterChargeAmountErrTips.setVisibility(View.VISIBLE);
                    } else {
                        mViewBinding.tvBookSettingFeatureChapterChargeAmountErrTips.setVisibility(View.GONE);
                    }
                }
            }
        });

        //补前文章节 -> 章节目录
        mViewBinding.civBookSettingEditHistoryChapter.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (mBookSettingBean != null) {
                    // Opens the chapter directory with the catalogue flag set, so earlier chapters
                    // can be edited.
                    ARouter.getInstance().build("/team_book/ui/BookDirActivity")
                            .withString("KEY_PARAMS_BOOK_ID", mBookSettingBean.getBookId())
                            .withString("KEY_BUNDLE_BOOK_NAME", bookName)
                            .withString("groupId", mBookSettingBean.getGroupId())
                            .withBoolean("KEY_BUNDLE_CHAPTER_CATALOGUE", true)
                            .navigation();
                }

            }
        });
        //同步作品到其他团
        mViewBinding.civBookSettingSyncToMyJoinedGroup.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                LogUtil.d("同步作品到其他团-----mBookSettingBean=" + mBookSettingBean);
                if (mBookSettingBean != null) {
                    Bundle bundle = new Bundle();
                    CustomizeBody dialogBody = new CustomizeBody();
                    // The book's current group list is sent in the userIds field of CustomizeBody,
                    // and the chosen groups come back as a group BookSettingEvent.
                    dialogBody.setUserIds(mBookSettingBean.getGroupList());
                    bundle.putString("KEY_GROUP_BEAN", "KEY_GROUP_BEAN");
                    bundle.putString("groupId", mBookSettingBean.getGroupId());
                    bundle.putSerializable(CustomizeBody.class.getName(), dialogBody);
                    ARouter.getInstance().build("/team_book/ui/BookGroupMemberActivity").with(bundle).navigation();
                }
            }
        });

        //编辑共创人员
        mViewBinding.civBookSettingSetUnionEditor.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Co-creators can be edited only for a book that belongs to a group. The current
                // userIds are passed so the member screen can show who is already selected.
                if (mBookSettingBean != null && !TextUtils.isEmpty(mBookSettingBean.getGroupId())) {
                    Bundle bundle = new Bundle();
                    CustomizeBody dialogBody = new CustomizeBody();
                    if (BookSettingActivity.this.userIds != null) {
                        dialogBody.setUserIds(BookSettingActivity.this.userIds);
                    }
                    bundle.putString("groupId", mBookSettingBean.getGroupId());
                    bundle.putSerializable(CustomizeBody.class.getName(), dialogBody);
                    ARouter.getInstance().build("/team_book/ui/BookUnionEditMemberActivity").with(bundle).navigation();
                }
            }
        });

    }

    /**
     * 删除作品
     */
    private void showDeleteBookDialog() {
        // Nothing is deleted until the user confirms; cancelling does nothing.
        DialogUtils.getIntance().tipDialog(dialogDeleteBookHelper(), new DialogCallback() {
            @Override
            public void onSubmit() {
                //删除
                Map<String, Object> params = RequestBodyGenerate.getMap();
                // Only the book id is sent, and the result comes back through onBookDeleteSuccess
                // or onBookDeleteError.
                params.put("bookId", mBookId);
                mPresenter.requestDeleteBookApi(params);
            }

            @Override
            public void onCancel() {
                //取消
            }
        });
    }

    private DialogHelper dialogDeleteBookHelper() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("一旦删除将无法恢复");
        // Confirmation dialog with cancel and delete buttons, using the string and color resources
        // of the team_chat module.
        return new DialogHelper.Builder(this)
                .setTitle("确定删除作品")
                .setContent(buffer.toString())
                .setContentTextSize(16)
                .setCancelTxt(getResources().getString(com.tordefen.team_chat.R.string.dialog_btn_txt_cancel))
                .setSubmitTxt(getResources().getString(com.tordefen.team_chat.R.string.dialog_btn_txt_delete))
                .setGravity(Gravity.CENTER)
                .setCancelColor(ContextCompat.getColor(this, com.tordefen.team_chat.R.color.color_222222))
                .setSubmitColor(ContextCompat.getColor(this, com.tordefen.team_chat.R.color.color_fc6061))
                .setContentColor(ContextCompat.getColor(this, com.tordefen.team_chat.R.color.color_969696))
                .create();
    }

    @Override
    public void onBookSettingQuerySuccess(BookSettingBean settingBean) {
        // Shows the settings and hides the error view, which a previous failed query may have left
        // visible.
        mViewBinding.nsvBookSettingRoot.setVisibility(View.VISIBLE);
        mViewBinding.epvBookSettingError.setVisibility(View.GONE);
        setViewContent(settingBean);
        // The co-creator row appears only for a book with a group id whose member list returns a
        // non-empty body; a lookup error also hides it.
        if (TextUtils.isEmpty(settingBean.getGroupId())) {
            mViewBinding.civBookSettingSetUnionEditor.setVisibility(View.GONE);
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("groupId", settingBean.getGroupId());
            // Asks for the first page (pageNum 0) of members; one returned member is enough to
            // show the row.
            params.put("pageNum", 0L);
            MessageRequestUtil.getIntance().getGroupMemberList(params, new RequestCallBack() {
                @Override
                public void onSuccess(Object result) {
                    // The callback result is expected to be a map whose "KEY_MAP_BODY" entry holds
                    // the member list.
                    Map<?, ?> map = (Map<?, ?>) result;
                    List<?> bodyList = (List<?>) map.get("KEY_MAP_BODY");
                    if (bodyList != null && bodyList.size() > 0) {
                        mViewBinding.civBookSettingSetUnionEditor.setVisibility(View.VISIBLE);
                    } else {
                        mViewBinding.civBookSettingSetUnionEditor.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError(BaseResponse response) {
                    mViewBinding.civBookSettingSetUnionEditor.setVisibility(View.GONE);
                }
            });
        }
    }

    private void setViewContent(BookSettingBean bookSettingBean) {
        // A null result leaves the previous bean and screen unchanged.
        if (bookSettingBean == null) {
            return;
        }
        this.mBookSettingBean = bookSettingBean;
        // userIds is reset from the server list on every load, which replaces any list taken from
        // an earlier BookSettingEvent.
        this.userIds = bookSettingBean.getCocreationList();
        // Only roleState "0" shows the author area holding the charge, visibility and delete
        // controls; the charge and visibility checks below also run only in that case.
        boolean isThisAuthor = TextUtils.equals(mBookSettingBean.getRoleState(), "0");
        mViewBinding.llBookSettingRoleAuthorArea.setVisibility(isThisAuthor ? View.VISIBLE : View.GONE);
        GrideUtils.getInstance().
                loadImage(BookSettingActivity.this, TeamCommonUtil.getFullImageUrl(bookSettingBean.getCoverUrl()),
                        mViewBinding.rivBookSettingBookCover);
        mViewBinding.civBookSettingBookIntro.setItemTipTxtView(TeamCommonUtil.getEllipseText(bookSettingBean.getContent(), 14));

        //作者身份界面显示设置
        if (isThisAuthor) {

            //免费或收费
            if (!TextUtils.equals(bookSettingBean.getChargeState(), "1")) {
                //免费
                selectBookFree();
            } else {
                //收费
                if (TextUtils.equals(bookSettingBean.getChargeState(), "1")) {
                    selectBookNoFree();
                    mViewBinding.edtBookSettingChargeChapterStartNumber.setText(bookSettingBean.getChargeChapter());
                    mViewBinding.edtBookSettingFeatureChapterChargeAmount.setText(bookSettingBean.getChargeAmount());
                }
            }

            //公开或者组内可见
            if (!TextUtils.equals(bookSettingBean.getOpenState(), "1")) {
                //组内，
                selectScopeGroup();
            } else {
                if (TextUtils.equals(bookSettingBean.getOpenState(), "1")) {
                    selectScopeWorld();
                }
            }
        }
    }

    /**
     * 对勾-> 收费阅读
     */
    private void selectBookNoFree() {
        // This flag is what the save button and the two charge buttons read; it is set only here
        // and in selectBookFree.
        mCurrIsFreeChecked = false;
        mViewBinding.tvBookSettingChargeNoFree.setTextColor(getResources().getColor(R.color.color_222222));
        mViewBinding.tvBookSettingChargeFree.setTextColor(getResources().getColor(R.color.color_717171));

        mViewBinding.tvBookSettingChargeNoFree.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_book_setting_checked), null, null, null);
        mViewBinding.tvBookSettingChargeFree.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_book_setting_unchecked), null, null, null);

        // The start chapter and amount inputs appear only while paid reading is selected.
        mViewBinding.clBookSettingSelectChargeChapterStartNumber.setVisibility(View.VISIBLE);
        mViewBinding.clBookSettingSetFeatureCharge.setVisibility(View.VISIBLE);
    }

    /**
     * 对勾-> 免费阅读
     */
    private void selectBookFree() {
        mCurrIsFreeChecked = true;
        mViewBinding.tvBookSettingChargeFree.setTextColor(getResources().getColor(R.color.color_222222));
        mViewBinding.tvBookSettingChargeNoFree.setTextColor(getResources().getColor(R.color.color_717171));

        mViewBinding.tvBookSettingChargeFree.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_book_setting_checked), null, null, null);
        mViewBinding.tvBookSettingChargeNoFree.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_book_setting_unchecked), null, null, null);

        // Hides the charge inputs but keeps their text; onBookSettingUpdateSuccess clears them
        // once the server accepts chargeState "0".
        mViewBinding.clBookSettingSelectChargeChapterStartNumber.setVisibility(View.GONE);
        mViewBinding.clBookSettingSetFeatureCharge.setVisibility(View.GONE);
    }

    /**
     * 对勾-> 公开可见
     */
    private void selectScopeWorld() {
        // Changes only the look of the two visibility options; no request is sent from here.
        mViewBinding.tvBookSettingOpenScopeWorld.setTextColor(getResources().getColor(R.color.color_222222));
        mViewBinding.tvBookSettingOpenScopeGroup.setTextColor(getResources().getColor(R.color.color_717171));

        mViewBinding.tvBookSettingOpenScopeWorld.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_book_setting_checked), null, null, null);
        mViewBinding.tvBookSettingOpenScopeGroup.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_book_setting_unchecked), null, null, null);

    }


    /**
     * 对勾-> 团内可见
     */
    private void selectScopeGroup() {
        mViewBinding.tvBookSettingOpenScopeGroup.setTextColor(getResources().getColor(R.color.color_222222));
        mViewBinding.tvBookSettingOpenScopeWorld.setTextColor(getResources().getColor(R.color.color_717171));

        mViewBinding.tvBookSettingOpenScopeGroup.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_book_setting_checked), null, null, null);
        mViewBinding.tvBookSettingOpenScopeWorld.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_book_setting_unchecked), null, null, null);

    }

    @Override
    public void onBookSettingQueryFail(String message) {
        // The error view's retry button repeats the same query for the current mBookId.
        ToastUtil.showError(message);
        mViewBinding.nsvBookSettingRoot.setVisibility(View.GONE);
        mViewBinding.epvBookSettingError.setVisibility(View.VISIBLE);
        mViewBinding.epvBookSettingError.setSubmitListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                requestQueryBookSettingApi();
            }
        });
    }

    @Override
    public void onBookSettingUpdateSuccess(BookSetBody body) {
        // The refresh event is sent for every successful update, even when body is null.
        ToastUtil.showSuccess("设置成功");
        sendRefreshBookListEvent();
        if (body != null) {
            // Copies back only the field named by the body's type code. A type "3" success stores
            // just the charge state, and when it is "0" also empties both charge inputs.
            switch (body.getType()) {
                case "1":
                    mBookSettingBean.setCoverUrl(body.getCoverUrl());
                    break;
                case "2":
                    mBookSettingBean.setContent(body.getContent());
                    break;
                case "3":
                    mBookSettingBean.setChargeState(body.getChargeState());
                    if (TextUtils.equals(body.getChargeState(), "0")) {
                        mViewBinding.edtBookSettingChargeChapterStartNumber.setText("");
                        mViewBinding.edtBookSettingFeatureChapterChargeAmount.setText("");
                    }
                    break;
                case "6":
                    // The groups from a type "6" update become the bean's group list, which the
                    // sync button passes on next time.
                    mBookSettingBean.setGroupList(body.getGroupIds());
                    break;
                case "4":
                    mBookSettingBean.setOpenState(body.getOpenState());
                    break;
                case "5":
                    mBookSettingBean.setCocreationList(body.getUserIds());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 发送事件刷新书籍管理
     */
    private void sendRefreshBookListEvent() {
        EventBusUtils.getIntance().eventSendMsg(new RefreshBookListEvent());
    }


    @Override
    public void onBookSettingUpdateFail(String message) {
        ToastUtil.showError(message);
    }

    @Override
    public void onBookDeleteSuccess() {
        // The book list is told to refresh before this screen closes.
        ToastUtil.showSuccess("删除成功");
        sendRefreshBookListEvent();
        finish();

    }

    @Override
    public void onBookDeleteError(String message) {
        ToastUtil.showError(message);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the running activity receives a new intent, each extra that is present replaces the
        // stored value, and the settings are reloaded if a book id is known. Extras that are
        // absent keep their old values.
        if (intent != null) {
            if (intent.hasExtra("KEY_PARAMS_BOOK_ID")) {
                mBookId = intent.getStringExtra("KEY_PARAMS_BOOK_ID");
            }
            if (intent.hasExtra("KEY_PARAMS_BOOK_NAME")) {
                bookName = intent.getStringExtra("KEY_PARAMS_BOOK_NAME");
            }
            if (!TextUtils.isEmpty(mBookId)) {
                initData();
            }
        }
    }

    private void initOss() {
        // On success, continues to the permission request only if a cover click is still waiting.
        // On error, nothing opens, and the next cover click tries the setup again.
        MessageRequestUtil.getIntance().initOss(this, new RequestCallBack() {
            @Override
            public void onSuccess(Object data) {
                isInitOssSuccess = true;
                if (isOpenFile) {
                    openFilePermissions();
                }
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                isInitOssSuccess = false;
            }
        });
    }


    private void openFilePermissions() {
        // Cleared before the request, so each click leads to at most one picker.
        isOpenFile = false;
        // Camera and storage permissions are requested together, and the picker opens only if all
        // of them are granted; otherwise a dialog explains why storage access is needed.
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .onExplainRequestReason((scope, deniedList) ->
                        scope.showRequestReasonDialog(deniedList, getResources().getString(R.string.permission_msg),
                                getResources().getString(R.string.ok), getResources().getString(R.string.cancle)))
                .request((allGranted, grantedList, deniedList) -> {

                    if (allGranted) {
                        openPictureFile();
                    } else {
                        DialogUtils.getIntance().showMessageDialog(BookSettingActivity.this,
                                R.string.tips_permission_title, R.string.chat_permission_storage_reason,
                                R.string.tips_permission_ok, R.string.tips_permission_cancle);
                    }

                });

    }

    private void openPictureFile() {
        // Gallery for a single image, with free-style cropping at a starting 2:3 aspect ratio.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GrideUtils.getInstance())
                .isEnableCrop(true)
                .showCropFrame(true)
                .maxSelectNum(1)
                .hideBottomControls(true)
                .showCropFrame(true)
                .freeStyleCropEnabled(true)
                .withAspectRatio(2, 3)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result != null && result.size() > 0) {
                            LocalMedia localMedia = result.get(0);
                            // The cropped file's path is used both for the instant preview and for
                            // the upload.
                            String url = localMedia.getCutPath();
                            GrideUtils.getInstance().loadImageType(url, mViewBinding.rivBookSettingBookCover);
                            LogUtil.d("--openPictureFile url---" + url);
                            // The progress bar maximum is the file size reported by LocalMedia,
                            // cast to int, so upload progress is measured against it; for example
                            // 50000 out of 200000 fills a quarter of the bar.
                            setProgressMax((int) localMedia.getSize());
                            requestUpFile(url);
                        }
                    }

                    @Override
                    public void onCancel() {
                        LogUtil.d("--openPhoto onCancel---");
                    }
                });

    }


    /**
     * 上传文件
     */
    private void requestUpFile(String url) {
        Map<String, Object> params = new HashMap<>();
        params.put("filePath", url);
        // fileType 1 is sent with the local path. The three callbacks only post messages, so all
        // UI work happens in MyHandler.
        params.put("fileType", 1);
        MessageRequestUtil.getIntance().requestUpLoadFile(params,
                new RequestProgressCallBack() {
                    @Override
                    public void onProgress(long progress) {
                        if (handler != null) {
                            Message message = Message.obtain();
                            message.what = HANDLER_PROGRESS;
                            message.obj = (int) progress;
                            handler.sendMessage(message);

                        }
                    }

                    @Override
                    public void onSuccess(Object data) {
                        if (handler != null) {
                            Message message = Message.obtain();
                            message.what = HANDLER_SUCCESS;
                            // The upload result's string form is taken as the new cover address.
                            message.obj = data.toString();
                            handler.sendMessage(message);
                        }
                    }

                    @Override
                    public void onError(BaseResponse baseResponse) {
                        if (handler != null) {
                            Message message = Message.obtain();
                            message.what = HANDLER_ERROR;
                            handler.sendMessage(message);
                        }
                    }
                });
    }

    private void setProgressMax(int maxNum) {
        mViewBinding.pbBookSettingUploadCover.setMax(maxNum);
    }

    private void setProgressNum(int num) {
        mViewBinding.pbBookSettingUploadCover.setProgress(num);

    }

    /**
     * Inner class, so it reads the activity's binding, presenter and mBookId directly; codes other
     * than the three constants are ignored.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            int type = message.what;
            switch (type) {
                case HANDLER_PROGRESS:
                    int progress = (int) message.obj;
                    LogUtil.d("进度：" + progress + "/" + mViewBinding.pbBookSettingUploadCover.getMax());
                    setProgressNum(progress);
                    break;
                case HANDLER_SUCCESS:
                    // A successful upload is saved as a type "1" update with the uploaded path;
                    // the bean's cover URL changes only when that update succeeds.
                    picturePath = (String) message.obj;
                    BookSetBody bookSetBody = new BookSetBody();
                    bookSetBody.setBookId(mBookId);
                    bookSetBody.setType("1");
                    bookSetBody.setCoverUrl(picturePath);
                    mPresenter.requestUpdateBookSettingApi(bookSetBody);
                    break;
                case HANDLER_ERROR:
                    // Only a toast is shown here; the cropped preview stays in the cover view
                    // until the screen is loaded again.
                    ToastUtil.showError("图片上传失败");
                    break;
            }
        }
    }
}
