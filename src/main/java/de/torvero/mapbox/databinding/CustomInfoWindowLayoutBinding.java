/*
 * Connects the custom_info_window_layout resource to typed references: a ConstraintLayout root
 * holding a TextView title and an ImageView triangle. inflate builds the view tree and hands it to
 * bind, which looks up both children by id. If either is absent, bind throws a
 * NullPointerException naming the first missing id. Callers that already have an inflated view can
 * call bind directly.
 */
package de.torvero.mapbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvero.mapbox.R;

public final class CustomInfoWindowLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView triangle;

  private CustomInfoWindowLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView title, @NonNull ImageView triangle) {
    this.rootView = rootView;
    this.title = title;
    this.triangle = triangle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomInfoWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomInfoWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false still lets the inflater give the root the parent's layout
    // params; the view is attached by hand only when requested.
    View root = inflater.inflate(R.layout.custom_info_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomInfoWindowLayoutBinding bind(@NonNull View rootView) {
    // Each missing child view leaves the loop with its id set, for the error message below.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.triangle;
      ImageView triangle = ViewBindings.findChildViewById(rootView, id);
      if (triangle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new CustomInfoWindowLayoutBinding((ConstraintLayout) rootView, title, triangle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
