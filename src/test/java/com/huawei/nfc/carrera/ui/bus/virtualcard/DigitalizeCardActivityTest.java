/*
 * Drives DigitalizeCardActivity through Robolectric: guide, start reading on the watch, tap a
 * card, check it with the card server, then open it onto the watch or recover from a failure.
 * Helpers wrap the main-looper idling and polling the screen needs, because the watch and server
 * answer from other threads; each test resets WearDevice, WalletCardServer and the issuer cache
 * first, and tearDown destroys any open activity. Steps are checked through the message text, the
 * visible button and the integer tag on that button.
 */
package com.huawei.nfc.carrera.ui.bus.virtualcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toolbar;

import com.huawei.nfc.carrera.server.card.impl.CommonCardServer;
import com.huawei.nfc.carrera.server.card.impl.WalletCardServer;
import com.huawei.nfc.carrera.server.card.model.TrafficCutOverCard;
import com.huawei.nfc.carrera.server.card.request.ServerAccessBaseRequest;
import com.huawei.nfc.health.WearDevice;
import com.huawei.nfc.util.CardAndIssuerInfoCacheApi;
import com.huawei.wallet.transportationcard.R;
import com.huawei.wallet.transportationcard.carrera.traffictravel.activity.TrafficMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The digitalize-card flow through DigitalizeCardActivity, with the watch and card server stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class DigitalizeCardActivityTest {
    /**
     * Card number the watch reports on every tap; the issuer id is checked against the files
     * written to the watch and the extra passed to TrafficMainActivity.
     */
    private static final String CARD = "31049100000012345678";
    private static final String ISSUER = "AE1101010";
    private static final String UID = "04A1B2C3";

    /**
     * Fresh per test from setUp; some tests reset the server again inside loops so earlier orders
     * don't carry into the next round.
     */
    private WearDevice watch;
    private WalletCardServer server;
    /**
     * Null when no activity is open; close() and tearDown rely on that.
     */
    private ActivityController<DigitalizeCardActivity> controller;

    @Before
    public void setUp() throws ReflectiveOperationException {
        watch = WearDevice.reset();
        server = WalletCardServer.reset();
        // A new phone: no issuer cached yet (the cache is static and outlives a test).
        Field cache = CardAndIssuerInfoCacheApi.class.getDeclaredField("CACHE");
        // The field is static, so get(null) reads it without an instance.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void tearDown() throws InterruptedException {
        close();
    }

    private void close() throws InterruptedException {
        if (controller != null) {
            // Ends the activity through pause and stop in lifecycle order, then clears the field
            // so a second close() or tearDown does nothing.
            controller.pause().stop().destroy();
            controller = null;
            // The pause lets work still running off the main thread post back, and idle runs those
            // posts now rather than during the next test.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void await(BooleanSupplier condition) {
        // Up to 500 rounds of idle, check and a 10 ms sleep: at least five seconds before failing.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The flag is restored, so every later sleep throws at once and the remaining
                // rounds spin without pausing.
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out");
    }

    private DigitalizeCardActivity open() {
        // setup() takes the activity through create, start, resume and visible; the progress
        // dialog shown while it loads must close before the first step can be checked.
        controller = Robolectric.buildActivity(DigitalizeCardActivity.class).setup();
        await(() -> !activity().progressDialog.isShowing());
        return activity();
    }

    private DigitalizeCardActivity activity() {
        return controller.get();
    }

    private View view(int id) {
        return activity().findViewById(id);
    }

    private String message() {
        return ((TextView) view(R.id.digitalize_message)).getText().toString();
    }

    private boolean shows(int buttonId) {
        return view(buttonId).getVisibility() == View.VISIBLE;
    }

    private void assertStep(int messageId, int buttonId, int tag) {
        // The expected text comes from the activity's resources, so the check uses the same string
        // the screen shows.
        assertEquals(activity().getString(messageId), message());
        assertTrue(shows(buttonId));
        // Tags seen in these tests: 0 after a good read, 1 after a successful open or a card-fail,
        // 2 on a failure that can be retried, 3 on the network case.
        assertEquals(tag, view(buttonId).getTag());
    }

    private void click(int id) {
        // Asserting visibility first keeps a test from passing by clicking a hidden button, which
        // performClick would still run.
        assertTrue(shows(id));
        view(id).performClick();
        // Runs the click's posted work before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void startReading() {
        click(R.id.digitalize_btn_next);
        click(R.id.digitalize_btn_start);
        // Waits until the watch reports it is reading, which happens off the main thread.
        await(watch::isReading);
    }

    /** Taps until the screen takes the tag (the screen listens once the watch confirmed the start). */
    private void tap(String uid, boolean isoDep) {
        String waiting = activity().getString(R.string.digitalize_hold_card);
        // A tap can come before the screen listens and be refused or leave the hold text shown, so
        // await repeats it until the watch accepts it and the message moves on.
        await(() -> watch.tap(uid, CARD, isoDep) && !waiting.equals(message()));
    }

    private void readCard() {
        startReading();
        tap(UID, true);
        // The result button shows after a success and after a failure, so callers check which step
        // it is.
        await(() -> shows(R.id.digitalize_result_btn));
    }

    private List<TrafficCutOverCard> cutOvers() {
        // Asks the server for open cut-over orders; each records the card number, status and
        // business number the tests compare.
        return new CommonCardServer(RuntimeEnvironment.getApplication(), "test")
                .queryCloudCutOverList(new ServerAccessBaseRequest()).getIncloudCutOverData();
    }

    private void openCard() {
        click(R.id.digitalize_result_btn);
        // The operation result button likewise marks either outcome of the open.
        await(() -> shows(R.id.digitalize_oper_result_btn));
    }

    /** Sets the active network (null for none) and returns the one before. */
    private static NetworkInfo setNetwork(NetworkInfo network) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo before = manager.getActiveNetworkInfo();
        // Robolectric's shadow replaces the active network; null leaves the phone offline.
        shadowOf(manager).setActiveNetworkInfo(network);
        return before;
    }

    @Test
    public void validTapReadsChecksOrdersAndVirtualizes() {
        open();
        readCard();
        assertStep(R.string.digitalize_read_ok, R.id.digitalize_result_btn, 0);
        // One order, for the card just read, at status 1 after a good read.
        List<TrafficCutOverCard> list = cutOvers();
        assertEquals(1, list.size());
        assertEquals(CARD, list.get(0).getCardNo());
        assertEquals(1, list.get(0).getCardStatus());
    }

    @Test
    public void opensAndResumesCutOverInProgress() throws InterruptedException {
        // Round 1 leaves the order at status 1 after reading; round 2 at status 2 after an open
        // that fails.
        for (int status = 1; status <= 2; status++) {
            server = WalletCardServer.reset();
            open();
            readCard();
            if (status == 2) {
                // With the watch disconnected the open fails, which leaves the order at status 2.
                watch.setConnected(false);
                openCard();
                watch.setConnected(true);
            }
            assertEquals(status, cutOvers().get(0).getCardStatus());
            close();
            // Reopening the screen resumes the pending order and completes the open with no tap,
            // after which the order list is empty.
            open();
            await(() -> shows(R.id.digitalize_oper_result_btn));
            assertStep(R.string.digitalize_open_ok, R.id.digitalize_oper_result_btn, 1);
            assertTrue(cutOvers().isEmpty());
            close();
        }
    }

    @Test
    public void startWithWatchDisconnectedShows1001() {
        open();
        // Disconnected after open, so the guide still loads and the failure shows only on start.
        watch.setConnected(false);
        click(R.id.digitalize_btn_next);
        click(R.id.digitalize_btn_start);
        await(() -> shows(R.id.digitalize_result_btn));
        assertStep(R.string.digitalize_watch_fail, R.id.digitalize_result_btn, 2);
    }

    @Test
    public void invalidTagShows1003AndTagsWaitForRetry() {
        open();
        startReading();
        // An empty uid is not a valid tag and gives the tag-fail step.
        tap("", true);
        assertStep(R.string.digitalize_tag_fail, R.id.digitalize_result_btn, 2);
        // The watch accepts this tap, but the screen no longer listens, so the step stays.
        assertTrue(watch.tap(UID, CARD, true));
        assertStep(R.string.digitalize_tag_fail, R.id.digitalize_result_btn, 2);

        // Tag 2 on the result button goes back to the start button for another try.
        click(R.id.digitalize_result_btn);
        assertTrue(shows(R.id.digitalize_btn_start));
        click(R.id.digitalize_btn_start);
        await(watch::isReading);
        // A tag without IsoDep also fails.
        tap(UID, false);
        assertStep(R.string.digitalize_tag_fail, R.id.digitalize_result_btn, 2);
    }

    @Test
    public void continueOpensCardAndSuccessLeadsHome() {
        open();
        readCard();
        openCard();
        assertStep(R.string.digitalize_open_ok, R.id.digitalize_oper_result_btn, 1);
        assertFalse(shows(R.id.digitalize_oper_result_btn_cancel));
        // Opening writes a json file named after the issuer, containing the issuer id, and an
        // rf_conf file to the watch, and stops reading.
        assertTrue(watch.getFiles().get(ISSUER + ".json").contains(ISSUER));
        assertTrue(watch.getFiles().containsKey("rf_conf"));
        assertFalse(watch.isReading());
        assertTrue(cutOvers().isEmpty());

        click(R.id.digitalize_oper_result_btn);
        // Tag 1 on the operation button starts TrafficMainActivity with the issuer id and finishes
        // the screen.
        Intent next = shadowOf(activity()).getNextStartedActivity();
        assertEquals(TrafficMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ISSUER, next.getStringExtra("traffic_card_issuerId"));
        assertTrue(activity().isFinishing());
    }

    @Test
    public void finishForMovedCardAndNetworkSettingsWithoutNetwork() throws InterruptedException {
        open();
        readCard();
        openCard();
        close();
        // The same card, already opened, now gives card-fail with tag 1, and clicking finishes the
        // screen.
        open();
        readCard();
        assertStep(R.string.digitalize_card_fail, R.id.digitalize_result_btn, 1);
        click(R.id.digitalize_result_btn);
        assertTrue(activity().isFinishing());
        close();

        open();
        // Offline before reading, so the check fails with the network step, tag 3, whose button
        // opens wireless settings.
        setNetwork(null);
        readCard();
        assertStep(R.string.digitalize_network_fail, R.id.digitalize_result_btn, 3);
        click(R.id.digitalize_result_btn);
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity()).getNextStartedActivity().getAction());
    }

    @Test
    public void failedOpenRetriesOrCancelsTheOrder() {
        open();
        readCard();
        // With the watch disconnected the open fails with tag 2.
        watch.setConnected(false);
        openCard();
        assertStep(R.string.digitalize_open_fail, R.id.digitalize_oper_result_btn, 2);
        // Retrying while still disconnected fails again and now offers cancel, with the order at
        // status 2.
        click(R.id.digitalize_oper_result_btn);
        await(() -> shows(R.id.digitalize_oper_result_btn_cancel));
        watch.setConnected(true);
        assertEquals(2, cutOvers().get(0).getCardStatus());
        // Cancel goes back to the read step and drops the order to status 1; a new open then
        // succeeds.
        click(R.id.digitalize_oper_result_btn_cancel);
        await(() -> shows(R.id.digitalize_result_btn));
        assertStep(R.string.digitalize_read_ok, R.id.digitalize_result_btn, 0);
        assertEquals(1, cutOvers().get(0).getCardStatus());
        openCard();
        assertStep(R.string.digitalize_open_ok, R.id.digitalize_oper_result_btn, 1);
    }

    @Test
    public void unusedOrderResumesVirtualizationOr814ShowsContinue() throws InterruptedException {
        // An order already on the server with status 813 or 815 is reused, keeping its business
        // number, while 814 leaves no open order after the read.
        for (String status : new String[] {"813", "815", "814"}) {
            server = WalletCardServer.reset();
            String order = server.addOrder(ISSUER, CARD, status);
            open();
            readCard();
            assertStep(R.string.digitalize_read_ok, R.id.digitalize_result_btn, 0);
            List<TrafficCutOverCard> list = cutOvers();
            if ("814".equals(status)) {
                assertTrue(list.isEmpty());
            } else {
                assertEquals(order, list.get(0).getBusinessNo());
            }
            close();
        }
    }

    @Test
    public void turningThePhoneKeepsTheStepAndARecreatedScreenShowsOneStep() throws InterruptedException {
        open();
        readCard();
        DigitalizeCardActivity before = activity();
        // Landscape qualifiers plus configurationChange turn the phone; the test expects the same
        // activity instance to keep its step.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        assertSame(before, activity());
        assertStep(R.string.digitalize_read_ok, R.id.digitalize_result_btn, 0);
        close();

        server = WalletCardServer.reset();
        open();
        click(R.id.digitalize_btn_next);
        // recreate() builds a new instance; the container must hold one child, so the step's view
        // is not added twice.
        controller.recreate();
        // The recreated instance shows its own progress dialog first.
        await(() -> !activity().progressDialog.isShowing());
        assertEquals(1, ((ViewGroup) view(R.id.physical_view_container)).getChildCount());
        assertEquals(activity().getString(R.string.digitalize_guide), message());
        assertTrue(shows(R.id.digitalize_btn_next));
    }

    @Test
    public void cancelOrderOfflineKeepsTheOpenFailedStep() throws InterruptedException {
        open();
        readCard();
        // Offline after the read: the open fails, and cancelling cannot reach the server either.
        setNetwork(null);
        openCard();
        click(R.id.digitalize_oper_result_btn_cancel);
        // Gives the cancel attempt time to fail off the main thread before checking.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertStep(R.string.digitalize_open_fail, R.id.digitalize_oper_result_btn, 2);
        assertTrue(shows(R.id.digitalize_oper_result_btn_cancel));
    }

    @Test
    public void unused814OrderOpensAfterAnOfflineStart() throws InterruptedException {
        open();
        readCard();
        close();
        // The screen starts offline, with the network restored before the card is read; the read
        // still shows success and the open clears the order.
        NetworkInfo network = setNetwork(null);
        open();
        setNetwork(network);
        readCard();
        assertStep(R.string.digitalize_read_ok, R.id.digitalize_result_btn, 0);
        openCard();
        assertStep(R.string.digitalize_open_ok, R.id.digitalize_oper_result_btn, 1);
        assertTrue(cutOvers().isEmpty());
    }

    @Test
    public void upArrowOfTheBarFinishesTheScreen() {
        open();
        Toolbar bar = (Toolbar) view(R.id.action_bar);
        // The up arrow is the toolbar's ImageButton child, found by type.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) {
                bar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity().isFinishing());
    }
}
