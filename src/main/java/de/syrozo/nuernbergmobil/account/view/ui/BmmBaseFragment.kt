/*
 * Binds the bmm_base_fragment layout to its generated binding class for use through BaseFragment.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import de.torvero.common.ui.BaseFragment
import de.torvero.common.ui.util.viewBinding
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.BmmBaseFragmentBinding

class BmmBaseFragment : BaseFragment<BmmBaseFragmentBinding>(R.layout.bmm_base_fragment) {
    override val binding by viewBinding { BmmBaseFragmentBinding.bind(it) }
}
