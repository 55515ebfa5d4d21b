/*
 * Wraps the item_country_nothing_selected layout, whose root is a lone TextView. It is returned by
 * getRoot and also held as countryListText, the same object under two names. Apart from inflating
 * its own layout resource, the binding has the same shape as the item_country binding.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.syrozo.nuernbergmobil.R;

public final class ItemCountryNothingSelectedBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView countryListText;

  private ItemCountryNothingSelectedBinding(@NonNull TextView rootView,
      @NonNull TextView countryListText) {
    this.rootView = rootView;
    this.countryListText = countryListText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryNothingSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryNothingSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is the only difference from the item_country binding; fields and bind
    // work the same way.
    View root = inflater.inflate(R.layout.item_country_nothing_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryNothingSelectedBinding bind(@NonNull View rootView) {
    // Explicit, because bind does no child lookup that would otherwise fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child search: the root must itself be a TextView, or this cast throws ClassCastException.
    TextView countryListText = (TextView) rootView;

    return new ItemCountryNothingSelectedBinding((TextView) rootView, countryListText);
  }
}
