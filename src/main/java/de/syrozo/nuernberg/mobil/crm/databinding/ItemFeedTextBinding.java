/*
 * Wraps an item_feed_text layout whose whole tree is a single FixedTextViewWithLinks. No child
 * lookups happen: bind() checks only for a null root and casts it, so getRoot() is the one access
 * point to the text view.
 */
package de.syrozo.nuernberg.mobil.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syrozo.nuernberg.mobil.crm.R;
import de.syrozo.nuernberg.mobil.crm.util.view.FixedTextViewWithLinks;

/**
 * Binds item_feed_text, whose root is a FixedTextViewWithLinks. Any missing id or wrong type aborts bind().
 */
public final class ItemFeedTextBinding implements ViewBinding {
  @NonNull
  private final FixedTextViewWithLinks rootView;

  private ItemFeedTextBinding(@NonNull FixedTextViewWithLinks rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FixedTextViewWithLinks getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_feed_text, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedTextBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at runtime, so this explicit check throws with
    // the message "rootView" instead of failing at a later use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any non-null view is accepted up to this cast, which is the only type check this binding
    // makes.
    return new ItemFeedTextBinding((FixedTextViewWithLinks) rootView);
  }
}
