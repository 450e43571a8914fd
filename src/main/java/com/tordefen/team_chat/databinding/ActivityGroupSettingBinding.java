/*
 * Holds typed references to the views of the activity_group_setting layout so that callers do not
 * have to look each one up. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated tree straight to bind. bind finds
 * each required view by ID below the given root. It stops at the first view it cannot find and
 * throws with that ID's resource name; otherwise it passes every view to the private constructor.
 * The resulting object only stores those references and does no further work.
 */
package com.tordefen.team_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.widget.ChatSettingChildView;
import com.almevan.team_common.widget.CommTitleBar;
import com.almevan.team_common.widget.CustomLinearLayout;
import com.almevan.team_common.widget.ElasticScrollView;
import com.almevan.team_common.widget.OffChildView;
import com.tordefen.team_chat.R;

/**
 * <pre>
 *     des  : 群设置
 * </pre>
 */
public final class ActivityGroupSettingBinding implements ViewBinding {
    /**
     * Top of the tree and the value getRoot returns. bind casts the view it receives to
     * CustomLinearLayout, so a root of any other type fails there with a ClassCastException.
     */
    @NonNull
    private final CustomLinearLayout rootView;

    /**
     * Each public view field is final and is set once by the constructor, so after bind returns
     * each one refers to a view that was found under rootView. None of them is looked up again if
     * the tree changes later.
     */
    @NonNull
    public final Button btnGroupOpen;

    @NonNull
    public final ChatSettingChildView cscvGroupFirstName;

    @NonNull
    public final ChatSettingChildView cscvGroupId;

    @NonNull
    public final ChatSettingChildView cscvGroupInto;

    @NonNull
    public final ChatSettingChildView cscvGroupMy;

    @NonNull
    public final ChatSettingChildView cscvGroupMyName;

    @NonNull
    public final ChatSettingChildView cscvGroupName;

    @NonNull
    public final ChatSettingChildView cscvGroupNotice;

    @NonNull
    public final ChatSettingChildView cscvGroupReport;

    @NonNull
    public final ChatSettingChildView cscvGroupSecondName;

    @NonNull
    public final ChatSettingChildView cscvGroupType;

    @NonNull
    public final CommTitleBar ctbGroupSetting;

    @NonNull
    public final ElasticScrollView esvGroup;

    @NonNull
    public final LinearLayout llGroupFirst;

    @NonNull
    public final LinearLayout llGroupOpen;

    @NonNull
    public final LinearLayout llGroupReport;

    @NonNull
    public final LinearLayout llGroupSecond;

    @NonNull
    public final LinearLayout llSecond;

    @NonNull
    public final OffChildView ocvGroupDisturb;

    /**
     * bind sets no adapter and no layout manager on rvGroupFirst or rvGroupSecond; both are left
     * to the caller.
     */
    @NonNull
    public final RecyclerView rvGroupFirst;

    @NonNull
    public final RecyclerView rvGroupSecond;

    @NonNull
    public final TextView tvBlendANameAndMemberNumber;

    @NonNull
    public final TextView tvBlendBNameAndMemberNumber;

    @NonNull
    public final TextView tvGroupDeleteOut;

    @NonNull
    public final View vGroupLine;

    @NonNull
    public final View vNickNameDivider;

    /**
     * Private, so instances come only from bind, which has already rejected every null view. Many
     * neighbouring parameters share a type, so a swapped order here or in the call at the end of
     * bind would still compile but wire the wrong views.
     */
    private ActivityGroupSettingBinding(@NonNull CustomLinearLayout rootView, @NonNull Button btnGroupOpen,
                                        @NonNull ChatSettingChildView cscvGroupFirstName, @NonNull ChatSettingChildView cscvGroupId,
                                        @NonNull ChatSettingChildView cscvGroupInto, @NonNull ChatSettingChildView cscvGroupMy,
                                        @NonNull ChatSettingChildView cscvGroupMyName, @NonNull ChatSettingChildView cscvGroupName,
                                        @NonNull ChatSettingChildView cscvGroupNotice, @NonNull ChatSettingChildView cscvGroupReport,
                                        @NonNull ChatSettingChildView cscvGroupSecondName, @NonNull ChatSettingChildView cscvGroupType,
                                        @NonNull CommTitleBar ctbGroupSetting, @NonNull ElasticScrollView esvGroup,
                                        @NonNull LinearLayout llGroupFirst, @NonNull LinearLayout llGroupOpen,
                                        @NonNull LinearLayout llGroupReport, @NonNull LinearLayout llGroupSecond,
                                        @NonNull LinearLayout llSecond, @NonNull OffChildView ocvGroupDisturb,
                                        @NonNull RecyclerView rvGroupFirst, @NonNull RecyclerView rvGroupSecond,
                                        @NonNull TextView tvBlendANameAndMemberNumber, @NonNull TextView tvBlendBNameAndMemberNumber,
                                        @NonNull TextView tvGroupDeleteOut, @NonNull View vGroupLine,
                                        @NonNull View vNickNameDivider) {
        this.rootView = rootView;
        this.btnGroupOpen = btnGroupOpen;
        this.cscvGroupFirstName = cscvGroupFirstName;
        this.cscvGroupId = cscvGroupId;
        this.cscvGroupInto = cscvGroupInto;
        this.cscvGroupMy = cscvGroupMy;
        this.cscvGroupMyName = cscvGroupMyName;
        this.cscvGroupName = cscvGroupName;
        this.cscvGroupNotice = cscvGroupNotice;
        this.cscvGroupReport = cscvGroupReport;
        this.cscvGroupSecondName = cscvGroupSecondName;
        this.cscvGroupType = cscvGroupType;
        this.ctbGroupSetting = ctbGroupSetting;
        this.esvGroup = esvGroup;
        this.llGroupFirst = llGroupFirst;
        this.llGroupOpen = llGroupOpen;
        this.llGroupReport = llGroupReport;
        this.llGroupSecond = llGroupSecond;
        this.llSecond = llSecond;
        this.ocvGroupDisturb = ocvGroupDisturb;
        this.rvGroupFirst = rvGroupFirst;
        this.rvGroupSecond = rvGroupSecond;
        this.tvBlendANameAndMemberNumber = tvBlendANameAndMemberNumber;
        this.tvBlendBNameAndMemberNumber = tvBlendBNameAndMemberNumber;
        this.tvGroupDeleteOut = tvGroupDeleteOut;
        this.vGroupLine = vGroupLine;
        this.vNickNameDivider = vNickNameDivider;
    }

    /**
     * Returns the same object bind received as its root, narrowed from View to CustomLinearLayout
     * so that callers need no cast.
     */
    @NonNull
    @Override
    public CustomLinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the root gets no layout parameters from a parent, and the caller must
     * attach the returned root itself.
     */
    @NonNull
    public static ActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when a parent is given, so the parent only supplies
     * layout parameters, and attaching is a separate step. When attachToParent is true, parent
     * must be non-null or parent.addView throws a NullPointerException.
     */
    @NonNull
    public static ActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_group_setting, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, but bind searches only below root, so the parent's
            // other children cannot satisfy or shadow any lookup.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGroupSettingBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block and set before each lookup, so after a break it
        // still holds the ID of the view that was not found.
        int id;
        // The labeled block gives every failed lookup one exit: a break skips the return and lands
        // on the error code below. The block itself can only end in that return.
        missingId:
        {
            // Lookups run in this fixed order and stop at the first null, so only the first absent
            // view is reported. For example, if both cscv_group_id and tv_group_delete_out are
            // missing, the exception names cscv_group_id.
            id = R.id.btn_group_open;
            // findViewById searches rootView and its descendants. A view of an unrelated class
            // under this ID fails here with a ClassCastException, not with the missing-view error.
            Button btnGroupOpen = rootView.findViewById(id);
            if (btnGroupOpen == null) {
                break missingId;
            }

            id = R.id.cscv_group_first_name;
            ChatSettingChildView cscvGroupFirstName = rootView.findViewById(id);
            if (cscvGroupFirstName == null) {
                break missingId;
            }

            id = R.id.cscv_group_id;
            ChatSettingChildView cscvGroupId = rootView.findViewById(id);
            if (cscvGroupId == null) {
                break missingId;
            }

            id = R.id.cscv_group_into;
            ChatSettingChildView cscvGroupInto = rootView.findViewById(id);
            if (cscvGroupInto == null) {
                break missingId;
            }

            id = R.id.cscv_group_my;
            ChatSettingChildView cscvGroupMy = rootView.findViewById(id);
            if (cscvGroupMy == null) {
                break missingId;
            }

            id = R.id.cscv_group_my_name;
            ChatSettingChildView cscvGroupMyName = rootView.findViewById(id);
            if (cscvGroupMyName == null) {
                break missingId;
            }

            id = R.id.cscv_group_name;
            ChatSettingChildView cscvGroupName = rootView.findViewById(id);
            if (cscvGroupName == null) {
                break missingId;
            }

            id = R.id.cscv_group_notice;
            ChatSettingChildView cscvGroupNotice = rootView.findViewById(id);
            if (cscvGroupNotice == null) {
                break missingId;
            }

            id = R.id.cscv_group_report;
            ChatSettingChildView cscvGroupReport = rootView.findViewById(id);
            if (cscvGroupReport == null) {
                break missingId;
            }

            id = R.id.cscv_group_second_name;
            ChatSettingChildView cscvGroupSecondName = rootView.findViewById(id);
            if (cscvGroupSecondName == null) {
                break missingId;
            }

            id = R.id.cscv_group_type;
            ChatSettingChildView cscvGroupType = rootView.findViewById(id);
            if (cscvGroupType == null) {
                break missingId;
            }

            id = R.id.ctb_group_setting;
            CommTitleBar ctbGroupSetting = rootView.findViewById(id);
            if (ctbGroupSetting == null) {
                break missingId;
            }

            id = R.id.esv_group;
            ElasticScrollView esvGroup = rootView.findViewById(id);
            if (esvGroup == null) {
                break missingId;
            }

            id = R.id.ll_group_first;
            LinearLayout llGroupFirst = rootView.findViewById(id);
            if (llGroupFirst == null) {
                break missingId;
            }

            id = R.id.ll_group_open;
            LinearLayout llGroupOpen = rootView.findViewById(id);
            if (llGroupOpen == null) {
                break missingId;
            }

            id = R.id.ll_group_report;
            LinearLayout llGroupReport = rootView.findViewById(id);
            if (llGroupReport == null) {
                break missingId;
            }

            id = R.id.ll_group_second;
            LinearLayout llGroupSecond = rootView.findViewById(id);
            if (llGroupSecond == null) {
                break missingId;
            }

            id = R.id.ll_second;
            LinearLayout llSecond = rootView.findViewById(id);
            if (llSecond == null) {
                break missingId;
            }

            id = R.id.ocv_group_disturb;
            OffChildView ocvGroupDisturb = rootView.findViewById(id);
            if (ocvGroupDisturb == null) {
                break missingId;
            }

            id = R.id.rv_group_first;
            RecyclerView rvGroupFirst = rootView.findViewById(id);
            if (rvGroupFirst == null) {
                break missingId;
            }

            id = R.id.rv_group_second;
            RecyclerView rvGroupSecond = rootView.findViewById(id);
            if (rvGroupSecond == null) {
                break missingId;
            }

            // These IDs contain a capital A or B, and the field names drop the underscores.
            // Renaming an ID in the layout means changing its R.id reference here as well.
            id = R.id.tv_blend_A_name_and_member_number;
            TextView tvBlendANameAndMemberNumber = rootView.findViewById(id);
            if (tvBlendANameAndMemberNumber == null) {
                break missingId;
            }

            id = R.id.tv_blend_B_name_and_member_number;
            TextView tvBlendBNameAndMemberNumber = rootView.findViewById(id);
            if (tvBlendBNameAndMemberNumber == null) {
                break missingId;
            }

            id = R.id.tv_group_delete_out;
            TextView tvGroupDeleteOut = rootView.findViewById(id);
            if (tvGroupDeleteOut == null) {
                break missingId;
            }

            id = R.id.v_group_line;
            View vGroupLine = rootView.findViewById(id);
            if (vGroupLine == null) {
                break missingId;
            }

            // Last of the twenty-six required views; control reaches the constructor only if every
            // lookup before this one succeeded.
            id = R.id.v_nickName_divider;
            View vNickNameDivider = rootView.findViewById(id);
            if (vNickNameDivider == null) {
                break missingId;
            }

            // The root is not looked up by ID: it is cast and passed first, followed by each found
            // view in the constructor's parameter order.
            return new ActivityGroupSettingBinding((CustomLinearLayout) rootView, btnGroupOpen,
                    cscvGroupFirstName, cscvGroupId, cscvGroupInto, cscvGroupMy, cscvGroupMyName,
                    cscvGroupName, cscvGroupNotice, cscvGroupReport, cscvGroupSecondName, cscvGroupType,
                    ctbGroupSetting, esvGroup, llGroupFirst, llGroupOpen, llGroupReport, llGroupSecond,
                    llSecond, ocvGroupDisturb, rvGroupFirst, rvGroupSecond, tvBlendANameAndMemberNumber,
                    tvBlendBNameAndMemberNumber, tvGroupDeleteOut, vGroupLine, vNickNameDivider);
        }
        // Reached only through a break, with id holding the missing view's ID. getResourceName
        // expands it to the full package:type/entry name, so a missing cscv_group_id gives a
        // message ending in id/cscv_group_id.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is thrown as a NullPointerException rather than returned as null, so a
        // caller of bind or inflate receives either a complete binding or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
