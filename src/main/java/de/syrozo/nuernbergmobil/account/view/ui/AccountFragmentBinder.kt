/*
 * Wraps AccountFragmentBinding.bind as a (View) -> AccountFragmentBinding function object that can
 * be passed wherever such a binder is expected.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import android.view.View
import de.syrozo.nuernbergmobil.databinding.AccountFragmentBinding

internal object AccountFragmentBinder : (View) -> AccountFragmentBinding {

    override fun invoke(view: View): AccountFragmentBinding =
        AccountFragmentBinding.bind(view)

}
