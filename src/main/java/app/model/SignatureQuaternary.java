package app.model;

/** Nested message of Signature whose fields nothing reads. */
public final class SignatureQuaternary extends OpaqueMessage<SignatureQuaternary> {
}
