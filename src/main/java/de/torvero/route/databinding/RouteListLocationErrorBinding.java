/*
 * Binds route_list_location_error, whose root view is itself an EmptyView. As a result, emptyView
 * and getRoot() return the same object. There are no child lookups, so bind only checks for null
 * and casts.
 */
package de.torvero.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torvero.common.ui.EmptyView;
import de.torvero.route.R;

public final class RouteListLocationErrorBinding implements ViewBinding {
  @NonNull
  private final EmptyView rootView;

  @NonNull
  public final EmptyView emptyView;

  private RouteListLocationErrorBinding(@NonNull EmptyView rootView,
      @NonNull EmptyView emptyView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public EmptyView getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteListLocationErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteListLocationErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.route_list_location_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteListLocationErrorBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check turns a null
    // argument into an exception that names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an EmptyView; the same reference is used for
    // both constructor arguments.
    EmptyView emptyView = (EmptyView) rootView;

    return new RouteListLocationErrorBinding((EmptyView) rootView, emptyView);
  }
}
