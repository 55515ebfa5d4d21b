/*
 * Binds tutorial_setting_fragment's root ConstraintLayout to two MaterialCheckBox views and a
 * toolbar. The inflate methods create the tree and call bind. bind looks up first_step_checkbox,
 * onboarding_checkbox and toolbar in that order, and builds the binding around the root only when
 * all three exist. Any missing ID stops the lookups and is reported by resource name in a
 * NullPointerException.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.checkbox.MaterialCheckBox;

import de.syrozo.nuernbergmobil.R;

/** A view binding for the {@link R.layout#tutorial_setting_fragment} layout. */
public final class TutorialSettingFragmentBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox firstStepCheckbox;

  @NonNull
  public final MaterialCheckBox onboardingCheckbox;

  @NonNull
  public final Toolbar toolbar;

  private TutorialSettingFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCheckBox firstStepCheckbox, @NonNull MaterialCheckBox onboardingCheckbox, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.firstStepCheckbox = firstStepCheckbox;
    this.onboardingCheckbox = onboardingCheckbox;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since the attach step calls addView on
   * it.
   */
  @NonNull
  public static TutorialSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tutorial_setting_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialSettingFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.first_step_checkbox;
      MaterialCheckBox firstStepCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (firstStepCheckbox == null) {
        break missingId;
      }

      id = R.id.onboarding_checkbox;
      MaterialCheckBox onboardingCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (onboardingCheckbox == null) {
        break missingId;
      }

      // The toolbar is checked after both checkboxes, so a layout missing a checkbox and the
      // toolbar reports the checkbox.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This cast needs the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new TutorialSettingFragmentBinding((ConstraintLayout) rootView, firstStepCheckbox, onboardingCheckbox, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
