/*
 * View binding for the activity_sent_contacts layout: a LinearLayout root plus a title bar, title
 * and introduction edit fields, a photo picker image and a release list. inflate() creates the
 * tree and bind() resolves each child by id. Callers therefore get non-null fields or an exception
 * at bind time.
 */
package com.example.team_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.team_contacts.R;
import com.almevan.team_common.widget.CommTitleBar;

public final class ActivitySentContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommTitleBar ctTitle;

  @NonNull
  public final EditText editIntroduce;

  @NonNull
  public final EditText editTitle;

  @NonNull
  public final ImageView ivSelectPhoto;

  @NonNull
  public final RecyclerView rvRelease;

  private ActivitySentContactsBinding(@NonNull LinearLayout rootView,
      @NonNull CommTitleBar ctTitle, @NonNull EditText editIntroduce, @NonNull EditText editTitle,
      @NonNull ImageView ivSelectPhoto, @NonNull RecyclerView rvRelease) {
    this.rootView = rootView;
    this.ctTitle = ctTitle;
    this.editIntroduce = editIntroduce;
    this.editTitle = editTitle;
    this.ivSelectPhoto = ivSelectPhoto;
    this.rvRelease = rvRelease;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater use parent's layout params while still
    // returning the layout root itself. Attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sent_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySentContactsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Ids are checked in the order ct_title, edit_introduce, edit_title, iv_select_photo,
    // rv_release. The first one not found ends the block and is the one reported.
    missingId: {
      id = R.id.ct_title;
      CommTitleBar ctTitle = rootView.findViewById(id);
      if (ctTitle == null) {
        break missingId;
      }

      id = R.id.edit_introduce;
      EditText editIntroduce = rootView.findViewById(id);
      if (editIntroduce == null) {
        break missingId;
      }

      id = R.id.edit_title;
      EditText editTitle = rootView.findViewById(id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.iv_select_photo;
      ImageView ivSelectPhoto = rootView.findViewById(id);
      if (ivSelectPhoto == null) {
        break missingId;
      }

      id = R.id.rv_release;
      RecyclerView rvRelease = rootView.findViewById(id);
      if (rvRelease == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActivitySentContactsBinding((LinearLayout) rootView, ctTitle, editIntroduce,
          editTitle, ivSelectPhoto, rvRelease);
    }
    // The failing id's resource name goes into a NullPointerException, so a layout change that
    // drops or renames one of these ids fails here on the first bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
