package ads.markup;

import java.net.URL;

/**
 * Always primary and always carries inline content instead of a URL.
 */
public class TextCreative extends Creative {
  public String content = null;

  public TextCreative(Ad parent, ResourceType queryType, String content) {
    super(parent, queryType, true);
    this.content = content;
  }
  
  @Override
  public String getName() {
    // A null name makes equals and hashCode throw, and toJson stores no name.
    return null;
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
