/*
 * Message holding a repeated list of StringPairMessage under field 1. items starts as the shared
 * empty array, and clone gives the copy its own array of cloned entries. writeTo and
 * computeSerializedSize skip null entries. mergeFrom appends a whole run of field-1 entries at a
 * time and keeps the earlier items. Unrecognised values go to storeUnknownField.
 */
package app.model;

import b.a.d.a.a_2;
import b.a.d.a.b_2;
import b.a.d.a.c_2;
import b.a.d.a.i;
import b.a.d.a.l;

public final class Metadata extends c_2<Metadata> implements Cloneable {
    /**
     * Starting from the shared empty array rather than null lets the loops below run with nothing
     * to do, and merging builds a new array rather than writing into this one.
     */
    private StringPairMessage[] items = StringPairMessage.emptyArray();

    public Metadata() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final Metadata clone() {
        try {
            Metadata metadata = super.clone();
            StringPairMessage[] items = this.items;
            if (items != null && items.length > 0) {
                // super.clone shares the array, so the copy gets a new one, and null slots stay
                // null.
                metadata.items = new StringPairMessage[items.length];
                int index = 0;
                while (true) {
                    StringPairMessage[] currentItems = this.items;
                    if (index >= currentItems.length) {
                        break;
                    }
                    if (currentItems[index] != null) {
                        metadata.items[index] = currentItems[index].clone();
                    }
                    index++;
                }
            }
            return metadata;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final void writeTo(b_2 output) throws b_2.a_2 {
        StringPairMessage[] items = this.items;
        if (items != null && items.length > 0) {
            int index = 0;
            while (true) {
                StringPairMessage[] currentItems = this.items;
                if (index >= currentItems.length) {
                    break;
                }
                StringPairMessage stringPairMessage = currentItems[index];
                if (stringPairMessage != null) {
                    // Each entry is written separately under field 1, so n entries give n
                    // occurrences in the output.
                    output.M(1, stringPairMessage);
                }
                index++;
            }
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        StringPairMessage[] currentItems;
        int serializedSize = super.computeSerializedSize();
        StringPairMessage[] items = this.items;
        if (items != null && items.length > 0) {
            int index = 0;
            while (true) {
                currentItems = this.items;
                if (index >= currentItems.length) {
                    break;
                }
                StringPairMessage stringPairMessage = currentItems[index];
                if (stringPairMessage != null) {
                    serializedSize += b_2.l(1, stringPairMessage);
                }
                index++;
            }
        }
        return serializedSize;
    }

    @Override
    public final i mergeFrom(a_2 input) {
        while (true) {
            int v = input.v();
            if (v != 0) {
                if (v != 10) {
                    if (!super.storeUnknownField(input, v)) {
                        return this;
                    }
                } else {
                    // Grow the array by the number of consecutive entries of field 1 and read them all
                    int count = l.a(input, 10);
                    StringPairMessage[] pairMessages = this.items;
                    // index starts at the old length. With 2 items and a count of 3, the new array
                    // has 5 slots, slots 0 and 1 are copied, and new entries fill slots 2, 3 and
                    // 4.
                    int index = pairMessages == null ? 0 : pairMessages.length;
                    StringPairMessage[] items = new StringPairMessage[(index + count)];
                    if (index != 0) {
                        System.arraycopy(pairMessages, 0, items, 0, index);
                    }
                    int last = index + count - 1;

                    // The loop fills slots up to last - 1 and calls input.v() between entries. The
                    // final slot (4 in the example) is filled after the loop without that call,
                    // and the outer loop's input.v() follows it.
                    while (index < last) {
                        items[index] = new StringPairMessage();
                        input.n(items[index]);
                        input.v();
                        index++;
                    }

                    items[index] = new StringPairMessage();
                    input.n(items[index]);
                    // The field switches to the new array only after every entry has been read.
                    this.items = items;
                }
            } else {
                return this;
            }
        }
    }
}
