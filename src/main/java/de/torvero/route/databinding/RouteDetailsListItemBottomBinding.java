/*
 * Gives typed access to the eleven required children of the route_details_list_item_bottom layout
 * and to its ConstraintLayout root. Both inflate overloads create the tree and call bind, which
 * resolves each child by id. bind returns only when every child exists; otherwise it throws with
 * the name of the first missing id. The fields are final and set once, so they reflect the tree as
 * it was at bind time.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import de.torvero.route.R;

public final class RouteDetailsListItemBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView arrivalDelay;

  @NonNull
  public final TextView arrivalTime;

  /**
   * Here bottomLine is a plain View, while the bike layout's field of the same name is an
   * ImageView. The two layouts cannot be swapped through a shared type.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView cancelledTv;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView destination;

  @NonNull
  public final View dot;

  @NonNull
  public final View dotWhite;

  /**
   * This field must be an ImageView in the layout. Otherwise the typed assignment in bind fails.
   */
  @NonNull
  public final ImageView finish;

  @NonNull
  public final TextView platform;

  @NonNull
  public final View topLine;

  private RouteDetailsListItemBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView arrivalDelay, @NonNull TextView arrivalTime, @NonNull View bottomLine,
      @NonNull TextView cancelledTv, @NonNull MaterialCardView cardView,
      @NonNull TextView destination, @NonNull View dot, @NonNull View dotWhite,
      @NonNull ImageView finish, @NonNull TextView platform, @NonNull View topLine) {
    this.rootView = rootView;
    this.arrivalDelay = arrivalDelay;
    this.arrivalTime = arrivalTime;
    this.bottomLine = bottomLine;
    this.cancelledTv = cancelledTv;
    this.cardView = cardView;
    this.destination = destination;
    this.dot = dot;
    this.dotWhite = dotWhite;
    this.finish = finish;
    this.platform = platform;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteDetailsListItemBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflater cannot give the root layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteDetailsListItemBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the return value is the layout root, not the parent.
    View root = inflater.inflate(R.layout.route_details_list_item_bottom, parent, false);
    if (attachToParent) {
      // parent must be non-null if attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteDetailsListItemBottomBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // This layout uses camelCase ids such as arrivalDelay, dotWhite and topLine, while the bike
      // layout uses dot_white and top_line. Each binding depends only on its own layout's ids.
      id = R.id.arrivalDelay;
      TextView arrivalDelay = ViewBindings.findChildViewById(rootView, id);
      if (arrivalDelay == null) {
        break missingId;
      }

      id = R.id.arrivalTime;
      TextView arrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTime == null) {
        break missingId;
      }

      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // cancelled_tv and cardView also appear in other route detail layouts. Each bind searches
      // only under its own root, so equal ids in other rows do not clash here.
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

      id = R.id.destination;
      TextView destination = ViewBindings.findChildViewById(rootView, id);
      if (destination == null) {
        break missingId;
      }

      id = R.id.dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.dotWhite;
      View dotWhite = ViewBindings.findChildViewById(rootView, id);
      if (dotWhite == null) {
        break missingId;
      }

      id = R.id.finish;
      ImageView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.platform;
      TextView platform = ViewBindings.findChildViewById(rootView, id);
      if (platform == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // This line runs only after all eleven lookups succeed. The root cast throws
      // ClassCastException for a root that is not a ConstraintLayout.
      return new RouteDetailsListItemBottomBinding((ConstraintLayout) rootView, arrivalDelay,
          arrivalTime, bottomLine, cancelledTv, cardView, destination, dot, dotWhite, finish,
          platform, topLine);
    }
    // id holds the lookup that failed. For example, a missing platform view produces a message
    // with platform's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
