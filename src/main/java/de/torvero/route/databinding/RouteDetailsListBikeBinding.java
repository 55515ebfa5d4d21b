/*
 * Gives typed access to the twelve required child views of the route_details_list_bike layout and
 * to its ConstraintLayout root. The two inflate overloads create the tree and pass it to bind, and
 * callers may also call bind directly. bind resolves every child by id in a fixed order. It either
 * returns an instance with every field set or throws with the name of the first id it could not
 * find. Views are never looked up again afterwards, so the fields keep pointing at the views that
 * were present when bind ran.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import de.torvero.route.R;
import de.torvero.route.ui.detail.view.PartialRouteView;

public final class RouteDetailsListBikeBinding implements ViewBinding {
  /**
   * This is what getRoot returns: the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView arrivalTime;

  @NonNull
  public final ImageView bottomLine;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final View divider;

  @NonNull
  public final View dot;

  @NonNull
  public final View dotWhite;

  @NonNull
  public final ImageView finish;

  @NonNull
  public final ImageView middleLine;

  /**
   * bind only locates this container. Nothing in this class places a fragment in it.
   */
  @NonNull
  public final FragmentContainerView navHostFragmentContainer;

  /**
   * The layout must declare a PartialRouteView at this id. Any other view class makes the typed
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final PartialRouteView partialRouteView;

  @NonNull
  public final TextView targetStation;

  @NonNull
  public final View topLine;

  private RouteDetailsListBikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView arrivalTime, @NonNull ImageView bottomLine,
      @NonNull MaterialCardView cardView, @NonNull View divider, @NonNull View dot,
      @NonNull View dotWhite, @NonNull ImageView finish, @NonNull ImageView middleLine,
      @NonNull FragmentContainerView navHostFragmentContainer,
      @NonNull PartialRouteView partialRouteView, @NonNull TextView targetStation,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.arrivalTime = arrivalTime;
    this.bottomLine = bottomLine;
    this.cardView = cardView;
    this.divider = divider;
    this.dot = dot;
    this.dotWhite = dotWhite;
    this.finish = finish;
    this.middleLine = middleLine;
    this.navHostFragmentContainer = navHostFragmentContainer;
    this.partialRouteView = partialRouteView;
    this.targetStation = targetStation;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteDetailsListBikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater cannot resolve the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteDetailsListBikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row root itself. Attaching afterwards through
    // addView keeps bind from receiving the parent instead.
    View root = inflater.inflate(R.layout.route_details_list_bike, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteDetailsListBikeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // The lookups run in declaration order. If both arrival_time and top_line were missing, only
      // arrival_time would be reported, because the first break ends the search.
      id = R.id.arrival_time;
      TextView arrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTime == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      ImageView bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.dot_white;
      View dotWhite = ViewBindings.findChildViewById(rootView, id);
      if (dotWhite == null) {
        break missingId;
      }

      id = R.id.finish;
      ImageView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.middle_line;
      ImageView middleLine = ViewBindings.findChildViewById(rootView, id);
      if (middleLine == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment_container;
      // The lookup is generic, so the declared type of each local acts as the check on the view's
      // class.
      FragmentContainerView navHostFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentContainer == null) {
        break missingId;
      }

      id = R.id.partialRouteView;
      PartialRouteView partialRouteView = ViewBindings.findChildViewById(rootView, id);
      if (partialRouteView == null) {
        break missingId;
      }

      id = R.id.target_station;
      TextView targetStation = ViewBindings.findChildViewById(rootView, id);
      if (targetStation == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // This line runs only when all twelve lookups succeed. The root cast fails for any root that
      // is not a ConstraintLayout.
      return new RouteDetailsListBikeBinding((ConstraintLayout) rootView, arrivalTime, bottomLine,
          cardView, divider, dot, dotWhite, finish, middleLine, navHostFragmentContainer,
          partialRouteView, targetStation, topLine);
    }
    // getResourceName turns the failed numeric id into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
