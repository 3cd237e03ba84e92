/*
 * Holds one snapshot of notification preferences, as filled by NotificationHelper.GetSettings: a
 * master switch, alert styles, a sound URI and one switch for each match or news event type.
 */
package com.cyneria.ligtv.models;

import android.net.Uri;

public class NotificationInfo {
	public boolean NotificationEnabled;
	
	public boolean AlertSound;
	public boolean AlertVibrate;
	public boolean AlertLed;
	
	public Uri NotificationSound = null;
	
	public boolean NotifyFirstHalf;
	public boolean NotifyHalfTime;
	public boolean NotifySecondHalf;
	public boolean NotifyMatchFinished;
	
	public boolean NotifyGoal;
	public boolean NotifyYellowCard;
	public boolean NotifyYellowCardSecond;
	public boolean NotifyRedCard;
	public boolean NotifySubstitution;
	
	public boolean NotifyPosition;
	
	public boolean NotifyNews;
}
