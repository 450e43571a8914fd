/*
 * Feeds a RecyclerView-based pager where each page hosts one Fragment supplied by the caller.
 * Binding only records the page's fragment on its holder. placeFragment commits the fragment into
 * the holder's container once the view is attached to the window, and recycling removes it again.
 * Both transactions run synchronously, and only while the FragmentManager has neither saved its
 * state nor been destroyed; otherwise the step is skipped.
 */
package com.almevan.team_common.widget.imageviewpager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 大图预览的页面适配器：每页放一个 Fragment（图片或视频）。
 * Each page is a full-size container with its own view id. A page's fragment is added to the
 * activity's FragmentManager when the page comes on screen and removed when the page is
 * recycled, so only the pages near the current one hold a live fragment.
 */
public class ImageFragmentPagerAdapter extends RecyclerView.Adapter<ImageFragmentPagerAdapter.FragmentViewHolder> {

    /**
     * Owns every transaction this adapter commits. It finds a page's container by id in the
     * activity's view tree, so a page can only be added while its container is attached.
     */
    private final FragmentManager mFragmentManager;
    /**
     * Pages in display order: position n shows mFragments.get(n).
     */
    private final List<Fragment> mFragments = new ArrayList<>();

    public ImageFragmentPagerAdapter(FragmentActivity activity) {
        this.mFragmentManager = activity.getSupportFragmentManager();
    }

    /**
     * 设置所有页面，页序即列表顺序
     */
    public void setFragment(List<? extends Fragment> fragments) {
        mFragments.clear();
        if (fragments != null) {
            mFragments.addAll(fragments);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FragmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        // Each container gets a fresh unique id, because the transaction locates its container by
        // id and two pages sharing an id would end up in the same view.
        container.setId(View.generateViewId());
        // The container itself stores no saved view state under its generated id.
        container.setSaveEnabled(false);
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new FragmentViewHolder(container);
    }

    @Override
    public void onBindViewHolder(@NonNull FragmentViewHolder holder, int position) {
        // The fragment is only recorded here. It is placed at once if the holder is already
        // attached, for example on a rebind of a visible page; otherwise onViewAttachedToWindow
        // places it.
        holder.fragment = mFragments.get(position);
        if (holder.itemView.isAttachedToWindow()) {
            placeFragment(holder);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull FragmentViewHolder holder) {
        // This is the point where the container is in the window, so the FragmentManager can find
        // it by id.
        placeFragment(holder);
    }

    @Override
    public void onViewRecycled(@NonNull FragmentViewHolder holder) {
        removeFragment(holder);
    }

    @Override
    public boolean onFailedToRecycleView(@NonNull FragmentViewHolder holder) {
        // Returning true lets RecyclerView recycle a holder even when it reports transient state,
        // so onViewRecycled still takes its fragment out.
        return true;
    }

    @Override
    public int getItemCount() {
        return mFragments.size();
    }

    private boolean canCommit() {
        // Commits after the state is saved or the manager is destroyed are skipped. In that case a
        // page stays without its fragment until it is placed again.
        return !mFragmentManager.isStateSaved() && !mFragmentManager.isDestroyed();
    }

    private void placeFragment(FragmentViewHolder holder) {
        Fragment fragment = holder.fragment;
        FrameLayout container = (FrameLayout) holder.itemView;
        if (fragment == null || !canCommit()) {
            return;
        }
        if (fragment.isAdded()) {
            View view = fragment.getView();
            // Already added, e.g. bound again to another holder: move its view here.
            if (view != null && view.getParent() != container) {
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                // Clears whatever an earlier fragment left in this container before taking over
                // the moved view.
                container.removeAllViews();
                container.addView(view);
            }
            return;
        }
        // commitNowAllowingStateLoss runs the add synchronously, so the fragment counts as added
        // as soon as this returns and a later call for it takes the isAdded branch.
        mFragmentManager.beginTransaction().add(container.getId(), fragment).commitNowAllowingStateLoss();
    }

    private void removeFragment(FragmentViewHolder holder) {
        Fragment fragment = holder.fragment;
        // The holder is cleared first, so a later bind starts without a fragment.
        holder.fragment = null;
        if (fragment != null && fragment.isAdded() && canCommit()) {
            mFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        }
        ((FrameLayout) holder.itemView).removeAllViews();
    }

    /**
     * Its itemView is always the FrameLayout container from onCreateViewHolder. fragment is the
     * page assigned to it, or null after recycling.
     */
    static class FragmentViewHolder extends RecyclerView.ViewHolder {

        Fragment fragment;

        FragmentViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
