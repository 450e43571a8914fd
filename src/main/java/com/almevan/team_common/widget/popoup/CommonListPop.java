/*
 * Bottom-sheet list dialog configured through a Builder with a context, a string list, an item
 * click listener and an optional per-row callback. The private constructor creates the AnyLayer
 * dialog with pop_common_list; show() displays it, binds its content view, then installs the
 * adapter, divider and listeners. Choosing an item (when a listener is set) or pressing cancel
 * dismisses it and nulls the layer. After that, show() does nothing, so a new instance is needed
 * to show the list again.
 */
package com.almevan.team_common.widget.popoup;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.almevan.team_common.R;
import com.almevan.team_common.databinding.PopCommonListBinding;

import java.util.List;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.dialog.DialogLayer;

public class CommonListPop {
    /**
     * Optional; when set, each row's TextView is handed to it after its text is filled.
     */
    private OnAdapterItemCallback onAdapterItemCallback;
    /**
     * Created in the constructor and set to null by dismissDialog, which is why show() checks it
     * first.
     */
    private DialogLayer mDialogLayer;
    private BaseQuickAdapter.OnItemClickListener onItemClickListener;
    private Context context;
    private List<String> list;
    /**
     * Null until show() runs; initListener uses it, so it must only be called after the bind in
     * show().
     */
    private PopCommonListBinding mViewBinding;

    private CommonListPop(Builder builder) {
        this.context = builder.context;
        this.mDialogLayer = AnyLayer.dialog(context)
                .backgroundDimDefault()
                .gravity(Gravity.BOTTOM)
                .animStyle(DialogLayer.AnimStyle.BOTTOM)
                .contentView(R.layout.pop_common_list);
        this.onItemClickListener = builder.onItemClickListener;
        this.list = builder.list;
        this.onAdapterItemCallback = builder.onAdapterItemCallback;
    }

    public static class Builder {
        private Context context;
        private BaseQuickAdapter.OnItemClickListener onItemClickListener;
        private List<String> list;
        private OnAdapterItemCallback onAdapterItemCallback;

        /**
         * A null context throws at once, because both the dialog and the divider drawable need it.
         */
        public Builder(Context context) {
            this.context = context;
            if (context == null) throw new NullPointerException("context is null");
        }

        /**
         * 加监听
         */
        public Builder listener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
            return this;
        }

        /**
         * 加条目回调
         */
        public Builder listenerItemConvertCallback(OnAdapterItemCallback onAdapterItemCallback) {
            this.onAdapterItemCallback = onAdapterItemCallback;
            return this;
        }

        /**
         * 加数据
         */
        public Builder list(List<String> list) {
            // May be left null; the adapter accepts nullable data.
            this.list = list;
            return this;
        }

        /**
         * build
         */
        public CommonListPop build() {
            return new CommonListPop(this);
        }
    }

    /**
     * 显示
     */
    public void show() {
        if (null != mDialogLayer) {
            mDialogLayer.show();
            // Binds to the layer's content view after show(). The adapter and listeners are
            // rebuilt on every call to show(); the divider is added only once.
            mViewBinding = PopCommonListBinding.bind(mDialogLayer.getContentView());
            CommonListAdapter commonListAdapter = new CommonListAdapter(R.layout.item_common_pop_list, list, onAdapterItemCallback);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            // The divider uses a color resource as its drawable.
            dividerItemDecoration.setDrawable(context.getDrawable(R.color.color_ededed));
            if (mViewBinding.rvCommonListPop.getItemDecorationCount() == 0) {
                mViewBinding.rvCommonListPop.addItemDecoration(dividerItemDecoration);
            }
            mViewBinding.rvCommonListPop.setAdapter(commonListAdapter);
            initListener(commonListAdapter);
        }
    }

    /**
     * 加监听
     */
    protected void initListener(CommonListAdapter commonListAdapter) {
        if (commonListAdapter == null) return;
        // Without an item listener, tapping a row does nothing and the dialog stays open; with
        // one, the listener runs first and the dialog is dismissed afterwards.
        commonListAdapter.setOnItemClickListener(((adapter, view, position) -> {
            if (null != onItemClickListener) {
                onItemClickListener.onItemClick(adapter, view, position);
                dismissDialog();
            }
        }));
        // Cancel always dismisses, whether or not any listener was set.
        mViewBinding.tvCommonListPopCancel.setOnClickListener(v -> dismissDialog());
    }

    /**
     * 消失
     */
    public void dismissDialog() {
        if (mDialogLayer != null) {
            mDialogLayer.dismiss();
            // Nulling the layer makes later show() and dismissDialog() calls do nothing.
            mDialogLayer = null;
        }
    }

    /**
     * 列表适配器
     */
    private static class CommonListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private OnAdapterItemCallback onAdapterItemCallback;

        public CommonListAdapter(int layoutResId, @Nullable List<String> data, OnAdapterItemCallback onAdapterCallback) {
            super(layoutResId, data);
            this.onAdapterItemCallback = onAdapterCallback;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String item) {
            // The text is set before the callback runs, so the callback can override or restyle
            // the same TextView; it gets the row's adapter position.
            helper.setText(R.id.tv_item_common_pop, item);
            if (onAdapterItemCallback != null)
                onAdapterItemCallback.onItemConvert(helper.getAdapterPosition(), (TextView) helper.getView(R.id.tv_item_common_pop));
        }
    }

    /**
     * 回调列表监听
     */
    public interface OnAdapterItemCallback {
        //条目填充数据
        void onItemConvert(int position, TextView tvItemCommonPop);

    }
}
