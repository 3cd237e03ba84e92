/*
 * Helpers for showing and sending comments: they shorten counts, join validation messages, check a
 * post model before sending, and wrap it as JSON for the add-comment request. They also format
 * dates and map a client type to a label. ValidateCommentModel produces the message list that
 * GetFormatedValidationMessages turns into one text. Comment.CommentData.AddComment sends the
 * output of GetWrappedCommentModel.
 */
package com.cyneria.ligtv.models;

import com.cyneria.bll.Utils;
import com.cyneria.ligtv.utils.Enums;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentHelper {

	/**
	 * Values below 1000 are shown as they are, exact thousands as "Nk", and other values with one
	 * decimal. For example 999 gives "999", 2000 gives "2k", 1500 gives "1.5k" and 1999 gives
	 * "2.0k". The decimal separator follows the default locale.
	 */
	public static String GetCommentCount(long commentCount){
		String countFormated = "";
		if(commentCount < 1000)
			countFormated = String.valueOf(commentCount);
		else if(commentCount % 1000 == 0)
			countFormated = String.valueOf(commentCount / 1000) + "k";
		else{
			double dCountFormated = ((double)commentCount) / 1000.0;
			countFormated = String.format("%.1f", dCountFormated) + "k";
		}
		return countFormated;
	}
	
	/**
	 * Returns null for a null or empty list. Every message, the last included, is prefixed with "-
	 * " and ends with a newline, so ["a","b"] gives "- a\n- b\n".
	 */
	public static String GetFormatedValidationMessages(List<String> validationMessages){
		String validationMessage = null;
		if(validationMessages != null && validationMessages.size() >= 1){
			StringBuilder builder = new StringBuilder();
			for(int i=0;i<validationMessages.size();i++)
				builder.append("- " + validationMessages.get(i) + "\n");
			validationMessage = builder.toString();
		}
		return validationMessage;
	}
	
	/**
	 * commentModel must not be null. Only a blank Body is checked, and Messages is null whenever
	 * the model is valid.
	 */
	public static CommentHelper.CommentClientValidationModel ValidateCommentModel(Comment.CommentPostModel commentModel){
		
		CommentHelper.CommentClientValidationModel validationModel = null;
		List<String> validationMessages = null;
		boolean invalidFlag = false;
		
		if(Utils.StringHelper.IsNullOrWhiteSpace(commentModel.Body)){
			if(!invalidFlag){
				invalidFlag = true;
				validationMessages = new ArrayList<String>();
			}
			validationMessages.add("Yorum alanını kontrol ediniz.");
		}
		
		// CommentClientValidationModel is an inner class, so it needs an enclosing CommentHelper
		// instance.
		validationModel = (new CommentHelper()).new CommentClientValidationModel();
		
		if(invalidFlag){
			validationModel.IsValid = false;
			validationModel.Messages = validationMessages;
		}else{
			validationModel.IsValid = true;
			validationModel.Messages = null;
		}
		
		return validationModel;
		
	}
	
	public class CommentClientValidationModel{
		
		public boolean IsValid;
		
		public List<String> Messages;
		
	}
	
	/**
	 * Returns {"commentParameter": {...}}, or null for a null model. ClientType must not be null
	 * because its code is read.
	 */
	public static JSONObject GetWrappedCommentModel(Comment.CommentPostModel commentModel) throws JSONException{
		JSONObject item = null;
		if(commentModel == null) return item;
		item = new JSONObject();
		item.put("ContentId", commentModel.ContentId);
		item.put("ParentId", commentModel.ParentId);
		item.put("Body", commentModel.Body);
		item.put("Ip", commentModel.Ip);
		item.put("ClientType", commentModel.ClientType.getCode());
		JSONObject wrappedJson = new JSONObject();
		wrappedJson.put("commentParameter", item);
		return wrappedJson;
	}
	
	public static String CommentDateFormated(Date commentDate){
		 // A new formatter is built on every call, since SimpleDateFormat instances are not
		 // thread-safe. It formats in the default time zone.
		 SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm");
		 return sdf.format(commentDate);
	}
	
	public static String GetClientInfo(Enums.CommentClientType commentClientType){
		String clientInfo = "";
		// commentClientType must not be null, because switching on a null enum throws
		// NullPointerException. Any enum constant that is not listed gets the Web label.
		switch(commentClientType) {
	        case Web:
	        	clientInfo = "Web'den gönderildi.";
	            break;
	        case Iphone:
	        	clientInfo = "iPhone'dan gönderildi.";
	            break;
	        case Ipad:
	        	clientInfo = "iPad'den gönderildi.";
	            break;
	        case Android:
	        	clientInfo = "Android'den gönderildi.";
	            break;
	        case SmartTv:
	        	clientInfo = "Smart Tv'den gönderildi.";
	            break;
	        default:
	        	clientInfo = "Web'den gönderildi.";
	        	break;
		}
		return clientInfo;
	}
	
}
