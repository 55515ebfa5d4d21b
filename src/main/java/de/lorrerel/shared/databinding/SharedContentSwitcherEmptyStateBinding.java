package de.lorrerel.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.lorrerel.shared.R;

/**
 * A view binding class for the {@code de.lorrerel.shared:shared_content_switcher_empty_state} layout.
 */
@SuppressWarnings("ALL")
public final class SharedContentSwitcherEmptyStateBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final AppCompatImageView emptyStateImage;

  public final TextView emptyStateText;

  private SharedContentSwitcherEmptyStateBinding(FrameLayout rootView,
      AppCompatImageView emptyStateImage, TextView emptyStateText) {
    this.rootView = rootView;
    this.emptyStateImage = emptyStateImage;
    this.emptyStateText = emptyStateText;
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
  public static SharedContentSwitcherEmptyStateBinding inflate(LayoutInflater inflater) {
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
  public static SharedContentSwitcherEmptyStateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. It is needed for addView only when attachToParent is
    // true, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.shared_content_switcher_empty_state, parent, false);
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
  public static SharedContentSwitcherEmptyStateBinding bind(View rootView) {
    // id is reassigned before each lookup. When both views are absent, emptyStateImage is the one
    // reported, because it is checked first.
    int id;
    missingId: {
      id = R.id.emptyStateImage;
      AppCompatImageView emptyStateImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateImage == null) {
        break missingId;
      }

      id = R.id.emptyStateText;
      TextView emptyStateText = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateText == null) {
        break missingId;
      }

      // A binding is created only once every child is found. The root must be a FrameLayout, or
      // this throws ClassCastException.
      return new SharedContentSwitcherEmptyStateBinding((FrameLayout) rootView, emptyStateImage,
          emptyStateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
