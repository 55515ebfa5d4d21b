/*
 * Wraps the views of the item_subscription layout: a ConstraintLayout root holding an avatar
 * image, title and description texts, and a material switch. Both inflate overloads end in bind,
 * which looks up all four children by id and passes them to the private constructor. A layout
 * lacking any one of these ids cannot be bound at all.
 */
package de.syrozo.nuernberg.mobil.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import de.syrozo.nuernberg.mobil.crm.R;

public final class ItemSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatarImageView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final SwitchMaterial switchView;

  @NonNull
  public final TextView titleTextView;

  private ItemSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatarImageView, @NonNull TextView descriptionTextView,
      @NonNull SwitchMaterial switchView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.descriptionTextView = descriptionTextView;
    this.switchView = switchView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root and not the parent. Parent
    // layout params still apply, and the root is added to the parent only when attachToParent is
    // set, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionBinding bind(@NonNull View rootView) {
    // Children are looked up in order; the id of the first missing one is reported.
    int id;
    // Lookups run in the order avatar, description, switch, title. A break on the first null
    // leaves id pointing at that child; for example, with the description missing, id still holds
    // R.id.descriptionTextView and the switch and title are never searched.
    missingId: {
      id = R.id.avatarImageView;
      ShapeableImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.switchView;
      // The found view is typed as SwitchMaterial, so the view with this id in the layout has to
      // be that type or a subclass.
      SwitchMaterial switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // This is reached only when all four lookups returned non-null views; the root must be a
      // ConstraintLayout for the cast to succeed.
      return new ItemSubscriptionBinding((ConstraintLayout) rootView, avatarImageView,
          descriptionTextView, switchView, titleTextView);
    }
    // The exception names the resource of the first missing id, not every missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
