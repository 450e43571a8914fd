/*
 * Shows the built-in system voice clips in a five-column grid; a tap hands a clip to a callback
 * and press-and-hold plays the clip under the finger. initData builds one OsVoiceBean per entry of
 * the OsVoicePackageManager arrays. The touch listener in initListener detects taps and long
 * presses itself rather than relying on item click listeners. A tap reports the clip through the
 * callback set with setCallBack, while a long press starts playback, and sliding onto another cell
 * while still holding switches to that cell's clip. The disAllow field is shared between the touch
 * listener and onItemLongClick, which plays only while it is true.
 */
package com.tordefen.team_chat.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almevan.team_common.base.BaseViewBindingSimpleFragment;
import com.almevan.team_common.bean.OsVoiceBean;
import com.almevan.team_common.interfaces.OnAdapterItemListener;
import com.almevan.team_common.util.AudioPlayer;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.OsVoicePackageManager;
import com.almevan.team_common.util.notification.NotificationUtil;
import com.tordefen.team_chat.R;
import com.tordefen.team_chat.adapter.ChatOsVoiceAdapter;
import com.tordefen.team_chat.databinding.FragmentChatExpressionBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 用途：该类用于 系统声音界面
 */
public class ChatOsVoiceFragment extends BaseViewBindingSimpleFragment<FragmentChatExpressionBinding> {
    private static final String TAG = ChatOsVoiceFragment.class.getName();
    private OnAdapterItemListener callBack;
    private ChatOsVoiceAdapter mChatOsVoiceAdapter;
    /**
     * True while the current gesture holds the touch stream; onItemLongClick refuses to play while
     * it is false, so it must be set before a long press can sound.
     */
    boolean disAllow = false;

    public static ChatOsVoiceFragment newInstance(Bundle bundle) {
        ChatOsVoiceFragment fragment = new ChatOsVoiceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void refreshData() {

    }

    @Override
    public void onDestroyView() {
        EventBusUtils.getIntance().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void init() {
        mViewBinding.tvChatExpressionTitle.setText(getResources().getString(R.string.chat_title_system_voice));

        // Five columns with vertical scrolling left on.
        mViewBinding.rvChatExpression.setLayoutManager(new GridLayoutManager(getContext(), 5) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
    }

    @Override
    public void initData() {
        mChatOsVoiceAdapter = new ChatOsVoiceAdapter();
        mViewBinding.rvChatExpression.setAdapter(mChatOsVoiceAdapter);

        // The arrays are read in parallel by index, so the duration and name arrays must be at
        // least as long as the asset array. Key ids count from 0 and names from 1, e.g. index 0
        // gives os_yz_voice_id_0 and yz_voice_1.
        int size = OsVoicePackageManager.OS_VOICE_ASSET_ARR.length;
        List<OsVoiceBean> osVoiceList = new ArrayList<>();
        for (int index = 0; index < size; index++) {
            OsVoiceBean bean = new OsVoiceBean();
            bean.setOsVoiceDuration(OsVoicePackageManager.OS_VOICE_ASSET_DURATION_ARR[index]);
            bean.setOsVoiceMessage(OsVoicePackageManager.OS_VOICE_ASSET_NAME_ARR[index]);
            bean.setOsVoiceRawId(OsVoicePackageManager.OS_VOICE_ASSET_ARR[index]);
            bean.setOsVoiceKeyId("os_yz_voice_id_" + index);
            bean.setOsVoiceName("yz_voice_" + (index + 1));
            osVoiceList.add(bean);
        }
        mChatOsVoiceAdapter.setNewData(osVoiceList);
    }

    @Override
    public void initListener() {
        // Touch state lives in this anonymous listener, so it persists across the events of one
        // gesture and is reset on UP or CANCEL.
        mViewBinding.rvChatExpression.setOnTouchListener(new View.OnTouchListener() {
            float downY;
            float downX;
            boolean isLongClickEvent;
            int scaledTouchSlop;
            // Last action seen; the delayed long-press check requires it to still be DOWN, so any
            // MOVE or UP before the delay runs cancels that path.
            int action = -1;
            // Adapter position under the finger, -1 when none; a tap is reported only for a valid
            // position.
            int lastPosition = -1;
            // Position whose clip a long press last started, so staying on the same cell does not
            // restart playback.
            int lastLongClickPosition = -1;
            // Time of the last DOWN, 0 between gestures; it is the baseline for tap duration and
            // also a token letting the delayed check ignore an older gesture.
            long actionDownTimeFlag = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                action = event.getAction();
                LogUtil.d("scaledTouchSlop======all----event.getAction=" + event.getAction() + ",v=" + v);
                // Ending a gesture stops any long-press playback and clears all per-gesture state
                // so the next DOWN starts fresh.
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    if (isLongClickEvent) {
                        AudioPlayer.getInstance().stopPlay();
                    }
                    if (action == MotionEvent.ACTION_UP) {
                        //对onItemClick点击进行模拟
                        LogUtil.d("scaledTouchSlop=====" + scaledTouchSlop + ",disY=" + Math.abs((event.getY() - downY)));
                        // A tap needs movement below the touch slop on both axes, no long press,
                        // and under 100 ms from DOWN to UP; e.g. an UP 150 ms after DOWN is not
                        // reported as a tap.
                        boolean isClickEvent = Math.abs(event.getX() - downX) < scaledTouchSlop &&
                                Math.abs((event.getY() - downY)) < scaledTouchSlop;
                        if (!isLongClickEvent && lastPosition >= 0 && isClickEvent &&
                                (System.currentTimeMillis() - actionDownTimeFlag < 100)) {
                            onItemClick(lastPosition);
                        }
                    }
                    isLongClickEvent = false;
                    actionDownTimeFlag = 0;
                    lastPosition = -1;
                    lastLongClickPosition = -1;
                    mViewBinding.rvChatExpression.requestDisallowInterceptTouchEvent(false);
                    disAllow = false;
                }
                if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                    if (action == MotionEvent.ACTION_DOWN) {
                        // The slop is read on each DOWN, and the list is told not to intercept so
                        // the following MOVE events reach this listener.
                        scaledTouchSlop = ViewConfiguration.get(getActivity()).getScaledTouchSlop();
                        actionDownTimeFlag = System.currentTimeMillis();
                        downX = event.getX();
                        downY = event.getY();
                        mViewBinding.rvChatExpression.requestDisallowInterceptTouchEvent(true);
                        disAllow = true;
                        LogUtil.d("actionDownTimeFlag----ACTION_DOWN-" + actionDownTimeFlag + ",downY=" + downY + ",downX=" + downX);

                        // Records which cell was pressed; after a normal UP or CANCEL
                        // isLongClickEvent is false here, so this usually only sets lastPosition.
                        View childView = mViewBinding.rvChatExpression.findChildViewUnder(event.getX(), event.getY());
                        if (childView != null) {
                            RecyclerView.ViewHolder viewHolder = mViewBinding.rvChatExpression.getChildViewHolder(childView);
                            if (viewHolder != null) {
                                int newPosition = viewHolder.getBindingAdapterPosition();
                                if (lastLongClickPosition != newPosition) {
                                    if (newPosition >= 0) {
                                        if (isLongClickEvent) {
                                            onItemLongClick(newPosition);
                                            lastLongClickPosition = newPosition;
                                        }
                                        lastPosition = newPosition;
                                    }
                                }
                            }
                        }

                        // Captures this DOWN's timestamp so the delayed task can tell whether a
                        // newer gesture started or this one ended, since UP resets the field to 0.
                        final long downTimeFlag = actionDownTimeFlag;
                        postDelay(new Runnable() {
                            @Override
                            public void run() {
                                // Fires a long press only if no other event arrived, the same DOWN
                                // is still current and it landed on a cell.
                                if (action == MotionEvent.ACTION_DOWN && downTimeFlag == actionDownTimeFlag) {
                                    if (lastPosition != -1) {
                                        lastLongClickPosition = lastPosition;
                                        mViewBinding.rvChatExpression.requestDisallowInterceptTouchEvent(true);
                                        disAllow = true;
                                        isLongClickEvent = true;
                                        onItemLongClick(lastPosition);
                                    }
                                }
                            }
                        }, 500);
                        // Consuming DOWN keeps the rest of this gesture's events coming to the
                        // listener.
                        return true;
                    } else {
                        long timeDis = System.currentTimeMillis() - actionDownTimeFlag;
                        LogUtil.d("scaledTouchSlop======move==1111===timeDis=" + timeDis + ",actionDownTimeFlag=" + actionDownTimeFlag+",isLongClickEvent="+isLongClickEvent);
                        // After more than 500 ms without a long press, a MOVE still inside the
                        // slop turns the gesture into one; e.g. slight jitter at 600 ms counts,
                        // while a drag beyond the slop stays a scroll.
                        if (!isLongClickEvent && actionDownTimeFlag > 0 && timeDis > 500) {
                            boolean isLongClickEvent_ = (Math.abs(event.getX() - downX) < scaledTouchSlop && Math.abs((event.getY() - downY)) < scaledTouchSlop);
                            isLongClickEvent = isLongClickEvent_;
                            disAllow = isLongClickEvent;
                            LogUtil.d("scaledTouchSlop======move==" + scaledTouchSlop + ",disY=" + Math.abs((event.getY() - downY)) + ",downY=" + event.getY() + ",downX=" + event.getX() + ",isLongClickEvent=" + isLongClickEvent_);
                        }
                        // During a long press, moving onto another cell plays that cell's clip;
                        // otherwise this only updates lastPosition.
                        View childView = mViewBinding.rvChatExpression.findChildViewUnder(event.getX(), event.getY());
                        if (childView != null) {
                            RecyclerView.ViewHolder viewHolder = mViewBinding.rvChatExpression.getChildViewHolder(childView);
                            if (viewHolder != null) {
                                int newPosition = viewHolder.getBindingAdapterPosition();
                                if (lastLongClickPosition != newPosition) {
                                    if (newPosition >= 0) {
                                        if (isLongClickEvent) {
                                            onItemLongClick(newPosition);
                                            lastLongClickPosition = newPosition;
                                        }
                                        lastPosition = newPosition;
                                    }
                                }
                            }
                        }

                        if (isLongClickEvent) {
                            //长按时禁止RecyclerView拦截触摸事件
                            mViewBinding.rvChatExpression.requestDisallowInterceptTouchEvent(true);
                            disAllow = true;
                            return true;
                        }
                    }
                }
                // Events not consumed above fall through to the RecyclerView so it can scroll.
                disAllow = false;
                return false;
            }

        });
    }

    /**
     * Passes the adapter position and its item; the view argument is always null here.
     */
    private void onItemClick(int position) {
        if (callBack != null) {
            callBack.onItemClickListener(null, position, mChatOsVoiceAdapter.getItem(position));
        }
    }

    private void onItemLongClick(int position) {
        // Ignores calls made while no gesture holds the touch stream.
        if (!disAllow) {
            return;
        }
        // Gives a short vibration, stops any clip already playing, then plays the raw resource of
        // the pressed item.
        NotificationUtil.vibrator(25L);

        if (AudioPlayer.getInstance().isPlaying()) {
            AudioPlayer.getInstance().stopPlay();
        }

        if (mChatOsVoiceAdapter != null) {
            LogUtil.e("setOnTouchListener----onItemLongClick===position=" + position + ",canScrollV=");
            AudioPlayer.getInstance().startPlay(mChatOsVoiceAdapter.getItem(position).getOsVoiceRawId(), null);
        }
    }

    public void setCallBack(OnAdapterItemListener callBack) {
        this.callBack = callBack;
    }

    @Override
    public FragmentChatExpressionBinding inflateViewWithViewBinding(LayoutInflater inflater, ViewGroup container, boolean isAttachToRoot) {
        return FragmentChatExpressionBinding.inflate(inflater, container, isAttachToRoot);
    }
}
