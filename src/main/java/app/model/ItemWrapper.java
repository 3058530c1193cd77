/*
 * Wraps one optional WrappedItem as tagged field 1 over the c_2 base, with a clone that copies the
 * item and a mergeFrom that reuses an item already present.
 */
package app.model;

import b.a.d.a.a_2;
import b.a.d.a.b_2;
import b.a.d.a.c_2;
import b.a.d.a.i;

public final class ItemWrapper extends c_2<ItemWrapper> implements Cloneable {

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
      size += b_2.l(1, this.item);
    }
    return size;
  }

  @Override
  public i mergeFrom(a_2 input) {
    for (;;) {
      int tag = input.v();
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
          input.n(this.item);
          break;
        }
      }
    }
  }

  @Override
  public void writeTo(b_2 output) throws b_2.a_2 {
    if (this.item != null) {
      output.M(1, this.item);
    }
    super.writeTo(output);
  }
}
