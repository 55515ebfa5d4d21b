/*
 * Wraps the warning row layout, whose root is itself a TextView, so the binding has no child
 * lookups. inflate creates the view and calls bind, which only checks for null and casts the root.
 */
package de.torvero.departure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torvero.departure.R;

public final class WarningListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private WarningListItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.warning_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarningListItemBinding bind(@NonNull View rootView) {
    // With no children to search, a null root is the only missing view case, and it is reported as
    // a NullPointerException named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the inflated root is not a TextView.
    return new WarningListItemBinding((TextView) rootView);
  }
}
