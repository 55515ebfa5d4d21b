/*
 * Pairs each of three modals with a show call that raises an event and a should-show flow that
 * delivers those events.
 */
package de.syrozo.core.validation.data.repository

import de.syrozo.core.validation.domain.entity.UserValidation
import kotlinx.coroutines.flow.Flow

interface ModalRepository {
    fun showModalLogin()
    fun shouldShowModalLogin(): Flow<Unit>

    fun showModalMissingData(data: List<UserValidation>)
    fun shouldShowModalMissingData(): Flow<List<UserValidation>>

    fun showModalMissingPayment()
    fun shouldShowModalMissingPayment(): Flow<Unit>
}
