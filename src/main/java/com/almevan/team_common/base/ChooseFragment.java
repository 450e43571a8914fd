/*
 * Friend picker with a vertical list of candidates loaded by ChoosePresenter and a horizontal
 * strip of the chosen ones. initPresenter reads the arguments and builds the presenter, init
 * creates both adapters, initData reads the chat type and release flag, and loadData asks the
 * presenter for the list of that type. Checking a candidate adds it to the strip and unchecking
 * removes it, each time refreshing the submit button. onSuccess and onError switch between the
 * list and the error view, and submit passes the chosen list to the callback.
 */
package com.almevan.team_common.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.almevan.team_common.adapter.ChooseFriendDefaultAdapter;
import com.almevan.team_common.adapter.ChooseFriendOnAdapter;
import com.almevan.team_common.bean.message.ChooseBean;
import com.almevan.team_common.contract.ChooseContract;
import com.almevan.team_common.databinding.FragmentChooseFriendBinding;
import com.almevan.team_common.interfaces.OnAdapterItemListener;
import com.almevan.team_common.presenter.ChoosePresenter;
import com.almevan.team_common.util.LogUtil;

import java.util.List;

public class ChooseFragment extends BaseViewBindingFragment<ChoosePresenter, FragmentChooseFriendBinding> implements ChooseContract.IView {

    private static final String TAG = ChooseFragment.class.getName();
    //适配器（可选朋友适配器）
    private ChooseFriendDefaultAdapter friendDefaultAdapter;
    //选中的朋友适配器
    private ChooseFriendOnAdapter friendOnAdapter;
    /**
     * Receives the chosen list when submit is tapped; while null, taps do nothing.
     */
    private OnAdapterItemListener callBack;
    //类型
    private int type;

    /**
     * Set only by the presence of the release key, whatever its value; it makes the button show a
     * bare count instead of a progress label.
     */
    private boolean isRelease;

    //最大可点数
    private int max = 4;

    /**
     * Arguments are not read here; initPresenter picks them up.
     */
    public static ChooseFragment newInstance(Bundle bundle) {
        ChooseFragment chooseFriendFragment = new ChooseFragment();
        chooseFriendFragment.setArguments(bundle);
        return chooseFriendFragment;
    }

    @Override
    protected void initPresenter() {
        // May be null when no arguments were set; initData checks for that.
        bundle = getArguments();
        //创建ChoosePresenter
        mPresenter = new ChoosePresenter(this);
        mPresenter.init();
    }

    @Override
    protected void refreshData() {
    }

    @Override
    protected void loadData() {
        // type stays 0 when the chat-type key was absent.
        mPresenter.getList(type);
    }

    @Override
    public void init() {
        mViewBinding.rvFriendDefaule.setLayoutManager(new LinearLayoutManager(getContext()));
        friendDefaultAdapter = new ChooseFriendDefaultAdapter();
        mViewBinding.rvFriendDefaule.setAdapter(friendDefaultAdapter);

        friendOnAdapter = new ChooseFriendOnAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mViewBinding.rvFriendOn.setLayoutManager(linearLayoutManager);
        mViewBinding.rvFriendOn.setAdapter(friendOnAdapter);
    }

    @Override
    public void initData() {
        // friendDefaultAdapter must already exist, which init provides, because setRelease is
        // called on it here.
        if(bundle != null){
            if(bundle.containsKey("KEY_BUNDLE_CHAT_TYPE")){
                type = bundle.getInt("KEY_BUNDLE_CHAT_TYPE");
            }
            if(bundle.containsKey("KEY_BUNDLE_RELEASE")){
                isRelease = true;
                friendDefaultAdapter.setRelease(isRelease);
            }
        }
    }

    @Override
    public void initListener() {
        friendDefaultAdapter.setClickListener((position, isCheck, bean) -> {
            LogUtil.d(TAG,"friendDefaultAdapter click");
            // Label example: with 2 chosen and max 4, normal mode shows "完成(2/4)" and the button
            // stays disabled until 4 are chosen, while release mode shows just "2".
            if(isCheck){
                friendOnAdapter.addData(bean);
                StringBuffer stringBuffer = new StringBuffer();
                if(isRelease){
                    stringBuffer.append(friendOnAdapter.getData().size());
                }else{
                    stringBuffer.append("完成(");
                    stringBuffer.append(friendOnAdapter.getData().size());
                    stringBuffer.append("/");
                    stringBuffer.append(max);
                    stringBuffer.append(")");
                }
                mViewBinding.tvChooseFriendSubmit.setText(stringBuffer.toString());
                if(isRelease){
                    mViewBinding.tvChooseFriendSubmit.setEnabled(friendOnAdapter.getData().size() >= 0);
                }else{
                    mViewBinding.tvChooseFriendSubmit.setEnabled(friendOnAdapter.getData().size() >= max);
                }
            }else{
                // On uncheck, chosen entries are matched by id and only the first match is
                // removed.
                if(friendOnAdapter.getData().size() > 0){
                    for (int i = 0; i < friendOnAdapter.getData().size(); i++) {
                        ChooseBean data = friendOnAdapter.getData().get(i);
                        if(TextUtils.equals(bean.getId(), data.getId())){
                            friendOnAdapter.remove(i);
                            break;
                        }
                    }
                }
                // Recomputes the label and enabled state from the strip's new size.
                updateSubmitButton();
            }
        });
        mViewBinding.tvChooseFriendSubmit.setOnClickListener(view -> {
            // Position 0 is fixed; the chosen list travels as the item argument.
            if(callBack != null)
                callBack.onItemClickListener(view, 0, friendOnAdapter.getData());
        });

    }

    public void setCallBack(OnAdapterItemListener callBack) {
        this.callBack = callBack;
    }

    /**
     * Builds the same label as the check branch from the current strip size, e.g. 3 chosen of 4
     * gives "完成(3/4)" with the button disabled.
     */
    private void updateSubmitButton() {
        int size = friendOnAdapter.getData().size();
        StringBuffer stringBuffer = new StringBuffer();
        if(isRelease){
            stringBuffer.append(size);
        }else{
            stringBuffer.append("完成(");
            stringBuffer.append(size);
            stringBuffer.append("/");
            stringBuffer.append(max);
            stringBuffer.append(")");
        }
        mViewBinding.tvChooseFriendSubmit.setText(stringBuffer.toString());
        mViewBinding.tvChooseFriendSubmit.setEnabled(isRelease ? size >= 0 : size >= max);
    }

    @Override
    public FragmentChooseFriendBinding inflateViewWithViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean b) {
        return FragmentChooseFriendBinding.inflate(inflater, viewGroup, b);
    }

    @Override
    public void onSuccess(List<ChooseBean> list) {
        showErrorLayout(false);
        friendDefaultAdapter.setNewData(list);
    }

    @Override
    public void onError(BaseResponse baseResponse) {
        showErrorLayout(true);
    }

    private void showErrorLayout(boolean isShow) {
        // INVISIBLE keeps the list's layout space while the error view shows, and GONE removes the
        // error view entirely when hidden.
        mViewBinding.rvFriendDefaule.setVisibility(isShow ? View.INVISIBLE : View.VISIBLE);
        mViewBinding.evChoose.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
