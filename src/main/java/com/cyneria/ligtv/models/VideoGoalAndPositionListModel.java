/*
 * Merges a match's goal videos and a list of position videos into one list of a shared row type,
 * highest minute first. Goal rows take team ids and logos from the match and scores from the goal
 * itself. Position rows carry description text instead. Type tells the two kinds apart.
 */
package com.cyneria.ligtv.models;

import com.cyneria.ligtv.utils.Enums;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class VideoGoalAndPositionListModel {

	/**
	 * Sorts by descending Minute: comparing 80 with 12 gives 12 - 80 = -68, so the row at 80 comes
	 * first.
	 */
	static private Comparator<VideoGoalAndPositionListModel> COMPARATOR = new Comparator<VideoGoalAndPositionListModel>() {

		@Override
		public int compare(VideoGoalAndPositionListModel item1,
				VideoGoalAndPositionListModel item2) {
			return item2.Minute - item1.Minute;
		}
	};

	public Enums.VideoType Type;
	public long MatchId;
	public long ItemId;
	public String PlayerName;
	public int Minute;
	public String Cdn;
	public String CdnOctoshape;
	public boolean IsCdnReadyOctoshape;
	public String DescriptionHead;
	public String DescriptionShortHead;
	public String DescriptionBody;

	// gol pozisyonlar ayrimi icin
	public int GoalOwnerTeam;
	public int HomeTeamId;
	public String HomeTeamLogo;
	public String HomeTeamScore;
	public int AwayTeamId;
	public String AwayTeamLogo;
	public String AwayTeamScore;

	// gol ve pozisyon videolari karisik
	public static List<VideoGoalAndPositionListModel> GetGoalAndPositionVideos(
			VideoGoalMatch matchWithGoals, List<VideoPosition> positions) {

		// Returns null only when both inputs are null; otherwise it returns a list, possibly
		// empty, with one row per goal and per position.
		List<VideoGoalAndPositionListModel> items = null;

		if (matchWithGoals == null && positions == null) {
			return items;
		}

		items = new ArrayList<>();

		if (matchWithGoals != null) {
			if (matchWithGoals.HomeTeamGoals != null) {
				for (VideoGoal item : matchWithGoals.HomeTeamGoals) {
					items.add(fillVideoGoalAndPositionListItem(item,
							matchWithGoals));
				}
			}

			if (matchWithGoals.AwayTeamGoals != null) {
				for (VideoGoal item : matchWithGoals.AwayTeamGoals) {
					items.add(fillVideoGoalAndPositionListItem(item,
							matchWithGoals));
				}
			}
		}

		if (positions != null) {
			for (VideoPosition item : positions) {
				items.add(fillVideoGoalAndPositionListItem(item));
			}
		}

		// Sorting after all rows are added makes the order depend only on Minute. Collections.sort
		// is stable, so ties keep the insertion order: home goals, then away goals, then
		// positions.
		Collections.sort(items, COMPARATOR);

		return items;
	}

	private static VideoGoalAndPositionListModel fillVideoGoalAndPositionListItem(
			VideoGoal item, VideoGoalMatch match) {
		VideoGoalAndPositionListModel convertedItem = null;

		if (item == null) {
			return convertedItem;
		}

		convertedItem = new VideoGoalAndPositionListModel();

		convertedItem.MatchId = item.MatchId;
		convertedItem.ItemId = item.Id;
		convertedItem.Type = Enums.VideoType.Goal;
		convertedItem.PlayerName = item.PlayerName;
		if (item.Minute != null) {
			try {
				// Keeps the part before any "+", so "90+3" sorts as 90 and "45 " as 45. Text that
				// is still not a number gives 0, and a null Minute leaves the default 0.
				convertedItem.Minute = Integer.parseInt(item.Minute.split("\\+")[0].trim());
			} catch (NumberFormatException e) {
				convertedItem.Minute = 0;
			}
		}
		convertedItem.Cdn = item.Cdn;
		convertedItem.CdnOctoshape = item.CdnOctoshape;
		convertedItem.IsCdnReadyOctoshape = item.IsCdnReadyOctoshape;

		convertedItem.GoalOwnerTeam = item.TeamId;

		// match is dereferenced without a check; the caller passes it only from inside its own
		// null check.
		convertedItem.HomeTeamId = match.HomeTeamId;
		convertedItem.HomeTeamLogo = match.HomeTeamLogo;
		convertedItem.HomeTeamScore = item.HomeTeamScore;
		convertedItem.AwayTeamId = match.AwayTeamId;
		convertedItem.AwayTeamLogo = match.AwayTeamLogo;
		convertedItem.AwayTeamScore = item.AwayTeamScore;

		return convertedItem;
	}

	private static VideoGoalAndPositionListModel fillVideoGoalAndPositionListItem(VideoPosition item) {
		VideoGoalAndPositionListModel convertedItem = null;

		if (item == null) {
			return convertedItem;
		}

		convertedItem = new VideoGoalAndPositionListModel();

		convertedItem.MatchId = item.MatchId;
		convertedItem.ItemId = item.Id;
		convertedItem.Type = Enums.VideoType.Position;
		convertedItem.PlayerName = item.PlayerName;
		// Position minutes are already ints, so they are copied without parsing.
		convertedItem.Minute = item.Minute;
		convertedItem.Cdn = item.Cdn;
		convertedItem.CdnOctoshape = item.CdnOctoshape;
		convertedItem.IsCdnReadyOctoshape = item.IsCdnReadyOctoshape;

		convertedItem.DescriptionBody = item.DescriptionBody;
		convertedItem.DescriptionHead = item.DescriptionHead;
		convertedItem.DescriptionShortHead = item.DescriptionShortHead;

		return convertedItem;
	}
}
