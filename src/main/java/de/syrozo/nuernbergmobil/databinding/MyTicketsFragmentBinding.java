/*
 * Binds the my_tickets_fragment layout, whose SwipeRefreshLayout root holds three ticket sections
 * (current, future and error) plus two buttons. Each section has a text view and a RecyclerView.
 * Current and future also have an empty-state group with text and icon, while the error section
 * has a group and a plain delimiter view. inflate builds the tree and calls bind, which resolves
 * sixteen children by id in field order and passes them with the root to the private constructor.
 * swipeRefreshLayout is never looked up: it is the root itself, so getRoot() and that field return
 * the same object. No binding exists unless every lookup succeeded.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.syrozo.nuernbergmobil.R;

public final class MyTicketsFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView currentTicketsEmpty;

  @NonNull
  public final ImageView currentTicketsEmptyIcon;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so one
   * call can show or hide the whole current-tickets empty state.
   */
  @NonNull
  public final Group currentTicketsEmptyView;

  @NonNull
  public final RecyclerView currentTicketsRC;

  @NonNull
  public final TextView currentTicketsTV;

  @NonNull
  public final View errorTicketsDelimiter;

  @NonNull
  public final Group errorTicketsGroup;

  @NonNull
  public final RecyclerView errorTicketsRC;

  @NonNull
  public final TextView errorTicketsTV;

  @NonNull
  public final TextView futureTicketsEmpty;

  @NonNull
  public final ImageView futureTicketsEmptyIcon;

  @NonNull
  public final Group futureTicketsEmptyView;

  @NonNull
  public final RecyclerView futureTicketsRC;

  @NonNull
  public final TextView futureTicketsTV;

  @NonNull
  public final MaterialButton germanyTicketManageAndTerminateButton;

  @NonNull
  public final MaterialButton history;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Only stores references; bind has already checked every argument for null. When called from
   * bind, rootView and swipeRefreshLayout are the same object.
   */
  private MyTicketsFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView currentTicketsEmpty, @NonNull ImageView currentTicketsEmptyIcon,
      @NonNull Group currentTicketsEmptyView, @NonNull RecyclerView currentTicketsRC,
      @NonNull TextView currentTicketsTV, @NonNull View errorTicketsDelimiter,
      @NonNull Group errorTicketsGroup, @NonNull RecyclerView errorTicketsRC,
      @NonNull TextView errorTicketsTV, @NonNull TextView futureTicketsEmpty,
      @NonNull ImageView futureTicketsEmptyIcon, @NonNull Group futureTicketsEmptyView,
      @NonNull RecyclerView futureTicketsRC, @NonNull TextView futureTicketsTV,
      @NonNull MaterialButton germanyTicketManageAndTerminateButton,
      @NonNull MaterialButton history, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.currentTicketsEmpty = currentTicketsEmpty;
    this.currentTicketsEmptyIcon = currentTicketsEmptyIcon;
    this.currentTicketsEmptyView = currentTicketsEmptyView;
    this.currentTicketsRC = currentTicketsRC;
    this.currentTicketsTV = currentTicketsTV;
    this.errorTicketsDelimiter = errorTicketsDelimiter;
    this.errorTicketsGroup = errorTicketsGroup;
    this.errorTicketsRC = errorTicketsRC;
    this.errorTicketsTV = errorTicketsTV;
    this.futureTicketsEmpty = futureTicketsEmpty;
    this.futureTicketsEmptyIcon = futureTicketsEmptyIcon;
    this.futureTicketsEmptyView = futureTicketsEmptyView;
    this.futureTicketsRC = futureTicketsRC;
    this.futureTicketsTV = futureTicketsTV;
    this.germanyTicketManageAndTerminateButton = germanyTicketManageAndTerminateButton;
    this.history = history;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTicketsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTicketsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done by addView, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.my_tickets_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTicketsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Sixteen lookups run in field order and stop at the first null. For example, if the first
    // thirteen succeed and futureTicketsTV is absent, id holds R.id.futureTicketsTV at the break,
    // the message names it, and the two button ids are never searched.
    missingId: {
      id = R.id.currentTicketsEmpty;
      TextView currentTicketsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (currentTicketsEmpty == null) {
        break missingId;
      }

      id = R.id.currentTicketsEmptyIcon;
      ImageView currentTicketsEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (currentTicketsEmptyIcon == null) {
        break missingId;
      }

      id = R.id.currentTicketsEmptyView;
      Group currentTicketsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (currentTicketsEmptyView == null) {
        break missingId;
      }

      id = R.id.currentTicketsRC;
      RecyclerView currentTicketsRC = ViewBindings.findChildViewById(rootView, id);
      if (currentTicketsRC == null) {
        break missingId;
      }

      id = R.id.currentTicketsTV;
      TextView currentTicketsTV = ViewBindings.findChildViewById(rootView, id);
      if (currentTicketsTV == null) {
        break missingId;
      }

      // Looked up as a plain View, so a widget of any type carrying this id satisfies the binding.
      id = R.id.errorTicketsDelimiter;
      View errorTicketsDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (errorTicketsDelimiter == null) {
        break missingId;
      }

      // Like the empty-state groups, this Group's visibility applies to all views it references,
      // which allows the error section to be toggled as a unit.
      id = R.id.errorTicketsGroup;
      Group errorTicketsGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorTicketsGroup == null) {
        break missingId;
      }

      id = R.id.errorTicketsRC;
      RecyclerView errorTicketsRC = ViewBindings.findChildViewById(rootView, id);
      if (errorTicketsRC == null) {
        break missingId;
      }

      id = R.id.errorTicketsTV;
      TextView errorTicketsTV = ViewBindings.findChildViewById(rootView, id);
      if (errorTicketsTV == null) {
        break missingId;
      }

      id = R.id.futureTicketsEmpty;
      TextView futureTicketsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (futureTicketsEmpty == null) {
        break missingId;
      }

      id = R.id.futureTicketsEmptyIcon;
      ImageView futureTicketsEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (futureTicketsEmptyIcon == null) {
        break missingId;
      }

      id = R.id.futureTicketsEmptyView;
      Group futureTicketsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (futureTicketsEmptyView == null) {
        break missingId;
      }

      id = R.id.futureTicketsRC;
      RecyclerView futureTicketsRC = ViewBindings.findChildViewById(rootView, id);
      if (futureTicketsRC == null) {
        break missingId;
      }

      id = R.id.futureTicketsTV;
      TextView futureTicketsTV = ViewBindings.findChildViewById(rootView, id);
      if (futureTicketsTV == null) {
        break missingId;
      }

      // The field name is the camel-case form of this underscore id; if the view is missing, the
      // exception reports the underscore resource name.
      id = R.id.germany_ticket_manage_and_terminate_button;
      MaterialButton germanyTicketManageAndTerminateButton = ViewBindings.findChildViewById(rootView, id);
      if (germanyTicketManageAndTerminateButton == null) {
        break missingId;
      }

      id = R.id.history;
      MaterialButton history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      // The root doubles as the swipeRefreshLayout field without a lookup. This cast, like the one
      // in the constructor call, throws ClassCastException for any other root type, and it is
      // reached only after all sixteen children were found.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new MyTicketsFragmentBinding((SwipeRefreshLayout) rootView, currentTicketsEmpty,
          currentTicketsEmptyIcon, currentTicketsEmptyView, currentTicketsRC, currentTicketsTV,
          errorTicketsDelimiter, errorTicketsGroup, errorTicketsRC, errorTicketsTV,
          futureTicketsEmpty, futureTicketsEmptyIcon, futureTicketsEmptyView, futureTicketsRC,
          futureTicketsTV, germanyTicketManageAndTerminateButton, history, swipeRefreshLayout);
    }
    // Converts the id of the first failed lookup into its resource name so the exception tells
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
