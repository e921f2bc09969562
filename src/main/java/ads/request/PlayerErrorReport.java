/*
 * Reports a video playback failure: toJson copies the player name, state label, position, media
 * url and message from playbackError onto BaseReport's placement JSON. send posts it to the player
 * error report path, mapping 4xx to ClientException and 5xx to ServerException. playbackError must
 * be set before serialization.
 */
package ads.request;

import android.net.Uri;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import ads.placement.PlacementRef;
import app.ads.core.SdkConfig;
import ads.network.exception.ClientException;
import ads.network.exception.ServerException;
import ads.video.player.PlaybackError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Simple report for player error
 */
public final class PlayerErrorReport extends BaseReport {
    public PlaybackError playbackError = null;
    // When set, reported instead of the player's own media url
    public Uri mediaUrl = null;

    private static final String PLAYER_ERROR_REPORT_URL = "report/player_error";

    @Override
        public final JSONObject toJson(final PlacementRef placementRef) throws JSONException {
        JSONObject json = super.toJson(placementRef);
        // playbackError is dereferenced with no check, so a report whose playbackError is still
        // null fails here with NullPointerException.
        json.put("pn", playbackError.playerName);
        // The state the player was in when it failed.
        json.put("ps", playbackError.placement.label);
        json.put("cp", playbackError.currentPosition);
        // Both branches write the same "mu" key, so exactly one url is sent.
        if(mediaUrl != null) {
            json.put("mu", mediaUrl);
        } else {
            json.put("mu", playbackError.mediaUrl);
        }
        json.put("m", playbackError.message);
        return json;
    }

    @Override
        public final void send() throws ServerException,
            ClientException,
            IOException,
            JSONException {
        HttpURLConnection connection = null;
        try {
            final URL url = new URL(SdkConfig.getBaseUrl() + PLAYER_ERROR_REPORT_URL);

            connection = openConnection(url, buildRequestBody());

            // Statuses below 400 fall through, and send returns normally.
            final int responseCode = connection.getResponseCode();
            if(responseCode >= 400 && responseCode < 500) {
                throw new ClientException(responseCode);
            }
            if(responseCode >= 500) {
                throw new ServerException("Server Error : "+responseCode);
            }
        } finally {
            // Runs even when an exception is thrown above, so the connection is released on every
            // path.
            if(connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    public final String getRequestName() {
        return "PlayerErrorReport";
    }
}
