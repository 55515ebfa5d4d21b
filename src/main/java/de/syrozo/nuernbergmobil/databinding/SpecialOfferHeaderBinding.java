/*
 * Gives typed access to the special_offer_header layout: a ConstraintLayout root, a nested
 * ConstraintLayout, an ImageView, four TextViews and a plain View. Callers either inflate the
 * layout with one of the two inflate overloads or pass an existing tree to bind. Both routes end
 * in bind, which resolves seven IDs in a fixed order and fails on the first one that is absent.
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

import de.syrozo.nuernbergmobil.R;

public final class SpecialOfferHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  /**
   * A second ConstraintLayout found by ID below the root; it is a different view from rootView,
   * which is what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutSpecialOffer;

  /**
   * Typed as a plain View, so bind accepts a widget of any class that carries this ID, without a
   * cast.
   */
  @NonNull
  public final View separatorSpecialLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSpecialOffer;

  /**
   * Private; instances come only from bind, after all seven lookups have succeeded.
   */
  private SpecialOfferHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull ImageView icon,
      @NonNull ConstraintLayout layoutSpecialOffer, @NonNull View separatorSpecialLayout,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull TextView tvSpecialOffer) {
    this.rootView = rootView;
    this.description = description;
    this.icon = icon;
    this.layoutSpecialOffer = layoutSpecialOffer;
    this.separatorSpecialLayout = separatorSpecialLayout;
    this.subtitle = subtitle;
    this.title = title;
    this.tvSpecialOffer = tvSpecialOffer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialOfferHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached and its
    // layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialOfferHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here; attachment happens solely through
    // the addView below, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.special_offer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialOfferHeaderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.description;
      // Each cast must match the widget class in the layout; a view that has the right ID but a
      // different class throws ClassCastException instead of the missing-view message.
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layoutSpecialOffer;
      ConstraintLayout layoutSpecialOffer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSpecialOffer == null) {
        break missingId;
      }

      id = R.id.separatorSpecialLayout;
      View separatorSpecialLayout = ViewBindings.findChildViewById(rootView, id);
      if (separatorSpecialLayout == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvSpecialOffer;
      TextView tvSpecialOffer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialOffer == null) {
        break missingId;
      }

      // The order of the checks decides what is reported: if subtitle and title were both absent,
      // the message would name subtitle because it is checked first.
      return new SpecialOfferHeaderBinding((ConstraintLayout) rootView, description, icon,
          layoutSpecialOffer, separatorSpecialLayout, subtitle, title, tvSpecialOffer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
