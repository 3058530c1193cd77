/*
 * Holds an integer kind and four unsigned 64-bit values, each optional, and converts them to and
 * from the protocol buffer wire format through the nano runtime. mergeFrom accepts any int32 for
 * kind, with no range check. emptyArray hands out one shared zero-length array created on first
 * use. Fields are written in number order with unknown fields last, and computeSerializedSize
 * mirrors that order.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

@SuppressWarnings("all") public final class TimingRecord extends ExtendableMessageNano<TimingRecord> implements Cloneable {

  /**
   * Declared volatile so a thread that sees the non-null reference also sees the fully built
   * array.
   */
  private static volatile TimingRecord[] emptyArrayCache;

  private Integer kind = null;

  private Long startTime = null;

  private Long endTime = null;

  private Long minValue = null;

  private Long maxValue = null;

  public TimingRecord() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  /**
   * Double-checked locking on the library's shared lazy-init lock. The unsynchronized check skips
   * locking once the array is set, and the second check stops two threads from each building one.
   */
  public static TimingRecord[] emptyArray() {
    if(emptyArrayCache == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if(emptyArrayCache == null) {
          emptyArrayCache = new TimingRecord[0];
        }
      }
    }
    return emptyArrayCache;
  }

  @Override public final TimingRecord clone() {
    try {
      TimingRecord cloned = (TimingRecord) super.clone();
      return cloned;

    } catch(CloneNotSupportedException exception) {
      throw new AssertionError(exception);

    }
  }

  @Override protected final int computeSerializedSize() {
    int total = super.computeSerializedSize();

    if(kind != null) {
      total += CodedOutputByteBufferNano.computeInt32Size(1, kind);
    }

    // Values are unsigned on the wire but held in a signed Long: a wire value above Long.MAX_VALUE
    // reads back negative, and any negative Long is written as a ten-byte varint.
    if(startTime != null) {
      total += CodedOutputByteBufferNano.computeUInt64Size(2, startTime);
    }

    if(endTime != null) {
      total += CodedOutputByteBufferNano.computeUInt64Size(3, endTime);
    }

    if(minValue != null) {
      total += CodedOutputByteBufferNano.computeUInt64Size(4, minValue);
    }

    if(maxValue != null) {
      total += CodedOutputByteBufferNano.computeUInt64Size(5, maxValue);
    }

    return total;
  }

  @Override public final MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
    while(true) {
      int tag = input.readTag();
      switch(tag) {
        case 0: return this;

        // Tag 8 is field 1; every value is stored, with no check on its range.
        case 8 : {
          kind = input.readInt32();
          break;
        }
        // Tags 16, 24, 32 and 40 are fields 2 to 5 as varints.
        case 16 :
          startTime = input.readUInt64();
          break;

        case 24 :
          endTime = input.readUInt64();
          break;

        case 32 :
          minValue = input.readUInt64();
          break;

        case 40 :
          maxValue = input.readUInt64();
          break;

        default: {
          if(!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  @Override public final void writeTo(final CodedOutputByteBufferNano output) throws IOException {
    if(kind != null) {
      output.writeInt32(1, kind);
    }

    if(startTime != null) {
      output.writeUInt64(2, startTime);
    }

    if(endTime != null) {
      output.writeUInt64(3, endTime);
    }

    if(minValue != null) {
      output.writeUInt64(4, minValue);
    }

    if(maxValue != null) {
      output.writeUInt64(5, maxValue);
    }

    super.writeTo(output);
  }
}
