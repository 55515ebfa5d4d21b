/*
 * Holds the two stored longs of the network time reference and reads and writes them in protobuf
 * wire format by hand. parseFrom fills a Builder field by field until the input ends and skips
 * unknown fields. writeTo writes only non-zero fields, so a default instance serializes to no
 * bytes and parses back to zeros.
 */
package de.rendavia.networktime.persistence;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The stored network time reference, in protobuf wire format:
 * <pre>
 * message TimeReferenceEntity {
 *   int64 system_time_offset = 1; // network time - System.currentTimeMillis(), in ms
 *   int64 sync_time = 2;          // network time of the sync, epoch ms; 0 when never synced
 * }
 * </pre>
 */
public final class TimeReferenceEntity {
  private static final TimeReferenceEntity DEFAULT_INSTANCE = new TimeReferenceEntity(0L, 0L);

  private final long systemTimeOffset;
  private final long syncTime;

  private TimeReferenceEntity(long systemTimeOffset, long syncTime) {
    this.systemTimeOffset = systemTimeOffset;
    this.syncTime = syncTime;
  }

  public static TimeReferenceEntity getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public long getSystemTimeOffset() {
    return systemTimeOffset;
  }

  public long getSyncTime() {
    return syncTime;
  }

  public static TimeReferenceEntity parseFrom(InputStream input) throws IOException {
    CodedInputStream in = CodedInputStream.newInstance(input);
    Builder builder = newBuilder();
    while (true) {
      int tag = in.readTag();
      switch (tag) {
        case 0:
          return builder.build();
        // Tag 8 is field 1 with the varint wire type and tag 16 is field 2; if a field appears
        // twice, its last value is kept.
        case 8:
          builder.setSystemTimeOffset(in.readInt64());
          break;
        case 16:
          builder.setSyncTime(in.readInt64());
          break;
        default:
          // skipField returns false on an end-group tag, which is not valid at the top level of a
          // message.
          if (!in.skipField(tag)) {
            throw new InvalidProtocolBufferException("Invalid end tag");
          }
      }
    }
  }

  public void writeTo(OutputStream output) throws IOException {
    CodedOutputStream out = CodedOutputStream.newInstance(output);
    // Zero is the proto3 default, so leaving it out still parses back to 0.
    if (systemTimeOffset != 0L) {
      out.writeInt64(1, systemTimeOffset);
    }
    if (syncTime != 0L) {
      out.writeInt64(2, syncTime);
    }
    // Flushing is needed because CodedOutputStream buffers its writes.
    out.flush();
  }

  public static final class Builder {
    private long systemTimeOffset;
    private long syncTime;

    private Builder() {}

    public Builder setSystemTimeOffset(long value) {
      systemTimeOffset = value;
      return this;
    }

    public Builder setSyncTime(long value) {
      syncTime = value;
      return this;
    }

    public TimeReferenceEntity build() {
      return new TimeReferenceEntity(systemTimeOffset, syncTime);
    }
  }
}
