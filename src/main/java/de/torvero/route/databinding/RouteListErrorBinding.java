/*
 * Gives typed access to the route_list_error layout: a ConstraintLayout root holding a retry
 * TextView and an error-message TextView. Both inflate overloads build the view tree and pass it
 * to bind. bind looks up each child by ID and throws as soon as one is absent, so a binding it
 * returns always has every field set.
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

import de.torvero.route.R;

public final class RouteListErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final TextView routeErrorMessage;

  private RouteListErrorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnRetry,
      @NonNull TextView routeErrorMessage) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.routeErrorMessage = routeErrorMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteListErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteListErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards only on request, so bind
    // gets the layout's own root rather than the parent; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.route_list_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteListErrorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check, so a break leaves id pointing at the
    // first missing view; if both are absent, btnRetry is the one reported.
    missingId: {
      id = R.id.btnRetry;
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.route_error_message;
      TextView routeErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (routeErrorMessage == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new RouteListErrorBinding((ConstraintLayout) rootView, btnRetry, routeErrorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
