/*
 * Wraps the abo_text_input_delegate layout, exposing its LinearLayoutCompat root, a text field,
 * the input layout around it, a title and an info icon. The inflate methods both end in bind, and
 * bind accepts an already inflated view. It resolves the four children once, in a fixed order, and
 * stops at the first one missing. The object holds only these references.
 */
package de.lorrerel.abo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.lorrerel.abo.R;

public final class AboTextInputDelegateBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final AppCompatImageView iconInfo;

  @NonNull
  public final AppCompatTextView textBoxTitle;

  @NonNull
  public final TextInputLayout textInputLayout;

  private AboTextInputDelegateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputEditText editText, @NonNull AppCompatImageView iconInfo,
      @NonNull AppCompatTextView textBoxTitle, @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.editText = editText;
    this.iconInfo = iconInfo;
    this.textBoxTitle = textBoxTitle;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AboTextInputDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboTextInputDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the inflater does not attach; attachment happens below
    // and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.abo_text_input_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboTextInputDelegateBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    // Each ID is stored before its lookup, so a break leaves id at the failed view. If edit_text
    // and icon_info are found but text_box_title is not, id ends as R.id.text_box_title and
    // text_input_layout is not searched.
    missingId: {
      id = R.id.edit_text;
      // Shares this ID name with the IBAN input layout; the lookup only looks below this rootView,
      // so the two layouts never resolve each other's views.
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.icon_info;
      AppCompatImageView iconInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo == null) {
        break missingId;
      }

      id = R.id.text_box_title;
      AppCompatTextView textBoxTitle = ViewBindings.findChildViewById(rootView, id);
      if (textBoxTitle == null) {
        break missingId;
      }

      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      return new AboTextInputDelegateBinding((LinearLayoutCompat) rootView, editText, iconInfo,
          textBoxTitle, textInputLayout);
    }
    // The exception names the missing view by its full resource name, such as one ending in
    // id/text_box_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
