/*
 * Reports, as a flow of Results, whether the current user fails the age rule from the first Age
 * entry in the given validations. Each emission of the injected login flow restarts the check
 * against repository user data. Any upstream exception, including a repository error state,
 * becomes a single final failure.
 */
package de.syrozo.core.validation.domain.use_case

import de.syrozo.core.account.data.repository.UserRepository
import de.syrozo.core.validation.domain.entity.UserValidation
import de.syrozo.core.validation.domain.utils.hasValidAge
import de.torvero.common.data.State
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

class IsUnderAgeValidationImp @Inject constructor(
	private val loggedIn: IsLoggedIn,
	private val userRepository: UserRepository,
) : IsUnderAgeValidation {
	/**
	 * If no Age entry is present, each login emission yields success(false) without a repository
	 * call. For example, [Age(18)] with user data where hasValidAge(18) is false yields
	 * success(true).
	 */
	override suspend fun invoke(
		userValidationTypes: List<UserValidation>,
	): Flow<Result<Boolean>> {

		// Each loggedIn emission cancels the previous user lookup. Only idle user states with
		// non-null data produce a result; an error state ends the flow with a failure.
		return loggedIn()
			.filter { true }
			.map { userValidationTypes.firstOrNull { it is UserValidation.Age } as? UserValidation.Age }
			.transformLatest { age: UserValidation.Age? ->
				emitAll(
					if (age == null)
						flow { emit(false) }
					else
						userRepository.getUserInformation()
							.filter { it.isIdle() || it.isError() }
							.map { if (it is State.Error) throw it.error else it.data }
							.filterNotNull()
							.map { !it.hasValidAge(age.age) },
				)
			}
			.map { Result.success(it) }
			.catch { emit(Result.failure(it)) }
	}
}
