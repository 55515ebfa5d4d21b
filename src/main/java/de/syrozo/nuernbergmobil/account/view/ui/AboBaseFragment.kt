/*
 * Shows the abo_base_fragment layout with no behaviour of its own and gives BaseFragment its
 * binding.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import de.torvero.common.ui.BaseFragment
import de.torvero.common.ui.util.viewBinding
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.AboBaseFragmentBinding

class AboBaseFragment : BaseFragment<AboBaseFragmentBinding>(R.layout.abo_base_fragment) {
    override val binding by viewBinding(AboBaseFragmentBinding::bind)
}
