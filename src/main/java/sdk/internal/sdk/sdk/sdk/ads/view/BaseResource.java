/*
 * Holds a public, mutable list of Entry items that starts empty.
 */
package sdk.internal.sdk.sdk.sdk.ads.view;

import java.util.ArrayList;

import sdk.internal.sdk.sdk.sdk.model.Entry;

public class BaseResource {
    public final ArrayList<Entry> entries = new ArrayList<>();
}
