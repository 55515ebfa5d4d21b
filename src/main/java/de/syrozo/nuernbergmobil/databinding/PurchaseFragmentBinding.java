/*
 * Turns the purchase_fragment layout into one object that holds a typed, non-null reference to
 * each of its listed child views, so callers reach them through fields instead of repeated id
 * lookups. Both inflate overloads inflate the layout without attaching it and then pass the root
 * to bind. bind is also the entry point for a view that already exists. It looks up every id in a
 * fixed order and stops at the first one that is absent. It then either builds the object through
 * the private constructor or throws an error naming that id. The object only stores references: it
 * keeps no other state and does not change the views it holds.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.syrozo.nuernbergmobil.R;
import de.syrozo.nuernbergmobil.ticketing.view.ui.widget.AdultChildrenCounter;
import de.syrozo.nuernbergmobil.ticketing.view.ui.widget.Counter;

/**
 * Implements ViewBinding, so code written against that interface can call getRoot without knowing
 * this class. All views are fixed when the object is built and nothing rebinds them, so a
 * different layout root needs a new bind call and a new object.
 */
public final class PurchaseFragmentBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the passed view to that class; a root of any
   * other class fails that cast, so no object exists for it. It is kept private and exposed only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as the project's own widget class. bind assigns whatever view carries this id to this
   * type, so the layout must use this class or a subclass of it, otherwise the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final AdultChildrenCounter adultChildrenCounter;

  /**
   * Typed only as View, so any view class in the layout satisfies the lookup. Only base View calls
   * such as visibility or layout parameters are available on it without a cast.
   */
  @NonNull
  public final View adultChildrenDivider;

  /**
   * Like every other field here it is final and non-null once the constructor returns, because
   * bind refuses to build the object while any lookup came back null.
   */
  @NonNull
  public final TextView birthdayErrorTV;

  /**
   * buy and buyTicketNow are two MaterialButton fields bound to two distinct ids; a click listener
   * set on one does not reach the other.
   */
  @NonNull
  public final MaterialButton buy;

  @NonNull
  public final MaterialButton buyTicketNow;

  /**
   * A Spinner; it shows whatever adapter the caller installs, since nothing in this class sets an
   * adapter or a selection.
   */
  @NonNull
  public final Spinner city;

  @NonNull
  public final View cityDivider;

  /**
   * A ConstraintLayout Group: changing its visibility applies to the views listed in its
   * referenced ids in the layout. Visibility set directly on one of those views can therefore be
   * overridden when the group is laid out again.
   */
  @NonNull
  public final Group cityGroup;

  @NonNull
  public final ImageView cityIcon;

  @NonNull
  public final TextView cityTitle;

  @NonNull
  public final MaterialButton completeProfile;

  /**
   * Declared as the project's Counter widget, a different class from the one used for
   * adultChildrenCounter; each id must resolve to the class declared for its own field.
   */
  @NonNull
  public final Counter count;

  @NonNull
  public final Group countGroup;

  @NonNull
  public final TextView countTitle;

  @NonNull
  public final TextView customer;

  @NonNull
  public final View customerDivider;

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

  @NonNull
  public final TextView endStation;

  @NonNull
  public final View endStationDivider;

  @NonNull
  public final Group endStationGroup;

  @NonNull
  public final ImageView endStationIcon;

  @NonNull
  public final TextView endStationTitle;

  /**
   * Another Group. The Group itself is a view found by id, so it must be present in the layout for
   * bind to succeed even while the views it references are hidden.
   */
  @NonNull
  public final Group expressPaymentGroup;

  @NonNull
  public final ImageView expressPaymentGroupInfo;

  @NonNull
  public final TextView expressPaymentGroupTitle;

  /**
   * externalPersonalization and internalPersonalization are both Groups, each bound to its own id.
   * Nothing in this class ties them together, so showing one does not hide the other.
   */
  @NonNull
  public final Group externalPersonalization;

  @NonNull
  public final ImageView googlePay;

  /**
   * The only text input typed as AppCompatEditText rather than EditText. The layout's view for
   * this id must be an AppCompatEditText or a subclass of it; a plain EditText there would fail
   * the assignment in bind.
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
   * A plain EditText: getText returns an Editable that can be empty, and it needs toString before
   * use as a String. Nothing here limits what can be typed.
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

  @NonNull
  public final Group internalPersonalization;

  @NonNull
  public final TextView legalHint;

  /**
   * loading and loadingBar are two ContentLoadingProgressBar fields with separate ids. That class
   * delays becoming visible after show and stays up for a minimum time once shown, so a show
   * followed quickly by hide may never display it at all.
   */
  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final ContentLoadingProgressBar loadingBar;

  @NonNull
  public final MaterialButton login;

  @NonNull
  public final TextView matriculationDescription;

  @NonNull
  public final View matriculationDivider;

  @NonNull
  public final Group matriculationGroup;

  @NonNull
  public final ImageView matriculationIcon;

  @NonNull
  public final EditText matriculationNumber;

  @NonNull
  public final TextView matriculationTitle;

  /**
   * Like matriculationNumber, an EditText whose input type and length limits, if any, come from
   * the layout; this class adds no checks on the text.
   */
  @NonNull
  public final EditText passNumber;

  @NonNull
  public final View passNumberDivider;

  @NonNull
  public final Group passNumberGroup;

  @NonNull
  public final ImageView passNumberIcon;

  @NonNull
  public final TextView passNumberTitle;

  @NonNull
  public final TextView payWithCreditCard;

  /**
   * Not a view but a nested binding for the view with id payment_error. bind creates it by passing
   * that view to WidgetPaymentErrorBinding.bind, and the included views are reached through it
   * rather than through fields here.
   */
  @NonNull
  public final WidgetPaymentErrorBinding paymentError;

  /**
   * A RecyclerView shows nothing until the caller sets a layout manager and an adapter, and this
   * class sets neither.
   */
  @NonNull
  public final RecyclerView paymentList;

  @NonNull
  public final ImageView paypal;

  /**
   * price and priceVat are separate TextViews; nothing here keeps their texts in step, so code
   * that updates one has to update the other itself.
   */
  @NonNull
  public final TextView price;

  @NonNull
  public final Spinner priceLevel;

  @NonNull
  public final TextView priceLevelDescription;

  @NonNull
  public final View priceLevelDivider;

  @NonNull
  public final Group priceLevelGroup;

  @NonNull
  public final ImageView priceLevelIcon;

  @NonNull
  public final TextView priceLevelTitle;

  @NonNull
  public final TextView priceVat;

  @NonNull
  public final ImageView productIcon;

  @NonNull
  public final TextView productSelector;

  @NonNull
  public final View semesterDivider;

  @NonNull
  public final Group semesterGroup;

  @NonNull
  public final ImageView semesterIcon;

  /**
   * The Spinner fields accept any Spinner subclass, such as AppCompatSpinner, because the lookup
   * only checks assignability to the declared type.
   */
  @NonNull
  public final Spinner semesterSpinner;

  @NonNull
  public final TextView semesterTitle;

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

  /**
   * Typed as the AndroidX Toolbar imported above, not android.widget.Toolbar. A framework Toolbar
   * under this id in the layout makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View universityDivider;

  @NonNull
  public final Group universityGroup;

  @NonNull
  public final ImageView universityIcon;

  @NonNull
  public final Spinner universitySpinner;

  @NonNull
  public final TextView universityTitle;

  @NonNull
  public final TextView warningSemesterTicket;

  /**
   * Unlike city and priceLevel, which are Spinners, zone is an EditText. Reading it yields
   * whatever was typed, including empty text.
   */
  @NonNull
  public final EditText zone;

  @NonNull
  public final View zoneDivider;

  @NonNull
  public final Group zoneGroup;

  @NonNull
  public final ImageView zoneIcon;

  @NonNull
  public final TextView zoneTitle;

  /**
   * Private, so bind is the only way an instance comes into being, and its null checks cannot be
   * skipped. Many parameters share a type, such as View, TextView or ImageView. Swapping two of
   * them here or at the call in bind still compiles but silently binds a field to the wrong view,
   * so the parameter order must stay in step with that call.
   */
  private PurchaseFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdultChildrenCounter adultChildrenCounter, @NonNull View adultChildrenDivider,
      @NonNull TextView birthdayErrorTV, @NonNull MaterialButton buy,
      @NonNull MaterialButton buyTicketNow, @NonNull Spinner city, @NonNull View cityDivider,
      @NonNull Group cityGroup, @NonNull ImageView cityIcon, @NonNull TextView cityTitle,
      @NonNull MaterialButton completeProfile, @NonNull Counter count, @NonNull Group countGroup,
      @NonNull TextView countTitle, @NonNull TextView customer, @NonNull View customerDivider,
      @NonNull ImageView customerIcon, @NonNull ImageView customerInfo,
      @NonNull TextView customerTitle, @NonNull TextView date, @NonNull View dateDivider,
      @NonNull Group dateGroup, @NonNull ImageView dateIcon, @NonNull TextView dateTitle,
      @NonNull TextView endStation, @NonNull View endStationDivider, @NonNull Group endStationGroup,
      @NonNull ImageView endStationIcon, @NonNull TextView endStationTitle,
      @NonNull Group expressPaymentGroup, @NonNull ImageView expressPaymentGroupInfo,
      @NonNull TextView expressPaymentGroupTitle, @NonNull Group externalPersonalization,
      @NonNull ImageView googlePay, @NonNull AppCompatEditText internalBirthday,
      @NonNull View internalBirthdayDivider, @NonNull ImageView internalBirthdayIcon,
      @NonNull TextView internalBirthdayTitle, @NonNull EditText internalFirstName,
      @NonNull View internalFirstNameDivider, @NonNull ImageView internalFirstNameIcon,
      @NonNull TextView internalFirstNameTitle, @NonNull EditText internalLastName,
      @NonNull View internalLastNameDivider, @NonNull ImageView internalLastNameIcon,
      @NonNull TextView internalLastNameTitle, @NonNull Group internalPersonalization,
      @NonNull TextView legalHint, @NonNull ContentLoadingProgressBar loading,
      @NonNull ContentLoadingProgressBar loadingBar, @NonNull MaterialButton login,
      @NonNull TextView matriculationDescription, @NonNull View matriculationDivider,
      @NonNull Group matriculationGroup, @NonNull ImageView matriculationIcon,
      @NonNull EditText matriculationNumber, @NonNull TextView matriculationTitle,
      @NonNull EditText passNumber, @NonNull View passNumberDivider,
      @NonNull Group passNumberGroup, @NonNull ImageView passNumberIcon,
      @NonNull TextView passNumberTitle, @NonNull TextView payWithCreditCard,
      @NonNull WidgetPaymentErrorBinding paymentError, @NonNull RecyclerView paymentList,
      @NonNull ImageView paypal, @NonNull TextView price, @NonNull Spinner priceLevel,
      @NonNull TextView priceLevelDescription, @NonNull View priceLevelDivider,
      @NonNull Group priceLevelGroup, @NonNull ImageView priceLevelIcon,
      @NonNull TextView priceLevelTitle, @NonNull TextView priceVat,
      @NonNull ImageView productIcon, @NonNull TextView productSelector,
      @NonNull View semesterDivider, @NonNull Group semesterGroup,
      @NonNull ImageView semesterIcon, @NonNull Spinner semesterSpinner,
      @NonNull TextView semesterTitle, @NonNull TextView startStation,
      @NonNull View startStationDivider, @NonNull Group startStationGroup,
      @NonNull ImageView startStationIcon, @NonNull TextView startStationTitle,
      @NonNull ImageView tariffInfo, @NonNull TextView tariffTitle, @NonNull View ticketDivider,
      @NonNull Toolbar toolbar, @NonNull View universityDivider, @NonNull Group universityGroup,
      @NonNull ImageView universityIcon, @NonNull Spinner universitySpinner,
      @NonNull TextView universityTitle, @NonNull TextView warningSemesterTicket,
      @NonNull EditText zone, @NonNull View zoneDivider, @NonNull Group zoneGroup,
      @NonNull ImageView zoneIcon, @NonNull TextView zoneTitle) {
    // Plain assignments with no checks of their own: the non-null guarantee for every field comes
    // from bind, not from this constructor.
    this.rootView = rootView;
    this.adultChildrenCounter = adultChildrenCounter;
    this.adultChildrenDivider = adultChildrenDivider;
    this.birthdayErrorTV = birthdayErrorTV;
    this.buy = buy;
    this.buyTicketNow = buyTicketNow;
    this.city = city;
    this.cityDivider = cityDivider;
    this.cityGroup = cityGroup;
    this.cityIcon = cityIcon;
    this.cityTitle = cityTitle;
    this.completeProfile = completeProfile;
    this.count = count;
    this.countGroup = countGroup;
    this.countTitle = countTitle;
    this.customer = customer;
    this.customerDivider = customerDivider;
    this.customerIcon = customerIcon;
    this.customerInfo = customerInfo;
    this.customerTitle = customerTitle;
    this.date = date;
    this.dateDivider = dateDivider;
    this.dateGroup = dateGroup;
    this.dateIcon = dateIcon;
    this.dateTitle = dateTitle;
    this.endStation = endStation;
    this.endStationDivider = endStationDivider;
    this.endStationGroup = endStationGroup;
    this.endStationIcon = endStationIcon;
    this.endStationTitle = endStationTitle;
    this.expressPaymentGroup = expressPaymentGroup;
    this.expressPaymentGroupInfo = expressPaymentGroupInfo;
    this.expressPaymentGroupTitle = expressPaymentGroupTitle;
    this.externalPersonalization = externalPersonalization;
    this.googlePay = googlePay;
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
    this.loadingBar = loadingBar;
    this.login = login;
    this.matriculationDescription = matriculationDescription;
    this.matriculationDivider = matriculationDivider;
    this.matriculationGroup = matriculationGroup;
    this.matriculationIcon = matriculationIcon;
    this.matriculationNumber = matriculationNumber;
    this.matriculationTitle = matriculationTitle;
    this.passNumber = passNumber;
    this.passNumberDivider = passNumberDivider;
    this.passNumberGroup = passNumberGroup;
    this.passNumberIcon = passNumberIcon;
    this.passNumberTitle = passNumberTitle;
    this.payWithCreditCard = payWithCreditCard;
    this.paymentError = paymentError;
    this.paymentList = paymentList;
    this.paypal = paypal;
    this.price = price;
    this.priceLevel = priceLevel;
    this.priceLevelDescription = priceLevelDescription;
    this.priceLevelDivider = priceLevelDivider;
    this.priceLevelGroup = priceLevelGroup;
    this.priceLevelIcon = priceLevelIcon;
    this.priceLevelTitle = priceLevelTitle;
    this.priceVat = priceVat;
    this.productIcon = productIcon;
    this.productSelector = productSelector;
    this.semesterDivider = semesterDivider;
    this.semesterGroup = semesterGroup;
    this.semesterIcon = semesterIcon;
    this.semesterSpinner = semesterSpinner;
    this.semesterTitle = semesterTitle;
    this.startStation = startStation;
    this.startStationDivider = startStationDivider;
    this.startStationGroup = startStationGroup;
    this.startStationIcon = startStationIcon;
    this.startStationTitle = startStationTitle;
    this.tariffInfo = tariffInfo;
    this.tariffTitle = tariffTitle;
    this.ticketDivider = ticketDivider;
    this.toolbar = toolbar;
    this.universityDivider = universityDivider;
    this.universityGroup = universityGroup;
    this.universityIcon = universityIcon;
    this.universitySpinner = universitySpinner;
    this.universityTitle = universityTitle;
    this.warningSemesterTicket = warningSemesterTicket;
    this.zone = zone;
    this.zoneDivider = zoneDivider;
    this.zoneGroup = zoneGroup;
    this.zoneIcon = zoneIcon;
    this.zoneTitle = zoneTitle;
  }

  /**
   * Returns the same ConstraintLayout instance on every call, the one that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching. With a null parent the
   * inflater has nothing to build layout parameters from, so the root's own layout_ attributes
   * from the XML are not applied until the root is added to a parent with parameters.
   */
  @NonNull
  public static PurchaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used to create layout parameters for the root, and attachToParent
   * separately decides whether the root is added. Passing true with a null parent reaches
   * parent.addView and throws NullPointerException, so true requires a parent.
   */
  @NonNull
  public static PurchaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout's own root rather
    // than the parent. bind needs that root to search its children and to cast it to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.purchase_fragment, parent, false);
    // Adding the root by hand gives the same end state as letting the inflater attach it, while
    // keeping the root in hand. addView with one argument places it after the parent's existing
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching. If a view is absent, the NullPointerException is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry the required ids, not only on one returned by
   * inflate. It either returns a fully filled object or throws; it never returns null or a partly
   * filled binding.
   */
  @NonNull
  public static PurchaseFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view, which names it in the error.
    int id;
    // A labeled block, not a loop: every failed check jumps past the block with break, and the
    // only normal exit from inside it is the return at its end, so reaching the code after the
    // block means a lookup failed.
    missingId: {
      // Lookups run in this fixed order, and only the first absent id is reported. For example,
      // with both cityGroup and zoneTitle absent from the layout, the message names cityGroup and
      // zoneTitle is never checked.
      id = R.id.adult_children_counter;
      // findChildViewById searches the descendants of rootView, not rootView itself, so an id set
      // on the root would not count. It returns null when rootView is not a ViewGroup. Its result
      // type is inferred from this declaration, so a view of another class under this id throws
      // ClassCastException here instead of the missing-view error.
      AdultChildrenCounter adultChildrenCounter = ViewBindings.findChildViewById(rootView, id);
      if (adultChildrenCounter == null) {
        break missingId;
      }

      id = R.id.adult_children_divider;
      View adultChildrenDivider = ViewBindings.findChildViewById(rootView, id);
      if (adultChildrenDivider == null) {
        break missingId;
      }

      id = R.id.birthdayErrorTV;
      TextView birthdayErrorTV = ViewBindings.findChildViewById(rootView, id);
      if (birthdayErrorTV == null) {
        break missingId;
      }

      id = R.id.buy;
      MaterialButton buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.buyTicketNow;
      MaterialButton buyTicketNow = ViewBindings.findChildViewById(rootView, id);
      if (buyTicketNow == null) {
        break missingId;
      }

      id = R.id.city;
      Spinner city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.cityDivider;
      View cityDivider = ViewBindings.findChildViewById(rootView, id);
      if (cityDivider == null) {
        break missingId;
      }

      // A Group is looked up and null-checked like any other view, so removing a Group from the
      // layout breaks bind just as removing a visible widget would.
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
      Counter count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.countGroup;
      Group countGroup = ViewBindings.findChildViewById(rootView, id);
      if (countGroup == null) {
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

      id = R.id.endStation;
      TextView endStation = ViewBindings.findChildViewById(rootView, id);
      if (endStation == null) {
        break missingId;
      }

      id = R.id.endStationDivider;
      View endStationDivider = ViewBindings.findChildViewById(rootView, id);
      if (endStationDivider == null) {
        break missingId;
      }

      id = R.id.endStationGroup;
      Group endStationGroup = ViewBindings.findChildViewById(rootView, id);
      if (endStationGroup == null) {
        break missingId;
      }

      id = R.id.endStationIcon;
      ImageView endStationIcon = ViewBindings.findChildViewById(rootView, id);
      if (endStationIcon == null) {
        break missingId;
      }

      id = R.id.endStationTitle;
      TextView endStationTitle = ViewBindings.findChildViewById(rootView, id);
      if (endStationTitle == null) {
        break missingId;
      }

      id = R.id.expressPaymentGroup;
      Group expressPaymentGroup = ViewBindings.findChildViewById(rootView, id);
      if (expressPaymentGroup == null) {
        break missingId;
      }

      id = R.id.expressPaymentGroupInfo;
      ImageView expressPaymentGroupInfo = ViewBindings.findChildViewById(rootView, id);
      if (expressPaymentGroupInfo == null) {
        break missingId;
      }

      id = R.id.expressPaymentGroupTitle;
      TextView expressPaymentGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (expressPaymentGroupTitle == null) {
        break missingId;
      }

      id = R.id.externalPersonalization;
      Group externalPersonalization = ViewBindings.findChildViewById(rootView, id);
      if (externalPersonalization == null) {
        break missingId;
      }

      id = R.id.googlePay;
      ImageView googlePay = ViewBindings.findChildViewById(rootView, id);
      if (googlePay == null) {
        break missingId;
      }

      // The declared type here is AppCompatEditText, so this check is stricter than the one for
      // the other text inputs, which accept any EditText.
      id = R.id.internalBirthday;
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
      Group internalPersonalization = ViewBindings.findChildViewById(rootView, id);
      if (internalPersonalization == null) {
        break missingId;
      }

      id = R.id.legalHint;
      TextView legalHint = ViewBindings.findChildViewById(rootView, id);
      if (legalHint == null) {
        break missingId;
      }

      // loading and loadingBar are checked separately, so both must exist in the layout even if a
      // caller only ever uses one of them.
      id = R.id.loading;
      ContentLoadingProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      ContentLoadingProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.login;
      MaterialButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.matriculationDescription;
      TextView matriculationDescription = ViewBindings.findChildViewById(rootView, id);
      if (matriculationDescription == null) {
        break missingId;
      }

      id = R.id.matriculationDivider;
      View matriculationDivider = ViewBindings.findChildViewById(rootView, id);
      if (matriculationDivider == null) {
        break missingId;
      }

      id = R.id.matriculationGroup;
      Group matriculationGroup = ViewBindings.findChildViewById(rootView, id);
      if (matriculationGroup == null) {
        break missingId;
      }

      id = R.id.matriculationIcon;
      ImageView matriculationIcon = ViewBindings.findChildViewById(rootView, id);
      if (matriculationIcon == null) {
        break missingId;
      }

      id = R.id.matriculationNumber;
      EditText matriculationNumber = ViewBindings.findChildViewById(rootView, id);
      if (matriculationNumber == null) {
        break missingId;
      }

      id = R.id.matriculationTitle;
      TextView matriculationTitle = ViewBindings.findChildViewById(rootView, id);
      if (matriculationTitle == null) {
        break missingId;
      }

      id = R.id.passNumber;
      EditText passNumber = ViewBindings.findChildViewById(rootView, id);
      if (passNumber == null) {
        break missingId;
      }

      id = R.id.passNumberDivider;
      View passNumberDivider = ViewBindings.findChildViewById(rootView, id);
      if (passNumberDivider == null) {
        break missingId;
      }

      id = R.id.passNumberGroup;
      Group passNumberGroup = ViewBindings.findChildViewById(rootView, id);
      if (passNumberGroup == null) {
        break missingId;
      }

      id = R.id.passNumberIcon;
      ImageView passNumberIcon = ViewBindings.findChildViewById(rootView, id);
      if (passNumberIcon == null) {
        break missingId;
      }

      id = R.id.passNumberTitle;
      TextView passNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (passNumberTitle == null) {
        break missingId;
      }

      id = R.id.payWithCreditCard;
      TextView payWithCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (payWithCreditCard == null) {
        break missingId;
      }

      // The view under payment_error is found as a plain View, since its own class is not needed
      // here; only after the null check is it passed on to build the nested binding.
      id = R.id.payment_error;
      View payment_error = ViewBindings.findChildViewById(rootView, id);
      if (payment_error == null) {
        break missingId;
      }
      // WidgetPaymentErrorBinding.bind runs against the found view before the remaining lookups.
      // An exception from it leaves this method at once, without passing through the missing-id
      // message built after the block.
      WidgetPaymentErrorBinding paymentError = WidgetPaymentErrorBinding.bind(payment_error);

      id = R.id.paymentList;
      RecyclerView paymentList = ViewBindings.findChildViewById(rootView, id);
      if (paymentList == null) {
        break missingId;
      }

      id = R.id.paypal;
      ImageView paypal = ViewBindings.findChildViewById(rootView, id);
      if (paypal == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceLevel;
      Spinner priceLevel = ViewBindings.findChildViewById(rootView, id);
      if (priceLevel == null) {
        break missingId;
      }

      id = R.id.priceLevelDescription;
      TextView priceLevelDescription = ViewBindings.findChildViewById(rootView, id);
      if (priceLevelDescription == null) {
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

      id = R.id.priceVat;
      TextView priceVat = ViewBindings.findChildViewById(rootView, id);
      if (priceVat == null) {
        break missingId;
      }

      id = R.id.productIcon;
      ImageView productIcon = ViewBindings.findChildViewById(rootView, id);
      if (productIcon == null) {
        break missingId;
      }

      id = R.id.productSelector;
      TextView productSelector = ViewBindings.findChildViewById(rootView, id);
      if (productSelector == null) {
        break missingId;
      }

      id = R.id.semesterDivider;
      View semesterDivider = ViewBindings.findChildViewById(rootView, id);
      if (semesterDivider == null) {
        break missingId;
      }

      id = R.id.semesterGroup;
      Group semesterGroup = ViewBindings.findChildViewById(rootView, id);
      if (semesterGroup == null) {
        break missingId;
      }

      id = R.id.semesterIcon;
      ImageView semesterIcon = ViewBindings.findChildViewById(rootView, id);
      if (semesterIcon == null) {
        break missingId;
      }

      id = R.id.semesterSpinner;
      Spinner semesterSpinner = ViewBindings.findChildViewById(rootView, id);
      if (semesterSpinner == null) {
        break missingId;
      }

      id = R.id.semesterTitle;
      TextView semesterTitle = ViewBindings.findChildViewById(rootView, id);
      if (semesterTitle == null) {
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

      // Checked as the AndroidX Toolbar; a view of another Toolbar class under this id fails here
      // with ClassCastException, not with the missing-view error.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.universityDivider;
      View universityDivider = ViewBindings.findChildViewById(rootView, id);
      if (universityDivider == null) {
        break missingId;
      }

      id = R.id.universityGroup;
      Group universityGroup = ViewBindings.findChildViewById(rootView, id);
      if (universityGroup == null) {
        break missingId;
      }

      id = R.id.universityIcon;
      ImageView universityIcon = ViewBindings.findChildViewById(rootView, id);
      if (universityIcon == null) {
        break missingId;
      }

      id = R.id.universitySpinner;
      Spinner universitySpinner = ViewBindings.findChildViewById(rootView, id);
      if (universitySpinner == null) {
        break missingId;
      }

      id = R.id.universityTitle;
      TextView universityTitle = ViewBindings.findChildViewById(rootView, id);
      if (universityTitle == null) {
        break missingId;
      }

      id = R.id.warningSemesterTicket;
      TextView warningSemesterTicket = ViewBindings.findChildViewById(rootView, id);
      if (warningSemesterTicket == null) {
        break missingId;
      }

      // Typed as EditText; if the layout put a Spinner under this id, as it does for city, this
      // line would throw ClassCastException.
      id = R.id.zone;
      EditText zone = ViewBindings.findChildViewById(rootView, id);
      if (zone == null) {
        break missingId;
      }

      id = R.id.zoneDivider;
      View zoneDivider = ViewBindings.findChildViewById(rootView, id);
      if (zoneDivider == null) {
        break missingId;
      }

      id = R.id.zoneGroup;
      Group zoneGroup = ViewBindings.findChildViewById(rootView, id);
      if (zoneGroup == null) {
        break missingId;
      }

      id = R.id.zoneIcon;
      ImageView zoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (zoneIcon == null) {
        break missingId;
      }

      // The last lookup. Once it passes, every local passed to the constructor below is non-null.
      id = R.id.zoneTitle;
      TextView zoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (zoneTitle == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed. A root of another ViewGroup class that holds
      // all the children therefore throws ClassCastException here. A root that is not a ViewGroup
      // at all has already failed the first lookup and gets the error naming
      // adult_children_counter. The arguments must follow the constructor's parameter order
      // exactly.
      return new PurchaseFragmentBinding((ConstraintLayout) rootView, adultChildrenCounter,
          adultChildrenDivider, birthdayErrorTV, buy, buyTicketNow, city, cityDivider, cityGroup,
          cityIcon, cityTitle, completeProfile, count, countGroup, countTitle, customer,
          customerDivider, customerIcon, customerInfo, customerTitle, date, dateDivider, dateGroup,
          dateIcon, dateTitle, endStation, endStationDivider, endStationGroup, endStationIcon,
          endStationTitle, expressPaymentGroup, expressPaymentGroupInfo, expressPaymentGroupTitle,
          externalPersonalization, googlePay, internalBirthday, internalBirthdayDivider,
          internalBirthdayIcon, internalBirthdayTitle, internalFirstName, internalFirstNameDivider,
          internalFirstNameIcon, internalFirstNameTitle, internalLastName, internalLastNameDivider,
          internalLastNameIcon, internalLastNameTitle, internalPersonalization, legalHint, loading,
          loadingBar, login, matriculationDescription, matriculationDivider, matriculationGroup,
          matriculationIcon, matriculationNumber, matriculationTitle, passNumber, passNumberDivider,
          passNumberGroup, passNumberIcon, passNumberTitle, payWithCreditCard, paymentError,
          paymentList, paypal, price, priceLevel, priceLevelDescription, priceLevelDivider,
          priceLevelGroup, priceLevelIcon, priceLevelTitle, priceVat, productIcon, productSelector,
          semesterDivider, semesterGroup, semesterIcon, semesterSpinner, semesterTitle,
          startStation, startStationDivider, startStationGroup, startStationIcon, startStationTitle,
          tariffInfo, tariffTitle, ticketDivider, toolbar, universityDivider, universityGroup,
          universityIcon, universitySpinner, universityTitle, warningSemesterTicket, zone,
          zoneDivider, zoneGroup, zoneIcon, zoneTitle);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:type/entry, so the message names the view as it is written in the layout, for
    // example ending in id/zoneTitle. An id unknown to the resources would make this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind and of both inflate
    // methods. Callers that need to handle a mismatched layout must catch this
    // NullPointerException themselves.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
