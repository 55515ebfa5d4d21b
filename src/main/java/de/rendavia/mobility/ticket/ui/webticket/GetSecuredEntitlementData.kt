/*
 * Until the collecting coroutine is cancelled, repeatedly emits loading and then, after 500 ms, a
 * success wrapping the Aztec bytes with a rising iteration counter.
 */
package de.rendavia.mobility.ticket.ui.webticket

import android.os.SystemClock
import de.rendavia.mobility.core.utils.Resource
import de.rendavia.mobility.ticket.api.AztecCode
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

private suspend fun FlowCollector<Resource<ByteArray>>.getSecuredEntitlementData(aztecCode: AztecCode.Raw) {
  var iteration = 0
  val startTime = SystemClock.uptimeMillis()
  while (currentCoroutineContext().isActive) {
    emit(Resource.loading(null))
    val data = try {
      delay(500)
      Resource.success("<secured: iteration=${iteration++} data=".toByteArray() + aztecCode.byteArray + ">".toByteArray())
    } catch (e: CancellationException) {
      // Cancellation is rethrown so it ends the loop instead of becoming an error Resource.
      throw e
    } catch (e: Throwable) {
      Resource.error(e, null)
    }
    emit(data)
    // Wait until 2 ms past the next 10-second mark counted from the start time
    val delayDuration = 10_000
    // For example, at 600 ms elapsed: 10000 - 599 + 1 = 9402 ms, ending at 10002; at exactly 10000
    // elapsed it waits 2 ms.
    delay((delayDuration - ((SystemClock.uptimeMillis() - startTime - 1) % delayDuration)) + 1)
  }
}
