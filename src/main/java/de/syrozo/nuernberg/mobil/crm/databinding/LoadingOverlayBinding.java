/*
 * Wraps the loading_overlay layout, whose root is a FrameLayout and which exposes no child views.
 * The inflate overloads inflate the layout and hand the root to bind, which only checks for null
 * and casts.
 */
package de.syrozo.nuernberg.mobil.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.syrozo.nuernberg.mobil.crm.R;

public final class LoadingOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LoadingOverlayBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the inflated FrameLayout as the return
    // value; it is added to a non-null parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.loading_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingOverlayBinding bind(@NonNull View rootView) {
    // The explicit null check turns a null argument into a NullPointerException naming rootView,
    // before the cast can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are needed because the layout's root is its only bound view; a root other
    // than a FrameLayout throws ClassCastException.
    return new LoadingOverlayBinding((FrameLayout) rootView);
  }
}
