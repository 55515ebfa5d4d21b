/*
 * Wraps the disruption list footer layout, which has no child views that callers reach by ID, so
 * the binding holds only the root ConstraintLayout. inflate reads the layout and passes the root
 * to bind.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.syrozo.nuernbergmobil.R;

public final class DisruptionListFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DisruptionListFooterBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisruptionListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisruptionListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.disruption_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisruptionListFooterBinding bind(@NonNull View rootView) {
    // No child lookup runs here that would fail on a null root, so the null case is checked
    // explicitly before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ConstraintLayout fails this cast with ClassCastException.
    return new DisruptionListFooterBinding((ConstraintLayout) rootView);
  }
}
