/*
 * A creative backed only by a URL, with no inline content; its six-character name comes from the
 * URL's last path segment, so URLs ending in the same file name give equal creatives.
 */
package ads.markup;

import app.ads.network.markup.rtb.RtbResource;

import app.ads.core.AdProcessUtils;

import java.net.URL;

public class UrlCreative extends Creative {

	public URL url;

	public UrlCreative(RtbResource parent, ResourceType queryType, boolean isPrimary,
			URL url) {
		super(parent, queryType, isPrimary);
		this.url = url;
	}

	@Override
	public final URL getUrl() {
		return url;
	}

	// Name is a short SHA-1 digest of the last path segment of the URL.
	@Override
	public final String getName() {
		String urlString = url.toString();
		// Takes the text after the last slash, query included; with no slash, -1 + 1 keeps the
		// whole string.
		int lastSlash = urlString.lastIndexOf('/');
		String fileName = urlString.substring(lastSlash + 1);
		String sha = AdProcessUtils.hash("SHA-1", fileName);
		return sha.substring(0, 6);
	}

  @Override
  public final boolean hasContent() {
    return false;
  }

  @Override
  public final String getContent() {
    return null;
  }

  @Override
  public final boolean hasUrl() {
      return true;
  }
}
