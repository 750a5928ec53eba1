/*
 * Shrinks an image file into JPEG bytes. The constructor reads only the image bounds. compress
 * then picks an orientation and the nearest of three aspect buckets (1.7, 1.3, 1), scales the
 * decoded bitmap to that bucket's box, and rotates it by the EXIF tag. It finally lowers JPEG
 * quality until the output is at most 600 KB. The full-size decode is parked in a field so
 * compressToJpeg can recycle it once encoding is done.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ImageCompressor {
    private final String tag = "CompressionImage";
    private final double wideRatio = 1.7;
    private final double midRatio = 1.3;
    private final double squareRatio = 1;
    private final int modeLandscape = 1;
    private final int modePortrait = 2;
    private final int wideMaxWidth = 1706;
    private final int wideMaxHeight = 960;
    private final int midMaxWidth = 1477;
    private final int midMaxHeight = 1108;
    private final int squareMaxWidth = 1280;
    private final int squareMaxHeight = 1280;
    /**
     * Holds the full-size decode from the last scaleBitmap call, so compressToJpeg can recycle it
     * after encoding.
     */
    private Bitmap sourceBitmap = null;
    /**
     * Filled by the constructor's bounds-only decode, so it carries outWidth and outHeight but no
     * pixels. Those two values drive orientation, bucket choice and scaling.
     */
    private BitmapFactory.Options boundsOptions;

    private String imagePath;

    public ImageCompressor(String filePath) {
        this.imagePath = filePath;
        boundsOptions = new BitmapFactory.Options();
        // Only dimensions are read here, which keeps construction cheap; the pixel decode waits
        // until scaleBitmap.
        boundsOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, boundsOptions);
    }

    private byte[] compressToJpeg(Bitmap bitmap) {
        int quality = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The first pass encodes at 100. The loop re-encodes at quality before subtracting 5, so
        // its first retry is also at 100, and the logged value sits 5 below the last quality used.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // lower the quality step by step until the output is at most 600 KB
        while (baos.toByteArray().length / 1024 > 600) {


            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= 5;
        }
        Log.i(tag, quality + " CompressImage");
        // The encoded bytes are already in baos, so the full-size source can be freed at this
        // point.
        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
        }
        return baos.toByteArray();
    }

    /**
     * Decodes the whole file and computes a target size that keeps the aspect ratio inside the
     * bucket box. It then scales and rotates the result. In landscape the width is capped at
     * boundaryWidth first, otherwise the height at boundaryHeight. In portrait the box is turned,
     * so the height is checked against boundaryWidth. Example: a 4000x3000 landscape image in the
     * mid box (1477x1108) gets width 1477 and height 3000 * 1477 / 4000 = 1107.75, truncated to
     * 1107.
     */
    private Bitmap scaleBitmap(String path, BitmapFactory.Options options, int orientation, int boundaryWidth, int boundaryHeight) {
        Bitmap sourceBitmap = BitmapFactory.decodeFile(path);
        int sourceHeight = options.outHeight;
        int sourceWidth = options.outWidth;
        double targetHeight = sourceHeight;
        double targetWidth = sourceWidth;
        switch (orientation) {
            case modeLandscape:
                if (sourceWidth > boundaryWidth) {
                    targetWidth = boundaryWidth;
                    targetHeight = sourceHeight * (targetWidth * 1.0 / sourceWidth * 1.0);
                } else if (sourceHeight > boundaryHeight) {
                    targetHeight = boundaryHeight;
                    targetWidth = sourceWidth * (targetHeight * 1.0 / sourceHeight * 1.0);
                }
                break;
            case modePortrait:
                if (sourceHeight > boundaryWidth) {
                    targetHeight = boundaryWidth;
                    targetWidth = sourceWidth * (targetHeight * 1.0 / sourceHeight * 1.0);
                } else if (sourceWidth > boundaryHeight) {
                    targetWidth = boundaryHeight;
                    targetHeight = sourceHeight * (targetWidth * 1.0 / sourceWidth * 1.0);
                }
                break;
        }
        Log.i(tag, "scale " + (int) targetHeight + " " + (int) targetWidth);
        int finalHeight = (int) targetHeight;
        int finalWidth = (int) targetWidth;
        // With filter set to false, the scaling samples the nearest pixel instead of
        // interpolating.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(sourceBitmap, finalWidth, finalHeight, false);
        // The local variable shadows the field, and this assignment hands the full decode over to
        // compressToJpeg for recycling.
        this.sourceBitmap = sourceBitmap;
        return rotateBitmap(scaledBitmap, readExifRotation(path));
    }

    /**
     * A width strictly greater than the height counts as landscape, so square images count as
     * portrait.
     */
    private int classifyOrientation(BitmapFactory.Options options) {
        if (options.outWidth > options.outHeight) {
            return modeLandscape;
        }
        return modePortrait;
    }

    /**
     * The ratio is the long side over the short side, so it is never below 1. Returns 1 for wide,
     * 2 for mid, 3 for square; when the two nearest distances tie exactly, the wider bucket wins.
     */
    private int classifyRatio(BitmapFactory.Options options) {
        double ratio = 0;
        switch (classifyOrientation(options)) {
            case modeLandscape:
                ratio = (options.outWidth * 1.0 / options.outHeight * 1.0);
                break;
            case modePortrait:
                ratio = (options.outHeight * 1.0 / options.outWidth * 1.0);
                break;
        }
        // Example: 4:3 gives a ratio of 1.333, with diffs 0.367, 0.033 and 0.333, so mid (2) is
        // chosen; 16:9 gives 1.778 and picks wide (1).
        double diff1 = Math.abs(ratio - wideRatio);
        double diff2 = Math.abs(ratio - midRatio);
        double diff3 = Math.abs(ratio - squareRatio);
        // mode stays -1 only if every comparison fails, which happens when ratio is NaN, as when
        // both bounds are 0. compress then matches no case.
        int mode = -1;
        if ((diff1 <= diff2) && (diff1 <= diff3)) {
            mode = 1;
        } else if ((diff2 <= diff1) && (diff2 <= diff3)) {
            mode = 2;
        } else if ((diff3 <= diff1) && (diff3 <= diff2)) {
            mode = 3;
        }
        return mode;
    }

    /**
     * Maps the EXIF orientation tag to the degrees passed to rotateBitmap; any other tag value
     * gives 0.
     */
    private int readExifRotation(String path) {
        ExifInterface exifInterface = null;
        try {
            exifInterface = new ExifInterface(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) return 90;
        if (orientation == ExifInterface.ORIENTATION_ROTATE_180) return 180;
        if (orientation == ExifInterface.ORIENTATION_ROTATE_270) return 270;
        return 0;
    }

    private Bitmap scaleToWide(String imagePath, BitmapFactory.Options boundsOptions, int orientation) {
        return scaleBitmap(imagePath, boundsOptions, orientation, wideMaxWidth, wideMaxHeight);
    }

    private Bitmap scaleToSquare(String imagePath, BitmapFactory.Options boundsOptions, int orientation) {
        return scaleBitmap(imagePath, boundsOptions, orientation, squareMaxWidth, squareMaxHeight);
    }

    private Bitmap scaleToMid(String imagePath, BitmapFactory.Options boundsOptions, int orientation) {
        return scaleBitmap(imagePath, boundsOptions, orientation, midMaxWidth, midMaxHeight);
    }

    /**
     * Builds a new bitmap through a rotation matrix with filtering on. At 90 or 270 degrees the
     * width and height swap.
     */
    private Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
    }

    /**
     * Runs the steps in a fixed order: bucket choice, then scaling (which decodes and rotates),
     * then JPEG encoding. Each call decodes the file again from disk.
     */
    public byte[] compress() {
        int orientation = classifyOrientation(boundsOptions);
        int ratioType = classifyRatio(boundsOptions);
        Bitmap bitmap = null;
        switch (ratioType) {
            case 1:
                bitmap = scaleToWide(imagePath, boundsOptions, orientation);
                break;
            case 2:
                bitmap = scaleToMid(imagePath, boundsOptions, orientation);
                break;
            case 3:
                bitmap = scaleToSquare(imagePath, boundsOptions, orientation);
                break;

        }
        return compressToJpeg(bitmap);
    }
}
