/*
 * Bottom dialog that offers to buy a chapter, with a recharge first when the balance is too low.
 * The constructor shows the layer at once. The view binding only exists from onShown onward, where
 * the listeners and book name are set up and OnCallback.onShow fires. setAccountBalance compares
 * the balance against the price stored by setPrice, so setPrice has to be called first. The
 * purchase decision and the auto-buy-next-chapter choice go back to the caller through OnCallback.
 * showReloadView and onReload cover a failed load.
 */
package com.tordefen.team_book.widget.dialog;

import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.almevan.team_common.bean.PurseInfo;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.util.ARouterJumpUtils;
import com.tordefen.team_book.R;
import com.tordefen.team_book.databinding.DialogBookRechargePurchaseBinding;

import java.math.BigDecimal;

import per.goweii.anylayer.Layer;
import per.goweii.anylayer.dialog.DialogLayer;

public class BookRechargePurchaseDialog {
    private DialogBookRechargePurchaseBinding mViewBinding;
    private KeyBackDialogLayer mDialogLayer;

    /**
     * Starts checked, is flipped by the checkbox text, and is passed along with every purchase
     * callback.
     */
    private boolean mAutoPurchaseChapter = true;
    /**
     * Kept as text and parsed as a BigDecimal only when a balance arrives.
     */
    private String mChapterPrice;
    private OnCallback mCallback;
    private String bookId;
    private String bookName;
    /**
     * Only stored and handed back to the caller; nothing in this class reads it.
     */
    private int purchaseChapterPosition;


    public BookRechargePurchaseDialog(AppCompatActivity activity, String bookId, String bookName,
                                      int purchaseChapterPosition, OnCallback callback) {
        this.bookId = bookId;
        this.bookName = bookName;
        this.purchaseChapterPosition = purchaseChapterPosition;
        mCallback = callback;
        mDialogLayer = new KeyBackDialogLayer(activity);
        // Neither an outside touch nor the back key closes the dialog. A back-key listener can
        // still be attached through setOnKeyCodeListener.
        mDialogLayer.animStyle(DialogLayer.AnimStyle.BOTTOM)
                .gravity(Gravity.BOTTOM)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .outsideTouched(new DialogLayer.OutsideTouchedListener() {
                    @Override
                    public void outsideTouched() {
                    }
                })
                .contentView(R.layout.dialog_book_recharge_purchase);
        mDialogLayer.onShowListener(new Layer.OnShowListener() {
            @Override
            public void onShowing(Layer anyLayer) {

            }

            @Override
            public void onShown(Layer anyLayer) {
                // Binding happens here, so mViewBinding stays null until the layer is shown.
                // Before that, setPrice only stores the price and setAccountBalance does nothing.
                View contentView = mDialogLayer.getContentView();
                mViewBinding = DialogBookRechargePurchaseBinding.bind(contentView);
                initListener();
                initData();
                if (callback != null) {
                    callback.onShow();
                }
            }
        });
        mDialogLayer.show();
    }

    public void setOnKeyCodeListener(KeyBackDialogLayer.OnKeyCodeBackListener onKeyCodeListener) {
        if (mDialogLayer != null) {
            mDialogLayer.setOnKeyBackListener(onKeyCodeListener);
        }
    }

    /**
     * 初始化数据 书籍名称 划出效果
     */
    private void initData() {
        mViewBinding.tvReaderBookName.setText(bookName);

        // The title bar is revealed 500 ms after the dialog is shown.
        mViewBinding.tvReaderBookName.postDelayed(() -> {
            //伸出拟态框效果
            mViewBinding.clBookReaderTitle.setVisibility(View.VISIBLE);
        }, 500);
    }


    /**
     * 销毁dialog
     */
    public void dismissDialog() {
        if (mDialogLayer != null && mDialogLayer.isShown()) {
            mDialogLayer.dismiss();
            // Clearing the field makes isShow return false and setOnKeyCodeListener do nothing
            // from then on.
            mDialogLayer = null;
        }
    }

    /**
     * 点击监听
     */
    private void initListener() {
        mViewBinding.tvDialogAutoPayNextChapterCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAutoPurchaseChapter = !mAutoPurchaseChapter;
                // Each tap swaps the left icon to match the new state.
                mViewBinding.tvDialogAutoPayNextChapterCheckbox.setCompoundDrawablesWithIntrinsicBounds(mViewBinding.tvDialogAutoPayNextChapterCheckbox.getResources().getDrawable(
                        mAutoPurchaseChapter ? R.drawable.ic_book_auto_pay_selected
                                : R.drawable.ic_book_auto_pay_unselect), null, null, null);
            }
        });
        mViewBinding.tvReaderBookName.setOnClickListener(new NoDoubleClickListener() {

            @Override
            protected void onNoDoubleClick(View v) {
                // Tapping the book name finishes the host activity, not just the dialog.
                if ((mDialogLayer != null) && (mDialogLayer.getActivity() != null)) {
                    mDialogLayer.getActivity().finish();
                }
            }
        });

        mViewBinding.ivBookChapterDir.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                ARouterJumpUtils.getInstance().jump2BookDirPage(bookId, bookName);
            }
        });
    }

    /**
     * 章节价格
     *
     * @param chapterPrice
     */
    public void setPrice(String chapterPrice) {
        mChapterPrice = chapterPrice;
        if (mViewBinding != null) {
            // A price of "5" is shown as "价格：5团币".
            mViewBinding.tvDialogChapterSalePrice.setText(String.format("价格：%s团币", chapterPrice));
        }
    }


    /**
     * 设置账户余额
     *
     * @param purseInfo 余额信息
     */
    public void setAccountBalance(PurseInfo purseInfo) {
        if (mViewBinding == null) {
            return;
        }
        //展示主体内容
        showContentView();

        // The balance text is set before parsing, so it appears even when the comparison below
        // fails.
        mViewBinding.tvDialogAccountBalance.setText(String.format("余额：%s团币", purseInfo.getUsableAmount()));
        boolean needCharge;
        try {
            // A recharge is needed only when the balance is strictly below the price. Balance "8"
            // against price "10" gives true; "10" against "10" gives false. If no price was set or
            // either value isn't a decimal, the exception is caught and the button keeps its
            // earlier text and listener.
            needCharge = new BigDecimal(purseInfo.getUsableAmount()).compareTo(new BigDecimal(mChapterPrice)) < 0;
            // When the button already has text from an earlier call and the balance now covers the
            // price, the purchase is triggered at once with needCharge false, and the button is
            // left as it was.
            if (!mViewBinding.tvDialogRechargePurchaseEnsure.getText().toString().isEmpty()) {
                if (!needCharge) {
                    if (mCallback != null) {
                        mCallback.onRechargeAndPurchaseClick(false, mAutoPurchaseChapter);
                    }
                    return;
                }
            }
            if (needCharge) {
                mViewBinding.tvDialogRechargePurchaseEnsure.setText("充值并购买");
            } else {
                mViewBinding.tvDialogRechargePurchaseEnsure.setText("购买");
            }
            // needCharge is fixed when this listener is made, but mAutoPurchaseChapter is read at
            // click time, so toggling the checkbox afterwards still counts.
            mViewBinding.tvDialogRechargePurchaseEnsure.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (mCallback != null) {
                        mCallback.onRechargeAndPurchaseClick(needCharge, mAutoPurchaseChapter);
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * 有内容
     */
    private void showContentView() {
        // Hides the reload view and shows the purchase content; showReloadView does the opposite.
        if (mViewBinding != null) {
            mViewBinding.emptyViewDialogRechargePurchase.setVisibility(View.GONE);
            mViewBinding.clDialogRechargePurchaseLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 当前购买的章节位置
     */
    public int getPurchaseChapterPosition() {
        return purchaseChapterPosition;
    }

    public void setPurchaseChapterPosition(int purchaseChapterPosition) {
        this.purchaseChapterPosition = purchaseChapterPosition;
    }

    public boolean isShow() {
        if (mDialogLayer != null) {
            return mDialogLayer.isShown();
        } else {
            return false;
        }
    }

    public void showReloadView() {
        if (mViewBinding != null) {
            mViewBinding.clDialogRechargePurchaseLayout.setVisibility(View.GONE);
            mViewBinding.emptyViewDialogRechargePurchase.setVisibility(View.VISIBLE);
            // Each call installs a fresh listener that asks the caller to reload through onReload.
            mViewBinding.emptyViewDialogRechargePurchase.setSubmitListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mCallback != null) {
                        mCallback.onReload();
                    }

                }
            });
        }
    }

    /**
     * 设置回调
     */
    public interface OnCallback {
        /**
         * 弹窗已显示
         */
        void onShow();

        /**
         * 充值并购买
         *
         * @param needCharge       是否需要充值
         * @param autoPayNextBlock 是否自动购买下一章
         */
        void onRechargeAndPurchaseClick(boolean needCharge, boolean autoPayNextBlock);

        /**
         * 重新加载
         */
        void onReload();
    }

}
