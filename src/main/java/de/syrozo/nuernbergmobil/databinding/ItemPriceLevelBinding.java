/*
 * Wraps item_price_level, a layout whose root is a single CheckedTextView. That view is exposed
 * both through getRoot and as title, and no child lookup is done.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.syrozo.nuernbergmobil.R;

public final class ItemPriceLevelBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView title;

  private ItemPriceLevelBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the explicit addView below runs only for attachToParent true and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_price_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceLevelBinding bind(@NonNull View rootView) {
    // A null root gets its own message here, separate from the cast failure below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails on this cast with ClassCastException.
    CheckedTextView title = (CheckedTextView) rootView;

    return new ItemPriceLevelBinding((CheckedTextView) rootView, title);
  }
}
