package ad.banner.show;

import app.ads.sdk.model.format.AdFormat;

import java.util.ArrayList;
import java.util.List;

/**
 * The priority-cap rules: from its timestamp on, a rule lets a network's entries of a format reach
 * a higher priority every interval, starting at minVersion.
 */
public final class RuleSet {
    public static final class Rule {
        public final AdFormat format;
        public final String network;
        public final Integer minVersion;
        public final long timestamp;
        public final boolean includeMin;

        public Rule(AdFormat format, String network, Integer minVersion, long timestamp, boolean includeMin) {
            this.format = format;
            this.network = network;
            this.minVersion = minVersion;
            this.timestamp = timestamp;
            this.includeMin = includeMin;
        }
    }

    public final List<Rule> rules = new ArrayList<>();

    /**
     * The first rule matching both format and network wins; returns null when none matches.
     * Formats are compared by identity.
     */
    public Rule find(AdFormat format, String network) {
        for (Rule rule : rules) {
            // Each rule's network must be non-null.
            if (rule.format == format && rule.network.equals(network)) {
                return rule;
            }
        }
        return null;
    }
}
