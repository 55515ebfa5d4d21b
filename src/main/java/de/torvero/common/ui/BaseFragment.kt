package de.torvero.common.ui

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Passing layoutRes to Fragment lets it inflate that layout by default. Subclasses supply a
 * binding for it.
 */
abstract class BaseFragment<VB: ViewBinding>(@LayoutRes val layoutRes: Int) : Fragment(layoutRes) {
    abstract val binding: VB

    /**
     * Runs [block] on the binding, so `binding { ... }` reads its views directly.
     */
    operator fun <R> VB.invoke(block: VB.() -> R): R = block()
}
