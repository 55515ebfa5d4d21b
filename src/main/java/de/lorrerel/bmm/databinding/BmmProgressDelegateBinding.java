/*
 * Binds the bmm_progress_delegate layout, whose root view is itself a ComposeView, so
 * budgetProgressView and getRoot return the same object. inflate builds the view unattached, adds
 * it to the parent if asked, and hands it to bind, which only casts the root.
 */
package de.lorrerel.bmm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import de.lorrerel.bmm.R;

public final class BmmProgressDelegateBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView budgetProgressView;

  private BmmProgressDelegateBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView budgetProgressView) {
    this.rootView = rootView;
    this.budgetProgressView = budgetProgressView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static BmmProgressDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmmProgressDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bmm_progress_delegate, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmmProgressDelegateBinding bind(@NonNull View rootView) {
    // With no child lookup, a null root would otherwise pass the cast unnoticed and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ComposeView makes this cast throw ClassCastException.
    ComposeView budgetProgressView = (ComposeView) rootView;

    return new BmmProgressDelegateBinding((ComposeView) rootView, budgetProgressView);
  }
}
