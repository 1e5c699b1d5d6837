/*
 * Checks the cart bridge calls against the seeded goods: searching and paging goods, adding,
 * updating, deleting and clearing items, which operator call empties the cart, the monitor rows
 * that deletions write, and the whole-discount shortcuts. Money is compared as the strings that
 * flow returns.
 */
package com.example.app;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.app.sql.bean.TblCartMonitorLog;

import org.junit.Test;

import java.util.List;

public class CartTest extends SeededBridgeTest {
    @Test
    public void findGoodsPagesAndSkipsNoBarcodeGoods() {
        JSONObject page = JSON.parseObject(android.findGoods("", 2, 2));
        JSONArray list = page.getJSONArray("list");
        // Three goods are listed, so page 2 of size 2 holds just one item, whose id is 5.
        assertEquals("3 1 5", page.getIntValue("total") + " " + list.size() + " " + list.getJSONObject(0).getString("id"));
        assertEquals(1, JSON.parseObject(android.findGoods("bREAD", 1, 10)).getIntValue("total"));
        assertEquals(0, JSON.parseObject(android.findGoods("无码", 1, 10)).getIntValue("total"));
        // getWumaSkuId offers sku 3 first, and once sku 3 is in the cart it moves on to 4.
        assertEquals("3", android.getWumaSkuId());
        android.addOrderItem("3", 1);
        assertEquals("4", android.getWumaSkuId());
    }

    @Test
    public void cartAddsUpdatesDeletesAndClears() {
        // An unknown sku id is refused with the string "false" rather than a cart.
        assertEquals("false", android.addOrderItem("99", 1));
        android.addOrderItem("1", 2);
        // Two of sku 1 and one of sku 2 come to 25.50; raising sku 2 to three adds 11.00, so one
        // sku 2 costs 5.50 and one sku 1 costs 10.00.
        assertEquals("25.50", flow(android.addOrderItem("2", 1)));
        assertEquals("36.50", flow(android.updateOrderItem("2", 3)));
        // The operator is set before the delete because the deletion row records the current
        // operator.
        android.setOperator1("Anna", "m1", "007");
        assertEquals("16.50", flow(android.deleteOrderItem("1")));
        List<TblCartMonitorLog> log = MainActivity.dataBase.cartMonitorLogDao().getAll();
        // Only the delete is logged: the adds and the quantity update leave no monitor row, and
        // the row carries the name found for sku 1.
        assertEquals("1 可乐 DEL Anna", log.size() + " " + log.get(0).getGoodsName() + " " + log.get(0).getType() + " " + log.get(0).getOperator());
        // clearShoppingCartAll returns the emptied cart, so its total and item list are checked
        // directly.
        String cart = android.clearShoppingCartAll();
        assertEquals("0.00", flow(cart));
        assertEquals(0, cartBean(cart).getJSONArray("orderItems").size());
    }

    @Test
    public void noBarcodeGoodsCanOnlyFillTheirOwnSkus() {
        // Once skus 3 and 4 are both in the cart, adding 3 again is refused and getWumaSkuId has
        // nothing left to offer, so it returns an empty string.
        android.addOrderItem("3", 1);
        android.addOrderItem("4", 1);
        assertEquals("false", android.addOrderItem("3", 1));
        assertEquals("", android.getWumaSkuId());
    }

    @Test
    public void setOperatorClearsTheCartAndSetOperator1KeepsIt() {
        android.addOrderItem("1", 1);
        // setOperator1 changes the operator but keeps sku 1's 10.00 in the cart, whereas
        // setOperator empties the cart.
        android.setOperator1("Ben", "m2", "008");
        assertEquals("10.00", flow(android.getShoppingCart()));
        android.setOperator("Anna", "m1", "007");
        assertEquals("0.00", flow(android.getShoppingCart()));
    }

    @Test
    public void findMonitorLogPageFiltersAndPages() {
        android.setOperator1("Anna", "m1", "007");
        // Anna deletes skus 1 and 2 and Ben deletes sku 5, so Anna's filter finds two rows, spread
        // over two pages of size 1.
        android.deleteOrderItem("1");
        android.deleteOrderItem("2");
        android.setOperator1("Ben", "m2", "008");
        android.deleteOrderItem("5");
        JSONObject page = JSON.parseObject(android.findMonitorLogPage("{\"operator\":\"Anna\",\"pageNumber\":2,\"pageSize\":1,\"endDate\":\"2999-01-01T00:00:00\"}"));
        assertEquals("2 2 1", page.getIntValue("total") + " " + page.getIntValue("pages") + " " + page.getJSONArray("list").size());
        // The goods-name filter matches only the row for sku 5, which Ben deleted.
        page = JSON.parseObject(android.findMonitorLogPage("{\"goodsName\":\"奶\",\"pageNumber\":1,\"pageSize\":10}"));
        assertEquals("Ben", page.getJSONArray("list").getJSONObject(0).getString("operator"));
        assertEquals(1, page.getIntValue("total"));
        // A start bound later than every row's creation time leaves nothing.
        assertEquals(0, JSON.parseObject(android.findMonitorLogPage("{\"startDate\":\"2999-01-01T00:00:00\",\"pageNumber\":1,\"pageSize\":10}")).getIntValue("total"));
    }

    @Test
    public void wholeDiscountShortcutsAreAddedListedAndDeleted() {
        android.addWholeDiscountShortcut(0.8);
        android.addWholeDiscountShortcut(0.9);
        JSONArray shortcuts = JSON.parseArray(android.findWholeDiscountShortcut());
        // The listing puts 0.9 before 0.8, although 0.8 was added first.
        assertEquals("0.9 0.8", shortcuts.getJSONObject(0).getDouble("discount") + " " + shortcuts.getJSONObject(1).getDouble("discount"));
        // Deleting by the id the listing returned removes only that shortcut.
        android.delWholeDiscountShortcut(shortcuts.getJSONObject(0).getString("id"));
        shortcuts = JSON.parseArray(android.findWholeDiscountShortcut());
        assertEquals("1 0.8", shortcuts.size() + " " + shortcuts.getJSONObject(0).getDouble("discount"));
    }
}
