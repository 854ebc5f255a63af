package com.ixvator.stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the company's REST servers (main, login, payroll, pms, engage, ats): one HTTP
 * server on this machine's loopback address that answers the app's Retrofit interfaces from a
 * store seeded by stubs/server/seed.json and filled by what the app posts.
 * <p>
 * Every base URL of the app points here (see {@link ConfigRoutes}: the Remote Config stand-in of
 * the app fetches prod_env from this server). Absolute interface paths ("/user/login") arrive at
 * the root; relative ones arrive under the mounts /payroll/, /pms/ and /engage/.
 * <p>
 * Start alone: {@code java com.ixvator.stubs.server.StubServer [--port N] [--seed file]}; in a
 * test: {@code StubServer.start().useForApp()}.
 */
public final class StubServer {
    /** The system property the app's Remote Config stand-in reads (environment: IXVATOR_REMOTE_CONFIG_URL). */
    public static final String REMOTE_CONFIG_PROPERTY = "ixvator.remote_config_url";

    /** Each area of the app registers its endpoints here: one line per area. */
    static final List<Area> AREAS = new ArrayList<>(List.of(
            new ConfigRoutes(),
            new SessionRoutes(),
            new DashboardRoutes(),
            new PmsRoutes(),
            new AtsRoutes(),
            new StartRoutes(),
            new TimesheetRoutes(),
            new AssetRoutes(),
            new ApplyRoutes(),
            new ExpenseRoutes(),
            new TripRoutes(),
            new RequestRoutes(),
            new FeedRoutes(),
            new AttendanceRoutes(),
            new TripHubRoutes(),
            new TribeRoutes(),
            new ProfileRoutes(),
            new TaskRoutes()
    ));

    /** A group of routes (one per part of the app). */
    public interface Area {
        void register(Router router, StubServer server);
    }

    private final HttpServer http;
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });
    private final Store store;
    private final Router router = new Router().mount("payroll").mount("pms").mount("engage");
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private String socketUrl;

    private final Path seed;

    private StubServer(int port, Store store, Path seed) throws IOException {
        this.store = store;
        this.seed = seed;
        for (Area a : AREAS) a.register(router, this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        http.createContext("/", this::serve);
        // One worker: requests are handled one after another, so routes need no locking.
        http.setExecutor(worker);
        http.start();
    }

    /** Starts on a free port with the default seed file. */
    public static StubServer start() throws IOException {
        return start(0, defaultSeed());
    }

    public static StubServer start(int port, Path seed) throws IOException {
        return new StubServer(port, Store.load(seed), seed.toAbsolutePath());
    }

    /** Points the app's Remote Config stand-in (in this JVM) at this server. */
    public StubServer useForApp() {
        System.setProperty(REMOTE_CONFIG_PROPERTY, remoteConfigUrl());
        return this;
    }

    /** "http://127.0.0.1:PORT" (no trailing slash). */
    public String url() {
        InetSocketAddress a = http.getAddress();
        return "http://" + a.getAddress().getHostAddress() + ":" + a.getPort();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String remoteConfigUrl() {
        return url() + ConfigRoutes.PATH;
    }

    /** The chat socket's address handed out in prod_env (default: this server's address). */
    public StubServer socketUrl(String url) {
        this.socketUrl = url;
        return this;
    }

    public String socketUrl() {
        return socketUrl != null ? socketUrl : System.getProperty("ixvator.socket_url", url());
    }

    public Store store() {
        return store;
    }

    /** A part's own seed file beside the main one (e.g. "pms-seed.json"), for {@link Store#addSeed}. */
    public Path seedFile(String name) {
        return seed.resolveSibling(name);
    }

    /** "METHOD path status" of every request so far. */
    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    public void stop() {
        http.stop(0);
        worker.shutdownNow();
    }

    /** stubs/server/seed.json, found from the working directory upward, or -Dstubserver.seed. */
    public static Path defaultSeed() {
        String p = System.getProperty("stubserver.seed");
        if (p != null) return Paths.get(p);
        Path dir = Paths.get(System.getProperty("user.dir")).toAbsolutePath();
        for (Path d = dir; d != null; d = d.getParent()) {
            Path f = d.resolve("stubs/server/seed.json");
            if (Files.isRegularFile(f)) return f;
        }
        throw new IllegalStateException("stubs/server/seed.json not found from " + dir);
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        try (InputStream in = ex.getRequestBody()) {
            byte[] body = in.readAllBytes();
            reply = dispatch(method, path, ex.getRequestURI().getRawQuery(), headers(ex), body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.fail(500, "Server error: " + e);
        }
        log.add(method + " " + path + " " + reply.status);
        if (reply.status >= 400 && Boolean.getBoolean("stubserver.quiet") == false) {
            System.err.println("[stub-server] " + method + " " + path + " -> " + reply.status + " " + reply.text());
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** Routes one request (also callable without HTTP, e.g. from a test). */
    public Reply dispatch(String method, String path, String rawQuery, Map<String, String> headers, byte[] body) {
        String[] at = new String[2];
        Router.Route route = router.find(method, path, at);
        if (route == null) {
            return router.knowsPath(path) ? Reply.fail(405, "Method not allowed: " + method + " " + path)
                    : Reply.fail(404, "No such endpoint: " + method + " " + path);
        }
        Call call = new Call(method, at[1], at[0], rawQuery, headers, body, store);
        if (!route.open || call.header("token") != null) {
            JsonSession s = SessionRoutes.session(store, call.header("token"));
            if (s == null && !route.open) {
                return Reply.fail(401, "Your session has expired. Please log in again.", true);
            }
            if (s != null) {
                call.session = s.session;
                call.user = s.user;
            }
        }
        call.params.clear();
        route.matches(method, Router.split(at[1]), call);
        try {
            Reply r = route.handler.handle(call);
            return r != null ? r : Reply.fail(500, "No answer from " + method + " " + path);
        } catch (Exception e) {
            e.printStackTrace();
            return Reply.fail(500, "Server error: " + e);
        }
    }

    /** A session and the employee it belongs to. */
    static final class JsonSession {
        final com.google.gson.JsonObject session;
        final com.google.gson.JsonObject user;

        JsonSession(com.google.gson.JsonObject session, com.google.gson.JsonObject user) {
            this.session = session;
            this.user = user;
        }
    }

    private static Map<String, String> headers(HttpExchange ex) {
        Map<String, String> h = new LinkedHashMap<>();
        ex.getRequestHeaders().forEach((k, v) -> {
            if (!v.isEmpty()) h.put(k.toLowerCase(), v.get(0));
        });
        return h;
    }

    public static void main(String[] args) throws Exception {
        int port = 0;
        Path seed = null;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--port")) port = Integer.parseInt(args[++i]);
            else if (args[i].equals("--seed")) seed = Paths.get(args[++i]);
        }
        StubServer s = start(port, seed != null ? seed : defaultSeed());
        System.out.println("Stand-in server on " + s.url());
        System.out.println("Remote Config for the app: -D" + REMOTE_CONFIG_PROPERTY + "=" + s.remoteConfigUrl()
                + "  (or IXVATOR_REMOTE_CONFIG_URL)");
        Thread.currentThread().join();
    }
}
