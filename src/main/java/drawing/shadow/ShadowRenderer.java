/*
 * Holds the paints, path and colors used to draw a fading shadow. applyColor derives a start,
 * middle and end color from one base color through ColorAlpha.withAlpha with 68, 20 and 0, and
 * sets the start color on colorPaint; the constructor applies black.
 */
package drawing.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import colors.ColorAlpha;

public final class ShadowRenderer {
    public static final float[] threeStopPositions = new float[]{0.0F, 0.5F, 1.0F};
    public static final int[] fourStopColors;
    public static final float[] fourStopPositions;
    public static final int[] threeStopColors;
    public int startColor;
    public int middleColor;
    public int endColor;
    public final Path shadowPath = new Path();
    public final Paint fillPaint;
    public final Paint fillPaintCopy;
    public final Paint clearPaint = new Paint();
    public final Paint colorPaint = new Paint();

    static {
        // The color arrays are created zero-filled here. In the four-stop positions, 0 appears
        // twice, so the first two stops coincide.
        fourStopColors = new int[4];
        threeStopColors = new int[3];
        fourStopPositions = new float[]{0.0F, 0.0F, 0.5F, 1.0F};
    }

    public ShadowRenderer() {
        // applyColor runs before fillPaint is assigned; it only touches colorPaint, which its
        // field initializer has already created.
        this.applyColor(Color.BLACK);
        this.clearPaint.setColor(0);
        this.fillPaint = new Paint(Paint.DITHER_FLAG);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaintCopy = new Paint(this.fillPaint);
    }

    public final void applyColor(int color) {
        this.startColor = ColorAlpha.withAlpha(color, 68);
        this.middleColor = ColorAlpha.withAlpha(color, 20);
        this.endColor = ColorAlpha.withAlpha(color, 0);
        this.colorPaint.setColor(this.startColor);
    }
}
