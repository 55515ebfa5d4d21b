/*
 * Holds typed references to the views of the calender_share_picker_dialog layout: two dividers and
 * three text views. inflate builds the view tree and passes it to bind. bind looks up each
 * required child by id, then either returns a binding that wraps the ConstraintLayout root or
 * fails with the resource name of the first id it could not find. getRoot returns that root, for
 * use as the dialog's content.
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

import de.torvero.route.R;

public final class CalenderSharePickerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView saveInCalender;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView title;

  private CalenderSharePickerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider1, @NonNull View divider2, @NonNull TextView saveInCalender,
      @NonNull TextView share, @NonNull TextView title) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.saveInCalender = saveInCalender;
    this.share = share;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalenderSharePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalenderSharePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, even when given a parent, because the parent only supplies
    // layout parameters. Attaching is done separately below, so attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.calender_share_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalenderSharePickerDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Ids are checked in a fixed order starting with divider1, so if both divider1 and title are
    // absent the error names divider1.
    missingId: {
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.saveInCalender;
      TextView saveInCalender = ViewBindings.findChildViewById(rootView, id);
      if (saveInCalender == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast of the root throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new CalenderSharePickerDialogBinding((ConstraintLayout) rootView, divider1, divider2,
          saveInCalender, share, title);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
