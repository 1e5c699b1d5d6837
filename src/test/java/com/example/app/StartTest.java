/*
 * Checks what starting MainActivity sets up: the static instance and database, the bridge, the
 * network receiver and three timers. The second test takes the activity through stop and restart,
 * which runs onStart again, and counts the receivers so that a second start cannot leave two
 * registered.
 */
package com.example.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.Shadows;

public class StartTest extends BridgeTestSupport {
    @Test
    public void onStartRegistersTheBridgeOpensTheDatabaseAndListensForTheNetwork() {
        assertSame(activity, MainActivity.instance);
        assertNotNull(android);
        assertTrue(MainActivity.dataBase.getOpenHelper().getWritableDatabase().isOpen());
        // The two println lines only print the answers; the cart is checked by its cartList key.
        String cart = android.getShoppingCart();
        System.out.println("Android.getShoppingCart() -> " + cart);
        System.out.println("Android.checkNet() -> " + android.checkNet());
        assertTrue(cart.contains("\"cartList\""));
        assertTrue(Shadows.shadowOf(activity.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(w -> w.broadcastReceiver instanceof NetworkChangeReceiver));
        assertTrue(java.util.stream.Stream.of(com.example.app.timer.GoodsSkuTask.getInstance(), com.example.app.timer.OrderTask.getInstance(),
                com.example.app.timer.LogTask.getInstance()).allMatch(t -> t.scheduledExecutionTime() > 0)); // the three timers are scheduled
    }

    @Test
    public void stoppingAndStartingAgainKeepsOneNetworkReceiver() {
        // pause, stop, restart and resume run onStart a second time on the same activity.
        controller.pause().stop().restart().resume();
        assertEquals(1, Shadows.shadowOf(activity.getApplication()).getRegisteredReceivers().stream()
                .filter(w -> w.broadcastReceiver instanceof NetworkChangeReceiver).count());
    }
}
