/*
 * Wraps the menu slider layout, whose root is a FrameLayout with no child views kept as fields.
 * The inflate overloads inflate without attaching, add the root to the parent only on request, and
 * hand it to bind, which checks it for null and casts it.
 */
package de.torvero.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torvero.common.R;

/**
 * Holds the views of menu_slider.
 */
public final class MenuSliderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private MenuSliderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuSliderBinding bind(@NonNull View rootView) {
    // A Java caller can still pass null despite the annotation. It is rejected here with the
    // message rootView instead of failing at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new MenuSliderBinding((FrameLayout) rootView);
  }
}
