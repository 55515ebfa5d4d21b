/*
 * Binds the voi_tutorial_fragment layout to a set of typed fields: a toolbar, five text entries
 * and a divider view for each entry. inflate builds the view tree from the layout resource and
 * forwards its root to bind. bind finds each required child by id in a fixed order and builds the
 * object only if all eleven were present; otherwise it throws, naming the first missing id. The
 * fields never change after construction, so they always refer to views inside the tree returned
 * by getRoot.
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

public final class VoiTutorialFragmentBinding implements ViewBinding {
  /**
   * The root of the inflated tree; the only way to read it is getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstStep;

  /**
   * Typed as plain View, so whatever view class the layout uses for this divider is accepted
   * without a cast.
   */
  @NonNull
  public final View firstStepDivider;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView voiContactSupport;

  @NonNull
  public final View voiContactSupportDivider;

  @NonNull
  public final TextView voiManual;

  @NonNull
  public final View voiManualDivider;

  @NonNull
  public final TextView voiSupport;

  @NonNull
  public final View voiSupportDivider;

  @NonNull
  public final TextView voiZones;

  @NonNull
  public final View voiZonesDivider;

  /**
   * Receives views that bind has already checked for null; nothing here checks them again.
   */
  private VoiTutorialFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstStep, @NonNull View firstStepDivider, @NonNull Toolbar toolbar,
      @NonNull TextView voiContactSupport, @NonNull View voiContactSupportDivider,
      @NonNull TextView voiManual, @NonNull View voiManualDivider, @NonNull TextView voiSupport,
      @NonNull View voiSupportDivider, @NonNull TextView voiZones, @NonNull View voiZonesDivider) {
    this.rootView = rootView;
    this.firstStep = firstStep;
    this.firstStepDivider = firstStepDivider;
    this.toolbar = toolbar;
    this.voiContactSupport = voiContactSupport;
    this.voiContactSupportDivider = voiContactSupportDivider;
    this.voiManual = voiManual;
    this.voiManualDivider = voiManualDivider;
    this.voiSupport = voiSupport;
    this.voiSupportDivider = voiSupportDivider;
    this.voiZones = voiZones;
    this.voiZonesDivider = voiZonesDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiTutorialFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiTutorialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root; attaching
    // is decided below by attachToParent, not by the inflater.
    View root = inflater.inflate(R.layout.voi_tutorial_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiTutorialFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.firstStep;
      // The generic lookup returns whatever type the variable asks for, so a view of another class
      // under this id throws ClassCastException here instead of returning null.
      TextView firstStep = ViewBindings.findChildViewById(rootView, id);
      if (firstStep == null) {
        break missingId;
      }

      id = R.id.firstStepDivider;
      // No cast is checked for this lookup, because the variable is typed as View.
      View firstStepDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstStepDivider == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.voiContactSupport;
      TextView voiContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (voiContactSupport == null) {
        break missingId;
      }

      id = R.id.voiContactSupportDivider;
      View voiContactSupportDivider = ViewBindings.findChildViewById(rootView, id);
      if (voiContactSupportDivider == null) {
        break missingId;
      }

      id = R.id.voiManual;
      TextView voiManual = ViewBindings.findChildViewById(rootView, id);
      if (voiManual == null) {
        break missingId;
      }

      id = R.id.voiManualDivider;
      View voiManualDivider = ViewBindings.findChildViewById(rootView, id);
      if (voiManualDivider == null) {
        break missingId;
      }

      id = R.id.voiSupport;
      TextView voiSupport = ViewBindings.findChildViewById(rootView, id);
      if (voiSupport == null) {
        break missingId;
      }

      id = R.id.voiSupportDivider;
      View voiSupportDivider = ViewBindings.findChildViewById(rootView, id);
      if (voiSupportDivider == null) {
        break missingId;
      }

      id = R.id.voiZones;
      TextView voiZones = ViewBindings.findChildViewById(rootView, id);
      if (voiZones == null) {
        break missingId;
      }

      id = R.id.voiZonesDivider;
      View voiZonesDivider = ViewBindings.findChildViewById(rootView, id);
      if (voiZonesDivider == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views; the root itself must be a
      // ConstraintLayout for the cast to succeed.
      return new VoiTutorialFragmentBinding((ConstraintLayout) rootView, firstStep,
          firstStepDivider, toolbar, voiContactSupport, voiContactSupportDivider, voiManual,
          voiManualDivider, voiSupport, voiSupportDivider, voiZones, voiZonesDivider);
    }
    // id still holds the value from the failed lookup, so the message names exactly the view that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
