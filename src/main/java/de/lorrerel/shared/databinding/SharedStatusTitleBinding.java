package de.lorrerel.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.lorrerel.shared.R;

/**
 * A view binding class for the {@code de.lorrerel.shared:shared_status_title} layout.
 */
@SuppressWarnings("ALL")
public final class SharedStatusTitleBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final AppCompatTextView bmmStatusSubtitle;

  public final AppCompatTextView bmmStatusTitle;

  private SharedStatusTitleBinding(LinearLayoutCompat rootView,
      AppCompatTextView bmmStatusSubtitle, AppCompatTextView bmmStatusTitle) {
    this.rootView = rootView;
    this.bmmStatusSubtitle = bmmStatusSubtitle;
    this.bmmStatusTitle = bmmStatusTitle;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates the view binding for the given {@link LayoutInflater}.
   *
   * @param inflater the layout inflater
   * @return the view binding for the inflated layout
   */
  public static SharedStatusTitleBinding inflate(LayoutInflater inflater) {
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
  public static SharedStatusTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used for layout params only. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.shared_status_title, parent, false);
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
  public static SharedStatusTitleBinding bind(View rootView) {
    // The subtitle is checked before the title. If both are missing, only bmm_status_subtitle is
    // named in the exception.
    int id;
    missingId: {
      id = R.id.bmm_status_subtitle;
      AppCompatTextView bmmStatusSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bmmStatusSubtitle == null) {
        break missingId;
      }

      id = R.id.bmm_status_title;
      AppCompatTextView bmmStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (bmmStatusTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this throws ClassCastException.
      return new SharedStatusTitleBinding((LinearLayoutCompat) rootView, bmmStatusSubtitle,
          bmmStatusTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
