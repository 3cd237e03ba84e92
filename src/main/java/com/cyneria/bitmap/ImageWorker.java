/*
 * Binds an ImageView to a background load through the view's drawable. loadImage shows a
 * memory-cache hit at once. Otherwise it sets an AsyncDrawable that shows mLoadingBitmap and
 * weakly references a BitmapWorkerTask. That task tries the disk cache and then processBitmap off
 * the main thread, stores the result in the cache, and shows it with an optional fade. A task
 * stays attached only while the view's drawable still points to it, so loading other data into the
 * same view detaches or cancels the old task.
 */
package com.cyneria.bitmap;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * Loads a bitmap into an ImageView off the main thread, through the ImageCache when one is set.
 * Subclasses say how a bitmap is made from the data (processBitmap).
 */
public abstract class ImageWorker
{
    private static final int FADE_IN_TIME = 200;

    private ImageCache mImageCache;
    private Bitmap mLoadingBitmap;
    private boolean mFadeInBitmap = true;
    private boolean mExitTasksEarly = false;

    protected Context mContext;
    protected ImageWorkerAdapter mImageWorkerAdapter;

    protected ImageWorker(Context context)
    {
        mContext = context;
    }

    /**
     * Shows the bitmap for data (for ImageFetcher a URL) in imageView: at once from the memory
     * cache, otherwise the loading image until the background task has made it.
     */
    public void loadImage(Object data, ImageView imageView)
    {
        if (data == null)
            return;

        // The key is String.valueOf(data), the same key the task uses for the disk cache and for
        // storing.
        Bitmap bitmap = mImageCache == null ? null : mImageCache.getBitmapFromMemCache(String.valueOf(data));
        if (bitmap != null)
        {
            imageView.setImageBitmap(bitmap);
        }
        else if (cancelPotentialWork(data, imageView))
        {
            BitmapWorkerTask task = new BitmapWorkerTask(imageView);
            // The drawable must be set before execute, because the task checks through it that it
            // is still attached; set later, the task could find itself detached and do nothing.
            imageView.setImageDrawable(new AsyncDrawable(mContext.getResources(), mLoadingBitmap, task));
            task.execute(data);
        }
    }

    public void setLoadingImage(int resId)
    {
        mLoadingBitmap = BitmapFactory.decodeResource(mContext.getResources(), resId);
    }

    public void setImageCache(ImageCache cacheCallback)
    {
        mImageCache = cacheCallback;
    }

    public ImageCache getImageCache()
    {
        return mImageCache;
    }

    public void setImageFadeIn(boolean fadeIn)
    {
        mFadeInBitmap = fadeIn;
    }

    /**
     * While true, running tasks stop before making their bitmap and show nothing (the screen is
     * paused).
     */
    public void setExitTasksEarly(boolean exitTasksEarly)
    {
        mExitTasksEarly = exitTasksEarly;
    }

    public void setAdapter(ImageWorkerAdapter adapter)
    {
        mImageWorkerAdapter = adapter;
    }

    protected abstract Bitmap processBitmap(Object data);

    public static void cancelWork(ImageView imageView)
    {
        BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask(imageView);
        // cancel(true) may interrupt the background work, and a cancelled AsyncTask never reaches
        // onPostExecute.
        if (bitmapWorkerTask != null)
            bitmapWorkerTask.cancel(true);
    }

    /**
     * False when a task for the same data already runs for this ImageView; a task for other data
     * is cancelled.
     */
    private static boolean cancelPotentialWork(Object data, ImageView imageView)
    {
        BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask(imageView);
        if (bitmapWorkerTask != null)
        {
            // mData is set only once doInBackground starts, so a task still waiting to run never
            // matches and is replaced. E.g. calling loadImage twice with the same URL while its
            // download runs returns false the second time.
            if (data.equals(bitmapWorkerTask.mData))
                return false;
            bitmapWorkerTask.cancel(true);
        }
        return true;
    }

    private static BitmapWorkerTask getBitmapWorkerTask(ImageView imageView)
    {
        if (imageView != null && imageView.getDrawable() instanceof AsyncDrawable)
            return ((AsyncDrawable) imageView.getDrawable()).mTaskReference.get();
        return null;
    }

    private class BitmapWorkerTask extends AsyncTask<Object, Void, Bitmap>
    {
        private Object mData;
        private final WeakReference<ImageView> mImageViewReference;

        public BitmapWorkerTask(ImageView imageView)
        {
            mImageViewReference = new WeakReference<ImageView>(imageView);
        }

        @Override
        protected Bitmap doInBackground(Object... params)
        {
            mData = params[0];
            String dataString = String.valueOf(mData);
            Bitmap bitmap = null;

            // Each stage rechecks cancellation, attachment and mExitTasksEarly, so a recycled view
            // or a paused screen skips disk reads and downloads.
            if (mImageCache != null && !isCancelled() && getAttachedImageView() != null && !mExitTasksEarly)
                bitmap = mImageCache.getBitmapFromDiskCache(dataString);

            if (bitmap == null && !isCancelled() && getAttachedImageView() != null && !mExitTasksEarly)
                bitmap = processBitmap(mData);

            // Caching is not gated by those checks, so a bitmap that was made is stored even if
            // the view has moved on.
            if (bitmap != null && mImageCache != null)
                mImageCache.addBitmapToCache(dataString, bitmap);

            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap)
        {
            ImageView imageView = getAttachedImageView();
            if (bitmap == null || isCancelled() || mExitTasksEarly || imageView == null)
                return;

            if (mFadeInBitmap)
            {
                // Fades from transparent to the bitmap over FADE_IN_TIME (200 ms).
                TransitionDrawable td = new TransitionDrawable(new Drawable[] {
                        new ColorDrawable(Color.TRANSPARENT),
                        new BitmapDrawable(mContext.getResources(), bitmap) });
                imageView.setImageDrawable(td);
                td.startTransition(FADE_IN_TIME);
            }
            else
            {
                imageView.setImageBitmap(bitmap);
            }
        }

        /**
         * The ImageView, while it still shows this task's loading drawable.
         */
        private ImageView getAttachedImageView()
        {
            ImageView imageView = mImageViewReference.get();
            // Compares by identity: once the view holds a newer task's drawable, the old task gets
            // null and stops at its next check.
            return getBitmapWorkerTask(imageView) == this ? imageView : null;
        }
    }

    private static class AsyncDrawable extends BitmapDrawable
    {
        /**
         * Weak, so once the task is collected, getBitmapWorkerTask reports no task for the view.
         */
        private final WeakReference<BitmapWorkerTask> mTaskReference;

        public AsyncDrawable(Resources res, Bitmap bitmap, BitmapWorkerTask bitmapWorkerTask)
        {
            super(res, bitmap);
            mTaskReference = new WeakReference<BitmapWorkerTask>(bitmapWorkerTask);
        }
    }

    /**
     * The data items of a screen's images, by position.
     */
    public static abstract class ImageWorkerAdapter
    {
        public abstract Object getItem(int num);

        public abstract int getSize();
    }
}
