/*
 * Holds two optional integers and moves them to and from a tagged field stream as fields 1 and 2,
 * on top of what the c_2 base contributes. A null field means absent: computeSerializedSize and
 * writeTo skip it, and mergeFrom sets it only when its tag is read.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class IntPair extends ExtendableMessageNano<IntPair> implements Cloneable {

  private Integer firstNumber = null;
  private Integer secondNumber = null;

  public IntPair() {
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  @Override
  public IntPair clone() {
    try {
      return (IntPair) super.clone();
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.firstNumber != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.firstNumber);
    }
    if (this.secondNumber != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.secondNumber);
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    for (;;) {
      int tag = input.readTag();
      // Tag 8 pairs with field 1 and tag 16 with field 2, and a repeated tag overwrites the
      // earlier value. The loop ends when v() yields 0 or storeUnknownField returns false.
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          this.firstNumber = input.readInt32();
          break;
        }
        case 16: {
          this.secondNumber = input.readInt32();
          break;
        }
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.firstNumber != null) {
      output.writeInt32(1, this.firstNumber);
    }
    if (this.secondNumber != null) {
      output.writeInt32(2, this.secondNumber);
    }
    super.writeTo(output);
  }
}
