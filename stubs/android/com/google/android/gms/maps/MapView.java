// Stand-in for play-services-maps (its map needs the Google Play services app, which Robolectric
// and plain Android lack; the maps packages are replaced, so the play-services-maps AAR must not be
// on the class path).
// The map view: draws the markers, lines, circles and open info window over a plain background in
// Web Mercator around the camera (there are no map tiles), pans on drags and reports taps.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MapView extends FrameLayout {
    private final GoogleMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setClickable(true);
        map = new GoogleMap(this);
    }

    float density() { return getResources().getDisplayMetrics().density; }

    Projection projection() {
        return new Projection(map.getCameraPosition(), getWidth(), getHeight(), density());
    }

    /** Hands the map to the callback on the main thread. */
    public void getMapAsync(OnMapReadyCallback callback) {
        handler.post(() -> callback.onMapReady(map));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(236, 232, 223));
        Projection p = projection();
        for (Circle c : map.circles) {
            if (c.getCenter() == null) continue;
            PointF at = p.toScreen(c.getCenter());
            float r = (float) (c.getRadius() * p.pixelsPerMeter(c.getCenter().latitude));
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(c.getFillColor());
            canvas.drawCircle(at.x, at.y, r, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(c.getStrokeWidth());
            paint.setColor(c.getStrokeColor());
            canvas.drawCircle(at.x, at.y, r, paint);
        }
        List<Polyline> lines = new ArrayList<>(map.polylines);
        Collections.sort(lines, (a, b) -> Float.compare(a.getZIndex(), b.getZIndex()));
        for (Polyline line : lines) {
            List<LatLng> pts = line.getPoints();
            if (pts.isEmpty()) continue;
            Path path = new Path();
            for (int i = 0; i < pts.size(); i++) {
                PointF at = p.toScreen(pts.get(i));
                if (i == 0) path.moveTo(at.x, at.y);
                else path.lineTo(at.x, at.y);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(line.getWidth());
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setColor(line.getColor());
            canvas.drawPath(path, paint);
        }
        List<Marker> markers = new ArrayList<>(map.markers);
        Collections.sort(markers, (a, b) -> Float.compare(a.getZIndex(), b.getZIndex()));
        for (Marker m : markers) {
            if (!m.isVisible() || m.getPosition() == null) continue;
            RectF r = markerRect(m, p);
            Bitmap icon = m.getIcon() == null ? null : m.getIcon().getBitmap(getContext());
            if (icon != null) {
                canvas.drawBitmap(icon, null, r, null);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.rgb(234, 67, 53));
                canvas.drawCircle(r.centerX(), r.top + r.width() / 2, r.width() / 2, paint);
                canvas.drawLine(r.centerX(), r.top + r.width() / 2, r.centerX(), r.bottom, paint);
            }
        }
        drawInfoWindow(canvas, p);
        if (map.getUiSettings().isZoomControlsEnabled()) {
            for (int i = 0; i < 2; i++) {
                RectF b = zoomButton(i);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.WHITE);
                canvas.drawRect(b, paint);
                paint.setColor(Color.DKGRAY);
                paint.setStrokeWidth(density() * 2);
                canvas.drawLine(b.left + b.width() / 4, b.centerY(), b.right - b.width() / 4, b.centerY(), paint);
                if (i == 0) canvas.drawLine(b.centerX(), b.top + b.height() / 4, b.centerX(), b.bottom - b.height() / 4, paint);
            }
        }
    }

    private void drawInfoWindow(Canvas canvas, Projection p) {
        Marker m = map.infoMarker;
        if (m == null || m.getPosition() == null) return;
        RectF anchor = markerRect(m, p);
        View v = map.infoView;
        if (v != null) {
            v.measure(MeasureSpec.makeMeasureSpec(Math.max(1, getWidth()), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(Math.max(1, getHeight()), MeasureSpec.AT_MOST));
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            canvas.save();
            canvas.translate(anchor.centerX() - v.getMeasuredWidth() / 2f, anchor.top - v.getMeasuredHeight());
            v.draw(canvas);
            canvas.restore();
            return;
        }
        paint.setTextSize(14 * density());
        String text = m.getTitle() + (m.getSnippet() != null ? "\n" + m.getSnippet() : "");
        String[] lines = text.split("\n");
        float w = 0;
        for (String l : lines) w = Math.max(w, paint.measureText(l));
        float lh = paint.getTextSize() * 1.3f, pad = 8 * density();
        RectF box = new RectF(anchor.centerX() - w / 2 - pad, anchor.top - lines.length * lh - 2 * pad, anchor.centerX() + w / 2 + pad, anchor.top);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawRect(box, paint);
        paint.setColor(Color.BLACK);
        for (int i = 0; i < lines.length; i++) canvas.drawText(lines[i], box.left + pad, box.top + pad + (i + 0.8f) * lh, paint);
    }

    private RectF markerRect(Marker m, Projection p) {
        PointF at = p.toScreen(m.getPosition());
        Bitmap icon = m.getIcon() == null ? null : m.getIcon().getBitmap(getContext());
        float w = icon != null ? icon.getWidth() : 24 * density();
        float h = icon != null ? icon.getHeight() : 36 * density();
        float left = at.x - w * m.getAnchorU(), top = at.y - h * m.getAnchorV();
        return new RectF(left, top, left + w, top + h);
    }

    private RectF zoomButton(int index) {
        float s = 40 * density(), margin = 12 * density();
        float right = getWidth() - margin, bottom = getHeight() - margin - (1 - index) * s;
        return new RectF(right - s, bottom - s, right, bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = e.getX();
                downY = lastY = e.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float slop = 8 * density();
                if (!dragging && Math.hypot(e.getX() - downX, e.getY() - downY) > slop && map.getUiSettings().isScrollGesturesEnabled()) {
                    dragging = true;
                    map.setCamera(CameraUpdateFactory.newLatLng(map.getCameraPosition().target), GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE);
                }
                if (dragging) {
                    Point centre = new Point(Math.round(getWidth() / 2f - (e.getX() - lastX)), Math.round(getHeight() / 2f - (e.getY() - lastY)));
                    LatLng target = projection().fromScreenLocation(centre);
                    CameraPosition c = map.getCameraPosition();
                    map.setCamera(new CameraPosition(target, c.zoom, c.tilt, c.bearing));
                    lastX = e.getX();
                    lastY = e.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    map.idle();
                } else {
                    performClick();
                    tap(e.getX(), e.getY());
                }
                return true;
            default:
                return super.onTouchEvent(e);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void tap(float x, float y) {
        if (map.getUiSettings().isZoomControlsEnabled()) {
            for (int i = 0; i < 2; i++) {
                if (zoomButton(i).contains(x, y)) {
                    map.animateCamera(i == 0 ? CameraUpdateFactory.zoomIn() : CameraUpdateFactory.zoomOut());
                    return;
                }
            }
        }
        Projection p = projection();
        Marker hit = null;
        for (Marker m : map.markers) {
            if (m.isVisible() && m.getPosition() != null && markerRect(m, p).contains(x, y)) {
                if (hit == null || m.getZIndex() >= hit.getZIndex()) hit = m;
            }
        }
        map.onTap(hit, p.fromScreenLocation(new Point(Math.round(x), Math.round(y))));
    }
}
