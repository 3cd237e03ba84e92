/*
 * Holds fixed numeric IDs, two of which are paired with a rewrite string constant that shares the
 * same name suffix.
 */
package com.cyneria.ligtv.models;

public class TagHelper {
	public static final long ID_TR_SUPER_LIG = 129;
	public static final String REWRITE_ID_AUTHOR_NEWS = "yazarlar";
	public static final long ID_AUTHOR_NEWS = 2376;
	public static final String REWRITE_ID_ANA_SAYFA = "ana-sayfa";
	public static final long ID_ANA_SAYFA = 127;
}
