/*
 * Connects the notification settings layout to eleven typed fields: a progress bar, two
 * RadioGroups, four RadioButtons, three TextViews and a toolbar. Both inflate overloads build the
 * view tree and hand it to bind. bind looks up every view by id in alphabetical order of the ids,
 * stops at the first one absent and throws naming it. Only when all eleven are found does bind
 * call the private constructor, so every field of a returned binding is non-null and fixed.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syrozo.nuernbergmobil.R;

public final class SettingsNotificationsBinding implements ViewBinding {
	private final ConstraintLayout rootView;

	public final ContentLoadingProgressBar loading;

	/**
	 * bind looks up each RadioButton on its own and does not check which RadioGroup, if any,
	 * contains it.
	 */
	public final RadioButton nextbikeEmail;

	public final RadioButton nextbikeRentalHistory;

	public final TextView receiveRentalConfirmationDesc;

	public final TextView receiveRentalConfirmationNextbike;

	public final RadioGroup receiveRentalConfirmationNextbikeRg;

	public final TextView receiveRentalConfirmationVoi;

	public final RadioGroup receiveRentalConfirmationVoiRg;

	public final Toolbar toolbar;

	public final RadioButton voiEmail;

	public final RadioButton voiRentalHistory;

	/**
	 * Private, so bind is the only way to get an instance, and every field passes its null check
	 * first.
	 */
	private SettingsNotificationsBinding(ConstraintLayout rootView,
			ContentLoadingProgressBar loading, RadioButton nextbikeEmail,
			RadioButton nextbikeRentalHistory, TextView receiveRentalConfirmationDesc,
			TextView receiveRentalConfirmationNextbike,
			RadioGroup receiveRentalConfirmationNextbikeRg,
			TextView receiveRentalConfirmationVoi, RadioGroup receiveRentalConfirmationVoiRg,
			Toolbar toolbar, RadioButton voiEmail, RadioButton voiRentalHistory) {
		this.rootView = rootView;
		this.loading = loading;
		this.nextbikeEmail = nextbikeEmail;
		this.nextbikeRentalHistory = nextbikeRentalHistory;
		this.receiveRentalConfirmationDesc = receiveRentalConfirmationDesc;
		this.receiveRentalConfirmationNextbike = receiveRentalConfirmationNextbike;
		this.receiveRentalConfirmationNextbikeRg = receiveRentalConfirmationNextbikeRg;
		this.receiveRentalConfirmationVoi = receiveRentalConfirmationVoi;
		this.receiveRentalConfirmationVoiRg = receiveRentalConfirmationVoiRg;
		this.toolbar = toolbar;
		this.voiEmail = voiEmail;
		this.voiRentalHistory = voiRentalHistory;
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	public static SettingsNotificationsBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static SettingsNotificationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// attachToRoot is false so that the inflated layout is returned rather than parent;
		// attaching below requires a non-null parent.
		View root = inflater.inflate(R.layout.settings_notifications, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return SettingsNotificationsBinding.bind(root);
	}

	public static SettingsNotificationsBinding bind(View root) {
		// Holds the id of the current lookup so that, after a break, the throw can name the view
		// that was missing.
		int id;
		missingId: {
			// Lookups stop at the first null; for example, if receive_rental_confirmation_voi_rg
			// and voi_email were both absent, bind would break at the former, id would keep its
			// value and only that id would appear in the message.
			id = R.id.loading;
			ContentLoadingProgressBar loading = ViewBindings.findChildViewById(root, id);
			if (loading == null) {
				break missingId;
			}

			id = R.id.nextbike_email;
			RadioButton nextbikeEmail = ViewBindings.findChildViewById(root, id);
			if (nextbikeEmail == null) {
				break missingId;
			}

			id = R.id.nextbike_rental_history;
			RadioButton nextbikeRentalHistory = ViewBindings.findChildViewById(root, id);
			if (nextbikeRentalHistory == null) {
				break missingId;
			}

			id = R.id.receive_rental_confirmation_desc;
			TextView receiveRentalConfirmationDesc = ViewBindings.findChildViewById(root, id);
			if (receiveRentalConfirmationDesc == null) {
				break missingId;
			}

			id = R.id.receive_rental_confirmation_nextbike;
			TextView receiveRentalConfirmationNextbike = ViewBindings.findChildViewById(root, id);
			if (receiveRentalConfirmationNextbike == null) {
				break missingId;
			}

			id = R.id.receive_rental_confirmation_nextbike_rg;
			// Like every lookup here, this assignment throws ClassCastException instead of
			// breaking if the view with this id is not a RadioGroup.
			RadioGroup receiveRentalConfirmationNextbikeRg = ViewBindings.findChildViewById(root, id);
			if (receiveRentalConfirmationNextbikeRg == null) {
				break missingId;
			}

			id = R.id.receive_rental_confirmation_voi;
			TextView receiveRentalConfirmationVoi = ViewBindings.findChildViewById(root, id);
			if (receiveRentalConfirmationVoi == null) {
				break missingId;
			}

			id = R.id.receive_rental_confirmation_voi_rg;
			RadioGroup receiveRentalConfirmationVoiRg = ViewBindings.findChildViewById(root, id);
			if (receiveRentalConfirmationVoiRg == null) {
				break missingId;
			}

			id = R.id.toolbar;
			Toolbar toolbar = ViewBindings.findChildViewById(root, id);
			if (toolbar == null) {
				break missingId;
			}

			id = R.id.voi_email;
			RadioButton voiEmail = ViewBindings.findChildViewById(root, id);
			if (voiEmail == null) {
				break missingId;
			}

			id = R.id.voi_rental_history;
			RadioButton voiRentalHistory = ViewBindings.findChildViewById(root, id);
			if (voiRentalHistory == null) {
				break missingId;
			}

			// Reached only after all eleven lookups succeeded; root itself must be a
			// ConstraintLayout or this cast throws.
			return new SettingsNotificationsBinding((ConstraintLayout) root, loading, nextbikeEmail, nextbikeRentalHistory, receiveRentalConfirmationDesc, receiveRentalConfirmationNextbike, receiveRentalConfirmationNextbikeRg, receiveRentalConfirmationVoi, receiveRentalConfirmationVoiRg, toolbar, voiEmail, voiRentalHistory);
		}
		// getResourceName gives the package:type/entry form of the id for the message.
		String missingId = root.getResources().getResourceName(id);
		// Throwing here makes a layout that lacks any required view fail at bind time, never at a
		// later field access.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
