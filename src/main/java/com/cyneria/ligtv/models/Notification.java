/*
 * Sends push-notification registration and subscription calls to a remote service, with one static
 * method per endpoint. Each method formats a URL, posts the string form of
 * Globals.WcfClientAndroid() through RestClient, and ignores the reply. Any exception is
 * swallowed, so callers get no sign of success or failure. Names supplied by the user are
 * URL-encoded where that succeeds, while registration ids and numeric ids go into the query as
 * given.
 */
package com.cyneria.ligtv.models;

import com.cyneria.bll.RestClient;
import com.cyneria.ligtv.utils.Enums;
import com.cyneria.ligtv.utils.Globals;

import java.net.URLEncoder;

public class Notification {
    private static final String TAG = "NotificationModel";

    /**
     * Holds only endpoint templates; every call creates its own RestClient, so calls share no
     * state.
     */
    public static class NotificationData {

        /**
         * URL_UserRegistrationCheck and its New variant take the same four arguments, and
         * UserRegistrationCheck formats the New one.
         */
        private static final String URL_UserRegistrationCheck = "http://push-service.example/android/release/Service.svc/json/AndroidUserRegistrationCheck?registrationId=%s&device=%s&userName=%s&deviceId=%s";
        private static final String URL_UserRegistrationCheckNew = "http://push-service.example/android/release/Service.svc/json/AndroidUserRegistrationCheckNew?registrationId=%s&device=%s&userName=%s&deviceId=%s";
        private static final String URL_DeleteUserRegistration = "http://push-service.example/android/release/Service.svc/json/AndroidUserRegistrationDelete?registrationId=%s";
        private static final String URL_AddUserRegistration = "http://push-service.example/android/release/Service.svc/json/AndroidUserRegistrationAdd?registrationId=%s&device=%s&userName=%s";
        private static final String URL_UpdateUserRegistration = "http://push-service.example/android/release/Service.svc/json/AndroidUserRegistrationUpdate?oldRegistrationId=%s&newRegistrationId=%s";
        private static final String URL_UpdateUserRegistrationUserName = "http://push-service.example/android/release/Service.svc/json/AndroidUserRegistrationUpdateUserName?registrationId=%s&userName=%s";

        private static final String URL_MatchIdOrTeamIdSet = "http://push-service.example/android/release/Service.svc/json/AndroidUserMatchIdOrTeamIdSet?registrationId=%s&contentType=%s&contentId=%s";
        private static final String URL_MatchIdOrTeamIdDelete = "http://push-service.example/android/release/Service.svc/json/AndroidUserMatchIdOrTeamIdDelete?registrationId=%s&contentType=%s&contentId=%s";

        /**
         * contentType.getCode() supplies the contentType query value. Unlike the registration
         * calls, uniqueDeviceId is appended directly to the client string passed to SetParameters,
         * with no separator between the two.
         */
        public static void UserMatchIdOrTeamIdSet(String registrationId, Enums.PushNotificationContentType contentType, long contentId, String uniqueDeviceId) {

            String url = String.format(URL_MatchIdOrTeamIdSet, registrationId, contentType.getCode(), contentId);

            RestClient webClient = new RestClient(url, RestClient.RequestType.POST, true);
            webClient.AddHeaders("Content-Type", "application/json");
            try {
                webClient.SetParameters(Globals.WcfClientAndroid().toString() + uniqueDeviceId);
                webClient.Execute();
            } catch (Exception ex) {
            }
        }

        /**
         * Same as UserMatchIdOrTeamIdSet but against the delete endpoint, with the parameter
         * string built the same way from the client text and uniqueDeviceId.
         */
        public static void UserMatchIdOrTeamIdDelete(String registrationId, Enums.PushNotificationContentType contentType, long contentId, String uniqueDeviceId) {
            String url = String.format(URL_MatchIdOrTeamIdDelete, registrationId, contentType.getCode(), contentId);
            RestClient webClient = new RestClient(url, RestClient.RequestType.POST, true);
            webClient.AddHeaders("Content-Type", "application/json");
            try {
                webClient.SetParameters(Globals.WcfClientAndroid().toString() + uniqueDeviceId);
                webClient.Execute();
            } catch (Exception ex) {
            }
        }

        /**
         * device and deviceId are encoded with the one-argument URLEncoder.encode, which uses the
         * platform default charset, while userName is encoded as UTF-8. If the first attempt
         * throws, the URL is rebuilt with userName raw and the other two still encoded.
         */
        public static void UserRegistrationCheck(String oldRegistrationId, String device, String userName, String deviceId) {
            String url = "";
            try {
                url = String.format(URL_UserRegistrationCheckNew, oldRegistrationId, URLEncoder.encode(device), URLEncoder.encode(userName, "UTF-8"), URLEncoder.encode(deviceId));
            } catch (Exception exUrl) {
                url = String.format(URL_UserRegistrationCheckNew, oldRegistrationId, URLEncoder.encode(device), userName, URLEncoder.encode(deviceId));
            }
            RestClient webClient = new RestClient(url, RestClient.RequestType.POST, true);
            webClient.AddHeaders("Content-Type", "application/json");
            try {
                webClient.SetParameters(Globals.WcfClientAndroid().toString());
                webClient.Execute();
            } catch (Exception ex) {
            }
        }

        /**
         * device and userName are both encoded as UTF-8; if encoding throws, both go into the URL
         * raw. registrationId is placed in the query unencoded either way.
         */
        public static void UserRegistrationAdd(String registrationId, String device, String userName) {
            String url = "";
            try {
                url = String.format(URL_AddUserRegistration, registrationId, URLEncoder.encode(device, "UTF-8"), URLEncoder.encode(userName, "UTF-8"));
            } catch (Exception exUrl) {
                url = String.format(URL_AddUserRegistration, registrationId, device, userName);
            }
            RestClient webClient = new RestClient(url, RestClient.RequestType.POST, true);
            webClient.AddHeaders("Content-Type", "application/json");
            try {
                webClient.SetParameters(Globals.WcfClientAndroid().toString());
                webClient.Execute();
            } catch (Exception ex) {
            }
        }

        /**
         * Both ids go into the query unencoded, so an id with reserved characters reaches the
         * service unchanged.
         */
        public static void UserRegistrationUpdate(String oldRegistrationId, String newRegistrationId) {
            String url = String.format(URL_UpdateUserRegistration, oldRegistrationId, newRegistrationId);

            RestClient webClient = new RestClient(url, RestClient.RequestType.POST, true);
            webClient.AddHeaders("Content-Type", "application/json");
            try {
                webClient.SetParameters(Globals.WcfClientAndroid().toString());
                webClient.Execute();
            } catch (Exception ex) {
            }
        }

        /**
         * userName gets the same treatment as in UserRegistrationAdd: UTF-8 encoding, with the raw
         * value used when encoding throws.
         */
        public static void UserRegistrationUpdateUserName(String registrationId, String userName) {
            String url = "";
            try {
                url = String.format(URL_UpdateUserRegistrationUserName, registrationId, URLEncoder.encode(userName, "UTF-8"));
            } catch (Exception exUrl) {
                url = String.format(URL_UpdateUserRegistrationUserName, registrationId, userName);
            }
            RestClient webClient = new RestClient(url, RestClient.RequestType.POST, true);
            webClient.AddHeaders("Content-Type", "application/json");
            try {
                webClient.SetParameters(Globals.WcfClientAndroid().toString());
                webClient.Execute();
            } catch (Exception ex) {
            }
        }

        /**
         * Sends only the client string as parameters; no device id is appended, unlike the
         * MatchIdOrTeamId calls.
         */
        public static void UserRegistrationDelete(String registrationId) {
            String url = String.format(URL_DeleteUserRegistration, registrationId);

            RestClient webClient = new RestClient(url, RestClient.RequestType.POST, true);
            webClient.AddHeaders("Content-Type", "application/json");
            try {
                webClient.SetParameters(Globals.WcfClientAndroid().toString());
                webClient.Execute();
            } catch (Exception ex) {
            }
        }

    }


}
