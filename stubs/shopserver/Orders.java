/*
 * Part of the stand-in for the shop's API server (see ShopServer): cart, coupons, checkout
 * pricing, orders (create, pay, cancel, delete, receipt, tracking, reviews) and the wallet
 * (cashback, referral rewards, withdrawal methods and withdrawals), all kept in memory and
 * computed from the catalogue and the requests. Payment itself belongs to a billing service:
 * its stand-in page here takes no money, and only ShopServer.markOrderPaid (a test's own call)
 * or a wallet balance covering the whole order settles an order.
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.function.Function;

import shopserver.Accounts.Account;
import shopserver.Catalog.Currency;
import shopserver.Catalog.Product;

import static shopserver.Accounts.need;
import static shopserver.Catalog.date;
import static shopserver.Catalog.money;
import static shopserver.Catalog.price;
import static shopserver.Catalog.round;
import static shopserver.Request.fail;
import static shopserver.Request.m;
import static shopserver.Request.notFound;
import static shopserver.Request.ok;
import static shopserver.Request.page;

final class Orders {
    static final class CartLine {
        int id, num;
        Catalog.Sku sku;
        boolean selected = true;
    }

    static final class UserCoupon {
        int id;
        Catalog.CouponTemplate template;
        Order usedBy;
    }

    /** One priced line of a checkout or order; prices are in the order's currency. */
    static final class Line {
        Catalog.Sku sku;
        int num;
        double price, original;
        CartLine from;
    }

    static final class Order {
        String id, number, comments = "", logistics = "";
        Account user;
        Currency currency;
        List<Line> lines;
        int status = 1, delivery, payId, addressId;
        UserCoupon coupon;
        Map<String, Object> shipTo;
        Object billing;
        double subtotal, shipping, couponOff, payOff, wallet, total, actual;
        long created, paid, received;
        final Set<Integer> reviewed = new HashSet<>();
        boolean deleted;
    }

    static final class Quote {
        List<Line> lines;
        Currency currency;
        Catalog.Delivery delivery;
        Catalog.PayMethod pay;
        UserCoupon coupon;
        double subtotal, shipping, couponOff, payOff, wallet, total, actual;
    }

    /** A wallet movement in US dollars: type 1 cashback, 2 referral reward, 3 withdrawal, 4 order payment, 5 refund. */
    static final class Flow {
        int id, type, from;
        double usd;
        String desc, order = "";
        long time;
    }

    static final class Method {
        int id;
        Catalog.WithdrawOption option;
        String account, name, address, other;
        boolean isDefault;
    }

    static final class Withdrawal {
        int id, status = 1;
        Method method;
        double usd, feeUsd;
        long time;
    }

    static final String[] FLOW_LABELS = {"", "Cashback", "Referral reward", "Withdrawal", "Order payment", "Refund"};
    private static final Map<Integer, String> STATUS = Map.of(1, "Awaiting payment", 5, "Shipped", 6, "Received",
            7, "Reviewed", 11, "Cancelled");
    private final ShopServer server;
    private final Catalog catalog;
    final Map<String, Order> orders = new LinkedHashMap<>();
    private int nextCart = 1, nextCoupon = 1, nextFlow = 1, nextMethod = 1, nextWithdrawal = 1;

    Orders(ShopServer server) {
        this.server = server;
        this.catalog = server.catalog;
    }

    void routes(Map<String, Function<Request, Object>> r) {
        r.put("/api/cart/add", this::cartAdd);
        r.put("/api/cart/list", this::cartList);
        r.put("/api/cart/update", q -> {
            CartLine c = cartLine(need(q), q.p("cart_id"));
            int num = q.num("quantity", c.num);
            if (num < 1) throw fail("The quantity must be at least 1");
            if (num > c.sku.stock) throw fail("Only " + c.sku.stock + " left in stock");
            c.num = num;
            if (!q.p("is_select").isEmpty()) c.selected = q.p("is_select").equals("1");
            return ok("Cart updated", null);
        });
        r.put("/api/cart/update_choice", q -> {
            Account a = need(q);
            List<CartLine> lines = q.list("cart_ids").stream().map(id -> cartLine(a, id)).toList();
            lines.forEach(c -> c.selected = q.p("is_select").equals("1"));
            return ok("Cart updated", null);
        });
        r.put("/api/cart/remove", q -> {
            Account a = need(q);
            List<CartLine> lines = q.list("id").stream().map(id -> cartLine(a, id)).toList();
            if (lines.isEmpty()) throw notFound("Cart item");
            a.cart.removeAll(lines);
            return ok("Removed from your cart", null);
        });
        r.put("/api/coupon/list", this::couponList);
        r.put("/api/coupon/receive", this::couponReceive);
        r.put("/api/coupon/user", q -> ok("success", m("data", need(q).coupons.stream().map(this::userCoupon).toList())));
        r.put("/api/order/checkout", this::checkout);
        r.put("/api/order/create", this::create);
        r.put("/api/order/pay", this::pay);
        r.put("/api/order/list", this::orderList);
        r.put("/api/order/detail", q -> ok("success", detail(own(need(q), q.p("id")))));
        r.put("/api/order/cancel", q -> {
            Order o = own(need(q), q.p("order_id"));
            if (o.status != 1) throw fail("This order can no longer be cancelled");
            cancel(o);
            return ok("Order cancelled", null);
        });
        r.put("/api/order/delete", q -> {
            Order o = own(need(q), q.p("order_id"));
            if (!List.of(1, 6, 7, 11).contains(o.status)) throw fail("Only unpaid, cancelled or completed orders can be deleted");
            if (o.status == 1) cancel(o);
            o.deleted = true;
            return ok("Order deleted", null);
        });
        r.put("/api/user/confirm_order_goods", this::confirmReceipt);
        r.put("/api/logistics/inquiry", this::tracking);
        r.put("/api/product/comment", this::review);
        r.put("/api/wallet/info", this::walletInfo);
        r.put("/api/user/wallet_detail", q -> ok("success", flows(q, 0)));
        r.put("/api/wallet/cashback/flow_list", q -> ok("success", flows(q, 1)));
        r.put("/api/wallet/cashback/list", this::cashbackList);
        r.put("/api/user/pending_order", this::pendingOrders);
        r.put("/api/user/wallet_referral_rewards_detail", this::referrals);
        r.put("/api/user/withdrawals_list", q -> ok("success", page(reversed(need(q).withdrawals), q.page(), q.pageSize(10),
                w -> m("id", w.id, "name", w.method.option.name(), "amount", money(price(q, w.usd)), "status", w.status,
                        "commission", money(price(q, w.feeUsd)), "final_amount", money(price(q, w.usd - w.feeUsd)),
                        "desc", "To " + w.method.option.name() + " (" + w.method.account + ")", "created_at", date(w.time)))));
        r.put("/api/user/withdrawal_method", q -> ok("success", m("data", need(q).methods.stream().map(x -> method(q, x)).toList())));
        r.put("/api/wallet/withdrawal/add_method", q -> saveMethod(q, null));
        r.put("/api/wallet/withdrawal/update_method", q -> saveMethod(q, method(need(q), q.p("id"))));
        r.put("/api/wallet/withdrawal/delete_method", q -> {
            Account a = need(q);
            Method x = method(a, q.p("id"));
            a.methods.remove(x);
            if (x.isDefault && !a.methods.isEmpty()) a.methods.get(0).isDefault = true;
            return ok("Account deleted", null);
        });
        r.put("/api/user/apply_withdraw", this::withdraw);
        r.put("/api/wallet/withdrawal/detail", this::withdrawalDetail);
    }

    // ---- cart ------------------------------------------------------------------------------

    private CartLine cartLine(Account a, String id) {
        return a.cart.stream().filter(c -> String.valueOf(c.id).equals(id)).findFirst().orElseThrow(() -> notFound("Cart item"));
    }

    private Object cartAdd(Request q) {
        Account a = need(q);
        Catalog.Sku sku = catalog.sku(q.p("sku_id"));
        int num = q.num("quantity", 1);
        if (num < 1) throw fail("The quantity must be at least 1");
        CartLine c = a.cart.stream().filter(x -> x.sku == sku).findFirst().orElse(null);
        int total = num + (c == null ? 0 : c.num);
        if (total > sku.stock) throw fail("Only " + sku.stock + " left in stock");
        if (c == null) {
            c = new CartLine();
            c.id = nextCart++;
            c.sku = sku;
            a.cart.add(c);
        }
        c.num = total;
        return ok("Added to your cart", m("cart_id", c.id));
    }

    private Object cartList(Request q) {
        Account a = need(q);
        double total = 0;
        int items = 0;
        List<Object> rows = new ArrayList<>();
        for (CartLine c : a.cart) {
            Product p = catalog.products.get(c.sku.product);
            if (c.selected) {
                total += price(q, p.price) * c.num;
                items += c.num;
            }
            rows.add(m("id", c.id, "sku_id", String.valueOf(c.sku.id), "product_id", String.valueOf(p.id), "product_name", p.name,
                    "image", Catalog.image(p, c.sku.color), "num", c.num, "is_select", c.selected ? "1" : "0",
                    "sales_price", money(price(q, p.price)), "original_price", money(price(q, p.original)), "rate", Catalog.discount(p),
                    "stock", c.sku.stock, "specs", Catalog.specs(c.sku)));
        }
        return ok("success", m("item", items, "total", money(round(total)), "data", rows));
    }

    // ---- coupons ---------------------------------------------------------------------------

    private static boolean expired(Catalog.CouponTemplate t) {
        return System.currentTimeMillis() > t.end();
    }

    private String explain(Catalog.CouponTemplate t) {
        String scope = t.canuse().isEmpty() ? "" : " Valid for " + Arrays.stream(t.canuse().split(","))
                .map(id -> catalog.products.get(Integer.parseInt(id)).name).reduce((x, y) -> x + ", " + y).orElse("") + ".";
        return (t.min() > 0 ? "For orders over $" + money(t.min()) + "." : "No minimum spend.") + scope;
    }

    private Object couponList(Request q) {
        List<String> ids = q.list("ids");
        return ok("success", m("data", catalog.coupons.stream().filter(t -> ids.isEmpty() || ids.contains(String.valueOf(t.id())))
                .map(t -> m("coupon_id", t.id(), "coupon_name", t.name(), "price", t.price(), "explain", explain(t),
                        "period_of_validity", date(t.start()).substring(0, 10) + " - " + date(t.end()).substring(0, 10),
                        // the app's coupon model reads is_receive 0 as "received"
                        "expired", expired(t) ? "1" : "0", "is_receive", q.user != null && q.user.coupons.stream()
                                .anyMatch(c -> c.template == t) ? 0 : 1)).toList()));
    }

    private Object couponReceive(Request q) {
        Account a = need(q);
        Catalog.CouponTemplate t = catalog.coupons.stream().filter(x -> String.valueOf(x.id()).equals(q.p("coupon_id"))).findFirst()
                .orElseThrow(() -> notFound("Coupon"));
        if (expired(t)) throw fail("This coupon has expired");
        if (a.coupons.stream().anyMatch(c -> c.template == t)) throw fail("You already have this coupon");
        UserCoupon c = new UserCoupon();
        c.id = nextCoupon++;
        c.template = t;
        a.coupons.add(c);
        return ok("Coupon received", null);
    }

    private Map<String, Object> userCoupon(UserCoupon c) {
        Catalog.CouponTemplate t = c.template;
        // The app's model reads use_status "1" as used, anything else as usable.
        return m("coupon_id", c.id, "coupon_name", t.name(), "price", t.price(), "explain", explain(t), "use_status",
                c.usedBy == null ? "0" : "1", "expired", expired(t) ? "1" : "0", "start_time", date(t.start()), "end_time", date(t.end()),
                "expiration_date", date(t.end()).substring(0, 10), "coupon_type", t.percent() ? "2" : "1", "start_time_L", t.start(),
                "canuse_ids", t.canuse());
    }

    // ---- checkout --------------------------------------------------------------------------

    /** The lines a checkout asks for: cart rows (checkout_type 1) or variants bought at once. */
    private List<Line> lines(Request q, Account a) {
        JsonArray items = q.json != null && q.json.has("items") && q.json.get("items").isJsonArray() ? q.json.getAsJsonArray("items") : new JsonArray();
        List<Line> out = new ArrayList<>();
        boolean fromCart = q.p("checkout_type").equals("1");
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            Line l = new Line();
            if (fromCart) {
                l.from = cartLine(a, str(item, "cart_id"));
                l.sku = l.from.sku;
            } else {
                l.sku = catalog.sku(str(item, "sku_id"));
            }
            l.num = parse(str(item, "quantity"), l.from != null ? l.from.num : 1);
            out.add(l);
        }
        if (out.isEmpty() && fromCart) {
            for (CartLine c : a.cart) {
                if (!c.selected) continue;
                Line l = new Line();
                l.from = c;
                l.sku = c.sku;
                l.num = c.num;
                out.add(l);
            }
        }
        if (out.isEmpty()) throw fail(fromCart ? "Please select the items to check out" : "Please choose a product");
        for (Line l : out) {
            Product p = catalog.products.get(l.sku.product);
            if (l.num < 1) throw fail("The quantity must be at least 1");
            if (l.num > l.sku.stock) throw fail("Only " + l.sku.stock + " left of " + p.name);
            l.price = price(q, p.price);
            l.original = price(q, p.original);
        }
        return out;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : "";
    }

    private static int parse(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static double amount(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double inCurrency(Currency c, double usd) {
        return round(usd * c.rate());
    }

    static double balance(Account a) {
        return round(a.flows.stream().mapToDouble(f -> f.usd).sum());
    }

    /** Prices lines: delivery cost, coupon, payment discount, wallet share and totals. */
    private Quote quote(Account a, List<Line> lines, Currency cur, String deliveryId, String couponId, String payId, double wallet, Order existing) {
        Quote t = new Quote();
        t.lines = lines;
        t.currency = cur;
        t.subtotal = round(lines.stream().mapToDouble(l -> l.price * l.num).sum());
        t.delivery = catalog.deliveries.stream().filter(d -> String.valueOf(d.id()).equals(deliveryId)).findFirst().orElse(catalog.deliveries.get(0));
        boolean free = t.delivery.freeOver() > 0 && t.subtotal >= inCurrency(cur, t.delivery.freeOver());
        t.shipping = free ? 0 : inCurrency(cur, t.delivery.fee());
        t.pay = catalog.payMethods.stream().filter(p -> String.valueOf(p.id()).equals(payId)).findFirst().orElse(catalog.payMethods.get(0));
        t.payOff = round(t.subtotal * t.pay.discount() / 100);
        for (UserCoupon c : a.coupons) {
            Catalog.CouponTemplate ct = c.template;
            if (!String.valueOf(c.id).equals(couponId) || (c.usedBy != null && c.usedBy != existing) || expired(ct)
                    || System.currentTimeMillis() < ct.start() || t.subtotal < inCurrency(cur, ct.min())) continue;
            List<String> only = ct.canuse().isEmpty() ? List.of() : List.of(ct.canuse().split(","));
            double eligible = round(lines.stream().filter(l -> only.isEmpty() || only.contains(String.valueOf(l.sku.product)))
                    .mapToDouble(l -> l.price * l.num).sum());
            if (eligible <= 0) continue;
            t.coupon = c;
            t.couponOff = ct.percent() ? round(eligible * amount(ct.price().replace("%", "")) / 100)
                    : Math.min(eligible, inCurrency(cur, amount(ct.price())));
        }
        t.total = round(Math.max(0, t.subtotal + t.shipping - t.couponOff - t.payOff));
        t.wallet = round(Math.max(0, Math.min(wallet, Math.min(t.total, inCurrency(cur, balance(a) + (existing == null ? 0 : existing.wallet / cur.rate()))))));
        t.actual = round(t.total - t.wallet);
        return t;
    }

    private Accounts.Address shippingAddress(Account a, String id, boolean required) {
        if (!id.isEmpty() && !id.equals("0") && !id.equals("-1")) return server.accounts.address(a, id);
        Accounts.Address d = a.addresses.stream().filter(x -> x.isDefault).findFirst().orElse(null);
        if (d == null && required) throw fail("Please add a shipping address");
        return d;
    }

    private Map<String, Object> quoteJson(Quote t, Accounts.Address address) {
        return m("subtotal", money(t.subtotal), "shipping_cost", money(t.shipping), "coupon_discount_amount", money(t.couponOff),
                "coupon_id", t.coupon == null ? "0" : String.valueOf(t.coupon.id), "delivery_id", String.valueOf(t.delivery.id()),
                "pay_id", String.valueOf(t.pay.id()), "payment_discount", money(t.payOff), "payment_rate", money(t.pay.discount()) + "%",
                "extra_discount", money(0), "total_amount", money(t.total), "actual_amount", money(t.actual),
                "address_id", address == null ? "0" : String.valueOf(address.id),
                "products", t.lines.stream().map(l -> {
                    Product p = catalog.products.get(l.sku.product);
                    return m("product_id", String.valueOf(p.id), "product_name", p.name, "image", Catalog.image(p, l.sku.color),
                            "number", String.valueOf(l.num), "sale_price", money(l.price), "sales_price", money(l.price),
                            "original_price", money(l.original), "spec_str", Catalog.specText(l.sku));
                }).toList());
    }

    private Object checkout(Request q) {
        Account a = need(q);
        String orderId = q.p("order_id");
        if (!orderId.isEmpty() && !orderId.equals("0")) {
            Order o = own(a, orderId);
            Quote t = quote(a, o.lines, o.currency, String.valueOf(o.delivery), o.coupon == null ? "" : String.valueOf(o.coupon.id),
                    q.p("pay_id"), o.wallet, o);
            return ok("success", quoteJson(t, shippingAddress(a, String.valueOf(o.addressId), false)));
        }
        Quote t = quote(a, lines(q, a), q.currency, q.p("delivery_id"), q.p("coupon_record_id"), q.p("pay_id"),
                amount(q.p("wallet_pay_amount")), null);
        return ok("success", quoteJson(t, shippingAddress(a, q.p("address_id"), false)));
    }

    private Object create(Request q) {
        Account a = need(q);
        Accounts.Address address = shippingAddress(a, q.p("address_id"), true);
        Quote t = quote(a, lines(q, a), q.currency, q.p("delivery_id"), q.p("coupon_record_id"), q.p("pay_id"),
                amount(q.p("wallet_pay_amount")), null);
        Order o = new Order();
        o.id = String.valueOf(1001 + orders.size());
        o.created = System.currentTimeMillis();
        o.number = "SO" + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date(o.created)) + o.id;
        o.user = a;
        o.currency = q.currency;
        o.lines = t.lines;
        o.addressId = address.id;
        o.shipTo = server.accounts.address(address);
        o.comments = q.p("user_comments");
        if (q.json != null && q.json.has("billing_address") && q.json.get("billing_address").isJsonObject()) {
            o.billing = new Gson().fromJson(q.json.get("billing_address"), Map.class);
        }
        apply(o, t);
        for (Line l : o.lines) {
            l.sku.stock -= l.num;
            if (l.from != null) a.cart.remove(l.from);
            l.from = null;
        }
        if (o.wallet > 0) flow(a, 4, -o.wallet / o.currency.rate(), "Order " + o.number, o.number);
        orders.put(o.id, o);
        server.log("order " + o.number + " (id " + o.id + ") placed by " + a.email + ": " + o.currency.symbol() + money(o.actual) + " to pay");
        if (o.actual == 0) settle(o);
        return ok("Order placed", m("order_id", o.id, "order_num", o.number, "pay_url", o.status == 1 ? payUrl(o) : ""));
    }

    private void apply(Order o, Quote t) {
        o.delivery = t.delivery.id();
        o.payId = t.pay.id();
        o.coupon = t.coupon;
        if (t.coupon != null) t.coupon.usedBy = o;
        o.subtotal = t.subtotal;
        o.shipping = t.shipping;
        o.couponOff = t.couponOff;
        o.payOff = t.payOff;
        o.wallet = t.wallet;
        o.total = t.total;
        o.actual = t.actual;
    }

    /** The billing step: chooses the payment method for an unpaid order and hands back its pay page. */
    private Object pay(Request q) {
        Account a = need(q);
        Order o = own(a, q.p("order_id"));
        if (o.status != 1) throw fail("This order is not awaiting payment");
        String payId = q.p("pay_id").isEmpty() || q.p("pay_id").equals("0") ? String.valueOf(o.payId) : q.p("pay_id");
        apply(o, quote(a, o.lines, o.currency, String.valueOf(o.delivery), o.coupon == null ? "" : String.valueOf(o.coupon.id),
                payId, o.wallet, o));
        if (q.json != null && q.json.has("billing_address") && q.json.get("billing_address").isJsonObject()) {
            o.billing = new Gson().fromJson(q.json.get("billing_address"), Map.class);
        }
        return ok("success", m("order_id", o.id, "order_num", o.number, "pay_url", payUrl(o)));
    }

    String payUrl(Order o) {
        return server.baseUrl() + "/pay/page?order_id=" + o.id;
    }

    /** A paid order: the stand-in's warehouse ships it at once, under a tracking number. */
    void settle(Order o) {
        o.status = 5;
        o.paid = System.currentTimeMillis();
        o.logistics = "TRK" + o.number.substring(2);
        for (Line l : o.lines) catalog.products.get(l.sku.product).sales += l.num;
        server.log("order " + o.number + " paid and shipped, tracking number " + o.logistics);
    }

    private void cancel(Order o) {
        o.status = 11;
        for (Line l : o.lines) l.sku.stock += l.num;
        if (o.coupon != null) o.coupon.usedBy = null;
        if (o.wallet > 0) flow(o.user, 5, o.wallet / o.currency.rate(), "Order " + o.number + " cancelled", o.number);
    }

    // ---- orders ----------------------------------------------------------------------------

    private Order own(Account a, String id) {
        Order o = orders.get(id.trim());
        if (o == null || o.user != a || o.deleted) throw notFound("Order");
        return o;
    }

    private List<Map<String, Object>> productRows(Order o) {
        return o.lines.stream().map(l -> {
            Product p = catalog.products.get(l.sku.product);
            return m("product_id", String.valueOf(p.id), "product_image", Catalog.image(p, l.sku.color), "product_name", p.name,
                    "sku_id", String.valueOf(l.sku.id), "number", String.valueOf(l.num), "sale_price", money(l.price),
                    "spec_str", Catalog.specText(l.sku), "spec", Catalog.specs(l.sku));
        }).toList();
    }

    private Object orderList(Request q) {
        Account a = need(q);
        int tab = q.num("tab_status", 0);
        List<Order> list = reversed(orders.values().stream().filter(o -> o.user == a && !o.deleted && switch (tab) {
            case 1 -> o.status == 1;
            case 2 -> o.status == 3;
            case 3 -> o.status == 5;
            case 4 -> o.status == 6 || o.status == 7;
            default -> true;
        }).toList());
        return ok("success", page(list, q.page(), q.pageSize(10), o -> {
            Line first = o.lines.get(0);
            Product p = catalog.products.get(first.sku.product);
            return m("id", o.id, "order_num", o.number, "order_status", o.status, "order_status_text", STATUS.get(o.status),
                    "total_amount", money(o.total), "actual_amount", money(o.actual), "subtotal", money(o.subtotal),
                    "sales_price", money(first.price), "currency_symbol", o.currency.symbol(), "logistics_number", o.logistics,
                    "goods_id", p.id, "desc", o.comments, "product_name", p.name, "product_item", Catalog.specText(first.sku),
                    "item_count", String.valueOf(o.lines.stream().mapToInt(l -> l.num).sum()), "order_image", Catalog.image(p, first.sku.color),
                    "first_number", String.valueOf(first.num), "products", productRows(o));
        }));
    }

    private Map<String, Object> detail(Order o) {
        Catalog.Delivery d = catalog.deliveries.stream().filter(x -> x.id() == o.delivery).findFirst().orElseThrow();
        return m("id", o.id, "order_num", o.number, "order_status", o.status, "order_status_text", STATUS.get(o.status),
                "order_address_id", o.addressId, "create_time", date(o.created), "currency", o.currency.symbol(),
                "subtotal", money(o.subtotal), "shipping_cost", money(o.shipping), "coupon_discount", money(o.couponOff),
                "payment_discount", money(o.payOff), "payment_rate", money(catalog.payMethods.get(o.payId - 1).discount()) + "%",
                "extra_discount", money(0), "wallet_pay_amount", money(o.wallet), "total_amount", money(o.total),
                "actual_amount", money(o.actual), "coupon_record_id", o.coupon == null ? 0 : o.coupon.id, "delivery_id", o.delivery,
                "pay_id", o.payId, "desc", o.comments, "user_comments", o.comments, "logistics_number", o.logistics,
                "carrier", o.logistics.isEmpty() ? "" : d.name(), "logistics", o.logistics.isEmpty() ? null : m("carrier_name", d.name(),
                        "final", o.received > 0 ? "Delivered" : "In transit"), "shipping_address", shipTo(o), "billing_address", o.billing,
                "products", productRows(o));
    }

    private Map<String, Object> shipTo(Order o) {
        Map<String, Object> s = o.shipTo;
        return m("first_name", s.get("first_name"), "last_name", s.get("last_name"), "area_code", s.get("area_code"),
                "phone", s.get("phone"), "contact_number", s.get("phone"), "address", s.get("address"), "city", s.get("city"),
                "state", s.get("state_name"), "state_code", s.get("state_code"), "post_code", s.get("post_code"),
                "country", s.get("country_name"), "country_code", s.get("country_code"));
    }

    private Object confirmReceipt(Request q) {
        Account a = need(q);
        Order o = orders.values().stream().filter(x -> x.user == a && !x.deleted && x.number.equals(q.p("order_number"))).findFirst()
                .orElseThrow(() -> notFound("Order"));
        if (o.status != 5) throw fail("Only shipped orders can be confirmed");
        boolean first = orders.values().stream().noneMatch(x -> x.user == a && x.received > 0);
        o.status = 6;
        o.received = System.currentTimeMillis();
        flow(a, 1, o.actual / o.currency.rate() * Catalog.CASHBACK_RATE, "Cashback for order " + o.number, o.number);
        if (first && a.referrer != null && !a.referrer.disabled) {
            flow(a.referrer, 2, Catalog.REFERRAL_REWARD, "Referral reward: " + a.email, o.number).from = a.id;
        }
        return ok("Receipt confirmed, thank you", null);
    }

    private Object tracking(Request q) {
        String number = q.p("tracking_number");
        Order o = orders.values().stream().filter(x -> !x.logistics.isEmpty() && x.logistics.equals(number)).findFirst()
                .orElseThrow(() -> notFound("Tracking number"));
        Catalog.Delivery d = catalog.deliveries.stream().filter(x -> x.id() == o.delivery).findFirst().orElseThrow();
        Map<String, Object> to = m("city", o.shipTo.get("city"), "state", o.shipTo.get("state_name"), "country", o.shipTo.get("country_code"),
                "postal_code", o.shipTo.get("post_code"), "street", o.shipTo.get("address"));
        List<Map<String, Object>> events = new ArrayList<>();
        if (o.received > 0) events.add(event(o.received, "Delivered to " + o.shipTo.get("city")));
        events.add(event(o.paid, "In transit to " + o.shipTo.get("city")));
        events.add(event(o.paid, "Picked up by " + d.name()));
        events.add(event(o.paid, "Shipping label created"));
        Map<String, Object> info = m("shipping_info", m("recipient_address", to),
                "tracking", m("providers", List.of(m("provider", m("name", d.name()), "events", events))));
        return ok("success", m("accepted", List.of(m("number", number, "track_info", info))));
    }

    private static Map<String, Object> event(long time, String text) {
        return m("time_iso", iso(time), "description", text);
    }

    private static String iso(long ms) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(ms));
    }

    private Object review(Request q) {
        Account a = need(q);
        Product p = catalog.product(q.p("product_id"));
        int score = q.num("score", 0);
        if (score < 1 || score > 5) throw fail("Please choose a rating from 1 to 5");
        if (q.p("content").isEmpty()) throw fail("Please write a few words about the product");
        Order o = orders.values().stream().filter(x -> x.user == a && !x.deleted && (x.status == 6 || x.status == 7) && !x.reviewed.contains(p.id)
                && x.lines.stream().anyMatch(l -> l.sku.product == p.id)).findFirst()
                .orElseThrow(() -> fail("You can review the products of your received orders"));
        Catalog.Review r = new Catalog.Review();
        for (String id : q.list("images_ids")) {
            if (!server.accounts.uploads.containsKey(id)) throw notFound("Image " + id);
            r.images.add(Accounts.uploadPath(id));
        }
        r.id = catalog.reviews.size() + 1;
        r.product = p.id;
        r.score = score;
        r.user = a.firstName + (a.lastName.isEmpty() ? "" : " " + a.lastName.charAt(0) + ".");
        r.avatar = a.avatarId.isEmpty() ? "" : Accounts.uploadPath(a.avatarId);
        r.content = q.p("content");
        r.time = date(System.currentTimeMillis());
        catalog.reviews.add(r);
        o.reviewed.add(p.id);
        if (o.lines.stream().allMatch(l -> o.reviewed.contains(l.sku.product))) o.status = 7;
        return ok("Thank you for your review", null);
    }

    // ---- wallet ----------------------------------------------------------------------------

    private Flow flow(Account a, int type, double usd, String desc, String order) {
        Flow f = new Flow();
        f.id = nextFlow++;
        f.type = type;
        f.usd = round(usd);
        f.desc = desc;
        f.order = order;
        f.time = System.currentTimeMillis();
        a.flows.add(f);
        return f;
    }

    private static <T> List<T> reversed(List<T> list) {
        List<T> out = new ArrayList<>(list);
        java.util.Collections.reverse(out);
        return out;
    }

    private Object walletInfo(Request q) {
        Account a = need(q);
        double cashback = a.flows.stream().filter(f -> f.type == 1).mapToDouble(f -> f.usd).sum();
        double rewards = a.flows.stream().filter(f -> f.type == 2).mapToDouble(f -> f.usd).sum();
        double applied = a.withdrawals.stream().filter(w -> w.status == 1).mapToDouble(w -> w.usd).sum();
        double paidOut = a.withdrawals.stream().filter(w -> w.status == 3).mapToDouble(w -> w.usd).sum();
        return ok("success", m("min_withdrawal_amount", (int) Math.ceil(price(q, Catalog.MIN_WITHDRAWAL)), "minimum_active_days", "30",
                "recent_active_time", a.lastActive == 0 ? "" : date(a.lastActive), "wallet", m("amount", money(price(q, balance(a))),
                        "apply_amount", money(price(q, applied)), "cashback_amount", money(price(q, cashback)),
                        "invitation_reward_amount", money(price(q, rewards)), "withdrawal_amount", money(price(q, paidOut)))));
    }

    private Map<String, Object> flows(Request q, int type) {
        return page(reversed(need(q).flows.stream().filter(f -> type == 0 || f.type == type).toList()), q.page(), q.pageSize(10),
                f -> m("id", f.id, "type", f.type, "type_label", FLOW_LABELS[f.type], "name", FLOW_LABELS[f.type],
                        "amount", money(price(q, Math.abs(f.usd))), "transaction_amount", money(price(q, Math.abs(f.usd))),
                        "amount_symbol", f.usd >= 0 ? "+" : "-", "currency", q.currency.symbol(), "desc", f.desc,
                        "order_number", f.order, "status", 1, "created_at", date(f.time)));
    }

    private Object cashbackList(Request q) {
        Account a = need(q);
        List<Order> paid = reversed(orders.values().stream().filter(o -> o.user == a && o.paid > 0).toList());
        return ok("success", page(paid, q.page(), q.pageSize(10), o -> {
            double total = price(q, o.actual / o.currency.rate() * Catalog.CASHBACK_RATE);
            boolean done = o.received > 0;
            return m("id", Integer.parseInt(o.id), "order_number", o.number, "status", done ? 2 : 1, "total_cash_back_amount", money(total),
                    "cash_back_amount", money(done ? total : 0), "remaining_cash_back_amount", money(done ? 0 : total),
                    "created_at", date(o.paid), "order_status", o.status, "order_status_text", STATUS.get(o.status));
        }));
    }

    private Object pendingOrders(Request q) {
        Account a = need(q);
        List<Order> pending = reversed(orders.values().stream().filter(o -> o.status == 5 && (o.user == a || o.user.referrer == a)).toList());
        return ok("success", page(pending, q.page(), q.pageSize(10), o -> m("id", Integer.parseInt(o.id), "type", o.user == a ? 1 : 2,
                "order_number", o.number, "order_status", o.status, "order_status_text", STATUS.get(o.status), "created_at", date(o.paid),
                "desc", o.user == a ? "Cashback of " + q.currency.symbol() + money(price(q, o.actual / o.currency.rate() * Catalog.CASHBACK_RATE))
                        + " on receipt" : "Referral reward pending: " + o.user.email)));
    }

    private Object referrals(Request q) {
        Account a = need(q);
        String want = q.p("status");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Account x : server.accounts.accounts) {
            if (x.referrer != a) continue;
            boolean rewarded = a.flows.stream().anyMatch(f -> f.type == 2 && f.from == x.id);
            int status = rewarded ? 1 : x.disabled ? -1 : 0;
            if ((want.equals("1") && status != 1) || (want.equals("2") && status == 1)) continue;
            rows.add(0, m("id", x.id, "type", 2, "type_label", FLOW_LABELS[2], "name", x.email, "desc", "Invited " + x.email,
                    "amount_symbol", "+", "currency", q.currency.symbol(), "transaction_amount", money(price(q, Catalog.REFERRAL_REWARD)),
                    "amount", money(price(q, Catalog.REFERRAL_REWARD)), "status", status, "created_at", date(x.created)));
        }
        return ok("success", page(rows, q.page(), q.pageSize(10), row -> row));
    }

    private Method method(Account a, String id) {
        return a.methods.stream().filter(x -> String.valueOf(x.id).equals(id)).findFirst().orElseThrow(() -> notFound("Withdrawal account"));
    }

    private Map<String, Object> method(Request q, Method x) {
        return m("id", x.id, "withdrawal_option_id", x.option.id(), "name", x.option.name(), "account", x.account,
                "recipient_name", x.name, "address", x.address, "other_info", x.other, "is_default", x.isDefault ? "1" : "0",
                "localurl", "/public/images/withdraw-" + x.option.id() + ".png", "rate", price(q, x.option.fee()));
    }

    private Object saveMethod(Request q, Method x) {
        Account a = need(q);
        Catalog.WithdrawOption option = catalog.withdrawOptions.stream().filter(o -> String.valueOf(o.id()).equals(q.p("withdrawal_option_id")))
                .findFirst().orElseThrow(() -> fail("Please choose how to receive the money"));
        if (q.p("account").isEmpty()) throw fail("Please enter the account");
        if (q.p("recipient_name").isEmpty()) throw fail("Please enter the recipient's name");
        if (a.selfCode == null || !a.selfCode.equals(q.p("email_code"))) throw fail("The e-mail verification code is wrong");
        a.selfCode = null;
        if (x == null) {
            x = new Method();
            x.id = nextMethod++;
            a.methods.add(x);
        }
        x.option = option;
        x.account = q.p("account");
        x.name = q.p("recipient_name");
        x.address = q.p("address");
        x.other = q.p("other_info");
        Method saved = x;
        if (q.p("is_default").equals("1") || a.methods.size() == 1) a.methods.forEach(m -> m.isDefault = m == saved);
        else if (q.p("is_default").equals("0")) saved.isDefault = false;
        return ok("Account saved", m("id", x.id));
    }

    private Object withdraw(Request q) {
        Account a = need(q);
        Method x = method(a, q.p("withdrawal_method_id"));
        double amount = amount(q.p("amount"));
        double usd = round(amount / q.currency.rate());
        if (usd < Catalog.MIN_WITHDRAWAL) throw fail("The minimum withdrawal is " + q.currency.symbol() + money(price(q, Catalog.MIN_WITHDRAWAL)));
        if (usd <= x.option.fee()) throw fail("The amount must be more than the fee");
        if (usd > balance(a)) throw fail("The amount is more than your balance");
        Withdrawal w = new Withdrawal();
        w.id = nextWithdrawal++;
        w.method = x;
        w.usd = usd;
        w.feeUsd = x.option.fee();
        w.time = System.currentTimeMillis();
        a.withdrawals.add(w);
        flow(a, 3, -usd, "Withdrawal to " + x.option.name() + " (" + x.account + ")", "");
        return ok("Your withdrawal request has been received", m("created_at", date(w.time)));
    }

    private Object withdrawalDetail(Request q) {
        Withdrawal w = need(q).withdrawals.stream().filter(x -> String.valueOf(x.id).equals(q.p("id"))).findFirst()
                .orElseThrow(() -> notFound("Withdrawal"));
        return ok("success", m("withdraw_option_name", w.method.option.name(), "account", w.method.account, "recipient_name", w.method.name,
                "address", w.method.address, "other_info", w.method.other, "amount", price(q, w.usd), "commission", price(q, w.feeUsd),
                "final_amount", price(q, w.usd - w.feeUsd), "status", w.status, "created_at", date(w.time),
                "processing_time", "1-3 working days", "receipt", ""));
    }
}
