/*
 * Adds 12 dp of top padding to the first view and 12 dp of bottom padding where needed.
 */
package de.syrozo.nuernberg.mobil.crm.util.extensions

import android.view.View
import androidx.core.view.updatePadding
import de.lorrerel.shared.utils.extensions.dpToPx
import de.syrozo.nuernberg.mobil.crm.model.backend.ContentPartRequest

fun <T : View> T.fixPaddings(index: Int, array: Array<ContentPartRequest>) {
	if (index == 0) updatePadding(top = 12.dpToPx)
	// When the array's last part has options, every index gets bottom padding, not just the last.
	if (index == array.size - 1 || array.lastOrNull()?.options != null) {
		updatePadding(bottom = 12.dpToPx)
	}
}
