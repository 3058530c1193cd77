/*
 * Holds an enumerated kind, a float, two booleans and three 64-bit integers, each optional, and
 * encodes or decodes them in the protocol buffer wire format through the nano runtime. Absent
 * fields are null and take no bytes. mergeFrom overwrites a field each time its tag appears, and
 * writeTo emits fields 1 to 7 in order with unknown fields last.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

/**
 * Mixed data type container.
 */
@SuppressWarnings("all") public final class MixedValues extends ExtendableMessageNano<MixedValues> implements Cloneable {

  /**
   * Enum value; only 0..4 are accepted, other values are kept as unknown fields
   */
  private Integer kind = null;

  /**
   * Floating point value
   */
  private Float ratio = null;

  /**
   * Boolean flag A
   */
  private Boolean flagA = null;

  /**
   * Boolean flag B
   */
  private Boolean flagB = null;

  /**
   * 64-bit integer field A
   */
  private Long countA = null;

  /**
   * 64-bit integer field B
   */
  private Long countB = null;

  /**
   * 64-bit integer field C
   */
  private Long countC = null;

  /**
   * A cachedSize of -1 marks the serialized size as not yet computed.
   */
  public MixedValues() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  /**
   * A field-by-field copy is enough because every field holds a boxed value that cannot be changed
   * in place.
   */
  @Override public final MixedValues clone() {
    try {
      MixedValues cloned = (MixedValues) super.clone();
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

    // A float takes a one-byte tag plus four fixed bytes, so ratio adds 5 whatever its value.
    if(ratio != null) {
      total += CodedOutputByteBufferNano.computeFloatSize(2, ratio);
    }

    if(flagA != null) {
      total += CodedOutputByteBufferNano.computeBoolSize(3, flagA);
    }

    if(flagB != null) {
      total += CodedOutputByteBufferNano.computeBoolSize(4, flagB);
    }

    // Int64 uses a plain varint: 300 takes 2 bytes and any negative value takes 10, plus one tag
    // byte.
    if(countA != null) {
      total += CodedOutputByteBufferNano.computeInt64Size(5, countA);
    }

    if(countB != null) {
      total += CodedOutputByteBufferNano.computeInt64Size(6, countB);
    }

    if(countC != null) {
      total += CodedOutputByteBufferNano.computeInt64Size(7, countC);
    }

    return total;
  }

  @Override public final MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
    while(true) {
      int tag = input.readTag();
      switch(tag) {
        case 0: return this;

        // Tag 8 is field 1. Values 0 to 4 are stored; any other value is rewound to start and kept
        // as a raw unknown field, leaving kind unchanged.
        case 8 : {
          int start = input.getPosition();
          int value = input.readInt32();
          switch(value) {
            case 0 :
            case 1 :
            case 2 :
            case 3 :
            case 4 : {
              kind = value;
              break;
            }
            default : {
              input.rewindToPosition(start);
              storeUnknownField(input, tag);
              break;
            }
          }
          break;
        }
        // Tag 21 is field 2 with wire type 5, the fixed 32-bit type (2 << 3 | 5).
        case 21 :
          ratio = input.readFloat();
          break;

        // Tags 24 and 32 are fields 3 and 4 as varints; readBool treats any nonzero varint as
        // true.
        case 24 :
          this.flagA = input.readBool();
          break;

        case 32 :
          flagB = input.readBool();
          break;

        // Tags 40, 48 and 56 are fields 5 to 7 as varints.
        case 40 :
          countA = input.readInt64();
          break;

        case 48 :
          countB = input.readInt64();
          break;

        case 56 :
          countC = input.readInt64();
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

    if(ratio != null) {
      output.writeFloat(2, ratio);
    }

    if(flagA != null) {
      output.writeBool(3, flagA);
    }

    if(flagB != null) {
      output.writeBool(4, flagB);
    }

    if(countA != null) {
      output.writeInt64(5, countA);
    }

    if(countB != null) {
      output.writeInt64(6, countB);
    }

    if(countC != null) {
      output.writeInt64(7, countC);
    }

    super.writeTo(output);
  }
}
