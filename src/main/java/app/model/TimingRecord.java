package app.model;

import java.io.IOException;

@SuppressWarnings("all") public final class TimingRecord extends com.google.protobuf.nano.ExtendableMessageNano<TimingRecord> implements Cloneable {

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

  public static TimingRecord[] emptyArray() {
    if(emptyArrayCache == null) {
      synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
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
      total += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, kind);
    }

    if(startTime != null) {
      total += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(2, startTime);
    }

    if(endTime != null) {
      total += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(3, endTime);
    }

    if(minValue != null) {
      total += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(4, minValue);
    }

    if(maxValue != null) {
      total += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(5, maxValue);
    }

    return total;
  }

  @Override public final com.google.protobuf.nano.MessageNano mergeFrom(final com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
    while(true) {
      int tag = input.readTag();
      switch(tag) {
        case 0: return this;

        case 8 : {
          kind = input.readInt32();
          break;
        }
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

  @Override public final void writeTo(final com.google.protobuf.nano.CodedOutputByteBufferNano output) throws IOException {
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
