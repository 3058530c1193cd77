/*
 * Wraps one optional string as field 1 and converts it to and from the protocol buffer wire format
 * through the nano runtime. A null text is absent, and unknown fields read by mergeFrom are kept
 * and written after it.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

/**
 * Simple wrapper for a single string value.
 */
@SuppressWarnings("all") public final class SingleText extends ExtendableMessageNano<SingleText> implements Cloneable {

  /**
   * Stored text value
   */
  private String text = null;

  /**
   * A cachedSize of -1 marks the serialized size as not yet computed.
   */
  public SingleText() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  /**
   * A shallow copy is enough because the only field is a String, which cannot be changed in place.
   */
  @Override public final SingleText clone() {
    try {
      SingleText cloned = (SingleText) super.clone();
      return cloned;

    } catch(CloneNotSupportedException exception) {
      throw new AssertionError(exception);

    }
  }

  @Override protected final int computeSerializedSize() {
    int total = super.computeSerializedSize();

    if(text != null) {
      total += CodedOutputByteBufferNano.computeStringSize(1, text);
    }

    return total;
  }

  @Override public final MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
    while(true) {
      int tag = input.readTag();
      switch(tag) {
        case 0: return this;

        // Tag 10 is field 1, length-delimited. A later occurrence replaces the earlier text, and
        // tag 0 at end of input ends the loop.
        case 10 :
          text = input.readString();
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
    if(text != null) {
      output.writeString(1, text);
    }

    super.writeTo(output);
  }
}
