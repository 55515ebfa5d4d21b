/*
 * Gives typed access to a rental sheet layout whose views include a vehicle image, a logo, a
 * running chronometer, a return button, a vehicle number text and an embedded slider layout.
 * inflate builds the tree and hands its root to bind, which resolves eight required children in a
 * fixed order. On the first missing child, bind throws with that child's resource name. The slider
 * view is wrapped in its own MenuSliderBinding, so its inner views are reached through the slider
 * field.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.torvero.common.databinding.MenuSliderBinding;
import de.syrozo.nuernbergmobil.R;
import de.syrozo.nuernbergmobil.vehicle.view.ui.VehicleImageButton;

public final class CurrentVoiRentalSheetFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Chronometer rentChronometer;

  @NonNull
  public final MaterialButton returnVehicle;

  /**
   * A nested binding, not a view; bind creates it from the view found under R.id.slider.
   */
  @NonNull
  public final MenuSliderBinding slider;

  @NonNull
  public final VehicleImageButton tutorial;

  @NonNull
  public final TextView vehicleNumber;

  private CurrentVoiRentalSheetFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull ContentLoadingProgressBar loading,
      @NonNull ImageView logo, @NonNull Chronometer rentChronometer,
      @NonNull MaterialButton returnVehicle, @NonNull MenuSliderBinding slider,
      @NonNull VehicleImageButton tutorial, @NonNull TextView vehicleNumber) {
    this.rootView = rootView;
    this.image = image;
    this.loading = loading;
    this.logo = logo;
    this.rentChronometer = rentChronometer;
    this.returnVehicle = returnVehicle;
    this.slider = slider;
    this.tutorial = tutorial;
    this.vehicleNumber = vehicleNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrentVoiRentalSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrentVoiRentalSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only; attachment follows in the next step and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.current_voi_rental_sheet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrentVoiRentalSheetFragmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block so its ID can be reported below.
    int id;
    // Example: if logo is absent, image and loading are found first and the break leaves id at
    // R.id.logo, so the later five views are never searched.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loading;
      ContentLoadingProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.rentChronometer;
      Chronometer rentChronometer = ViewBindings.findChildViewById(rootView, id);
      if (rentChronometer == null) {
        break missingId;
      }

      id = R.id.returnVehicle;
      MaterialButton returnVehicle = ViewBindings.findChildViewById(rootView, id);
      if (returnVehicle == null) {
        break missingId;
      }

      id = R.id.slider;
      // Looked up as a plain View, because only the nested binding needs its concrete type.
      View slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }
      // Runs only after the null check above; if tutorial or vehicleNumber is missing afterwards,
      // this nested binding is discarded.
      MenuSliderBinding sliderBinding = MenuSliderBinding.bind(slider);

      id = R.id.tutorial;
      VehicleImageButton tutorial = ViewBindings.findChildViewById(rootView, id);
      if (tutorial == null) {
        break missingId;
      }

      id = R.id.vehicleNumber;
      TextView vehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNumber == null) {
        break missingId;
      }

      // Every argument was checked for null above, so all fields of the result are non-null; the
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      return new CurrentVoiRentalSheetFragmentBinding((ConstraintLayout) rootView, image, loading,
          logo, rentChronometer, returnVehicle, sliderBinding, tutorial, vehicleNumber);
    }
    // Converts the failing integer ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
