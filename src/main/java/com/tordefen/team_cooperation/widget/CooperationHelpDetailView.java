/*
 * Renders one help post and one reply in a single constraint layout. The post goes into a
 * collapsible expand view whose collapsed form depends on the bean's item type. The reply goes
 * into a second expand view, together with the replier's avatar, nickname and an add-friend entry.
 * setData fills the post and wires its expand and close clicks back into the collapse logic, while
 * setExpandReplyContent fills the reply. Ownership flags for the post and the reply are set while
 * titles are applied and read later when expanded content is shown, so titles must be applied
 * before expansion.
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
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.widget.ExpandTextView;
import com.tordefen.team_cooperation.R;
import com.tordefen.team_cooperation.bean.CooperationMulti;
import com.tordefen.team_cooperation.bean.MultiSingleTitle;
import com.tordefen.team_cooperation.databinding.WidgetCooperationHelpDetailViewBinding;

import java.util.Collections;
import java.util.List;

public class CooperationHelpDetailView extends ConstraintLayout {
    /**
     * 显示布局绑定类
     */
    private WidgetCooperationHelpDetailViewBinding mViewBinding;
    /**
     * 是否是自己的发布的内容
     */
    private boolean mIsMySelf;
    /**
     * 是否是自己的回复的内容
     */
    private boolean mIsMySelfReply;
    /**
     * 当前需要校验好友关系的用户id
     */
    private String mCheckFriendUserId;

    public CooperationHelpDetailView(@NonNull Context context) {
        super(context);
        initCooperationView(context);
    }

    public CooperationHelpDetailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initCooperationView(context);
    }

    public CooperationHelpDetailView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCooperationView(context);
    }

    /**
     * 初始化view
     *
     * @param context 当前上下文
     */
    private void initCooperationView(Context context) {
        // Inflating with this view as root attaches the layout's children here, so the binding is
        // bound to the returned root; every other method dereferences mViewBinding, which is
        // assigned only here.
        View view = View.inflate(context, R.layout.widget_cooperation_help_detail_view, this);
        mViewBinding = WidgetCooperationHelpDetailViewBinding.bind(view);
    }

    /**
     * 设置数据
     *
     * @param coopBean 数据
     */
    public void setData(CooperationMulti coopBean) {
        if (coopBean == null) {
            return;
        }
        // The type is read once and captured by the listener below, so a later close click
        // rebuilds the collapsed state with the same type used for the first render.
        final int itemType = coopBean.getItemType();
        setPackUpData(coopBean,itemType);
        // Each call replaces the listener, so clicks always act on the most recently set bean:
        // expanding shows its full content list, and closing goes back through setPackUpData.
        mViewBinding.coopExpandView.setExpandClickListener(new ExpandTextView.OnExpandClickListener() {
            @Override
            public void onExpandClick() {
                // mIsMySelf was set by setPackUpData through setTitleAndUserInfo for this same
                // bean, provided its title object was not null; otherwise the flag left by an
                // earlier bean is used.
                mViewBinding.coopExpandView.setExpandContent(coopBean.getContentParamBeanList(), mIsMySelf);
            }

            @Override
            public void onCloseClick() {
                setPackUpData(coopBean,itemType);
            }
        });

    }

    /**
     * 设置回复展开内容
     *
     * @param multi 显示内容
     */
    public void setExpandReplyContent(CooperationMulti multi) {
        // The title is applied first so mIsMySelfReply matches this reply before the expand view
        // reads it; a null single title leaves the flag, avatar, nickname and friend entry of the
        // previous reply in place.
        setHelpTitleAndUserInfo(multi.getSingleTitle());
        mViewBinding.coopHelpExpandView.setExpandContent(multi.getContentParamBeanList(), mIsMySelfReply);
    }

    /**
     * 设置收回的内容
     *
     * @param coopBean 数据
     * @param itemType 显示类型
     */
    private void setPackUpData(CooperationMulti coopBean, int itemType) {
        // Resets the expand view to its collapsed state before filling it; a type outside 1 to 8
        // gets only this reset and keeps the old title and time.
        mViewBinding.coopExpandView.handleViewOnExpandChange(false);
        if (itemType == 1) {
            //只有单个信息
            setTitleAndUserInfo(coopBean.getSingleTitle());
        } else if (itemType == 2) {
            //只有文本
            setTitleAndUserInfo(coopBean.getTitleSubstance());
            mViewBinding.coopExpandView.setPackUpText(coopBean.getTitleSubstance().getSubstance());
        } else if (itemType == 3) {
            //只有图片
            setTitleAndUserInfo(coopBean.getTitlePicture());
            mViewBinding.coopExpandView.setMorePicVideo(coopBean.getContentParamBeanList());
        } else if (itemType == 4) {
            //只有视频
            setTitleAndUserInfo(coopBean.getTitleVideo());
            mViewBinding.coopExpandView.setMorePicVideo(coopBean.getContentParamBeanList());
        } else if (itemType == 5) {
            //有文字，有图片
            setTitleAndUserInfo(coopBean.getSubstancePicture());
            mViewBinding.coopExpandView.setSubText(coopBean.getSubstancePicture().getSubstance());
            mViewBinding.coopExpandView.setMorePicVideo(coopBean.getContentParamBeanList());
        } else if (itemType == 6) {
            //有文字，有视频
            setTitleAndUserInfo(coopBean.getSubstanceVideo());
            mViewBinding.coopExpandView.setSubText(coopBean.getSubstanceVideo().getSubstance());
            mViewBinding.coopExpandView.setMorePicVideo(coopBean.getContentParamBeanList());
        } else if (itemType == 7) {
            //有标题，一张图或者视频，一排风格
            setTitleAndUserInfo(coopBean.getTitlePictureVideo());
            // Types 7 and 8 take their media from the title object itself, whereas types 3 to 6
            // use the bean's content list.
            mViewBinding.coopExpandView.setMorePicVideo(coopBean.getTitlePictureVideo().getPicVideos());
        } else if (itemType == 8) {
            setTitleAndUserInfo(coopBean.getTitlePictureVideoMore());
            mViewBinding.coopExpandView.setMorePicVideo(coopBean.getTitlePictureVideoMore().getPicVideos());
        }
    }

    /**
     * 停止所有的视频播放
     */
    public void stopAllVideo() {
        //需要暂停播放列表中的视频
        mViewBinding.coopExpandView.stopAllVideo();
        // Both expand views are stopped, the post and the reply, since either may hold playing
        // video.
        mViewBinding.coopHelpExpandView.stopAllVideo();
    }

    /**
     * 设置标题和用户数据
     *
     * @param multiTitle 用户信息
     */
    private void setTitleAndUserInfo(MultiSingleTitle multiTitle) {
        if (multiTitle != null) {
            // TextUtils.equals treats two nulls as equal, so a null user id counts as the current
            // user when the cached id string is also null.
            mIsMySelf = TextUtils.equals(multiTitle.getUserId(), CacheUtil.getInstance().getUserIdStr());
            mViewBinding.tvCoopTitle.setText(multiTitle.getTitle());
            mViewBinding.coopExpandView.setTime(multiTitle.getCreateTime());
        }
    }

    /**
     * 设置互助列表头中标题和用户数据
     *
     * @param multiTitle 用户信息
     */
    private void setHelpTitleAndUserInfo(MultiSingleTitle multiTitle) {
        if (multiTitle != null) {
            mIsMySelfReply = TextUtils.equals(multiTitle.getUserId(), CacheUtil.getInstance().getUserIdStr());
            mViewBinding.coopHelpExpandView.setTime(multiTitle.getCreateTime());
            // The listener captures this title, so a tap opens the profile page for the user of
            // the reply shown at the time; rebinding replaces it with a new listener.
            mViewBinding.ivCoopReplyUserAvatar.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    ARouter.getInstance().build("/teamleisurely/ui/OtherFriendDetailActivity")
                            .withString("KEY_FRIEND_ID", multiTitle.getUserId()).navigation();
                }
            });
            //加载头像
            GrideUtils.getInstance().loadImageAvatar(
                    TeamCommonUtil.getFullImageUrl(multiTitle.getAvatar()), mViewBinding.
                            ivCoopReplyUserAvatar);
            mViewBinding.tvReplyUserNickName.setText(multiTitle.getNickname());
            // Runs last, after avatar and nickname, and updates the add-friend entry either at
            // once for the current user or later from the async callback.
            checkFriend(multiTitle.getUserId());
        }
    }

    /**
     * 校验是否是好友
     */
    private void checkFriend(String userId) {
        // Recorded before the self check so that a pending callback for an earlier user is dropped
        // even when the new user is the current user.
        mCheckFriendUserId = userId;
        // No friend check for the current user's own replies. The add-friend entry is hidden.
        if (CacheUtil.getInstance().isSelf(userId)) {
            mViewBinding.tvCoopReplyAddFriend.setVisibility(View.GONE);
            return;
        }
        // Asks the IM SDK friendship manager about this single user with check type 2; the answer
        // arrives on a callback, possibly after the view has been rebound to another reply.
        V2TIMManager.getFriendshipManager().checkFriend(Collections.singletonList(userId),
                2, new V2TIMValueCallback<List<V2TIMFriendCheckResult>>() {
                    @Override
                    public void onSuccess(List<V2TIMFriendCheckResult> v2TIMFriendCheckResults) {
                        // Discards stale answers: if checkFriend was called again for a different
                        // user in the meantime, this result belongs to a reply that is no longer
                        // shown.
                        if (!TextUtils.equals(userId, mCheckFriendUserId)) {
                            return;
                        }
                        // A null or empty result list leaves the add-friend entry's visibility as
                        // it was.
                        if (v2TIMFriendCheckResults != null && !v2TIMFriendCheckResults.isEmpty()) {
                            V2TIMFriendCheckResult checkResult = v2TIMFriendCheckResults.get(0);
                            // Only result type 3 hides the entry; any other type, or a null first
                            // result, shows it and sets its click target.
                            if (checkResult != null && checkResult.getResultType() == 3) {
                                //是好友的时候不在显示添加好友
                                mViewBinding.tvCoopReplyAddFriend.setVisibility(View.GONE);
                            } else {
                                //不是好友显示
                                mViewBinding.tvCoopReplyAddFriend.setVisibility(View.VISIBLE);
                                mViewBinding.tvCoopReplyAddFriend.setOnClickListener(new NoDoubleClickListener() {
                                    @Override
                                    protected void onNoDoubleClick(View v) {
                                        // The add page receives the checked user id and page type
                                        // 2, using the captured userId rather than the current
                                        // field.
                                        ARouter.getInstance().build("/teammyline/friendsGroup/AddFriendsActivity")
                                                .withString("KEY_FRIEND_ADD_ID", userId)
                                                .withInt("KEY_TYPE_PAGE", 2)
                                                .navigation();
                                    }
                                });
                            }
                        }
                    }

                    // Errors are ignored, so the entry keeps whatever visibility it had from the
                    // previous binding.
                    @Override
                    public void onError(int code, String desc) {
                    }
                });

    }

}
