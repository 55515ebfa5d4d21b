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
 * A view binding class for the {@code de.lorrerel.shared:shared_checkbox_delegate} layout.
 */
@SuppressWarnings("ALL")
public final class SharedCheckboxDelegateBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final AppCompatTextView bmmCheckBoxText;

  private SharedCheckboxDelegateBinding(LinearLayoutCompat rootView,
      AppCompatTextView bmmCheckBoxText) {
    this.rootView = rootView;
    this.bmmCheckBoxText = bmmCheckBoxText;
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
  public static SharedCheckboxDelegateBinding inflate(LayoutInflater inflater) {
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
  public static SharedCheckboxDelegateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens separately, so a null parent works when attachToParent is false, but a true flag
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.shared_checkbox_delegate, parent, false);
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
  public static SharedCheckboxDelegateBinding bind(View rootView) {
    // The id is set before the lookup, so if the view is absent the break leaves that id in place
    // for the exception message.
    int id;
    missingId: {
      id = R.id.bmm_check_box_text;
      AppCompatTextView bmmCheckBoxText = ViewBindings.findChildViewById(rootView, id);
      if (bmmCheckBoxText == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; any other root type throws ClassCastException here.
      return new SharedCheckboxDelegateBinding((LinearLayoutCompat) rootView, bmmCheckBoxText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
