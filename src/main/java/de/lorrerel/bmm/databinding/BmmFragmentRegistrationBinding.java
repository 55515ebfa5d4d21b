/*
 * Resolves the views of the bmm_fragment_registration screen. Its LoadingStateContentSwitcher root
 * contains a toolbar, a keyboard-aware gradient layout, a nested scroll view, a recycler view, a
 * scroll button and a submit button inside a frame. bind searches the seven children by id in a
 * fixed order and throws at the first one absent. The root itself is stored twice, as rootView and
 * as switcher. inflate only builds the view tree and hands its root to bind.
 */
package de.lorrerel.bmm.databinding;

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

import de.lorrerel.bmm.R;
import de.lorrerel.shared.utils.customviews.GradientConstraintLayout;
import de.lorrerel.shared.utils.customviews.SharedToolbar;
import de.lorrerel.shared.utils.customviews.loadingswitcher.LoadingStateContentSwitcher;

@SuppressWarnings(value = "all")
public final class BmmFragmentRegistrationBinding implements ViewBinding {
  @NonNull
  private final LoadingStateContentSwitcher rootView;

  @NonNull
  public final SharedToolbar bmmRegistrationToolbar;

  @NonNull
  public final FrameLayout buttonParentLayout;

  @NonNull
  public final MaterialButton buttonSubmit;

  @NonNull
  public final GradientConstraintLayout keyboardAwareConstraintLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageButton scrollFab;

  /**
   * Same object that getRoot returns; bind sets both from the one root view.
   */
  @NonNull
  public final LoadingStateContentSwitcher switcher;

  private BmmFragmentRegistrationBinding(@NonNull LoadingStateContentSwitcher rootView,
      @NonNull SharedToolbar bmmRegistrationToolbar, @NonNull FrameLayout buttonParentLayout,
      @NonNull MaterialButton buttonSubmit,
      @NonNull GradientConstraintLayout keyboardAwareConstraintLayout,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatImageButton scrollFab,
      @NonNull LoadingStateContentSwitcher switcher) {
    this.rootView = rootView;
    this.bmmRegistrationToolbar = bmmRegistrationToolbar;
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
  public LoadingStateContentSwitcher getRoot() {
    return rootView;
  }

  @NonNull
  public static BmmFragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmmFragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets bind receive the switcher root rather than parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.bmm_fragment_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmmFragmentRegistrationBinding bind(@NonNull View rootView) {
    int id;
    // The order of these seven lookups decides which id is reported when several are absent. With
    // both button_submit and recycler_view missing, the search stops at button_submit because it
    // comes first, and id still holds it at the break.
    missingId: {
      id = R.id.bmm_registration_toolbar;
      SharedToolbar bmmRegistrationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bmmRegistrationToolbar == null) {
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
      GradientConstraintLayout keyboardAwareConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyboardAwareConstraintLayout == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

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

      // The switcher is the root view itself, not a child, so it is cast directly instead of
      // searched for. A root of another type throws ClassCastException.
      LoadingStateContentSwitcher switcher = (LoadingStateContentSwitcher) rootView;

      return new BmmFragmentRegistrationBinding((LoadingStateContentSwitcher) rootView, bmmRegistrationToolbar,
          buttonParentLayout, buttonSubmit, keyboardAwareConstraintLayout, nestedScrollView, recyclerView,
          scrollFab, switcher);
    }
    // Only reached through a break. The resource name of the failing id goes into the
    // NullPointerException message so the missing view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
