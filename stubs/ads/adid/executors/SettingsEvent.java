// Stand-in for Google Mobile Ads' settings event carrying the config to fill.
package ads.adid.executors;

public class SettingsEvent {
    public Settings settings;

    public static class Settings {
        public Config config;
    }

    public static class Config {
        public Object value;
    }
}
