/*
 * Stand-in for the maker's base library (com.base), which no registry serves: QR code drawing
 * with zxing core, and a scan entry point. Written from its callers.
 */
package com.base.qrcode;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.base.interfaces.OnQRCodeBackCall;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

public class QRCodeUtils {
    private static final QRCodeUtils INSTANCE = new QRCodeUtils();

    public static QRCodeUtils getInstance() {
        return INSTANCE;
    }

    /**
     * @param content         text to encode
     * @param size            width and height in px
     * @param charset         e.g. "UTF-8"
     * @param errorCorrection "L", "M", "Q" or "H"
     * @param margin          quiet zone in modules, e.g. "4"
     * @param colorBlack      color of the dark modules
     * @param colorWhite      color of the light modules
     * @param logo            drawn in the middle when not null
     * @param background      when not null, shows through the light modules (scaled to size)
     * @param logoPercent     logo width as a part of size, e.g. 0.1f
     * @return the code, or null when content is empty or cannot be encoded
     */
    public Bitmap createQRCodeBitmap(String content, int size, String charset, String errorCorrection, String margin,
                                     int colorBlack, int colorWhite, Bitmap logo, Bitmap background, float logoPercent) {
        if (content == null || content.isEmpty() || size <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, charset);
        hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
        hints.put(EncodeHintType.MARGIN, margin);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        Bitmap scaledBackground = background == null ? null : Bitmap.createScaledBitmap(background, size, size, false);
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                pixels[y * size + x] = matrix.get(x, y) ? colorBlack
                        : scaledBackground != null ? scaledBackground.getPixel(x, y) : colorWhite;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true);
        if (logo != null && logoPercent > 0) {
            int half = (int) (size * logoPercent / 2);
            new Canvas(bitmap).drawBitmap(logo, null,
                    new Rect(size / 2 - half, size / 2 - half, size / 2 + half, size / 2 + half), null);
        }
        return bitmap;
    }

    /** Scanning needs a camera preview this stand-in does not have: it always reports an error. */
    public void scan(Activity activity, OnQRCodeBackCall callBack) {
        callBack.error("扫码功能不可用，请手动输入");
    }
}
