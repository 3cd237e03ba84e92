/*
 * Shows the related news list for one content item under the related-news title. onCreate reads
 * the content type (default News) and id (default 0) from the intent and hands them to a
 * NewsListFragment that names this activity as its sender. Without a network only a toast is
 * shown.
 */
package com.cyneria.ligtv;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.cyneria.bll.Utils;
import com.cyneria.ligtv.utils.Enums;

public class NewsRelatedActivity extends BaseFragmentActivity {
    
    Enums.NewsListContentType mContentType;
    long mContentId;

    @Override
    protected void onCreate(Bundle savedBundleInstance) {
        super.onCreate(savedBundleInstance);
        
        if (!Utils.NetworkHelper.isNetworkAvailable(mContext)) {
            Toast.makeText(mContext, getResources().getString(R.string.message_no_network_connection), Toast.LENGTH_SHORT).show();
        } else {
            
            mActionBar.setDisplayShowTitleEnabled(true);
            mActionBar.setTitle(R.string.screen_title_related_news);
            setContentView(R.layout.news_related_activity);
            
            Intent intent = getIntent();
            mContentType = Enums.NewsListContentType.get(intent.getIntExtra("newsListContentType", Enums.NewsListContentType.News.getCode()));
            mContentId = intent.getLongExtra("newsListContentId", 0L);
            
            FragmentManager fragmentManager = getSupportFragmentManager();
            final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            
            // A fragment already present in the content container, such as one restored after
            // recreation, is not added a second time.
            if (fragmentManager.findFragmentById(android.R.id.content) == null) {
                fragmentTransaction.add(android.R.id.content, NewsListFragment.NewInstance(Enums.ActivityType.NewsRelatedActivity, mContentType, mContentId));
                fragmentTransaction.commit();
            }
        }
    }
}
