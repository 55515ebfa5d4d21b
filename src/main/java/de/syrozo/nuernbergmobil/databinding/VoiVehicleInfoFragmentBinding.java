/*
 * Gives typed access to the views of the voi_vehicle_info_fragment layout, nine of them as views
 * and one, the slider, as a nested binding object. inflate creates the tree from the layout
 * resource and hands the root to bind. bind checks each required child by id in a fixed order,
 * builds the nested slider binding from the view it finds, and constructs this object only when
 * every lookup succeeded. A missing view stops the process at once with an exception that names
 * its id.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvero.common.databinding.MenuSliderBinding;
import de.syrozo.nuernbergmobil.R;
import de.syrozo.nuernbergmobil.vehicle.view.ui.RentalValidationHeader;
import de.syrozo.nuernbergmobil.vehicle.view.ui.VehicleImageButton;
import de.syrozo.nuernbergmobil.voi.ui.util.BatteryLevel;

public final class VoiVehicleInfoFragmentBinding implements ViewBinding {
  /**
   * Root of the tree handed to bind; callers get it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BatteryLevel batteryLevel;

  @NonNull
  public final TextView cost;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView number;

  @NonNull
  public final RentalValidationHeader rentalValidationHeader;

  /**
   * Unlike the other fields this is not a view but a binding for the slider's subtree, so its
   * children are reached through the slider object, not through this class.
   */
  @NonNull
  public final MenuSliderBinding slider;

  @NonNull
  public final TextView startFees;

  @NonNull
  public final VehicleImageButton tutorial;

  /**
   * Private: bind is the only caller, so every field has passed a null check before it gets here.
   */
  private VoiVehicleInfoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BatteryLevel batteryLevel, @NonNull TextView cost, @NonNull ImageView image,
      @NonNull ProgressBar loading, @NonNull ImageView logo, @NonNull TextView number,
      @NonNull RentalValidationHeader rentalValidationHeader, @NonNull MenuSliderBinding slider,
      @NonNull TextView startFees, @NonNull VehicleImageButton tutorial) {
    this.rootView = rootView;
    this.batteryLevel = batteryLevel;
    this.cost = cost;
    this.image = image;
    this.loading = loading;
    this.logo = logo;
    this.number = number;
    this.rentalValidationHeader = rentalValidationHeader;
    this.slider = slider;
    this.startFees = startFees;
    this.tutorial = tutorial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiVehicleInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiVehicleInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given; addView below does the attaching, and
    // only if the caller asked for it.
    View root = inflater.inflate(R.layout.voi_vehicle_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiVehicleInfoFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.batteryLevel;
      BatteryLevel batteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (batteryLevel == null) {
        break missingId;
      }

      id = R.id.cost;
      TextView cost = ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.rentalValidationHeader;
      RentalValidationHeader rentalValidationHeader = ViewBindings.findChildViewById(rootView, id);
      if (rentalValidationHeader == null) {
        break missingId;
      }

      id = R.id.slider;
      // Looked up as a plain View because MenuSliderBinding.bind, not this method, maps the
      // slider's own children to fields.
      View sliderView = ViewBindings.findChildViewById(rootView, id);
      if (sliderView == null) {
        break missingId;
      }
      // Runs before startFees and tutorial are checked, so the slider subtree is bound even if a
      // later lookup then fails.
      MenuSliderBinding slider = MenuSliderBinding.bind(sliderView);

      id = R.id.startFees;
      TextView startFees = ViewBindings.findChildViewById(rootView, id);
      if (startFees == null) {
        break missingId;
      }

      id = R.id.tutorial;
      VehicleImageButton tutorial = ViewBindings.findChildViewById(rootView, id);
      if (tutorial == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a different root class throws
      // ClassCastException after all lookups have passed.
      return new VoiVehicleInfoFragmentBinding((ConstraintLayout) rootView, batteryLevel, cost,
          image, loading, logo, number, rentalValidationHeader, slider, startFees, tutorial);
    }
    // Turns the integer id of the missing view into its full resource name, for example a name of
    // the form package:id/logo when logo is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
