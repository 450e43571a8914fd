/*
 * Gives typed access to the eleven views of the activity_red_envelopes_receive layout, whose root
 * is a ConstraintLayout. Both inflate methods lead into bind, which can also be called on an
 * existing tree. bind finds each view by ID below the root and throws with the first missing ID's
 * resource name. Otherwise it builds the binding through the private constructor, which only
 * stores the references.
 */
package com.tordefen.team_chat.databinding;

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

import com.makeramen.roundedimageview.RoundedImageView;
import com.almevan.team_common.widget.CommTitleBar;
import com.almevan.team_common.widget.FontTextView;
import com.tordefen.team_chat.R;

/**
 * <pre>
 *     des  : 领取红包
 * </pre>
 */
public final class ActivityRedEnvelopesReceiveBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the incoming view to ConstraintLayout, so the layout's top
     * view must be of that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CommTitleBar ctbSend;

    @NonNull
    public final ImageView ivReceiveTop;

    /**
     * Declared as the RoundedImageView library type, so a plain ImageView under riv_receive_avatar
     * makes bind throw a ClassCastException.
     */
    @NonNull
    public final RoundedImageView rivReceiveAvatar;

    @NonNull
    public final RecyclerView rvReceive;

    @NonNull
    public final TextView tvReceiveCount;

    @NonNull
    public final FontTextView tvReceiveDesc;

    @NonNull
    public final TextView tvReceiveMoney;

    @NonNull
    public final TextView tvReceiveTip;

    @NonNull
    public final TextView tvReceiveUnitSuffix;

    @NonNull
    public final TextView tvReceiveUserName;

    @NonNull
    public final View vReceiveLine;

    /**
     * Called only from bind, after every lookup has succeeded. Several TextView parameters sit
     * side by side, so their order must stay in step with the call in bind.
     */
    private ActivityRedEnvelopesReceiveBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull CommTitleBar ctbSend, @NonNull ImageView ivReceiveTop, @NonNull RoundedImageView rivReceiveAvatar,
                                               @NonNull RecyclerView rvReceive, @NonNull TextView tvReceiveCount,
                                               @NonNull FontTextView tvReceiveDesc, @NonNull TextView tvReceiveMoney,
                                               @NonNull TextView tvReceiveTip, @NonNull TextView tvReceiveUnitSuffix,
                                               @NonNull TextView tvReceiveUserName, @NonNull View vReceiveLine) {
        this.rootView = rootView;
        this.ctbSend = ctbSend;
        this.ivReceiveTop = ivReceiveTop;
        this.rivReceiveAvatar = rivReceiveAvatar;
        this.rvReceive = rvReceive;
        this.tvReceiveCount = tvReceiveCount;
        this.tvReceiveDesc = tvReceiveDesc;
        this.tvReceiveMoney = tvReceiveMoney;
        this.tvReceiveTip = tvReceiveTip;
        this.tvReceiveUnitSuffix = tvReceiveUnitSuffix;
        this.tvReceiveUserName = tvReceiveUserName;
        this.vReceiveLine = vReceiveLine;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRedEnvelopesReceiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout parameters because inflation does not attach. When
     * attachToParent is true with a null parent, addView throws a NullPointerException.
     */
    @NonNull
    public static ActivityRedEnvelopesReceiveBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_red_envelopes_receive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRedEnvelopesReceiveBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so that the error code after it knows which lookup
        // failed.
        int id;
        missingId:
        {
            // The lookup order decides which ID is reported when several are missing: if both
            // ctb_send and v_receive_line are absent, only ctb_send appears in the exception.
            id = R.id.ctb_send;
            CommTitleBar ctbSend = rootView.findViewById(id);
            if (ctbSend == null) {
                break missingId;
            }

            id = R.id.iv_receive_top;
            ImageView ivReceiveTop = rootView.findViewById(id);
            if (ivReceiveTop == null) {
                break missingId;
            }

            id = R.id.riv_receive_avatar;
            RoundedImageView rivReceiveAvatar = rootView.findViewById(id);
            if (rivReceiveAvatar == null) {
                break missingId;
            }

            id = R.id.rv_receive;
            RecyclerView rvReceive = rootView.findViewById(id);
            if (rvReceive == null) {
                break missingId;
            }

            id = R.id.tv_receive_count;
            TextView tvReceiveCount = rootView.findViewById(id);
            if (tvReceiveCount == null) {
                break missingId;
            }

            id = R.id.tv_receive_desc;
            // Declared as FontTextView, so a plain TextView under tv_receive_desc fails here with
            // a ClassCastException instead of the missing-view error.
            FontTextView tvReceiveDesc = rootView.findViewById(id);
            if (tvReceiveDesc == null) {
                break missingId;
            }

            id = R.id.tv_receive_money;
            TextView tvReceiveMoney = rootView.findViewById(id);
            if (tvReceiveMoney == null) {
                break missingId;
            }

            id = R.id.tv_receive_tip;
            TextView tvReceiveTip = rootView.findViewById(id);
            if (tvReceiveTip == null) {
                break missingId;
            }

            id = R.id.tv_receive_unit_suffix;
            TextView tvReceiveUnitSuffix = rootView.findViewById(id);
            if (tvReceiveUnitSuffix == null) {
                break missingId;
            }

            id = R.id.tv_receive_user_name;
            TextView tvReceiveUserName = rootView.findViewById(id);
            if (tvReceiveUserName == null) {
                break missingId;
            }

            id = R.id.v_receive_line;
            View vReceiveLine = rootView.findViewById(id);
            if (vReceiveLine == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded; the root is cast rather than looked
            // up, and the arguments follow the constructor's parameter order.
            return new ActivityRedEnvelopesReceiveBinding((ConstraintLayout) rootView, ctbSend,
                    ivReceiveTop, rivReceiveAvatar, rvReceive, tvReceiveCount, tvReceiveDesc,
                    tvReceiveMoney, tvReceiveTip, tvReceiveUnitSuffix, tvReceiveUserName, vReceiveLine);
        }
        // getResourceName gives the package:type/entry form, so a missing tv_receive_money yields
        // a message ending in id/tv_receive_money. Because the failure is thrown rather than
        // returned, bind and both inflate methods never return null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
