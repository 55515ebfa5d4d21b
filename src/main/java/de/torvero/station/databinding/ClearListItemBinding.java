/*
 * Binds the clear_list_item layout to typed fields. inflate builds the view tree and hands its
 * root to bind, which looks up the single required child and throws if that child is absent. The
 * root must be a ConstraintLayout, because bind casts it.
 */
package de.torvero.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvero.station.R;

public final class ClearListItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView clear;

  private ClearListItemBinding(ConstraintLayout rootView, TextView clear) {
    this.rootView = rootView;
    this.clear = clear;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ClearListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ClearListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand afterwards, so attachToParent
    // decides only whether addView runs. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.clear_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ClearListItemBinding bind(View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the error path below while id still holds the
    // resource id that was not found.
    missingId: {
      id = R.id.clear;
      TextView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new ClearListItemBinding((ConstraintLayout) rootView, clear);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
