/*
 * Wraps an inflated mine_team_fragment layout and keeps final references to its nine identified
 * child views, including two RecyclerViews. inflate builds the layout and hands its root to bind;
 * a caller holding a root can call bind directly. bind resolves the views in a fixed order and
 * either returns a fully filled binding or throws, naming the first id it could not find.
 */
package com.tordefen.team_leisurely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tordefen.team_leisurely.R;

/**
 * A view binding class for the view 'mine_team_fragment.xml'.
 */
public final class MineTeamFragmentBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once in the constructor and cannot be null, because bind checks every
   * lookup before constructing.
   */
  @NonNull
  public final ImageView ivAdmType;

  @NonNull
  public final ImageView ivTeamType;

  @NonNull
  public final LinearLayout lyAddTeam;

  @NonNull
  public final LinearLayout lyMineAdm;

  @NonNull
  public final LinearLayout lyMineTime;

  /**
   * The binding only holds these two lists; giving them an adapter or layout manager is left to
   * whoever uses the binding.
   */
  @NonNull
  public final RecyclerView recyclerViewMineAdm;

  @NonNull
  public final RecyclerView recyclerViewMineTeam;

  @NonNull
  public final TextView tvAdmConut;

  @NonNull
  public final TextView tvTeamNumber;

  /**
   * Private; instances come only from bind.
   */
  private MineTeamFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdmType,
      @NonNull ImageView ivTeamType, @NonNull LinearLayout lyAddTeam,
      @NonNull LinearLayout lyMineAdm, @NonNull LinearLayout lyMineTime,
      @NonNull RecyclerView recyclerViewMineAdm, @NonNull RecyclerView recyclerViewMineTeam,
      @NonNull TextView tvAdmConut, @NonNull TextView tvTeamNumber) {
    this.rootView = rootView;
    this.ivAdmType = ivAdmType;
    this.ivTeamType = ivTeamType;
    this.lyAddTeam = lyAddTeam;
    this.lyMineAdm = lyMineAdm;
    this.lyMineTime = lyMineTime;
    this.recyclerViewMineAdm = recyclerViewMineAdm;
    this.recyclerViewMineTeam = recyclerViewMineTeam;
    this.tvAdmConut = tvAdmConut;
    this.tvTeamNumber = tvTeamNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineTeamFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineTeamFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; a given parent contributes only layout parameters
    // to the root.
    View root = inflater.inflate(R.layout.mine_team_fragment, parent, false);
    // A true value with a null parent fails at addView, so attaching needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root, because the final step casts it to LinearLayout.
   */
  @NonNull
  public static MineTeamFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so a break can report exactly which view was absent.
    int id;
    missingId: {
      // The first null ends the labeled block, so views later in the sequence are not looked up at
      // all.
      id = R.id.iv_adm_type;
      ImageView ivAdmType = rootView.findViewById(id);
      if (ivAdmType == null) {
        break missingId;
      }

      id = R.id.iv_team_type;
      ImageView ivTeamType = rootView.findViewById(id);
      if (ivTeamType == null) {
        break missingId;
      }

      id = R.id.ly_add_team;
      LinearLayout lyAddTeam = rootView.findViewById(id);
      if (lyAddTeam == null) {
        break missingId;
      }

      id = R.id.ly_mine_adm;
      LinearLayout lyMineAdm = rootView.findViewById(id);
      if (lyMineAdm == null) {
        break missingId;
      }

      id = R.id.ly_mine_time;
      LinearLayout lyMineTime = rootView.findViewById(id);
      if (lyMineTime == null) {
        break missingId;
      }

      id = R.id.recyclerView_mine_adm;
      RecyclerView recyclerViewMineAdm = rootView.findViewById(id);
      if (recyclerViewMineAdm == null) {
        break missingId;
      }

      id = R.id.recyclerView_mine_team;
      RecyclerView recyclerViewMineTeam = rootView.findViewById(id);
      if (recyclerViewMineTeam == null) {
        break missingId;
      }

      // The id is spelled tv_adm_conut, so the lookup works only if the layout uses that same
      // spelling.
      id = R.id.tv_adm_conut;
      TextView tvAdmConut = rootView.findViewById(id);
      if (tvAdmConut == null) {
        break missingId;
      }

      id = R.id.tv_team_number;
      TextView tvTeamNumber = rootView.findViewById(id);
      if (tvTeamNumber == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new MineTeamFragmentBinding((LinearLayout) rootView, ivAdmType, ivTeamType,
          lyAddTeam, lyMineAdm, lyMineTime, recyclerViewMineAdm, recyclerViewMineTeam, tvAdmConut,
          tvTeamNumber);
    }
    // Converts the failing id into its resource name for the exception message, for example one
    // ending in id/tv_team_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
