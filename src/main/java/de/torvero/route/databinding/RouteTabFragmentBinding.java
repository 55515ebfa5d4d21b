/*
 * Binds the route_tab_fragment layout to a ConstraintLayout root and three required children: a
 * TabLayout, a view drawn behind it, and a ViewPager2. inflate builds the tree and passes it to
 * bind. bind looks up the children in order and throws on the first one that is missing, naming
 * its ID, and creates the binding only after all three have been found.
 */
package de.torvero.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import de.torvero.route.R;

/**
 * A view binding for the {@code route_tab_fragment.xml} layout.
 */
@SuppressWarnings({"unused"})
public final class RouteTabFragmentBinding implements ViewBinding {

    public static RouteTabFragmentBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RouteTabFragmentBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout root, which is what bind
        // needs. A true attachToParent requires a non-null parent.
        View view = layoutInflater.inflate(R.layout.route_tab_fragment, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @NonNull
    public static RouteTabFragmentBinding bind(@NonNull final View rootView) {
        int id;
        // id keeps the last ID tried. Example: if viewPager is missing, id is R.id.viewPager when
        // the nested checks fall through, and the message names it.
        id = R.id.tabLayout;
        final TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
        if (tabLayout != null) {
            id = R.id.tabLayoutIndicatorBackground;
            final View tabLayoutIndicatorBackground = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutIndicatorBackground != null) {
                id = R.id.viewPager;
                final ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
                if (viewPager != null) {
                    // The root is cast to ConstraintLayout, so a layout whose root has another
                    // type fails here with a ClassCastException.
                    return new RouteTabFragmentBinding((ConstraintLayout) rootView, tabLayout, tabLayoutIndicatorBackground, viewPager);
                }
            }
        }
        // Only the first missing child is reported, because each failed check skips the lookups
        // that follow it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final View tabLayoutIndicatorBackground;

    @NonNull
    public final ViewPager2 viewPager;

    private RouteTabFragmentBinding(@NonNull final ConstraintLayout rootView, @NonNull final TabLayout tabLayout, @NonNull final View tabLayoutIndicatorBackground, @NonNull final ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.tabLayoutIndicatorBackground = tabLayoutIndicatorBackground;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
