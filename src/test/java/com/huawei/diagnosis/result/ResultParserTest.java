/*
 * Checks ResultParser, which reads one result document three ways: the head fields into an
 * Optional ResultHead, each testItem as a DetectionResult with repair advices, and each testItem
 * as a RepairResult with repair items. The same item element feeds both views, each reading
 * different attributes. Null, empty, unclosed or DOCTYPE-bearing input, or a root other than
 * result, gives an empty Optional and empty lists.
 */
package com.huawei.diagnosis.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultParserTest {
    /**
     * The shared document repeats appVersion, gives the first testItem two repairAdv blocks, and
     * ends with a testItem whose totalTimes is not a number and whose failTimes exceeds the int
     * range.
     */
    private static final String XML = "<result>\n"
            + " <buildNumber value=\"B1\"/><RootStatus value=\"0\"/><productName value=\"P\"/>\n"
            + " <boardName value=\"BD\"/><snInfo value=\"SN\"/><platform value=\"QC\"/>\n"
            + " <detectType value=\"1\"/><testDurationTime value=\"30\"/><repairMode value=\"2\"/>\n"
            + " <faultTreeVersion value=\"F1\"/><appVersion value=\"A0\"/><appVersion value=\"A1\"/>\n"
            + " <testItem pluginName=\"p\" pluginVersion=\"1.0\" itemKeyName=\"battery\" extraString=\"x\""
            + " totalTimes=\"5\" failTimes=\"1\">\n"
            + "  <repairAdv><item adviceid=\"a1\" faultid=\"f1\" repairid=\"r1\" advicepara=\"ap\" faultpara=\"fp\""
            + " level=\"2\" repairresult=\"ok\" fault=\"fc\" advice=\"ac\" result=\"done\" errno=\"7\" repair=\"rd\"/>"
            + "<item/></repairAdv>\n"
            + "  <repairAdv><item adviceid=\"later\"/></repairAdv>\n"
            + " </testItem>\n"
            + " <testItem totalTimes=\"abc\" failTimes=\"3000000000\"/>\n"
            + "</result>";

    @Test
    public void readsResultHead() {
        // get() throws if the Optional is empty, so this also asserts that the document parsed.
        ResultHead head = ResultParser.getResultHead(XML).get();
        assertEquals("B1", head.getBuildNumber());
        assertEquals("0", head.getRootStatus());
        assertEquals("P", head.getProductName());
        assertEquals("BD", head.getBoardName());
        assertEquals("SN", head.getSnInfo());
        assertEquals("QC", head.getPlatform());
        assertEquals("1", head.getDetectType());
        assertEquals("30", head.getTestDurationTime());
        assertEquals("2", head.getRepairMode());
        assertEquals("F1", head.getFaultTreeVersion());
        // a repeated name: the later value wins
        assertEquals("A1", head.getAppVersion());
    }

    @Test
    public void readsDetectionResults() {
        List<DetectionResult> results = ResultParser.getDetectionResults(XML);
        assertEquals(2, results.size());
        DetectionResult first = results.get(0);
        assertEquals("p", first.getPluginName());
        // Here pluginVersion stays the string "1.0" rather than being parsed to a number.
        assertEquals("1.0", first.getPluginVersion());
        assertEquals("battery", first.getTaskName());
        assertEquals("x", first.getExtraString());
        assertEquals(5, first.getTestTimes());
        assertEquals(1, first.getFailTimes());
        // only the first repairAdv counts; an item without known attributes is still an advice
        assertEquals(2, first.getRepairAdvices().size());
        DetectionResult.RepairAdvice advice = first.getRepairAdvices().get(0);
        assertEquals("a1", advice.getAdviceId());
        assertEquals("f1", advice.getFaultId());
        assertEquals("r1", advice.getRepairId());
        assertEquals("ap", advice.getAdviceExtraParam());
        assertEquals("fp", advice.getFaultExtraParam());
        assertEquals(2, advice.getLevel());
        // The advice reads its repair result from the lower-case repairresult attribute, while
        // RepairItem in the next test takes the result attribute.
        assertEquals("ok", advice.getRepairResult());
        assertEquals("fc", advice.getFaultContent());
        assertEquals("ac", advice.getAdviceContent());
        // bad or out-of-range numbers read as 0; a test item without repairAdv is kept
        DetectionResult second = results.get(1);
        assertEquals(0, second.getTestTimes());
        // 3000000000 is above Integer.MAX_VALUE (2147483647), so it reads as 0 just like "abc".
        assertEquals(0, second.getFailTimes());
        assertTrue(second.getRepairAdvices().isEmpty());
    }

    @Test
    public void readsRepairResults() {
        List<RepairResult> results = ResultParser.parserRepairResults(XML);
        // One RepairResult per testItem, matching the detection results.
        assertEquals(2, results.size());
        RepairResult first = results.get(0);
        assertEquals("p", first.getPluginName());
        assertEquals("1.0", first.getPluginVersion());
        assertEquals("battery", first.getTaskName());
        // totalTimes becomes the repair count in this view.
        assertEquals(5, first.getRepairTimes());
        assertEquals(1, first.getFailTimes());
        // Both items of the first repairAdv, counting the one with no attributes.
        assertEquals(2, first.getRepairItems().size());
        RepairResult.RepairItem item = first.getRepairItems().get(0);
        assertEquals("done", item.getRepairResult());
        assertEquals("r1", item.getRepairId());
        // errno stays a string, "7".
        assertEquals("7", item.getErrorNo());
        assertEquals("rd", item.getRepairDescription());
    }

    @Test
    public void badInputGivesEmptyResults() {
        // The DOCTYPE declares an entity used in buildNumber; the parser refuses the whole
        // document rather than expanding it.
        String doctype = "<?xml version=\"1.0\"?><!DOCTYPE result [<!ENTITY e \"x\">]>"
                + "<result><buildNumber value=\"&e;\"/><testItem/></result>";
        // The last input is well formed, but its root is other, not result.
        for (String input : new String[] {null, "", "<result><testItem>", doctype, "<other><testItem/></other>"}) {
            assertFalse(ResultParser.getResultHead(input).isPresent());
            assertTrue(ResultParser.getDetectionResults(input).isEmpty());
            assertTrue(ResultParser.parserRepairResults(input).isEmpty());
        }
    }
}
