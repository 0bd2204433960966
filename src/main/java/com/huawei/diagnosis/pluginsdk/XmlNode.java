/*
 * Builds an in-memory XML element tree and writes it out through an XmlPullParser XmlSerializer.
 * Callers create nodes by tag, attach attributes, text and child nodes, then call serial on the
 * root. That writes the start tag, the attributes in reverse insertion order, the text and each
 * child recursively, then the end tag.
 */
package com.huawei.diagnosis.pluginsdk;

import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;

import org.xmlpull.v1.XmlSerializer;

@SuppressWarnings("JavadocDeclaration")
public class XmlNode {
    private static final int INIT_CAPACITY = 5;

    private static final String TAG = "XmlNode";

    private List<XmlNode> mChilds;

    private String mTag;

    private String mText;

    /**
     * LinkedHashMap keeps insertion order, which serial walks backwards.
     */
    private LinkedHashMap<String, String> mAttributes;

    public XmlNode(String tag) {
        mAttributes = new LinkedHashMap<String, String>(INIT_CAPACITY);
        mChilds = new ArrayList<XmlNode>(INIT_CAPACITY);
        mTag = tag;
    }

    /**
     * Add node attributes
     *
     * @param name  name
     * @param value value
     */
    public void addAttribute(String name, String value) {
        // Null names are dropped; reusing a name replaces its value but keeps its original
        // position.
        if (name == null) {
            return;
        }
        if (mAttributes != null) {
            mAttributes.put(name, value);
        }
    }

    /**
     * Add node child
     *
     * @param child child
     */
    public void addChild(XmlNode child) {
        // Null children are skipped, so serial never recurses into null.
        if (mChilds != null && child != null) {
            mChilds.add(child);
        }
    }

    public String getText() {
        return mText;
    }

    // Overridable hook; does nothing by default
    public void adapt() {
    }

    /**
     * Serial
     *
     * @param serializer serializer
     * @throws IOException Exception
     */
    public void serial(XmlSerializer serializer) throws IOException {
        if (serializer == null) {
            Log.w(TAG, "serial input is null");
            return;
        }
        // The null-serializer check runs first; a null tag then throws NullPointerException before
        // anything is written.
        Objects.requireNonNull(mTag, "tag cannot be empty!");
        serializer.startTag(null, mTag);
        if (mAttributes != null && !mAttributes.isEmpty()) {
            ArrayList<Map.Entry<String, String>> arr = new ArrayList<>(mAttributes.entrySet());
            // The iterator starts past the last entry and walks back, so adding a then b writes
            // b="…" before a="…".
            ListIterator<Map.Entry<String, String>> iter = arr.listIterator(mAttributes.size());
            while (iter.hasPrevious()) {
                Map.Entry<String, String> entry = iter.previous();
                // Entries with null values are not written.
                if (entry != null && entry.getKey() instanceof String && entry.getValue() instanceof String) {
                    serializer.attribute(null, entry.getKey(), entry.getValue());
                }
            }
        }
        // Text is emitted before any children.
        if (mText != null) {
            serializer.text(mText);
        }
        if (mChilds != null && !mChilds.isEmpty()) {
            for (XmlNode child : mChilds) {
                // Children are written depth-first, in the order added, each with its own start
                // and end tag.
                child.serial(serializer);
            }
        }
        serializer.endTag(null, mTag);
    }

    public void setText(String text) {
        this.mText = text;
    }
}
