/*
 * Holds one protobuf-nano message of 28 fields and converts it to and from the protobuf wire
 * format. mergeFrom reads tag after tag from a CodedInputByteBufferNano and fills the matching
 * field. writeTo emits each non-null field in ascending field-number order, and
 * computeSerializedSize has to add up exactly the same fields, so that the length prefix an
 * enclosing message writes matches the bytes produced. Unrecognised tags, and out-of-range values
 * of the enumerated field 8, go into the inherited unknownFieldData and are written back after the
 * known fields. clone copies every nested message instead of sharing it with the original.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/**
 * A null field means the field is absent (items uses an array instead), and the size, write and
 * clone paths all test for null before touching a field.
 */
public final class ClientEnvelope extends ExtendableMessageNano<ClientEnvelope> implements Cloneable {
    private NameValue header = null;
    private Extras payload = null;
    /**
     * Field 3 is written as an int64 varint, so a negative value costs ten bytes of value while
     * small positive ones cost one.
     */
    private Long timestamp = null;
    /**
     * Repeated field 4: parsing appends to this array rather than replacing it, and null entries
     * are skipped when sizing and writing.
     */
    private Extras[] items = Extras.emptyArray();
    private Container details = null;
    private Bundle2 extras = null;
    private String label = null;
    /**
     * Field 8: mergeFrom stores only 0 to 6, 11 or 21 here; any other value read from input is
     * kept as unknown-field bytes instead.
     */
    private Integer mode = null;
    private Payload options = null;
    private Wrapper2 policy = null;
    private ItemGroup routing = null;
    private Envelope3 session = null;
    private Event credentials = null;
    private DeviceSettings profile = null;
    private Mode2 location = null;
    private SearchRequestList notice = null;
    private TripleText telemetry = null;
    private PlaybackState quota = null;
    private Notice schedule = null;
    private Attachment attachment = null;
    private Signature signature = null;
    private ToggleFlags preferences = null;
    private Metadata metadata = null;
    private TripleNestedMessage context = null;
    public Spectrum extension = null;
    private Entries report = null;
    private Label2 audit = null;
    private Measurements trailer = null;

    public ClientEnvelope() {
        // cachedSize of -1 marks the serialized size as not yet computed, so the first size
        // request runs computeSerializedSize.
        unknownFieldData = null;
        cachedSize = -1;
    }

    /**
     * Starts from Object.clone, which copies every reference as is, then replaces each non-null
     * nested message with its own clone; the Long, Integer and String fields stay shared because
     * those types are immutable.
     */
    private ClientEnvelope copyFields() {
        ClientEnvelope clone;
        try {
            clone = (ClientEnvelope) super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
            // Cannot occur because the class implements Cloneable, so the checked exception is
            // turned into an error instead of being declared.
            throw new AssertionError(cloneNotSupportedException);
        }
        if (header != null) {
            clone.header = header.clone();
        }
        if (payload != null) {
            clone.payload = payload.clone();
        }
        // An empty items array stays shared with the original because it has no slots to change; a
        // non-empty one gets a fresh array of cloned elements, so writing into a slot of one
        // object leaves the other unchanged, and null slots stay null.
        if (items != null && items.length > 0) {
            clone.items = new Extras[items.length];
            for (int i = 0; i < items.length; ++i) {
                if (items[i] != null) {
                    clone.items[i] = items[i].clone();
                }
            }
        }
        if (details != null) {
            clone.details = details.clone();
        }
        if (extras != null) {
            clone.extras = extras.clone();
        }
        if (options != null) {
            clone.options = options.clone();
        }
        if (policy != null) {
            clone.policy = policy.clone();
        }
        if (routing != null) {
            clone.routing = routing.clone();
        }
        if (session != null) {
            clone.session = session.clone();
        }
        if (credentials != null) {
            clone.credentials = credentials.clone();
        }
        if (profile != null) {
            clone.profile = profile.clone();
        }
        if (location != null) {
            clone.location = location.clone();
        }
        if (notice != null) {
            clone.notice = notice.clone();
        }
        if (quota != null) {
            clone.quota = quota.clone();
        }
        if (telemetry != null) {
            clone.telemetry = telemetry.clone();
        }
        if (schedule != null) {
            clone.schedule = schedule.clone();
        }
        if (attachment != null) {
            clone.attachment = attachment.clone();
        }
        if (signature != null) {
            clone.signature = signature.clone();
        }
        if (preferences != null) {
            clone.preferences = preferences.clone();
        }
        if (metadata != null) {
            clone.metadata = metadata.clone();
        }
        if (context != null) {
            clone.context = context.clone();
        }
        if (extension != null) {
            clone.extension = extension.clone();
        }
        if (report != null) {
            clone.report = report.clone();
        }
        if (audit != null) {
            clone.audit = audit.clone();
        }
        if (trailer != null) {
            clone.trailer = trailer.clone();
        }
        return clone;
    }

    @Override
    public final ClientEnvelope clone() {
        return copyFields();
    }

    @Override
    protected final int computeSerializedSize() {
        // Starts from the inherited size, which counts any stored unknown fields, then adds each
        // present field; each compute call counts the tag, any length prefix and the value.
        int size = super.computeSerializedSize();
        // Every check here must mirror the one in writeTo: a field that is sized but not written,
        // or written but not sized, makes an enclosing length prefix disagree with the bytes
        // emitted.
        if (header != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, header);
        }
        if (payload != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, payload);
        }
        if (timestamp != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, timestamp);
        }
        // Each non-null element adds its own tag and length, so three elements of field 4 cost
        // three tags, not one.
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; ++i) {
                Extras field = items[i];
                if (field != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, field);
                }
            }
        }
        if (details != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, details);
        }
        if (extras != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, extras);
        }
        if (label != null) {
            size += CodedOutputByteBufferNano.computeStringSize(7, label);
        }
        // Values stored by mergeFrom are at most 21, so the value takes one byte and the whole
        // field two.
        if (mode != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, mode);
        }
        if (options != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, options);
        }
        if (policy != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(10, policy);
        }
        if (routing != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(11, routing);
        }
        if (session != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(12, session);
        }
        if (credentials != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(13, credentials);
        }
        if (profile != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(14, profile);
        }
        if (location != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(15, location);
        }
        if (notice != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(16, notice);
        }
        if (telemetry != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(17, telemetry);
        }
        if (quota != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(18, quota);
        }
        if (schedule != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(19, schedule);
        }
        if (attachment != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(20, attachment);
        }
        if (signature != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(21, signature);
        }
        if (preferences != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(22, preferences);
        }
        if (metadata != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(23, metadata);
        }
        if (context != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(24, context);
        }
        if (extension != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(25, extension);
        }
        if (report != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(26, report);
        }
        if (audit != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(27, audit);
        }
        if (trailer != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(28, trailer);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Each pass reads one tag, the field number shifted left three bits OR the wire type: 10
        // is field 1 with wire type 2 (length-delimited), 24 is field 3 with wire type 0 (varint).
        // A nested message seen twice is merged into the same instance, while scalar fields keep
        // the last value read.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at the end of the input, which ends parsing normally.
                case 0:
                    return this;
                case 10: {
                    if (header == null) {
                        header = new NameValue();
                    }
                    // readMessage reads the length prefix and parses that many bytes into the
                    // given object, on top of whatever it already holds.
                    input.readMessage(header);
                    break;
                }
                case 18: {
                    if (payload == null) {
                        payload = new Extras();
                    }
                    input.readMessage(payload);
                    break;
                }
                case 24: {
                    timestamp = input.readInt64();
                    break;
                }
                case 34: {
                    // Counts how many consecutive field-4 entries start here, including the one
                    // whose tag was just read, so the array is grown once per run instead of once
                    // per element.
                    int i = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int length = items == null ? 0 : items.length;
                    // New elements go after the existing ones; for example, two stored items and a
                    // run of three give an array of five with indices 2 to 4 to fill.
                    Extras[] newArray = new Extras[length + i];
                    if (length != 0) {
                        System.arraycopy(items, 0, newArray, 0, length);
                    }
                    // Every element but the last is followed by another tag 34, which readTag
                    // consumes so the next readMessage starts at a message body; in the example
                    // this loop fills indices 2 and 3.
                    for (; length < newArray.length - 1; ++length) {
                        newArray[length] = new Extras();
                        input.readMessage(newArray[length]);
                        input.readTag();
                    }
                    // The last element is read without consuming the tag after it, because the
                    // outer loop reads that tag; in the example this fills index 4.
                    newArray[length] = new Extras();
                    input.readMessage(newArray[length]);
                    items = newArray;
                    break;
                }
                case 42: {
                    if (details == null) {
                        details = new Container();
                    }
                    input.readMessage(details);
                    break;
                }
                case 50: {
                    if (extras == null) {
                        extras = new Bundle2();
                    }
                    input.readMessage(extras);
                    break;
                }
                case 58: {
                    label = input.readString();
                    break;
                }
                case 64: {
                    // The position before the varint is saved so an unrecognised value can be read
                    // again as a whole unknown field.
                    int position = input.getPosition();
                    int value = input.readInt32();
                    // 11 and 21 are tested apart because they lie outside the 0 to 6 run the
                    // switch below accepts; a value such as 9 or -1 leaves mode unchanged.
                    if (value != 11 && value != 21) {
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6: {
                                mode = value;
                                break;
                            }
                            default: {
                                // Rewinding puts the varint back so storeUnknownField can copy the
                                // tag and raw value into unknownFieldData, and writeTo then emits
                                // it again after the known fields.
                                input.rewindToPosition(position);
                                storeUnknownField(input, tag);
                                break;
                            }
                        }
                    } else {
                        mode = value;
                    }
                    break;
                }
                case 74: {
                    if (options == null) {
                        options = new Payload();
                    }
                    input.readMessage(options);
                    break;
                }
                case 82: {
                    if (policy == null) {
                        policy = new Wrapper2();
                    }
                    input.readMessage(policy);
                    break;
                }
                case 90: {
                    if (routing == null) {
                        routing = new ItemGroup();
                    }
                    input.readMessage(routing);
                    break;
                }
                case 98: {
                    if (session == null) {
                        session = new Envelope3();
                    }
                    input.readMessage(session);
                    break;
                }
                case 106: {
                    if (credentials == null) {
                        credentials = new Event();
                    }
                    input.readMessage(credentials);
                    break;
                }
                case 114: {
                    if (profile == null) {
                        profile = new DeviceSettings();
                    }
                    input.readMessage(profile);
                    break;
                }
                case 122: {
                    if (location == null) {
                        location = new Mode2();
                    }
                    input.readMessage(location);
                    break;
                }
                // From field 16 on the tag needs two bytes, since 16 shifted left three bits plus
                // wire type 2 gives 130, above the one-byte varint limit of 127.
                case 130: {
                    if (notice == null) {
                        notice = new SearchRequestList();
                    }
                    input.readMessage(notice);
                    break;
                }
                case 138: {
                    if (telemetry == null) {
                        telemetry = new TripleText();
                    }
                    input.readMessage(telemetry);
                    break;
                }
                case 146: {
                    if (quota == null) {
                        quota = new PlaybackState();
                    }
                    input.readMessage(quota);
                    break;
                }
                case 154: {
                    if (schedule == null) {
                        schedule = new Notice();
                    }
                    input.readMessage(schedule);
                    break;
                }
                case 162: {
                    if (attachment == null) {
                        attachment = new Attachment();
                    }
                    input.readMessage(attachment);
                    break;
                }
                case 170: {
                    if (signature == null) {
                        signature = new Signature();
                    }
                    input.readMessage(signature);
                    break;
                }
                case 178: {
                    if (preferences == null) {
                        preferences = new ToggleFlags();
                    }
                    input.readMessage(preferences);
                    break;
                }
                case 186: {
                    if (metadata == null) {
                        metadata = new Metadata();
                    }
                    input.readMessage(metadata);
                    break;
                }
                case 194: {
                    if (context == null) {
                        context = new TripleNestedMessage();
                    }
                    input.readMessage(context);
                    break;
                }
                case 202: {
                    if (extension == null) {
                        extension = new Spectrum();
                    }
                    input.readMessage(extension);
                    break;
                }
                case 210: {
                    if (report == null) {
                        report = new Entries();
                    }
                    input.readMessage(report);
                    break;
                }
                case 218: {
                    if (audit == null) {
                        audit = new Label2();
                    }
                    input.readMessage(audit);
                    break;
                }
                case 226: {
                    if (trailer == null) {
                        trailer = new Measurements();
                    }
                    input.readMessage(trailer);
                    break;
                }
                default: {
                    // Any other tag is skipped and kept as an unknown field; a false result means
                    // the tag closes a group, so this message ends here.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in ascending field-number order, each only when non-null, in step
        // with computeSerializedSize.
        if (header != null) {
            output.writeMessage(1, header);
        }
        if (payload != null) {
            output.writeMessage(2, payload);
        }
        if (timestamp != null) {
            output.writeInt64(3, timestamp);
        }
        // Each element is written as a separate field-4 entry, the layout that the run counting in
        // mergeFrom reads back.
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; ++i) {
                Extras field = items[i];
                if (field != null) {
                    output.writeMessage(4, field);
                }
            }
        }
        if (details != null) {
            output.writeMessage(5, details);
        }
        if (extras != null) {
            output.writeMessage(6, extras);
        }
        if (label != null) {
            output.writeString(7, label);
        }
        if (mode != null) {
            output.writeInt32(8, mode);
        }
        if (options != null) {
            output.writeMessage(9, options);
        }
        if (policy != null) {
            output.writeMessage(10, policy);
        }
        if (routing != null) {
            output.writeMessage(11, routing);
        }
        if (session != null) {
            output.writeMessage(12, session);
        }
        if (credentials != null) {
            output.writeMessage(13, credentials);
        }
        if (profile != null) {
            output.writeMessage(14, profile);
        }
        if (location != null) {
            output.writeMessage(15, location);
        }
        if (notice != null) {
            output.writeMessage(16, notice);
        }
        if (telemetry != null) {
            output.writeMessage(17, telemetry);
        }
        if (quota != null) {
            output.writeMessage(18, quota);
        }
        if (schedule != null) {
            output.writeMessage(19, schedule);
        }
        if (attachment != null) {
            output.writeMessage(20, attachment);
        }
        if (signature != null) {
            output.writeMessage(21, signature);
        }
        if (preferences != null) {
            output.writeMessage(22, preferences);
        }
        if (metadata != null) {
            output.writeMessage(23, metadata);
        }
        if (context != null) {
            output.writeMessage(24, context);
        }
        if (extension != null) {
            output.writeMessage(25, extension);
        }
        if (report != null) {
            output.writeMessage(26, report);
        }
        if (audit != null) {
            output.writeMessage(27, audit);
        }
        if (trailer != null) {
            output.writeMessage(28, trailer);
        }
        // Stored unknown fields, including rejected mode values, are written last, after all known
        // fields.
        super.writeTo(output);
    }
}
