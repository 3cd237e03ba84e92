/*
 * Holds the comparators used to order LiveScore lists. Each enum constant compares one field,
 * decending reverses any comparator, and getComparator chains constants so that later ones break
 * ties left by earlier ones.
 */
package com.cyneria.ligtv.models;

import java.util.Comparator;

public class LiveScoreHelper {

    enum LiveScoreComparator implements Comparator<LiveScore> {
        ORGANIZATION_SORT {
            public int compare(LiveScore l1, LiveScore l2) {
                return Integer.valueOf(l1.OrganizationId).compareTo(l2.OrganizationId);
            }
        },
        MATCHDATE_SORT {
            public int compare(LiveScore l1, LiveScore l2) {
                // Expects MatchDate to be set on both matches.
                return l1.MatchDate.compareTo(l2.MatchDate);
            }
        };

        public static Comparator<LiveScore> decending(final Comparator<LiveScore> other) {
            return new Comparator<LiveScore>() {
                public int compare(LiveScore l1, LiveScore l2) {
                    return -1 * other.compare(l1, l2);
                }
            };
        }

        /**
         * Options are tried in argument order and the first non-zero result wins. With no options,
         * every pair compares equal.
         */
        public static Comparator<LiveScore> getComparator(final LiveScoreComparator... multipleOptions) {
            return new Comparator<LiveScore>() {
                public int compare(LiveScore l1, LiveScore l2) {
                    for (LiveScoreComparator option : multipleOptions) {
                        int result = option.compare(l1, l2);
                        if (result != 0) {
                            return result;
                        }
                    }
                    return 0;
                }
            };
        }
    }
}
