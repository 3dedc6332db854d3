package com.branetix;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.calltek_neptune";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "production";

  public static final int VERSION_CODE = 5;

  public static final String VERSION_NAME = "1.4";

  public static final boolean IMGLY_ENABLED = true;

  public static final String SERVER_IP = "server.example";

  public static final String SERVER_URL = "https://server.example/app/";

  private static class IMGLY_PROCESSOR_INIT extends IMGLYEvents {
    IMGLY_PROCESSOR_INIT() {
      super(null);
    }
  }
}
