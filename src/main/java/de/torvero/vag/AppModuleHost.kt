package de.torvero.vag

import de.lorrerel.abo.AboInterface
import de.lorrerel.bmm.BmmInterface
import de.syrozo.core.account.data.entity.UserInformation
import de.syrozo.core.account.data.repository.UserRepository
import de.syrozo.core.account.data.repository.UserUpdateRepository
import de.syrozo.nuernberg.mobil.crm.MessengerModuleInterface
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupType
import de.syrozo.nuernbergmobil.navigation.domain.NasNavigationProvider
import de.syrozo.nuernbergmobil.navigation.domain.toMessengerGroupType
import de.torvero.common.auth.error.TokenInterceptor
import de.torvero.common.data.State
import de.torvero.common.data.entity.InAppNavigationExtras
import de.torvero.common.navigation.entity.NavigationItem
import de.torvero.common.repository.AuthRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import okhttp3.Interceptor

/**
 * What the abo, bmm and messenger modules ask of the app: the signed-in user, the interceptor that
 * adds and refreshes its token, the messenger's service channel and the personal data.
 */
class AppModuleHost @Inject constructor(
    private val authRepository: AuthRepository,
    private val tokenInterceptor: TokenInterceptor,
    private val userRepository: UserRepository,
    private val userUpdateRepository: UserUpdateRepository,
    private val nasNavigationProvider: NasNavigationProvider,
) : AboInterface, BmmInterface, MessengerModuleInterface {

    /** Read on every use, so it follows sign-in and sign-out; empty while nobody is signed in. */
    override val userId: String
        get() = authRepository.userId().orEmpty()

    override val tokenRefreshInterceptor: Interceptor
        get() = tokenInterceptor

    override fun navigateToMessengerServiceChannel() {
        CoroutineScope(Dispatchers.Main).launch {
            nasNavigationProvider.showTab(
                NavigationItem.Tab.Messenger,
                inAppNavigationExtras = InAppNavigationExtras.MessengerGroupTypeData(
                    messengerGroupType = GroupType.service.toMessengerGroupType()
                )
            )
        }
    }

    /** Complete means first name, last name and birth date are known. */
    override suspend fun userPersonalDataIsComplete(): Flow<Boolean> =
        userRepository.getUserInformation()
            .filterIsInstance<State.Idle<UserInformation>>()
            .map { state ->
                val information = state.data
                information?.firstname != null && information.lastname != null && information.birthdate != null
            }

    /** The birth date, each time the personal data is updated with one. */
    override suspend fun userPersonalDataUpdatedAndBirthDateAvailable(): Flow<String?> =
        userUpdateRepository.personalData()
            .filterNotNull()
            .map { it.birthDay?.toString() }
            .filterNotNull()
}
