/*
 * Connects the marketing settings layout to four typed fields: a progress bar, a switch, its
 * description text and a toolbar. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up each view in turn and throws naming the first id it cannot find; otherwise it
 * builds a binding whose fields are all non-null.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import de.syrozo.nuernbergmobil.R;

public final class SettingsMarketingBinding implements ViewBinding {
	private final ConstraintLayout rootView;

	public final ContentLoadingProgressBar loading;

	public final SwitchMaterial receiveMarketing;

	public final TextView receiveMarketingDesc;

	public final Toolbar toolbar;

	private SettingsMarketingBinding(ConstraintLayout rootView, ContentLoadingProgressBar loading,
			SwitchMaterial receiveMarketing, TextView receiveMarketingDesc, Toolbar toolbar) {
		this.rootView = rootView;
		this.loading = loading;
		this.receiveMarketing = receiveMarketing;
		this.receiveMarketingDesc = receiveMarketingDesc;
		this.toolbar = toolbar;
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	public static SettingsMarketingBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static SettingsMarketingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// attachToRoot is false so that this returns the inflated layout itself; with
		// attachToParent true, the addView below needs a non-null parent.
		View root = inflater.inflate(R.layout.settings_marketing, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return SettingsMarketingBinding.bind(root);
	}

	public static SettingsMarketingBinding bind(View root) {
		int id;
		missingId: {
			// Lookups go loading, receive_marketing, receive_marketing_desc, toolbar; id is
			// reassigned before each one, so a break leaves it naming the view that was absent.
			id = R.id.loading;
			ContentLoadingProgressBar loading = ViewBindings.findChildViewById(root, id);
			if (loading == null) {
				break missingId;
			}

			id = R.id.receive_marketing;
			SwitchMaterial receiveMarketing = ViewBindings.findChildViewById(root, id);
			if (receiveMarketing == null) {
				break missingId;
			}

			id = R.id.receive_marketing_desc;
			TextView receiveMarketingDesc = ViewBindings.findChildViewById(root, id);
			if (receiveMarketingDesc == null) {
				break missingId;
			}

			id = R.id.toolbar;
			Toolbar toolbar = ViewBindings.findChildViewById(root, id);
			if (toolbar == null) {
				break missingId;
			}

			// root must be a ConstraintLayout, or this throws ClassCastException after all four
			// views were found.
			return new SettingsMarketingBinding((ConstraintLayout) root, loading, receiveMarketing, receiveMarketingDesc, toolbar);
		}
		String missingId = root.getResources().getResourceName(id);
		// The message is the fixed prefix joined to the full resource name of the id.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
