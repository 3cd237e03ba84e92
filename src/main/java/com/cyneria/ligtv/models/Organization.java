/*
 * Models a competition record with its sport, type, ids, names, logo and video league type, and
 * loads such records through the static OrganizationData helper. Each of its three loaders posts
 * the Globals.WcfClient() data and parses either one object or an array. It converts each object
 * with fillOrganizationItem, which drops any object that is missing a required key. For
 * organizationType 1, the raw list reply is also passed to
 * OrganizationHelper.storeOrganizationList after parsing.
 */
package com.cyneria.ligtv.models;

import android.content.Context;

import com.cyneria.bll.RestClient;
import com.cyneria.bll.Utils;
import com.cyneria.ligtv.utils.Enums;
import com.cyneria.ligtv.utils.Globals;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Organization implements Serializable {

	private static final long serialVersionUID = 702414548014736558L;

	private static final String TAG = "OrganizationModel";

	public Enums.SportType SportType_2;
	public Enums.OrganizationType Type;

	public int Id;
	public String RewriteId;

	public String Title;
	public String ShortTitle;
	/**
	 * Stays null when the reply has no Logo or has it as JSON null.
	 */
	public String Logo;

	public int CountryId;

	public int DefaultStageId;

	/**
	 * Stays null when VLType is absent or JSON null, because isNull is true in both cases.
	 */
	public Enums.VideoLeagueType VLType;

	public static class OrganizationData {
		private static final String URL_ORGANIZATION_BY_ID = "http://tr.beinsports.com/services/dataservice.svc/json/OrganizationById?sportId=%s&id=%s";

		private static final String TAG_ORGANIZATION_DATA = "OrganizationData";

		/**
		 * Fetches one record by sport and organization id. Returns null on a blank reply, an
		 * exception, or a record that is missing a required key.
		 */
		public static Organization GetById(int sportId, int organizationId) {
			Organization item = null;
			String url = String.format(URL_ORGANIZATION_BY_ID, sportId, organizationId);			
			RestClient client = new RestClient(url, RestClient.RequestType.POST, true);
			client.AddHeaders("Content-Type", "application/json");
			
			try {
				client.SetParameters(Globals.WcfClient().toString());
				String response = client.Execute();

				if (Utils.StringHelper.IsNullOrWhiteSpace(response)) {
					item = null;
				} else {
					JSONObject jsonObj = new JSONObject(response);
					item = fillOrganizationItem(jsonObj);
				}
			} catch (Exception ex) {
			}

			return item;
		}
		
		private static final String URL_ORGANIZATIONS_BY_ACTIVITY_TYPE = "http://service.ligtv.com.tr/android/release/Service.svc/json/GetOrganizationsNew?organizationType=%s";

		/**
		 * The Context is used only to store the type-1 reply. A blank reply returns null. Storing
		 * comes after every entry has been parsed, so a reply that throws while being parsed is
		 * never stored.
		 */
		public static List<Organization> GetOrganizationList(Context c, int organizationType) {
			List<Organization> items = null;
			String url = String.format(URL_ORGANIZATIONS_BY_ACTIVITY_TYPE, organizationType);
			RestClient client = new RestClient(url, RestClient.RequestType.POST, true);
			client.AddHeaders("Content-Type", "application/json");

			try {
				client.SetParameters(Globals.WcfClient().toString());
				String response = client.Execute();

				if (Utils.StringHelper.IsNullOrWhiteSpace(response))
					return null;
				
				JSONArray jsonArrayOfOrganizations = new JSONArray(response);
				items = new ArrayList<Organization>();
				for (int i = 0; i < jsonArrayOfOrganizations.length(); i++) {
					Organization organization = fillOrganizationItem(jsonArrayOfOrganizations.getJSONObject(i));
					if (organization != null)
						items.add(organization);
				}
				
				if(organizationType == 1)
				{
					OrganizationHelper.storeOrganizationList(c, response);
				}
				
			} catch (Exception ex) {
			}
			return items;
		}

		private static final String URL_ORGANIZATIONS_BY_TEAM_ID = "http://tr.beinsports.com/services/dataservice.svc/json/OrganizationsByTeamId?sportId=%s&teamId=%s";

		/**
		 * Uses the same array parsing as GetOrganizationList but never stores the reply.
		 */
		public static List<Organization> GetByTeamId(int sportId, int teamId) {
			List<Organization> items = null;
			String url = String.format(URL_ORGANIZATIONS_BY_TEAM_ID, sportId, teamId);
			RestClient client = new RestClient(url, RestClient.RequestType.POST, true);
			client.AddHeaders("Content-Type", "application/json");
			try {
				client.SetParameters(Globals.WcfClient().toString());
				String response = client.Execute();

				if (Utils.StringHelper.IsNullOrWhiteSpace(response)) {
					return null;
				} else {
					JSONArray jsonArrayOfOrganizations = new JSONArray(response);
					items = new ArrayList<Organization>();
					for (int i = 0; i < jsonArrayOfOrganizations.length(); i++) {
						Organization organization = fillOrganizationItem(jsonArrayOfOrganizations.getJSONObject(i));
						if (organization != null)
							items.add(organization);
					}
				}
			} catch (Exception ex) {
			}
			return items;
		}

		/**
		 * SportId, Type, Id, RewriteId, Name, ShortName, CountryId and DefaultStageId are
		 * required; Name and ShortName fill Title and ShortTitle. A missing required key turns the
		 * whole record into null rather than a partial one.
		 */
		private static Organization fillOrganizationItem(JSONObject jSonItem) {
			Organization item = new Organization();
			try {
				item.SportType_2 = Enums.SportType.get(jSonItem.getInt("SportId"));
				item.Type = Enums.OrganizationType.get(jSonItem.getInt("Type"));
				item.Id = jSonItem.getInt("Id");
				item.RewriteId = jSonItem.getString("RewriteId");
				item.Title = jSonItem.getString("Name");
				item.ShortTitle = jSonItem.getString("ShortName");
				item.CountryId = jSonItem.getInt("CountryId");
				item.DefaultStageId = jSonItem.getInt("DefaultStageId");

				if (!jSonItem.isNull("VLType")) {
					item.VLType = Enums.VideoLeagueType.get(jSonItem.getInt("VLType"));
				}
				if (!jSonItem.isNull("Logo")) {
					item.Logo = jSonItem.getString("Logo");
				}
			} catch (JSONException ex) {
				item = null;
			}

			return item;
		}

	}
}
