package de.lorrerel.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.lorrerel.shared.R;
import de.lorrerel.shared.utils.customviews.GradientView;

/**
 * A view binding class for the {@code de.lorrerel.shared:shared_gradient_constraint_layout} layout.
 */
@SuppressWarnings("ALL")
public final class SharedGradientConstraintLayoutBinding implements ViewBinding {
  private final View rootView;

  public final GradientView gradientView;

  private SharedGradientConstraintLayoutBinding(View rootView, GradientView gradientView) {
    this.rootView = rootView;
    this.gradientView = gradientView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout into the given group and binds it.
   *
   * @param inflater the layout inflater
   * @param group the view group to inflate into
   * @return the view binding for the inflated layout
   */
  public static SharedGradientConstraintLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup group) {
    // The layout's views go straight into group, which also serves as the root, so a null group is
    // rejected first.
    if (group == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into a non-null root attaches the views to group. gradient_view is then searched
    // inside group, and getRoot() returns group.
    inflater.inflate(R.layout.shared_gradient_constraint_layout, group);
    return bind(group);
  }

  /**
   * Binds the view from an existing rootView.
   *
   * @param rootView the root view to bind
   * @return the view binding
   */
  public static SharedGradientConstraintLayoutBinding bind(View rootView) {
    // A missing gradient_view ends in a NullPointerException that names its resource id. The root
    // is kept as a plain View, so any container type is accepted.
    int id;
    missingId: {
      id = R.id.gradient_view;
      GradientView gradientView = ViewBindings.findChildViewById(rootView, id);
      if (gradientView == null) {
        break missingId;
      }

      return new SharedGradientConstraintLayoutBinding(rootView, gradientView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
