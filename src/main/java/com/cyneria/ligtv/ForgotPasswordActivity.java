/*
 * Lets the user request a password reset by email. The screen checks the network, validates the
 * input on the client and sends the request in a background task. The send button stays disabled
 * while work is in progress and is re-enabled only when validation fails or the request returns
 * false. A successful send shows a dialog whose OK button closes the activity. If there is no
 * network at creation, only a toast is shown and the form is never inflated.
 */
package com.cyneria.ligtv;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.cyneria.bll.Utils;
import com.cyneria.ligtv.models.User;
import com.cyneria.ligtv.models.UserHelper;
import com.cyneria.ligtv.utils.GoogleAnalyticsHelper;

public class ForgotPasswordActivity extends BaseFragmentActivity {

    //region Fields
    EditText mEditTextEmail;
    Button mButton;
    Resources mRes;
    //endregion Fields

    //region ClickListeners

    final View.OnClickListener onClickListenerForButtonSendPassword = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Disabled at once to prevent double submission. It is re-enabled when client
            // validation or the request fails.
            mButton.setEnabled(false);

            String email = mEditTextEmail.getText().toString();

            UserHelper.ClientValidationModel clientValidationModel;
            clientValidationModel = UserHelper.ValidateSendResetPassword(email);

            // When validation fails, all its messages are joined into one warning dialog and no
            // request is made.
            if (!clientValidationModel.IsValid) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
                dialog.setTitle(R.string.info_warning);
                dialog.setMessage(UserHelper.GetFormatedValidationMessages(clientValidationModel.Messages));
                dialog.setCancelable(false);
                dialog.setNeutralButton(R.string.info_ok, null);
                dialog.show();

                mButton.setEnabled(true);
            } else {
                AsyncTaskSendPassword task = new AsyncTaskSendPassword(email);
                task.execute();
            }
        }
    };

    //endregion ClickListeners

    //region Overrides

    @Override
    protected void onCreate(Bundle savedBundleInstance) {
        super.onCreate(savedBundleInstance);

        // mActionBar and mContext are inherited from BaseFragmentActivity and are ready before
        // setContentView runs.
        mActionBar.setDisplayShowTitleEnabled(true);
        mActionBar.setTitle(R.string.screen_title_forgot_password);

        // Without a network the layout is never set, so mButton and mEditTextEmail stay null.
        if (!Utils.NetworkHelper.isNetworkAvailable(mContext)) {
            final String message = getResources().getString(R.string.message_no_network_connection);
            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        } else {

            setContentView(R.layout.user_forgot_password);

            mRes = getResources();
            mEditTextEmail = (EditText) findViewById(R.id.etUserForgotPasswordEmail);
            mButton = (Button) findViewById(R.id.btnUserSendPassword);
            mButton.setOnClickListener(onClickListenerForButtonSendPassword);

            // Records this screen view under the given path for analytics.
            GoogleAnalyticsHelper.SendView(mContext, "/kullanici/sifremi-unuttum");
        }
    }

    //endregion Overrides

    //region AsyncTask

    private class AsyncTaskSendPassword extends AsyncTask<Void, Void, Boolean> {

        ProgressDialog _dialog;
        private String _email;

        public AsyncTaskSendPassword(String email) {
            _email = email;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            mButton.setEnabled(false);
            // The progress dialog cannot be cancelled, so it blocks input until onPostExecute
            // dismisses it.
            _dialog = new ProgressDialog(mContext);
            _dialog.setMessage(mRes.getString(R.string.loading));
            _dialog.setCancelable(false);
            _dialog.show();
        }

        @Override
        protected Boolean doInBackground(Void... voids) {

            // Runs on a worker thread; the Boolean result decides which branch onPostExecute
            // takes.
            return User.UserData.SendPassword(_email);
        }

        @Override
        protected void onPostExecute(Boolean sent) {
            super.onPostExecute(sent);

            if (_dialog != null && _dialog.isShowing()) {
                _dialog.dismiss();
            }

            // A failed request keeps the screen open with the button enabled, so it can be sent again.
            if (!sent) {
                Toast.makeText(mContext, R.string.message_error, Toast.LENGTH_SHORT).show();
                mButton.setEnabled(true);
                return;
            }

            // The button stays disabled after a successful send, so the reset cannot be requested
            // again while the dialog is up.
            mButton.setEnabled(false);

            AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
            dialog.setTitle(R.string.user_forgot_password_success_dialog_title);
            dialog.setMessage(R.string.user_forgot_password_reset);
            // The dialog cannot be cancelled, so OK, which finishes the activity, is the only way
            // out.
            dialog.setCancelable(false);
            dialog.setNeutralButton(R.string.info_ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    finish();
                }
            });
            dialog.show();
        }
    }
    //endregion AsyncTask
}
