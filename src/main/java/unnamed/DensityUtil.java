package unnamed;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts between density-independent pixels and pixels.
 */
public final class DensityUtil {
    private DensityUtil() {
    }

    /**
     * Pixels from dp, rounded as Android rounds a dimension: to the nearest pixel, but at least one
     * pixel for a size that is not zero.
     *
     * @param context the context whose display metrics are used
     * @param dp the size in dp
     * @return the size in pixels
     */
    public static int dipToPx(Context context, float dp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
        int size = (int) (px >= 0 ? px + 0.5f : px - 0.5f);
        if (size == 0 && px != 0) {
            return px > 0 ? 1 : -1;
        }
        return size;
    }
}
