/*
 * Runs JsonReader and XmlParser against the app's assets with a temporary folder as the download
 * directory, writing copies into it to see when each reader switches from the asset to the
 * download. Each config carries a "from" marker naming which source was read.
 */
package com.huawei.hwdiagnosis.config.utils;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * JsonReader and XmlParser read an asset unless the download folder has a copy of a version that
 * their rules take.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigReadersTest {
    private static final String JSON = "diag_config.json";

    private static final String XML = "diag_config.xml";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String readJson() throws JSONException {
        // Reads from the temporary folder each time, so a later download call changes what the
        // next read returns.
        String json = new JsonReader(RuntimeEnvironment.getApplication())
                .getJson(folder.getRoot().getPath(), JSON);
        return new JSONObject(json).getString("from");
    }

    private String readXml(String path) {
        // One-slot array so the anonymous handler can store a value the method returns; each item
        // element overwrites it, so the last item wins.
        String[] from = new String[1];
        new XmlParser(RuntimeEnvironment.getApplication()).startParser(path, XML, new DefaultHandler() {
            @Override
            public void startElement(String uri, String localName, String qName, Attributes attributes) {
                if ("item".equals(qName)) {
                    from[0] = attributes.getValue("from");
                }
            }
        });
        return from[0];
    }

    private void download(String name, String text) throws IOException {
        Files.write(new File(folder.getRoot(), name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void jsonDownloadOfEqualOrNewerVersionWins() throws Exception {
        assertEquals("asset", readJson());
        // The version sits inside description, itself a JSON string; version 2 is not taken, but
        // version 3 is.
        download(JSON, "{\"description\":\"{\\\"version\\\":\\\"2\\\"}\",\"from\":\"download\"}");
        assertEquals("asset", readJson());
        download(JSON, "{\"description\":\"{\\\"version\\\":\\\"3\\\"}\",\"from\":\"download\"}");
        assertEquals("download", readJson());
        // A line break inside the file does not stop version 4 from being taken.
        download(JSON, "{\"description\":\"{\\\"version\\\":\\\"4\\\"}\",\n\"from\":\"download\"}");
        assertEquals("download", readJson());
        // An empty folder path yields an empty string rather than the asset.
        assertEquals("", new JsonReader(RuntimeEnvironment.getApplication()).getJson("", JSON));
    }

    @Test
    public void xmlDownloadOfNewerVersionWins() throws Exception {
        String path = folder.getRoot().getPath();
        assertEquals("asset", readXml(path));
        // For XML, a copy at version 3 is still passed over and only version 4 is taken, unlike
        // the JSON case above.
        download(XML, "<config version=\"3\"><item from=\"download\"/></config>");
        assertEquals("asset", readXml(path));
        download(XML, "<config version=\"4\"><item from=\"download\"/></config>");
        assertEquals("download", readXml(path));
        // an empty path reads the asset only
        assertEquals("asset", readXml(""));
    }
}
