/*
 * Passes the push data repository's state flow unchanged to the common push module, as pairs of a
 * String and an Android Bundle.
 */
package de.torvero.vag.delegate

import android.os.Bundle
import de.torvero.common.push.delegate.PushServiceDelegate
import de.syrozo.core.push.domain.repository.PushDataRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class PushServiceDelegateImpl @Inject constructor(
  private val pushDataRepository: PushDataRepository,
) : PushServiceDelegate {
  override suspend fun pushState(): Flow<Pair<String, Bundle>> {
    return pushDataRepository.state()
  }
}
