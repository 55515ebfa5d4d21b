/*
 * Holds typed references to the views of the buy_ticket_fragment layout so callers can reach them
 * without id lookups of their own. Either inflate overload builds the layout and passes its root
 * to bind. bind finds each required child by id in a fixed order, binds the included special-offer
 * header through SpecialOfferHeaderBinding, and passes everything to the private constructor,
 * which stores it in final fields. bind also works on a view inflated elsewhere, but it throws
 * rather than return a partial binding when a child is missing or the root is not a
 * SwipeRefreshLayout.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syrozo.nuernbergmobil.R;
import de.syrozo.nuernbergmobil.ticketing.view.ui.util.NoScrollExListView;

public final class BuyTicketFragmentBinding implements ViewBinding {
    /**
     * Refers to the same object as swipeRefreshLayout, because bind passes one cast root for both;
     * this field gives getRoot() its concrete return type.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final NoScrollExListView expandableFavoriteList;

    @NonNull
    public final NoScrollExListView expandableProductsList;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final TextView productEmpty;

    @NonNull
    public final ImageView productEmptyIcon;

    /**
     * A nested binding rather than a plain View, so the header's own children are reached through
     * this object.
     */
    @NonNull
    public final SpecialOfferHeaderBinding specialOffer;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private BuyTicketFragmentBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull NoScrollExListView expandableFavoriteList,
            @NonNull NoScrollExListView expandableProductsList,
            @NonNull NestedScrollView nestedScrollView, @NonNull TextView productEmpty,
            @NonNull ImageView productEmptyIcon, @NonNull SpecialOfferHeaderBinding specialOffer,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.expandableFavoriteList = expandableFavoriteList;
        this.expandableProductsList = expandableProductsList;
        this.nestedScrollView = nestedScrollView;
        this.productEmpty = productEmpty;
        this.productEmptyIcon = productEmptyIcon;
        this.specialOffer = specialOffer;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BuyTicketFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the returned root has no parent layout params until
        // a caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BuyTicketFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the inflated root itself comes back and
        // can be passed to bind, while a non-null parent still supplies layout params. When
        // attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.buy_ticket_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BuyTicketFragmentBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is the single failure exit: each lookup writes its id into id before
        // searching, so any break leaves id naming the first missing view. Example: if both lists
        // and nestedScrollView are found but productEmpty is absent, the break happens there, and
        // the message ends with the resource name of productEmpty.
        missingId: {
            id = R.id.expandableFavoriteList;
            NoScrollExListView expandableFavoriteList = ViewBindings.findChildViewById(rootView, id);
            if (expandableFavoriteList == null) {
                break missingId;
            }

            id = R.id.expandableProductsList;
            NoScrollExListView expandableProductsList = ViewBindings.findChildViewById(rootView, id);
            if (expandableProductsList == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.productEmpty;
            TextView productEmpty = ViewBindings.findChildViewById(rootView, id);
            if (productEmpty == null) {
                break missingId;
            }

            id = R.id.productEmptyIcon;
            ImageView productEmptyIcon = ViewBindings.findChildViewById(rootView, id);
            if (productEmptyIcon == null) {
                break missingId;
            }

            id = R.id.specialOffer;
            View specialOffer = ViewBindings.findChildViewById(rootView, id);
            if (specialOffer == null) {
                break missingId;
            }
            // Only a non-null header view reaches this call; a failure inside the nested bind
            // propagates out of this method unchanged.
            SpecialOfferHeaderBinding binding_specialOffer = SpecialOfferHeaderBinding.bind(specialOffer);

            // The root is not searched for by id but cast, so a root of another type throws
            // ClassCastException here.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            return new BuyTicketFragmentBinding((SwipeRefreshLayout) rootView, expandableFavoriteList,
                    expandableProductsList, nestedScrollView, productEmpty, productEmptyIcon,
                    binding_specialOffer, swipeRefreshLayout);
        }
        // Reached only through a break. getResourceName turns the numeric id into its readable
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
