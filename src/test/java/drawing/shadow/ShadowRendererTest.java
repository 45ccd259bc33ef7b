/*
 * Checks that ShadowRenderer's paint starts at 0x44000000 and that applyColor keeps the given RGB
 * while giving start, middle and end the alphas 0x44, 0x14 and 0x00, the paint taking the start
 * color.
 */
package drawing.shadow;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShadowRendererTest {
    @Test
    public void applyColorGivesAlpha68And20And0() {
        ShadowRenderer renderer = new ShadowRenderer();
        assertEquals(0x44000000, renderer.colorPaint.getColor());
        // The input's own alpha 0xFF is dropped; only its red RGB part reaches the three colors.
        renderer.applyColor(0xFFFF0000);
        assertArrayEquals(new int[] {0x44FF0000, 0x14FF0000, 0x00FF0000},
                new int[] {renderer.startColor, renderer.middleColor, renderer.endColor});
        assertEquals(0x44FF0000, renderer.colorPaint.getColor());
    }
}
