/*
 * Gives typed access to the views of the activity_book_create layout. This includes an included
 * sub-layout that is exposed as its own LayoutCreateBookBinding rather than as a plain view.
 * inflate builds the tree and passes the root to bind. bind resolves each child by id in a fixed
 * order, wraps the included view in its nested binding, and throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.tordefen.team_book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.widget.CommTitleBar;
import com.tordefen.team_book.R;

public final class ActivityBookCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText acetBookName;

  @NonNull
  public final ConstraintLayout clCreateRoot;

  @NonNull
  public final CommTitleBar ctbCreate;

  /**
   * Holds a binding object, not a view; the view found under include_create is what was passed to
   * its bind method, and the sub-layout's views are reached through this object's fields.
   */
  @NonNull
  public final LayoutCreateBookBinding includeCreate;

  @NonNull
  public final ProgressBar pbReplace;

  @NonNull
  public final TextView tvCreateNext;

  private ActivityBookCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText acetBookName, @NonNull ConstraintLayout clCreateRoot,
      @NonNull CommTitleBar ctbCreate, @NonNull LayoutCreateBookBinding includeCreate,
      @NonNull ProgressBar pbReplace, @NonNull TextView tvCreateNext) {
    this.rootView = rootView;
    this.acetBookName = acetBookName;
    this.clCreateRoot = clCreateRoot;
    this.ctbCreate = ctbCreate;
    this.includeCreate = includeCreate;
    this.pbReplace = pbReplace;
    this.tvCreateNext = tvCreateNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the explicit addView does. With attachToParent true, a null
    // parent fails there, and a later bind failure leaves the root already added.
    View root = inflater.inflate(R.layout.activity_book_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookCreateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.acet_book_name;
      AppCompatEditText acetBookName = rootView.findViewById(id);
      if (acetBookName == null) {
        break missingId;
      }

      // The root itself serves as clCreateRoot, so it is the same object as getRoot() and needs no
      // lookup; a root that is not a ConstraintLayout fails this cast with ClassCastException.
      ConstraintLayout clCreateRoot = (ConstraintLayout) rootView;

      id = R.id.ctb_create;
      CommTitleBar ctbCreate = rootView.findViewById(id);
      if (ctbCreate == null) {
        break missingId;
      }

      // The included view is found as a plain View first and then handed to
      // LayoutCreateBookBinding.bind. That call runs before pb_replace and tv_create_next are
      // checked. Anything it throws propagates straight out of this method instead of passing
      // through the labeled block.
      id = R.id.include_create;
      View includeCreate = rootView.findViewById(id);
      if (includeCreate == null) {
        break missingId;
      }
      LayoutCreateBookBinding binding_includeCreate = LayoutCreateBookBinding.bind(includeCreate);

      id = R.id.pb_replace;
      ProgressBar pbReplace = rootView.findViewById(id);
      if (pbReplace == null) {
        break missingId;
      }

      id = R.id.tv_create_next;
      TextView tvCreateNext = rootView.findViewById(id);
      if (tvCreateNext == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the nested binding is passed in place of the
      // included view.
      return new ActivityBookCreateBinding((ConstraintLayout) rootView, acetBookName, clCreateRoot,
          ctbCreate, binding_includeCreate, pbReplace, tvCreateNext);
    }
    // id still holds the last id assigned, the one whose lookup returned null; a missing
    // pb_replace, for example, yields a message ending in id/pb_replace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
