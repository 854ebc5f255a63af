// Stand-in for the edmodo image cropper's CropImageActivity (library not on Maven Central).
// Crops the source picture around its centre to the asked aspect ratio, scales it down to fit the
// asked size, saves it as a JPEG in the cache directory and returns its Uri. It has no screen of
// its own: the crop is the centred one.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Intent out = new Intent();
        try {
            Uri source = in.getParcelableExtra(CropImage.EXTRA_SOURCE);
            if (source == null) throw new IOException("No picture to crop");
            Bitmap bitmap;
            try (InputStream stream = getContentResolver().openInputStream(source)) {
                bitmap = BitmapFactory.decodeStream(stream);
            }
            if (bitmap == null) throw new IOException("Cannot read the picture " + source);
            Bitmap cropped = crop(bitmap,
                    in.getIntExtra(CropImage.EXTRA_ASPECT_X, 0), in.getIntExtra(CropImage.EXTRA_ASPECT_Y, 0),
                    in.getIntExtra(CropImage.EXTRA_WIDTH, 0), in.getIntExtra(CropImage.EXTRA_HEIGHT, 0));
            File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream stream = new FileOutputStream(file)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            }
            out.putExtra(CropImage.EXTRA_RESULT_URI, Uri.fromFile(file));
            setResult(RESULT_OK, out);
        } catch (IOException | SecurityException e) {
            out.putExtra(CropImage.EXTRA_ERROR, e);
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, out);
        }
        finish();
    }

    /** The largest centred part with the aspect ratio ax:ay, then scaled to fit inside w x h. */
    static Bitmap crop(Bitmap src, int ax, int ay, int w, int h) {
        int cw = src.getWidth(), ch = src.getHeight();
        if (ax > 0 && ay > 0) {
            if ((long) cw * ay > (long) ch * ax) cw = (int) ((long) ch * ax / ay);
            else ch = (int) ((long) cw * ay / ax);
            cw = Math.max(1, cw);
            ch = Math.max(1, ch);
        }
        Bitmap out = Bitmap.createBitmap(src, (src.getWidth() - cw) / 2, (src.getHeight() - ch) / 2, cw, ch);
        if (w > 0 && h > 0 && (cw > w || ch > h)) {
            float scale = Math.min(w / (float) cw, h / (float) ch);
            out = Bitmap.createScaledBitmap(out, Math.max(1, Math.round(cw * scale)), Math.max(1, Math.round(ch * scale)), true);
        }
        return out;
    }
}
