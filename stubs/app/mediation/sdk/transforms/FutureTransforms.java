// Stand-in for ironSource's placement (its name in these files).
package app.mediation.sdk.transforms;

public final class FutureTransforms {
}
