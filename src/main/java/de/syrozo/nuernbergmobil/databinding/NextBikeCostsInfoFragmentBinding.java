/*
 * Gives typed access to the views of the next_bike_costs_info_fragment layout. Both inflate
 * overloads inflate that layout and hand its root to bind. bind looks up eleven child views by id
 * in a fixed order and stops at the first one that is absent. When all eleven are found, it passes
 * them with the root to the private constructor. Since bind is the only caller of that
 * constructor, every public field of an instance refers to a view found under the same root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.syrozo.nuernbergmobil.R;
import de.syrozo.nuernbergmobil.core.util.IconTextInfo;

public final class NextBikeCostsInfoFragmentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the passed view to ConstraintLayout, so a root of any
   * other type fails with a ClassCastException before an instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView costsHeadline;

  @NonNull
  public final MaterialButton costsOverview;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView moreInfo;

  @NonNull
  public final IconTextInfo point1;

  @NonNull
  public final IconTextInfo point2;

  @NonNull
  public final IconTextInfo point3;

  @NonNull
  public final IconTextInfo point4;

  @NonNull
  public final IconTextInfo point5;

  @NonNull
  public final IconTextInfo point6;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which calls it after all lookups have returned
   * non-null views; it just stores the references.
   */
  private NextBikeCostsInfoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView costsHeadline, @NonNull MaterialButton costsOverview,
      @NonNull ImageView image, @NonNull TextView moreInfo, @NonNull IconTextInfo point1,
      @NonNull IconTextInfo point2, @NonNull IconTextInfo point3, @NonNull IconTextInfo point4,
      @NonNull IconTextInfo point5, @NonNull IconTextInfo point6, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.costsHeadline = costsHeadline;
    this.costsOverview = costsOverview;
    this.image = image;
    this.moreInfo = moreInfo;
    this.point1 = point1;
    this.point2 = point2;
    this.point3 = point3;
    this.point4 = point4;
    this.point5 = point5;
    this.point6 = point6;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextBikeCostsInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root's own layout_* attributes get no container to
    // resolve against, and the root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextBikeCostsInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params for
    // that parent, while attaching is left to the explicit addView below. Passing attachToParent
    // true with a null parent fails on that call.
    View root = inflater.inflate(R.layout.next_bike_costs_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextBikeCostsInfoFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before searching. A break therefore leaves id holding
    // exactly the id of the view that was not found, and the earliest missing view in this order
    // is the one reported.
    missingId: {
      id = R.id.costsHeadline;
      TextView costsHeadline = ViewBindings.findChildViewById(rootView, id);
      if (costsHeadline == null) {
        break missingId;
      }

      id = R.id.costsOverview;
      MaterialButton costsOverview = ViewBindings.findChildViewById(rootView, id);
      if (costsOverview == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.moreInfo;
      TextView moreInfo = ViewBindings.findChildViewById(rootView, id);
      if (moreInfo == null) {
        break missingId;
      }

      id = R.id.point1;
      IconTextInfo point1 = ViewBindings.findChildViewById(rootView, id);
      if (point1 == null) {
        break missingId;
      }

      id = R.id.point2;
      IconTextInfo point2 = ViewBindings.findChildViewById(rootView, id);
      if (point2 == null) {
        break missingId;
      }

      id = R.id.point3;
      IconTextInfo point3 = ViewBindings.findChildViewById(rootView, id);
      if (point3 == null) {
        break missingId;
      }

      id = R.id.point4;
      IconTextInfo point4 = ViewBindings.findChildViewById(rootView, id);
      if (point4 == null) {
        break missingId;
      }

      id = R.id.point5;
      IconTextInfo point5 = ViewBindings.findChildViewById(rootView, id);
      if (point5 == null) {
        break missingId;
      }

      id = R.id.point6;
      IconTextInfo point6 = ViewBindings.findChildViewById(rootView, id);
      if (point6 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new NextBikeCostsInfoFragmentBinding((ConstraintLayout) rootView, costsHeadline,
          costsOverview, image, moreInfo, point1, point2, point3, point4, point5, point6, toolbar);
    }
    // Example: if costsHeadline, costsOverview and image are found but moreInfo is not, id still
    // equals R.id.moreInfo. getResourceName turns it into a name of the form package:id/moreInfo,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
