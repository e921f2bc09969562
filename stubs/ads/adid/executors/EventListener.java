// Stand-in for Google Mobile Ads' listener of settings events.
package ads.adid.executors;

public interface EventListener {
    void apply(SettingsEvent event);
}
