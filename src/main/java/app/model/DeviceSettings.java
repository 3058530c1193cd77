/*
 * Gathers fifteen message-typed fields, three of them repeated, into one protobuf nano message and
 * copies, sizes, parses and writes them. Each singular field stays null until it is set. Each
 * repeated field is an array whose null slots are skipped when sizing and writing. mergeFrom
 * creates a nested message the first time its tag appears and merges later occurrences into that
 * same instance, while runs of a repeated tag are appended to the existing array.
 * computeSerializedSize must count exactly what writeTo emits, fields 1 to 15 in order and then
 * unknown fields, because parents prefix this message with its cached size.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class DeviceSettings extends ExtendableMessageNano<DeviceSettings> implements Cloneable {
    /**
     * Field numbers are: primaryConfig 1, secondaryConfig 2, itemList 3, schedule 4, profile 5,
     * credentials 6, network 7, telemetry 8, logging 9, rules 10, display 11, sound 12, input 13,
     * fallbackNetwork 14 and sensors 15.
     */
    private Metrics primaryConfig;
    private FloatsMessage secondaryConfig;
    /**
     * This is repeated field 3. Parsing appends entries to it, and null slots are ignored on
     * output.
     */
    private Option[] itemList;
    private Timestamp schedule;
    private Profile profile;
    private StringRecord credentials;
    private EnumFieldsMessage network;
    /**
     * This has the same type as network but is field 14, so it is sized and written after input
     * rather than beside network as declared here.
     */
    private EnumFieldsMessage fallbackNetwork;
    private LabelledValue telemetry;
    private IntLabel logging;
    private Batch[] rules;
    private ItemWrapper display;
    private LongsMessage sound;
    private NestedDetailMessage input;
    private Entry[] sensors;

    public DeviceSettings() {
        this.primaryConfig = null;
        this.secondaryConfig = null;
        // The repeated fields start from these factory results rather than from null. The clone,
        // size and write code still checks each array for null before using it.
        this.itemList = Option.getInstances();
        this.schedule = null;
        this.profile = null;
        this.credentials = null;
        this.network = null;
        this.fallbackNetwork = null;
        this.telemetry = null;
        this.logging = null;
        this.rules = Batch.getInstances();
        this.display = null;
        this.sound = null;
        this.input = null;
        this.sensors = Entry.emptyArray();
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final DeviceSettings clone() {
        DeviceSettings copy;
        try {
            // super.clone copies references only, so each nested message below is cloned to keep
            // the copy independent of this one. A null or empty array is left as super.clone set
            // it.
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
        // Each singular message gets its own clone, so changing a nested field of the copy never
        // reaches this message.
        if (this.primaryConfig != null) {
            copy.primaryConfig = this.primaryConfig.clone();
        }
        if (this.secondaryConfig != null) {
            copy.secondaryConfig = this.secondaryConfig.clone();
        }
        if (this.itemList != null && this.itemList.length > 0) {
            // A fresh array is needed because the shallow copy still points at this message's
            // array. Null slots stay null in the copy.
            copy.itemList = new Option[this.itemList.length];
            for (int i = 0; i < this.itemList.length; i++) {
                if (this.itemList[i] != null) {
                    copy.itemList[i] = this.itemList[i].clone();
                }
            }
        }
        if (this.schedule != null) {
            copy.schedule = this.schedule.clone();
        }
        if (this.profile != null) {
            copy.profile = this.profile.clone();
        }
        if (this.credentials != null) {
            copy.credentials = this.credentials.clone();
        }
        if (this.network != null) {
            copy.network = this.network.clone();
        }
        if (this.fallbackNetwork != null) {
            copy.fallbackNetwork = this.fallbackNetwork.clone();
        }
        if (this.telemetry != null) {
            copy.telemetry = this.telemetry.clone();
        }
        if (this.logging != null) {
            copy.logging = this.logging.clone();
        }
        // rules and sensors are copied with the same pattern as itemList.
        if (this.rules != null && this.rules.length > 0) {
            copy.rules = new Batch[this.rules.length];
            for (int i2 = 0; i2 < this.rules.length; i2++) {
                if (this.rules[i2] != null) {
                    copy.rules[i2] = this.rules[i2].clone();
                }
            }
        }
        if (this.display != null) {
            copy.display = this.display.clone();
        }
        if (this.sound != null) {
            copy.sound = this.sound.clone();
        }
        if (this.input != null) {
            copy.input = this.input.clone();
        }
        if (this.sensors != null && this.sensors.length > 0) {
            copy.sensors = new Entry[this.sensors.length];
            for (int i3 = 0; i3 < this.sensors.length; i3++) {
                if (this.sensors[i3] != null) {
                    copy.sensors[i3] = this.sensors[i3].clone();
                }
            }
        }
        return copy;
    }

    @Override
    protected final int computeSerializedSize() {
        // Fields are added in wire order. computeMessageSize counts the tag, the length varint and
        // the body, so a 5-byte schedule costs 1 + 1 + 5 = 7.
        int computeSerializedSize = super.computeSerializedSize();
        if (this.primaryConfig != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, this.primaryConfig);
        }
        if (this.secondaryConfig != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, this.secondaryConfig);
        }
        // Each non-null element is its own tag-3 record. For example, three options of 4 bytes
        // each add 3 × (1 + 1 + 4) = 18.
        if (this.itemList != null && this.itemList.length > 0) {
            int i = 0;
            while (true) {
                if (i >= this.itemList.length) {
                    break;
                }
                Option option = this.itemList[i];
                if (option != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, option);
                }
                i++;
            }
        }
        if (this.schedule != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(4, this.schedule);
        }
        if (this.profile != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(5, this.profile);
        }
        if (this.credentials != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(6, this.credentials);
        }
        if (this.network != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(7, this.network);
        }
        if (this.telemetry != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(8, this.telemetry);
        }
        if (this.logging != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(9, this.logging);
        }
        // rules is counted per element in the same way as itemList, with one field-10 record per
        // non-null batch.
        if (this.rules != null && this.rules.length > 0) {
            int i2 = 0;
            while (true) {
                if (i2 >= this.rules.length) {
                    break;
                }
                Batch batch = this.rules[i2];
                if (batch != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(10, batch);
                }
                i2++;
            }
        }
        if (this.display != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(11, this.display);
        }
        if (this.sound != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(12, this.sound);
        }
        if (this.input != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(13, this.input);
        }
        if (this.fallbackNetwork != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(14, this.fallbackNetwork);
        }
        // sensors is counted likewise, with each non-null entry as its own field-15 record.
        if (this.sensors != null && this.sensors.length > 0) {
            for (int i3 = 0; i3 < this.sensors.length; i3++) {
                Entry entry = this.sensors[i3];
                if (entry != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(15, entry);
                }
            }
        }
        return computeSerializedSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano reader) throws IOException {
        while (true) {
            // Every field is length-delimited (wire type 2), so each tag is the field number
            // shifted left by 3, ORed with 2. For example, 10 is field 1, 26 is field 3 and 122 is
            // field 15.
            int tag = reader.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // A second tag-10 record merges into the existing Metrics instead of replacing
                    // it, following protobuf's merge rule for singular messages.
                    if (this.primaryConfig == null) {
                        this.primaryConfig = new Metrics();
                    }
                    // readMessage reads the length prefix and merges exactly that many bytes into
                    // primaryConfig.
                    reader.readMessage(this.primaryConfig);
                    continue;
                case 18:
                    if (this.secondaryConfig == null) {
                        this.secondaryConfig = new FloatsMessage();
                    }
                    reader.readMessage(this.secondaryConfig);
                    continue;
                case 26:
                    // Repeated field: grow the array by the run of consecutive entries with this tag
                    int optionCount = WireFormatNano.getRepeatedFieldArrayLength(reader, 26);
                    // getRepeatedFieldArrayLength counts the tag just read plus each directly
                    // following identical tag, then rewinds, so optionCount is at least 1.
                    // Existing entries stay in front; for example, 2 old entries plus 3 new ones
                    // give a length of 5.
                    int length = this.itemList == null ? 0 : this.itemList.length;
                    Option[] options = new Option[(optionCount + length)];
                    if (length != 0) {
                        System.arraycopy(this.itemList, 0, options, 0, length);
                    }
                    // Every element except the last is followed by readTag, which consumes the
                    // next copy of tag 26. The last is read without it, so the outer loop reads
                    // whatever tag comes next. With 2 old and 3 new entries, slots 2 and 3 go
                    // through the loop and slot 4 takes the final read.
                    while (length < options.length - 1) {
                        options[length] = new Option();
                        reader.readMessage(options[length]);
                        reader.readTag();
                        length++;
                    }
                    options[length] = new Option();
                    reader.readMessage(options[length]);
                    // The field is replaced only after all entries are read, so an IOException
                    // partway through leaves the previous array in place.
                    this.itemList = options;
                    continue;
                case 34:
                    if (this.schedule == null) {
                        this.schedule = new Timestamp();
                    }
                    reader.readMessage(this.schedule);
                    continue;
                case 42:
                    if (this.profile == null) {
                        this.profile = new Profile();
                    }
                    reader.readMessage(this.profile);
                    continue;
                case 50:
                    if (this.credentials == null) {
                        this.credentials = new StringRecord();
                    }
                    reader.readMessage(this.credentials);
                    continue;
                case 58:
                    if (this.network == null) {
                        this.network = new EnumFieldsMessage();
                    }
                    reader.readMessage(this.network);
                    continue;
                case 66:
                    if (this.telemetry == null) {
                        this.telemetry = new LabelledValue();
                    }
                    reader.readMessage(this.telemetry);
                    continue;
                case 74:
                    if (this.logging == null) {
                        this.logging = new IntLabel();
                    }
                    reader.readMessage(this.logging);
                    continue;
                case 82:
                    // rules (field 10) uses the same append pattern as tag 26, with batchCount
                    // consecutive tag-82 records.
                    int batchCount = WireFormatNano.getRepeatedFieldArrayLength(reader, 82);
                    int length2 = this.rules == null ? 0 : this.rules.length;
                    Batch[] batches = new Batch[(batchCount + length2)];
                    if (length2 != 0) {
                        System.arraycopy(this.rules, 0, batches, 0, length2);
                    }
                    while (length2 < batches.length - 1) {
                        batches[length2] = new Batch();
                        reader.readMessage(batches[length2]);
                        reader.readTag();
                        length2++;
                    }
                    batches[length2] = new Batch();
                    reader.readMessage(batches[length2]);
                    this.rules = batches;
                    continue;
                case 90:
                    if (this.display == null) {
                        this.display = new ItemWrapper();
                    }
                    reader.readMessage(this.display);
                    continue;
                case 98:
                    if (this.sound == null) {
                        this.sound = new LongsMessage();
                    }
                    reader.readMessage(this.sound);
                    continue;
                case 106:
                    if (this.input == null) {
                        this.input = new NestedDetailMessage();
                    }
                    reader.readMessage(this.input);
                    continue;
                case 114:
                    if (this.fallbackNetwork == null) {
                        this.fallbackNetwork = new EnumFieldsMessage();
                    }
                    reader.readMessage(this.fallbackNetwork);
                    continue;
                case 122:
                    // sensors (field 15) uses the same pattern, with entryCount consecutive
                    // tag-122 records.
                    int entryCount = WireFormatNano.getRepeatedFieldArrayLength(reader, 122);
                    int length3 = this.sensors == null ? 0 : this.sensors.length;
                    Entry[] entries = new Entry[(entryCount + length3)];
                    if (length3 != 0) {
                        System.arraycopy(this.sensors, 0, entries, 0, length3);
                    }
                    while (length3 < entries.length - 1) {
                        entries[length3] = new Entry();
                        reader.readMessage(entries[length3]);
                        reader.readTag();
                        length3++;
                    }
                    entries[length3] = new Entry();
                    reader.readMessage(entries[length3]);
                    this.sensors = entries;
                    continue;
                default:
                    // Unrecognised tags are kept as unknown fields and re-emitted by
                    // super.writeTo. A false return stops parsing and returns what has been read
                    // so far.
                    if (!super.storeUnknownField(reader, tag)) {
                        return this;
                    }
                    continue;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano writer) throws IOException {
        // Fields are emitted in ascending field number. The set written here must match
        // computeSerializedSize exactly, or a parent's length prefix will be wrong.
        if (this.primaryConfig != null) {
            writer.writeMessage(1, this.primaryConfig);
        }
        if (this.secondaryConfig != null) {
            writer.writeMessage(2, this.secondaryConfig);
        }
        // Repeated fields are written one record per non-null element, matching the per-element
        // sizes counted above.
        if (this.itemList != null && this.itemList.length > 0) {
            for (int i = 0; i < this.itemList.length; i++) {
                Option option = this.itemList[i];
                if (option != null) {
                    writer.writeMessage(3, option);
                }
            }
        }
        if (this.schedule != null) {
            writer.writeMessage(4, this.schedule);
        }
        if (this.profile != null) {
            writer.writeMessage(5, this.profile);
        }
        if (this.credentials != null) {
            writer.writeMessage(6, this.credentials);
        }
        if (this.network != null) {
            writer.writeMessage(7, this.network);
        }
        if (this.telemetry != null) {
            writer.writeMessage(8, this.telemetry);
        }
        if (this.logging != null) {
            writer.writeMessage(9, this.logging);
        }
        if (this.rules != null && this.rules.length > 0) {
            for (int i2 = 0; i2 < this.rules.length; i2++) {
                Batch batch = this.rules[i2];
                if (batch != null) {
                    writer.writeMessage(10, batch);
                }
            }
        }
        if (this.display != null) {
            writer.writeMessage(11, this.display);
        }
        if (this.sound != null) {
            writer.writeMessage(12, this.sound);
        }
        if (this.input != null) {
            writer.writeMessage(13, this.input);
        }
        if (this.fallbackNetwork != null) {
            writer.writeMessage(14, this.fallbackNetwork);
        }
        if (this.sensors != null && this.sensors.length > 0) {
            for (int i3 = 0; i3 < this.sensors.length; i3++) {
                Entry entry = this.sensors[i3];
                if (entry != null) {
                    writer.writeMessage(15, entry);
                }
            }
        }
        // Unknown fields come last, after all known fields.
        super.writeTo(writer);
    }
}
