/*
 * Binds the route_details_list_item_station layout by holding its ConstraintLayout root and six
 * required children: a card, two marker views and three text views. inflate builds the tree and
 * calls bind. bind resolves each child by id in order and throws on the first absent one, naming
 * it, so every field of a returned instance is non-null.
 */
package de.torvero.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import de.torvero.route.R;

public final class RouteDetailsListItemStationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelledTv;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final View dot;

  /**
   * This field is a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  private RouteDetailsListItemStationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelledTv, @NonNull MaterialCardView cardView, @NonNull View dot,
      @NonNull View line, @NonNull TextView name, @NonNull TextView time) {
    this.rootView = rootView;
    this.cancelledTv = cancelledTv;
    this.cardView = cardView;
    this.dot = dot;
    this.line = line;
    this.name = name;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteDetailsListItemStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater cannot resolve the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteDetailsListItemStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout root and not the parent. Attaching below keeps
    // that true.
    View root = inflater.inflate(R.layout.route_details_list_item_station, parent, false);
    if (attachToParent) {
      // This requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteDetailsListItemStationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // Lookups stop at the first failure. If both cancelled_tv and time were missing, only
      // cancelled_tv would be named.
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

      id = R.id.dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // This line runs only when all six children were found. The cast fails if the root is not a
      // ConstraintLayout.
      return new RouteDetailsListItemStationBinding((ConstraintLayout) rootView, cancelledTv,
          cardView, dot, line, name, time);
    }
    // The id of the failed lookup is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
