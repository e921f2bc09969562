package ads.sdk.ads.request;

import ad.model.ActionKinds.ServerConfig;
import ads.network.exception.ClientException;
import ads.network.exception.ServerException;
import ads.placement.PlacementRef;
import ads.request.GenericAdRequest;
import ads.sdk.ads.RequestCallback;
import app.ads.core.SdkConfig;
import app.ads.sdk.model.format.AdFormat;
import app.ads.sdk.network.format.PlacementLabel;
import app.ads.sdk.network.format.NetworkOrder;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the SDK's server for the network order of a format: the answer carries the SDK's config and
 * the order, which go to the observer and the callback; every failed attempt goes to the listener.
 */
public final class NetworkOrderRequest extends GenericAdRequest {
    public interface Callback {
        void onOrderReceived(NetworkOrder order);
    }

    public interface Observer {
        void onConfigReceived(ServerConfig config);
    }

    public interface Listener {
        void onFailed(NetworkOrderRequest request);
    }

    public AdFormat adFormat;
    public PlacementLabel placement;
    public String appKey;
    public Boolean refresh = Boolean.FALSE;
    public String tag;
    public RequestCallback requestCallback;
    public String sourceInfo;
    public int formatStats;
    public Callback callback;
    public Observer observer;
    public Listener listener;

    @Override
    public String getRequestName() {
        return "NetworkOrderRequest";
    }

    @Override
    public JSONObject toJson(PlacementRef placementRef) throws JSONException {
        // cachedFormat is assigned before super.toJson runs, so the base body sees this request's
        // format.
        cachedFormat = adFormat;
        JSONObject json = super.toJson(placementRef);
        // org.json drops keys put with null, so a null refresh, tag or sourceInfo leaves that key
        // out.
        json.put("rf", refresh);
        json.put("tg", tag);
        json.put("src", sourceInfo);
        json.put("fs", formatStats);
        if (placement != null) {
            json.put("pl", placement.label);
        }
        return json;
    }

    @Override
    public void send() throws Exception {
        // The URL is the configured base plus "network_order"; openConnection has written the body
        // when it returns.
        HttpURLConnection connection = openConnection(new URL(SdkConfig.getBaseUrl() + "network_order"), buildRequestBody());
        try {
            int responseCode = connection.getResponseCode();
            // A 4xx becomes ClientException, which BaseAdRequest does not retry; a 5xx becomes
            // ServerException, which may be retried. Codes below 400 go on to read the body.
            if (responseCode >= 400 && responseCode < 500) {
                throw new ClientException(responseCode);
            }
            if (responseCode >= 500) {
                throw new ServerException("Server Error : " + responseCode);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            }
            // The answer must hold "config" and "order" objects; a missing one throws
            // JSONException and the attempt fails like any other.
            JSONObject answer = new JSONObject(body.toString("UTF-8"));
            ServerConfig config = ServerConfig.fromJson(answer.getJSONObject("config"));
            NetworkOrder order = NetworkOrder.fromJson(answer.getJSONObject("order"));
            // Each listener field is read once into a local, so a reassignment cannot null it
            // between the check and the call.
            Observer configObserver = observer;
            if (configObserver != null) {
                configObserver.onConfigReceived(config);
            }
            Callback orderCallback = callback;
            if (orderCallback != null) {
                orderCallback.onOrderReceived(order);
            }
            // Only success is reported here; failures reach listener through onFailure instead.
            if (requestCallback != null) {
                requestCallback.onResult(true);
            }
        } finally {
            // Runs on every path, including the thrown status errors.
            connection.disconnect();
        }
    }

    @Override
    public void onFailure(Throwable ex) {
        // Keeps the base behaviour, then tells listener once per failed attempt, whether it will
        // be retried or not.
        super.onFailure(ex);
        Listener failureListener = listener;
        if (failureListener != null) {
            failureListener.onFailed(this);
        }
    }
}
