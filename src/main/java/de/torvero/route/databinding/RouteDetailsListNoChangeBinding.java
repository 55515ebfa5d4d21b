/*
 * Binds the route_details_list_no_change layout: its ConstraintLayout root plus five typed child
 * views, including a PartialRouteView. Calls flow from inflate through bind, which looks up
 * bottomLine, cardView2, noChange, partialRouteView and topLine in that order. It passes them to
 * the private constructor only if every one is present. Any missing id ends in a
 * NullPointerException naming it, so callers receive either a complete binding or an exception.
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

import com.google.android.material.card.MaterialCardView;

import de.torvero.route.R;
import de.torvero.route.ui.detail.view.PartialRouteView;

/**
 * A view binding for the route details list item which shows that no change is needed
 */
@SuppressWarnings({"checkstyle:HideUtilityClassConstructor", "PMD.DataClass"})
public final class RouteDetailsListNoChangeBinding implements ViewBinding {
    // Private root, exposed only through getRoot for the ViewBinding interface.
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bottomLine;

    @NonNull
    public final MaterialCardView cardView2;

    @NonNull
    public final TextView noChange;

    @NonNull
    public final PartialRouteView partialRouteView;

    @NonNull
    public final View topLine;

    // Reached only from bind with all five children found.
    private RouteDetailsListNoChangeBinding(@NonNull final ConstraintLayout rootView,
                                                   @NonNull final ImageView bottomLine,
                                                   @NonNull final MaterialCardView cardView2,
                                                   @NonNull final TextView noChange,
                                                   @NonNull final PartialRouteView partialRouteView,
                                                   @NonNull final View topLine) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.cardView2 = cardView2;
        this.noChange = noChange;
        this.partialRouteView = partialRouteView;
        this.topLine = topLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RouteDetailsListNoChangeBinding inflate(@NonNull final LayoutInflater inflater) {
        // Convenience form with no parent and no attaching; the root is then left without layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RouteDetailsListNoChangeBinding inflate(@NonNull final LayoutInflater inflater,
                                                               @Nullable final ViewGroup parent,
                                                               final boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root that bind expects; the
        // parent, if any, only supplies layout params.
        View root = inflater.inflate(R.layout.route_details_list_no_change, parent, false);
        // Requires a non-null parent when true, since addView on null throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the child views of the layout.
     *
     * @param rootView The root {@link View}
     */
    @NonNull
    public static RouteDetailsListNoChangeBinding bind(@NonNull final View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.bottomLine;
            // findChildViewById is generic, so assigning its result to ImageView inserts a cast: a
            // view of another class under this id throws ClassCastException rather than taking the
            // missing-id path.
            ImageView bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.cardView2;
            MaterialCardView cardView2 = ViewBindings.findChildViewById(rootView, id);
            if (cardView2 == null) {
                break missingId;
            }

            id = R.id.noChange;
            TextView noChange = ViewBindings.findChildViewById(rootView, id);
            if (noChange == null) {
                break missingId;
            }

            // The search stays within this rootView, so a view with the same id in another item's
            // layout is not matched.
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

            // ClassCastException here if the layout root is not a ConstraintLayout.
            return new RouteDetailsListNoChangeBinding((ConstraintLayout) rootView,
                    bottomLine,
                    cardView2,
                    noChange,
                    partialRouteView,
                    topLine);
        }
        // Only the first missing id in lookup order is reported; e.g. with noChange and topLine
        // both absent, the message names noChange.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
