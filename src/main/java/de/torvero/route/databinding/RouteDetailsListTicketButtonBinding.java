/*
 * Binds the route_details_list_ticket_button layout, keeping its ConstraintLayout root plus three
 * TextViews, a MaterialTextView and an ImageView. Either inflate overload inflates the layout and
 * passes the root to bind. bind looks up the five children by id in a fixed order and only then
 * calls the private constructor. If any id is missing or its view is of a different class, bind
 * throws, so no partially filled binding exists.
 */
package de.torvero.route.databinding;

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

import com.google.android.material.textview.MaterialTextView;

import de.torvero.route.R;

/**
 * A view binding for the ticket button of the route details list
 */
@SuppressWarnings("checkstyle:HideUtilityClassConstructor")
public final class RouteDetailsListTicketButtonBinding implements ViewBinding {
    /**
     * Private; the ViewBinding interface exposes it through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView count;

    @NonNull
    public final TextView noTicketMessage;

    @NonNull
    public final TextView publicTransportPrice;

    /**
     * Declared as MaterialTextView, so the view under this id has to be one; a plain TextView
     * there makes bind fail with a ClassCastException.
     */
    @NonNull
    public final MaterialTextView publicTransportTicket;

    @NonNull
    public final ImageView ticketImage;

    /**
     * Invoked only from bind once all five children are found.
     */
    private RouteDetailsListTicketButtonBinding(@NonNull final ConstraintLayout rootView,
                                                       @NonNull final TextView count,
                                                       @NonNull final TextView noTicketMessage,
                                                       @NonNull final TextView publicTransportPrice,
                                                       @NonNull final MaterialTextView publicTransportTicket,
                                                       @NonNull final ImageView ticketImage) {
        this.rootView = rootView;
        this.count = count;
        this.noTicketMessage = noTicketMessage;
        this.publicTransportPrice = publicTransportPrice;
        this.publicTransportTicket = publicTransportTicket;
        this.ticketImage = ticketImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RouteDetailsListTicketButtonBinding inflate(@NonNull final LayoutInflater inflater) {
        // Passes no parent and false, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RouteDetailsListTicketButtonBinding inflate(@NonNull final LayoutInflater inflater,
                                                                   @Nullable final ViewGroup parent,
                                                                   final boolean attachToParent) {
        // Inflated detached because LayoutInflater returns the parent when attaching, while bind
        // needs the layout's own root.
        View root = inflater.inflate(R.layout.route_details_list_ticket_button, parent, false);
        // Needs a non-null parent when true; addView on null throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds everything
     *
     * @param rootView The root view
     */
    @NonNull
    public static RouteDetailsListTicketButtonBinding bind(@NonNull final View rootView) {
        int id;
        // Every lookup first stores its id, so on a break id names the view that was not found;
        // e.g. with count, no_ticket_message and public_transport_price found but
        // public_transport_ticket absent, id is R.id.public_transport_ticket.
        missingId: {
            id = R.id.count;
            TextView count = ViewBindings.findChildViewById(rootView, id);
            if (count == null) {
                break missingId;
            }

            id = R.id.no_ticket_message;
            TextView noTicketMessage = ViewBindings.findChildViewById(rootView, id);
            if (noTicketMessage == null) {
                break missingId;
            }

            id = R.id.public_transport_price;
            TextView publicTransportPrice = ViewBindings.findChildViewById(rootView, id);
            if (publicTransportPrice == null) {
                break missingId;
            }

            id = R.id.public_transport_ticket;
            MaterialTextView publicTransportTicket = ViewBindings.findChildViewById(rootView, id);
            if (publicTransportTicket == null) {
                break missingId;
            }

            id = R.id.ticket_image;
            ImageView ticketImage = ViewBindings.findChildViewById(rootView, id);
            if (ticketImage == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new RouteDetailsListTicketButtonBinding((ConstraintLayout) rootView,
                                                           count,
                                                           noTicketMessage,
                                                           publicTransportPrice,
                                                           publicTransportTicket,
                                                           ticketImage);
        }
        // getResourceName gives the id's package:type/entry name; only the first missing id in
        // lookup order is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
