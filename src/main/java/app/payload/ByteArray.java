package app.payload;

import common.Payload;

/**
 * Holds a copy of a range of a byte array as a {@link Payload}.
 */
public class ByteArray implements Payload {

    private byte[] bytes;

    public ByteArray(byte[] bytes) {
        this(bytes, 0, bytes.length);
    }

    /**
     * Stores only bytes[offset, offset + length). The range must lie inside the source, or
     * System.arraycopy throws IndexOutOfBoundsException. A length of 0 gives an empty array.
     */
    public ByteArray(byte[] bytes, int offset, int length) {
        this.bytes = new byte[length];
        System.arraycopy(bytes, offset, this.bytes, 0, length);
    }

    /**
     * Returns the stored array itself, so changes through it show in this object.
     */
    public byte[] getBytes() {
        return this.bytes;
    }
}
