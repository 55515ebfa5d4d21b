/*
 * Wraps the e-ticket info screen: a ShapeableImageView, a headline TextView and a Toolbar under a
 * ConstraintLayout root. inflate reads the layout and hands the root to bind. bind finds the three
 * children by ID in that order and returns them together, or throws a NullPointerException
 * carrying the resource name of the first one absent.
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

import com.google.android.material.imageview.ShapeableImageView;

import de.syrozo.nuernbergmobil.R;

public final class ETicketInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imageBackground;

  @NonNull
  public final TextView infoHeadline;

  @NonNull
  public final Toolbar toolbar;

  private ETicketInfoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageBackground, @NonNull TextView infoHeadline,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imageBackground = imageBackground;
    this.infoHeadline = infoHeadline;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ETicketInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument overload passes no parent, so the root gets no layout params from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ETicketInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.e_ticket_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ETicketInfoFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, after a break, it holds the ID that failed: a
    // missing infoHeadline with imageBackground present yields a message naming infoHeadline.
    missingId: {
      id = R.id.imageBackground;
      ShapeableImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.infoHeadline;
      TextView infoHeadline = ViewBindings.findChildViewById(rootView, id);
      if (infoHeadline == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ETicketInfoFragmentBinding((ConstraintLayout) rootView, imageBackground,
          infoHeadline, toolbar);
    }
    // getResourceName resolves the ID against the root's resources; an unknown ID raises
    // Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
