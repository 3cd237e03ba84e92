package com.cyneria.billing.util;

/**
 * The outcome of a billing operation: a store response code (IabHelper.BILLING_RESPONSE_*) or a
 * helper error code (IabHelper.IABHELPER_*), with a message.
 */
public class IabResult
{
    int mResponse;
    String mMessage;

    public IabResult(int response, String message)
    {
        mResponse = response;
        mMessage = message + " (response: " + response + ")";
    }

    public String getMessage()
    {
        return mMessage;
    }

    public boolean isSuccess()
    {
        return mResponse == IabHelper.BILLING_RESPONSE_RESULT_OK;
    }

    public boolean isFailure()
    {
        return !isSuccess();
    }
}
