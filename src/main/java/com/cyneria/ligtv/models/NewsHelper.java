/*
 * Shared news paging counts and the link prefix for WebLink, plus a lookup of an item's position
 * in a list by Id.
 */
package com.cyneria.ligtv.models;

import java.util.List;

public class NewsHelper {
    public final static int COUNT = 25;

    public final static int COUNT_AFTER_SHOWCASE = 20;

    public final static int COUNT_SHOWCASE = 10;



    public static String URL_HABER = "http://media-portal.example/haber/";

    /**
     * Scans the list in order and returns the first index whose Id equals newsId, or -1 for a null
     * or empty list or when nothing matches.
     */
    public static int GetNewsIndexByNewsId(List<News> listNews, long newsId) {
        int index = -1;

        if (listNews != null && listNews.size() >= 1) {
            for (int i = 0; i < listNews.size(); i++) {
                if (listNews.get(i).Id == newsId) {
                    index = i;
                    break;
                }
            }
        }else{
            return -1;
        }
        return index;
    }

}
