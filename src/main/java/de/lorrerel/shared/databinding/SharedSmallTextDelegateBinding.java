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
 * A view binding class for the {@code de.lorrerel.shared:shared_small_text_delegate} layout.
 */
@SuppressWarnings("ALL")
public final class SharedSmallTextDelegateBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final AppCompatTextView bmmCheckBoxText;

  private SharedSmallTextDelegateBinding(LinearLayoutCompat rootView,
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
  public static SharedSmallTextDelegateBinding inflate(LayoutInflater inflater) {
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
  public static SharedSmallTextDelegateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent provides layout params only. With attachToParent true a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.shared_small_text_delegate, parent, false);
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
  public static SharedSmallTextDelegateBinding bind(View rootView) {
    // This looks up the same id, bmm_check_box_text, that SharedCheckboxDelegateBinding uses.
    // Renaming that view in either layout means matching this lookup.
    int id;
    missingId: {
      id = R.id.bmm_check_box_text;
      AppCompatTextView bmmCheckBoxText = ViewBindings.findChildViewById(rootView, id);
      if (bmmCheckBoxText == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this throws ClassCastException.
      return new SharedSmallTextDelegateBinding((LinearLayoutCompat) rootView, bmmCheckBoxText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
