/*
 * Binds the germany_ticket_bike_free_mins layout, whose FrameLayout root holds two required
 * ImageViews, bikeIV and vagRadIV. inflate creates the tree and hands it to bind, which finds both
 * images by id and throws, naming the id, if either is absent. The info-screen binding also calls
 * bind directly on this layout's root when the layout is included in that larger tree.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syrozo.nuernbergmobil.R;

public final class GermanyTicketBikeFreeMinsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bikeIV;

  @NonNull
  public final ImageView vagRadIV;

  private GermanyTicketBikeFreeMinsBinding(@NonNull FrameLayout rootView, @NonNull ImageView bikeIV,
      @NonNull ImageView vagRadIV) {
    this.rootView = rootView;
    this.bikeIV = bikeIV;
    this.vagRadIV = vagRadIV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GermanyTicketBikeFreeMinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the inflater never attaches, so bind
   * always gets the layout's own root.
   */
  @NonNull
  public static GermanyTicketBikeFreeMinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.germany_ticket_bike_free_mins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GermanyTicketBikeFreeMinsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // bikeIV is checked before vagRadIV, so when both are missing only bikeIV is named in the
    // exception.
    missingId: {
      id = R.id.bikeIV;
      ImageView bikeIV = ViewBindings.findChildViewById(rootView, id);
      if (bikeIV == null) {
        break missingId;
      }

      id = R.id.vagRadIV;
      ImageView vagRadIV = ViewBindings.findChildViewById(rootView, id);
      if (vagRadIV == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new GermanyTicketBikeFreeMinsBinding((FrameLayout) rootView, bikeIV, vagRadIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
