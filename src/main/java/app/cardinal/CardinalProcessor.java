/*
 * Runs the card-authentication lifecycle as one shared instance whose static state moves from New
 * through Configured, InitStarted, InitCompleted and Continue to Validated, and each public call
 * checks that move with Auth0AuthenticationView.isValidTransition. configure stores the
 * application context and config, init starts an InitTask, and that task reports back through the
 * ProcessorCallback methods. onInitSuccess then starts the device fingerprint task and the data
 * collectors, and setup is reported to the init service either at once or after the fingerprint
 * succeeds. continueTransaction decodes the challenge payload, starts a timeout and hands over to
 * ValidationHelper. Results reach the validate receiver through onStepUpValidated,
 * completeContinue or the timeout.
 */
package app.cardinal;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;

import api.CardinalApi;
import auth.AuthResponse;
import callbacks.ProcessorCallback;
import core.ControllerType;
import core.DataCollector;
import location.BaseFragment;
import models.ActionCode;
import models.CardinalConfig;
import models.ValidateResponse;
import serialization.ConfigSerializer;
import services.CardinalInitService;
import services.CardinalValidateReceiver;
import tasks.DeviceDataCollector;
import tasks.DeviceFingerprintTask;
import tasks.InitTask;
import app.threeds.AppLogger;
import threeds.ClassNameResolver;
import app.threeds.StringValidator;
import app.threeds.ThreeDsConstants;
import ui.ChallengeHandler;

import com.cardinalcommerce.shared.models.exceptions.InvalidInputException;

import java.util.UUID;

import org.json.JSONException;

/**
 * Configures the Cardinal SDK, runs the init and device fingerprint tasks
 * and hands challenges over to the UI.
 */
public class CardinalProcessor implements ProcessorCallback {

    private final static String TAG = "a";
    /**
     * The one instance built by getInstance; it holds Context and Activity references, which the
     * lint suppression covers.
     */
    @SuppressLint("StaticFieldLeak")
    private static CardinalProcessor instance = null;
    /**
     * Set only through setConfig from configure; the init callbacks and continueTransaction read
     * its fingerprint-sync, collection, timeout and UI settings from here.
     */
    private CardinalConfig config;
    //To provide a timeout mechanism during challenge
    private static CountDownTimer timer;
    /**
     * Static application context saved by configure and passed to every DeviceDataCollector.
     */
    private static Context appContext;
    private static final Object lock = new Object();
    /**
     * JSON form of the config from setConfig, handed to each InitTask.
     */
    private static String configKey;
    /**
     * Shared lifecycle state; getInstance sets New only when it creates the instance, so later
     * calls never reset it.
     */
    private static CardinalState state;
    private static boolean useCollector;
    private static AppLogger logger = AppLogger.getInstance();

    /**
     * Token of the latest startInit call, later passed to BaseFragment when a challenge starts.
     */
    private String jwt;
    /**
     * Result of the last onInitSuccess; its consumer session id decides whether a repeated success
     * redoes fingerprinting.
     */
    private ProcessorResult deviceSession;
    private Context context;
    private CardinalInitService initService;
    private InitTask initTask;
    private CardinalValidateReceiver validateReceiver;
    /**
     * Starts true, turns false after a fingerprint success and true again on init or sync
     * fingerprint errors; while true, a success carrying the same session id skips fingerprinting.
     */
    private boolean processingEnabled = true;
    private Activity activity;
    /**
     * When non-empty, every DeviceDataCollector built here gets it as an extra argument.
     */
    private String redirectUrl;


    private CardinalProcessor() { }

    /*returns the instance of cardinal class*/
    public static synchronized CardinalProcessor getInstance(){
        // Creates the instance and sets state to New on the first call only; the lock check
        // repeats the null test inside the synchronized method.
        logger.logInfo(TAG, "CCAProcessor getInstance called");
        //To ensure only one instance is created
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new CardinalProcessor();

                    state = CardinalState.New;

                    logger.logControllerType(ControllerType.CARDINAL);
                    logger.logInfo(TAG, "CCAProcessor Instance created");
                    logger.logInfo(TAG, "Build Version " + ThreeDsConstants.BUILD_VERSION);
                }
            }
        }
        return instance;
    }
    /**
     * Returns the stored SDK app ID unless the app's package lastUpdateTime has changed since it
     * was stored. Example: stored time 1000 and current 2000 give a fresh UUID, and 2000 is saved.
     */
    private String getOrCreateSdkAppId(Context context) {
        SharedPreferences prefsFile = context.getSharedPreferences("com.cardinalcommerce.cardinalmobilesdkcmsdk", Context.MODE_PRIVATE);

        String sdkAppId = prefsFile.getString("SDKAppID", null);

        SharedPreferences.Editor prefsFileEditor = prefsFile.edit();

        // Stays 0 when the package lookup fails; 0 is then saved, and a stored 0 forces a new ID
        // on every later call.
        long currentUpdatedTime = 0L;
        long lastUpdatedTime = prefsFile.getLong("LastUpdatedTime", 0);
        try {
            currentUpdatedTime = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            logger.logEvent(TAG, "Error getting currentUpdatedTime");
        }

        // Create a new SDKAppID when none is stored or the app was updated since it was stored
        if (sdkAppId == null || lastUpdatedTime == 0L || lastUpdatedTime != currentUpdatedTime) {
            sdkAppId = UUID.randomUUID().toString();
            prefsFileEditor.putLong("LastUpdatedTime", currentUpdatedTime);
            prefsFileEditor.putString("SDKAppID", sdkAppId);
            prefsFileEditor.apply();
        }
        return sdkAppId;
    }

    /**
     * Replaces any running timer with one whose length is timeOut minutes and then calls
     * onTimeout.
     */
    private void startTimer(final int timeOut) {
        if (timer != null) {
            timer.cancel();
        }
        // The CountDownTimer is built and started on the UI thread so that its callbacks run on
        // that thread's looper.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Minutes to milliseconds: a timeout of 5 gives 300000 ms; tick interval equals
                // the length, so only onFinish matters.
                int t = timeOut * 60000;
                timer = new CountDownTimer(t, t) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        if (timer != null) {
                            timer.cancel();
                        }
                        onTimeout();
                    }
                };
                timer.start();
            }
        });

    }

    /**
     * A null or empty token is reported to the init service as error 10202. Otherwise it stores
     * the token, starts an InitTask with the serialized config and sets InitStarted. A
     * JSONException from building the task becomes error 10205.
     */
    private void startInit(String token){
        if (token == null || token.isEmpty()) {
            logger.logResult(TAG, new CardinalError(10202));
            reportError(new CardinalError(10202));
            return;
        }

        jwt = token;

        try {
            //To execute InitTask
            InitTask task = new InitTask(this, token, configKey);
            // A task still running from an earlier init is cancelled before the new one starts.
            if (state == CardinalState.InitStarted && initTask != null) {
                logger.logInfo(TAG, "Previous Centinel API Init Task Cancelled");
                initTask.cancel(true);
            }
            task.execute();
            initTask = task;
            state = CardinalState.InitStarted;
        } catch (JSONException e) {
            logger.logResult(TAG, new CardinalError(10205, "Cardinal Init Error" + e.getLocalizedMessage()));
            reportError(new CardinalError(10205));
        }
    }

    /**
     * Ends a challenge with a failed response: it stops and clears the timer, notifies
     * validateReceiver and sets Validated. It throws if no receiver was set by continueTransaction
     * first.
     */
    private void completeContinue(ActionCode action, CardinalError error, Context context, String oauthToken) {
        if (validateReceiver == null) {
            Throwable cause = new Throwable("Null CardinalValidateReceiver received on cca_continue");
            throw new InvalidInputException("InvalidInputException", cause);
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        ValidateResponse validateResponse =
                new ValidateResponse(false, action, error);
        logger.logResult(TAG, error);
        validateReceiver.onValidated(context, validateResponse, oauthToken);
        state = CardinalState.Validated;
    }

    private void setConfig(CardinalConfig config) {
        configKey = ConfigSerializer.toJsonString(config);
        this.config = config;
    }

    /**
     * Marks setup done and passes only the consumer session id to the init service.
     */
    private void onSetupCompleted(ProcessorResult consumerSessionId) {
        logger.logInfo(TAG, "CCAProcessor Setup Completed");
        state = CardinalState.InitCompleted;
        initService.onSetupCompleted(consumerSessionId.getConsumerSessionId());
    }

    /**
     * Errors raised before init has stored an init service are only logged by the callers, never
     * delivered.
     */
    private void reportError(CardinalError error) {
        if (initService != null) {
            ValidateResponse cardinalResponse = new ValidateResponse(false, ActionCode.ERROR, error);
            initService.onValidated(cardinalResponse, "");
        }
    }

    /**
     * Builds a collector at the session config's collectorUrl, adding the redirect URL only when
     * it is non-empty.
     */
    private void startCollector(ProcessorResult processorResult) {
        if (redirectUrl != null && !redirectUrl.isEmpty()) {
            new DeviceDataCollector(appContext, processorResult.getConfig().collectorUrl, redirectUrl);
        } else {
            new DeviceDataCollector(appContext, processorResult.getConfig().collectorUrl);
        }
    }
    /**
     * Cancels the challenge UI and reports TIMEOUT with error 0 and a null context.
     */
    private void onTimeout() {
        ChallengeHandler.cancel();

        completeContinue(ActionCode.TIMEOUT, new CardinalError(0), null, "");
    }

    @Override
    public void onStepUpValidated(ValidateResponse cardinalResponse, String consumerSessionId) {
        logger.logInfo(TAG, "on StepUp Validated");
        logger.logInfo(TAG, "Action Code " + cardinalResponse.getActionCode());
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
        state = CardinalState.Validated;
        validateReceiver.onValidated(context, cardinalResponse, consumerSessionId);
    }

    @Override
    public void onInitSuccess(ProcessorResult response) {
        // Does the full path when there is no earlier session, the session id differs, or
        // processingEnabled is false. Example: a second success with the same id after a
        // fingerprint success has set processingEnabled to false still starts fingerprinting
        // again.
        if (deviceSession == null || !deviceSession.getConsumerSessionId().equals(response.getConsumerSessionId()) || !processingEnabled) {
            deviceSession = response;
            // Complete the setup now unless it has to wait for the device fingerprint
            if (!config.isDeviceFingerprintSync()) {
                onSetupCompleted(response);
            }
            logger.logInfo(TAG, "DeviceFingerprint OrgUnitId : " + response.getConfig().getClaims().getOrgUnitId());
            try {
                logger.logInfo(TAG, "CCAProcessor DeviceFingerPrint Task Initialized");
                // The task's outcome comes back through onDeviceFingerprintSuccess or
                // onDeviceFingerprintError.
                new DeviceFingerprintTask(this, response.getConfig().fingerprintUrl, config.getFingerprintOptions())
                        .execute();

                if (redirectUrl != null && !redirectUrl.isEmpty()) {
                    new DeviceDataCollector(appContext, deviceSession.getConfig().collectorUrl, redirectUrl);
                }

                if (config.isCollectionEnabled()) {
                    startCollector(response);
                }
            } catch (JSONException e) {
                // A JSON failure while building the task is logged as 10217 and passed on as
                // 10215, which reaches the init service only in sync mode.
                logger.logResult(TAG, new CardinalError(10217, e.getLocalizedMessage()));
                onDeviceFingerprintError(new CardinalError(10215));
            }

        } else {
            // Same session while processingEnabled is true: setup is reported again from the
            // stored session without new fingerprinting.
            logger.logInfo(TAG, "Ignoring, the DeviceFingerPrintTask");
            logger.logInfo(TAG, "ConsumerSessionId : " + deviceSession.getConsumerSessionId());
            onSetupCompleted(deviceSession);

        }
    }

    @Override
    public void onDeviceFingerprintError(CardinalError error) {
        if(config.isDeviceFingerprintSync()) {
            processingEnabled = true;
            ValidateResponse cardinalResponse = new ValidateResponse(false, ActionCode.ERROR, error);
            initService.onValidated(cardinalResponse, null);
        }
    }

    @Override
    public void onDeviceFingerprintSuccess() {
        logger.logInfo(TAG, "on DeviceFingerPrint Successfully ");
        if (config.isDeviceFingerprintSync()) {
            onSetupCompleted(deviceSession);
        }
        processingEnabled = false;
        logger.startNewLog();
    }

    @Override
    public void onInitError(CardinalError error) {
        logger.logInfo(TAG, "onInitError Number: " + error.getErrorNumber());
        processingEnabled = true;
        ValidateResponse cardinalResponse = new ValidateResponse(false, ActionCode.ERROR, error);
        initService.onValidated(cardinalResponse, null);
    }

    /**
     * Proceeds only when Configured is a valid next state; otherwise it logs 10101. A null context
     * throws, a null config is replaced by a default, and the SDK app ID is created or refreshed
     * here.
     */
    public void configure(Context appCtx, CardinalConfig config, boolean deviceDataStart) {
        logger.logInfo(TAG, " CCAProcessor configure called");
        if (Auth0AuthenticationView.isValidTransition(state, CardinalState.Configured)) {
            if (appCtx == null) {
                logger.logResult(TAG, new CardinalError(10102));
                Throwable cause = new Throwable("Invalid Input Exception - Application Context");
                throw new InvalidInputException("InvalidInputException", cause);
            }

            if (config == null) {
                logger.logResult(TAG, new CardinalError(10103));
                config = new CardinalConfig();
            }
            logger.logInfo(TAG, "SDKAppID: " + getOrCreateSdkAppId(appCtx));
            state = CardinalState.Configured;
            appContext = appCtx;

            setConfig(config);

            logger.logInfo(TAG, "Collector initialized");

            // The collector is on when the caller asks for it, or when ClassNameResolver's result
            // for this class differs from CardinalApi's name.
            useCollector = deviceDataStart || !ClassNameResolver.resolve(CardinalProcessor.class).equals(CardinalApi.class.getName());

            DataCollector.getInstance().initialize(appCtx, config.getEnvironment(), useCollector);
        } else {
            logger.logResult(TAG, new CardinalError(10101, "Error: Current State, Next state  :"
                    + state + ", " + CardinalState.Configured));
        }
    }

    /**
     * Checks in this order and stops at the first failure: a null receiver throws, then transition
     * (10601), transaction id (10603), payload (10604) and activity (10609) are each reported
     * through completeContinue. A valid call decodes the Base64 payload, parses it and, if its
     * protocol is supported, starts the timer, the UI and the challenge. A parse or
     * unsupported-operation failure reports 10605.
     */
    public void continueTransaction(String transactionId, String encodedPayload, Activity activity, CardinalValidateReceiver validationService) {
        logger.logInfo(TAG, "CCAProcessor Continue called");
        if (validationService == null) {
            logger.logResult(TAG, new CardinalError(10602));
            Throwable cause = new Throwable("Null CardinalValidateReceiver received on cca_continue");
            throw new InvalidInputException("InvalidInputException", cause);
        }

        //To acknowledge back the listener about the transaction result
        validateReceiver = validationService;

        CardinalError error;

        if (!Auth0AuthenticationView.isValidTransition(state, CardinalState.Continue)) {
            logger.logResult(TAG, new CardinalError(10601, "Invalid Transition: An error occurred during Cardinal Init."
                    + state + ", " + CardinalState.Continue));
            error = new CardinalError(10601);
            completeContinue(ActionCode.ERROR, error, activity, "");
            return;

        }

        if (transactionId == null || transactionId.isEmpty()) {
            error = new CardinalError(10603);
            completeContinue(ActionCode.ERROR, error, activity, "");
            return;
        }

        if (encodedPayload == null || encodedPayload.isEmpty()) {
            error = new CardinalError(10604);
            completeContinue(ActionCode.ERROR, error, activity, "");
            return;
        }
        if (activity == null || activity.getApplicationContext() == null) {
            error = new CardinalError(10609);
            completeContinue(ActionCode.ERROR, error, activity, "");
            return;
        }

        try {
            this.activity = activity;
            logger.logInfo(TAG, " TransactionID : " + transactionId);

            //Decoding encoded payload
            String decodedPayload = StringValidator.decodeBase64(encodedPayload);
            final AuthResponse authRequest = new AuthResponse(decodedPayload);

            if (authRequest.protocol.isSupported()) {

                // Clears the shared cancel flag so that a cancel from an earlier challenge does
                // not carry over.
                ChallengeHandler.cancelled = false;

                startTimer(config.getChallengeTimeout());

                logger.logInfo(TAG, "UI Interaction Factory initialized");
                context = activity.getApplicationContext();
                BaseFragment.getInstance(activity.getApplicationContext())
                        .initialize(ControllerType.CARDINAL, config.getUiCustomization(), this, deviceSession, jwt, transactionId, ConfigSerializer.toJsonString(config), config.getUiOptions());
                ValidationHelper.startChallenge(authRequest, activity, config.getUiCustomization(), validateReceiver);

                // Set even when startChallenge has reported a failure instead of showing a
                // challenge.
                state = CardinalState.Continue;
            } else {
                error = new CardinalError(10606);
                completeContinue(ActionCode.ERROR, error, activity, "");
            }
        } catch (JSONException | UnsupportedOperationException e) {
            error = new CardinalError(10605);
            completeContinue(ActionCode.ERROR, error, activity, "");
        }


    }

    /**
     * A null service throws before any state change. The service is stored before the transition
     * check so that reportError can reach it with 10201 or the startInit errors.
     */
    public void init(String jwtToken, CardinalInitService initService) {
        logger.logInfo(TAG, "CCAProcessor Init 1 called");

        if (initService == null) {
            logger.logResult(TAG, new CardinalError(10203));
            Throwable cause = new Throwable("Null CardinalInitService received on init");
            throw new InvalidInputException("InvalidInputException", cause);
        }
        this.initService = initService;

        if (Auth0AuthenticationView.isValidTransition(state, CardinalState.InitStarted)) {
            startInit(jwtToken);
        } else {
            logger.logResult(TAG, new CardinalError(10201, "Error: Current State, Next state  :"
                    + state + ", " + CardinalState.InitStarted));
            reportError(new CardinalError(10201));
        }
    }
}
