// Stand-in for Google Mobile Ads' ad size behind the legacy AdSize: width, height and a label.
package ads.mediation.platform.services.sdk;

public final class AdInfo {
    public final int width;
    public final int height;
    public final String label;

    public AdInfo(int width, int height) {
        this.width = width;
        this.height = height;
        this.label = width + "x" + height;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AdInfo && ((AdInfo) other).width == width && ((AdInfo) other).height == height;
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }
}
