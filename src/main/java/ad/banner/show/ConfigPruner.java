package ad.banner.show;

import ad.banner.ad.model.config.AppEntry;
import ad.banner.show.network.format.AdNetworkSet;
import app.ads.sdk.model.format.AdFormat;
import app.ads.network.mediation.NetworkConfig;
import app.ads.network.mediation.AdNetworkAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Removes ad-network entries whose priority exceeds a limit derived from the
 * matching rule and the time elapsed since the rule's timestamp.
 */
public final class ConfigPruner {
    public AdFormat value;
    public RuleSet rule;

    public ConfigPruner(AdFormat value, RuleSet rule) {
        this.value = value;
        this.rule = rule;
    }

    /**
     * Prune ad-network configurations.
     *
     * @param networkSet the ad-network set to prune
     * @param timestamp  the current time, compared with the rule's timestamp
     */
    public final void prune(final AdNetworkSet networkSet, final long timestamp) {
        // check each enabled ad-network
        for (AdNetworkAdapter adapter : networkSet.adapters()) {
            if (!adapter.isEnabled()) {
                continue;
            }

            NetworkConfig base = adapter.getConfig();
            String networkName = adapter.getNetworkName();

            if (base.interval == null) {
                // no interval specified; skip this ad-network
                continue;
            }

            // get the rule for the current ad-network
            RuleSet.Rule rule = this.rule.find(value, networkName);
            if (rule == null) {
                continue;
            }

            List<AppEntry> ads = networkSet.entriesFor(networkName);

            // find a list of versions to process
            List<Integer> versions = new ArrayList<Integer>();
            for (AppEntry ad : ads) {
                Integer priority = ad.priority;
                if (priority != null) {
                    versions.add(priority);
                }
            }

            // Priorities are collected in entry order and then reversed, so versions.get(0) is the
            // priority of the last entry.
            Collections.reverse(versions);

            if (versions.isEmpty()) {
                // no versions available
                continue;
            }

            int upperVersion;

            // The limit widens as time passes: each whole interval since the rule's timestamp lets
            // one more version at or above minVersion through.
            if (base.interval > 0 && rule.minVersion != null) {
                long timeDifference = timestamp - rule.timestamp;
                // A rule timestamp in the future is treated as zero elapsed time, so numIntervals
                // is never negative.
                if (timeDifference < 0) {
                    timeDifference = 0;
                }

                // Example: interval 100 with 250 elapsed gives 2 intervals. Because the loop stops
                // only once counter exceeds 2, up to three qualifying versions are accepted.
                long numIntervals = timeDifference / base.interval;
                int consideredMinVersion;

                // consider only a limited number of versions
                upperVersion = versions.get(0);

                int counter = 0;
                for (int i : versions) {
                    if (counter > numIntervals) {
                        break;
                    }

                    // Versions below minVersion do not use up an interval, but each one still
                    // becomes the current upper limit.
                    if (i < rule.minVersion) {
                        upperVersion = i;
                        continue;
                    }

                    consideredMinVersion = rule.minVersion;

                    // includeMin decides whether a version equal to minVersion counts toward the
                    // interval budget.
                    if (rule.includeMin) {
                        if (i >= consideredMinVersion) {
                            // increase counter to step to the next version
                            counter++;

                            upperVersion = i;
                        }
                    } else if (i > consideredMinVersion) {
                        // increase counter to step to the next version
                        counter++;

                        upperVersion = i;
                    }
                }
            } else {
                // no positive interval or no minimum version; use the last version
                upperVersion = versions.get(versions.size() - 1);
            }

            // remove entries whose priority exceeds the upper version
            List<AppEntry> toRemove = new ArrayList<>();

            for (AppEntry ad : ads) {
                Integer priority = ad.priority;

                // Entries with a null priority are never removed.
                if (priority != null && priority > upperVersion) {
                    toRemove.add(ad);
                }
            }

            if (!toRemove.isEmpty()) {
                // Removes entries by equality from the shared entry list, not only from this
                // network's sublist.
                networkSet.entries.removeAll(toRemove);

                StringBuilder nv = new StringBuilder();
                for (AppEntry e : toRemove) {
                    if (nv.length() > 0) {
                        nv.append(", ");
                    }
                    nv.append(e.priority);
                }
                Object[] logArgs = {networkName, nv};
            }
        }
    }
}
