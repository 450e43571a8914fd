/*
 * One screen that either accepts an incoming friend application (mPageType 1) or sends a new one
 * (mPageType 2). init injects the route extras before handlePageType, and initData and
 * initListener branch on the same value. Type 1 accepts through the Tencent IM friendship manager,
 * then posts AgreeFriendApplicationEvent and sends a greeting chat message to the applicant. Type
 * 2 builds a request map, and the presenter's answer comes back through onSendAddFriendResult.
 * When only a user id was passed, onUserInfoSuccess fills in the profile later.
 */
package com.torrazo.team_myline.friends_group;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.torrazo.team_myline.R;
import com.torrazo.team_myline.bean.NewFriendVoBean;
import com.torrazo.team_myline.contract.AddFriendsContract;
import com.torrazo.team_myline.databinding.ActivityAddFriendsBinding;
import com.torrazo.team_myline.eventbus.AgreeFriendApplicationEvent;
import com.torrazo.team_myline.presenter.AddFriendsPresenter;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.bean.LoginBean;
import com.almevan.team_common.eventbus.ApplyAddFriendSuccessEvent;
import com.almevan.team_common.util.ChatMessageBuilder;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.InputResultCalculator;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.util.TimeUtils;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.almevan.team_common.widget.CommTitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AddFriendsActivity extends BaseViewBindingActivity<AddFriendsPresenter, ActivityAddFriendsBinding> implements AddFriendsContract.View {


//    页面类型 1-接收别人申请   2 -   发起申请
    public int mPageType;
    /**
     * Id of the user to add. It is used to fetch the profile, and as toAccount while
     * mWillAddFriendBean is still null.
     */
    public String mWillAddFriendUserId;
    public LoginBean mWillAddFriendBean;//接收好友请求的 第二个人 的bean
    public NewFriendVoBean mWillReceiveFriendBean;//接收好友请求的 第一个人 的对象

    private String collegeName = "";
    private String city = "";
    private long userId;

    /**
     * Looks the title bar up by ID instead of through the binding.
     */
    protected void setTitle(String title) {
        CommTitleBar titleBar = findViewById(R.id.common_title_bar);
        titleBar.setTitleText(title);
    }

    @Override
    public ActivityAddFriendsBinding getViewBinding() {
        return ActivityAddFriendsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AddFriendsPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        // Injection must come first: mPageType starts at 0, and without the extra no branch below
        // would run.
        ARouter.getInstance().inject(this);
        handlePageType();
    }

    private void handlePageType() {
        // Type 1 hides the verify, remark and clear inputs, and shows the agree button, the arrow
        // to the applicant's profile and their message.
        if (mPageType == 1) {//接收别   申请
            mViewBinding.etVerifyInfo.setVisibility(View.GONE);
            mViewBinding.tvSetRemake.setVisibility(View.GONE);
            mViewBinding.tvRemark.setVisibility(View.GONE);
            mViewBinding.etRemark.setVisibility(View.GONE);
            mViewBinding.ivDel.setVisibility(View.GONE);

            mViewBinding.tvAgree.setVisibility(View.VISIBLE);
            mViewBinding.ivRightArrow.setVisibility(View.VISIBLE);
            mViewBinding.tvMessage.setVisibility(View.VISIBLE);

        } else if (mPageType == 2) {
//发起 申请
            mViewBinding.etVerifyInfo.setVisibility(View.VISIBLE);
            mViewBinding.tvSetRemake.setVisibility(View.VISIBLE);
            mViewBinding.tvRemark.setVisibility(View.VISIBLE);
            mViewBinding.etRemark.setVisibility(View.VISIBLE);
            // The clear icon starts hidden; the listener set in initListener shows it based on
            // etRemark's content.
            mViewBinding.ivDel.setVisibility(View.GONE);
            mViewBinding.tvAgree.setVisibility(View.GONE);
            mViewBinding.ivRightArrow.setVisibility(View.GONE);
            mViewBinding.tvMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        initDataWithPageType();


    }

    private void initDataWithPageType() {
        // Type 1 dereferences mWillReceiveFriendBean without a null check, so the route must
        // supply it.
        if (mPageType == 1) {
            //接收别人发送 申请
            setTitle("新朋友");
            mViewBinding.tvRemarkHint.setText("对方留言");
            mViewBinding.tvMessage.setText(mWillReceiveFriendBean.getRemark());
            GrideUtils.getInstance().loadImageAvatar(mWillReceiveFriendBean.getFaceUrl(), mViewBinding.eivAvatar);
            mViewBinding.tvInfo.setText("");
            mViewBinding.tvName.setText(mWillReceiveFriendBean.getNickName());

        } else if (mPageType == 2) {
            setTitle("添加好友");
            mViewBinding.commonTitleBar.setRightTextName("发送");
            mViewBinding.commonTitleBar.setShowRightText(true);
            mViewBinding.commonTitleBar.setRightEnabled(true);
            mViewBinding.tvRemarkHint.setText("填写验证信息");
            // Pre-fills the verify text as "我是" followed by the cached user name; the user may
            // edit it before sending.
            mViewBinding.etVerifyInfo.setText("我是" + CacheUtil.getInstance().getUserName());
            // 只有对方的id时先查询对方资料
            if (mWillAddFriendBean!=null){
                setAddFriendLogic();
            }else if (!TextUtils.isEmpty(mWillAddFriendUserId)){
                mPresenter.getUserInfoById(mWillAddFriendUserId);
            }
        }
    }

    private void setAddFriendLogic(){
        // Also reached from onUserInfoSuccess, which may pass null.
        if (mWillAddFriendBean == null){
            return;
        }
        GrideUtils.getInstance().loadImageAvatar(TeamCommonUtil.getFullImageUrl(mWillAddFriendBean.getAvatar()), mViewBinding.eivAvatar);
        mViewBinding.tvInfo.setText(getFriendSexAgeLocation(mWillAddFriendBean));
        mViewBinding.tvName.setText(mWillAddFriendBean.getNickname());
    }

    /**
     * Joins sex, age and city with no separators for missing parts. For example, if getSex gives
     * "男", getAge gives "20岁 " and the city is "上海", the result is "男 20岁 上海". With all three
     * missing it returns "".
     */
    private String getFriendSexAgeLocation(LoginBean bean) {
        StringBuffer sb = new StringBuffer();
        String sexStr = TeamCommonUtil.getSex(bean.getGender());
        String age = TimeUtils.getAge(bean.getBirthday(), "岁 ");
        // Despite their names, sexEmpty and ageEmpty are true when the value is present.
        boolean sexEmpty = !TextUtils.isEmpty(sexStr);
        boolean ageEmpty = !TextUtils.isEmpty(age);
        if (sexEmpty) {
            sb.append(sexStr);
            sb.append(" ");
        }
        if (ageEmpty) {
            sb.append(age);
        }
        if (bean.getLocation()!=null && !TextUtils.isEmpty(bean.getLocation().getCity())){
            String place = bean.getLocation().getCity();
            sb.append(place);
        }
        return sb.toString();
    }

    @Override
    public void initListener() {
        if (mPageType == 1) {
            //接收别人发送 申请
            mViewBinding.tvAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    acceptFriendApplication(mWillReceiveFriendBean);
                }
            });
            mViewBinding.clFriendLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the applicant's detail page, passing their user id as a string.
                    ARouter.getInstance().build("/teamleisurely/ui/OtherFriendDetailActivity")
                            .withString("KEY_FRIEND_ID",String.valueOf(mWillReceiveFriendBean.getUserId()))
                            .navigation();
                }
            });
        } else if (mPageType == 2) {
            mViewBinding.commonTitleBar.setRightOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Fields of the add-friend request: the verify wording, the current user as
                    // sender, the remark and the target account.
                    Map<String, Object> map = RequestBodyGenerate.getMap();
                    map.put("addWording",mViewBinding.etVerifyInfo.getText().toString());
                    map.put("fromAccount",String.valueOf(CacheUtil.getInstance().getUserId()));
                    map.put("remark",mViewBinding.etRemark.getText().toString());

                    // Prefers the loaded profile's id and falls back to the raw routed id string.
                    map.put("toAccount",String.valueOf(mWillAddFriendBean!=null ? mWillAddFriendBean.getId() : mWillAddFriendUserId));
                    mPresenter.sendAddFriendRequestApi(map);
                }
            });
            List<EditText> editTextList = new ArrayList<>();
            editTextList.add(mViewBinding.etRemark);
            // Shows the clear icon when the calculator reports true for etRemark, and hides it
            // otherwise.
            new InputResultCalculator(editTextList, result -> {
                if (result) {
                    mViewBinding.ivDel.setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.ivDel.setVisibility(View.GONE);
                }
            });
            mViewBinding.ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewBinding.etRemark.setText("");
                }
            });
        }
    }


    @Override
    public void showErrorView() {
        // Errors only dismiss the loading dialog; no message is shown here.
        hideDialog();
    }

    @Override
    public void onSendAddFriendResult(boolean success) {
        // The success event is posted only when a profile was loaded. A request sent with just a
        // raw id posts no event.
        if (success && mWillAddFriendBean!=null){
            EventBusUtils.getIntance().eventSendMsg(new ApplyAddFriendSuccessEvent(mWillAddFriendBean.getId()));
        }
        // The dialog is dismissed before finish or the error toast, so it never outlives the
        // screen.
        hideDialog();
        if (success) {
            ToastUtil.showSuccess("发送成功");
            finish();
        } else {
            ToastUtil.showError("发送失败");
        }
    }

    @Override
    public void onUserInfoSuccess(LoginBean bean) {
        // Keeps the fetched profile, so a later send uses its id as toAccount.
        mWillAddFriendBean = bean;
        setAddFriendLogic();
    }

    @Override
    public void onUserInfoFail(String msg) {

    }

    @Override
    public void destroy() {

    }

    /**
     * 加好友发起申请
     *
     * @param remark      好友备注
     * @param addWording 申请备注
     */
    private void addFriend(String remark, String addWording) {
        V2TIMFriendAddApplication application = new V2TIMFriendAddApplication(String.valueOf(userId));
        application.setFriendRemark(remark);

        application.setAddWording(addWording);
        V2TIMManager.getFriendshipManager().addFriend(application, new V2TIMValueCallback<V2TIMFriendOperationResult>() {
            @Override
            public void onSuccess(V2TIMFriendOperationResult v2TIMFriendOperationResult) {
                ToastUtil.showSuccess("已发送请求");
            }

            @Override
            public void onError(int i, String s) {
                ToastUtil.showError("请求发送失败" + s + i);
            }
        });
    }

    /**
     * 同意好友请求
     *
     * @param newFriendVoBean
     */
    private void acceptFriendApplication(NewFriendVoBean newFriendVoBean) {
        // The dialog is dismissed in both callbacks below.
        showDialog("");
        V2TIMManager.getFriendshipManager().acceptFriendApplication(newFriendVoBean.getV2TIMFriendApplication(),
                1, new V2TIMValueCallback<V2TIMFriendOperationResult>() {
                    @Override
                    public void onSuccess(V2TIMFriendOperationResult v2TIMFriendOperationResult) {
                        // isRefuse is left at its default false for an accepted application.
                        AgreeFriendApplicationEvent event = new AgreeFriendApplicationEvent();
                        event.newFriendVoBean = newFriendVoBean;
                        EventBusUtils.getIntance().eventSendMsg(event);

                        V2TIMMessage message = ChatMessageBuilder.buildTextMessage("我通过了你的朋友验证请求，现在我们可以开始聊天了");
                        // The greeting is sent only if the builder returned a message. It is sent
                        // without a callback, and finish does not wait for it.
                        if (message != null){
                            V2TIMManager.getMessageManager().sendMessage(message,newFriendVoBean.getUserId(),null
                                    ,0,false,null,null);
                        }

                        hideDialog();
                        finish();
                    }

                    @Override
                    public void onError(int i, String s) {
                        // On failure the screen stays open so the user can try again.
                        hideDialog();
                        ToastUtil.showError(s);
                    }
                });
    }

}
