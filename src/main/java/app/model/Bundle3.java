/*
 * Holds two optional nested messages, a Profile2 under field 1 and a Settings3 under field 2, and
 * moves them to and from the protobuf nano wire format. computeSerializedSize and writeTo visit
 * the fields in the same order under the same null checks, so the computed size matches the bytes
 * written. mergeFrom reads tags until the input ends and keeps any unrecognised field as unknown
 * data, so it can be written again.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class Bundle3 extends ExtendableMessageNano<Bundle3> implements Cloneable {
    private Profile2 counters;
    private Settings3 settings;

    public Bundle3() {
        this.counters = null;
        this.settings = null;
        this.unknownFieldData = null;
        // -1 marks the serialized size as not yet computed, so the runtime calls
        // computeSerializedSize the first time the size is needed.
        this.cachedSize = -1;
    }

    @Override
    public final Bundle3 clone() {
        try {
            // super.clone copies field references only, so each nested message is cloned below to
            // keep the copy independent of this one.
            Bundle3 cloned = super.clone();
            Profile2 profile2 = this.counters;
            if (profile2 != null) {
                cloned.counters = profile2.clone();
            }
            Settings3 settings3 = this.settings;
            if (settings3 != null) {
                cloned.settings = settings3.clone();
            }
            return cloned;
        } catch (CloneNotSupportedException e) {
            // Cannot happen, because the class implements Cloneable.
            throw new AssertionError(e);
        }
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        Profile2 profile2 = this.counters;
        if (profile2 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, profile2);
        }
        Settings3 settings3 = this.settings;
        return settings3 != null ? size + CodedOutputByteBufferNano.computeMessageSize(2, settings3) : size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with the length-delimited wire type ((1 << 3) | 2). A repeated
            // occurrence merges into the existing Profile2 instead of replacing it; tag 18 below
            // does the same for field 2.
            if (tag == 10) {
                if (this.counters == null) {
                    this.counters = new Profile2();
                }
                input.readMessage(this.counters);
            } else if (tag == 18) {
                if (this.settings == null) {
                    this.settings = new Settings3();
                }
                input.readMessage(this.settings);
            } else if (!super.storeUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Profile2 profile2 = this.counters;
        if (profile2 != null) {
            output.writeMessage(1, profile2);
        }
        Settings3 settings3 = this.settings;
        if (settings3 != null) {
            output.writeMessage(2, settings3);
        }
        super.writeTo(output);
    }
}
