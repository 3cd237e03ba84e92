/*
 * Hosts TeamsFragment for choosing a team of one sport and organization. It reads the sport,
 * organization and two entry-point flags from the intent, titles the action bar, picks the up
 * indicator from whichever flag is set, and adds the fragment only once. Without a network it
 * shows only a message.
 */
package com.cyneria.ligtv;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.cyneria.bll.Utils;
import com.cyneria.ligtv.models.OrganizationHelper;
import com.cyneria.ligtv.utils.Enums;

public class TeamSelectActivity extends BaseFragmentActivity
{
    int mSportId;
    int mOrganizationId;
    boolean mFlagComingFromMenuItemFavouriteTeam = false;
    boolean mFlagComingFromMenuItemMyTeam = false;
    String mOrganizationRewriteId;

    @Override
    protected void onCreate(Bundle savedBundleInstance)
    {
        super.onCreate(savedBundleInstance);

        if (!Utils.NetworkHelper.isNetworkAvailable(mContext))
        {
            Toast.makeText(mContext, getResources().getString(R.string.message_no_network_connection), Toast.LENGTH_SHORT).show();
        }
        else
        {
            setContentView(R.layout.author);

            Intent intent = getIntent();
            mFlagComingFromMenuItemFavouriteTeam = intent.getBooleanExtra("favouriteTeamFlag", false);
            mFlagComingFromMenuItemMyTeam = intent.getBooleanExtra("myTeamFlag", false);
            mSportId = intent.getIntExtra("sportId", Enums.SportType.Football.getCode());
            // The same defaults apply as on the team screen when the extras are absent.
            mOrganizationId = intent.getIntExtra("organizationId", OrganizationHelper.ID_TR_SUPER_LIG);
            mOrganizationRewriteId = intent.getStringExtra("organizitionRewriteId");

            mActionBar.setDisplayShowTitleEnabled(true);
            mActionBar.setTitle(R.string.screen_title_team_select);

            // When both flags are set, the favourite-team indicator is used.
            if (mFlagComingFromMenuItemFavouriteTeam)
            {
                mActionBar.setHomeAsUpIndicator(R.drawable.ic_menu_fav_teams);
            }
            else if (mFlagComingFromMenuItemMyTeam)
            {
                mActionBar.setHomeAsUpIndicator(R.drawable.ic_menu_my_team);
            }

            FragmentManager fragmentManager = getSupportFragmentManager();

            // After recreation the fragment manager restores the existing fragment, so one is
            // added only when the content container is empty, which avoids stacking a second copy.
            if (fragmentManager.findFragmentById(android.R.id.content) == null)
            {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(android.R.id.content, TeamsFragment.newInstanceWithExtraParams(mSportId, mOrganizationId, mFlagComingFromMenuItemFavouriteTeam, mFlagComingFromMenuItemMyTeam, mOrganizationRewriteId));
                fragmentTransaction.commit();
            }
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }
}
