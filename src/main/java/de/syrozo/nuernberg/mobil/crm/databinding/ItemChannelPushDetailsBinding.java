/*
 * Holds the views of one inflated item_channel_push_details tree: a name text, a date text and a
 * trash button. Both inflate overloads build the tree and pass its root to bind(). bind() looks up
 * each child by id before calling the private constructor, so an instance only exists once all
 * three children were found under that one root.
 */
package de.syrozo.nuernberg.mobil.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syrozo.nuernberg.mobil.crm.R;

/**
 * Binds item_channel_push_details, whose root is a ConstraintLayout. Any missing id or wrong type aborts bind().
 */
public final class ItemChannelPushDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ImageButton trashButton;

  private ItemChannelPushDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameTextView, @NonNull TextView dateTextView, @NonNull ImageButton trashButton) {
    this.rootView = rootView;
    this.nameTextView = nameTextView;
    this.dateTextView = dateTextView;
    this.trashButton = trashButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelPushDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelPushDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes are turned into LayoutParams of
    // the parent's type. Attaching is done separately below, so inflate returns the layout's own
    // root rather than the parent, which bind() needs.
    View root = inflater.inflate(R.layout.item_channel_push_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; the row is appended after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelPushDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run as name, date, then trash button, and only the first absent one is reported: if
    // both the date and the button are missing, the message names only dateTextView.
    missingId: {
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

      id = R.id.trashButton;
      ImageButton trashButton = ViewBindings.findChildViewById(rootView, id);
      if (trashButton == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of the wrong type fails here
      // and not in the missing-view path.
      return new ItemChannelPushDetailsBinding((ConstraintLayout) rootView, nameTextView, dateTextView, trashButton);
    }
    // getResourceName gives a package:type/entry string, so a missing name view yields a message
    // ending in ":id/nameTextView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
