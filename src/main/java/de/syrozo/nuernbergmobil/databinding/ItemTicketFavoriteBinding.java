/*
 * Binds the favourite-ticket tile layout, whose root is a FrameLayout holding four image views and
 * three text views. Both inflate overloads hand the inflated root to bind, which resolves all
 * seven children by id in a fixed order and only then constructs the binding. The first missing id
 * stops the search and is reported through a NullPointerException. Because the root is typed as
 * FrameLayout, both getRoot and the cast in bind depend on the layout's root element being that
 * class.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syrozo.nuernbergmobil.R;

public final class ItemTicketFavoriteBinding implements ViewBinding {
    /**
     * Unlike the other bindings here, this root type is FrameLayout; changing the layout's root
     * element means changing this type, getRoot and the cast in bind together.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView favoriteBackground;

    @NonNull
    public final ImageView favoriteBadge;

    @NonNull
    public final ImageView favoriteBadgeBackground;

    @NonNull
    public final TextView favoriteDescription;

    @NonNull
    public final ImageView favoriteIcon;

    @NonNull
    public final TextView favoritePriceLevel;

    @NonNull
    public final TextView favoriteTitle;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ItemTicketFavoriteBinding(@NonNull final FrameLayout rootView,
            @NonNull final ImageView favoriteBackground, @NonNull final ImageView favoriteBadge,
            @NonNull final ImageView favoriteBadgeBackground,
            @NonNull final TextView favoriteDescription, @NonNull final ImageView favoriteIcon,
            @NonNull final TextView favoritePriceLevel, @NonNull final TextView favoriteTitle) {
        this.rootView = rootView;
        this.favoriteBackground = favoriteBackground;
        this.favoriteBadge = favoriteBadge;
        this.favoriteBadgeBackground = favoriteBadgeBackground;
        this.favoriteDescription = favoriteDescription;
        this.favoriteIcon = favoriteIcon;
        this.favoritePriceLevel = favoritePriceLevel;
        this.favoriteTitle = favoriteTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTicketFavoriteBinding inflate(@NonNull final LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, leaving placement to the caller.
        return ItemTicketFavoriteBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTicketFavoriteBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent only informs the layout params; adding the view is a separate step, so the
        // inflater returns this layout's root and not the parent.
        final View root = inflater.inflate(R.layout.item_ticket_favorite, parent, false);
        if (attachToParent) {
            // Fails here if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return ItemTicketFavoriteBinding.bind(root);
    }

    @NonNull
    public static ItemTicketFavoriteBinding bind(@NonNull final View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The checks follow the constructor's order. For example, if favoriteBadge is missing,
        // only favoriteBackground has been found, id equals R.id.favoriteBadge, and the remaining
        // five lookups are skipped.
        missingId: {
            id = R.id.favoriteBackground;
            final ImageView favoriteBackground = ViewBindings.findChildViewById(rootView, id);
            if (favoriteBackground == null) {
                break missingId;
            }

            id = R.id.favoriteBadge;
            final ImageView favoriteBadge = ViewBindings.findChildViewById(rootView, id);
            if (favoriteBadge == null) {
                break missingId;
            }

            id = R.id.favoriteBadgeBackground;
            final ImageView favoriteBadgeBackground = ViewBindings.findChildViewById(rootView, id);
            if (favoriteBadgeBackground == null) {
                break missingId;
            }

            id = R.id.favoriteDescription;
            final TextView favoriteDescription = ViewBindings.findChildViewById(rootView, id);
            if (favoriteDescription == null) {
                break missingId;
            }

            id = R.id.favoriteIcon;
            final ImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
            if (favoriteIcon == null) {
                break missingId;
            }

            id = R.id.favoritePriceLevel;
            final TextView favoritePriceLevel = ViewBindings.findChildViewById(rootView, id);
            if (favoritePriceLevel == null) {
                break missingId;
            }

            id = R.id.favoriteTitle;
            final TextView favoriteTitle = ViewBindings.findChildViewById(rootView, id);
            if (favoriteTitle == null) {
                break missingId;
            }

            // With four ImageViews and three TextViews among the arguments, the compiler cannot
            // catch two same-typed arguments in swapped positions, so this order must match the
            // constructor.
            return new ItemTicketFavoriteBinding((FrameLayout) rootView, favoriteBackground,
                    favoriteBadge, favoriteBadgeBackground, favoriteDescription, favoriteIcon,
                    favoritePriceLevel, favoriteTitle);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
