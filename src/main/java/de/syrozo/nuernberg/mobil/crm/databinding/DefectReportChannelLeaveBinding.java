/*
 * Gives typed access to the back and leave buttons of the defect_report_channel_leave layout,
 * whose root is a LinearLayoutCompat. Callers either inflate the layout, which then calls bind on
 * the new root, or call bind on a view they already hold. bind looks up both MaterialButtons and
 * builds the binding only when both exist. Otherwise it throws a NullPointerException naming the
 * first one missing.
 */
package de.syrozo.nuernberg.mobil.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.syrozo.nuernberg.mobil.crm.R;

public final class DefectReportChannelLeaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Found by the id button_back; non-null whenever construction succeeds.
   */
  @NonNull
  public final MaterialButton buttonBack;

  @NonNull
  public final MaterialButton buttonLeave;

  private DefectReportChannelLeaveBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton buttonBack, @NonNull MaterialButton buttonLeave) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonLeave = buttonLeave;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DefectReportChannelLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefectReportChannelLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that attachToParent alone decides whether addView runs; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.defect_report_channel_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefectReportChannelLeaveBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // button_back is checked before button_leave, so when both are missing the message names
      // button_back.
      id = R.id.button_back;
      MaterialButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_leave;
      MaterialButton buttonLeave = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeave == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a wrong root type surfaces as
      // ClassCastException and not as a missing-view error.
      return new DefectReportChannelLeaveBinding((LinearLayoutCompat) rootView, buttonBack,
          buttonLeave);
    }
    // id still holds the lookup that failed, so getResourceName reports exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
