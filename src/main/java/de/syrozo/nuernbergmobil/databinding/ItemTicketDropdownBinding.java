/*
 * Binds a dropdown row layout: a root ConstraintLayout with two text views, purchase_ticket_title
 * and purchase_ticket_title_bold. inflate supplies the root, and bind finds both children and
 * builds the binding, or throws a NullPointerException naming the first one it could not find.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syrozo.nuernbergmobil.R;

public final class ItemTicketDropdownBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The field names are camel-cased forms of the underscored layout ids used in bind.
     */
    @NonNull
    public final TextView purchaseTicketTitle;

    @NonNull
    public final TextView purchaseTicketTitleBold;

    private ItemTicketDropdownBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final TextView purchaseTicketTitle,
            @NonNull final TextView purchaseTicketTitleBold) {
        this.rootView = rootView;
        this.purchaseTicketTitle = purchaseTicketTitle;
        this.purchaseTicketTitleBold = purchaseTicketTitleBold;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTicketDropdownBinding inflate(@NonNull final LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from a container, and the caller must
        // attach getRoot() itself.
        return ItemTicketDropdownBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTicketDropdownBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.item_ticket_dropdown, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return ItemTicketDropdownBinding.bind(root);
    }

    @NonNull
    public static ItemTicketDropdownBinding bind(@NonNull final View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The title lookup runs first, so if both ids are absent, the message names
        // purchase_ticket_title.
        missingId: {
            id = R.id.purchase_ticket_title;
            final TextView purchaseTicketTitle = ViewBindings.findChildViewById(rootView, id);
            if (purchaseTicketTitle == null) {
                break missingId;
            }

            id = R.id.purchase_ticket_title_bold;
            final TextView purchaseTicketTitleBold = ViewBindings.findChildViewById(rootView, id);
            if (purchaseTicketTitleBold == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws a ClassCastException after
            // both lookups have succeeded.
            return new ItemTicketDropdownBinding((ConstraintLayout) rootView, purchaseTicketTitle,
                    purchaseTicketTitleBold);
        }
        // id here is the value assigned just before the break that left the block.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
