package app.model;

import java.io.Serializable;

/**
 * What the results screen searches for; travels in its arguments.
 */
public class SearchParams implements Serializable {
    /**
     * Stays null until set, and travels serialized in the arguments.
     */
    public String query;
}
