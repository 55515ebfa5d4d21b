/*
 * Connects the map_info_dialog resource to typed references: a LinearLayout root with two plain
 * View dividers and three TextViews, labelFirst, labelSecond and title. inflate creates the tree
 * and hands it to bind, which checks the five children in a fixed order. bind throws a
 * NullPointerException naming the first id it cannot find, so a layout missing several views
 * reports only the earliest one in that order.
 */
package de.torvero.mapbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvero.mapbox.R;

public final class MapInfoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView labelFirst;

  @NonNull
  public final TextView labelSecond;

  @NonNull
  public final TextView title;

  private MapInfoDialogBinding(@NonNull LinearLayout rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull TextView labelFirst, @NonNull TextView labelSecond,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params for the root even though the inflater does not
    // attach it; attaching happens on the next line only when attachToParent is true.
    View root = inflater.inflate(R.layout.map_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapInfoDialogBinding bind(@NonNull View rootView) {
    // Each missing child view leaves the block with its id set, for the error message below.
    int id;
    missingId: {
      id = R.id.divider1;
      // The dividers are typed as View, so any widget carrying this id passes the check.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.labelFirst;
      TextView labelFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = R.id.labelSecond;
      TextView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeeded, and the cast requires the layout's
      // root to be a LinearLayout.
      return new MapInfoDialogBinding((LinearLayout) rootView, divider1, divider2, labelFirst,
          labelSecond, title);
    }
    // getResourceName turns the numeric id back into its package:type/name form; for example, the
    // name ends in id/labelSecond when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
