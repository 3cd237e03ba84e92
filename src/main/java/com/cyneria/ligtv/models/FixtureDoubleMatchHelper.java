package com.cyneria.ligtv.models;

import java.util.ArrayList;
import java.util.List;

public class FixtureDoubleMatchHelper {
	/// <summary>
	/// Generate a combined Fixture list of same stage from double match fixture list
	/// </summary>
	/// <param name="fixtureDoubleMatches">Fixture item list which has teams of the same stage and its 2nd leg items</param>
	/// <returns>List of Fixture item from double match combined fixture item</returns>
	public static List<Fixture> GetFixtureListFromDoubleMatchFixture(List<FixtureDoubleMatch> fixtureDoubleMatches){
		
			List<Fixture> items = null;
			// Null or empty input gives null, not an empty list.
			if(fixtureDoubleMatches == null || fixtureDoubleMatches.size() < 1){
				return items;
			}
			
			items = new ArrayList<Fixture>();
			for (int i = 0; i < fixtureDoubleMatches.size(); i++) {
				FixtureDoubleMatch doubleMatch = fixtureDoubleMatches.get(i);
				// Each tie becomes two fixtures, first leg then second, so the output is twice the
				// input size with both legs adjacent. A null element adds two null entries.
				items.add(FixtureHelper.FillFixtureItemFromDoubleMatchFixtureItem(doubleMatch, 1));
				items.add(FixtureHelper.FillFixtureItemFromDoubleMatchFixtureItem(doubleMatch, 2));
			}
			return items;
	}
}
