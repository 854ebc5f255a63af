package com.google.android.gms.maps;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int ambientEnabled = 0x7f04003c;
    public static final int backgroundColor = 0x7f040055;
    public static final int cameraBearing = 0x7f0400c1;
    public static final int cameraMaxZoomPreference = 0x7f0400c2;
    public static final int cameraMinZoomPreference = 0x7f0400c3;
    public static final int cameraTargetLat = 0x7f0400c4;
    public static final int cameraTargetLng = 0x7f0400c5;
    public static final int cameraTilt = 0x7f0400c6;
    public static final int cameraZoom = 0x7f0400c7;
    public static final int latLngBoundsNorthEastLatitude = 0x7f040383;
    public static final int latLngBoundsNorthEastLongitude = 0x7f040384;
    public static final int latLngBoundsSouthWestLatitude = 0x7f040385;
    public static final int latLngBoundsSouthWestLongitude = 0x7f040386;
    public static final int liteMode = 0x7f0403f2;
    public static final int mapColorScheme = 0x7f04042d;
    public static final int mapId = 0x7f04042e;
    public static final int mapType = 0x7f04042f;
    public static final int uiCompass = 0x7f04073d;
    public static final int uiMapToolbar = 0x7f04073e;
    public static final int uiRotateGestures = 0x7f04073f;
    public static final int uiScrollGestures = 0x7f040740;
    public static final int uiScrollGesturesDuringRotateOrZoom = 0x7f040741;
    public static final int uiTiltGestures = 0x7f040742;
    public static final int uiZoomControls = 0x7f040743;
    public static final int uiZoomGestures = 0x7f040744;
    public static final int useViewLifecycle = 0x7f04074d;
    public static final int zOrderOnTop = 0x7f040771;
  }

  public static final class id {
    private id() {}

    public static final int dark = 0x7f0a01cc;
    public static final int follow_system = 0x7f0a0281;
    public static final int hybrid = 0x7f0a02c5;
    public static final int light = 0x7f0a0356;
    public static final int none = 0x7f0a0477;
    public static final int normal = 0x7f0a0478;
    public static final int satellite = 0x7f0a057b;
    public static final int terrain = 0x7f0a062d;
  }

  public static final class styleable {
    private styleable() {}

    public static final int MapAttrs_ambientEnabled = 0x00000000;
    public static final int MapAttrs_backgroundColor = 0x00000001;
    public static final int MapAttrs_cameraBearing = 0x00000002;
    public static final int MapAttrs_cameraMaxZoomPreference = 0x00000003;
    public static final int MapAttrs_cameraMinZoomPreference = 0x00000004;
    public static final int MapAttrs_cameraTargetLat = 0x00000005;
    public static final int MapAttrs_cameraTargetLng = 0x00000006;
    public static final int MapAttrs_cameraTilt = 0x00000007;
    public static final int MapAttrs_cameraZoom = 0x00000008;
    public static final int MapAttrs_latLngBoundsNorthEastLatitude = 0x00000009;
    public static final int MapAttrs_latLngBoundsNorthEastLongitude = 0x0000000a;
    public static final int MapAttrs_latLngBoundsSouthWestLatitude = 0x0000000b;
    public static final int MapAttrs_latLngBoundsSouthWestLongitude = 0x0000000c;
    public static final int MapAttrs_liteMode = 0x0000000d;
    public static final int MapAttrs_mapColorScheme = 0x0000000e;
    public static final int MapAttrs_mapId = 0x0000000f;
    public static final int MapAttrs_mapType = 0x00000010;
    public static final int MapAttrs_uiCompass = 0x00000011;
    public static final int MapAttrs_uiMapToolbar = 0x00000012;
    public static final int MapAttrs_uiRotateGestures = 0x00000013;
    public static final int MapAttrs_uiScrollGestures = 0x00000014;
    public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 0x00000015;
    public static final int MapAttrs_uiTiltGestures = 0x00000016;
    public static final int MapAttrs_uiZoomControls = 0x00000017;
    public static final int MapAttrs_uiZoomGestures = 0x00000018;
    public static final int MapAttrs_useViewLifecycle = 0x00000019;
    public static final int MapAttrs_zOrderOnTop = 0x0000001a;

    public static final int[] MapAttrs = new int[] {
      0x7f04003c,
      0x7f040055,
      0x7f0400c1,
      0x7f0400c2,
      0x7f0400c3,
      0x7f0400c4,
      0x7f0400c5,
      0x7f0400c6,
      0x7f0400c7,
      0x7f040383,
      0x7f040384,
      0x7f040385,
      0x7f040386,
      0x7f0403f2,
      0x7f04042d,
      0x7f04042e,
      0x7f04042f,
      0x7f04073d,
      0x7f04073e,
      0x7f04073f,
      0x7f040740,
      0x7f040741,
      0x7f040742,
      0x7f040743,
      0x7f040744,
      0x7f04074d,
      0x7f040771
    };
  }
}
