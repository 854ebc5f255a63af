/*
 * Sends map points to the public OSRM driving route service and reports the returned waypoints to
 * a listener. snapToRoads joins the points into one coordinate path and queues an asynchronous
 * OkHttp request; a successful body is then parsed with Gson in parseSnappedPoints, which hands
 * the waypoints list to the listener. Empty input, network failure and a non-success status each
 * end in onReceived with an empty list.
 */
package com.ixvator.trip.utils;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.ixvator.trip.pojo.OSRMResponse;
import com.ixvator.trip.pojo.SnappedPoint;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RoadSnapper {
    private static final String OSRM_BASE_URL = "https://router.project-osrm.org/route/v1/driving/";
    private final OkHttpClient client = new OkHttpClient();
    private OSMListner listner;

    public void snapToRoads(List<LatLng> locations, OSMListner listner) {
        // The listner field is shared by all calls, so each request also keeps its own listener in
        // the local callback.
        synchronized (this) {
            this.listner = listner;
        }
        final OSMListner callback = listner;
        // Answers at once on the caller's thread, and no request is sent.
        if (locations.isEmpty()) {
            listner.onReceived(new ArrayList<>());
            return;
        }

        // Build OSRM API URL
        StringBuilder coordinates = new StringBuilder();
        for (LatLng location : locations) {
            if (coordinates.length() != 0) {
                coordinates.append(";");
            }
            // OSRM takes longitude before latitude, so two points give a path like
            // 13.38,52.51;13.39,52.52.
            coordinates.append(location.longitude).append(",").append(location.latitude);
        }

        String url = OSRM_BASE_URL + coordinates + "?overview=false&alternatives=true&steps=true";
        Request request = new Request.Builder().url(url).build();

        // OkHttp runs these callbacks on a background thread, so a listener that touches UI must
        // switch threads itself.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                callback.onReceived(new ArrayList<>());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String responseData = response.body().string();
                    synchronized (RoadSnapper.this) {
                        // A later snapToRoads call may have replaced the shared field, so this
                        // request's listener is put back before parsing; holding the lock stops
                        // another response from swapping it mid-parse.
                        RoadSnapper.this.listner = callback;
                        parseSnappedPoints(responseData);
                    }
                } else {
                    System.out.println("Error: " + response.code());
                    response.close();
                    callback.onReceived(new ArrayList<>());
                }
            }
        });
    }

    private void parseSnappedPoints(String jsonResponse) {
        Gson gson = new Gson();
        OSRMResponse osrmResponse = gson.fromJson(jsonResponse, OSRMResponse.class);
        for (SnappedPoint snappedPoint : osrmResponse.getSnappedPoints()) {
            System.out.println("Snapped Point: " + Arrays.toString(snappedPoint.location));
        }

        listner.onReceived(osrmResponse.getSnappedPoints());
    }

    public interface OSMListner {
        void onReceived(List<SnappedPoint> locations);
    }
}
