/*
 * Deprecated request type whose constructor takes a date, gender, keywords, testing flag and
 * location.
 */
package ads.mediation.core.listener;

import android.location.Location;

import java.util.Date;
import java.util.Set;

import ads.mediation.core.Gender;

@Deprecated
public class AdRequest {
   public AdRequest(Date date, Gender gender, Set<String> keywords, boolean testing, Location location) {
   }
}
