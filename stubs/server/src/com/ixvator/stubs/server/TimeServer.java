package com.ixvator.stubs.server;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * Stand-in for the network time server of the app's clock check (hrms/utils/SNTPClient asks
 * time.google.com over SNTP, UDP port 123, when automatic time zone is on): it answers each client
 * request with this machine's clock. The setting that sends the app here is the JVM's hosts file
 * (-Djdk.net.hosts.file=stubs/server/hosts in the surefire argLine), which names time.google.com
 * as this machine. Where port 123 can't be had (a user without the right to it), the app's request
 * gets no answer and the app falls back to the device settings, as offline.
 */
final class TimeServer {
    /** Seconds from 1900 (NTP's era) to 1970. */
    private static final long OFFSET_1900_TO_1970 = 2208988800L;
    private static boolean started;

    /** Starts the stand-in once per JVM. */
    static synchronized void startOnce() {
        if (started) return;
        started = true;
        DatagramSocket socket;
        try {
            socket = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), 123));
        } catch (IOException e) {
            System.err.println("[time-server] UDP port 123 not available: " + e.getMessage());
            return;
        }
        Thread t = new Thread(() -> serve(socket), "time-server");
        t.setDaemon(true);
        t.start();
    }

    private static void serve(DatagramSocket socket) {
        byte[] b = new byte[48];
        while (true) {
            try {
                DatagramPacket request = new DatagramPacket(b, b.length);
                socket.receive(request);
                long received = System.currentTimeMillis();
                if (request.getLength() < 48 || (b[0] & 7) != 3) continue;   // client requests (mode 3) only
                // The client's transmit time comes back as the originate time.
                System.arraycopy(b, 40, b, 24, 8);
                b[0] = (byte) ((b[0] & 0x38) | 4);   // no leap warning, the client's version, mode 4 (server)
                b[1] = 1;                            // stratum 1: a reference clock
                b[3] = (byte) -20;                   // precision about a microsecond
                for (int i = 4; i < 12; i++) b[i] = 0;   // root delay and dispersion
                System.arraycopy("LOCL".getBytes(), 0, b, 12, 4);
                writeTime(b, 16, received);
                writeTime(b, 32, received);
                writeTime(b, 40, System.currentTimeMillis());
                socket.send(new DatagramPacket(b, 48, request.getSocketAddress()));
            } catch (IOException e) {
                System.err.println("[time-server] " + e);
            }
        }
    }

    /** An NTP timestamp: 32 bits of seconds since 1900, 32 bits of fraction. */
    private static void writeTime(byte[] b, int at, long millis) {
        long seconds = millis / 1000 + OFFSET_1900_TO_1970;
        long fraction = (millis % 1000) * 0x100000000L / 1000;
        for (int i = 3; i >= 0; i--, seconds >>= 8) b[at + i] = (byte) seconds;
        for (int i = 7; i >= 4; i--, fraction >>= 8) b[at + i] = (byte) fraction;
    }
}
