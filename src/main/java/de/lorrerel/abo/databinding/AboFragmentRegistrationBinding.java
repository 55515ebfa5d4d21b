/*
 * Wraps the abo_fragment_registration layout, exposing its root, eight direct child views and the
 * binding of an included abo_info block. Both inflate methods end in bind, and bind also accepts
 * an already inflated view. bind checks the children in a fixed order and stops at the first one
 * that is missing. The abo_info child is turned into its own AboInfoBinding during that pass, so
 * the nested lookup happens inside this one. The result only holds references into the view tree
 * it was built from.
 */
package de.lorrerel.abo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.lorrerel.abo.R;
import de.lorrerel.shared.utils.customviews.GradientConstraintLayout;
import de.lorrerel.shared.utils.customviews.KeyboardAwareConstraintLayout;
import de.lorrerel.shared.utils.customviews.SharedToolbar;
import de.lorrerel.shared.utils.customviews.loadingswitcher.LoadingStateContentSwitcher;

public final class AboFragmentRegistrationBinding implements ViewBinding {
  @NonNull
  private final GradientConstraintLayout rootView;

  /**
   * Holds the binding of the included abo_info block rather than a view; reach that block's root
   * and text through this object.
   */
  @NonNull
  public final AboInfoBinding aboInfo;

  @NonNull
  public final SharedToolbar aboRegistrationToolbar;

  @NonNull
  public final FrameLayout buttonParentLayout;

  @NonNull
  public final MaterialButton buttonSubmit;

  @NonNull
  public final KeyboardAwareConstraintLayout keyboardAwareConstraintLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageButton scrollFab;

  @NonNull
  public final LoadingStateContentSwitcher switcher;

  private AboFragmentRegistrationBinding(@NonNull GradientConstraintLayout rootView,
      @NonNull AboInfoBinding aboInfo, @NonNull SharedToolbar aboRegistrationToolbar,
      @NonNull FrameLayout buttonParentLayout, @NonNull MaterialButton buttonSubmit,
      @NonNull KeyboardAwareConstraintLayout keyboardAwareConstraintLayout,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatImageButton scrollFab, @NonNull LoadingStateContentSwitcher switcher) {
    this.rootView = rootView;
    this.aboInfo = aboInfo;
    this.aboRegistrationToolbar = aboRegistrationToolbar;
    this.buttonParentLayout = buttonParentLayout;
    this.buttonSubmit = buttonSubmit;
    this.keyboardAwareConstraintLayout = keyboardAwareConstraintLayout;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.scrollFab = scrollFab;
    this.switcher = switcher;
  }

  @Override
  @NonNull
  public GradientConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboFragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboFragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent but never attaches it here, so the layout params come from the
    // parent while the returned view is still this layout's root. Manual attachment requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.abo_fragment_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboFragmentRegistrationBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    // id is set before every lookup, so a break leaves it at the failed view. If the toolbar and
    // button_parent_layout are present but button_submit is not, id ends as R.id.button_submit and
    // the remaining five views are not searched.
    missingId: {
      id = R.id.abo_info;
      // Found as a plain View because only its own binding needs its concrete type.
      View aboInfo = ViewBindings.findChildViewById(rootView, id);
      if (aboInfo == null) {
        break missingId;
      }
      // Binding the nested block at once means a missing abo_info_text inside it throws from
      // AboInfoBinding.bind, naming that inner ID, before any later view here is checked. Its root
      // must also be a LinearLayoutCompat, or that cast fails.
      AboInfoBinding binding_aboInfo = AboInfoBinding.bind(aboInfo);

      id = R.id.abo_registration_toolbar;
      SharedToolbar aboRegistrationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aboRegistrationToolbar == null) {
        break missingId;
      }

      id = R.id.button_parent_layout;
      FrameLayout buttonParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonParentLayout == null) {
        break missingId;
      }

      id = R.id.button_submit;
      MaterialButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.keyboard_aware_constraint_layout;
      KeyboardAwareConstraintLayout keyboardAwareConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyboardAwareConstraintLayout == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // recycler_view and switcher share names with the overview layout. Each lookup only searches
      // below this rootView, so the other layout's views are never matched.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollFab;
      AppCompatImageButton scrollFab = ViewBindings.findChildViewById(rootView, id);
      if (scrollFab == null) {
        break missingId;
      }

      id = R.id.switcher;
      LoadingStateContentSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a
      // GradientConstraintLayout. Arguments follow the constructor's order, which differs from the
      // lookup order only for the nested binding.
      return new AboFragmentRegistrationBinding((GradientConstraintLayout) rootView,
          binding_aboInfo, aboRegistrationToolbar, buttonParentLayout, buttonSubmit,
          keyboardAwareConstraintLayout, nestedScrollView, recyclerView, scrollFab, switcher);
    }
    // Turns the last stored ID into its resource name, such as one ending in id/button_submit, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
