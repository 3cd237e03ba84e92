/*
 * Models a team record and loads teams from a JSON web service. TeamData formats a URL with the
 * sport ID and either an organization or a team ID. It POSTs the client body from Globals through
 * RestClient and hands the reply, an array or a single object, to fillTeamItem. Errors are
 * swallowed, so callers get null or a partly filled result instead of an exception.
 */
package com.cyneria.ligtv.models;

import com.cyneria.bll.RestClient;
import com.cyneria.bll.Utils;
import com.cyneria.ligtv.utils.Globals;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Team implements Serializable {

	private static final long serialVersionUID = 4017278591424212166L;

	public int Id;
	public String RewriteId;
	public String Name;
	public String NiceName;
	public String ShortName;
	public String Abbreviation;
	public int DefaultOrganizationId;
	public int CountryId;
	public String City;
	public String EstablishDate;
	public String Logo;
	public String KahinligLogo;
	public String UniformPicture;
	public String President;
	public String Address;
	public String Telephone;
	public String Colors;
	public int SportId;
	
	private static final String TAG = "TeamModel";

	public static class TeamData {
		private static final String TAG_TEAM_DATA = "TeamData";

		// ?sportId=%s&organizationId=%s
		private static final String URL_TEAM = "http://tr.media-portal.example/services/dataservice.svc/json/TeamsByOrganizationId?sportId=%s&organizationId=%s";
		
		// ?sportId=%s&teamId=%s
		private static final String URL_TEAM_BY_ID = "http://tr.media-portal.example/services/dataservice.svc/json/TeamById?sportId=%s&teamId=%s";

		/**
		 * Returns null for a blank reply or for a failure before the list exists. If an array
		 * element is not an object, the inner catch ends the loop and keeps the teams parsed so
		 * far; for example, three elements with a bad second one give a one-team list.
		 */
		public static List<Team> GetByOrganization(int sportId, int organizationId) {
			List<Team> items = null;
			String url = String.format(URL_TEAM, sportId, organizationId);
			RestClient client = new RestClient(url, RestClient.RequestType.POST, true);
			client.AddHeaders("Content-Type", "application/json");
			try {
				// The body is the Globals WCF client object serialized to a string; the IDs travel
				// only in the query string.
				client.SetParameters(Globals.WcfClient().toString());
				String result = client.Execute();
				
				if (Utils.StringHelper.IsNullOrWhiteSpace(result))
					return null;
				
				JSONArray jArray = new JSONArray(result);
				items = new ArrayList<Team>();
				try {
					for (int i = 0; i < jArray.length(); i++)
						items.add(fillTeamItem(jArray.getJSONObject(i)));
				} catch (Exception e) {
				}
			} catch (Exception e) {
			}
			return items;
		}
		
		/**
		 * Returns null for a blank reply, a reply that is not a JSON object, or any other failure.
		 */
		public static Team GetById(int sportId, int teamId) 
		{
			Team item = null;
			String url = String.format(URL_TEAM_BY_ID, sportId, teamId);
			RestClient client = new RestClient(url, RestClient.RequestType.POST, true);
			client.AddHeaders("Content-Type", "application/json");
			try {
				client.SetParameters(Globals.WcfClient().toString());
				String result = client.Execute();
				if (Utils.StringHelper.IsNullOrWhiteSpace(result))
					return null;
				JSONObject jItem = new JSONObject(result);
				item = fillTeamItem(jItem);
			} catch (Exception e) {
			}
			return item;

		}

		private static Team fillTeamItem(JSONObject jSonItem)
		{
			Team item = new Team();
			
			// Keys are read in order, and the first missing or mistyped one throws, leaving that
			// field and all later fields at 0 or null. The partial Team is still returned; for
			// example, a reply with no "Name" key sets only SportId, Id and RewriteId.
			try 
			{
				item.SportId = jSonItem.getInt("SportId");
				item.Id = jSonItem.getInt("Id");
				item.RewriteId = jSonItem.getString("RewriteId");
				item.Name = jSonItem.getString("Name");
				item.NiceName = jSonItem.getString("NiceName");
				item.ShortName = jSonItem.getString("ShortName");
				item.Abbreviation = jSonItem.getString("Abbreviation");
				item.DefaultOrganizationId = jSonItem.getInt("DefaultOrganizationId");
				item.CountryId = jSonItem.getInt("CountryId");
				item.City = jSonItem.getString("City");
				item.EstablishDate = jSonItem.getString("EstablishDate");
				item.Logo = jSonItem.getString("Logo");
				item.KahinligLogo = jSonItem.getString("KahinligLogo");
				item.UniformPicture = jSonItem.getString("UniformPicture");
				item.President = jSonItem.getString("President");
				item.Address = jSonItem.getString("Address");
				item.Telephone = jSonItem.getString("Telephone");
				item.Colors = jSonItem.getString("Colors");
				
			} catch (JSONException e) {
			}
			
			return item;
		}
	}

}
