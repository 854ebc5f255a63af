package com.ixvator.hrms;

/**
 * Build constants of the app module. The values follow the manifest (package com.ixvator.hrms,
 * versionCode 1, versionName "1.0") of this debug build.
 */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.ixvator.hrms";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
