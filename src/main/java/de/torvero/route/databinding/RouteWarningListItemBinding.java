/*
 * Binds one row of the route_warning_list_item layout: an icon, a warning text, and the
 * LinearLayout root. bind resolves the two children and throws a NullPointerException that names
 * the first missing ID. Otherwise it passes the root in twice, once as the root and once as the
 * warning field.
 */
package de.torvero.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import de.torvero.route.R;

/**
 * A view binding for the {@code route_warning_list_item.xml} layout.
 */
@SuppressWarnings({"unused"})
public final class RouteWarningListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final MaterialTextView textLowWarning;

    // The same object as the root, so code that changes warning also changes what getRoot returns.
    @NonNull
    public final LinearLayout warning;

    private RouteWarningListItemBinding(@NonNull final LinearLayout rootView,
                                        @NonNull final ImageView icon,
                                        @NonNull final MaterialTextView textLowWarning,
                                        @NonNull final LinearLayout warning) {
        this.rootView = rootView;
        this.icon = icon;
        this.textLowWarning = textLowWarning;
        this.warning = warning;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RouteWarningListItemBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RouteWarningListItemBinding inflate(@NonNull final LayoutInflater layoutInflater,
                                                      @Nullable final ViewGroup parent,
                                                      boolean attachToParent) {
        // The inflater is told not to attach, so it returns the root, which bind casts. Callers
        // passing true for attachToParent must also pass a non-null parent.
        View view = layoutInflater.inflate(R.layout.route_warning_list_item, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @NonNull
    public static RouteWarningListItemBinding bind(@NonNull final View rootView) {
        int id;
        // findChildViewById searches only the root's descendants. That is why the root itself is
        // not looked up and is instead cast directly as warning.
        id = R.id.icon;
        final ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.text_low_warning;
            final MaterialTextView textLowWarning = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (textLowWarning != null) {
                // rootView is cast twice, once for the root and once for warning, so both refer to
                // the same LinearLayout. A root of any other type throws a ClassCastException
                // here.
                return new RouteWarningListItemBinding((LinearLayout) rootView, icon, textLowWarning, (LinearLayout) rootView);
            }
        }
        // id holds whichever lookup failed, either icon or text_low_warning.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
