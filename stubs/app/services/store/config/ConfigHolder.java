// Stand-in for the fetched Firebase settings that LtdModeReader reads: their values by key.
package app.services.store.config;

import java.util.Map;

public final class ConfigHolder {
    public Map<String, Object> values;
}
