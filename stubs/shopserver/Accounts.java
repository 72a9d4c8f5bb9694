/*
 * Part of the stand-in for the shop's API server (see ShopServer): accounts and what belongs to
 * them. Sign-up, login with password and captcha, tokens, logout, password and e-mail changes,
 * forgotten passwords, e-mail codes (printed to the log instead of mailed), profile and avatar,
 * account disabling, uploads, addresses, wishlist, viewed products and activity, all kept in
 * memory; feedback and app download records go to the log.
 */
package shopserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;

import static shopserver.Request.Fail;
import static shopserver.Request.fail;
import static shopserver.Request.m;
import static shopserver.Request.notFound;
import static shopserver.Request.ok;
import static shopserver.Request.page;

final class Accounts {
    static final class Account {
        int id;
        String email, password, firstName, lastName, phone = "", sex = "", avatarId = "", selfCode;
        Account referrer;
        boolean disabled;
        long created, lastActive;
        final Map<Integer, Integer> wishlist = new LinkedHashMap<>(); // product id -> wish id
        final LinkedList<Integer> views = new LinkedList<>();
        final List<Address> addresses = new ArrayList<>();
        final List<Orders.CartLine> cart = new ArrayList<>();
        final List<Orders.UserCoupon> coupons = new ArrayList<>();
        final List<Orders.Flow> flows = new ArrayList<>();
        final List<Orders.Method> methods = new ArrayList<>();
        final List<Orders.Withdrawal> withdrawals = new ArrayList<>();

        void viewed(int productId) {
            views.remove(Integer.valueOf(productId));
            views.addFirst(productId);
            if (views.size() > 50) views.removeLast();
        }
    }

    static final class Address {
        int id, country, state;
        String first, last, city, street, postCode, phone;
        boolean isDefault;
    }

    /** A captcha or e-mail code; email is null for a captcha. */
    record Code(String code, String email) {
    }

    private static final String CAPTCHA_CHARS = "ABCDEFGHJKMNPQRSTUVWXYZ23456789";
    private final ShopServer server;
    private final Random random = new Random();
    final List<Account> accounts = new ArrayList<>();
    final Map<String, Account> tokens = new HashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    final Map<String, String> mailed = new HashMap<>();
    final Map<String, byte[]> uploads = new LinkedHashMap<>();
    private int nextId = 1, nextAddress = 1;

    Accounts(ShopServer server) {
        this.server = server;
    }

    void routes(Map<String, Function<Request, Object>> r) {
        r.put("/api/auth/captcha", q -> {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 4; i++) code.append(CAPTCHA_CHARS.charAt(random.nextInt(CAPTCHA_CHARS.length())));
            String key = newKey();
            codes.put(key, new Code(code.toString(), null));
            return ok("success", m("key", key, "img", Pictures.captcha(code.toString(), random)));
        });
        r.put("/api/send_verify_email_code", q -> sendCode(q.p("email")));
        r.put("/api/auth/send_verify_email_code_to_self", q -> {
            Account a = need(q);
            Object answer = sendCode(a.email);
            a.selfCode = mailed.get(a.email.toLowerCase(Locale.ROOT));
            return answer;
        });
        r.put("/api/auth/register", this::register);
        r.put("/api/auth/login", this::login);
        r.put("/api/auth/logout", q -> {
            need(q);
            tokens.remove(token(q));
            return ok("Logged out", null);
        });
        r.put("/api/auth/me", q -> ok("success", profile(need(q))));
        r.put("/api/auth/edit", this::edit);
        r.put("/api/auth/change_password", q -> {
            Account a = need(q);
            if (!a.password.equals(q.p("current_password"))) throw fail("The current password is wrong");
            checkPassword(q.p("password"), q.p("password_confirmation"));
            check(q.p("key"), q.p("captcha"), null);
            a.password = q.p("password");
            return ok("Password changed", null);
        });
        r.put("/api/auth/change_email", q -> {
            Account a = need(q);
            String email = q.p("email");
            if (!a.email.equalsIgnoreCase(q.p("current_email"))) throw fail("The current e-mail address is wrong");
            if (!isEmail(email)) throw fail("Please enter a valid e-mail address");
            if (find(email) != null) throw fail("This e-mail address is already registered");
            check(q.p("key"), q.p("captcha"), email);
            a.email = email;
            return ok("E-mail address changed", null);
        });
        r.put("/api/forget_password", q -> {
            Account a = find(q.p("email"));
            if (a == null || a.disabled) throw fail("No account with this e-mail address");
            checkPassword(q.p("new_password"), q.p("new_password"));
            check(q.p("key"), q.p("captcha"), a.email);
            a.password = q.p("new_password");
            return ok("Password reset, please log in", null);
        });
        r.put("/api/auth/disabled", q -> {
            Account a = need(q);
            a.disabled = true;
            tokens.values().removeIf(x -> x == a);
            return ok("Your account has been disabled", null);
        });
        r.put("/api/file/upload_image", q -> {
            need(q);
            byte[] file = q.files.isEmpty() ? null : q.files.getOrDefault("file", q.files.values().iterator().next());
            if (file == null || file.length == 0) throw fail("Please choose an image");
            String id = String.valueOf(uploads.size() + 1);
            uploads.put(id, file);
            return ok("Uploaded", m("id", id));
        });
        r.put("/api/address/list", q -> ok("success", m("data", need(q).addresses.stream()
                .sorted((x, y) -> Boolean.compare(y.isDefault, x.isDefault)).map(this::address).toList())));
        r.put("/api/address/add", this::saveAddress);
        r.put("/api/address/delete", q -> {
            Account a = need(q);
            Address d = address(a, q.p("id"));
            a.addresses.remove(d);
            if (d.isDefault && !a.addresses.isEmpty()) a.addresses.get(0).isDefault = true;
            return ok("Address deleted", null);
        });
        r.put("/api/product/wish/add", q -> {
            Account a = need(q);
            Catalog.Product p = server.catalog.product(q.p("product_id"));
            a.wishlist.putIfAbsent(p.id, a.wishlist.values().stream().mapToInt(Integer::intValue).max().orElse(0) + 1);
            return ok("Added to your wishlist", null);
        });
        r.put("/api/product/wish/cancel", q -> {
            Account a = need(q);
            if (a.wishlist.remove(server.catalog.product(q.p("product_id")).id) == null) throw notFound("Wishlist item");
            return ok("Removed from your wishlist", null);
        });
        r.put("/api/product/wish/list", q -> {
            Account a = need(q);
            List<Integer> ids = new ArrayList<>(a.wishlist.keySet());
            java.util.Collections.reverse(ids);
            return ok("success", page(ids, q.page(), q.pageSize(10), id -> {
                Map<String, Object> row = server.catalog.listItem(q, server.catalog.products.get(id));
                row.put("wish_id", a.wishlist.get(id));
                return row;
            }));
        });
        r.put("/api/product/view", q -> ok("success", page(need(q).views, q.page(), q.pageSize(10),
                id -> server.catalog.listItem(q, server.catalog.products.get(id)))));
        r.put("/api/feedback/add", q -> {
            if (q.p("content").isEmpty()) throw fail("Please enter your message");
            if (!isEmail(q.p("email"))) throw fail("Please enter a valid e-mail address");
            server.log("feedback from " + q.p("email") + ": " + q.p("content"));
            return ok("Thank you for your feedback", null);
        });
        r.put("/api/app/download_record", q -> {
            server.log("app download: " + q.p("app_name") + " " + q.p("version") + " (" + q.p("app_package_name") + ", "
                    + q.p("system") + ")");
            return ok("Recorded", null);
        });
        r.put("/api/user/active", q -> {
            need(q).lastActive = System.currentTimeMillis();
            return ok("success", null);
        });
    }

    // ---- tokens, codes -------------------------------------------------------------------

    /** The account the request's "Authorization: <type> <token>" names, if the token is live. */
    void authenticate(Request q) {
        String t = token(q);
        if (t.isEmpty()) return;
        Account a = tokens.get(t);
        if (a != null && !a.disabled) q.user = a;
        else q.staleToken = true;
    }

    private static String token(Request q) {
        String h = q.header("Authorization").trim();
        int sp = h.indexOf(' ');
        return sp > 0 && h.substring(0, sp).equalsIgnoreCase("Bearer") ? h.substring(sp + 1).trim() : "";
    }

    /** The signed-in account, or the error the app shows (10120 = the session has expired). */
    static Account need(Request q) {
        if (q.user != null) return q.user;
        if (q.staleToken) throw new Fail(10120, "Your login has expired, please log in again");
        throw new Fail(10401, "Please log in first");
    }

    private String newKey() {
        return Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
    }

    private Object sendCode(String email) {
        if (!isEmail(email)) throw fail("Please enter a valid e-mail address");
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        String key = newKey();
        codes.put(key, new Code(code, email));
        mailed.put(email.toLowerCase(Locale.ROOT), code);
        server.log("mail to " + email + ": your verification code is " + code);
        return ok("The verification code has been sent to " + email, m("key", key));
    }

    /** Checks a captcha or e-mail code (and, for an e-mail code, the address it went to); a code serves once. */
    private void check(String key, String code, String email) {
        Code c = codes.get(key);
        if (c == null || code.isEmpty() || !c.code.equalsIgnoreCase(code)) throw fail("The verification code is wrong or has expired");
        if (c.email != null && email != null && !c.email.equalsIgnoreCase(email)) throw fail("The verification code was sent to another address");
        codes.remove(key);
    }

    private static void checkPassword(String password, String confirmation) {
        if (password.length() < 6) throw fail("The password needs at least 6 characters");
        if (!password.equals(confirmation)) throw fail("The passwords do not match");
    }

    static boolean isEmail(String s) {
        return s.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    Account find(String email) {
        return accounts.stream().filter(a -> a.email.equalsIgnoreCase(email.trim())).findFirst().orElse(null);
    }

    private Map<String, Object> issue(Account a) {
        String t = newKey();
        tokens.put(t, a);
        a.lastActive = System.currentTimeMillis();
        return m("token", t, "token_type", "Bearer");
    }

    // ---- accounts --------------------------------------------------------------------------

    private Object register(Request q) {
        String email = q.p("email");
        if (q.p("first_name").isEmpty() || q.p("last_name").isEmpty()) throw fail("Please enter your name");
        if (!isEmail(email)) throw fail("Please enter a valid e-mail address");
        if (find(email) != null) throw fail("This e-mail address is already registered");
        checkPassword(q.p("password"), q.p("password_confirm"));
        check(q.p("key"), q.p("captcha"), email);
        Account a = new Account();
        a.id = nextId++;
        a.email = email;
        a.password = q.p("password");
        a.firstName = q.p("first_name");
        a.lastName = q.p("last_name");
        a.created = System.currentTimeMillis();
        String ref = q.p("referrer");
        a.referrer = ref.isEmpty() ? null : accounts.stream().filter(x -> String.valueOf(x.id).equals(ref)
                || x.email.equalsIgnoreCase(ref)).findFirst().orElse(null);
        accounts.add(a);
        server.log("account " + a.id + " registered: " + email);
        return ok("Welcome, your account is ready", issue(a));
    }

    private Object login(Request q) {
        check(q.p("key"), q.p("captcha"), null);
        Account a = find(q.p("email"));
        if (a == null || !a.password.equals(q.p("password"))) throw fail("Wrong e-mail address or password");
        if (a.disabled) throw new Fail(10403, "This account has been disabled");
        return ok("Login successful", issue(a));
    }

    private Map<String, Object> profile(Account a) {
        return m("id", String.valueOf(a.id), "first_name", a.firstName, "last_name", a.lastName, "email", a.email,
                "phone", a.phone, "sex", a.sex, "profile", a.avatarId.isEmpty() ? "" : uploadPath(a.avatarId), "profile_id", a.avatarId);
    }

    private Object edit(Request q) {
        Account a = need(q);
        if (q.p("first_name").isEmpty()) throw fail("Please enter your first name");
        if (!q.p("profile_id").isEmpty() && !uploads.containsKey(q.p("profile_id"))) throw notFound("Image");
        a.firstName = q.p("first_name");
        a.lastName = q.p("last_name");
        a.phone = q.p("phone");
        a.sex = q.p("sex");
        if (!q.p("profile_id").isEmpty()) a.avatarId = q.p("profile_id");
        return ok("Profile saved", null);
    }

    static String uploadPath(String id) {
        return "/public/uploads/" + id + ".jpg";
    }

    // ---- addresses -------------------------------------------------------------------------

    Address address(Account a, String id) {
        return a.addresses.stream().filter(x -> String.valueOf(x.id).equals(id)).findFirst().orElseThrow(() -> notFound("Address"));
    }

    private Object saveAddress(Request q) {
        Account a = need(q);
        Catalog c = server.catalog;
        String id = q.p("id");
        Catalog.Place country = c.countries.stream().filter(x -> String.valueOf(x.id()).equals(q.p("country_id"))).findFirst()
                .orElseThrow(() -> fail("Please choose a country"));
        Catalog.Place state = c.states.stream().filter(x -> x.country() == country.id() && String.valueOf(x.id()).equals(q.p("state_id")))
                .findFirst().orElseThrow(() -> fail("Please choose a state"));
        for (String field : new String[]{"first_name", "last_name", "city", "address", "post_code", "phone"}) {
            if (q.p(field).isEmpty()) throw fail("Please fill in " + field.replace('_', ' '));
        }
        Address d;
        if (id.isEmpty() || id.equals("0")) {
            d = new Address();
            d.id = nextAddress++;
            a.addresses.add(d);
        } else {
            d = address(a, id);
        }
        d.first = q.p("first_name");
        d.last = q.p("last_name");
        d.country = country.id();
        d.state = state.id();
        d.city = q.p("city");
        d.street = q.p("address");
        d.postCode = q.p("post_code");
        d.phone = q.p("phone");
        if (q.p("is_default").equals("1") || a.addresses.size() == 1) {
            a.addresses.forEach(x -> x.isDefault = false);
            d.isDefault = true;
        } else {
            d.isDefault = false;
            if (a.addresses.stream().noneMatch(x -> x.isDefault)) a.addresses.get(0).isDefault = true;
        }
        return ok("Address saved", null);
    }

    Map<String, Object> address(Address d) {
        Catalog.Place country = server.catalog.countries.get(d.country - 1), state = server.catalog.states.get(d.state - 1);
        return m("id", d.id, "first_name", d.first, "last_name", d.last, "country_id", d.country, "state_id", d.state,
                "country_name", country.name(), "state_name", state.name(), "country_code", country.code(), "state_code", state.code(),
                "area_code", country.areaCode(), "city", d.city, "address", d.street, "post_code", d.postCode, "phone", d.phone,
                "is_default", d.isDefault ? "1" : "0", "delete_time", 0);
    }
}
