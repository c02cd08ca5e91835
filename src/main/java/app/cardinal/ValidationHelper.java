/*
 * Screens a parsed authentication response before any UI is shown, either opening the challenge
 * screen or reporting an error to the validate receiver. startChallenge decides, and reportFailure
 * logs and delivers the failed response.
 */
package app.cardinal;

import android.app.Activity;

import auth.AuthResponse;
import models.ActionCode;
import models.ValidateResponse;
import services.CardinalValidateReceiver;
import theme.ThemeConfig;
import app.threeds.AppLogger;
import ui.ChallengeHandler;

/**
 * Provides initial level of screening on whether it is ok to proceed for validation.
 *
 */
class ValidationHelper extends ChallengeHandler {

    private static final String TAG = "b";
    private static final AppLogger logger = AppLogger.getInstance();

    /**
     * Always logs; it notifies only a non-null receiver, and it needs a non-null activity for the
     * context, which continueTransaction checks earlier.
     */
    private static void reportFailure(CardinalValidateReceiver validateReceiver, CardinalError error, Activity activity) {
        logger.logEvent(TAG, error.getErrorDescription() + " - " + error.getErrorNumber());
        if (validateReceiver != null) {
            ValidateResponse cardinalResponse = new ValidateResponse(false, ActionCode.ERROR, error);
            validateReceiver.onValidated(activity.getApplicationContext(), cardinalResponse, "");
        }
    }

    /**
     * Validates the state of the arguments and proceeds for next level of validation.
     */
    static void startChallenge(AuthResponse aRes, Activity activity,
                               ThemeConfig themeCustomization, CardinalValidateReceiver validateReceiver) {
        CardinalError error;
        // A final status of Y or N needs no challenge and gives 10607. Otherwise a challenge
        // indicator of Y opens the challenge, and anything else gives 10608. Example: status "C"
        // with indicator "y" shows the challenge.
        if (aRes.getTransStatus().equalsIgnoreCase("Y") || aRes.getTransStatus().equalsIgnoreCase("N")) {
            error = new CardinalError(10607);
            reportFailure(validateReceiver, error, activity);
        } else if (aRes.getChallengeIndicator().equalsIgnoreCase("Y")) {
            ChallengeHandler.showChallenge(activity, aRes, themeCustomization);
        } else {
            error = new CardinalError(10608);
            reportFailure(validateReceiver, error, activity);
        }
    }
}
