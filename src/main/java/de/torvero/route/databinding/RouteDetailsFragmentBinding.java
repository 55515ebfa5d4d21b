/*
 * Wraps the route_details_fragment layout by exposing its ConstraintLayout root, a RecyclerView
 * and one plain View. Both inflate overloads build the view tree and pass it to bind, which looks
 * up each child by id and throws if one is absent.
 */
package de.torvero.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvero.route.R;

public final class RouteDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final View view;

  private RouteDetailsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView list, @NonNull View view) {
    this.rootView = rootView;
    this.list = list;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater cannot apply the root's layout params and the result
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout root rather than the
    // parent, which is what bind needs. A given parent only shapes the layout params.
    View root = inflater.inflate(R.layout.route_details_fragment, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteDetailsFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new RouteDetailsFragmentBinding((ConstraintLayout) rootView, list, view);
    }
    // id still holds the id of the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
