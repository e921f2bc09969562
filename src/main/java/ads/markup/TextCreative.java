package ads.markup;

import app.ads.core.AdProcessUtils;
import app.ads.network.markup.rtb.RtbResource;

import java.net.URL;

/**
 * Always primary and always carries inline content instead of a URL.
 */
public class TextCreative extends Creative {
  public String content = null;

  public TextCreative(RtbResource parent, ResourceType queryType, String content) {
    super(parent, queryType, true);
    this.content = content;
  }
  
  @Override
  public String getName() {
    // Named by a short digest of its content, as a UrlCreative is by its file.
    return AdProcessUtils.hash("SHA-1", content).substring(0, 6);
  }

  @Override
  public final URL getUrl() {
    return null;
  }

  @Override
  public final String getContent() {
    return content;
  }

  @Override
  public final boolean hasContent() {
    return true;
  }

  @Override
  public final boolean hasUrl() {
      return false;
  }
}
