package de.syrozo.nuernberg.mobil.crm.util.extensions

import de.syrozo.nuernberg.mobil.crm.model.backend.ContentResponse
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged

// Two lists count as equal when their ids and the types of their parts match in order
fun SharedFlow<List<ContentResponse>>.distinctUntilListContentChanged() = distinctUntilChanged { old, new ->
    val ids = old.map { it.id } == new.map { it.id }
    // Flattening joins the part types of all items, so a type moving between items with unchanged
    // ids still counts as equal.
    val parts = (old.flatMap { it.parts.map { content -> content.type } } == new.flatMap { it.parts.map { content -> content.type } })
    ids && parts
}
