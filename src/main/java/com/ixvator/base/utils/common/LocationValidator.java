/*
 * Judges how far a location fix can be believed by running independent checks on the fix, the
 * device and the network, then folding the results into a risk score from 0 to 100. validate is
 * the entry point. It fills a ValidationResult flag by flag from the private check methods, and
 * then calculateRiskScore turns selected flags into the score, the isValid verdict and the reasons
 * list. ValidationResult holds no checking logic; it only renders itself as JSON, as a one-line
 * summary or as a multi-line report. The only shared state is the application Context, used for
 * settings, system services and shared preferences. Most checks catch their own exceptions and
 * fall back to a fixed answer.
 */
package com.ixvator.base.utils.common;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.ixvator.base.utils.MySharedPrefrences;
import com.ixvator.base.utils.retrofit.NetworkUtils;

import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

public class LocationValidator {
    private static final String TAG = "LocationValidator";
    /**
     * Holds the application context rather than the caller's, so a long-lived validator does not
     * keep an Activity alive. Every settings, service and preference lookup goes through it.
     */
    private Context context;

    public LocationValidator(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Plain mutable record filled in by validate and calculateRiskScore. Its defaults describe a
     * clean, valid result, so a check that is skipped, as with a null location, leaves its flag
     * false.
     */
    public static class ValidationResult {
        /**
         * Stays true until calculateRiskScore sets it, and it becomes false once the score reaches
         * 40.
         */
        public boolean isValid = true;
        public int riskScore = 0;
        /**
         * Filled only by validate's null branch or by the end of calculateRiskScore, so many flags
         * that are set never produce a reason.
         */
        public List<String> reasons = new ArrayList<>();
        public String clientIp = "";

        public boolean mockLocationEnabled = false;
        public boolean isMockProvider = false;
        public boolean hasMockProviders = false;
        public boolean deviceRooted = false;
        public boolean appHooked = false;
        public boolean vpnActive = false;
        public boolean proxySet = false;
        public boolean trafficProxied = false;
        public boolean ipIsLocal = false;
        public boolean ipIsProxy = false;
        public boolean timeDiscrepancy = false;
        public boolean zeroLocation = false;
        public boolean impossibleCoordinates = false;
        public boolean networkMismatch = false;
        public boolean isEmulator = false;
        public boolean isDeveloperMode = false;

        public boolean isValid() { return isValid; }
        public int getRiskScore() { return riskScore; }
        /**
         * Returns a copy, so callers cannot change the list that the report and the JSON are built
         * from.
         */
        public List<String> getReasons() { return new ArrayList<>(reasons); }
        public String getClientIp() { return clientIp; }

        /**
         * Builds the JSON by hand. Reason strings are written between quotes as they are, a null
         * clientIp becomes an empty string, and the flags object carries all sixteen boolean
         * flags.
         */
        public String toJson() {
            StringBuilder json = new StringBuilder();
            json.append("{\"valid\":").append(isValid).append(",");
            json.append("\"riskScore\":").append(riskScore).append(",");
            json.append("\"clientIp\":\"").append(clientIp != null ? clientIp : "").append("\",");
            json.append("\"reasons\":[");
            for (int i = 0; i < reasons.size(); i++) {
                if (i > 0) json.append(",");
                json.append("\"").append(reasons.get(i)).append("\"");
            }
            json.append("],");
            json.append("\"flags\":{");
            json.append("\"mockLocationEnabled\":").append(mockLocationEnabled).append(",");
            json.append("\"isMockProvider\":").append(isMockProvider).append(",");
            json.append("\"hasMockProviders\":").append(hasMockProviders).append(",");
            json.append("\"deviceRooted\":").append(deviceRooted).append(",");
            json.append("\"appHooked\":").append(appHooked).append(",");
            json.append("\"vpnActive\":").append(vpnActive).append(",");
            json.append("\"proxySet\":").append(proxySet).append(",");
            json.append("\"trafficProxied\":").append(trafficProxied).append(",");
            json.append("\"ipIsLocal\":").append(ipIsLocal).append(",");
            json.append("\"ipIsProxy\":").append(ipIsProxy).append(",");
            json.append("\"timeDiscrepancy\":").append(timeDiscrepancy).append(",");
            json.append("\"zeroLocation\":").append(zeroLocation).append(",");
            json.append("\"isEmulator\":").append(isEmulator).append(",");
            json.append("\"isDeveloperMode\":").append(isDeveloperMode).append(",");
            json.append("\"impossibleCoordinates\":").append(impossibleCoordinates).append(",");
            json.append("\"networkMismatch\":").append(networkMismatch);
            json.append("}}");
            return json.toString();
        }

        @Override
        public String toString() {
            return String.format(Locale.getDefault(),
                    "LocationValidation{valid=%b, score=%d, reasons=%s}",
                    isValid, riskScore, reasons);
        }

        /**
         * Human-readable report that lists only ten of the flags. It leaves out hasMockProviders,
         * appHooked, trafficProxied, ipIsProxy, timeDiscrepancy and impossibleCoordinates.
         */
        public String getDetailedReport() {
            StringBuilder report = new StringBuilder();
            report.append("=== LOCATION VALIDATION REPORT ===\n");
            report.append("Valid: ").append(isValid ? "YES" : "NO").append("\n");
            report.append("Risk Score: ").append(riskScore).append("/100\n");

            if (!reasons.isEmpty()) {
                report.append("Issues Found:\n");
                for (String reason : reasons) {
                    report.append("  - ").append(reason).append("\n");
                }
            }

            report.append("\nDetection Details:\n");
            report.append("Mock Location Enabled: ").append(mockLocationEnabled).append("\n");
            report.append("Mock Provider Used: ").append(isMockProvider).append("\n");
            report.append("Device Rooted: ").append(deviceRooted).append("\n");
            report.append("VPN Active: ").append(vpnActive).append("\n");
            report.append("Proxy Configured: ").append(proxySet).append("\n");
            report.append("Local IP Address: ").append(ipIsLocal).append("\n");
            report.append("Zero Coordinates: ").append(zeroLocation).append("\n");
            report.append("Emulator Detected: ").append(isEmulator).append("\n");
            report.append("Developer Mode Enabled: ").append(isDeveloperMode).append("\n");
            report.append("Network Location Mismatch: ").append(networkMismatch).append("\n");

            return report.toString();
        }
    }

    /**
     * Runs every check once in a fixed order and then scores. The client IP is examined on its own
     * and never compared with the fix. Because the IP checks go through InetAddress and a reverse
     * lookup, the call can block on DNS.
     */
    public ValidationResult validate(Location location, String clientIp) {
        ValidationResult result = new ValidationResult();

        // A missing fix returns at once with the maximum score and no other flag set, so callers
        // see the single reason NULL_LOCATION.
        if (location == null) {
            result.isValid = false;
            result.riskScore = 100;
            result.reasons.add("NULL_LOCATION");
            return result;
        }

        // These device and environment checks do not depend on the fix; only isFromMockProvider
        // reads it here.
        result.mockLocationEnabled = isMockLocationEnabled();
        result.isMockProvider = isFromMockProvider(location);
        result.hasMockProviders = hasMockProviders();
        result.deviceRooted = isDeviceRooted();
        result.appHooked = isAppHooked();
        result.vpnActive = isVpnActive();
        result.proxySet = isProxySet();
        result.trafficProxied = isTrafficProxied();

        result.clientIp = clientIp;

        boolean isWifi = NetworkUtils.INSTANCE.isConnectedToWifi(context);
        result.ipIsLocal = !isWifi && isPrivateIp(clientIp);
        result.ipIsProxy = isKnownProxyIP(clientIp);

        result.timeDiscrepancy = hasTimeDiscrepancy(location);
        result.zeroLocation = isZeroLocation(location);
        result.impossibleCoordinates = hasImpossibleCoordinates(location);
        // The helper returns true when the two fixes agree, so it is inverted here to become a
        // mismatch flag.
        result.networkMismatch = !verifyAgainstNetworkLocation(location);

        result.isEmulator = isRunningOnEmulator();
        result.isDeveloperMode = isDeveloperModeEnabled();

        // Must run last, because it reads every flag set above and appends the reasons after
        // computing the score.
        calculateRiskScore(result);
        return result;
    }
    /**
     * Any failure to parse or resolve counts as private. A null or empty argument resolves to the
     * loopback address under InetAddress rules, so it also yields true.
     */
    private boolean isPrivateIp(String ip) {
        try {
            InetAddress addr = InetAddress.getByName(ip);
            return addr.isSiteLocalAddress() ||
                    addr.isLoopbackAddress() ||
                    addr.isLinkLocalAddress();
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Matches each indicator as a plain substring of seven lowercased build fields, then probes
     * fixed file paths, and the first hit returns true. Example: a MODEL of "sdk_gphone64" matches
     * "sdk".
     */
    private boolean isRunningOnEmulator() {
        String product = Build.PRODUCT.toLowerCase();
        String model = Build.MODEL.toLowerCase();
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        String brand = Build.BRAND.toLowerCase();
        String device = Build.DEVICE.toLowerCase();
        String hardware = Build.HARDWARE.toLowerCase();
        String fingerprint = Build.FINGERPRINT.toLowerCase();

        String[] emulatorIndicators = {
                "sdk", "android_sdk", "emulator", "droid4x", "genymotion",
                "virtualbox", "vbox", "nox", "andy", "bluestacks",
                "memu", "unknown", "generic", "generic_x86",
                "generic_x86_64", "google_sdk", "goldfish", "ranchu", "tuna"
        };

        for (String indicator : emulatorIndicators) {
            if (product.contains(indicator) || model.contains(indicator) ||
                    manufacturer.contains(indicator) || brand.contains(indicator) ||
                    device.contains(indicator) || hardware.contains(indicator) ||
                    fingerprint.contains(indicator)) {
                return true;
            }
        }

        // Reached only when no build field matched an indicator.
        String[] emulatorFiles = {
                "/dev/socket/qemud",
                "/dev/qemu_pipe",
                "/system/lib/libc_malloc_debug_qemu.so",
                "/sys/qemu_trace",
                "/system/bin/qemu-props"
        };

        for (String file : emulatorFiles) {
            if (new File(file).exists()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Reads the global developer-options setting with 0 as the default, so a missing entry counts
     * as disabled and a read failure is logged and treated the same.
     */
    private boolean isDeveloperModeEnabled() {
        try {
            int devMode = Settings.Global.getInt(
                    context.getContentResolver(),
                    Settings.Global.DEVELOPMENT_SETTINGS_ENABLED,
                    0
            );
            return devMode != 0;
        } catch (Exception e) {
            Log.e(TAG, "Error checking developer mode", e);
            return false;
        }
    }

    /**
     * Any value other than 0 means the secure setting is on. A missing entry or a read failure
     * counts as off.
     */
    private boolean isMockLocationEnabled() {
        try {
            int mockEnabled = Settings.Secure.getInt(
                    context.getContentResolver(),
                    "mock_location", // Settings.Secure.MOCK_LOCATION, which the compile SDK no longer lists
                    0
            );
            return mockEnabled != 0;
        } catch (Exception e) {
            Log.e(TAG, "Error checking mock location", e);
            return false;
        }
    }

    /**
     * Asks the fix itself whether a mock provider produced it. Unlike the setting check, this
     * describes the actual reading.
     */
    private boolean isFromMockProvider(Location location) {
        try {
            return location.isFromMockProvider();
        } catch (Exception e) {
            Log.e(TAG, "Error checking mock provider", e);
            return false;
        }
    }

    /**
     * Flags any registered provider whose lowercased name contains mock or test. A failure is
     * logged and read as no such provider.
     */
    private boolean hasMockProviders() {
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : lm.getAllProviders()) {
                if (provider.toLowerCase().contains("mock") ||
                        provider.toLowerCase().contains("test")) {
                    return true;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Error checking providers", e);
        }
        return false;
    }

    /**
     * Only tests whether fixed file paths exist; no file is opened or run, and the first path
     * found returns true.
     */
    private boolean isDeviceRooted() {
        String[] suPaths = {
                "/sbin/su",
                "/system/bin/su",
                "/system/xbin/su",
                "/data/local/xbin/su",
                "/data/local/bin/su"
        };

        for (String path : suPaths) {
            if (new File(path).exists()) {
                return true;
            }
        }

        String[] magiskPaths = {
                "/sbin/.magisk",
                "/data/adb/magisk"
        };

        for (String path : magiskPaths) {
            if (new File(path).exists()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Two signals: a fixed file under /data/local/tmp, or a class that loads by name in this
     * process. ClassNotFoundException is the ordinary outcome and falls through to false.
     */
    private boolean isAppHooked() {
        try {
            if (new File("/data/local/tmp/frida-server").exists()) {
                return true;
            }

            try {
                Class.forName("de.robv.android.xposed.XposedBridge");
                return true;
            } catch (ClassNotFoundException e) {
            }
        } catch (Exception e) {
            Log.e(TAG, "Error checking app hooks", e);
        }
        return false;
    }

    /**
     * Looks only at the transports of the active network. With no active network or no
     * capabilities, it reports false.
     */
    private boolean isVpnActive() {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network activeNetwork = cm.getActiveNetwork();
            if (activeNetwork != null) {
                NetworkCapabilities nc = cm.getNetworkCapabilities(activeNetwork);
                return nc != null && nc.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
            }
        } catch (Exception e) {
            Log.e(TAG, "Error checking VPN", e);
        }
        return false;
    }

    /**
     * Reads only the JVM http.proxyHost system property; a null or empty value means no proxy.
     */
    private boolean isProxySet() {
        try {
            String host = System.getProperty("http.proxyHost");
            return host != null && !host.isEmpty();
        } catch (Exception e) {
            Log.e(TAG, "Error checking proxy", e);
        }
        return false;
    }

    /**
     * Walks every network interface and returns true for the first one that is up and whose name
     * starts with tun or tap, such as tun0. Interfaces that are down are ignored.
     */
    private boolean isTrafficProxied() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface iface = interfaces.nextElement();
                if (iface.isUp()) {
                    String name = iface.getName().toLowerCase();
                    if (name.startsWith("tun") || name.startsWith("tap")) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Error checking traffic", e);
        }
        return false;
    }

    /**
     * Textual prefix test: a null or empty IP counts as local, and any listed private, loopback or
     * link-local prefix matches. Otherwise, only an address that resolves to loopback does.
     */
    private boolean isLocalProxyIP(String ip) {
        if (ip == null || ip.isEmpty()) return true;

        String[] localRanges = {
                "10.", "172.16.", "172.17.", "172.18.", "172.19.",
                "172.20.", "172.21.", "172.22.", "172.23.", "172.24.",
                "172.25.", "172.26.", "172.27.", "172.28.", "172.29.",
                "172.30.", "172.31.", "192.168.", "127.", "169.254.",
                "0.0.0.0", "255.255.255.255", "::1"
        };

        for (String range : localRanges) {
            if (ip.startsWith(range)) {
                return true;
            }
        }

        try {
            InetAddress addr = InetAddress.getByName(ip);
            return addr.isLoopbackAddress();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Resolves the IP and checks whether its host name contains one of the listed words.
     * getHostName may do a reverse DNS lookup; when no name is found, it returns the address text,
     * which contains none of the words. Null, empty or failing input gives false.
     */
    private boolean isKnownProxyIP(String ip) {
        if (ip == null || ip.isEmpty()) return false;

        try {
            InetAddress addr = InetAddress.getByName(ip);
            String hostname = addr.getHostName().toLowerCase();

            String[] proxyIndicators = {
                    "vpn", "proxy", "tor", "anonymizer", "hidemyass",
                    "nordvpn", "expressvpn"
            };

            for (String indicator : proxyIndicators) {
                if (hostname.contains(indicator)) {
                    return true;
                }
            }
        } catch (Exception e) {
        }

        return false;
    }

    /**
     * Compares the fix's own timestamp with the wall clock in either direction and flags a gap of
     * more than 30000 ms. Example: a fix taken 45 s ago gives a diff of 45000, so the result is
     * true.
     */
    private boolean hasTimeDiscrepancy(Location location) {
        long locationTime = location.getTime();
        long systemTime = System.currentTimeMillis();
        long diff = Math.abs(locationTime - systemTime);

        return diff > 30000;
    }

    /**
     * Both coordinates must be exactly 0.0. A fix at 0.0, 5.0 does not count.
     */
    private boolean isZeroLocation(Location location) {
        return location.getLatitude() == 0.0 && location.getLongitude() == 0.0;
    }

    /**
     * Three tests in order: outside the latitude and longitude ranges, exactly 0,0, or an exact
     * match with one of three fixed coordinate pairs. Exact double equality is used, so a fix that
     * differs in its last digit does not match. A fix at 0,0 sets both this flag and zeroLocation.
     */
    private boolean hasImpossibleCoordinates(Location location) {
        double lat = location.getLatitude();
        double lng = location.getLongitude();

        if (lat < -90 || lat > 90 || lng < -180 || lng > 180) {
            return true;
        }

        if (lat == 0 && lng == 0) {
            return true;
        }

        if ((lat == 37.4219999 && lng == -122.0840575) ||
                (lat == 37.3349 && lng == -122.0090) ||
                (lat == 38.8977 && lng == -77.0365)) {
            return true;
        }

        return false;
    }

    /**
     * Returns false, meaning a mismatch, only when the last network fix is more than 100000 m away
     * and the two timestamps are within 300000 ms of each other. Example: 150 km and 2 min apart
     * gives false, while 150 km and 10 min apart gives true. No network fix, a SecurityException
     * or any other error all count as consistent.
     */
    private boolean verifyAgainstNetworkLocation(Location gpsLocation) {
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location networkLocation = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

            if (networkLocation != null) {
                float distance = networkLocation.distanceTo(gpsLocation);
                long timeDiff = Math.abs(gpsLocation.getTime() - networkLocation.getTime());

                return !(distance > 100000 && timeDiff < 300000);
            }
        } catch (SecurityException e) {
        } catch (Exception e) {
            Log.e(TAG, "Error checking network location", e);
        }
        return true;
    }

    /**
     * Sums fixed weights for the flags below and caps the total at 100. vpnActive, proxySet,
     * trafficProxied, ipIsLocal and ipIsProxy add nothing. Example: a fix at 0,0 sets zeroLocation
     * (40) and impossibleCoordinates (45), for a score of 85.
     */
    private void calculateRiskScore(ValidationResult result) {
        int score = 0;

        if (result.isMockProvider) score += 70;
        if (result.deviceRooted) score += 60;
        if (result.appHooked) score += 80;
        if (result.mockLocationEnabled) score += 40;
        if (result.impossibleCoordinates) score += 45;
        if (result.zeroLocation) score += 40;
        if (result.isEmulator) score += 50;
        if (result.networkMismatch) score += 10;
        // A stored preference value of 1 raises the developer-mode weight from 10 to 40. That is
        // enough on its own to reach the threshold of 40 and make the result invalid.
        boolean isDeveloperModeDisabledForever = MySharedPrefrences.INSTANCE.getIntegerKey(context, "is_developer_mode_disabled") == 1;
        if (result.isDeveloperMode && isDeveloperModeDisabledForever) score += 40;

        if (result.timeDiscrepancy) score += 10;
        if (result.hasMockProviders) score += 10;

        if (result.isDeveloperMode && !isDeveloperModeDisabledForever) score += 10;

        // The cap keeps the score within 0 to 100, because all the weights together exceed 100.
        result.riskScore = Math.min(score, 100);

        // Both upper branches set invalid, so in effect 40 or more is invalid and 0 to 39 is
        // valid. Example: mock location enabled alone scores 40 and is invalid, while a time
        // discrepancy plus mock providers scores 20 and is valid.
        if (result.riskScore >= 60) {
            result.isValid = false;
        }else if (result.riskScore >= 40) {
            result.isValid = false;
        }else{
            result.isValid = true;
        }

        // Reasons cover only six flags and are added after scoring. A result can therefore be
        // invalid with an empty reasons list, for example when only appHooked (80) is set.
        if (result.isMockProvider) result.reasons.add("MOCK_PROVIDER_DETECTED");
        if (result.deviceRooted) result.reasons.add("DEVICE_ROOTED");
        if (result.isEmulator) result.reasons.add("EMULATOR_DETECTED");
        if (result.isDeveloperMode) result.reasons.add("IS_DEVELOPER_MODE_ENABLED");
        if (result.ipIsLocal) result.reasons.add("LOCAL_IP_ADDRESS");
        if (result.zeroLocation) result.reasons.add("ZERO_COORDINATES");
    }

    /**
     * Independent of validation; it formats the build manufacturer, model, release name and SDK
     * level.
     */
    public String getDeviceInfo() {
        return String.format(Locale.getDefault(),
                "Device: %s %s, Android: %s, SDK: %d",
                Build.MANUFACTURER, Build.MODEL,
                Build.VERSION.RELEASE, Build.VERSION.SDK_INT);
    }

    /**
     * Each of these two helpers runs a full validate, so calling both repeats every check,
     * including the IP lookups.
     */
    public boolean isLocationTrustworthy(Location location, String clientIp) {
        return validate(location, clientIp).isValid();
    }

    public String getValidationSummary(Location location, String clientIp) {
        return validate(location, clientIp).toString();
    }
}
