/*
 * Gives typed access to the twelve required views of the payment_methods_fragment layout, whose
 * root is a LinearLayoutCompat. The inflate overloads create the layout and hand its root to bind,
 * which can also be called directly on a root inflated elsewhere. bind checks each view in a fixed
 * order. It builds the holder only when all are found, and otherwise throws a NullPointerException
 * with the resource name of the first missing id.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.syrozo.nuernbergmobil.R;
import de.syrozo.nuernbergmobil.core.util.GradientInfoCircle;

/**
 * Ties one inflated root to its child views; instances come only from bind, since the constructor
 * is private.
 */
public final class PaymentMethodsFragmentBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which returns the concrete LinearLayoutCompat type instead of a plain
   * View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton addCreditCardButton;

  @NonNull
  public final MaterialButton addPaypalButton;

  @NonNull
  public final MaterialButton addSepaButton;

  @NonNull
  public final GradientInfoCircle exclamationMark;

  @NonNull
  public final TextView infoHint;

  @NonNull
  public final GradientInfoCircle infoMark;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final TextView paypalHint;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private PaymentMethodsFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton addCreditCardButton, @NonNull MaterialButton addPaypalButton,
      @NonNull MaterialButton addSepaButton, @NonNull GradientInfoCircle exclamationMark,
      @NonNull TextView infoHint, @NonNull GradientInfoCircle infoMark, @NonNull RecyclerView list,
      @NonNull ContentLoadingProgressBar loading, @NonNull TextView paypalHint,
      @NonNull NestedScrollView scrollView, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addCreditCardButton = addCreditCardButton;
    this.addPaypalButton = addPaypalButton;
    this.addSepaButton = addSepaButton;
    this.exclamationMark = exclamationMark;
    this.infoHint = infoHint;
    this.infoMark = infoMark;
    this.list = list;
    this.loading = loading;
    this.paypalHint = paypalHint;
    this.scrollView = scrollView;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the returned root is detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; with false the inflater returns the layout root
    // rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.payment_methods_fragment, parent, false);
    // Needs a non-null parent whenever this flag is true, because addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodsFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Leaving this block through any break skips construction and goes to the throw, with id
    // naming the missing view.
    missingId: {
      id = R.id.addCreditCardButton;
      MaterialButton addCreditCardButton = ViewBindings.findChildViewById(rootView, id);
      if (addCreditCardButton == null) {
        break missingId;
      }

      id = R.id.addPaypalButton;
      MaterialButton addPaypalButton = ViewBindings.findChildViewById(rootView, id);
      if (addPaypalButton == null) {
        break missingId;
      }

      id = R.id.addSepaButton;
      MaterialButton addSepaButton = ViewBindings.findChildViewById(rootView, id);
      if (addSepaButton == null) {
        break missingId;
      }

      // Resource ids here use underscores while the fields use camel case, so a missing view is
      // reported by its resource name, exclamation_mark, not by exclamationMark.
      id = R.id.exclamation_mark;
      GradientInfoCircle exclamationMark = ViewBindings.findChildViewById(rootView, id);
      if (exclamationMark == null) {
        break missingId;
      }

      id = R.id.info_hint;
      TextView infoHint = ViewBindings.findChildViewById(rootView, id);
      if (infoHint == null) {
        break missingId;
      }

      id = R.id.info_mark;
      GradientInfoCircle infoMark = ViewBindings.findChildViewById(rootView, id);
      if (infoMark == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Typed as ContentLoadingProgressBar, so the view with this id must be that class or one
      // derived from it.
      id = R.id.loading;
      ContentLoadingProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.paypal_hint;
      TextView paypalHint = ViewBindings.findChildViewById(rootView, id);
      if (paypalHint == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // For example, if every view up to scrollView is found but title is not, id equals
      // R.id.title at the break, and toolbar is never looked up.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All twelve lookups succeeded; only the cast of rootView can still fail here.
      return new PaymentMethodsFragmentBinding((LinearLayoutCompat) rootView, addCreditCardButton,
          addPaypalButton, addSepaButton, exclamationMark, infoHint, infoMark, list, loading,
          paypalHint, scrollView, title, toolbar);
    }
    // Converts the id held at the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any of the twelve ids fails here as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
