package app.model;

/** Nested message of Attachment whose fields nothing reads. */
public final class AttachmentExtras extends OpaqueMessage<AttachmentExtras> {
}
