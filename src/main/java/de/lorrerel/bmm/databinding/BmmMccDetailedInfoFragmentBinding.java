/*
 * Binds the bmm_mcc_detailed_info_fragment layout, a ConstraintLayout holding a toolbar, a title
 * text, a detailed-info text and a nested scroll view. inflate produces the root and defers to
 * bind. bind looks up the four children by id in the order declared and constructs the holder only
 * when all are found; otherwise it throws with the first missing id's name.
 */
package de.lorrerel.bmm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.lorrerel.bmm.R;
import de.lorrerel.shared.utils.customviews.SharedToolbar;

@SuppressWarnings(value = "all")
public final class BmmMccDetailedInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView mccDetailedInfo;

  @NonNull
  public final AppCompatTextView mccDetailedInfoTitle;

  @NonNull
  public final SharedToolbar mccToolbar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  private BmmMccDetailedInfoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView mccDetailedInfo, @NonNull AppCompatTextView mccDetailedInfoTitle,
      @NonNull SharedToolbar mccToolbar, @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.mccDetailedInfo = mccDetailedInfo;
    this.mccDetailedInfoTitle = mccDetailedInfoTitle;
    this.mccToolbar = mccToolbar;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmmMccDetailedInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmmMccDetailedInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the ConstraintLayout root that bind expects. With
    // attachToParent true, addView requires parent to be non-null.
    View root = inflater.inflate(R.layout.bmm_mcc_detailed_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmmMccDetailedInfoFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it on the failed one. If only
    // nested_scroll_view is absent, the three earlier fields are found and nested_scroll_view is
    // the id reported.
    missingId: {
      id = R.id.mcc_detailed_info;
      AppCompatTextView mccDetailedInfo = ViewBindings.findChildViewById(rootView, id);
      if (mccDetailedInfo == null) {
        break missingId;
      }

      id = R.id.mcc_detailed_info_title;
      AppCompatTextView mccDetailedInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (mccDetailedInfoTitle == null) {
        break missingId;
      }

      id = R.id.mcc_toolbar;
      SharedToolbar mccToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mccToolbar == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout. Another type throws
      // ClassCastException.
      return new BmmMccDetailedInfoFragmentBinding((ConstraintLayout) rootView, mccDetailedInfo,
          mccDetailedInfoTitle, mccToolbar, nestedScrollView);
    }
    // Converts the failing id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
