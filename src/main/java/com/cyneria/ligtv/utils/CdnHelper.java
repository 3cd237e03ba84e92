/*
 * Derives alternate stream links by inserting "_ip" into a default link at one of three positions.
 * Each method returns "" for a null context or a blank link.
 */
package com.cyneria.ligtv.utils;

import android.content.Context;

import com.cyneria.bll.Utils;

public class CdnHelper {

	public static String GetCdnLinkForSpecificModels(Context c, String cdnLinkDefault) {
		if (c == null || Utils.StringHelper.IsNullOrWhiteSpace(cdnLinkDefault))
			return "";
		else {
			// Insert "_ip" before the last '&' parameter
			int insertIndex = cdnLinkDefault.lastIndexOf("&");
			// Without any '&' the link is returned unchanged; "a?x=1&y=2" becomes "a?x=1_ip&y=2".
			if (insertIndex < 0)
				return cdnLinkDefault;
			String linkStart = cdnLinkDefault.substring(0, insertIndex);
			String linkEnd = cdnLinkDefault.substring(insertIndex);

			return linkStart + "_ip" + linkEnd;
		}
	}

	public static String GetCdnLinkForSpecificModelsNew(Context c, String cdnLinkDefault) {
		if (c == null || Utils.StringHelper.IsNullOrWhiteSpace(cdnLinkDefault))
			return "";
		else {
			// Insert "_ip" before the '&' that follows the "&ar=" parameter
			int insertIndex = cdnLinkDefault.indexOf('&', cdnLinkDefault.indexOf("&ar=") + 1);
			// If "&ar=" is missing, indexOf gives -1, so the search starts at 0 and the first '&'
			// is used; if no '&' follows, "_ip" is appended at the end. "s?id=1&ar=2&t=3" becomes
			// "s?id=1&ar=2_ip&t=3".
			if (insertIndex < 0)
				insertIndex = cdnLinkDefault.length();
			String linkStart = cdnLinkDefault.substring(0, insertIndex);
			String linkEnd = cdnLinkDefault.substring(insertIndex);

			return linkStart + "_ip" + linkEnd;
		}
	}

	public static String GetCdnLinkForSpecificModelsOctoshape(Context c, String cdnLinkDefault) {
		// Also rejects the literal text "null" in any letter case.
		if (c == null || Utils.StringHelper.IsNullOrWhiteSpace(cdnLinkDefault) || cdnLinkDefault.equalsIgnoreCase("null"))
			return "";
		else {
			// Inserts before the last '.', so "live/stream.m3u8" becomes "live/stream_ip.m3u8"; a
			// link with no '.' gives -1 and the substring call throws.
			int insertIndex = cdnLinkDefault.lastIndexOf(".");
			String linkStart = cdnLinkDefault.substring(0, insertIndex);
			String linkEnd = cdnLinkDefault.substring(insertIndex);

			return linkStart + "_ip" + linkEnd;
		}
	}
}
