/*
 * Holds a device fingerprint session's id, org unit id, processor id, two flags and a redirect
 * URL, set and read through accessors.
 */
package app.cardinal;

public class DeviceFingerprintData {
    private String sessionId;
    private String orgUnitId;
    private String processorId;
    /**
     * Boxed Booleans, so flags never set read as null rather than false.
     */
    private Boolean useFingerprint;
    private Boolean challengeEnabled;
    private String redirectUrl;
    public String getRedirectUrl() { return redirectUrl; }

    public void setUseFingerprint(Boolean useFingerprint) {
        this.useFingerprint = useFingerprint;
    }
    public void setRedirectUrl(String redirectUrl) { this.redirectUrl = redirectUrl; }
    public String getOrgUnitId() {
        return orgUnitId;
    }

    public void setChallengeEnabled(Boolean challengeEnabled) {
        this.challengeEnabled = challengeEnabled;
    }

    public void setOrgUnitId(String orgUnitId) {
        this.orgUnitId = orgUnitId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public Boolean getUseFingerprint() {
        return useFingerprint;
    }

    public void setProcessorId(String processorId) {
        this.processorId = processorId;
    }

    public String getProcessorId() {
        return processorId;
    }

}
