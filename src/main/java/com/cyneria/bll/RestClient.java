/*
 * Sends one HTTP or HTTPS request and returns the response body as text, after moving the target
 * URL onto the host set in BuildConfig.BASE_URL. A caller builds an instance with the URL, method
 * and output flag, may set a Context, headers, cache and input flags and a request body, then
 * calls Execute, which picks ExecuteHttps or ExecuteHttp by the rewritten URL's scheme. With a
 * Context set, both paths read cookies for the URL from the WebView CookieManager before sending,
 * and store each Set-Cookie value back after reading the body. checkUrlExists is a separate static
 * probe that reports true only for status 200.
 */
package com.cyneria.bll;

import android.content.Context;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.cyneria.ligtv.BuildConfig;
import com.cyneria.ligtv.utils.Globals;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class RestClient
{
    private static final String TAG = "RestClient";
    private Context _context;
    /**
     * Raw request body, written as is, so the caller does any form or JSON encoding.
     */
    private String _parameters;
    private boolean _setUseCache = true;
    private boolean _setDoInput = true;
    private final String _url;
    private final RequestType _requestType;
    /**
     * Final, and it decides both setDoOutput and whether _parameters is written at all.
     */
    private final boolean _setDoOutput;
    /**
     * Sent in the order added. A repeated name keeps only its last value because
     * setRequestProperty replaces earlier ones, and a Cookie entry here replaces the cookie taken
     * from CookieManager.
     */
    private ArrayList<NameValuePair> _headers;

    public RestClient(String url, RequestType requestType, Boolean setDoOutput)
    {
        _url = ToBaseUrl(url);
        _requestType = requestType;
        // The Boolean is unboxed here, so a null argument throws NullPointerException.
        _setDoOutput = setDoOutput;
        _headers = new ArrayList<NameValuePair>();
    }

    /**
     * Every host the screens name is reached through the app's base URL setting
     * (BuildConfig.BASE_URL); the path and query are kept.
     */
    public static String ToBaseUrl(String url)
    {
        if (url == null)
            return null;
        return url.replaceFirst("^https?://[^/?#]+", BuildConfig.BASE_URL.replaceAll("/+$", ""));
    }

    public void SetContext(Context context)
    {
        // Without a context, both execute paths skip cookie handling entirely.
        _context = context;
    }

    public void AddHeaders(String name, String value)
    {
        _headers.add(new BasicNameValuePair(name, value));
    }

    public void SetUseCache(boolean useCache){_setUseCache = useCache;}

    public void SetDoInput(boolean doInput){_setDoInput = doInput;}

    public void SetParameters(String parameters)
    {
        _parameters = parameters;
    }

    public enum RequestType
    {
        GET, POST
    }

    public String Execute()
    {
        String response = null;

        if (Utils.StringHelper.IsNullOrWhiteSpace(_url))
            return null;

        response = "";
        try
        {
            // The test runs on the rewritten URL, so BASE_URL's scheme, not the caller's, chooses
            // the path.
            if (_url.startsWith("https") )
                response = this.ExecuteHttps();
            else
                response = this.ExecuteHttp();
        }
        catch (Exception e)
        {
        }

        return response;
    }

    public String ExecuteHttp()
    {
        HttpURLConnection con = null;
        String response = null;

        try
        {
            URL url = new URL(_url);
            con = (HttpURLConnection) url.openConnection();

            // Stays null without a context. The Set-Cookie block below is guarded by the same
            // _context check, so it is never used while null.
            CookieManager cookieManager=null;
            if (_context != null)
            {
                CookieSyncManager.createInstance(_context);
                cookieManager = CookieManager.getInstance();

                String cookie = cookieManager.getCookie(con.getURL().toString());
                if (cookie != null)
                    con.setRequestProperty("Cookie", cookie);
            }

            // Method and flags must be set before getOutputStream or getInputStream opens the
            // connection, because HttpURLConnection rejects these setters once connected.
            con.setRequestMethod(this.getRequestType(_requestType));
            con.setDoOutput(_setDoOutput);
            con.setDoInput(_setDoInput);
            con.setUseCaches(_setUseCache);

            if(!_headers.isEmpty())
            {
                for(NameValuePair h : _headers)
                {
                    con.setRequestProperty(h.getName(), h.getValue());
                }
            }

            // Write request parameters to server
            if (_setDoOutput && _parameters != null && !_parameters.equals(""))
            {
                // String.getBytes uses the platform default charset. An empty string counts as no
                // body, so output enabled with no parameters sends nothing.
                OutputStream outputStream = con.getOutputStream();
                outputStream.write(_parameters.getBytes());
            }

            // For error statuses getInputStream throws IOException, so the catch runs and null is
            // returned instead of the error body.
            InputStream is = con.getInputStream();
            response = streamToString(is);

            if (_context != null)
            {
                Map<String, List<String>> headerFields = con.getHeaderFields();
                List<String> cookieList = headerFields.get("Set-Cookie");
                if (cookieList != null)
                {
                    for (String cookieTemp : cookieList)
                        cookieManager.setCookie(con.getURL().toString(), cookieTemp);
                }
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
            Log.e(TAG, "Execute: " + e.getMessage());
        }
        finally
        {
            if (con != null)
                con.disconnect();
        }

        return response;
    }

    public String ExecuteHttps()
    {
        HttpsURLConnection con = null;
        String response = null;
        try
        {

            URL url = new URL(_url);
            // The cast holds when Execute routes here, since it only does so for URLs starting
            // with https. A direct call with an http URL throws ClassCastException into the catch
            // below.
            con = (HttpsURLConnection) url.openConnection();

            CookieManager cookieManager=null;
            if (_context != null) {
                CookieSyncManager.createInstance(_context);
                cookieManager = CookieManager.getInstance();

                String cookie = cookieManager.getCookie(con.getURL().toString());
                if (cookie != null)
                    con.setRequestProperty("Cookie", cookie);
            }

            con.setRequestMethod(this.getRequestType(_requestType));
            con.setDoOutput(_setDoOutput);
            con.setDoInput(_setDoInput);
            con.setUseCaches(_setUseCache);

            if(!_headers.isEmpty())
            {
                for(NameValuePair h : _headers)
                {
                    con.setRequestProperty(h.getName(), h.getValue());
                }
            }

            // Write request parameters to server
            if (_setDoOutput && _parameters != null && !_parameters.equals("")) {
                OutputStream outputStream = con.getOutputStream();
                outputStream.write(_parameters.getBytes());
            }

            InputStream is = con.getInputStream();
            response = streamToString(is);

            if (_context != null)
            {
                Map<String, List<String>> headerFields = con.getHeaderFields();
                List<String> cookieList = headerFields.get("Set-Cookie");
                if (cookieList != null)
                {
                    for (String cookieTemp : cookieList)
                        cookieManager.setCookie(con.getURL().toString(), cookieTemp);
                }
            }
        }
        catch (Exception e)
        {
            if (con != null)
            {
                // Reads and discards the error body. When getErrorStream gives null,
                // streamToString catches the resulting NullPointerException and yields an empty
                // string.
                InputStream is = con.getErrorStream();
                streamToString(is);
            }

            e.printStackTrace();
            Log.e(TAG, "Execute: " + e.getMessage());
        }
        finally
        {
            if (con != null)
                con.disconnect();
        }

        return response;
    }

    private static String streamToString(InputStream is)
    {
        BufferedReader reader;
        String line;
        StringBuilder sb = new StringBuilder();
        try
        {
            reader = new BufferedReader(new InputStreamReader(is));
            // readLine drops line terminators, so a body of a\nb comes back as ab.
            while ((line = reader.readLine()) != null)
            {
                sb.append(line);
            }
            reader.close();
        }
        catch (Exception e)
        {
            // On a read error, the text gathered so far is still returned.
            e.printStackTrace();
        }
        return sb.toString();
    }

    private static String getRequestType(RequestType type)
    {
        String strType = "";
        // A null type throws NullPointerException from the switch, and both callers run this
        // inside try blocks.
        switch (type)
        {
            case GET:
                strType = "GET";
                break;
            case POST:
                strType = "POST";
                break;
        }
        return strType;
    }

    public static Boolean checkUrlExists(Context context, String strUrl)
    {
        Boolean bResult = false;

        try
        {
            final URL url = new URL(ToBaseUrl(strUrl));

            // This system property applies to every later HttpURLConnection in the process, not
            // just this probe.
            System.setProperty("http.keepAlive", "false");

            final HttpURLConnection urlConnection = (HttpURLConnection) url
                    .openConnection();
            // The timeout is in milliseconds: 20 seconds to connect.
            urlConnection.setConnectTimeout(Globals.Application.CONNECTION_TIMEOUT * 1000);

            // getResponseCode performs the request, by default as a GET. Any status other than
            // exactly 200, such as 204, gives false.
            if (urlConnection.getResponseCode() == 200)
            {
                bResult = true;
                Log.i(TAG, "RESPONSE-CODE : "
                        + urlConnection.getResponseCode());
            }
            else
            {
                Log.e(TAG, "RESPONSE-CODE : " + urlConnection.getResponseCode() + " - "
                        + urlConnection.getResponseMessage());
            }

            urlConnection.disconnect();

        }
        catch (final MalformedURLException e)
        {
            Log.e(TAG, e.getMessage());
        }
        catch (final IOException e)
        {
            Log.e(TAG, e.getMessage());
        }

        return bResult;
    }
}
