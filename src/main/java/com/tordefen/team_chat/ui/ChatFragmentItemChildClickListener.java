/*
 * Adapts a BaseQuickAdapter item-child click into a call on ChatFragment, replaying the message,
 * position, flag, text and two views captured at construction together with the adapter, the
 * clicked view and the click's own position.
 */
package com.tordefen.team_chat.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.imsdk.v2.V2TIMMessage;

public final class ChatFragmentItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final ChatFragment fragment;
    public final V2TIMMessage message;
    public final int position;
    public final boolean flag;
    public final String text;
    public final View firstView;
    public final View secondView;

    public ChatFragmentItemChildClickListener(ChatFragment fragment, V2TIMMessage message, int position, boolean flag, String text, View firstView, View secondView) {
        this.fragment = fragment;
        this.message = message;
        this.position = position;
        this.flag = flag;
        this.text = text;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The captured position goes in before the click arguments, so the fragment receives both
        // the position fixed when this listener was built and the one reported by this particular
        // click.
        fragment._lambda$initPopWindow$33$ChatFragment(message, this.position, flag, text, firstView, secondView, adapter, view, position);
    }
}
