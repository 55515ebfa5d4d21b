/*
 * Exercises MessengerModuleApi, the messenger's public entry points, against the stub server that
 * CrmTestEnv starts once per JVM. The first test takes a profile image through upload, id lookup,
 * load and delete, and checks both the callbacks and the request bodies the server recorded. The
 * second test leaves and rejoins the news channel through ChannelsAPI to check the subscription
 * flag, then clears the cache folders. Each test calls CrmTestEnv.start before any API call, so
 * the module is started first.
 */
package de.syrozo.nuernberg.mobil.crm

import android.app.Application
import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import de.syrozo.nuernberg.mobil.crm.internal.backend.ChannelsAPI
import de.syrozo.nuernberg.mobil.crm.model.backend.MembershipGroupRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class MessengerModuleApiTest {

    /** The account's profile image is uploaded, loaded and deleted through the storage service and the profile. */
    @Test
    fun profileImageIsUploadedLoadedAndDeleted() = runBlocking {
        CrmTestEnv.start()
        // An 8×8 ARGB bitmap encoded as PNG is a small but valid image, so both the upload and the
        // later decode get real image bytes.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        var uploaded: Bitmap? = null
        var failure: Throwable? = null
        // The callbacks only record their argument, and the assertions that follow expect
        // uploadImage to have called one of them by the time it returns.
        MessengerModuleApi.uploadImage(inputStream = ByteArrayInputStream(png), userId = USER, onSuccess = { uploaded = it }, onError = { failure = it })
        assertNull(failure)
        assertNotNull(uploaded)
        // The profile now holds the new image's id, and the !! fails the test if the upload stored
        // none.
        val imageId = MessengerModuleApi.getUserImageId(USER)!!
        // last() picks the newest upload request, because the server's record of requests is
        // shared by every test in the JVM.
        val request = CrmTestEnv.requests("/api/crm/storage/file/requestupload/file/v1").last().json().asJsonObject
        assertEquals("userprofileimage", request["topic"].asJsonObject["name"].asString)
        assertEquals(USER, request["topic"].asJsonObject["payload"].asJsonObject["userid"].asString)

        var loaded: Bitmap? = null
        MessengerModuleApi.loadImage(imageId, onSuccess = { loaded = it }, onError = { failure = it })
        assertNull(failure)
        assertNotNull(loaded)

        // After a successful delete, the profile's image id must be null or empty, and the server
        // must have received a delete request whose body names that id.
        assertTrue(MessengerModuleApi.deleteImage(USER, imageId))
        assertTrue(MessengerModuleApi.getUserImageId(USER).isNullOrEmpty())
        assertTrue(CrmTestEnv.requests("/api/crm/storage/file/delete/v1").any { it.body.contains(imageId) })
    }

    /** The news channel subscription is reported as the server has it; clearing the cache empties the messenger's folders. */
    @Test
    fun newsSubscriptionIsCheckedAndTheCacheCleared() = runBlocking {
        CrmTestEnv.start()
        val news = UUID.fromString("a1000000-0000-4000-8000-000000000001")
        val api = crmGet<ChannelsAPI>()
        // Leaving first puts the membership in a known state whatever earlier tests did, so the
        // first check has to report false.
        api.leaveGroup(MembershipGroupRequest(news))
        MessengerModuleApi.checkUserNewsChannelSubscription()
        assertFalse(MessengerModuleApi.userIsSubscribedToNewsChannelStateFlow.value)
        api.joinGroup(MembershipGroupRequest(news))
        MessengerModuleApi.checkUserNewsChannelSubscription()
        assertTrue(MessengerModuleApi.userIsSubscribedToNewsChannelStateFlow.value)

        val cacheDir = ApplicationProvider.getApplicationContext<Application>().cacheDir
        // The file sits one folder down in the cache dir. clearMessengerCache must delete it but
        // keep the feed folder itself, as the next two asserts check.
        val stale = File(cacheDir, "feed/stale.0").apply { parentFile!!.mkdirs(); writeText("x") }
        MessengerModuleApi.clearMessengerCache(cacheDir)
        assertFalse(stale.exists())
        assertTrue(File(cacheDir, "feed").exists())
    }
}
