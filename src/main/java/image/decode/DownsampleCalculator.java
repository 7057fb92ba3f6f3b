package image.decode;

import android.opengl.GLES10;

import app.image.loader.core.model.ScaleType;
import app.image.loader.core.model.Size;

public final class DownsampleCalculator {

    /** 基于特定硬件能力的最大bitmap可视范围*/
    public static Size maxBitmapSize;
    static {
        int[] maxTextureSize = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);
        // At least 2048, so a query that leaves the array at 0 still gives a usable bound.
        int suppositionalMax = Math.max(maxTextureSize[0], 2048);
        maxBitmapSize = new Size(suppositionalMax, suppositionalMax);
    }

    /**
     * @param srcSize Size of a source image which will be scaled
     * @param targetSize Size to which the image will be scaled
     * @param viewScaleType {@linkplain android.graphics.Matrix Matrix} scale type for
     * targetImage decoding
     * @param powerOf2Scale Whether we're allowed to approximate or not the downscaling ratio to a
     * power of 2.
     * @return Sample size (a power of 2 if "powerOf2Scale" is set), at least 1 and large enough
     * for the scaled image to fit into {@link #maxBitmapSize}.
     */
    public static int calculateInSampleSize(Size srcSize, Size targetSize, ScaleType viewScaleType,
                                            boolean powerOf2Scale) {

        int srcWidth = srcSize.width;
        int srcHeight = srcSize.height;
        int targetWidth = targetSize.width;
        int targetHeight = targetSize.height;

        int computedSize;
        switch (viewScaleType) {
            case CROP:
                if (powerOf2Scale) {
                    // Doubles while both halved sides exceed the target, so each decoded side
                    // stays at least the target. E.g. 4000x3000 to 500x500 stops at 4, giving
                    // 1000x750.
                    final int halfWidth = srcWidth / 2;
                    final int halfHeight = srcHeight / 2;
                    int size = 1;
                    while ((halfWidth / size) > targetWidth && (halfHeight / size) > targetHeight) {
                        size *= 2;
                    }
                    computedSize = size;
                } else {
                    // Integer ratios: a source smaller than the target gives 0, raised to 1 below;
                    // a zero target side throws ArithmeticException.
                    computedSize = Math.min(srcWidth / targetWidth, srcHeight / targetHeight);
                }
                break;
            case FIT_INSIDE:
                if (powerOf2Scale) {
                    final int halfWidth = srcWidth / 2;
                    final int halfHeight = srcHeight / 2;
                    int size = 1;
                    // Doubles until neither halved side exceeds the target.
                    while ((halfWidth / size) > targetWidth || (halfHeight / size) > targetHeight) {
                        size *= 2;
                    }
                    computedSize = size;
                } else {
                    computedSize = Math.max(srcWidth / targetWidth, srcHeight / targetHeight);
                }
                break;
            default:
                computedSize = 1;
                break;
        }

        if (computedSize < 1) computedSize = 1;

        // Applied last, so the texture limit can only raise the sample size.
        computedSize = considerMaxTextureSize(srcWidth, srcHeight, computedSize, powerOf2Scale);

        return computedSize;
    }

    /**
     * @param srcSize Size of a source image which will be scaled
     * @param targetSize 目标给decoder的目标图片的大小
     * @param viewScaleType 用来扫描目标图片 {@linkplain android.graphics.Matrix 矩阵}比例类型.
     * @param powerOf2Scale 是否我们会被允许或者不，对的下采样取大约2次方。
     * @return 缩小因素  <b>下采样</b>.
     */
    public static float computeScaleFactor(Size srcSize, Size targetSize, ScaleType viewScaleType,
                                           boolean powerOf2Scale) {
        final int srcWidth = srcSize.width;
        final int srcHeight = srcSize.height;
        final int targetWidth = targetSize.width;
        final int targetHeight = targetSize.height;

        // Float division: a zero target side gives Infinity rather than throwing.
        final float widthScale = (float) srcWidth / targetWidth;
        final float heightScale = (float) srcHeight / targetHeight;

        final int destWidth;
        final int destHeight;
        // FIT_INSIDE pins the side with the larger ratio to the target, CROP the smaller. E.g.
        // 1000x500 into 200x200: scales 5 and 2.5; FIT_INSIDE gives 200x100, factor 0.2.
        if (viewScaleType == ScaleType.FIT_INSIDE && widthScale >= heightScale || viewScaleType == ScaleType.CROP && widthScale < heightScale) {
            destWidth = targetWidth;
            destHeight = (int) (srcHeight / widthScale);
        } else {
            destWidth = (int) (srcWidth / heightScale);
            destHeight = targetHeight;
        }

        float scaleFactor = 1;

        // Without powerOf2Scale only a shrink changes the factor; with it, any change of both
        // sides, enlargement included, does.
        if (!powerOf2Scale && destWidth < srcWidth && destHeight < srcHeight) {
            scaleFactor = destWidth / (float) srcWidth;
        } else if (powerOf2Scale && srcWidth != destWidth && srcHeight != destHeight) {
            scaleFactor = destWidth / (float) srcWidth;
        }

        return scaleFactor;
    }

    // Raises the scale until the scaled image fits into maxBitmapSize
    private static int considerMaxTextureSize(int srcWidth, int srcHeight, int scale, boolean powerOf2) {
        final int maxWidth = maxBitmapSize.width;
        final int maxHeight = maxBitmapSize.height;
        int scaledWidth = srcWidth / scale;
        int scaledHeight = srcHeight / scale;

        while (scaledWidth > maxWidth || scaledHeight > maxHeight) {
            // E.g. width 5000 against a 2048 limit stops at 3 (1666 wide), or at 4 with powers of
            // 2.
            scale = powerOf2 ? scale * 2 : scale + 1;
            scaledWidth = srcWidth / scale;
            scaledHeight = srcHeight / scale;
        }
        return scale;
    }

    /**
     * Smallest sample size that keeps the image within {@link #maxBitmapSize}.
     */
    public static int calculateMaxSampleSize(Size imageSize) {
        final int srcWidth = imageSize.width;
        final int srcHeight = imageSize.height;
        final int maxWidth = maxBitmapSize.width;
        final int maxHeight = maxBitmapSize.height;
        // Rounds each side up, e.g. 5000x3000 with a 2048 limit: 3 and 2, so 3.
        return Math.max((int) Math.ceil((float) srcWidth / maxWidth), (int) Math.ceil((float) srcHeight / maxHeight));
    }
}
