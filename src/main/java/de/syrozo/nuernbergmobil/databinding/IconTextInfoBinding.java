/*
 * Binds the icon_text_info layout to its two required children: a GradientInfoCircle with id icon
 * and a TextView with id text. Both inflate overloads pass the inflated root to bind, and bind may
 * also be called on an existing root. bind checks icon first, then text, and throws a
 * NullPointerException naming the first one that is absent. A finished binding holds only these
 * two views and the ConstraintLayout root.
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

import de.syrozo.nuernbergmobil.R;
import de.syrozo.nuernbergmobil.core.util.GradientInfoCircle;

public final class IconTextInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradientInfoCircle icon;

  @NonNull
  public final TextView text;

  private IconTextInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientInfoCircle icon, @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTextInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconTextInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflated layout root as the value passed to bind. parent only
    // supplies layout parameters, and attaching happens below.
    View root = inflater.inflate(R.layout.icon_text_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconTextInfoBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      // R.id.icon is also used by gradient_red_info_circle, but each lookup is scoped to
      // rootView's subtree, so the same id elsewhere does not interfere. A view found here with
      // another class throws ClassCastException.
      id = R.id.icon;
      GradientInfoCircle icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Order decides the message: if both views were absent, only R.id.icon is reported, because
      // the break happens before text is looked up.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, and it is checked
      // only after both lookups succeed.
      return new IconTextInfoBinding((ConstraintLayout) rootView, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
