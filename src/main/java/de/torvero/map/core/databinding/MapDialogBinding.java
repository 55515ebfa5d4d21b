/*
 * Gives typed access to the close icon, title and text views of the map_dialog layout. inflate
 * builds the layout, attaches it if asked, and hands the root to bind, which finds each required
 * child by ID or throws.
 */
package de.torvero.map.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvero.map.core.R;

public final class MapDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView close;

  public final TextView text;

  public final TextView title;

  private MapDialogBinding(ConstraintLayout rootView, ImageView close,
      TextView text, TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.text = text;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MapDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MapDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs. When attachToParent is true, parent must be non-null because addView is then called
    // on it.
    View root = inflater.inflate(R.layout.map_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MapDialogBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block with id still set to the missing view's
    // ID, so the single error path below can name it.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MapDialogBinding((ConstraintLayout) rootView, close, text, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
