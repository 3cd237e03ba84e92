/*
 * Lists a match's poll questions, with radio choices for questions that are open and not yet
 * answered on this device, and percentage bars for the rest. `MatchQuestionTask` fetches the
 * questions and `bindMatchQuestionTask` appends their views to `mQuestionContainer`.
 * `checkListener` records one chosen answer per question in `mChosenAnswers`, and the send button
 * runs `VoteQuestionTask`. That task posts each choice, adds the questions to the stored answered
 * list, then clears and rebuilds the views from the same `mQuestions`. The instance is retained,
 * so the question list and task survive view recreation, but `mChosenAnswers` is reset each time
 * the view is created.
 */
package com.cyneria.ligtv;

import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cyneria.ligtv.models.MatchQuestion;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class MatchQuestionFragment extends Fragment {

    long mMatchId;
    MatchQuestionFragment.MatchQuestionTask mQuestionTask;
    List<MatchQuestion> mQuestions;

    Context mContext;

    LinearLayout mQuestionContainer;

    List<MatchQuestion.QuestionAnswer> mAnswers;
    TextView match_question_text;
    TextView mTextEmptyMessage;
    /**
     * Maps question id to chosen answer id; a later choice for the same question overwrites the
     * earlier one.
     */
    Map<Long, Long> mChosenAnswers;
    MatchQuestionFragment.VoteQuestionTask mVoteTask;

    public static MatchQuestionFragment newInstance(long matchId) {
        MatchQuestionFragment fragment = new MatchQuestionFragment();

        Bundle args = new Bundle();
        args.putLong("matchId", matchId);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps `mQuestions` and `mQuestionTask` so a new view can be
        // rebound without fetching again.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.match_question_fragment, container, false);

        mMatchId = getArguments().getLong("matchId", 0);
        // Choices are kept per view, so unsent choices are dropped when the view is recreated.
        mChosenAnswers = new HashMap<Long, Long>();

        mTextEmptyMessage = (TextView) v.findViewById(R.id.tvMatchQuestionEmptyMessage);
        mQuestionContainer = (LinearLayout) v.findViewById(R.id.qContainer);

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A still-running task needs nothing here, because its `onPostExecute` binds into the
        // container reassigned in `onCreateView`.
        if (mQuestionTask != null) {
            if (mQuestionTask.getStatus() == AsyncTask.Status.FINISHED)
                bindMatchQuestionTask(mQuestions);
        } else {
            mQuestionTask = new MatchQuestionFragment.MatchQuestionTask();
            mQuestionTask.execute();
        }
    }

    /**
     * Views are appended to mQuestionContainer, so it must be empty before binding. VoteQuestionTask
     * clears it first, and a recreated view starts empty.
     */
    private void bindMatchQuestionTask(List<MatchQuestion> result) {
        mQuestions = result;

        // Both a null and an empty list show the empty message.
        if (mQuestions == null || mQuestions.size() == 0) {
            mTextEmptyMessage.setVisibility(View.VISIBLE);
            return;
        }

        mTextEmptyMessage.setVisibility(View.GONE);
        boolean isButtonVisible = false;

        // Ids of questions already answered on this device, read from stored preferences.
        List<Long> qaList = MatchQuestion.AnsweredQuestion.GetAQIdList(getActivity());
        for (int i = 0; i < mQuestions.size(); i++) {

            MatchQuestion question = mQuestions.get(i);

            View vQuestionText = View.inflate(getActivity(), R.layout.match_question_item, null);

            TextView tvQuestion = (TextView) vQuestionText.findViewById(R.id.mqtv);

            // The first question gets 10 dp of top padding and the others 20 dp, which separates
            // each question from the block above it.
            if (i == 0) {

                tvQuestion.setPadding(0, CalculatePixel(getActivity(), 10), 0, CalculatePixel(getActivity(), 8));
            } else {

                tvQuestion.setPadding(0, CalculatePixel(getActivity(), 20), 0, CalculatePixel(getActivity(), 8));
            }
            tvQuestion.setTypeface(null, Typeface.BOLD);

            mQuestionContainer.addView(vQuestionText);

            tvQuestion.setText("SORU: " + question.Question);

            Boolean isAnsweredBefore = qaList.contains(question.Id);
            Boolean canAnswered = question.Status;
            // Radio choices appear only when the question is open and not yet answered here; any
            // one such question makes the send button appear.
            if (!isAnsweredBefore && canAnswered) {
                isButtonVisible = true;
                RadioGroup rgAnswers = new RadioGroup(getActivity());
                for (int k = 0; k < question.Answers.size(); k++) {
                    RadioButton rbAnswer = new RadioButton(getActivity());
                    rbAnswer.setText(question.Answers.get(k).Answer);
                    // The tag carries the whole answer object so `checkListener` can read both its
                    // question id and answer id.
                    rbAnswer.setTag(question.Answers.get(k));
                    rgAnswers.addView(rbAnswer);
                }
                rgAnswers.setOnCheckedChangeListener(checkListener);
                rgAnswers.setPadding(CalculatePixel(getActivity(), 10), CalculatePixel(getActivity(), 8), 0, CalculatePixel(getActivity(), 25));
                mQuestionContainer.addView(rgAnswers);

            } else {
                for (int k = 0; k < question.Answers.size(); k++) {
                    View vResult = View.inflate(getActivity(), R.layout.question_result_item, null);

                    TextView tvAnswer = (TextView) vResult.findViewById(R.id.tvAnswer);
                    TextView tvPercent = (TextView) vResult.findViewById(R.id.tvPercent);

                    tvAnswer.setText(question.Answers.get(k).Answer);
                    tvPercent.setText("%" + question.Answers.get(k).Percent);

                    ImageView pbPrimary = (ImageView) vResult.findViewById(R.id.imgP);
                    ImageView pbSecondary = (ImageView) vResult.findViewById(R.id.imgS);

                    // `Percent` becomes the weight of the filled bar and the remainder the weight
                    // of the empty one, with zero widths so the weights split the row; 40 gives
                    // 0.4 and 0.6.
                    float percent = question.Answers.get(k).Percent / 100f;
                    pbPrimary.setLayoutParams(new LinearLayout.LayoutParams(0,
                            CalculatePixel(getActivity(), 30), percent));
                    pbSecondary.setLayoutParams(new LinearLayout.LayoutParams(0,
                            CalculatePixel(getActivity(), 30), 1-percent));

                    mQuestionContainer.addView(vResult);
                }
            }
        }

        if (isButtonVisible) {
            Button btnPost = new Button(getActivity());
            btnPost.setText("G\u00f6nder");
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            params.setMargins(0, CalculatePixel(getActivity(), 40), 0, 0);
            btnPost.setLayoutParams(params);
            btnPost.setOnClickListener(sendListener);
            mQuestionContainer.addView(btnPost);
        }

    }

    /**
     * Converts dp to pixels and rounds to nearest; 10 dp at density 2.625 gives 26.25 + 0.5 =
     * 26.75, so 26.
     */
    public static int CalculatePixel(Context context, float baseLineDp) {
        // Get the screen's density scale

        final float scale = context.getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (baseLineDp * scale + 0.5f);
    }

    /**
     * Converts sp to pixels by truncating with no rounding; 14 sp at a scaled density of 3 gives
     * 42.
     */
    public static int CalculatePixelFromSP(Context context, float baseLineDp) {
        // Get the screen's scaled density
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // Convert the sps to pixels, based on scaled density
        return (int) (baseLineDp * scale);
    }

    final RadioGroup.OnCheckedChangeListener checkListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // The checked button's tag holds its QuestionAnswer.
            MatchQuestion.QuestionAnswer answer = (MatchQuestion.QuestionAnswer) group.findViewById(group.getCheckedRadioButtonId()).getTag();

            mChosenAnswers.put(answer.QuestionId, answer.Id);
        }
    };

    final View.OnClickListener sendListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mVoteTask = new MatchQuestionFragment.VoteQuestionTask();
            mVoteTask.execute();
        }
    };

    private class VoteQuestionTask extends AsyncTask<Void, Void, Void> {

        Context mAppContext;
        /**
         * Snapshot of the choices being sent, so the loop has a fixed map while the listener may
         * keep writing `mChosenAnswers` on the main thread.
         */
        Map<Long, Long> mSent;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The application context is taken on the main thread so the background step does not
            // call `getActivity`.
            mAppContext = getActivity().getApplicationContext();
            mSent = new HashMap<Long, Long>(mChosenAnswers);
        }

        @Override
        protected Void doInBackground(Void... params) {

            // The stored answered-question array is appended to and then written back whole.
            JSONArray jsonArray = MatchQuestion.AnsweredQuestion.GetAQJsonArray(mAppContext);

            for (Map.Entry<Long, Long> entry : mSent.entrySet()) {
                MatchQuestion.AnsweredQuestion aq = new MatchQuestion.AnsweredQuestion();
                aq.QuestionId = entry.getKey();
                aq.Date = System.currentTimeMillis();

                jsonArray.put(aq.ToJson());
                // One vote is posted per chosen question, and its return value is not used.
                MatchQuestion.QuestionData.VoteQuestionAnswer(mMatchId, entry.getKey(), entry.getValue());
            }

            // With no choices, the array is written back unchanged.
            MatchQuestion.AnsweredQuestion.SetAQPreferences(mAppContext, jsonArray);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The sent choices are removed so the next send does not post the same votes again.
            mChosenAnswers.keySet().removeAll(mSent.keySet());
            // The container is emptied because binding appends. The rebuilt views use the same
            // `mQuestions`, so newly answered questions show the percentages from the last fetch.
            mQuestionContainer.removeAllViews();
            bindMatchQuestionTask(mQuestions);
        }
    }

    /**
     * Fetches the questions for `mMatchId` off the main thread and binds them when done; a null
     * result shows the empty message.
     */
    private class MatchQuestionTask extends AsyncTask<Void,Void,List<MatchQuestion>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected List<MatchQuestion> doInBackground(Void... params) {
            return MatchQuestion.QuestionData.GetMatchQuestions(mMatchId);
        }

        @Override
        protected void onPostExecute(List<MatchQuestion> result) {
            super.onPostExecute(result);
            bindMatchQuestionTask(result);
        }
    }
}
