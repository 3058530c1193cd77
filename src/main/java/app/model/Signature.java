/*
 * Message holding four optional nested messages in fields 1 to 4: SignaturePrimary, a Metadata,
 * SignatureTertiary and SignatureQuaternary. clone copies each one that is present. writeTo and
 * computeSerializedSize walk the non-null fields in number order, ahead of the inherited data.
 * mergeFrom routes each value from input.v() to its field and creates the nested message the first
 * time it appears. A value of 0 or a false result from storeUnknownField ends the merge.
 */
package app.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class Signature extends ExtendableMessageNano<Signature> implements Cloneable {
    private SignaturePrimary primary = null;
    private Metadata secondary = null;
    private SignatureTertiary tertiary = null;
    private SignatureQuaternary quaternary = null;

    public Signature() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final Signature clone() {
        try {
            // super.clone leaves the copy pointing at the same nested messages, so each present
            // one is cloned to keep the copy independent.
            Signature signature = super.clone();
            SignaturePrimary primary = this.primary;
            if (primary != null) {
                signature.primary = primary.clone();
            }
            Metadata metadata = this.secondary;
            if (metadata != null) {
                // Metadata.clone also gives the copy its own items array.
                signature.secondary = metadata.clone();
            }
            SignatureTertiary tertiary = this.tertiary;
            if (tertiary != null) {
                signature.tertiary = tertiary.clone();
            }
            SignatureQuaternary quaternary = this.quaternary;
            if (quaternary != null) {
                signature.quaternary = quaternary.clone();
            }
            return signature;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        SignaturePrimary primary = this.primary;
        if (primary != null) {
            output.writeMessage(1, primary);
        }
        Metadata metadata = this.secondary;
        if (metadata != null) {
            output.writeMessage(2, metadata);
        }
        SignatureTertiary tertiary = this.tertiary;
        if (tertiary != null) {
            output.writeMessage(3, tertiary);
        }
        SignatureQuaternary quaternary = this.quaternary;
        if (quaternary != null) {
            output.writeMessage(4, quaternary);
        }
        // Inherited data goes after the known fields, matching computeSerializedSize, which starts
        // from the inherited size and adds each field.
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int serializedSize = super.computeSerializedSize();
        SignaturePrimary primary = this.primary;
        if (primary != null) {
            serializedSize += CodedOutputByteBufferNano.computeMessageSize(1, primary);
        }
        Metadata metadata = this.secondary;
        if (metadata != null) {
            serializedSize += CodedOutputByteBufferNano.computeMessageSize(2, metadata);
        }
        SignatureTertiary tertiary = this.tertiary;
        if (tertiary != null) {
            serializedSize += CodedOutputByteBufferNano.computeMessageSize(3, tertiary);
        }
        SignatureQuaternary quaternary = this.quaternary;
        // With no fields set, the result is just the inherited size.
        return quaternary != null ? serializedSize + CodedOutputByteBufferNano.computeMessageSize(4, quaternary) : serializedSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int v = input.readTag();
            if (v != 0) {
                // Each value is the field number times 8 plus 2, so 10, 18, 26 and 34 select
                // fields 1 to 4.
                if (v != 10) {
                    if (v != 18) {
                        if (v != 26) {
                            if (v != 34) {
                                // A false result from storeUnknownField stops the merge and
                                // returns what has been read so far.
                                if (!super.storeUnknownField(input, v)) {
                                    return this;
                                }
                            } else {
                                // The nested message is created only when absent, so a second
                                // occurrence of field 4 goes to input.n with the existing object.
                                if (this.quaternary == null) {
                                    this.quaternary = new SignatureQuaternary();
                                }
                                input.readMessage(this.quaternary);
                            }
                        } else {
                            if (this.tertiary == null) {
                                this.tertiary = new SignatureTertiary();
                            }
                            input.readMessage(this.tertiary);
                        }
                    } else {
                        if (this.secondary == null) {
                            this.secondary = new Metadata();
                        }
                        input.readMessage(this.secondary);
                    }
                } else {
                    if (this.primary == null) {
                        this.primary = new SignaturePrimary();
                    }
                    input.readMessage(this.primary);
                }
            } else {
                return this;
            }
        }
    }
}
