package com.calnovo.baseapplication.library.presentation.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.audiencemedia.app2445.R;
import com.calnovo.baseapplication.deeplink.DeepLinkActivity;
import com.calnovo.baseapplication.library.presentation.view.LibraryServiceView;
import com.calnovo.baseapplication.library.presentation.view.LibraryServicePresenterView;
import com.calnovo.sdk.presentation.common.util.IntentUtils;

import javax.inject.Inject;

/**
 * Service that runs one library sync when it is created, shows a progress notification during the
 * sync and stops itself when the presenter reports success or error.
 */
public class LibrarySyncService extends InjectableLibraryService implements LibraryServiceView {
    private static final String TAG = LibrarySyncService.class.getSimpleName();
    /**
     * The same id is used to post and to cancel, so both must stay equal.
     */
    private static final int PROGRESS_NOTIFICATION_ID = 10;
    private static final String DEEPLINK_LIBRARY = "newsstand://newsstand.example/library";

    @Inject
    LibraryServicePresenterView presenter;

    /**
     * Bound clients use LocalBinder.getService() to reach this instance and register their
     * listeners.
     */
    private IBinder binder = new LocalBinder();
    private NotificationManager notifyManager;

    private OnSuccessListener onSuccessListener;
    private OnStartedListener onStartedListener;
    private OnErrorListener onErrorListener;
    private OnStoppedListener onStoppedListener;
    private boolean isRunning = false;

    public interface OnSuccessListener {
        void onSyncSuccess();
    }

    public interface OnStoppedListener {
        void onSyncStopped();
    }

    public interface OnStartedListener {
        void onSyncStarted();
    }

    public interface OnErrorListener {
        void onSyncError();
    }

    public class LocalBinder extends Binder {
        public LibrarySyncService getService() {
            return LibrarySyncService.this;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed; onCreate then
        // starts another sync.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.i(TAG, "Service onBind");
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The sync starts here, not in onStartCommand, so it runs once per service instance.
        // Listeners are normally still null at this point, because clients can only set them after
        // binding.
        syncLibrary();
    }

    @Override
    public void onDestroy() {
        // Listeners are cleared so that callbacks arriving after destruction do not reach clients
        // that have been released.
        isRunning = false;
        onSuccessListener = null;
        onStartedListener = null;
        onErrorListener = null;
        onStoppedListener = null;

        super.onDestroy();

        // The presenter is shut down only after super.onDestroy().
        presenter.onDestroy();
    }

    /**
     * Dismiss an existing notification.
     */
    private void dismissNotification() {
        if (notifyManager != null) {
            notifyManager.cancel(PROGRESS_NOTIFICATION_ID);
        }
    }

    /**
     * Launch a progress notification.
     */
    public void createProgressNotification() {
        notifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Starting in Android O, notifications need a NotificationChannel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_LOW;
            // Channel id "calnovo_channel" must match the id passed to the builder below, or the
            // notification is not shown on O and later.
            NotificationChannel notificationChannel = new NotificationChannel("calnovo_channel", "newsstand", importance);
            notifyManager.createNotificationChannel(notificationChannel);
        }

        Intent intent = new Intent(this, DeepLinkActivity.class);
        intent.setData(Uri.parse(DEEPLINK_LIBRARY));
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        // Builds a back stack so that pressing back from the deep-linked library screen goes to
        // its parent instead of closing the app.
        stackBuilder.addNextIntentWithParentStack(intent);
        int mutable = IntentUtils.INSTANCE.getFlagUpdateCurrent();
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, mutable);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, "calnovo_channel");
        notificationBuilder.setContentTitle(getString(R.string.syncing_library_notification_title))
                .setContentIntent(resultPendingIntent)
                .setContentText(getString(R.string.syncing_library_notification_message))
                .setSmallIcon(R.drawable.ic_stat_sync);
        notifyManager.notify(PROGRESS_NOTIFICATION_ID, notificationBuilder.build());
    }

    /**
     * Calls the presenter to sync the library.
     */
    private void syncLibrary() {
        if (onStartedListener != null) {
            onStartedListener.onSyncStarted();
        }
        // isRunning is set before the presenter call, so a synchronous callback from the presenter
        // still finds it true.
        isRunning = true;
        presenter.syncLibrary();
        // The notification is posted after the sync is started; if the presenter finishes
        // synchronously, it could be posted after it was already dismissed.
        createProgressNotification();
    }

    @Override
    public void onLibrarySynced() {
        if (onSuccessListener != null) {
            onSuccessListener.onSyncSuccess();
        }
        if (onStoppedListener != null) {
            onStoppedListener.onSyncStopped();
        }
        // Both the success path and the error path below dismiss the notification.
        dismissNotification();
        stopSelf();
    }

    @Override
    public void onLibrarySyncError() {
        if (onErrorListener != null) {
            onErrorListener.onSyncError();
        }
        if (onStoppedListener != null) {
            onStoppedListener.onSyncStopped();
        }
        dismissNotification();
        stopSelf();
    }

    /**
     * Check if service is running.
     *
     * @return True if service is running.
     */
    public boolean isRunning() {
        return isRunning;
    }

    /**
     * Sets the success listener.
     *
     * @param onSuccessListener The listener to be called on sync success.
     */
    public void setOnSyncSuccessListener(OnSuccessListener onSuccessListener) {
        this.onSuccessListener = onSuccessListener;
    }

    /**
     * Sets the error listener.
     *
     * @param onErrorListener The listener to be called on sync error.
     */
    public void setOnSyncErrorListener(OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
    }

    /**
     * Sets the started listener.
     *
     * @param onStartedListener The listener to be called on sync started.
     */
    public void setOnSyncStartedListener(OnStartedListener onStartedListener) {
        this.onStartedListener = onStartedListener;
    }

    /**
     * Sets the finished listener.
     *
     * @param onStoppedListener The listener to be called when sync finishes.
     */
    public void setOnStoppedListener(OnStoppedListener onStoppedListener) {
        this.onStoppedListener = onStoppedListener;
    }
}
