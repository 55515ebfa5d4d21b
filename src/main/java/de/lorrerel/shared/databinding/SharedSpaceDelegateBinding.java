package de.lorrerel.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.viewbinding.ViewBinding;

import de.lorrerel.shared.R;

/**
 * A view binding class for the {@code de.lorrerel.shared:shared_space_delegate} layout.
 */
@SuppressWarnings("ALL")
public final class SharedSpaceDelegateBinding implements ViewBinding {
  private final Space rootView;

  public final Space space;

  private SharedSpaceDelegateBinding(Space rootView, Space space) {
    this.rootView = rootView;
    this.space = space;
  }

  @Override
  public Space getRoot() {
    return rootView;
  }

  /**
   * Inflates the view binding for the given {@link LayoutInflater}.
   *
   * @param inflater the layout inflater
   * @return the view binding for the inflated layout
   */
  public static SharedSpaceDelegateBinding inflate(LayoutInflater inflater) {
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
  public static SharedSpaceDelegateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used for layout params only. With attachToParent true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.shared_space_delegate, parent, false);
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
  public static SharedSpaceDelegateBinding bind(View rootView) {
    // No child lookup runs here, so this check is what stops a null root. The cast below would
    // pass null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the Space itself, so the rootView and space fields hold the same object. Any
    // other root type throws ClassCastException.
    Space space = (Space) rootView;
    return new SharedSpaceDelegateBinding(space, space);
  }
}
