/*
 * Holds the views of the open_my_tickets_dialog layout, all beneath a ConstraintLayout root: title
 * and message text, cancel and next text views, a never-show-again MaterialCheckBox and two plain
 * View dividers. inflate creates the tree and passes it to bind, which must find all seven
 * children by id before it constructs the binding. If any child is absent bind throws, so a caller
 * holding a binding can use every field without null checks.
 */
package de.torvero.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import de.torvero.route.R;

public final class OpenMyTicketsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final MaterialCheckBox checkNeverShowAgain;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView title;

  private OpenMyTicketsDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull MaterialCheckBox checkNeverShowAgain, @NonNull View divider,
      @NonNull View divider2, @NonNull TextView message, @NonNull TextView next,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.checkNeverShowAgain = checkNeverShowAgain;
    this.divider = divider;
    this.divider2 = divider2;
    this.message = message;
    this.next = next;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenMyTicketsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenMyTicketsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation rather than by the inflater, so bind
    // always sees the inflated root. A true value with a null parent fails.
    View root = inflater.inflate(R.layout.open_my_tickets_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenMyTicketsDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Seven lookups run in the order cancel, check_never_show_again, divider, divider2, message,
    // next, title. The first null breaks out and id then names that view, so a layout missing both
    // message and title reports message.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.check_never_show_again;
      MaterialCheckBox checkNeverShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (checkNeverShowAgain == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException when the top view is not a ConstraintLayout.
      return new OpenMyTicketsDialogBinding((ConstraintLayout) rootView, cancel,
          checkNeverShowAgain, divider, divider2, message, next, title);
    }
    // The missing id is turned into its resource name only here, on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
