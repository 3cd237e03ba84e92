/*
 * Loads the comments of a content item from a remote JSON service, turns them into Comment
 * objects, sends votes and posts new comments. Each request is a POST whose body is
 * client-information JSON taken from Globals. The query values go into URL templates through
 * String.format. GetCommentsForListView calls GetComments, which parses each array element with
 * fillCommentItem. fillCommentItem in turn calls fillAnswers for the nested "Answers" array, so
 * answers are parsed by the same code as top-level comments. The read methods return null, not an
 * exception, when the response is blank or cannot be parsed.
 */
package com.cyneria.ligtv.models;

import com.cyneria.bll.RestClient;
import com.cyneria.bll.Utils;
import com.cyneria.ligtv.utils.Enums;
import com.cyneria.ligtv.utils.Globals;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Comment implements Serializable {

	/**
	 * Keep this value fixed so that serialized Comment instances stay compatible.
	 */
	private static final long serialVersionUID = -2660000822472943536L;

	private static final String TAG = "CommentModel";

	public long Id;

	public long ContentId;

	/**
	 * Zero marks a top-level comment; fillCommentItem sets ListType from this value.
	 */
	public long ParentId;

	public long UserId;

	public String UserName;

	public String Body;

	public Date CreationDate;

	public String Ip = null;

	public Enums.CommentClientType Client;

	public Enums.CommentListType ListType;

	/**
	 * Set from the service's "TotalRowCount" text; stays 0 when that text is blank or reads
	 * "null".
	 */
	public int TotalRowCount = 0;
	
	public int TotalAnswerCount = 0;
	
	public int VoteUp = 0;
	
	public int VoteDown = 0;

	/**
	 * Null when the service sent no "Answers" array, sent an empty one, or an answer failed to
	 * parse.
	 */
	public List<Comment> Answers;

	public static class CommentData {

		/**
		 * The placeholders are, in order, contentId, pageIndex, pageSize and childCount.
		 */
		private static final String URL_COMMENT = "http://data.example/services/dataservice.svc/json/Comments?contentId=%s&pageIndex=%s&pageSize=%s&childCount=%s";
		
		private static final String URL_COMMENT_VOTE = "http://data.example/services/dataservice.svc/json/CommentVote?commentId=%s&vote=%s";
		
		private static final String URL_COMMENT_ANSWERS = "http://data.example/services/dataservice.svc/json/CommentsChild?contentId=%s&parentId=%s&pageIndex=%s&pageSize=%s";
		
		private static final String URL_COMMENT_ADD = "https://data.example/services/datasecure.svc/json/CommentAdd";
		
		private static final String TAG_DATA = "CommentData";

		/**
		 * Flattens each comment and then its embedded answers into one list, keeping the service's
		 * order. For example, comments A (answers a1, a2) and B become [A, a1, a2, B]. Returns
		 * null when GetComments returns null, and an empty list when the service returns an empty
		 * array.
		 */
		public static List<Comment> GetCommentsForListView(long contentId, int pageIndex, int pageSize, int childCount) {
			List<Comment> items = null;
			List<Comment> comments = GetComments(contentId, pageIndex, pageSize, childCount);
			if (comments != null) {
				items = new ArrayList<Comment>();
				for (int ii = 0; ii < comments.size(); ii++) {
					Comment comment = comments.get(ii);
					items.add(comment);
					if (comment.Answers != null && comment.Answers.size() > 0) for (int an = 0; an < comment.Answers.size(); an++)
						items.add(comment.Answers.get(an));
				}
			}
			return items;
		}
		
		/**
		 * A blank response, a JSON parse error or a single element that fails to parse all yield
		 * null, so one bad element drops the whole page.
		 */
		private static List<Comment> GetComments(long contentId, int pageIndex, int pageSize, int childCount) {
			List<Comment> items = null;
			String url = String.format(URL_COMMENT, contentId, pageIndex, pageSize, childCount);
			RestClient client = new RestClient(url, RestClient.RequestType.POST, true);
			client.AddHeaders("Content-Type", "application/json");
			try {
				// SetParameters sits inside the try because building the client JSON can throw
				// JSONException.
				client.SetParameters(Globals.WcfClient().toString());
				String result = client.Execute();
				if (Utils.StringHelper.IsNullOrWhiteSpace(result))
					return items;
				JSONArray jsonArrayOfItems = new JSONArray(result);
				items = new ArrayList<Comment>();
				for (int i = 0; i < jsonArrayOfItems.length(); i++) {
					Comment comment = fillCommentItem(jsonArrayOfItems.getJSONObject(i));
					if (comment == null)
						return null;
					items.add(comment);
				}
			} catch (JSONException e) {
				items = null;
			}
			return items;
		}
		
		/**
		 * Works the same way as GetComments, but against the child-comment endpoint for one
		 * parentId, and it does not flatten nested answers.
		 */
		public static List<Comment> GetAnswers(long contentId, long parentId, int pageIndex, int pageSize) {
			List<Comment> items = null;
			String url = String.format(URL_COMMENT_ANSWERS, contentId, parentId, pageIndex, pageSize);
			RestClient client = new RestClient(url, RestClient.RequestType.POST, true);
			client.AddHeaders("Content-Type", "application/json");
			try {
				client.SetParameters(Globals.WcfClient().toString());
				String result = client.Execute();
				if (Utils.StringHelper.IsNullOrWhiteSpace(result))
					return items;
				JSONArray jsonArrayOfItems = new JSONArray(result);
				items = new ArrayList<Comment>();
				for (int i = 0; i < jsonArrayOfItems.length(); i++) {
					Comment comment = fillCommentItem(jsonArrayOfItems.getJSONObject(i));
					if (comment == null)
						return null;
					items.add(comment);
				}
			} catch (JSONException e) {
				items = null;
			}
			return items;
		}
		
		/**
		 * Sends the vote and does not read the response, so the caller never learns whether it was
		 * counted. This request uses the wrapped client JSON and also asks for a JSON reply.
		 */
		public static void Vote(long commentId, int vote) {
			String url = String.format(URL_COMMENT_VOTE, commentId, vote);
			RestClient client = new RestClient(url, RestClient.RequestType.POST, true);
			client.AddHeaders("Content-Type", "application/json");
			client.AddHeaders("Accept", "application/json");
			try {
				client.SetParameters(Globals.WcfClientWrapped().toString());
				client.Execute();
			} catch (JSONException e) {
			}
		}
		
		/**
		 * Every key read here except "Answers" is required; if any of them is missing, the method
		 * returns null instead of a partly filled Comment. The two count fields are read as text,
		 * so that a blank value or the text "null" can fall back to 0.
		 */
		private static Comment fillCommentItem(JSONObject jItem) {
			Comment item = new Comment();
			try {
				item.Id = jItem.getLong("Id");
				item.UserId = jItem.getLong("UserId");
				item.UserName = jItem.getString("UserName");
				item.ContentId = jItem.getLong("ContentId");
				item.ParentId = jItem.getLong("ParentId");
				item.Body = jItem.getString("Body");
				item.VoteUp = jItem.getInt("VotePlus");
				item.VoteDown = jItem.getInt("VoteMinus");
				item.CreationDate = Utils.DateTimeHelper.JsonDateToDate(jItem.getString("CreationDate"));
				item.Ip = jItem.getString("Ip");
				String totalRowCount = jItem.getString("TotalRowCount");
				String totalAnswerCount = jItem.getString("TotalAnswerCount");
				if (!Utils.StringHelper.IsNullOrWhiteSpace(totalRowCount) && !totalRowCount.equals("null"))
					item.TotalRowCount = Utils.IntegerHelper.tryParse(totalRowCount);
				else
					item.TotalRowCount = 0;
				if (!Utils.StringHelper.IsNullOrWhiteSpace(totalAnswerCount) && !totalAnswerCount.equals("null"))
					item.TotalAnswerCount = Utils.IntegerHelper.tryParse(totalAnswerCount);
				else
					item.TotalAnswerCount = 0;
				// Maps the numeric client code to the enum through Enums.CommentClientType.get.
				item.Client = Enums.CommentClientType.get(jItem.getInt("ClientType"));
				// Answers are optional, so a missing or non-array "Answers" key is caught here and
				// does not fail the whole comment.
				try {
					JSONArray jArrayAnswers = jItem.getJSONArray("Answers");
					item.Answers = fillAnswers(jArrayAnswers);
				} catch (JSONException e) {
					item.Answers = null;
				}
				if (item.ParentId == 0)
					item.ListType = Enums.CommentListType.Comment;
				else
					item.ListType = Enums.CommentListType.Answer;
			} catch (JSONException e) {
				return null;
			}
			return item;
		}

		/**
		 * Returns null for a null or empty array, and also when any answer fails fillCommentItem.
		 * If getJSONObject throws, the answers parsed so far are kept. Nested answers recurse
		 * through fillCommentItem.
		 */
		private static List<Comment> fillAnswers(JSONArray jArray) {
			List<Comment> items = null;
			if (jArray != null && jArray.length() >= 1) {
				items = new ArrayList<Comment>();
				try {
					for (int ii = 0; ii < jArray.length(); ii++) {
						Comment answer = fillCommentItem(jArray.getJSONObject(ii));
						if (answer == null)
							return null;
						items.add(answer);
					}
				} catch (JSONException e) {
				}
			}
			return items;
		}
		
		/**
		 * Returns null when either argument is null, when the response is blank or on any
		 * exception. Otherwise it returns the parsed Posted/Message result.
		 */
		public static CommentPostResultModel AddComment(User.UserLoginModel userModel, CommentPostModel commentModel) {
			CommentPostResultModel item = null;
			if(userModel == null || commentModel == null) return item;
			RestClient client = new RestClient(URL_COMMENT_ADD, RestClient.RequestType.POST, true);
			client.AddHeaders("Content-Type", "application/json");
			try {
				String clientInfo = Globals.WcfClientWrapped().toString();
				String userInfo = UserHelper.WrappedUserLogin("userLoginParameter", userModel.UserName, userModel.Password).toString();
				String commentInfo = CommentHelper.GetWrappedCommentModel(commentModel).toString();
				// The body is the client, user-login and comment JSON texts joined one after
				// another with no separator.
				client.SetParameters(clientInfo + userInfo + commentInfo);
				String result = client.Execute();
				if (Utils.StringHelper.IsNullOrWhiteSpace(result))
					return item;
				JSONObject jItem = new JSONObject(result);
				item = fillCommentPostResultItem(jItem);
			} catch (Exception e) {
			}
			return item;
		}
		
		/**
		 * If "Posted" is present but "Message" is missing, the result is still returned, with
		 * IsPosted set and Message null.
		 */
		private static CommentPostResultModel fillCommentPostResultItem(JSONObject jItem){
			CommentPostResultModel item = null;
			try{
				if(jItem == null) return item;
				// CommentPostResultModel is an inner class, so an enclosing Comment instance is
				// needed to create it.
				item = (new Comment()).new CommentPostResultModel();
				item.IsPosted = jItem.getBoolean("Posted");
				item.Message = jItem.getString("Message");
			}catch(JSONException e){
			}
			return item;
		}
	}

	public class CommentPostResultModel{
		
		public boolean IsPosted;
		
		public String Message;
		
	}
	
	/**
	 * Serialized for the add request by CommentHelper.GetWrappedCommentModel; ClientType defaults
	 * to Android unless a caller changes it.
	 */
	public class CommentPostModel{
		
		public long ContentId;
		
		public long ParentId;
		
		public String Body;
		
		public String Ip;
		
		public Enums.CommentClientType ClientType = Enums.CommentClientType.Android;
		
	}
	
}
