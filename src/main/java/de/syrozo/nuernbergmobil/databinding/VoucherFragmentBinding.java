/*
 * Gives typed, final references to the views of the R.layout.voucher_fragment layout, so callers
 * reach each widget without their own findViewById calls. A caller either inflates the layout
 * through one of the two inflate overloads or hands an already inflated root to bind. Both paths
 * end in bind, which looks up all 62 child ids in a fixed order and passes the results to the
 * private constructor. A binding is built only when every one of those views is found; otherwise
 * bind throws and no binding object exists. getRoot then returns the layout's root
 * ConstraintLayout.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.syrozo.nuernbergmobil.R;
import de.syrozo.nuernbergmobil.ticketing.view.ui.widget.Counter;

/**
 * Holds only view references and adds no behaviour. Every field is final, so each keeps pointing
 * at the same view object for the binding's lifetime, even after the layout is inflated again into
 * a new binding.
 */
public final class VoucherFragmentBinding implements ViewBinding {
  /**
   * Private, so outside code reaches the root only through getRoot, whose return type is narrowed
   * to ConstraintLayout. bind guarantees that type by casting the root when it builds the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as Spinner, so the view with id city must be a Spinner or a subclass at runtime.
   * Otherwise bind's lookup fails with a ClassCastException at the assignment.
   */
  @NonNull
  public final Spinner city;

  @NonNull
  public final View cityDivider;

  /**
   * A ConstraintLayout Group draws nothing itself. Changing its visibility applies to the views it
   * references in the layout, so one call can hide or show a whole row.
   */
  @NonNull
  public final Group cityGroup;

  @NonNull
  public final ImageView cityIcon;

  @NonNull
  public final TextView cityTitle;

  /**
   * completeProfile, login and next are all MaterialButton fields. Each is required, so removing
   * any of these buttons from the layout makes bind throw even when it is meant to stay hidden.
   */
  @NonNull
  public final MaterialButton completeProfile;

  /**
   * Holds the project's own Counter widget. bind requires the view with id count to be that class
   * or a subclass.
   */
  @NonNull
  public final Counter count;

  @NonNull
  public final TextView countTitle;

  @NonNull
  public final TextView customer;

  @NonNull
  public final View customerDivider;

  @NonNull
  public final Group customerGroup;

  @NonNull
  public final ImageView customerIcon;

  @NonNull
  public final ImageView customerInfo;

  @NonNull
  public final TextView customerTitle;

  @NonNull
  public final TextView date;

  @NonNull
  public final View dateDivider;

  @NonNull
  public final Group dateGroup;

  @NonNull
  public final ImageView dateIcon;

  @NonNull
  public final TextView dateTitle;

  /**
   * The dtEndDate and dtStartDate rows follow the same five-part pattern as the city, customer,
   * date, priceLevel and startStation rows: value, Divider, Group, Icon and Title.
   */
  @NonNull
  public final TextView dtEndDate;

  @NonNull
  public final View dtEndDateDivider;

  @NonNull
  public final Group dtEndDateGroup;

  @NonNull
  public final ImageView dtEndDateIcon;

  @NonNull
  public final TextView dtEndDateTitle;

  @NonNull
  public final TextView dtStartDate;

  @NonNull
  public final View dtStartDateDivider;

  @NonNull
  public final Group dtStartDateGroup;

  @NonNull
  public final ImageView dtStartDateIcon;

  @NonNull
  public final TextView dtStartDateTitle;

  /**
   * Declared as AppCompatEditText, while the two name fields below are plain EditText. Changing
   * the widget class in the layout means changing this field type, the constructor parameter and
   * the matching local in bind together.
   */
  @NonNull
  public final AppCompatEditText internalBirthday;

  @NonNull
  public final View internalBirthdayDivider;

  @NonNull
  public final ImageView internalBirthdayIcon;

  @NonNull
  public final TextView internalBirthdayTitle;

  /**
   * Being an EditText, its getText returns an Editable that keeps changing as the user types. Call
   * toString on it when a fixed value is needed.
   */
  @NonNull
  public final EditText internalFirstName;

  @NonNull
  public final View internalFirstNameDivider;

  @NonNull
  public final ImageView internalFirstNameIcon;

  @NonNull
  public final TextView internalFirstNameTitle;

  @NonNull
  public final EditText internalLastName;

  @NonNull
  public final View internalLastNameDivider;

  @NonNull
  public final ImageView internalLastNameIcon;

  @NonNull
  public final TextView internalLastNameTitle;

  /**
   * The internal* rows have no per-row Group of their own. internalPersonalization is the only
   * Group among them, and it mirrors visibility onto whichever views the layout lists for it.
   */
  @NonNull
  public final Group internalPersonalization;

  @NonNull
  public final TextView legalHint;

  /**
   * ContentLoadingProgressBar delays its show and hide calls so that a very short operation does
   * not flash the indicator. Calling setVisibility directly bypasses that delay.
   */
  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final MaterialButton login;

  @NonNull
  public final MaterialButton next;

  @NonNull
  public final TextView priceLevel;

  @NonNull
  public final View priceLevelDivider;

  @NonNull
  public final Group priceLevelGroup;

  @NonNull
  public final ImageView priceLevelIcon;

  @NonNull
  public final TextView priceLevelTitle;

  @NonNull
  public final ImageView productIcon;

  @NonNull
  public final TextView startStation;

  @NonNull
  public final View startStationDivider;

  @NonNull
  public final Group startStationGroup;

  @NonNull
  public final ImageView startStationIcon;

  @NonNull
  public final TextView startStationTitle;

  @NonNull
  public final ImageView tariffInfo;

  @NonNull
  public final TextView tariffTitle;

  @NonNull
  public final View ticketDivider;

  @NonNull
  public final TextView ticketTitle;

  /**
   * This is the androidx.appcompat Toolbar class, not android.widget.Toolbar, so the layout entry
   * must be the AppCompat class or a subclass.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, after every reference has passed its null check.
   * The NonNull annotations record that guarantee for tools; they do not enforce it at runtime.
   */
  private VoucherFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Spinner city,
      @NonNull View cityDivider, @NonNull Group cityGroup, @NonNull ImageView cityIcon,
      @NonNull TextView cityTitle, @NonNull MaterialButton completeProfile, @NonNull Counter count,
      @NonNull TextView countTitle, @NonNull TextView customer, @NonNull View customerDivider,
      @NonNull Group customerGroup, @NonNull ImageView customerIcon,
      @NonNull ImageView customerInfo, @NonNull TextView customerTitle, @NonNull TextView date,
      @NonNull View dateDivider, @NonNull Group dateGroup, @NonNull ImageView dateIcon,
      @NonNull TextView dateTitle, @NonNull TextView dtEndDate, @NonNull View dtEndDateDivider,
      @NonNull Group dtEndDateGroup, @NonNull ImageView dtEndDateIcon,
      @NonNull TextView dtEndDateTitle, @NonNull TextView dtStartDate,
      @NonNull View dtStartDateDivider, @NonNull Group dtStartDateGroup,
      @NonNull ImageView dtStartDateIcon, @NonNull TextView dtStartDateTitle,
      @NonNull AppCompatEditText internalBirthday, @NonNull View internalBirthdayDivider,
      @NonNull ImageView internalBirthdayIcon, @NonNull TextView internalBirthdayTitle,
      @NonNull EditText internalFirstName, @NonNull View internalFirstNameDivider,
      @NonNull ImageView internalFirstNameIcon, @NonNull TextView internalFirstNameTitle,
      @NonNull EditText internalLastName, @NonNull View internalLastNameDivider,
      @NonNull ImageView internalLastNameIcon, @NonNull TextView internalLastNameTitle,
      @NonNull Group internalPersonalization, @NonNull TextView legalHint,
      @NonNull ContentLoadingProgressBar loading, @NonNull MaterialButton login,
      @NonNull MaterialButton next, @NonNull TextView priceLevel, @NonNull View priceLevelDivider,
      @NonNull Group priceLevelGroup, @NonNull ImageView priceLevelIcon,
      @NonNull TextView priceLevelTitle, @NonNull ImageView productIcon,
      @NonNull TextView startStation, @NonNull View startStationDivider,
      @NonNull Group startStationGroup, @NonNull ImageView startStationIcon,
      @NonNull TextView startStationTitle, @NonNull ImageView tariffInfo,
      @NonNull TextView tariffTitle, @NonNull View ticketDivider, @NonNull TextView ticketTitle,
      @NonNull Toolbar toolbar) {
    // Each argument is assigned to its field in declaration order. No view is copied, wrapped or
    // checked here.
    this.rootView = rootView;
    this.city = city;
    this.cityDivider = cityDivider;
    this.cityGroup = cityGroup;
    this.cityIcon = cityIcon;
    this.cityTitle = cityTitle;
    this.completeProfile = completeProfile;
    this.count = count;
    this.countTitle = countTitle;
    this.customer = customer;
    this.customerDivider = customerDivider;
    this.customerGroup = customerGroup;
    this.customerIcon = customerIcon;
    this.customerInfo = customerInfo;
    this.customerTitle = customerTitle;
    this.date = date;
    this.dateDivider = dateDivider;
    this.dateGroup = dateGroup;
    this.dateIcon = dateIcon;
    this.dateTitle = dateTitle;
    this.dtEndDate = dtEndDate;
    this.dtEndDateDivider = dtEndDateDivider;
    this.dtEndDateGroup = dtEndDateGroup;
    this.dtEndDateIcon = dtEndDateIcon;
    this.dtEndDateTitle = dtEndDateTitle;
    this.dtStartDate = dtStartDate;
    this.dtStartDateDivider = dtStartDateDivider;
    this.dtStartDateGroup = dtStartDateGroup;
    this.dtStartDateIcon = dtStartDateIcon;
    this.dtStartDateTitle = dtStartDateTitle;
    this.internalBirthday = internalBirthday;
    this.internalBirthdayDivider = internalBirthdayDivider;
    this.internalBirthdayIcon = internalBirthdayIcon;
    this.internalBirthdayTitle = internalBirthdayTitle;
    this.internalFirstName = internalFirstName;
    this.internalFirstNameDivider = internalFirstNameDivider;
    this.internalFirstNameIcon = internalFirstNameIcon;
    this.internalFirstNameTitle = internalFirstNameTitle;
    this.internalLastName = internalLastName;
    this.internalLastNameDivider = internalLastNameDivider;
    this.internalLastNameIcon = internalLastNameIcon;
    this.internalLastNameTitle = internalLastNameTitle;
    this.internalPersonalization = internalPersonalization;
    this.legalHint = legalHint;
    this.loading = loading;
    this.login = login;
    this.next = next;
    this.priceLevel = priceLevel;
    this.priceLevelDivider = priceLevelDivider;
    this.priceLevelGroup = priceLevelGroup;
    this.priceLevelIcon = priceLevelIcon;
    this.priceLevelTitle = priceLevelTitle;
    this.productIcon = productIcon;
    this.startStation = startStation;
    this.startStationDivider = startStationDivider;
    this.startStationGroup = startStationGroup;
    this.startStationIcon = startStationIcon;
    this.startStationTitle = startStationTitle;
    this.tariffInfo = tariffInfo;
    this.tariffTitle = tariffTitle;
    this.ticketDivider = ticketDivider;
    this.ticketTitle = ticketTitle;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same object bind received as rootView. The ViewBinding interface declares View,
   * and this covariant return lets callers use ConstraintLayout methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. The root's layout parameters are
   * therefore not derived from any container, and the caller decides where to place the view.
   */
  @NonNull
  public static VoucherFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent is dereferenced to add the view, so callers pass a real
   * container in that case.
   */
  @NonNull
  public static VoucherFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater returns the parent rather
    // than the new view when it attaches, and bind needs the layout's own root. Passing parent
    // still lets the inflater build layout parameters that suit that container.
    View root = inflater.inflate(R.layout.voucher_fragment, parent, false);
    // Attaching is done by hand after inflation so the root stays the object that is bound. For
    // example, inflate(inflater, container, true) adds the ConstraintLayout as the last child of
    // container and then binds it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so the id checks and the ConstraintLayout cast in bind
    // apply to freshly inflated views just as they do to roots passed in directly.
    return bind(root);
  }

  /**
   * rootView must be the layout's root ConstraintLayout. Only its descendants are searched, and it
   * is cast to that type when the binding is built.
   */
  @NonNull
  public static VoucherFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it still holds the id that was just
      // searched for; the message code after the block reads that value.
      id = R.id.city;
      // findChildViewById is generic in its return type, so this assignment performs the cast to
      // Spinner. A view of an unrelated class under this id raises ClassCastException here, rather
      // than the missing-view exception at the end.
      Spinner city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.cityDivider;
      View cityDivider = ViewBindings.findChildViewById(rootView, id);
      if (cityDivider == null) {
        break missingId;
      }

      id = R.id.cityGroup;
      Group cityGroup = ViewBindings.findChildViewById(rootView, id);
      if (cityGroup == null) {
        break missingId;
      }

      id = R.id.cityIcon;
      ImageView cityIcon = ViewBindings.findChildViewById(rootView, id);
      if (cityIcon == null) {
        break missingId;
      }

      id = R.id.cityTitle;
      TextView cityTitle = ViewBindings.findChildViewById(rootView, id);
      if (cityTitle == null) {
        break missingId;
      }

      id = R.id.completeProfile;
      MaterialButton completeProfile = ViewBindings.findChildViewById(rootView, id);
      if (completeProfile == null) {
        break missingId;
      }

      id = R.id.count;
      // Same pattern for the custom Counter type. A null result leaves the labelled block at once,
      // so no later id is searched.
      Counter count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.countTitle;
      TextView countTitle = ViewBindings.findChildViewById(rootView, id);
      if (countTitle == null) {
        break missingId;
      }

      id = R.id.customer;
      TextView customer = ViewBindings.findChildViewById(rootView, id);
      if (customer == null) {
        break missingId;
      }

      id = R.id.customerDivider;
      View customerDivider = ViewBindings.findChildViewById(rootView, id);
      if (customerDivider == null) {
        break missingId;
      }

      id = R.id.customerGroup;
      Group customerGroup = ViewBindings.findChildViewById(rootView, id);
      if (customerGroup == null) {
        break missingId;
      }

      id = R.id.customerIcon;
      ImageView customerIcon = ViewBindings.findChildViewById(rootView, id);
      if (customerIcon == null) {
        break missingId;
      }

      id = R.id.customerInfo;
      ImageView customerInfo = ViewBindings.findChildViewById(rootView, id);
      if (customerInfo == null) {
        break missingId;
      }

      id = R.id.customerTitle;
      TextView customerTitle = ViewBindings.findChildViewById(rootView, id);
      if (customerTitle == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateDivider;
      View dateDivider = ViewBindings.findChildViewById(rootView, id);
      if (dateDivider == null) {
        break missingId;
      }

      id = R.id.dateGroup;
      Group dateGroup = ViewBindings.findChildViewById(rootView, id);
      if (dateGroup == null) {
        break missingId;
      }

      id = R.id.dateIcon;
      ImageView dateIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateIcon == null) {
        break missingId;
      }

      id = R.id.dateTitle;
      TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.dtEndDate;
      TextView dtEndDate = ViewBindings.findChildViewById(rootView, id);
      if (dtEndDate == null) {
        break missingId;
      }

      id = R.id.dtEndDateDivider;
      View dtEndDateDivider = ViewBindings.findChildViewById(rootView, id);
      if (dtEndDateDivider == null) {
        break missingId;
      }

      id = R.id.dtEndDateGroup;
      Group dtEndDateGroup = ViewBindings.findChildViewById(rootView, id);
      if (dtEndDateGroup == null) {
        break missingId;
      }

      id = R.id.dtEndDateIcon;
      ImageView dtEndDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (dtEndDateIcon == null) {
        break missingId;
      }

      id = R.id.dtEndDateTitle;
      TextView dtEndDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dtEndDateTitle == null) {
        break missingId;
      }

      id = R.id.dtStartDate;
      TextView dtStartDate = ViewBindings.findChildViewById(rootView, id);
      if (dtStartDate == null) {
        break missingId;
      }

      id = R.id.dtStartDateDivider;
      View dtStartDateDivider = ViewBindings.findChildViewById(rootView, id);
      if (dtStartDateDivider == null) {
        break missingId;
      }

      id = R.id.dtStartDateGroup;
      Group dtStartDateGroup = ViewBindings.findChildViewById(rootView, id);
      if (dtStartDateGroup == null) {
        break missingId;
      }

      id = R.id.dtStartDateIcon;
      ImageView dtStartDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (dtStartDateIcon == null) {
        break missingId;
      }

      id = R.id.dtStartDateTitle;
      TextView dtStartDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dtStartDateTitle == null) {
        break missingId;
      }

      id = R.id.internalBirthday;
      // Lookups run in field order, so when several ids are absent only the first one in this
      // sequence is reported. For example, a layout lacking both internalBirthday and toolbar
      // reports internalBirthday.
      AppCompatEditText internalBirthday = ViewBindings.findChildViewById(rootView, id);
      if (internalBirthday == null) {
        break missingId;
      }

      id = R.id.internalBirthdayDivider;
      View internalBirthdayDivider = ViewBindings.findChildViewById(rootView, id);
      if (internalBirthdayDivider == null) {
        break missingId;
      }

      id = R.id.internalBirthdayIcon;
      ImageView internalBirthdayIcon = ViewBindings.findChildViewById(rootView, id);
      if (internalBirthdayIcon == null) {
        break missingId;
      }

      id = R.id.internalBirthdayTitle;
      TextView internalBirthdayTitle = ViewBindings.findChildViewById(rootView, id);
      if (internalBirthdayTitle == null) {
        break missingId;
      }

      id = R.id.internalFirstName;
      EditText internalFirstName = ViewBindings.findChildViewById(rootView, id);
      if (internalFirstName == null) {
        break missingId;
      }

      id = R.id.internalFirstNameDivider;
      View internalFirstNameDivider = ViewBindings.findChildViewById(rootView, id);
      if (internalFirstNameDivider == null) {
        break missingId;
      }

      id = R.id.internalFirstNameIcon;
      ImageView internalFirstNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (internalFirstNameIcon == null) {
        break missingId;
      }

      id = R.id.internalFirstNameTitle;
      TextView internalFirstNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (internalFirstNameTitle == null) {
        break missingId;
      }

      id = R.id.internalLastName;
      EditText internalLastName = ViewBindings.findChildViewById(rootView, id);
      if (internalLastName == null) {
        break missingId;
      }

      id = R.id.internalLastNameDivider;
      View internalLastNameDivider = ViewBindings.findChildViewById(rootView, id);
      if (internalLastNameDivider == null) {
        break missingId;
      }

      id = R.id.internalLastNameIcon;
      ImageView internalLastNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (internalLastNameIcon == null) {
        break missingId;
      }

      id = R.id.internalLastNameTitle;
      TextView internalLastNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (internalLastNameTitle == null) {
        break missingId;
      }

      id = R.id.internalPersonalization;
      // Groups are checked like any other view. A layout whose group entry is removed fails here
      // even if every view it referenced remains.
      Group internalPersonalization = ViewBindings.findChildViewById(rootView, id);
      if (internalPersonalization == null) {
        break missingId;
      }

      id = R.id.legalHint;
      TextView legalHint = ViewBindings.findChildViewById(rootView, id);
      if (legalHint == null) {
        break missingId;
      }

      id = R.id.loading;
      // The progress bar is required as well, so it must exist in the layout even while it is not
      // shown.
      ContentLoadingProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.login;
      MaterialButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.next;
      MaterialButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.priceLevel;
      TextView priceLevel = ViewBindings.findChildViewById(rootView, id);
      if (priceLevel == null) {
        break missingId;
      }

      id = R.id.priceLevelDivider;
      View priceLevelDivider = ViewBindings.findChildViewById(rootView, id);
      if (priceLevelDivider == null) {
        break missingId;
      }

      id = R.id.priceLevelGroup;
      Group priceLevelGroup = ViewBindings.findChildViewById(rootView, id);
      if (priceLevelGroup == null) {
        break missingId;
      }

      id = R.id.priceLevelIcon;
      ImageView priceLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (priceLevelIcon == null) {
        break missingId;
      }

      id = R.id.priceLevelTitle;
      TextView priceLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceLevelTitle == null) {
        break missingId;
      }

      id = R.id.productIcon;
      ImageView productIcon = ViewBindings.findChildViewById(rootView, id);
      if (productIcon == null) {
        break missingId;
      }

      id = R.id.startStation;
      TextView startStation = ViewBindings.findChildViewById(rootView, id);
      if (startStation == null) {
        break missingId;
      }

      id = R.id.startStationDivider;
      View startStationDivider = ViewBindings.findChildViewById(rootView, id);
      if (startStationDivider == null) {
        break missingId;
      }

      id = R.id.startStationGroup;
      Group startStationGroup = ViewBindings.findChildViewById(rootView, id);
      if (startStationGroup == null) {
        break missingId;
      }

      id = R.id.startStationIcon;
      ImageView startStationIcon = ViewBindings.findChildViewById(rootView, id);
      if (startStationIcon == null) {
        break missingId;
      }

      id = R.id.startStationTitle;
      TextView startStationTitle = ViewBindings.findChildViewById(rootView, id);
      if (startStationTitle == null) {
        break missingId;
      }

      id = R.id.tariffInfo;
      ImageView tariffInfo = ViewBindings.findChildViewById(rootView, id);
      if (tariffInfo == null) {
        break missingId;
      }

      id = R.id.tariffTitle;
      TextView tariffTitle = ViewBindings.findChildViewById(rootView, id);
      if (tariffTitle == null) {
        break missingId;
      }

      id = R.id.ticketDivider;
      View ticketDivider = ViewBindings.findChildViewById(rootView, id);
      if (ticketDivider == null) {
        break missingId;
      }

      id = R.id.ticketTitle;
      TextView ticketTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Last lookup. Passing this check means every required view was found.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when no break occurred. The cast still throws ClassCastException if the root
      // passed to bind is not a ConstraintLayout, even when every child was found.
      return new VoucherFragmentBinding((ConstraintLayout) rootView, city, cityDivider, cityGroup,
          cityIcon, cityTitle, completeProfile, count, countTitle, customer, customerDivider,
          customerGroup, customerIcon, customerInfo, customerTitle, date, dateDivider, dateGroup,
          dateIcon, dateTitle, dtEndDate, dtEndDateDivider, dtEndDateGroup, dtEndDateIcon,
          dtEndDateTitle, dtStartDate, dtStartDateDivider, dtStartDateGroup, dtStartDateIcon,
          dtStartDateTitle, internalBirthday, internalBirthdayDivider, internalBirthdayIcon,
          internalBirthdayTitle, internalFirstName, internalFirstNameDivider,
          internalFirstNameIcon, internalFirstNameTitle, internalLastName,
          internalLastNameDivider, internalLastNameIcon, internalLastNameTitle,
          internalPersonalization, legalHint, loading, login, next, priceLevel, priceLevelDivider,
          priceLevelGroup, priceLevelIcon, priceLevelTitle, productIcon, startStation,
          startStationDivider, startStationGroup, startStationIcon, startStationTitle, tariffInfo,
          tariffTitle, ticketDivider, ticketTitle, toolbar);
    }
    // getResourceName gives the full "package:type/entry" form, so a missing R.id.toolbar is
    // reported as "de.syrozo.nuernbergmobil:id/toolbar". That names the exact id absent from the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so neither bind nor inflate ever returns null or a
    // binding with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
