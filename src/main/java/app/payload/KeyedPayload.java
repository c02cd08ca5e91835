/*
 * Payload that pairs a key object with a version, data bytes and an IV. Data and IV go through
 * Arrays.clone when stored and when read, while the key is kept by reference.
 */
package app.payload;

import common.Payload;
import util.Arrays;

public class KeyedPayload implements Payload {

    private ByteArray key;
    private byte[] data;
    private int version;
    private byte[] iv;

    public KeyedPayload(ByteArray key, int version, byte[] data, byte[] iv) {
        this.key = key;
        this.data = Arrays.clone(data);
        this.version = version;
        this.iv = Arrays.clone(iv);
    }

    public ByteArray getKey() { return this.key; }

    public int getVersion() {
        return this.version;
    }

    public byte[] getIv() {
        return Arrays.clone(this.iv);
    }

    public byte[] getData() {
        return Arrays.clone(this.data);
    }
}
