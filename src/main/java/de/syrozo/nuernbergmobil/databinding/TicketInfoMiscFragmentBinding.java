/*
 * Binds ticket_info_misc_fragment's root LinearLayout to its toolbar, description text and
 * navigation button. Callers either inflate the layout through one of the two inflate methods or
 * pass an existing tree to bind. Both paths meet in bind, the only place a binding is constructed.
 * bind needs all three IDs present, otherwise it throws before any binding exists.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syrozo.nuernbergmobil.R;

/**
 * Holds the views of ticket_info_misc_fragment.
 */
public final class TicketInfoMiscFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView description;

  @NonNull
  public final MaterialButton navAction;

  private TicketInfoMiscFragmentBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView description, @NonNull MaterialButton navAction) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.description = description;
    this.navAction = navAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent, so the root gets no layout parameters from a container and
   * is not attached.
   */
  @NonNull
  public static TicketInfoMiscFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketInfoMiscFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ticket_info_misc_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketInfoMiscFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Checked last. For example, a layout with toolbar and description but no nav_action passes
      // the first two lookups and then throws naming nav_action.
      id = R.id.nav_action;
      MaterialButton navAction = ViewBindings.findChildViewById(rootView, id);
      if (navAction == null) {
        break missingId;
      }

      return new TicketInfoMiscFragmentBinding((LinearLayout) rootView, toolbar, description, navAction);
    }
    // getResourceName gives the full resource name, so the message shows the ID's name rather than
    // its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
