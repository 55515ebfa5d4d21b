/*
 * Wraps the map filter row, whose root is a LinearLayout holding an icon ImageView and a toggle
 * CheckBox, and keeps both children as fields. Both inflate overloads inflate the layout without
 * attaching it, add it to the parent only when asked, and pass the root to bind. bind looks up the
 * children in order and fails with the resource name of the first one it can't find.
 */
package de.torvero.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvero.common.R;

/**
 * Holds the views of map_filters_item.
 */
public final class MapFiltersItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CheckBox toggleCheckBox;

  private MapFiltersItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull CheckBox toggleCheckBox) {
    this.rootView = rootView;
    this.icon = icon;
    this.toggleCheckBox = toggleCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapFiltersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapFiltersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the layout's own root and not the parent, so
    // bind gets the LinearLayout. When attaching is asked for, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.map_filters_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapFiltersItemBinding bind(@NonNull View rootView) {
    int id;
    // Each missing child breaks out of this block with id still holding its resource id. For
    // example, if icon is found and toggle_check_box is not, the exception names toggle_check_box.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.toggle_check_box;
      CheckBox toggleCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (toggleCheckBox == null) {
        break missingId;
      }

      // The cast holds only while the layout's root is a LinearLayout; any other root throws
      // ClassCastException here.
      return new MapFiltersItemBinding((LinearLayout) rootView, icon, toggleCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
