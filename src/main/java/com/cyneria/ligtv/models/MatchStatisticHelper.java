/*
 * Turns statistic values into shown text, with "-" for blank or "null" values, and defines the
 * model that pairs home and away statistics.
 */
package com.cyneria.ligtv.models;

import com.cyneria.bll.Utils;

public class MatchStatisticHelper {

    public static String GetStatisticInfo(String value) {

        // Covers null, empty and whitespace-only values, and also the literal "null" text, which
        // is matched after trimming.
        if (Utils.StringHelper.IsNullOrWhiteSpace(value) || value.trim().equals("null"))
            return "-";

        return value;
    }

    public class MatchStatisticsModel {
        public MatchStatistic Home;
        public MatchStatistic Away;
    }
}
