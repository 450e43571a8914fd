/*
 * Holds typed references to the views of the activity_book_reader layout so callers can reach them
 * without lookups of their own. Either inflate overload builds the layout and hands it to bind.
 * bind finds six views by id in a fixed order and passes them, with the root, to the private
 * constructor. The first id with no matching view aborts binding with a NullPointerException that
 * names it, so an instance exists only when every field is non-null.
 */
package com.tordefen.team_book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.almevan.team_common.widget.CommTitleBar;
import com.tordefen.team_book.R;

public final class ActivityBookReaderBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBookReaderTitle;

  @NonNull
  public final CommTitleBar commTitleBar;

  @NonNull
  public final ImageView ivBookChapterDir;

  @NonNull
  public final RecyclerView rvBookReader;

  @NonNull
  public final SmartRefreshLayout srlBookReader;

  @NonNull
  public final TextView tvReaderBookName;

  /**
   * Private, so bind is the only way to obtain an instance; it stores the references without
   * checks of its own.
   */
  private ActivityBookReaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBookReaderTitle, @NonNull CommTitleBar commTitleBar,
      @NonNull ImageView ivBookChapterDir, @NonNull RecyclerView rvBookReader,
      @NonNull SmartRefreshLayout srlBookReader, @NonNull TextView tvReaderBookName) {
    this.rootView = rootView;
    this.clBookReaderTitle = clBookReaderTitle;
    this.commTitleBar = commTitleBar;
    this.ivBookChapterDir = ivBookChapterDir;
    this.rvBookReader = rvBookReader;
    this.srlBookReader = srlBookReader;
    this.tvReaderBookName = tvReaderBookName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container can turn the root element's layout attributes into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters and attaching happens separately below,
    // so attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_book_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookReaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cl_book_reader_title;
      ConstraintLayout clBookReaderTitle = rootView.findViewById(id);
      if (clBookReaderTitle == null) {
        break missingId;
      }

      id = R.id.comm_title_bar;
      CommTitleBar commTitleBar = rootView.findViewById(id);
      if (commTitleBar == null) {
        break missingId;
      }

      id = R.id.iv_book_chapter_dir;
      ImageView ivBookChapterDir = rootView.findViewById(id);
      if (ivBookChapterDir == null) {
        break missingId;
      }

      id = R.id.rv_book_reader;
      RecyclerView rvBookReader = rootView.findViewById(id);
      if (rvBookReader == null) {
        break missingId;
      }

      id = R.id.srl_book_reader;
      SmartRefreshLayout srlBookReader = rootView.findViewById(id);
      if (srlBookReader == null) {
        break missingId;
      }

      id = R.id.tv_reader_book_name;
      TextView tvReaderBookName = rootView.findViewById(id);
      if (tvReaderBookName == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityBookReaderBinding((ConstraintLayout) rootView, clBookReaderTitle,
          commTitleBar, ivBookChapterDir, rvBookReader, srlBookReader, tvReaderBookName);
    }
    // getResourceName gives the package:type/entry form, so a layout without comm_title_bar yields
    // a message ending in :id/comm_title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
