/*
 * Holds login state for a user and, in UserData, calls an HTTPS account service to send activation
 * or password mails, log in and pre-register. The mail calls put the URL-encoded email in the
 * query and POST the Globals client body. Login and registration POST wrapped client JSON followed
 * by a payload built by UserHelper, then map the service's result object into the inner result
 * classes. Failures are caught and reported as null or false.
 */
package com.cyneria.ligtv.models;

import com.cyneria.bll.RestClient;
import com.cyneria.bll.Utils;
import com.cyneria.ligtv.utils.Enums;
import com.cyneria.ligtv.utils.Globals;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class User {
	
	public String UserName;
	public boolean IsLoggedIn = false;
	public int TeamId = -1;
	
	private static final String TAG = "UserModel";
	
	public static class UserData
	{
		private static final String URL_SEND_ACTIVATION_MAIL = "https://account-service.example/services/DataSecure.svc/json/UserSendActivationEmail?email=%s";

		private static String encodeQueryValue(String value)
		{
			try {
				return URLEncoder.encode(value, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				return value;
			}
		}
		/**
		 * The response and any exception are dropped, so the caller cannot tell whether the mail
		 * was sent.
		 */
		public static void SendActivationMail(String email)
		{
			String url = String.format(URL_SEND_ACTIVATION_MAIL, encodeQueryValue(email));
			RestClient client = new RestClient(url, RestClient.RequestType.POST,
					true);
			client.AddHeaders("Content-Type", "application/json");
			try {
				client.SetParameters(Globals.WcfClient().toString());
				client.Execute();
			} catch (Exception e) {
			}

		}
		
		private static final String URL_FORGOT_PASSWORD = "https://account-service.example/services/DataSecure.svc/json/UserForgotMyPassword?email=%s";
		/** True when the service answered; false when the request failed. */
		public static boolean SendPassword(String email)
		{
			String url = String.format(URL_FORGOT_PASSWORD, encodeQueryValue(email));
			RestClient client = new RestClient(url, RestClient.RequestType.POST,
					true);
			client.AddHeaders("Content-Type", "application/json");
			try {
				client.SetParameters(Globals.WcfClient().toString());
				// Only whether the reply is blank is checked; its content is not read.
				return !Utils.StringHelper.IsNullOrWhiteSpace(client.Execute());
			} catch (Exception e) {
			}

			return false;
		}
		
		private static final String URL_LOGIN = "https://account-service.example/services/DataSecure.svc/json/UserLogin";
		

		/** SecureService a login olur */
		public static UserLoginResultModel Login(String userName, String password) 
		{
			// Returns null for a blank reply or any failure; otherwise it returns the parsed login
			// result, which may be partly filled.
			UserLoginResultModel item = null;

			RestClient client = new RestClient(URL_LOGIN, RestClient.RequestType.POST,
					true);
			client.AddHeaders("Content-Type", "application/json");
			try {
				// The wrapped client JSON and the credentials wrapped under "parameters" are
				// joined directly, client part first, with nothing between them.
				String clientLogin = Globals.WcfClientWrapped().toString();
				String wrappedLoginInfo = UserHelper.WrappedUserLogin("parameters",userName, password).toString();
				
				client.SetParameters(clientLogin + wrappedLoginInfo);
				String result = client.Execute();

				if (Utils.StringHelper.IsNullOrWhiteSpace(result))
					return null;

				JSONObject jSonObject = new JSONObject(result);
				item = fillUserLoginResultModel(jSonObject);

			} catch (Exception e) {
			}

			return item;
		}
		
		private static UserLoginResultModel fillUserLoginResultModel(JSONObject jItem) 
		{
			UserLoginResultModel item = null;
			if (jItem != null) {
				{
					try {
						// A missing "UserLoginResult" key throws JSONException, which is caught
						// and leaves item null.
						JSONObject jObject = jItem.getJSONObject("UserLoginResult");
						if (jObject == null)
							return null;
						// The result classes are inner, not static, so a throwaway User serves as
						// their outer instance.
						item = new User().new UserLoginResultModel();
    
						// If Status or Result is missing, the model is still returned with the
						// fields read before the failure.
						item.Status = Enums.UserStatus.get(jObject.getInt("Status"));
						item.Result = jObject.getString("Result");
					} catch (JSONException e) {
					}
				}

			}
			return item;
		}
		
		private static final String URL_REGISTER = "https://account-service.example/services/DataSecure.svc/json/UserPreRegisterForMobile";
		

		/** SecureService a kullanıcı ön kaydı yapar */
		public static UserRegisterResultModel PreRegister(UserRegisterModel item) 
		{
			// Returns null for a blank reply or any failure; otherwise it returns the parsed
			// registration result.
			UserRegisterResultModel result = null;

			RestClient client = new RestClient(URL_REGISTER, RestClient.RequestType.POST,
					true);
			client.AddHeaders("Content-Type", "application/json");
			try {
				String clientLogin = Globals.WcfClientWrapped().toString();
				String wrappedLoginInfo = UserHelper.WrappedRegisterModel(item).toString();
				
				client.SetParameters(clientLogin + wrappedLoginInfo);
				String resultStr = client.Execute();

				if (Utils.StringHelper.IsNullOrWhiteSpace(resultStr))
					return null;

				JSONObject jItem = new JSONObject(resultStr);
				result = fillUserRegisterResultModel(jItem);

			} catch (Exception e) {
			}

			return result;
		}
		
		private static UserRegisterResultModel fillUserRegisterResultModel(JSONObject jItem) 
		{
			UserRegisterResultModel item = null;
			if (jItem != null) {
				{
					try {
						// As with login, a missing "UserPreRegisterForMobileResult" key leaves the
						// result null.
						JSONObject jObject = jItem.getJSONObject("UserPreRegisterForMobileResult");
						if (jObject == null)
							return null;
						item = new User().new UserRegisterResultModel();
    
						item.IsSuccessful = jObject.getBoolean("IsSuccessful");
						// A missing Messages key throws after IsSuccessful is set, so the model is
						// returned with Result null.
						JSONArray listMessage = jObject.getJSONArray("Messages");
						List<String> messages = null;
						// An empty Messages array leaves Result null rather than an empty list.
						// ["a","b"] gives a two-item list, with each element taken through
						// toString.
						if (listMessage != null && listMessage.length() > 0) {
							messages = new ArrayList<String>();
							for (int i = 0; i < listMessage.length(); i++) {
								String txt = listMessage.get(i).toString();
								messages.add(txt);
							}
						}
						
						item.Result = messages;
					} catch (JSONException e) {
					}
				}

			}
			return item;
		}
		
	}
	
	/** Login servisinden dönen model */
	public class UserLoginResultModel
	{
		public Enums.UserStatus Status;
		public String Result;
	}
	
	public class UserLoginModel 
	{
		public String UserName;
		public String Password;
	}
	
	public class UserRegisterResultModel {
		public boolean IsSuccessful;
		public List<String> Result;
	}
	
	public class UserRegisterModel
	{
		public String Name;
		public String LastName;
		public String UserName;
		public String Email;
		public String Phone;
		public String Password;
		public String PasswordRe;
		public boolean KvkkAccepted;
	}
}
