/*
 * Wraps the views of one channel list row in typed fields: two action buttons, an item container
 * with avatar and bell icons, and four text views. The row's root is a SwipeRevealLayout. An
 * inflate overload inflates the row layout and passes its root to bind, or callers call bind on a
 * root they already have, for example an existing row view. bind looks up the nine children in a
 * fixed order and calls the private constructor only when all are present.
 */
package de.syrozo.nuernberg.mobil.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import de.syrozo.nuernberg.mobil.crm.R;

/**
 * Binds item_channel_entry, whose root is a SwipeRevealLayout. Any missing id or wrong type aborts bind().
 */
public final class ItemChannelEntryBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as SwipeRevealLayout, so callers can use its own methods without a
   * cast.
   */
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final FrameLayout moreButton;

  @NonNull
  public final FrameLayout abandonButton;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final AppCompatImageView avatarImageView;

  @NonNull
  public final ImageView bellImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView badgeTextView;

  /**
   * Private, so every instance has passed all nine lookups in bind.
   */
  private ItemChannelEntryBinding(@NonNull SwipeRevealLayout rootView, @NonNull FrameLayout moreButton, @NonNull FrameLayout abandonButton, @NonNull ConstraintLayout itemContainer, @NonNull AppCompatImageView avatarImageView, @NonNull ImageView bellImageView, @NonNull TextView nameTextView, @NonNull TextView dateTextView, @NonNull TextView descriptionTextView, @NonNull TextView badgeTextView) {
    this.rootView = rootView;
    this.moreButton = moreButton;
    this.abandonButton = abandonButton;
    this.itemContainer = itemContainer;
    this.avatarImageView = avatarImageView;
    this.bellImageView = bellImageView;
    this.nameTextView = nameTextView;
    this.dateTextView = dateTextView;
    this.descriptionTextView = descriptionTextView;
    this.badgeTextView = badgeTextView;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false and the view is added below, so bind always works on the inflated root.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_channel_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelEntryBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.moreButton;
      // Lookups run from moreButton to badgeTextView and stop at the first null. A row missing
      // both abandonButton and badgeTextView fails naming abandonButton.
      FrameLayout moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.abandonButton;
      FrameLayout abandonButton = ViewBindings.findChildViewById(rootView, id);
      if (abandonButton == null) {
        break missingId;
      }

      id = R.id.itemContainer;
      ConstraintLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.avatarImageView;
      // The declared type must be a supertype of the inflated view. This field requires an
      // AppCompatImageView or a subclass, while bellImageView below accepts any ImageView, so a
      // plain ImageView here throws ClassCastException.
      AppCompatImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.bellImageView;
      ImageView bellImageView = ViewBindings.findChildViewById(rootView, id);
      if (bellImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.badgeTextView;
      TextView badgeTextView = ViewBindings.findChildViewById(rootView, id);
      if (badgeTextView == null) {
        break missingId;
      }

      // The root cast runs last. A root that is not a SwipeRevealLayout throws ClassCastException
      // here, after all children were found.
      return new ItemChannelEntryBinding((SwipeRevealLayout) rootView, moreButton, abandonButton, itemContainer, avatarImageView, bellImageView, nameTextView, dateTextView, descriptionTextView, badgeTextView);
    }
    // For example, if only badgeTextView is absent, the eight earlier lookups pass, id holds
    // R.id.badgeTextView, and the message ends in :id/badgeTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
