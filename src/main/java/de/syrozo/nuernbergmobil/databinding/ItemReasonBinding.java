/*
 * Wraps the item_reason layout, whose root is a single TextView. That view is exposed both through
 * getRoot and as reasonListText, one object under two names.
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

public final class ItemReasonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView reasonListText;

  private ItemReasonBinding(@NonNull TextView rootView, @NonNull TextView reasonListText) {
    this.rootView = rootView;
    this.reasonListText = reasonListText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reason, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReasonBinding bind(@NonNull View rootView) {
    // Explicit, because no child lookup runs that would fail first; the message is the parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the reason text itself; any other view type throws ClassCastException on this
    // cast.
    TextView reasonListText = (TextView) rootView;

    return new ItemReasonBinding((TextView) rootView, reasonListText);
  }
}
