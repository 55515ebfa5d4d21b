/*
 * Gives typed access to the ConstraintLayout root and five child views of the
 * route_details_list_item_warning layout. Either inflate overload inflates the layout and hands
 * the root to bind. bind finds cardView3, chevronRight, line, warningIcon and warningText by id in
 * that order and only then calls the private constructor. A missing child, a child of the wrong
 * class or a root that is not a ConstraintLayout makes bind throw, so a binding is never built
 * half-filled.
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

/**
 * A view binding for a warning item in the route details list
 */
@SuppressWarnings("checkstyle:HideUtilityClassConstructor")
public final class RouteDetailsListItemWarningBinding implements ViewBinding {
    /**
     * Private; reachable only through getRoot as the ViewBinding interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView cardView3;

    @NonNull
    public final ImageView chevronRight;

    @NonNull
    public final View line;

    @NonNull
    public final ImageView warningIcon;

    @NonNull
    public final TextView warningText;

    /**
     * Only bind calls this, once all five lookups have returned non-null views.
     */
    private RouteDetailsListItemWarningBinding(@NonNull final ConstraintLayout rootView,
                                                      @NonNull final MaterialCardView cardView3,
                                                      @NonNull final ImageView chevronRight,
                                                      @NonNull final View line,
                                                      @NonNull final ImageView warningIcon,
                                                      @NonNull final TextView warningText) {
        this.rootView = rootView;
        this.cardView3 = cardView3;
        this.chevronRight = chevronRight;
        this.line = line;
        this.warningIcon = warningIcon;
        this.warningText = warningText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RouteDetailsListItemWarningBinding inflate(@NonNull final LayoutInflater inflater) {
        // No parent means no layout params are generated for the root and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RouteDetailsListItemWarningBinding inflate(@NonNull final LayoutInflater inflater,
                                                                  @Nullable final ViewGroup parent,
                                                                  final boolean attachToParent) {
        // Inflated detached so inflate returns the layout's own root, not the parent; attaching is
        // done by hand just below.
        View root = inflater.inflate(R.layout.route_details_list_item_warning, parent, false);
        // A true flag needs a non-null parent, otherwise addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the child views
     *
     * @param rootView the root {@link View} to bind
     */
    @NonNull
    public static RouteDetailsListItemWarningBinding bind(@NonNull final View rootView) {
        int id;
        // Each lookup first stores its id so a break leaves the failing one in id; e.g. if
        // warningIcon is missing after the first three are found, id is R.id.warningIcon when the
        // block exits.
        missingId: {
            id = R.id.cardView3;
            MaterialCardView cardView3 = ViewBindings.findChildViewById(rootView, id);
            if (cardView3 == null) {
                break missingId;
            }

            id = R.id.chevronRight;
            ImageView chevronRight = ViewBindings.findChildViewById(rootView, id);
            if (chevronRight == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.warningIcon;
            ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
            if (warningIcon == null) {
                break missingId;
            }

            id = R.id.warningText;
            TextView warningText = ViewBindings.findChildViewById(rootView, id);
            if (warningText == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a ConstraintLayout.
            return new RouteDetailsListItemWarningBinding((ConstraintLayout) rootView,
                    cardView3,
                    chevronRight,
                    line,
                    warningIcon,
                    warningText);
        }
        // getResourceName maps the id to its package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
