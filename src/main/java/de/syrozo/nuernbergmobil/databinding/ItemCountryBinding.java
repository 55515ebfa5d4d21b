/*
 * Wraps the item_country layout, whose root is a single TextView. The binding holds that one view
 * twice: as the root returned by getRoot and as countryListText.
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

public final class ItemCountryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView countryListText;

  private ItemCountryBinding(@NonNull TextView rootView, @NonNull TextView countryListText) {
    this.rootView = rootView;
    this.countryListText = countryListText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_country, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryBinding bind(@NonNull View rootView) {
    // Checked explicitly because no child lookup runs here that could fail first; the message is
    // just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the list text, so a root that is not a TextView throws ClassCastException
    // on this cast.
    TextView countryListText = (TextView) rootView;

    return new ItemCountryBinding((TextView) rootView, countryListText);
  }
}
