package app.impressions;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import app.services.store.config.ConfigHolder;

import java.util.Map;

/**
 * Reads the limited-mode flag from fetched config and defaults to true.
 */
public final class LtdModeReader implements Continuation {

	@Override
	public Object then(Task resultTask) {
		Boolean ltdMode = true;
		try {
			ConfigHolder configHolder = (ConfigHolder) resultTask.getResult();
			Map values = (Map) configHolder.values;
			// A missing key keeps the default.
			ltdMode = (Boolean) values.getOrDefault("isLtdMode", ltdMode);
		} catch (Exception e) {
			// any failure falls back to limited mode
		}
		// Returns true if the read throws, including a failed task.
		return ltdMode;
	}

}
