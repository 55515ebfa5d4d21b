/*
 * Binds the ticket-history row: a root ConstraintLayout holding an arrow image, a constraint
 * Group, a cancelled-ticket image and text, a nested ConstraintLayout and four text views. inflate
 * obtains the tree and delegates to bind, which searches for all nine children in a fixed order
 * and needs every one before it calls the private constructor. The first child not found ends the
 * search, and its resource name goes into a thrown NullPointerException.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syrozo.nuernbergmobil.R;

public final class ItemTicketHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView arrow;

    /**
     * A ConstraintLayout Group helper, looked up by id like the other children; bind fails if the
     * layout declares no view with this id.
     */
    @NonNull
    public final Group cancelledTicket;

    @NonNull
    public final ImageView cancelledTicketIV;

    @NonNull
    public final TextView cancelledTicketTV;

    @NonNull
    public final TextView companyAccount;

    /**
     * A nested ConstraintLayout, separate from rootView; its children are not bound here.
     */
    @NonNull
    public final ConstraintLayout descriptionLayout;

    @NonNull
    public final TextView priceLevel;

    @NonNull
    public final TextView purchase;

    @NonNull
    public final TextView title;

    private ItemTicketHistoryBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final ImageView arrow, @NonNull final Group cancelledTicket,
            @NonNull final ImageView cancelledTicketIV,
            @NonNull final TextView cancelledTicketTV, @NonNull final TextView companyAccount,
            @NonNull final ConstraintLayout descriptionLayout,
            @NonNull final TextView priceLevel, @NonNull final TextView purchase,
            @NonNull final TextView title) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.cancelledTicket = cancelledTicket;
        this.cancelledTicketIV = cancelledTicketIV;
        this.cancelledTicketTV = cancelledTicketTV;
        this.companyAccount = companyAccount;
        this.descriptionLayout = descriptionLayout;
        this.priceLevel = priceLevel;
        this.purchase = purchase;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTicketHistoryBinding inflate(@NonNull final LayoutInflater inflater) {
        // Null parent and no attaching, so the caller places getRoot() itself.
        return ItemTicketHistoryBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTicketHistoryBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot false keeps the returned view as this layout's root, which bind casts;
        // attaching happens just below.
        final View root = inflater.inflate(R.layout.item_ticket_history, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return ItemTicketHistoryBinding.bind(root);
    }

    @NonNull
    public static ItemTicketHistoryBinding bind(@NonNull final View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Nine lookups run in field order. For example, if only purchase is absent, the first
        // seven succeed, id ends as R.id.purchase, title is never searched, and the message names
        // purchase.
        missingId: {
            id = R.id.arrow;
            final ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            // The lookup is generic, so a child with this id that is not a Group fails with a
            // ClassCastException at this assignment instead of yielding null.
            id = R.id.cancelledTicket;
            final Group cancelledTicket = ViewBindings.findChildViewById(rootView, id);
            if (cancelledTicket == null) {
                break missingId;
            }

            id = R.id.cancelledTicketIV;
            final ImageView cancelledTicketIV = ViewBindings.findChildViewById(rootView, id);
            if (cancelledTicketIV == null) {
                break missingId;
            }

            id = R.id.cancelledTicketTV;
            final TextView cancelledTicketTV = ViewBindings.findChildViewById(rootView, id);
            if (cancelledTicketTV == null) {
                break missingId;
            }

            id = R.id.companyAccount;
            final TextView companyAccount = ViewBindings.findChildViewById(rootView, id);
            if (companyAccount == null) {
                break missingId;
            }

            id = R.id.descriptionLayout;
            final ConstraintLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
            if (descriptionLayout == null) {
                break missingId;
            }

            id = R.id.priceLevel;
            final TextView priceLevel = ViewBindings.findChildViewById(rootView, id);
            if (priceLevel == null) {
                break missingId;
            }

            id = R.id.purchase;
            final TextView purchase = ViewBindings.findChildViewById(rootView, id);
            if (purchase == null) {
                break missingId;
            }

            id = R.id.title;
            final TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The argument order must match the constructor's. cancelledTicketTV, companyAccount,
            // priceLevel, purchase and title are all TextViews and could be swapped without a
            // compile error.
            return new ItemTicketHistoryBinding((ConstraintLayout) rootView, arrow,
                    cancelledTicket, cancelledTicketIV, cancelledTicketTV, companyAccount,
                    descriptionLayout, priceLevel, purchase, title);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
