/*
 * Holds the views of one inflated item_feed_calendar tree: a content text and a calendar button.
 * Both inflate overloads end in bind(). bind() resolves the text first and the button second, then
 * wraps them with the root, so the two fields are set only when both views exist.
 */
package de.syrozo.nuernberg.mobil.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syrozo.nuernberg.mobil.crm.R;

/**
 * Binds item_feed_calendar, whose root is a ConstraintLayout. Any missing id or wrong type aborts bind().
 */
public final class ItemFeedCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTextView;

  /**
   * An ImageButton; a MaterialButton or other non-ImageButton type under this id would not fit the
   * assignment.
   */
  @NonNull
  public final ImageButton calendarButton;

  private ItemFeedCalendarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contentTextView, @NonNull ImageButton calendarButton) {
    this.rootView = rootView;
    this.contentTextView = contentTextView;
    this.calendarButton = calendarButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching yields the layout root with LayoutParams
    // matching the parent's class.
    View root = inflater.inflate(R.layout.item_feed_calendar, parent, false);
    // If attachToParent is true, parent must be non-null; addView appends the root at the end of
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedCalendarBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Text is checked before the button, so a layout lacking both reports contentTextView.
    missingId: {
      id = R.id.contentTextView;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.calendarButton;
      ImageButton calendarButton = ViewBindings.findChildViewById(rootView, id);
      if (calendarButton == null) {
        break missingId;
      }

      // Built only after both children were found; the root cast happens last.
      return new ItemFeedCalendarBinding((ConstraintLayout) rootView, contentTextView, calendarButton);
    }
    // The message carries package:id/name, e.g. ending ":id/calendarButton" when only the button
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
