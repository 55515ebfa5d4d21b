package de.syrozo.nuernbergmobil.main.view.ui

import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import de.torvero.common.ui.BaseModalFragment

/**
 * Full-height modal sheet for the boarding screens shown over the app's start.
 */
abstract class AppBoardingFragment<VB : ViewBinding>(@LayoutRes layoutRes: Int) :
    BaseModalFragment<VB>(layoutRes)
