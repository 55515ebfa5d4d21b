/*
 * Binds a row with a title and a MaterialCardView that holds text and an icon, all under a
 * LinearLayoutCompat root. Instances come only from bind, reached directly or through either
 * inflate overload. bind checks the four children in field order and throws a NullPointerException
 * naming the first missing id.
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

import com.google.android.material.card.MaterialCardView;

import de.lorrerel.abo.R;

public final class AboFakeDropdownDelegateBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView dropdownCardView;

  @NonNull
  public final AppCompatImageView dropdownIcon;

  @NonNull
  public final AppCompatTextView dropdownText;

  /**
   * This uses the same id, text_box_title, as the date-input binding. Each lookup is limited to
   * the descendants of its own root, so the shared id does not make one binding pick up the
   * other's view.
   */
  @NonNull
  public final AppCompatTextView textBoxTitle;

  private AboFakeDropdownDelegateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView dropdownCardView, @NonNull AppCompatImageView dropdownIcon,
      @NonNull AppCompatTextView dropdownText, @NonNull AppCompatTextView textBoxTitle) {
    this.rootView = rootView;
    this.dropdownCardView = dropdownCardView;
    this.dropdownIcon = dropdownIcon;
    this.dropdownText = dropdownText;
    this.textBoxTitle = textBoxTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AboFakeDropdownDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboFakeDropdownDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; the view is attached through addView,
    // so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.abo_fake_dropdown_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboFakeDropdownDelegateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If dropdown_card_view is present but dropdown_icon is absent, the block exits at the second
    // check with id equal to R.id.dropdown_icon. dropdown_text and text_box_title are then never
    // looked up.
    missingId: {
      id = R.id.dropdown_card_view;
      MaterialCardView dropdownCardView = ViewBindings.findChildViewById(rootView, id);
      if (dropdownCardView == null) {
        break missingId;
      }

      id = R.id.dropdown_icon;
      AppCompatImageView dropdownIcon = ViewBindings.findChildViewById(rootView, id);
      if (dropdownIcon == null) {
        break missingId;
      }

      id = R.id.dropdown_text;
      AppCompatTextView dropdownText = ViewBindings.findChildViewById(rootView, id);
      if (dropdownText == null) {
        break missingId;
      }

      id = R.id.text_box_title;
      AppCompatTextView textBoxTitle = ViewBindings.findChildViewById(rootView, id);
      if (textBoxTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat; a layout whose root has another type throws
      // ClassCastException here after all four lookups passed.
      return new AboFakeDropdownDelegateBinding((LinearLayoutCompat) rootView, dropdownCardView,
          dropdownIcon, dropdownText, textBoxTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
