/*
 * Wraps an inflated rental-history header layout so that its root ConstraintLayout and its
 * item_header text view can be used as fields. Both inflate overloads end in bind, which looks the
 * text view up under the root and then either builds the binding or throws a NullPointerException
 * naming the missing id.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syrozo.nuernbergmobil.R;

public final class ItemRentalHistoryHeaderBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot; it is typed as ConstraintLayout because bind
     * casts the root to that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView itemHeader;

    private ItemRentalHistoryHeaderBinding(@NonNull final ConstraintLayout rootView, @NonNull final TextView itemHeader) {
        this.rootView = rootView;
        this.itemHeader = itemHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRentalHistoryHeaderBinding inflate(@NonNull final LayoutInflater inflater) {
        return ItemRentalHistoryHeaderBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRentalHistoryHeaderBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent is passed with attachToRoot false, so the inflater builds layout params from
        // the parent without adding the view to it.
        final View root = inflater.inflate(R.layout.item_rental_history_header, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, because it is dereferenced
            // here.
            parent.addView(root);
        }
        return ItemRentalHistoryHeaderBinding.bind(root);
    }

    @NonNull
    public static ItemRentalHistoryHeaderBinding bind(@NonNull final View rootView) {
        // Leaves the block with the id of the first missing view.
        final int id;
        missingId: {
            id = R.id.item_header;
            final TextView itemHeader = ViewBindings.findChildViewById(rootView, id);
            if (itemHeader == null) {
                break missingId;
            }

            return new ItemRentalHistoryHeaderBinding((ConstraintLayout) rootView, itemHeader);
        }
        // Reached only through the break; getResourceName turns the numeric id into its resource
        // name for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
