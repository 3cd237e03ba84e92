/*
 * Drives the sign-up screen: onCreate builds the form only when the network is available, onResume
 * refreshes the favourite-team button, and the register button validates the input locally before
 * an AsyncTask passes it to User.UserData.PreRegister. The register click copies the form into the
 * mRegisterModel field, which the background task later reads. handleAsyncTaskForRegisterResult
 * turns the task's result into one of three dialogs. The team button opens either the chosen
 * team's page or the league list. Globals.Data.UserRegistrationInProcess is raised while the form
 * is up and cleared when the activity is destroyed.
 */
package com.cyneria.ligtv;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.cyneria.bll.Utils;
import com.cyneria.ligtv.models.FavouriteTeam;
import com.cyneria.ligtv.models.User;
import com.cyneria.ligtv.models.UserHelper;
import com.cyneria.ligtv.utils.Enums;
import com.cyneria.ligtv.utils.Globals;
import com.cyneria.ligtv.utils.GoogleAnalyticsHelper;

import java.util.ArrayList;
import java.util.Locale;

public class RegisterActivity extends BaseFragmentActivity {
	
	/**
	 * Form views; they all stay null when onCreate finds no network, since the layout is then
	 * never inflated.
	 */
	EditText mEditTextUserName, mEditTextEmail, mEditTextPhone, mEditTextPassword, mEditTextPasswordRe;
	CheckBox mCheckBoxAgreement, mCheckBoxPrivacy;
	TextView mTextViewAgreement, mTextViewPrivacy;
	Button mButtonMyTeam, mButtonRegister;
	/**
	 * Created in the task's onPreExecute and dismissed in handleAsyncTaskForRegisterResult.
	 */
	ProgressDialog mDialog;
	Resources mRes;	
	/**
	 * Built on each register click and read by AsyncTaskForRegister.doInBackground, so it must be
	 * set before the task is executed.
	 */
	User.UserRegisterModel mRegisterModel;
	
	@Override
	protected void onCreate(Bundle savedBundleInstance) {
		super.onCreate(savedBundleInstance);
		
		mActionBar.setDisplayShowTitleEnabled(true);
		mActionBar.setTitle(R.string.screen_title_register);
		mActionBar.setHomeAsUpIndicator(R.drawable.logo_menu_hamburger);
		
		// Without a network the activity only shows a toast: no content view is set, mRes stays
		// null and none of the listeners are attached.
		if (!Utils.NetworkHelper.isNetworkAvailable(mContext)) 
		{
			Toast.makeText(mContext, this.getResources().getString(R.string.message_no_network_connection), Toast.LENGTH_SHORT).show();
		} 
		else 
		{
			setContentView(R.layout.user_register);
			mRes = getResources();
			
			mEditTextUserName = (EditText) findViewById(R.id.etRegisterUserName);
			mEditTextPassword = (EditText) findViewById(R.id.etRegisterPassword);
			mEditTextPasswordRe = (EditText) findViewById(R.id.etRegisterPasswordRe);
			mEditTextEmail = (EditText) findViewById(R.id.etRegisterEmail);
			mEditTextPhone = (EditText) findViewById(R.id.etRegisterPhone);
			mCheckBoxAgreement = (CheckBox) findViewById(R.id.chkAgreement);
			mTextViewAgreement = (TextView) findViewById(R.id.tvAgreement);
			mCheckBoxPrivacy = (CheckBox) findViewById(R.id.chkPrivacy);
			mTextViewPrivacy = (TextView) findViewById(R.id.tvPrivacy);
			
			
			mButtonMyTeam = (Button) findViewById(R.id.btnMyTeam);
			mButtonMyTeam.setOnClickListener(onClickListenerForMyTeam);
			
			mButtonRegister = (Button) findViewById(R.id.btnRegister);
			mButtonRegister.setOnClickListener(onClickListenerForRegister);
			
		    // Span to support strings with links
		    SpannableString ss = new SpannableString("Üyelik sözleşmesini okudum ve kabul ediyorum");
		    
		    //handle click yapılan text-spantaki programı çalıştıran method
		    ClickableSpan clickableSpan = new ClickableSpan() {
		      @Override
		      public void onClick(View textView) {
		        
		    	  // Opens the agreement screen with request code 1.
		    	  Intent i = new Intent(mContext, UserAgreementActivity.class);
				  startActivityForResult(i, 1);
		      }
		    };
		    
		    // Start = 0 kaçıncı indexten başlıyor
		    // End = 19 kaçıncı indexe kadar gidiyor
		    // Flag = 33 genişlemez (exclusive-exclusive)
		    ss.setSpan(clickableSpan, 0, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);	
		    
		    // Only the first 19 characters, the words "Üyelik sözleşmesini", carry the click span;
		    // the rest of the sentence stays plain text.
		    mTextViewAgreement.setText(ss);
		    // LinkMovementMethod is what routes taps to the span; without it the ClickableSpan
		    // never fires.
		    mTextViewAgreement.setMovementMethod(LinkMovementMethod.getInstance());
		    
		    // The privacy text comes from an HTML string resource, so its links are parsed into
		    // spans and made tappable by the movement method set below.
		    Spanned s = Html.fromHtml(getString(R.string.privacy_all));
		    mTextViewPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
		    mTextViewPrivacy.setText(s);
			
		    GoogleAnalyticsHelper.SendView(mContext, "/kullanici/kayit");
		    
		    // Raised only on the network path, while onDestroy clears it unconditionally.
		    Globals.Data.UserRegistrationInProcess = true;
		    
		    
		}
	}	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Globals.Data.UserRegistrationInProcess = false;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Reread on every resume, so the button label and the register check use the current value
		// rather than one cached at creation.
		mMyTeam = FavouriteTeam.FavouriteTeamHelper.GetMyTeam(mContext);
		
		// Layout is not set when there was no network in onCreate
		if (mButtonMyTeam == null) return;
		
		if (mMyTeam != null)
			mButtonMyTeam.setText(mMyTeam.Name.toUpperCase(new Locale(("tr"), "TR")));
		else mButtonMyTeam.setText(R.string.menu_main_my_team);
	}
	
	final View.OnClickListener onClickListenerForLoginMe = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent i = new Intent(mContext, LoginActivity.class);
			startActivity(i);
		}
	};	
	
	/**
	 * With a favourite team set, opens its football team page with the team's organization id, id
	 * and rewrite id; otherwise opens the league list with myTeamFlag set to true.
	 */
	final View.OnClickListener onClickListenerForMyTeam = new View.OnClickListener() {
		
		@Override
		public void onClick(View view) {
			
			Intent i = null;
			
			if (mMyTeam != null) {
				i = new Intent(mContext, TeamActivity.class);
				i.putExtra("sportId", Enums.SportType.Football.getCode());
				i.putExtra("organizationId", mMyTeam.OrganizationId);
				i.putExtra("teamId", mMyTeam.Id);
				i.putExtra("teamRewriteId", mMyTeam.RewriteId);
			} else {
				i = new Intent(mContext, LeaguesLandingActivity.class);
				i.putExtra("myTeamFlag", true);
			}
			
			i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			// If the target activity is already in the task, CLEAR_TOP finishes the activities
			// above it.
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			
			startActivity(i);			
		}
	};	
	
	final View.OnClickListener onClickListenerForRegister = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {	
			// Disabled first to block a second submit during validation or while the task runs;
			// each exit path turns it back on, either in the invalid branch or in the result
			// handler.
			mButtonRegister.setEnabled(false);
				
			User userData = new User();
			mRegisterModel = userData.new UserRegisterModel();
			
			// Name fields are not on this form and are sent as empty strings.
			mRegisterModel.Name = "";
			mRegisterModel.LastName = "";
			mRegisterModel.UserName = mEditTextUserName.getText().toString();
			mRegisterModel.Password = mEditTextPassword.getText().toString();
			mRegisterModel.PasswordRe = mEditTextPasswordRe.getText().toString();
			mRegisterModel.Phone = mEditTextPhone.getText().toString();
			mRegisterModel.Email = mEditTextEmail.getText().toString();
			mRegisterModel.KvkkAccepted = mCheckBoxPrivacy.isChecked();
			
			UserHelper.ClientValidationModel clientModel = UserHelper.ValidateUserRegisterModel(mRegisterModel);
			
			// Registration needs all four conditions at once: field validation passing, both
			// agreement boxes ticked, and a favourite team. For example, with valid fields and
			// both boxes ticked but no team, the alert lists only "Takım seçiniz".
			if (clientModel.IsValid && mCheckBoxAgreement.isChecked() && mCheckBoxPrivacy.isChecked() && mMyTeam != null) {
										
				AsyncTaskForRegister taskRegister = new AsyncTaskForRegister();	
				taskRegister.execute();
				
			} else {
				AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
				dialog.setCancelable(false);
				dialog.setTitle(mRes.getString(R.string.user_register_info_warning));
				
				// When field validation passed, its message list is replaced with an empty one, so
				// only the checkbox and team messages below are shown; when it failed, those
				// messages are appended after the validation errors.
				if(clientModel.IsValid == true) clientModel.Messages = new ArrayList<String>();
				if(mCheckBoxPrivacy.isChecked() == false) clientModel.Messages.add("Kişisel Verilerin İşlenmesi Rızası ve Elektronik Ticari İleti Onayı sözleşmesini onaylayınız");
				if(mCheckBoxAgreement.isChecked() == false) clientModel.Messages.add("Üyelik sözleşmesini onaylayınız");
				if(mMyTeam == null) clientModel.Messages.add("Takım seçiniz");
				
				
				dialog.setMessage(UserHelper.GetFormatedValidationMessages(clientModel.Messages));
				dialog.setNeutralButton(mRes.getString(R.string.user_register_info_ok), new DialogInterface.OnClickListener() {					
					@Override
					public void onClick(DialogInterface dialog, int which) {}
				});
				dialog.show();
				
				mButtonRegister.setEnabled(true);
			}
		}
	};	
		
	/**
	 * Runs on the UI thread from onPostExecute. It dismisses the progress dialog and re-enables
	 * the button, then shows a generic failure for a null result, the messages in Result when
	 * IsSuccessful is false, or a success dialog whose OK button opens LeagueActivity.
	 */
	private void handleAsyncTaskForRegisterResult(User.UserRegisterResultModel userRegisterResultModel) {
		if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
		mButtonRegister.setEnabled(true);
		
		if (userRegisterResultModel == null) {
			
			AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
			dialog.setCancelable(false);
			dialog.setTitle(mRes.getString(R.string.user_register_info_warning));
			dialog.setMessage(mRes.getString(R.string.user_register_info_register_fail));
			dialog.setNeutralButton(mRes.getString(R.string.user_register_info_ok), new DialogInterface.OnClickListener() {					
				@Override
				public void onClick(DialogInterface dialog, int which) {}
			});
			dialog.show();			
			
		} else if (userRegisterResultModel.IsSuccessful == false) {
			
			AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
			dialog.setCancelable(false);
			dialog.setTitle(mRes.getString(R.string.user_register_info_warning));
			dialog.setMessage(UserHelper.GetFormatedValidationMessages(userRegisterResultModel.Result));
			dialog.setNeutralButton(mRes.getString(R.string.user_register_info_ok), new DialogInterface.OnClickListener() {					
				@Override
				public void onClick(DialogInterface dialog,
						int which) {}
			});
			dialog.show();
			
		} else {
			AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
			dialog.setCancelable(false);
			dialog.setTitle(mRes.getString(R.string.user_register_info_success_caption));
			dialog.setMessage(mRes.getString(R.string.user_register_info_register_success));
			dialog.setNeutralButton(mRes.getString(R.string.user_register_info_ok), new DialogInterface.OnClickListener() {					
				@Override
				public void onClick(DialogInterface dialog,
						int which) {
					Intent i = new Intent(mContext, LeagueActivity.class);
					startActivity(i);
				}
			});
			dialog.show();
		}
	}
	
	/**
	 * Runs PreRegister off the main thread, with a progress dialog shown before it and the result
	 * handler called after it.
	 */
	private class AsyncTaskForRegister extends AsyncTask<Void, Void, User.UserRegisterResultModel> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
	        // Stored in the activity field rather than in the task so that the result handler can
	        // dismiss it.
	        mDialog = new ProgressDialog(mContext);
	        mDialog.setMessage(mRes.getString(R.string.user_register_info_process));
	        mDialog.show();
		}
		
		@Override
		protected User.UserRegisterResultModel doInBackground(Void... params) {
			return User.UserData.PreRegister(mRegisterModel);
		}
		
		@Override
		protected void onPostExecute(User.UserRegisterResultModel result) {
			super.onPostExecute(result);
			handleAsyncTaskForRegisterResult(result);
		}
	}
}
