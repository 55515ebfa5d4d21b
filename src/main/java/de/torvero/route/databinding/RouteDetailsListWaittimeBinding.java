/*
 * Binds the route_details_list_waittime layout, holding its ConstraintLayout root and five
 * children: two plain Views, a MaterialCardView, a PartialRouteView and a TextView. The inflate
 * overloads inflate the layout and call bind. bind finds bottomLine, cardView2, partialRouteView,
 * topLine and waitTime by id in that order and passes them to the private constructor. A missing
 * id makes bind throw with its resource name rather than return.
 */
package de.torvero.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import de.torvero.route.R;
import de.torvero.route.ui.detail.view.PartialRouteView;

/**
 * A view binding for the route details list item which shows the wait time
 */
@SuppressWarnings({"checkstyle:HideUtilityClassConstructor", "PMD.DataClass"})
public final class RouteDetailsListWaittimeBinding implements ViewBinding {
    // Private root, exposed through getRoot as the ViewBinding interface requires.
    @NonNull
    private final ConstraintLayout rootView;

    // Typed as plain View, so any view class under this id is accepted.
    @NonNull
    public final View bottomLine;

    @NonNull
    public final MaterialCardView cardView2;

    @NonNull
    public final PartialRouteView partialRouteView;

    @NonNull
    public final View topLine;

    @NonNull
    public final TextView waitTime;

    // Only bind calls this, after all five lookups returned views.
    private RouteDetailsListWaittimeBinding(@NonNull final ConstraintLayout rootView,
                                                   @NonNull final View bottomLine,
                                                   @NonNull final MaterialCardView cardView2,
                                                   @NonNull final PartialRouteView partialRouteView,
                                                   @NonNull final View topLine,
                                                   @NonNull final TextView waitTime) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.cardView2 = cardView2;
        this.partialRouteView = partialRouteView;
        this.topLine = topLine;
        this.waitTime = waitTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RouteDetailsListWaittimeBinding inflate(@NonNull final LayoutInflater inflater) {
        // No parent and no attaching: the root is returned without layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RouteDetailsListWaittimeBinding inflate(@NonNull final LayoutInflater inflater,
                                                               @Nullable final ViewGroup parent,
                                                               final boolean attachToParent) {
        // Inflated detached so the returned view is the layout root that bind expects; a given
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.route_details_list_waittime, parent, false);
        // True requires a non-null parent; addView on null throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds everything to view
     *
     * @param rootView View which is the root for this view
     */
    @NonNull
    public static RouteDetailsListWaittimeBinding bind(@NonNull final View rootView) {
        // After a break, id still holds the id whose lookup failed, since each step sets it first.
        int id;
        missingId: {
            id = R.id.bottomLine;
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.cardView2;
            MaterialCardView cardView2 = ViewBindings.findChildViewById(rootView, id);
            if (cardView2 == null) {
                break missingId;
            }

            // Looked up within this rootView only, so a view with this id in another item's layout
            // is not matched.
            id = R.id.partialRouteView;
            PartialRouteView partialRouteView = ViewBindings.findChildViewById(rootView, id);
            if (partialRouteView == null) {
                break missingId;
            }

            id = R.id.topLine;
            View topLine = ViewBindings.findChildViewById(rootView, id);
            if (topLine == null) {
                break missingId;
            }

            id = R.id.waitTime;
            TextView waitTime = ViewBindings.findChildViewById(rootView, id);
            if (waitTime == null) {
                break missingId;
            }

            // Casts the root; a root of another type throws ClassCastException here.
            return new RouteDetailsListWaittimeBinding((ConstraintLayout) rootView,
                    bottomLine,
                    cardView2,
                    partialRouteView,
                    topLine,
                    waitTime);
        }
        // getResourceName yields the package:type/entry name; e.g. with cardView2 missing after
        // bottomLine is found, the message ends in id/cardView2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
