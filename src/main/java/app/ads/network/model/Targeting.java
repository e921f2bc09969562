package app.ads.network.model;

import java.util.Date;

/**
 * What a network's requests may be targeted by: the user's gender and birthday (in ms since the
 * epoch); either may stay null.
 */
public final class Targeting {
    public enum Gender {
        MALE, FEMALE
    }

    public Gender gender;
    public Long birthday;

    /**
     * Call only when birthday is set, since a null birthday throws on unboxing.
     */
    public Date getBirthdayDate() {
        return new Date(birthday);
    }
}
