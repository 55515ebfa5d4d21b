/*
 * Binds the views of the next_bike_zones_fragment layout to typed fields, so callers can reach
 * them without repeating id lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up eleven child views by id and builds the holder only when every one is found.
 * Otherwise it throws, naming the first id it could not find. Every public field is final and is
 * set once in the private constructor.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syrozo.nuernbergmobil.R;
import de.syrozo.nuernbergmobil.core.util.GradientInfoCircle;

/**
 * Holds the layout root and its eleven named child views; instances come only from bind, because
 * the constructor is private.
 */
public final class NextBikeZonesFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView flexZoneIV;

  @NonNull
  public final TextView nextBikeZonesIntro;

  @NonNull
  public final TextView nextBikeZonesIntroDesc;

  @NonNull
  public final GradientInfoCircle nextBikeZonesIntroIcon;

  @NonNull
  public final TextView noParkingDesc;

  @NonNull
  public final ImageView noParkingIV;

  @NonNull
  public final TextView noParkingTitle;

  @NonNull
  public final TextView parkingPlaceDesc;

  @NonNull
  public final TextView parkingPlaceTitle;

  @NonNull
  public final Toolbar toolbar;

  private NextBikeZonesFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView flexZoneIV, @NonNull TextView nextBikeZonesIntro,
      @NonNull TextView nextBikeZonesIntroDesc, @NonNull GradientInfoCircle nextBikeZonesIntroIcon,
      @NonNull TextView noParkingDesc, @NonNull ImageView noParkingIV,
      @NonNull TextView noParkingTitle, @NonNull TextView parkingPlaceDesc,
      @NonNull TextView parkingPlaceTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.flexZoneIV = flexZoneIV;
    this.nextBikeZonesIntro = nextBikeZonesIntro;
    this.nextBikeZonesIntroDesc = nextBikeZonesIntroDesc;
    this.nextBikeZonesIntroIcon = nextBikeZonesIntroIcon;
    this.noParkingDesc = noParkingDesc;
    this.noParkingIV = noParkingIV;
    this.noParkingTitle = noParkingTitle;
    this.parkingPlaceDesc = parkingPlaceDesc;
    this.parkingPlaceTitle = parkingPlaceTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextBikeZonesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no layout params from a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextBikeZonesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without adding it, and makes it return the layout root itself, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.next_bike_zones_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextBikeZonesFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw below,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // For example, if barrier is found but flexZoneIV is not, the break happens here with id
      // equal to R.id.flexZoneIV, and none of the later lookups run.
      id = R.id.flexZoneIV;
      ImageView flexZoneIV = ViewBindings.findChildViewById(rootView, id);
      if (flexZoneIV == null) {
        break missingId;
      }

      id = R.id.nextBikeZonesIntro;
      TextView nextBikeZonesIntro = ViewBindings.findChildViewById(rootView, id);
      if (nextBikeZonesIntro == null) {
        break missingId;
      }

      id = R.id.nextBikeZonesIntroDesc;
      TextView nextBikeZonesIntroDesc = ViewBindings.findChildViewById(rootView, id);
      if (nextBikeZonesIntroDesc == null) {
        break missingId;
      }

      id = R.id.nextBikeZonesIntroIcon;
      GradientInfoCircle nextBikeZonesIntroIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextBikeZonesIntroIcon == null) {
        break missingId;
      }

      id = R.id.noParkingDesc;
      TextView noParkingDesc = ViewBindings.findChildViewById(rootView, id);
      if (noParkingDesc == null) {
        break missingId;
      }

      id = R.id.noParkingIV;
      ImageView noParkingIV = ViewBindings.findChildViewById(rootView, id);
      if (noParkingIV == null) {
        break missingId;
      }

      id = R.id.noParkingTitle;
      TextView noParkingTitle = ViewBindings.findChildViewById(rootView, id);
      if (noParkingTitle == null) {
        break missingId;
      }

      id = R.id.parkingPlaceDesc;
      TextView parkingPlaceDesc = ViewBindings.findChildViewById(rootView, id);
      if (parkingPlaceDesc == null) {
        break missingId;
      }

      id = R.id.parkingPlaceTitle;
      TextView parkingPlaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (parkingPlaceTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views.
      return new NextBikeZonesFragmentBinding((ConstraintLayout) rootView, barrier, flexZoneIV,
          nextBikeZonesIntro, nextBikeZonesIntroDesc, nextBikeZonesIntroIcon, noParkingDesc,
          noParkingIV, noParkingTitle, parkingPlaceDesc, parkingPlaceTitle, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is readable
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller must catch that type to handle a layout lacking
    // one of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
