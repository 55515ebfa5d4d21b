/*
 * Binds route_list_space, exposing only its FrameLayout root and no child views. Binding is
 * therefore just a null check and a cast.
 */
package de.torvero.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torvero.route.R;

public final class RouteListSpaceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private RouteListSpaceBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteListSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteListSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, and addView runs only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.route_list_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteListSpaceBinding bind(@NonNull View rootView) {
    // Checked explicitly, because the @NonNull annotation does not stop a null argument at
    // runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The view must be a FrameLayout; any other type throws ClassCastException.
    return new RouteListSpaceBinding((FrameLayout) rootView);
  }
}
