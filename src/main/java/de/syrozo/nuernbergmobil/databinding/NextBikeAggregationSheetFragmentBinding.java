/*
 * Binds the next_bike_aggregation_sheet_fragment layout to typed fields. The views are four
 * VehicleImageButtons, a ContentLoadingProgressBar, a price image, a RentalValidationHeader, three
 * text views and a slider. inflate builds the tree and hands the root to bind, which resolves each
 * child by id in field order and passes them to the private constructor. Unlike the other
 * children, the slider is kept as a nested MenuSliderBinding built from the found view, so callers
 * reach its contents through that binding rather than through a View field.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvero.common.databinding.MenuSliderBinding;
import de.syrozo.nuernbergmobil.R;
import de.syrozo.nuernbergmobil.vehicle.view.ui.RentalValidationHeader;
import de.syrozo.nuernbergmobil.vehicle.view.ui.VehicleImageButton;

public final class NextBikeAggregationSheetFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VehicleImageButton connect;

  @NonNull
  public final VehicleImageButton history;

  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final ImageView priceInfo;

  @NonNull
  public final RentalValidationHeader rentalValidationHeader;

  @NonNull
  public final TextView secondLine;

  /**
   * Holds the binding made from the slider view, not the view itself; the slider's own root is
   * reachable through this binding.
   */
  @NonNull
  public final MenuSliderBinding slider;

  @NonNull
  public final TextView startFees;

  @NonNull
  public final TextView thirdLine;

  @NonNull
  public final VehicleImageButton tutorial;

  @NonNull
  public final VehicleImageButton voucher;

  private NextBikeAggregationSheetFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull VehicleImageButton connect, @NonNull VehicleImageButton history,
      @NonNull ContentLoadingProgressBar loading, @NonNull ImageView priceInfo,
      @NonNull RentalValidationHeader rentalValidationHeader, @NonNull TextView secondLine,
      @NonNull MenuSliderBinding slider, @NonNull TextView startFees, @NonNull TextView thirdLine,
      @NonNull VehicleImageButton tutorial, @NonNull VehicleImageButton voucher) {
    this.rootView = rootView;
    this.connect = connect;
    this.history = history;
    this.loading = loading;
    this.priceInfo = priceInfo;
    this.rentalValidationHeader = rentalValidationHeader;
    this.secondLine = secondLine;
    this.slider = slider;
    this.startFees = startFees;
    this.thirdLine = thirdLine;
    this.tutorial = tutorial;
    this.voucher = voucher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextBikeAggregationSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextBikeAggregationSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done by addView, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.next_bike_aggregation_sheet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextBikeAggregationSheetFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first missing view. For example, if tutorial is absent, id holds
    // R.id.tutorial at the break, the message names tutorial, and voucher is never searched.
    missingId: {
      id = R.id.connect;
      VehicleImageButton connect = ViewBindings.findChildViewById(rootView, id);
      if (connect == null) {
        break missingId;
      }

      id = R.id.history;
      VehicleImageButton history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.loading;
      ContentLoadingProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.priceInfo;
      ImageView priceInfo = ViewBindings.findChildViewById(rootView, id);
      if (priceInfo == null) {
        break missingId;
      }

      id = R.id.rentalValidationHeader;
      RentalValidationHeader rentalValidationHeader = ViewBindings.findChildViewById(rootView, id);
      if (rentalValidationHeader == null) {
        break missingId;
      }

      id = R.id.secondLine;
      TextView secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.slider;
      // Found as a plain View because only its presence is checked here; it is then handed to
      // MenuSliderBinding.bind, and only the binding it returns is stored.
      View slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }
      // Runs in the middle of the lookup sequence, before startFees, thirdLine, tutorial and
      // voucher are checked. The slider is therefore bound even when one of those later views is
      // missing and bind then throws.
      MenuSliderBinding sliderBinding = MenuSliderBinding.bind(slider);

      id = R.id.startFees;
      TextView startFees = ViewBindings.findChildViewById(rootView, id);
      if (startFees == null) {
        break missingId;
      }

      id = R.id.thirdLine;
      TextView thirdLine = ViewBindings.findChildViewById(rootView, id);
      if (thirdLine == null) {
        break missingId;
      }

      id = R.id.tutorial;
      VehicleImageButton tutorial = ViewBindings.findChildViewById(rootView, id);
      if (tutorial == null) {
        break missingId;
      }

      id = R.id.voucher;
      VehicleImageButton voucher = ViewBindings.findChildViewById(rootView, id);
      if (voucher == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // child, the slider included, was already resolved.
      return new NextBikeAggregationSheetFragmentBinding((ConstraintLayout) rootView, connect,
          history, loading, priceInfo, rentalValidationHeader, secondLine, sliderBinding,
          startFees, thirdLine, tutorial, voucher);
    }
    // Converts the id of the first failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
