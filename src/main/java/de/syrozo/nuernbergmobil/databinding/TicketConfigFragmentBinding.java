/*
 * Binds the ticket_config_fragment layout and exposes fourteen views found under its
 * ConstraintLayout root as public final fields. These include a SwitchMaterial, a
 * ContentLoadingProgressBar, a MaterialButton, a Toolbar, a custom GermanyTicketStep view, several
 * TextViews and a plain View. Both inflate overloads inflate the layout and hand the tree to bind.
 * bind resolves each ID in declaration order and throws a NullPointerException naming the first
 * one it cannot find; it builds a binding only when all fourteen are present.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import de.syrozo.nuernbergmobil.R;
import de.syrozo.nuernbergmobil.core.util.GermanyTicketStep;

public final class TicketConfigFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressTV;

  /**
   * Typed as a plain View, so the layout can use any widget class for this ID without breaking
   * bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final SwitchMaterial legalGuardian;

  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final MaterialButton next;

  @NonNull
  public final TextView personalDetails;

  @NonNull
  public final TextView personalDetailsTV;

  /**
   * A project-specific view type; bind casts the found view to GermanyTicketStep, so the layout
   * must place that class, or a subclass, under this ID.
   */
  @NonNull
  public final GermanyTicketStep step;

  @NonNull
  public final TextView ticketConfigTitle;

  @NonNull
  public final TextView ticketOwner;

  /**
   * The Toolbar ID is also used in other layouts; this field always refers to the one found below
   * this binding's own root.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView validFrom;

  @NonNull
  public final TextView validFromTV;

  @NonNull
  public final TextView validityDateRequired;

  /**
   * Private; bind calls it only once all fourteen lookups have returned non-null views, so none of
   * these fields can hold null.
   */
  private TicketConfigFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressTV, @NonNull View divider, @NonNull SwitchMaterial legalGuardian,
      @NonNull ContentLoadingProgressBar loading, @NonNull MaterialButton next,
      @NonNull TextView personalDetails, @NonNull TextView personalDetailsTV,
      @NonNull GermanyTicketStep step, @NonNull TextView ticketConfigTitle,
      @NonNull TextView ticketOwner, @NonNull Toolbar toolbar, @NonNull TextView validFrom,
      @NonNull TextView validFromTV, @NonNull TextView validityDateRequired) {
    this.rootView = rootView;
    this.addressTV = addressTV;
    this.divider = divider;
    this.legalGuardian = legalGuardian;
    this.loading = loading;
    this.next = next;
    this.personalDetails = personalDetails;
    this.personalDetailsTV = personalDetailsTV;
    this.step = step;
    this.ticketConfigTitle = ticketConfigTitle;
    this.ticketOwner = ticketOwner;
    this.toolbar = toolbar;
    this.validFrom = validFrom;
    this.validFromTV = validFromTV;
    this.validityDateRequired = validityDateRequired;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketConfigFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment give a detached root whose layout_ attributes are not yet
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketConfigFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams during inflation; the explicit addView
    // attaches it, and it throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.ticket_config_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketConfigFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.addressTV;
      TextView addressTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressTV == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.legalGuardian;
      // Each cast must match the class declared in the layout; a view with this ID but a different
      // class throws ClassCastException instead of the missing-view message.
      SwitchMaterial legalGuardian = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (legalGuardian == null) {
        break missingId;
      }

      id = R.id.loading;
      ContentLoadingProgressBar loading = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.next;
      MaterialButton next = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.personalDetails;
      TextView personalDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (personalDetails == null) {
        break missingId;
      }

      id = R.id.personalDetailsTV;
      TextView personalDetailsTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsTV == null) {
        break missingId;
      }

      id = R.id.step;
      // Checked after personalDetailsTV, so if both were absent, the message would report
      // personalDetailsTV.
      GermanyTicketStep step = (GermanyTicketStep) ViewBindings.findChildViewById(rootView, id);
      if (step == null) {
        break missingId;
      }

      id = R.id.ticketConfigTitle;
      TextView ticketConfigTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketConfigTitle == null) {
        break missingId;
      }

      id = R.id.ticketOwner;
      TextView ticketOwner = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketOwner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.validFrom;
      // validFrom and validFromTV are separate IDs checked in that order; if both were absent, the
      // message would name validFrom, e.g. de.syrozo.nuernbergmobil:id/validFrom.
      TextView validFrom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (validFrom == null) {
        break missingId;
      }

      id = R.id.validFromTV;
      TextView validFromTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (validFromTV == null) {
        break missingId;
      }

      id = R.id.validityDateRequired;
      TextView validityDateRequired = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (validityDateRequired == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout; a root of another type throws ClassCastException
      // at this point.
      return new TicketConfigFragmentBinding((ConstraintLayout) rootView, addressTV, divider,
          legalGuardian, loading, next, personalDetails, personalDetailsTV, step, ticketConfigTitle,
          ticketOwner, toolbar, validFrom, validFromTV, validityDateRequired);
    }
    // The block is left only by break, so id here is always the last ID tried, the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
