/*
 * Binds the views of the germany_ticket_overview_fragment layout to typed, non-null fields, so
 * callers can use them without their own lookups. Both inflate overloads inflate the layout and
 * pass its root to bind, and bind can also be called directly on a root that already exists. bind
 * looks up the twenty-four required children by id in a fixed order and stops at the first one
 * that is absent, throwing with that id's resource name. It builds an instance only when every
 * child is found, and the instance holds nothing but these final references and the root that
 * getRoot returns.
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
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import de.syrozo.nuernbergmobil.R;
import de.syrozo.nuernbergmobil.core.util.GermanyTicketStep;

public final class GermanyTicketOverviewFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buyButton;

  @NonNull
  public final MaterialButton editIban;

  @NonNull
  public final MaterialButton editLegalGuardian;

  @NonNull
  public final MaterialButton editTicketType;

  @NonNull
  public final MaterialButton editUserInformation;

  @NonNull
  public final TextView germanyTicketPrice;

  @NonNull
  public final TextView ibanTV;

  @NonNull
  public final TextView ibanText;

  @NonNull
  public final TextView legalGuardian;

  /**
   * A ConstraintLayout Group: setting its visibility sets the visibility of every view it
   * references, so this one field can show or hide several views together.
   */
  @NonNull
  public final Group legalGuardianGroup;

  @NonNull
  public final TextView legalGuardianTV;

  /**
   * ContentLoadingProgressBar applies a minimum delay before show and a minimum display time
   * before hide, so the bar does not appear or vanish instantly.
   */
  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final TextView overviewTitle;

  @NonNull
  public final TextView owner;

  @NonNull
  public final TextView ownerTV;

  @NonNull
  public final View separator;

  @NonNull
  public final View separator2;

  @NonNull
  public final GermanyTicketStep step;

  @NonNull
  public final MaterialTextView termsAndConditions;

  @NonNull
  public final TextView ticketTypeText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView validityDate;

  @NonNull
  public final TextView validityDateTV;

  @NonNull
  public final TextView vat2;

  /**
   * Private, so the only instances are those bind creates after all lookups have succeeded. The
   * argument order must match both the field list and the call in bind, because many arguments
   * share the type TextView and a swapped pair would still compile.
   */
  private GermanyTicketOverviewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buyButton, @NonNull MaterialButton editIban,
      @NonNull MaterialButton editLegalGuardian, @NonNull MaterialButton editTicketType,
      @NonNull MaterialButton editUserInformation, @NonNull TextView germanyTicketPrice,
      @NonNull TextView ibanTV, @NonNull TextView ibanText, @NonNull TextView legalGuardian,
      @NonNull Group legalGuardianGroup, @NonNull TextView legalGuardianTV,
      @NonNull ContentLoadingProgressBar loading, @NonNull TextView overviewTitle,
      @NonNull TextView owner, @NonNull TextView ownerTV, @NonNull View separator,
      @NonNull View separator2, @NonNull GermanyTicketStep step,
      @NonNull MaterialTextView termsAndConditions, @NonNull TextView ticketTypeText,
      @NonNull Toolbar toolbar, @NonNull TextView validityDate, @NonNull TextView validityDateTV,
      @NonNull TextView vat2) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.editIban = editIban;
    this.editLegalGuardian = editLegalGuardian;
    this.editTicketType = editTicketType;
    this.editUserInformation = editUserInformation;
    this.germanyTicketPrice = germanyTicketPrice;
    this.ibanTV = ibanTV;
    this.ibanText = ibanText;
    this.legalGuardian = legalGuardian;
    this.legalGuardianGroup = legalGuardianGroup;
    this.legalGuardianTV = legalGuardianTV;
    this.loading = loading;
    this.overviewTitle = overviewTitle;
    this.owner = owner;
    this.ownerTV = ownerTV;
    this.separator = separator;
    this.separator2 = separator2;
    this.step = step;
    this.termsAndConditions = termsAndConditions;
    this.ticketTypeText = ticketTypeText;
    this.toolbar = toolbar;
    this.validityDate = validityDate;
    this.validityDateTV = validityDateTV;
    this.vat2 = vat2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container. The caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static GermanyTicketOverviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GermanyTicketOverviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout parameters from it. The false flag
    // makes inflate return the layout's own root rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.germany_ticket_overview_fragment, parent, false);
    // Attaching happens here instead, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null lookup result leaves the labelled block. Each result is assigned to a typed local, so a
   * view that has the right id but a different class throws ClassCastException instead of taking
   * the missing-id path.
   */
  @NonNull
  public static GermanyTicketOverviewFragmentBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buyButton;
      MaterialButton buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.editIban;
      MaterialButton editIban = ViewBindings.findChildViewById(rootView, id);
      if (editIban == null) {
        break missingId;
      }

      id = R.id.editLegalGuardian;
      MaterialButton editLegalGuardian = ViewBindings.findChildViewById(rootView, id);
      if (editLegalGuardian == null) {
        break missingId;
      }

      id = R.id.editTicketType;
      MaterialButton editTicketType = ViewBindings.findChildViewById(rootView, id);
      if (editTicketType == null) {
        break missingId;
      }

      id = R.id.editUserInformation;
      MaterialButton editUserInformation = ViewBindings.findChildViewById(rootView, id);
      if (editUserInformation == null) {
        break missingId;
      }

      id = R.id.germanyTicketPrice;
      TextView germanyTicketPrice = ViewBindings.findChildViewById(rootView, id);
      if (germanyTicketPrice == null) {
        break missingId;
      }

      id = R.id.ibanTV;
      TextView ibanTV = ViewBindings.findChildViewById(rootView, id);
      if (ibanTV == null) {
        break missingId;
      }

      id = R.id.ibanText;
      TextView ibanText = ViewBindings.findChildViewById(rootView, id);
      if (ibanText == null) {
        break missingId;
      }

      // For example, if the layout lacked legalGuardian but had every earlier view, the checks
      // through ibanText pass, this lookup returns null and id still holds R.id.legalGuardian. No
      // later view is looked up, so only the first gap is ever reported.
      id = R.id.legalGuardian;
      TextView legalGuardian = ViewBindings.findChildViewById(rootView, id);
      if (legalGuardian == null) {
        break missingId;
      }

      id = R.id.legalGuardianGroup;
      Group legalGuardianGroup = ViewBindings.findChildViewById(rootView, id);
      if (legalGuardianGroup == null) {
        break missingId;
      }

      id = R.id.legalGuardianTV;
      TextView legalGuardianTV = ViewBindings.findChildViewById(rootView, id);
      if (legalGuardianTV == null) {
        break missingId;
      }

      id = R.id.loading;
      ContentLoadingProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.overviewTitle;
      TextView overviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (overviewTitle == null) {
        break missingId;
      }

      id = R.id.owner;
      TextView owner = ViewBindings.findChildViewById(rootView, id);
      if (owner == null) {
        break missingId;
      }

      id = R.id.ownerTV;
      TextView ownerTV = ViewBindings.findChildViewById(rootView, id);
      if (ownerTV == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.step;
      GermanyTicketStep step = ViewBindings.findChildViewById(rootView, id);
      if (step == null) {
        break missingId;
      }

      id = R.id.termsAndConditions;
      MaterialTextView termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      id = R.id.ticketTypeText;
      TextView ticketTypeText = ViewBindings.findChildViewById(rootView, id);
      if (ticketTypeText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.validityDate;
      TextView validityDate = ViewBindings.findChildViewById(rootView, id);
      if (validityDate == null) {
        break missingId;
      }

      id = R.id.validityDateTV;
      TextView validityDateTV = ViewBindings.findChildViewById(rootView, id);
      if (validityDateTV == null) {
        break missingId;
      }

      id = R.id.vat2;
      TextView vat2 = ViewBindings.findChildViewById(rootView, id);
      if (vat2 == null) {
        break missingId;
      }

      // Reached only when all twenty-four views exist. The cast then requires the layout's root
      // element to be a ConstraintLayout.
      return new GermanyTicketOverviewFragmentBinding((ConstraintLayout) rootView, buyButton,
          editIban, editLegalGuardian, editTicketType, editUserInformation, germanyTicketPrice,
          ibanTV, ibanText, legalGuardian, legalGuardianGroup, legalGuardianTV, loading,
          overviewTitle, owner, ownerTV, separator, separator2, step, termsAndConditions,
          ticketTypeText, toolbar, validityDate, validityDateTV, vat2);
    }
    // Reached only through a break, so id is the first missing view's id. getResourceName turns it
    // into a package:id/entry name that can be read in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it passes through both inflate overloads to their caller, and
    // no partly built binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
