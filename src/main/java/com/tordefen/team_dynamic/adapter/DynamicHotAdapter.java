/*
 * Binds feed posts into rows: poster avatar and name, group label, formatted time, text, praise,
 * comment and share counts, an image grid and one voice bar. Playback goes through the shared
 * AudioPlayer. The adapter keeps the last tapped voice row in pos and its view in
 * mDynamicVoiceView, so a tap on another row stops the first, and stopVoicePlay can reset it. Taps
 * leave through three hooks set by the host (callback for images, listener for the icon bar,
 * itemClickListener for the row body); a null hook drops the tap.
 */
package com.tordefen.team_dynamic.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.almevan.team_common.bean.dynamic.DynamicHotBean;
import com.almevan.team_common.bean.dynamic.UserVo;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.interfaces.OnAdapterItemListener;
import com.almevan.team_common.util.AudioPlayer;
import com.almevan.team_common.util.DateFormatUtils;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.PreferencesUtil;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.widget.DynamicIconsView;
import com.almevan.team_common.widget.FriendPicturesLayout;
import com.tordefen.team_dynamic.R;
import com.tordefen.team_dynamic.widget.DynamicVoiceView;

import java.util.ArrayList;

public class DynamicHotAdapter extends BaseQuickAdapter<DynamicHotBean, BaseViewHolder> {

    /**
     * 图片点击回调
     */
    private DynamicAdapterCallBack callback;
    /**
     * 点赞评论分享图标点击
     */
    private OnAdapterItemListener listener;
    /**
     * 条目点击
     */
    private OnAdapterItemListener itemClickListener;

    /**
     * Adapter position of the row whose voice bar was tapped last; it starts at 0, so a first tap
     * on row 0 is handled as a tap on the same row.
     */
    private int pos;

    /**
     * Voice view of the last tapped row, kept so stopVoicePlay can reset its play state.
     */
    private DynamicVoiceView mDynamicVoiceView;

    public DynamicHotAdapter() {
        super(R.layout.item_dynamic);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicHotBean item) {
        //加载数据
        setContent(helper, item);
    }

    /**
     * 加载数据
     *
     * @param helper
     * @param item
     */
    private void setContent(final BaseViewHolder helper, final DynamicHotBean item) {

        //用户头像
        ImageView iv_item_dynamic_user_header = helper.getView(R.id.iv_item_dynamic_user_header);

        //用户基本信息
        if (item.getUserVo() != null) {
            // Only an avatar containing http is loaded as is; any other value, null included, is
            // appended to the app.ossEndpoint property or its default.
            UserVo userVo = item.getUserVo();
            //用户头像
            GrideUtils.getInstance().loadCircleImage(iv_item_dynamic_user_header.getContext(), userVo.getAvatar() != null && userVo.getAvatar().contains("http") ? userVo.getAvatar() : System.getProperty("app.ossEndpoint", "https://oss.example/") + userVo.getAvatar(), iv_item_dynamic_user_header);

            //用户昵称
            if (!TextUtils.isEmpty(userVo.getNickname())) {
                helper.setText(R.id.tv_item_dynamic_user_name, userVo.getNickname());
            }

            // When isSeleft() is true, the full avatar URL and nickname are saved under
            // SP_USER_HEADER and SP_USER_NAME; init runs first, on every such bind, so getInstance
            // has a context.
            if (userVo.isSeleft()) {
                PreferencesUtil.init(mContext);
                PreferencesUtil.getInstance().saveData("SP_USER_HEADER", TeamCommonUtil.getFullImageUrl(userVo.getAvatar()));
                PreferencesUtil.getInstance().saveData("SP_USER_NAME", userVo.getNickname());
            }
        }

        //交融组信息

        TextView tv_item_dynamic_group = helper.getView(R.id.tv_item_dynamic_group);

        // The group label is hidden both when group info is missing and when its name is empty.
        if (item.getGroupInfo() != null) {

            if (!TextUtils.isEmpty(item.getGroupInfo().getGroupName())) {
                tv_item_dynamic_group.setText(item.getGroupInfo().getGroupName());
                tv_item_dynamic_group.setVisibility(View.VISIBLE);
            } else {
                tv_item_dynamic_group.setVisibility(View.GONE);
            }
        } else {
            tv_item_dynamic_group.setVisibility(View.GONE);
        }

        //动态发布时间
        if (!TextUtils.isEmpty(item.getCreateTime())) {
            // The raw createTime string is turned into display text by DateFormatUtils; an empty
            // time leaves the field as last bound.
            helper.setText(R.id.tv_item_dynamic_date, DateFormatUtils.transFormatStr2DynamicTimeStr(item.getCreateTime()));
        }

        //动态文本部分
        TextView tv_item_dynamic_content = helper.getView(R.id.tv_item_dynamic_content);
        if (!TextUtils.isEmpty(item.getMessage())) {
            tv_item_dynamic_content.setText(item.getMessage());
            tv_item_dynamic_content.setVisibility(View.VISIBLE);
        } else {
            tv_item_dynamic_content.setVisibility(View.GONE);
        }

        //收藏聊天分享加载
        DynamicIconsView div_dynamic = helper.getView(R.id.div_dynamic);
        //点赞数量
        div_dynamic.setCollections(item.getPraiseAmount() > 0 ?
                String.valueOf(item.getPraiseAmount()) : "点赞");
        //评论数量
        div_dynamic.setComments(item.getCommentAmount() > 0 ?
                String.valueOf(item.getCommentAmount()) : "评论");
        //分享数量
        div_dynamic.setShares(item.getShareAmount() > 0 ?
                String.valueOf(item.getShareAmount()) : "分享");

        // Each count set just above shows its number when above zero and a text label otherwise:
        // praiseAmount 0 shows the praise label and 12 shows 12.
        div_dynamic.setCollectionsOn(item.isPraise());//设置是否点赞状态

        //监听
        div_dynamic.setListener((convertView, v, position) -> {
            // The layout position is read at tap time, not at bind time, so it stays correct after
            // rows move; the last argument is the icon position reported by DynamicIconsView.
            if (listener != null) {
                listener.onItemClickListener(convertView, helper.getLayoutPosition(), position);
            }
        });

        //动态语音部分
        DynamicVoiceView dvv = helper.getView(R.id.dvv_dynamic);

        //动态展示图片或视频
        FriendPicturesLayout fpl_item_dynamic = helper.getView(R.id.fpl_item_dynamic);

        // A non-empty media list is split by type; a null or empty list hides both the image grid
        // and the voice bar.
        if (item.getMediumVos() != null && item.getMediumVos().size() > 0) {//动态有图片或视频或语音

            //动态图片或视频集合
            final ArrayList<String> list = new ArrayList();
            //语音地址
            String voice_preview_url = null;
            //语音时长
            int duration = 0;
            // Type 1 adds a full image URL to the grid list and type 3 sets the voice URL and
            // duration. When there are several type 3 entries the last one wins: types 1, 3, 1, 3
            // give two images and the fourth entry's voice.
            for (DynamicHotBean.MediumVo bean : item.getMediumVos()) {
                if (bean.getType() == 1) { //图片
                    list.add(TeamCommonUtil.getFullImageUrl(bean.getUrl()));
                } else if (bean.getType() == 2) {//视频
                    String url = TeamCommonUtil.getFullImageUrl(bean.getUrl());//视频地址
                    int duration_video = bean.getDuration();//视频时长
                    //Todo 加载视频
                } else if (bean.getType() == 3) { //语音
                    voice_preview_url = TeamCommonUtil.getFullImageUrl(bean.getUrl());//语音地址
                    duration = bean.getDuration();//语音时长

                }
            }

            if (list.size() > 0) { //有图片 加载
                fpl_item_dynamic.setData(list, false);//加载图片
                fpl_item_dynamic.setVisibility(View.VISIBLE);
                // An image tap stops the shared player and marks this item and its voice bar as
                // not playing. It then passes the tapped index, the full URL list and the poster
                // id (null without user info) to the callback.
                fpl_item_dynamic.setCallback((imageView, previewList, position) -> {
                    item.setPlayer(false);
                    //发送跳转消息，携带图片和消息具体位置
                    dvv.setPlayer(false);
                    AudioPlayer.getInstance().stopPlay();
                    if (callback != null) {
                        callback.onCallBack(position, list,
                                item.getUserVo() != null ? item.getUserVo().getId() : null, item);
                    }
                });
            } else {
                fpl_item_dynamic.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(voice_preview_url)) { //有语音 加载

                dvv.setDuration(String.valueOf(duration));//时长
                dvv.showCloseView(false);//设置语音条是否拥有删除按钮
                dvv.setVisibility(View.VISIBLE);//展示语音条
                // The bar takes its play state from the bean, so a rebound row shows whatever
                // isPlayer() holds.
                dvv.setPlayer(item.isPlayer());
                String finalVoice_preview_url = voice_preview_url;
                // pos decides the branch. A tap on the same row as last time toggles playback. A
                // tap on another row stops any sound, marks that earlier row's bean as not playing
                // and refreshes it, then starts this row's voice.
                dvv.setOnClickListener(v -> {
                    //开始播放语音
                    mDynamicVoiceView = dvv;
                    boolean isStart = AudioPlayer.getInstance().isPlaying();//判断当前是否有语音播放
                    if (pos == helper.getAdapterPosition()) {//判断是否是当前item
                        if (isStart) {//判断是否有语音播放
                            AudioPlayer.getInstance().stopPlay();
                            dvv.setPlayer(false);
                        } else {
                            dvv.setPlayer(true);
                            // When the player reports success, the bar is switched back to not
                            // playing.
                            AudioPlayer.getInstance().startPlay(finalVoice_preview_url, success -> {
                                LogUtil.d(TAG, "voice startPlay success " + String.valueOf(success));
                                if (success) {
                                    //todo 获取所有播放成功要修改数据的Item
                                    dvv.setPlayer(false);
                                }
                            });
                        }
                    } else {
                        if (isStart) { //有语音播放 停止播放
                            AudioPlayer.getInstance().stopPlay();
                            // pos is only used while it is still a valid index into mData.
                            if (pos >= 0 && pos < mData.size()) {
                                DynamicHotBean dynamicHotBean = mData.get(pos);
                                dynamicHotBean.setPlayer(false);
                                // Refreshing the earlier row lets its bar pick up the cleared play
                                // state.
                                notifyItem(pos, dynamicHotBean);
                            }
                        }
                        //播放当前语音
                        dvv.setPlayer(true);
                        AudioPlayer.getInstance().startPlay(finalVoice_preview_url, success -> {
                            LogUtil.d(TAG, "voice startPlay success " + String.valueOf(success));
                            if (success) {
                                //todo 获取所有播放成功要修改数据的Item
                                dvv.setPlayer(false);
                            }
                        });
                    }
                    // This is recorded after the branch, so the next tap compares against this
                    // row; getAdapterPosition is read at tap time.
                    pos = helper.getAdapterPosition();
                });
            } else { //没有语音 不加载

                // With media but no voice entry, only the voice bar is hidden and the image grid
                // keeps the state set above.
                dvv.setVisibility(View.GONE);
            }
        } else { //没有图片+没有视频+没有语音

            dvv.setVisibility(View.GONE);
            fpl_item_dynamic.setVisibility(View.GONE);
        }
        // These ids are registered as child clicks for the settings icon, the row body and the
        // avatar.
        helper.addOnClickListener(R.id.iv_item_dynamic_setting, R.id.cl_item_dynamic,R.id.iv_item_dynamic_user_header);

        ConstraintLayout cl_item_dynamic = helper.getView(R.id.cl_item_dynamic);

        // Android keeps one click listener per view, so this listener takes the place of any click
        // listener set earlier on cl_item_dynamic.
        cl_item_dynamic.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                // A row tap stops the shared player and clears this item's play state before the
                // host receives the layout position and the bean.
                item.setPlayer(false);
                dvv.setPlayer(false);
                AudioPlayer.getInstance().stopPlay();
                if (itemClickListener != null) {
                    itemClickListener.onItemClickListener(v, helper.getLayoutPosition(), item);
                }

            }
        });

    }

    private void notifyItem(int pos, DynamicHotBean dynamicHotBean) {

        // The bean is passed as the payload of notifyItemChanged.
        notifyItemChanged(pos, dynamicHotBean);
    }

    /**
     * 停止语音 回调
     */
    public void stopVoicePlay() {
        // Stops the shared player only when it is playing, then resets the last tapped voice view;
        // before any voice tap that view is null and is skipped.
        if (AudioPlayer.getInstance().isPlaying()) {
            AudioPlayer.getInstance().stopPlay();
        }

        if (mDynamicVoiceView != null) {
            mDynamicVoiceView.setPlayer(false);
        }

    }

    /**
     * 设置回调接口
     *
     * @param callback
     */
    public void setCallback(DynamicAdapterCallBack callback) {
        // With a null callback, image taps only stop playback.
        this.callback = callback;
    }

    /**
     * Hook for the praise, comment and share icons; with null those taps are dropped.
     */
    public void setListener(OnAdapterItemListener listener) {
        this.listener = listener;
    }

    /**
     * Hook for taps on the row body; with null a tap only stops playback.
     */
    public void setAdapterItemClickListener(OnAdapterItemListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 接口
     */
    public interface DynamicAdapterCallBack {

        /**
         * 回调
         *
         * @param position 当前点击位置
         * @param list     数据列表
         */
        void onCallBack(int position, ArrayList<String> list, String userId, DynamicHotBean item);

    }

}
