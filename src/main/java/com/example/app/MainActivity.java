/*
 * Hosts the cashier web page in the Capacitor bridge WebView and exposes an inner object to the
 * page's script under the name "Android". Its methods edit the static cart
 * ShoppingCartService.shoppingCartBean, price it in shoppingCartHandle, park and resume carts
 * through PendingCartService, manage members and discount shortcuts, and build receipt data from
 * Params.shoppingCartBeanPrintStr. Almost every cart mutator changes the shared bean and then
 * returns getShoppingCart(), so the page always gets back the repriced cart as JSON. onStart must
 * run first, because it sets the static instance and dataBase that those methods read, registers
 * the network receiver and starts the timed tasks.
 */
package com.example.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Presentation;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.display.DisplayManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.util.Log;
import android.view.Display;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import cn.hutool.core.date.DateTime;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.example.app.member.MemberService;
import com.example.app.sql.AppDatabase;
import com.example.app.sql.DateUtil;
import com.example.app.sql.GoodsDataSyncService;
import com.example.app.sql.GoodsSkuService;
import com.example.app.sql.PendingCartService;
import com.example.app.sql.ShoppingCartService;
import com.example.app.sql.SyncOfflineOrderDataService;
import com.example.app.sql.SyncOrderDataService;
import com.example.app.sql.bean.GoodsSkuVO;
import com.example.app.sql.bean.MonitorLogDTO;
import com.example.app.sql.bean.OrderItemBean;
import com.example.app.sql.bean.OrderItemVO;
import com.example.app.sql.bean.PaymentMethodEnum;
import com.example.app.sql.bean.PendingCartVO;
import com.example.app.sql.bean.PriceAdjustDTO;
import com.example.app.sql.bean.PriceDetail1DTO;
import com.example.app.sql.bean.PriceDetailDTO;
import com.example.app.sql.bean.ResultCode;
import com.example.app.sql.bean.ResultUtil;
import com.example.app.sql.bean.ShoppingCartBean;
import com.example.app.sql.bean.SkuVO;
import com.example.app.sql.bean.TblCartMonitorLog;
import com.example.app.sql.bean.TblDiscountShortcut;
import com.example.app.sql.bean.TblGoodsSku;
import com.example.app.sql.bean.TblMember;
import com.example.app.sql.enums.PriceAdjustTypeEnum;
import com.example.app.timer.GoodsSkuTask;
import com.example.app.timer.LogTask;
import com.example.app.timer.OrderTask;
import com.example.app.utils.CurrencyUtil;
import com.example.app.utils.Params;
import com.example.app.utils.StringUtil;
import com.getcapacitor.BridgeActivity;
import com.fenvevo.merchant.reader.api.SumUpState;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.stream.Collectors;

/**
 * Capacitor's BridgeActivity owns the WebView; this subclass adds the JavaScript interface, the
 * network receiver and the timed tasks to it on every start.
 */
public class   MainActivity extends BridgeActivity {
    /**
     * Both statics are assigned only in onStart, so any code that reads dataBase or instance
     * before the first start gets null. checkNet and every database-backed interface method depend
     * on them.
     */
    public static AppDatabase dataBase;
    public static MainActivity instance;
    public Activity self=null;
    /**
     * Presentation currently shown on the second display; showContent dismisses it before creating
     * a new one, so at most one is open at a time.
     */
    private Presentation secondaryPresentation;
    private static final int REQUEST_CODE_LOGIN = 1;  // 用于识别请求的常量
    private static final int REQUEST_CODE_PAYMENT = 2;
    private static final int REQUEST_CODE_CARD_READER_PAGE = 4;
    /**
     * Assigned in onStart from the bridge; executeJavaScript and executeJavaScriptNet call it, so
     * they need onStart to have run first.
     */
    public WebView webView =null;
    /**
     * A new receiver is created and registered in every onStart and unregistered in onStop, which
     * keeps registrations paired across stop and start cycles.
     */
    private NetworkChangeReceiver networkChangeReceiver;

    ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    public class MyJavaScriptInterface {
        String orderJson = "{\"createTime\":\"2025-04-16T15:09:21.051+08:00[Asia/Shanghai]\",\"memberId\":\"\",\"offlineMemberEmail\":\"\",\"orderItems\":[{\"num\":1,\"skuId\":\"1899408509149556737\"},{\"num\":1,\"skuId\":\"1899408554976522242\"},{\"num\":5,\"skuId\":\"1899408618994184194\"},{\"num\":1,\"skuId\":\"1899408725231710210\"}],\"orderSerialId\":\"2504161509212080797694\",\"paymentMethod\":\"CASH\",\"priceAdjustDTOList\":[{\"adjustType\":\"SKU_PRICE\",\"adjustValue\":2.0,\"singleAdjustValue\":0.0,\"skuId\":\"1899408509149556737\",\"voucherAmount\":null},{\"adjustType\":\"SKU_PRICE\",\"adjustValue\":20.0,\"singleAdjustValue\":0.0,\"skuId\":\"1899408554976522242\",\"voucherAmount\":null},{\"adjustType\":\"TRADE_PRICE\",\"adjustValue\":300.0,\"singleAdjustValue\":0.0,\"skuId\":\"\",\"voucherAmount\":null}],\"receivableNo\":\"\",\"success\":true,\"totalPrice\":\"101.58\",\"useFirstOrderDiscount\":false,\"uuid\":\"6561ea89-78db-4124-933c-3ab666e88aa4\"}";
        @JavascriptInterface
        public void showToast(String message) {
            Toast.makeText(MainActivity.this, message, Toast.LENGTH_SHORT).show();
        }

        @JavascriptInterface
        public void charge(String total,String title,String email,String sms,String uuid) {
            Toast.makeText(MainActivity.this, "charge--start->" , Toast.LENGTH_SHORT).show();

            Intent intent = new Intent(MainActivity.this, SumUpActivity.class);
            intent.putExtra("action", "charge");
            intent.putExtra("total", total);
            intent.putExtra("title", title);
            intent.putExtra("email", email);
            intent.putExtra("sms", sms);
            // The "uuid" extra is a fresh random id with its dashes removed, 32 hex characters,
            // made anew on each call.
            intent.putExtra("uuid", UUID.randomUUID().toString().replaceAll("-", ""));
            // SINGLE_TOP reuses an instance that is already at the top of the task instead of
            // stacking a second payment screen over it.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        /**
         * Returns the id from GoodsSkuService, or "" when that lookup throws, so the page must
         * treat "" as no id.
         */
        @JavascriptInterface  public String getWumaSkuId(){
            try {
                return GoodsSkuService.getInstance().getSkuId();
            }catch (Exception e){
                Params.logBean("getWumaSkuId："+e.getMessage());
            }
            return "";
        }
        /**
         * Searches the in-memory SKU list by substring of goodsName, of goodsNameEn compared in
         * lower case, or of sn, drops goods whose name contains "无码商品", then returns one page as
         * {"total","list"}. pageNumber starts at 1. Example: 23 matches, pageNumber 3 and pageSize
         * 10 give start 20 and end 30, clipped to 23, so the page holds three items and total
         * stays 23.
         */
        @JavascriptInterface  public String findGoods(String name,int pageNumber,int pageSize){
            Map<String,Object> returnMap=new HashMap<>();
            try {
                // name must not be null and every SKU needs non-null goodsName, goodsNameEn and
                // sn, otherwise the stream throws and the empty map is returned as "{}".
                List<TblGoodsSku> goodsSkuVOList=GoodsDataSyncService.getInstance().goodsSkuListParam.stream().filter(o->o.getGoodsName().contains(name)||o.getGoodsNameEn().toLowerCase().contains(name.toLowerCase())||o.getSn().contains(name)).collect(Collectors.toList());
                goodsSkuVOList=goodsSkuVOList.stream().filter(o-> !o.getGoodsName().contains("无码商品")).collect(Collectors.toList());//过滤掉无码商品
                int total= goodsSkuVOList.size();
                int start=(pageNumber-1)*pageSize;// 计算起始索引
                int end=start + pageSize;// 计算结束索引
                // Only end is clipped to total. A page past the last one, for example pageNumber 4
                // with 23 matches and size 10, makes start 30 greater than end 23, so subList
                // throws and the method returns "{}".
                if (end > total) {
                    end = total;
                }
                goodsSkuVOList=goodsSkuVOList.subList(start,end);// 截取分页数据
                List<String> goodsSkuVOList1=new ArrayList<>();
                for (TblGoodsSku sku:goodsSkuVOList){
                    goodsSkuVOList1.add(sku.getJsonStr());
                }
                returnMap.put("total",total);
                returnMap.put("list",goodsSkuVOList);
                return JSON.toJSONString(returnMap);
            }catch (Exception e){
                Params.logBean("findGoods："+e.getMessage());
            }
            return JSON.toJSONString(returnMap);
        }
        /**
         * Sets the line's quantity through ShoppingCartService, then calls removeTrade, so a
         * whole-order price, voucher or first-order discount chosen for the old contents never
         * carries over to the new ones. Returns the repriced cart, or "error" if anything throws.
         */
        @JavascriptInterface  public String updateOrderItem(String skuId,int num){
            try {
                ShoppingCartService.getInstance().updateOrderItem(skuId,num);
                removeTrade();
                return this.getShoppingCart();
            }catch (Exception e){
                Params.logBean("updateOrderItem："+e.getMessage());
            }
            return "error";
        }
        /**
         * Strips every TRADE_PRICE and TRADE_DISCOUNT entry and any entry with a positive
         * voucherAmount, and switches the first-order discount off. Per-SKU and clerk entries stay
         * in the list. Each entry needs a non-null adjustType, because equals is called on it.
         */
        private void removeTrade(){
            ShoppingCartService.shoppingCartBean.getPriceAdjustDTOList().removeIf(o -> o.getAdjustType().equals(PriceAdjustTypeEnum.TRADE_PRICE.name()));
            ShoppingCartService.shoppingCartBean.getPriceAdjustDTOList().removeIf(o -> o.getAdjustType().equals(PriceAdjustTypeEnum.TRADE_DISCOUNT.name()));
            ShoppingCartService.shoppingCartBean.getPriceAdjustDTOList().removeIf(o -> o.getVoucherAmount()!=null&&o.getVoucherAmount()>0);
            ShoppingCartService.shoppingCartBean.setUseFirstOrderDiscount(false);
        }
        /**
         * Returns "false" when skuId is not in the synced goods list. For a "无码" item it also
         * counts cart lines that already use one of the "无码" SKUs and refuses once every such SKU
         * has a line. Otherwise it adds the quantity, clears whole-order entries and returns the
         * repriced cart, or "" on failure.
         */
        @JavascriptInterface  public String addOrderItem(String skuId,int addNum){//增加商品 的数量
            try {
                Optional<TblGoodsSku> tblGoodsSkuOptional=GoodsDataSyncService.goodsSkuListParam.stream().filter(o->o.getId().equals(skuId)).findFirst();
                if(!tblGoodsSkuOptional.isPresent()){//为空
                    return "false";
                }
                if(tblGoodsSkuOptional.isPresent()&&tblGoodsSkuOptional.get().getGoodsName().contains("无码")){
                    List<TblGoodsSku> wumaSkuList=GoodsDataSyncService.goodsSkuListParam.stream().filter(o->o.getGoodsName().contains("无码")).collect(Collectors.toList());
                    int wumaSize= wumaSkuList.size();
                    // num counts one for each cart line whose skuId matches any "无码" SKU, so each
                    // of those SKUs works as one slot. Example: 3 such SKUs, all already in the
                    // cart, gives num 3 >= 3 and "false".
                    int num=0;
                    for (TblGoodsSku tblGoodsSku : wumaSkuList) {
                        for (OrderItemBean orderItemBean : ShoppingCartService.shoppingCartBean.getOrderItems()) {
                            if (tblGoodsSku.getId().equals(orderItemBean.getSkuId())) {
                                num++;
                            }
                        }
                    }
                    if(num>=wumaSize){
                        return "false";
                    }
                };
                // The add runs before removeTrade; if the add throws, the whole-order entries are
                // left in place and "" is returned.
                ShoppingCartService.getInstance().addOrderItem(skuId,addNum);
                removeTrade();
                return this.getShoppingCart();
            }catch (Exception e){
                Params.logBean("addOrderItem："+e.getMessage());
            }
            return "";
        }
        /**
         * Removes the line, passes the skuId to Params.goodsDelBeanHandle with
         * Params.TblCartMonitorLog_del, then clears the whole-order entries with removeTrade. A
         * failure in any step leaves the earlier steps done and returns "".
         */
        @JavascriptInterface  public String deleteOrderItem(String skuId) {
            try {
                ShoppingCartService.getInstance().deleteOrderItem(skuId);
                Params.goodsDelBeanHandle(skuId,Params.TblCartMonitorLog_del);

                removeTrade();
                return this.getShoppingCart();
            }catch (Exception e){
                Params.logBean("deleteOrderItem："+e.getMessage());
            }
            return "";
        }
         /**
          * Unlike the item mutators this does not call removeTrade itself; it returns whatever
          * ShoppingCartService leaves in the cart, priced, or "-1" on failure.
          */
         @JavascriptInterface  public String clearShoppingCartAll() {
            try {
                ShoppingCartService.getInstance().clearShoppingCartAll();
                return this.getShoppingCart();
            }catch (Exception e){
                Params.logBean("clearShoppingCartAll："+e.getMessage());
            }
            return "-1";
        }

        @JavascriptInterface
        public String clearVoucherAmount(){
            try {
                ShoppingCartService.shoppingCartBean.getPriceAdjustDTOList().removeIf(o -> o.getVoucherAmount()!=null&&o.getVoucherAmount()>0);
                return this.getShoppingCart();
            }catch (Exception e){
                Params.logBean("clearVoucherAmount："+e.getMessage());
            }
            return "-1";
        }
        @JavascriptInterface
        public String clearClerkChannel(String clerkChannelListJSON){//按数组中的每个类型移除对应的优惠
            try {
                List<String> list= JSON.parseArray(clerkChannelListJSON,String.class);
                for (String clerkChannel : list) {
                    ShoppingCartService.shoppingCartBean.getPriceAdjustDTOList().removeIf(o -> o.getAdjustType().equals(clerkChannel));
                }
                return this.getShoppingCart();
            }catch (Exception e){
                Params.logBean("clearClerkChannel："+e.getMessage());
            }
            return "-1";
        }

        /**
         * Handles TRADE_PRICE and TRADE_DISCOUNT. removeTrade clears every whole-order entry
         * first, so at most one remains afterwards, and it also drops a voucher and the
         * first-order flag. The new entry's adjustValue later replaces the summed total in
         * shoppingCartHandle.
         */
        private String wholePrice(PriceAdjustDTO priceAdjustDTOParam){//如果已经有一个，则不单独操作，把它删除掉
            removeTrade();
            PriceAdjustDTO priceAdjustDTO=new PriceAdjustDTO();
            // totalFlowWhole is set by shoppingCartHandle to the sum of lines after SKU
            // adjustments; a request equal to it adds no entry, and because removeTrade already
            // ran, the cart falls back to that sum. Both values must be non-null or compareTo
            // throws and adjustPrice returns "-1".
            if(ShoppingCartService.shoppingCartBean.getTotalFlowWhole().compareTo(priceAdjustDTOParam.getAdjustValue())==0){//提交的和原总价是相等的，就表示直接恢复到原总价
                return this.getShoppingCart();
            }
            // The entry is added before its fields are filled; it is the same object, so the list
            // sees the values set below.
            ShoppingCartService.shoppingCartBean.getPriceAdjustDTOList().add(priceAdjustDTO);
            priceAdjustDTO.setAdjustType(priceAdjustDTOParam.getAdjustType());
            // A missing skuId becomes "-99999" because shoppingCartHandle calls
            // getSkuId().equals(...) on every entry and would fail on null.
            priceAdjustDTO.setSkuId(priceAdjustDTOParam.getSkuId()==null?"-99999":priceAdjustDTOParam.getSkuId());
            priceAdjustDTO.setAdjustValue(priceAdjustDTOParam.getAdjustValue());
            priceAdjustDTO.setSingleAdjustValue(priceAdjustDTOParam.getSingleAdjustValue());
            priceAdjustDTO.setGiftFlag(priceAdjustDTOParam.getGiftFlag());
            priceAdjustDTO.setRemark(priceAdjustDTOParam.getRemark());
            return this.getShoppingCart();
        }
        /**
         * Applies a consumer voucher. priceAdjustDTOListSinglePriceLowClear first rebuilds the
         * list, keeping only raised SKU prices, clerk entries and entries with a positive
         * singleAdjustValue, so any whole-order price, lowered SKU price or SKU discount is
         * dropped. The voucher is then stored as a TRADE_DISCOUNT entry.
         */
        private String voucherAmount(PriceAdjustDTO priceAdjustDTOParam){
            priceAdjustDTOListSinglePriceLowClear();//同步一下 临时优惠的列表
            PriceAdjustDTO priceAdjustDTO=new PriceAdjustDTO();
            ShoppingCartService.shoppingCartBean.getPriceAdjustDTOList().add(priceAdjustDTO);
            priceAdjustDTO.setAdjustType(PriceAdjustTypeEnum.TRADE_DISCOUNT.name());
            priceAdjustDTO.setVoucherAmount(priceAdjustDTOParam.getVoucherAmount());
            // With adjustValue null and voucherAmount set, shoppingCartHandle never picks this
            // entry as the whole-order total, because its TRADE_DISCOUNT lookup requires
            // voucherAmount to be null; the voucher is subtracted from the total instead.
            priceAdjustDTO.setAdjustValue(null);//全场优惠了，就把总价修改价格的值移除
            priceAdjustDTO.setSingleAdjustValue(null);//全场优惠了，就把总价修改价格的值移除
            return this.getShoppingCart();
        }
        /**
         * Per-SKU price change: clears whole-order entries, forces a gift to 0, replaces any
         * earlier entry for this skuId, and finally removes the new entry again when its total
         * equals the catalogue line total. Example: price "2.50", quantity 4 and adjustValue 10.0
         * give 10.0 == 10.0, so no entry is kept and the line shows at its plain price.
         */
        private String adjustPriceBySkuId(PriceAdjustDTO priceAdjustDTOParam){//单商品调价
            removeTrade();
            // For a gift both the line total and the unit value become 0 before the entry is
            // copied, so shoppingCartHandle adds nothing for it.
            if(priceAdjustDTOParam.getGiftFlag()!=null&&priceAdjustDTOParam.getGiftFlag()){//赠品 价格归0
                priceAdjustDTOParam.setAdjustValue(0.0);
                priceAdjustDTOParam.setSingleAdjustValue(0.0);
            }
            List<PriceAdjustDTO> priceAdjustDTOList=ShoppingCartService.shoppingCartBean.getPriceAdjustDTOList();
            // Removing before adding keeps one entry per skuId, which matters because
            // shoppingCartHandle and checkUseVoucher take only the first match.
            priceAdjustDTOList.removeIf(o -> o.getSkuId().equals(priceAdjustDTOParam.getSkuId()));//移除该商品旧的调价
            PriceAdjustDTO priceAdjustDTO=new PriceAdjustDTO();
            ShoppingCartService.shoppingCartBean.getPriceAdjustDTOList().add(priceAdjustDTO);
            priceAdjustDTO.setAdjustType(priceAdjustDTOParam.getAdjustType());
            priceAdjustDTO.setSkuId(priceAdjustDTOParam.getSkuId());
            priceAdjustDTO.setAdjustValue(priceAdjustDTOParam.getAdjustValue());
            priceAdjustDTO.setSingleAdjustValue(priceAdjustDTOParam.getSingleAdjustValue());
            priceAdjustDTO.setGiftFlag(priceAdjustDTOParam.getGiftFlag());
            priceAdjustDTO.setRemark(priceAdjustDTOParam.getRemark());
            Optional<TblGoodsSku> tblGoodsSkuOptional=GoodsDataSyncService.goodsSkuListParam.stream().filter(o->o.getId().equals(priceAdjustDTOParam.getSkuId())).findFirst();
            Optional<OrderItemBean> orderItemBeanOptional=ShoppingCartService.shoppingCartBean.getOrderItems().stream().filter(o->o.getSkuId().equals(priceAdjustDTOParam.getSkuId())).findFirst();
            // A SKU with no cart line gives num 0, so any non-zero adjustValue is kept.
            int num=orderItemBeanOptional.isPresent()?orderItemBeanOptional.get().getNum():0;
            if(tblGoodsSkuOptional.isPresent()){
                TblGoodsSku tblGoodsSku=tblGoodsSkuOptional.get();
                // Exact double comparison after parsing the price string on each call; a
                // non-numeric price throws and adjustPrice returns "-1".
                if(priceAdjustDTOParam.getAdjustValue()!=null&&Double.valueOf(tblGoodsSku.getPrice())*num==priceAdjustDTOParam.getAdjustValue()){//调整后的价格与原价相同，不保留调价
                    priceAdjustDTOList.removeIf(o -> o.getSkuId().equals(priceAdjustDTOParam.getSkuId()));
                }
            }
            return this.getShoppingCart();
        }
        /**
         * Switches the first-order discount on or off through useFirstOrderDiscountHander and
         * returns the repriced cart, or "-1" if that throws.
         */
        @JavascriptInterface  public String adjustPriceUseFirstOrderDiscount(boolean discountFlag){
            try {
                return useFirstOrderDiscountHander(discountFlag);
            }catch (Exception e){
                Params.logBean("adjustPriceUseFirstOrderDiscount："+e.getMessage());
            }
            return "-1";
        }
        @JavascriptInterface
        public String adjustPrice(String priceAdjustDTOJson){
            try {
                // A JSON object without adjustType and without a positive voucher makes the equals
                // call below throw, so the method returns "-1".
                PriceAdjustDTO priceAdjustDTOParam=JSON.parseObject(priceAdjustDTOJson, PriceAdjustDTO.class);
                if(priceAdjustDTOParam.getVoucherAmount()!=null&&priceAdjustDTOParam.getVoucherAmount()>0){//需要对消费券进行优惠处理
                    return voucherAmount(priceAdjustDTOParam);
                }
                if(priceAdjustDTOParam.getAdjustType().equals(PriceAdjustTypeEnum.TRADE_PRICE.name())||priceAdjustDTOParam.getAdjustType().equals(PriceAdjustTypeEnum.TRADE_DISCOUNT.name())){//需要对总价调整做处理
                    return wholePrice(priceAdjustDTOParam);
                }
                if(priceAdjustDTOParam.getAdjustType().equals(PriceAdjustTypeEnum.CLERK_VOUCHER.name())){
                    return clerkChannel(priceAdjustDTOParam);
                }
                if(priceAdjustDTOParam.getAdjustType().equals(PriceAdjustTypeEnum.CLERK_DISCOUNT.name())){
                    return clerkChannel(priceAdjustDTOParam);
                }
                return adjustPriceBySkuId(priceAdjustDTOParam);
            }catch (Exception e){
                Params.logBean("adjustPrice："+e.getMessage());
            }
            return "-1";
        }
       public String clerkChannel(PriceAdjustDTO priceAdjustDTOParam){//如果已经有一个，则不单独操作，把它删除掉
            PriceAdjustDTO priceAdjustDTO=new PriceAdjustDTO();
            ShoppingCartService.shoppingCartBean.getPriceAdjustDTOList().removeIf(o -> o.getAdjustType().equals(priceAdjustDTOParam.getAdjustType()));//移除旧的优惠
            ShoppingCartService.shoppingCartBean.getPriceAdjustDTOList().add(priceAdjustDTO);
            priceAdjustDTO.setAdjustType(priceAdjustDTOParam.getAdjustType());
            priceAdjustDTO.setSkuId(priceAdjustDTOParam.getSkuId()==null?"-99999":priceAdjustDTOParam.getSkuId());
            priceAdjustDTO.setAdjustValue(priceAdjustDTOParam.getAdjustValue());
            priceAdjustDTO.setSingleAdjustValue(priceAdjustDTOParam.getSingleAdjustValue());
            priceAdjustDTO.setGiftFlag(priceAdjustDTOParam.getGiftFlag());
            priceAdjustDTO.setRemark(priceAdjustDTOParam.getRemark());
            return this.getShoppingCart();
        }
        @JavascriptInterface
        public boolean checkUseVoucher(){
            try {
                if(ShoppingCartService.shoppingCartBean.getUseFirstOrderDiscount()!=null&&
                        ShoppingCartService.shoppingCartBean.getUseFirstOrderDiscount()){
                    return false;
                }
                for (PriceAdjustDTO priceAdjust : ShoppingCartService.shoppingCartBean.getPriceAdjustDTOList()) {
                    if (priceAdjust.getAdjustType().equals(PriceAdjustTypeEnum.TRADE_PRICE.name())&&
                            (priceAdjust.getAdjustValue() != null && priceAdjust.getAdjustValue() > 0)) {
                        return false;
                    }
                }
                for (PriceAdjustDTO priceAdjust : ShoppingCartService.shoppingCartBean.getPriceAdjustDTOList()) {
                    if (priceAdjust.getAdjustType().equals(PriceAdjustTypeEnum.TRADE_DISCOUNT.name())&&
                            (priceAdjust.getAdjustValue() != null && priceAdjust.getAdjustValue() > 0)) {
                        return false;
                    }
                }
                for (PriceAdjustDTO priceAdjust : ShoppingCartService.shoppingCartBean.getPriceAdjustDTOList()) {
                    if (priceAdjust.getAdjustType().equals(PriceAdjustTypeEnum.SKU_DISCOUNT.name())&&
                            (priceAdjust.getAdjustValue() != null && priceAdjust.getAdjustValue() > 0)) {
                        return false;
                    }
                }
                for (PriceAdjustDTO priceAdjust : ShoppingCartService.shoppingCartBean.getPriceAdjustDTOList()) {//获取单商品的优惠
                    if (priceAdjust.getAdjustType().equals(PriceAdjustTypeEnum.SKU_PRICE.name())) {
                        Optional<TblGoodsSku> tblGoodsSkuVOOptional = GoodsDataSyncService.goodsSkuListParam.stream().filter(o -> o.getId().equals(priceAdjust.getSkuId())).findFirst();
                        if (tblGoodsSkuVOOptional.isPresent()) {
                            TblGoodsSku tblGoodsSkuVO=tblGoodsSkuVOOptional.get();
                            Optional<OrderItemBean> orderItemBeanOptional=ShoppingCartService.shoppingCartBean.getOrderItems().stream().filter(o->o.getSkuId().equals(priceAdjust.getSkuId())).findFirst();
                            if (orderItemBeanOptional.isPresent()) {
                                OrderItemBean orderItemBean = orderItemBeanOptional.get();
                                // Example: price "5.00" and quantity 2 give 10.0; an adjustValue
                                // of 8.0 is a lowered price and returns false, while 12.0 passes.
                                if (priceAdjust.getAdjustValue()!=null&&Double.valueOf(tblGoodsSkuVO.getPrice()) * orderItemBean.getNum() > priceAdjust.getAdjustValue()) {
                                    return false;
                                }
                            }
                        }
                    }
                }
            }catch (Exception e){
                Params.logBean("checkUseVoucher："+e.getMessage());
            }
            return true;
        }
       /**
        * Collects SKU_PRICE entries whose adjusted total is above catalogue price times quantity.
        * Entries whose SKU left the goods list or whose line left the cart are not collected. A
        * null adjustValue is unboxed in the comparison and throws to the caller.
        */
       public  List<PriceAdjustDTO> findPriceHigh() {//找出调整后价格高于原价的单商品调价
            List<PriceAdjustDTO> priceAdjustDTOList1 = new ArrayList<>();
            for (PriceAdjustDTO priceAdjust : ShoppingCartService.shoppingCartBean.getPriceAdjustDTOList()) {//获取单商品的优惠
                if (priceAdjust.getAdjustType().equals(PriceAdjustTypeEnum.SKU_PRICE.name())) {
                    Optional<TblGoodsSku> tblGoodsSkuVOOptional = GoodsDataSyncService.goodsSkuListParam.stream().filter(o -> o.getId().equals(priceAdjust.getSkuId())).findFirst();
                    if (tblGoodsSkuVOOptional.isPresent()) {
                        TblGoodsSku tblGoodsSkuVO=tblGoodsSkuVOOptional.get();
                        Optional<OrderItemBean> orderItemBeanOptional=ShoppingCartService.shoppingCartBean.getOrderItems().stream().filter(o->o.getSkuId().equals(priceAdjust.getSkuId())).findFirst();
                        if (orderItemBeanOptional.isPresent()) {
                            OrderItemBean orderItemBean = orderItemBeanOptional.get();
                            if (Double.valueOf(tblGoodsSkuVO.getPrice()) * orderItemBean.getNum() < priceAdjust.getAdjustValue()) {
                                priceAdjustDTOList1.add(priceAdjust);
                            }
                        }
                    }
                }
            }
            return priceAdjustDTOList1;
        }
        /**
         * Rebuilds the adjustment list from three lookups: raised SKU prices, clerk entries and
         * any entry with a positive singleAdjustValue. Everything else, including whole-order
         * entries, vouchers, lowered SKU prices and SKU discounts, is dropped. Both the voucher
         * path and the first-order path call it before adding their own state.
         */
        public  void priceAdjustDTOListSinglePriceLowClear(){//只能 清除单商品的优惠--->临时优惠
          List<PriceAdjustDTO> priceClearList= findPriceHigh();
          List<PriceAdjustDTO> clerkChannelList= findClerkChannel();
            if(!clerkChannelList.isEmpty()){
                priceClearList.addAll(clerkChannelList);
            }
            List<PriceAdjustDTO> priceClearListWuma= findWuma();
            if(!priceClearListWuma.isEmpty()){
                priceClearList.addAll(priceClearListWuma);
            }
           // clear() empties the old list object before the new list is installed, so anything
           // still holding the old list sees it empty.
           ShoppingCartService.shoppingCartBean.getPriceAdjustDTOList().clear();
           ShoppingCartService.shoppingCartBean.setPriceAdjustDTOList(priceClearList);
        }
        /**
         * Matches any entry with a positive singleAdjustValue regardless of adjustType;
         * shoppingCartHandle reads that value as the unit price of a "无码" item.
         */
        private List<PriceAdjustDTO> findWuma(){//找出设置了单价的优惠(无码商品)
            List<PriceAdjustDTO> priceClearList=new ArrayList<>();
            for (PriceAdjustDTO priceAdjust : ShoppingCartService.shoppingCartBean.getPriceAdjustDTOList()) {
                if(priceAdjust.getSingleAdjustValue()!=null&&priceAdjust.getSingleAdjustValue()>0){
                    priceClearList.add(priceAdjust);
                }
            }
            return priceClearList;
        }
        /**
         * Matches by adjustType only, so entries with any skuId, including "-99999", are
         * collected.
         */
        private List<PriceAdjustDTO> findClerkChannel(){//找出店员折扣与店员抵扣的优惠
            List<PriceAdjustDTO> priceClearList=new ArrayList<>();
            for (PriceAdjustDTO priceAdjust : ShoppingCartService.shoppingCartBean.getPriceAdjustDTOList()) {
                if(priceAdjust.getAdjustType().equals(PriceAdjustTypeEnum.CLERK_DISCOUNT.name())||
                        priceAdjust.getAdjustType().equals(PriceAdjustTypeEnum.CLERK_VOUCHER.name())){
                    priceClearList.add(priceAdjust);
                }
            }
            return priceClearList;
        }
        /**
         * Enabling saves the current list as JSON in ShoppingCartService.PriceAdjustDTOJson,
         * prunes the list and sets the flag. Disabling clears the list and, when a snapshot
         * exists, restores it and empties the snapshot. Without a snapshot, disabling leaves no
         * adjustments at all; enabling twice overwrites the first snapshot with the already pruned
         * list.
         */
        private String useFirstOrderDiscountHander(boolean discountFlag){
            if(discountFlag){//使用首单优惠
                ShoppingCartService.PriceAdjustDTOJson= JSON.toJSONString(ShoppingCartService.shoppingCartBean.getPriceAdjustDTOList());//记录之前所优惠的数据，以便没有使用首单优惠 的时候 还原回原来的优惠
                //把之前的优惠清除(无码优惠、店员优惠及高于原价的调价依然保留)
                priceAdjustDTOListSinglePriceLowClear();//同步一下 临时优惠的列表 会清掉总价优惠的值
                ShoppingCartService.shoppingCartBean.setUseFirstOrderDiscount(true);//标记使用了首单优惠
            }else{
                ShoppingCartService.shoppingCartBean.getPriceAdjustDTOList().clear();//移除优惠信息
                ShoppingCartService.shoppingCartBean.setUseFirstOrderDiscount(false);
                if(!StringUtil.isNullOrBlank(ShoppingCartService.PriceAdjustDTOJson)){//把之前的优惠重新恢复回来
                    // The restored list is a freshly parsed copy, not the object that was in use
                    // before enabling.
                    List<PriceAdjustDTO> priceAdjustDTOList=  JSON.parseArray(ShoppingCartService.PriceAdjustDTOJson,PriceAdjustDTO.class);
                    ShoppingCartService.shoppingCartBean.setPriceAdjustDTOList(priceAdjustDTOList);
                    ShoppingCartService.PriceAdjustDTOJson= "";
                    return   this.getShoppingCart();
                }
            }
            return   this.getShoppingCart();
        }
        @JavascriptInterface
        public String pending(){//挂单
            try {
                return pendingHandle(JSON.toJSONString(ShoppingCartService.shoppingCartBean),"PENDING");
            }catch (Exception e){
                Params.logBean("pending："+e.getMessage());
            }
            return "-1";
        }
        @JavascriptInterface
        public void deletePending(String pendingNumber){
            try {
                PendingCartService.getInstance().removeId(pendingNumber);
            }catch (Exception e){
                Params.logBean("deletePending："+e.getMessage());
            }
        }
        /**
         * The new id is one more than the highest stored id, or 1 for an empty store; for example
         * stored ids 1, 2 and 5 give 6, so gaps are never refilled. It stamps the operator fields
         * from Params and a UTC time, stores the entry, then clears the live cart even when the
         * stored JSON came from another source, as in reversalOrder and pendingfromService.
         */
        private String pendingHandle(String shoppingCartBeanJSON,String type){
            List<PendingCartVO> pendingCartVOList=PendingCartService.getInstance().getPendingCartVOList();
            Optional<PendingCartVO> pendingCartVOOptional= pendingCartVOList.stream().max((o1, o2) -> Integer.compare(o1.getId(), o2.getId()));
            int pendingNumber=1;
            if(pendingCartVOOptional.isPresent()){
                PendingCartVO pendingCartVO=pendingCartVOOptional.get();
                pendingNumber=1+pendingCartVO.getId();
            }
            PendingCartVO pendingCartVO=new PendingCartVO();
            pendingCartVO.setId(pendingNumber);
            pendingCartVO.setShoppingCartBeanJson(shoppingCartBeanJSON);
            pendingCartVO.setType(type);
            pendingCartVO.setOperator(Params.operator);
            pendingCartVO.setOperatorMemberId(Params.operatorMemberId);
            pendingCartVO.setJobNum(Params.jobNum);
            // This pattern must stay identical to the one in pendingPage's DateTime.of calls, or
            // its time filters fail to parse stored entries.
            pendingCartVO.setCreateTime(Instant.now().atZone(ZoneId.of("UTC")).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")));
            PendingCartService.getInstance().add(pendingCartVO);
            ShoppingCartService.getInstance().clearShoppingCartAll();
            return JSON.toJSONString(ResultUtil.success());
        }
        @JavascriptInterface
       public String pendingfromService(String shoppingCartBeanJSON,String type){
            return pendingHandle(shoppingCartBeanJSON,type);
       }
        @JavascriptInterface
        public String pendingResumeCart(String pendingId){//挂单恢复
            Optional<PendingCartVO> pendingCartVOOptional=PendingCartService.getInstance().getPendingCartVOList().stream().filter(o->o.getId().toString().equals(pendingId)).findFirst();
            if(pendingCartVOOptional.isPresent()){
                PendingCartVO pendingCartVO=pendingCartVOOptional.get();
                ShoppingCartService.shoppingCartBean= JSON.parseObject(pendingCartVO.getShoppingCartBeanJson(),ShoppingCartBean.class);
                PendingCartService.getInstance().removeId(pendingId);
                return "ok";
            }
            return JSON.toJSONString(ResultUtil.error(ResultCode.PARAMS_ERROR));
        }
        @JavascriptInterface
        public void setOperator(String operator,String operatorMemberId,String jobNum){//更换了操作员 购物车直接清空
            Params.operator=operator;
            Params.operatorMemberId=operatorMemberId;
            Params.jobNum=jobNum;
            ShoppingCartService.getInstance().clearShoppingCartAll();
        }
        @JavascriptInterface
        public void setOperator1(String operator,String operatorMemberId,String jobNum){//不清空购物车
            Params.operator=operator;
            Params.operatorMemberId=operatorMemberId;
            Params.jobNum=jobNum;
        }
        @JavascriptInterface
        public String pendingPage(String reqJson){//挂单分页
            JSONObject reqVO= JSON.parseObject(reqJson);
            String pendingNumber=reqVO.getString("pendingNumber")==null?"":reqVO.getString("pendingNumber");
            int pageNumber=reqVO.getInteger("pageNumber")==null?1:reqVO.getInteger("pageNumber");
            int pageSize=reqVO.getInteger("pageSize")==null?999:reqVO.getInteger("pageSize");
            String startPaymentTime=reqVO.getString("startPaymentTime")==null?"":reqVO.getString("startPaymentTime");
            String endPaymentTime=reqVO.getString("endPaymentTime")==null?"":reqVO.getString("endPaymentTime");
            String operator=reqVO.getString("operator")==null?"":reqVO.getString("operator");
            String type=reqVO.getString("type")==null?"":reqVO.getString("type");
            List<PendingCartVO> pendingCartVOList=PendingCartService.getInstance().getPendingCartVOList();
            if(!StringUtil.isNullOrBlank(pendingNumber)){
                pendingCartVOList=pendingCartVOList.stream().filter(o->o.getId().toString().contains(pendingNumber)).collect(Collectors.toList());
            }
            if(!StringUtil.isNullOrBlank(startPaymentTime)){
                // Stored createTime values and the request bounds must both follow the pattern
                // with a literal Z; any other format makes DateTime.of throw.
                pendingCartVOList=pendingCartVOList.stream().filter(o-> DateTime.of(o.getCreateTime(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").isAfter(DateTime.of(startPaymentTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))).collect(Collectors.toList());
            }
            if(!StringUtil.isNullOrBlank(operator)){
                // Each stored entry needs non-null operator and jobNum, since contains is called
                // on both.
                pendingCartVOList=pendingCartVOList.stream().filter(o->o.getOperator().contains(operator)||o.getJobNum().contains(operator)).collect(Collectors.toList());
            }
            if(!StringUtil.isNullOrBlank(endPaymentTime)){
                pendingCartVOList=pendingCartVOList.stream().filter(o-> DateTime.of(o.getCreateTime(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").isBefore(DateTime.of(endPaymentTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))).collect(Collectors.toList());

            }
            if(!StringUtil.isNullOrBlank(type)){
                pendingCartVOList=pendingCartVOList.stream().filter(o->o.getType().equals(type)).collect(Collectors.toList());

            }
            int total=pendingCartVOList.size();
            // Example: 25 matches, pageNumber 3 and pageSize 10 give start 20 and end 30, clipped
            // to 25. start is not clipped, so a page past the last one throws in subList.
            int start=(pageNumber-1)*pageSize;
            int end=pageNumber*pageSize;
            end=end>total?total:end;
            Map<String,Object> map=new HashMap<>();
            if(!pendingCartVOList.isEmpty()){
                pendingCartVOList=pendingCartVOList.subList(start, end);
                for (PendingCartVO pendingCartVO : pendingCartVOList) {
                    // content is priced against the current goods list, so a parked cart shows
                    // today's catalogue prices, and lines whose SKU has gone appear without goods
                    // data.
                    pendingCartVO.setContent(this.getShoppingCartVal(JSON.parseObject(pendingCartVO.getShoppingCartBeanJson(),ShoppingCartBean.class)));

                }
            }
            map.put("records",pendingCartVOList);
            map.put("total",total);
            // DisableCircularReferenceDetect stops fastjson writing $ref markers for objects that
            // appear twice; WriteMapNullValue keeps null fields instead of omitting them, so the
            // page sees every key.
            return JSON.toJSONString(ResultUtil.data(map), SerializerFeature.DisableCircularReferenceDetect, SerializerFeature.WriteMapNullValue);
        }
        public Map<String,Object> getShoppingCartVal(ShoppingCartBean shoppingCartBean){
            return this.shoppingCartHandle(shoppingCartBean);
        }
        @JavascriptInterface
        public String getShoppingCart(){
            Map<String,Object> map=new HashMap<>();
            try {
                map=this.shoppingCartHandle(ShoppingCartService.shoppingCartBean);
            }catch (Exception e){
                Params.logBean("getShoppingCart："+e.getMessage());
            }
            return JSON.toJSONString(map, SerializerFeature.DisableCircularReferenceDetect, SerializerFeature.WriteMapNullValue);
        }
        @JavascriptInterface
        public String findMonitorLogPage(String monitorLogDTOJSON){
            Map<String,Object> map=new HashMap<>();
            try {
                MonitorLogDTO monitorLogDTO= JSON.parseObject(monitorLogDTOJSON,MonitorLogDTO.class);
                String goodsName=monitorLogDTO.getGoodsName();
                String operator=monitorLogDTO.getOperator();
                String beginTime=monitorLogDTO.getStartDate();
                String endTime=monitorLogDTO.getEndDate();
                int pageNumber=monitorLogDTO.getPageNumber();
                int pageSize=monitorLogDTO.getPageSize();
                // 1-based paging: pageNumber 3 with pageSize 10 skips the first 20 rows.
                int start=(pageNumber-1)*pageSize;
                goodsName=StringUtil.isNullOrBlank(goodsName)?null:"%"+goodsName+"%";
                operator=StringUtil.isNullOrBlank(operator)?null:operator;
                beginTime=StringUtil.isNullOrBlank(beginTime)?null:beginTime.replaceAll("T"," ");
                endTime=StringUtil.isNullOrBlank(endTime)?null:endTime.replaceAll("T"," ");
                long total=dataBase.cartMonitorLogDao().getTotalCount(goodsName,operator,beginTime,endTime);
                int pages=(int) (total/pageSize);
                pages=total%pageSize==0?pages:pages+1;
                List<TblCartMonitorLog> list= dataBase.cartMonitorLogDao().getCartMonitorLogPage(goodsName,operator,beginTime,endTime,start,pageSize);
                map.put("total",total);
                map.put("pages",pages);
                map.put("list",list);
            }catch (Exception e){
                Params.logBean("findMonitorLogPage："+e.getMessage());
            }
            return JSON.toJSONString(map);
        }
        @JavascriptInterface
        public void addWholeDiscountShortcut(double discount){
            try {
                TblDiscountShortcut tblDiscountShortcut=new TblDiscountShortcut();
                tblDiscountShortcut.setId(UUID.randomUUID().toString());
                tblDiscountShortcut.setDiscount(discount);
                tblDiscountShortcut.setCreDate(DateUtil.getDateStr());
                dataBase.discountShortcutDao().insert(tblDiscountShortcut);
            }catch (Exception e){
                Params.logBean("addWholeDiscountShortcut："+e.getMessage());
            }
        }
        @JavascriptInterface
        public void delWholeDiscountShortcut(String uid){
            try {
                dataBase.discountShortcutDao().deleteById(uid);
            }catch (Exception e){
                Params.logBean("delWholeDiscountShortcut："+e.getMessage());
            }
        }
        @JavascriptInterface
        public String findWholeDiscountShortcut(){
            List<TblDiscountShortcut> tblDiscountShortcutList=new ArrayList<>();
            try {
                tblDiscountShortcutList=dataBase.discountShortcutDao().getAll();
                tblDiscountShortcutList=tblDiscountShortcutList.stream().sorted(Comparator.comparing(TblDiscountShortcut::getDiscount).reversed()).collect(Collectors.toList());
            }catch (Exception e){
                Params.logBean("findWholeDiscountShortcut："+e.getMessage());
            }
            return JSON.toJSONString(tblDiscountShortcutList);
        }
        /**
         * Prices a cart without changing its items. It walks lines from last to first, builds
         * per-line detail, then derives the payable amount in a fixed order: whole-order price or
         * discount replaces the summed total, then the first-order factor 0.9 or the voucher
         * subtraction floored at 0, then the clerk discount factor, then the clerk voucher capped
         * at what is left. It also writes totalFlowNoWhole into the bean and may reset clerk
         * values stored in the list.
         */
        public Map<String,Object> shoppingCartHandle(ShoppingCartBean shoppingCartBean1){//购物车详情
            // line is a progress marker copied into the "error" entry on failure; keep the markers
            // in place when moving code so errors still point at the right step.
            String line="aa";
            Map<String,Object> map=new HashMap<>();
            try {
                List<OrderItemBean> orderItems = shoppingCartBean1.getOrderItems();
                List<Map<String,Object>> cartList=new ArrayList<>();
                List<SkuVO> skuList=new ArrayList<>();
                line="aa1";
                // flowGoodsTotal sums each non-gift line at its unadjusted value, catalogue price
                // times quantity or, for a "无码" item, its unit value times quantity;
                // totalFlowNoWhole sums each line after its own adjustment but before any
                // whole-order change.
                Double flowGoodsTotal=0.0;
                Double totalFlowNoWhole=0.0;
                List<PriceAdjustDTO> priceAdjustDTOList = shoppingCartBean1.getPriceAdjustDTOList();
                // Reverse order puts the most recently added line first in skuList.
                for (int i = orderItems.size() - 1; i >= 0; i--) {
                    boolean giftFlag=false;
                    OrderItemBean orderItem = orderItems.get(i);
                    SkuVO skuVO=new SkuVO();
                    skuVO.setNum(orderItem.getNum()+"");
                    // Lines with a null skuId are skipped entirely; a line whose SKU has left the
                    // goods list still adds a SkuVO holding only num and no price detail.
                    if(orderItem.getSkuId()!=null){
                        line="aa2";
                        Optional<TblGoodsSku> tblGoodsSkuVOOptional=GoodsDataSyncService.goodsSkuListParam.stream().filter(o->o.getId().equals(orderItem.getSkuId())).findFirst();
                        if(tblGoodsSkuVOOptional.isPresent()){
                            TblGoodsSku tblGoodsSkuVO = tblGoodsSkuVOOptional.get();
                            GoodsSkuVO goodsSkuVO=new GoodsSkuVO();
                            goodsSkuVO.setId(tblGoodsSkuVO.getId());
                            goodsSkuVO.setGoodsName(tblGoodsSkuVO.getGoodsName());
                            goodsSkuVO.setGoodsNameEn(tblGoodsSkuVO.getGoodsNameEn());
                            goodsSkuVO.setSn(tblGoodsSkuVO.getSn());
                            // Takes the first entry of any type whose skuId matches. Whole-order
                            // and clerk entries carry a real skuId only if one was sent, otherwise
                            // "-99999", which keeps them out of this lookup for ordinary ids.
                            Optional<PriceAdjustDTO> priceAdjustDTOTemp=priceAdjustDTOList.stream().filter(o->o.getSkuId().equals(tblGoodsSkuVO.getId())).findFirst();
                            if(tblGoodsSkuVO.getGoodsName().contains("无码")){
                                if (priceAdjustDTOTemp.isPresent()) {
                                    goodsSkuVO.setSingleAdjustPrice(priceAdjustDTOTemp.get().getSingleAdjustValue()+"");
                                }
                            }else{
                                goodsSkuVO.setPrice(tblGoodsSkuVO.getPrice());
                            }
                            goodsSkuVO.setSingleAdjustPrice(tblGoodsSkuVO.getPrice());
                            goodsSkuVO.setQuantity(tblGoodsSkuVO.getQuantity());
                            goodsSkuVO.setShelves(tblGoodsSkuVO.getShelves());
                            Double goodsPriceSingle=0.0;
                            PriceDetailDTO priceDetailDTO=new PriceDetailDTO();
                            // A "无码" item has no usable catalogue price; its line value is the
                            // entry's singleAdjustValue times quantity, and 0 when it has no
                            // entry.
                            if(tblGoodsSkuVO.getGoodsName().contains("无码")){
                                if (priceAdjustDTOTemp.isPresent()) {
                                    goodsPriceSingle = priceAdjustDTOTemp.get().getSingleAdjustValue()*orderItem.getNum();
                                }
                            }else{
                                goodsPriceSingle = Double.valueOf(tblGoodsSkuVO.getPrice())*orderItem.getNum();
                            }
                            priceDetailDTO.setGoodsPrice(String.format("%.2f", goodsPriceSingle));
                            PriceDetailDTO priceDetailDTO1=new PriceDetailDTO();
                            // Example: price "3.00" and 2 units give goodsPrice "6.00",
                            // singleAdjustPrice "3.00" and flowPrice 6.0, until an adjustment
                            // overrides them below.
                            double singleUnit=Double.valueOf(tblGoodsSkuVO.getPrice());
                            if(tblGoodsSkuVO.getGoodsName().contains("无码")&&priceAdjustDTOTemp.isPresent()){
                                singleUnit=priceAdjustDTOTemp.get().getSingleAdjustValue();
                            }
                            priceDetailDTO1.setGoodsPrice(String.format("%.2f", singleUnit*orderItem.getNum()));
                            priceDetailDTO1.setSingleAdjustPrice(String.format("%.2f",singleUnit));
                            priceDetailDTO1.setFlowPrice(Double.valueOf(priceDetailDTO1.getGoodsPrice()));
                            line="aa3";
                            priceDetailDTO1.setDiscountPrice(0.0);
                            priceDetailDTO1.setUpdatePrice(0.0);
                            line="aa4";
                            // With an adjustment, flowPrice becomes the adjusted line total; for a
                            // "无码" item it becomes the unit value instead, and the line adds unit
                            // times quantity to totalFlowNoWhole.
                            if(priceAdjustDTOTemp.isPresent()){
                                PriceAdjustDTO priceAdjustDTO=priceAdjustDTOTemp.get();
                                line="bb1";
                                goodsSkuVO.setSingleAdjustPrice(String.valueOf(priceAdjustDTO.getSingleAdjustValue()==null?"0":priceAdjustDTO.getSingleAdjustValue()));
                                line="bb2";
                                priceDetailDTO1.setFlowPrice(priceAdjustDTO.getAdjustValue());
                                if(tblGoodsSkuVO.getGoodsName().contains("无码")){
                                    totalFlowNoWhole=totalFlowNoWhole+Double.valueOf(priceDetailDTO1.getSingleAdjustPrice())*orderItem.getNum();
                                    priceDetailDTO1.setFlowPrice(priceAdjustDTO.getSingleAdjustValue());
                                }else{
                                    totalFlowNoWhole=totalFlowNoWhole+priceAdjustDTO.getAdjustValue();
                                }
                                line="bb3";
                                // Sign conventions differ: discountPrice is original minus
                                // adjusted, positive when cheaper; updatePrice is adjusted minus
                                // original, negative when cheaper. Example: 5.00 times 2 adjusted
                                // to 8.00 gives discountPrice 2.0 for SKU_DISCOUNT or updatePrice
                                // -2.0 for SKU_PRICE. A "無" item never has goodsSkuVO price set,
                                // so its original counts as 0.
                                if(priceAdjustDTO.getAdjustType().equals(PriceAdjustTypeEnum.SKU_DISCOUNT.name())){
                                    priceDetailDTO1.setDiscountPrice(CurrencyUtil.sub((Double.valueOf(StringUtil.isNullOrBlank(goodsSkuVO.getPrice())?"0":goodsSkuVO.getPrice())*orderItem.getNum()), priceAdjustDTO.getAdjustValue()));//原价减去商品直降价格
                                }else if(priceAdjustDTO.getAdjustType().equals(PriceAdjustTypeEnum.SKU_PRICE.name())&&priceAdjustDTO.getAdjustValue()!=null){
                                    priceDetailDTO1.setUpdatePrice(CurrencyUtil.sub(priceAdjustDTO.getAdjustValue(), Double.valueOf(StringUtil.isNullOrBlank(goodsSkuVO.getPrice())?"0":goodsSkuVO.getPrice())*orderItem.getNum()));
                                }
                                line="aa5";
                                // A gift zeroes the displayed price and every adjustment figure
                                // and sets giftFlag, which then keeps the line out of
                                // flowGoodsTotal. Its share of totalFlowNoWhole was already added
                                // above from adjustValue, which adjustPriceBySkuId set to 0.
                                if(priceAdjustDTO.getGiftFlag()!=null&&priceAdjustDTO.getGiftFlag()){
                                    priceDetailDTO1.setGoodsPrice("0");
                                    skuVO.setGiftFlag(true);
                                    priceDetailDTO1.setUpdatePrice(0.0);//赠品价格 更新金额 所有优惠额度归0
                                    priceDetailDTO1.setDiscountPrice(0.0);
                                    priceDetailDTO1.setSingleAdjustPrice("0");
                                    giftFlag=true;
                                }else{
                                    if(!tblGoodsSkuVO.getGoodsName().contains("无码")) {
                                        priceDetailDTO1.setGoodsPrice(""+CurrencyUtil.mul(Double.valueOf(StringUtil.isNullOrBlank(goodsSkuVO.getPrice())?"0":goodsSkuVO.getPrice()),orderItem.getNum()));
                                    }
                                }
                            }
                            line="aa6";
                            // Lines without an adjustment enter totalFlowNoWhole here at their
                            // plain value; adjusted lines were added above, so no line is counted
                            // twice.
                            if(!giftFlag){
                                flowGoodsTotal=flowGoodsTotal+goodsPriceSingle;
                                if(!priceAdjustDTOTemp.isPresent()){
                                    totalFlowNoWhole=totalFlowNoWhole+goodsPriceSingle;
                                }
                            }
                            skuVO.setPriceDetailDTO(priceDetailDTO1);
                            skuVO.setGoodsSku(goodsSkuVO);
                            // Line subtotal is the shown unit value times quantity, so a gift,
                            // whose unit value is "0", gives 0.
                            skuVO.setSubTotal( CurrencyUtil.mul(Double.valueOf(priceDetailDTO1.getSingleAdjustPrice()),orderItem.getNum()));//单商品小计

                        }
                        line="aa7";
                        skuList.add(skuVO);
                    }
                }
                line="bb7";
                Map<String,Object>  map1=new HashMap<>();
                Double voucherAmount=0.0;
                // Only the first entry with a positive voucherAmount counts, even if several
                // exist.
                Optional<PriceAdjustDTO> priceAdjustDTOVoucherOptional=shoppingCartBean1.getPriceAdjustDTOList().stream().filter(o -> (o.getVoucherAmount()!=null&&o.getVoucherAmount()>0)).findFirst();
                if(priceAdjustDTOVoucherOptional.isPresent()){
                    voucherAmount=priceAdjustDTOVoucherOptional.get().getVoucherAmount();
                }
                // Stored on the bean so that wholePrice can compare a requested total with it on
                // the next price change.
                shoppingCartBean1.setTotalFlowWhole(totalFlowNoWhole);
                // TRADE_PRICE is preferred; otherwise a TRADE_DISCOUNT that is not a voucher is
                // used. Its adjustValue becomes the whole-order total in place of the sum.
                // Example: lines summing 120.00 with a TRADE_PRICE of 100.0 give totalFlowWhole
                // 100.0.
                Optional<PriceAdjustDTO> priceAdjustDTOTrade=shoppingCartBean1.getPriceAdjustDTOList().stream().filter(o->o.getAdjustType().equals(PriceAdjustTypeEnum.TRADE_PRICE.name())).findFirst();
                if(!priceAdjustDTOTrade.isPresent()){
                    priceAdjustDTOTrade=shoppingCartBean1.getPriceAdjustDTOList().stream().filter(o->o.getAdjustType().equals(PriceAdjustTypeEnum.TRADE_DISCOUNT.name())&&(o.getVoucherAmount()==null)).findFirst();
                }
                Double totalFlowWhole=priceAdjustDTOTrade.isPresent()?priceAdjustDTOTrade.get().getAdjustValue():totalFlowNoWhole;
                line="aa8";
                boolean useFirstOrderDiscountFlag=shoppingCartBean1.getUseFirstOrderDiscount()==null?false:shoppingCartBean1.getUseFirstOrderDiscount();//是否使用首单优惠
                PriceDetail1DTO priceDetailDTOTrade=new PriceDetail1DTO();
                String originalPrice=String.format("%.2f", flowGoodsTotal);

                Double  finalFlowPrice;
                // The first-order branch multiplies by 0.9 and ignores any voucher;
                // checkUseVoucher refuses a voucher while the flag is on. Otherwise the voucher is
                // subtracted and floored at 0, so 100.00 minus a 120 voucher leaves 0.
                if(useFirstOrderDiscountFlag){
                    finalFlowPrice=CurrencyUtil.mul(totalFlowWhole, 0.9);
                }else{
                    finalFlowPrice=CurrencyUtil.sub(totalFlowWhole, voucherAmount);
                    if(finalFlowPrice<0){
                        finalFlowPrice=0.0;//已经支付完了, 剩余需要支付的是0
                    }
                }

                // CLERK_DISCOUNT's adjustValue is a multiplier from 0 to 1; a value outside that
                // range is reset to 1 on the stored entry, meaning no discount. Example: 90.0
                // payable with 0.8 gives 72.0 payable and clerkDiscountPrice 18.0.
                Optional<PriceAdjustDTO> priceAdjustDTOIncrement=shoppingCartBean1.getPriceAdjustDTOList().stream().filter(o->o.getAdjustType().equals(PriceAdjustTypeEnum.CLERK_DISCOUNT.name())).findFirst();
                Double clerkDiscountPrice=0.0;//店员给的优惠 (1)
                if(priceAdjustDTOIncrement.isPresent()){
                    PriceAdjustDTO priceAdjustDTOIncrement1= priceAdjustDTOIncrement.get();
                    if(priceAdjustDTOIncrement1.getAdjustValue()>1||priceAdjustDTOIncrement1.getAdjustValue()<0){
                        priceAdjustDTOIncrement1.setAdjustValue(1d);
                    }
                    Double flowPrice1=CurrencyUtil.mul(finalFlowPrice,priceAdjustDTOIncrement1.getAdjustValue());//折扣后的值(2)
                    clerkDiscountPrice=CurrencyUtil.sub(finalFlowPrice,flowPrice1);//折扣前的值减去折扣后的值就是 店员给的优惠(3)
                    finalFlowPrice=flowPrice1;//剩余需要支付的金额(4)
                }
                // CLERK_VOUCHER is a fixed amount: a negative value is reset to 0 on the stored
                // entry, and the deduction is capped at what is left. Example: 72.0 payable with a
                // 100 voucher deducts 72.0, leaving 0, and clerkDiscountPrice grows from 18.0 to
                // 90.0.
                Optional<PriceAdjustDTO> priceAdjustDTOVoucher=shoppingCartBean1.getPriceAdjustDTOList().stream().filter(o->o.getAdjustType().equals(PriceAdjustTypeEnum.CLERK_VOUCHER.name())).findFirst();
                if(priceAdjustDTOVoucher.isPresent()){
                    PriceAdjustDTO priceAdjustDTO=priceAdjustDTOVoucher.get();
                    if(priceAdjustDTO.getAdjustValue().compareTo(0.0)<0){
                        priceAdjustDTO.setAdjustValue(0.0);
                    }
                    Double deductionAmount= priceAdjustDTO.getAdjustValue();
                    if(priceAdjustDTO.getAdjustValue()>finalFlowPrice){
                        deductionAmount=finalFlowPrice;
                    }
                    finalFlowPrice=CurrencyUtil.sub(finalFlowPrice,deductionAmount);
                    clerkDiscountPrice=CurrencyUtil.add(clerkDiscountPrice,deductionAmount);
                }
                // Only these two output figures are rounded half up to two decimals; the
                // intermediate sums above keep full double precision.
                priceDetailDTOTrade.setClerkUpdatePrice(BigDecimal.valueOf(clerkDiscountPrice).setScale(2, RoundingMode.HALF_UP).doubleValue());
                priceDetailDTOTrade.setFlowPrice(BigDecimal.valueOf(finalFlowPrice).setScale(2, RoundingMode.HALF_UP).toString());

                priceDetailDTOTrade.setGoodsPrice(originalPrice);
                priceDetailDTOTrade.setSingleAdjustPrice(originalPrice);
                priceDetailDTOTrade.setOriginalPrice(String.format("%.2f", flowGoodsTotal));
                priceDetailDTOTrade.setVoucherAmount(voucherAmount);
                // Subtracting each discountPrice and adding each updatePrice makes both kinds of
                // saving negative in the net figure. Example: a discountPrice of 2.0 and an
                // updatePrice of -1.5 give -3.5.
                Double discountAttachUpdate=0.0;
                for (SkuVO skuVO : skuList) {
                    if(skuVO.getPriceDetailDTO()!=null){
                        PriceDetailDTO priceDetailDTO=skuVO.getPriceDetailDTO();
                        if(priceDetailDTO.getDiscountPrice()!=null){
                            discountAttachUpdate=discountAttachUpdate-priceDetailDTO.getDiscountPrice();
                        }
                        if(priceDetailDTO.getUpdatePrice()!=null){
                            discountAttachUpdate=discountAttachUpdate+priceDetailDTO.getUpdatePrice();
                        }
                    }
                }
                priceDetailDTOTrade.setTradeUpdatePrice(discountAttachUpdate);
                // With a whole-order entry, tradeUpdatePrice is original plus line changes minus
                // the whole-order total minus the voucher: 120 + (-3.5) - 100 - 0 = 16.5. With the
                // first-order discount it is 10% of the original total, otherwise 0.
                if(priceAdjustDTOTrade.isPresent()){
                    PriceAdjustDTO priceAdjustDTO=priceAdjustDTOTrade.get();
                    priceDetailDTOTrade.setTradeUpdatePrice(Double.valueOf(String.format("%.2f",(flowGoodsTotal+discountAttachUpdate-priceAdjustDTO.getAdjustValue()-voucherAmount))));
                }else if(useFirstOrderDiscountFlag){
                    //被首单优惠了
                    priceDetailDTOTrade.setTradeUpdatePrice(Double.valueOf(String.format("%.2f",(flowGoodsTotal*0.1))));
                }else{
                    priceDetailDTOTrade.setTradeUpdatePrice(0.0);

                }
                map1.put("skuList",skuList);
                map1.put("priceDetailDTO",priceDetailDTOTrade);
                line="aa9";
                cartList.add(map1);
                // The member is found by exact email in MemberService.ListParam; when none
                // matches, an empty TblMember is put, so the page always receives an object under
                // "offlineMember".
                String offlineMemberEmail = shoppingCartBean1.getOfflineMemberEmail();
                if(offlineMemberEmail!=null&&!offlineMemberEmail.trim().equals("")){

                    Optional<TblMember> tblMemberOptional=MemberService.ListParam.stream().filter(o->o.getEmail().equals(offlineMemberEmail)).findFirst();
                    if(tblMemberOptional.isPresent()){
                        TblMember tblMember=tblMemberOptional.get();
                        map.put("offlineMember",tblMember);
                    }
                }
                if(map.get("offlineMember")==null){
                    map.put("offlineMember",new TblMember());
                }
                line="aa10";
                // tradePriceAdjust is present only when a whole-order price or non-voucher
                // whole-order discount was applied, so the page can test for the key.
                if(priceAdjustDTOTrade.isPresent()){
                    PriceAdjustDTO priceAdjustDTO=priceAdjustDTOTrade.get();
                    map.put("tradePriceAdjust",priceAdjustDTO);
                }
                map.put("totalFlowNoWhole",String.format("%.2f", totalFlowNoWhole));
                map.put("cartList",cartList);
                map.put("priceDetailDTO",priceDetailDTOTrade);
                map.put("shoppingCartBean",shoppingCartBean1);
            }catch (Exception e){
                // On failure the partially built map is still returned, now with "error" holding
                // the last marker and the message; callers serialize it as usual.
                map.put("error",line+"=================="+e.getMessage());
                Params.logBean("shoppingCartHandle："+e.getMessage());
            }
            return map;
        }
        @JavascriptInterface
        public String paymentSuccessful(String paymentMethod,String uuid,String foreignId){
            try {
                ShoppingCartService.getInstance().paymentSuccessful(dataBase,paymentMethod,uuid,foreignId);
            }catch (Exception e){
                Params.logBean("paymentSuccessful："+e.getMessage());
            }
            return "1";
        }
        /**
         * Returns the count as text, "0" when the lookup throws.
         */
        @JavascriptInterface  public String getOrderDataCount(){
            int count=0;
            try {
                count = SyncOrderDataService.getInstance().getCount(dataBase);
            }catch (Exception e){
                Params.logBean("getOrderDataCount："+e.getMessage());
            }
            return count+"";

        }
        /**
         * Runs the offline order upload on a new plain thread so the JavaScript call returns at
         * once; nothing is reported back to the page.
         */
        @JavascriptInterface  public void synchOrderData(){
            new Thread(()->{
                SyncOfflineOrderDataService.getInstance().sendOfflineOrderData();//同步离线订单
            }).start();
        }
        @JavascriptInterface
        public void syncGoodsMember(){//初始化商品数据并同步会员
            new Thread(() -> {
                Log.d("task","taskInitGoods");
                GoodsDataSyncService.getInstance().initLoadGoodsDataAll(dataBase);
                Log.d("task","taskInitGoodsCompleted");
                try {
                    Thread.sleep(2000);
                    Log.d("task","taskPullGoodsStart, time: "+ DateUtil.getDateStr());
                    GoodsDataSyncService.getInstance().sendGetRequestGoodsAsync(dataBase);
                }catch (Exception e){
                    Log.d("error","syncGoods",e);
                }
                try {
                    MemberService.getInstance().initSendLoad(dataBase);//同步会员
                }catch (Exception e){
                    Log.d("error","syncMember",e);
                }
            }).start();

        }

        /**
         * Returns the search result as JSON, or "" when the search throws.
         */
        @JavascriptInterface  public String searchMember(String emailOrMobilePhone){
            try {
                return JSON.toJSONString(MemberService.getInstance().searchMember(emailOrMobilePhone));
            }catch (Exception e){
                Params.logBean("searchMember："+e.getMessage());
            }
            return "";
        }
        @JavascriptInterface
        public int MemberCount(String emailOrMobilePhone){
            return MemberService.ListParam.size();
        }
        /**
         * A blank id detaches the member by clearing the cart's offlineMemberEmail; otherwise the
         * member's email is stored, and shoppingCartHandle uses it to find the member again. An
         * unknown id leaves the cart unchanged.
         */
        @JavascriptInterface  public void confirmMember(String memberId){
            try {
                if(StringUtil.isNullOrBlank(memberId)){//移除会员
                    ShoppingCartService.shoppingCartBean.setOfflineMemberEmail("");
                }else {
                    Optional<TblMember> tblMemberOptional=MemberService.ListParam.stream().filter(o->o.getId().equals(memberId)).findFirst();
                    if(tblMemberOptional.isPresent()){
                        TblMember tblMember=tblMemberOptional.get();
                        ShoppingCartService.shoppingCartBean.setOfflineMemberEmail(tblMember.getEmail());
                    }
                }
            }catch (Exception e){
                Params.logBean("confirmMember："+e.getMessage());
            }
        }
        /**
         * Returns MemberService's result, or "" when it throws.
         */
        @JavascriptInterface  public String addMember(String email,String mobilePhone,int sex,String birthday){
            try {
               return MemberService.getInstance().addMember(email,mobilePhone,sex,birthday);
            }catch (Exception e){
                Params.logBean("addMember："+e.getMessage());
            }
            return "";
        }
        /**
         * Failures are only logged; the page gets no result.
         */
        @JavascriptInterface  public void editMember(String id,String email,String mobilePhone,int sex,String birthday){
            try {
                MemberService.getInstance().editMember(id,email,mobilePhone,sex,birthday);
            }catch (Exception e){
                Params.logBean("editMember："+e.getMessage());
            }
        }
        /**
         * Round-trips the JSON through ShoppingCartBean so only the bean's fields survive, then
         * parks it as "REVERSAL". pendingHandle also clears the live cart, and the result is
         * discarded.
         */
        @JavascriptInterface  public void reversalOrder(String offlineOrderVOJson){//挂单
            try {
               String json=JSON.toJSONString(JSON.parseObject(offlineOrderVOJson,ShoppingCartBean.class));
               pendingHandle(json,"REVERSAL");
            }catch (Exception e) {
                Params.logBean("reversalOrder：" + e.getMessage());
            }
        }
        /**
         * Returns the receipt JSON, "-1" when no paid cart is saved, or "" when building it
         * throws.
         */
        @JavascriptInterface  public String printOrder(){
            try {
               return this.printOrderHandle();
            }catch (Exception e){
                Params.logBean("printOrder："+e.getMessage());
            }
            return "";
        }
    /**
     * Builds receipt data from the paid cart saved as JSON in Params.shoppingCartBeanPrintStr.
     * Totals come from actuallyPaidFlowPrice, per-line detail is rebuilt here against the current
     * goods list, and the VAT is found by spreading the whole-order reduction over the lines in
     * proportion to their flowPrice.
     */
    String printOrderHandle(){
        if(StringUtil.isNullOrEmpty(Params.shoppingCartBeanPrintStr)){
            return "-1";
        }
        ShoppingCartBean shoppingCartBean1=JSON.parseObject(Params.shoppingCartBeanPrintStr, ShoppingCartBean.class);
        Map<String,String> singlePriceMap=this.actuallyPaidFlowPrice();
        Map<String,Object>  map1=new HashMap<>();
        Map<String,Object>  map2=new HashMap<>();
        try {
             // An unknown payment method makes paymentNameOf either throw or give null, and the
             // following call then throws; both cases fall back to an empty value.
             PaymentMethodEnum paymentMethodEnum=PaymentMethodEnum.paymentNameOf(shoppingCartBean1.getPaymentMethod());
            map1.put("paymentMethodValue",paymentMethodEnum.paymentName());
       }catch (Exception e){
             map1.put("paymentMethodValue","");
       }
        map2.put("paymentTime",DateUtil.getDateStr());
        map2.put("createTime",shoppingCartBean1.getCreateTimeStr());
        map2.put("storeName",Params.storeName);
        map2.put("operator",Params.operator);
        map2.put("orderType","CASHIER");
        map2.put("orderSerialId",shoppingCartBean1.getOrderSerialId());
        PriceDetailDTO priceDetailDTO=new PriceDetailDTO();
        // voucherAmount is the voucher that was entered, while usedVoucherAmount is the figure
        // actuallyPaidFlowPrice reports.
        Optional<PriceAdjustDTO> priceAdjustDTOVoucherOptional=shoppingCartBean1.getPriceAdjustDTOList().stream().filter(o -> (o.getVoucherAmount()!=null&&o.getVoucherAmount()>0)).findFirst();
        if(priceAdjustDTOVoucherOptional.isPresent()){
            priceDetailDTO.setVoucherAmount(priceAdjustDTOVoucherOptional.get().getVoucherAmount());
        }else{
            priceDetailDTO.setVoucherAmount(null);
        }
        priceDetailDTO.setUsedVoucherAmount(Double.valueOf(singlePriceMap.get("voucherAmount")));
        Optional<PriceAdjustDTO> priceAdjustDTOTrade=shoppingCartBean1.getPriceAdjustDTOList().stream().filter(o->o.getAdjustType().equals(PriceAdjustTypeEnum.TRADE_PRICE.name())).findFirst();
        priceDetailDTO.setFlowPrice(Double.valueOf(singlePriceMap.get("flowPrice")));
        priceDetailDTO.setUpdatePrice(Double.valueOf(String.format("%.2f",Double.valueOf(singlePriceMap.get("singleUpdatePriceTotal")))));
        priceDetailDTO.setDiscountPrice(Double.valueOf(String.format("%.2f",Double.valueOf(singlePriceMap.get("singleDiscountPriceTotal")))));
        priceDetailDTO.setTradeUpdatePrice(singlePriceMap.get("tradeUpdatePrice"));
        priceDetailDTO.setTradeDiscountPrice(singlePriceMap.get("tradeDiscountPrice"));
        // The original price shown is the bean's own totalPrice string, not a sum computed here.
        priceDetailDTO.setGoodsPrice(shoppingCartBean1.getTotalPrice());//原价
        map2.put("priceDetailDTO",priceDetailDTO);
        priceDetailDTO.setGoodsPriceTotal(singlePriceMap.get("goodsPriceTotal"));
        List<OrderItemVO> orderItemVOList=new ArrayList<>();
        for (OrderItemBean orderItemBean : shoppingCartBean1.getOrderItems()) {
            Optional<TblGoodsSku> tblGoodsSkuVO=GoodsDataSyncService.goodsSkuListParam.stream().filter(o->o.getId().equals(orderItemBean.getSkuId())).findFirst();
            OrderItemVO orderItemVO=new OrderItemVO();
            if(tblGoodsSkuVO.isPresent()){//有可能 后台把商品删除了
                orderItemVO.setGoodsNameEn(tblGoodsSkuVO.get().getGoodsNameEn());
                orderItemVO.setGoodsName(tblGoodsSkuVO.get().getGoodsName());
                orderItemVO.setSkuId(orderItemBean.getSkuId());
                // Uses the first SKU_PRICE or SKU_DISCOUNT entry for the SKU: adjustValue is the
                // line total and singleAdjustValue the unit value. Without one, the line total is
                // price times quantity and the unit value 0. For a "无码" item the line value is the
                // unit value alone, not multiplied by quantity.
                Optional<PriceAdjustDTO> priceAdjustDTOTemp=shoppingCartBean1.getPriceAdjustDTOList().stream()
                        .filter(o->(o.getAdjustType().equals(PriceAdjustTypeEnum.SKU_PRICE.name())||o.getAdjustType().equals(PriceAdjustTypeEnum.SKU_DISCOUNT.name()))&&o.getSkuId().equals(orderItemBean.getSkuId()))
                        .findFirst();
                double updatePriceValue;
                double adjustValue1;
                if(priceAdjustDTOTemp.isPresent()){
                    PriceAdjustDTO priceAdjustDTO=priceAdjustDTOTemp.get();
                    adjustValue1=priceAdjustDTO.getAdjustValue();
                    updatePriceValue= priceAdjustDTO.getSingleAdjustValue();
                }else {//原价
                    double price = Double.valueOf(tblGoodsSkuVO.get().getPrice());
                    adjustValue1 =  orderItemBean.getNum() * price;//把具体的商品价格写在这里
                    updatePriceValue=0.0;
                }
                if(tblGoodsSkuVO.get().getGoodsName().contains("无码")){
                    adjustValue1=updatePriceValue;
                }
                orderItemVO.getPriceDetailDTO().setGoodsPrice(String.format("%.2f", adjustValue1));
                orderItemVO.getPriceDetailDTO().setFlowPrice(adjustValue1);
                Optional<PriceAdjustDTO> priceAdjustDTOSkuPrice=shoppingCartBean1.getPriceAdjustDTOList().stream().filter(o->o.getAdjustType().equals(PriceAdjustTypeEnum.SKU_PRICE.name())&&o.getSkuId().equals(orderItemBean.getSkuId())).findFirst();//临时优惠的金额变化
                if(priceAdjustDTOSkuPrice.isPresent()){
                    // Here updatePrice is adjusted minus original, so 5.00 times 2 lowered to 8.00
                    // gives -2.00.
                    String updatePriceTemp=String.format("%.2f",priceAdjustDTOSkuPrice.get().getAdjustValue()-Double.valueOf(tblGoodsSkuVO.get().getPrice())*orderItemBean.getNum());
                    orderItemVO.getPriceDetailDTO().setUpdatePrice(Double.valueOf(updatePriceTemp));
                }else{
                    orderItemVO.getPriceDetailDTO().setUpdatePrice(0.0);
                }
                Optional<PriceAdjustDTO> priceAdjustDTOSkuDiscount=shoppingCartBean1.getPriceAdjustDTOList().stream().filter(o->o.getAdjustType().equals(PriceAdjustTypeEnum.SKU_DISCOUNT.name())&&o.getSkuId().equals(orderItemBean.getSkuId())).findFirst();//临时优惠 直降
                if(priceAdjustDTOSkuDiscount.isPresent()) {
                    // discountPrice uses the same sign, so a cheaper line gives a negative value
                    // here, the opposite of shoppingCartHandle's convention.
                    String discountPriceTemp = String.format("%.2f", priceAdjustDTOSkuDiscount.get().getAdjustValue() - Double.valueOf(tblGoodsSkuVO.get().getPrice()) * orderItemBean.getNum());
                    orderItemVO.getPriceDetailDTO().setDiscountPrice(Double.valueOf(discountPriceTemp));
                }else{
                    orderItemVO.getPriceDetailDTO().setDiscountPrice(0.0);
                }
            }else{
                // A removed SKU keeps only empty names and num; skuId is not set, so the VAT loop
                // below finds no SKU for it and adds no VAT.
                orderItemVO.setGoodsNameEn("");//被删除了
                orderItemVO.setGoodsName("");//被删除了
            }
            orderItemVO.setNum(orderItemBean.getNum());
            orderItemVOList.add(orderItemVO);
        }
        //策略是 所有的商品按比例扣除优惠价格
        Double voucherAmount=Double.valueOf(singlePriceMap.get("tradeUpdatePrice"))+Double.valueOf(singlePriceMap.get("tradeDiscountPrice"));
        if(priceAdjustDTOVoucherOptional.isPresent()){
            voucherAmount=priceAdjustDTOVoucherOptional.get().getVoucherAmount();
        }
        // totalPrice is the sum of the line goodsPrice texts and is the denominator of each line's
        // share.
        Double totalPrice=0.0;
        for (OrderItemVO orderItemBean : orderItemVOList) {
            totalPrice=totalPrice+Double.valueOf(orderItemBean.getPriceDetailDTO().getGoodsPrice());
        }
        Double vatTotalPrice=0.0;
        Double totalVoucherAmount=0.0;
        for (int i = 0; i < orderItemVOList.size(); i++) {
            OrderItemVO orderItemBean = orderItemVOList.get(i);
            Optional<TblGoodsSku> tblGoodsSkuVO=GoodsDataSyncService.goodsSkuListParam.stream().filter(o->o.getId().equals(orderItemBean.getSkuId())).findFirst();
            if(i==orderItemVOList.size()-1){//给最后一个 需要准确的 计算出vat的值
                Double priceAmount=orderItemBean.getPriceDetailDTO().getFlowPrice();
                Double goodsPrice=priceAmount-(voucherAmount-totalVoucherAmount);
                if(tblGoodsSkuVO.isPresent()){
                    TblGoodsSku tblGoodsSkuVO2=tblGoodsSkuVO.get();
                    // Only lines with a positive rate add VAT; zero-rated goods contribute
                    // nothing.
                    if(tblGoodsSkuVO2.getVat()>0){
                        Double vatPrice=goodsPrice*tblGoodsSkuVO2.getVat()/(tblGoodsSkuVO2.getVat()+1);
                        vatTotalPrice=vatTotalPrice+vatPrice;
                    }
                }
            }else {
                Double priceAmount=orderItemBean.getPriceDetailDTO().getFlowPrice();
                Double voucherAmountTemp=priceAmount*voucherAmount/totalPrice;
                totalVoucherAmount=totalVoucherAmount+voucherAmountTemp;
                Double goodsPrice=priceAmount-voucherAmountTemp;
                if(tblGoodsSkuVO.isPresent()){
                    TblGoodsSku tblGoodsSkuVO2=tblGoodsSkuVO.get();
                    if(tblGoodsSkuVO2.getVat()>0){
                        Double vatPrice=goodsPrice*tblGoodsSkuVO2.getVat()/(tblGoodsSkuVO2.getVat()+1);
                        vatTotalPrice=vatTotalPrice+vatPrice;
                    }
                }
            }
        }
        map1.put("orderItems",orderItemVOList);
        map1.put("order",map2);
        map1.put("jobNum", Params.jobNum);
        map1.put("vatAmount",String.format("%.2f",vatTotalPrice)); // 小票打印的VAT
        Log.d("printOrder11",JSON.toJSONString(map1));
        return JSON.toJSONString(map1);
    }
        /**
         * Adds up only the negative parts of the print cart's SKU_PRICE and SKU_DISCOUNT entries,
         * adjusted total minus price times quantity. Example: 10.00 lowered to 8.00 adds -2.0,
         * while raising it to 12.00 adds nothing.
         */
        private double updateDiscountTotalPrice(){
            ShoppingCartBean shoppingCartBean=JSON.parseObject(Params.shoppingCartBeanPrintStr,ShoppingCartBean.class);
            Double singleDiscountPriceTotal=0.0;//单商品调低价格的总值
            for (OrderItemBean orderItemBean : shoppingCartBean.getOrderItems()) {
                Optional<TblGoodsSku> tblGoodsSkuVO1=GoodsDataSyncService.goodsSkuListParam.stream().filter(o->o.getId().equals(orderItemBean.getSkuId())).findFirst();
                OrderItemVO orderItemVO1=new OrderItemVO();
                if(tblGoodsSkuVO1.isPresent()){//有可能 后台把商品删除了
                    Optional<PriceAdjustDTO> priceAdjustDTOTemp= shoppingCartBean.getPriceAdjustDTOList().stream()
                            .filter(o->o.getAdjustType().equals(PriceAdjustTypeEnum.SKU_PRICE.name())&&o.getSkuId().equals(orderItemBean.getSkuId()))
                            .findFirst();
                    if(priceAdjustDTOTemp.isPresent()){
                        PriceAdjustDTO priceAdjustDTO=priceAdjustDTOTemp.get();
                        Double updatePriceTemp=priceAdjustDTO.getAdjustValue()-Double.valueOf(tblGoodsSkuVO1.get().getPrice())*orderItemBean.getNum();
                        if(updatePriceTemp<0){
                            singleDiscountPriceTotal=singleDiscountPriceTotal+updatePriceTemp;
                        }
                    }
                    Optional<PriceAdjustDTO> priceAdjustDTOSkuDiscount=shoppingCartBean.getPriceAdjustDTOList().stream()
                            .filter(o->o.getAdjustType().equals(PriceAdjustTypeEnum.SKU_DISCOUNT.name())&&o.getSkuId().equals(orderItemBean.getSkuId()))
                            .findFirst();//临时优惠直降
                    if(priceAdjustDTOSkuDiscount.isPresent()){
                        PriceAdjustDTO priceAdjustDTO= priceAdjustDTOSkuDiscount.get();
                        Double discountPriceTemp=priceAdjustDTO.getAdjustValue()-Double.valueOf(tblGoodsSkuVO1.get().getPrice())*orderItemBean.getNum();//会得到一个负数，如果是大于0，显然是有问题的
                        if(discountPriceTemp<0){
                            singleDiscountPriceTotal=singleDiscountPriceTotal+discountPriceTemp;
                        }
                    }
                }
            }
            return singleDiscountPriceTotal;
        }
        /**
         * Reprices the print cart much like shoppingCartHandle, but it adds each discountPrice
         * into discountAttachUpdate, ignores clerk entries, does not floor the payable total at 0,
         * and also totals goodsPriceTotal. It returns text values under flowPrice,
         * singleDiscountPriceTotal, singleUpdatePriceTotal, goodsPriceTotal, tradeUpdatePrice,
         * tradeDiscountPrice and voucherAmount for printOrderHandle.
         */
        private Map<String,String> actuallyPaidFlowPrice(){
            ShoppingCartBean shoppingCartBean1=JSON.parseObject(Params.shoppingCartBeanPrintStr,ShoppingCartBean.class);
            List<OrderItemBean> orderItems = shoppingCartBean1.getOrderItems();
            List<Map<String,Object>> cartList=new ArrayList<>();
            List<SkuVO> skuList=new ArrayList<>();
            Double flowGoodsTotal=0.0;
            Double totalFlowNoWhole=0.0;
            Double goodsPriceTotal=0.0;//商品的价格总计
            List<PriceAdjustDTO> priceAdjustDTOList = shoppingCartBean1.getPriceAdjustDTOList();
            for (int i = orderItems.size() - 1; i >= 0; i--) {
                OrderItemBean orderItem = orderItems.get(i);
                SkuVO skuVO=new SkuVO();
                skuVO.setNum(orderItem.getNum()+"");
                if(orderItem.getSkuId()!=null){
                    Optional<TblGoodsSku> tblGoodsSkuVOOptional=GoodsDataSyncService.goodsSkuListParam.stream().filter(o->o.getId().equals(orderItem.getSkuId())).findFirst();
                    if(tblGoodsSkuVOOptional.isPresent()){
                        TblGoodsSku tblGoodsSkuVO = tblGoodsSkuVOOptional.get();
                        GoodsSkuVO goodsSkuVO=new GoodsSkuVO();
                        goodsSkuVO.setId(tblGoodsSkuVO.getId());
                        goodsSkuVO.setGoodsName(tblGoodsSkuVO.getGoodsName());
                        goodsSkuVO.setGoodsNameEn(tblGoodsSkuVO.getGoodsNameEn());
                        Optional<PriceAdjustDTO> priceAdjustDTOSkuPrice=shoppingCartBean1.getPriceAdjustDTOList()
                                .stream().filter(o->o.getAdjustType().equals(PriceAdjustTypeEnum.SKU_PRICE.name())&&o.getSkuId().equals(orderItem.getSkuId()))
                                .findFirst();
                        // Each line counts at price times quantity, except a SKU_PRICE raised
                        // above that, which counts at its adjusted value. Example: 10.00 raised to
                        // 12.00 adds 12.00, lowered to 8.00 adds 10.00.
                        if(priceAdjustDTOSkuPrice.isPresent()){
                            PriceAdjustDTO priceAdjustDTO=priceAdjustDTOSkuPrice.get();
                            if(priceAdjustDTO.getAdjustValue()>(Double.valueOf(tblGoodsSkuVO.getPrice())*orderItem.getNum())){//调整的价格大于原价
                                goodsPriceTotal=goodsPriceTotal+priceAdjustDTOSkuPrice.get().getAdjustValue();//原价 单独计算
                            }else{
                                goodsPriceTotal=goodsPriceTotal+(Double.valueOf(tblGoodsSkuVO.getPrice())*orderItem.getNum());
                            }
                        }else{
                            goodsPriceTotal=goodsPriceTotal+(Double.valueOf(tblGoodsSkuVO.getPrice())*orderItem.getNum());
                        }
                        goodsSkuVO.setSn(tblGoodsSkuVO.getSn());
                        Optional<PriceAdjustDTO> priceAdjustDTOTemp=priceAdjustDTOList.stream().filter(o->o.getSkuId().equals(tblGoodsSkuVO.getId())).findFirst();
                        if(tblGoodsSkuVO.getGoodsName().contains("无码")){
                            if (priceAdjustDTOTemp.isPresent()) {
                                goodsSkuVO.setSingleAdjustPrice(priceAdjustDTOTemp.get().getSingleAdjustValue()+"");
                            }
                        }else{
                            goodsSkuVO.setPrice(tblGoodsSkuVO.getPrice());
                        }
                        goodsSkuVO.setSingleAdjustPrice(tblGoodsSkuVO.getPrice());
                        goodsSkuVO.setQuantity(tblGoodsSkuVO.getQuantity());
                        boolean giftFalg=false;
                        PriceDetailDTO priceDetailDTO=new PriceDetailDTO();
                        Double goodsPriceSingle=0.0;
                        if(tblGoodsSkuVO.getGoodsName().contains("无码")){
                            if (priceAdjustDTOTemp.isPresent()) {
                                goodsPriceSingle = priceAdjustDTOTemp.get().getSingleAdjustValue() * orderItem.getNum();
                            }
                        }else{
                            goodsPriceSingle = Double.valueOf(tblGoodsSkuVO.getPrice())*orderItem.getNum();
                        }
                        priceDetailDTO.setGoodsPrice(String.format("%.2f",  goodsPriceSingle));
                        PriceDetailDTO priceDetailDTO1=new PriceDetailDTO();
                        double singleUnit=Double.valueOf(tblGoodsSkuVO.getPrice());
                        if(tblGoodsSkuVO.getGoodsName().contains("无码")&&priceAdjustDTOTemp.isPresent()){
                            singleUnit=priceAdjustDTOTemp.get().getSingleAdjustValue();
                        }
                        priceDetailDTO1.setGoodsPrice(String.format("%.2f", singleUnit*orderItem.getNum()));
                        priceDetailDTO1.setSingleAdjustPrice(String.format("%.2f",singleUnit));
                        priceDetailDTO1.setFlowPrice(Double.valueOf(priceDetailDTO1.getGoodsPrice()));
                        priceDetailDTO1.setDiscountPrice(0.0);
                        priceDetailDTO1.setUpdatePrice(0.0);
                        if(priceAdjustDTOTemp.isPresent()){
                            PriceAdjustDTO priceAdjustDTO=priceAdjustDTOTemp.get();
                            goodsSkuVO.setSingleAdjustPrice(String.valueOf(priceAdjustDTO.getSingleAdjustValue()==null?"0":priceAdjustDTO.getSingleAdjustValue()));
                            priceDetailDTO1.setFlowPrice(priceAdjustDTO.getAdjustValue());
                            if(tblGoodsSkuVO.getGoodsName().contains("无码")){
                                totalFlowNoWhole=totalFlowNoWhole+Double.valueOf(priceDetailDTO1.getSingleAdjustPrice())*orderItem.getNum();
                                priceDetailDTO1.setFlowPrice(priceAdjustDTO.getSingleAdjustValue());
                            }else{
                                totalFlowNoWhole=totalFlowNoWhole+priceAdjustDTO.getAdjustValue();
                            }
                            if(priceAdjustDTO.getAdjustType().equals(PriceAdjustTypeEnum.SKU_DISCOUNT.name())){
                                priceDetailDTO1.setDiscountPrice(CurrencyUtil.sub((Double.valueOf(StringUtil.isNullOrBlank(goodsSkuVO.getPrice())?"0":goodsSkuVO.getPrice())*orderItem.getNum()), priceAdjustDTO.getAdjustValue()));//原价减去商品直降价格
                            }else if(priceAdjustDTO.getAdjustType().equals(PriceAdjustTypeEnum.SKU_PRICE.name())&&priceAdjustDTO.getAdjustValue()!=null){
                                priceDetailDTO1.setUpdatePrice(CurrencyUtil.sub(priceAdjustDTO.getAdjustValue(), Double.valueOf(StringUtil.isNullOrBlank(goodsSkuVO.getPrice())?"0":goodsSkuVO.getPrice())*orderItem.getNum()));
                            }
                            if(priceAdjustDTO.getGiftFlag()!=null&&priceAdjustDTO.getGiftFlag()){
                                priceDetailDTO1.setGoodsPrice("0");
                                giftFalg=true;
                                skuVO.setGiftFlag(true);
                                priceDetailDTO1.setUpdatePrice(0.0);//赠品价格 更新金额 所有优惠额度归0
                                priceDetailDTO1.setDiscountPrice(0.0);
                                priceDetailDTO1.setSingleAdjustPrice("0");
                            }else{
                                if(!tblGoodsSkuVO.getGoodsName().contains("无码")) {
                                    priceDetailDTO1.setGoodsPrice(""+CurrencyUtil.mul(Double.valueOf(StringUtil.isNullOrBlank(goodsSkuVO.getPrice())?"0":goodsSkuVO.getPrice()),orderItem.getNum()));
                                }
                            }
                        }
                        if(!giftFalg){
                            flowGoodsTotal=flowGoodsTotal+goodsPriceSingle;
                            if(!priceAdjustDTOTemp.isPresent()){
                                totalFlowNoWhole=totalFlowNoWhole+goodsPriceSingle;
                            }
                        }
                        skuVO.setPriceDetailDTO(priceDetailDTO1);
                        skuVO.setGoodsSku(goodsSkuVO);
                        skuVO.setSubTotal( CurrencyUtil.mul(Double.valueOf(priceDetailDTO1.getSingleAdjustPrice()),orderItem.getNum()));//单商品小计
                    }
                    skuList.add(skuVO);
                }
            }
            Map<String,Object>  map1=new HashMap<>();
            Double voucherAmount=0.0;
            Optional<PriceAdjustDTO> priceAdjustDTOVoucherOptional=shoppingCartBean1.getPriceAdjustDTOList().stream().filter(o -> (o.getVoucherAmount()!=null&&o.getVoucherAmount()>0)).findFirst();
            if(priceAdjustDTOVoucherOptional.isPresent()){
                voucherAmount=priceAdjustDTOVoucherOptional.get().getVoucherAmount();
            }
            Optional<PriceAdjustDTO> priceAdjustDTOTrade=shoppingCartBean1.getPriceAdjustDTOList().stream().filter(o->o.getAdjustType().equals(PriceAdjustTypeEnum.TRADE_PRICE.name())).findFirst();
            if(!priceAdjustDTOTrade.isPresent()){
                priceAdjustDTOTrade=shoppingCartBean1.getPriceAdjustDTOList().stream().filter(o->o.getAdjustType().equals(PriceAdjustTypeEnum.TRADE_DISCOUNT.name())&&(o.getVoucherAmount()==null)).findFirst();
            }
            Double totalFlowWhole=priceAdjustDTOTrade.isPresent()?priceAdjustDTOTrade.get().getAdjustValue():totalFlowNoWhole;
            boolean useFirstOrderDiscountFlag=shoppingCartBean1.getUseFirstOrderDiscount()==null?false:shoppingCartBean1.getUseFirstOrderDiscount();//是否使用首单优惠
            PriceDetail1DTO priceDetailDTOTrade=new PriceDetail1DTO();
            String originalPrice=String.format("%.2f", flowGoodsTotal);
            // The payable total is formatted to two decimals: the whole-order total times 0.9 with
            // the first-order discount, otherwise minus the voucher.
            if(useFirstOrderDiscountFlag){
                priceDetailDTOTrade.setFlowPrice(String.format("%.2f",(totalFlowWhole*0.9)));
            }else{
                priceDetailDTOTrade.setFlowPrice(String.format("%.2f",(totalFlowWhole-voucherAmount)));
            }
            priceDetailDTOTrade.setGoodsPrice(originalPrice);
            priceDetailDTOTrade.setSingleAdjustPrice(originalPrice);
            priceDetailDTOTrade.setOriginalPrice(String.format("%.2f", flowGoodsTotal));
            priceDetailDTOTrade.setVoucherAmount(voucherAmount);
            Double discountAttachUpdate=0.0;
            for (SkuVO skuVO : skuList) {
                if(skuVO.getPriceDetailDTO()!=null){
                    PriceDetailDTO priceDetailDTO=skuVO.getPriceDetailDTO();
                    if(priceDetailDTO.getDiscountPrice()!=null){
                        discountAttachUpdate=discountAttachUpdate+priceDetailDTO.getDiscountPrice();
                    }
                    if(priceDetailDTO.getUpdatePrice()!=null){
                        discountAttachUpdate=discountAttachUpdate+priceDetailDTO.getUpdatePrice();
                    }
                }
            }
            priceDetailDTOTrade.setTradeUpdatePrice(discountAttachUpdate);
            if(priceAdjustDTOTrade.isPresent()){
                PriceAdjustDTO priceAdjustDTO=priceAdjustDTOTrade.get();
                priceDetailDTOTrade.setTradeUpdatePrice(Double.valueOf(String.format("%.2f",(flowGoodsTotal+discountAttachUpdate-priceAdjustDTO.getAdjustValue()-voucherAmount))));
            }else if(useFirstOrderDiscountFlag){
                //被首单优惠了
                priceDetailDTOTrade.setTradeUpdatePrice(Double.valueOf(String.format("%.2f",(flowGoodsTotal*0.1))));
            }else{
                priceDetailDTOTrade.setTradeUpdatePrice(0.0);
            }
            Map<String,String> map=new HashMap<>();
            map.put("flowPrice",priceDetailDTOTrade.getFlowPrice());
            // Sums the positive per-line discountPrice values from SKU_DISCOUNT entries.
            Double singleDiscountPriceTotal=0.0;//直降优惠的总值
            for (SkuVO skuVO : skuList) {
                if(skuVO.getPriceDetailDTO()!=null){
                    PriceDetailDTO priceDetailDTO=skuVO.getPriceDetailDTO();
                    //直降优惠之和
                    if(priceDetailDTO.getDiscountPrice()!=null){
                        singleDiscountPriceTotal=singleDiscountPriceTotal+priceDetailDTO.getDiscountPrice();
                    }
                }
            }
            // Sums updatePrice, negative for lowered SKU prices and positive for raised ones.
            Double singleUpdatePriceTotal=0.0;
            for (SkuVO skuVO : skuList) {
                if(skuVO.getPriceDetailDTO()!=null){
                    PriceDetailDTO priceDetailDTO=skuVO.getPriceDetailDTO();
                    //改价金额之和
                    if(priceDetailDTO.getUpdatePrice()!=null){
                        singleUpdatePriceTotal=singleUpdatePriceTotal+priceDetailDTO.getUpdatePrice();
                    }
                }
            }
            map.put("singleDiscountPriceTotal",singleDiscountPriceTotal.toString());
            map.put("singleUpdatePriceTotal",singleUpdatePriceTotal.toString());
            map.put("goodsPriceTotal",String.valueOf(goodsPriceTotal));
            // With a voucher both trade figures are "0". Otherwise, with a whole-order entry, the
            // figure is goodsPriceTotal plus the lowered-line savings minus flowPrice, for example
            // 120 + (-2) - 100 = 18.00, reported as tradeUpdatePrice for TRADE_PRICE or
            // tradeDiscountPrice for TRADE_DISCOUNT.
            if(voucherAmount>0){
                map.put("tradeUpdatePrice","0");
                map.put("tradeDiscountPrice","0");
            }else{
                Optional<PriceAdjustDTO> tradePriceAdjust=shoppingCartBean1.getPriceAdjustDTOList().stream().filter(o->o.getAdjustType().equals(PriceAdjustTypeEnum.TRADE_PRICE.name())).findFirst();
                Optional<PriceAdjustDTO> tradeDiscountOptional=shoppingCartBean1.getPriceAdjustDTOList().stream().filter(o->o.getAdjustType().equals(PriceAdjustTypeEnum.TRADE_DISCOUNT.name())).findFirst();
                if(tradePriceAdjust.isPresent()||tradeDiscountOptional.isPresent()){
                    Double updateDiscountTotalPrice=updateDiscountTotalPrice();
                    Double tradeVal=goodsPriceTotal+updateDiscountTotalPrice-Double.valueOf(priceDetailDTOTrade.getFlowPrice());
                    if(tradePriceAdjust.isPresent()){
                        map.put("tradeUpdatePrice",String.format("%.2f",tradeVal));
                        map.put("tradeDiscountPrice","0");
                    }else{
                        map.put("tradeUpdatePrice","0");
                        map.put("tradeDiscountPrice",String.format("%.2f",tradeVal));
                    }
                }else{
                    // With only the first-order discount, goodsPriceTotal minus flowPrice is
                    // reported as tradeUpdatePrice, so the receipt shows the amount taken off.
                    if(shoppingCartBean1.getUseFirstOrderDiscount()!=null&&shoppingCartBean1.getUseFirstOrderDiscount()){
                        String val=String.format("%.2f",(goodsPriceTotal-Double.valueOf(priceDetailDTOTrade.getFlowPrice())));//首单优惠的金额需要记录
                        map.put("tradeUpdatePrice",val);
                        map.put("tradeDiscountPrice","0");
                    }else{
                        map.put("tradeUpdatePrice","0");
                        map.put("tradeDiscountPrice","0");
                    }
                }
            }
            map.put("voucherAmount",String.valueOf(voucherAmount));
            return map;
        }
        @JavascriptInterface
        public String checkNet(){//网络是否可用
            boolean flag= NetworkUtil.isNetworkAvailable(MainActivity.instance);
            return flag?"1":"0";
        }
      /**
       * Paging is done by MemberService; the result is serialized as is, with no try around it.
       */
      @JavascriptInterface  public String memberPage(int pageNumber,int pageSize){//分页查询会员
            return JSON.toJSONString(MemberService.getInstance().memberPage(pageNumber,pageSize));
        }
        @JavascriptInterface
        public void showContent(String content) {//在副屏显示内容
            MainActivity.this.runOnUiThread(() -> {
                // 找到副屏幕
                DisplayManager displayManager = (DisplayManager) getSystemService(DISPLAY_SERVICE);
                Display[] displays = displayManager.getDisplays();
                if (displays.length > 1) { // 确保存在副屏幕
                    if (secondaryPresentation != null) {
                        secondaryPresentation.dismiss();
                    }
                    secondaryPresentation = new Presentation(MainActivity.this, displays[1]);
                    WebView secondaryWebView = new WebView(MainActivity.this);
                    secondaryWebView.getSettings().setJavaScriptEnabled(true); // 启用 JavaScript
                    secondaryWebView.getSettings().setAllowFileAccess(true); // 允许文件访问

                    // 使用 loadData() 加载完整的 HTML 内容
                    secondaryWebView.loadData(content, "text/html", "UTF-8");

                    // 展示副屏
                    secondaryPresentation.setContentView(secondaryWebView);
                    secondaryPresentation.show();
                }
            });
        }

        public void checkFirstOnlineOrder(boolean result) {
        }

        @JavascriptInterface
        public void goodsTimer() {
        }
    }
    /**
     * Runs on every start, not only the first, so the interface is added again, the database
     * fetched, a new receiver registered and launchTimer called each time. An interface added with
     * addJavascriptInterface becomes visible to script only on pages loaded after the call.
     */
    @Override
    public void onStart() {
        super.onStart();
        self=this;
        instance=this;
        ZonedDateTime dateTime = ZonedDateTime.now();
        Log.d("MyTag","---MainActivity--->"+dateTime.toString());
        SumUpState.init(this);
        // Compatibility mode lets an HTTPS page load some HTTP content, with WebView deciding
        // which kinds.
        bridge.getWebView().getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        bridge.getWebView().addJavascriptInterface(new MyJavaScriptInterface(), "Android");
        webView = bridge.getWebView();
        webView.getSettings().setJavaScriptEnabled(true);
        dataBase= AppDatabase.getInstance(this);
        // A global Hutool switch: DateTime.toString then uses the JDK Date format for every
        // DateTime in the process.
        DateTime.setUseJdkToStringStyle(true);
        Log.d("UUID", UUID.randomUUID().toString());
        GetLocalIP.getLocalIpAddress(this);
        // 注册广播接收器
        networkChangeReceiver = new NetworkChangeReceiver();
        IntentFilter filter = new IntentFilter();

        // 监听网络连接与 Wi-Fi 状态变化
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);

        // 注册广播接收器
        registerReceiver(networkChangeReceiver, filter);
        launchTimer();
    }
    @Override
    public void onStop() {
        super.onStop();
        // Paired with the registration in onStart; without it each restart would leave another
        // receiver registered.
        unregisterReceiver(networkChangeReceiver);// onStart 会重新注册
    }
    /**
     * Starts the goods, order and log tasks; it is called on every onStart, so each task's
     * startTask runs once per start.
     */
    private void launchTimer(){//启动定时任务
        GoodsSkuTask.getInstance().startTask();
        OrderTask.getInstance().startTask();
        LogTask.getInstance().startTask();
    }
    /**
     * Forwards a payment result to the page's sumupPay function through executeJavaScript.
     */
    public void button_back(String pay_flag,String result,String transaction_code){
        executeJavaScript(pay_flag,result,transaction_code);
    }
    /**
     * webView must already be set by onStart, and WebView calls such as evaluateJavascript belong
     * on the UI thread. String.valueOf turns a null argument into the text "null" before quoting,
     * so the page always receives three strings.
     */
    private void executeJavaScript(String pay_flag,String result,String transaction_code) {
        Toast.makeText(this, "回调商城", Toast.LENGTH_SHORT).show();
        // 参数以 JSON 字符串字面量传入，避免引号等字符破坏脚本
        String javascriptCode = String.format("javascript:sumupPay(%s, %s, %s);",
                JSON.toJSONString(String.valueOf(pay_flag)),
                JSON.toJSONString(String.valueOf(result)),
                JSON.toJSONString(String.valueOf(transaction_code)));
        webView.evaluateJavascript(javascriptCode, result1 -> {
        });
    }
    /**
     * Calls the page's getNetFlag with netWork placed between single quotes as given; the script's
     * result is ignored.
     */
    public void executeJavaScriptNet(String netWork) {
        String javascriptCode = String.format("javascript:getNetFlag('%s');", netWork);
        webView.evaluateJavascript(javascriptCode, result1 -> {
        });
    }
    /**
     * Copies the text to the system clipboard under the label "label" and confirms it with a
     * toast.
     */
    private void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows errorMsg in a dialog and copies it to the clipboard at the same time so it can be
     * pasted elsewhere; both buttons only close the dialog.
     */
    public void alertGo(String errorMsg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(errorMsg);
        copyToClipboard(errorMsg);

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
