package com.fenremex.broker.rong.widget.blurpopupwindow;

import android.graphics.Bitmap;

/**
 * Blurs a bitmap (the screenshot behind BlurPopupWindow) with a box blur of the given radius in
 * pixels, run across rows and then down columns. Returns a new bitmap; a radius below 1 returns
 * the input unchanged.
 */
public class FastBlur {

    public static Bitmap fastBlur(Bitmap src, int radius) {
        if (src == null || radius < 1) {
            return src;
        }
        int w = src.getWidth(), h = src.getHeight();
        int[] pix = new int[w * h];
        src.getPixels(pix, 0, w, 0, 0, w, h);
        int[] rowBlurred = new int[w * h];
        blurPass(pix, rowBlurred, w, h, 1, w, radius);   // along each row
        blurPass(rowBlurred, pix, h, w, w, 1, radius);   // along each column
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pix, 0, w, 0, 0, w, h);
        return out;
    }

    /**
     * Averages each pixel with its neighbours within radius along one direction: len pixels per
     * line with stride step, lines lineStride apart. Edges repeat the border pixel.
     */
    private static void blurPass(int[] in, int[] out, int len, int lines, int step, int lineStride, int radius) {
        int div = 2 * radius + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStride;
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = in[base + clamp(i, len) * step];
                a += p >>> 24; r += (p >> 16) & 0xFF; g += (p >> 8) & 0xFF; b += p & 0xFF;
            }
            for (int i = 0; i < len; i++) {
                out[base + i * step] = ((a / div) << 24) | ((r / div) << 16) | ((g / div) << 8) | (b / div);
                int pIn = in[base + clamp(i + radius + 1, len) * step];
                int pOut = in[base + clamp(i - radius, len) * step];
                a += (pIn >>> 24) - (pOut >>> 24);
                r += ((pIn >> 16) & 0xFF) - ((pOut >> 16) & 0xFF);
                g += ((pIn >> 8) & 0xFF) - ((pOut >> 8) & 0xFF);
                b += (pIn & 0xFF) - (pOut & 0xFF);
            }
        }
    }

    private static int clamp(int i, int len) {
        return i < 0 ? 0 : (i >= len ? len - 1 : i);
    }
}
