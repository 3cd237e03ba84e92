/*
 * Models match quiz questions and their answers, loads them from a REST service, sends votes, and
 * records on the device which questions were answered. QuestionData.GetMatchQuestions formats the
 * match id into a URL, POSTs the body from Globals.WcfClient(), and turns each element of the
 * returned JSON array into a question through fillQuestionItem, which builds each answer with
 * QuestionAnswer.fillAnswerItem. AnsweredQuestion keeps a JSON array as text under the
 * "AnsweredQuestions" key of the default SharedPreferences: GetAQJsonArray reads it,
 * SetAQPreferences prunes and writes it, and GetAQList and GetAQIdList convert it. Errors are
 * caught and dropped throughout, so callers get null, partly filled objects or shortened lists
 * instead of exceptions.
 */
package com.cyneria.ligtv.models;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.cyneria.bll.RestClient;
import com.cyneria.bll.Utils;
import com.cyneria.ligtv.utils.Globals;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sınıf, quizler'e ait model olarak kullanılır.
 */
public class MatchQuestion implements Serializable {

    private static final String TAG = "QuestionModel";
    private static final long serialVersionUID = 0L;

    public long Id;
    public long MatchId;
    public long OrganizationId;
    public long RoundId;
    public long SeasonId;
    public long StageId;
    public String Question;
    public long OrderNo;
    public boolean Status;
    public List<QuestionAnswer> Answers;

    public static class QuestionAnswer {
        public static String TAG_DATA = "QuestionAnswer";

        public long Id;
        public long MatchId;
        public long QuestionId;
        public String Answer;
        public long OrderNo;
        public int Percent;
        public long TotalVote;
        public long VoteCount;

        /**
         * Fields are read in order, and a missing or mistyped key throws a JSONException that is
         * swallowed, so that field and every later one keep their Java defaults (0 or null).
         * Fields this method never reads also stay at their defaults.
         */
        public static QuestionAnswer fillAnswerItem(JSONObject jItem) {
            QuestionAnswer answer = new QuestionAnswer();

            try {
                answer.Id = jItem.getLong("Id");
                answer.MatchId = jItem.getLong("MatchId");
                answer.Answer = jItem.getString("Answer");
                answer.Percent = jItem.getInt("Percent");
                answer.QuestionId = jItem.getLong("QuestionId");

            } catch (JSONException e) {
            }

            return answer;
        }
    }

    public static class QuestionData {

        private static final String URL_MATCH_QUESTIONS = "http://stats.sportsdata.example/services/dataservice.svc/MatchQuestions?matchId=%s";
        private static final String URL_VOTE_QUESTION_ANSWER = "http://stats.sportsdata.example/services/dataservice.svc/VoteQuestionAnswer?matchId=%s&questionId=%s&answerId=%s";

        private static final String TAG_DATA = "QuestionData";

        /**
         * Maça ait quizleri getirmek için kullanılır.
         */
        public static List<MatchQuestion> GetMatchQuestions(long matchId) {
            // Stays null when the response is blank or an error occurs before parsing starts. An
            // empty array gives an empty list, and an error partway through the loop returns the
            // questions parsed before it.
            List<MatchQuestion> items = null;

            String url = String.format(URL_MATCH_QUESTIONS, matchId);
            RestClient client = new RestClient(url, RestClient.RequestType.POST, true);
            client.AddHeaders("Content-Type", "application/json");

            try {
                // The request body is the JSON text from Globals.WcfClient(). Every fetcher in
                // these models sends the same body.
                client.SetParameters(Globals.WcfClient().toString());

                String result = client.Execute();
                if (Utils.StringHelper.IsNullOrWhiteSpace(result))
                    return items;

                // The response must be a JSON array. Anything else throws, which is caught below
                // and leaves items null.
                JSONArray jsonArrayOfItems = new JSONArray(result);
                items = new ArrayList<MatchQuestion>();
                for (int j = 0; j < jsonArrayOfItems.length(); j++) {
                    items.add(fillQuestionItem(jsonArrayOfItems.getJSONObject(j)));
                }

            } catch (Exception e) {
            }

            return items;
        }

        /**
         * Quiz cevaplarını oylamak için kullanılır.
         */
        public static void VoteQuestionAnswer(long matchId, long questionId, long answerId) {

            // Nothing is returned and every exception is dropped, so the caller gets no sign of
            // whether the vote was accepted.
            String url = String.format(URL_VOTE_QUESTION_ANSWER, matchId, questionId, answerId);
            RestClient client = new RestClient(url, RestClient.RequestType.POST, true);
            client.AddHeaders("Content-Type", "application/json");

            try {
                client.SetParameters(Globals.WcfClient().toString());

                String result = client.Execute();

                if (Utils.StringHelper.IsNullOrWhiteSpace(result))
                    return;

            } catch (Exception e) {
            }

        }

        /**
         * Any JSON error is swallowed, and the question is still returned. If the error comes
         * before Answers is created, Answers stays null; if it comes inside the loop, Answers
         * holds only the answers read so far.
         */
        private static MatchQuestion fillQuestionItem(JSONObject jItem) {

            MatchQuestion item = new MatchQuestion();

            try {

                item.Id = jItem.getLong("Id");
                item.MatchId = jItem.getLong("MatchId");
                item.Question = jItem.getString("Question");

                // Answers is read with getString and parsed again as a JSON array, so the value
                // may arrive as array text.
                JSONArray jsonArrayOfAnswers = new JSONArray(jItem.getString("Answers"));
                item.Answers = new ArrayList<MatchQuestion.QuestionAnswer>();

                for (int i = 0; i < jsonArrayOfAnswers.length(); i++) {
                    item.Answers.add(QuestionAnswer.fillAnswerItem(jsonArrayOfAnswers.getJSONObject(i)));
                }

            } catch (JSONException e) {
            }

            return item;
        }
    }

    public static class AnsweredQuestion implements Serializable {

        private static final long serialVersionUID = 0L;

        public long QuestionId;
        public long Date;

        /**
         * A missing key yields the default "[]", which gives an empty array. Stored text that is
         * not a valid JSON array makes this return null.
         */
        public static JSONArray GetAQJsonArray(Context c) {
            JSONArray jsonArray = null;
            try {
                SharedPreferences appSharedPrefs = PreferenceManager.getDefaultSharedPreferences(c);
                jsonArray = new JSONArray(appSharedPrefs.getString("AnsweredQuestions", "[]"));
            } catch (JSONException e) {
            }
            return jsonArray;
        }

        public static void SetAQPreferences(Context c, JSONArray jsonArray) {
            // Pruning runs only above 10 entries, and then keeps just those whose Date is less
            // than Globals.Data.ADayInMilliseconds before now. For example, 11 entries of which 3
            // are under a day old leave 3 stored. With 10 or fewer entries, even old ones are
            // kept.
            if (jsonArray.length() > 10) { //If more than 10 set, delete old;
                JSONArray validAQArray = new JSONArray();
                for (int i = 0; i < jsonArray.length(); i++) {
                    try {
                        // Each element is read as a string and parsed again, which matches the
                        // object text that ToJson produces. Elements that fail to parse are
                        // dropped from the pruned array.
                        JSONObject obj = new JSONObject(jsonArray.getString(i));
                        // getLong also accepts the decimal string that ToJson stores for Date.
                        if (System.currentTimeMillis() - obj.getLong("Date") < Globals.Data.ADayInMilliseconds) // one day
                            validAQArray.put(obj);
                    } catch (JSONException e) {
                    }
                }
                jsonArray = validAQArray;
            }
            SharedPreferences appSharedPrefs = PreferenceManager.getDefaultSharedPreferences(c);
            SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
            prefsEditor.putString("AnsweredQuestions", jsonArray.toString());
            // commit writes synchronously, and its boolean result is ignored.
            prefsEditor.commit();
        }

        /**
         * A malformed entry throws and ends the loop, so the list holds only the entries before
         * it.
         */
        public static List<AnsweredQuestion> GetAQList(Context c) {
            List<AnsweredQuestion> items = new ArrayList<AnsweredQuestion>();
            JSONArray jsonArray = GetAQJsonArray(c);
            try {
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject obj = new JSONObject(jsonArray.getString(i));
                    AnsweredQuestion aq = new AnsweredQuestion();
                    aq.QuestionId = obj.getLong("QuestionId");
                    aq.Date = obj.getLong("Date");
                    items.add(aq);

                }
            } catch (JSONException e) {
            }
            return items;
        }

        /**
         * Same reading rules as GetAQList: the ids come out in stored order, and reading stops at
         * the first bad entry.
         */
        public static List<Long> GetAQIdList(Context c) {
            List<Long> items = new ArrayList<Long>();
            JSONArray jsonArray = GetAQJsonArray(c);
            try {
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject obj = new JSONObject(jsonArray.getString(i));
                    items.add(obj.getLong("QuestionId"));

                }
            } catch (JSONException e) {
            }
            return items;
        }

        /**
         * Both values are stored as decimal strings, not JSON numbers, and the readers' getLong
         * calls parse them back. The result is "" if building the object fails.
         */
        public String ToJson() {

            String json = "";
            JSONObject aqJson = new JSONObject();
            try {

                aqJson.put("QuestionId", Long.toString(QuestionId));
                aqJson.put("Date", Long.toString(Date));
                json = aqJson.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return json;

        }


    }

}
