/*
 * Wraps an item_feed_url layout whose whole tree is a single TextView. bind() has no children to
 * find: it rejects a null root and casts the rest, and getRoot() hands back that text view for the
 * caller to fill.
 */
package de.syrozo.nuernberg.mobil.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syrozo.nuernberg.mobil.crm.R;

/**
 * Binds item_feed_url, whose root is a TextView. Any missing id or wrong type aborts bind().
 */
public final class ItemFeedUrlBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemFeedUrlBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the returned view the TextView itself
    // while giving it parent-typed LayoutParams.
    View root = inflater.inflate(R.layout.item_feed_url, parent, false);
    // If attachToParent is true, parent must be non-null, because addView runs on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedUrlBinding bind(@NonNull View rootView) {
    // Guards at runtime, which @NonNull alone does not do; a null root throws with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any TextView subclass passes this cast; anything else ends the bind here.
    return new ItemFeedUrlBinding((TextView) rootView);
  }
}
