/*
 * Renders one cooperation post: a header with title, avatar, nickname and time, the post body
 * through a CooperationExpandView, and a reply list below. setData picks the content getters by
 * the bean's item type, fills the collapsed body, and wires the expand and close taps. Expanding
 * hands the bean's full content list to the body view, and closing repeats the collapsed fill.
 * Filling the header also records whether the author is the current user and starts an
 * asynchronous friend check that shows or hides the add-friend button. A request-id field makes
 * sure only the reply to the latest check takes effect.
 */
package com.tordefen.team_cooperation.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.imsdk.v2.V2TIMFriendCheckResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.almevan.team_common.bean.cooperation.ContentParamBean;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.widget.ExpandTextView;
import com.tordefen.team_cooperation.R;
import com.tordefen.team_cooperation.bean.CooperationMulti;
import com.tordefen.team_cooperation.bean.MultiSingleTitle;
import com.tordefen.team_cooperation.databinding.WidgetCooperationDetailViewBinding;

import java.util.Collections;
import java.util.List;

public class CooperationDetailView extends ConstraintLayout {

    /**
     * Bound once at construction; every method reaches the child views through it.
     */
    private WidgetCooperationDetailViewBinding mViewBinding;
    /**
     * True when the author last passed to setTitleAndUserInfo matches the cached current user id.
     * The expand tap reads it later and passes it on to the body view.
     */
    private boolean mIsMySelf;
    /**
     * Id of the most recent friend check. A callback whose user id differs is ignored, so a slow
     * reply for an earlier post cannot change the button for the post shown now.
     */
    private String mCheckFriendUserId;

    public CooperationDetailView(@NonNull Context context) {
        super(context);
        initCooperationView(context);
    }

    public CooperationDetailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initCooperationView(context);
    }

    public CooperationDetailView(@NonNull Context context,
                                 @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCooperationView(context);
    }

    /**
     * Inflates the layout with this view as parent, so the binding is created over the children
     * attached to it.
     */
    private void initCooperationView(Context context) {
        View inflate = View.inflate(context, R.layout.widget_cooperation_detail_view, this);
        mViewBinding = WidgetCooperationDetailViewBinding.bind(inflate);
    }

    /**
     * A null bean returns at once and leaves the view showing whatever it held before. Each call
     * installs a new expand listener in place of the previous one, so taps always act on the
     * latest bean.
     */
    public void setData(CooperationMulti coopBean) {
        if (coopBean==null){
            return;
        }
        // Final copies let the anonymous listener capture the bean and its item type.
        final CooperationMulti mCoopBean = coopBean;
        final int itemType = mCoopBean.getItemType();

        // show not expand
        setPackUpData(mCoopBean, itemType);

        // The collapsed fill above runs before this listener exists, and it also sets mIsMySelf,
        // which the expand callback reads when tapped.
        mViewBinding.coopExpandView.setExpandClickListener(new ExpandTextView.OnExpandClickListener() {
            @Override
            public void onExpandClick() {
                // Expanding always passes the bean's content list, even for types 7 and 8, whose
                // collapsed grid comes from the header object's own picture list.
                mViewBinding.coopExpandView.setExpandContent(mCoopBean.getContentParamBeanList(), mIsMySelf);
            }

            @Override
            public void onCloseClick() {
                // Closing re-runs the collapsed fill, which stops playing videos and resets
                // visibility before redrawing.
                setPackUpData(mCoopBean, itemType);
            }
        });
    }

    public void stopAllVideo() {
        this.mViewBinding.coopExpandView.stopAllVideo();
    }

    /**
     * Item types 1 to 8 each pick a header object. Types 3 to 6 show the bean's content list as a
     * grid, types 7 and 8 show the pictures held on their header object, and types 2, 5 and 6 also
     * set sub-text. Any other item type only collapses the view and leaves header and body
     * unchanged.
     */
    private void setPackUpData(CooperationMulti coopBean, int itemType) {

        // Runs first so any playing video stops and the pack-up button hides before content is
        // replaced.
        mViewBinding.coopExpandView.handleViewOnExpandChange(false);
        if (itemType == 1) {
            setTitleAndUserInfo(coopBean.getSingleTitle());
        } else if (itemType == 2) {
            setTitleAndUserInfo(coopBean.getTitleSubstance());
            mViewBinding.coopExpandView.setPackUpText(coopBean.getTitleSubstance().getSubstance());
        } else if (itemType == 3) {
            setTitleAndUserInfo(coopBean.getTitlePicture());
            mViewBinding.coopExpandView.setMorePicVideo(coopBean.getContentParamBeanList());
        } else if (itemType == 4) {
            setTitleAndUserInfo(coopBean.getTitleVideo());
            mViewBinding.coopExpandView.setMorePicVideo(coopBean.getContentParamBeanList());
        } else if (itemType == 5) {
            setTitleAndUserInfo(coopBean.getSubstancePicture());
            mViewBinding.coopExpandView.setSubText(coopBean.getSubstancePicture().getSubstance());
            mViewBinding.coopExpandView.setMorePicVideo(coopBean.getContentParamBeanList());
        } else if (itemType == 6) {
            setTitleAndUserInfo(coopBean.getSubstanceVideo());
            mViewBinding.coopExpandView.setSubText(coopBean.getSubstanceVideo().getSubstance());
            mViewBinding.coopExpandView.setMorePicVideo(coopBean.getContentParamBeanList());
        } else if (itemType == 7) {
            setTitleAndUserInfo(coopBean.getTitlePictureVideo());
            mViewBinding.coopExpandView.setMorePicVideo(coopBean.getTitlePictureVideo().getPicVideos());
        } else if (itemType == 8) {
            setTitleAndUserInfo(coopBean.getTitlePictureVideoMore());
            mViewBinding.coopExpandView.setMorePicVideo(coopBean.getTitlePictureVideoMore().getPicVideos());
        }
    }


    /**
     * Counts entries whose type is not 1, and a null list gives 0. For types [1, 2, 3] the result
     * is 2.
     */
    private int getMorePicVideoSize(List<ContentParamBean> list) {
        int size = 0;
        if (list == null)
            return 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getType() != 1) {
                size++;
            }
        }
        return size;
    }

    /**
     * A null title returns early, so the header, the avatar listener and mIsMySelf keep the values
     * from the previous post.
     */
    private void setTitleAndUserInfo(MultiSingleTitle singleTitle) {
        if (singleTitle == null) {
            return;
        }
        // TextUtils.equals treats two nulls as equal, so a missing author id and a missing cached
        // id count as self.
        mIsMySelf = TextUtils.equals(singleTitle.getUserId(), CacheUtil.getInstance().getUserIdStr());
        mViewBinding.tvCoopTitle.setText(singleTitle.getTitle());
        final String fullImageUrl = TeamCommonUtil.getFullImageUrl(singleTitle.getAvatar());
        GrideUtils.getInstance().loadImageAvatar(fullImageUrl, mViewBinding.ivCoopUserAvatar);
        mViewBinding.tvUserNickName.setText(singleTitle.getNickname());
        mViewBinding.coopExpandView.setTime(singleTitle.getCreateTime());

        // The listener reads the user id from this title object at tap time.
        mViewBinding.ivCoopUserAvatar.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                ARouter.getInstance()
                        .build("/teamleisurely/ui/OtherFriendDetailActivity")
                        .withString("KEY_FRIEND_ID", singleTitle.getUserId())
                        .navigation();
            }
        });
        // The friend check runs on every header fill, including the refill on collapse.
        checkFriend(singleTitle.getUserId());
    }

    /**
     * The id is recorded before the self check, so even for the current user any reply still
     * pending for an earlier author is discarded. For the current user no request is made and the
     * add-friend button keeps its previous visibility.
     */
    private void checkFriend(final String userId) {
        mCheckFriendUserId = userId;
        boolean self = CacheUtil.getInstance().isSelf(userId);
        if (self) {
            return;
        }
        V2TIMManager.getFriendshipManager()
                .checkFriend(Collections.singletonList(userId), 2, new V2TIMValueCallback<List<V2TIMFriendCheckResult>>() {
                    @Override
                    public void onSuccess(List<V2TIMFriendCheckResult> v2TIMFriendCheckResults) {
                        // Callbacks can arrive after the view has been refilled for another
                        // author; those replies end here.
                        if (!TextUtils.equals(userId, mCheckFriendUserId)) {
                            return;
                        }
                        // Only the first result is read, since one id was queried. A null or empty
                        // list leaves the button unchanged.
                        if (v2TIMFriendCheckResults != null && !v2TIMFriendCheckResults.isEmpty()) {
                            final V2TIMFriendCheckResult v2TIMFriendCheckResult = v2TIMFriendCheckResults.get(0);
                            // Any other result type, or a null first result, takes the else branch
                            // and shows the button.
                            if ((v2TIMFriendCheckResult != null) && (v2TIMFriendCheckResult.getResultType()) == 3) {
                                mViewBinding.tvCoopAddFriend.setVisibility(GONE); // already friend can't add friend
                            } else {
                                mViewBinding.tvCoopAddFriend.setVisibility(VISIBLE); //  Non-friends can add friends
                                // The click listener captures this callback's userId, so it
                                // targets the author that was checked.
                                mViewBinding.tvCoopAddFriend.setOnClickListener(new NoDoubleClickListener() {
                                    @Override
                                    protected void onNoDoubleClick(View view) {
                                        ARouter.getInstance()
                                                .build("/teammyline/friendsGroup/AddFriendsActivity")
                                                .withString("KEY_FRIEND_ADD_ID", userId)
                                                .withInt("KEY_TYPE_PAGE", 2)
                                                .navigation();
                                    }
                                });
                            }
                        }
                    }

                    // On failure the button keeps whatever visibility it had.
                    @Override
                    public void onError(int i, String errorMessage) {
                        // failed ignore
                    }
                });
    }

    /**
     * The four reply methods forward directly to the reply list child, where the data and click
     * handling live.
     */
    public void setCoopReplyListData(List<CooperationMulti> replyListData) {
        mViewBinding.coopReplyListView.setCoopReplyListData(replyListData);
    }

    public void addCoopReplyListData(List<CooperationMulti> replyListData) {
        mViewBinding.coopReplyListView.addCoopReplyListData(replyListData);
    }

    public void setOnReplyItemClickListener(CooperationReplyListView.OnReplyItemClickListener onReplyItemClickListener) {
        mViewBinding.coopReplyListView.setOnReplyItemClickListener(onReplyItemClickListener);
    }

    public void removeReplyByReplyId(String replyId) {
        mViewBinding.coopReplyListView.removeReplyByReplyId(replyId);
    }
}
