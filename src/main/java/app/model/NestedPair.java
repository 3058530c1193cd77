/*
 * Holds two optional nested parts, a FirstPart and a SecondPart, carried as tagged fields 1 and 2
 * over the c_2 base. clone copies each part so the copy and the original share no part object, and
 * mergeFrom creates a part only when its tag first appears; null parts are neither sized nor
 * written.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class NestedPair extends ExtendableMessageNano<NestedPair> implements Cloneable {

  private FirstPart firstItem = null;
  private SecondPart secondItem = null;

  public NestedPair() {
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  @Override
  public NestedPair clone() {
    NestedPair cloned;
    try {
      cloned = (NestedPair) super.clone();
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
    if (this.firstItem != null) {
      cloned.firstItem = this.firstItem.clone();
    }
    if (this.secondItem != null) {
      cloned.secondItem = this.secondItem.clone();
    }
    return cloned;
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.firstItem != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, this.firstItem);
    }
    if (this.secondItem != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(2, this.secondItem);
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    for (;;) {
      int tag = input.readTag();
      // The default branch comes first, but in Java its position does not change matching: any tag
      // other than 0, 10 or 18 goes to storeUnknownField, and a false return ends the merge.
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          // Because the part is created only when missing, a second tag 10 passes the same
          // FirstPart to input.n instead of replacing it; tag 18 works the same way for
          // SecondPart.
          if (this.firstItem == null) {
            this.firstItem = new FirstPart();
          }
          input.readMessage(this.firstItem);
          break;
        }
        case 18: {
          if (this.secondItem == null) {
            this.secondItem = new SecondPart();
          }
          input.readMessage(this.secondItem);
          break;
        }
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.firstItem != null) {
      output.writeMessage(1, this.firstItem);
    }
    if (this.secondItem != null) {
      output.writeMessage(2, this.secondItem);
    }
    super.writeTo(output);
  }
}
