/*
 * Three gender values; AdRequest takes one as a constructor argument.
 */
package ads.mediation.core;

public enum Gender {
   UNKNOWN,
   MALE,
   FEMALE;

   private Gender() {
   }
}
