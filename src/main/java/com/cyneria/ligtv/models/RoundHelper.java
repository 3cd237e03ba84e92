/*
 * Looks up rounds in a list, either as a round's position by number or as the current round of a
 * list or of a stage's Rounds.
 */
package com.cyneria.ligtv.models;

import java.util.List;

public class RoundHelper {

	private static final String TAG = "RoundHelper";

	/**
	 * Returns 0 for a match at the first position and also when nothing matches or the list is
	 * null or empty, so callers cannot tell these cases apart.
	 */
	public static int GetRoundIndexByRound(List<Round> rounds, int round) {
		int index = 0;
		if (rounds != null && rounds.size() >= 1) {
			for (int i = 0; i < rounds.size(); i++) {
				if (rounds.get(i).Round == round) {
					index = i;
					break;
				}
			}
		}
		return index;
	}

	public static Round GetCurrentRound(Stage stage) {
		Round currentItem = null;
		if (stage != null) {
			try {
				currentItem = GetCurrentRound(stage.Rounds);
			} catch (Exception e) {

			}
		}
		return currentItem;
	}

	/**
	 * Picks the first round flagged current and falls back to the first element when none is
	 * flagged. It returns null only for a null or empty list.
	 */
	public static Round GetCurrentRound(List<Round> rounds) {
		Round currentItem = null;
		if (rounds != null && rounds.size() >= 1) {
			try {
				for (Round round : rounds) {
					if (round.IsCurrentRound) {
						currentItem = round;
						break;
					}
				}

				if (currentItem == null)
					currentItem = rounds.get(0);
			} catch (Exception e) {

			}
		}
		return currentItem;
	}
}
