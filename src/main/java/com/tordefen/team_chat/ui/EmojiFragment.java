/*
 * Shows a grid of emoji from EmoJiUtils.getResList(0) and forwards user actions to host-supplied
 * listeners. A tapped emoji goes to itemListener, the remove icon calls
 * OnConfirmListener.btnRemove, and the test button passes a number typed into acetTest to
 * testMessageListener. The column count comes from the "spanCount" argument, which init reads from
 * the bundle that initPresenter stores. initListener uses the adapter created in initData, so
 * initData must run first, and any listener left unset makes its action do nothing.
 */
package com.tordefen.team_chat.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.almevan.team_common.base.BaseFragmentNew;
import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.base.PresenterNew;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.interfaces.OnAdapterItemListener;
import com.almevan.team_common.util.EmoJiUtils;
import com.tordefen.team_chat.R;
import com.tordefen.team_chat.adapter.EmoJiAdapter;

public class EmojiFragment extends BaseFragmentNew<PresenterNew> implements IBaseView {

    /**
     * Eight columns unless the "spanCount" argument gives another count.
     */
    private int spanCount = 8;
    /**创建实例**/
    public static EmojiFragment newInstance(Bundle bundle) {
        // The passed bundle becomes the fragment arguments, which initPresenter copies into bundle
        // for init to read.
        EmojiFragment fragment = new EmojiFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    /**view**/
    private RecyclerView rvEmoji;
    private EmoJiAdapter emoJiAdapter;
    private ImageView ivRemove;
    private Button btnTest;
    private LinearLayout llTest;
    private AppCompatEditText acetTest;
    /**点击事件**/
    public OnAdapterItemListener itemListener;
    public OnAdapterItemListener testMessageListener;
    private OnConfirmListener onConfirmListener;
    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_emoji;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void refreshData() {
    }

    @Override
    protected void initPresenter() {
        bundle = getArguments();
        mPresenter = new PresenterNew(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        if (bundle!=null){
            if (bundle.containsKey("spanCount")){
                spanCount = bundle.getInt("spanCount");
            }
        }
        rvEmoji = (RecyclerView) view.findViewById(R.id.rv_emoji);
        ivRemove = (ImageView) view.findViewById(R.id.iv_remove);
        llTest = view.findViewById(R.id.ll_test);
        btnTest = view.findViewById(R.id.btn_test);
        acetTest = view.findViewById(R.id.acet_test);
        // Vertical scrolling is turned off, so the grid itself never scrolls.
        rvEmoji.setLayoutManager(new GridLayoutManager(getContext(), spanCount){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    @Override
    public void initData() {
        emoJiAdapter = new EmoJiAdapter();
        emoJiAdapter.setNewData(EmoJiUtils.getResList(0));
        rvEmoji.setAdapter(emoJiAdapter);
    }

    @Override
    public void initListener() {
        emoJiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (itemListener!=null){
                    // Passes the clicked view, its position and the adapter's item at that
                    // position.
                    itemListener.onItemClickListener(view,position, emoJiAdapter.getItem(position));
                }
            }
        });

        ivRemove.setOnClickListener(v -> {
            if (onConfirmListener!=null){
                onConfirmListener.btnRemove();
            }
        });

        btnTest.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Fires only for non-empty input and only once: after sending, the button is
                // disabled and isSendTest stays true for the life of this fragment instance, so
                // later clicks do nothing. The parsed number travels as the item argument, with
                // position 0.
                if (!TextUtils.isEmpty(acetTest.getText().toString())&&!isSendTest){
                    int testNum = Integer.parseInt(acetTest.getText().toString());
                    if (testMessageListener!=null){
                        testMessageListener.onItemClickListener(v,0, testNum);
                    }
                    btnTest.setEnabled(false);
                    isSendTest = true;
                }
            }
        });

    }

    public void setItemListener(OnAdapterItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setTestMessageListener(OnAdapterItemListener testMessageListener) {
        this.testMessageListener = testMessageListener;
    }

    /**
     * Set once the test number has been sent; nothing resets it.
     */
    private boolean isSendTest;

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    /**
     * Implemented by the host to react to the remove icon.
     */
    public interface OnConfirmListener{
        void btnRemove();
    }
}
