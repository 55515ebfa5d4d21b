package de.lorrerel.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.lorrerel.shared.R;

/**
 * A view binding class for the {@code de.lorrerel.shared:shared_content_switcher_error_retry_loading_state} layout.
 */
@SuppressWarnings("ALL")
public final class SharedContentSwitcherErrorRetryLoadingStateBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton btnRetry;

  public final ConstraintLayout errorLayout;

  public final TextView errorMessage;

  public final Group nonPartialViews;

  public final TextView tvErrorMessageTitle;

  private SharedContentSwitcherErrorRetryLoadingStateBinding(ConstraintLayout rootView,
      MaterialButton btnRetry, ConstraintLayout errorLayout, TextView errorMessage,
      Group nonPartialViews, TextView tvErrorMessageTitle) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.errorLayout = errorLayout;
    this.errorMessage = errorMessage;
    this.nonPartialViews = nonPartialViews;
    this.tvErrorMessageTitle = tvErrorMessageTitle;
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
  public static SharedContentSwitcherErrorRetryLoadingStateBinding inflate(LayoutInflater inflater) {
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
  public static SharedContentSwitcherErrorRetryLoadingStateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Adding happens afterwards, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.shared_content_switcher_error_retry_loading_state, parent, false);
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
  public static SharedContentSwitcherErrorRetryLoadingStateBinding bind(View rootView) {
    // Required views are checked in the order btnRetry, errorMessage, nonPartialViews,
    // tvErrorMessageTitle. The first missing one is named in the exception, and the rest are not
    // checked.
    int id;
    missingId: {
      id = R.id.btnRetry;
      MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // errorLayout is the root view itself and needs no lookup. Its cast runs only after btnRetry
      // is found, so a missing btnRetry is reported before a wrong root type.
      ConstraintLayout errorLayout = (ConstraintLayout) rootView;

      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.nonPartialViews;
      Group nonPartialViews = ViewBindings.findChildViewById(rootView, id);
      if (nonPartialViews == null) {
        break missingId;
      }

      id = R.id.tvErrorMessageTitle;
      TextView tvErrorMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessageTitle == null) {
        break missingId;
      }

      // errorLayout and the root field refer to the same ConstraintLayout.
      return new SharedContentSwitcherErrorRetryLoadingStateBinding((ConstraintLayout) rootView,
          btnRetry, errorLayout, errorMessage, nonPartialViews, tvErrorMessageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
