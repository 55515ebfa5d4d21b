/*
 * Binds one group row of an expandable options list: a LinearLayout root holding an indicator
 * image and a header text. bind looks up the two children by ID and fails with the first missing
 * ID. It uses the root itself as the moreOptionsGroupItem field.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syrozo.nuernbergmobil.R;

public final class CurrentBikeRentalMoreOptionsGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGroupIndicator;

  @NonNull
  public final TextView moreOptionsGroupHeader;

  /**
   * Same object as rootView, exposed as a public field next to getRoot.
   */
  @NonNull
  public final LinearLayout moreOptionsGroupItem;

  private CurrentBikeRentalMoreOptionsGroupItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGroupIndicator, @NonNull TextView moreOptionsGroupHeader,
      @NonNull LinearLayout moreOptionsGroupItem) {
    this.rootView = rootView;
    this.ivGroupIndicator = ivGroupIndicator;
    this.moreOptionsGroupHeader = moreOptionsGroupHeader;
    this.moreOptionsGroupItem = moreOptionsGroupItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrentBikeRentalMoreOptionsGroupItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrentBikeRentalMoreOptionsGroupItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; the view is attached in the next step, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.current_bike_rental_more_options_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrentBikeRentalMoreOptionsGroupItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      // Lookups run in this order, so a layout missing both children reports ivGroupIndicator.
      id = R.id.ivGroupIndicator;
      ImageView ivGroupIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupIndicator == null) {
        break missingId;
      }

      id = R.id.moreOptionsGroupHeader;
      TextView moreOptionsGroupHeader = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsGroupHeader == null) {
        break missingId;
      }

      // No lookup is used here because findChildViewById never matches the root itself; the root
      // is cast directly, so a root that is not a LinearLayout throws ClassCastException.
      LinearLayout moreOptionsGroupItem = (LinearLayout) rootView;

      return new CurrentBikeRentalMoreOptionsGroupItemBinding((LinearLayout) rootView,
          ivGroupIndicator, moreOptionsGroupHeader, moreOptionsGroupItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
