/*
 * Binds the item_select_transportation layout, whose LinearLayoutCompat root holds a single
 * SwitchMaterial exposed as transportationName. inflate produces the view tree, and bind resolves
 * the switch by id, throwing with the id's resource name if the layout lacks it.
 */
package de.torvero.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import de.torvero.route.R;

public final class ItemSelectTransportationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SwitchMaterial transportationName;

  private ItemSelectTransportationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SwitchMaterial transportationName) {
    this.rootView = rootView;
    this.transportationName = transportationName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectTransportationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectTransportationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so bind always receives the inflated root and not
    // the parent.
    View root = inflater.inflate(R.layout.item_select_transportation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectTransportationBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // With only one required view, the labeled block still provides the shared failure path, and
    // id is always transportation_name when that path is reached.
    missingId: {
      id = R.id.transportation_name;
      SwitchMaterial transportationName = ViewBindings.findChildViewById(rootView, id);
      if (transportationName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      return new ItemSelectTransportationBinding((LinearLayoutCompat) rootView, transportationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
