/*
 * Timer task that moves the chat list forward one item per run, scrolling to ChatFragment's
 * lastCompletelyVisibleItemPosition and then incrementing it, and cancels itself once that
 * position plus one reaches the item count.
 */
package com.tordefen.team_chat.ui;

import com.almevan.team_common.util.LogUtil;

import java.util.TimerTask;

class ChatScrollTask extends TimerTask {
    final ChatFragment chatFragment;

    ChatScrollTask(ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override
    public void run() {
        //滚动
        if (chatFragment.lastCompletelyVisibleItemPosition + 1 < chatFragment.chatleisurelyAdapter.getData().size()) {
            //只有显示的时候才滚动
            if (chatFragment.isVisibleToUser()) {
                // run executes on the Timer's thread, so the scroll and the increment are posted
                // to the RecyclerView to run on its UI thread.
                chatFragment.mViewBinding.rvChat.post(() -> {
                    LogUtil.d("chatMessage----smoothScrollToPosition="+chatFragment.lastCompletelyVisibleItemPosition);
                    chatFragment.mViewBinding.rvChat.smoothScrollToPosition(chatFragment.lastCompletelyVisibleItemPosition);
                    chatFragment.lastCompletelyVisibleItemPosition++;
                });
            }
        } else {
            //lastCompletelyVisibleItemPosition从最后显示的之后滚动结束
            this.cancel();
        }
    }
}
