/*
 * Reads and writes the stored time reference as a protobuf message for DataStore, which uses the
 * default instance when nothing has been stored yet.
 */
package de.rendavia.networktime.persistence

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

internal object TimeReferenceSerializer : Serializer<TimeReferenceEntity> {
    override val defaultValue: TimeReferenceEntity
        get() = TimeReferenceEntity.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): TimeReferenceEntity =
        try {
            TimeReferenceEntity.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            // Rethrowing as CorruptionException lets DataStore apply its corruption handling to an
            // unreadable file instead of passing on a raw protobuf error.
            throw CorruptionException("Cannot read proto.", e)
        }

    override suspend fun writeTo(t: TimeReferenceEntity, output: OutputStream) =
        t.writeTo(output)
}
