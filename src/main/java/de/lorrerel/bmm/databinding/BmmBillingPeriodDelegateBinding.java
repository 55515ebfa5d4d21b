/*
 * Holds the view of R.layout.bmm_billing_period_delegate, whose root is the single text view it
 * exposes, so getRoot and billingPeriodText return the same object. Both inflate overloads inflate
 * the layout and pass its root to bind. bind only checks for null and casts, and it can also be
 * called on a view inflated elsewhere.
 */
package de.lorrerel.bmm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import de.lorrerel.bmm.R;

@SuppressWarnings(value = "all")
public final class BmmBillingPeriodDelegateBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView billingPeriodText;

  private BmmBillingPeriodDelegateBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView billingPeriodText) {
    this.rootView = rootView;
    this.billingPeriodText = billingPeriodText;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BmmBillingPeriodDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmmBillingPeriodDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only supplies layout parameters. When attachToParent
    // is true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.bmm_billing_period_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmmBillingPeriodDelegateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root is the text view itself, so no child lookup is done. A root of another
    // type makes this cast throw ClassCastException.
    AppCompatTextView billingPeriodText = (AppCompatTextView) rootView;

    return new BmmBillingPeriodDelegateBinding((AppCompatTextView) rootView, billingPeriodText);
  }
}
