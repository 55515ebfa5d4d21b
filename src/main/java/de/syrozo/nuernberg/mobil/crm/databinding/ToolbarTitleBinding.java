/*
 * Wraps the toolbar_title layout, whose root view is itself a TextView. Both inflate overloads end
 * in bind, which exposes that same TextView twice, as the root and as the toolbarTitle field.
 */
package de.syrozo.nuernberg.mobil.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.syrozo.nuernberg.mobil.crm.R;

public final class ToolbarTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView toolbarTitle;

  private ToolbarTitleBinding(@NonNull TextView rootView, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the TextView itself, which bind needs; with
    // attachToParent set, a non-null parent receives it through addView.
    View root = inflater.inflate(R.layout.toolbar_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id search is done: the root is cast directly, so toolbarTitle and getRoot refer to the
    // same TextView object and the root must be a TextView.
    TextView toolbarTitle = (TextView) rootView;
    return new ToolbarTitleBinding((TextView) rootView, toolbarTitle);
  }
}
