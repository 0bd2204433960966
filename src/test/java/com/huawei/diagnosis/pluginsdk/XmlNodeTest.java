/*
 * Checks how XmlNode writes a small tree through an Android XmlSerializer: attribute order and
 * overwrites, dropped null entries, escaped text and self-closing empty children, plus the
 * exception for a null tag.
 */
package com.huawei.diagnosis.pluginsdk;

import static org.junit.Assert.assertEquals;

import android.util.Xml;

import java.io.IOException;
import java.io.StringWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlSerializer;

@RunWith(RobolectricTestRunner.class)
public class XmlNodeTest {
    @Test
    public void serializesTree() throws IOException {
        XmlNode root = new XmlNode("result");
        root.addAttribute("a", "1");
        root.addAttribute("b", "2");
        root.addAttribute("c", "3");
        // Re-adding "a" keeps its slot but takes the new value, so the output reads a="4" where
        // a="1" would have been.
        root.addAttribute("a", "4");
        root.addAttribute("skipped", null);
        // Neither the null-valued nor the null-named attribute appears in the expected output.
        root.addAttribute(null, "x");
        root.setText("t");
        XmlNode child = new XmlNode("item");
        // The "<" must come out escaped as "&lt;" in the element text.
        child.setText("x<y");
        root.addChild(child);
        // A null child is skipped, and "empty", with no text or children, comes out as "<empty
        // />".
        root.addChild(null);
        root.addChild(new XmlNode("empty"));

        StringWriter writer = new StringWriter();
        XmlSerializer serializer = Xml.newSerializer();
        serializer.setOutput(writer);
        root.serial(serializer);
        // Flush before reading the writer, or buffered output may be missing from the string.
        serializer.flush();
        // attributes come out in reverse insertion order, text before the children
        assertEquals("<result c=\"3\" b=\"2\" a=\"4\">t<item>x&lt;y</item><empty /></result>", writer.toString());
    }

    @Test(expected = NullPointerException.class)
    public void nullTagFails() throws IOException {
        new XmlNode(null).serial(Xml.newSerializer());
    }
}
