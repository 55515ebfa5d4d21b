/*
 * Drives UsersAPI over HTTP against a StubServer: it finds a user profile, changes its image, and
 * then checks how failures are sorted into network and other errors. usersApi builds a Retrofit
 * client whose Gson reads klock Date, DateTime and DateTimeTz. result runs a suspending call and
 * wraps it as NetworkResult.Success or NetworkResult.Error. The first test depends on call order,
 * because the image change happens between two searches and the server must keep that change. The
 * second test stops the server itself before its last call.
 */
package de.lorrerel.shared.network

import androidx.test.core.app.ApplicationProvider
import com.google.gson.GsonBuilder
import com.soywiz.klock.Date
import com.soywiz.klock.DateTime
import com.soywiz.klock.DateTimeTz
import de.lorrerel.shared.BuildDependentHandlerImpl
import de.lorrerel.shared.network.api.UsersAPI
import de.lorrerel.shared.network.gson.DateTimeTypeAdapter
import de.lorrerel.shared.network.gson.DateTimeTzTypeAdapter
import de.lorrerel.shared.network.gson.DateTypeAdapter
import de.lorrerel.shared.network.model.query.StringSearch
import de.lorrerel.shared.network.model.user.UserProfileImageChangeRequest
import de.lorrerel.shared.network.model.user.UserProfileSearchResult
import de.lorrerel.shared.network.model.user.UserProfileSearchRoot
import de.lorrerel.shared.network.model.user.UserSearch
import de.lorrerel.shared.network.network.NetworkResult
import de.lorrerel.shared.utils.extensions.isNetworkException
import java.util.UUID
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class UsersApiTest {

    /**
     * JUnit 4 creates a new instance of the test class for each test method, so each test starts
     * its own server.
     */
    private val server = StubServer.start()
    /**
     * The stub server returns a profile for this id in the search, and the image change targets
     * the same id.
     */
    private val anna = UUID.fromString("6f1c2a3e-0b7d-4c55-9a11-2f3e4d5c6b7a")

    @After
    fun stop() = server.stop()

    /** UsersAPI as the abo, bmm and messenger modules build it, on [baseUrl]. */
    private fun usersApi(baseUrl: String = server.url): UsersAPI = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(BuildDependentHandlerImpl(ApplicationProvider.getApplicationContext()).addFlipperNetworkInterceptor(OkHttpClient.Builder()).build())
        .addConverterFactory(
            GsonConverterFactory.create(
                GsonBuilder()
                    .registerTypeAdapter(Date::class.java, DateTypeAdapter())
                    .registerTypeAdapter(DateTime::class.java, DateTimeTypeAdapter())
                    .registerTypeAdapter(DateTimeTz::class.java, DateTimeTzTypeAdapter())
                    .create()
            )
        )
        .build()
        .create(UsersAPI::class.java)

    /**
     * Builds an equality query ("eq") on the id's canonical UUID string.
     */
    private fun search(id: UUID) = UserProfileSearchRoot(UserSearch(StringSearch("eq", "$id")))

    /** The repositories' way of reporting a call: its response, or what it threw. */
    private fun <T> result(call: suspend () -> T): NetworkResult<T> = runBlocking {
        // For a suspend method that returns a body, Retrofit throws on a non-2xx status, so HTTP
        // errors end up here as Error along with I/O failures.
        try {
            NetworkResult.Success(call())
        } catch (e: Exception) {
            NetworkResult.Error(e)
        }
    }

    @Test
    fun userIsFoundAndItsImageChanged() {
        val api = usersApi()
        val image = UUID.randomUUID()

        // The cast fails with ClassCastException if the call threw, which is how a failed search
        // breaks the test.
        val found = result { api.getUser(search(anna)) } as NetworkResult.Success<UserProfileSearchResult>
        assertEquals(1, found.response.count)
        assertEquals("Anna", found.response.data.single().firstName)
        // The birth date reaches the model through DateTypeAdapter and is compared by value as a
        // klock Date.
        assertEquals(Date(1990, 5, 17), found.response.data.single().birthDate)

        // updateUser returns a raw Response, so its status code is checked directly, and 204 means
        // the change was accepted without a body.
        assertEquals(204, runBlocking { api.updateUser(UserProfileImageChangeRequest(anna, "$image")) }.code())
        val changed = result { api.getUser(search(anna)) } as NetworkResult.Success<UserProfileSearchResult>
        // The second search must see the image id that was just sent as a string, now read back as
        // a UUID.
        assertEquals(image, changed.response.data.single().imageId)
    }

    @Test
    fun failuresAreTakenApartIntoNetworkAndServerErrors() {
        // An unknown user is a plain answer, not a failure.
        val unknown = runBlocking { usersApi().updateUser(UserProfileImageChangeRequest(UUID.randomUUID())) }
        // A non-2xx status comes back as an unsuccessful Response, not an exception, because
        // updateUser returns Response.
        assertFalse(unknown.isSuccessful)

        // server.url ends in a slash and the appended path keeps the trailing slash that Retrofit
        // requires of a base URL. The unknown path makes getUser fail with an HTTP error, which
        // must not count as a network exception.
        val rejected = result { usersApi("${server.url}unknown/").getUser(search(anna)) } as NetworkResult.Error
        assertFalse(rejected.throwable.isNetworkException())

        // The client is built before the server stops, so only the call itself meets the closed
        // port.
        val api = usersApi()
        server.stop()
        val offline = result { api.getUser(search(anna)) } as NetworkResult.Error
        assertTrue(offline.throwable.isNetworkException())
    }
}
