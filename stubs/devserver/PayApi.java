// Stand-in for the app's HTTP backend, part of the backend replacement: the endpoints of team_pay
// (coin recharge packages and recharge orders). Written for this project from the app's callers
// (IApiServicePay, BalancePackage, WxPayInfo, PayModel); not the backend's code.
package devserver;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A recharge order is only ever made, never paid: no WeChat or Alipay merchant account stands
 * behind this server and no payment notice can reach it, so no order credits coins. The coin
 * balance itself is LeisurelyApi's (bag "balances", read by v1/balance/account/queryByUserId).
 */
public final class PayApi {

    /** payChannel as PayActivity sends it. */
    public static final int WECHAT = 1, ALIPAY = 2;

    public static final class Order {
        public final String orderNo;
        public final long userId, createTime;
        public final int balancePackageId, coins, payChannel;
        public final double price;

        Order(String orderNo, long userId, int balancePackageId, int coins, double price, int payChannel) {
            this.orderNo = orderNo;
            this.userId = userId;
            this.balancePackageId = balancePackageId;
            this.coins = coins;
            this.price = price;
            this.payChannel = payChannel;
            this.createTime = System.currentTimeMillis();
        }
    }

    /** The packages on sale: {id, coins, price in yuan}. */
    private static final Object[][] PACKAGES = {
            {1, 60, 6.0}, {2, 300, 30.0}, {3, 680, 68.0}, {4, 1280, 128.0}, {5, 3280, 328.0}, {6, 6480, 648.0}};

    private PayApi() {
    }

    static void register() {
        DevServer.route("GET", "/v1/balance/balancePackageList", true, call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object[] p : PACKAGES) {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("id", p[0]);
                bean.put("coins", p[1]);
                bean.put("price", p[2]);
                list.add(bean);
            }
            return Call.ok(list);
        });
        DevServer.route("POST", "/v1/balance/rechargePrePay", true, PayApi::prePay);
    }

    /** Every order made, oldest first. */
    public static List<Order> orders() {
        synchronized (State.get()) {
            return new ArrayList<>(State.get().<List<Order>>bag("payOrders", ArrayList::new));
        }
    }

    /** Makes an unpaid order; data is what the channel's SDK takes (WxPayInfo JSON or an Alipay order string). */
    private static Call.Reply prePay(Call call) {
        Long packageId = call.lng("balancePackageId"), channel = call.lng("payChannel");
        Object[] pack = null;
        for (Object[] p : PACKAGES) {
            if (packageId != null && packageId == (int) p[0]) {
                pack = p;
            }
        }
        if (pack == null) {
            return Call.fail(4004, "充值套餐不存在");
        }
        if (channel == null || (channel != WECHAT && channel != ALIPAY)) {
            return Call.fail(2002, "不支持的支付方式");
        }
        Order order = new Order("R" + System.currentTimeMillis() + State.randomHex(4), call.userId(),
                (int) pack[0], (int) pack[1], (double) pack[2], channel.intValue());
        synchronized (State.get()) {
            State.get().<List<Order>>bag("payOrders", ArrayList::new).add(order);
        }
        String timestamp = String.valueOf(order.createTime / 1000);
        if (channel == WECHAT) {
            // no merchant here: appid and mchid stay empty and the sign is not one WeChat would accept
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("appid", "");
            info.put("mchid", "");
            info.put("prepay_id", "wx" + order.orderNo);
            info.put("noncestr", State.randomHex(16));
            info.put("timestamp", timestamp);
            info.put("sign", "");
            return Call.ok(DevServer.GSON.toJson(info));
        }
        String biz = "{\"out_trade_no\":\"" + order.orderNo + "\",\"total_amount\":\"" + order.price
                + "\",\"subject\":\"" + order.coins + "团币\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
        return Call.ok("app_id=&biz_content=" + URLEncoder.encode(biz, StandardCharsets.UTF_8)
                + "&charset=utf-8&method=alipay.trade.app.pay&timestamp=" + timestamp + "&version=1.0");
    }
}
