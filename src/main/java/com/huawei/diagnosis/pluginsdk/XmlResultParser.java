/*
 * Turns diagnosis result XML strings into lists of DeviceResult objects. parseDeviceDetectResult
 * takes the first result element anywhere in the document and returns a one-item list.
 * parseFeatureResult takes the first xml element and returns one entry per result child of each of
 * its direct feature children, labelled with the feature name. Both parse through getResultNode
 * and getXmlDocument, and any parse failure yields an empty list. Each entry is filled the same
 * way: head fields from child elements' value attributes, device info from children and
 * attributes, and testItem children with their repair advice items. Unknown names are logged and
 * skipped, and non-numeric numbers become 0.
 */
package com.huawei.diagnosis.pluginsdk;

import android.text.TextUtils;

import com.huawei.diagnosis.oal.comm.LogUtil;
import com.huawei.diagnosis.pluginsdk.connector.ResultDeviceInfo;

import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

@SuppressWarnings("JavadocDeclaration")
public class XmlResultParser {
    private static final int DEFAULT_CAPACITY = 16;

    /**
     * Handed to the factory as its entity expansion limit.
     */
    private static final int ENTITY_LIMIT_NUMBER = 200;

    private static final String TAG = "XmlResultParser";

    /**
     * Only static methods exist, so instances are never needed.
     */
    private XmlResultParser() {
    }

    /**
     * The advice is appended to the result's own list in place; it is lost if the result or that
     * list is null.
     */
    private static void addElementToRepairAdvices(ResultItem repairAdvice, DetectionResult result) {
        if (result == null) {
            return;
        }

        List<ResultItem> repairAdvices = result.getResultItems();
        if (repairAdvices != null) {
            repairAdvices.add(repairAdvice);
        }
    }

    /**
     * "12" gives 12, while null, "", "abc" or an out-of-range "3000000000" all log and give 0.
     */
    private static int changeStringToInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException exception) {
            LogUtil.error(TAG, "not number");
            return 0;
        }
    }

    /**
     * Only direct testItem children count, and each one yields a DetectionResult even with no
     * attributes or advice.
     */
    private static List<DetectionResult> getDetectResults(Node curNode) {
        List<DetectionResult> detectResultList = new ArrayList<>(DEFAULT_CAPACITY);
        for (Node node = curNode.getFirstChild(); (node != null); node = node.getNextSibling()) {
            if ("testItem".equals(node.getNodeName())) {
                DetectionResult result = new DetectionResult();
                parseDetectionTestItemAttributes(node, result);
                for (Node ns = node.getFirstChild(); ns != null; ns = ns.getNextSibling()) {
                    if ("repairAdv".equals(ns.getNodeName())) {
                        parseDetectionRepairAdvice(ns, result);
                        // Only the first repairAdv child is read; any later repairAdv siblings are
                        // ignored.
                        break;
                    }
                }
                detectResultList.add(result);
            }
        }
        return detectResultList;
    }

    /**
     * Scans the same children as getResultHead, so head fields and testItem elements reach the
     * default branch and are logged. Whitespace text nodes have no attributes and give an empty
     * value.
     */
    private static Optional<ResultDeviceInfo> getDeviceInfo(Node node) {
        ResultDeviceInfo deviceInfo = new ResultDeviceInfo();
        for (Node resultNode = node.getFirstChild(); resultNode != null; resultNode =
            resultNode.getNextSibling()) {
            String nodeName = resultNode.getNodeName();
            String nodeValue = getResultHeadValue(resultNode).orElse("");
            switch (nodeName) {
                case "productName":
                    // productName only fills an empty name, while devicename always overrides.
                    // productName "A" then devicename "B" gives "B", and devicename "B" then
                    // productName "A" also gives "B".
                    if (TextUtils.isEmpty(deviceInfo.getName()) && !TextUtils.isEmpty(nodeValue)) {
                        deviceInfo.setName(nodeValue);
                    }
                    break;
                case "devicename":
                    if (!TextUtils.isEmpty(nodeValue)) {
                        deviceInfo.setName(nodeValue);
                    }
                    break;
                case "deviceid":
                    // Stored even when empty; a later deviceid overwrites an earlier one.
                    deviceInfo.setUuid(nodeValue);
                    break;
                default:
                    LogUtil.error(TAG, "get device info attributes : " + nodeName);
                    break;
            }
        }

        // The node's own attributes supply the type and source flag; parseBoolean yields true only
        // for "true" in any case, otherwise false.
        NamedNodeMap nodeMap = node.getAttributes();
        if (nodeMap == null) {
            LogUtil.error(TAG, "para is null");
            // Returns what the children supplied even without attributes; ofNullable on a new
            // object is always present.
            return Optional.ofNullable(deviceInfo);
        }
        for (int i = 0; i < nodeMap.getLength(); i++) {
            String attributeName = nodeMap.item(i).getNodeName();
            String attributeValue = nodeMap.item(i).getNodeValue();
            switch (attributeName) {
                case "devicetype":
                    deviceInfo.setProductType(attributeValue);
                    break;
                case "sourcedevice":
                    deviceInfo.setIsSourceDevice(Boolean.parseBoolean(attributeValue));
                    break;
                default:
                    LogUtil.error(TAG, "get device info attributes : " + attributeName);
                    break;
            }
        }

        return Optional.ofNullable(deviceInfo);
    }

    /**
     * Returns the first name attribute's value, or "" when there is none.
     */
    private static Optional<String> getFeatureName(Node node) {
        NamedNodeMap nodeMap = node.getAttributes();
        if (nodeMap == null) {
            LogUtil.error(TAG, "getFeatureName nodeMap is null");
            return Optional.ofNullable("");
        }

        for (int i = 0; i < nodeMap.getLength(); i++) {
            String nodeName = nodeMap.item(i).getNodeName();
            String nodeValue = nodeMap.item(i).getNodeValue();
            if ("name".equals(nodeName)) {
                return Optional.ofNullable(nodeValue);
            }
        }
        return Optional.ofNullable("");
    }

    /**
     * getElementsByTagName lists matches in document order, so item 0 is the first match, possibly
     * the document element itself.
     */
    private static Optional<Node> getFirstResultNode(NodeList resultLists) {
        if (resultLists == null || resultLists.getLength() <= 0) {
            LogUtil.error(TAG, "resultLists is invalid");
            return Optional.empty();
        }
        Node resultNode = resultLists.item(0);
        return Optional.ofNullable(resultNode);
    }

    /**
     * The sub-result flag is false for the device path and true for feature results. A repeated
     * field name lets the last value win, and names not listed fall through to setResultHeadValue.
     */
    private static Optional<ResultHead> getResultHead(Node curNode, boolean isSubResult) {
        ResultHead resultHead = new ResultHead("", isSubResult);
        for (Node node = curNode.getFirstChild(); (node != null); node = node.getNextSibling()) {
            String nodeName = node.getNodeName();
            String nodeValue = getResultHeadValue(node).orElse("");
            switch (nodeName) {
                case "productName":
                    resultHead.setProductName(nodeValue);
                    break;
                case "boardName":
                    resultHead.setBoardName(nodeValue);
                    break;
                case "snInfo":
                    resultHead.setSnInfo(nodeValue);
                    break;
                case "buildNumber":
                    resultHead.setBuildNumber(nodeValue);
                    break;
                case "RootStatus":
                    resultHead.setRootStatus(nodeValue);
                    break;
                case "appVersion":
                    resultHead.setAppVersion(nodeValue);
                    break;
                case "detectType":
                    resultHead.setDetectType(nodeValue);
                    break;
                case "platform":
                    resultHead.setPlatform(nodeValue);
                    break;
                default:
                    setResultHeadValue(nodeName, nodeValue, resultHead);
                    break;
            }
        }
        return Optional.ofNullable(resultHead);
    }

    /**
     * For an element like snInfo with value="123" this gives "123"; an element without a value
     * attribute gives "". A text or comment node has no attribute map and gives an empty Optional,
     * which callers turn into "".
     */
    private static Optional<String> getResultHeadValue(Node node) {
        String value = "";

        NamedNodeMap nodeMap = node.getAttributes();
        if (nodeMap == null) {
            LogUtil.error(TAG, "nodeMap is null");
            return Optional.empty();
        }
        for (int i = 0; i < nodeMap.getLength(); i++) {
            if (!"value".equals(nodeMap.item(i).getNodeName())) {
                continue;
            }
            value = nodeMap.item(i).getNodeValue();
            break;
        }
        return Optional.ofNullable(value);
    }

    /**
     * Null or empty input returns empty without parsing.
     */
    private static Optional<Node> getResultNode(String result, String tagName) {
        if (TextUtils.isEmpty(result)) {
            LogUtil.error(TAG, "string is invalid");
            return Optional.empty();
        }
        // 解析xml
        Optional<Document> doc = getXmlDocument(result);
        if (!doc.isPresent()) {
            LogUtil.error(TAG, "document is null");
            return Optional.empty();
        }
        NodeList resultLists = doc.get().getElementsByTagName(tagName);
        return getFirstResultNode(resultLists);
    }

    /**
     * A new factory and builder are made per call. Every listed exception maps to an empty
     * Optional; UnsupportedEncodingException is caught before its superclass IOException.
     */
    private static Optional<Document> getXmlDocument(String result) {
        Document document = null;
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // Settings must be applied before newDocumentBuilder so the builder uses them.
            setDocumentBuilderFactoryFeature(dbf);
            DocumentBuilder db = dbf.newDocumentBuilder();
            StringReader sr = new StringReader(result);
            InputSource is = new InputSource(sr);
            document = db.parse(is);
        } catch (ParserConfigurationException e) {
            LogUtil.error(TAG, "config exception");
            return Optional.empty();
        } catch (UnsupportedEncodingException e) {
            LogUtil.error(TAG, "encoding exception");
            return Optional.empty();
        } catch (SAXException e) {
            LogUtil.error(TAG, "sax exception");
            return Optional.empty();
        } catch (IOException e) {
            LogUtil.error(TAG, "io exception");
            return Optional.empty();
        }
        return Optional.ofNullable(document);
    }

    /**
     * Each direct item child becomes one ResultItem, with every attribute routed through
     * setRepairAdviceValue.
     */
    private static void parseDetectionRepairAdvice(Node curNode, DetectionResult result) {
        for (Node node = curNode.getFirstChild(); (node != null); node = node.getNextSibling()) {
            if (!"item".equals(node.getNodeName())) {
                continue;
            }
            ResultItem repairAdvice = new ResultItem();
            NamedNodeMap nodeMap = node.getAttributes();
            for (int i = 0; i < nodeMap.getLength(); i++) {
                String nodeName = nodeMap.item(i).getNodeName();
                String nodeValue = nodeMap.item(i).getNodeValue();
                setRepairAdviceValue(nodeName, nodeValue, repairAdvice);
            }
            addElementToRepairAdvices(repairAdvice, result);
        }
    }

    /**
     * A null result or a node without attributes is logged and leaves the result unchanged.
     */
    private static void parseDetectionTestItemAttributes(Node node, DetectionResult result) {
        NamedNodeMap nodeMap = node.getAttributes();
        if (result == null || nodeMap == null) {
            LogUtil.error(TAG, "para is null");
            return;
        }
        for (int i = 0; i < nodeMap.getLength(); i++) {
            String nodeName = nodeMap.item(i).getNodeName();
            String nodeValue = nodeMap.item(i).getNodeValue();
            setDetectionTestItemAttributes(nodeName, nodeValue, result);
        }
    }

    /**
     * parse device device Detect Result
     *
     * @param result device Detect Result string
     * @return device Detect Result object
     */
    public static List<DeviceResult> parseDeviceDetectResult(String result) {
        // 获取result
        Optional<Node> deviceResultNode = getResultNode(result, "result");
        // No input, a parse failure or no result element gives an immutable empty list.
        if (!deviceResultNode.isPresent()) {
            return Collections.emptyList();
        }
        final DeviceResult detectResult = new DeviceResult();
        // 获取结果头
        ResultHead resultHead = getResultHead(deviceResultNode.get(), false).orElse(null);
        // 获取设备信息节点
        ResultDeviceInfo resultDeviceInfo = getDeviceInfo(deviceResultNode.get()).orElse(null);
        // 获取检测结果
        List<DetectionResult> detectionResultList = getDetectResults(deviceResultNode.get());

        detectResult.setDeviceInfo(resultDeviceInfo);
        detectResult.setResultHead(resultHead);
        detectResult.setDetectionResults(detectionResultList);

        List<DeviceResult> deviceResults = new ArrayList<>(DEFAULT_CAPACITY);
        deviceResults.add(detectResult);
        return deviceResults;
    }

    /**
     * parse Feature Result
     *
     * @param result feature result string
     * @return Feature Result object
     */
    public static List<DeviceResult> parseFeatureResult(String result) {
        // The root here is the first xml element, not result.
        Optional<Node> deviceResultNode = getResultNode(result, "xml");
        if (!deviceResultNode.isPresent()) {
            return Collections.emptyList();
        }
        List<DeviceResult> deviceResultList = new ArrayList<>(DEFAULT_CAPACITY);
        // Only direct feature children and their direct result children are read; a feature with
        // no result adds nothing. Two features with two results each give four entries in document
        // order.
        for (Node node = deviceResultNode.get().getFirstChild(); (node != null); node =
            node.getNextSibling()) {
            if ("feature".equals(node.getNodeName())) {
                // Absent name attributes give "", and getNotNullStr below covers a null value.
                String featureName = getFeatureName(node).orElse(null);

                for (Node resultNode = node.getFirstChild(); resultNode != null; resultNode =
                    resultNode.getNextSibling()) {
                    if ("result".equals(resultNode.getNodeName())) {
                        // 获取设备信息节点
                        ResultDeviceInfo resultDeviceInfo = getDeviceInfo(resultNode).orElse(null);
                        // 获取结果头
                        ResultHead resultHead = getResultHead(resultNode, true).orElse(null);

                        final DeviceResult detectResult = new DeviceResult();
                        detectResult.setResultHead(resultHead);
                        detectResult.setDeviceInfo(resultDeviceInfo);
                        detectResult.setFeatureName(getNotNullStr(featureName));
                        detectResult.setDetectionResults(getDetectResults(resultNode));
                        deviceResultList.add(detectResult);
                    }
                }
            }
        }
        return deviceResultList;
    }

    /**
     * Maps testItem attribute names onto the result; the count and version fields pass through
     * changeStringToInt, so a bad number becomes 0.
     */
    private static void setDetectionTestItemAttributes(String nodeName, String nodeValue, DetectionResult result) {
        switch (nodeName) {
            case "pluginName":
                result.setPluginName(nodeValue);
                break;
            case "itemKeyName":
                result.setTaskName(nodeValue);
                break;
            case "totalTimes":
                result.setTestTimes(changeStringToInt(nodeValue));
                break;
            case "pluginVersion":
                result.setPluginVersion(changeStringToInt(nodeValue));
                break;
            case "failTimes":
                result.setFailTimes(changeStringToInt(nodeValue));
                break;
            case "extraString":
                result.setExtraString(nodeValue);
                break;
            default:
                LogUtil.error(TAG, "detection test item attributes : " + nodeName);
                break;
        }
    }

    /**
     * Turns off external entities and rejects any DOCTYPE declaration, so such input fails in
     * parse and the public methods return an empty list. If one setting throws, the ones after it
     * in this block are skipped, the error is logged and parsing continues.
     */
    private static void setDocumentBuilderFactoryFeature(DocumentBuilderFactory dbf) {
        try {
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            // 限制实体扩展次数
            dbf.setAttribute("http://www.oracle.com/xml/jaxp/properties/entityExpansionLimit", ENTITY_LIMIT_NUMBER);
        } catch (ParserConfigurationException e) {
            LogUtil.error(TAG, "occur parser configuration error");
        } catch (IllegalArgumentException e) {
            LogUtil.error(TAG, "occur illegal argument error");
        }
    }

    private static void setRepairAdviceValue(String nodeName, String nodeValue, ResultItem repairAdvice) {
        List<RepairItem> repairItems;
        switch (nodeName) {
            case "level":
                repairAdvice.setLevel(changeStringToInt(nodeValue));
                break;
            case "faultid":
                repairAdvice.setFaultDescriptionId(nodeValue);
                break;
            case "fault":
                repairAdvice.setFaultContent(nodeValue);
                break;
            case "faultpara":
                // A null value becomes "" before splitting: "a;b" gives [a, b], and null or ""
                // gives a one-element list [""].
                repairAdvice.setFaultDescriptionExtraParam(Arrays.asList(getNotNullStr(nodeValue).split(";")));
                break;
            case "adviceid":
                repairAdvice.setRepairSuggestionId(nodeValue);
                break;
            case "advice":
                repairAdvice.setRepairSuggestionContent(nodeValue);
                break;
            case "advicepara":
                // Same split rule as faultpara.
                repairAdvice.setRepairSuggestionExtraParam(Arrays.asList(getNotNullStr(nodeValue).split(";")));
                break;
            case "repairid":
                // repairid and repairResult fill the same single repair item.
                repairItems = new ArrayList<>(DEFAULT_CAPACITY);
                // Reuses the first existing item so the two attributes can come in either order.
                // The new list always holds exactly one item, dropping any others: repairid="7"
                // with repairResult="ok" gives one item holding both.
                RepairItem repairItem = repairAdvice.getRepairItems().isEmpty()
                    ? new RepairItem() : repairAdvice.getRepairItems().get(0);
                repairItem.setRepairId(nodeValue);
                repairItems.add(repairItem);
                repairAdvice.setRepairItems(repairItems);
                break;
            case "repairResult":
                // Mirrors the repairid branch so both values end up on the same single item.
                repairItems = new ArrayList<>(DEFAULT_CAPACITY);
                RepairItem item = repairAdvice.getRepairItems().isEmpty()
                    ? new RepairItem() : repairAdvice.getRepairItems().get(0);
                item.setRepairResult(nodeValue);
                repairItems.add(item);
                repairAdvice.setRepairItems(repairItems);
                break;
            default:
                LogUtil.error(TAG, "repair Advice name : " + nodeName);
                break;
        }
    }

    /**
     * Fallback for head names getResultHead does not handle; anything else, including device and
     * testItem elements, is only logged.
     */
    private static void setResultHeadValue(String nodeName, String nodeValue, ResultHead resultHead) {
        switch (nodeName) {
            case "uiVersion":
                resultHead.setUiVersion(nodeValue);
                break;
            case "faultTreeVersion":
                resultHead.setFaultTreeVersion(nodeValue);
                break;
            case "repairMode":
                resultHead.setRepairMode(nodeValue);
                break;
            case "testMode":
                resultHead.setTestMode(nodeValue);
                break;
            case "testDurationTime":
                resultHead.setTestDurationTime(nodeValue);
                break;
            default:
                LogUtil.error(TAG, "result head name : " + nodeName);
                break;
        }
    }

    /**
     * Maps null to "" so split and the feature name setter never see null.
     */
    private static String getNotNullStr(String str) {
        return str == null ? "" : str;
    }
}
