/*
 * Obsalio analytics event describing one news item: its id, type, title and rewrite id, up to two
 * leagues and two teams, a related tag and a date. Each field has a one-line setter and getter and
 * no other logic, so the object is filled field by field before it is passed on. Fields that are
 * never set stay null. The string keys are ea, eb, then ee to ek; the date uses fi.
 */
package com.cyneria.ligtv.utils.analytics.obsalioModels;

import com.google.gson.annotations.SerializedName;
import com.obsalio.ObsalioEvent;

import java.util.Date;

public class BSNewsViewEventModel  extends ObsalioEvent {

    @SerializedName("ea")
    private String newsId;

    @SerializedName("eb")
    private String newsType;

    @SerializedName("ee")
    private String newsTitle;

    @SerializedName("ef")
    private String newsRewriteId;

    @SerializedName("eg")
    private String leagueName;

    /**
     * leagueName2 and teamName2 hold a second value alongside leagueName and teamName, under their
     * own keys eh and ej.
     */
    @SerializedName("eh")
    private String leagueName2;

    @SerializedName("ei")
    private String teamName;

    @SerializedName("ej")
    private String teamName2;

    @SerializedName("ek")
    private String relatedTag;

    /**
     * Sent as a Date, so its wire format depends on the serializer that Obsalio uses, not on a
     * string chosen here.
     */
    @SerializedName("fi")
    private Date newsDate;


    /**
     * Returned by eventCode, so it is the same for every instance of this class.
     */
    private static final String EVENT_CODE = "yyz";

    @Override
    public String eventCode() {
        return EVENT_CODE;
    }

    public void setNewsId(String newsId){this.newsId = newsId;}

    public void setNewsType(String newsType){this.newsType = newsType;}

    public void setNewsTitle(String newsTitle){this.newsTitle = newsTitle;}

    public void setNewsRewriteId(String newsRewriteId){this.newsRewriteId = newsRewriteId;}

    public void setLeagueName(String leagueName){this.leagueName = leagueName;}

    public void setLeagueName2(String leagueName2){this.leagueName2 = leagueName2;}

    public void setTeamName(String teamName){this.teamName = teamName;}

    public void setTeamName2(String teamName2){this.teamName2 = teamName2;}

    public void setRelatedTag(String relatedTag){this.relatedTag = relatedTag;}

    public void setNewsDate(Date newsDate){this.newsDate = newsDate;}

    /**
     * Getters return the stored references. getNewsDate returns the same Date object that
     * setNewsDate stored, so changing that Date changes this event's value.
     */
    public String getNewsId(){return newsId;}
    public String getNewsType(){return newsType;}
    public String getNewsTitle(){return newsTitle;}
    public String getNewsRewriteId(){return newsRewriteId;}
    public String getLeagueName(){return leagueName;}
    public String getLeagueName2(){return leagueName2;}
    public String getTeamName(){return teamName;}
    public String getTeamName2(){return teamName2;}
    public String getRelatedTag(){return relatedTag;}
    public Date getNewsDate(){return newsDate;}
}
