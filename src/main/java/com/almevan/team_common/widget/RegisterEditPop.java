/*
 * Bottom popup for editing a profile picture and nickname during registration. The avatar and
 * confirm views forward clicks to an OnClick callback, and the confirm click passes the current
 * nickname text. The nickname given to setDefNickName is written into the field each time the
 * popup shows, so it must be set before showing. A TextWatcher centers non-empty text and
 * left-aligns an empty field with a hint; it is detached on dismiss and re-attached on show.
 */
package com.almevan.team_common.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.almevan.team_common.R;
import com.almevan.team_common.util.KeyBoardUtils;
import com.almevan.team_common.util.OnClick;

/**
 * Description: 注册上传图片昵称编辑框，底部的弹出菜单
 */
public class RegisterEditPop extends BottomPopupView {

    /**
     * Package-private, so classes in this package can set it directly as well as through
     * setOnclick; clicks are ignored while it is null.
     */
    OnClick onClick;
    private RoundedImageView ivHeader;
    private TextView tvSure;
    private EditText edtNiceName;
    private View mIvEditNickName;

    public RegisterEditPop(@NonNull Context context) {
        super(context);
    }

    public void setDefNickName(String defNickName) {
        this.mDefNickName = defNickName;
    }

    /**
     * Written into the field on every onShow; null leaves the field empty.
     */
    private String mDefNickName;

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_registeredit_bottom; //布局
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ivHeader = findViewById(R.id.iv_iamge);
        mIvEditNickName = findViewById(R.id.iv_edit_nickname);
        edtNiceName = findViewById(R.id.tv_nicename);
        tvSure = findViewById(R.id.tv_sure);
        ivHeader.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.onClickImage();
                }
            }
        });

        tvSure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    // Passes the raw text, untrimmed and possibly empty; any check is up to the
                    // OnClick implementation.
                    onClick.onClickSure(edtNiceName.getText().toString());
                }
            }
        });
        edtNiceName.addTextChangedListener(mNickNameInputTextWatcher);
        // The cursor stays hidden until the edit icon or the field itself is tapped.
        edtNiceName.setCursorVisible(false);
        mIvEditNickName.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Focuses the field, toggles the soft keyboard and moves the caret to the end of
                // the text; any exception from setSelection is swallowed.
                edtNiceName.requestFocus();
                KeyBoardUtils.toggleInput(getContext(), edtNiceName);
                edtNiceName.setCursorVisible(true);
                try {
                    edtNiceName.setSelection(edtNiceName.getText().length());
                } catch (Throwable throwable) {
                }

            }
        });
        edtNiceName.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                edtNiceName.setCursorVisible(true);
                try {
                    edtNiceName.setSelection(edtNiceName.getText().length());
                } catch (Throwable throwable) {
                }

            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
        Log.e("later", " onShow");
        if (edtNiceName != null) {
            // Removing before adding keeps the watcher attached once even if onShow runs twice
            // without onDismiss; the following setText then fires it, so gravity and hint match
            // the default nickname.
            edtNiceName.removeTextChangedListener(mNickNameInputTextWatcher);
            edtNiceName.addTextChangedListener(mNickNameInputTextWatcher);
            edtNiceName.setText(mDefNickName);
            try {
                edtNiceName.setSelection(edtNiceName.getText().length());
            } catch (Throwable throwable) {
            }
        }
    }

    @Override
    protected void onDismiss() {
        if (edtNiceName != null) {
            // The watcher is added again in onShow.
            edtNiceName.removeTextChangedListener(mNickNameInputTextWatcher);

        }
        Log.e("later", " onDismiss");
    }


    @Override
    protected int getMaxHeight() {
        // Caps the popup at 70% of the screen height.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .7f); //设置最大高度
    }


    public ImageView getHeader() {
        return ivHeader;
    }

    public EditText getEdtName() {
        return edtNiceName;
    }

    public OnClick getOnclick() {
        return onClick;
    }

    public void setOnclick(OnClick onclick) {
        this.onClick = onclick;
    }

    private TextWatcher mNickNameInputTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString();
            boolean isEmpty = TextUtils.isEmpty(text);
            // Empty text is left-aligned and shows the hint; any text is centered and the hint is
            // cleared.
            edtNiceName.setGravity(isEmpty ? Gravity.LEFT : Gravity.CENTER);
            if (isEmpty) {
                edtNiceName.setHint("请输入昵称");
            } else {
                edtNiceName.setHint(null);
            }
        }
    };
}
