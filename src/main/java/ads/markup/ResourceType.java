/*
 * Creative resource kinds; code is what Creative.toJson writes under t.
 */
package ads.markup;

public enum ResourceType {
  META_DATA("D"),
  MEDIA("M");

  public String code;
  
  ResourceType(String code) {
    this.code = code;
  }
}
