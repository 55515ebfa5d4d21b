/*
 * Binds the route_list_command_item layout, whose root is itself a single TextView. The binding
 * therefore has no child fields, and getRoot returns the whole view, already typed as TextView.
 */
package de.torvero.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torvero.route.R;

public final class RouteListCommandItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Private, so instances come only from bind.
   */
  private RouteListCommandItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteListCommandItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteListCommandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. Attaching, when asked, goes through addView, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.route_list_command_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteListCommandItemBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so this check runs at runtime. A null argument fails here
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed. The cast throws ClassCastException when the view passed in is not
    // a TextView.
    return new RouteListCommandItemBinding((TextView) rootView);
  }
}
