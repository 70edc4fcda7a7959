/*
 * Builds 500 by 500 QR code bitmaps with ZXing, optionally with a logo framed on a background
 * resource and pasted over the centre, and saves bitmaps to the app's external pictures directory
 * and the media store. getInstance stores the application context in a static field that
 * modifyLogo and saveBitmap read, and hands out one shared instance. createCode calls modifyLogo,
 * scales the result into the newLogoBitmap field, then copies those pixels over the centre while
 * turning the bit matrix into colours. getUrl builds a link from a hash of the current user's id.
 */
package com.fenremex.broker.rong.utils.qrcode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.utils.FileUtils;
import com.fenremex.broker.rong.utils.MD5;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Hashtable;

/**
 * 二维码生成类
 *
 */
public class QrCreate {
    private static QrCreate qrCreate;
    private static Context mContext;
    private static final int WHITE = 0xFFFFFFFF;
    private static final int BLACK = 0xFF000000;
    private Bitmap newLogoBitmap;
    private Uri imageFileUri;
    private static final int CODE_WIDTH = 500;
    //LOGO宽度值,最大不能大于二维码
    private static final int LOGO_WIDTH_MAX = 100;
    //LOGO宽度值,最小不能小于二维码
    private static final int LOGO_WIDTH_MIN = 100;

    private QrCreate() {
    }

    /**
     * Each call replaces the static context with the application context, so no activity is kept
     * alive by it; the shared instance is created lazily on the first call.
     */
    public static QrCreate getInstance(Context context) {
        mContext = context.getApplicationContext();
        if (qrCreate == null) {
            qrCreate = new QrCreate();
        }
        return qrCreate;
    }

    /**
     * With a null logo the text is encoded with no hints and the result is plain black and white;
     * otherwise the framed logo is scaled, the code uses high error correction and no margin, and
     * logo pixels replace the modules in the centre.
     */
    public Bitmap createCode(String str, Bitmap logoBitmap) throws WriterException {
        Bitmap bitmap;
        BitMatrix matrix;
        boolean createBitmap = true;
        if (logoBitmap == null) {
            createBitmap = false;
        }
        if (createBitmap) {
            // modifyLogo builds its thumbnail with OPTIONS_RECYCLE_INPUT, so the caller's logo
            // bitmap may be recycled after this call and should not be drawn again.
            bitmap = modifyLogo(logoBitmap);
        } else {
            bitmap = null;
        }
        int newLogoWidth = 0;
        int newLogoHeight = 0;
        if (createBitmap && bitmap != null) {
            // 获取图片的宽度
            int widthLogo = bitmap.getWidth();
            // 获取图片的高度
            int heightLogo = bitmap.getHeight();

            // 计算二维码缩放系数
            int newWidth = widthLogo >= CODE_WIDTH ? LOGO_WIDTH_MAX : LOGO_WIDTH_MAX;
            int newHeight = heightLogo >= CODE_WIDTH ? LOGO_WIDTH_MIN : LOGO_WIDTH_MIN;
            Matrix scaleMatrix = new Matrix();
            // Both targets are 100, so the logo ends up about 1.3 times 100, roughly 130 pixels
            // each way: a 200 by 200 framed logo gets factor 0.65 and becomes 130 by 130.
            float widthScale = 1.3f * newWidth / widthLogo;
            float heightScale = 1.3f * newHeight / heightLogo;
            scaleMatrix.setScale(widthScale, heightScale);

            newLogoBitmap = Bitmap.createBitmap(bitmap, 0, 0, widthLogo, heightLogo, scaleMatrix, false);

            // 保存转换的LOGO图片尺寸
            newLogoWidth = newLogoBitmap.getWidth();
            newLogoHeight = newLogoBitmap.getHeight();
            Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();

            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // High error correction lets the code still decode while its centre is covered by the
            // logo.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MAX_SIZE, LOGO_WIDTH_MAX);
            hints.put(EncodeHintType.MIN_SIZE, LOGO_WIDTH_MIN);
            // A zero margin leaves no quiet zone around the modules.
            hints.put(EncodeHintType.MARGIN, 0);

            matrix = new MultiFormatWriter().encode(str, BarcodeFormat.QR_CODE, CODE_WIDTH, CODE_WIDTH, hints);
        } else {
            matrix = new MultiFormatWriter().encode(str, BarcodeFormat.QR_CODE, CODE_WIDTH, CODE_WIDTH);
        }

        //生成二维码图片-Bitmap
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // 二维码图像数据处理
        int halfW = width / 2;
        int halfH = height / 2;
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Logo pixels fill an open box around the centre: for a 500 wide matrix and a 130
                // wide logo, x from 186 to 314 maps to logo column x minus 185, that is 1 to 129,
                // so the logo's first row and column are never copied.
                if (logoBitmap != null && x > halfW - newLogoWidth / 2 && x < halfW + newLogoWidth / 2 && y > halfH - newLogoHeight / 2 && y < halfH + newLogoHeight / 2) {
                    pixels[y * width + x] = newLogoBitmap.getPixel(x - halfW + newLogoWidth / 2, y - halfH + newLogoHeight / 2);
                } else {
                    // Set modules become opaque black, all others opaque white.
                    pixels[y * width + x] = matrix.get(x, y) ? BLACK : WHITE;
                }
            }
        }
        Bitmap codeBitmap = Bitmap.createBitmap(width, height, Bitmap
                .Config.ARGB_8888);
        // The pixel array is row-major, so the stride equals the bitmap width.
        codeBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return codeBitmap;
    }

    //给logo添加边框
    public Bitmap modifyLogo(@NonNull Bitmap bitmap) {
        //加载背景图片
        Bitmap bg = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_qr_bg);
        int imageWidth = bg.getWidth();
        int imageHeight = bg.getHeight();
        // The logo is cropped and scaled to 90% of the background size; for a 200 by 200
        // background the thumbnail is 180 by 180.
        Bitmap resizebitmap = ThumbnailUtils.extractThumbnail(bitmap, (int) (imageWidth * 0.9), (int) (imageHeight * 0.9), ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        // 创建一个可以处理的副本，并且与源图的模式、大小一致
        Bitmap drawBp = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
        // 以新创建的图片为介质，实例化出一个画布对象
        Canvas canvas = new Canvas(drawBp);
        // 在画布上画出背景图
        canvas.drawBitmap(bg, 0, 0, null);
        // Centring the thumbnail leaves the background showing as an even frame, 10 pixels wide in
        // the 200 by 180 example.
        canvas.drawBitmap(resizebitmap, (imageWidth - resizebitmap.getWidth()) / 2, (imageHeight - resizebitmap.getHeight()) / 2, null);
        canvas.save(Canvas.ALL_SAVE_FLAG);
        canvas.restore();
        return drawBp;
    }

    /**
     * 保存bitmap到手机相册
     *
     * @param bitmap  图像
     * @param bitName 名字
     */
    public void saveBitmap(Bitmap bitmap, String bitName) {
        //获取应用外部存储的图片目录
        String imageFilePath = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        // The file name comes straight from bitName, and imageFileUri keeps its file URI for the
        // success toast and the scanner broadcast.
        File imageFile = new File(imageFilePath, "/" + bitName);
        imageFileUri = Uri.fromFile(imageFile);
        //存在则删除
        if (imageFile.exists()) {
            imageFile.delete();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(imageFile);
            // Flush, close and the toast happen only when compression succeeds; the quality value
            // has no effect for lossless PNG. Any exception is swallowed and the finally block
            // closes the stream quietly, so a failed write shows nothing.
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                Toast.makeText(mContext, "文件保存成功:" + imageFileUri.toString(), Toast.LENGTH_LONG).show();
                out.flush();
                out.close();
            }
        } catch (Exception ignored) {

        } finally {
            FileUtils.closeQuietly(out);
        }
        try {
            // Adds a copy of the file to the system image collection under bitName; this runs even
            // if writing failed, in which case a FileNotFoundException is only printed.
            MediaStore.Images.Media.insertImage(mContext.getContentResolver(), imageFile.getAbsolutePath(), bitName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 将保存后的图片发送广播，通知图像更新
        mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imageFileUri));
    }

    /**
     * Returns an empty string if reading the user id or hashing it throws; otherwise the MD5 of
     * the uid is appended as the whole query string of a fixed address.
     */
    public String getUrl() {
        String url = "";
        try {
            // 获取加密的字段
            String str = MD5.md5(UserAccountManager.getInstance().getData().getUid());
            url = "http://agent.example/estate/h5/house/v/findSellHouseInfoByHouseId?" + str;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public void recycleBitmap() {
        // Only asks the runtime for a garbage collection; no bitmap field is touched.
        System.gc();
    }
}
