/*
 * Shows the abo_dt_base_fragment layout, whose aboDtContainer child holds a NavHostFragment.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import androidx.navigation.fragment.NavHostFragment
import de.torvero.common.ui.BaseFragment
import de.torvero.common.ui.util.viewBinding
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.AboDtBaseFragmentBinding

class AboDtBaseFragment : BaseFragment<AboDtBaseFragmentBinding>(R.layout.abo_dt_base_fragment) {
    override val binding by viewBinding(AboDtBaseFragmentBinding::bind)

    /**
     * Looked up on first access, so read it only after the child fragments exist; a missing or
     * different fragment there makes the cast throw.
     */
    private val navHostFragment: NavHostFragment by lazy {
        childFragmentManager.findFragmentById(R.id.aboDtContainer) as NavHostFragment
    }
}
