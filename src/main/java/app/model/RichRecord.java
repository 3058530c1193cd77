/*
 * Holds thirteen optional values as tagged fields 1 to 13 over the c_2 base: a long, an IntPair, a
 * double, six integers, a CodeTriple and three booleans. mergeFrom assigns scalars by tag, merges
 * repeated nested tags into the object already held, and admits fields 7 and 8 only in the range 0
 * to 4. computeSerializedSize and writeTo visit the same non-null fields in field order, with the
 * base last in writeTo.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class RichRecord extends ExtendableMessageNano<RichRecord> implements Cloneable {

  private Long stamp = null;
  private IntPair detail = null;
  private Double weight = null;
  private Integer count = null;
  private Integer size = null;
  private Integer mode = null;
  private Integer kindA = null;
  private Integer kindB = null;
  private CodeTriple meta = null;
  private Integer total = null;
  private Boolean flagA = null;
  private Boolean flagB = null;
  private Boolean flagC = null;

  public RichRecord() {
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  @Override
  public RichRecord clone() {
    RichRecord cloned;
    try {
      cloned = (RichRecord) super.clone();
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
    // Only detail and meta need explicit copies; the other fields hold immutable boxed values that
    // the shallow copy can share.
    if (this.detail != null) {
      cloned.detail = this.detail.clone();
    }
    if (this.meta != null) {
      cloned.meta = this.meta.clone();
    }
    return cloned;
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.stamp != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.stamp);
    }
    if (this.detail != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(2, this.detail);
    }
    if (this.weight != null) {
      size += CodedOutputByteBufferNano.computeDoubleSize(3, this.weight);
    }
    if (this.count != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(4, this.count);
    }
    // Inside this method the local variable size shadows the field, so this.size names field 5 and
    // a bare size is the running total.
    if (this.size != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(5, this.size);
    }
    if (this.mode != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(6, this.mode);
    }
    if (this.kindA != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(7, this.kindA);
    }
    if (this.kindB != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(8, this.kindB);
    }
    if (this.meta != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(9, this.meta);
    }
    if (this.total != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(10, this.total);
    }
    if (this.flagA != null) {
      size += CodedOutputByteBufferNano.computeBoolSize(11, this.flagA);
    }
    if (this.flagB != null) {
      size += CodedOutputByteBufferNano.computeBoolSize(12, this.flagB);
    }
    if (this.flagC != null) {
      size += CodedOutputByteBufferNano.computeBoolSize(13, this.flagC);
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
          this.stamp = input.readInt64();
          break;
        }
        case 18: {
          // A later tag 18 passes the existing IntPair to input.n instead of replacing it, and tag
          // 74 does the same with meta.
          if (this.detail == null) {
            this.detail = new IntPair();
          }
          input.readMessage(this.detail);
          break;
        }
        // Tag 25 is field 3, read with input.j and paired with b_2.d for sizing and E for writing.
        case 25: {
          this.weight = input.readDouble();
          break;
        }
        case 32: {
          this.count = input.readInt32();
          break;
        }
        case 40: {
          this.size = input.readInt32();
          break;
        }
        // mode, like count, size and total, takes any value read, unlike kindA and kindB below.
        case 48: {
          this.mode = input.readInt32();
          break;
        }
        // Values outside 0..4 are rewound and kept as an unknown field.
        case 56: {
          // begin is taken before the value so the default branch can pass it to input.y. Example:
          // raw 2 sets kindA to 2. Raw 9 leaves kindA unchanged and calls storeUnknownField with
          // tag 56; its return is ignored, so the loop continues.
          int begin = input.getPosition();
          int raw = input.readInt32();
          switch (raw) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
              this.kindA = raw;
              break;
            default: {
              input.rewindToPosition(begin);
              this.storeUnknownField(input, tag);
              break;
            }
          }
          break;
        }
        // This is the same 0 to 4 check as tag 56, applied to kindB for field 8.
        case 64: {
          int begin = input.getPosition();
          int raw = input.readInt32();
          switch (raw) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
              this.kindB = raw;
              break;
            default: {
              input.rewindToPosition(begin);
              this.storeUnknownField(input, tag);
              break;
            }
          }
          break;
        }
        case 74: {
          if (this.meta == null) {
            this.meta = new CodeTriple();
          }
          input.readMessage(this.meta);
          break;
        }
        case 80: {
          this.total = input.readInt32();
          break;
        }
        // Tags 88, 96 and 104 are the three booleans, fields 11 to 13, read with input.i, sized
        // with b_2.b and written with C.
        case 88: {
          this.flagA = input.readBool();
          break;
        }
        case 96: {
          this.flagB = input.readBool();
          break;
        }
        case 104: {
          this.flagC = input.readBool();
          break;
        }
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.stamp != null) {
      output.writeInt64(1, this.stamp);
    }
    if (this.detail != null) {
      output.writeMessage(2, this.detail);
    }
    if (this.weight != null) {
      output.writeDouble(3, this.weight);
    }
    if (this.count != null) {
      output.writeInt32(4, this.count);
    }
    if (this.size != null) {
      output.writeInt32(5, this.size);
    }
    if (this.mode != null) {
      output.writeInt32(6, this.mode);
    }
    if (this.kindA != null) {
      output.writeInt32(7, this.kindA);
    }
    if (this.kindB != null) {
      output.writeInt32(8, this.kindB);
    }
    if (this.meta != null) {
      output.writeMessage(9, this.meta);
    }
    if (this.total != null) {
      output.writeInt32(10, this.total);
    }
    if (this.flagA != null) {
      output.writeBool(11, this.flagA);
    }
    if (this.flagB != null) {
      output.writeBool(12, this.flagB);
    }
    if (this.flagC != null) {
      output.writeBool(13, this.flagC);
    }
    super.writeTo(output);
  }
}
