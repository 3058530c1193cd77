/*
 * Holds five optional integers, one optional float and three growable float lists as tagged fields
 * 1 to 9 over the c_2 base. mergeFrom accepts each list either as a length-prefixed run or as one
 * tag per value, and it always appends to what is already held by building a new array. writeTo
 * always emits the lists one value per tag, and computeSerializedSize counts them the same way.
 * emptyArray hands out one shared zero-length array.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class FloatSeries extends ExtendableMessageNano<FloatSeries> implements Cloneable {

  /**
   * Filled lazily by emptyArray; it is volatile so that a thread skipping the lock still sees a
   * fully published array.
   */
  private static volatile FloatSeries[] cache;

  private Integer count = null;
  private Float ratio = null;
  private Integer alpha = null;
  private Integer beta = null;
  private Integer gamma = null;
  private Integer delta = null;
  private float[] xValues = WireFormatNano.EMPTY_FLOAT_ARRAY;
  private float[] yValues = WireFormatNano.EMPTY_FLOAT_ARRAY;
  private float[] zValues = WireFormatNano.EMPTY_FLOAT_ARRAY;

  public static FloatSeries[] emptyArray() {
    // This is double-checked locking. The outer test avoids the lock once cache is set, and the
    // inner test stops two threads that both saw null from each creating an array, so every caller
    // gets the same instance.
    if (cache == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cache == null) {
          cache = new FloatSeries[0];
        }
      }
    }
    return cache;
  }

  public FloatSeries() {
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  @Override
  public FloatSeries clone() {
    FloatSeries cloned;
    try {
      cloned = (FloatSeries) super.clone();
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
    // Empty arrays stay shared with the original. That works because mergeFrom never writes into
    // an existing array and always assigns a fresh one.
    if (this.xValues != null && this.xValues.length > 0) {
      cloned.xValues = this.xValues.clone();
    }
    if (this.yValues != null && this.yValues.length > 0) {
      cloned.yValues = this.yValues.clone();
    }
    if (this.zValues != null && this.zValues.length > 0) {
      cloned.zValues = this.zValues.clone();
    }
    return cloned;
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.count != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.count);
    }
    if (this.ratio != null) {
      size += CodedOutputByteBufferNano.computeFloatSize(2, this.ratio);
    }
    if (this.alpha != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.alpha);
    }
    if (this.beta != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(4, this.beta);
    }
    if (this.gamma != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(5, this.gamma);
    }
    if (this.delta != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(6, this.delta);
    }
    // Each float takes 4 bytes plus a 1-byte tag.
    if (this.xValues != null && this.xValues.length > 0) {
      // Example: three xValues give 4 * 3 + 3 = 15 bytes. This matches writeTo, which makes three
      // separate G calls for field 7 rather than writing one packed run.
      int byteCount = 4 * this.xValues.length;
      size += byteCount + 1 * this.xValues.length;
    }
    if (this.yValues != null && this.yValues.length > 0) {
      int byteCount = 4 * this.yValues.length;
      size += byteCount + 1 * this.yValues.length;
    }
    if (this.zValues != null && this.zValues.length > 0) {
      int byteCount = 4 * this.zValues.length;
      size += byteCount + 1 * this.zValues.length;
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
          this.count = input.readInt32();
          break;
        }
        // Tag 21 is field 2, read with k, the same reader the list cases use for each value.
        case 21: {
          this.ratio = input.readFloat();
          break;
        }
        case 24: {
          this.alpha = input.readInt32();
          break;
        }
        case 32: {
          this.beta = input.readInt32();
          break;
        }
        case 40: {
          this.gamma = input.readInt32();
          break;
        }
        case 48: {
          this.delta = input.readInt32();
          break;
        }
        // Packed form: a length-prefixed run of floats.
        case 58: {
          // limit is the run's byte count, so limit / 4 values are read. Example: a limit of 12
          // with 2 values already held yields a 5-element array, old values first. The value from
          // input.h(limit) is given back to input.g once the run is read, before the next tag.
          int limit = input.readRawVarint32();
          int previousLimit = input.pushLimit(limit);
          int scratch = limit / 4;
          int currentSize = (this.xValues == null) ? 0 : this.xValues.length;
          float[] updated = new float[currentSize + scratch];
          if (currentSize != 0) {
            System.arraycopy(this.xValues, 0, updated, 0, currentSize);
          }
          while (currentSize < updated.length) {
            updated[currentSize] = input.readFloat();
            currentSize++;
          }
          this.xValues = updated;
          input.popLimit(previousLimit);
          break;
        }
        // Unpacked form: one tag per float.
        case 61: {
          // The array grows by arrayLength from l.a and the old values are copied first. Values
          // are then read with an input.v() call between them, but no call after the last one,
          // which leaves the next tag to the outer loop. Example: arrayLength 3 on an empty list
          // reads two values, each followed by v(), then the third.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 61);
          int currentSize = (this.xValues == null) ? 0 : this.xValues.length;
          float[] updated = new float[currentSize + arrayLength];
          if (currentSize != 0) {
            System.arraycopy(this.xValues, 0, updated, 0, currentSize);
          }
          while (currentSize < updated.length - 1) {
            updated[currentSize] = input.readFloat();
            input.readTag();
            currentSize++;
          }
          updated[currentSize] = input.readFloat();
          this.xValues = updated;
          break;
        }
        // Tags 66 and 69 repeat the packed and unpacked handling for yValues, field 8, and tags 74
        // and 77 do the same for zValues, field 9. A change to one list's cases needs the same
        // change in the others.
        case 66: {
          int limit = input.readRawVarint32();
          int previousLimit = input.pushLimit(limit);
          int scratch = limit / 4;
          int currentSize = (this.yValues == null) ? 0 : this.yValues.length;
          float[] updated = new float[currentSize + scratch];
          if (currentSize != 0) {
            System.arraycopy(this.yValues, 0, updated, 0, currentSize);
          }
          while (currentSize < updated.length) {
            updated[currentSize] = input.readFloat();
            currentSize++;
          }
          this.yValues = updated;
          input.popLimit(previousLimit);
          break;
        }
        case 69: {
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 69);
          int currentSize = (this.yValues == null) ? 0 : this.yValues.length;
          float[] updated = new float[currentSize + arrayLength];
          if (currentSize != 0) {
            System.arraycopy(this.yValues, 0, updated, 0, currentSize);
          }
          while (currentSize < updated.length - 1) {
            updated[currentSize] = input.readFloat();
            input.readTag();
            currentSize++;
          }
          updated[currentSize] = input.readFloat();
          this.yValues = updated;
          break;
        }
        case 74: {
          int limit = input.readRawVarint32();
          int previousLimit = input.pushLimit(limit);
          int scratch = limit / 4;
          int currentSize = (this.zValues == null) ? 0 : this.zValues.length;
          float[] updated = new float[currentSize + scratch];
          if (currentSize != 0) {
            System.arraycopy(this.zValues, 0, updated, 0, currentSize);
          }
          while (currentSize < updated.length) {
            updated[currentSize] = input.readFloat();
            currentSize++;
          }
          this.zValues = updated;
          input.popLimit(previousLimit);
          break;
        }
        case 77: {
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 77);
          int currentSize = (this.zValues == null) ? 0 : this.zValues.length;
          float[] updated = new float[currentSize + arrayLength];
          if (currentSize != 0) {
            System.arraycopy(this.zValues, 0, updated, 0, currentSize);
          }
          while (currentSize < updated.length - 1) {
            updated[currentSize] = input.readFloat();
            input.readTag();
            currentSize++;
          }
          updated[currentSize] = input.readFloat();
          this.zValues = updated;
          break;
        }
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.count != null) {
      output.writeInt32(1, this.count);
    }
    if (this.ratio != null) {
      output.writeFloat(2, this.ratio);
    }
    if (this.alpha != null) {
      output.writeInt32(3, this.alpha);
    }
    if (this.beta != null) {
      output.writeInt32(4, this.beta);
    }
    if (this.gamma != null) {
      output.writeInt32(5, this.gamma);
    }
    if (this.delta != null) {
      output.writeInt32(6, this.delta);
    }
    // Lists are always written one tag per value, so data merged in packed form is written back
    // out unpacked.
    if (this.xValues != null && this.xValues.length > 0) {
      for (int i = 0; i < this.xValues.length; i++) {
        output.writeFloat(7, this.xValues[i]);
      }
    }
    if (this.yValues != null && this.yValues.length > 0) {
      for (int i = 0; i < this.yValues.length; i++) {
        output.writeFloat(8, this.yValues[i]);
      }
    }
    if (this.zValues != null && this.zValues.length > 0) {
      for (int i = 0; i < this.zValues.length; i++) {
        output.writeFloat(9, this.zValues[i]);
      }
    }
    // super.writeTo runs after all nine fields, so whatever the base writes follows them.
    super.writeTo(output);
  }
}
