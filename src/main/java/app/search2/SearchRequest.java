/*
 * Carries one search's inputs: the JSON config supplying url and selectors, the query text, and
 * the page number.
 */
package app.search2;

import org.json.JSONObject;

public class SearchRequest
{
    public String query;
    public int page;
    public JSONObject json;
    
    public SearchRequest(final JSONObject json, final String query, final int page) {
        this.json = json;
        this.query = query;
        this.page = page;
    }
}
