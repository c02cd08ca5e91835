/*
 * Carries the per-round inputs that ChallengeRequest reads: three id arrays and a resend array,
 * where the first non-empty one picks the action, plus a finished flag and an optional session
 * key. The constructor sets every array except sessionKey to ThreeDsConstants.emptyChars.
 */
package app.challenge2;

import app.threeds.ThreeDsConstants;

public class ChallengeParameters{
    public char[] sdkAppId;
    public char[] sdkTransId;
    public char[] acsTransId;
    public boolean finished;
    public char[] resend;
    /**
     * Stays null until setSessionKey is called, which is why ChallengeRequest tests it for null
     * before use.
     */
    private char[] sessionKey;

    public ChallengeParameters(){
        this.sdkAppId = ThreeDsConstants.emptyChars;
        this.sdkTransId = ThreeDsConstants.emptyChars;
        this.acsTransId = ThreeDsConstants.emptyChars;
        this.finished = false;
        this.resend = ThreeDsConstants.emptyChars;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setSdkAppId(char[] sdkAppId) {
        this.sdkAppId = sdkAppId;
    }

    public char[] getSessionKey() {
        return sessionKey;
    }

    public void setSdkTransId(char[] sdkTransId) {
        this.sdkTransId = sdkTransId;
    }

    public void setAcsTransId(char[] acsTransId) {
        this.acsTransId = acsTransId;
    }

    public void setResend(char[] resend) {
        this.resend = resend;
    }

    public void setSessionKey(char[] sessionKey) {
        this.sessionKey = sessionKey;
    }
}
