/*
 * Provides a comment input screen that switches between the soft keyboard and an EmojiFragment
 * panel. Its starting state comes from Intent extras: the content, the hint, and whether the emoji
 * panel is open. On leaving, the current text and panel state are written back into that same
 * Intent under the same keys and returned. Send returns RESULT_OK; a blank-area tap or the
 * keyboard closing returns RESULT_CANCELED. The shared flag mShowEmoji tells the keyboard listener
 * whether a keyboard drop means "switch to emoji" or "close the screen". On API level O with a
 * translucent or floating window, orientation requests are dropped and the stored orientation is
 * reset through reflection.
 */
package com.tordefen.team_leisurely.ui.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.almevan.team_common.R;
import com.almevan.team_common.base.BaseViewBindingSimpleActivity;
import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.databinding.CommonCommentLayoutBinding;
import com.almevan.team_common.interfaces.OnAdapterItemListener;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.KeyBoardUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.SpanUtils;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.tordefen.team_chat.ui.EmojiFragment;
import com.tordefen.team_leisurely.databinding.ActivityCommentInputBinding;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 评论输入界面
 */
public class CommentInputActivity extends BaseViewBindingSimpleActivity<ActivityCommentInputBinding> implements OnAdapterItemListener, IBaseView {

    /**
     * Binding of the shared comment layout inside commonCommentView. It is assigned in init, and
     * almost every handler relies on it.
     */
    private CommonCommentLayoutBinding mCommonCommentLayoutBinding;
    public String mCommentHint;//提示文字
    /**
     * Cleared only by the send button. Finishing after send hides the keyboard, and without this
     * flag that keyboard drop would also trigger a cancel-and-finish.
     */
    private boolean mIsNeedKeyboardFallEventToFinish = true;
    /**
     * Delays the automatic keyboard popup. The task runs on the Timer's own thread, and the timer
     * is cancelled in onDestroy so a pending task cannot fire afterwards.
     */
    private Timer mKeyboardPopupTimer = new Timer();//弹出键盘计时器

    /**
     * 空白区域点击事件
     */
    private View.OnClickListener mOnBlankAreaClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Leaving emoji mode first means the resulting keyboard drop is treated as a close and
            // not as a switch to the panel.
            mShowEmoji = false;
            setResultCancelAndFinish(true);
        }
    };

    /**
     * 表情图标点击事件
     */
    private View.OnClickListener mOnShowEmojiExpressionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // mShowEmoji becomes true when the panel is currently hidden, i.e. about to be shown.
            // In that case the keyboard is hidden straight away.
            mShowEmoji = mViewBinding.flCommentInputExpressionContainer.getVisibility() != View.VISIBLE;
            //点击表情按钮，隐藏键盘
            if (mShowEmoji) {
                KeyBoardUtils.hideInput(CommentInputActivity.this, mCommonCommentLayoutBinding.edtCommentInput);
            }
            // The swap happens 200 ms later and re-reads visibility at that moment. A visible
            // panel is hidden and the keyboard toggled back; otherwise the panel is shown and the
            // icon becomes the keyboard icon.
            mCommonCommentLayoutBinding.ivTeamCommentExpression.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mViewBinding.flCommentInputExpressionContainer.getVisibility() == View.VISIBLE) {
                        mCommonCommentLayoutBinding.ivTeamCommentExpression.setImageResource(com.tordefen.team_leisurely.R.drawable.team_comment_input_expression);
                        setFaceLayoutVisibility(View.GONE);
                        KeyBoardUtils.toggleInput(CommentInputActivity.this, mCommonCommentLayoutBinding.edtCommentInput);
                    } else {
                        mCommonCommentLayoutBinding.ivTeamCommentExpression.setImageResource(R.drawable.team_input_keyboard_icon);
                        setFaceLayoutVisibility(View.VISIBLE);
                    }
                }
            }, 200);
        }
    };

    /**
     * 如果点击了输入框，隐藏其他的状态
     */
    private View.OnTouchListener mEdtOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Touching the field always returns to keyboard mode.
            mShowEmoji = false;
            setFaceLayoutVisibility(View.GONE);
            // Returning false leaves the touch unconsumed, so the EditText still gets focus and
            // cursor placement.
            return false;
        }
    };

    /**
     * Only the first keyboard callback of this instance is skipped. init runs again on
     * onNewIntent, but this flag is not reset there.
     */
    private boolean mIsFirstCallbackKeyBoardChange = true;
    /**
     * 键盘的一些监听
     */
    private OnKeyboardListener mOnKeyboardListener = new OnKeyboardListener() {
        /**
         * 键盘的显示与隐藏
         *
         * @param isPopupKeyboard 键盘是否弹起
         * @param keyboardHeight  键盘高度
         */
        @Override
        public void onKeyboardChange(boolean isPopupKeyboard, int keyboardHeight) {
            //忽略首次回调
            if (mIsFirstCallbackKeyBoardChange) {
                mIsFirstCallbackKeyBoardChange = false;
                return;
            }
            // When the keyboard rises, an open emoji panel is closed so the two never show
            // together.
            if (isPopupKeyboard) {
                if (mViewBinding.flCommentInputExpressionContainer.getVisibility() == View.VISIBLE) {
                    setFaceLayoutVisibility(View.GONE);
                }
            } else {//收起键盘
                // A keyboard drop closes the screen only outside emoji mode and only while the
                // send button has not cleared the finish flag. The keyboard is already down, so
                // the close passes false to skip hiding it.
                if (!mShowEmoji) {//非表情模式下收起键盘则关闭界面
                    if (mIsNeedKeyboardFallEventToFinish) {
                        setResultCancelAndFinish(false);
                    }
                }
            }
        }
    };

    @Override
    public ActivityCommentInputBinding getViewBinding() {
        return ActivityCommentInputBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        // init also runs from onNewIntent, so every value below is re-read from the current
        // Intent.
        mCommonCommentLayoutBinding = mViewBinding.commonCommentView.mCommonCommentLayoutBinding;
        mShowEmoji = getIntent().getBooleanExtra("showEmoji", false);
        mCommentContent = getIntent().getCharSequenceExtra("commentContent");
        mCommentHint = getIntent().getStringExtra("KEY_COMMENT_HINT");
        // Switches the status bar to light icons; initListener later re-initialises ImmersionBar
        // with the keyboard listener.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        EditText edtCommentInput = mCommonCommentLayoutBinding.edtCommentInput;

        try {
            if (!TextUtils.isEmpty(mCommentHint)) {
                edtCommentInput.setHint(mCommentHint);
            }
            // Stored content is converted by SpanUtils so that emoji codes render as expression
            // spans. The send button is shown only when content exists.
            if (!TextUtils.isEmpty(mCommentContent)) {
                edtCommentInput.setText(SpanUtils.getExpressionSpan(this, mCommentContent.toString()));
            }
            mCommonCommentLayoutBinding.tvCommentInputSend.setVisibility(TextUtils.isEmpty(mCommentContent) ? View.GONE : View.VISIBLE);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Without the emoji panel the field takes focus and the keyboard pops up after a delay;
        // with the panel, the icon switches to the keyboard image and the panel is shown.
        if (!mShowEmoji) {//未展示表情列表，自动弹起输入键盘
            edtCommentInput.setFocusable(true);
            edtCommentInput.setFocusableInTouchMode(true);
            edtCommentInput.requestFocus();
            autoPopupSoftInputKeyboard();
        } else {
            mCommonCommentLayoutBinding.ivTeamCommentExpression.setImageResource(R.drawable.team_input_keyboard_icon);
            setFaceLayoutVisibility(View.VISIBLE);
        }
        //加载表情列表布局
        Bundle bundle = new Bundle();
        // Passed to EmojiFragment as spanCount 8 through its newInstance bundle.
        bundle.putInt("spanCount", 8);
        EmojiFragment emojiFragment = EmojiFragment.newInstance(bundle);
        // replace swaps out any fragment already in the container, so running init again through
        // onNewIntent does not stack emoji panels.
        getSupportFragmentManager().beginTransaction().replace(mViewBinding.flCommentInputExpressionContainer.getId(),
                emojiFragment).commitAllowingStateLoss();
        emojiFragment.setItemListener(this);
        //删除按钮逻辑处理
        emojiFragment.setOnConfirmListener(new EmojiFragment.OnConfirmListener() {
            @Override
            public void btnRemove() {
                // The delete button sends a simulated DEL key down and up to the field, so removal
                // follows normal key handling at the cursor.
                KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                KeyEvent keyEventUp = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
                mCommonCommentLayoutBinding.edtCommentInput.onKeyDown(KeyEvent.KEYCODE_DEL, keyEventDown);
                mCommonCommentLayoutBinding.edtCommentInput.onKeyUp(KeyEvent.KEYCODE_DEL, keyEventUp);
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Stops any pending keyboard popup and detaches the same watcher instance that
        // initListener stored.
        mKeyboardPopupTimer.cancel();
        mCommonCommentLayoutBinding.edtCommentInput.removeTextChangedListener(mEdtTextChangeWatcher);//解除监听
        super.onDestroy();
    }

    /**
     * 自动弹起键盘
     */
    private void autoPopupSoftInputKeyboard() {
        // Delayed 200 ms after scheduling; the delay applies only when the emoji panel was not
        // requested on entry.
        mKeyboardPopupTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                KeyBoardUtils.toggleInput(CommentInputActivity.this, mCommonCommentLayoutBinding.edtCommentInput);
            }
        }, 200);
    }

    @Override
    public void initData() {
        //加载头像设置
        String userAvatar = CacheUtil.getInstance().getUserAvatar();
        LogUtil.d("userAvatar-----===" + userAvatar);
        // The avatar URL comes from the cached user data and is loaded into the layout's avatar
        // view.
        GrideUtils.getInstance().loadImageAvatar(userAvatar,
                mCommonCommentLayoutBinding.ivUserAvatar);
    }

    @Override
    public void initListener() {
        // keyboardEnable together with setOnKeyboardListener delivers the keyboard show and hide
        // events to mOnKeyboardListener.
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .setOnKeyboardListener(mOnKeyboardListener)//软键盘监听
                .init();
        mViewBinding.vCommentInputBlankArea.setOnClickListener(mOnBlankAreaClickListener);//空白区域点击监听
        mCommonCommentLayoutBinding.ivTeamCommentExpression.setOnClickListener(mOnShowEmojiExpressionClickListener);//表情图标点击监听
        mCommonCommentLayoutBinding.edtCommentInput.setOnTouchListener(mEdtOnTouchListener);
        // The watcher is kept in a field so that onDestroy can remove exactly this instance.
        mCommonCommentLayoutBinding.edtCommentInput.addTextChangedListener(mEdtTextChangeWatcher = mEdtTextChangeWatcher());
        //发布点击
        mCommonCommentLayoutBinding.tvCommentInputSend.setOnClickListener(v -> {
            // Both flags are cleared before finishing, so the keyboard drop caused by hiding the
            // keyboard does not also fire a cancel.
            mShowEmoji = false;
            mIsNeedKeyboardFallEventToFinish = false;
            setResultOkAndFinish(true);
        });

        //屏蔽键盘回车键
        mCommonCommentLayoutBinding.edtCommentInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only a real Enter key event is consumed. Editor actions delivered with a null
                // event still return false and keep their default handling.
                if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });
    }

    private TextWatcher mEdtTextChangeWatcher;//监听输入框
    /**
     * 文字输入相关监听
     */
    private TextWatcher mEdtTextChangeWatcher() {
        // Records the change position and inserted length before each edit. After any edit that
        // really changes the text, the cursor moves to the end of the inserted part. The send
        // button is shown only while the trimmed text is non-empty.
        return new TextWatcher() {
            String beforeText;
            int mStart;
            int mAfter;
            int mCount;
            int mBefore;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // A null sequence is stored as an empty string so the comparison in
                // afterTextChanged can still run.
                beforeText = s != null ? s.toString() : "";
                mStart = start;
                mAfter = after;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mCount = count;
                mBefore = before;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                if (!TextUtils.equals(beforeText, s.toString())) {
                    try {
                        // Cursor index is start plus inserted length. For example, typing 2
                        // characters at position 5 gives 5 + 2 = 7, just after them. If
                        // setSelection throws, the exception is caught and the cursor is left as
                        // it is.
                        int index = mStart + mAfter;
                        mCommonCommentLayoutBinding.edtCommentInput.setSelection(index);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Whitespace-only text trims to empty and hides the send button.
                mCommonCommentLayoutBinding.tvCommentInputSend.setVisibility(TextUtils.isEmpty(s.toString().trim()) ? View.GONE : View.VISIBLE);
            }
        };
    }

    /**
     * 表情布局显示与隐藏设置
     *
     * @param visibility 显示与隐藏
     */
    private void setFaceLayoutVisibility(int visibility) {
        // The divider follows the panel. Hiding the panel always restores the expression icon, so
        // callers only need to set the icon when showing it.
        mViewBinding.flCommentInputExpressionContainer.setVisibility(visibility);
        mViewBinding.vDividerFace.setVisibility(visibility);
        // Only GONE resets the icon; INVISIBLE or VISIBLE leave it as it is.
        if (visibility == View.GONE) {
            mCommonCommentLayoutBinding.ivTeamCommentExpression.setImageResource(com.tordefen.team_leisurely.R.drawable.team_comment_input_expression);
        }
    }

    /**
     * 取消评论
     *
     * @param hideKeyboard 是否隐藏键盘
     */
    private void setResultCancelAndFinish(boolean hideKeyboard) {
        // The whole input area is hidden before finishing.
        mViewBinding.llCommentAllContainer.setVisibility(View.GONE);
        if (hideKeyboard) {
            KeyBoardUtils.hideInput(this, mCommonCommentLayoutBinding.edtCommentInput);
        }
        // The Editable itself is stored, spans included, under the same keys init reads. Reopening
        // with this Intent therefore restores both the text and the panel state.
        getIntent().putExtra("commentContent", mCommonCommentLayoutBinding.edtCommentInput.getText());
        getIntent().putExtra("showEmoji",
                mViewBinding.flCommentInputExpressionContainer.getVisibility() == View.VISIBLE);
        // The caller receives RESULT_CANCELED but still gets the draft text and the panel state.
        setResult(RESULT_CANCELED, getIntent());
        finish();
    }

    /**
     * 发布按钮点击完成
     *
     * @param hideKeyboard 设置是否键盘隐藏
     */
    private void setResultOkAndFinish(boolean hideKeyboard) {
        // Same sequence as the cancel path, except that the result code differs.
        mViewBinding.llCommentAllContainer.setVisibility(View.GONE);
        if (hideKeyboard) {
            KeyBoardUtils.hideInput(this, mCommonCommentLayoutBinding.edtCommentInput);
        }
        //将评论输入框的数据保存到intent中
        getIntent().putExtra("commentContent", mCommonCommentLayoutBinding.edtCommentInput.getText());
        //保存表情区域按钮是否需要激活
        getIntent().putExtra("showEmoji",
                mViewBinding.flCommentInputExpressionContainer.getVisibility() == View.VISIBLE);
        // The same Intent instance that started this screen is returned, now carrying the updated
        // extras.
        setResult(RESULT_OK, getIntent());
        finish();
    }


    /**
     * Initial draft taken from the "commentContent" extra; after init it is not updated while
     * typing.
     */
    public CharSequence mCommentContent;//评论的内容

    /**
     * Shared mode flag. It is read by the keyboard listener and set by the blank-area, emoji-icon,
     * touch and send handlers.
     */
    public boolean mShowEmoji;//表情图标是否激活


    /**
     * Reads the platform's internal Window styleable through reflection and passes the styled
     * attributes to the hidden ActivityInfo.isTranslucentOrFloating.
     */
    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            // Any failure in the reflective lookup or call is caught, and the method then returns
            // false.
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            ta.recycle();
            // Accessibility is switched back off after the call; on the exception path it is not.
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Only on API level O with a translucent or floating window is the orientation request
        // logged and dropped; every other case reaches super.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            LogUtil.i("avoid calling setRequestedOrientation when Oreo.");
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * Returns true only when the private mActivityInfo field was found and written; any exception
     * yields false.
     */
    private boolean fixOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            // -1 equals ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, so no fixed orientation is
            // recorded.
            o.screenOrientation = -1;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // 仅Android 8.0特殊处理
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            // Applied before super.onCreate, and only under the same API-level and window checks
            // used in setRequestedOrientation.
            boolean result = fixOrientation();
            LogUtil.i("onCreate fixOrientation when Oreo, result = " + result);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onItemClickListener(View rootView, int position, Object extraData) {
        // extraData is cast to String. Null or empty strings are ignored.
        String emojiString = (String) extraData;
        if (!TextUtils.isEmpty(emojiString)) {//将点击的表情取出内容拼接进输入框中
            try {
                int index = mCommonCommentLayoutBinding.edtCommentInput.getSelectionStart();
                // Rejects an emoji that would push the text past the field's maximum length. For
                // example, with a maximum of 100 and 98 characters present, a 4-character emoji
                // gives 102 and is not inserted.
                int maxLength = TeamCommonUtil.getMaxLength(mCommonCommentLayoutBinding.edtCommentInput);
                if ((mCommonCommentLayoutBinding.edtCommentInput.getText().length() + emojiString.length()) > maxLength) {
                    return;
                }
                Editable editable = mCommonCommentLayoutBinding.edtCommentInput.getText();
                editable.insert(index, SpanUtils.getExpressionSpan(CommentInputActivity.this, emojiString));
                // The emoji is inserted as a span at the cursor, and the cursor advances by the
                // raw string's length.
                mCommonCommentLayoutBinding.edtCommentInput.setSelection(index + emojiString.length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before init, because init reads all its extras through getIntent().
        setIntent(intent);
        init();
    }
}
