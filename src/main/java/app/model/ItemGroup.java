/*
 * Holds an enumerated kind, two optional counts and four repeated lists of Ranges messages, and
 * moves them to and from the protocol buffer wire format through the nano runtime. Scalar fields
 * use null for absent, and list arrays may hold null slots, which size and write skip. mergeFrom
 * appends incoming list elements after those already held, while a repeated scalar tag overwrites.
 * computeSerializedSize and writeTo walk fields 1 through 7 and then the unknown fields in the
 * same order, so a change to one must be mirrored in the other. clone copies each list element so
 * the copy can be changed without touching the source.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/**
 * Container for multiple data records.
 */
@SuppressWarnings("all") public final class ItemGroup extends ExtendableMessageNano<ItemGroup> implements Cloneable {

  /**
   * Enum value; only 0..3 are accepted, other values are kept as unknown fields
   */
  private Integer kind = null;

  /**
   * Field 2; a negative value is written as a ten-byte sign-extended varint.
   */
  private Integer firstCount = null;

  /**
   * Field 3, read and written the same way as firstCount.
   */
  private Integer secondCount = null;

  /**
   * Repeating primary items
   */
  private Ranges[] primaryItems = Ranges.getCache();

  /**
   * Repeating secondary items
   */
  private Ranges[] secondaryItems = Ranges.getCache();

  /**
   * Repeating tertiary items
   */
  private Ranges[] tertiaryItems = Ranges.getCache();

  /**
   * Repeating quaternary items
   */
  private Ranges[] quaternaryItems = Ranges.getCache();

  /**
   * A cachedSize of -1 marks the serialized size as not yet computed.
   */
  public ItemGroup() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  /**
   * Object.clone copies only references, so each non-empty list is rebuilt with a clone of every
   * non-null element. A null or empty list keeps the shared reference, and null slots stay null.
   */
  @Override public final ItemGroup clone() {
    ItemGroup cloned;
    try {
      cloned = (ItemGroup) super.clone();
    } catch(CloneNotSupportedException exception) {
      throw new AssertionError(exception);
    }
    if(primaryItems != null && primaryItems.length > 0) {
      cloned.primaryItems = new Ranges[primaryItems.length];
      for(int index = 0;index < primaryItems.length;index++) {
        if(primaryItems[index] != null) {
          cloned.primaryItems[index] = primaryItems[index].clone();
        }
      }
    }
    if(secondaryItems != null && secondaryItems.length > 0) {
      cloned.secondaryItems = new Ranges[secondaryItems.length];
      for(int index = 0;index < secondaryItems.length;index++) {
        if(secondaryItems[index] != null) {
          cloned.secondaryItems[index] = secondaryItems[index].clone();
        }
      }
    }
    if(tertiaryItems != null && tertiaryItems.length > 0) {
      cloned.tertiaryItems = new Ranges[tertiaryItems.length];
      for(int index = 0;index < tertiaryItems.length;index++) {
        if(tertiaryItems[index] != null) {
          cloned.tertiaryItems[index] = tertiaryItems[index].clone();
        }
      }
    }
    if(quaternaryItems != null && quaternaryItems.length > 0) {
      cloned.quaternaryItems = new Ranges[quaternaryItems.length];
      for(int index = 0;index < quaternaryItems.length;index++) {
        if(quaternaryItems[index] != null) {
          cloned.quaternaryItems[index] = quaternaryItems[index].clone();
        }
      }
    }
    return cloned;
  }

  @Override protected final int computeSerializedSize() {
    int total = super.computeSerializedSize();

    if(kind != null) {
      total += CodedOutputByteBufferNano.computeInt32Size(1, kind);
    }

    if(firstCount != null) {
      total += CodedOutputByteBufferNano.computeInt32Size(2, firstCount);
    }

    if(secondCount != null) {
      total += CodedOutputByteBufferNano.computeInt32Size(3, secondCount);
    }

    // Each non-null element counts as its own field 4 entry made of a tag, a length prefix and the
    // message body, so a list of three elements adds three such sizes.
    if(primaryItems != null && primaryItems.length > 0) {
      for(int index = 0;index < primaryItems.length;index++) {
        Ranges primaryItem = primaryItems[index];
        if(primaryItem != null) {
          total += CodedOutputByteBufferNano.computeMessageSize(4, primaryItem);
        }
      }
    }

    if(secondaryItems != null && secondaryItems.length > 0) {
      for(int index = 0;index < secondaryItems.length;index++) {
        Ranges secondaryItem = secondaryItems[index];
        if(secondaryItem != null) {
          total += CodedOutputByteBufferNano.computeMessageSize(5, secondaryItem);
        }
      }
    }

    if(tertiaryItems != null && tertiaryItems.length > 0) {
      for(int index = 0;index < tertiaryItems.length;index++) {
        Ranges tertiaryItem = tertiaryItems[index];
        if(tertiaryItem != null) {
          total += CodedOutputByteBufferNano.computeMessageSize(6, tertiaryItem);
        }
      }
    }

    if(quaternaryItems != null && quaternaryItems.length > 0) {
      for(int index = 0;index < quaternaryItems.length;index++) {
        Ranges quaternaryItem = quaternaryItems[index];
        if(quaternaryItem != null) {
          total += CodedOutputByteBufferNano.computeMessageSize(7, quaternaryItem);
        }
      }
    }

    return total;
  }

  @Override public final MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
    while(true) {
      int tag = input.readTag();
      switch(tag) {
        case 0: return this;

        // Tag 8 is field 1 as a varint. Only 0 to 3 are stored; any other value is rewound to
        // start and kept as a raw unknown field, so kind keeps its earlier value.
        case 8 : {
          int start = input.getPosition();
          int value = input.readInt32();
          switch(value) {
            case 0 :
            case 1 :
            case 2 :
            case 3 : {
              kind = value;
              break;
            }
            default : {
              input.rewindToPosition(start);
              storeUnknownField(input, tag);
              break;
            }
          }
          break;
        }
        // Tags 16 and 24 are fields 2 and 3 as varints; the last occurrence wins.
        case 16 :
          firstCount = input.readInt32();
          break;

        case 24 :
          secondCount = input.readInt32();
          break;

        // Tag 34 is field 4, length-delimited. getRepeatedFieldArrayLength counts how many field 4
        // tags follow in a row, starting with this one, and rewinds the input, so the whole run is
        // read into one array.
        case 34 : {
          int repeated = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
          int currentSize = primaryItems == null ? 0 : primaryItems.length;
          // Example: with two elements held and three incoming, the length is 5; slots 0 and 1 are
          // copied and slots 2 to 4 are filled by reading.
          Ranges[] newArray = new Ranges[repeated + currentSize];
          if(currentSize != 0) {
            System.arraycopy(primaryItems, 0, newArray, 0, currentSize);
          }
          // Every element but the last is followed by readTag to consume the next field 4 tag of
          // the run. The last is read without it, so the tag after the run is left for the outer
          // loop to dispatch.
          for(;currentSize < newArray.length - 1;currentSize++) {
            newArray[currentSize] = new Ranges();
            input.readMessage(newArray[currentSize]);
            input.readTag();
          }
          newArray[currentSize] = new Ranges();
          input.readMessage(newArray[currentSize]);
          // The field is replaced only after all reads succeed, so an IOException partway leaves
          // the previous list in place.
          primaryItems = newArray;
          break;
        }
        // Tags 42, 50 and 58 repeat the same append for fields 5, 6 and 7.
        case 42 : {
          int repeated = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
          int currentSize = secondaryItems == null ? 0 : secondaryItems.length;
          Ranges[] newArray = new Ranges[repeated + currentSize];
          if(currentSize != 0) {
            System.arraycopy(secondaryItems, 0, newArray, 0, currentSize);
          }
          for(;currentSize < newArray.length - 1;currentSize++) {
            newArray[currentSize] = new Ranges();
            input.readMessage(newArray[currentSize]);
            input.readTag();
          }
          newArray[currentSize] = new Ranges();
          input.readMessage(newArray[currentSize]);
          secondaryItems = newArray;
          break;
        }
        case 50 : {
          int repeated = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
          int currentSize = tertiaryItems == null ? 0 : tertiaryItems.length;
          Ranges[] newArray = new Ranges[repeated + currentSize];
          if(currentSize != 0) {
            System.arraycopy(tertiaryItems, 0, newArray, 0, currentSize);
          }
          for(;currentSize < newArray.length - 1;currentSize++) {
            newArray[currentSize] = new Ranges();
            input.readMessage(newArray[currentSize]);
            input.readTag();
          }
          newArray[currentSize] = new Ranges();
          input.readMessage(newArray[currentSize]);
          tertiaryItems = newArray;
          break;
        }
        case 58 : {
          int repeated = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
          int currentSize = quaternaryItems == null ? 0 : quaternaryItems.length;
          Ranges[] newArray = new Ranges[repeated + currentSize];
          if(currentSize != 0) {
            System.arraycopy(quaternaryItems, 0, newArray, 0, currentSize);
          }
          for(;currentSize < newArray.length - 1;currentSize++) {
            newArray[currentSize] = new Ranges();
            input.readMessage(newArray[currentSize]);
            input.readTag();
          }
          newArray[currentSize] = new Ranges();
          input.readMessage(newArray[currentSize]);
          quaternaryItems = newArray;
          break;
        }
        // Other tags are stored as unknown fields; a false result, as for an end-group tag, stops
        // the merge.
        default: {
          if(!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * Fields are written in field-number order, and list elements in array order. Unknown fields,
   * including an out-of-range kind saved by mergeFrom, come after all of them.
   */
  @Override public final void writeTo(final CodedOutputByteBufferNano output) throws IOException {
    if(kind != null) {
      output.writeInt32(1, kind);
    }

    if(firstCount != null) {
      output.writeInt32(2, firstCount);
    }

    if(secondCount != null) {
      output.writeInt32(3, secondCount);
    }

    // Null slots are skipped here as in computeSerializedSize, so the cached size matches the
    // bytes written.
    if(primaryItems != null && primaryItems.length > 0) {
      for(int index = 0;index < primaryItems.length;index++) {
        Ranges primaryItem = primaryItems[index];
        if(primaryItem != null) {
          output.writeMessage(4, primaryItem);
        }
      }
    }

    if(secondaryItems != null && secondaryItems.length > 0) {
      for(int index = 0;index < secondaryItems.length;index++) {
        Ranges secondaryItem = secondaryItems[index];
        if(secondaryItem != null) {
          output.writeMessage(5, secondaryItem);
        }
      }
    }

    if(tertiaryItems != null && tertiaryItems.length > 0) {
      for(int index = 0;index < tertiaryItems.length;index++) {
        Ranges tertiaryItem = tertiaryItems[index];
        if(tertiaryItem != null) {
          output.writeMessage(6, tertiaryItem);
        }
      }
    }

    if(quaternaryItems != null && quaternaryItems.length > 0) {
      for(int index = 0;index < quaternaryItems.length;index++) {
        Ranges quaternaryItem = quaternaryItems[index];
        if(quaternaryItem != null) {
          output.writeMessage(7, quaternaryItem);
        }
      }
    }

    // Unknown fields go last, after field 7.
    super.writeTo(output);
  }
}
