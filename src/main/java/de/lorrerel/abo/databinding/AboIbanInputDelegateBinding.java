/*
 * Wraps the abo_iban_input_delegate layout, exposing its LinearLayoutCompat root, the text field,
 * its enclosing input layout and a title text. The inflate methods end in bind, which finds the
 * three children in a fixed order and fails on the first missing one. The object only keeps the
 * references found at bind time.
 */
package de.lorrerel.abo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.lorrerel.abo.R;

public final class AboIbanInputDelegateBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final AppCompatTextView ibanTextBoxTitle;

  @NonNull
  public final TextInputLayout textInputLayout;

  private AboIbanInputDelegateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputEditText editText, @NonNull AppCompatTextView ibanTextBoxTitle,
      @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.editText = editText;
    this.ibanTextBoxTitle = ibanTextBoxTitle;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AboIbanInputDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboIbanInputDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but without attaching. When attachToParent is
    // true the root is added by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.abo_iban_input_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboIbanInputDelegateBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    // Each ID is stored before its lookup, so a break leaves id at the failed view. With edit_text
    // present and iban_text_box_title absent, id is R.id.iban_text_box_title and text_input_layout
    // is never searched.
    missingId: {
      // edit_text and text_input_layout are also looked up by AboTextInputDelegateBinding. The
      // search stays below this rootView, so the shared names do not mix the two layouts.
      id = R.id.edit_text;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.iban_text_box_title;
      AppCompatTextView ibanTextBoxTitle = ViewBindings.findChildViewById(rootView, id);
      if (ibanTextBoxTitle == null) {
        break missingId;
      }

      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      return new AboIbanInputDelegateBinding((LinearLayoutCompat) rootView, editText,
          ibanTextBoxTitle, textInputLayout);
    }
    // Reports the missing view by its full resource name, such as one ending in
    // id/iban_text_box_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
