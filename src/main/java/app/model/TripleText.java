package app.model;

import java.io.IOException;

/**
 * Three-part text grouping.
 */
@SuppressWarnings("all") public final class TripleText extends com.google.protobuf.nano.ExtendableMessageNano<TripleText> implements Cloneable {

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

  public TripleText() {
    unknownFieldData = null;
    cachedSize = -1;
  }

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

    if(first != null) {
      total += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, first);
    }

    if(second != null) {
      total += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, second);
    }

    if(third != null) {
      total += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, third);
    }

    return total;
  }

  @Override public final com.google.protobuf.nano.MessageNano mergeFrom(final com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
    while(true) {
      int tag = input.readTag();
      switch(tag) {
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
