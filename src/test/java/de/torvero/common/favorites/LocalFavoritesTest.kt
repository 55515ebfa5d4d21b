package de.torvero.common.favorites

import android.content.Context
import androidx.room.Room
import de.torvero.common.auth.FakeAndroidKeyStore
import de.torvero.common.auth.delegate.AuthDelegateImpl
import de.torvero.common.auth.domain.webservice.AuthApi
import de.torvero.common.auth.error.TokenInterceptor
import de.torvero.common.auth.provider.AuthRemoteProviderImpl
import de.torvero.common.data.database.entities.RouteEntity
import de.torvero.common.data.entity.SectionedRoute
import de.torvero.common.data.entity.SectionedRoute.Location
import de.torvero.common.favorites.delegate.FavoritesOperationsDelegateImpl
import de.torvero.common.favorites.delegate.RouteFavoritesDbOperationsDelegateImpl
import de.torvero.common.prefs.CredentialPreference
import de.torvero.common.repository.AuthRepositoryImpl
import de.torvero.common.repository.TokenRepositoryImpl
import de.torvero.common.webservice.util.apiJson
import de.torvero.route.data.database.AppDatabase
import de.torvero.route.data.repository.RouteFavoriteRepositoryImpl
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StubServer

/** Logged out, a route favourite is toggled in the app's Room database only (issue 3, job 8). */
@RunWith(RobolectricTestRunner::class)
class LocalFavoritesTest {

    private val server = StubServer.start()
    private val context: Context = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()

    init {
        FakeAndroidKeyStore.install()
    }

    private val authRepository = AuthRepositoryImpl(
        AuthRemoteProviderImpl(AuthApi(HttpClient(OkHttp) {
            defaultRequest { url(server.url + "auth/realms/vag/") }
            install(ContentNegotiation) { json(apiJson) }
        })),
        TokenRepositoryImpl(context),
        CredentialPreference(context, "user_credential"),
    )

    // Never reached while logged out.
    private val remote = object : FavoritesRemoteOperationsDelegate<RouteEntity> {
        override suspend fun addFavoriteRoute(request: RouteEntity) = error("remote add while logged out")
        override suspend fun deleteFavoriteRoute(id: Long) = error("remote delete while logged out")
    }

    private val repository = RouteFavoriteRepositoryImpl(
        db.favoriteRouteDao(),
        FavoritesOperationsDelegateImpl(
            RouteFavoritesDbOperationsDelegateImpl(db.favoriteRouteDao()),
            remote,
            AuthDelegateImpl(authRepository, TokenInterceptor(authRepository)),
        ),
    )

    @After
    fun tearDown() {
        db.close()
        server.stop()
    }

    private fun stop(id: String, name: String) =
        Location(id = id, type = Location.Type.STOP, name = name, coordinate = Location.Coordinate(49.45, 11.08))

    @Test
    fun toggleWhileLoggedOutMarksAndUnmarksTheRouteLocally() = runBlocking {
        val route = SectionedRoute(origin = stop("de:09564:704", "Plärrer"), destination = stop("de:09564:510", "Hauptbahnhof"))

        repository.toggleFavorite(route)
        val favorite = db.favoriteRouteDao().getFavorites().single()
        assertTrue(favorite.isFavorite)
        assertEquals("Plärrer", repository.favoriteRoutes().first().single().origin?.name)

        repository.toggleFavorite(route)
        assertFalse(db.favoriteRouteDao().getFavorites().single().isFavorite)
    }
}
