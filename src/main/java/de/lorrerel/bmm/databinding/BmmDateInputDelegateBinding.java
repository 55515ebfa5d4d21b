/*
 * Binds the bmm_date_input_delegate layout, a LinearLayoutCompat root holding a title, an info
 * icon and a card with a date text. bind finds these four children by id in order and returns a
 * holder with them as final fields, or throws naming the first one it could not find. The inflate
 * overloads only produce the root view for bind.
 */
package de.lorrerel.bmm.databinding;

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

import de.lorrerel.bmm.R;

@SuppressWarnings(value = "all")
public final class BmmDateInputDelegateBinding implements ViewBinding {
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

  private BmmDateInputDelegateBinding(@NonNull LinearLayoutCompat rootView,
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
  public static BmmDateInputDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmmDateInputDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters. Attaching, when requested, happens through
    // addView, so the returned root is this layout's own view.
    View root = inflater.inflate(R.layout.bmm_date_input_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmmDateInputDelegateBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after any break it holds the id that failed. For
    // instance, a missing icon_info leaves dateCardView and dateText found, skips text_box_title
    // and reports icon_info.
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

      return new BmmDateInputDelegateBinding((LinearLayoutCompat) rootView, dateCardView, dateText, iconInfo,
          textBoxTitle);
    }
    // Only reached by a break. A NullPointerException carrying the id's resource name signals that
    // the layout and this holder disagree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
