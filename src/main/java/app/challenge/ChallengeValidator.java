/*
 * Checks an incoming challenge request field by field and returns a ValidationResult that flags
 * failing fields by name. validate first demands a completion indicator. When that indicator is
 * "N" in any letter case, the two-character UI type picks one of five UI checkers, and each
 * checker starts from validateCommon and adds its own checks to that same result. Any other
 * indicator, and an unrecognised UI type, gets the common checks only. Most failures found inside
 * the helpers are also logged by field name under one tag.
 */
package app.challenge;

import util.FieldValidator;

import util.AppLogger;

import message.ValidationResult;

import message.ChallengeRequest;

class ChallengeValidator {

    /**
     * Tag passed along with every field name that logError reports.
     */
    private final static String TAG = "p2.a";

    // UI-specific fields are only checked when the challenge is not yet completed ("N").
    static ValidationResult validate(final ChallengeRequest challengeRequest) {
        String acsUiType = challengeRequest.getAcsUiType();
        ValidationResult view = new ValidationResult();

        // Runs before anything reads the indicator; when it marks the field invalid, the isValid
        // gate below skips every later check, so the result names only this field.
        if (!FieldValidator.hasValue(challengeRequest.getChallengeCompletionInd())) {
            view.markField(false, "ChallengeCompletionInd");
        }

        if (view.isValid()) {

            // Compared case-insensitively, so "n" also selects the UI checks, whereas
            // validateCommon tests for "Y" case-sensitively.
            if (challengeRequest.getChallengeCompletionInd().equalsIgnoreCase("N")) {
                // hasLength(acsUiType, 2) must pass before the switch reads the value; on failure
                // the result is already invalid, and only the field name is added in the else
                // branch.
                view.setValid(FieldValidator.hasLength(acsUiType, 2));

                if (view.isValid()) {
                    // Each branch replaces view with a new result, discarding the one built above;
                    // a value of the right length outside "01" to "05" still gets the common
                    // checks.
                    switch (acsUiType) {
                        case "01":
                            view = validateTextUi(challengeRequest);
                            break;
                        case "02":
                            view = validateSelectUi(challengeRequest);
                            break;
                        case "03":
                            view = validateMultiSelectUi(challengeRequest);
                            break;
                        case "04":
                            view = validateOobUi(challengeRequest);
                            break;
                        case "05":
                            view = validateHtmlUi(challengeRequest);
                            break;
                        default:
                            view = validateCommon(challengeRequest);
                    }
                } else {
                    view.setInvalidField("AcsUiType");
                }
            } else {
                // Indicators other than "N", such as "Y", skip every UI-specific check.
                view = validateCommon(challengeRequest);
            }
        }

        return view;
    }

    /**
     * Only the field name is logged, never the field's value.
     */
    private static void logError(String field) {
        AppLogger.getInstance().log(TAG, field);
    }

    /**
     * Every check runs even after an earlier one fails, so each bad field is logged, and all marks
     * land on the result returned by validateCommon.
     */
    private static ValidationResult validateSelectUi(ChallengeRequest challengeRequest) {
        ValidationResult view = validateCommon(challengeRequest);

        if (!FieldValidator.isValidText(challengeRequest.getChallengeInfoText())) {
            logError("ChallengeInfoText");
            view.markField(false, "ChallengeInfoText");
        }

        if (!FieldValidator.isValidText(challengeRequest.getSubmitAuthenticationLabel())) {
            logError("SubmitAuthenticationLabel");
            view.markField(false, "SubmitAuthenticationLabel");
        }

        // getChallengeSelectInfo must return a list here, since size() is called on it directly;
        // an empty list fails.
        if (challengeRequest.getChallengeSelectInfo().size() <= 0) {
            logError("ChallengeSelectInfo");
            view.markField(false, "ChallengeSelectInfo");
        }
        return view;
    }

    private static ValidationResult validateOobUi(ChallengeRequest challengeRequest) {
        ValidationResult view = validateCommon(challengeRequest);

        if (!FieldValidator.isValidText(challengeRequest.getChallengeInfoText())) {
            logError("ChallengeInfoText");
            view.markField(false, "ChallengeInfoText");
        }

        // The continue label only needs a value, a looser test than the isValidText applied to the
        // info text above.
        if (!FieldValidator.hasValue(challengeRequest.getOobContinueLabel())) {
            logError("OobContinueLabel");
            view.markField(false, "OobContinueLabel");
        }

        return view;
    }

    /**
     * Same three checks in the same order as validateSelectUi; only the UI type that routes here
     * differs.
     */
    private static ValidationResult validateMultiSelectUi(ChallengeRequest challengeRequest) {
        ValidationResult view = validateCommon(challengeRequest);

        if (!FieldValidator.isValidText(challengeRequest.getChallengeInfoText())) {
            logError("ChallengeInfoText");
            view.markField(false, "ChallengeInfoText");
        }

        if (!FieldValidator.isValidText(challengeRequest.getSubmitAuthenticationLabel())) {
            logError("SubmitAuthenticationLabel");
            view.markField(false, "SubmitAuthenticationLabel");
        }

        if (challengeRequest.getChallengeSelectInfo().size() <= 0) {
            logError("ChallengeSelectInfo");
            view.markField(false, "ChallengeSelectInfo");
        }
        return view;
    }

    private static ValidationResult validateTextUi(ChallengeRequest challengeRequest) {
        ValidationResult view = validateCommon(challengeRequest);

        // The submit label is checked before the info text, the reverse of the select checkers,
        // which changes only the order of log lines.
        if (!FieldValidator.isValidText(challengeRequest.getSubmitAuthenticationLabel())) {
            logError("SubmitAuthenticationLabel");
            view.markField(false, "SubmitAuthenticationLabel");
        }

        if (!FieldValidator.isValidText(challengeRequest.getChallengeInfoText())) {
            logError("ChallengeInfoText");
            view.markField(false, "ChallengeInfoText");
        }

        return view;
    }

    private static ValidationResult validateHtmlUi(ChallengeRequest challengeRequest) {
        ValidationResult view = validateCommon(challengeRequest);

        // Unlike the other checkers, this failure is recorded through setValid and setInvalidField
        // and is not logged.
        if (!FieldValidator.hasValue(challengeRequest.getAcsHtml())) {
            view.setValid(false);
            view.setInvalidField("AcsHTML");
        }

        return view;
    }

    /**
     * Starts from a fresh result, so its output can stand alone as the whole answer for non-"N"
     * indicators or unknown UI types.
     */
    private static ValidationResult validateCommon(ChallengeRequest challengeRequest) {
        ValidationResult view = new ValidationResult();

        if (!FieldValidator.hasValue(challengeRequest.getThreeDSServerTransId())) {
            logError("ThreeDSServerTransID");
            view.markField(false, "ThreeDSServerTransID");
        }

        if (!FieldValidator.hasValue(challengeRequest.getAcsCounterAtoS())) {
            logError("AcsCounterAtoS");
            view.markField(false, "AcsCounterAtoS");
        }

        if (!FieldValidator.hasValue(challengeRequest.getAcsTransId())) {
            logError("AcsTransID");
            view.markField(false, "AcsTransID");
        }

        // An indicator of exactly "Y" (case-sensitive) also needs a TransStatus that passes
        // hasLength(..., 1), while "y" or "N" skip that check.
        if (!FieldValidator.hasValue(challengeRequest.getChallengeCompletionInd())) {
            logError("ChallengeCompletionInd");
            view.markField(false, "ChallengeCompletionInd");
        } else if (challengeRequest.getChallengeCompletionInd().equals("Y") && !FieldValidator.hasLength(challengeRequest.getTransStatus(), 1)) {
            logError("TransStatus");
            view.markField(false, "TransStatus");
        }

        if (!FieldValidator.hasValue(challengeRequest.getMessageVersion())) {
            logError("MessageVersion");
            view.markField(false, "MessageVersion");
        }

        if (!FieldValidator.hasValue(challengeRequest.getSdkTransId())) {
            logError("SdkTransID");
            view.markField(false, "SdkTransID");
        }

        return view;
    }
}
