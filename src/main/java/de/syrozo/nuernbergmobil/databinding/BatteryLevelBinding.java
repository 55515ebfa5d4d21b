/*
 * Binds the battery_level layout, an ImageView and a TextView under a ConstraintLayout root, to
 * typed final fields. Either inflate overload routes the inflated root into bind, which looks up
 * batteryIV and then batteryTV, and throws naming whichever id is absent first.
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

public final class BatteryLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView batteryIV;

  @NonNull
  public final TextView batteryTV;

  private BatteryLevelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView batteryIV,
      @NonNull TextView batteryTV) {
    this.rootView = rootView;
    this.batteryIV = batteryIV;
    this.batteryTV = batteryTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatteryLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are ignored and the caller attaches the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatteryLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached here so that the root handed to bind is the layout's own ConstraintLayout;
    // attaching happens only after this.
    View root = inflater.inflate(R.layout.battery_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatteryLevelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.batteryIV;
      ImageView batteryIV = ViewBindings.findChildViewById(rootView, id);
      if (batteryIV == null) {
        break missingId;
      }

      id = R.id.batteryTV;
      TextView batteryTV = ViewBindings.findChildViewById(rootView, id);
      if (batteryTV == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new BatteryLevelBinding((ConstraintLayout) rootView, batteryIV, batteryTV);
    }
    // If both views are missing, batteryIV is checked first, so only its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
