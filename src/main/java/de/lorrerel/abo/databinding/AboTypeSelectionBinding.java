/*
 * Wraps the abo_type_selection layout, exposing its LinearLayoutCompat root and three
 * MaterialButtons. Both inflate methods end in bind, which looks up the buttons once in a fixed
 * order and fails on the first one that is missing. Since all three share one type, each field is
 * tied to its own ID rather than to its position.
 */
package de.lorrerel.abo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.lorrerel.abo.R;

public final class AboTypeSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton buttonAboInfra;

  @NonNull
  public final MaterialButton buttonDbRegioAbo;

  @NonNull
  public final MaterialButton buttonVagAbo;

  private AboTypeSelectionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton buttonAboInfra, @NonNull MaterialButton buttonDbRegioAbo,
      @NonNull MaterialButton buttonVagAbo) {
    this.rootView = rootView;
    this.buttonAboInfra = buttonAboInfra;
    this.buttonDbRegioAbo = buttonDbRegioAbo;
    this.buttonVagAbo = buttonVagAbo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AboTypeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params only; when attachToParent is true the root is
    // added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.abo_type_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboTypeSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    // id is set before each lookup, so a break leaves the failed view's ID. With button_abo_infra
    // present and button_db_regio_abo missing, id is R.id.button_db_regio_abo and button_vag_abo
    // is never searched.
    missingId: {
      id = R.id.button_abo_infra;
      MaterialButton buttonAboInfra = ViewBindings.findChildViewById(rootView, id);
      if (buttonAboInfra == null) {
        break missingId;
      }

      id = R.id.button_db_regio_abo;
      MaterialButton buttonDbRegioAbo = ViewBindings.findChildViewById(rootView, id);
      if (buttonDbRegioAbo == null) {
        break missingId;
      }

      // The last lookup; reaching the constructor below means all three buttons were found.
      id = R.id.button_vag_abo;
      MaterialButton buttonVagAbo = ViewBindings.findChildViewById(rootView, id);
      if (buttonVagAbo == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless it is a LinearLayoutCompat. Arguments must
      // keep the constructor's order, since all three buttons have the same type.
      return new AboTypeSelectionBinding((LinearLayoutCompat) rootView, buttonAboInfra,
          buttonDbRegioAbo, buttonVagAbo);
    }
    // The message shows the full resource name, such as one ending in id/button_db_regio_abo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
