/*
 * Feeds XmlResultParser hand-written result XML and checks the DeviceResult objects it builds:
 * head fields read from value attributes, the device info, each testItem as a DetectionResult with
 * its repair advice items, and the grouping of results under feature elements. Broken, unclosed or
 * DOCTYPE-bearing input gives an empty list from both entry points.
 */
package com.huawei.diagnosis.pluginsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huawei.diagnosis.pluginsdk.connector.ResultDeviceInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XmlResultParserTest {
    @Test
    public void parsesDeviceDetectResult() {
        // Each head field sits in a child's value attribute; testItem carries two repairAdv
        // blocks, the first with a full item and one holding only repairResult, and failTimes is
        // not a number.
        String xml = "<result devicetype=\"watch\" sourcedevice=\"TRUE\">\n"
                + " <devicename value=\"Watch 3\"/><productName value=\"P\"/><deviceid value=\"id1\"/>\n"
                + " <boardName value=\"BD\"/><snInfo value=\"SN\"/><buildNumber value=\"B1\"/>\n"
                + " <RootStatus value=\"0\"/><appVersion value=\"A1\"/><detectType value=\"1\"/>\n"
                + " <platform value=\"QC\"/><uiVersion value=\"U1\"/><faultTreeVersion value=\"F1\"/>\n"
                + " <repairMode value=\"2\"/><testMode value=\"m\"/><testDurationTime value=\"30\"/>\n"
                + " <testItem pluginName=\"p\" itemKeyName=\"battery\" pluginVersion=\"3\" totalTimes=\"4\""
                + " failTimes=\"x\" extraString=\"e\">\n"
                + "  <repairAdv><item level=\"1\" faultid=\"f1\" fault=\"fc\" faultpara=\"a;b;;\" adviceid=\"a1\""
                + " advice=\"ac\" advicepara=\"\" repairid=\"r1\""
                + " repairResult=\"done\"/><item repairResult=\"ok\"/></repairAdv>\n"
                + "  <repairAdv><item/></repairAdv>\n"
                + " </testItem>\n"
                + "</result>";
        List<DeviceResult> results = XmlResultParser.parseDeviceDetectResult(xml);
        assertEquals(1, results.size());
        ResultHead head = results.get(0).getResultHead();
        // A result from the device-detect entry point is not a sub result, unlike the ones found
        // inside feature elements in the next test.
        assertFalse(head.isSubResult());
        assertEquals(Arrays.asList("P", "BD", "SN", "B1", "0", "A1", "1", "QC", "U1", "F1", "2", "m", "30"),
                Arrays.asList(head.getProductName(), head.getBoardName(), head.getSnInfo(), head.getBuildNumber(),
                        head.getRootStatus(), head.getAppVersion(), head.getDetectType(), head.getPlatform(),
                        head.getUiVersion(), head.getFaultTreeVersion(), head.getRepairMode(), head.getTestMode(),
                        head.getTestDurationTime()));
        // a non-empty devicename wins over productName whatever their order
        ResultDeviceInfo info = results.get(0).getDeviceInfo();
        assertEquals("Watch 3", info.getName());
        assertEquals("id1", info.getUuid());
        // The product type comes from the devicetype attribute on result itself, not from a child
        // element.
        assertEquals("watch", info.getProductType());
        // "TRUE" counts as a source device, while "yes" in the feature test does not.
        assertTrue(info.isSourceDevice());

        DetectionResult detection = results.get(0).getDetectionResults().get(0);
        assertEquals("p", detection.getPluginName());
        assertEquals("battery", detection.getTaskName());
        assertEquals("e", detection.getExtraString());
        assertEquals(3, detection.getPluginVersion());
        assertEquals(4, detection.getTestTimes());
        // failTimes="x" is not a number and reads as 0, while totalTimes="4" and pluginVersion="3"
        // parse to ints.
        assertEquals(0, detection.getFailTimes());
        // only the first repairAdv is read
        assertEquals(2, detection.getResultItems().size());
        ResultItem item = detection.getResultItems().get(0);
        assertEquals(1, item.getLevel());
        assertEquals("f1", item.getFaultDescriptionId());
        assertEquals("fc", item.getFaultContent());
        // faultpara "a;b;;" splits on ';' into a and b: the trailing empty pieces are dropped, as
        // String.split does.
        assertEquals(Arrays.asList("a", "b"), item.getFaultDescriptionExtraParam());
        assertEquals("a1", item.getRepairSuggestionId());
        assertEquals("ac", item.getRepairSuggestionContent());
        // An empty advicepara still yields one empty string, not an empty list.
        assertEquals(Collections.singletonList(""), item.getRepairSuggestionExtraParam());
        assertEquals("r1", item.getRepairItems().get(0).getRepairId());
        assertEquals("done", item.getRepairItems().get(0).getRepairResult());
        // The second item had only repairResult, yet it still produces a repair item carrying that
        // value.
        assertEquals("ok", detection.getResultItems().get(1).getRepairItems().get(0).getRepairResult());
    }

    @Test
    public void parsesFeatureResult() {
        // Two results sit in the "net" feature, one in a feature without a name, and a last result
        // lies directly under xml, outside any feature.
        String xml = "<xml><feature name=\"net\"><result sourcedevice=\"yes\"><productName value=\"P\"/>"
                + "<testItem pluginName=\"p1\"/></result><result><deviceid value=\"d2\"/></result></feature>"
                + "<feature><result/></feature><result/></xml>";
        List<DeviceResult> results = XmlResultParser.parseFeatureResult(xml);
        // Three results: the two from "net" and the one from the nameless feature; the bare result
        // under xml is not counted.
        assertEquals(3, results.size());
        DeviceResult first = results.get(0);
        assertEquals("net", first.getFeatureName());
        assertTrue(first.getResultHead().isSubResult());
        assertEquals("P", first.getResultHead().getProductName());
        // With no devicename element, the device name falls back to productName.
        assertEquals("P", first.getDeviceInfo().getName());
        assertFalse(first.getDeviceInfo().isSourceDevice());
        assertEquals("p1", first.getDetectionResults().get(0).getPluginName());
        assertEquals("net", results.get(1).getFeatureName());
        assertEquals("d2", results.get(1).getDeviceInfo().getUuid());
        // A feature without a name attribute gives an empty feature name, not null.
        assertEquals("", results.get(2).getFeatureName());
    }

    @Test
    public void badInputGivesEmptyLists() {
        String doctype = "<!DOCTYPE xml [<!ENTITY e \"x\">]><xml><feature><result/></feature></xml>";
        // Null, empty, unclosed and DOCTYPE input each give empty lists from both parsers; the
        // DOCTYPE case is refused even though its body is well formed.
        for (String input : new String[] {null, "", "<xml><feature>", doctype}) {
            assertTrue(XmlResultParser.parseDeviceDetectResult(input).isEmpty());
            assertTrue(XmlResultParser.parseFeatureResult(input).isEmpty());
        }
        // A lone result with no enclosing feature yields nothing for the feature parser.
        assertTrue(XmlResultParser.parseFeatureResult("<result/>").isEmpty());
    }
}
