/*
 * Turns the signed-in user's stored profile into a validation outcome for the requested checks.
 * While the login flow emits true, it follows the repository's user-information stream and maps
 * each state to a Result. Loading states are dropped, errors pass through as failed Results, and
 * each loaded profile yields either MissingData or Done. checkMissingData does the per-field
 * checking.
 */
package de.syrozo.core.validation.domain.use_case

import de.torvero.common.data.State
import de.syrozo.core.account.data.entity.UserInformation
import de.syrozo.core.account.data.repository.UserRepository
import de.syrozo.core.validation.domain.entity.UserValidation
import de.syrozo.core.validation.domain.entity.UserValidationEffect
import de.syrozo.core.validation.domain.utils.hasValidPersonalData
import de.syrozo.core.validation.domain.utils.hasValidPhone
import de.syrozo.core.validation.domain.utils.hasValidPostal
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

class MissingDataValidationImp @Inject constructor(
    private val loggedIn: IsLoggedIn,
    val userRepository: UserRepository
) : MissingDataValidation {
    /**
     * transformLatest cancels the running profile collection whenever loggedIn emits true again,
     * so only the newest login drives output; false values never start one.
     */
    override suspend fun invoke(userValidationTypes: List<UserValidation>): Flow<Result<UserValidationEffect>> =
        loggedIn().filter { it }
            .transformLatest {
                userRepository.getUserInformation()
                    .map {
                        // Loading becomes success(null), which the later filterNotNull discards,
                        // as is an Idle state whose data is null; a thrown upstream exception
                        // becomes one failed Result.
                        when (it) {
                            is State.Idle -> Result.success(it.data)
                            is State.Loading -> Result.success(null)
                            is State.Error -> Result.failure(it.error)
                        }
                    }
                    .catch { emit(Result.failure(it)) }
                    .map { result ->
                        result.getOrNull()?.let { Result.success(it) }
                            ?: result.exceptionOrNull()?.let { Result.failure<UserInformation>(it) }
                    }
                    .filterNotNull()
                    .map { result ->
                        result.map { info ->
                            val effects = checkMissingData(validationType = userValidationTypes, info)
                            // For example, requesting Personal and Phone where only the phone is
                            // invalid yields MissingData([Phone]).
                            if (effects.isNotEmpty()) UserValidationEffect.MissingData(effects) else UserValidationEffect.Done
                        }
                    }
                    .also {
                        emitAll(it)
                    }
            }

    internal fun checkMissingData(
        validationType: List<UserValidation>,
        info: UserInformation
    ): ArrayList<UserValidation> {
        val effects = arrayListOf<UserValidation>()
        validationType.forEach {
            // Results keep input order; a failing type listed twice is added twice, and any other
            // UserValidation subtype is skipped.
            when (it) {
                is UserValidation.Personal -> if (!info.hasValidPersonalData()) effects.add(it)
                is UserValidation.Address -> if (!info.hasValidPostal()) effects.add(it)
                is UserValidation.Phone -> if (!info.hasValidPhone()) effects.add(it)
                else -> {}
            }
        }
        return effects
    }
}
