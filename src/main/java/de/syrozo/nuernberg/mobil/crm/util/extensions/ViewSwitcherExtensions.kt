package de.syrozo.nuernberg.mobil.crm.util.extensions

import android.widget.ViewSwitcher
import androidx.annotation.IdRes

fun ViewSwitcher.show(@IdRes res: Int) {
	// Switches only when the current child's id differs, so the target is assumed to be the other
	// child.
	if (currentView.id != res) showNext()
}
