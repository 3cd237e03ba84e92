package com.cyneria.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * An ImageWorker that decodes bitmaps no larger than needed for the requested size; its data is a
 * drawable resource id.
 */
public class ImageResizer extends ImageWorker
{
    protected int mImageWidth;
    protected int mImageHeight;

    public ImageResizer(Context context, int imageSize)
    {
        super(context);
        mImageWidth = imageSize;
        mImageHeight = imageSize;
    }

    @Override
    protected Bitmap processBitmap(Object data)
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        int resId = Integer.parseInt(String.valueOf(data));
        BitmapFactory.decodeResource(mContext.getResources(), resId, options);
        options.inSampleSize = calculateInSampleSize(options, mImageWidth, mImageHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(mContext.getResources(), resId, options);
    }

    public static Bitmap decodeSampledBitmapFromByteArray(byte[] data, int reqWidth, int reqHeight)
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    /**
     * The largest power of two that keeps both sides at least as big as requested, e.g. a 2048 x
     * 1536 image for 500 x 500 gives 2.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight)
    {
        int inSampleSize = 1;
        while (options.outHeight / (inSampleSize * 2) >= reqHeight && options.outWidth / (inSampleSize * 2) >= reqWidth)
            inSampleSize *= 2;
        return inSampleSize;
    }
}
