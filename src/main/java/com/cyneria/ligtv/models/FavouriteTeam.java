/*
 * Keeps a user's list of favourite teams and a single "my team" in the
 * "shared_preferences_favouriteTeams" preferences file, as comma-separated fields.
 * FavouriteTeamHelper reads the raw strings through its private getters and parses them into
 * FavouriteTeam objects. The add and remove methods reload the whole list, change it in memory and
 * rewrite the full string. The add and set methods report their outcome through a
 * FavouriteTeamValidationModel. The list and my team use separate keys, so setting my team leaves
 * the list unchanged.
 */
package com.cyneria.ligtv.models;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.TextUtils;

import com.cyneria.bll.Utils;
import com.cyneria.ligtv.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FavouriteTeam {
	
	private static final String TAG = "FavouriteTeamModel";
	
	public int OrganizationId;
	public int Id;
	public String RewriteId;
	public String Name;
	public String Logo;

	public static class FavouriteTeamHelper {

		/**
		 * A null context, null preferences and a blank stored value all collapse to null, so
		 * callers need only one check.
		 */
		private static String getFavouriteTeamsAsString(Context c) {
			String favouriteTeams;
			if (c == null) {
				favouriteTeams = null;
			} else {
				SharedPreferences settings = c
						.getSharedPreferences(
								"shared_preferences_favouriteTeams", Context.MODE_PRIVATE);

				if (settings == null) {
					favouriteTeams = null;
				} else {
					favouriteTeams = settings
							.getString(
									"shared_preferences_favouriteTeams_items",
									"");
					if (Utils.StringHelper.IsNullOrWhiteSpace(favouriteTeams)) {
						favouriteTeams = null;
					}
				}
			}
			return favouriteTeams;
		}

		public static List<FavouriteTeam> GetFavouriteTeams(Context c) {
			List<FavouriteTeam> result = null;

			String strTeams = getFavouriteTeamsAsString(c);

			if (!Utils.StringHelper.IsNullOrWhiteSpace(strTeams)) {
				// Teams are stored as "orgId,id,rewriteId,name,logo" entries separated by ';'
				String[] arrayTeams = strTeams.split(";");

				if (arrayTeams.length >= 1) {
					result = new ArrayList<FavouriteTeam>();

					for (int i = 0; i < arrayTeams.length; i++) {
						String[] arrayNodes = arrayTeams[i].split(",");
						// Entries with fewer than five fields are skipped. A non-numeric first or
						// second field makes Integer.valueOf throw NumberFormatException out of
						// this method.
						if (arrayNodes.length >= 5) {
							FavouriteTeam item = new FavouriteTeam();
							item.OrganizationId = Integer
									.valueOf(arrayNodes[0]);
							item.Id = Integer.valueOf(arrayNodes[1]);
							item.RewriteId = arrayNodes[2];
							// Name takes every field between the rewrite id and the last field,
							// rejoined with commas, so a name containing commas survives:
							// "1,7,abc,Foo,Bar,x.png" gives Name "Foo,Bar" and Logo "x.png".
							item.Name = TextUtils.join(",", Arrays.copyOfRange(arrayNodes, 3, arrayNodes.length - 1));
							item.Logo = arrayNodes[arrayNodes.length - 1];
							result.add(item);
						}
					}
				}
			}

			// Null when nothing is stored; an empty list when every stored entry had fewer than
			// five fields.
			return result;
		}

		/**
		 * Validates the arguments, then appends the team and rewrites the stored list. Returns
		 * Success false with a resource message on invalid input, a full list, a duplicate id or
		 * any exception.
		 */
		public static FavouriteTeamValidationModel AddFavouriteTeam(Context c,
				int organizationId, int teamId, String teamRewriteId, String teamName,
				String teamLogo) {
			FavouriteTeam favouriteTeam = new FavouriteTeam();
			// FavouriteTeamValidationModel is an inner, non-static class, so it needs an enclosing
			// FavouriteTeam instance to be created.
			FavouriteTeamValidationModel model = favouriteTeam.new FavouriteTeamValidationModel();

			model.Success = false;

			if (c == null) {
				model.Message = "Hata";
			} else {
				Resources res = c.getResources();

				if (organizationId < 1 || teamId < 1
						|| Utils.StringHelper.IsNullOrWhiteSpace(teamName)) {
					model.Message = res.getString(R.string.message_error);
				} else {

					try {

						FavouriteTeam item = new FavouriteTeam();

						item.OrganizationId = organizationId;
						item.Id = teamId;
						item.RewriteId = teamRewriteId;
						item.Name = teamName;
						item.Logo = teamLogo;

						List<FavouriteTeam> teams = GetFavouriteTeams(c);
						// With no stored list, the first team is added without the limit or
						// duplicate checks, which cannot fail on an empty list.
						if (teams == null) {
							teams = new ArrayList<FavouriteTeam>();
							teams.add(item);
						} else {
							// The cap is fifteen: adding to a list of exactly 15 teams is refused
							// before the duplicate check runs.
							if (teams.size() == 15) {
								model.Message = res.getString(R.string.favourite_team_limit);
								return model;
							}

							boolean isExist = false;

							if (teams != null && teams.size() > 0) {
								for (int i = 0; i < teams.size(); i++) {
									FavouriteTeam temp = teams.get(i);
									// Duplicates are detected by team Id alone; organizationId is
									// not compared.
									if (temp.Id == teamId) {
										isExist = true;
										break;
									}
								}
							}

							if (isExist) {
								model.Message = res
										.getString(R.string.favourite_team_already_added);
								return model;
							} else {
								teams.add(item);
							}
						}

						String strList = "";

						// Rebuilds the whole ';'-separated string in the format GetFavouriteTeams
						// parses, for example "1,7,abc,Foo,x.png;1,9,def,Bar,y.png" for two teams.
						for (int i = 0; i < teams.size(); i++) {
							FavouriteTeam temp = teams.get(i);
							if (i == 0) {
								strList = temp.OrganizationId + ","
										+ temp.Id + "," + temp.RewriteId + ","
										+ temp.Name + "," + temp.Logo;
							} else {
								strList += ";" + temp.OrganizationId + ","
										+ temp.Id + "," + temp.RewriteId + ","
										+ temp.Name + "," + temp.Logo;
							}
						}

						SharedPreferences settings = c
								.getSharedPreferences(
										"shared_preferences_favouriteTeams", Context.MODE_PRIVATE);

						SharedPreferences.Editor editor = settings.edit();
						editor.putString(
								"shared_preferences_favouriteTeams_items",
								strList);
						editor.commit();

					} catch (Exception e) {
						// Any failure, including a NumberFormatException while parsing the stored
						// list, ends with the generic error message and nothing written.
						model.Message = res.getString(R.string.message_error);
						return model;
					}

					model.Success = true;
				}
			}

			return model;
		}

		/**
		 * Removes the first entry whose Id equals teamId; organizationId only has to be at least
		 * 1. Does nothing when the team is absent, and swallows every exception.
		 */
		public static void RemoveFavouriteTeam(Context c, int organizationId,
				int teamId) {

			if (c != null && organizationId >= 1 && teamId >= 1) {
				try {
					List<FavouriteTeam> teams = GetFavouriteTeams(c);

					if (teams != null) {
						int index = -1;

						if (teams != null && teams.size() > 0) {
							for (int i = 0; i < teams.size(); i++) {
								FavouriteTeam temp = teams.get(i);
								if (temp.Id == teamId) {
									index = i;
									break;
								}
							}
						}

						if (index != -1) {
							teams.remove(index);

							String strList = "";
							// Removing the last team writes an empty string, which
							// getFavouriteTeamsAsString reports as null, so GetFavouriteTeams then
							// returns null.
							for (int i = 0; i < teams.size(); i++) {
								FavouriteTeam temp = teams.get(i);
								if (i == 0) {
									strList = temp.OrganizationId
											+ "," + temp.Id + ","
											+ temp.RewriteId + "," + temp.Name
											+ "," + temp.Logo;
								} else {
									strList += ";"
											+ temp.OrganizationId + ","
											+ temp.Id + "," + temp.RewriteId
											+ "," + temp.Name + ","
											+ temp.Logo;
								}
							}

							SharedPreferences settings = c
									.getSharedPreferences(
											"shared_preferences_favouriteTeams",
											Context.MODE_PRIVATE);

							SharedPreferences.Editor editor = settings.edit();
							editor.putString(
									"shared_preferences_favouriteTeams_items",
									strList);
							editor.commit();
						}
					}
				} catch (Exception e) {

				}
			}
		}

		private static String getMyTeamAsString(Context c) {
			String myTeam;
			if (c == null) {
				myTeam = null;
			} else {
				SharedPreferences settings = c.getSharedPreferences(
						"shared_preferences_favouriteTeams", Context.MODE_PRIVATE);

				if (settings == null) {
					myTeam = null;
				} else {
					myTeam = settings.getString(
							"shared_preferences_favouriteTeams_myTeam", "");
					if (Utils.StringHelper.IsNullOrWhiteSpace(myTeam)) {
						myTeam = null;
					}
				}
			}
			return myTeam;
		}

		public static FavouriteTeam GetMyTeam(Context c) {
			FavouriteTeam result = null;

			String strTeam = getMyTeamAsString(c);
			if (!Utils.StringHelper.IsNullOrWhiteSpace(strTeam)) {

				String[] arrayNodes = strTeam.split(",");

				if (arrayNodes.length >= 5) {
					result = new FavouriteTeam();
					result.OrganizationId = Integer.valueOf(arrayNodes[0]);
					result.Id = Integer.valueOf(arrayNodes[1]);
					result.RewriteId = arrayNodes[2];
					// Uses the same field layout as a list entry, so a name with commas is
					// rejoined the same way; fewer than five fields yields null.
					result.Name = TextUtils.join(",", Arrays.copyOfRange(arrayNodes, 3, arrayNodes.length - 1));
					result.Logo = arrayNodes[arrayNodes.length - 1];
				}
			}

			return result;
		}

		/**
		 * Overwrites the stored my-team entry with no limit or duplicate check, and does not add
		 * the team to the favourites list.
		 */
		public static FavouriteTeamValidationModel SetMyTeam(Context c,
				int organizationId, int teamId, String teamRewriteId, String teamName,
				String teamLogo) {
			FavouriteTeam favouriteTeam = new FavouriteTeam();
			FavouriteTeamValidationModel model = favouriteTeam.new FavouriteTeamValidationModel();

			model.Success = false;

			if (c == null) {
				model.Message = "Hata";
			} else {
				Resources res = c.getResources();

				if (organizationId < 1 || teamId < 1
						|| Utils.StringHelper.IsNullOrWhiteSpace(teamName)) {
					model.Message = res.getString(R.string.message_error);
				} else {

					try {
						String strTeam = organizationId + "," + teamId + ","
								+ teamRewriteId + "," + teamName + "," + teamLogo;

						SharedPreferences settings = c.getSharedPreferences(
								"shared_preferences_favouriteTeams", Context.MODE_PRIVATE);

						SharedPreferences.Editor editor = settings.edit();
						editor.putString(
								"shared_preferences_favouriteTeams_myTeam",
								strTeam);
						editor.commit();
					} catch (Exception e) {
						model.Message = res.getString(R.string.message_error);
						return model;
					}

					model.Success = true;
				}
			}

			return model;
		}
	}

	/**
	 * Success becomes true only after commit has been called; Message is set only on failure.
	 */
	public class FavouriteTeamValidationModel {
		public boolean Success;
		public String Message;
	}
}
