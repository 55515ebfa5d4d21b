/*
 * Lazily builds a view binding from a fragment's view on first read and caches it until that view
 * is destroyed. The init block hooks the fragment's lifecycle so that, from onCreate on, each new
 * view lifecycle owner clears the cache when it is destroyed. The delegate must therefore exist
 * before the fragment reaches onCreate.
 */
package de.torvero.common.ui

import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate<VB : ViewBinding>(
    val fragment: Fragment,
    val viewBindingFactory: (View) -> VB
) : ReadOnlyProperty<Fragment, VB> {

    private var binding: VB? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Drop the cached binding whenever the fragment's view is destroyed
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
                    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            binding = null
                        }
                    })
                }
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): VB {
        binding?.let { return it }

        // Fragment.viewLifecycleOwner itself throws when there is no view; DESTROYED ranks below
        // INITIALIZED, so this check also rejects a view that has finished.
        if (!fragment.viewLifecycleOwner.lifecycle.currentState
                .isAtLeast(Lifecycle.State.INITIALIZED)
        ) {
            throw IllegalStateException(
                "Should not attempt to get bindings when Fragment views are destroyed."
            )
        }

        return viewBindingFactory(thisRef.requireView()).also { this.binding = it }
    }
}
