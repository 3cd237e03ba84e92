/*
 * Caches decoded bitmaps under a string key in two layers. addBitmapToCache puts each bitmap in
 * the memory LruCache and, when no file exists yet for the key, compresses it into a file named by
 * the MD5 hex of the key. The two read methods each query one layer, and the caller chooses the
 * order. findOrCreateCache keeps one instance per cache name across activity recreation by storing
 * it in a retained fragment.
 */
package com.cyneria.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.util.LruCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * A memory cache (LruCache, sized in bytes) in front of a disk cache, a folder named after the
 * cache under the app's cache folder.
 */
public class ImageCache
{
    private static final String TAG = "ImageCache";

    private LruCache<String, Bitmap> mMemoryCache;
    private final File mDiskCacheDir;
    private final ImageCacheParams mCacheParams;

    public ImageCache(Context context, ImageCacheParams cacheParams)
    {
        mCacheParams = cacheParams;
        mDiskCacheDir = new File(context.getCacheDir(), cacheParams.uniqueName);
        // sizeOf returns byte counts, so the default 5 MiB (5,242,880 bytes) holds five 500 x 500
        // ARGB_8888 bitmaps of 1,000,000 bytes each, and adding a sixth evicts the least recently
        // used.
        mMemoryCache = new LruCache<String, Bitmap>(cacheParams.memCacheSize)
        {
            @Override
            protected int sizeOf(String key, Bitmap bitmap)
            {
                return bitmap.getByteCount();
            }
        };
    }

    public ImageCache(Context context, String uniqueName)
    {
        this(context, new ImageCacheParams(uniqueName));
    }

    public static ImageCache findOrCreateCache(FragmentActivity activity, String uniqueName)
    {
        return findOrCreateCache(activity, new ImageCacheParams(uniqueName));
    }

    /**
     * The cache lives in a retained, view-less fragment of the activity, one per cache name, so it
     * survives a configuration change.
     */
    public static ImageCache findOrCreateCache(FragmentActivity activity, ImageCacheParams cacheParams)
    {
        // E.g. the name "thumbs" gives the tag "ImageCache_thumbs", so each name gets its own
        // fragment.
        String tag = TAG + "_" + cacheParams.uniqueName;
        FragmentManager fm = activity.getSupportFragmentManager();
        RetainFragment retainFragment = (RetainFragment) fm.findFragmentByTag(tag);
        if (retainFragment == null)
        {
            retainFragment = new RetainFragment();
            fm.beginTransaction().add(retainFragment, tag).commitAllowingStateLoss();
        }

        // Once a fragment holds a cache, later calls return that cache and ignore the params they
        // pass.
        if (retainFragment.mImageCache == null)
            retainFragment.mImageCache = new ImageCache(activity, cacheParams);
        return retainFragment.mImageCache;
    }

    public void addBitmapToCache(String data, Bitmap bitmap)
    {
        if (data == null || bitmap == null)
            return;

        mMemoryCache.put(data, bitmap);

        File file = diskFile(data);
        // An existing file is not rewritten, so the first bitmap stored for a key stays on disk.
        if (file.exists())
            return;
        try
        {
            mDiskCacheDir.mkdirs();
            OutputStream out = new FileOutputStream(file);
            // With the default JPEG format, transparency is not kept on disk; a failed write is
            // only logged and the memory entry stays.
            bitmap.compress(mCacheParams.compressFormat, mCacheParams.compressQuality, out);
            out.close();
        }
        catch (Exception e)
        {
            Log.e(TAG, "addBitmapToCache: " + e.getMessage());
        }
    }

    public Bitmap getBitmapFromMemCache(String data)
    {
        return data == null ? null : mMemoryCache.get(data);
    }

    public Bitmap getBitmapFromDiskCache(String data)
    {
        File file = diskFile(data);
        // Decoded at the stored size with no sampling; null when the file is missing or cannot be
        // decoded.
        return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }

    /**
     * Empties the memory cache and deletes the files of the disk cache.
     */
    public void clearCaches()
    {
        clearMemCaches();
        File[] files = mDiskCacheDir.listFiles();
        if (files != null)
        {
            for (File file : files)
                file.delete();
        }
    }

    public void clearMemCaches()
    {
        mMemoryCache.evictAll();
    }

    private File diskFile(String data)
    {
        String name;
        try
        {
            // The digest is read as a positive number and written in hex without leading zeros, so
            // a name can be shorter than 32 characters; the same key always gives the same name.
            name = new BigInteger(1, MessageDigest.getInstance("MD5").digest(data.getBytes("UTF-8"))).toString(16);
        }
        catch (Exception e)
        {
            // Reached only if MD5 or UTF-8 is unavailable; a negative hash gives a name that
            // starts with a minus sign.
            name = String.valueOf(data.hashCode());
        }
        return new File(mDiskCacheDir, name);
    }

    public static class ImageCacheParams
    {
        public String uniqueName;
        public int memCacheSize = 1024 * 1024 * 5;
        public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        public int compressQuality = 70;

        public ImageCacheParams(String uniqueName)
        {
            this.uniqueName = uniqueName;
        }
    }

    public static class RetainFragment extends Fragment
    {
        private ImageCache mImageCache;

        @Override
        public void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);
            // Keeps this fragment, and with it mImageCache, across configuration changes.
            setRetainInstance(true);
        }
    }
}
