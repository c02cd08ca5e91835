// Stand-in for the app's backend (not the real service): a small HTTP server on localhost that
// answers the app's REST calls from the data files in stubs/backend/data and keeps users, orders,
// entitlements, follows and bookmarks in memory.
package backend;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.file.Path;

public final class BackendServer {
    private static HttpServer server;
    private static Store store;
    private static volatile String minVersion;
    private static final String RUNNING = "backend.server";

    private BackendServer() {
    }

    public static int port() {
        return Integer.getInteger("backend.port", 47811);
    }

    /**
     * Starts the server; later calls do nothing while it runs. Each Robolectric sandbox loads this class anew, so the
     * server of another sandbox (kept in the JVM's properties) is stopped first and the port taken over.
     */
    public static synchronized void start() {
        Object running = System.getProperties().get(RUNNING);
        if (server != null && running == server) return;
        if (running instanceof HttpServer) ((HttpServer) running).stop(0);
        Path data = Path.of(System.getProperty("backend.data", "stubs/backend/data")).toAbsolutePath().normalize();
        store = new Store(data, "http://localhost:" + port() + "/");
        Views views = new Views(store);
        Identity identity = new Identity(store);
        Commerce commerce = new Commerce(store, views);
        Catalog catalog = new Catalog(store, views);
        Reader reader = new Reader(store);
        Extras extras = new Extras(store, data.resolveSibling("files"));
        try {
            server = HttpServer.create(new InetSocketAddress("localhost", port()), 0);
        } catch (IOException e) {
            throw new UncheckedIOException("Backend stand-in cannot listen on port " + port(), e);
        }
        server.createContext("/", exchange -> {
            Call c = new Call(exchange);
            try {
                synchronized (BackendServer.class) {
                    if (!(identity.handle(c) || commerce.handle(c) || catalog.handle(c) || reader.handle(c)
                            || extras.handle(c, minVersion))) {
                        c.fail(404, "No such endpoint: " + c.method + " " + c.path, "000.000.404");
                    }
                }
            } catch (RuntimeException e) {
                if (!c.answered) c.fail(400, "Bad request: " + e, "000.000.400");
            } finally {
                exchange.close();
            }
        });
        server.start();
        System.getProperties().put(RUNNING, server);
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        System.getProperties().remove(RUNNING);
        server = null;
    }

    /** Back to the state of the data files: users, orders, follows and bookmarks made since are dropped. */
    public static synchronized void reset() {
        if (store != null) store.reset();
        minVersion = null;
    }

    /** The version min_version.json answers with; null (the default) answers 404. */
    public static void setMinVersion(String version) {
        minVersion = version;
    }

    public static void main(String[] args) {
        start();
        System.out.println("Backend stand-in on http://localhost:" + port() + "/");
    }
}
