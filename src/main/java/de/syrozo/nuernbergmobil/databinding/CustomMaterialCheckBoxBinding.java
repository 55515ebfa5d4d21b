/*
 * Gives typed access to a checkbox row: a ConstraintLayout holding a MaterialCheckBox, an icon and
 * a title text. bind resolves the three children by ID and throws naming the first missing one.
 * inflate creates the row from its layout resource and then calls bind.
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

import com.google.android.material.checkbox.MaterialCheckBox;

import de.syrozo.nuernbergmobil.R;

public final class CustomMaterialCheckBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name differs from its resource ID, check_box, which is the name an error message
   * would show.
   */
  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private CustomMaterialCheckBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox checkBox, @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMaterialCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMaterialCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attachment happens next and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_material_check_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMaterialCheckBoxBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      // Looked up first, so a layout missing all three views reports check_box.
      id = R.id.check_box;
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new CustomMaterialCheckBoxBinding((ConstraintLayout) rootView, checkBox, icon, title);
    }
    // Turns the ID left by the break into its full resource name, such as one ending in
    // ":id/icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
