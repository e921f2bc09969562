/*
 * Reports one fill-rate event to the report/fill_rate endpoint. toJson adds the event's name under
 * "rc", and "f" when reportFlag is set, to the shared body. send posts that body and turns the
 * status code into exceptions.
 */
package ads.request;

import app.ads.core.SdkConfig;
import ads.network.exception.ClientException;
import ads.network.exception.ServerException;
import ad.model.ActionKinds.AdEvent;
import ads.placement.PlacementRef;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public final class FillRateRequest extends GenericAdRequest {
    /**
     * Must be set before toJson runs, because toJson reads adEvent.name and a null adEvent throws
     * NullPointerException.
     */
    public AdEvent adEvent;
    public boolean reportFlag = false;

    @Override
    public final String getRequestName() {
        return "FillRateReport";
    }

    @Override
    public final JSONObject toJson(PlacementRef PlacementRef) throws JSONException {
        JSONObject requestJson = super.toJson(PlacementRef);
        requestJson.put("rc", adEvent.name);
        // "f" is left out when false, so the body only ever carries a true value for it.
        if (reportFlag) {
            requestJson.put("f", reportFlag);
        }
        return requestJson;
    }

    @Override
    public final void send() throws ServerException, ClientException, IOException, JSONException {
        URL urlObj = new URL(SdkConfig.getBaseUrl() + "report/fill_rate");
        // The body comes from buildRequestBody, which calls the overridden toJson, so
        // "rc" and "f" are included.
        HttpURLConnection httpConnect = openConnection(urlObj, buildRequestBody());
        try {
            int responseCode = httpConnect.getResponseCode();
            // Codes below 400 return normally, 400 to 499 throw ClientException, and 500 or more
            // throw ServerException; for example, 404 gives ClientException(404) and 503 gives
            // "Server Error : 503".
            if (responseCode < 400 || responseCode >= 500) {
                if (responseCode >= 500) {
                    throw new ServerException("Server Error : " + String.valueOf(responseCode));
                }
            } else {
                throw new ClientException(responseCode);
            }
        } catch (Throwable th) {
            // Any throwable, including one from getResponseCode, disconnects the connection before
            // it is rethrown; the success path disconnects after the try.
            if (httpConnect != null) {
                httpConnect.disconnect();
            }
            throw th;
        }
        httpConnect.disconnect();
    }
}
