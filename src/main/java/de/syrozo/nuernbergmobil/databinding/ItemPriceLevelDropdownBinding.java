/*
 * Has the same shape as the item_price_level binding but inflates item_price_level_dropdown. The
 * CheckedTextView root is the only view, returned by getRoot and also held as title.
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

public final class ItemPriceLevelDropdownBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView title;

  private ItemPriceLevelDropdownBinding(@NonNull CheckedTextView rootView,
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
  public static ItemPriceLevelDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceLevelDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from the item_price_level binding; callers get the same
    // title field from either one.
    View root = inflater.inflate(R.layout.item_price_level_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceLevelDropdownBinding bind(@NonNull View rootView) {
    // Explicit check, since bind does no lookup that would otherwise fail first on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must itself be a CheckedTextView, or this cast throws ClassCastException.
    CheckedTextView title = (CheckedTextView) rootView;

    return new ItemPriceLevelDropdownBinding((CheckedTextView) rootView, title);
  }
}
