/*
 * Error callback that passes any received throwable straight back up by rethrowing it unchanged.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels.chat

internal object CreateSelectedOptionMessageRethrower : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        throw it
    }
}
