/*
 * Shows the details of one contact post and its actions: like, comment, share, delete or report,
 * edit, and add friend. init reads the avatar, name, ids and group from the launch Intent, sets up
 * two picture lists and asks the presenter for details; initData starts the friendship check;
 * initListener wires the buttons. The presenter answers through the View callbacks, which fill the
 * screen and keep praiseFlag, praiseAmount and commentAmount in step with what is shown. init
 * registers for EventBus and destroy unregisters. Those events adjust the comment count and reload
 * the details after an edit.
 */
package com.tordefen.team_contacts.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lxj.xpopup.XPopup;
import com.tencent.imsdk.v2.V2TIMFriendCheckResult;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.bean.DialogHelper;
import com.almevan.team_common.clipImage.PreviewPictureActivity;
import com.almevan.team_common.eventbus.CommentNumberEvent;
import com.almevan.team_common.eventbus.ContactModifyEvent;
import com.almevan.team_common.interfaces.DialogCallback;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.interfaces.RequestCallBack;
import com.almevan.team_common.util.DialogUtils;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.IntentUtils;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.util.http.MessageRequestUtil;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.tordefen.team_contacts.R;
import com.tordefen.team_contacts.adapter.ContactsItemDetailsAdapter;
import com.tordefen.team_contacts.bean.DetailsContactsItemBean;
import com.tordefen.team_contacts.contract.ContactsDetailsContract;
import com.tordefen.team_contacts.databinding.ActivityContactsDetailsBinding;
import com.tordefen.team_contacts.presenter.ContactsDetailsPresenter;
import com.tordefen.team_contacts.widget.ContactsReportPop;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContactsDetailsActivity extends BaseViewBindingActivity<ContactsDetailsPresenter,
        ActivityContactsDetailsBinding> implements ContactsDetailsContract.View {

    private ContactsItemDetailsAdapter mContactsIntroItemAdapter;
    private ContactsItemDetailsAdapter mContactsMeetFriendItemAdapter;

    /**
     * 1 means the current user has liked the post. It is set from the details response and flipped
     * in onPraiseSuccess, and it decides whether a tap on the thumbs button sends type 0 or 1.
     */
    private int praiseFlag;
    /**
     * Shown like count; after each successful like or unlike it is moved by one locally rather
     * than fetched again.
     */
    private int praiseAmount;
    /**
     * Id of the post, sent as contactsId for details and likes, contactId to the comment dialog,
     * reportId to the report screen, and to delete; it stays 0 when the Intent has no "contactsID"
     * extra.
     */
    long contactsID = 0;
    /**
     * Shown comment count, changed by one for each CommentNumberEvent flagged isContact.
     */
    private int commentAmount;
    private String nickName = "";
    private String avatar = "";
    /**
     * Id of the poster; the report callback turns it into a long with Long.parseLong, so it must
     * hold a decimal number by then or a NumberFormatException is thrown.
     */
    String friendUserId = "";
    private String groupId = "";
    /**
     * One-element list holding friendUserId, used as the input of checkFriend.
     */
    private List<String> friendList = new ArrayList<>();
    /**
     * Paths of the intro picture items, kept in the same order as mContactsIntroItemAdapter's rows
     * so a clicked row position indexes this list.
     */
    private ArrayList<String> mIntroBigPicList = new ArrayList<>();
    /**
     * Same as mIntroBigPicList, for the meet-friend pictures and mContactsMeetFriendItemAdapter.
     */
    private ArrayList<String> mMeetFriendBigPicList = new ArrayList<>();
    //茶余饭后DTO
    private DetailsContactsItemBean mDetailsContactsItemBean;
    // 由 ContactsDetailsActivity$$ARouter$$Autowired 从 Intent 注入
    public boolean mIsModifyContact;

    @Override
    public ActivityContactsDetailsBinding getViewBinding() {
        return ActivityContactsDetailsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        // The presenter is created with this activity as its view, so its results come back to the
        // callbacks below.
        mPresenter = new ContactsDetailsPresenter(this);
        mPresenter.init();
    }

    @Override
    public void destroy() {
        // Undoes the registration made in init so the bus no longer delivers events to this
        // screen.
        EventBusUtils.getIntance().unregister(this);
    }

    @Override
    public void init() {
        // Needed for the two @Subscribe methods below to receive CommentNumberEvent and
        // ContactModifyEvent.
        EventBusUtils.getIntance().register(this);
        // Fills mIsModifyContact from the Intent; initListener only wires the edit button when the
        // flag is already true at that time.
        ARouter.getInstance().inject(this);

        setStatus(false);
        Intent intent = getIntent();
        // These locals shadow the fields and are copied into them just below; a missing
        // "contactsID" extra gives 0.
        long contactsID = intent.getLongExtra("contactsID", 0);
        String nickName = intent.getStringExtra("nickName");
        String avatar = intent.getStringExtra("avatar");
        this.contactsID = contactsID;
        this.nickName = nickName;
        this.avatar = avatar;
        //头像&&昵称&&id
        friendUserId = intent.getStringExtra("id");
        groupId = intent.getStringExtra("groupId");
        friendList.add(friendUserId);
        // Both extras may be absent; the avatar and name views then keep what the layout gives
        // them.
        if (avatar != null) {
            GrideUtils.getInstance().loadImageAvatar(TeamCommonUtil.
                    getFullImageUrl(avatar), mViewBinding.ivAvatar);
        }
        if (nickName != null) {
            mViewBinding.tvName.setText(nickName);
        }
        //茶余饭后相册
        mContactsIntroItemAdapter = new ContactsItemDetailsAdapter();
        ((SimpleItemAnimator) mViewBinding.
                rvIntro.getItemAnimator()).
                setSupportsChangeAnimations(false);
        mViewBinding.rvIntro.setAdapter(mContactsIntroItemAdapter);
        // Change animations are switched off above so refreshed items redraw without a cross-fade,
        // and a fixed size lets RecyclerView skip re-measuring itself when the data changes.
        mViewBinding.rvIntro.setHasFixedSize(true);
        //遇见相册
        mContactsMeetFriendItemAdapter = new ContactsItemDetailsAdapter();
        ((SimpleItemAnimator) mViewBinding.
                rvMeetFriend.getItemAnimator()).
                setSupportsChangeAnimations(false);
        mViewBinding.rvMeetFriend.setAdapter(mContactsMeetFriendItemAdapter);
        mViewBinding.rvMeetFriend.setHasFixedSize(true);
        // The answer arrives in onContactsDetailsSuccess; the same request runs again on each
        // ContactModifyEvent.
        requestContactDetailApi();
    }

    /**
     * Adds contactsId to RequestBodyGenerate's base map and hands it to the presenter.
     */
    private void requestContactDetailApi() {
        //详情
        Map<String, Object> map = RequestBodyGenerate.getMap();
        map.put("contactsId", contactsID);
        mPresenter.getContactsDetailsApi(map);
    }

    @Override
    public void initData() {
        Glide.with(this).asGif()
                .load(R.drawable.bg_group_contacts)
                .into(mViewBinding.ivContactsGif);
        // Decides whether ivAddFriends is shown.
        checkFriend();
    }

    @Override
    public void initListener() {
        // The edit screen gets the bean from the most recent successful detail load under
        // KEY_CONTACT_DETAIL_BEAN, which SentContactsActivity's injector reads back. The button's
        // visibility is set separately in onContactsDetailsSuccess.
        if (mIsModifyContact) {
            mViewBinding.tvModifyContact.setOnClickListener(v -> ARouter.getInstance()
                    .build("/team_contacts/ui/SentContactsActivity")
                    .withSerializable("KEY_CONTACT_DETAIL_BEAN", mDetailsContactsItemBean)
                    .withString("groupId", groupId)
                    .navigation());
        }
        mViewBinding.ivBack.setOnClickListener(v -> finish());
        //打开查看详情
        mViewBinding.ivAvatar.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Opens the poster's profile, keyed by friendUserId.
                ARouter.getInstance().build("/teamleisurely/ui/OtherFriendDetailActivity")
                        .withString("KEY_FRIEND_ID", friendUserId).navigation();
            }
        });
        //添加好友
        mViewBinding.ivAddFriends.setOnClickListener(v -> ARouter.getInstance()
                .build("/teammyline/friendsGroup/AddFriendsActivity")
                .withString("KEY_FRIEND_ADD_ID", friendUserId)
                .withInt("KEY_TYPE_PAGE", 2)
                .navigation());

        //自己、群主或管理员--->删除，其他--->举报
        mViewBinding.ivRemove.setOnClickListener(v -> MessageRequestUtil.getIntance().getGroupInfo(groupId,
                new RequestCallBack<V2TIMGroupInfo>() {
                    @Override
                    public void onSuccess(V2TIMGroupInfo bean) {
                        if (bean != null) {
                            // getRole is the current user's role in groupId. The poster sees
                            // delete on their own post, and group owners and admins see delete on
                            // anyone's; all others get report. A null bean shows nothing.
                            int role = bean.getRole();
                            if (TextUtils.equals(friendUserId, String.valueOf(CacheUtil.getInstance()
                                    .getUserId())) ||
                                    role == V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN ||
                                    role == V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER) {
                                showDeletePop();
                            } else {
                                showReportPop();
                            }
                        }
                    }

                    @Override
                    public void onError(BaseResponse bean) {
                        // Without group info only the self check decides, so an owner or admin
                        // viewing another user's post is offered report here.
                        if (TextUtils.equals(friendUserId, String.valueOf(CacheUtil.getInstance()
                                .getUserId()))) {
                            showDeletePop();
                        } else {
                            showReportPop();
                        }
                    }
                }));

        //图片预览：
        mContactsIntroItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the picture view inside a row opens the preview. position matches
                // mIntroBigPicList because both the rows and the list were filled from the same
                // type-2 items in the same order.
                if (view.getId() == R.id.iv_mediumVos) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("previewPosition", position);
                    bundle.putStringArrayList("previewPaths", mIntroBigPicList);
                    bundle.putBoolean("notSelf", true);
                    bundle.putInt("reportType", 1);
                    IntentUtils.getIntance().intent(ContactsDetailsActivity.this,
                            PreviewPictureActivity.class, bundle);
                }
            }
        });
        mContactsMeetFriendItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Same preview flow as the intro list, indexed into mMeetFriendBigPicList.
                if (view.getId() == R.id.iv_mediumVos) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("previewPosition", position);
                    bundle.putStringArrayList("previewPaths", mMeetFriendBigPicList);
                    bundle.putBoolean("notSelf", true);
                    bundle.putInt("reportType", 1);
                    IntentUtils.getIntance().intent(ContactsDetailsActivity.this,
                            PreviewPictureActivity.class, bundle);
                }
            }
        });

        // praiseFlag is not changed here. onPraiseSuccess flips it and moves the count once the
        // presenter reports success.
        mViewBinding.includePraise.lyThumbs.setOnClickListener(v -> {
            Map<String, Object> map = RequestBodyGenerate.getMap();
            map.put("contactsId", contactsID);
            if (praiseFlag == 1) {//点过赞了--->取消
                map.put("type", 0);
            } else {//给他点个赞:
                map.put("type", 1);
            }
            mPresenter.getContactsPraiseApi(map);
        });
        mViewBinding.includePraise.lyShare.setOnClickListener(v -> {
            //转发
            showSharePop();
        });
        // The route must resolve to a BottomSheetDialogFragment or the cast throws
        // ClassCastException. Comment count changes made in the dialog come back through
        // CommentNumberEvent.
        mViewBinding.includePraise.lyComment.setOnClickListener(v -> {
            //评论
            BottomSheetDialogFragment commentDialog = (BottomSheetDialogFragment) ARouter.getInstance()
                    .build("/team_contacts/ui/TeamContactCommentFragment")
                    .withLong("contactId", contactsID)
                    .navigation();
            commentDialog.show(getSupportFragmentManager(), "dialog");
        });
        // The empty listener makes the header clickable, so it consumes taps instead of passing
        // them to views behind it.
        mViewBinding.lyHead.setOnClickListener(v -> {
        });
    }

    @Override
    public void onDetailsError(Throwable bean) {

    }

    /**
     * Only the first bean of the list is used; a null or empty list, or a null first item, leaves
     * the screen as it was. Text comes from the first entry of each param list when its type is 1;
     * pictures come from every entry of type 2.
     */
    @Override
    public void onContactsDetailsSuccess(List<DetailsContactsItemBean> list) {
        if (list != null && list.size() > 0) {
            DetailsContactsItemBean detailsContactsItemBean = list.get(0);
            if (detailsContactsItemBean == null) {
                return;
            }
            mDetailsContactsItemBean = detailsContactsItemBean;
            // The edit button is shown only once a bean exists and the injected flag is true.
            mViewBinding.tvModifyContact.setVisibility(mIsModifyContact ? View.VISIBLE : View.GONE);
            if (detailsContactsItemBean.getCreateTime() != null) {
                mViewBinding.tvTime.setText(detailsContactsItemBean.getCreateTime());
            }
            if (detailsContactsItemBean.getTitle() != null) {
                mViewBinding.tvCommentHelp.setText(detailsContactsItemBean.getTitle());
            }
            // Only the first intro entry is tested for text. For example, entries of types [1, 2,
            // 2] show the text of the first entry and two pictures, while [2, 1] hides tvProfile
            // and shows one picture.
            if (detailsContactsItemBean.getIntroParam() != null
                    && !detailsContactsItemBean.getIntroParam().isEmpty()) {
                if (detailsContactsItemBean.getIntroParam().get(0) != null) {
                    if (detailsContactsItemBean.getIntroParam().get(0).getType() == 1) {
                        mViewBinding.tvProfile.setVisibility(View.VISIBLE);
                        mViewBinding.tvProfile.setText(detailsContactsItemBean.
                                getIntroParam().get(0).getContent());
                    } else {
                        mViewBinding.tvProfile.setVisibility(View.GONE);
                    }
                }
            }
            if (detailsContactsItemBean.getMeetFriendsParam() != null
                    && !detailsContactsItemBean.getMeetFriendsParam().isEmpty()) {
                if (detailsContactsItemBean.getMeetFriendsParam().get(0) != null) {
                    // The meet-friend block appears only when its list is non-empty with a
                    // non-null first entry; otherwise llMeetFriend keeps its layout visibility.
                    mViewBinding.llMeetFriend.setVisibility(View.VISIBLE);
                    if (detailsContactsItemBean.getMeetFriendsParam().get(0).getType() == 1) {
                        mViewBinding.tvMeetFriendDesc.setVisibility(View.VISIBLE);
                        mViewBinding.tvMeetFriendDesc.setText(detailsContactsItemBean.
                                getMeetFriendsParam().get(0).getContent());
                    } else {
                        mViewBinding.tvMeetFriendDesc.setVisibility(View.GONE);
                    }
                }
            }
            //默认显示：
            praiseAmount = detailsContactsItemBean.getPraiseAmount();
            mViewBinding.includePraise.tvLike.setText(TeamCommonUtil.
                    number2String(praiseAmount));
            commentAmount = detailsContactsItemBean.getCommentAmount();
            mViewBinding.includePraise.tvMsg.setText(TeamCommonUtil.
                    number2String(commentAmount));
            // 0 shows the empty heart; any other value shows the liked icon.
            praiseFlag = detailsContactsItemBean.getPraiseFlag();
            if (praiseFlag == 0) {
                mViewBinding.includePraise.ivLike.setImageResource(R.drawable.ic_contact_no_like);
            } else {
                mViewBinding.includePraise.ivLike.setImageResource(R.drawable.ic_contact_like);
            }

            // Keeps only type-2 entries. If the param list is null or empty, this block is skipped
            // and the previous pictures and paths remain.
            if (detailsContactsItemBean.getIntroParam() != null
                    && !detailsContactsItemBean.getIntroParam().isEmpty()) {
                List<DetailsContactsItemBean.ContactReleaseSpanItemBean>
                        introParam = detailsContactsItemBean.getIntroParam();
                List<DetailsContactsItemBean.ContactReleaseSpanItemBean>
                        adapterList = new ArrayList<>();
                // Cleared before refilling, so a reload after ContactModifyEvent does not append
                // the same paths twice and keeps positions aligned with the new adapter data.
                mIntroBigPicList.clear();
                for (int i = 0; i < introParam.size(); i++) {
                    if (introParam.get(i).getType() == 2) {//图片
                        adapterList.add(introParam.get(i));
                        mIntroBigPicList.add(introParam.get(i).getContent());
                    }
                }
                // The picture list is hidden when no entry is a picture.
                mViewBinding.rvIntro.setVisibility(adapterList.isEmpty() ? View.GONE : View.VISIBLE);

                mContactsIntroItemAdapter.setNewData(adapterList);
            }
            // Same filtering for the meet-friend pictures, feeding mMeetFriendBigPicList and its
            // adapter.
            if (detailsContactsItemBean.getMeetFriendsParam() != null
                    && !detailsContactsItemBean.getMeetFriendsParam().isEmpty()) {
                List<DetailsContactsItemBean.ContactReleaseSpanItemBean>
                        introParam = detailsContactsItemBean.getMeetFriendsParam();
                List<DetailsContactsItemBean.ContactReleaseSpanItemBean>
                        adapterList = new ArrayList<>();
                mMeetFriendBigPicList.clear();
                for (int i = 0; i < introParam.size(); i++) {
                    if (introParam.get(i).getType() == 2) {//图片
                        adapterList.add(introParam.get(i));
                        mMeetFriendBigPicList.add(introParam.get(i).getContent());
                    }
                }
                mViewBinding.rvMeetFriend.setVisibility(adapterList.isEmpty() ? View.GONE : View.VISIBLE);
                mContactsMeetFriendItemAdapter.setNewData(adapterList);
            }
        }
    }

    @Override
    public void onPraiseError(String bean) {
        if (bean != null) {
            // Shows the error text only when the presenter passes one.
            ToastUtil.showShort(bean.toString());
        }
    }

    /**
     * Flips the local state instead of reloading, and the bean argument is not read. For example,
     * praiseFlag 1 with 10 likes becomes 0 with 9, and 0 with 9 becomes 1 with 10.
     */
    @Override
    public void onPraiseSuccess(String bean) {
        if (praiseFlag == 1) {//取消Like
            praiseFlag = 0;
            mViewBinding.includePraise.ivLike.setImageResource(R.drawable.ic_contact_no_like);
            praiseAmount--;
        } else {//点赞
            praiseFlag = 1;
            mViewBinding.includePraise.ivLike.setImageResource(R.drawable.ic_contact_like);
            praiseAmount++;
        }
        // Writes the plain number rather than going through number2String.
        mViewBinding.includePraise.tvLike.setText("" + praiseAmount);

    }

    @Override
    public void onDeleteContactsSuccess() {//删除成功--->
        ToastUtil.showShort("删除成功");
        // Gives RESULT_OK to a caller that opened this screen for a result, then closes it.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 删除失败
     */
    @Override
    public void onDeleteContactsFail(String message) {
        // A null or empty message shows no toast.
        if (TextUtils.isEmpty(message)){
            return;
        }
        ToastUtil.showShort(message);
    }

    /**
     * 举报提示弹窗
     */
    final void showReportPop() {
        // The popup is shown first and its callback attached afterwards. Confirming opens the
        // report screen with this post's id and the poster's id.
        ContactsReportPop pop = new ContactsReportPop(this);
        new XPopup.Builder(ContactsDetailsActivity.this)
                .moveUpToKeyboard(false)   //是否移动到软键盘上面
                .enableDrag(true) //是否启用拖拽
                .isViewMode(true)  //开启预览模式
                .isDestroyOnDismiss(true)
                .asCustom(pop).show();
        // friendUserId is parsed only when the callback runs, not when the popup opens.
        pop.setCallBack(() -> ARouter.getInstance()
                .build("/teammyline/GroupInfoReportActivity")
                .withString("reportId",
                        String.valueOf(contactsID))
                .withInt("reportType",
                        4)//联系人
                .withLong("beUserId",
                        Long.parseLong(friendUserId))
                .navigation());
    }

    /**
     * 删除弹窗：
     */
    final void showDeletePop() {
        // Reuses the report popup with a red "删除" title. Its callback asks for confirmation first,
        // and only then does the presenter delete. The outcome arrives in onDeleteContactsSuccess
        // or onDeleteContactsFail.
        ContactsReportPop pop = new ContactsReportPop(this);
        new XPopup.Builder(ContactsDetailsActivity.this)
                .moveUpToKeyboard(false)   //是否移动到软键盘上面
                .enableDrag(true) //是否启用拖拽
                .isViewMode(true)  //开启预览模式
                .isDestroyOnDismiss(true)
                .asCustom(pop).show();
        pop.setTitleText("删除");
        pop.setTitleTextColor(R.color.color_fc6061);
        pop.setCallBack(() -> DialogUtils.getIntance()
                .tipDialog(dialogHelper(), new DialogCallback() {
                    @Override
                    public void onSubmit() {
                        // The id is sent as a string.
                        mPresenter.deleteContactsApi(String.
                                valueOf(contactsID));
                    }

                    @Override
                    public void onCancel() {

                    }
                }));
    }

    /**
     * Confirmation dialog with an empty title and centred content; button texts and colours come
     * from the team_chat module's resources.
     */
    private DialogHelper dialogHelper() {
        return new DialogHelper.Builder(this).setTitle("").
                setContent("确定删除？").
                setCancelTxt(getResources()
                        .getString(com.tordefen.team_chat.R.string.dialog_btn_txt_cancel))
                .setSubmitTxt(getResources()
                        .getString(com.tordefen.team_chat.R.string.dialog_btn_txt_determine))
                .setGravity(Gravity.CENTER)
                .setCancelColor(ContextCompat
                        .getColor(this, com.tordefen.team_chat.R.color.color_222222))
                .setSubmitColor(ContextCompat
                        .getColor(this, com.tordefen.team_chat.R.color.color_fc6061))
                .setContentColor(ContextCompat.getColor(this, com.tordefen.team_chat.R.color.color_222222))
                .create();
    }

    /**
     * 评论数变化后--->EventBus回传结果，进行数值显示的变化！
     *
     * @param event CommentNumberEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceive(CommentNumberEvent event) {
        // A null event is ignored.
        if (event == null) {
            return;
        }
        // Events not flagged isContact are ignored. Each event moves the count by exactly one, so
        // 5 becomes 6 when isAdd is true and 4 otherwise.
        if (event.isContact) {
            commentAmount = (event.isAdd) ? commentAmount + 1 : commentAmount - 1;
            mViewBinding.includePraise.tvMsg.setText(TeamCommonUtil.
                    number2String(commentAmount));
        }
    }


    private void showSharePop() {
        // Calls the two-argument overload, which this class does not define, passing this post's
        // id as a string.
        showSharePop(6, String.valueOf(contactsID));
    }

    /**
     * 修改成功--->展示详情刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContactModifyEvent(ContactModifyEvent event) {
        // Every ContactModifyEvent reloads the details; the event's fields are not read.
        requestContactDetailApi();
    }

    private void checkFriend() {// 是不是自己的好友
        // Viewing your own post skips the query, so ivAddFriends keeps its layout visibility.
        if (CacheUtil.getInstance().isSelf(friendUserId)) return;
        V2TIMManager.getFriendshipManager().checkFriend(friendList, 2,
                new V2TIMValueCallback<List<V2TIMFriendCheckResult>>() {
                    @Override
                    public void onSuccess(List<V2TIMFriendCheckResult> v2TIMFriendCheckResults) {
                        // An empty result list or an error leaves the button as it is.
                        if (v2TIMFriendCheckResults != null && !v2TIMFriendCheckResults.isEmpty()) {
                            V2TIMFriendCheckResult result = v2TIMFriendCheckResults.get(0);
                            // Result type 3 or a null result hides the add-friend button; any
                            // other type shows it.
                            if (result != null && result.getResultType() != 3) {
                                mViewBinding.ivAddFriends.setVisibility(View.VISIBLE);
                            } else {
                                mViewBinding.ivAddFriends.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
    }


    @Override
    protected boolean needFullScreen() {
        return true;
    }
}
