package app.model;

/** Nested message of Signature whose fields nothing reads. */
public final class SignaturePrimary extends OpaqueMessage<SignaturePrimary> {
}
