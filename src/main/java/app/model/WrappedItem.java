package app.model;

/** Nested message of ItemWrapper whose fields nothing reads. */
public final class WrappedItem extends OpaqueMessage<WrappedItem> {
}
