package de.lorrerel.shared

import androidx.fragment.app.Fragment
import de.lorrerel.shared.utils.extensions.makeTransparentStatusBar

/**
 * A fragment that makes the status bar transparent whenever it is resumed.
 */
open class SharedFragment : Fragment() {

    override fun onResume() {
        super.onResume()

        // Reapplied on every resume because another screen may have changed the status bar.
        requireActivity().makeTransparentStatusBar(false)
    }

}
