package app.model;

/** Nested message of ClientEnvelope whose fields nothing reads. */
public final class Notice extends OpaqueMessage<Notice> {
}
