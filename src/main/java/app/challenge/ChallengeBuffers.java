/*
 * Keeps one lazily created shared instance, handed out by a synchronized getter so concurrent
 * first calls see the same object, and exposes two character arrays through plain getters.
 */
package app.challenge;

import storage.DataStore;

class ChallengeBuffers {

    
    private static ChallengeBuffers mInstance = null;
    int count = 0;

    DataStore store = null;
    
    private ChallengeBuffers() {
    }
    public static synchronized ChallengeBuffers getInstance() {
        if (null == mInstance) {
            mInstance = new ChallengeBuffers();
        }
        return mInstance;
    }

    private char[] firstBuffer;
    private char[] secondBuffer;

    public char[] getFirstBuffer() {
        return firstBuffer;
    }

    public char[] getSecondBuffer() {
        return secondBuffer;
    }


}
