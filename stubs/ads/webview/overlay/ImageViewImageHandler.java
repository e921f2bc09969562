// Stand-in for AdColony's ImageView.set_image handler: shows the image file "filepath".
package ads.webview.overlay;

import android.net.Uri;

import java.io.File;

import org.json.JSONObject;

import sdk.core.SdkUtils;

public final class ImageViewImageHandler extends ViewHandler<AdImageView> {
    public ImageViewImageHandler(AdImageView view) {
        super(view, view.id, view.container);
    }

    @Override
    public void apply(JSONObject json) {
        view.filePath = SdkUtils.getString(json, "filepath");
        view.setImageURI(Uri.fromFile(new File(view.filePath)));
    }
}
