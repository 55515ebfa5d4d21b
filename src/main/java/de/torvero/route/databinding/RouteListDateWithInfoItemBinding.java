/*
 * Binds the route_list_date_with_info_item layout: a ConstraintLayout root with two TextView
 * children, date and noItems. inflate builds the tree and passes it to bind, which finds both by
 * id, date first. bind returns a binding only when both exist and otherwise throws, naming the
 * first missing id.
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

public final class RouteListDateWithInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView noItems;

  /**
   * Private, so instances come only from bind, with both text views already resolved.
   */
  private RouteListDateWithInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView date, @NonNull TextView noItems) {
    this.rootView = rootView;
    this.date = date;
    this.noItems = noItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteListDateWithInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteListDateWithInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.route_list_date_with_info_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteListDateWithInfoItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // date is resolved before noItems. If both are missing, the message names date.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.noItems;
      TextView noItems = ViewBindings.findChildViewById(rootView, id);
      if (noItems == null) {
        break missingId;
      }

      // Both parameters are TextView, so swapping them here would compile but bind each field to
      // the other view.
      return new RouteListDateWithInfoItemBinding((ConstraintLayout) rootView, date, noItems);
    }
    // id holds the id whose lookup returned null, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
