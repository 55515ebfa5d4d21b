/*
 * Connects the return-bike stations layout to a RecyclerView and a toolbar. Either inflate
 * overload passes the new view tree to bind, which finds stationList first and then toolbar,
 * throwing on the first one missing; only a complete lookup yields a binding.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syrozo.nuernbergmobil.R;

public final class ReturnBikeStationsBinding implements ViewBinding {
	private final ConstraintLayout rootView;

	public final RecyclerView stationList;

	public final Toolbar toolbar;

	private ReturnBikeStationsBinding(ConstraintLayout rootView, RecyclerView stationList,
			Toolbar toolbar) {
		this.rootView = rootView;
		this.stationList = stationList;
		this.toolbar = toolbar;
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	public static ReturnBikeStationsBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ReturnBikeStationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// attachToRoot is false so that the inflated layout, not parent, comes back; parent then
		// only supplies layout params.
		View root = inflater.inflate(R.layout.return_bike_stations, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return ReturnBikeStationsBinding.bind(root);
	}

	public static ReturnBikeStationsBinding bind(View root) {
		int id;
		missingId: {
			// If stationList is missing, id keeps this value and the toolbar lookup is skipped, so
			// the message names stationList even when toolbar is absent too.
			id = R.id.stationList;
			RecyclerView stationList = ViewBindings.findChildViewById(root, id);
			if (stationList == null) {
				break missingId;
			}

			id = R.id.toolbar;
			Toolbar toolbar = ViewBindings.findChildViewById(root, id);
			if (toolbar == null) {
				break missingId;
			}

			return new ReturnBikeStationsBinding((ConstraintLayout) root, stationList, toolbar);
		}
		String missingId = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
