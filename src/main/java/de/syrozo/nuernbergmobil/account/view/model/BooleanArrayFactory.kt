/*
 * Builds a null-filled array with one slot per combined flow, used to hold each flow's latest
 * value.
 */
package de.syrozo.nuernbergmobil.account.view.model

import kotlinx.coroutines.flow.Flow

class BooleanArrayFactory(
    private val flows: Array<out Flow<Boolean>>,
) : () -> Array<Boolean?> {
    override fun invoke(): Array<Boolean?> = arrayOfNulls(flows.size)
}
