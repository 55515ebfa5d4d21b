/*
 * Binds the route_details_list_header layout by holding its ConstraintLayout root and seven
 * required children: two RecyclerViews, a ChipGroup, two TextViews and two ImageViews. inflate
 * produces the tree and bind collects the children by id. bind stops at the first absent one and
 * throws, so a returned instance never has a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import de.torvero.route.R;

public final class RouteDetailsListHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView moreItemsLeft;

  @NonNull
  public final ImageView moreItemsRight;

  /**
   * This class only captures the RecyclerView and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView routeBarView;

  @NonNull
  public final TextView startEndTimes;

  /**
   * A view of any other class at the times id makes bind throw ClassCastException when it assigns
   * this ChipGroup.
   */
  @NonNull
  public final ChipGroup times;

  /**
   * This is a second RecyclerView, separate from routeBarView. Each one is found by its own id.
   */
  @NonNull
  public final RecyclerView warningContainer;

  private RouteDetailsListHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView duration, @NonNull ImageView moreItemsLeft,
      @NonNull ImageView moreItemsRight, @NonNull RecyclerView routeBarView,
      @NonNull TextView startEndTimes, @NonNull ChipGroup times,
      @NonNull RecyclerView warningContainer) {
    this.rootView = rootView;
    this.duration = duration;
    this.moreItemsLeft = moreItemsLeft;
    this.moreItemsRight = moreItemsRight;
    this.routeBarView = routeBarView;
    this.startEndTimes = startEndTimes;
    this.times = times;
    this.warningContainer = warningContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteDetailsListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params from the layout file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteDetailsListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so root is always the inflated layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.route_details_list_header, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent is not allowed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteDetailsListHeaderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // The order matters only for reporting. If duration and times were both missing, the message
      // would name duration.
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

      id = R.id.route_bar_view;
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

      id = R.id.warning_container;
      RecyclerView warningContainer = ViewBindings.findChildViewById(rootView, id);
      if (warningContainer == null) {
        break missingId;
      }

      // All seven lookups succeeded at this point. The root must still be a ConstraintLayout for
      // the cast.
      return new RouteDetailsListHeaderBinding((ConstraintLayout) rootView, duration, moreItemsLeft,
          moreItemsRight, routeBarView, startEndTimes, times, warningContainer);
    }
    // The numeric id of the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
