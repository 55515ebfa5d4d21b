/*
 * Binds route_list_permission_error, a layout made of a single EmptyView that serves as both the
 * root and the emptyView field. Binding needs no child lookup: bind checks for null and then casts
 * the given view.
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

public final class RouteListPermissionErrorBinding implements ViewBinding {
  @NonNull
  private final EmptyView rootView;

  @NonNull
  public final EmptyView emptyView;

  private RouteListPermissionErrorBinding(@NonNull EmptyView rootView,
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
  public static RouteListPermissionErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteListPermissionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the same pattern as the other bindings: inflate unattached, then optionally addView, so
    // bind always receives the EmptyView root.
    View root = inflater.inflate(R.layout.route_list_permission_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteListPermissionErrorBinding bind(@NonNull View rootView) {
    // A null view fails here with a message naming rootView, before the cast below could
    // dereference it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The given view must be the EmptyView itself, not a parent containing one; otherwise the cast
    // throws.
    EmptyView emptyView = (EmptyView) rootView;

    return new RouteListPermissionErrorBinding((EmptyView) rootView, emptyView);
  }
}
