/*
 * Binds a date-input row: a LinearLayoutCompat root holding a title, an info icon and a
 * MaterialCardView that frames the date text. The one-argument inflate delegates to the
 * three-argument inflate, which delegates to bind. bind resolves the four children in declaration
 * order and throws on the first absent one, so a binding exists only when all four were found.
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

public final class AboDateInputDelegateBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView dateCardView;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatImageView iconInfo;

  @NonNull
  public final AppCompatTextView textBoxTitle;

  private AboDateInputDelegateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView dateCardView, @NonNull AppCompatTextView dateText,
      @NonNull AppCompatImageView iconInfo, @NonNull AppCompatTextView textBoxTitle) {
    this.rootView = rootView;
    this.dateCardView = dateCardView;
    this.dateText = dateText;
    this.iconInfo = iconInfo;
    this.textBoxTitle = textBoxTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AboDateInputDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboDateInputDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; when attachToParent is true the view is added
    // afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.abo_date_input_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboDateInputDelegateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order decides only which id the error reports. With both date_text and icon_info
    // missing, id still holds R.id.date_text at the break, so date_text is the id reported.
    missingId: {
      id = R.id.date_card_view;
      MaterialCardView dateCardView = ViewBindings.findChildViewById(rootView, id);
      if (dateCardView == null) {
        break missingId;
      }

      id = R.id.date_text;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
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

      // Casting the root to LinearLayoutCompat fails with ClassCastException if the layout's root
      // is some other view type, even when every child was found.
      return new AboDateInputDelegateBinding((LinearLayoutCompat) rootView, dateCardView, dateText,
          iconInfo, textBoxTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
