/*
 * Wraps the inflated route_details_list_item_top layout, holding its ConstraintLayout root and
 * typed references to twelve child views so callers need no lookups of their own. Control runs
 * from either inflate overload, which inflates the layout and hands the root to bind. bind looks
 * up the children by id in a fixed order and passes them to the private constructor, the only
 * place an instance is created. All references are final, so a binding stays tied to the one view
 * tree it was built from. A layout lacking any required id makes bind throw instead of returning a
 * partial binding.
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
 * A view binding for the top item of the route details list
 */
@SuppressWarnings({"checkstyle:HideUtilityClassConstructor", "PMD.ExcessiveImports"})
public final class RouteDetailsListItemTopBinding implements ViewBinding {
    // Kept private and handed out only through getRoot, which the ViewBinding interface requires.
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bottomLine;

    @NonNull
    public final TextView cancelledTv;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final TextView departureDelay;

    @NonNull
    public final TextView departureTime;

    @NonNull
    public final View horizontalTopLine;

    @NonNull
    public final TextView lineDestination;

    @NonNull
    public final TextView origin;

    // Typed as PartialRouteView, so the view under this id in the layout has to be of that class
    // or bind fails with a ClassCastException.
    @NonNull
    public final PartialRouteView partialRouteView;

    @NonNull
    public final TextView platform;

    @NonNull
    public final View topLine;

    @NonNull
    public final View verticalTopLine;

    // Called only from bind after all twelve lookups succeeded, so no argument arrives null; it
    // just stores the references.
    private RouteDetailsListItemTopBinding(@NonNull final ConstraintLayout rootView,
                                                  @NonNull final View bottomLine,
                                                  @NonNull final TextView cancelledTv,
                                                  @NonNull final MaterialCardView cardView,
                                                  @NonNull final TextView departureDelay,
                                                  @NonNull final TextView departureTime,
                                                  @NonNull final View horizontalTopLine,
                                                  @NonNull final TextView lineDestination,
                                                  @NonNull final TextView origin,
                                                  @NonNull final PartialRouteView partialRouteView,
                                                  @NonNull final TextView platform,
                                                  @NonNull final View topLine,
                                                  @NonNull final View verticalTopLine) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.cancelledTv = cancelledTv;
        this.cardView = cardView;
        this.departureDelay = departureDelay;
        this.departureTime = departureTime;
        this.horizontalTopLine = horizontalTopLine;
        this.lineDestination = lineDestination;
        this.origin = origin;
        this.partialRouteView = partialRouteView;
        this.platform = platform;
        this.topLine = topLine;
        this.verticalTopLine = verticalTopLine;
    }

    // Returns the very root that was passed to bind, typed as ConstraintLayout because bind casts
    // it to that.
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    // Same as calling the three-argument overload with no parent and false; without a parent,
    // LayoutInflater builds no layout params for the root, so whoever adds it later must supply
    // them.
    @NonNull
    public static RouteDetailsListItemTopBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RouteDetailsListItemTopBinding inflate(@NonNull final LayoutInflater inflater,
                                                              @Nullable final ViewGroup parent,
                                                              final boolean attachToParent) {
        // Inflates detached because LayoutInflater returns the parent rather than the new view
        // when attaching, and bind needs the layout's own root. Passing parent still lets the root
        // get layout params generated from it.
        View root = inflater.inflate(R.layout.route_details_list_item_top, parent, false);
        // attachToParent may only be true with a non-null parent; with null, addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds everything together
     *
     * @param rootView The root {@link View}
     */
    @NonNull
    public static RouteDetailsListItemTopBinding bind(@NonNull final View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id whose
        // lookup failed.
        int id;
        // Each step sets id, searches below the root and breaks out on null; the return inside the
        // block runs only when all twelve are found. Example: with cardView absent, bottomLine and
        // cancelledTv are found, id is left at R.id.cardView and that id is reported.
        missingId: {
            id = R.id.bottomLine;
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.cancelled_tv;
            TextView cancelledTv = ViewBindings.findChildViewById(rootView, id);
            if (cancelledTv == null) {
                break missingId;
            }

            id = R.id.cardView;
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.departureDelay;
            TextView departureDelay = ViewBindings.findChildViewById(rootView, id);
            if (departureDelay == null) {
                break missingId;
            }

            id = R.id.departure_time;
            TextView departureTime = ViewBindings.findChildViewById(rootView, id);
            if (departureTime == null) {
                break missingId;
            }

            id = R.id.horizontalTopLine;
            View horizontalTopLine = ViewBindings.findChildViewById(rootView, id);
            if (horizontalTopLine == null) {
                break missingId;
            }

            id = R.id.line_destination;
            TextView lineDestination = ViewBindings.findChildViewById(rootView, id);
            if (lineDestination == null) {
                break missingId;
            }

            id = R.id.origin;
            TextView origin = ViewBindings.findChildViewById(rootView, id);
            if (origin == null) {
                break missingId;
            }

            id = R.id.partialRouteView;
            PartialRouteView partialRouteView = ViewBindings.findChildViewById(rootView, id);
            if (partialRouteView == null) {
                break missingId;
            }

            id = R.id.platform;
            TextView platform = ViewBindings.findChildViewById(rootView, id);
            if (platform == null) {
                break missingId;
            }

            id = R.id.topLine;
            View topLine = ViewBindings.findChildViewById(rootView, id);
            if (topLine == null) {
                break missingId;
            }

            id = R.id.verticalTopLine;
            View verticalTopLine = ViewBindings.findChildViewById(rootView, id);
            if (verticalTopLine == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type ends
            // in a ClassCastException here instead of a missing-view error.
            return new RouteDetailsListItemTopBinding((ConstraintLayout) rootView,
                    bottomLine,
                    cancelledTv,
                    cardView,
                    departureDelay,
                    departureTime,
                    horizontalTopLine,
                    lineDestination,
                    origin,
                    partialRouteView,
                    platform,
                    topLine,
                    verticalTopLine);
        }
        // Reached only via a break. getResourceName turns the numeric id into its
        // package:type/entry name, giving a message like Missing required view with ID:
        // ...:id/departure_time; only the first missing id in lookup order is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
