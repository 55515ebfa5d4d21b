package de.syrozo.nuernbergmobil.account.view.ui

import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import de.torvero.common.ui.BaseModalFragment

/**
 * Modal sheet that shows one layout through its view binding.
 */
abstract class BindingFragment<VB : ViewBinding>(@LayoutRes layoutRes: Int) :
    BaseModalFragment<VB>(layoutRes)
