/*
 * Lets the user choose whether a book is visible to the group or to everyone, then passes the
 * choice on to the charge-setting screen. init builds a CustomizeBody with the group state as
 * default and the book id from the extras. The two option taps switch the state and restyle both
 * rows. Submit puts the body into the bundle under its class name and navigates by ARouter path. A
 * static field points to the current live instance.
 */
package com.tordefen.team_book.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevan.team_common.base.BaseViewBindingSimpleActivity;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.tordefen.team_book.R;
import com.tordefen.team_book.bean.requestbody.CustomizeBody;
import com.tordefen.team_book.databinding.ActivityBookOpenRangeBinding;

public class BookOpenRangeActivity extends BaseViewBindingSimpleActivity<ActivityBookOpenRangeBinding> {

    /**
     * Null when the extras lack "KEY_BUNDLE_BOOK_ID"; it is still copied into the body.
     */
    private String bookId;
    /**
     * Assigned in init and cleared in onDestroy, so it refers to the most recently created live instance.
     */
    public static BookOpenRangeActivity instace;
    /**
     * Created once, with the group state; the option taps change its open state before submit
     * sends it on.
     */
    private CustomizeBody customizeBody;

    @Override
    public ActivityBookOpenRangeBinding getViewBinding() {
        return ActivityBookOpenRangeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        instace = this;
        if (null == customizeBody) {
            customizeBody = new CustomizeBody();
            customizeBody.setOpenState(CustomizeBody.OPEN_STATE_GROUP);
        }
        bundle = getIntent().getExtras();
        if (null != bundle) {
            bookId = bundle.getString("KEY_BUNDLE_BOOK_ID");
        } else {
            // An empty Bundle stands in for missing extras so that submit always has a bundle to
            // put the body into.
            bundle = new Bundle();
        }
        customizeBody.setBookId(bookId);
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onDestroy() {
        // Clears the field only if it still points here, so destroying an older instance does not
        // clear a newer one.
        if (instace == this) {
            instace = null;
        }
        super.onDestroy();
    }

    @Override
    public void initListener() {
        mViewBinding.ctbRange.setBackListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        mViewBinding.tvRangeGroup.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                selectGroup();
            }
        });
        mViewBinding.tvRangeWorld.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                selectWorld();
            }
        });
        mViewBinding.tvRangeSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Forwards the original extras plus the body under its class name, the key
                // BookGroupMemberActivity reads it from.
                bundle.putSerializable(CustomizeBody.class.getName(), customizeBody);
                //进行跳转
                ARouter.getInstance().build("/team_book/ui/BookChargeSettingActivity")
                        .with(bundle)
                        .navigation();
            }
        });
    }

    /**
     * 选中群内公开
     */
    private void selectGroup() {
        // Sets the state, then gives this row the checked color and icon and the other row the
        // unchecked ones; selectWorld mirrors it.
        customizeBody.setOpenState(CustomizeBody.OPEN_STATE_GROUP);
        mViewBinding.tvRangeGroup.setTextColor(Color.parseColor("#222222"));
        mViewBinding.tvRangeGroup.setCompoundDrawablesWithIntrinsicBounds(getResources().
                        getDrawable(R.drawable.ic_book_setting_checked), null, null,
                null);
        mViewBinding.tvRangeWorld.setTextColor(Color.parseColor("#ABABAB"));
        mViewBinding.tvRangeWorld.setCompoundDrawablesWithIntrinsicBounds(getResources().
                        getDrawable(R.drawable.ic_book_setting_unchecked), null, null,
                null);
    }

    /**
     * 选中全部公开
     */
    private void selectWorld() {
        // The same restyling with the roles swapped, so exactly one row looks checked after either
        // tap.
        customizeBody.setOpenState(CustomizeBody.OPEN_STATE_WORLD);
        mViewBinding.tvRangeWorld.setTextColor(Color.parseColor("#222222"));
        mViewBinding.tvRangeWorld.setCompoundDrawablesWithIntrinsicBounds(getResources().
                        getDrawable(R.drawable.ic_book_setting_checked), null, null,
                null);
        mViewBinding.tvRangeGroup.setTextColor(Color.parseColor("#ABABAB"));
        mViewBinding.tvRangeGroup.setCompoundDrawablesWithIntrinsicBounds(getResources().
                        getDrawable(R.drawable.ic_book_setting_unchecked), null, null,
                null);
    }

}
