/*
 * Lets a user request a new activation e-mail. The button validates the typed address with
 * UserHelper.ValidateSendActivationMail; if it is invalid, the errors appear in a dialog and the
 * button is re-enabled. Otherwise an AsyncTask calls User.UserData.SendActivationMail off the main
 * thread and, when it finishes, shows a confirmation dialog whose OK button finishes the activity.
 * Without a network only a toast is shown and no layout is set.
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

public class SendActivationMailActivity extends BaseFragmentActivity {
	Resources mRes;
	Button mButton;
	EditText mEditTextEmail;
	String mEmail;
	
	@Override
	protected void onCreate(Bundle savedBundleInstance) {
		super.onCreate(savedBundleInstance);
		
		mActionBar.setDisplayShowTitleEnabled(true);
		mActionBar.setTitle(R.string.screen_title_activation_mail);		
		
		// Without a network the layout is never set, so the views, mRes and the click listener all
		// stay unset.
		if (!Utils.NetworkHelper.isNetworkAvailable(mContext)) 
		{
			Toast.makeText(mContext, this.getResources().getString(R.string.message_no_network_connection), Toast.LENGTH_SHORT).show();
		} 
		else 
		{
			setContentView(R.layout.user_activation_mail);
			mRes = getResources();
			
			mEditTextEmail = (EditText) findViewById(R.id.etUserActivationMailEmail);
			
			mButton = (Button) findViewById(R.id.btnUserSendActivationMail);
			mButton.setOnClickListener(onClickListenerForButtonSendActivationMail);
			
			GoogleAnalyticsHelper.SendView(mContext, "/kullanici/aktivasyon-mail-gonder");
		}
	}
	
	final View.OnClickListener onClickListenerForButtonSendActivationMail = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Disabled before validation so that repeated taps cannot start several tasks; only
			// the invalid branch turns it back on.
			mButton.setEnabled(false);
			
			String email = mEditTextEmail.getText().toString();
			
			UserHelper.ClientValidationModel validationModel = UserHelper.ValidateSendActivationMail(email);
			
			if (validationModel.IsValid == false) {
				AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
				dialog.setTitle(R.string.info_warning);
				dialog.setMessage(UserHelper.GetFormatedValidationMessages(validationModel.Messages));
				dialog.setCancelable(false);
				dialog.setNeutralButton(R.string.info_ok, null);
				dialog.show();
				
				mButton.setEnabled(true);
			} else {
				// The address is handed to the task's constructor, so later edits to the field do
				// not change what is sent.
				AsyncTaskSendActivationMail task = new AsyncTaskSendActivationMail(email);
				task.execute();
			}
		}
	};
	
	private class AsyncTaskSendActivationMail extends AsyncTask<Void, Void, Void> {
		ProgressDialog _dialog;
		private String _email;
		
	    public AsyncTaskSendActivationMail(String email) {
	        _email = email;
	    }		

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mButton.setEnabled(false);
			
			_dialog = new ProgressDialog(mContext);
        	_dialog.setMessage(mRes.getString(R.string.loading));
        	_dialog.setCancelable(false);
        	_dialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Nothing from this call is kept: the task returns null, so onPostExecute has no
			// outcome to branch on and shows the confirmation dialog whenever this returns.
			User.UserData.SendActivationMail(_email);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			
			if (_dialog != null && _dialog.isShowing()) 
    			_dialog.dismiss();
			
			// The button stays disabled, and the screen is closed from the dialog's OK button.
			mButton.setEnabled(false);
			AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
			dialog.setTitle(R.string.user_activation_email_success_dialog_title);
			dialog.setMessage(R.string.user_activation_email);
			dialog.setCancelable(false);
			dialog.setNeutralButton(R.string.info_ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					SendActivationMailActivity.this.finish();
				}
				
			});
			dialog.show();
		}	
	}
}
