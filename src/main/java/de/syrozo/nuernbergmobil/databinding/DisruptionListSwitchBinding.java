/*
 * Wraps the favourites switch row of the disruption list: a SwitchMaterial and its TextView label
 * under a LinearLayoutCompat root. inflate reads the layout and passes the root to bind, which
 * requires both children and throws with the resource name of the first one missing.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import de.syrozo.nuernbergmobil.R;

public final class DisruptionListSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SwitchMaterial favouritesSwitch;

  @NonNull
  public final TextView favouritesSwitchText;

  private DisruptionListSwitchBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SwitchMaterial favouritesSwitch, @NonNull TextView favouritesSwitchText) {
    this.rootView = rootView;
    this.favouritesSwitch = favouritesSwitch;
    this.favouritesSwitchText = favouritesSwitchText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DisruptionListSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisruptionListSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while not attaching lets the inflater give the root layout params that
    // match parent; the actual attach, if requested, follows.
    View root = inflater.inflate(R.layout.disruption_list_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisruptionListSwitchBinding bind(@NonNull View rootView) {
    int id;
    // The switch is checked before its label, so if both are missing the error names
    // favourites_switch.
    missingId: {
      id = R.id.favourites_switch;
      SwitchMaterial favouritesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (favouritesSwitch == null) {
        break missingId;
      }

      id = R.id.favourites_switch_text;
      TextView favouritesSwitchText = ViewBindings.findChildViewById(rootView, id);
      if (favouritesSwitchText == null) {
        break missingId;
      }

      // Both children are found independently and nothing here links the label to the switch, so
      // any wiring between them is left to the caller.
      return new DisruptionListSwitchBinding((LinearLayoutCompat) rootView, favouritesSwitch,
          favouritesSwitchText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
