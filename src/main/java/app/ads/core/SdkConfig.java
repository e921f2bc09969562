package app.ads.core;

public final class SdkConfig {
  public static boolean useHttps = true;

  public static String getBaseUrl() {
    // The setting "bribetra.sdk.baseUrl" points the SDK at another server, e.g. a local one.
    String baseUrl = System.getProperty("bribetra.sdk.baseUrl");
    if (baseUrl != null) {
      return baseUrl;
    }
    // With useHttps false the same host is requested over plain http.
    return (useHttps ? "https://" : "http://") + "sdk.adsdk.example/sdk/android/1" + ".0/";
  }
}
