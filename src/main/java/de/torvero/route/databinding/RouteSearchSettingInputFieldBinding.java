/*
 * Binds route_search_setting_input_field: a ConstraintLayout holding a TextInputEditText and a
 * MaterialTextView title. inflate creates the view tree and hands it to bind. bind resolves
 * edit_text and then title, and fails with the name of the first missing ID, so a returned binding
 * always has both fields set.
 */
package de.torvero.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import de.torvero.route.R;

public final class RouteSearchSettingInputFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final MaterialTextView title;

  private RouteSearchSettingInputFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText editText, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.editText = editText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteSearchSettingInputFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteSearchSettingInputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added to parent only when requested, so bind is given the
    // ConstraintLayout root.
    View root = inflater.inflate(R.layout.route_search_setting_input_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteSearchSettingInputFieldBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run edit_text first, then title; when both are missing, the exception names
    // edit_text, since id still holds that value at the break.
    missingId: {
      id = R.id.edit_text;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The given view must be a ConstraintLayout; any other root type throws ClassCastException
      // at this cast.
      return new RouteSearchSettingInputFieldBinding((ConstraintLayout) rootView, editText, title);
    }
    // Reached only by a break from the block above, with id set to the ID whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
