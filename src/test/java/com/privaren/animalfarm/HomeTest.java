/*
 * Robolectric tests of the home and credits screens: choosing an environment, the billing paths
 * that lead to a purchase or fall back to the farm, and the intents the buttons send. The second
 * test shows a forest purchase saved by one HomeActivity being found by a fresh one.
 */
package com.privaren.animalfarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import c.a.a.a.o;
import c.a.a.a.s;
import c.a.a.a.t;
import c.a.a.a.w;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    static HomeActivity start() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    static String shown(View view) {
        // Names the resource a view's background was inflated from, such as env_button, so the
        // tests compare names rather than ids.
        return view.getResources().getResourceEntryName(shadowOf(view.getBackground()).getCreatedFromResId());
    }

    @Test
    public void startShowsTheFarmAndKeepsUnboughtEnvironmentsLocked() {
        HomeActivity home = start();
        // The test expects the billing client to log that the service is unavailable on the
        // Robolectric device.
        assertTrue(ShadowLog.getLogsForTag("BillingClient").stream()
                .anyMatch(log -> log.msg.equals("Billing service unavailable on device.")));
        // With no product details loaded, buy finds nothing, so both clicks end in a farm click
        // and the farm stays chosen.
        home.savanaButton.performClick();
        home.forestButton.performClick();
        assertEquals(Environment.FARM, home.environment);
        assertEquals("background", shown(home.backgroundView));
        assertEquals("env_button_pressed", shown(home.farmButton));
        assertEquals("env_button", shown(home.forestButton));
    }

    @Test
    public void paidResultSavesAndChoosesTheEnvironmentOtherCodesFallBack() {
        HomeActivity home = start();
        // Product details naming the forest, held as buy would hold them while a purchase runs;
        // the call below with code 0 is expected to save the forest and choose it.
        home.purchases = new w("{\"productId\":\"forest\"}");
        home.a(new s(0), null);
        assertEquals(Environment.FOREST, home.environment);
        assertEquals("forest_background", shown(home.backgroundView));

        HomeActivity again = start();
        // A fresh activity: the savana, never bought, falls back to the farm, while the forest is
        // chosen from the purchase saved above.
        again.savanaButton.performClick();
        assertEquals(Environment.FARM, again.environment);
        again.forestButton.performClick();
        assertEquals(Environment.FOREST, again.environment);
        // Sent as the purchases-updated broadcast with code 1, which the test expects to bring
        // back the farm once the main looper runs.
        again.sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED").putExtra("RESPONSE_CODE", 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Environment.FARM, again.environment);
    }

    @Test
    public void unboughtEnvironmentWithDetailsStartsAPurchaseThatAnswersUnpaid() {
        HomeActivity home = start();
        w details = new w("{\"productId\":\"savannah\"}");
        // Only the second entry is expected to match the savana product id, so buy keeps it in
        // purchases and starts the flow; the test expects that flow to end unpaid, with the farm
        // still chosen and nothing saved.
        home.purchaseList = new ArrayList<>(Arrays.asList(new w("{\"productId\":\"forest\"}"), details));
        home.savanaButton.performClick();
        assertSame(details, home.purchases);
        assertEquals(Environment.FARM, home.environment);
        assertFalse(home.dbHelper.isPurchased("savana"));
    }

    @Test
    public void productDetailsAreAskedOnlyFromAReadyClient() {
        HomeActivity home = start();
        home.purchaseList = new ArrayList<>();
        home.querySkuDetails();
        // Run straight after setup, the query is expected to clear any earlier list and leave
        // null.
        assertNull(home.purchaseList);

        ((o) home.billingClient).a = 2;
        home.billingListener.a(t.j);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.purchaseList.isEmpty());
    }

    @Test
    public void buttonsOpenTheirScreensForTheChosenEnvironment() {
        HomeActivity home = start();
        // Setting the flag lets the savana click choose the savana without a stored purchase, so
        // every intent below carries SAVANA.
        home.savanaSelected = true;
        home.savanaButton.performClick();
        Object[][] cases = {{home.playButton, GameActivity.class, GameMode.PLAY},
                {home.listenButton, GameActivity.class, GameMode.LISTEN},
                {home.memoryButton, MemoryActivity.class, GameMode.MEMORY}};
        for (Object[] c : cases) {
            ((View) c[0]).performClick();
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(((Class<?>) c[1]).getName(), intent.getComponent().getClassName());
            assertEquals(c[2], intent.getSerializableExtra("GameMode"));
            assertEquals(Environment.SAVANA, intent.getSerializableExtra("Enviroment"));
        }
        home.infoButton.performClick();
        assertEquals(InfoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void infoListsTheCreditsInOrderAndBackLeaves() {
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        // The test expects fifteen credit lines, with the first in bold.
        assertEquals(15, info.infoLayout.getChildCount());
        TextView first = (TextView) info.infoLayout.getChildAt(0);
        assertEquals("leafsketch", first.getText().toString());
        assertEquals("brightdoodle", ((TextView) info.infoLayout.getChildAt(14)).getText().toString());
        assertEquals(Typeface.BOLD, first.getTypeface().getStyle());
        info.backButton.performClick();
        assertTrue(info.isFinishing());
    }
}
