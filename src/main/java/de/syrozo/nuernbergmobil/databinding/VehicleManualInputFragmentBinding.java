/*
 * Binds the manual vehicle-code input screen: a ConstraintLayout root with a toolbar, a banner
 * icon and description, a code text field inside its layout, a loading bar and three
 * MaterialButtons. inflate builds the tree from the layout resource and delegates to bind, which
 * resolves all nine children in a fixed order and fails on the first one that is absent. The
 * resulting object only holds references, and the caller works with the views through the public
 * final fields.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.syrozo.nuernbergmobil.R;

public final class VehicleManualInputFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as its concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bannerDescription;

  @NonNull
  public final ImageView bannerIcon;

  @NonNull
  public final MaterialButton bnBikeList;

  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final MaterialButton next;

  @NonNull
  public final MaterialButton scanVehicleCode;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputEditText vehicleCode;

  @NonNull
  public final TextInputLayout vehicleCodeLayout;

  private VehicleManualInputFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bannerDescription, @NonNull ImageView bannerIcon,
      @NonNull MaterialButton bnBikeList, @NonNull ContentLoadingProgressBar loading,
      @NonNull MaterialButton next, @NonNull MaterialButton scanVehicleCode,
      @NonNull Toolbar toolbar, @NonNull TextInputEditText vehicleCode,
      @NonNull TextInputLayout vehicleCodeLayout) {
    this.rootView = rootView;
    this.bannerDescription = bannerDescription;
    this.bannerIcon = bannerIcon;
    this.bnBikeList = bnBikeList;
    this.loading = loading;
    this.next = next;
    this.scanVehicleCode = scanVehicleCode;
    this.toolbar = toolbar;
    this.vehicleCode = vehicleCode;
    this.vehicleCodeLayout = vehicleCodeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleManualInputFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching; the root then gets no layout
    // parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleManualInputFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated root rather than the
    // parent, which bind needs; when attachToParent is true the root is added afterwards, and that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.vehicle_manual_input_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleManualInputFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before searching, and a null result jumps past the return to
    // the throw below, so the exception always names the first child missing in this order; for
    // example, with bannerIcon and toolbar both absent it names bannerIcon.
    missingId: {
      id = R.id.bannerDescription;
      TextView bannerDescription = ViewBindings.findChildViewById(rootView, id);
      if (bannerDescription == null) {
        break missingId;
      }

      id = R.id.bannerIcon;
      ImageView bannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (bannerIcon == null) {
        break missingId;
      }

      id = R.id.bnBikeList;
      MaterialButton bnBikeList = ViewBindings.findChildViewById(rootView, id);
      if (bnBikeList == null) {
        break missingId;
      }

      id = R.id.loading;
      ContentLoadingProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.next;
      MaterialButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.scanVehicleCode;
      MaterialButton scanVehicleCode = ViewBindings.findChildViewById(rootView, id);
      if (scanVehicleCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vehicleCode;
      TextInputEditText vehicleCode = ViewBindings.findChildViewById(rootView, id);
      if (vehicleCode == null) {
        break missingId;
      }

      id = R.id.vehicleCodeLayout;
      TextInputLayout vehicleCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (vehicleCodeLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level view is a ConstraintLayout; any other root type
      // makes it throw ClassCastException.
      return new VehicleManualInputFragmentBinding((ConstraintLayout) rootView, bannerDescription,
          bannerIcon, bnBikeList, loading, next, scanVehicleCode, toolbar, vehicleCode,
          vehicleCodeLayout);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name so the error is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
