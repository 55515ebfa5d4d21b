/*
 * Binds the route_details_list_route_settings layout: a ConstraintLayout root with bookmark and
 * share TextViews and a reload ImageView. Either inflate overload inflates the layout and passes
 * the root to bind. bind looks up the three children by id, reuses the root itself as the parent
 * field and then calls the private constructor. A missing child makes bind throw with its resource
 * name.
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

import de.torvero.route.R;

/**
 * A view binding for the route details list item with bookmark, reload and share
 */
@SuppressWarnings({"checkstyle:HideUtilityClassConstructor", "PMD.DataClass"})
public final class RouteDetailsListRouteSettingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView bookmark;

    // Refers to the root view itself, so it is the same object getRoot returns; it is not the
    // container passed to inflate.
    @NonNull
    public final ConstraintLayout parent;

    @NonNull
    public final ImageView reload;

    @NonNull
    public final TextView share;

    // Called only by bind, with parent and rootView being the same view.
    private RouteDetailsListRouteSettingsBinding(@NonNull final ConstraintLayout rootView,
                                                        @NonNull final TextView bookmark,
                                                        @NonNull final ConstraintLayout parent,
                                                        @NonNull final ImageView reload,
                                                        @NonNull final TextView share) {
        this.rootView = rootView;
        this.bookmark = bookmark;
        this.parent = parent;
        this.reload = reload;
        this.share = share;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RouteDetailsListRouteSettingsBinding inflate(@NonNull final LayoutInflater inflater) {
        // Equivalent to passing no parent and false, leaving the root without layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RouteDetailsListRouteSettingsBinding inflate(@NonNull final LayoutInflater inflater,
                                                                    @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflates detached so bind sees the layout root; a true attachToParent needs a non-null
        // parent or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.route_details_list_route_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds everything to the view
     *
     * @param rootView the root view
     */
    @NonNull
    public static RouteDetailsListRouteSettingsBinding bind(@NonNull final View rootView) {
        int id;
        // A break leaves id at the lookup that failed, which the code after the block reports.
        missingId: {
            id = R.id.bookmark;
            TextView bookmark = ViewBindings.findChildViewById(rootView, id);
            if (bookmark == null) {
                break missingId;
            }

            // The root view itself is the "parent" layout
            ConstraintLayout parent = (ConstraintLayout) rootView;

            // The parent assignment above involves no lookup, so it cannot break out; a root that
            // is not a ConstraintLayout already fails there with a ClassCastException, before
            // reload is searched.
            id = R.id.reload;
            ImageView reload = ViewBindings.findChildViewById(rootView, id);
            if (reload == null) {
                break missingId;
            }

            id = R.id.share;
            TextView share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            // Same cast as for parent, so both constructor arguments are one object.
            return new RouteDetailsListRouteSettingsBinding((ConstraintLayout) rootView,
                                                            bookmark,
                                                            parent,
                                                            reload,
                                                            share);
        }
        // getResourceName maps the failing id to its package:type/entry name; e.g. with share
        // missing, the message ends in id/share.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
