/*
 * Returns the fragment's arguments Bundle, read anew at each call, and throws
 * IllegalStateException naming the fragment when none are set.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
