/*
 * Styles an AppCompat Toolbar with the app's overflow icon, back icon and spoken back label. It
 * then adds an inflated title view that accessibility services treat as a heading.
 */
package de.syrozo.nuernberg.mobil.crm.util.extensions

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import de.syrozo.nuernberg.mobil.crm.R
import de.syrozo.nuernberg.mobil.crm.databinding.ToolbarTitleBinding

fun Toolbar.setup(title: String) {
	overflowIcon = ResourcesCompat.getDrawable(resources, R.drawable.button_toolbar_overflow, null)
	navigationIcon = ResourcesCompat.getDrawable(resources, R.drawable.shared_button_toolbar_navigation, null)
	navigationContentDescription = resources.getString(R.string.shared_talkback_back)

	// Inflated with the toolbar as parent so layout params apply, but not attached; addView
	// attaches it, so each call to setup adds another title view.
	ToolbarTitleBinding
		.inflate(LayoutInflater.from(context), this, false)
		.also { addView(it.root) }
		.root
		.apply {
			// The binding root must be a view with a text property, since the title is assigned to
			// it directly.
			text = title
			ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
				override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
					// Calling super first keeps the default node info before the heading flag is
					// added.
					super.onInitializeAccessibilityNodeInfo(host, info)
					info.isHeading = true
				}
			})
		}
}
