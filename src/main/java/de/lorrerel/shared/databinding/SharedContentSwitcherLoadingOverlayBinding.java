package de.lorrerel.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.lorrerel.shared.R;

/**
 * A view binding class for the {@code de.lorrerel.shared:shared_content_switcher_loading_overlay} layout.
 */
@SuppressWarnings("ALL")
public final class SharedContentSwitcherLoadingOverlayBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView contentSwitcherOverlayText;

  private SharedContentSwitcherLoadingOverlayBinding(FrameLayout rootView,
      TextView contentSwitcherOverlayText) {
    this.rootView = rootView;
    this.contentSwitcherOverlayText = contentSwitcherOverlayText;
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
  public static SharedContentSwitcherLoadingOverlayBinding inflate(LayoutInflater inflater) {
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
  public static SharedContentSwitcherLoadingOverlayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. With attachToParent true it must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.shared_content_switcher_loading_overlay, parent, false);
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
  public static SharedContentSwitcherLoadingOverlayBinding bind(View rootView) {
    // Only contentSwitcherOverlayText is required. A null rootView throws NullPointerException
    // inside the lookup rather than producing the missing-view message.
    int id;
    missingId: {
      id = R.id.contentSwitcherOverlayText;
      TextView contentSwitcherOverlayText = ViewBindings.findChildViewById(rootView, id);
      if (contentSwitcherOverlayText == null) {
        break missingId;
      }

      // The binding is built only after the text view is found. The root must be a FrameLayout, or
      // the cast throws ClassCastException.
      return new SharedContentSwitcherLoadingOverlayBinding((FrameLayout) rootView,
          contentSwitcherOverlayText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
