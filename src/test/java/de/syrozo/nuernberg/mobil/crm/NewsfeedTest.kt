/*
 * Checks the news feed against the stub server. NewsfeedViewModel loads a broadcast channel's
 * posts and their sender's name. ImageZoomDialogViewModel then loads an image, and the feed's view
 * model writes that image to a file the app's FileProvider can share. Both view models come from
 * the messenger's Koin container. awaitCrm turns the main looper while their network work finishes
 * on other threads.
 */
package de.syrozo.nuernberg.mobil.crm

import android.graphics.Bitmap
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import de.syrozo.nuernberg.mobil.crm.dialog.ImageZoomDialogViewModel
import de.syrozo.nuernberg.mobil.crm.fragment.channels.newsfeed.NewsfeedViewModel
import de.syrozo.nuernberg.mobil.crm.model.backend.ContentPartType
import de.syrozo.nuernberg.mobil.crm.model.backend.ContentResponse
import de.syrozo.nuernberg.mobil.crm.util.extensions.fileProviderAuthority
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class NewsfeedTest {
    private val news = UUID.fromString("a1000000-0000-4000-8000-000000000001")
    private val busImage = UUID.fromString("b1000000-0000-4000-8000-000000000002")

    /** A broadcast channel's posts load with their parts and their sender's name; an image opens zoomed and is shared through the file provider. */
    @Test
    fun broadcastPostsLoadAndAnImageIsZoomedAndShared() {
        CrmTestEnv.start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val viewModel = crmGet<NewsfeedViewModel>()
        val lists = mutableListOf<List<ContentResponse>>()
        // Dispatchers.Unconfined starts the collector on the calling thread right away, so it is
        // subscribed before init starts loading. scope.cancel later stops it.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch { viewModel.messagesStream().collect { lists += it } }
        viewModel.init(news)
        // The stream may emit several lists. The test waits for one with both posts and then takes
        // that list's first element.
        awaitCrm { lists.lastOrNull()?.size == 2 }
        val newest = lists.last().first()
        assertEquals(listOf("title", "text", "url"), newest.parts.map { it.type })
        assertEquals("www.vag.de/fahrplan", newest.parts.single { it.type == ContentPartType.Url.value }.path)
        // The sender shows by name.
        awaitCrm { viewModel.getUserName(newest.creatorid) != null }
        assertEquals("VAG Redaktion", viewModel.getUserName(newest.creatorid))
        scope.cancel()

        val zoom = crmGet<ImageZoomDialogViewModel>()
        var bitmap: Bitmap? = null
        zoom.image().observeForever { bitmap = it }
        zoom.loadImage(busImage)
        awaitCrm { bitmap != null }

        var shared: File? = null
        // shareImage reports the written file through LiveData. getUriForFile throws for a file
        // outside the provider's configured paths, so a returned Uri shows the file can be shared.
        viewModel.shareImage(context, busImage).observeForever { shared = it }
        awaitCrm { shared != null }
        assertNotNull(FileProvider.getUriForFile(context, context.fileProviderAuthority, shared!!))
    }
}
