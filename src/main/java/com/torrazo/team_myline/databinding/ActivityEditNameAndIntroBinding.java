/*
 * Binds an editing layout whose LinearLayout root holds a title bar, two CommonItemView rows, four
 * EditText fields, an ImageButton, an OnOffView and several labels and containers. The inflate
 * overloads create the view tree and pass it to bind, which resolves all 19 child views in a fixed
 * order inside one labeled block. Every lookup must succeed before the private constructor runs,
 * so each public field of a returned instance is non-null.
 */
package com.torrazo.team_myline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrazo.team_myline.R;
import com.almevan.team_common.widget.CommTitleBar;
import com.almevan.team_common.widget.CommonItemView;
import com.almevan.team_common.widget.OnOffView;

/**
 * 编辑名称和简介页面的视图绑定
 */
public final class ActivityEditNameAndIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommTitleBar commonTitleBar;

  @NonNull
  public final CommonItemView degree;

  @NonNull
  public final CommonItemView enterTime;

  @NonNull
  public final EditText etFaculty;

  @NonNull
  public final EditText etIntor;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etSchoolName;

  @NonNull
  public final RelativeLayout faculty;

  @NonNull
  public final ImageButton ibDel;

  @NonNull
  public final TextView itemTip;

  @NonNull
  public final LinearLayout llIntor;

  @NonNull
  public final LinearLayout llSchool;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlNewNotif;

  @NonNull
  public final OnOffView swt;

  @NonNull
  public final TextView tvFacultyTitle;

  @NonNull
  public final TextView tvIntorCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameCount;

  /**
   * This constructor is private and is called only from bind after all 19 lookups have passed; it
   * stores the references and does no checking of its own.
   */
  private ActivityEditNameAndIntroBinding(@NonNull LinearLayout rootView,
      @NonNull CommTitleBar commonTitleBar, @NonNull CommonItemView degree,
      @NonNull CommonItemView enterTime, @NonNull EditText etFaculty, @NonNull EditText etIntor,
      @NonNull EditText etName, @NonNull EditText etSchoolName, @NonNull RelativeLayout faculty,
      @NonNull ImageButton ibDel, @NonNull TextView itemTip, @NonNull LinearLayout llIntor,
      @NonNull LinearLayout llSchool, @NonNull RelativeLayout rlName,
      @NonNull RelativeLayout rlNewNotif, @NonNull OnOffView swt,
      @NonNull TextView tvFacultyTitle, @NonNull TextView tvIntorCount, @NonNull TextView tvName,
      @NonNull TextView tvNameCount) {
    // Assignments follow the parameter order, which matches the order bind passes the views in.
    // The two must stay aligned, because many parameters share a type and a swapped argument would
    // still compile.
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.degree = degree;
    this.enterTime = enterTime;
    this.etFaculty = etFaculty;
    this.etIntor = etIntor;
    this.etName = etName;
    this.etSchoolName = etSchoolName;
    this.faculty = faculty;
    this.ibDel = ibDel;
    this.itemTip = itemTip;
    this.llIntor = llIntor;
    this.llSchool = llSchool;
    this.rlName = rlName;
    this.rlNewNotif = rlNewNotif;
    this.swt = swt;
    this.tvFacultyTitle = tvFacultyTitle;
    this.tvIntorCount = tvIntorCount;
    this.tvName = tvName;
    this.tvNameCount = tvNameCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater builds no LayoutParams from the root's layout_* attributes,
   * so those attributes are not applied to the returned view.
   */
  @NonNull
  public static ActivityEditNameAndIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditNameAndIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned value equal to the layout root, which
    // bind needs for its cast; attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_edit_name_and_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditNameAndIntroBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. Because it is assigned before each findViewById call, it still
    // names the failing view when the block is left by a break.
    int id;
    // The labeled block stands in for 19 nested ifs: any null lookup breaks out to the exception
    // below and skips the remaining lookups.
    missingId: {
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth of the layout.
      id = R.id.common_title_bar;
      CommTitleBar commonTitleBar = (CommTitleBar) rootView.findViewById(id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.degree;
      CommonItemView degree = (CommonItemView) rootView.findViewById(id);
      if (degree == null) {
        break missingId;
      }

      // A view that carries this ID but is not a CommonItemView makes the cast throw
      // ClassCastException rather than the NullPointerException below.
      id = R.id.enterTime;
      CommonItemView enterTime = (CommonItemView) rootView.findViewById(id);
      if (enterTime == null) {
        break missingId;
      }

      id = R.id.et_faculty;
      EditText etFaculty = (EditText) rootView.findViewById(id);
      if (etFaculty == null) {
        break missingId;
      }

      id = R.id.et_intor;
      EditText etIntor = (EditText) rootView.findViewById(id);
      if (etIntor == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = (EditText) rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_school_name;
      EditText etSchoolName = (EditText) rootView.findViewById(id);
      if (etSchoolName == null) {
        break missingId;
      }

      id = R.id.faculty;
      RelativeLayout faculty = (RelativeLayout) rootView.findViewById(id);
      if (faculty == null) {
        break missingId;
      }

      id = R.id.ib_del;
      ImageButton ibDel = (ImageButton) rootView.findViewById(id);
      if (ibDel == null) {
        break missingId;
      }

      id = R.id.item_tip;
      TextView itemTip = (TextView) rootView.findViewById(id);
      if (itemTip == null) {
        break missingId;
      }

      id = R.id.ll_intor;
      LinearLayout llIntor = (LinearLayout) rootView.findViewById(id);
      if (llIntor == null) {
        break missingId;
      }

      id = R.id.ll_school;
      LinearLayout llSchool = (LinearLayout) rootView.findViewById(id);
      if (llSchool == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = (RelativeLayout) rootView.findViewById(id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.rl_new_notif;
      RelativeLayout rlNewNotif = (RelativeLayout) rootView.findViewById(id);
      if (rlNewNotif == null) {
        break missingId;
      }

      id = R.id.swt;
      OnOffView swt = (OnOffView) rootView.findViewById(id);
      if (swt == null) {
        break missingId;
      }

      id = R.id.tv_faculty_title;
      TextView tvFacultyTitle = (TextView) rootView.findViewById(id);
      if (tvFacultyTitle == null) {
        break missingId;
      }

      id = R.id.tv_intor_count;
      TextView tvIntorCount = (TextView) rootView.findViewById(id);
      if (tvIntorCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_count;
      TextView tvNameCount = (TextView) rootView.findViewById(id);
      if (tvNameCount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails here even
      // when all 19 children are present.
      return new ActivityEditNameAndIntroBinding((LinearLayout) rootView, commonTitleBar, degree,
          enterTime, etFaculty, etIntor, etName, etSchoolName, faculty, ibDel, itemTip, llIntor,
          llSchool, rlName, rlNewNotif, swt, tvFacultyTitle, tvIntorCount, tvName, tvNameCount);
    }
    // Only the first missing view is reported. If the first five views exist but et_name does not,
    // the break leaves id at R.id.et_name, and getResourceName turns it into the full
    // package:id/et_name string that is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
