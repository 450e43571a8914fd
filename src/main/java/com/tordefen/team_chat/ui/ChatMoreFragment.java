/*
 * Builds the chat input's extra-actions panel, a grid with a picture entry and, unless the
 * fragment arguments turn it off, a red-envelope entry. init reads that argument flag, so it has
 * to run before initData, which builds the item list from it. initListener then binds clicks on
 * the adapter that initData created. A picture tap asks for storage permissions and opens the
 * gallery; the chosen media, or a red-envelope tap, goes to the listener set through
 * setItemListener, with position 0 for media and 1 for the red envelope. loadData separately
 * starts the OSS temporary-credential service and only logs the outcome.
 */
package com.tordefen.team_chat.ui;

import android.Manifest;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.permissionx.guolindev.PermissionX;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.BaseViewBindingSimpleFragment;
import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.bean.ChatMoreBean;
import com.almevan.team_common.interfaces.OnAdapterItemListener;
import com.almevan.team_common.interfaces.RequestCallBack;
import com.almevan.team_common.util.DensityUtils;
import com.almevan.team_common.util.DialogUtils;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.http.MessageRequestUtil;
import com.almevan.team_common.widget.GridSpacingItemDecoration;
import com.tordefen.team_chat.R;
import com.tordefen.team_chat.adapter.ChatMoreAdapter;
import com.tordefen.team_chat.databinding.FragmentChatMoreBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 用途：该类用于聊天界面底部输入框扩展：
 * 功能：1.发图片、2.红包
 */
public class ChatMoreFragment extends BaseViewBindingSimpleFragment<FragmentChatMoreBinding>
        implements IBaseView {
    private static final String TAG = ChatMoreFragment.class.getName();
    /**
     * Menu labels double as dispatch keys: initListener switches on the tapped item's name, so
     * changing a label here changes both what is shown and which branch runs.
     */
    private static final String MENU_PICTURE_NAME = "图片";
    private static final String MENU_RED_ENVELOPES_NAME = "红包";

    private ChatMoreAdapter chatMoreAdapter;
    /**
     * Receiver of this panel's results; while it is null, picked media and red-envelope taps are
     * dropped without notice.
     */
    private OnAdapterItemListener itemListener;

    /**
     * Filled from the arguments in init and read by initData, so init must run first for the flag
     * to take effect.
     */
    private boolean mShowRedEnvelopesEnter;

    @Override
    protected void loadData() {
        //开启oss临时凭证服务
        MessageRequestUtil.getIntance().initOss(getContext(), new RequestCallBack() {
            @Override
            public void onSuccess(Object object) {
                LogUtil.d(TAG, "Oss文件临时凭证服务开启成功");
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                LogUtil.d(TAG, "Oss文件临时凭证服务开启失败，错误码：" + baseResponse.getCode()
                        + ",错误信息：" + baseResponse.getMsg());
            }
        });
    }

    @Override
    public void init() {
        // Spacing of 25 and 20 dp is converted to pixels before use, and the grid is laid out in
        // four columns.
        mViewBinding.rvChatMore.addItemDecoration(new GridSpacingItemDecoration(4,
                DensityUtils.dip2px(25), DensityUtils.dip2px(20), false));
        mViewBinding.rvChatMore.setLayoutManager(new GridLayoutManager(getContext(), 4));

        //设置Arguments参数
        mShowRedEnvelopesEnter = getArguments().getBoolean("KEY_SHOW_RED_ENVELOPES_ENTER", true);

    }

    @Override
    public void initData() {
        chatMoreAdapter = new ChatMoreAdapter();
        mViewBinding.rvChatMore.setAdapter(chatMoreAdapter);

        // Picture is always first, so with the red envelope enabled the list is [picture, red
        // envelope]; clicks are dispatched by name, not by this position.
        List<ChatMoreBean> list = new ArrayList<>();
        ChatMoreBean bean = new ChatMoreBean();
        bean.setIcon(R.drawable.ic_chat_more_picture);
        bean.setName(MENU_PICTURE_NAME);
        list.add(bean);
        if (mShowRedEnvelopesEnter) {
            //显示入口红包
            ChatMoreBean chatMoreBeanRedEnvelopes = new ChatMoreBean();
            chatMoreBeanRedEnvelopes.setIcon(R.drawable.ic_chat_more_red_envelopes_enter);
            chatMoreBeanRedEnvelopes.setName(MENU_RED_ENVELOPES_NAME);
            list.add(chatMoreBeanRedEnvelopes);
        }
        chatMoreAdapter.setNewData(list);

    }

    @Override
    public void initListener() {
        // The item is cast to ChatMoreBean, matching the list handed to the adapter in initData.
        chatMoreAdapter.setItemListener((view, position, o) -> {
            ChatMoreBean bean = (ChatMoreBean) o;
            LogUtil.e(TAG, "chatMoreAdapter onItemClickListener");
            String menuName = bean.getName();
            switch (menuName) {
                case MENU_PICTURE_NAME:
                    startSendPhoto();
                    break;
                case MENU_RED_ENVELOPES_NAME:
                    // Position 1 tells the listener a red envelope was requested; the tapped view
                    // is passed and no data.
                    if (itemListener != null) {
                        //开始发送红包
                        itemListener.onItemClickListener(view, 1, null);
                    }
                    break;
                default:
                    break;
            }
        });

    }

    @Override
    protected void refreshData() {

    }

    /**
     * 选择发送图片，申请权限
     */
    protected void startSendPhoto() {
        // Both storage permissions must be granted before the gallery opens; a rationale dialog
        // can be shown for denied ones, and if any stay denied an explanatory dialog appears
        // instead of the picker.
        PermissionX.init(this).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .onExplainRequestReason((scope, deniedList) -> {
                    scope.showRequestReasonDialog(deniedList, getResources().
                                    getString(R.string.permission_msg),
                            getResources().getString(R.string.ok), getResources().
                                    getString(R.string.cancle));
                }).request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        openPhoto();
                    } else {
                        // Casts the context to AppCompatActivity, so the fragment must be hosted
                        // in one.
                        DialogUtils.getIntance().showMessageDialog((AppCompatActivity) getContext(), R.string.tips_permission_title,
                                R.string.chat_permission_storage_reason,
                                R.string.tips_permission_ok, R.string.tips_permission_cancle);
                    }
                });
    }

    /**
     * 打开相册，选择图片
     */
    private void openPhoto() {
        // Lets the user pick up to nine images or videos, compressed and uncropped, with a
        // file-size filter and a minimum video length of 2 seconds.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())
                .imageEngine(GrideUtils.getInstance())
                .isCompress(true)
                .isEnableCrop(false)
                .maxSelectNum(9)
                .maxVideoSelectNum(9)
                .filterMaxFileSize(102400L)
                .videoMinSecond(2)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // A null or empty selection is ignored; otherwise the whole list goes to
                        // the listener with position 0 and a null view, distinct from the
                        // red-envelope call's position 1.
                        if (result != null && result.size() > 0) {
                            if (itemListener != null) {
                                itemListener.onItemClickListener(null, 0, result);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                        LogUtil.d(TAG, "--openPhoto onCancel---");
                    }
                });
    }

    /**
     * Read only when an item is tapped or a selection returns, so it can be set before or after
     * the view is built.
     */
    public void setItemListener(OnAdapterItemListener listener) {
        this.itemListener = listener;
    }

    @Override
    public FragmentChatMoreBinding inflateViewWithViewBinding(LayoutInflater inflater, ViewGroup container,
                                                              boolean isAttachToRoot) {
        return FragmentChatMoreBinding.inflate(inflater, container, isAttachToRoot);
    }
}
