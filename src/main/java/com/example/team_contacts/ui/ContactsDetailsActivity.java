/*
 * Shows one team contacts entry and lets the viewer like it, share it, report it, or delete it if
 * it is their own. The intent extras supply the entry id, the poster's nickname, avatar, user id
 * and group id. init draws the header and asks the presenter for details, and
 * onContactsDetailsSuccess fills in the text, the like state and the picture list from the first
 * returned item. A like tap only sends a request. The local flag and count change in
 * onPraiseSuccess, so the two must stay in step. initData runs a friend check that can reveal the
 * add-friend button.
 */
package com.example.team_contacts.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.team_contacts.R;
import com.example.team_contacts.adapter.ContactsItemDetailsAdapter;
import com.example.team_contacts.bean.DetailsContactsItemBean;
import com.example.team_contacts.contract.ContactsDetailsContract;
import com.example.team_contacts.databinding.ActivityContactsDetailsBinding;
import com.example.team_contacts.presenter.ContactsDetailsPresenter;
import com.example.team_contacts.widget.ContactsReportPop;
import com.lxj.xpopup.XPopup;
import com.tencent.imsdk.v2.V2TIMFriendCheckResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.bean.DialogHelper;
import com.almevan.team_common.clipImage.PreviewPictureActivity;
import com.almevan.team_common.interfaces.DialogCallback;
import com.almevan.team_common.util.DialogUtils;
import com.almevan.team_common.util.IntentUtils;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.almevan.team_common.widget.SharePop;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ContactsDetailsActivity extends BaseViewBindingActivity<ContactsDetailsPresenter, ActivityContactsDetailsBinding> implements ContactsDetailsContract.View {
    private ContactsItemDetailsAdapter contactsItemAdapter;
    /**
     * Stays 0 when the intent carries no "contactsID" extra, and 0 is then sent in every request.
     */
    long contactsID=0L;
    private String nickName="";//昵称
    private String avatar="";//头像
    private String userId="";//用户ID
    private String groupId="";//群Id
    /**
     * Holds 0 or 1, as noted in onContactsDetailsSuccess. It picks the like request type, the
     * heart icon and whether onPraiseSuccess adds or subtracts.
     */
    private int praiseFlag;
    private int praiseAmount;
    private int commentAmount;
    /**
     * Holds only the poster's user id, and is the list handed to the friend check.
     */
    private List<String> friendList=new ArrayList<>();
    /**
     * Type-2 intro entries shown by the adapter, kept in the same order as arrayList.
     */
    private List<DetailsContactsItemBean.IntroParamDTO> dtoList=new ArrayList<>();
    /**
     * Content strings of the same type-2 entries, so an adapter position also indexes the preview
     * path at that position.
     */
    private ArrayList<String> arrayList=new ArrayList<>();

    @Override
    public ActivityContactsDetailsBinding getViewBinding() {
        return ActivityContactsDetailsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        mPresenter=new ContactsDetailsPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        Intent intent=getIntent();
        // A missing string extra leaves its field null rather than "", which is why avatar and
        // nickname are null-checked below.
        contactsID=intent.getLongExtra("contactsID", 0);
        nickName=intent.getStringExtra("nickName");
        avatar=intent.getStringExtra("avatar");
        userId=intent.getStringExtra("id");
        groupId=intent.getStringExtra("groupId");
        friendList.add(userId);
        if(avatar!=null){
            // The avatar extra is a relative path joined to a fixed base address. The default
            // drawable shows while loading and on failure.
            Glide.with(mContext)
                    .load("https://oss.contacts-app.example/"+avatar)
                    .optionalCircleCrop()
                    .error(mContext.getDrawable(R.drawable.avatar_default))
                    .placeholder(mContext.getDrawable(R.drawable.avatar_default))
                    .into(mViewBinding.ivAvatar);
        }
        if(nickName!=null){
            mViewBinding.tvName.setText(nickName);
        }

        contactsItemAdapter = new ContactsItemDetailsAdapter();
        // This layout manager refuses vertical scrolling, so the intro list never scrolls by
        // itself.
        LinearLayoutManager layoutManager=new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {//禁止滑动
                return false;

            }
        };

        ((SimpleItemAnimator) mViewBinding.rvIntro.getItemAnimator()).setSupportsChangeAnimations(false);
        mViewBinding.rvIntro.setLayoutManager(layoutManager);
        mViewBinding.rvIntro.setAdapter(contactsItemAdapter);
        mViewBinding.rvIntro.setHasFixedSize(true);
        // The reply arrives in onContactsDetailsSuccess, or in onDetailsError, which does nothing.
        Map<String, Object> map = RequestBodyGenerate.getMap();
        map.put("contactsId" ,contactsID);
        mPresenter.getContactsDetailsApi(map);
    }

    @Override
    public void initData() {
        checkFriend();
    }

    @Override
    public void initListener() {
        mViewBinding.ivBack.setOnClickListener(view->{
            finish();
        });
        mViewBinding.ivAddFriends.setOnClickListener(view->{
            ToastUtil.showShort("加好友");
        });
        // The cached user id is turned into a string before comparing. A match opens the delete
        // popup and anything else opens the report popup.
        mViewBinding.ivRemove.setOnClickListener(view->{//判断是否是自己的
            if(TextUtils.equals(userId,String.valueOf(CacheUtil.getInstance().getUserId()))){
                showDeletePop();
            }else {
                showReportPop();
            }
        });
        contactsItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the picture child opens the preview, which receives every picture path and
                // starts at the tapped position.
                if(view.getId() == R.id.iv_mediumVos){
                    final Bundle bundle = new Bundle();
                    bundle.putInt("previewPosition", position);
                    bundle.putStringArrayList("previewPaths", arrayList);
                    bundle.putBoolean("notSelf",true);
                    bundle.putInt("reportType",1);
                    IntentUtils.getIntance().intent(ContactsDetailsActivity.this, PreviewPictureActivity.class, bundle);
                }
            }
        });
        mViewBinding.includePraise.lyThumbs.setOnClickListener(view->{//点赞
            Map<String, Object> map = RequestBodyGenerate.getMap();
            map.put("contactsId" ,contactsID);
            // The request asks to unlike (0) when the entry is already liked and to like (1)
            // otherwise. For example, flag 1 with count 5 sends type 0, and on success the screen
            // shows flag 0 and count 4.
            if(praiseFlag==1){
                map.put("type", 0);
            }else {
                map.put("type", 1);
            }
            mPresenter.getContactsPraiseApi(map);
        });
        mViewBinding.includePraise.lyShare.setOnClickListener(view->{//分享
            showSharePop();
        });
        mViewBinding.includePraise.lyComment.setOnClickListener(view->{//评论
            ToastUtil.showShort("评论");
        });
        // The header tap handler is empty.
        mViewBinding.lyHead.setOnClickListener(view->{

        });
    }

    @Override
    public void onContactsDetailsSuccess(List<DetailsContactsItemBean> list) {
        // Only the first item is read. A null or empty list leaves the page as it was laid out.
        if(list!=null&&list.size()>0){
            if(list.get(0).getCreateTime()!=null){
                mViewBinding.tvTime.setText(list.get(0).getCreateTime());
            }
            if(list.get(0).getTitle()!=null){
                mViewBinding.tvCommentHelp.setText(list.get(0).getTitle());
            }
            // The profile text comes only from the first intro entry, and only when that entry has
            // type 1.
            if(list.get(0).getIntroParam()!=null&&!list.get(0).getIntroParam().isEmpty()&&list.get(0).getIntroParam().get(0).getType()==1){//介绍
                mViewBinding.tvProfile.setText(list.get(0).getIntroParam().get(0).getContent());
            }
            praiseAmount = list.get(0).getPraiseAmount();
            mViewBinding.includePraise.tvLike.setText(praiseAmount+"");//点赞数量
            commentAmount = list.get(0).getCommentAmount();
            mViewBinding.includePraise.tvMsg.setText(commentAmount+"");//评论数量
            // The icon follows the server flag: 0 shows the white heart and any other value shows
            // the red one.
            praiseFlag = list.get(0).getPraiseFlag();//是否点赞标识：0 未点赞 1 已点赞
            if(praiseFlag==0){
                mViewBinding.includePraise.ivLike.setImageResource(R.mipmap.ic_like_white);
            }else {
                mViewBinding.includePraise.ivLike.setImageResource(R.mipmap.ic_like_red);
            }
            // Pictures are collected only when there are at least two intro entries. For example,
            // types [1,2,2] put the first entry's content in the profile text and add two entries
            // to both lists.
            if(list.get(0).getIntroParam()!=null&&list.get(0).getIntroParam().size()>1){
                List<DetailsContactsItemBean.IntroParamDTO> introParam= list.get(0).getIntroParam();
                for (int i = 0; i < introParam.size(); i++) {
                    if(introParam.get(i).getType()==2){
                        dtoList.add(introParam.get(i));
                        arrayList.add(introParam.get(i).getContent());
                    }
                }
                contactsItemAdapter.setNewData(dtoList);
            }

        }

    }

    @Override
    public void onDetailsError(Throwable e) {

    }

    private void checkFriend(){
        // A result type other than 3 makes the add-friend button visible. Nothing here hides
        // it again, and an error leaves it as laid out. The own entry is not checked.
        if(TextUtils.equals(userId,String.valueOf(CacheUtil.getInstance().getUserId()))) return;
        // The request checks only the poster's id, with check type 2. Each result is then tested
        // on its result type.
        V2TIMManager.getFriendshipManager().checkFriend(friendList, 2, new V2TIMValueCallback<List<V2TIMFriendCheckResult>>() {
            @Override
            public void onSuccess(List<V2TIMFriendCheckResult> v2TIMFriendCheckResults) {
                for(int i = 0; i < v2TIMFriendCheckResults.size(); i++) {
                    int type = v2TIMFriendCheckResults.get(i).getResultType();
                    if (type!=3){
                        mViewBinding.ivAddFriends.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    @Override
    protected void destroy() {

    }

    @Override
    public void onPraiseError(String msg) {
        if(msg!=null){
            ToastUtil.showShort(msg.toString());
        }
    }

    /**
     * The flag it reads was the one used to build the request, so the flip here mirrors that
     * request. The count shown is this local counter, not a value from the server.
     */
    @Override
    public void onPraiseSuccess(String msg) {//点赞回调
        if(praiseFlag==1){
            praiseFlag=0;
            mViewBinding.includePraise.ivLike.setImageResource(R.mipmap.ic_like_white);
            praiseAmount--;
        }else {
            praiseFlag=1;
            mViewBinding.includePraise.ivLike.setImageResource(R.mipmap.ic_like_red);
            praiseAmount++;
        }
        mViewBinding.includePraise.tvLike.setText(""+praiseAmount);
    }

    @Override
    public void onDeleteContactsSuccess() {
        ToastUtil.showShort("删除成功");
        // RESULT_OK tells the screen that opened this one that the entry is gone.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onDeleteContactsFail(String msg) {
        // An empty or null message shows no toast.
        if(TextUtils.isEmpty(msg)) return;
        ToastUtil.showShort(msg);
    }
    /**
     * The popup is shown first and its callback attached afterwards. Choosing report routes to the
     * report screen with the group id as the report id and type 4. userId must be numeric text,
     * because Long.parseLong throws NumberFormatException otherwise.
     */
    private void showReportPop(){
        ContactsReportPop reportPop=new ContactsReportPop(ContactsDetailsActivity.this);
        new XPopup.Builder(this)
                .moveUpToKeyboard(false) //是否移动到软键盘上面，默认为true
                .enableDrag(true)//是否开启弹窗拖拽功能,默认开启
                .isViewMode(true)//设置为View模式使用Popupwindow实现弹窗
                .isDestroyOnDismiss(true)  //对于只使用一次的弹窗，推荐设置这个
                .asCustom(reportPop)
                .show();

        reportPop.setCallBack( ()->{
            ARouter.getInstance()
                    .build("/teammyline/GroupInfoReportActivity")//跳转举报
                    .withString("reportId",groupId)
                    .withInt("reportType",4)
                    .withLong("beUserId", Long.parseLong(userId))
                    .navigation();
        });
    }
    /**
     * This reuses the report popup class with a new title and colour. Its action opens a confirm
     * dialog, and only onSubmit sends the delete, with the id as a string. The outcome arrives in
     * onDeleteContactsSuccess or onDeleteContactsFail.
     */
    private void showDeletePop(){
        ContactsReportPop reportPop=new ContactsReportPop(ContactsDetailsActivity.this);
        new XPopup.Builder(this)
                .moveUpToKeyboard(false) //是否移动到软键盘上面，默认为true
                .enableDrag(true)//是否开启弹窗拖拽功能,默认开启
                .isViewMode(true)//设置为View模式使用Popupwindow实现弹窗
                .isDestroyOnDismiss(true)  //对于只使用一次的弹窗，推荐设置这个
                .asCustom(reportPop)
                .show();

        reportPop.setTitleText("删除团人脉");
        reportPop.setTitleTextColor(R.color.color_fc6061);
        reportPop.setCallBack( ()->{

            DialogUtils.getIntance().tipDialog(dialogHelper(), new DialogCallback() {
                @Override
                public void onSubmit() {
                    mPresenter.deleteContactsApi(String.valueOf(contactsID));
                }

                @Override
                public void onCancel() {
                }
            });
        });
    }

    /**
     * Builds the confirm dialog with an empty title, centred text, and button texts and colours
     * taken from the chat module's resources.
     */
    private DialogHelper dialogHelper(){
        DialogHelper.Builder dialogBuilder=new DialogHelper.Builder(this)
                .setTitle("")
                .setContent("确定删除该条团人脉？")
                .setCancelTxt(getResources().getString(com.tordefen.team_chat.R.string.dialog_btn_txt_cancel))
                .setSubmitTxt(getResources().getString(com.tordefen.team_chat.R.string.dialog_btn_txt_determine))
                .setGravity(Gravity.CENTER)
                .setCancelColor(ContextCompat.getColor(this,com.tordefen.team_chat.R.color.color_222222))
                .setSubmitColor(ContextCompat.getColor(this,com.tordefen.team_chat.R.color.color_fc6061))
                .setContentColor(ContextCompat.getColor(this,com.tordefen.team_chat.R.color.color_222222));
        return dialogBuilder.create();
    }

    private void showSharePop() {//分享弹窗

        // Every platform callback here is empty, so this screen does nothing further after a share
        // choice. The popup gets 6 and the entry id as a string.
        SharePop reportPop = new SharePop(this, 6, String.valueOf(contactsID), new SharePop.OnShareClickListener() {
            @Override
            public void onWeChatFriendsClick() {

            }

            @Override
            public void onCircleFriendsClick() {

            }

            @Override
            public void onQQFriendsClick() {

            }

            @Override
            public void onQQSpaceClick() {

            }

            @Override
            public void onWeiBoClick() {

            }
        });
        new XPopup.Builder(this)
                .moveUpToKeyboard(false) //是否移动到软键盘上面，默认为true
                .enableDrag(true)//是否开启弹窗拖拽功能,默认开启
                .isViewMode(true)//设置为View模式使用Popupwindow实现弹窗
                .isDestroyOnDismiss(true)  //对于只使用一次的弹窗，推荐设置这个
                .asCustom(reportPop)
                .show();
    }
}
