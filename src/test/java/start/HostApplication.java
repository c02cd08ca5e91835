/*
 * Replaces the app's Application under Robolectric, and onCreate prepares a process like a
 * device's before the app's own onCreate runs. Explicit service starts, binds, stops and unbinds
 * are queued on the main looper and kept in services, one Running record per service class. A
 * record creates its service on first use and destroys it once nothing keeps it. HostService feeds
 * stopSelf into the same records, and onTerminate destroys what is left.
 */
package start;

import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowService;

import java.security.Security;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The app's Application as the host starts it, doing what a device does and Robolectric leaves out: the manifest's
 * content providers (Firebase's init provider among them) are created before Application.onCreate
 * (robolectric#8461), and the app's own services really run when started or bound, one instance each, and end as on
 * a device once stopped (stopSelf, stopService) and unbound. The device's key store is HostKeyStore. Named in
 * robolectric.properties.
 */
public class HostApplication extends CalnovoApplication {
    /** A running service: started (until stopSelf or stopService) and the clients bound to it. */
    private static final class Running {
        /**
         * Built from the intent of the first start or bind; its service is created once and reused
         * while the record lives.
         */
        ServiceController<? extends Service> controller;
        boolean started;
        /**
         * The connections bound and not yet unbound; a set, so binding the same connection twice
         * records it once.
         */
        final Set<ServiceConnection> clients = new HashSet<>();
    }

    /**
     * Keyed by the service's class name, so every intent naming the same class reaches the same
     * record.
     */
    private final Map<String, Running> services = new HashMap<>();
    /**
     * Grows by one per start across all services, giving each onStartCommand a new startId.
     */
    private int startId;

    @Override
    public void onCreate() {
        // A device's process starts with a default uncaught-exception handler, which Crashlytics' handler hands the
        // exception on to (a plain JVM has none: that hand-on threw an NPE and hid the exception). This one logs the
        // crash as the device's does, without ending the process; set per test, so no earlier test's handler chains on.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.err.println("FATAL EXCEPTION: " + thread.getName());
            e.printStackTrace();
        });
        // Security.addProvider ignores a provider whose name is already installed, so later tests
        // keep the first instance; the keys live in the static HostKeyStore.KEYS either way.
        Security.addProvider(new HostKeyStore());
        try {
            ProviderInfo[] providers = getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
            // getPackageInfo leaves providers null when the manifest declares none.
            for (ProviderInfo info : providers == null ? new ProviderInfo[0] : providers) {
                // create(info) attaches each provider with its manifest info and runs its
                // onCreate, all before super.onCreate below.
                Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        freshProcess();
        // A device always has an ANDROID_ID (the recommendation requests carry it); Robolectric's has none.
        android.provider.Settings.Secure.putString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "host-device");
        super.onCreate();
    }

    /** Each test's application starts as in a new process on a device: no reader SDK or default event bus yet. */
    private static void freshProcess() {
        try {
            for (java.lang.reflect.Field field : new java.lang.reflect.Field[] {
                    com.calnovo.sdk.CalnovoPro.class.getDeclaredField("instance"),
                    org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance")}) {
                field.setAccessible(true);
                // With the static field null, the next use creates a new instance, as
                // EventBus.getDefault does when defaultInstance is null.
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The running service the intent names, created on the first start or bind. */
    private Running running(Intent intent) {
        // A record already kept is reused, even one whose service is still in its onCreate.
        Running running = services.get(intent.getComponent().getClassName());
        if (running != null) return running;
        running = new Running();
        try {
            // the record is kept before onCreate: the service's onCreate may start or bind itself
            running.controller = Robolectric.buildService(Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        services.put(intent.getComponent().getClassName(), running);
        // onCreate without ServiceController.create()'s looper run: on a device nothing else runs on the main thread
        // between the service's onCreate and its onBind / onStartCommand
        running.controller.get().onCreate();
        return running;
    }

    /** Ends the service as a device does once it is neither started nor bound: the next start or bind creates a new one. */
    private void endIfUnused(Running running) {
        // A record is kept while it is started or bound. values().remove drops it from the map and
        // returns false when it is already gone, so destroy runs once per record.
        if (running.started || !running.clients.isEmpty() || !services.values().remove(running)) return;
        running.controller.destroy();
    }

    /** As on a device, the services' lives change on the main thread, in the order asked, whichever thread asked. */
    private static void onMain(Runnable runnable) {
        // Posting defers the work until the looper runs, even when the caller is on the main
        // thread, so startService and the others return before the service sees anything.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Robolectric ends each test with onTerminate: the app's services end here (the downloader stops its engine and
     * waits for it), as the process's end stops them on a device, so no download of this test reaches the next one's
     * event bus.
     */
    @Override
    public void onTerminate() {
        // Every record is destroyed whether or not it is still started or bound, and the map is
        // emptied.
        for (Running running : services.values()) running.controller.destroy();
        services.clear();
        super.onTerminate();
    }

    @Override
    public ComponentName startService(Intent intent) {
        // An implicit intent is left to the default handling; only explicit ones run here.
        if (intent.getComponent() == null) return super.startService(intent);
        onMain(() -> {
            Running running = running(intent);
            running.started = true;
            // The intent is set on the controller first so that onStartCommand receives it, with
            // flags 0 and the next startId.
            running.controller.withIntent(intent).startCommand(0, ++startId);
        });
        // Returns the component at once, before the queued start has run.
        return intent.getComponent();
    }

    @Override
    public ComponentName startForegroundService(Intent intent) {
        return startService(intent);
    }

    @Override
    public boolean stopService(Intent intent) {
        if (intent.getComponent() == null) return super.stopService(intent);
        // A stop for a class with no record finds null, which stopped ignores; the result is true
        // even then.
        onMain(() -> stopped(services.get(intent.getComponent().getClassName())));
        return true;
    }

    private void stopped(Running running) {
        if (running == null) return;
        running.started = false;
        endIfUnused(running);
    }

    @Override
    public boolean bindService(Intent intent, ServiceConnection connection, int flags) {
        if (intent.getComponent() == null) return super.bindService(intent, connection, flags);
        onMain(() -> {
            Running running = running(intent);
            running.clients.add(connection);
            // onBind runs on every bind, and onServiceConnected gets its binder right away on the
            // main thread.
            connection.onServiceConnected(intent.getComponent(), running.controller.get().onBind(intent));
        });
        return true;
    }

    @Override
    public void unbindService(ServiceConnection connection) {
        onMain(() -> {
            for (Running running : services.values()) {
                // Only the first record that holds the connection is updated; a connection found
                // nowhere goes to super.
                if (running.clients.remove(connection)) {
                    endIfUnused(running);
                    return;
                }
            }
            super.unbindService(connection);
        });
    }

    /** Tells the host of a service's stopSelf, which Robolectric's ShadowService only records. Named in robolectric.properties. */
    @Implements(Service.class)
    public static class HostService extends ShadowService {
        @RealObject
        private Service service;

        @Implementation
        @Override
        protected void stopSelf() {
            super.stopSelf();
            // For a service whose application is not a HostApplication, only the shadow records
            // the stop.
            if (!(service.getApplication() instanceof HostApplication)) return;
            HostApplication host = (HostApplication) service.getApplication();
            // The record is found by the identity of its service instance, and the stop is queued
            // like stopService, so the service ends only once it is also unbound.
            onMain(() -> host.services.values().stream().filter(r -> r.controller.get() == service).findFirst().ifPresent(host::stopped));
        }
    }

    /**
     * Another publisher's build of the app: the same code with other values in res/values/config.xml, as the flavours
     * of a white-label app differ. A test names its subclass in @Config(application = ...); the app's configuration
     * (ResourceAppConfig) reads these values from the application's Resources, the rest of the app as shipped.
     */
    public abstract static class OtherBuild extends HostApplication {
        private Resources resources;

        /** This build's value of a config.xml resource (Boolean or String[]), or null where it ships the same. */
        protected abstract Object configValue(int id);

        @Override
        public Resources getResources() {
            Resources shipped = super.getResources();
            // super.getResources can be null early in the application's setup; nothing is wrapped
            // then, and the next call tries again.
            if (resources == null && shipped != null) {
                // The wrapper shares the shipped assets, display metrics and configuration, so
                // every other resource resolves as shipped; only getBoolean and getStringArray
                // consult configValue.
                resources = new Resources(shipped.getAssets(), shipped.getDisplayMetrics(), shipped.getConfiguration()) {
                    @Override
                    public boolean getBoolean(int id) {
                        Object value = configValue(id);
                        // A non-null value must be a Boolean here, or the cast throws
                        // ClassCastException.
                        return value == null ? super.getBoolean(id) : (Boolean) value;
                    }

                    @Override
                    public String[] getStringArray(int id) {
                        Object value = configValue(id);
                        return value == null ? super.getStringArray(id) : (String[]) value;
                    }
                };
            }
            return resources == null ? shipped : resources;
        }
    }
}
