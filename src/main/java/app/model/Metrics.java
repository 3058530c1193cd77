package app.model;

/** Nested message of DeviceSettings whose fields nothing reads. */
public final class Metrics extends OpaqueMessage<Metrics> {
}
