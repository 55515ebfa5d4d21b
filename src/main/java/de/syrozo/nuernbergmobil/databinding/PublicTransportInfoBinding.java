/*
 * Binds the public_transport_info layout: bind looks up a toolbar and four text views once and
 * exposes them as final fields, and inflate produces the root and hands it to bind. Lookup,
 * failure and attachment follow the same rules as the other bindings here, with fewer views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syrozo.nuernbergmobil.R;

public final class PublicTransportInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView arbitration;

  @NonNull
  public final TextView networkPlan;

  @NonNull
  public final TextView services;

  @NonNull
  public final TextView tariff;

  @NonNull
  public final Toolbar toolbar;

  private PublicTransportInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView arbitration, @NonNull TextView networkPlan, @NonNull TextView services,
      @NonNull TextView tariff, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.arbitration = arbitration;
    this.networkPlan = networkPlan;
    this.services = services;
    this.tariff = tariff;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicTransportInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicTransportInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; the parent, if any, only
    // shapes its LayoutParams, and addView follows when attachToParent is true.
    View root = inflater.inflate(R.layout.public_transport_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicTransportInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups run in field order, so if both arbitration and tariff were missing, the message
      // would name arbitration.
      id = R.id.arbitration;
      TextView arbitration = ViewBindings.findChildViewById(rootView, id);
      if (arbitration == null) {
        break missingId;
      }

      // The layout id is network_plan while the field and parameter use networkPlan; renaming the
      // id in the layout requires changing this R.id reference too.
      id = R.id.network_plan;
      TextView networkPlan = ViewBindings.findChildViewById(rootView, id);
      if (networkPlan == null) {
        break missingId;
      }

      id = R.id.services;
      TextView services = ViewBindings.findChildViewById(rootView, id);
      if (services == null) {
        break missingId;
      }

      id = R.id.tariff;
      TextView tariff = ViewBindings.findChildViewById(rootView, id);
      if (tariff == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All five lookups succeeded; the cast still fails with ClassCastException if the root is
      // not a ConstraintLayout.
      return new PublicTransportInfoBinding((ConstraintLayout) rootView, arbitration, networkPlan,
          services, tariff, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
