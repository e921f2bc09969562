package ads.video.player;

import ads.markup.Creative;
import ads.markup.ResourceType;
import ads.sdk.ads.model.ads.MediaFile;
import common.util.DeviceUtils;

import java.util.List;

/**
 * The VAST video ad: plays the media file that the markup's loader (app.cache.loader.VastCacheLoader) read
 * out of the VAST document; it may be skipped after the document's skip offset.
 */
public final class VideoAdFragment extends VideoAdBase {

    @Override
    public long skipOffset() {
        MediaFile mediaFile = getMediaFile();
        // The skip offset is read from the media file's "so" parameter.
        String offset = mediaFile == null ? null : mediaFile.params.get("so");
        // -1 means there is no skip offset. A non-numeric value throws NumberFormatException.
        return offset == null ? -1L : Long.parseLong(offset);
    }

    @Override
    public MediaFile getMediaFile() {
        List<Creative> files = DeviceUtils.getCreatives(bidResource, ResourceType.MEDIA, true);
        // Only the first media creative is used, and a new MediaFile is built on each call.
        return files.isEmpty() ? null : new MediaFile(files.get(0));
    }
}
