/*
 * Prints, rather than asserts, what a WebConnectManager bound through LocalServer does with a
 * default-server and a custom-server request, then reads one result document with both parsers.
 * The network half sits in try-with-resources, so the local server stops even when a send times
 * out. Each send blocks until its callback fires, so both requests have reached the server before
 * the request queue is printed. The parsing half needs no server and reads only the constant XML.
 */
package com.huawei.diagnosis.pluginsdk;

import static com.huawei.diagnosis.pluginsdk.LocalServer.send;

import android.app.Application;

import com.huawei.diagnosis.result.ResultParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/**
 * Example of the diagnosis library: requests through WebConnectManager and the bound
 * ConnectionService to an HTTP server on 127.0.0.1, then one plugin result XML parsed by
 * ResultParser and XmlResultParser. Run: mvn -q test -Dtest=DiagnosisExample
 */
@RunWith(RobolectricTestRunner.class)
public class DiagnosisExample {
    /**
     * One device result holding one testItem with one repairAdv item; ResultParser and
     * XmlResultParser below both read this same string.
     */
    private static final String RESULT_XML = "<result><buildNumber value=\"B100\"/><productName value=\"phone\"/>"
        + "<deviceid value=\"dev-1\"/><testItem pluginName=\"battery\" itemKeyName=\"capacity\" totalTimes=\"5\""
        + " failTimes=\"1\"><repairAdv><item faultid=\"f1\" fault=\"battery worn\" adviceid=\"a1\""
        + " advice=\"replace the battery\" level=\"2\"/></repairAdv></testItem></result>";

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (LocalServer server = new LocalServer()) {
            WebConnectManager manager = LocalServer.connect(app);
            System.out.println("connected: " + manager.isConnected() + ", default server in the URL config: "
                + manager.getUrlByKey(app, "defaultServer"));
            // The base URL already carries the server's port, so the second argument is 0;
            // default-server requests now go to /report instead of the configured default printed
            // above.
            manager.setBaseUrl(server.url() + "/report", 0);
            // WebConnectManagerTest checks that the token travels as a header, the map as query
            // parameters and the string as the POST body.
            System.out.println("default server answered: " + send(cb -> manager.connectDefaultServer("token-1",
                Map.of("item", "battery"), "{\"level\":87}", cb)));
            System.out.println("custom server answered: "
                + send(cb -> manager.connectCustomServer(server.url() + "/custom", "hello", cb)));
            // The queue holds one line per request, in arrival order.
            System.out.println("server received: " + server.requests);
            manager.disconnect();
        }

        // orElseThrow fails the run when no head can be read from the XML.
        var head = ResultParser.getResultHead(RESULT_XML).orElseThrow();
        System.out.println("ResultParser head: build " + head.getBuildNumber() + ", product " + head.getProductName());
        for (var detection : ResultParser.getDetectionResults(RESULT_XML)) {
            System.out.println("ResultParser test item: " + detection.getPluginName() + "/" + detection.getTaskName()
                + " " + detection.getFailTimes() + " of " + detection.getTestTimes() + " failed");
            for (var advice : detection.getRepairAdvices()) {
                System.out.println("  advice " + advice.getAdviceId() + " (level " + advice.getLevel() + "): "
                    + advice.getFaultContent() + " -> " + advice.getAdviceContent());
            }
        }
        // XmlResultParser groups the same document by device, each with its device info, result
        // head and detection results, and each detection holds result items of fault and advice.
        for (DeviceResult device : XmlResultParser.parseDeviceDetectResult(RESULT_XML)) {
            System.out.println("XmlResultParser device " + device.getDeviceInfo().getUuid() + " ("
                + device.getDeviceInfo().getName() + "), build " + device.getResultHead().getBuildNumber());
            for (DetectionResult detection : device.getDetectionResults()) {
                for (ResultItem item : detection.getResultItems()) {
                    System.out.println("  " + detection.getPluginName() + ": fault " + item.getFaultDescriptionId()
                        + " \"" + item.getFaultContent() + "\", advice " + item.getRepairSuggestionId()
                        + " \"" + item.getRepairSuggestionContent() + "\", level " + item.getLevel());
                }
            }
        }
    }
}
