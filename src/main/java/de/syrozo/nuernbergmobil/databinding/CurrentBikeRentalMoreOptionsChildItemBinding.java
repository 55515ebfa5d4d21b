/*
 * Wraps a layout whose only bound view is a VehicleImageButton at its root, so rootView and
 * childItem are the same object. bind does no child lookup; it only checks for null and casts.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.syrozo.nuernbergmobil.R;
import de.syrozo.nuernbergmobil.vehicle.view.ui.VehicleImageButton;

public final class CurrentBikeRentalMoreOptionsChildItemBinding implements ViewBinding {
  @NonNull
  private final VehicleImageButton rootView;

  @NonNull
  public final VehicleImageButton childItem;

  private CurrentBikeRentalMoreOptionsChildItemBinding(@NonNull VehicleImageButton rootView,
      @NonNull VehicleImageButton childItem) {
    this.rootView = rootView;
    this.childItem = childItem;
  }

  @Override
  @NonNull
  public VehicleImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrentBikeRentalMoreOptionsChildItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrentBikeRentalMoreOptionsChildItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters here; attachment happens in the next step, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.current_bike_rental_more_options_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrentBikeRentalMoreOptionsChildItemBinding bind(@NonNull View rootView) {
    // This bind has no child lookup that would fail on a null root, so it checks explicitly; the
    // exception message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException before any binding exists if the view is not a VehicleImageButton.
    VehicleImageButton childItem = (VehicleImageButton) rootView;

    return new CurrentBikeRentalMoreOptionsChildItemBinding((VehicleImageButton) rootView,
        childItem);
  }
}
