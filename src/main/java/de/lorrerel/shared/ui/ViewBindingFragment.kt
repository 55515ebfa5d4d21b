/*
 * Base fragment that holds a subclass-built binding for the view's lifetime and routes back
 * presses to doOnBackPress while resumed. The callback is registered in onResume and disabled in
 * onPause. If doOnBackPress returns false, the callback disables itself and sends the press again
 * so the next handler runs.
 */
package de.lorrerel.shared.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.viewbinding.ViewBinding
import de.lorrerel.shared.SharedFragment

abstract class ViewBindingFragment<VB : ViewBinding> : SharedFragment() {

    var nullableBinding: VB? = null
        private set

    abstract fun bindView(inflater: LayoutInflater, container: ViewGroup?): VB?

    private val callback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            if (!doOnBackPress()) {
                // Disabling first keeps the re-sent press from coming back to this callback.
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewBinding = bindView(inflater, container)
        nullableBinding = viewBinding
        return viewBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        nullableBinding = null
    }

    override fun onResume() {
        super.onResume()
        // Tied to viewLifecycleOwner, so the registration is removed when the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, callback)
        callback.isEnabled = true
    }

    override fun onPause() {
        super.onPause()
        callback.isEnabled = false
    }

    protected fun withBinding(block: VB.() -> Unit) {
        nullableBinding?.let {
            block(it)
        }
    }

    open fun doOnBackPress(): Boolean {
        return false
    }

    fun handleOnBackPress() {
        callback.handleOnBackPressed()
    }

}
