/*
 * Part of the stand-in for the shop's API server (see ShopServer): its own small catalogue and
 * content (categories, brands, series, products with colour/size variants, reviews, notices,
 * ads, FAQ, articles, single pages, currencies, languages, countries, delivery and payment
 * methods, coupons) and the endpoints that read them. Lists, filters and totals are computed
 * from these data and the request.
 */
package shopserver;

import java.awt.Color;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import static shopserver.Request.m;
import static shopserver.Request.notFound;
import static shopserver.Request.ok;
import static shopserver.Request.page;

final class Catalog {
    static final long DAY = 24L * 3600 * 1000;

    record Currency(int id, String name, String code, String symbol, double rate) {
    }

    record Category(int id, int parent, String name, int gender) {
    }

    record Brand(int id, String name, String desc) {
    }

    record Series(int id, int brand, String name, String desc) {
    }

    static final class Sku {
        final int id, product, color, size;
        int stock;

        Sku(int id, int product, int color, int size, int stock) {
            this.id = id;
            this.product = product;
            this.color = color;
            this.size = size;
            this.stock = stock;
        }
    }

    static final class Product {
        int id, category, series, brand, gender, heel, material, sales;
        String name;
        double price, original;
        int[] colors, sizes;
        long created;
        final Map<Integer, Sku> skus = new LinkedHashMap<>();
    }

    static final class Review {
        int id, product, score;
        String user, avatar = "", content, time, reply = "", replyTime = "";
        List<String> images = new ArrayList<>();
    }

    record Article(int id, int category, String title, String summary, String content, String time, boolean top) {
    }

    record Faq(int id, int category, String title, String content) {
    }

    record Notice(String mark, String title, String content) {
    }

    record Ad(String position, String title, String type, String link, String copy) {
    }

    record Place(int id, int country, String name, String code, String areaCode) {
    }

    record Delivery(int id, String name, int from, int to, double fee, double freeOver) {
    }

    record PayMethod(int id, String name, String mark, int bill, double discount, String intro) {
    }

    record WithdrawOption(int id, String name, double fee) {
    }

    record CouponTemplate(int id, String name, String price, double min, String canuse, long start, long end) {
        boolean percent() {
            return price.endsWith("%");
        }
    }

    static final String[] COLOR_NAMES = {"", "Black", "Red", "Nude", "White", "Brown", "Blue"};
    static final Color[] COLORS = {null, new Color(0x26, 0x26, 0x26), new Color(0xc6, 0x28, 0x28), new Color(0xe8, 0xc4, 0xa0),
            new Color(0xf2, 0xf2, 0xf2), new Color(0x79, 0x55, 0x48), new Color(0x15, 0x65, 0xc0)};
    /** Gender ids as the app sends them: 1 men, 2 women. */
    static final String[] GENDERS = {"Unisex", "Men", "Women"};
    /** Private attributes: value id -> [group id, name]; group 1 heel height, group 2 material. */
    static final String[][] ATTRS = {{}, {"1", "Flat"}, {"1", "Mid heel (3-6 cm)"}, {"1", "High heel (7 cm and up)"},
            {"2", "Leather"}, {"2", "Suede"}, {"2", "Satin"}, {"2", "Canvas"}};
    static final String[] ATTR_GROUPS = {"", "Heel height", "Material"};
    static final String[] SORTS = {"", "Newest", "Price: low to high", "Price: high to low", "Best selling", "Top rated"};
    static final int ONE_SIZE = 99;
    static final double CASHBACK_RATE = 0.05, REFERRAL_REWARD = 5, MIN_WITHDRAWAL = 10;

    final ShopServer server;
    final long started = System.currentTimeMillis();
    final List<Currency> currencies = List.of(new Currency(1, "US Dollar", "USD", "$", 1), new Currency(2, "Euro", "EUR", "\u20ac", 0.92),
            new Currency(3, "British Pound", "GBP", "\u00a3", 0.79));
    final List<String[]> languages = List.of(new String[]{"1", "English", "en"}, new String[]{"2", "Fran\u00e7ais", "fr"},
            new String[]{"3", "Deutsch", "de"});
    final List<Category> categories = List.of(new Category(10, 0, "Women", 2), new Category(11, 10, "Court shoes", 2),
            new Category(12, 10, "Sandals", 2), new Category(13, 10, "Boots", 2), new Category(20, 0, "Men", 1),
            new Category(21, 20, "Loafers", 1), new Category(22, 20, "Sneakers", 1), new Category(30, 0, "Accessories", 0),
            new Category(31, 30, "Bags", 0), new Category(32, 30, "Shoe care", 0));
    final List<Brand> brands = List.of(new Brand(1, "Aurora", "Elegant shoes for every occasion."),
            new Brand(2, "Bellwood", "Outdoor footwear made to last."), new Brand(3, "Corsa", "Urban sneakers and loafers."),
            new Brand(4, "Dunmore", "Heritage leather craft."), new Brand(5, "Elara", "Soft sandals for warm days."));
    final List<Series> series = List.of(new Series(101, 1, "Aurora Classic", "Timeless pointed court shoes."),
            new Series(102, 1, "Aurora Night", "Satin evening styles."), new Series(103, 2, "Bellwood Trail", "Light trail shoes."),
            new Series(104, 3, "Corsa Urban", "Everyday city sneakers."), new Series(105, 4, "Dunmore Heritage", "Goodyear-welted classics."),
            new Series(106, 5, "Elara Soft", "Cushioned sandals."));
    final Map<Integer, Product> products = new LinkedHashMap<>();
    final List<Review> reviews = new ArrayList<>();
    final List<Place> countries = List.of(new Place(1, 0, "United States", "US", "+1"), new Place(2, 0, "United Kingdom", "GB", "+44"),
            new Place(3, 0, "Germany", "DE", "+49"), new Place(4, 0, "France", "FR", "+33"));
    final List<Place> states = List.of(new Place(1, 1, "California", "CA", "+1"), new Place(2, 1, "New York", "NY", "+1"),
            new Place(3, 1, "Texas", "TX", "+1"), new Place(4, 2, "England", "ENG", "+44"), new Place(5, 2, "Scotland", "SCT", "+44"),
            new Place(6, 2, "Wales", "WLS", "+44"), new Place(7, 3, "Bavaria", "BY", "+49"), new Place(8, 3, "Berlin", "BE", "+49"),
            new Place(9, 4, "Ile-de-France", "IDF", "+33"), new Place(10, 4, "Provence", "PAC", "+33"));
    final List<Delivery> deliveries = List.of(new Delivery(1, "Standard shipping", 7, 12, 9.90, 99),
            new Delivery(2, "Express shipping", 2, 4, 19.90, 0));
    final List<PayMethod> payMethods = List.of(new PayMethod(1, "Credit card", "7", 1, 0, "Pay by card on a secure page."),
            new PayMethod(2, "Bank transfer", "2", 0, 3, "Transfer the amount to our account; 3% off."),
            new PayMethod(3, "Online payment", "1", 0, 0, "Pay on the payment provider's page."));
    final List<WithdrawOption> withdrawOptions = List.of(new WithdrawOption(1, "Bank account", 2), new WithdrawOption(2, "E-wallet", 1));
    final List<CouponTemplate> coupons;
    final List<Notice> notices = List.of(new Notice("public-notice", "Free standard shipping", "Orders over $99 ship free."),
            new Notice("public-notice", "Cashback", "Get 5% back in your wallet on every received order."),
            new Notice("checkout-notice", "Secure checkout", "Your payment details are never stored on your phone."),
            new Notice("shipping-notice", "Dispatch", "Paid orders leave our warehouse the same day."));
    /** Type 8 links a brand, 9 a series, 10 the men's page, 11 the women's page (as AdClickHandler opens them). */
    final List<Ad> ads = List.of(new Ad("1", "New season court shoes", "2", "1", "Up to 25% off"),
            new Ad("1", "Elara sandals", "8", "5", "Light and comfortable"), new Ad("1", "Cashback", "12", "cashback-promotion", "5% back"),
            new Ad("3", "Aurora Classic", "9", "101", "The classic court shoe"), new Ad("6", "Corsa sneakers", "8", "3", "City ready"),
            new Ad("8", "Coupons", "4", "1,2,3", "Claim your coupons"), new Ad("9", "Women", "11", "2", "Shop women"),
            new Ad("9", "Dunmore Heritage", "9", "105", "Goodyear-welted classics"), new Ad("13", "Men", "10", "1", "Shop men"),
            new Ad("13", "Aurora Night", "9", "102", "Satin evening styles"), new Ad("4", "New arrivals", "3", "", "Just in"),
            new Ad("2", "Best sellers", "3", "", "Our most loved"), new Ad("5", "On sale", "3", "", "Special prices"));
    final List<String[]> infoCategories = List.of(new String[]{"1", "News"}, new String[]{"2", "Style guide"}, new String[]{"3", "Care tips"});
    final List<Article> articles = new ArrayList<>();
    final List<String[]> faqCategories = List.of(new String[]{"1", "Orders"}, new String[]{"2", "Shipping"},
            new String[]{"3", "Returns"}, new String[]{"4", "Account"});
    final List<Faq> faqs = List.of(new Faq(1, 1, "How do I place an order?", "Add items to the cart, open the cart and tap checkout."),
            new Faq(2, 1, "Can I cancel an order?", "Unpaid orders can be cancelled from the order list."),
            new Faq(3, 2, "How long does shipping take?", "Standard shipping takes 7-12 days, express 2-4 days."),
            new Faq(4, 2, "How do I track my parcel?", "Open the order and tap tracking once it has shipped."),
            new Faq(5, 3, "What is the return period?", "Unworn items can be returned within 30 days."),
            new Faq(6, 4, "I forgot my password", "Use 'forgot password' and enter the code we e-mail you."),
            new Faq(7, 4, "How do I delete my account?", "Account settings, then disable account."));

    Catalog(ShopServer server) {
        this.server = server;
        long t = started;
        coupons = List.of(new CouponTemplate(1, "$10 off orders over $50", "10", 50, "", t - DAY, t + 30 * DAY),
                new CouponTemplate(2, "15% off court shoes", "15%", 0, "1,2,3", t - DAY, t + 30 * DAY),
                new CouponTemplate(3, "$5 off", "5", 0, "", t - DAY, t + 60 * DAY),
                new CouponTemplate(4, "Spring sale $20 off", "20", 80, "", t - 60 * DAY, t - DAY));
        int[] women = {35, 36, 37, 38, 39, 40}, men = {40, 41, 42, 43, 44, 45}, one = {ONE_SIZE};
        Object[][] seed = {
                {"Classic Pointed Court", 11, 101, 89, 119, new int[]{1, 2, 3}, women, 3, 4, 120},
                {"Satin Evening Court", 11, 102, 109, 109, new int[]{1, 6}, women, 3, 6, 45},
                {"Kitten Heel Slingback", 11, 101, 79, 99, new int[]{3, 4}, women, 2, 4, 80},
                {"Strappy Block Sandal", 12, 106, 69, 69, new int[]{1, 5}, women, 2, 5, 60},
                {"Flat Leather Sandal", 12, 106, 49, 59, new int[]{5, 4}, women, 1, 4, 150},
                {"Ankle Boot", 13, 105, 139, 169, new int[]{1, 5}, women, 2, 4, 40},
                {"Knee High Boot", 13, 105, 189, 189, new int[]{1}, women, 3, 5, 15},
                {"Penny Loafer", 21, 105, 119, 139, new int[]{5, 1}, men, 1, 4, 70},
                {"Suede Tassel Loafer", 21, 104, 99, 99, new int[]{6, 5}, men, 1, 5, 25},
                {"Court Sneaker", 22, 104, 89, 109, new int[]{4, 1}, men, 1, 4, 200},
                {"Canvas Runner", 22, 103, 59, 59, new int[]{6, 4}, men, 1, 7, 90},
                {"Trail Sneaker", 22, 103, 99, 119, new int[]{1, 2}, men, 1, 7, 35},
                {"Leather Tote", 31, 101, 159, 199, new int[]{1, 5}, one, 0, 4, 30},
                {"Mini Clutch", 31, 102, 69, 69, new int[]{1, 2}, one, 0, 6, 18},
                {"Suede Care Kit", 32, 104, 19, 25, new int[]{1}, one, 0, 5, 55},
                {"Cedar Shoe Trees", 32, 105, 29, 29, new int[]{5}, one, 0, 0, 22}};
        for (int i = 0; i < seed.length; i++) {
            Object[] s = seed[i];
            Product p = new Product();
            p.id = i + 1;
            p.name = (String) s[0];
            p.category = (int) s[1];
            p.series = (int) s[2];
            p.brand = seriesById(p.series).brand;
            p.gender = category(p.category).gender;
            p.price = (int) s[3];
            p.original = (int) s[4];
            p.colors = (int[]) s[5];
            p.sizes = (int[]) s[6];
            p.heel = (int) s[7];
            p.material = (int) s[8];
            p.sales = (int) s[9];
            p.created = t - (seed.length - i) * DAY;
            int n = 0;
            for (int c : p.colors) for (int size : p.sizes) {
                int id = p.id * 100 + ++n;
                p.skus.put(id, new Sku(id, p.id, c, size, 3 + (id * 7) % 20));
            }
            products.put(p.id, p);
        }
        String[] names = {"Anna", "Mia", "Leo", "Sofia", "Noah", "Emma", "Lucas", "Olivia"};
        String[] texts = {"Fits true to size and looks great.", "Very comfortable even after a long day.",
                "Lovely colour, exactly as in the pictures.", "Good quality for the price.", "Arrived quickly and well packed.",
                "A little narrow, but the leather softens."};
        for (Product p : products.values()) {
            for (int i = 0; i < (p.id * 7) % 5; i++) {
                Review r = new Review();
                r.id = reviews.size() + 1;
                r.product = p.id;
                r.score = 5 - (p.id + i) % 3;
                r.user = names[(p.id + i) % names.length];
                r.content = texts[(p.id * 3 + i) % texts.length];
                r.time = date(t - (p.id * 3L + i + 2) * DAY);
                if (i == 0 && p.id % 2 == 0) r.images.add("/public/images/review-" + r.id + ".png");
                if (i == 1) {
                    r.reply = "Thank you for your review!";
                    r.replyTime = date(t - (p.id * 3L + i) * DAY);
                }
                reviews.add(r);
            }
        }
        String[][] art = {{"1", "Our new season has arrived", "Fresh colours and new styles for spring."},
                {"1", "Express shipping now available", "Get your order in 2-4 days."},
                {"2", "How to pick the right heel height", "Flat, mid or high: a short guide."},
                {"2", "Five ways to wear loafers", "From the office to the weekend."},
                {"3", "Caring for suede", "Brush, protect and store your suede shoes."},
                {"3", "Keeping leather supple", "Clean and condition leather every season."}};
        for (int i = 0; i < art.length; i++) {
            articles.add(new Article(i + 1, Integer.parseInt(art[i][0]), art[i][1], art[i][2],
                    "<p>" + art[i][2] + "</p><p>" + art[i][1] + ".</p><img src=\"/public/images/article-" + (i + 1) + ".png\"/>",
                    date(t - (10 - i) * DAY), i == 0));
        }
        // A weekly column, so that the news list runs past its first page (8 articles a page).
        for (int i = 1; i <= 8; i++) {
            int id = art.length + i;
            articles.add(new Article(id, 1, "Weekly picks " + i, "Our favourite styles of week " + i + ".", "<p>Our favourite styles of week "
                    + i + ".</p><img src=\"/public/images/article-" + id + ".png\"/>", date(t - (10 + i) * DAY), false));
        }
    }

    void routes(Map<String, Function<Request, Object>> r) {
        r.put("/api/site/info", this::siteInfo);
        r.put("/api/site/global", q -> ok("success", m("currency", currencies.stream().map(c -> m("id", c.id, "name", c.name,
                "code", c.code, "abbreviation", c.code, "symbol", c.symbol)).toList(), "language", languages.stream().map(l -> m("id",
                Integer.parseInt(l[0]), "name", l[1], "code", l[2], "abbreviation", l[2].toUpperCase(Locale.ROOT), "symbol", "")).toList())));
        r.put("/api/site/country", q -> places(countries));
        r.put("/api/site/state", q -> places(states.stream().filter(s -> String.valueOf(s.country).equals(q.p("country_id"))).toList()));
        r.put("/api/notice/list", q -> ok("success", m("data", notices.stream().filter(n -> n.mark.equals(q.p("mark")))
                .map(n -> m("title", n.title, "content", n.content)).toList())));
        r.put("/api/ad/list", this::adList);
        r.put("/api/single_page/list", q -> ok("success", m("data", q.list("marks").stream().map(this::singlePage).toList())));
        r.put("/api/qa/category_list", this::qaCategories);
        r.put("/api/qa/list", q -> ok("success", m("data", faqs.stream().filter(f -> q.p("category_id").isEmpty()
                || String.valueOf(f.category).equals(q.p("category_id"))).filter(f -> contains(f.title + " " + f.content, q.p("keyword")))
                .map(f -> m("id", f.id, "title", f.title, "content", f.content)).toList())));
        r.put("/api/qa/detail", q -> {
            Faq f = faqs.stream().filter(x -> String.valueOf(x.id).equals(q.p("id"))).findFirst().orElseThrow(() -> notFound("Question"));
            return ok("success", m("id", String.valueOf(f.id), "title", f.title, "content", "<p>" + f.content + "</p>",
                    "fqa_category_id", f.category, "category_name", faqCategories.get(f.category - 1)[1], "seo_desc", f.content,
                    "seo_keywords", f.title, "static_url", ""));
        });
        r.put("/api/info/category_list", q -> ok("success", m("data", infoCategories.stream().map(c -> m("id", Integer.parseInt(c[0]),
                "name", c[1])).toList())));
        r.put("/api/info/list", q -> ok("success", page(articles.stream().filter(a -> q.p("category_id").isEmpty()
                || String.valueOf(a.category).equals(q.p("category_id"))).sorted(Comparator.comparing(Article::top).reversed()
                .thenComparing(Article::time, Comparator.reverseOrder())).toList(), q.page(), q.pageSize(10), this::article)));
        r.put("/api/info/detail", q -> ok("success", article(articles.stream().filter(a -> String.valueOf(a.id).equals(q.p("id")))
                .findFirst().orElseThrow(() -> notFound("Article")))));
        r.put("/api/delivery/list", q -> ok("success", deliveries.stream().map(d -> m("delivery_id", d.id, "name", d.name,
                "logo", "/public/images/delivery-" + d.id + ".png", "prescription_start", String.valueOf(d.from), "prescription_end",
                String.valueOf(d.to), "explain", deliveryText(q, d))).toList()));
        r.put("/api/order/option", q -> ok("success", m("pay_method", payMethods.stream().map(p -> m("pay_id", p.id, "name", p.name,
                "mark", p.mark, "is_bill", p.bill, "domain", server.baseUrl(), "logo", "/public/images/pay-" + p.id + ".png",
                "intrduction", p.intro, "rate", money(p.discount) + "%", "selected_child", 0, "accounts", p.mark.equals("2")
                        ? List.of(m("id", 1, "name", "Shop account 0001-2345", "logo", "/public/images/bank-1.png")) : List.of())).toList())));
        r.put("/api/wallet/withdrawal/option", q -> ok("success", withdrawOptions.stream().map(o -> m("id", o.id, "name", o.name,
                "localurl", "/public/images/withdraw-" + o.id + ".png", "rate", price(q, o.fee))).toList()));
        r.put("/api/brand/list", this::brandList);
        r.put("/api/brand/detail", this::brandDetail);
        r.put("/api/home/series", q -> ok("success", series.stream().filter(s -> q.p("brands_id").isEmpty()
                || String.valueOf(s.brand).equals(q.p("brands_id"))).filter(s -> q.p("product_type_id").isEmpty()
                || products.values().stream().anyMatch(p -> p.series == s.id && inCategory(p, q.p("product_type_id")))).map(this::seriesJson).toList()));
        r.put("/api/product_category/tree", this::categoryTree);
        r.put("/api/product/list", q -> ok("success", page(filter(q), q.page(), q.pageSize(10), p -> listItem(q, p))));
        r.put("/api/product/recommend/list", this::recommend);
        r.put("/api/product/detail", this::detail);
        r.put("/api/product/comment_list", q -> ok("success", comments(q, q.p("product_id"), q.p("rating"))));
        // only the score counts: the app hands them on in an Intent (PagedResponse), where the review rows can't go
        r.put("/api/product/misc", q -> ok("success", m("comment", comments(q, q.p("product_id"), "").get("comment"))));
        r.put("/api/site/comment_list", q -> ok("success", page(reviews.stream().sorted(Comparator.comparing((Review x) -> x.time)
                .reversed()).toList(), q.page(), q.pageSize(8), x -> review(x))));
        r.put("/api/search/comprehensive", this::search);
        r.put("/api/search/filter", this::filterOptions);
    }

    // ---- site, content -------------------------------------------------------------------

    /** The shop's own domain (ApiUrls.baseUrl's): the app reaches it, pages included, through ApiUrls.fallbackUrl. */
    static final String DOMAIN = "shop.example";

    /** The contact page that ApiUrls.contactUsPath names; the app shows it in WebViewActivity. */
    String contactPage() {
        return "<!doctype html><html><head><meta charset=\"utf-8\"><title>Contact us</title></head><body><h3>Contact us</h3>"
                + "<p>E-mail: service@shop.test</p><p>WhatsApp: +1 555 0100</p><p>1 Example Street, Springfield</p>"
                + "<p>Mon-Fri 9:00-18:00</p></body></html>";
    }

    private Object siteInfo(Request q) {
        return ok("success", m("site_name", "Stand-in shop", "logo", "/public/images/logo.png", "icon", "/public/images/icon.png",
                "default_domain", DOMAIN, "app_url", server.baseUrl(), "pay_url", server.baseUrl() + "/pay",
                "share_url", server.baseUrl() + "/share", "email", "service@shop.test", "whatsapp", "+1 555 0100",
                "location", "Warehouse 1, Example Street", "shop_address", "1 Example Street, Springfield",
                "site_service_time", "Mon-Fri 9:00-18:00", "currency_symbol", q.currency.symbol, "currency_symbol_id",
                String.valueOf(q.currency.id), "is_distribution", "1", "is_cashback", "1", "brand_id", "1",
                "android_app_download_url", server.baseUrl() + "/app.apk", "android_download_qr_code", "/public/images/qr-android.png",
                "ios_download_url", server.baseUrl() + "/app", "ios_download_qr_code", "/public/images/qr-ios.png"));
    }

    private Object places(List<Place> list) {
        List<Object> rows = list.stream().map(p -> (Object) m("id", p.id, "name", p.name, "area_code", p.areaCode,
                "country_code", p.country == 0 ? p.code : countries.get(p.country - 1).code, "state_code", p.code)).toList();
        return m("code", 10200, "msg", "success", "country_list", rows);
    }

    private Object adList(Request q) {
        String pos = q.p("ad_position");
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < ads.size(); i++) {
            Ad a = ads.get(i);
            if (a.position.equals(pos)) rows.add(m("title", a.title, "image", "/public/images/ad-" + (i + 1) + ".png",
                    "link", a.link, "type", a.type, "anchor_text", a.title, "copywriting", a.copy));
        }
        return ok("success", m("data", rows));
    }

    private Map<String, Object> singlePage(String mark) {
        String[] titles = {"us-aboutus", "About us", "whyus-aboutus", "Why choose us", "terms-policy", "Terms and conditions",
                "privacy-policy", "Privacy policy", "shipping-service", "Shipping", "logistics-shipping", "Delivery times",
                "methods-payment", "Payment methods", "payment-service", "Secure payment", "returns-policy", "Returns",
                "return-service", "Easy returns", "guarantee-policy", "Quality guarantee", "itemcondition-service", "Item condition",
                "cashback-promotion", "Cashback", "referralrewards-promotion", "Referral rewards"};
        for (int i = 0; i < titles.length; i += 2) {
            if (!titles[i].equals(mark)) continue;
            StringBuilder html = new StringBuilder("<h3>" + titles[i + 1] + "</h3>");
            if (mark.contains("shipping")) {
                for (Delivery d : deliveries) html.append("<p>").append(d.name).append(": ").append(d.from).append("-").append(d.to)
                        .append(" days, $").append(money(d.fee)).append(d.freeOver > 0 ? ", free over $" + money(d.freeOver) : "").append("</p>");
            } else if (mark.contains("payment")) {
                for (PayMethod p : payMethods) html.append("<p>").append(p.name).append(": ").append(p.intro).append("</p>");
            } else if (mark.equals("cashback-promotion")) {
                html.append("<p>Every received order earns ").append((int) (CASHBACK_RATE * 100)).append("% of its amount back in your wallet. ")
                        .append("Invite a friend and get $").append(money(REFERRAL_REWARD)).append(" when their first order arrives.</p>");
            } else if (mark.equals("referralrewards-promotion")) {
                html.append("<p>Invite a friend: when their first order arrives, $").append(money(REFERRAL_REWARD))
                        .append(" goes into your wallet. The minimum withdrawal is $").append(money(MIN_WITHDRAWAL)).append(".</p>");
            } else if (mark.contains("return")) {
                html.append("<p>Unworn items can be returned within 30 days of delivery.</p>");
            } else {
                html.append("<p>We sell shoes and accessories from five brands and ship to ")
                        .append(countries.stream().map(Place::name).collect(Collectors.joining(", "))).append(".</p>");
            }
            return m("id", i / 2 + 1, "title", titles[i + 1], "content", html.toString(), "identification", mark);
        }
        throw notFound("Page " + mark);
    }

    private Object qaCategories(Request q) {
        return ok("success", m("data", faqCategories.stream().map(c -> m("id", Integer.parseInt(c[0]), "name", c[1],
                "localurl", "/public/images/faq-" + c[0] + ".png", "qas", faqs.stream().filter(f -> String.valueOf(f.category).equals(c[0]))
                        .map(f -> m("id", f.id, "title", f.title, "fqa_category_id", f.category, "static_url", "")).toList())).toList()));
    }

    private Map<String, Object> article(Article a) {
        return m("id", a.id, "title", a.title, "abstract", a.summary, "content", a.content, "is_top", a.top ? "1" : "0",
                "keyword", a.title, "release_time", a.time, "update_time", 0, "source_url", "", "static_url", "",
                "thumbnail_id", a.id, "thumbnail_url", "/public/images/article-" + a.id + ".png", "album", List.of(), "annex", List.of(),
                "audio", List.of(), "video", List.of(), "category", List.of(m("id", a.category, "text", infoCategories.get(a.category - 1)[1])));
    }

    String deliveryText(Request q, Delivery d) {
        return q.currency.symbol + money(price(q, d.fee))
                + (d.freeOver > 0 ? ", free over " + q.currency.symbol + money(price(q, d.freeOver)) : "");
    }

    // ---- brands, series, categories --------------------------------------------------------

    /** The brands of the products in the recommendation list that gender_ids and type pick (the shop pages send their lists' type). */
    private Object brandList(Request q) {
        List<Product> listed = recommended(q);
        List<Brand> list = brands.stream().filter(b -> listed.stream().anyMatch(p -> p.brand == b.id)).toList();
        int size = q.pageSize(20);
        List<Object> rows = list.stream().skip((long) (q.page() - 1) * size).limit(size).map(b -> (Object) brand(b)).toList();
        return ok("success", m("data", rows));
    }

    private Object brandDetail(Request q) {
        int id = q.num("id", 0);
        Brand b = brands.stream().filter(x -> x.id == id).findFirst().orElse(null);
        if (b != null) {
            return ok("success", m("name", b.name, "desc", b.desc, "localUrl", "/public/images/brand-banner-" + b.id + ".png",
                    "series", series.stream().filter(s -> s.brand == b.id).map(this::seriesJson).toList()));
        }
        Series s = seriesById(id);
        return ok("success", m("name", s.name, "desc", s.desc, "localUrl", seriesImage(s), "series", List.of(seriesJson(s))));
    }

    Map<String, Object> brand(Brand b) {
        // no "letter": the brand index marks its own letter header rows with one
        return m("id", b.id, "name", b.name, "logo", logo(b));
    }

    private static String logo(Brand b) {
        return "/public/images/brand-" + b.id + ".png";
    }

    private static String seriesImage(Series s) {
        return "/public/images/series-" + s.id + ".png";
    }

    Map<String, Object> seriesJson(Series s) {
        return m("id", s.id, "series_id", s.id, "name", s.name, "text", s.name, "image", seriesImage(s), "logo", seriesImage(s),
                "children", List.of());
    }

    Series seriesById(int id) {
        return series.stream().filter(s -> s.id == id).findFirst().orElseThrow(() -> notFound("Series"));
    }

    Category category(int id) {
        return categories.stream().filter(c -> c.id == id).findFirst().orElseThrow(() -> notFound("Category"));
    }

    /** True when the product's category is the given one or lies under it. */
    boolean inCategory(Product p, String categoryId) {
        Category c = category(p.category);
        return String.valueOf(c.id).equals(categoryId) || String.valueOf(c.parent).equals(categoryId);
    }

    private Object categoryTree(Request q) {
        List<String> genders = q.list("gender_ids");
        Function<Category, Boolean> has = c -> products.values().stream().anyMatch(p -> inCategory(p, String.valueOf(c.id))
                && (q.p("brands_id").isEmpty() || String.valueOf(p.brand).equals(q.p("brands_id"))));
        List<Category> top = categories.stream().filter(c -> c.parent == 0 && has.apply(c)
                && (genders.isEmpty() || genders.contains(String.valueOf(c.gender)) || c.gender == 0)).toList();
        int size = q.pageSize(20);
        return ok("success", top.stream().skip((long) (q.page() - 1) * size).limit(size).map(c -> m("id", String.valueOf(c.id),
                "name", c.name, "image", "/public/images/category-" + c.id + ".png", "type", c.gender, "children", categories.stream()
                        .filter(k -> k.parent == c.id && has.apply(k)).map(k -> m("id", String.valueOf(k.id), "name", k.name, "image",
                                "/public/images/category-" + k.id + ".png", "type", k.gender, "children", List.of())).toList())).toList());
    }

    // ---- products ----------------------------------------------------------------------------

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** A US-dollar amount in the currency the request asks for (its "currency" header). */
    static double price(Request q, double usd) {
        return round(usd * q.currency.rate);
    }

    static String date(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(ms));
    }

    static String image(Product p, int color) {
        return "/public/images/product-" + p.id + "-" + color + ".png";
    }

    static String sizeName(int size) {
        return size == ONE_SIZE ? "One size" : String.valueOf(size);
    }

    static String discount(Product p) {
        return p.original > p.price ? Math.round((1 - p.price / p.original) * 100) + "%" : "";
    }

    double rating(Product p) {
        return reviews.stream().filter(r -> r.product == p.id).mapToInt(r -> r.score).average().orElse(0);
    }

    Product product(String id) {
        try {
            Product p = products.get(Integer.parseInt(id.trim()));
            if (p != null) return p;
        } catch (NumberFormatException ignored) {
            // falls through to not found
        }
        throw notFound("Product");
    }

    Sku sku(String id) {
        try {
            int n = Integer.parseInt(id.trim());
            Product p = products.get(n / 100);
            if (p != null && p.skus.containsKey(n)) return p.skus.get(n);
        } catch (NumberFormatException ignored) {
            // falls through to not found
        }
        throw notFound("Item variant");
    }

    static List<Map<String, Object>> specs(Sku s) {
        return List.of(m("key", "Color", "value", COLOR_NAMES[s.color]), m("key", "Size", "value", sizeName(s.size)));
    }

    static String specText(Sku s) {
        return "Color: " + COLOR_NAMES[s.color] + "; Size: " + sizeName(s.size);
    }

    private int collect(Request q, Product p) {
        return q.user != null && q.user.wishlist.containsKey(p.id) ? 1 : 0;
    }

    Map<String, Object> listItem(Request q, Product p) {
        return m("id", p.id, "goods_id", p.id, "product_id", p.id, "product_name", p.name, "image", image(p, p.colors[0]),
                "collect", collect(q, p), "original_price", price(q, p.original), "sale_price", price(q, p.price),
                "sales_price", price(q, p.price), "currency", q.currency.symbol, "discount_rate", discount(p), "rate", discount(p),
                "number", p.sales);
    }

    /** The product list with every filter the list screens send. */
    private List<Product> filter(Request q) {
        List<String> cats = q.list("category_ids"), colors = q.list("color_ids"), genders = q.list("gender_ids"),
                brandIds = q.list("brand_ids"), stars = q.list("star_rating"), attrs = q.list("private_attr_ids");
        // the shop pages' list type: 1 new (newest first), 2 hot (best selling first), 3 on sale
        String type = q.p("type");
        List<String> g = genders;
        List<Product> out = new ArrayList<>();
        for (Product p : products.values()) {
            if (!contains(searchText(p), q.p("keyword"))) continue;
            String cat = q.p("attr_id").isEmpty() ? q.p("product_type_id") : q.p("attr_id");
            if (!cat.isEmpty() && !inCategory(p, cat)) continue;
            if (!cats.isEmpty() && cats.stream().noneMatch(c -> inCategory(p, c))) continue;
            if (!q.p("brand_id").isEmpty() && !q.p("brand_id").equals(String.valueOf(p.brand))) continue;
            if (!q.p("series_id").isEmpty() && !q.p("series_id").equals(String.valueOf(p.series))) continue;
            // brand_ids[] carries brand ids and, from the series screens, series ids (101 and up)
            if (!brandIds.isEmpty() && !brandIds.contains(String.valueOf(p.brand)) && !brandIds.contains(String.valueOf(p.series))) continue;
            if (!colors.isEmpty() && Arrays.stream(p.colors).noneMatch(c -> colors.contains(String.valueOf(c)))) continue;
            if (!g.isEmpty() && !g.contains(String.valueOf(p.gender)) && p.gender != 0) continue;
            if (!stars.isEmpty() && !stars.contains(String.valueOf(Math.round(rating(p))))) continue;
            if (!attrs.isEmpty() && !attrs.contains(String.valueOf(p.heel)) && !attrs.contains(String.valueOf(p.material))) continue;
            if (type.equals("3") && p.original <= p.price) continue;
            out.add(p);
        }
        sort(out, q.num("order_by", q.num("sort", type.equals("1") ? 1 : type.equals("2") ? 4 : 0)));
        return out;
    }

    private void sort(List<Product> list, int by) {
        switch (by) {
            case 1 -> list.sort(Comparator.comparingLong((Product p) -> p.created).reversed());
            case 2 -> list.sort(Comparator.comparingDouble(p -> p.price));
            case 3 -> list.sort(Comparator.comparingDouble((Product p) -> p.price).reversed());
            case 4 -> list.sort(Comparator.comparingInt((Product p) -> p.sales).reversed());
            case 5 -> list.sort(Comparator.comparingDouble(this::rating).reversed());
            default -> {
            }
        }
    }

    private String searchText(Product p) {
        return p.name + " " + brands.get(p.brand - 1).name + " " + seriesById(p.series).name + " " + category(p.category).name;
    }

    static boolean contains(String text, String keyword) {
        return keyword.isEmpty() || text.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
    }

    /** Recommendation lists: type 1 new, 2 best selling, 3 on sale, 4 top rated, a category id, else all. */
    private Object recommend(Request q) {
        int size = q.pageSize(10);
        return ok("success", m("data", recommended(q).stream().skip((long) (q.page() - 1) * size).limit(size).map(p -> listItem(q, p)).toList()));
    }

    private List<Product> recommended(Request q) {
        List<Product> list = new ArrayList<>();
        String type = q.p("type");
        List<String> genders = q.list("gender_ids");
        for (Product p : products.values()) {
            if (!genders.isEmpty() && !genders.contains(String.valueOf(p.gender))) continue;
            if (type.equals("3") && p.original <= p.price) continue;
            if (type.length() > 1 && categories.stream().anyMatch(c -> String.valueOf(c.id).equals(type)) && !inCategory(p, type)) continue;
            list.add(p);
        }
        sort(list, switch (type) {
            case "1" -> 1;
            case "2" -> 4;
            case "4" -> 5;
            default -> q.num("sort", 0);
        });
        return list;
    }

    private Object detail(Request q) {
        Product p = product(q.p("id"));
        if (q.user != null) q.user.viewed(p.id);
        List<Object> groups = new ArrayList<>();
        List<Object> colorSpecs = new ArrayList<>(), sizeSpecs = new ArrayList<>();
        for (int c : p.colors) colorSpecs.add(m("group_id", "1", "group_name", "Color", "spec_id", c, "name", COLOR_NAMES[c],
                "spec_name", COLOR_NAMES[c], "specs_price", money(price(q, p.price)), "spec_image", image(p, c)));
        for (int s : p.sizes) sizeSpecs.add(m("group_id", "2", "group_name", "Size", "spec_id", 100 + s, "name", sizeName(s),
                "spec_name", sizeName(s), "specs_price", money(price(q, p.price)), "spec_image", ""));
        groups.add(m("name", "Color", "group_id", "1", "specs", colorSpecs));
        groups.add(m("name", "Size", "group_id", "2", "specs", sizeSpecs));
        List<Object> variants = p.skus.values().stream().map(s -> (Object) m("id", s.id, "cost_price", 0, "market_price",
                (int) Math.round(price(q, p.original)), "stock", s.stock, "image", image(p, s.color), "attributes",
                List.of(m("spec_id", s.color, "group_id", 1, "name", COLOR_NAMES[s.color]), m("spec_id", 100 + s.size,
                        "group_id", 2, "name", sizeName(s.size))))).toList();
        List<Object> params = new ArrayList<>();
        for (int v : new int[]{p.heel, p.material}) {
            if (v == 0) continue;
            int group = Integer.parseInt(ATTRS[v][0]);
            params.add(m("id", group, "key", ATTR_GROUPS[group], "valueAll", ATTRS[v][1], "order_by", group,
                    "values", List.of(m("id", String.valueOf(v), "value", ATTRS[v][1]))));
        }
        StringBuilder sizes = new StringBuilder();
        if (p.sizes[0] != ONE_SIZE) {
            sizes.append("<table><tr><th>EU</th><th>Foot length (cm)</th></tr>");
            for (int s : p.sizes) sizes.append("<tr><td>").append(s).append("</td><td>").append(money(s / 1.5 - 1.5)).append("</td></tr>");
            sizes.append("</table>");
        }
        Map<String, Object> summary = comments(q, String.valueOf(p.id), "");
        Series s = seriesById(p.series);
        return ok("success", m("id", p.id, "product_name", p.name, "brands_name", brands.get(p.brand - 1).name,
                "sale_price", money(price(q, p.price)), "original_price", money(price(q, p.original)),
                "rate", discount(p).isEmpty() ? "0%" : discount(p), "rating_avg", String.format(Locale.ROOT, "%.1f", rating(p)),
                "images", Arrays.stream(p.colors).mapToObj(c -> image(p, c)).toList(), "collect", collect(q, p),
                "skus", m("specs_group", groups, "variants", variants), "specs_group", groups, "parameter", params,
                "comment_list", summary, "comment_count", String.valueOf(summary.get("total")), "order_total", String.valueOf(p.sales),
                "product_intruduce", GENDERS[p.gender] + " " + category(p.category).name.toLowerCase(Locale.ROOT) + " from the "
                        + s.name + " series.", "description", "<p>" + p.name + " by " + brands.get(p.brand - 1).name + ". " + s.desc
                        + "</p><img src=\"" + image(p, p.colors[0]) + "\"/>", "logistics", deliveries.stream().map(d -> d.name + ": "
                        + d.from + "-" + d.to + " days, " + deliveryText(q, d)).collect(Collectors.joining("<br/>")), "serivce", "30-day returns. Secure payment.",
                "size_desc", sizes.toString(), "group_name", "Series", "option_label", "", "group_products", products.values().stream()
                        .filter(o -> o.series == p.series).map(o -> m("id", o.id, "label", o.name, "price", money(price(q, o.price)),
                                "image", image(o, o.colors[0]))).toList()));
    }

    // ---- reviews ----------------------------------------------------------------------------

    Map<String, Object> review(Review r) {
        Product p = products.get(r.product);
        return m("id", r.id, "product_id", r.product, "product_image", image(p, p.colors[0]), "title", p.name,
                "user_name", r.user, "avatar", r.avatar, "content", r.content, "comment_images", r.images, "create_time", r.time,
                "score", r.score, "replay_user_name", r.reply.isEmpty() ? "" : "Shop", "reply_conent", r.reply,
                "reply_create_time", r.replyTime, "reply", r.reply.isEmpty() ? List.of()
                        : List.of(m("user_name", "Shop", "content", r.reply, "create_time", r.replyTime)));
    }

    /** A page of a product's reviews (all products when none is given), with the score counts. */
    private Map<String, Object> comments(Request q, String productId, String rating) {
        List<Review> all = reviews.stream().filter(r -> productId.isEmpty() || String.valueOf(r.product).equals(productId))
                .sorted(Comparator.comparing((Review r) -> r.time).reversed()).toList();
        Map<String, Object> out = page(all.stream().filter(r -> rating.isEmpty() || String.valueOf(r.score).equals(rating)).toList(),
                q.page(), q.pageSize(6), this::review);
        Map<String, Object> counts = m("count", all.size(), "average_score",
                String.format(Locale.ROOT, "%.1f", all.stream().mapToInt(r -> r.score).average().orElse(0)));
        for (int i = 1; i <= 5; i++) {
            int star = i;
            counts.put("score_" + i, (int) all.stream().filter(r -> r.score == star).count());
        }
        out.put("comment", counts);
        return out;
    }

    // ---- search, filters ---------------------------------------------------------------------

    private Object search(Request q) {
        String k = q.p("keyword");
        int size = q.pageSize(10);
        return ok("success", m("products", products.values().stream().filter(p -> contains(searchText(p), k)).limit(size)
                .map(p -> m("product_id", p.id, "product_name", p.name)).toList(), "brands", brands.stream().filter(b -> contains(b.name, k))
                .limit(size).map(b -> m("brand_id", b.id, "brand_name", b.name)).toList(), "series", series.stream()
                .filter(s -> contains(s.name, k)).limit(size).map(s -> m("id", s.id, "name", s.name)).toList()));
    }

    private Object filterOptions(Request q) {
        List<String> cats = q.list("category_ids");
        List<Product> scope = products.values().stream().filter(p -> cats.isEmpty() || cats.stream().anyMatch(c -> inCategory(p, c))).toList();
        // private attributes belong to the asked categories; the rest is the shop-wide filter set
        List<Product> all = List.copyOf(products.values());
        List<Object> ratings = new ArrayList<>();
        for (int star = 5; star >= 1; star--) {
            int s = star;
            ratings.add(m("star_rating", star, "count", (int) all.stream().filter(p -> Math.round(rating(p)) == s).count()));
        }
        Set<Integer> values = new LinkedHashSet<>();
        scope.forEach(p -> {
            if (p.heel > 0) values.add(p.heel);
            if (p.material > 0) values.add(p.material);
        });
        List<Object> attrs = new ArrayList<>();
        for (int group = 1; group < ATTR_GROUPS.length; group++) {
            String gid = String.valueOf(group);
            List<Integer> in = values.stream().filter(v -> ATTRS[v][0].equals(gid)).sorted().toList();
            if (!in.isEmpty()) attrs.add(m("id", group, "key", ATTR_GROUPS[group], "order_by", group, "valueAll",
                    in.stream().map(v -> ATTRS[v][1]).collect(Collectors.joining(",")), "values", in.stream()
                            .map(v -> m("id", String.valueOf(v), "value", ATTRS[v][1])).toList()));
        }
        Set<Integer> colors = new LinkedHashSet<>();
        all.forEach(p -> Arrays.stream(p.colors).forEach(colors::add));
        List<Object> tree = categories.stream().filter(c -> c.parent == 0 && all.stream().anyMatch(p -> inCategory(p, String.valueOf(c.id))))
                .map(c -> (Object) m("id", c.id, "parent_id", 0, "name", c.name, "level", 1, "deep", "1", "is_goods_type", 1, "icon", 0,
                        "extra", "", "children", categories.stream().filter(k -> k.parent == c.id && all.stream().anyMatch(p -> p.category == k.id))
                                .map(k -> m("id", k.id, "parent_id", c.id, "name", k.name, "level", 2, "deep", "2", "is_goods_type", 1,
                                        "icon", 0, "extra", "", "children", List.of())).toList())).toList();
        return ok("success", m("rating_count", ratings, "private_attr", attrs,
                "genders", all.stream().map(p -> p.gender).filter(x -> x > 0).distinct().sorted().map(x -> m("id", x, "name", GENDERS[x], "val", x)).toList(),
                "categorys", tree, "colors", colors.stream().sorted().map(c -> m("id", c, "name", COLOR_NAMES[c])).toList(),
                "brand_list", brands.stream().filter(b -> all.stream().anyMatch(p -> p.brand == b.id)).map(this::brand).toList(),
                "series_list", series.stream().filter(s -> all.stream().anyMatch(p -> p.series == s.id)).map(this::seriesJson).toList(),
                "sorts", java.util.stream.IntStream.range(1, SORTS.length).mapToObj(i -> m("id", i, "name", SORTS[i])).toList()));
    }
}
