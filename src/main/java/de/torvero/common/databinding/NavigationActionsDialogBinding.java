/*
 * Wraps the navigation actions dialog layout, a LinearLayout root holding a title, two action
 * labels and an abort text. Both inflate overloads end in bind, which looks up the four TextViews
 * once and returns them as fields. A layout missing any of them fails at bind time, not when a
 * field is first used.
 */
package de.torvero.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvero.common.R;

/**
 * Holds the views of navigation_actions_dialog.
 */
public final class NavigationActionsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView labelFirst;

  @NonNull
  public final TextView labelSecond;

  @NonNull
  public final TextView tvAbort;

  private NavigationActionsDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView labelFirst, @NonNull TextView labelSecond, @NonNull TextView tvAbort) {
    this.rootView = rootView;
    this.title = title;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.tvAbort = tvAbort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationActionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationActionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params for the root from
    // parent without adding it. addView below then adds it once, and only when asked.
    View root = inflater.inflate(R.layout.navigation_actions_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationActionsDialogBinding bind(@NonNull View rootView) {
    int id;
    // The views are searched in the order title, label_first, label_second, tv_abort. The first
    // one absent ends the block with id still set to it, so the exception message carries its
    // resource name, and the later views are not searched.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.label_first;
      TextView labelFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = R.id.label_second;
      TextView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      id = R.id.tv_abort;
      TextView tvAbort = ViewBindings.findChildViewById(rootView, id);
      if (tvAbort == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is another type throws
      // ClassCastException.
      return new NavigationActionsDialogBinding((LinearLayout) rootView, title, labelFirst, labelSecond, tvAbort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
