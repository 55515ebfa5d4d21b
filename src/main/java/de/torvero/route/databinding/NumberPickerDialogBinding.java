/*
 * Binds the number_picker_dialog layout, exposing its one NumberPicker under a LinearLayout root.
 * Both inflate overloads end in bind, which finds the picker by id and returns the binding, or
 * throws a NullPointerException with the id's resource name.
 */
package de.torvero.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvero.route.R;

public final class NumberPickerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker dialogNumberPicker;

  private NumberPickerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker dialogNumberPicker) {
    this.rootView = rootView;
    this.dialogNumberPicker = dialogNumberPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the layout's own LinearLayout. The addView
    // below attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.number_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberPickerDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // A null from the lookup breaks out with id set to dialog_number_picker, the only id that can
    // be reported.
    missingId: {
      id = R.id.dialog_number_picker;
      NumberPicker dialogNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (dialogNumberPicker == null) {
        break missingId;
      }

      // The cast fails if the root is not a LinearLayout.
      return new NumberPickerDialogBinding((LinearLayout) rootView, dialogNumberPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
