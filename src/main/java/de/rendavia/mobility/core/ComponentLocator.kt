package de.rendavia.mobility.core

import android.content.Context

/**
 * Looks up the SDK's components by their class.
 */
interface ComponentGetter {
    fun <T : Any> getComponent(context: Context, componentClass: Class<T>): T
}

/**
 * Process-wide registry of component providers, keyed by component class. A provider is asked on
 * every lookup, so a replaced provider takes effect at once.
 */
object ComponentLocator : ComponentGetter {

    private val providers = mutableMapOf<Class<*>, (Context) -> Any>()

    fun <T : Any> setComponentProvider(componentClass: Class<T>, provider: (Context) -> T) {
        synchronized(providers) { providers[componentClass] = provider }
    }

    /**
     * Throws IllegalStateException when no provider is registered for [componentClass].
     */
    override fun <T : Any> getComponent(context: Context, componentClass: Class<T>): T {
        val provider = synchronized(providers) { providers[componentClass] }
            ?: throw IllegalStateException("No provider for component ${componentClass.name}")
        return componentClass.cast(provider(context))!!
    }
}

/**
 * The component getter to use: the application's own, if it is a [ComponentGetter], otherwise
 * the [ComponentLocator].
 */
fun getComponentGetter(context: Context? = null): ComponentGetter =
    context?.applicationContext as? ComponentGetter ?: ComponentLocator
