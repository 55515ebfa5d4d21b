/*
 * Wraps a ktor response in a Flow that, when collected, decodes the body as T and emits it once.
 */
package de.torvero.common.util

import io.ktor.client.statement.HttpResponse
import io.ktor.util.reflect.typeInfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

inline fun <reified T> HttpResponse.asFlow(): Flow<T> =
    flow {
        emit(call.bodyNullable(typeInfo<T>()) as T)
    }
