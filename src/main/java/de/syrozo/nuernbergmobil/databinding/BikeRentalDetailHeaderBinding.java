/*
 * Holds the eight views of the bike_rental_detail_header layout: two ImageViews, two TextViews and
 * four IconTextInfo widgets under a ConstraintLayout root. Inflation passes the fresh root to
 * bind, which resolves the views in alphabetical field order and either wraps them in a binding or
 * throws naming the first id it misses. The four IconTextInfo fields come from the app's core util
 * package and are matched by id the same way as the framework views.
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
import de.syrozo.nuernbergmobil.core.util.IconTextInfo;

public final class BikeRentalDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerIcon;

  @NonNull
  public final TextView bikeNumber;

  /**
   * A view with this id must be an IconTextInfo or a subclass; otherwise the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final IconTextInfo cargoExtraDetails;

  @NonNull
  public final ImageView checkMark;

  @NonNull
  public final IconTextInfo freeMinutesDetails;

  @NonNull
  public final TextView vagNumberTitle;

  @NonNull
  public final IconTextInfo vehicleFeesPerMin;

  @NonNull
  public final IconTextInfo vehicleStartFees;

  private BikeRentalDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerIcon, @NonNull TextView bikeNumber,
      @NonNull IconTextInfo cargoExtraDetails, @NonNull ImageView checkMark,
      @NonNull IconTextInfo freeMinutesDetails, @NonNull TextView vagNumberTitle,
      @NonNull IconTextInfo vehicleFeesPerMin, @NonNull IconTextInfo vehicleStartFees) {
    this.rootView = rootView;
    this.bannerIcon = bannerIcon;
    this.bikeNumber = bikeNumber;
    this.cargoExtraDetails = cargoExtraDetails;
    this.checkMark = checkMark;
    this.freeMinutesDetails = freeMinutesDetails;
    this.vagNumberTitle = vagNumberTitle;
    this.vehicleFeesPerMin = vehicleFeesPerMin;
    this.vehicleStartFees = vehicleStartFees;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static BikeRentalDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored and the caller must attach the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BikeRentalDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root handed to bind is the layout's ConstraintLayout, even when a
    // parent is passed only to build layout params.
    View root = inflater.inflate(R.layout.bike_rental_detail_header, parent, false);
    if (attachToParent) {
      // parent must be non-null here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BikeRentalDetailHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bannerIcon;
      ImageView bannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (bannerIcon == null) {
        break missingId;
      }

      id = R.id.bikeNumber;
      TextView bikeNumber = ViewBindings.findChildViewById(rootView, id);
      if (bikeNumber == null) {
        break missingId;
      }

      id = R.id.cargoExtraDetails;
      IconTextInfo cargoExtraDetails = ViewBindings.findChildViewById(rootView, id);
      if (cargoExtraDetails == null) {
        break missingId;
      }

      id = R.id.checkMark;
      ImageView checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }

      id = R.id.freeMinutesDetails;
      IconTextInfo freeMinutesDetails = ViewBindings.findChildViewById(rootView, id);
      if (freeMinutesDetails == null) {
        break missingId;
      }

      id = R.id.vagNumberTitle;
      TextView vagNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (vagNumberTitle == null) {
        break missingId;
      }

      id = R.id.vehicleFeesPerMin;
      IconTextInfo vehicleFeesPerMin = ViewBindings.findChildViewById(rootView, id);
      if (vehicleFeesPerMin == null) {
        break missingId;
      }

      id = R.id.vehicleStartFees;
      IconTextInfo vehicleStartFees = ViewBindings.findChildViewById(rootView, id);
      if (vehicleStartFees == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new BikeRentalDetailHeaderBinding((ConstraintLayout) rootView, bannerIcon, bikeNumber,
          cargoExtraDetails, checkMark, freeMinutesDetails, vagNumberTitle, vehicleFeesPerMin,
          vehicleStartFees);
    }
    // For instance, if checkMark and vehicleStartFees are both absent, the block breaks at
    // checkMark, the fourth lookup. Only checkMark is named, and vehicleStartFees is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
