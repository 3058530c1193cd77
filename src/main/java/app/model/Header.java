package app.model;

/** Nested message of Payload whose fields nothing reads. */
public final class Header extends OpaqueMessage<Header> {
}
