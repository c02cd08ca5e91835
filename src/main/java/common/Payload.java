package common;

/** Marker for the key, tag and data holders in app.payload. */
public interface Payload {
}
