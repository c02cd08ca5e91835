/*
 * Carries the outcome of an init call: session and transaction ids, org unit id, ACS and challenge
 * URLs, payload, SDK app id, the session config and an error code and message. CardinalProcessor
 * reads only the consumer session id and the config from it.
 */
package app.cardinal;

import models.SessionConfig;

public class ProcessorResult {



    private String consumerSessionId;
    private String transactionId;
    private String orgUnitId;
    private String acsUrl;
    private String payload;
    private String sdkAppId;
    private String challengeUrl;

    /**
     * Public and also exposed through getConfig; CardinalProcessor takes collectorUrl,
     * fingerprintUrl and the claims' org unit id from it.
     */
    public SessionConfig config;
    public String errorMessage;
    /**
     * Stays 0 until setErrorCode is called.
     */
    public int errorCode;

    public SessionConfig getConfig() { return  this.config; }
    public void setErrorCode(int code) {
        this.errorCode = code;
    }
    public void setErrorMessage(String message) {
        this.errorMessage = message;
    }
    public void setConfig(SessionConfig config) {
        this.config = config;
    }

    /**
     * onInitSuccess compares this value across calls to spot a repeated session.
     */
    public String getConsumerSessionId() {
        return consumerSessionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setOrgUnitId(String orgUnitId) {
        this.orgUnitId = orgUnitId;
    }

    public void setAcsUrl(String acsUrl) {
        this.acsUrl = acsUrl;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setConsumerSessionId(String consumerSessionId) {
        this.consumerSessionId = consumerSessionId;
    }

    public void setSdkAppId(String sdkAppId) {
        this.sdkAppId = sdkAppId;
    }

    public void setChallengeUrl(String challengeUrl) {
        this.challengeUrl = challengeUrl;
    }


}
