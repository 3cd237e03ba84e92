/*
 * Filters TV guide entries down to one channel and one weekday. Null or empty input gives null;
 * otherwise the result is a list that may be empty.
 */
package com.cyneria.ligtv.models;

import com.cyneria.ligtv.utils.Enums;

import java.util.ArrayList;
import java.util.List;

public class TvGuideHelper {

	public static List<TvGuide> GetItems(List<TvGuide> allItems,
			Enums.TvGuideChannel channel, int dayOfTheWeek) {

		List<TvGuide> items = null;

		if (allItems != null && allItems.size() >= 1) {
			items = new ArrayList<TvGuide>();

			for (TvGuide item : allItems) {
				// getDay counts Sunday as 0 through Saturday as 6, in the default time zone.
				if (item.Channel == channel && item.EventDate != null && item.EventDate.getDay() == dayOfTheWeek)
					items.add(item);
			}
		}

		return items;
	}
}
