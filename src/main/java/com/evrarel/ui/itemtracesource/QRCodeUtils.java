/*
 * Encodes a string into a QR code with ZXing and paints it into an ARGB_8888 Bitmap. The hints map
 * collects any non-empty charset, error-correction level and margin, and QRCodeWriter turns the
 * data into a BitMatrix. Each set module becomes codeColor and every other pixel becomes
 * invalidColor.
 */
package com.evrarel.ui.itemtracesource;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

/**
 * 二维码生成帮助类
 */

public class QRCodeUtils {

    /**
     * 生成二维码
     *
     * @param data                 生成二维码内容
     * @param outputWidth          生成二维码宽度
     * @param outputHeight         生成二维码高度
     * @param characterSet         字符转码格式支持 ISO8859_1、UTF-8
     * @param errorCorrectionLevel 容错率支持L、M、H、Q
     * @param marginWidth          空白边距
     * @param codeColor            二维码颜色
     * @param invalidColor         二维码外颜色
     */
    public static Bitmap createQRCodeBitmap(String data, int outputWidth, int outputHeight, String characterSet, String errorCorrectionLevel,
                                            String marginWidth, int codeColor, int invalidColor) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        // Zero sizes pass this check; only negative sizes are rejected here.
        if (outputWidth < 0 || outputHeight < 0) {
            return null;
        }
        try {
            // Any hint left out falls back to ZXing's default for that setting.
            Hashtable<EncodeHintType, String> hints = new Hashtable<>(); //设置编码参数
            if (!TextUtils.isEmpty(characterSet)) {
                hints.put(EncodeHintType.CHARACTER_SET, characterSet);
            }
            if (!TextUtils.isEmpty(errorCorrectionLevel)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
            }
            if (!TextUtils.isEmpty(marginWidth)) {
                hints.put(EncodeHintType.MARGIN, marginWidth);
            }
            BitMatrix matrix = new QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, outputWidth, outputHeight, hints);  //生成代码矩阵
            // Pixels are stored row by row at index y * outputWidth + x; with a width of 800, the
            // pixel at x 5, y 2 lands at 1605.
            int[] pixels = new int[outputWidth * outputHeight];
            for (int y = 0; y < outputHeight; y++) {
                for (int x = 0; x < outputWidth; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * outputWidth + x] = codeColor;
                    } else {
                        pixels[y * outputWidth + x] = invalidColor;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(outputWidth, outputHeight, Bitmap.Config.ARGB_8888);
            // A stride of outputWidth matches the row layout filled above.
            bitmap.setPixels(pixels, 0, outputWidth, 0, 0, outputWidth, outputHeight);

            return bitmap;

        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }
}
