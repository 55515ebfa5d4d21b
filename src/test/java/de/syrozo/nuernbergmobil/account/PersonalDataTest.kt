/*
 * Checks that PersonalDataViewModel only lets the form be left once the required sections are
 * filled, and that saving stores the profile. The profile under the test user's id is copied
 * before anything runs and written back in tearDown, because saving changes the server's shared
 * map. With the account requirements set and the profile loaded, name and birthday alone must make
 * canNavigate emit false, and adding the address and country must turn it true. Saving must end
 * idle, store the new last name and street on the server, and load them back into userInformation.
 */
package de.syrozo.nuernbergmobil.account

import de.syrozo.core.account.data.entity.Country
import de.syrozo.core.account.data.repository.PTNovaRepositoryImpl
import de.syrozo.core.account.data.repository.UserUpdateRepositoryImpl
import de.syrozo.core.account.data.webservice.PTNovaApi
import de.syrozo.core.validation.domain.entity.UserValidation
import de.syrozo.nuernbergmobil.account.view.model.PersonalDataViewModel
import de.torvero.common.data.State
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.AccountRoutes

/** Personal data: the form may be left only once every required section is complete; saving goes through the staged update. */
@RunWith(RobolectricTestRunner::class)
class PersonalDataTest {
    private val env = AccountTestEnv()
    /**
     * A deep copy, taken at construction, so the save cannot alter the snapshot. It is null if no
     * profile exists under the id, and then tearDown restores nothing.
     */
    private val before = AccountRoutes.profiles["0d9e8f7a-6b5c-4d3e-8f21-0a1b2c3d4e5f"]?.deepCopy()

    @After
    fun tearDown() {
        before?.let { AccountRoutes.profiles["0d9e8f7a-6b5c-4d3e-8f21-0a1b2c3d4e5f"] = it }
        env.stop()
    }

    @Test
    fun requiredSectionsGateTheFormAndSavingStoresTheProfile() {
        runBlocking { env.core.signInBen() }
        val users = env.core.userRepository
        val form = env.viewModel {
            PersonalDataViewModel(UserUpdateRepositoryImpl(users), PTNovaRepositoryImpl(PTNovaApi(env.core.accountClient), env.core.auth), users)
        }
        val canNavigate = mutableListOf<Boolean>()
        // observeForever needs no lifecycle owner. Every emitted value is kept, so the last
        // element is the form's current answer.
        form.canNavigate().observeForever { canNavigate += it }
        form.setRequiredData(UserValidation.account)
        env.waitFor("Ben's profile") { form.userInformation.value?.data != null }

        form.firstname("Ben")
        form.lastname("Keller")
        form.birthday(LocalDate.of(1985, 2, 1))
        env.waitFor("the personal section") { canNavigate.isNotEmpty() }
        assertEquals("the address is still missing", false, canNavigate.last())

        form.street("Plärrer")
        form.streetNumber("3")
        form.postal("90429")
        form.city("Nürnberg")
        form.country(Country("DE", "Deutschland"))
        env.waitFor("the complete form") { canNavigate.last() }

        var saved: State<Unit>? = null
        form.saveUserInformation { saved = it }
        // The wait stops on either end state, so a failed save fails the isIdle assertion below
        // instead of timing out.
        env.waitFor("the saved profile") { saved?.isIdle == true || saved?.isError == true }
        assertTrue(saved!!.isIdle)
        val profile = AccountRoutes.profiles.getValue("0d9e8f7a-6b5c-4d3e-8f21-0a1b2c3d4e5f")
        assertEquals("Keller", profile["lastname"].asString)
        assertEquals("Plärrer", profile["contactpostal"].asJsonArray[0].asJsonObject["streetname"].asString)
        // what the screens read is the profile as saved
        env.waitFor("the saved address in the form") { form.userInformation.value?.data?.contactpostal?.firstOrNull()?.streetname == "Plärrer" }
    }
}
