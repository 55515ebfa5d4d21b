package de.syrozo.nuernbergmobil.ticketing.view.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

// True while any of the combined flows reports true
@Suppress("UNCHECKED_CAST")
class AnyLoadingFlow(private val flows: Array<Flow<Boolean>>) :
    Flow<Boolean> by combine(*flows, transform = { booleans ->
        booleans.fold(false) { anyLoading, loading -> anyLoading || loading }
    })
