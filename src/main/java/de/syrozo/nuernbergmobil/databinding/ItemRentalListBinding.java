/*
 * Binds the rental list row layout: a root ConstraintLayout holding a bike number text, two images
 * and a chronometer. inflate builds the view tree, optionally adds it to a parent and hands it to
 * bind, which must find all four children before it constructs the binding. The fields are final
 * and set once in the private constructor, so a binding always holds the views of one inflated
 * row.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syrozo.nuernbergmobil.R;

public final class ItemRentalListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView bikeNumber;

    @NonNull
    public final ImageView chevronRight;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final Chronometer rentChronometer;

    private ItemRentalListBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final TextView bikeNumber, @NonNull final ImageView chevronRight,
            @NonNull final ImageView icon, @NonNull final Chronometer rentChronometer) {
        this.rootView = rootView;
        this.bikeNumber = bikeNumber;
        this.chevronRight = chevronRight;
        this.icon = icon;
        this.rentChronometer = rentChronometer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRentalListBinding inflate(@NonNull final LayoutInflater inflater) {
        // With a null parent and no attaching, the root gets no layout params from a container,
        // and the caller must add getRoot() to one itself.
        return ItemRentalListBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRentalListBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.item_rental_list, parent, false);
        // parent is @Nullable, yet it must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemRentalListBinding.bind(root);
    }

    @NonNull
    public static ItemRentalListBinding bind(@NonNull final View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run in declaration order and stop at the first null. For example, if bikeNumber
        // and chevronRight are present but icon is absent, id is left as R.id.icon,
        // rentChronometer is never searched, and the exception names icon.
        missingId: {
            id = R.id.bikeNumber;
            final TextView bikeNumber = ViewBindings.findChildViewById(rootView, id);
            if (bikeNumber == null) {
                break missingId;
            }

            id = R.id.chevronRight;
            final ImageView chevronRight = ViewBindings.findChildViewById(rootView, id);
            if (chevronRight == null) {
                break missingId;
            }

            id = R.id.icon;
            final ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.rentChronometer;
            final Chronometer rentChronometer = ViewBindings.findChildViewById(rootView, id);
            if (rentChronometer == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a ConstraintLayout; any other root type fails
            // here with a ClassCastException even when all four children exist.
            return new ItemRentalListBinding((ConstraintLayout) rootView, bikeNumber,
                    chevronRight, icon, rentChronometer);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
