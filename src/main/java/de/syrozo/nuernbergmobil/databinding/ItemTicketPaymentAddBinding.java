/*
 * Binds the add-payment row layout: a root ConstraintLayout with two image views, two text views
 * and two divider views kept as plain View. inflate creates the tree and delegates to bind, which
 * resolves all six children by id in a fixed order. bind builds the binding only when every lookup
 * succeeds; otherwise it throws a NullPointerException with the resource name of the first missing
 * id.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syrozo.nuernbergmobil.R;

public final class ItemTicketPaymentAddBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView paymentChevron;

    /**
     * Typed as plain View, so a widget of any class with this id satisfies bind, and callers get
     * only View methods.
     */
    @NonNull
    public final View paymentDividerBottom;

    @NonNull
    public final View paymentDividerTop;

    @NonNull
    public final ImageView paymentIcon;

    @NonNull
    public final TextView paymentSubtitle;

    @NonNull
    public final TextView paymentTitle;

    /**
     * Private; bind is its only caller, and it calls only after every lookup has returned
     * non-null.
     */
    private ItemTicketPaymentAddBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final ImageView paymentChevron, @NonNull final View paymentDividerBottom,
            @NonNull final View paymentDividerTop, @NonNull final ImageView paymentIcon,
            @NonNull final TextView paymentSubtitle, @NonNull final TextView paymentTitle) {
        this.rootView = rootView;
        this.paymentChevron = paymentChevron;
        this.paymentDividerBottom = paymentDividerBottom;
        this.paymentDividerTop = paymentDividerTop;
        this.paymentIcon = paymentIcon;
        this.paymentSubtitle = paymentSubtitle;
        this.paymentTitle = paymentTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTicketPaymentAddBinding inflate(@NonNull final LayoutInflater inflater) {
        // No parent is passed, so the root has no layout params from a parent and stays
        // unattached.
        return ItemTicketPaymentAddBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTicketPaymentAddBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflating without attaching makes the inflater return this layout's root rather than the
        // parent, as bind expects.
        final View root = inflater.inflate(R.layout.item_ticket_payment_add, parent, false);
        if (attachToParent) {
            // Fails on this dereference if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return ItemTicketPaymentAddBinding.bind(root);
    }

    @NonNull
    public static ItemTicketPaymentAddBinding bind(@NonNull final View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The checks go in field order. For example, if paymentDividerTop is absent,
        // paymentChevron and paymentDividerBottom were found, id is R.id.paymentDividerTop, and
        // the message names it.
        missingId: {
            id = R.id.paymentChevron;
            final ImageView paymentChevron = ViewBindings.findChildViewById(rootView, id);
            if (paymentChevron == null) {
                break missingId;
            }

            id = R.id.paymentDividerBottom;
            final View paymentDividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (paymentDividerBottom == null) {
                break missingId;
            }

            id = R.id.paymentDividerTop;
            final View paymentDividerTop = ViewBindings.findChildViewById(rootView, id);
            if (paymentDividerTop == null) {
                break missingId;
            }

            id = R.id.paymentIcon;
            final ImageView paymentIcon = ViewBindings.findChildViewById(rootView, id);
            if (paymentIcon == null) {
                break missingId;
            }

            id = R.id.paymentSubtitle;
            final TextView paymentSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (paymentSubtitle == null) {
                break missingId;
            }

            id = R.id.paymentTitle;
            final TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
            if (paymentTitle == null) {
                break missingId;
            }

            // The cast needs a ConstraintLayout root. Because the two dividers are both View and
            // the other four arguments come in same-typed pairs, a reordered argument list can
            // still compile.
            return new ItemTicketPaymentAddBinding((ConstraintLayout) rootView, paymentChevron,
                    paymentDividerBottom, paymentDividerTop, paymentIcon, paymentSubtitle,
                    paymentTitle);
        }
        // Reached only through a break, so id holds the id of the lookup that returned null.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
