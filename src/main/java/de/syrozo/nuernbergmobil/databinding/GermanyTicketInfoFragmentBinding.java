/*
 * Binds the germany_ticket_info_fragment layout: a ConstraintLayout root with buttons, text views,
 * a toolbar, a progress bar, an image, a GradientInfoCircle and an included layout. bind finds
 * nineteen children by id in a fixed order, stops at the first that is absent, and throws a
 * NullPointerException naming it. The included layout is not stored as a raw view: its root is
 * found by id and passed to GermanyTicketBikeFreeMinsBinding.bind. The germanyTicketFreeMins field
 * therefore exposes that layout's own views. inflate only creates the tree and delegates to bind.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.syrozo.nuernbergmobil.R;
import de.syrozo.nuernbergmobil.core.util.GradientInfoCircle;

public final class GermanyTicketInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton completeProfile;

  /**
   * Holds a nested binding rather than a View. The included root is reached through
   * germanyTicketFreeMins.getRoot(), and its images through that binding's own fields.
   */
  @NonNull
  public final GermanyTicketBikeFreeMinsBinding germanyTicketFreeMins;

  @NonNull
  public final TextView germanyTicketPrice;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final MaterialButton login;

  @NonNull
  public final ConstraintLayout nestedConstraintLayout;

  @NonNull
  public final MaterialButton next;

  @NonNull
  public final TextView point1Text;

  @NonNull
  public final TextView point2Text;

  @NonNull
  public final TextView point3Text;

  @NonNull
  public final TextView point4Text;

  @NonNull
  public final TextView point5Text;

  /**
   * Typed as GradientInfoCircle, so in bind the lookup result is assigned to that type; a
   * different kind of view with this id would throw ClassCastException there.
   */
  @NonNull
  public final GradientInfoCircle point6;

  @NonNull
  public final TextView point6Text;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView priceIncreaseHint;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView vat;

  /**
   * Private, so instances come only from bind; the constructor stores the views as given without
   * checking them.
   */
  private GermanyTicketInfoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton completeProfile,
      @NonNull GermanyTicketBikeFreeMinsBinding germanyTicketFreeMins,
      @NonNull TextView germanyTicketPrice, @NonNull ImageView infoImage,
      @NonNull ContentLoadingProgressBar loading, @NonNull MaterialButton login,
      @NonNull ConstraintLayout nestedConstraintLayout, @NonNull MaterialButton next,
      @NonNull TextView point1Text, @NonNull TextView point2Text, @NonNull TextView point3Text,
      @NonNull TextView point4Text, @NonNull TextView point5Text,
      @NonNull GradientInfoCircle point6, @NonNull TextView point6Text, @NonNull TextView points,
      @NonNull TextView priceIncreaseHint, @NonNull Toolbar toolbar, @NonNull TextView vat) {
    this.rootView = rootView;
    this.completeProfile = completeProfile;
    this.germanyTicketFreeMins = germanyTicketFreeMins;
    this.germanyTicketPrice = germanyTicketPrice;
    this.infoImage = infoImage;
    this.loading = loading;
    this.login = login;
    this.nestedConstraintLayout = nestedConstraintLayout;
    this.next = next;
    this.point1Text = point1Text;
    this.point2Text = point2Text;
    this.point3Text = point3Text;
    this.point4Text = point4Text;
    this.point5Text = point5Text;
    this.point6 = point6;
    this.point6Text = point6Text;
    this.points = points;
    this.priceIncreaseHint = priceIncreaseHint;
    this.toolbar = toolbar;
    this.vat = vat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates to the three-argument form with no parent and no attach.
   */
  @NonNull
  public static GermanyTicketInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it. Inflating
   * with attach false keeps root as the layout's own root, which is what bind expects.
   */
  @NonNull
  public static GermanyTicketInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.germany_ticket_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GermanyTicketInfoFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A null result at any step jumps past the constructor to the throw below, with id naming the
    // failed view. Example: if completeProfile and the included layout are found but
    // germanyTicketPrice is not, the break fires with id equal to R.id.germanyTicketPrice, and no
    // later view is looked up.
    missingId: {
      id = R.id.completeProfile;
      MaterialButton completeProfile = ViewBindings.findChildViewById(rootView, id);
      if (completeProfile == null) {
        break missingId;
      }

      id = R.id.germanyTicketFreeMins;
      View germanyTicketFreeMins = ViewBindings.findChildViewById(rootView, id);
      if (germanyTicketFreeMins == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. If bikeIV or vagRadIV is missing inside
      // the include, it throws on its own and names that inner id. Only a missing include root is
      // reported through this method's id.
      GermanyTicketBikeFreeMinsBinding binding_germanyTicketFreeMins = GermanyTicketBikeFreeMinsBinding.bind(germanyTicketFreeMins);

      id = R.id.germanyTicketPrice;
      TextView germanyTicketPrice = ViewBindings.findChildViewById(rootView, id);
      if (germanyTicketPrice == null) {
        break missingId;
      }

      id = R.id.infoImage;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.loading;
      ContentLoadingProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.login;
      MaterialButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.nestedConstraintLayout;
      ConstraintLayout nestedConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (nestedConstraintLayout == null) {
        break missingId;
      }

      id = R.id.next;
      MaterialButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.point1Text;
      TextView point1Text = ViewBindings.findChildViewById(rootView, id);
      if (point1Text == null) {
        break missingId;
      }

      id = R.id.point2Text;
      TextView point2Text = ViewBindings.findChildViewById(rootView, id);
      if (point2Text == null) {
        break missingId;
      }

      id = R.id.point3Text;
      TextView point3Text = ViewBindings.findChildViewById(rootView, id);
      if (point3Text == null) {
        break missingId;
      }

      id = R.id.point4Text;
      TextView point4Text = ViewBindings.findChildViewById(rootView, id);
      if (point4Text == null) {
        break missingId;
      }

      id = R.id.point5Text;
      TextView point5Text = ViewBindings.findChildViewById(rootView, id);
      if (point5Text == null) {
        break missingId;
      }

      id = R.id.point6;
      GradientInfoCircle point6 = ViewBindings.findChildViewById(rootView, id);
      if (point6 == null) {
        break missingId;
      }

      id = R.id.point6Text;
      TextView point6Text = ViewBindings.findChildViewById(rootView, id);
      if (point6Text == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.priceIncreaseHint;
      TextView priceIncreaseHint = ViewBindings.findChildViewById(rootView, id);
      if (priceIncreaseHint == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vat;
      TextView vat = ViewBindings.findChildViewById(rootView, id);
      if (vat == null) {
        break missingId;
      }

      // The nested binding object, not the raw included view, goes into the constructor. rootView
      // must itself be a ConstraintLayout; otherwise the cast throws ClassCastException after all
      // nineteen lookups succeeded.
      return new GermanyTicketInfoFragmentBinding((ConstraintLayout) rootView, completeProfile,
          binding_germanyTicketFreeMins, germanyTicketPrice, infoImage, loading, login,
          nestedConstraintLayout, next, point1Text, point2Text, point3Text, point4Text, point5Text,
          point6, point6Text, points, priceIncreaseHint, toolbar, vat);
    }
    // getResourceName turns the integer id into its full resource name (package, type and entry),
    // so the message names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
