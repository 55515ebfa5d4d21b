/*
 * Contract whose flow emits the PDF File for a rental id.
 */
package de.syrozo.core.vehicle.domain.use_case

import java.io.File
import kotlinx.coroutines.flow.Flow

interface GetPDFUseCase {
    operator fun invoke(rentalId: String): Flow<File>
}
