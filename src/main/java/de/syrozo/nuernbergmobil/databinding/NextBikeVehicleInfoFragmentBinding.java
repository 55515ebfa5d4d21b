/*
 * Binds the NextBike vehicle-info layout, a ConstraintLayout root, to an object with 32 fields.
 * They hold text, image, button, battery, progress, barrier and group views, plus a nested slider
 * binding. Both inflate overloads create the layout and hand its root to bind. bind looks every id
 * up in a fixed order and wraps the slider view in its own binding as soon as it is found. It then
 * either returns a filled object or throws a NullPointerException naming the first id that is
 * absent.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvero.common.databinding.MenuSliderBinding;
import de.syrozo.nuernbergmobil.R;
import de.syrozo.nuernbergmobil.vehicle.view.ui.RentalValidationHeader;
import de.syrozo.nuernbergmobil.vehicle.view.ui.VehicleImageButton;
import de.syrozo.nuernbergmobil.voi.ui.util.BatteryLevel;

public final class NextBikeVehicleInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView arrivalTime;

  /**
   * Barrier is a ConstraintLayout helper that places itself at the outermost edge of the views it
   * references. This field and the three other Barrier fields expose such helpers, which lets code
   * read or change those references at run time.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final BatteryLevel bikeBatteryLevel;

  @NonNull
  public final VehicleImageButton cancel;

  @NonNull
  public final TextView cost;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Barrier freeMinutesPriceInfoBarrier;

  @NonNull
  public final TextView freeMinutesTextView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView intermodalId;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView priceInfoTextView;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to every view it references.
   * Changing this one field therefore shows or hides the whole set named in the layout.
   */
  @NonNull
  public final Group priceInfoValueGroup;

  @NonNull
  public final TextView priceInfoValueView;

  @NonNull
  public final RentalValidationHeader rentalValidationHeader;

  @NonNull
  public final VehicleImageButton reserve;

  /**
   * Holds the binding built from the view with id slider rather than the view itself. The slider's
   * inner views come through MenuSliderBinding and are not looked up by this class.
   */
  @NonNull
  public final MenuSliderBinding slider;

  @NonNull
  public final TextView startFees;

  @NonNull
  public final TextView stationAvailability;

  @NonNull
  public final Barrier stationBikeBarrier;

  @NonNull
  public final BatteryLevel stationBikeBatteryLevel;

  @NonNull
  public final Barrier stationBikeFeeBarrier;

  @NonNull
  public final Barrier stationBikeFeeCostBarrier;

  @NonNull
  public final TextView stationBikeNumber;

  /**
   * Like priceInfoValueGroup, this field and vehicleGroup let one visibility change cover all the
   * views each group references.
   */
  @NonNull
  public final Group stationGroup;

  @NonNull
  public final TextView stationName;

  @NonNull
  public final ImageView stationPriceInfoBtn;

  @NonNull
  public final TextView stationTitle;

  @NonNull
  public final VehicleImageButton tutorial;

  @NonNull
  public final Group vehicleGroup;

  @NonNull
  public final TextView vehicleName;

  @NonNull
  public final ImageView vehiclePriceInfoBtn;

  /**
   * Only bind calls this, once every lookup has succeeded. Many parameters share a type (TextView,
   * Barrier, Group, VehicleImageButton), so swapping two of the same type in the call below would
   * compile and bind the wrong views. The argument order must match this list exactly.
   */
  private NextBikeVehicleInfoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView arrivalTime, @NonNull Barrier barrier,
      @NonNull BatteryLevel bikeBatteryLevel, @NonNull VehicleImageButton cancel,
      @NonNull TextView cost, @NonNull View divider,
      @NonNull Barrier freeMinutesPriceInfoBarrier, @NonNull TextView freeMinutesTextView,
      @NonNull ImageView image, @NonNull TextView intermodalId, @NonNull ProgressBar loading,
      @NonNull TextView priceInfoTextView, @NonNull Group priceInfoValueGroup,
      @NonNull TextView priceInfoValueView,
      @NonNull RentalValidationHeader rentalValidationHeader,
      @NonNull VehicleImageButton reserve, @NonNull MenuSliderBinding slider,
      @NonNull TextView startFees, @NonNull TextView stationAvailability,
      @NonNull Barrier stationBikeBarrier, @NonNull BatteryLevel stationBikeBatteryLevel,
      @NonNull Barrier stationBikeFeeBarrier, @NonNull Barrier stationBikeFeeCostBarrier,
      @NonNull TextView stationBikeNumber, @NonNull Group stationGroup,
      @NonNull TextView stationName, @NonNull ImageView stationPriceInfoBtn,
      @NonNull TextView stationTitle, @NonNull VehicleImageButton tutorial,
      @NonNull Group vehicleGroup, @NonNull TextView vehicleName,
      @NonNull ImageView vehiclePriceInfoBtn) {
    this.rootView = rootView;
    this.arrivalTime = arrivalTime;
    this.barrier = barrier;
    this.bikeBatteryLevel = bikeBatteryLevel;
    this.cancel = cancel;
    this.cost = cost;
    this.divider = divider;
    this.freeMinutesPriceInfoBarrier = freeMinutesPriceInfoBarrier;
    this.freeMinutesTextView = freeMinutesTextView;
    this.image = image;
    this.intermodalId = intermodalId;
    this.loading = loading;
    this.priceInfoTextView = priceInfoTextView;
    this.priceInfoValueGroup = priceInfoValueGroup;
    this.priceInfoValueView = priceInfoValueView;
    this.rentalValidationHeader = rentalValidationHeader;
    this.reserve = reserve;
    this.slider = slider;
    this.startFees = startFees;
    this.stationAvailability = stationAvailability;
    this.stationBikeBarrier = stationBikeBarrier;
    this.stationBikeBatteryLevel = stationBikeBatteryLevel;
    this.stationBikeFeeBarrier = stationBikeFeeBarrier;
    this.stationBikeFeeCostBarrier = stationBikeFeeCostBarrier;
    this.stationBikeNumber = stationBikeNumber;
    this.stationGroup = stationGroup;
    this.stationName = stationName;
    this.stationPriceInfoBtn = stationPriceInfoBtn;
    this.stationTitle = stationTitle;
    this.tutorial = tutorial;
    this.vehicleGroup = vehicleGroup;
    this.vehicleName = vehicleName;
    this.vehiclePriceInfoBtn = vehiclePriceInfoBtn;
  }

  /**
   * Returns the root given to bind; every bound view, the slider included, was found beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextBikeVehicleInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextBikeVehicleInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only provides layout params here. Attaching happens by hand below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.next_bike_vehicle_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextBikeVehicleInfoFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view; leaving the block keeps the id of the first missing one.
    int id;
    // The 32 lookups run in this order, so a layout missing both cost and vehicleName reports
    // cost. Only the first gap is ever named, and later ids are not checked.
    missingId: {
      // Ids with underscores, such as arrival_time, fill camel-case fields such as arrivalTime.
      // The id to search the layout for is the one written here, not the field name.
      id = R.id.arrival_time;
      TextView arrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTime == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bike_battery_level;
      BatteryLevel bikeBatteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (bikeBatteryLevel == null) {
        break missingId;
      }

      id = R.id.cancel;
      VehicleImageButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cost;
      TextView cost = ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.freeMinutes_priceInfo_barrier;
      Barrier freeMinutesPriceInfoBarrier = ViewBindings.findChildViewById(rootView, id);
      if (freeMinutesPriceInfoBarrier == null) {
        break missingId;
      }

      id = R.id.freeMinutesTextView;
      TextView freeMinutesTextView = ViewBindings.findChildViewById(rootView, id);
      if (freeMinutesTextView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.intermodalId;
      TextView intermodalId = ViewBindings.findChildViewById(rootView, id);
      if (intermodalId == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.priceInfoTextView;
      TextView priceInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoTextView == null) {
        break missingId;
      }

      id = R.id.priceInfoValueGroup;
      Group priceInfoValueGroup = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoValueGroup == null) {
        break missingId;
      }

      id = R.id.priceInfoValueView;
      TextView priceInfoValueView = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoValueView == null) {
        break missingId;
      }

      id = R.id.rentalValidationHeader;
      RentalValidationHeader rentalValidationHeader = ViewBindings.findChildViewById(rootView, id);
      if (rentalValidationHeader == null) {
        break missingId;
      }

      id = R.id.reserve;
      VehicleImageButton reserve = ViewBindings.findChildViewById(rootView, id);
      if (reserve == null) {
        break missingId;
      }

      id = R.id.slider;
      // Found as a plain View because the field holds a binding, not a view. The wrapper is built
      // right away, before startFees is looked up, and is dropped if any later lookup breaks out.
      View slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }
      MenuSliderBinding binding_slider = MenuSliderBinding.bind(slider);

      id = R.id.startFees;
      TextView startFees = ViewBindings.findChildViewById(rootView, id);
      if (startFees == null) {
        break missingId;
      }

      id = R.id.stationAvailability;
      TextView stationAvailability = ViewBindings.findChildViewById(rootView, id);
      if (stationAvailability == null) {
        break missingId;
      }

      id = R.id.station_bike_barrier;
      Barrier stationBikeBarrier = ViewBindings.findChildViewById(rootView, id);
      if (stationBikeBarrier == null) {
        break missingId;
      }

      id = R.id.station_bike_battery_level;
      BatteryLevel stationBikeBatteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (stationBikeBatteryLevel == null) {
        break missingId;
      }

      id = R.id.station_bike_fee_barrier;
      Barrier stationBikeFeeBarrier = ViewBindings.findChildViewById(rootView, id);
      if (stationBikeFeeBarrier == null) {
        break missingId;
      }

      id = R.id.station_bike_fee_cost_barrier;
      Barrier stationBikeFeeCostBarrier = ViewBindings.findChildViewById(rootView, id);
      if (stationBikeFeeCostBarrier == null) {
        break missingId;
      }

      id = R.id.station_bike_number;
      TextView stationBikeNumber = ViewBindings.findChildViewById(rootView, id);
      if (stationBikeNumber == null) {
        break missingId;
      }

      id = R.id.stationGroup;
      Group stationGroup = ViewBindings.findChildViewById(rootView, id);
      if (stationGroup == null) {
        break missingId;
      }

      id = R.id.stationName;
      TextView stationName = ViewBindings.findChildViewById(rootView, id);
      if (stationName == null) {
        break missingId;
      }

      id = R.id.stationPriceInfoBtn;
      ImageView stationPriceInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (stationPriceInfoBtn == null) {
        break missingId;
      }

      id = R.id.stationTitle;
      TextView stationTitle = ViewBindings.findChildViewById(rootView, id);
      if (stationTitle == null) {
        break missingId;
      }

      id = R.id.tutorial;
      VehicleImageButton tutorial = ViewBindings.findChildViewById(rootView, id);
      if (tutorial == null) {
        break missingId;
      }

      id = R.id.vehicleGroup;
      Group vehicleGroup = ViewBindings.findChildViewById(rootView, id);
      if (vehicleGroup == null) {
        break missingId;
      }

      id = R.id.vehicleName;
      TextView vehicleName = ViewBindings.findChildViewById(rootView, id);
      if (vehicleName == null) {
        break missingId;
      }

      id = R.id.vehiclePriceInfoBtn;
      ImageView vehiclePriceInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (vehiclePriceInfoBtn == null) {
        break missingId;
      }

      // The root cast comes only after every lookup succeeds, so a root of another type gets past
      // all 32 checks and then fails with a ClassCastException. binding_slider fills the slider
      // position where a view would otherwise go.
      return new NextBikeVehicleInfoFragmentBinding((ConstraintLayout) rootView, arrivalTime,
          barrier, bikeBatteryLevel, cancel, cost, divider, freeMinutesPriceInfoBarrier,
          freeMinutesTextView, image, intermodalId, loading, priceInfoTextView,
          priceInfoValueGroup, priceInfoValueView, rentalValidationHeader, reserve,
          binding_slider, startFees, stationAvailability, stationBikeBarrier,
          stationBikeBatteryLevel, stationBikeFeeBarrier, stationBikeFeeCostBarrier,
          stationBikeNumber, stationGroup, stationName, stationPriceInfoBtn, stationTitle, tutorial,
          vehicleGroup, vehicleName, vehiclePriceInfoBtn);
    }
    // Reached only by a break; if tutorial were missing, id would still hold R.id.tutorial and
    // getResourceName would give its package:id/tutorial name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
