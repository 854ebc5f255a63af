package com.ixvator.stubs.server;

import java.util.ArrayList;
import java.util.List;

/**
 * Method + path pattern to handler. Patterns are the paths of the app's Retrofit interfaces with a
 * leading "/", e.g. "/apiv2/auth/hrms/request-detail-by-id/{request_id}"; "{name}" matches one path
 * segment and is read with {@link Call#param}. Paths that an interface writes without a leading
 * slash are resolved by Retrofit under a base URL's path; those base URLs are mounts here
 * ("/pms/", "/engage/", "/payroll/"), and a route is registered once without the mount:
 * a request to /pms/admin/x is tried as /pms/admin/x first, then as /admin/x with
 * {@link Call#mount} = "pms".
 * <p>
 * Routes need the session token unless registered with {@link #open}.
 */
public final class Router {
    /** A route's work: read the call, use the store, answer. */
    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;
        final boolean open;

        Route(String method, String pattern, Handler handler, boolean open) {
            this.method = method;
            this.parts = split(pattern);
            this.handler = handler;
            this.open = open;
        }

        boolean matches(String m, String[] path, Call into) {
            if (!method.equals(m) || path.length != parts.length) return false;
            for (int i = 0; i < parts.length; i++) {
                boolean var = parts[i].startsWith("{") && parts[i].endsWith("}");
                if (!var && !parts[i].equals(path[i])) return false;
            }
            if (into != null) {
                for (int i = 0; i < parts.length; i++) {
                    if (parts[i].startsWith("{")) into.params.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                }
            }
            return true;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final List<String> mounts = new ArrayList<>();

    public Router get(String pattern, Handler h) {
        return add("GET", pattern, h, false);
    }

    public Router post(String pattern, Handler h) {
        return add("POST", pattern, h, false);
    }

    public Router put(String pattern, Handler h) {
        return add("PUT", pattern, h, false);
    }

    public Router delete(String pattern, Handler h) {
        return add("DELETE", pattern, h, false);
    }

    /** A route that is answered without a session token (login, forgot password, config). */
    public Router open(String method, String pattern, Handler h) {
        return add(method, pattern, h, true);
    }

    public Router add(String method, String pattern, Handler h, boolean open) {
        routes.add(new Route(method, pattern, h, open));
        return this;
    }

    /** Declares a base-URL path ("pms") under which relative interface paths arrive. */
    public Router mount(String name) {
        mounts.add(name);
        return this;
    }

    List<String> mounts() {
        return mounts;
    }

    /**
     * The route for method + path, or null. Fills call's path parameters; returns the mount used
     * through the second element of the out array.
     */
    Route find(String method, String path, String[] mountOut) {
        String[] p = split(path);
        for (Route r : routes) if (r.matches(method, p, null)) {
            mountOut[0] = "";
            mountOut[1] = path;
            return r;
        }
        if (p.length > 1 && mounts.contains(p[0])) {
            String rest = path.substring(p[0].length() + 1);
            String[] q = split(rest);
            for (Route r : routes) if (r.matches(method, q, null)) {
                mountOut[0] = p[0];
                mountOut[1] = rest;
                return r;
            }
        }
        return null;
    }

    /** True when some route has this path with another method (for a 405 instead of a 404). */
    boolean knowsPath(String path) {
        String[] p = split(path);
        for (Route r : routes) {
            if (r.parts.length != p.length) continue;
            if (r.matches(r.method, p, null)) return true;
        }
        return false;
    }

    static String[] split(String path) {
        String s = path;
        while (s.startsWith("/")) s = s.substring(1);
        while (s.endsWith("/")) s = s.substring(0, s.length() - 1);
        return s.isEmpty() ? new String[0] : s.split("/");
    }
}
