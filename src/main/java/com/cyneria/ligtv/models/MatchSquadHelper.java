/*
 * Provides a shared comparator that orders squad entries by ascending status code. Both entries
 * must have a non-null Status.
 */
package com.cyneria.ligtv.models;

import java.util.Comparator;

public class MatchSquadHelper {

    public static Comparator<MatchSquad> COMPARATOR = new Comparator<MatchSquad>() {

        @Override
        public int compare(MatchSquad o1, MatchSquad o2) {

            return o1.Status.getCode() - o2.Status.getCode();
        }

    };
}
