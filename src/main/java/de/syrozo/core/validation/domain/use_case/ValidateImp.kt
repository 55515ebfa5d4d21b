/*
 * Checks the login state once and, for a logged-in user, merges the payment, missing-data and age
 * checks into a single effect. A lazily started collector job writes each effect into a shared
 * state holder. The returned flow reads that holder and starts the job when it is collected.
 * Login, missing-data and missing-payment effects can also open a modal through the repository,
 * each gated by its own switch.
 */
package de.syrozo.core.validation.domain.use_case

import de.syrozo.core.validation.data.repository.ModalRepository
import de.syrozo.core.validation.domain.entity.UserValidation
import de.syrozo.core.validation.domain.entity.UserValidationEffect
import javax.inject.Inject
import kotlin.Result.Companion.failure
import kotlin.Result.Companion.success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

/**
 * Receives the login check, three validators that take the requested validation types, and the
 * repository that opens modals.
 */
class ValidateImp @Inject constructor(
    private val getLoggedIn: IsLoggedIn,
    private val isMissingPaymentValidation: IsMissingPaymentValidation,
    private val missingDataValidation: MissingDataValidation,
    private val isUnderAgeValidation: IsUnderAgeValidation,
    private val modalRepository: ModalRepository,
) : Validate {
    override operator fun invoke(
        validationType: List<UserValidation>,
        showRegistrationModal: Boolean,
        showMissingDataModal: Boolean,
        showMissingPaymentModal: Boolean,
    ): Flow<Result<UserValidationEffect>> {
        // Shared between the collector job and the returned flow; because it starts at null,
        // filterNotNull holds back output until a first effect is written.
        val validationFlow = MutableStateFlow<Result<UserValidationEffect>?>(null)
        // Runs in its own Default scope, not the caller's; it starts when the returned flow is
        // collected and only the cancels in the returned flow stop it. take(1) reads the login
        // state once.
        val job = getLoggedIn()
            .take(1)
            .onEach { logged ->
                if (!logged) {
                    // A logged-out user gets the Login effect, and the filter below keeps the
                    // other checks from running.
                    validationFlow.value = success(UserValidationEffect.Login)
                    if (showRegistrationModal) modalRepository.showModalLogin()
                }
            }
            .filter { it }
            .flatMapConcat {
                // combine waits until each check flow has emitted once, then calls getResult again
                // whenever any of them emits a newer value.
                combine(
                    isMissingPaymentValidation(validationType),
                    missingDataValidation(validationType),
                    isUnderAgeValidation(validationType),
                    ::getResult,
                )
            }
            .onEach { result ->
                if (result.isFailure)
                    // A failed combined result is passed on with its own exception, or with a
                    // generic one if none is attached.
                    validationFlow.value = failure(
                        result.exceptionOrNull() ?: Exception("Validation failed")
                    )
                else if (result.isSuccess) {
                    val it = result.getOrThrow()
                    if (!it.isValid()) {
                        // Only one problem is reported, in this order: missing data, then under
                        // age, then missing payment; for example, missing data plus under age
                        // yields only MissingData.
                        when {
                            it.missingData.isNotEmpty() -> {
                                validationFlow.value = success(
                                    UserValidationEffect.MissingData(it.missingData)
                                )
                                if (showMissingDataModal)
                                    modalRepository.showModalMissingData(it.missingData)
                            }
                            // Under age has no modal switch, so only the effect is set.
                            it.underAge -> validationFlow.value = success(UserValidationEffect.UnderAge)
                            it.missingPayment -> {
                                validationFlow.value = success(UserValidationEffect.MissingPayment)
                                if (showMissingPaymentModal)
                                    modalRepository.showModalMissingPayment()
                            }
                        }
                    } else validationFlow.value = success(UserValidationEffect.Done)
                }
            }.let { flow ->
                CoroutineScope(Dispatchers.Default).launch(start = CoroutineStart.LAZY) { flow.collect() }
            }
        // The validation job is cancelled once a first effect is delivered or collection ends.
        return validationFlow.filterNotNull()
            .onStart { job.start() }
            .onEach { job.cancel() }
            .onCompletion { job.cancel() }
    }

}
