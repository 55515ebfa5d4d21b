/*
 * Binds the layout of the sheet shown after a rental ends: text views for description, duration
 * and price, an image, a progress bar, two buttons, a VehicleImageButton and an included slider
 * layout. The inflate overloads create the layout and pass its root to bind. bind fetches each
 * child in order, wraps the included slider in its own MenuSliderBinding, and throws with the
 * resource name of the first id it cannot find. The finished binding keeps final references to all
 * of these, plus the ConstraintLayout root returned by getRoot.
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

import com.google.android.material.button.MaterialButton;

import de.torvero.common.databinding.MenuSliderBinding;
import de.syrozo.nuernbergmobil.R;
import de.syrozo.nuernbergmobil.vehicle.view.ui.VehicleImageButton;

public final class EndRentalResultSheetFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView durationDescription;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView price;

  /**
   * VehicleImageButton is a custom view class, so the layout must declare exactly this class or a
   * subclass for the typed lookup to succeed.
   */
  @NonNull
  public final VehicleImageButton problem;

  @NonNull
  public final MaterialButton rentalDetailsBtn;

  /**
   * Holds a nested binding rather than a view; the slider's own children are reached through this
   * object, and its root is the included view found in bind.
   */
  @NonNull
  public final MenuSliderBinding slider;

  @NonNull
  public final MaterialButton toStartBtn;

  private EndRentalResultSheetFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull TextView duration,
      @NonNull TextView durationDescription, @NonNull ImageView image,
      @NonNull ProgressBar loading, @NonNull TextView price, @NonNull VehicleImageButton problem,
      @NonNull MaterialButton rentalDetailsBtn, @NonNull MenuSliderBinding slider,
      @NonNull MaterialButton toStartBtn) {
    this.rootView = rootView;
    this.description = description;
    this.duration = duration;
    this.durationDescription = durationDescription;
    this.image = image;
    this.loading = loading;
    this.price = price;
    this.problem = problem;
    this.rentalDetailsBtn = rentalDetailsBtn;
    this.slider = slider;
    this.toStartBtn = toStartBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EndRentalResultSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout_ attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EndRentalResultSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the sheet's own root even when parent is given,
    // which bind needs for its search and its ConstraintLayout cast.
    View root = inflater.inflate(R.layout.end_rental_result_sheet_fragment, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EndRentalResultSheetFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Each break leaves id set to the view just looked up, so the error path reports the first
    // missing view in this lookup order.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.durationDescription;
      TextView durationDescription = ViewBindings.findChildViewById(rootView, id);
      if (durationDescription == null) {
        break missingId;
      }

      // The same id name as in other layouts refers to the same R.id constant, but the lookup only
      // searches beneath this sheet's root.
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

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.problem;
      // The generic lookup casts to VehicleImageButton, so a plain button given this id would
      // throw ClassCastException rather than return null.
      VehicleImageButton problem = ViewBindings.findChildViewById(rootView, id);
      if (problem == null) {
        break missingId;
      }

      id = R.id.rentalDetailsBtn;
      MaterialButton rentalDetailsBtn = ViewBindings.findChildViewById(rootView, id);
      if (rentalDetailsBtn == null) {
        break missingId;
      }

      id = R.id.slider;
      // Fetched as a plain View because the included layout's root type is fixed by its own
      // layout, not by this one.
      View slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }
      // Delegates to the slider binding's own bind, which runs before toStartBtn is checked, so
      // that nested binding is built even if a later lookup fails.
      MenuSliderBinding binding_slider = MenuSliderBinding.bind(slider);

      id = R.id.toStartBtn;
      MaterialButton toStartBtn = ViewBindings.findChildViewById(rootView, id);
      if (toStartBtn == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw slider view; the cast requires the sheet root to be
      // a ConstraintLayout.
      return new EndRentalResultSheetFragmentBinding((ConstraintLayout) rootView, description,
          duration, durationDescription, image, loading, price, problem, rentalDetailsBtn,
          binding_slider, toStartBtn);
    }
    // Yields a package:id/name string such as package:id/toStartBtn for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
