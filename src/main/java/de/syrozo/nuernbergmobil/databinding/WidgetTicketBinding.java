/*
 * Binds the views of the widget_ticket layout, a RelativeLayout root with description, icon and
 * title children, to typed fields. inflate inflates the layout and passes its root to bind. bind
 * resolves each child by id in the order description, icon, title, and throws a
 * NullPointerException naming the first absent one.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syrozo.nuernbergmobil.R;

/** A view binding for the {@link R.layout#widget_ticket} layout. */
public final class WidgetTicketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  /**
   * The same object as rootView, exposed publicly because the layout's root itself carries a bound
   * id.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView title;

  private WidgetTicketBinding(@NonNull RelativeLayout rootView, @NonNull TextView description,
      @NonNull ImageView icon, @NonNull RelativeLayout root, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.icon = icon;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params.
    // attachToParent true adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTicketBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, used in the error message if a view is missing.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Needs no lookup and cannot trigger the missing-id path, since the root is the view itself.
      // A root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new WidgetTicketBinding((RelativeLayout) rootView, description, icon, root, title);
    }
    // getResourceName yields package:type/entry, so a missing icon gives a message ending in
    // "id/icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
