/*
 * Binds route_modal_list, a layout whose only view is a RecyclerView. That RecyclerView is
 * returned by getRoot and also exposed as modalList, so both references are the same object and
 * bind needs no ID lookup.
 */
package de.torvero.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import de.torvero.route.R;

public final class RouteModalListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView modalList;

  private RouteModalListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView modalList) {
    this.rootView = rootView;
    this.modalList = modalList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteModalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteModalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The RecyclerView is created unattached, and addView runs only when asked, so bind always
    // receives the list itself.
    View root = inflater.inflate(R.layout.route_modal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteModalListBinding bind(@NonNull View rootView) {
    // Turns a null argument into an exception naming rootView, since the @NonNull annotation is
    // not checked at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The given view must be the RecyclerView root; passing a container that holds it throws
    // ClassCastException.
    RecyclerView modalList = (RecyclerView) rootView;

    return new RouteModalListBinding((RecyclerView) rootView, modalList);
  }
}
