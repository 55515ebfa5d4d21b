/*
 * Binds the route_list_item layout: a LinearLayout root plus eleven required children. These are a
 * container frame, three RecyclerViews (demandResponsiveTransportList, routeBarView, warningList),
 * text views for duration, price and startEndTimes, a priceNotAvailable text, two ImageViews
 * (moreItemsLeft, moreItemsRight) and a ChipGroup named times. inflate creates the tree and hands
 * it to bind, which resolves the children in a fixed order and stops at the first one it cannot
 * find. After that, holders of the binding read the public final fields directly without null
 * checks.
 */
package de.torvero.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

import de.torvero.route.R;

/**
 * Instances come only from bind, because the constructor is private, and no field is reassigned
 * after construction.
 */
public final class RouteListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView demandResponsiveTransportList;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView moreItemsLeft;

  @NonNull
  public final ImageView moreItemsRight;

  @NonNull
  public final TextView price;

  @NonNull
  public final MaterialTextView priceNotAvailable;

  @NonNull
  public final RecyclerView routeBarView;

  @NonNull
  public final TextView startEndTimes;

  @NonNull
  public final ChipGroup times;

  @NonNull
  public final RecyclerView warningList;

  private RouteListItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull RecyclerView demandResponsiveTransportList, @NonNull TextView duration,
      @NonNull ImageView moreItemsLeft, @NonNull ImageView moreItemsRight, @NonNull TextView price,
      @NonNull MaterialTextView priceNotAvailable, @NonNull RecyclerView routeBarView,
      @NonNull TextView startEndTimes, @NonNull ChipGroup times,
      @NonNull RecyclerView warningList) {
    this.rootView = rootView;
    this.container = container;
    this.demandResponsiveTransportList = demandResponsiveTransportList;
    this.duration = duration;
    this.moreItemsLeft = moreItemsLeft;
    this.moreItemsRight = moreItemsRight;
    this.price = price;
    this.priceNotAvailable = priceNotAvailable;
    this.routeBarView = routeBarView;
    this.startEndTimes = startEndTimes;
    this.times = times;
    this.warningList = warningList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false and handled by addView below, so
    // the returned root is the item view itself, not the parent.
    View root = inflater.inflate(R.layout.route_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteListItemBinding bind(@NonNull View rootView) {
    int id;
    // The eleven lookups run in the order shown, and id always holds the ID of the current lookup,
    // so when several views are missing only the earliest in this order is named in the exception.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.demand_responsive_transport_list;
      RecyclerView demandResponsiveTransportList = ViewBindings.findChildViewById(rootView, id);
      if (demandResponsiveTransportList == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.moreItemsLeft;
      ImageView moreItemsLeft = ViewBindings.findChildViewById(rootView, id);
      if (moreItemsLeft == null) {
        break missingId;
      }

      id = R.id.moreItemsRight;
      ImageView moreItemsRight = ViewBindings.findChildViewById(rootView, id);
      if (moreItemsRight == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_not_available;
      MaterialTextView priceNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (priceNotAvailable == null) {
        break missingId;
      }

      id = R.id.routeBarView;
      RecyclerView routeBarView = ViewBindings.findChildViewById(rootView, id);
      if (routeBarView == null) {
        break missingId;
      }

      id = R.id.startEndTimes;
      TextView startEndTimes = ViewBindings.findChildViewById(rootView, id);
      if (startEndTimes == null) {
        break missingId;
      }

      id = R.id.times;
      ChipGroup times = ViewBindings.findChildViewById(rootView, id);
      if (times == null) {
        break missingId;
      }

      id = R.id.warning_list;
      RecyclerView warningList = ViewBindings.findChildViewById(rootView, id);
      if (warningList == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; a different root type throws
      // ClassCastException instead of the missing-view error.
      return new RouteListItemBinding((LinearLayout) rootView, container,
          demandResponsiveTransportList, duration, moreItemsLeft, moreItemsRight, price,
          priceNotAvailable, routeBarView, startEndTimes, times, warningList);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a missing price
    // view yields a message ending in id/price rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
