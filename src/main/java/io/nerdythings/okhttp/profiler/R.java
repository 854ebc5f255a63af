package io.nerdythings.okhttp.profiler;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 2132017237;

        private string() {
        }
    }
}
