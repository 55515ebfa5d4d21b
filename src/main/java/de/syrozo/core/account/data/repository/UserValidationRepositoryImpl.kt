/*
 * Works out whether the signed-in user may go on, by reading the login state, the stored user
 * information and, when asked for, the registered payment providers. validate builds one chain
 * whose stages all emit UserValidationEffect values into a shared flow: login check, user data
 * fetch, an optional payment check, then final progress. UserInformationProgress holds the
 * per-check results and turns them into the list of failed validation types. The chain runs in a
 * lazily started job that begins when the caller subscribes and is cancelled once a blocking
 * effect is seen.
 */
package de.syrozo.core.account.data.repository

import de.torvero.common.data.State
import de.torvero.common.repository.AuthRepository
import de.torvero.common.repository.LoginState
import de.torvero.common.vehicle.data.entity.DataStrategy
import de.syrozo.core.ticketing.payment.domain.repository.PaymentProviderRepository
import de.syrozo.core.common.util.validateEmail
import de.syrozo.core.validation.data.repository.ModalRepository
import de.torvero.common.data.util.ageCheck
import de.syrozo.core.validation.domain.entity.UserValidation
import de.syrozo.core.validation.domain.entity.UserValidation.Abo
import de.syrozo.core.validation.domain.entity.UserValidation.Address
import de.syrozo.core.validation.domain.entity.UserValidation.Age
import de.syrozo.core.validation.domain.entity.UserValidation.Payment
import de.syrozo.core.validation.domain.entity.UserValidation.Personal
import de.syrozo.core.validation.domain.entity.UserValidation.Phone
import de.syrozo.core.validation.domain.entity.UserValidationEffect
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class UserValidationRepositoryImpl @Inject constructor(
	private val authRepository: AuthRepository,
	private val userRepository: UserRepository,
	private val paymentProviderRepository: PaymentProviderRepository,
	private val ptNovaRepository: PTNovaRepository,
	internal val modalRepository: ModalRepository
) : UserValidationRepository {

	init {
		// Runs in its own scope for as long as the logout flow emits, so every automatic logout
		// opens the login modal, independent of any validation in progress.
		CoroutineScope(Dispatchers.Default).launch {
			authRepository.automaticallyLoggedOut().collect {
				modalRepository.showModalLogin()
			}
		}
	}

	override fun validate(
		userValidationTypes: List<UserValidation>,
		registrationModelRequired: Boolean
	): Flow<UserValidationEffect> {
		// No replay, so effects go only to current subscribers; the job therefore starts only in
		// onSubscription below.
		val eventFlow = MutableSharedFlow<UserValidationEffect>()

		// Only the first login state counts; ANONYMOUS or USER_DISABLED stops the flow here with
		// NotLoggedIn.
		val beginValidation = authRepository.loginState().take(1).onEach { loginState ->
			eventFlow.emit(
				if (loginState == LoginState.ANONYMOUS || loginState == LoginState.USER_DISABLED) UserValidationEffect.NotLoggedIn(
					registrationModelRequired
				)
				else UserValidationEffect.UserValidationProgress(00.0f)
			)
		}

		val fetchUserData = beginValidation.filter { it == LoginState.REGISTERED }
			.flatMapConcat {
				userRepository.getUserInformation().onEach {
					// Each non-idle state, loading or error alike, reports 0.25 progress.
					if (it !is State.Idle) eventFlow.emit(UserValidationEffect.UserValidationProgress(0.25f))
				}.filter { it.isIdle || it.isError }.map {
					if (it is State.Idle) {
						it.data
					} else null
				}.filterNotNull().flatMapConcat {
					val info = UserInformationProgress(
						validPersonalData = it.firstname != null && it.lastname != null,
						validPhone = isValidEmail(it.email),
						validPostal = it.contactpostal.firstOrNull()?.postal != null,
						validAge = !(it.birthdate != null && !it.birthdate.ageCheck(14))
					)

					// Payment is queried only when the basic data passed and Payment was
					// requested; otherwise validPayment stays null, which isValid treats as
					// passed.
					if (info.isValid()) {
						if (userValidationTypes.any { it is UserValidation.Payment }) {
							hasValidPayment().filter { it.isIdle || it.isError }.map {
								// A payment error keeps info unchanged, so validPayment remains
								// null and does not block.
								if (it is State.Idle) info.copy(validPayment = it.data) else info
							}
						} else {
							flowOf(info)
						}
					} else {
						flowOf(info)
					}
				}
			}.onEach {
				// Any non-null list means invalid, even an empty one: validAge false with types
				// [Address] gives [] and still emits UserInformationInvalid.
				eventFlow.emit(it.toUserValidation(userValidationTypes)?.let {
					UserValidationEffect.UserInformationInvalid(registrationModelRequired, it, userRepository)
				} ?: UserValidationEffect.UserValidationProgress(0.40f))
			}

		val job = CoroutineScope(Dispatchers.Default).launch(start = CoroutineStart.LAZY) {
			fetchUserData.filter { it.isValid() }.onEach {
				eventFlow.emit(UserValidationEffect.UserValidationProgress(0.75f))
			}.collect()
		}

		// The returned shared flow never completes by itself; the collector has to cancel it.
		return eventFlow.onSubscription { job.start() }.onEach {
			if (it is UserValidationEffect.NotLoggedIn || it is UserValidationEffect.UserInformationInvalid) {
				job.cancel()
			}
		}
	}

	internal fun hasValidAbo(): Flow<State<Boolean>> {
		return ptNovaRepository.connection(DataStrategy.LATEST)
	}

	internal fun hasValidPayment(): Flow<State<Boolean>> {
		return paymentProviderRepository.registeredPaymentProviders()
			.map {
				when {
					it.isSuccess -> {
						// A successful lookup with at least one provider gives true; null or an
						// empty list gives false.
						State.idle(!it.getOrNull().isNullOrEmpty())
					}

					it.isFailure -> {
						it.exceptionOrNull()?.let { error -> State.error<Boolean>(error) } ?: State.loading()
					}

					else -> {
						State.loading()
					}
				}
			}.onStart { emit(State.loading()) }
	}

	data class UserInformationProgress(
		val validPersonalData: Boolean? = null,
		val validPhone: Boolean? = null,
		val validPostal: Boolean? = null,
		val validPayment: Boolean? = null,
		val validAge: Boolean? = null,
		val validAbo: Boolean? = null,
		val email: Boolean? = null,
		val bank: Boolean? = null,
		val missingDataRemaining: Boolean? = null
	) {
		fun toUserValidation(userValidationTypes: List<UserValidation>): List<UserValidation>? {
			return if (!isValid()) {
				// Lists only requested types whose flag is explicitly false: validPostal false
				// with [Address, Phone] and validPhone true gives [Address].
				userValidationTypes.mapNotNull {
					when (it) {
						is Address -> if (validPostal == false) it else null

						is Personal -> if (validPersonalData == false) it else null

						is Phone -> if (validPhone == false) it else null

						is Payment -> if (validPayment == false) it else null

						is Abo -> if (validAbo == false) it else null

						is Age -> if (validAge == false) it else null

						else -> null
					}
				}
			} else {
				null
			}
		}

		fun isValid(): Boolean {
			// Only the six valid flags count, and a null flag passes; email, bank and
			// missingDataRemaining are ignored.
			return validPersonalData ?: true && validPhone ?: true && validPostal ?: true && validPayment ?: true && validAge ?: true && validAbo ?: true
		}
	}
}

/**
 * A null email counts as invalid.
 */
private fun isValidEmail(email: String?): Boolean = email?.validateEmail() == true
