/*
 * Binds the aggregation sheet layout: a ConstraintLayout root with four VehicleImageButtons, a
 * RentalValidationHeader, three text views, a loading bar and an included slider. bind walks the
 * children in a fixed order and collects each by ID. The slider is handled differently because it
 * is an included layout: its root view is found first and then wrapped by MenuSliderBinding.bind,
 * so the public slider field is a nested binding rather than a view. Any missing child ends the
 * walk with a NullPointerException naming that ID.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class VoiAggregationSheetFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VehicleImageButton connect;

  @NonNull
  public final VehicleImageButton history;

  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final RentalValidationHeader rentalValidationHeader;

  @NonNull
  public final TextView secondLine;

  /**
   * Holds the nested binding of the included slider layout; the views inside it are reached
   * through this object.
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

  private VoiAggregationSheetFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull VehicleImageButton connect, @NonNull VehicleImageButton history,
      @NonNull ContentLoadingProgressBar loading,
      @NonNull RentalValidationHeader rentalValidationHeader, @NonNull TextView secondLine,
      @NonNull MenuSliderBinding slider, @NonNull TextView startFees, @NonNull TextView thirdLine,
      @NonNull VehicleImageButton tutorial, @NonNull VehicleImageButton voucher) {
    this.rootView = rootView;
    this.connect = connect;
    this.history = history;
    this.loading = loading;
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
  public static VoiAggregationSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiAggregationSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that the root is returned; when attachToParent is true it
    // is added to parent afterwards, and parent must then not be null.
    View root = inflater.inflate(R.layout.voi_aggregation_sheet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiAggregationSheetFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break jumps straight to the error path below, with id still holding the ID
    // of the lookup that returned null.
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
      // Looked up as a plain View; only its presence is checked here, and the views inside it are
      // left to MenuSliderBinding.bind.
      View slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so anything it throws surfaces before startFees
      // and the later children are checked, and id is not changed by it.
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

      // All ten references are passed in the order the constructor declares them, with the slider
      // passed as its binding rather than its view; the root cast needs a ConstraintLayout at the
      // top of the layout.
      return new VoiAggregationSheetFragmentBinding((ConstraintLayout) rootView, connect, history,
          loading, rentalValidationHeader, secondLine, sliderBinding, startFees, thirdLine,
          tutorial, voucher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
