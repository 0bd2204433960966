/*
 * Feeds an XML configuration to a caller-supplied SAX handler, choosing between the copy bundled
 * in the app's assets and a copy under a given directory. The constructor builds the SAX parser
 * once, with entity and DOCTYPE features applied, and every startParser call reuses it.
 * getInputStream compares the version attribute on each copy's root element through getXmlVersion
 * and opens the copy that wins. Errors are logged rather than thrown, so callers learn of failure
 * only from the handler receiving nothing.
 */
package com.huawei.hwdiagnosis.config.utils;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import com.huawei.diagnosis.common.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.helpers.DefaultHandler;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * This class is to read a XML file and parse it.
 */
public class XmlParser {
    private static final String TAG = "XmlParser";
    private static final String ATTRIBUTE_VERSION = "version";

    /**
     * Stays null if factory setup fails, and then startParser reads nothing and the handler gets
     * no callbacks.
     */
    private SAXParser mSaxParser = null;
    private Context mContext = null;

    /**
     * Constructor for create the instance
     * @param context application context
     */
    public XmlParser(Context context) {
        mContext = context;
        initSaxParser();
    }

    /**
     * XML 文件解析入口
     * @param path 文件路径
     * @param fileName 文件名称
     * @param handler handler
     */
    public void startParser(String path, String fileName, DefaultHandler handler) {
        InputStream inputStream = null;
        try {
            inputStream = getInputStream(path, fileName);
            // Nothing is parsed when no input was found or the parser is missing. A SAX error
            // partway through stops parsing after the handler has already seen the earlier events.
            if (inputStream != null && mSaxParser != null) {
                mSaxParser.parse(inputStream, handler);
            }
        } catch (SAXException e) {
            Log.e(TAG, "SAXException.");
        } catch (IOException e) {
            Log.e(TAG, "io exception.");
        } finally {
            // This method owns the stream and closes it whether or not parsing succeeded.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    Log.e(TAG, "close inputStream exception.");
                }
            }
        }
    }

    private InputStream getInputStream(String path, String fileName) {
        String from = "assets";
        InputStream inputStream = null;
        File file = null;

        // The download path is built only when both parts are non-empty; otherwise only the asset
        // is tried.
        if (!StringUtil.isEmptyString(path) && !StringUtil.isEmptyString(fileName)) {
            file = new File(path + File.separator + fileName);
        }

        try {
            // If the asset cannot be opened, the exception skips the version check and null is
            // returned even when a downloaded copy exists.
            inputStream = mContext.getAssets().open(fileName);
            if (file != null && file.exists()) {
                // The file's version is read before the asset's. getXmlVersion closes each stream
                // it reads, which is why the asset is opened again below.
                long xmlVersion = getXmlVersion(new FileInputStream(file));
                long assetXmlVersion = getXmlVersion(inputStream);
                // Ties keep the asset: asset version 5 against download 5 reopens the asset, while
                // a download at 6 switches to the file.
                if (assetXmlVersion >= xmlVersion) {
                    inputStream = mContext.getAssets().open(fileName);
                } else {
                    from = "download";
                    inputStream = new FileInputStream(file);
                }
            }
            Log.i(TAG, String.format(Locale.ROOT, "get input from %1s:%2s", from, fileName));
        } catch (FileNotFoundException e) {
            Log.e(TAG, "file not found.");
        } catch (IOException e) {
            Log.e(TAG, "read file exception.");
        }
        return inputStream;
    }

    /**
     * Reads the version attribute of the first start tag, so <config version="5"> gives 5. A
     * missing or non-numeric attribute or malformed XML gives 0, while I/O errors propagate to the
     * caller. The stream is closed in every outcome.
     */
    private long getXmlVersion(InputStream inputStream) throws IOException {
        if (inputStream == null) {
            return 0L;
        }

        XmlPullParser parser = Xml.newPullParser();
        try {
            parser.setInput(inputStream, StandardCharsets.UTF_8.name());
            parser.nextTag();
            return Long.parseLong(parser.getAttributeValue(parser.getNamespace(), ATTRIBUTE_VERSION));
        } catch (XmlPullParserException parseException) {
            Log.i(TAG, "getXmlVersion XmlPullParserException");
        } catch (NumberFormatException numberFormatException) {
            Log.i(TAG, "getXmlVersion NumberFormatException");
        } finally {
            inputStream.close();
        }
        return 0L;
    }

    private void initSaxParser() {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        setSaxParserFactoryFeature(factory);
        try {
            mSaxParser = factory.newSAXParser();
        } catch (ParserConfigurationException e) {
            Log.e(TAG, "Parser configuration ERROR.");
        } catch (SAXException e) {
            Log.e(TAG, "SAX ERROR.");
        }
    }

    /**
     * Turns off external general and parameter entities and external DTD loading, and rejects any
     * DOCTYPE. All four features are set in order inside one try, so if one is unsupported, those
     * after it are skipped and keep the factory's defaults.
     */
    private void setSaxParserFactoryFeature(SAXParserFactory factory) {
        try {
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        } catch (SAXNotSupportedException e) {
            Log.e(TAG, "SAX not Supported ERROR.");
        } catch (SAXNotRecognizedException e) {
            Log.e(TAG, "SAX not Recognized ERROR.");
        } catch (ParserConfigurationException e) {
            Log.e(TAG, "Parser Configuration ERROR.");
        }
    }
}
