/*
 * Shows a comment-editing screen that takes its draft text, hint and emoji-panel flag from the
 * launching intent and writes the edited text back into that same intent as the result: RESULT_OK
 * from the send button, RESULT_CANCELED from a blank-area tap, back, or the keyboard closing. The
 * screen is in one of two input modes, soft keyboard or emoji panel, and mShowEmoji records which
 * one the user wants. The ImmersionBar keyboard listener reads that flag: a closing keyboard
 * finishes the screen only when the emoji panel is not wanted. On API 26 only, translucent or
 * floating themes get a reflection-based orientation workaround before super.onCreate runs.
 */
package com.tordefen.team_leisurely.ui.ui;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.almevan.team_common.R;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.base.PresenterNew;
import com.almevan.team_common.interfaces.OnAdapterItemListener;
import com.almevan.team_common.util.KeyBoardUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.SpanUtils;
import com.almevan.team_common.util.TeamCommonUtil;
import com.tordefen.team_chat.ui.EmojiFragment;
import com.tordefen.team_leisurely.databinding.ActivityCommentInputLandBinding;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Timer;
import java.util.TimerTask;

public class CommentInputLandActivity extends BaseViewBindingActivity<PresenterNew, ActivityCommentInputLandBinding> implements OnAdapterItemListener, IBaseView {
    /**
     * Read from the "KEY_COMMENT_HINT" extra, and applied to the field only when it is non-empty.
     */
    public String mCommentHint;
    private TextWatcher mEdtTextChangeWatcher;
    /**
     * True while the user wants the emoji panel instead of the keyboard. The flag is set from the
     * intent and by the expression icon, and is cleared by tapping the field, tapping the blank
     * area, or sending.
     */
    boolean mShowEmoji;
    /**
     * Cleared by the send button so that the keyboard drop caused by setResultOkAndFinish's
     * hideInput does not also run the cancel path.
     */
    boolean isNeedKeyboardFallEventToFinish = true;
    /**
     * Runs the delayed keyboard toggle from init; cancelled in onDestroy so that a pending task
     * cannot fire after the screen is gone.
     */
    private Timer mTimer = new Timer();
    /**
     * Lets the keyboard listener drop the first report it receives, whatever its value.
     */
    private boolean isFirstCallbackKeyBoardChange = true;

    @Override
    public void destroy() {

    }

    @Override
    protected void onDestroy() {
        mTimer.cancel();
        // The watcher was added in initListener; it is removed here so that it is not kept
        // attached to the field.
        mViewBinding.edtCommentInputLand.removeTextChangedListener(mEdtTextChangeWatcher);
        super.onDestroy();
    }

    @Override
    public ActivityCommentInputLandBinding getViewBinding() {
        return ActivityCommentInputLandBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initPresenter() {
        mPresenter = new PresenterNew(this);
        mPresenter.init();
    }

    /**
     * 是否是透明主题或浮动
     */
    private boolean isTranslucentOrFloating() {
        // Stays false if any reflective step throws, so setRequestedOrientation and onCreate fall
        // back to their normal behaviour.
        boolean isTranslucentOrFloating = false;
        try {
            //获取属性数组
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            try {
                Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
                m.setAccessible(true);
                isTranslucentOrFloating = (boolean) m.invoke(null, ta);
                m.setAccessible(false);
            } finally {
                // Recycled in finally so that the TypedArray is released even when the method
                // lookup or invoke throws.
                ta.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    /**
     * 修复方向
     */
    private boolean fixOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            // -1 is ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, so the activity's own
            // ActivityInfo no longer carries a fixed orientation. The method returns false if the
            // field cannot be reached.
            o.screenOrientation = -1;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Skip orientation requests on Oreo for translucent or floating activities
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            LogUtil.i("avoid calling setRequestedOrientation when Oreo.");
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate because, on API 26, that is where the platform rejects a
        // fixed orientation for translucent activities.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            boolean result = fixOrientation();
            LogUtil.i("onCreate fixOrientation when Oreo, result = " + result);
        }
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onItemClickListener(View view, int position, Object o) {
        // The emoji fragment passes the item as a String; a null or empty value is ignored.
        String emojiStr = (String) o;
        if (!TextUtils.isEmpty(emojiStr)) {
            try {
                int mCurTextLength = mViewBinding.edtCommentInputLand.getSelectionStart();
                int maxLength = TeamCommonUtil.getMaxLength(mViewBinding.edtCommentInputLand);
                // The whole emoji is refused rather than cut to fit. For example, with maxLength
                // 100, current text of 98 and an emoji string of 4 characters, 102 > 100, so
                // nothing is inserted.
                if (mViewBinding.edtCommentInputLand.getText().length() + emojiStr.length() > maxLength) {
                    return;
                }
                CharSequence mTextContent = SpanUtils.getExpressionSpan(this, emojiStr);
                mViewBinding.edtCommentInputLand.getText().insert(mCurTextLength, mTextContent);
                // Inserts the expression span at the cursor, then moves the cursor past it by the
                // raw string length. This assumes the span keeps the same length as emojiStr.
                mViewBinding.edtCommentInputLand.setSelection(mCurTextLength + emojiStr.length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void init() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .keyboardEnable(true)
                .init();
        EditText editText = mViewBinding.edtCommentInputLand;
        // Uses the same extra keys that setResultCancelAndFinish and setResultOkAndFinish write
        // back, so the returned intent can seed the next launch.
        CharSequence content = getIntent().getCharSequenceExtra("commentContent");
        mShowEmoji = getIntent().getBooleanExtra("showEmoji", false);
        mCommentHint = getIntent().getStringExtra("KEY_COMMENT_HINT");
        try {
            if (!TextUtils.isEmpty(mCommentHint)) {
                editText.setHint(mCommentHint);
            }
            if (!TextUtils.isEmpty(content)) {
                editText.setText(SpanUtils.getExpressionSpan(this, content.toString()));
            }
            // The initial send-button state depends only on the untrimmed content; after that, the
            // text watcher sets it from the trimmed text.
            mViewBinding.tvCommentInputSendLand.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (!mShowEmoji) {
            // 显示键盘
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            // Focus is requested first, then the keyboard is toggled 200 ms later from the Timer's
            // thread.
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    KeyBoardUtils.toggleInput(CommentInputLandActivity.this, mViewBinding.edtCommentInputLand);
                }
            }, 200);
        } else {
            // 显示空表情面板
            mViewBinding.ivTeamCommentExpressionLand.setImageResource(R.drawable.team_input_keyboard_icon);
            // Starts in emoji mode: the panel is open and the toggle icon shows the keyboard
            // image.
            setFlCommentExpressionContainerVisibility(View.VISIBLE);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("spanCount", 8);
        EmojiFragment emojiFragment = EmojiFragment.newInstance(bundle);
        // The panel content is replaced each time init runs. The state-loss commit is used so that
        // it does not throw if state has already been saved.
        getSupportFragmentManager().beginTransaction().replace(mViewBinding.flCommentExpressionContainer.getId(), emojiFragment).commitAllowingStateLoss();
        emojiFragment.setItemListener(this);
        emojiFragment.setOnConfirmListener(new EmojiFragment.OnConfirmListener() {
            @Override
            public void btnRemove() {
                // Delete is simulated as a DEL key press and release on the field itself, so it
                // removes text the same way the soft keyboard's backspace does.
                KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
                mViewBinding.edtCommentInputLand.onKeyDown(KeyEvent.KEYCODE_DEL, down);
                mViewBinding.edtCommentInputLand.onKeyUp(KeyEvent.KEYCODE_DEL, up);
            }
        });
    }

    @Override
    public void initListener() {
        ImmersionBar.with(this)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        if (isFirstCallbackKeyBoardChange) {
                            isFirstCallbackKeyBoardChange = false;
                            return;
                        }
                        // Keyboard up closes the emoji panel. Keyboard down finishes as a cancel,
                        // without another hide call, unless the emoji panel is wanted or send has
                        // already been pressed.
                        if (isPopup) {
                            if (mViewBinding.flCommentExpressionContainer.getVisibility() == View.VISIBLE) {
                                setFlCommentExpressionContainerVisibility(View.GONE);
                            }
                        } else if (!mShowEmoji) {
                            if (isNeedKeyboardFallEventToFinish) {
                                setResultCancelAndFinish(false);
                            }
                        }
                    }
                })
                .init();
        // 点击空白区域关闭弹窗
        mViewBinding.vCommentInputBlankAreaLand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared first, then the draft is returned with RESULT_CANCELED and the keyboard
                // is hidden.
                mShowEmoji = false;
                setResultCancelAndFinish(true);
            }
        });
        mViewBinding.ivTeamCommentExpressionLand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set from the panel's current state before the keyboard is hidden, so that the
                // resulting keyboard-down report sees true and does not finish the screen.
                mShowEmoji = mViewBinding.flCommentExpressionContainer.getVisibility() != View.VISIBLE;
                if (mShowEmoji) {
                    KeyBoardUtils.hideInput(CommentInputLandActivity.this, mViewBinding.edtCommentInputLand);
                }
                // After 200 ms, the panel's visibility at that moment decides the switch: if it is
                // visible it is hidden and the keyboard is brought back; otherwise it is shown
                // with the keyboard icon.
                mViewBinding.ivTeamCommentExpressionLand.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mViewBinding.flCommentExpressionContainer.getVisibility() == View.VISIBLE) {
                            mViewBinding.ivTeamCommentExpressionLand.setImageResource(com.tordefen.team_leisurely.R.drawable.team_comment_input_expression);
                            setFlCommentExpressionContainerVisibility(View.GONE);
                            KeyBoardUtils.toggleInput(CommentInputLandActivity.this, mViewBinding.edtCommentInputLand);
                        } else {
                            mViewBinding.ivTeamCommentExpressionLand.setImageResource(R.drawable.team_input_keyboard_icon);
                            setFlCommentExpressionContainerVisibility(View.VISIBLE);
                        }
                    }
                }, 200);
            }
        });
        mViewBinding.edtCommentInputLand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the field returns to keyboard mode and closes the panel.
                mShowEmoji = false;
                setFlCommentExpressionContainerVisibility(View.GONE);
            }
        });
        // Read once, when listeners are set, and captured by the watcher.
        final int maxLength = TeamCommonUtil.getMaxLength(mViewBinding.edtCommentInputLand);
        mEdtTextChangeWatcher = new TextWatcher() {
            // Values carried between the three callbacks of one edit: the start and inserted
            // length from before, and the before and count values from during.
            int mAfter, mBefore, mStart, mCount;
            String beforeText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeText = s == null ? "" : s.toString();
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
                TeamCommonUtil.handleLimitInputLengthEmojiProblem(s, mCount, mBefore, maxLength, mViewBinding.edtCommentInputLand);
                // The cursor is moved only when the text actually changed, to the end of the
                // replaced range. For example, 2 characters inserted at position 3 puts it at 5.
                // The catch covers a position beyond the current length.
                if (!TextUtils.equals(beforeText, s.toString())) {
                    try {
                        mViewBinding.edtCommentInputLand.setSelection(mStart + mAfter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Uses the trimmed text, so a draft of only spaces hides the send button.
                mViewBinding.tvCommentInputSendLand.setVisibility(TextUtils.isEmpty(s.toString().trim()) ? View.GONE : View.VISIBLE);
            }
        };
        mViewBinding.edtCommentInputLand.addTextChangedListener(mEdtTextChangeWatcher);
        mViewBinding.tvCommentInputSendLand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNeedKeyboardFallEventToFinish = false;
                mShowEmoji = false;
                setResultOkAndFinish(true);
            }
        });
        mViewBinding.edtCommentInputLand.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes every IME action, so the keyboard's action key neither
                // sends nor performs its default action.
                return true;
            }
        });
    }

    private void setFlCommentExpressionContainerVisibility(int visible) {
        mViewBinding.flCommentExpressionContainer.setVisibility(visible);
        // Closing the panel also resets the toggle icon; when showing the panel, the caller sets
        // the icon itself.
        if (visible != View.VISIBLE) {
            mViewBinding.ivTeamCommentExpressionLand.setImageResource(com.tordefen.team_leisurely.R.drawable.team_comment_input_expression);
        }
    }

    @Override
    public void onBackPressed() {
        // Back with the emoji panel up (no keyboard to close) leaves like the blank area, so the
        // caller gets the draft back with RESULT_CANCELED instead of no result data.
        setResultCancelAndFinish(true);
    }

    private void setResultCancelAndFinish(boolean hideKeyboard) {
        // Hides the whole container, optionally hides the keyboard, then returns the current
        // Editable (spans included) and the panel state inside the launching intent.
        mViewBinding.llCommentAllContainerLand.setVisibility(View.GONE);
        if (hideKeyboard) {
            KeyBoardUtils.hideInput(this, mViewBinding.edtCommentInputLand);
        }
        getIntent().putExtra("commentContent", mViewBinding.edtCommentInputLand.getText());
        getIntent().putExtra("showEmoji", mViewBinding.flCommentExpressionContainer.getVisibility() == View.VISIBLE);
        setResult(RESULT_CANCELED, getIntent());
        finish();
    }

    private void setResultOkAndFinish(boolean hideKeyboard) {
        mViewBinding.llCommentAllContainerLand.setVisibility(View.GONE);
        if (hideKeyboard) {
            KeyBoardUtils.hideInput(this, mViewBinding.edtCommentInputLand);
        }

        // Same steps as the cancel path, except that the result code is RESULT_OK.
        getIntent().putExtra("commentContent", mViewBinding.edtCommentInputLand.getText());
        getIntent().putExtra("showEmoji", mViewBinding.flCommentExpressionContainer.getVisibility() == View.VISIBLE);
        setResult(RESULT_OK, getIntent());
        finish();
    }


    @Override
    public boolean isConfigVerticalOrientation() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
