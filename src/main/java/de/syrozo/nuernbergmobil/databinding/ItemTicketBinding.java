/*
 * Binds the ticket item layout: a root ConstraintLayout with eight required children. Two of them
 * are the app's TicketDescriptionLayout and TicketTearOffLayout, and the rest are text and image
 * views. inflate creates the tree under an optional parent and passes its root to bind. bind
 * searches for each child by id in a fixed order and builds the binding only when all eight are
 * found; otherwise it throws with the resource name of the first missing id. The fields are public
 * and final, which gives callers direct access to each view for the lifetime of the binding.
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
import de.syrozo.nuernbergmobil.ticketing.view.ui.widget.TicketDescriptionLayout;
import de.syrozo.nuernbergmobil.ticketing.view.ui.widget.TicketTearOffLayout;

public final class ItemTicketBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as the custom widget class, so the child with this id must be a
     * TicketDescriptionLayout; otherwise the generic lookup in bind fails with a
     * ClassCastException at its assignment.
     */
    @NonNull
    public final TicketDescriptionLayout descriptionLayout;

    @NonNull
    public final TextView priceLevel;

    @NonNull
    public final TicketTearOffLayout tearOffLayout;

    @NonNull
    public final ImageView ticketIV;

    @NonNull
    public final TextView till;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView validityDate;

    @NonNull
    public final ImageView vgn;

    private ItemTicketBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final TicketDescriptionLayout descriptionLayout,
            @NonNull final TextView priceLevel,
            @NonNull final TicketTearOffLayout tearOffLayout,
            @NonNull final ImageView ticketIV,
            @NonNull final TextView till,
            @NonNull final TextView title,
            @NonNull final TextView validityDate,
            @NonNull final ImageView vgn) {
        this.rootView = rootView;
        this.descriptionLayout = descriptionLayout;
        this.priceLevel = priceLevel;
        this.tearOffLayout = tearOffLayout;
        this.ticketIV = ticketIV;
        this.till = till;
        this.title = title;
        this.validityDate = validityDate;
        this.vgn = vgn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTicketBinding inflate(@NonNull final LayoutInflater inflater) {
        // Convenience overload with no parent and no attaching; the returned root has no layout
        // params derived from a parent.
        return ItemTicketBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTicketBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns this layout's own root rather
        // than the parent, which is what bind needs.
        final View root = inflater.inflate(R.layout.item_ticket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemTicketBinding.bind(root);
    }

    @NonNull
    public static ItemTicketBinding bind(@NonNull final View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // With eight checks, the message pinpoints only one view. If both till and vgn are absent,
        // id stops at R.id.till, and the later vgn check is never reached.
        missingId: {
            id = R.id.descriptionLayout;
            final TicketDescriptionLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
            if (descriptionLayout == null) {
                break missingId;
            }

            id = R.id.priceLevel;
            final TextView priceLevel = ViewBindings.findChildViewById(rootView, id);
            if (priceLevel == null) {
                break missingId;
            }

            id = R.id.tearOffLayout;
            final TicketTearOffLayout tearOffLayout = ViewBindings.findChildViewById(rootView, id);
            if (tearOffLayout == null) {
                break missingId;
            }

            id = R.id.ticketIV;
            final ImageView ticketIV = ViewBindings.findChildViewById(rootView, id);
            if (ticketIV == null) {
                break missingId;
            }

            id = R.id.till;
            final TextView till = ViewBindings.findChildViewById(rootView, id);
            if (till == null) {
                break missingId;
            }

            id = R.id.title;
            final TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.validityDate;
            final TextView validityDate = ViewBindings.findChildViewById(rootView, id);
            if (validityDate == null) {
                break missingId;
            }

            id = R.id.vgn;
            final ImageView vgn = ViewBindings.findChildViewById(rootView, id);
            if (vgn == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter order. priceLevel, till,
            // title and validityDate are all TextViews, so swapping two of them would still
            // compile and would bind the wrong view.
            return new ItemTicketBinding((ConstraintLayout) rootView, descriptionLayout,
                    priceLevel, tearOffLayout, ticketIV, till, title, validityDate, vgn);
        }
        // Reached only through a break, so id always holds the id of a lookup that returned null.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
