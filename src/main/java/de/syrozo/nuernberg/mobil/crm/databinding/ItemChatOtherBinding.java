/*
 * Holds the views of one inflated item_chat_other tree: an image, a name text and a date text.
 * inflate() builds the tree and delegates to bind(). bind() resolves the three children by id
 * under the given root in a fixed order and builds the binding only when all are present;
 * otherwise it throws with the first absent id.
 */
package de.syrozo.nuernberg.mobil.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syrozo.nuernberg.mobil.crm.R;

/**
 * Binds item_chat_other, whose root is a ConstraintLayout. Any missing id or wrong type aborts bind().
 */
public final class ItemChatOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView, so at runtime the view under this id must be that class or a
   * subclass.
   */
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView dateTextView;

  private ItemChatOtherBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageView, @NonNull TextView nameTextView, @NonNull TextView dateTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.nameTextView = nameTextView;
    this.dateTextView = dateTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching is deferred so the returned view stays the
    // layout root that bind() expects.
    View root = inflater.inflate(R.layout.item_chat_other, parent, false);
    // attachToParent true requires a non-null parent, since addView is invoked on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatOtherBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The order is image, name, then date, so a layout lacking every child reports imageView
    // alone.
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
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

      // Reached only after all three lookups return non-null, which is what lets the fields be
      // declared non-null.
      return new ItemChatOtherBinding((ConstraintLayout) rootView, imageView, nameTextView, dateTextView);
    }
    // Turns the numeric id of the first absent view into its package:id/name form for the message,
    // e.g. ":id/imageView" when the image is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
