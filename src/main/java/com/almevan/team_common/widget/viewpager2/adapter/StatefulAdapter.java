package com.almevan.team_common.widget.viewpager2.adapter;

import android.os.Parcelable;

/**
 * Adapter that can save and restore its own state and that of the views it created, through a
 * single Parcelable.
 */
public interface StatefulAdapter {

    /**
     * Save the adapter state. Implement to store the state of this adapter and any view that it
     * brought into existence.
     *
     * @return a {@link Parcelable} representation of this adapter's state
     */
    Parcelable saveState();

    /**
     * Restores the adapter state. Implement to retrieve the state of this adapter as it was at the
     * time of the {@link Parcelable} provided.
     *
     * @param savedState the previously saved state
     */
    void restoreState(Parcelable savedState);
}
