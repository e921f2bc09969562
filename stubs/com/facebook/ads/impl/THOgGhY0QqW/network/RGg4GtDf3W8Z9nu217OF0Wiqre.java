// Stand-in for the Audience Network SDK's background GET request with its callback.
package com.facebook.ads.impl.THOgGhY0QqW.network;

import android.content.Context;
import android.os.AsyncTask;

import com.facebook.ads.impl.embedded.http.HttpRequest;

import java.util.Map;

public class RGg4GtDf3W8Z9nu217OF0Wiqre extends AsyncTask<String, Void, OGFTDv4Yr1vD0kF5Op0S> {
    public final Context context;
    public final Map<String, String> headers;
    public UX6MPcZKbE4D TD6grT2cw3tqxeMm;

    public RGg4GtDf3W8Z9nu217OF0Wiqre(Context context, Map<String, String> headers) {
        this.context = context;
        this.headers = headers;
    }

    @Override
    protected OGFTDv4Yr1vD0kF5Op0S doInBackground(String... urls) {
        try {
            return new OGFTDv4Yr1vD0kF5Op0S(JHgTMnyJuBVSmTa8ODo.Wpcsr5rwW4ci79kv(context)
                    .Wpcsr5rwW4ci79kv(new HttpRequest(urls[0], null), headers));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(OGFTDv4Yr1vD0kF5Op0S response) {
        if (TD6grT2cw3tqxeMm == null) {
            return;
        }
        if (response == null) {
            TD6grT2cw3tqxeMm.a();
        } else {
            TD6grT2cw3tqxeMm.Wpcsr5rwW4ci79kv(response);
        }
    }

    public interface UX6MPcZKbE4D {
        void Wpcsr5rwW4ci79kv(OGFTDv4Yr1vD0kF5Op0S response);

        void a();
    }
}
