package ad.banner.show;

/** Marker interface. */
public interface StateTag {}
