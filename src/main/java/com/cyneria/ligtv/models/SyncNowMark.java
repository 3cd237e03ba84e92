/*
 * Pairs a URL with a timestamp and offers a nested helper that finds the next mark after a
 * playback position. getMarksList builds three marks in ascending timestamp order (10, 15, 22) on
 * every call. getNextMark scans them in that order and returns a copy of the first mark later than
 * the position, or null when there is none.
 */
package com.cyneria.ligtv.models;

import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SyncNowMark implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	public String qUrl;
	public int qTS;
	
	public SyncNowMark(String _qUrl, int _qTS)
	{
		qUrl= _qUrl;
		qTS  = _qTS;
	}

	// Fixed set of timed marks; the list passed to getNextMark is not used.
	public static class SyncNowData
	{
		public static List<SyncNowMark> getMarksList()
		{
			List<SyncNowMark> mList = new ArrayList<SyncNowMark>();
			
			SyncNowMark newSync1 = new SyncNowMark("http://clips-service.example/android/alpha/SyncNow_Q.html",10);
	        SyncNowMark newSync2 = new SyncNowMark("http://clips-service.example/android/alpha/SyncNow.html",15);
	        SyncNowMark newSync3 = new SyncNowMark("http://www.google.com/",22);
	        mList.add(newSync1);
	        mList.add(newSync2);
	        mList.add(newSync3);
	        
			return mList;
		}
		
		public static SyncNowMark getNextMark(int nowPosition, List<SyncNowMark> marksList)
		{
			SyncNowMark nMark = null;
			marksList = getMarksList(); 
			Log.d("TIMESTAMP", String.valueOf(nowPosition));
			if(marksList.size() > 0)
			{
				for(int i=0;i<marksList.size();i++)
				{
					// The test is strictly greater. At position 15 the result is the mark at 22,
					// and from 22 on the result is null.
					if (marksList.get(i).qTS > nowPosition)
					{
						Log.d("TIMESTAMPMARK", String.valueOf(marksList.get(i).qTS));
						nMark = new SyncNowMark(marksList.get(i).qUrl,marksList.get(i).qTS);
						break;
					}
				}
			}

			return nMark;
		}
	}    
}
