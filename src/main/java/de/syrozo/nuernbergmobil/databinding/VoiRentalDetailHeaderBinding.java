/*
 * Wraps the voi_rental_detail_header layout in an object whose public final fields point at its
 * nine required child views. The inflate overloads create the hierarchy and pass the root to bind,
 * which looks up each child by id and fails fast on the first one missing. Callers then read and
 * update the fields instead of searching the tree again. The same layout root is returned by
 * getRoot, typed as ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syrozo.nuernbergmobil.R;
import de.syrozo.nuernbergmobil.core.util.GradientInfoCircle;
import de.syrozo.nuernbergmobil.voi.ui.util.BatteryLevel;

public final class VoiRentalDetailHeaderBinding implements ViewBinding {
  /**
   * Set once from bind's argument; it is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerIcon;

  @NonNull
  public final BatteryLevel batteryLevel;

  @NonNull
  public final TextView vehicleCode;

  @NonNull
  public final TextView voiFeesPerMin;

  @NonNull
  public final GradientInfoCircle voiFeesPerMinIV;

  @NonNull
  public final TextView voiFreeMin;

  @NonNull
  public final GradientInfoCircle voiFreeMinIV;

  @NonNull
  public final TextView voiStartFees;

  @NonNull
  public final GradientInfoCircle voiStartFeesIV;

  /**
   * Private so that an instance can only come from bind, after all nine views have been found.
   */
  private VoiRentalDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerIcon, @NonNull BatteryLevel batteryLevel,
      @NonNull TextView vehicleCode, @NonNull TextView voiFeesPerMin,
      @NonNull GradientInfoCircle voiFeesPerMinIV, @NonNull TextView voiFreeMin,
      @NonNull GradientInfoCircle voiFreeMinIV, @NonNull TextView voiStartFees,
      @NonNull GradientInfoCircle voiStartFeesIV) {
    this.rootView = rootView;
    this.bannerIcon = bannerIcon;
    this.batteryLevel = batteryLevel;
    this.vehicleCode = vehicleCode;
    this.voiFeesPerMin = voiFeesPerMin;
    this.voiFeesPerMinIV = voiFeesPerMinIV;
    this.voiFreeMin = voiFreeMin;
    this.voiFreeMinIV = voiFreeMinIV;
    this.voiStartFees = voiStartFees;
    this.voiStartFeesIV = voiStartFeesIV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiRentalDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiRentalDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; if attachToParent is true, the root is added with addView
    // before the children are resolved.
    View root = inflater.inflate(R.layout.voi_rental_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiRentalDetailHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bannerIcon;
      ImageView bannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (bannerIcon == null) {
        break missingId;
      }

      id = R.id.batteryLevel;
      // The layout entry with this id must be a BatteryLevel or a subclass; otherwise the
      // assignment from the generic lookup throws ClassCastException.
      BatteryLevel batteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (batteryLevel == null) {
        break missingId;
      }

      id = R.id.vehicleCode;
      TextView vehicleCode = ViewBindings.findChildViewById(rootView, id);
      if (vehicleCode == null) {
        break missingId;
      }

      id = R.id.voiFeesPerMin;
      TextView voiFeesPerMin = ViewBindings.findChildViewById(rootView, id);
      if (voiFeesPerMin == null) {
        break missingId;
      }

      id = R.id.voiFeesPerMinIV;
      GradientInfoCircle voiFeesPerMinIV = ViewBindings.findChildViewById(rootView, id);
      if (voiFeesPerMinIV == null) {
        break missingId;
      }

      id = R.id.voiFreeMin;
      TextView voiFreeMin = ViewBindings.findChildViewById(rootView, id);
      if (voiFreeMin == null) {
        break missingId;
      }

      id = R.id.voiFreeMinIV;
      GradientInfoCircle voiFreeMinIV = ViewBindings.findChildViewById(rootView, id);
      if (voiFreeMinIV == null) {
        break missingId;
      }

      id = R.id.voiStartFees;
      TextView voiStartFees = ViewBindings.findChildViewById(rootView, id);
      if (voiStartFees == null) {
        break missingId;
      }

      id = R.id.voiStartFeesIV;
      GradientInfoCircle voiStartFeesIV = ViewBindings.findChildViewById(rootView, id);
      if (voiStartFeesIV == null) {
        break missingId;
      }

      // Reached only if all nine lookups succeeded; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new VoiRentalDetailHeaderBinding((ConstraintLayout) rootView, bannerIcon, batteryLevel,
          vehicleCode, voiFeesPerMin, voiFeesPerMinIV, voiFreeMin, voiFreeMinIV, voiStartFees,
          voiStartFeesIV);
    }
    // getResourceName gives the full resource name, so a missing voiFreeMin, for example, is
    // reported by its name in the form package:id/voiFreeMin rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
