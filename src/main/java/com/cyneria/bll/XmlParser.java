package com.cyneria.bll;

import android.util.Log;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class XmlParser
{
    private static final String TAG = "XmlParser";

    /**
     * Parses the XML text into a DOM document, or returns null when it cannot be parsed.
     */
    public static Document GetDomElement(String xml)
    {
        try
        {
            DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            return db.parse(new InputSource(new StringReader(xml)));
        }
        catch (Exception e)
        {
            Log.e(TAG, "GetDomElement: " + e.getMessage());
            return null;
        }
    }
}
