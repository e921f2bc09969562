package app.ads.core;

public final class SdkConfig {
  public static boolean useHttps = true;

  public static String getBaseUrl() {
    // With useHttps false the same host is requested over plain http.
    return (useHttps ? "https://" : "http://") + "sdk.adsdk.example/sdk/android/1" + ".0/";
  }
}
