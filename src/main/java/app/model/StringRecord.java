/*
 * Holds three optional strings and one optional integer as tagged fields 1 to 4 over the c_2 base.
 * mergeFrom assigns each field from its tag, and the last occurrence wins; only non-null fields
 * are sized and written.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class StringRecord extends ExtendableMessageNano<StringRecord> implements Cloneable {

  private String name = null;
  private Integer level = null;
  private String label = null;
  private String note = null;

  public StringRecord() {
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  @Override
  public StringRecord clone() {
    // A shallow copy is a full copy here, since String and Integer values are immutable and no
    // field holds a mutable object.
    try {
      return (StringRecord) super.clone();
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.name != null) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
    }
    if (this.level != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.level);
    }
    if (this.label != null) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.label);
    }
    if (this.note != null) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.note);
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
        // Tags 10, 26 and 34 carry the strings of fields 1, 3 and 4, read with input.u, while tag
        // 16 carries the integer of field 2.
        case 10: {
          this.name = input.readString();
          break;
        }
        case 16: {
          this.level = input.readInt32();
          break;
        }
        case 26: {
          this.label = input.readString();
          break;
        }
        case 34: {
          this.note = input.readString();
          break;
        }
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.name != null) {
      output.writeString(1, this.name);
    }
    if (this.level != null) {
      output.writeInt32(2, this.level);
    }
    if (this.label != null) {
      output.writeString(3, this.label);
    }
    if (this.note != null) {
      output.writeString(4, this.note);
    }
    super.writeTo(output);
  }
}
