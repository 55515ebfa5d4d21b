/*
 * Binds the route_details_list_refresh layout, keeping its ConstraintLayout root together with an
 * ImageView, a nested ConstraintLayout and a TextView. The inflate overloads inflate the layout
 * and call bind. bind finds the three children by id and hands them to the private constructor; if
 * any one is missing it throws instead.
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
 * A view binding for the refresh item of the route details list
 */
@SuppressWarnings("checkstyle:HideUtilityClassConstructor")
public final class RouteDetailsListRefreshBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    /**
     * A ConstraintLayout found below the root by its own id, so it is a separate object from
     * rootView even though both share the type.
     */
    @NonNull
    public final ConstraintLayout refresh;

    @NonNull
    public final TextView textView;

    /**
     * Called only from bind after all three lookups succeeded.
     */
    private RouteDetailsListRefreshBinding(@NonNull final ConstraintLayout rootView,
                                                  @NonNull final ImageView imageView,
                                                  @NonNull final ConstraintLayout refresh,
                                                  @NonNull final TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.refresh = refresh;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RouteDetailsListRefreshBinding inflate(@NonNull final LayoutInflater inflater) {
        // No parent and no attaching, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RouteDetailsListRefreshBinding inflate(@NonNull final LayoutInflater inflater,
                                                              @Nullable final ViewGroup parent,
                                                              final boolean attachToParent) {
        // Inflated detached so bind receives the layout root rather than the parent; a non-null
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.route_details_list_refresh, parent, false);
        // Only valid with a non-null parent; addView on null throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds everything
     * @param rootView The root
     */
    @NonNull
    public static RouteDetailsListRefreshBinding bind(@NonNull final View rootView) {
        int id;
        // id tracks the current lookup; e.g. if refresh is missing after imageView is found, the
        // break leaves id at R.id.refresh.
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.refresh;
            ConstraintLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Casts the root, so a root of any other type throws ClassCastException.
            return new RouteDetailsListRefreshBinding((ConstraintLayout) rootView,
                                                      imageView,
                                                      refresh,
                    textView);
        }
        // getResourceName maps the id to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
