package de.lorrerel.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.lorrerel.shared.R;

/**
 * A view binding class for the {@code de.lorrerel.shared:shared_content_switcher_error_empty_state} layout.
 */
@SuppressWarnings("ALL")
public final class SharedContentSwitcherErrorEmptyStateBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout errorLayout;

  public final TextView errorMessage;

  private SharedContentSwitcherErrorEmptyStateBinding(ConstraintLayout rootView,
      ConstraintLayout errorLayout, TextView errorMessage) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.errorMessage = errorMessage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the view binding for the given {@link LayoutInflater}.
   *
   * @param inflater the layout inflater
   * @return the view binding for the inflated layout
   */
  public static SharedContentSwitcherErrorEmptyStateBinding inflate(LayoutInflater inflater) {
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
  public static SharedContentSwitcherErrorEmptyStateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.shared_content_switcher_error_empty_state, parent, false);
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
  public static SharedContentSwitcherErrorEmptyStateBinding bind(View rootView) {
    // errorMessage is the only child looked up, so its id is the only one that can reach the
    // exception message.
    int id;
    missingId: {
      // errorLayout is the root itself, not a child, so it needs no lookup, and errorLayout and
      // getRoot() are the same object. A root that is not a ConstraintLayout throws
      // ClassCastException here, before errorMessage is searched.
      ConstraintLayout errorLayout = (ConstraintLayout) rootView;

      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      return new SharedContentSwitcherErrorEmptyStateBinding((ConstraintLayout) rootView,
          errorLayout, errorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
