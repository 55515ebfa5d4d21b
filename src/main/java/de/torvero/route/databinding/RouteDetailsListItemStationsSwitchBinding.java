/*
 * Binds the route_details_list_item_stations_switch layout, exposing its ConstraintLayout root and
 * six required children, including a LinearLayout and a chevron ImageView. Both inflate overloads
 * build the tree and hand it to bind. bind finds each child by id and either returns a fully
 * populated instance or throws with the name of the first missing id.
 */
package de.torvero.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import de.torvero.route.R;

public final class RouteDetailsListItemStationsSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelledTv;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final View line;

  /**
   * This field must be a LinearLayout in the layout. Another ViewGroup type at this id makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final LinearLayout stationSwitchLayout;

  @NonNull
  public final TextView stationSwitchText;

  private RouteDetailsListItemStationsSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelledTv, @NonNull MaterialCardView cardView, @NonNull ImageView chevron,
      @NonNull View line, @NonNull LinearLayout stationSwitchLayout,
      @NonNull TextView stationSwitchText) {
    this.rootView = rootView;
    this.cancelledTv = cancelledTv;
    this.cardView = cardView;
    this.chevron = chevron;
    this.line = line;
    this.stationSwitchLayout = stationSwitchLayout;
    this.stationSwitchText = stationSwitchText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteDetailsListItemStationsSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteDetailsListItemStationsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means root is the layout root that bind expects, whether or not
    // a parent was given.
    View root = inflater.inflate(R.layout.route_details_list_item_stations_switch, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteDetailsListItemStationsSwitchBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // Children are resolved in the order cancelled_tv, cardView, chevron, line,
      // stationSwitchLayout, stationSwitchText. Only the first missing one is reported.
      id = R.id.cancelled_tv;
      TextView cancelledTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelledTv == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.stationSwitchLayout;
      LinearLayout stationSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (stationSwitchLayout == null) {
        break missingId;
      }

      id = R.id.stationSwitchText;
      TextView stationSwitchText = ViewBindings.findChildViewById(rootView, id);
      if (stationSwitchText == null) {
        break missingId;
      }

      // This line is reached only after all six lookups succeed. The root must be a
      // ConstraintLayout for the cast.
      return new RouteDetailsListItemStationsSwitchBinding((ConstraintLayout) rootView,
          cancelledTv, cardView, chevron, line, stationSwitchLayout, stationSwitchText);
    }
    // For example, if chevron were absent, id would still hold its value here and the message
    // would name chevron.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
