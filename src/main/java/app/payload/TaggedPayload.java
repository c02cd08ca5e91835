/*
 * Payload exposing a tag byte array and a nested payload; getTag returns the stored array itself.
 */
package app.payload;

import common.Payload;

public class TaggedPayload implements Payload {

    private byte[] tag;
    private Payload content;

    public byte[] getTag() {
        return this.tag;
    }

    public Payload getContent() {
        return this.content;
    }
}
