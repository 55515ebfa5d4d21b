/*
 * Contract for profile-update messages, a personal-data bottom sheet observer and a tooltip-shown
 * flag.
 */
package de.torvero.multi_modal.delegate

import kotlinx.coroutines.flow.SharedFlow

interface MultiModalDomainDelegate {

    fun showUpdateProfileMessageSharedFlow(): SharedFlow<Int>

    suspend fun observeAboModulePersonalDataBottomSheetSharedFlow()

    fun showTooltip(): Boolean

    fun tooltipHasShown()
}
