/*
 * Wraps one optional WrappedItem as tagged field 1 over the c_2 base, with a clone that copies the
 * item and a mergeFrom that reuses an item already present.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class ItemWrapper extends ExtendableMessageNano<ItemWrapper> implements Cloneable {

  private WrappedItem item = null;

  public ItemWrapper() {
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  @Override
  public ItemWrapper clone() {
    ItemWrapper cloned;
    try {
      cloned = (ItemWrapper) super.clone();
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
    // Without this copy the clone would share one WrappedItem object with the original.
    if (this.item != null) {
      cloned.item = this.item.clone();
    }
    return cloned;
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.item != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, this.item);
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
        case 10: {
          // Reusing the existing item sends every tag 10 entry into one WrappedItem, so a later
          // entry does not replace the object built from an earlier one.
          if (this.item == null) {
            this.item = new WrappedItem();
          }
          input.readMessage(this.item);
          break;
        }
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.item != null) {
      output.writeMessage(1, this.item);
    }
    super.writeTo(output);
  }
}
