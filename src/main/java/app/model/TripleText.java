/*
 * Holds up to three optional strings as fields 1, 2 and 3, and converts them to and from the
 * protocol buffer wire format through the nano runtime. A null string is absent and costs no
 * bytes. mergeFrom replaces a string each time its tag recurs, and keeps any other tag as an
 * unknown field, which writeTo emits after the three strings.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

/**
 * Three-part text grouping.
 */
@SuppressWarnings("all") public final class TripleText extends ExtendableMessageNano<TripleText> implements Cloneable {

  /**
   * First text element
   */
  private String first = null;

  /**
   * Second text element
   */
  private String second = null;

  /**
   * Third text element
   */
  private String third = null;

  /**
   * A cachedSize of -1 marks the serialized size as not yet computed.
   */
  public TripleText() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  /**
   * A shallow copy is enough because every field is a String, which cannot be changed in place.
   */
  @Override public final TripleText clone() {
    try {
      TripleText cloned = (TripleText) super.clone();
      return cloned;

    } catch(CloneNotSupportedException exception) {
      throw new AssertionError(exception);

    }
  }

  @Override protected final int computeSerializedSize() {
    int total = super.computeSerializedSize();

    // Each present string adds its tag byte, a varint length and its UTF-8 bytes, so a first of
    // "abc" adds 5.
    if(first != null) {
      total += CodedOutputByteBufferNano.computeStringSize(1, first);
    }

    if(second != null) {
      total += CodedOutputByteBufferNano.computeStringSize(2, second);
    }

    if(third != null) {
      total += CodedOutputByteBufferNano.computeStringSize(3, third);
    }

    return total;
  }

  @Override public final MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
    while(true) {
      int tag = input.readTag();
      switch(tag) {
        // Tag 0 marks end of input; tags 10, 18 and 26 are fields 1 to 3, length-delimited.
        case 0: return this;

        case 10 :
          first = input.readString();
          break;

        case 18 :
          second = input.readString();
          break;

        case 26 :
          third = input.readString();
          break;

        // Any other tag is kept as an unknown field; a false result, as for an end-group tag,
        // stops the merge.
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
    if(first != null) {
      output.writeString(1, first);
    }

    if(second != null) {
      output.writeString(2, second);
    }

    if(third != null) {
      output.writeString(3, third);
    }

    super.writeTo(output);
  }
}
