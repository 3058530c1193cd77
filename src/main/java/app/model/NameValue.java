/*
 * Holds an optional key string and an optional value string, and converts them to and from the
 * protocol buffer wire format through the nano runtime. A null string is absent and is neither
 * counted nor written. writeTo emits field 1, then field 2, then any unknown fields, matching
 * computeSerializedSize.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

/**
 * Pair of string values.
 */
@SuppressWarnings("all") public final class NameValue extends ExtendableMessageNano<NameValue> implements Cloneable {

  private String key = null;

  private String value = null;

  /**
   * A cachedSize of -1 marks the serialized size as not yet computed.
   */
  public NameValue() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override public final NameValue clone() {
    try {
      NameValue cloned = (NameValue) super.clone();
      return cloned;

    } catch(CloneNotSupportedException exception) {
      throw new AssertionError(exception);

    }
  }

  @Override protected final int computeSerializedSize() {
    int total = super.computeSerializedSize();

    // A string costs a tag byte, a varint length and its UTF-8 bytes: a key of "ab" adds 1 + 1 + 2
    // = 4.
    if(key != null) {
      total += CodedOutputByteBufferNano.computeStringSize(1, key);
    }

    if(value != null) {
      total += CodedOutputByteBufferNano.computeStringSize(2, value);
    }

    return total;
  }

  @Override public final MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
    while(true) {
      int tag = input.readTag();
      switch(tag) {
        case 0: return this;

        // Tags 10 and 18 are fields 1 and 2, length-delimited; a repeat replaces the earlier
        // string.
        case 10 :
          key = input.readString();
          break;

        case 18 :
          value = input.readString();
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
    if(key != null) {
      output.writeString(1, key);
    }

    if(value != null) {
      output.writeString(2, value);
    }

    super.writeTo(output);
  }
}
