/*
 * Shows a centred, full-width dialog where the user types a topic name and submits it. A
 * TextWatcher copies each edit into the content field and updates a length counter and the submit
 * button colour. The submit click hands that cached text to the OnConfirmListener only when the
 * text is non-empty. Submitting does not dismiss the dialog; the caller decides when to close it.
 */
package com.tordefen.team_leisurely.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.tordefen.team_leisurely.R;

public class TopicAddDialog extends Dialog {
    private Context mContext;
    private EditText editAddTopic;
    /**
     * Holds the latest edit text. It stays null until the first text change, which the null-safe
     * TextUtils.isEmpty check at submit time allows for.
     */
    private String content;
    private TextView tvAddSubmit;
    private TextView tvCommentNumber;
    private OnConfirmListener onConfirmListener;

    public TopicAddDialog(Context context) {
        super(context);
        this.mContext = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_topic);
        initWindow();
        initView();

    }

    private void initWindow() {
        Window mWindow = getWindow();

        //如果没有这一行代码的话，我们的Dialog会带有默认的padding
        mWindow.setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams params = mWindow.getAttributes();
        // Centre gravity is set on the window directly, while width goes through params, so both
        // take effect when setAttributes applies them.
        mWindow.setGravity(Gravity.CENTER);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;

        mWindow.setAttributes(params);
    }

    private void initView() {
        editAddTopic = (EditText) findViewById(R.id.edit_add_topic);
        tvAddSubmit = (TextView) findViewById(R.id.tv_add_submit);
        tvCommentNumber = (TextView) findViewById(R.id.tv_comment_number);

        editAddTopic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                content = editable.toString();
                // The counter shows the current length against 15, e.g. typing "abc" shows 3/15.
                // The counter only displays the length; nothing in this watcher limits it.
                int length = editable.length();
                tvCommentNumber.setText(length + "/15");
                // The submit text turns #222222 when there is text and #ffababab when empty, so
                // its colour tracks whether a submit would be accepted.
                if (length > 0) {
                    tvAddSubmit.setTextColor(Color.parseColor("#222222"));
                } else {
                    tvAddSubmit.setTextColor(Color.parseColor("#ffababab"));
                }
            }
        });
        tvAddSubmit.setOnClickListener(view -> {
            // Both checks must pass: with no listener or an empty topic, the tap is ignored.
            if (onConfirmListener != null && !TextUtils.isEmpty(content)) {
                onConfirmListener.tvAddTopic(content);
            }
        });
    }

    public TopicAddDialog setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
        return this;
    }

    public interface OnConfirmListener {
        void tvAddTopic(String content);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
