/*
 * Binds the route_list_empty layout, whose root is itself an EmptyView. Unlike a binding that
 * looks up children, emptyView and the root are the same object. Changes made through either one
 * therefore show up through the other.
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

public final class RouteListEmptyBinding implements ViewBinding {
  @NonNull
  private final EmptyView rootView;

  @NonNull
  public final EmptyView emptyView;

  /**
   * Private, so bind is the only way to build an instance.
   */
  private RouteListEmptyBinding(@NonNull EmptyView rootView, @NonNull EmptyView emptyView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public EmptyView getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. Attaching, if requested, goes through addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.route_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteListEmptyBinding bind(@NonNull View rootView) {
    // A runtime check despite @NonNull. A null argument fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup. The root is cast directly, and the cast throws ClassCastException
    // if the view is not an EmptyView.
    EmptyView emptyView = (EmptyView) rootView;

    // The same reference is passed twice, since this layout has no separate child view.
    return new RouteListEmptyBinding((EmptyView) rootView, emptyView);
  }
}
