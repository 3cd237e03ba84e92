/*
 * Turns fixture data into the values a fixture list needs: it picks a starting index in a list of
 * Fixture items by match status, formats a match time as "hh:mm", and turns one FixtureDoubleMatch
 * into a single-leg Fixture for leg 1 or 2. FixtureDoubleMatchHelper calls the last of these twice
 * per double match, so each match-up gives two consecutive Fixture entries.
 */
package com.cyneria.ligtv.models;

import java.util.List;

public class FixtureHelper {

	/// <summary>
	/// Find index of the first unfinished match in the fixture list, or the last index if all are finished
	/// </summary>
	/// <param name="fixtureList">Fixture list to search in</param>
	/// <returns>Index of the found match in the fixture list</returns>
	public static int FindLastPlayedMatchIndex(List<Fixture> fixtureList){
		// Null or empty lists return 0. If no match is unfinished, the check after the loop turns
		// the result into the last index. Example: statuses finished, finished, unfinished,
		// unfinished give 2, and four finished matches give 3.
		int index = 0;
		if (fixtureList == null || fixtureList.size() < 1) {
			return index;
		}
		boolean isFound = false;
		for (int i = 0; i < fixtureList.size(); i++) {
			Fixture fixture = fixtureList.get(i);
			if (!MatchHelper.IsMatchFinished(fixture.MatchStatus_2)) {
				index = i;
				isFound = true;
				break;
			}
		}
		// isFound is needed because 0 is also a valid hit when the first fixture is unfinished.
		// Without it, that case would wrongly jump to the last index.
		if (index == 0 && !isFound)	{
			index = fixtureList.size() - 1;
		}
		return index;
	}
	
	/// <summary>
	/// Generate time string from hour and minute as formatted
	/// </summary>
	/// <param name="hour">Hour</param>
	/// <param name="minute">Minute</param>
	/// <returns>Hour and minute as formatted string</returns>
	public static String GetFormatedMatchTime(int hour, int minute){
		// Only 0:00 counts as "no time set" and gives "-:-". Otherwise each part is padded to two
		// digits: 9,5 gives "09:05", 0,5 gives "00:05" and 14,30 gives "14:30".
		String strHour = null;
		String strMinute = null;
		if (hour == 0 && minute == 0) {
			strHour = "-";
		}
		else if (hour < 10) {
			strHour = "0" + hour;
		}
		else{
			strHour = String.valueOf(hour);
		}
		if (hour == 0 && minute == 0)
		{
			strMinute = "-";
		}
		else if (minute < 10){
			strMinute = "0" + minute;
		}
		else{
			strMinute = String.valueOf(minute);
		}
		return strHour + ":" + strMinute;
	}
	
	/**
	 * whichMatch picks the leg. Any value other than 1 or 2 still returns a Fixture with the
	 * shared ids copied but every leg field left at its default. The second leg's home and away
	 * sides are copied as stored, so they are already swapped from the first leg.
	 */
	public static Fixture FillFixtureItemFromDoubleMatchFixtureItem(FixtureDoubleMatch doubleMatchItem, int whichMatch){
		if(doubleMatchItem == null){
				return null;
		}
		Fixture item = new Fixture();
		item.SportType_2 = doubleMatchItem.SportType_2;
		item.OrganizationId = doubleMatchItem.OrganizationId;
		item.SeasonId = doubleMatchItem.SeasonId;
		item.StageId = doubleMatchItem.StageId;
		item.MatchUpId = doubleMatchItem.MatchUpId;
		switch (whichMatch) {
			case 1:
				item.MatchId = doubleMatchItem.FirstMatchId;
				item.MatchDate = doubleMatchItem.FirstMatchDate;
				item.MatchStatus_2 = doubleMatchItem.FirstMatchStatus;
				item.MatchIsCompleted = doubleMatchItem.FirstMatchCompleted;
				item.Round = doubleMatchItem.FirstMatchRound;
				item.HomeTeamId = doubleMatchItem.FirstMatchHomeTeamId;
				item.HomeTeamTitle = doubleMatchItem.FirstMatchHomeTeamTitle;
				item.HomeTeamLogo = doubleMatchItem.FirstMatchHomeTeamLogo;
				item.HomeTeamScore = doubleMatchItem.FirstMatchHomeTeamScore;
				item.AwayTeamId = doubleMatchItem.FirstMatchAwayTeamId;
				item.AwayTeamTitle = doubleMatchItem.FirstMatchAwayTeamTitle;
				item.AwayTeamLogo = doubleMatchItem.FirstMatchAwayTeamLogo;
				item.AwayTeamScore = doubleMatchItem.FirstMatchAwayTeamScore;
				break;
			case 2:
				item.MatchId = doubleMatchItem.SecondMatchId;
				item.MatchDate = doubleMatchItem.SecondMatchDate;
				item.MatchStatus_2 = doubleMatchItem.SecondMatchStatus;
				item.MatchIsCompleted = doubleMatchItem.SecondMatchCompleted;
				item.Round = doubleMatchItem.SecondMatchRound;
				item.HomeTeamId = doubleMatchItem.SecondMatchHomeTeamId;
				item.HomeTeamTitle = doubleMatchItem.SecondMatchHomeTeamTitle;
				item.HomeTeamLogo = doubleMatchItem.SecondMatchHomeTeamLogo;
				item.HomeTeamScore = doubleMatchItem.SecondMatchHomeTeamScore;
				item.AwayTeamId = doubleMatchItem.SecondMatchAwayTeamId;
				item.AwayTeamTitle = doubleMatchItem.SecondMatchAwayTeamTitle;
				item.AwayTeamLogo = doubleMatchItem.SecondMatchAwayTeamLogo;
				item.AwayTeamScore = doubleMatchItem.SecondMatchAwayTeamScore;
				break;
			default:
				break;
		}
		return item;	
	}
}
