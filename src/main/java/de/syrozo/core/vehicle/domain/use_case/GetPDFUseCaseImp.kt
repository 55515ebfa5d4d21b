package de.syrozo.core.vehicle.domain.use_case

import android.content.Context
import de.syrozo.core.vehicle.data.repository.RentalRepository
import io.ktor.client.statement.bodyAsChannel
import io.ktor.utils.io.jvm.javaio.copyTo
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.withContext

class GetPDFUseCaseImp @Inject constructor(
    private val rentalRepository: RentalRepository,
    private val context: Context
) : GetPDFUseCase {
    override operator fun invoke(rentalId: String): Flow<File> {
        // The cache file name depends only on rentalId, so each rental maps to one file.
        val file = File(context.cacheDir, "rental_$rentalId.pdf")
        // When the file already exists, it is emitted without calling the repository.
        if (file.exists()) {
            return flow { emit(file) }
        } else {
            return rentalRepository.getPDF(rentalId)
                .transform { response ->
                    val channel = response.bodyAsChannel()
                    // The file is emitted only after the whole body has been copied into it.
                    // The body goes to a temporary file that only takes the final name once complete.
                    val partFile = File(context.cacheDir, "rental_$rentalId.pdf.part")
                    try {
                        // The copy runs here, not in a writer coroutine of its own, so the whole
                        // body is in the file once it returns.
                        withContext(Dispatchers.IO) { partFile.outputStream().use { channel.copyTo(it) } }
                    } catch (e: Throwable) {
                        partFile.delete()
                        throw e
                    }
                    if (!partFile.renameTo(file)) {
                        partFile.delete()
                        throw java.io.IOException("Could not store PDF for rental $rentalId")
                    }
                    emit(file)
                }
        }
    }
}
