/*
 * Edits a short introduction received in the "intro" extra. The screen shows a character count
 * against a limit of 40 and recolors the publish button depending on whether any text is present.
 * The intro field is shared: init seeds it, the TextWatcher overwrites it with the trimmed text on
 * every edit, and the publish click reads it. Publishing returns that trimmed text under "intro"
 * with result code 2 and finishes.
 */
package com.tordefen.team_leisurely.ui.ui;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.almevan.team_common.base.BaseViewBindingActivity;
import com.tordefen.team_leisurely.databinding.ActivityChangeIntroduceBinding;
import com.tordefen.team_leisurely.ui.contract.ChangeIntroduceContract;
import com.tordefen.team_leisurely.ui.presenter.ChangeIntroducePresenter;

/**
 * 修改简介
 */
public class ChangeIntroduceActivity extends BaseViewBindingActivity<ChangeIntroducePresenter, ActivityChangeIntroduceBinding>
        implements ChangeIntroduceContract.View {

    /**
     * Always holds the latest trimmed text after the first edit. Publish only proceeds when it is
     * non-empty.
     */
    private String intro = "";
    private String introEdit = "";

    @Override
    public ActivityChangeIntroduceBinding getViewBinding() {
        return ActivityChangeIntroduceBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ChangeIntroducePresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        // 获取传递进来的数据
        Intent intent = getIntent();
        intro = intent.getStringExtra("intro");
        mViewBinding.editChangeComment.setText(intro);
        // A starting text of 40 or more characters is shown as "40/40". For example, a
        // 45-character intro still displays 40/40. Shorter text shows its real count, e.g.
        // "12/40". Empty text gets the second publish color, and any other length gets the first.
        if (intro.length() >= 40) {
            mViewBinding.tvNumberChange.setText("40/40");
            mViewBinding.tvEditRelease.setTextColor(Color.parseColor("#222222"));
        } else {
            if (intro.length() == 0) {
                mViewBinding.tvEditRelease.setTextColor(Color.parseColor("#ffababab"));
            } else {
                mViewBinding.tvEditRelease.setTextColor(Color.parseColor("#222222"));
            }
            mViewBinding.tvNumberChange.setText(intro.length() + "/40");
        }
        mViewBinding.editChangeComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter uses the untrimmed length, but intro is trimmed. For example, "  ab"
                // displays 4/40 while intro becomes "ab".
                int length = s.length();
                mViewBinding.tvNumberChange.setText(length + "/40");
                intro = s.toString().trim();
                // Text made only of whitespace trims to empty, so it gets the same publish color
                // as no text at all.
                if (intro.length() > 0) {
                    mViewBinding.tvEditRelease.setTextColor(Color.parseColor("#222222"));
                } else {
                    mViewBinding.tvEditRelease.setTextColor(Color.parseColor("#ffababab"));
                }
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        mViewBinding.backChangeContent.setOnClickListener(mBackClickListener);
        mViewBinding.tvEditRelease.setOnClickListener(v -> { //发布
            // Taps are ignored when the trimmed text is empty, so whitespace-only input can never
            // be published.
            if (intro.length() > 0) {
                Intent intent = new Intent();
                intent.putExtra("intro", intro);
                // The caller receives result code 2 together with the edited text under the same
                // "intro" key that was read on entry.
                setResult(2, intent);
                finish();
            }
        });
    }

    @Override
    public void destroy() {

    }

    @Override
    public void showErrorView() {

    }
}
