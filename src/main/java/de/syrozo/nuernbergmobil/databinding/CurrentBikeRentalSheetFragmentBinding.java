/*
 * Gives typed access to the views of the current bike rental sheet: eighteen public fields
 * covering texts, buttons, a chronometer, an expandable options list and an embedded slider
 * layout. inflate creates the view tree from the layout resource and delegates to bind. bind
 * resolves each required child in a fixed order and throws on the first one missing. The slider is
 * handled differently: its view is found like the others and then wrapped in a MenuSliderBinding,
 * so callers reach the included layout through that nested binding.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.torvero.common.databinding.MenuSliderBinding;
import de.syrozo.nuernbergmobil.R;
import de.syrozo.nuernbergmobil.nextbike.view.ui.NextBikeInfoButton;
import de.syrozo.nuernbergmobil.vehicle.view.ui.VehicleImageButton;

public final class CurrentBikeRentalSheetFragmentBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind casts it to ConstraintLayout, so a root of another type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bikeNumber;

  @NonNull
  public final VehicleImageButton continueBtn;

  @NonNull
  public final LinearLayout endHint;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ExpandableListView moreOptionsList;

  @NonNull
  public final MaterialButton next;

  @NonNull
  public final VehicleImageButton openLock;

  @NonNull
  public final VehicleImageButton parkBike;

  @NonNull
  public final TextView parked;

  @NonNull
  public final VehicleImageButton problem;

  @NonNull
  public final ImageButton reload;

  @NonNull
  public final VehicleImageButton rentAnother;

  @NonNull
  public final Chronometer rentChronometer;

  @NonNull
  public final NextBikeInfoButton rentMaximum;

  /**
   * Holds the nested binding built from the slider view, not the view itself.
   */
  @NonNull
  public final MenuSliderBinding slider;

  @NonNull
  public final VehicleImageButton tutorial;

  @NonNull
  public final MaterialButton viewAllRentals;

  private CurrentBikeRentalSheetFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bikeNumber, @NonNull VehicleImageButton continueBtn,
      @NonNull LinearLayout endHint, @NonNull ImageView image, @NonNull ProgressBar loading,
      @NonNull ExpandableListView moreOptionsList, @NonNull MaterialButton next,
      @NonNull VehicleImageButton openLock, @NonNull VehicleImageButton parkBike,
      @NonNull TextView parked, @NonNull VehicleImageButton problem, @NonNull ImageButton reload,
      @NonNull VehicleImageButton rentAnother, @NonNull Chronometer rentChronometer,
      @NonNull NextBikeInfoButton rentMaximum, @NonNull MenuSliderBinding slider,
      @NonNull VehicleImageButton tutorial, @NonNull MaterialButton viewAllRentals) {
    this.rootView = rootView;
    this.bikeNumber = bikeNumber;
    this.continueBtn = continueBtn;
    this.endHint = endHint;
    this.image = image;
    this.loading = loading;
    this.moreOptionsList = moreOptionsList;
    this.next = next;
    this.openLock = openLock;
    this.parkBike = parkBike;
    this.parked = parked;
    this.problem = problem;
    this.reload = reload;
    this.rentAnother = rentAnother;
    this.rentChronometer = rentChronometer;
    this.rentMaximum = rentMaximum;
    this.slider = slider;
    this.tutorial = tutorial;
    this.viewAllRentals = viewAllRentals;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrentBikeRentalSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrentBikeRentalSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters during inflation; when attachToParent is true it
    // must be non-null, because addView is called on it next.
    View root = inflater.inflate(R.layout.current_bike_rental_sheet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrentBikeRentalSheetFragmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block so its ID can be reported below.
    int id;
    // Checks stop at the first null, so later views are never searched. Example: if only reload
    // and tutorial are absent, the exception names reload, the twelfth lookup, and tutorial is not
    // looked up.
    missingId: {
      id = R.id.bikeNumber;
      TextView bikeNumber = ViewBindings.findChildViewById(rootView, id);
      if (bikeNumber == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      VehicleImageButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.endHint;
      LinearLayout endHint = ViewBindings.findChildViewById(rootView, id);
      if (endHint == null) {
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

      id = R.id.moreOptionsList;
      ExpandableListView moreOptionsList = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsList == null) {
        break missingId;
      }

      id = R.id.next;
      MaterialButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.openLock;
      VehicleImageButton openLock = ViewBindings.findChildViewById(rootView, id);
      if (openLock == null) {
        break missingId;
      }

      id = R.id.parkBike;
      VehicleImageButton parkBike = ViewBindings.findChildViewById(rootView, id);
      if (parkBike == null) {
        break missingId;
      }

      id = R.id.parked;
      TextView parked = ViewBindings.findChildViewById(rootView, id);
      if (parked == null) {
        break missingId;
      }

      id = R.id.problem;
      VehicleImageButton problem = ViewBindings.findChildViewById(rootView, id);
      if (problem == null) {
        break missingId;
      }

      id = R.id.reload;
      ImageButton reload = ViewBindings.findChildViewById(rootView, id);
      if (reload == null) {
        break missingId;
      }

      id = R.id.rentAnother;
      VehicleImageButton rentAnother = ViewBindings.findChildViewById(rootView, id);
      if (rentAnother == null) {
        break missingId;
      }

      id = R.id.rentChronometer;
      Chronometer rentChronometer = ViewBindings.findChildViewById(rootView, id);
      if (rentChronometer == null) {
        break missingId;
      }

      id = R.id.rentMaximum;
      NextBikeInfoButton rentMaximum = ViewBindings.findChildViewById(rootView, id);
      if (rentMaximum == null) {
        break missingId;
      }

      id = R.id.slider;
      // Found as a plain View, because its concrete type matters only to the nested binding.
      View slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }
      // Built only after the null check, so MenuSliderBinding.bind never receives null; if a later
      // lookup such as tutorial fails, this nested binding is dropped with everything else.
      MenuSliderBinding sliderBinding = MenuSliderBinding.bind(slider);

      id = R.id.tutorial;
      VehicleImageButton tutorial = ViewBindings.findChildViewById(rootView, id);
      if (tutorial == null) {
        break missingId;
      }

      id = R.id.viewAllRentals;
      MaterialButton viewAllRentals = ViewBindings.findChildViewById(rootView, id);
      if (viewAllRentals == null) {
        break missingId;
      }

      // Arguments must follow the private constructor's parameter order; each is a view found
      // above, except sliderBinding, which takes the place of the raw slider view.
      return new CurrentBikeRentalSheetFragmentBinding((ConstraintLayout) rootView, bikeNumber,
          continueBtn, endHint, image, loading, moreOptionsList, next, openLock, parkBike, parked,
          problem, reload, rentAnother, rentChronometer, rentMaximum, sliderBinding, tutorial,
          viewAllRentals);
    }
    // Reached only through a break; getResourceName gives the full resource name of the ID the
    // block stopped on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
