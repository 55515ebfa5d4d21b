/*
 * Holds typed references to the views of the cargo_bike_onboarding_fragment layout: an animation,
 * a check box, a description text, a next button and a toolbar. The inflate overloads build the
 * layout and hand its root to bind. bind resolves all five children by id and passes them to the
 * private constructor, which keeps them in final fields. A missing child, or a root that is not a
 * ConstraintLayout, makes bind throw instead of returning a binding.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import de.syrozo.nuernbergmobil.R;

public final class CargoBikeOnboardingFragmentBinding implements ViewBinding {
    /**
     * The ConstraintLayout that bind received as the root, returned by getRoot() with its concrete
     * type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final MaterialCheckBox checkDoNotShowAgain;

    @NonNull
    public final TextView descriptionTV;

    @NonNull
    public final MaterialButton next;

    @NonNull
    public final Toolbar toolbar;

    private CargoBikeOnboardingFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView animation, @NonNull MaterialCheckBox checkDoNotShowAgain,
            @NonNull TextView descriptionTV, @NonNull MaterialButton next,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.animation = animation;
        this.checkDoNotShowAgain = checkDoNotShowAgain;
        this.descriptionTV = descriptionTV;
        this.next = next;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CargoBikeOnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload for callers that attach the root themselves later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CargoBikeOnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView rather than by the inflater, so the inflated root is what
        // bind receives; attachToParent true with a null parent fails with a NullPointerException.
        View root = inflater.inflate(R.layout.cargo_bike_onboarding_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CargoBikeOnboardingFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Children are checked in the order animation, checkDoNotShowAgain, descriptionTV, next,
        // toolbar, and id always holds the one currently being looked up. If several are absent,
        // only the first in this order is reported.
        missingId: {
            id = R.id.animation;
            LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
            if (animation == null) {
                break missingId;
            }

            id = R.id.checkDoNotShowAgain;
            MaterialCheckBox checkDoNotShowAgain = ViewBindings.findChildViewById(rootView, id);
            if (checkDoNotShowAgain == null) {
                break missingId;
            }

            id = R.id.descriptionTV;
            TextView descriptionTV = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTV == null) {
                break missingId;
            }

            id = R.id.next;
            MaterialButton next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast sits at the end, after every child lookup, so a non-ConstraintLayout root
            // that has all five children fails here with ClassCastException rather than a
            // missing-id error.
            return new CargoBikeOnboardingFragmentBinding((ConstraintLayout) rootView, animation,
                    checkDoNotShowAgain, descriptionTV, next, toolbar);
        }
        // Reached only when a lookup broke out with id still set to the missing view's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
