/*
 * Stand-in for BGABanner, which no registry serves: the size bounds that local guide images are
 * decoded within (max size first, then the minimum the down-sampling must not go below).
 */
package cn.bingoogolapple.bgabanner;

public class BGALocalImageSize {
    private final int maxWidth;
    private final int maxHeight;
    private final int minWidth;
    private final int minHeight;

    public BGALocalImageSize(int maxWidth, int maxHeight, int minWidth, int minHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
    }

    /** Power-of-two sample size that brings width × height within the max, not under the min. */
    int sampleSize(int width, int height) {
        int s = 1;
        while ((width / s > maxWidth || height / s > maxHeight)
                && width / (s * 2) >= minWidth && height / (s * 2) >= minHeight) {
            s *= 2;
        }
        return s;
    }
}
