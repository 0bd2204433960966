/*
 * Turns an XML result string into a ResultHead, a list of DetectionResult or a list of
 * RepairResult. Each public entry point parses the whole string and takes the first element named
 * "result" anywhere in the document. It then walks that element's direct children and copies
 * attribute values into model objects by attribute name. The object being filled is kept in a
 * static field, which the per-attribute setter helpers write into. Each helper therefore only
 * works after its field has been assigned, and every call overwrites the fields for all callers.
 */
package com.huawei.diagnosis.result;

import android.util.Log;

import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * This class is used to parser result from plugin
 */
public class ResultParser {
    /**
     * Log tag shared by every message this class writes.
     */
    private static final String TAG = "ResultParser";

    /**
     * 检测结果返回标签
     */
    private static final String DETECT_REPAIR_ADVICE = "repairAdv";

    /**
     * Used both as the tag of the element every parse starts from and as a repair item attribute
     * name in setRepairItemValue.
     */
    private static final String RESULT = "result";

    private static final String BUILD_NUMBER = "buildNumber";

    private static final String ROOT_STATUS = "RootStatus";

    private static final String PRODUCT_NAME = "productName";

    private static final String BOARD_NAME = "boardName";

    private static final String SN_INFO = "snInfo";

    private static final String PLATFORM = "platform";

    private static final String APP_VERSION = "appVersion";

    private static final String DETECT_TYPE = "detectType";

    private static final String REPAIR_MODE = "repairMode";

    private static final String FAULT_TREE_VERSION = "faultTreeVersion";

    private static final String TEST_DURATION_TIME = "testDurationTime";

    /**
     * Each direct child of the result element with this tag yields one DetectionResult or
     * RepairResult.
     */
    private static final String TEST_ITEM = "testItem";

    private static final String ITEM = "item";

    private static final String TOTAL_TEST_TIMES = "totalTimes";

    private static final String FAIL_TIMES = "failTimes";

    private static final String PLUGIN_NAME = "pluginName";

    private static final String PLUGIN_VERSION = "pluginVersion";

    /**
     * The attribute "itemKeyName" is stored through setTaskName on both result types.
     */
    private static final String DETECTION_TASK_NAME = "itemKeyName";

    private static final String EXTRA_STRING = "extraString";

    private static final String REPAIR = "repair";

    private static final String REPAIR_RESULT = "repairresult";

    private static final String REPAIR_ERRNO = "errno";

    private static final String LEVEL = "level";

    private static final String ADVICE_ID = "adviceid";

    private static final String FAULT_ID = "faultid";

    private static final String REPAIR_ID = "repairid";

    private static final String ADVICE_PARA = "advicepara";

    private static final String FAULT_PARA = "faultpara";

    private static final String FAULT = "fault";

    private static final String ADVICE = "advice";

    private static final String VALUE = "value";

    /**
     * Only the initial capacity of the result lists; they still grow past ten entries.
     */
    private static final int INT_LIST_SIZE = 10;

    /**
     * Together with the next three identifiers, set on the parser factory to turn off external
     * general and parameter entities, reject DOCTYPE declarations and cap entity expansion.
     */
    private static final String EX_GENERAL_ENTITIES_URL = "http://xml.org/sax/features/external-general-entities";

    private static final String EX_PARAMETER_ENTITIES_URL = "http://xml.org/sax/features/external-parameter-entities";

    private static final String DISALLOW_DOCTYPE_DECL_URL = "http://apache.org/xml/features/disallow-doctype-decl";

    private static final String ENTITY_EXPAN_LIMIT_URL = "http://www.oracle.com/xml/jaxp/properties/entityExpansionLimit";

    private static final int ENTITY_LIMIT_NUMBER = 200;

    /**
     * Recreated by each getResultHead call and then filled by setResultHeadTaskInfo.
     */
    private static ResultHead sResultHead;

    /**
     * Replaced for every testItem in getDetectionResults; the attribute and advice helpers write
     * into whichever instance is current.
     */
    private static DetectionResult sDetectionResult;

    /**
     * Replaced for every item element inside a repairAdv node, filled from its attributes, then
     * appended to sDetectionResult.
     */
    private static DetectionResult.RepairAdvice sRepairAdvice;

    /**
     * Replaced for every testItem in parserRepairResults, and read by the repair attribute and
     * item helpers.
     */
    private static RepairResult sRepairResult;

    /**
     * Holds the repair item being filled between its creation in parseRepairItems and its append
     * in addElementToRepairItems.
     */
    private static RepairResult.RepairItem sRepairItem;

    /**
     * Only static methods are offered, so no instances are made.
     */
    private ResultParser() {
    }

    /**
     * Any unparsable value becomes 0. Integer.parseInt throws NumberFormatException for null too,
     * so "7" gives 7, while "", null and "7a" all give 0.
     */
    private static int changeStringToInt(String num) {
        try {
            return Integer.parseInt(num);
        } catch (NumberFormatException e) {
            Log.e(TAG, "not number");
        }
        return 0;
    }

    /**
     * Only null and "" count as invalid; a string of spaces passes and fails later at XML parsing.
     */
    private static boolean isStringInvalid(String str) {
        if (str == null || "".equals(str)) {
            Log.e(TAG, "string is invalid");
            return true;
        }
        return false;
    }

    /**
     * The current advice is appended only when both the detection result and its advice list are
     * non-null; otherwise it is dropped without a log.
     */
    private static void addElementToRepairAdvices() {
        if (sDetectionResult != null) {
            List<DetectionResult.RepairAdvice> repairAdvices = sDetectionResult.getRepairAdvices();
            if (repairAdvices != null) {
                repairAdvices.add(sRepairAdvice);
            }
        }
    }

    /**
     * The advice field is chosen by attribute name. Unknown names are logged and ignored, and
     * level goes through changeStringToInt, so level="high" is stored as 0.
     */
    private static void setRepairAdviceValue(String name, String nodeValue) {
        switch (name) {
            case ADVICE_ID:
                sRepairAdvice.setAdviceId(nodeValue);
                break;
            case FAULT_ID:
                sRepairAdvice.setFaultId(nodeValue);
                break;
            case REPAIR_ID:
                sRepairAdvice.setRepairId(nodeValue);
                break;
            case ADVICE_PARA:
                sRepairAdvice.setAdviceExtraParam(nodeValue);
                break;
            case FAULT_PARA:
                sRepairAdvice.setFaultExtraParam(nodeValue);
                break;
            case LEVEL:
                sRepairAdvice.setLevel(changeStringToInt(nodeValue));
                break;
            case REPAIR_RESULT:
                sRepairAdvice.setRepairResult(nodeValue);
                break;
            case FAULT:
                sRepairAdvice.setFaultContent(nodeValue);
                break;
            case ADVICE:
                sRepairAdvice.setAdviceContent(nodeValue);
                break;
            default:
                Log.i(TAG, "repair Advice name : " + name);
                break;
        }
    }

    /**
     * Each direct child named "item" becomes a new RepairAdvice, filled from its attributes and
     * then appended. Other children, such as whitespace text nodes named "#text", are skipped by
     * the name check.
     */
    private static void parseDetectionRepairAdvice(Node runner) {
        Node child = runner.getFirstChild();

        while (child != null) {
            if (ITEM.equals(child.getNodeName())) {
                sRepairAdvice = new DetectionResult.RepairAdvice();
                NamedNodeMap attributes = child.getAttributes();
                for (int i = 0; i < attributes.getLength(); i++) {
                    setRepairAdviceValue(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
                }
                addElementToRepairAdvices();
            }
            child = child.getNextSibling();
        }
    }

    /**
     * Copies one testItem attribute into the current DetectionResult. totalTimes and failTimes are
     * parsed as integers, with 0 for bad input.
     */
    private static void setDetectionTestItemAttributes(String detectionName, String nodeValue) {
        switch (detectionName) {
            case TOTAL_TEST_TIMES:
                sDetectionResult.setTestTimes(changeStringToInt(nodeValue));
                break;
            case FAIL_TIMES:
                sDetectionResult.setFailTimes(changeStringToInt(nodeValue));
                break;
            case PLUGIN_NAME:
                sDetectionResult.setPluginName(nodeValue);
                break;
            case PLUGIN_VERSION:
                sDetectionResult.setPluginVersion(nodeValue);
                break;
            case DETECTION_TASK_NAME:
                sDetectionResult.setTaskName(nodeValue);
                break;
            case EXTRA_STRING:
                sDetectionResult.setExtraString(nodeValue);
                break;
            default:
                Log.i(TAG, "detection test item attributes : " + detectionName);
                break;
        }
    }

    /**
     * If there is no current result, or the node has no attribute map, it logs and returns,
     * leaving the result unfilled.
     */
    private static void parseDetectionTestItemAttributes(Node runner) {
        NamedNodeMap attributes = runner.getAttributes();
        if (sDetectionResult == null || attributes == null) {
            Log.e(TAG, "para is null");
            return;
        }
        for (int i = 0; i < attributes.getLength(); i++) {
            setDetectionTestItemAttributes(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
        }
    }

    /**
     * get the detection result infomation. {@code DetectionResult}
     *
     * @param unParsedXmlResult unparsed xml test result
     * @return parsed detection information
     */
    public static List<DetectionResult> getDetectionResults(String unParsedXmlResult) {
        // An empty list comes back for null or empty input, XML that fails to parse, or a document
        // with no result element.
        Optional<Node> resultNode = getResultNode(unParsedXmlResult);
        if (!resultNode.isPresent()) {
            return Collections.emptyList();
        }
        List<DetectionResult> detectionResults = new ArrayList<>(INT_LIST_SIZE);
        Node testItem = resultNode.get().getFirstChild();
        while (testItem != null) {
            // Only direct children are matched. For example, <result><testItem
            // pluginName="a"/><testItem pluginName="b"/></result> yields two results, named a and
            // b.
            if (TEST_ITEM.equals(testItem.getNodeName())) {
                // This must be assigned before the two parse helpers run, because they write into
                // this field rather than into a parameter.
                sDetectionResult = new DetectionResult();
                parseDetectionTestItemAttributes(testItem);
                Node child = testItem.getFirstChild();
                while (child != null) {
                    // Only the first repairAdv child is read; the break skips any later ones.
                    if (DETECT_REPAIR_ADVICE.equals(child.getNodeName())) {
                        parseDetectionRepairAdvice(child);
                        break;
                    }
                    child = child.getNextSibling();
                }
                // The result is added even if no attribute matched and no advice was found,
                // leaving its fields at their defaults.
                detectionResults.add(sDetectionResult);
            }
            testItem = testItem.getNextSibling();
        }
        return detectionResults;
    }

    /**
     * Handles head children that getResultHead does not match itself; names matched in neither
     * place are logged and ignored.
     */
    private static void setResultHeadTaskInfo(String taskName, String labelValue) {
        switch (taskName) {
            case DETECT_TYPE:
                sResultHead.setDetectType(labelValue);
                break;
            case TEST_DURATION_TIME:
                sResultHead.setTestDurationTime(labelValue);
                break;
            case REPAIR_MODE:
                sResultHead.setRepairMode(labelValue);
                break;
            case FAULT_TREE_VERSION:
                sResultHead.setFaultTreeVersion(labelValue);
                break;
            case APP_VERSION:
                sResultHead.setAppVersion(labelValue);
                break;
            default:
                Log.i(TAG, "result head name : " + taskName);
                break;
        }
    }

    /**
     * Returns the element's "value" attribute, or "" when it has attributes but no value. Nodes
     * without an attribute map, such as text nodes under the DOM API, give an empty Optional.
     */
    private static Optional<String> getResultHeadValue(Node resultNode) {
        String headValue = "";
        NamedNodeMap nodeMap = resultNode.getAttributes();
        if (nodeMap == null) {
            Log.e(TAG, "nodeMap is null");
            return Optional.empty();
        }
        for (int runner = 0; runner < nodeMap.getLength(); runner++) {
            if (VALUE.equals(nodeMap.item(runner).getNodeName())) {
                headValue = nodeMap.item(runner).getNodeValue();
                break;
            }
        }
        return Optional.ofNullable(headValue);
    }

    /**
     * get the result head infomation. {@code ResultHead}
     *
     * @param unParsedXmlResult unparsed xml test result
     * @return parsed result head information
     */
    public static Optional<ResultHead> getResultHead(String unParsedXmlResult) {
        Optional<Node> resultNode = getResultNode(unParsedXmlResult);
        if (!resultNode.isPresent()) {
            return Optional.empty();
        }
        // Every child of the result element is examined, so head fields can appear in any order. A
        // later duplicate tag overwrites an earlier value.
        sResultHead = new ResultHead();
        Node child = resultNode.get().getFirstChild();
        while (child != null) {
            String detectionTaskName = child.getNodeName();
            // Text nodes give "" here, and their "#text" name falls through to the default branch,
            // where it is only logged.
            String headValue = getResultHeadValue(child).orElse("");
            // For example, <buildNumber value="B1"/> stores "B1" as the build number, while
            // <detectType value="x"/> reaches setDetectType through setResultHeadTaskInfo.
            switch (detectionTaskName) {
                case BUILD_NUMBER:
                    sResultHead.setBuildNumber(headValue);
                    break;
                case ROOT_STATUS:
                    sResultHead.setRootStatus(headValue);
                    break;
                case PRODUCT_NAME:
                    sResultHead.setProductName(headValue);
                    break;
                case BOARD_NAME:
                    sResultHead.setBoardName(headValue);
                    break;
                case SN_INFO:
                    sResultHead.setSnInfo(headValue);
                    break;
                case PLATFORM:
                    sResultHead.setPlatform(headValue);
                    break;
                default:
                    setResultHeadTaskInfo(detectionTaskName, headValue);
                    break;
            }
            child = child.getNextSibling();
        }
        // The field was just assigned, so a head is returned whenever a result element was found,
        // even if no child matched.
        return Optional.ofNullable(sResultHead);
    }

    /**
     * The settings are applied in order. If one throws, the remaining ones are skipped, the error
     * is logged, and parsing goes on with the factory as configured so far.
     */
    private static void setDocumentBuilderFactoryFeature(DocumentBuilderFactory documentBuilderFactory) {
        try {
            documentBuilderFactory.setFeature(EX_GENERAL_ENTITIES_URL, false);
            documentBuilderFactory.setFeature(EX_PARAMETER_ENTITIES_URL, false);
            documentBuilderFactory.setFeature(DISALLOW_DOCTYPE_DECL_URL, true);
            documentBuilderFactory.setAttribute(ENTITY_EXPAN_LIMIT_URL, ENTITY_LIMIT_NUMBER);
        } catch (ParserConfigurationException e1) {
            Log.e(TAG, "occur parser configuration error");
        } catch (IllegalArgumentException e2) {
            Log.e(TAG, "occur illegal argument error");
        }
    }

    /**
     * The string is read through a StringReader, so no byte decoding takes place. Each checked
     * exception type is logged separately and mapped to an empty Optional.
     */
    private static Optional<Document> getXmlDocument(String unParsedXmlResult) {
        Document document;
        try {
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            setDocumentBuilderFactoryFeature(documentBuilderFactory);
            document = documentBuilderFactory.newDocumentBuilder().
                    parse(new InputSource(new StringReader(unParsedXmlResult)));
        } catch (ParserConfigurationException e) {
            Log.e(TAG, "config exception");
            return Optional.empty();
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "encoding exception");
            return Optional.empty();
        } catch (SAXException e) {
            Log.e(TAG, "sax exception");
            return Optional.empty();
        } catch (IOException e) {
            Log.e(TAG, "io exception");
            return Optional.empty();
        }
        return Optional.ofNullable(document);
    }

    /**
     * Takes the first match in document order; a null or empty list is logged and gives empty.
     */
    private static Optional<Node> getFirstResultNode(NodeList resultLists) {
        if (resultLists != null && resultLists.getLength() > 0) {
            return Optional.ofNullable(resultLists.item(0));
        }
        Log.e(TAG, "resultLists is invalid");
        return Optional.empty();
    }

    /**
     * Steps: reject null or empty text, parse it, collect result elements, then keep the first
     * one.
     */
    private static Optional<Node> getResultNode(String unParsedXmlResult) {
        if (isStringInvalid(unParsedXmlResult)) {
            return Optional.empty();
        }
        Optional<Document> document = getXmlDocument(unParsedXmlResult);
        if (!document.isPresent()) {
            Log.e(TAG, "document is null");
            return Optional.empty();
        }
        // getElementsByTagName searches all descendants, so the result element may be the root or
        // nested deeper.
        NodeList resultLists = document.get().getElementsByTagName(RESULT);
        return getFirstResultNode(resultLists);
    }

    /**
     * This mirrors addElementToRepairAdvices: the current item is dropped unless the repair result
     * and its item list are both non-null.
     */
    private static void addElementToRepairItems() {
        if (sRepairResult != null) {
            List<RepairResult.RepairItem> repairItems = sRepairResult.getRepairItems();
            if (repairItems != null) {
                repairItems.add(sRepairItem);
            }
        }
    }

    /**
     * The attribute "result" holds the repair outcome and "repair" holds its description. Unknown
     * names are logged and ignored.
     */
    private static void setRepairItemValue(String name, String nodeValue) {
        switch (name) {
            case RESULT:
                sRepairItem.setRepairResult(nodeValue);
                break;
            case REPAIR_ID:
                sRepairItem.setRepairId(nodeValue);
                break;
            case REPAIR_ERRNO:
                sRepairItem.setErrorNo(nodeValue);
                break;
            case REPAIR:
                sRepairItem.setRepairDescription(nodeValue);
                break;
            default:
                Log.i(TAG, "repair item name : " + name);
                break;
        }
    }

    /**
     * Builds one RepairItem per direct "item" child, in document order, using the same walk as
     * parseDetectionRepairAdvice.
     */
    private static void parseRepairItems(Node runner) {
        Node child = runner.getFirstChild();
        while (child != null) {
            if (ITEM.equals(child.getNodeName())) {
                sRepairItem = new RepairResult.RepairItem();
                NamedNodeMap attributes = child.getAttributes();
                for (int i = 0; i < attributes.getLength(); i++) {
                    setRepairItemValue(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
                }
                addElementToRepairItems();
            }
            child = child.getNextSibling();
        }
    }

    /**
     * In repair results, totalTimes is stored as the repair count. Both counts fall back to 0 on
     * non-numeric text.
     */
    private static void setRepairResultAttributes(String name, String nodeValue) {
        switch (name) {
            case PLUGIN_NAME:
                sRepairResult.setPluginName(nodeValue);
                break;
            case PLUGIN_VERSION:
                sRepairResult.setPluginVersion(nodeValue);
                break;
            case TOTAL_TEST_TIMES:
                sRepairResult.setRepairTimes(changeStringToInt(nodeValue));
                break;
            case FAIL_TIMES:
                sRepairResult.setFailTimes(changeStringToInt(nodeValue));
                break;
            case DETECTION_TASK_NAME:
                sRepairResult.setTaskName(nodeValue);
                break;
            default:
                Log.i(TAG, "repair result attributes : " + name);
                break;
        }
    }

    /**
     * Logs and returns without filling anything when there is no current repair result or no
     * attribute map.
     */
    private static void parseRepairTestItemAttributes(Node runner) {
        NamedNodeMap attributes = runner.getAttributes();
        if (sRepairResult == null || attributes == null) {
            Log.e(TAG, "para is null");
            return;
        }
        for (int i = 0; i < attributes.getLength(); i++) {
            setRepairResultAttributes(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
        }
    }

    /**
     * get the repair result infomation. {@code RepairResult}
     *
     * @param unParsedXmlResult unparsed xml test result
     * @return parsed repair information
     */
    public static List<RepairResult> parserRepairResults(String unParsedXmlResult) {
        // This follows the same walk as getDetectionResults. Repair items are also read from the
        // first repairAdv child of each testItem.
        Optional<Node> resultNode = getResultNode(unParsedXmlResult);

        if (!resultNode.isPresent()) {
            return Collections.emptyList();
        }
        List<RepairResult> repairResults = new ArrayList<>(INT_LIST_SIZE);
        Node testItem = resultNode.get().getFirstChild();
        while (testItem != null) {
            if (TEST_ITEM.equals(testItem.getNodeName())) {
                // Assigned before the helpers run, since parseRepairTestItemAttributes and
                // parseRepairItems both write into this field.
                sRepairResult = new RepairResult();
                parseRepairTestItemAttributes(testItem);
                Node child = testItem.getFirstChild();
                while (child != null) {
                    if (DETECT_REPAIR_ADVICE.equals(child.getNodeName())) {
                        parseRepairItems(child);
                        break;
                    }
                    child = child.getNextSibling();
                }
                // Appended even when nothing inside matched, so the result list has exactly one
                // entry per testItem child.
                repairResults.add(sRepairResult);
            }
            testItem = testItem.getNextSibling();
        }
        return repairResults;
    }
}
