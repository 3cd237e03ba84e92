/*
 * Registers the device's Firebase messaging token with the backend, guarded by the in-progress and
 * done flags in Globals.Data. onHandleIntent runs on the IntentService worker thread, does nothing
 * while either flag is set, and compares the current token with the one kept in shared
 * preferences. When the token is new, changed or never confirmed as saved, it stores the token and
 * starts an AsyncTask whose background step calls the server. Its onPostExecute then clears the
 * in-progress flag, sets the done flag and records the saved flag.
 */
package com.cyneria.fcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.annotation.Nullable;
import android.util.Log;

import com.cyneria.bll.Utils;
import com.cyneria.ligtv.models.Notification;
import com.cyneria.ligtv.models.NotificationHelper;
import com.cyneria.ligtv.models.UserHelper;
import com.cyneria.ligtv.utils.Globals;
import com.google.firebase.iid.FirebaseInstanceId;

public class BackendRegistrationService extends IntentService
{
    private static final String TAG = "BRegistrationService";
    private String mToken;

    public BackendRegistrationService(String name)
    {
        super(name);
    }

    /**
     * Android creates the service through this no-argument constructor, and TAG doubles as the
     * worker thread name.
     */
    public BackendRegistrationService()
    {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent)
    {
        try
        {
            if (!Globals.Data.NotificationUserRegistrationInProccess && !Globals.Data.NotificationUserRegistrationIsDone)
            {
                // Stays set until the AsyncTask finishes, so intents handled in between are
                // skipped.
                Globals.Data.NotificationUserRegistrationInProccess = true;

                Log.d(TAG, "Service started");

                mToken = FirebaseInstanceId.getInstance().getToken();

                if (Utils.StringHelper.IsNullOrWhiteSpace(mToken))
                {
                    // With no token yet, the saved flag is cleared and the in-progress flag reset,
                    // so a later intent tries again.
                    NotificationHelper.SetRegistrationIdSavedToServerFlagSharedPreferences(this, false);

                    Globals.Data.NotificationUserRegistrationInProccess = false;
                }
                else
                {
                    Log.d(TAG, "Token: " + mToken);

                    String currentRegId = NotificationHelper.GetRegistrationIdFromSharedPreferences(this);
                    boolean isSavedToServer = NotificationHelper.GetRegistrationIdSavedToServerFlagFromSharedPreferences(this);

                    // The registration is sent when no id is stored, the token changed, or the
                    // last attempt was never confirmed, because the saved flag is only set in
                    // onPostExecute.
                    if (Utils.StringHelper.IsNullOrWhiteSpace(currentRegId) || !currentRegId.equals(mToken) || !isSavedToServer)
                    {
                        Log.d(TAG, "Backend register task started");
                        // Stored before the server call. If that call never completes, the unset
                        // saved flag still makes the next run retry.
                        NotificationHelper.SetRegistrationIdToSharedPreferences(this, mToken);

                        new AsyncTaskForDeviceRegisterCheck(this, mToken, Utils.OsHelper.DeviceManufacturerAndModelUrlFriendly(), UserHelper.GetUserName(this), Utils.OsHelper.DeviceId(this)).execute();
                    }
                }
            }
        }
        catch (Exception e)
        {
        }
    }

    private class AsyncTaskForDeviceRegisterCheck extends AsyncTask<Void, Void, Void>
    {
        private String _registrationId;
        private String _device;
        private String _userName;
        private Context _context;
        private String _deviceId;

        public AsyncTaskForDeviceRegisterCheck(Context context, String registrationId, String device, String userName, String deviceId)
        {
            _registrationId = registrationId;
            _device = device;
            _userName = userName;
            _context = context;
            _deviceId = deviceId;
        }

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params)
        {
            // Nothing is returned, so onPostExecute sets the same flags whatever the server
            // answered.
            Notification.NotificationData.UserRegistrationCheck(_registrationId, _device, _userName, _deviceId);
            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            super.onPostExecute(result);

            Globals.Data.NotificationUserRegistrationInProccess = false;
            Globals.Data.NotificationUserRegistrationIsDone = true;

            Log.d(TAG, "Device Registered: " + _registrationId);

            NotificationHelper.SetRegistrationIdSavedToServerFlagSharedPreferences(_context, true);
        }
    }
}
