/*
 * Shows the authors news list by placing a NewsFragment in the activity's content view after a
 * connectivity check. When offline, only a toast is shown and no layout is set. When online, the
 * action bar gets the authors title and icon. The analytics view is sent and the fragment added
 * only when the content container holds no restored fragment.
 */
package com.cyneria.ligtv;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.cyneria.bll.Utils;
import com.cyneria.ligtv.models.TagHelper;
import com.cyneria.ligtv.utils.GoogleAnalyticsHelper;

public class AuthorActivity extends BaseFragmentActivity
{
	@Override
	protected void onCreate(Bundle savedBundleInstance)
	{
		super.onCreate(savedBundleInstance);

        boolean isConnected = Utils.NetworkHelper.isNetworkAvailable(mContext);

		if (!isConnected)
		{
			Toast.makeText(mContext, getResources().getString(R.string.message_no_network_connection), Toast.LENGTH_SHORT).show();
		}
		else
		{
			setContentView(R.layout.author);	
			
	        mActionBar.setDisplayShowTitleEnabled(true);
	        mActionBar.setTitle(R.string.screen_title_authors);							
			mActionBar.setHomeAsUpIndicator(R.drawable.logo_menu_authors);
			
			// If the FragmentManager has already restored a fragment into the content view
			// (configuration change or process recreation), adding it again would
			// duplicate it, and the analytics view would be sent twice.
			NonConfigurationData data = (NonConfigurationData)getLastCustomNonConfigurationInstance();
			if (getSupportFragmentManager().findFragmentById(android.R.id.content) == null)
			{
				// Google Analytics
				GoogleAnalyticsHelper.SendView(mContext, "/yazarlar");
				
				FragmentManager fragmentManager = getSupportFragmentManager();
				FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
				// The same string is used as the analytics path segment above.
				NewsFragment fragment = NewsFragment.newInstance(TagHelper.ID_AUTHOR_NEWS, "yazarlar");
				// This must be the same container id that the null check above looks up, or
				// restored fragments would go undetected.
				fragmentTransaction.add(android.R.id.content, fragment);
				fragmentTransaction.commit();
			}
		}
	}

	private class NonConfigurationData
	{

	}
	
	@Override
	public Object onRetainCustomNonConfigurationInstance()
	{
		// Returns a new empty holder each time the activity is torn down for a configuration
		// change.
		return collectNonConfigurationData();
	}

	private NonConfigurationData collectNonConfigurationData()
	{
		return new NonConfigurationData();
	}
}
