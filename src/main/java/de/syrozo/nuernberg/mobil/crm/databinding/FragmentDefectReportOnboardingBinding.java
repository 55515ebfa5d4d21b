/*
 * Binds a layout whose root is a single ComposeView with no children to look up. bind therefore
 * only null-checks and casts the root, and both fields point at that one view.
 */
package de.syrozo.nuernberg.mobil.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syrozo.nuernberg.mobil.crm.R;

/**
 * Binds fragment_defect_report_onboarding, whose root is a ComposeView. Any missing id or wrong type aborts bind().
 */
public final class FragmentDefectReportOnboardingBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView onboardingComposeView;

  /**
   * Private, so instances come only from bind.
   */
  private FragmentDefectReportOnboardingBinding(@NonNull ComposeView rootView, @NonNull ComposeView onboardingComposeView) {
    this.rootView = rootView;
    this.onboardingComposeView = onboardingComposeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDefectReportOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDefectReportOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_defect_report_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDefectReportOnboardingBinding bind(@NonNull View rootView) {
    // No child lookup runs that would fail on a null root, and casting null succeeds. Without this
    // check, null would end up in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as onboardingComposeView. A root of another type throws ClassCastException
    // here.
    ComposeView onboardingComposeView = (ComposeView) rootView;

    return new FragmentDefectReportOnboardingBinding((ComposeView) rootView, onboardingComposeView);
  }
}
