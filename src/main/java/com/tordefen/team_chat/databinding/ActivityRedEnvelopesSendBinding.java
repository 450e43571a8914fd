/*
 * Gives typed access to the sixteen views of the activity_red_envelopes_send layout under a
 * ConstraintLayout root. Callers either inflate through one of the two inflate methods, which
 * delegate to bind, or call bind on an existing tree. bind looks up every view by ID and fails on
 * the first missing one with its resource name. Otherwise it hands all of the views to the private
 * constructor. The object only holds these final references and does nothing further.
 */
package com.tordefen.team_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.almevan.team_common.widget.CommTitleBar;
import com.tordefen.team_chat.R;

/**
 * <pre>
 *     des  : 发红包
 * </pre>
 */
public final class ActivityRedEnvelopesSendBinding implements ViewBinding {
    /**
     * Returned by getRoot. A top view that is not a ConstraintLayout makes the cast in bind throw.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The views found under acet_count, acet_desc and acet_money must be AppCompatEditText
     * instances, or bind fails with a ClassCastException before reaching the constructor.
     */
    @NonNull
    public final AppCompatEditText acetCount;

    @NonNull
    public final AppCompatEditText acetDesc;

    @NonNull
    public final AppCompatEditText acetMoney;

    /**
     * clCount, clDesc, clMoney and clTotal are ConstraintLayouts found below the root by
     * findViewById, so they may sit at any depth under it.
     */
    @NonNull
    public final ConstraintLayout clCount;

    @NonNull
    public final ConstraintLayout clDesc;

    @NonNull
    public final ConstraintLayout clMoney;

    @NonNull
    public final ConstraintLayout clTotal;

    @NonNull
    public final CommTitleBar ctbSend;

    @NonNull
    public final ImageView ivRedEnvelopes;

    @NonNull
    public final TextView tvCountTips;

    @NonNull
    public final TextView tvCountTitle;

    @NonNull
    public final TextView tvCountUnit;

    @NonNull
    public final TextView tvMoneyTitle;

    @NonNull
    public final TextView tvMoneyUnit;

    @NonNull
    public final TextView tvRedEnvelopesSubmit;

    @NonNull
    public final TextView tvTotal;

    /**
     * Called only from bind, with views already checked for null. Seven TextView parameters sit in
     * a row, so a reordering here or in bind would still compile while wiring the wrong views.
     */
    private ActivityRedEnvelopesSendBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull AppCompatEditText acetCount, @NonNull AppCompatEditText acetDesc,
                                            @NonNull AppCompatEditText acetMoney, @NonNull ConstraintLayout clCount,
                                            @NonNull ConstraintLayout clDesc, @NonNull ConstraintLayout clMoney,
                                            @NonNull ConstraintLayout clTotal, @NonNull CommTitleBar ctbSend,
                                            @NonNull ImageView ivRedEnvelopes, @NonNull TextView tvCountTips,
                                            @NonNull TextView tvCountTitle, @NonNull TextView tvCountUnit,
                                            @NonNull TextView tvMoneyTitle, @NonNull TextView tvMoneyUnit,
                                            @NonNull TextView tvRedEnvelopesSubmit, @NonNull TextView tvTotal) {
        this.rootView = rootView;
        this.acetCount = acetCount;
        this.acetDesc = acetDesc;
        this.acetMoney = acetMoney;
        this.clCount = clCount;
        this.clDesc = clDesc;
        this.clMoney = clMoney;
        this.clTotal = clTotal;
        this.ctbSend = ctbSend;
        this.ivRedEnvelopes = ivRedEnvelopes;
        this.tvCountTips = tvCountTips;
        this.tvCountTitle = tvCountTitle;
        this.tvCountUnit = tvCountUnit;
        this.tvMoneyTitle = tvMoneyTitle;
        this.tvMoneyUnit = tvMoneyUnit;
        this.tvRedEnvelopesSubmit = tvRedEnvelopesSubmit;
        this.tvTotal = tvTotal;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRedEnvelopesSendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only to build layout parameters, and attaching is a separate step that
     * can be skipped. When attachToParent is true, the parent must not be null.
     */
    @NonNull
    public static ActivityRedEnvelopesSendBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_red_envelopes_send, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRedEnvelopesSendBinding bind(@NonNull View rootView) {
        // id outlives the labeled block so that the code after it can name the lookup that failed.
        int id;
        missingId:
        {
            // If several views are missing, only the first in this order is reported: with both
            // acet_count and tv_total absent, the message names acet_count.
            id = R.id.acet_count;
            AppCompatEditText acetCount = rootView.findViewById(id);
            if (acetCount == null) {
                break missingId;
            }

            id = R.id.acet_desc;
            AppCompatEditText acetDesc = rootView.findViewById(id);
            if (acetDesc == null) {
                break missingId;
            }

            id = R.id.acet_money;
            AppCompatEditText acetMoney = rootView.findViewById(id);
            if (acetMoney == null) {
                break missingId;
            }

            id = R.id.cl_count;
            ConstraintLayout clCount = rootView.findViewById(id);
            if (clCount == null) {
                break missingId;
            }

            id = R.id.cl_desc;
            ConstraintLayout clDesc = rootView.findViewById(id);
            if (clDesc == null) {
                break missingId;
            }

            id = R.id.cl_money;
            ConstraintLayout clMoney = rootView.findViewById(id);
            if (clMoney == null) {
                break missingId;
            }

            id = R.id.cl_total;
            ConstraintLayout clTotal = rootView.findViewById(id);
            if (clTotal == null) {
                break missingId;
            }

            // The same R.id.ctb_send is also looked up in the receive screen's binding. Each bind
            // searches only below its own root, so sharing the ID does not make one screen's
            // lookup find the other screen's title bar.
            id = R.id.ctb_send;
            CommTitleBar ctbSend = rootView.findViewById(id);
            if (ctbSend == null) {
                break missingId;
            }

            id = R.id.iv_red_envelopes;
            ImageView ivRedEnvelopes = rootView.findViewById(id);
            if (ivRedEnvelopes == null) {
                break missingId;
            }

            id = R.id.tv_count_tips;
            TextView tvCountTips = rootView.findViewById(id);
            if (tvCountTips == null) {
                break missingId;
            }

            id = R.id.tv_count_title;
            TextView tvCountTitle = rootView.findViewById(id);
            if (tvCountTitle == null) {
                break missingId;
            }

            id = R.id.tv_count_unit;
            TextView tvCountUnit = rootView.findViewById(id);
            if (tvCountUnit == null) {
                break missingId;
            }

            id = R.id.tv_money_title;
            TextView tvMoneyTitle = rootView.findViewById(id);
            if (tvMoneyTitle == null) {
                break missingId;
            }

            id = R.id.tv_money_unit;
            TextView tvMoneyUnit = rootView.findViewById(id);
            if (tvMoneyUnit == null) {
                break missingId;
            }

            id = R.id.tv_red_envelopes_submit;
            TextView tvRedEnvelopesSubmit = rootView.findViewById(id);
            if (tvRedEnvelopesSubmit == null) {
                break missingId;
            }

            id = R.id.tv_total;
            TextView tvTotal = rootView.findViewById(id);
            if (tvTotal == null) {
                break missingId;
            }

            // Constructed only after all sixteen lookups succeed. The root is cast rather than
            // looked up, and the argument order must match the constructor's parameters.
            return new ActivityRedEnvelopesSendBinding((ConstraintLayout) rootView, acetCount,
                    acetDesc, acetMoney, clCount, clDesc, clMoney, clTotal, ctbSend, ivRedEnvelopes,
                    tvCountTips, tvCountTitle, tvCountUnit, tvMoneyTitle, tvMoneyUnit,
                    tvRedEnvelopesSubmit, tvTotal);
        }
        // Reached only through a break. getResourceName expands the stored ID to
        // package:type/entry, so a missing tv_red_envelopes_submit gives a message ending in
        // id/tv_red_envelopes_submit.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, so bind and both inflate methods either return a
        // complete binding or do not return at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
