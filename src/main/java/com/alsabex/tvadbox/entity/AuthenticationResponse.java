/*
 * Holds a status code and a ResultModel body, mapped by Gson from the capitalised JSON keys
 * StatusCode and Result.
 */
package com.alsabex.tvadbox.entity;

import com.google.gson.annotations.SerializedName;

public class AuthenticationResponse
{
    /**
     * Key matching is case-sensitive, so a reply using statusCode would leave this null. As a
     * boxed Integer it also stays null when the key is absent.
     */
    @SerializedName("StatusCode")
    private Integer statusCode;

    @SerializedName("Result")
    private ResultModel resultModel;

    public AuthenticationResponse()
    {

    }

    public AuthenticationResponse(Integer statusCode, ResultModel resultModel)
    {
        this.statusCode = statusCode;
        this.resultModel = resultModel;
    }

    public Integer getStatusCode()
    {
        return statusCode;
    }

    public void setStatusCode(Integer statusCode)
    {
        this.statusCode = statusCode;
    }

    public ResultModel getResultModel()
    {
        return resultModel;
    }

    public void setResultModel(ResultModel resultModel)
    {
        this.resultModel = resultModel;
    }
}
