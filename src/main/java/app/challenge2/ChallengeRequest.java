/*
 * Builds one challenge request in its constructor from a ChallengeData and a ChallengeParameters.
 * The ids and protocol version come from the data, the message type is fixed to "CReq", and the
 * parameters pick at most one action field by a fixed priority. A present session key then becomes
 * the SDK reference number, and the finished flag becomes done. wipeSecrets passes several held
 * arrays to TextEncoder.wipe on an AsyncTask thread.
 */
package app.challenge2;

import android.os.AsyncTask;

import app.threeds.AppLogger;
import app.threeds.TextEncoder;
import app.threeds.ThreeDsConstants;

public class ChallengeRequest {
    private final String tag = "CREQ";
    private final AppLogger logger = AppLogger.getInstance();
    private ChallengeData request;

    private char[] messageId;
    private char[] deviceId;
    private char[] sessionId;

    private char[] messageType;
    private char[] messageVersion;
    private char[] protocolVersion;

    private char[] response;
    private char[] encryptionKey;
    private boolean done;
    private char[] verify;
    private char[] resend;
    private char[] cancel;
    private char[] sequenceNumber;
    private char[] sdkReferenceNumber;
    private char[] acsTransactionId;
    private char[] sessionKey;
    private char[] threeDsServerTransactionId;
    private char[] sdkAppId;
    private char[] sdkEphemeralKey;

    public ChallengeRequest(ChallengeData request, ChallengeParameters challengeParameters){
        this.request = request;

        messageId = TextEncoder.toChars(request.getMessageId());
        deviceId = TextEncoder.toChars(request.getDeviceId());
        sessionId = TextEncoder.toChars(request.getSessionId());

        setMessageType(TextEncoder.toChars("CReq"));
        setProtocolVersion(TextEncoder.toChars(request.getProtocolVersion()));

        // The checks run in this order and only the first non-empty parameter wins: sdkAppId fills
        // cancel, sdkTransId fills verify, acsTransId fills response, and resend fills resend. For
        // example, with both sdkAppId and resend set, only cancel is stored and the resend field
        // stays null.
        if(!TextEncoder.isEmpty(challengeParameters.sdkAppId)){
            logger.logInfo(tag, "Cancel called");
            setCancel(challengeParameters.sdkAppId);
        } else if(!TextEncoder.isEmpty(challengeParameters.sdkTransId)){
            logger.logInfo(tag, "Verify called");
            setVerify(challengeParameters.sdkTransId);
        }  else if(!TextEncoder.isEmpty(challengeParameters.acsTransId)){
            setResponse(challengeParameters.acsTransId);
        }  else if(!TextEncoder.isEmpty(challengeParameters.resend)){
            logger.logInfo(tag, "Resend called");
            setResend(challengeParameters.resend);
        } else if (request.getProtocolVersion().equalsIgnoreCase("2.2.0")){
            if(isNotTerminal()){
                setSdkEphemeralKey(ThreeDsConstants.yesChars);
            }

        }

        // The null check comes first because ChallengeParameters leaves its session key null until
        // setSessionKey is called. An empty key is skipped too, which leaves sdkReferenceNumber
        // null.
        if((challengeParameters.getSessionKey() != null) &&
                (!TextEncoder.isEmpty(challengeParameters.getSessionKey()))){
            setSdkReferenceNumber(challengeParameters.getSessionKey());
        }

        // done is only ever set to true here; otherwise it keeps its default false.
        if(challengeParameters.finished){
            setDone(true);
        }

    }

    /**
     * Status "05" or "04" counts as terminal. Any other value, compared by exact string equality,
     * returns true.
     */
    private boolean isNotTerminal(){
        return !request.getStatus().equals("05") && !request.getStatus().equals("04");
    }

    private void setDone(boolean done) {
        this.done = done;
    }

    public char[] getSdkEphemeralKey() {
        return sdkEphemeralKey;
    }

    public void setAcsTransactionId(char[] acsTransactionId) {
        this.acsTransactionId = acsTransactionId;
    }

    public char[] getAcsTransactionId() {
        return acsTransactionId;
    }

    public void setThreeDsServerTransactionId(char[] threeDsServerTransactionId) {
        this.threeDsServerTransactionId = threeDsServerTransactionId;
    }

    public char[] getThreeDsServerTransactionId() {
        return threeDsServerTransactionId;
    }

    public void setSdkAppId(char[] sdkAppId) {
        this.sdkAppId = sdkAppId;
    }

    public char[] getSdkAppId() {
        return sdkAppId;
    }

    /**
     * The wipe runs later on an AsyncTask thread, so the arrays may keep their contents after this
     * method returns. The fields hold the same instances the setters received, so other holders of
     * those arrays are affected too.
     */
    public void wipeSecrets(){
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                TextEncoder.wipe(response);
                TextEncoder.wipe(sessionKey);
                TextEncoder.wipe(encryptionKey);
                TextEncoder.wipe(resend);
                TextEncoder.wipe(sequenceNumber);
                TextEncoder.wipe(sdkAppId);
                TextEncoder.wipe(acsTransactionId);
                TextEncoder.wipe(threeDsServerTransactionId);
            }
        });

    }

    // Keeps the last three digits, zero-padded
    public void setSequenceNumber(int number) {
        // Two zeros are prefixed so the string has at least three characters before the last three
        // are taken. For example, 7 gives "007"; 42 gives "0042" and then "042"; 1234 gives
        // "001234" and then "234".
        String num = "00" + number;
        sequenceNumber = TextEncoder.toChars(num.substring(num.length() -3));
    }

    public void setCancel(char[] cancel) {
        this.cancel = cancel;
    }

    public void setVerify(char[] verify) {
        this.verify = verify;
    }

    public char[] getCancel() {
        return cancel;
    }

    public void setResponse(char[] response) {
        this.response = response;
    }

    public char[] getVerify() {
        return verify;
    }

    public void setMessageType(char[] messageType) {
        this.messageType = messageType;
    }

    public char[] getResponse() {
        return response;
    }

    public void setProtocolVersion(char[] protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public boolean isDone() {
        return done;
    }

    public void setResend(char[] resend) {
        this.resend = resend;
    }

    public char[] getResend() {
        return resend;
    }

    public void setSdkReferenceNumber(char[] sdkReferenceNumber) {
        this.sdkReferenceNumber = sdkReferenceNumber;
    }

    public char[] getSdkReferenceNumber() {
        return sdkReferenceNumber;
    }

    public void setMessageVersion(char[] messageVersion) {
        this.messageVersion = messageVersion;
    }

    public char[] getMessageVersion() {
        return messageVersion;
    }

    public void setSdkEphemeralKey(char[] sdkEphemeralKey) {
        this.sdkEphemeralKey = sdkEphemeralKey;
    }
}
