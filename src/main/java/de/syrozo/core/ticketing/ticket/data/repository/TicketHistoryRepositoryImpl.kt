package de.syrozo.core.ticketing.ticket.data.repository

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import de.torvero.common.data.State
import de.torvero.common.util.state
import de.syrozo.core.ticketing.ticket.data.entity.TicketHistoryResponse
import de.syrozo.core.ticketing.ticket.data.provider.TicketRemoteProvider
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.isSuccess
import io.ktor.utils.io.jvm.javaio.copyTo
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext

class TicketHistoryRepositoryImpl @Inject constructor(
	@ApplicationContext private val context: Context,
	private val remoteProvider: TicketRemoteProvider,
) : TicketHistoryRepository {
	
	override fun tickets(page: Int): Flow<State<List<TicketHistoryResponse>>> {
		return remoteProvider.ticketHistory(page).state()
	}
	
	/**
	 * Ids differing only in characters other than digits and dots share one file: "AB12.3" and
	 * "12.3" both give Kaufbeleg_12.3.pdf.
	 */
	override suspend fun getPDF(ticketId: String): Flow<State<File>> {
		// Cached receipt file named after the digits and dots of the ticket id
		val pdfFile = File(context.cacheDir, "Kaufbeleg_${ticketId.replace("[^\\d.]".toRegex(), "")}.pdf")
		
		// A cached file is emitted at once, with no loading state and no request.
		if (pdfFile.exists()) {
			return flow {
				emit(State.idle(pdfFile))
			}
		} else {
			// On a miss the body streams into the cache file; copy failures also become error
			// states.
			return remoteProvider.getPDF(ticketId)
				.map { response ->
					check(response.status.isSuccess()) { "Unexpected status ${response.status}" }
					try {
						// The copy runs here, not in a writer coroutine of its own, so the whole
						// body is in the file before it is emitted.
						withContext(Dispatchers.IO) { pdfFile.outputStream().use { response.bodyAsChannel().copyTo(it) } }
					} catch (e: Throwable) {
						pdfFile.delete()
						throw e
					}
					return@map State.idle(pdfFile)
				}
				.onStart { emit(State.loading()) }
				.catch { emit(State.error(it)) }
		}
	}
}
