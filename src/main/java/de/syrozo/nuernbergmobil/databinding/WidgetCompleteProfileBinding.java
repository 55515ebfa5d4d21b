/*
 * Binds the views of the widget_complete_profile layout to typed fields: a ConstraintLayout root
 * holding a MaterialButton, an info hint TextView and a GradientInfoCircle. Both inflate overloads
 * funnel into bind. bind checks the three ids in order and throws a NullPointerException naming
 * the first missing one; otherwise it builds the binding, whose fields then point at the live
 * views.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.syrozo.nuernbergmobil.R;
import de.syrozo.nuernbergmobil.core.util.GradientInfoCircle;

/** A view binding for the {@link R.layout#widget_complete_profile} layout. */
public final class WidgetCompleteProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton completeProfileBtn;

  @NonNull
  public final TextView completeProfileInfoHint;

  @NonNull
  public final GradientInfoCircle completeProfileInfoMark;

  private WidgetCompleteProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton completeProfileBtn, @NonNull TextView completeProfileInfoHint,
      @NonNull GradientInfoCircle completeProfileInfoMark) {
    this.rootView = rootView;
    this.completeProfileBtn = completeProfileBtn;
    this.completeProfileInfoHint = completeProfileInfoHint;
    this.completeProfileInfoMark = completeProfileInfoMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCompleteProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it. When attachToParent is true, the view is added by hand and parent must not be
    // null.
    View root = inflater.inflate(R.layout.widget_complete_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCompleteProfileBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, used in the error message if a view is missing.
    int id;
    // Each lookup stores its id before searching, so breaking out of this block lets the code
    // after it report exactly the view that was absent.
    missingId: {
      id = R.id.complete_profile_btn;
      MaterialButton completeProfileBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (completeProfileBtn == null) {
        break missingId;
      }

      id = R.id.complete_profile_info_hint;
      TextView completeProfileInfoHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (completeProfileInfoHint == null) {
        break missingId;
      }

      id = R.id.complete_profile_info_mark;
      GradientInfoCircle completeProfileInfoMark = (GradientInfoCircle) ViewBindings.findChildViewById(rootView, id);
      if (completeProfileInfoMark == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new WidgetCompleteProfileBinding((ConstraintLayout) rootView, completeProfileBtn,
          completeProfileInfoHint, completeProfileInfoMark);
    }
    // For a missing button, the message ends in "id/complete_profile_btn", because getResourceName
    // returns package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
