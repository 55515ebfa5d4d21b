/*
 * Binds the route_details_list_item_demand_responsive layout, exposing its ConstraintLayout root
 * and its single warning_text TextView. inflate creates the tree and bind makes sure that text
 * view exists before it returns an instance.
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

public final class RouteDetailsListItemDemandResponsiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView warningText;

  private RouteDetailsListItemDemandResponsiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView warningText) {
    this.rootView = rootView;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteDetailsListItemDemandResponsiveBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so no container-based layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteDetailsListItemDemandResponsiveBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, so bind receives the layout root.
    View root = inflater.inflate(R.layout.route_details_list_item_demand_responsive, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteDetailsListItemDemandResponsiveBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // With only one required view, the only failure bind can report is a missing warning_text.
      id = R.id.warning_text;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new RouteDetailsListItemDemandResponsiveBinding((ConstraintLayout) rootView,
          warningText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
