/*
 * Makes a bitmap by downloading the body of String.valueOf(data), passed through
 * RestClient.ToBaseUrl, and decoding it sampled down toward mImageWidth by mImageHeight. A failed
 * download returns null, and the view then keeps its loading image.
 */
package com.cyneria.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.cyneria.bll.RestClient;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * An ImageResizer whose data is an image URL: it downloads the image and decodes it to the size
 * asked for.
 */
public class ImageFetcher extends ImageResizer
{
    private static final String TAG = "ImageFetcher";

    public ImageFetcher(Context context, int imageSize)
    {
        super(context, imageSize);
    }

    @Override
    protected Bitmap processBitmap(Object data)
    {
        byte[] bytes = downloadUrl(String.valueOf(data));
        return bytes == null ? null : decodeSampledBitmapFromByteArray(bytes, mImageWidth, mImageHeight);
    }

    /**
     * The body of the URL, or null when the download fails.
     */
    private static byte[] downloadUrl(String urlString)
    {
        HttpURLConnection urlConnection = null;
        try
        {
            // The whole body is buffered because decodeSampledBitmapFromByteArray reads the bytes
            // twice, once for bounds and once to decode.
            urlConnection = (HttpURLConnection) new URL(RestClient.ToBaseUrl(urlString)).openConnection();
            InputStream in = urlConnection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1)
                out.write(buffer, 0, read);
            in.close();
            return out.toByteArray();
        }
        catch (Exception e)
        {
            // Any failure, including an HTTP error status that makes getInputStream throw, returns
            // null.
            Log.e(TAG, "downloadUrl: " + e.getMessage());
            return null;
        }
        finally
        {
            // Runs after success and failure alike.
            if (urlConnection != null)
                urlConnection.disconnect();
        }
    }
}
