/*
 * Wraps the route_details_list_walkway layout and keeps direct references to its ConstraintLayout
 * root and fourteen of its child views. The static inflate overloads create the layout and pass it
 * to bind. bind looks up each child by id in a fixed order, then either builds the binding or
 * throws. getRoot then gives callers the top view to place on screen. All references are final, so
 * one binding stays tied to one inflated view tree for its whole life.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import de.torvero.route.R;
import de.torvero.route.ui.detail.view.PartialRouteView;

public final class RouteDetailsListWalkwayBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot. Its type is ConstraintLayout because
   * bind casts the inflated root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomLine;

  @NonNull
  public final MaterialCardView cardView2;

  @NonNull
  public final View dot;

  @NonNull
  public final ImageView elevator;

  /**
   * A ConstraintLayout Group draws nothing itself. It sets visibility for all the views it
   * references at once, so hiding it hides them together.
   */
  @NonNull
  public final Group endDestination;

  @NonNull
  public final ImageView escalator;

  @NonNull
  public final ImageView finish;

  @NonNull
  public final PartialRouteView partialRouteView;

  @NonNull
  public final ImageView stair;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView waitTime;

  @NonNull
  public final TextView walkStart;

  @NonNull
  public final TextView walkWay;

  @NonNull
  public final TextView warning;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned a view. No
   * field can therefore be null.
   */
  private RouteDetailsListWalkwayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomLine, @NonNull MaterialCardView cardView2, @NonNull View dot,
      @NonNull ImageView elevator, @NonNull Group endDestination, @NonNull ImageView escalator,
      @NonNull ImageView finish, @NonNull PartialRouteView partialRouteView,
      @NonNull ImageView stair, @NonNull View topLine, @NonNull TextView waitTime,
      @NonNull TextView walkStart, @NonNull TextView walkWay, @NonNull TextView warning) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.cardView2 = cardView2;
    this.dot = dot;
    this.elevator = elevator;
    this.endDestination = endDestination;
    this.escalator = escalator;
    this.finish = finish;
    this.partialRouteView = partialRouteView;
    this.stair = stair;
    this.topLine = topLine;
    this.waitTime = waitTime;
    this.walkStart = walkStart;
    this.walkWay = walkWay;
    this.warning = warning;
  }

  /**
   * Returns the same root object that bind received, on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static RouteDetailsListWalkwayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteDetailsListWalkwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // stays false here and is done by addView below when asked.
    View root = inflater.inflate(R.layout.route_details_list_walkway, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids, not only one from inflate. The root itself must
   * be a ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static RouteDetailsListWalkwayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // Ids are checked one at a time in this order, and the first missing one ends the search. If
      // both dot and stair are absent, only dot is named in the error.
      id = R.id.bottomLine;
      ImageView bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.cardView2;
      MaterialCardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.elevator;
      ImageView elevator = ViewBindings.findChildViewById(rootView, id);
      if (elevator == null) {
        break missingId;
      }

      id = R.id.endDestination;
      Group endDestination = ViewBindings.findChildViewById(rootView, id);
      if (endDestination == null) {
        break missingId;
      }

      id = R.id.escalator;
      ImageView escalator = ViewBindings.findChildViewById(rootView, id);
      if (escalator == null) {
        break missingId;
      }

      id = R.id.finish;
      ImageView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.partialRouteView;
      PartialRouteView partialRouteView = ViewBindings.findChildViewById(rootView, id);
      if (partialRouteView == null) {
        break missingId;
      }

      id = R.id.stair;
      ImageView stair = ViewBindings.findChildViewById(rootView, id);
      if (stair == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.waitTime;
      TextView waitTime = ViewBindings.findChildViewById(rootView, id);
      if (waitTime == null) {
        break missingId;
      }

      id = R.id.walkStart;
      TextView walkStart = ViewBindings.findChildViewById(rootView, id);
      if (walkStart == null) {
        break missingId;
      }

      id = R.id.walkWay;
      TextView walkWay = ViewBindings.findChildViewById(rootView, id);
      if (walkWay == null) {
        break missingId;
      }

      id = R.id.warning;
      TextView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The argument order must match
      // the constructor, since several parameters share a type and a swap would still compile.
      return new RouteDetailsListWalkwayBinding((ConstraintLayout) rootView, bottomLine, cardView2,
          dot, elevator, endDestination, escalator, finish, partialRouteView, stair, topLine,
          waitTime, walkStart, walkWay, warning);
    }
    // Each step assigns id before its lookup, so id still holds the one that failed.
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
