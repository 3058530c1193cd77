/*
 * Holds three optional integer codes as tagged fields 1 to 3 over the c_2 base. Only the second
 * code is range-checked while merging. It accepts just 0 to 4, and any other value is handed to
 * storeUnknownField instead of being stored, so secondCode only ever holds 0 to 4 or null.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class CodeTriple extends ExtendableMessageNano<CodeTriple> implements Cloneable {

  private Integer firstCode = null;
  private Integer secondCode = null;
  private Integer thirdCode = null;

  public CodeTriple() {
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  @Override
  public CodeTriple clone() {
    try {
      return (CodeTriple) super.clone();
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.firstCode != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.firstCode);
    }
    if (this.secondCode != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.secondCode);
    }
    if (this.thirdCode != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.thirdCode);
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    for (;;) {
      int tag = input.readTag();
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
          this.firstCode = input.readInt32();
          break;
        }
        case 16: {
          // Values outside 0..4 are rewound and kept as an unknown field.
          int begin = input.getPosition();
          // begin is taken before this read so the default branch can pass it to input.y. Example:
          // raw 3 sets secondCode to 3. Raw 7 leaves secondCode as it was, null if never set, and
          // calls storeUnknownField with tag 16; its return value is not checked, so the loop goes
          // on.
          int raw = input.readInt32();
          switch (raw) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
              this.secondCode = raw;
              break;
            default: {
              input.rewindToPosition(begin);
              this.storeUnknownField(input, tag);
              break;
            }
          }
          break;
        }
        case 24: {
          this.thirdCode = input.readInt32();
          break;
        }
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.firstCode != null) {
      output.writeInt32(1, this.firstCode);
    }
    if (this.secondCode != null) {
      output.writeInt32(2, this.secondCode);
    }
    if (this.thirdCode != null) {
      output.writeInt32(3, this.thirdCode);
    }
    super.writeTo(output);
  }
}
