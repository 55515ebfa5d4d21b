package de.lorrerel.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import de.lorrerel.shared.R;

/**
 * A view binding class for the {@code de.lorrerel.shared:shared_content_switcher_loading} layout.
 */
@SuppressWarnings("ALL")
public final class SharedContentSwitcherLoadingBinding implements ViewBinding {
  private final FrameLayout rootView;

  private SharedContentSwitcherLoadingBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the view binding for the given {@link LayoutInflater}.
   *
   * @param inflater the layout inflater
   * @return the view binding for the inflated layout
   */
  public static SharedContentSwitcherLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the view binding with the given {@link LayoutInflater} and {@link ViewGroup} parent.
   * If attachToParent is true, a valid non-null parent must be provided.
   *
   * @param inflater the layout inflater
   * @param parent the view group used for layout parameters
   * @param attachToParent whether to add the inflated root to the parent
   * @return the view binding for the inflated layout
   */
  public static SharedContentSwitcherLoadingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. It must be non-null when attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.shared_content_switcher_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the view from an existing rootView.
   *
   * @param rootView the root view to bind
   * @return the view binding
   */
  public static SharedContentSwitcherLoadingBinding bind(View rootView) {
    // No child views are looked up, so nothing else would reject a null root. The cast below lets
    // null through silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a FrameLayout, otherwise this throws ClassCastException.
    return new SharedContentSwitcherLoadingBinding((FrameLayout) rootView);
  }
}
