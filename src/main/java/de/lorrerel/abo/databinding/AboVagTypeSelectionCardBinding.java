/*
 * Wraps the abo_vag_type_selection_card layout, exposing its MaterialCardView root plus an image,
 * a text, a nested card and a check-mark view inside it. Both inflate methods end in bind, and
 * bind also accepts an already inflated card. bind resolves the four children once, in a fixed
 * order, and stops at the first one missing. The object keeps only these references.
 */
package de.lorrerel.abo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import de.lorrerel.abo.R;

public final class AboVagTypeSelectionCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView aboSelectionImage;

  /**
   * Has the same class as the root but is a separate child found by its own ID, so it must not be
   * confused with getRoot().
   */
  @NonNull
  public final MaterialCardView aboSelectionRadioButton;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View aboSelectionRadioButtonCheckMark;

  @NonNull
  public final AppCompatTextView aboSelectionText;

  private AboVagTypeSelectionCardBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView aboSelectionImage,
      @NonNull MaterialCardView aboSelectionRadioButton,
      @NonNull View aboSelectionRadioButtonCheckMark, @NonNull AppCompatTextView aboSelectionText) {
    this.rootView = rootView;
    this.aboSelectionImage = aboSelectionImage;
    this.aboSelectionRadioButton = aboSelectionRadioButton;
    this.aboSelectionRadioButtonCheckMark = aboSelectionRadioButtonCheckMark;
    this.aboSelectionText = aboSelectionText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AboVagTypeSelectionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboVagTypeSelectionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is manual and needs a non-null parent.
    View root = inflater.inflate(R.layout.abo_vag_type_selection_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboVagTypeSelectionCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    // Each ID is stored before its lookup, so a break leaves id at the failed view. If
    // abo_selection_image is found but abo_selection_radio_button is not, id ends as
    // R.id.abo_selection_radio_button and the check mark and text are never searched.
    missingId: {
      id = R.id.abo_selection_image;
      AppCompatImageView aboSelectionImage = ViewBindings.findChildViewById(rootView, id);
      if (aboSelectionImage == null) {
        break missingId;
      }

      id = R.id.abo_selection_radio_button;
      // The lookup starts below rootView, so even though the root is also a MaterialCardView, only
      // a descendant can fill this field.
      MaterialCardView aboSelectionRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (aboSelectionRadioButton == null) {
        break missingId;
      }

      id = R.id.abo_selection_radio_button_check_mark;
      View aboSelectionRadioButtonCheckMark = ViewBindings.findChildViewById(rootView, id);
      if (aboSelectionRadioButtonCheckMark == null) {
        break missingId;
      }

      id = R.id.abo_selection_text;
      AppCompatTextView aboSelectionText = ViewBindings.findChildViewById(rootView, id);
      if (aboSelectionText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a MaterialCardView. The nested card and the
      // check-mark view are separate arguments, so both must be present.
      return new AboVagTypeSelectionCardBinding((MaterialCardView) rootView, aboSelectionImage,
          aboSelectionRadioButton, aboSelectionRadioButtonCheckMark, aboSelectionText);
    }
    // Reports the missing view by its full resource name, such as one ending in
    // id/abo_selection_radio_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
