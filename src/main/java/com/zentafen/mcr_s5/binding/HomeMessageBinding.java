/*
 * Holds references to a view with a ConstraintLayout root split into left and right areas, each
 * with a RecyclerView, an image and a number label. The class offers only bind, so the caller must
 * already have inflated the layout and passes its root in. bind resolves each child in order,
 * throws on the first one missing, and otherwise returns an instance whose fields are all
 * non-null.
 */
package com.zentafen.mcr_s5.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class HomeMessageBinding implements ViewBinding {
    /**
     * The ConstraintLayout that bind searched and cast; getRoot returns it unchanged.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout conLeft;

    public final ConstraintLayout conRight;

    public final RecyclerView rcvApprove;

    public final RecyclerView rcvMessage;

    public final TextView tvApproveNumber;

    /**
     * Both tvHome fields are declared as ImageView. The views under these IDs must be ImageViews
     * or subclasses, or the lookup assignment in bind throws ClassCastException.
     */
    public final ImageView tvHomeApprove;

    public final ImageView tvHomeMessage;

    public final TextView tvMessageNumber;

    /**
     * Private and reached only from bind once every child has been found. Its parameter order has
     * to stay in step with the call there.
     */
    private HomeMessageBinding(final ConstraintLayout rootView, final ConstraintLayout conLeft, final ConstraintLayout conRight, final RecyclerView rcvApprove, final RecyclerView rcvMessage, final TextView tvApproveNumber, final ImageView tvHomeApprove, final ImageView tvHomeMessage, final TextView tvMessageNumber) {
        this.rootView = rootView;
        this.conLeft = conLeft;
        this.conRight = conRight;
        this.rcvApprove = rcvApprove;
        this.rcvMessage = rcvMessage;
        this.tvApproveNumber = tvApproveNumber;
        this.tvHomeApprove = tvHomeApprove;
        this.tvHomeMessage = tvHomeMessage;
        this.tvMessageNumber = tvMessageNumber;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this .rootView;
    }

    /**
     * With no inflate method here, rootView must be the root of the right layout. findViewById
     * searches rootView and its descendants. The order conLeft, conRight, rcvApprove, rcvMessage,
     * tvApproveNumber, tvHomeApprove, tvHomeMessage, tvMessageNumber decides which ID is reported
     * when several are missing.
     */
    public static HomeMessageBinding bind(final View rootView) {
        String missingId;
        final ConstraintLayout conLeft = rootView.findViewById(R.id.conLeft);
        if (conLeft == null) {
            missingId = "conLeft";
        }
        else {
            final ConstraintLayout conRight = rootView.findViewById(R.id.conRight);
            if (conRight == null) {
                missingId = "conRight";
            }
            else {
                final RecyclerView rcvApprove = rootView.findViewById(R.id.rcvApprove);
                if (rcvApprove == null) {
                    missingId = "rcvApprove";
                }
                else {
                    final RecyclerView rcvMessage = rootView.findViewById(R.id.rcvMessage);
                    if (rcvMessage == null) {
                        missingId = "rcvMessage";
                    }
                    else {
                        final TextView tvApproveNumber = rootView.findViewById(R.id.tvApproveNumber);
                        if (tvApproveNumber == null) {
                            missingId = "tvApproveNumber";
                        }
                        else {
                            final ImageView tvHomeApprove = rootView.findViewById(R.id.tvHomeApprove);
                            if (tvHomeApprove == null) {
                                missingId = "tvHomeApprove";
                            }
                            else {
                                final ImageView tvHomeMessage = rootView.findViewById(R.id.tvHomeMessage);
                                if (tvHomeMessage == null) {
                                    missingId = "tvHomeMessage";
                                }
                                else {
                                    final TextView tvMessageNumber = rootView.findViewById(R.id.tvMessageNumber);
                                    // The last lookup returns on success instead of branching on
                                    // failure, so a null here falls through to record
                                    // tvMessageNumber.
                                    if (tvMessageNumber != null) {
                                        // rootView must be a ConstraintLayout, otherwise this cast
                                        // throws ClassCastException after all lookups have passed.
                                        return new HomeMessageBinding((ConstraintLayout)rootView, conLeft, conRight, rcvApprove, rcvMessage, tvApproveNumber, tvHomeApprove, tvHomeMessage, tvMessageNumber);
                                    }
                                    missingId = "tvMessageNumber";
                                }
                            }
                        }
                    }
                }
            }
        }
        // The exception names only the first ID that was not found. Later views are never looked
        // up once one fails.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
