/*
 * Connects a layout to its single bound TextView through a typed field; bind throws if that
 * TextView is missing, so textView is never null in a returned binding.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syrozo.nuernbergmobil.R;

public final class ReturnBikeStationItemBinding implements ViewBinding {
	private final ConstraintLayout rootView;

	public final TextView textView;

	private ReturnBikeStationItemBinding(ConstraintLayout rootView, TextView textView) {
		this.rootView = rootView;
		this.textView = textView;
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	public static ReturnBikeStationItemBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ReturnBikeStationItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// The inflated layout is returned, not parent, because attachToRoot is false; addView
		// below attaches it only when asked, and then parent must be non-null.
		View root = inflater.inflate(R.layout.return_bike_station_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return ReturnBikeStationItemBinding.bind(root);
	}

	public static ReturnBikeStationItemBinding bind(View root) {
		int id;
		missingId: {
			id = R.id.textView;
			TextView textView = ViewBindings.findChildViewById(root, id);
			if (textView == null) {
				break missingId;
			}

			// root must be a ConstraintLayout, or this cast throws ClassCastException even though
			// the lookup already succeeded.
			return new ReturnBikeStationItemBinding((ConstraintLayout) root, textView);
		}
		String missingId = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
