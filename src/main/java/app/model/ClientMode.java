/*
 * Holds an optional enumerated kind and an optional text label, and converts them to and from the
 * protocol buffer wire format through the nano runtime. A null field means absent:
 * computeSerializedSize and writeTo skip it, and mergeFrom sets it only when its tag appears.
 * writeTo emits field 1, then field 2, then any unknown fields kept by the base class, and
 * computeSerializedSize counts the same pieces, so the two must change together.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

@SuppressWarnings("all") public final class ClientMode extends ExtendableMessageNano<ClientMode> implements Cloneable {

  /**
   * Enum value; only 0..3 are accepted, other values are kept as unknown fields
   */
  private Integer kind = null;

  private String label = null;

  /**
   * A cachedSize of -1 marks the serialized size as not yet computed.
   */
  public ClientMode() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override public final ClientMode clone() {
    try {
      ClientMode cloned = (ClientMode) super.clone();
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

    if(label != null) {
      total += CodedOutputByteBufferNano.computeStringSize(2, label);
    }

    return total;
  }

  @Override public final MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
    while(true) {
      int tag = input.readTag();
      switch(tag) {
        // readTag gives 0 at end of input, which ends the merge and returns this message.
        case 0: return this;

        // Tag 8 is field 1 as a varint (1 << 3 | 0). start is saved so an out-of-range value can
        // be reread as a raw unknown field: a 7 is rewound and stored unchanged, while kind keeps
        // its earlier value.
        case 8 : {
          int start = input.getPosition();
          int value = input.readInt32();
          switch(value) {
            case 0 :
            case 1 :
            case 2 :
            case 3 : {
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
        // Tag 18 is field 2, length-delimited; a second occurrence replaces the earlier label.
        case 18 :
          label = input.readString();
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

    if(label != null) {
      output.writeString(2, label);
    }

    super.writeTo(output);
  }
}
