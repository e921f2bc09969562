/*
 * Models one ad resource owned by an RtbResource, carrying a URL, inline content or both, plus
 * string params. toJson flattens it into a short-keyed descriptor, and JsonCreative rebuilds a
 * creative from that descriptor, taking the type and primary flag from its constructor rather than
 * from the descriptor. Lists are kept in params as JSON array text through putList and getList.
 * Equality and hashing use only getName, so two creatives with the same name are equal whatever
 * their subclass or ad.
 */
package ads.markup;

import app.ads.network.markup.rtb.RtbResource;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class Creative {

	public RtbResource parent = null;
	public ResourceType resourceType = null;
	/**
	 * Values are plain strings; lists go through putList so the map stays String-valued.
	 */
	public Map<String, String> params = new HashMap<String, String>();
	public boolean primary = false;
	
	public Creative(RtbResource parent, ResourceType queryType, boolean isPrimary) {
		this.parent = parent;
		this.resourceType = queryType;
		this.primary = isPrimary;
	}
	
	public abstract String getName();
  public abstract URL getUrl() throws MalformedURLException;
  public abstract String getContent();
  public abstract boolean hasContent();
  public abstract boolean hasUrl();
	
	public String getAdId() {
		return this.parent.id;
	}

	/**
	 * Names must be non-null, since getName is dereferenced here and in hashCode.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == null)
			return false;
		else if (o == this)
			return true;
		else if (!(o instanceof Creative))
			return false;
		return getName().equals(((Creative) o).getName());
	}

	@Override
	public int hashCode() {
		return getName().hashCode();
	}
	
  public final JSONObject toJson() throws JSONException {
    JSONObject descriptor = new JSONObject();
    // resourceType must be set, and so must parent for subclasses that keep the base getAdId, or
    // these lines throw NullPointerException.
    descriptor.put("t", resourceType.code);
    descriptor.put("p", primary);
    descriptor.put("ai", getAdId());
    descriptor.put("n", getName());
    if (hasUrl()) {
        putUrl(descriptor);
    }
    if (hasContent()) {
      descriptor.put("c", getContent());
    }
    Map<String, String> paramsCopy = new HashMap<String, String>(params);
    JSONObject paramsJson = new JSONObject();
    for (Map.Entry<String,String> entry : paramsCopy.entrySet()) {
      paramsJson.put(entry.getKey(), entry.getValue());
    }
    // Written even when empty, because the JsonCreative constructor requires the ps key.
    descriptor.put("ps", paramsJson);
    return descriptor;
  }

  // A malformed URL is left out of the descriptor.
  private void putUrl(JSONObject descriptor)
      throws JSONException {
    try {
        descriptor.put("u", getUrl());
    } catch (MalformedURLException e) {
    }
  }

  /**
   * Example: the list [a, b] is stored as the text ["a","b"], which getList turns back into a
   * list.
   */
  public final void putList(String key, List<String> value) {
    JSONArray array = new JSONArray();
    for (String item : value) {
      array.put(item);
    }
    params.put(key, array.toString());
  }

  /**
   * A missing key or unparsable text yields an empty list; if reading fails partway, the items
   * already read are kept.
   */
  public final List<String> getList(String key) {
    List<String> list = new ArrayList<String>();
    String serializedList = params.get(key);
    if (serializedList != null) {
      try {
          JSONArray array = new JSONArray(serializedList);
          for (int i = 0; i < array.length(); i++) {
            list.add(array.getString(i));
          }
      } catch (JSONException e) {
      }
    }
    return list;
  }
	
	public static final class JsonCreative extends Creative {
    public String adId = null;
    public String name = null;
    public boolean hasUrlFlag = false;
    public String urlText = null;
    public boolean hasContentFlag = false;
    public String contentText = null;
		
		/**
		 * ai, n and ps must be present or JSONException is thrown; u and c are optional and set
		 * their flags only when found.
		 */
		public JsonCreative(RtbResource parent, ResourceType queryType,
				boolean isPrimary, JSONObject descriptor) throws JSONException {
			super(parent, queryType, isPrimary);
      adId = descriptor.getString("ai");
      name = descriptor.getString("n");		
      if (descriptor.has("u")) {
          hasUrlFlag = true;
          urlText = descriptor.getString("u");
      }
      if (descriptor.has("c")) {
        hasContentFlag = true;
        contentText = descriptor.getString("c");
      }

      JSONObject paramsJson = descriptor.getJSONObject("ps");
      for (Iterator<String> keys = paramsJson.keys(); keys.hasNext();) {
        String key = keys.next();
        String value = paramsJson.getString(key);
        params.put(key, value);
      }
		}

		/**
		 * Returns the id read from the descriptor, so parent.id is not consulted.
		 */
		@Override
		public final String getAdId() {
			return adId;
		}
	
    @Override
    public final String getName() {
      return name;
    }

    @Override
    public final String getContent() {
      return contentText;
    }
    
    @Override
    public final boolean hasContent() {
      return hasContentFlag;
    }

   /**
    * Parses urlText on every call, so a malformed value surfaces here as MalformedURLException,
    * which putUrl drops.
    */
   @Override
   public final URL getUrl() throws MalformedURLException {
      if (urlText == null) {
          return null;
      }
      return new URL(urlText);
	  }

    @Override
    public final boolean hasUrl() {
        return hasUrlFlag;
    }
	}
}
