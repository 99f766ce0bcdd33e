/*
 * Stand-in for the newsstand's backend, which cannot be had here: one small HTTP server on the
 * JDK's com.sun.net.httpserver that serves every endpoint the app's Retrofit interfaces call
 * (identity, oauth tokens, preferences, devices, commerce, entitlement, fulfillment, the newsstand
 * catalogue, issues, stories and issue content, bookmarks, latest news, min_version.json).
 * Users, tokens, orders, entitlements, payment profiles and bookmarks live in memory; the
 * catalogue is read from backend/catalogue.json. Answers are computed from the request and what
 * the server holds. An order that needs a charge is answered unpaid: payment is a billing service
 * that is not rebuilt, so only a test's own call to markPaid() settles it and grants its items.
 * NewsstandBackend.start() starts it on a free local port, returns its base URL and publishes it
 * in the system property "newsstand.host", which the app reads for its hosts; online(false) stops
 * it, so connections are refused as with no network, and online(true) brings it back on that port.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public final class NewsstandBackend {
    public static final String HOST_PROPERTY = "newsstand.host";
    static final int PAYMENT_UNPAID = 0, PAYMENT_PAID = 1;
    static final int ORDER_PENDING = 2, ORDER_COMPLETE = 3;
    static final int PRODUCT_ISSUE = 1, PRODUCT_SUBSCRIPTION = 2;
    static final int LIBRARY_PAGE_SIZE = 20;

    private static NewsstandBackend running;

    private final JsonObject catalogue;
    private HttpServer server;
    private final String baseUrl;
    private final List<Route> routes = new ArrayList<>();
    private final Map<Long, JsonObject> users = new LinkedHashMap<>();
    private final Map<Long, String> passwords = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> orders = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> profiles = new LinkedHashMap<>();
    private final Map<String, JsonObject> nonces = new LinkedHashMap<>();
    private final Map<String, JsonObject> agreements = new LinkedHashMap<>();
    private final List<JsonObject> devices = new ArrayList<>();
    private final List<JsonObject> entitlements = new ArrayList<>();
    private final List<JsonObject> followed = new ArrayList<>();
    private final List<JsonObject> checkouts = new ArrayList<>();
    private final Map<String, JsonObject> bookmarks = new LinkedHashMap<>();
    private final Map<String, JsonObject> preferences = new LinkedHashMap<>();
    private final List<String> received = new ArrayList<>();
    private long nextId = 1000;

    /** Starts the server once on a free port of this machine and returns its base URL. */
    public static synchronized String start() {
        if (running == null) {
            try {
                running = new NewsstandBackend();
            } catch (IOException e) {
                throw new IllegalStateException("backend did not start", e);
            }
        }
        System.setProperty(HOST_PROPERTY, running.baseUrl);
        return running.baseUrl;
    }

    /** The running server, for a test's own calls such as markPaid(). */
    public static synchronized NewsstandBackend get() {
        start();
        return running;
    }

    private NewsstandBackend() throws IOException {
        try (InputStream in = NewsstandBackend.class.getResourceAsStream("/backend/catalogue.json")) {
            catalogue = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        routes();
        listen(0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void listen(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "newsstand-backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /**
     * Offline (false): the server stops, so a connection to it is refused, as with no network.
     * Online again (true): it listens on the same port with what it holds.
     */
    public synchronized void online(boolean on) throws IOException {
        if (!on) server.stop(0);
        else listen(java.net.URI.create(baseUrl).getPort());
    }

    /** Settles an unpaid order, as the billing service would, and grants what it bought. */
    public synchronized void markPaid(int orderId) {
        JsonObject order = orders.get(orderId);
        if (order == null || order.get("payment_status").getAsInt() == PAYMENT_PAID) return;
        settle(order);
    }

    /** The ids of the orders [userId] has placed, oldest first, for a test to settle with markPaid(). */
    public synchronized List<Integer> orders(long userId) {
        List<Integer> ids = new ArrayList<>();
        for (JsonObject o : orders.values()) if (o.get("user_id").getAsLong() == userId) ids.add(o.get("id").getAsInt());
        return ids;
    }

    /** Each request received so far, as "METHOD path body", for a test to see what the app sent. */
    public synchronized List<String> received() {
        return new ArrayList<>(received);
    }

    // ---- routing -------------------------------------------------------------------------

    private interface Handler { Object handle(Call c); }

    private record Route(String method, Pattern path, Handler handler) {}

    private static final class Call {
        String method, path;
        Matcher match;
        Map<String, List<String>> query = new LinkedHashMap<>();
        Map<String, List<String>> form = new LinkedHashMap<>();
        JsonElement json = JsonNull.INSTANCE;

        String q(String name) { List<String> v = query.get(name); return v == null ? null : v.get(0); }
        long qLong(String name, long fallback) { String v = q(name); return v == null || v.isEmpty() ? fallback : Long.parseLong(v); }
        String f(String name) { List<String> v = form.get(name); return v == null ? null : v.get(0); }
        String p(int group) { return match.group(group); }
        JsonObject body() { return json.isJsonObject() ? json.getAsJsonObject() : new JsonObject(); }
    }

    /** An answer with its own HTTP status and a Zenith error envelope. */
    private static final class Failure extends RuntimeException {
        final int code;
        Failure(int code, String message) { super(message); this.code = code; }
    }

    /** An answer sent as it stands, without the Zenith envelope. */
    private record Raw(JsonElement body) {}

    /** A file answer: its bytes and their content type. */
    private record Bytes(String type, byte[] data) {}

    private void on(String method, String path, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path), handler));
    }

    private void handle(HttpExchange exchange) throws IOException {
        Call call = new Call();
        call.method = exchange.getRequestMethod();
        call.path = exchange.getRequestURI().getRawPath();
        parseParams(exchange.getRequestURI().getRawQuery(), call.query);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseParams(body, call.form);
        } else if (!body.isBlank()) {
            call.json = JsonParser.parseString(body);
        }
        synchronized (this) {
            received.add(call.method + " " + call.path + " " + body);
        }
        int status = 200;
        JsonElement answer;
        try {
            Object result = dispatch(call);
            if (result instanceof Bytes file) {
                exchange.getResponseHeaders().set("Content-Type", file.type);
                exchange.sendResponseHeaders(200, file.data.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(file.data);
                }
                return;
            }
            answer = result instanceof Raw raw ? raw.body : envelope(true, toJson(result), null);
        } catch (Failure failure) {
            status = failure.code;
            JsonObject error = new JsonObject();
            error.addProperty("message", failure.getMessage());
            error.addProperty("detail", String.valueOf(failure.code));
            answer = envelope(false, JsonNull.INSTANCE, error);
        } catch (RuntimeException e) {
            status = 400;
            JsonObject error = new JsonObject();
            error.addProperty("message", "Bad request: " + e);
            answer = envelope(false, JsonNull.INSTANCE, error);
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized Object dispatch(Call call) {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.path.matcher(call.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(call.method)) continue;
            call.match = m;
            return route.handler.handle(call);
        }
        throw new Failure(pathKnown ? 405 : 404, "No endpoint " + call.method + " " + call.path);
    }

    private static void parseParams(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    private static JsonObject envelope(boolean status, JsonElement data, JsonElement error) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.add("data", data);
        o.add("error", error == null ? JsonNull.INSTANCE : error);
        return o;
    }

    private static JsonElement toJson(Object value) {
        if (value instanceof JsonElement e) return e;
        if (value instanceof List<?> list) {
            JsonArray array = new JsonArray();
            for (Object item : list) array.add(toJson(item));
            return array;
        }
        return new Gson().toJsonTree(value);
    }

    private static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) o.add((String) keyValues[i], toJson(keyValues[i + 1]));
        return o;
    }

    private static String date(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    // ---- the endpoints -------------------------------------------------------------------

    private void routes() {
        // oauth: client-credentials tokens, for any client: the app's credentials are encoded in its resources
        // and handed on undecoded (README), so no client can be told from another here
        on("POST", "/oauth/v2/tokens", c -> {
            String token = UUID.randomUUID().toString();
            // The token is only recorded: no route reads tokens or an Authorization header, so it
            // never lapses after the hour that expires_in names, as an OAuth bearer token would,
            // and every request is served without one.
            tokens.put(token, 0L);
            return new Raw(obj("access_token", token, "expires_in", 3600, "token_type", "Bearer"));
        });

        // identity: devices
        on("POST", "/identity/v2/devices", c -> {
            String udid = str(c.body(), "udid");
            for (JsonObject d : devices) if (udid.equals(str(d, "udid"))) return d;
            JsonObject device = obj("id", nextId++, "udid", udid);
            devices.add(device);
            return device;
        });
        on("GET", "/identity/v2/devices", c -> filter(devices, d -> c.q("udid").equals(str(d, "udid"))));

        // identity: sign in by password, by remote identity (Gigya, Auth0) or by social login
        on("POST", "/identity/v2/authentication", c -> {
            JsonObject b = c.body();
            if (b.has("uid")) return signInRemote(str(b, "uid"), null, str(b, "first_name"), str(b, "last_name"), num(b, "directory_id"));
            JsonObject user = userByEmail(str(b, "email"));
            if (user == null || !passwords.get(user.get("id").getAsLong()).equals(str(b, "password"))) {
                throw new Failure(401, "Invalid email or password");
            }
            return withToken(user);
        });
        on("POST", "/identity/v2/remote_authentication", c -> signInHandler(c.body()));
        on("POST", "/identity/v2/social_logins", c -> signInHandler(c.body()));
        on("POST", "/identity/v2/users", c -> {
            JsonObject b = c.body();
            String email = str(b, "email");
            if (isBlank(email) || isBlank(str(b, "password"))) throw new Failure(400, "Email and password are required");
            if (userByEmail(email) != null) throw new Failure(409, "Email already registered");
            JsonObject user = newUser(email, str(b, "password"), str(b, "first_name"), str(b, "last_name"), str(b, "remote_identifier"), num(b, "directory_id"));
            return obj("user", withToken(user), "id", user.get("id"), "email", email, "status", 1,
                "project_id", num(b, "project_id"), "newsstand_id", num(b, "newsstand_id"), "user_id", user.get("id"));
        });
        on("GET", "/identity/v2/users/(\\d+)", c -> user(Long.parseLong(c.p(1))));
        on("PUT", "/identity/v2/users/change_password", c -> {
            JsonObject b = c.body();
            JsonObject user = userByEmail(str(b, "current_email"));
            if (user == null || !passwords.get(user.get("id").getAsLong()).equals(str(b, "current_password"))) {
                throw new Failure(401, "Current password is wrong");
            }
            passwords.put(user.get("id").getAsLong(), str(b, "password"));
            return user;
        });
        on("POST", "/identity/v2/password_reset_tokens", c -> {
            if (userByEmail(str(c.body(), "email")) == null) throw new Failure(404, "No account with this email");
            return obj("sent", true);
        });
        on("GET", "/identity/v2/projects/(\\d+)/users", c -> {
            JsonObject user = userByEmail(c.q("email"));
            if (user == null) throw new Failure(404, "No account with this email");
            return obj("registration_status", 1, "email", user.get("email"));
        });
        on("GET", "/identity/v2/directories/(\\d+)/remote_users/([^/]+)", c -> {
            for (JsonObject u : users.values()) if (c.p(2).equals(str(u, "remote_identifier"))) {
                return obj("registration_status", 1, "email", u.get("email"));
            }
            throw new Failure(404, "Unknown remote user");
        });
        on("POST", "/identity/v2/merged_users", c -> {
            long source = c.body().get("source_id").getAsLong(), target = c.body().get("target_user_id").getAsLong();
            user(target);
            for (JsonObject e : entitlements) if (e.get("user_id").getAsLong() == source) e.addProperty("user_id", target);
            return obj("source_id", source, "target_user_id", target);
        });
        on("PUT", "/identity/v2/preferences/(\\d+)/projects/(\\d+)", c -> {
            JsonObject stored = preferences.computeIfAbsent(c.p(1) + "/" + c.p(2), k -> new JsonObject());
            for (Map.Entry<String, JsonElement> e : c.body().entrySet()) {
                JsonElement v = e.getValue();
                stored.add(e.getKey(), v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber() && e.getKey().startsWith("allow_")
                    ? toJson(v.getAsInt() != 0) : v);
            }
            return stored;
        });
        on("GET", "/identity/v2/preferences/(\\d+)/projects/(\\d+)", c -> {
            JsonObject stored = preferences.get(c.p(1) + "/" + c.p(2));
            JsonObject answer = obj("allow_delivery_notifications", false, "allow_marketing", false);
            if (stored != null) for (Map.Entry<String, JsonElement> e : stored.entrySet()) answer.add(e.getKey(), e.getValue());
            return answer;
        });
        // external sync: the trigger answers with the callback to poll, which answers the sync's result
        on("POST", "/?whitewalker/v2/trigger", c -> {
            String id = str(c.body(), "remote_identifier");
            return obj("callback", baseUrl + "whitewalker/v2/callbacks/" + id);
        });
        on("GET", "/whitewalker/v2/callbacks/([^/]+)", c -> obj("remote_identifier", c.p(1), "synced", true));

        // commerce
        on("GET", "/commerce/v2/userpaymentprofiles", c -> {
            long userId = c.qLong("user_id", -1);
            return filter(new ArrayList<>(profiles.values()), p -> p.get("user_id").getAsLong() == userId);
        });
        on("POST", "/commerce/v2/userpaymentprofiles", c -> {
            JsonObject b = c.body();
            user(b.get("user_id").getAsLong());
            JsonObject profile = b.deepCopy();
            // a profile answers with "firstname"/"lastname", where the request sends "first_name"/"last_name"
            if (b.has("first_name")) profile.add("firstname", b.get("first_name"));
            if (b.has("last_name")) profile.add("lastname", b.get("last_name"));
            int id = (int) nextId++;
            profile.addProperty("id", id);
            // the card's brand and last digits, from the nonce the card gateway made for it
            profile.addProperty("last4", "");
            // Braintree lets a payment method nonce be used only once, but nonces.get leaves it in
            // place here, so the same nonce can back any number of payment profiles.
            JsonObject card = nonces.get(str(b, "payment_method_nonce"));
            if (card != null) for (Map.Entry<String, JsonElement> e : card.entrySet()) profile.add(e.getKey(), e.getValue());
            profile.addProperty("created_at", date(new Date()));
            profiles.put(id, profile);
            return profile;
        });
        on("DELETE", "/commerce/v2/userpaymentprofiles/(\\d+)", c -> {
            if (profiles.remove(Integer.parseInt(c.p(1))) == null) throw new Failure(404, "No payment profile " + c.p(1));
            return obj("deleted", true);
        });
        on("POST", "/commerce/v2/userpaymentprofiletokens", c -> {
            user(c.qLong("user_id", -1));
            // a Braintree client token: its configuration is this server's stand-in of the card gateway (below)
            String token = obj("configUrl", baseUrl + "braintree/configuration", "authorizationFingerprint",
                "fingerprint-" + c.f("currency_code") + "&customer_id=" + c.q("user_id")).toString();
            return obj("token", Base64.getEncoder().encodeToString(token.getBytes(StandardCharsets.UTF_8)));
        });
        // card gateway stand-in (Braintree's client API): cards, tokenized through its GraphQL API, and PayPal billing
        // agreements (below), no fraud tools; a card that fails the Luhn check is refused with the gateway's legacy code
        // for an invalid number (81715), another gets a nonce with the brand and issuing country of its number's range
        // (catalogue "card_ranges"), kept for the payment profile made from it. Nothing is charged: orders stay unpaid (markPaid).
        on("GET", "/braintree/configuration", c -> new Raw(obj("clientApiUrl", baseUrl + "braintree", "environment", "development",
            "merchantId", "newsstand", "challenges", List.of("cvv"), "threeDSecureEnabled", false, "paypalEnabled", true,
            "paypal", obj("environment", "offline", "displayName", "Newsstand", "privacyUrl", baseUrl + "privacy-policy",
                "userAgreementUrl", baseUrl + "terms-of-service"),
            "graphQL", obj("url", baseUrl + "braintree/graphql", "features", List.of("tokenize_credit_cards")))));
        // PayPal (offline environment): a billing agreement is set up for the customer the client token's fingerprint
        // names and answers PayPal's approval page (an outside service, not rebuilt) with the agreement's token and the
        // app's return and cancel URLs; the approval returned for that token is tokenized into a PayPal account nonce
        // with the customer's e-mail, name and country, kept for the payment profile made from it.
        on("POST", "/braintree/v1/paypal_hermes/setup_billing_agreement", c -> {
            // Braintree's authorization fingerprint is opaque, but here the customer is read back
            // from the plain customer_id text that this server put in the client token. A
            // fingerprint without one asks for user -1, which user() answers with a 404.
            Matcher customer = Pattern.compile("customer_id=(\\d+)").matcher(str(c.body(), "authorization_fingerprint"));
            JsonObject payer = user(customer.find() ? Long.parseLong(customer.group(1)) : -1);
            String token = "BA-" + nextId++;
            agreements.put(token, payer);
            return new Raw(obj("agreementSetup", obj("approvalUrl", "https://checkout.paypal.com/one-touch-login-sandbox/index.html"
                + "?action=setup_billing_agreement&ba_token=" + token + "&return_url=" + URLEncoder.encode(str(c.body(), "return_url"),
                StandardCharsets.UTF_8) + "&cancel_url=" + URLEncoder.encode(str(c.body(), "cancel_url"), StandardCharsets.UTF_8))));
        });
        on("POST", "/braintree/v1/payment_methods/paypal_accounts", c -> {
            JsonObject account = c.body().getAsJsonObject("paypalAccount");
            Matcher token = Pattern.compile("[?&]ba_token=([^&]+)").matcher(str(account.getAsJsonObject("response"), "webURL"));
            JsonObject payer = token.find() ? agreements.remove(token.group(1)) : null;
            if (payer == null) throw new Failure(422, "No approved billing agreement");
            String nonce = UUID.randomUUID().toString(), email = str(payer, "email");
            nonces.put(nonce, obj("provider", "PayPal", "email_paypal", email));
            return new Raw(obj("paypalAccounts", List.of(obj("type", "PayPalAccount", "nonce", nonce, "description", "PayPal",
                "details", obj("email", email, "correlationId", account.get("correlationId"), "payerInfo", obj("email", email,
                    "payerId", "PAYER-" + payer.get("id"), "firstName", payer.get("first_name"), "lastName", payer.get("last_name"),
                    "billingAddress", obj("countryCode", payer.get("country_code"))))))));
        });
        on("POST", "/braintree/graphql", c -> {
            // Only variables.input.creditCard is read here and the GraphQL query text is ignored,
            // unlike Braintree's GraphQL API, which runs the query it is sent.
            JsonObject card = c.body().getAsJsonObject("variables").getAsJsonObject("input").getAsJsonObject("creditCard");
            String number = str(card, "number");
            if (number == null || !luhn(number)) {
                return new Raw(obj("data", obj("tokenizeCreditCard", null), "errors", List.of(obj("message", "Credit card number is invalid",
                    "extensions", obj("errorType", "user_error", "errorClass", "VALIDATION", "legacyCode", "81715",
                        "inputPath", List.of("input", "creditCard", "number"))))));
            }
            JsonObject range = obj("brand", "Unknown", "country", "Unknown");
            for (JsonObject r : all("card_ranges")) if (number.startsWith(str(r, "bin"))) range = r;
            String nonce = UUID.randomUUID().toString(), last4 = number.substring(number.length() - 4);
            nonces.put(nonce, obj("provider", range.get("brand"), "last4", last4, "bin", number.substring(0, 6)));
            return new Raw(obj("data", obj("tokenizeCreditCard", obj("token", nonce, "creditCard", obj("brand", range.get("brand"),
                "last4", last4, "bin", number.substring(0, 6), "expirationMonth", card.get("expirationMonth"),
                "expirationYear", card.get("expirationYear"), "binData", obj("countryOfIssuance", range.get("country")))))));
        });
        on("POST", "/commerce/v2/orders", c -> order(c.body()));
        on("GET", "/commerce/v2/exchange_rates", c -> {
            JsonObject rates = catalogue.getAsJsonObject("exchange_rates").getAsJsonObject(c.q("base_currency"));
            if (rates == null || !rates.has(c.q("target_currency"))) throw new Failure(404, "No exchange rate");
            return List.of(obj("exchange_rate", rates.get(c.q("target_currency"))));
        });
        on("POST", "/commerce/v2/restore_google_purchases", c -> {
            // Only orders the server already knows as paid can be restored; the store is not asked.
            // What they bought is granted to the requesting device, whose guest entitlements the app
            // then merges into its reader (merged_users).
            List<JsonObject> restored = new ArrayList<>();
            for (JsonElement p : c.body().getAsJsonArray("google_purchases")) {
                String token = str(p.getAsJsonObject(), "purchase_token");
                for (JsonObject o : orders.values()) {
                    if (token.equals(str(o, "purchase_token")) && num(o, "payment_status") == PAYMENT_PAID) restored.add(o);
                }
            }
            for (JsonObject o : restored) grant(o, c.body().get("device_id").getAsLong());
            return restored;
        });

        // entitlement
        on("GET", "/entitlement/v2/access_validation", c -> {
            long userId = c.qLong("user_id", -1), productId = c.qLong("product_id", -1);
            return filter(entitlements, e -> e.get("user_id").getAsLong() == userId
                && (productId < 0 || e.get("product_id").getAsLong() == productId)).stream()
                .map(e -> obj("id", e.get("product_id"), "type", e.get("type"), "end_date", e.get("end_date"), "status", "1")).toList();
        });
        on("POST", "/entitlement/v2/issue_checkouts", c -> {
            JsonObject b = c.body();
            if (!owns(b.get("user_id").getAsLong(), num(b, "issue_id"))) throw new Failure(403, "Issue not owned");
            JsonObject checkout = b.deepCopy();
            checkout.addProperty("status", 1);
            checkouts.add(checkout);
            return checkout;
        });
        on("GET", "/entitlement/v2/verifications", c -> {
            int issueId = (int) c.qLong("issue_id", -1);
            long userId = c.qLong("user_id", -1);
            JsonObject issue = issue(issueId);
            boolean allow = owns(userId, issueId);
            boolean checkedOut = checkouts.stream().anyMatch(k -> k.get("user_id").getAsLong() == userId && num(k, "issue_id") == issueId);
            List<JsonObject> validations = filter(entitlements, e -> e.get("user_id").getAsLong() == userId
                && (num(e, "issue_id") == issueId || num(e, "publication_id") == num(issue, "publication_id") && num(e, "type") == PRODUCT_SUBSCRIPTION));
            return obj("is_allow", allow, "access_type", allow ? "1" : null, "is_checkedout", checkedOut,
                "access_validations", validations.stream().map(e -> obj("id", e.get("product_id"), "type", e.get("type"),
                    "end_date", e.get("end_date"), "status", "1")).toList(), "eligible_campaigns", List.of());
        });
        on("PUT", "/entitlement/v2/archived_issues", c -> archive(c.json.getAsJsonArray(), 1));
        on("DELETE", "/entitlement/v2/archived_issues", c -> archive(c.json.getAsJsonArray(), 0));

        // fulfillment
        on("GET", "/fulfillment/v2/(issue|bundle)_subscriptions", c -> {
            long userId = c.qLong("user_id", -1);
            long publicationId = c.qLong("publication_id", -1);
            return filter(entitlements, e -> num(e, "type") == PRODUCT_SUBSCRIPTION && e.get("user_id").getAsLong() == userId
                && (publicationId < 0 || num(e, "publication_id") == publicationId)
                && (c.q("status") == null || c.qLong("status", 0) == 1)
                && (c.q("auto_renew") == null || c.qLong("auto_renew", 0) == 1)).stream()
                .map(e -> obj("id", e.get("product_id"), "publication_id", e.get("publication_id"), "user_id", userId,
                    "product_type", PRODUCT_SUBSCRIPTION, "start_date", e.get("start_date"), "end_date", e.get("end_date"),
                    "auto_renew", 1, "project_id", 1, "status", 1)).toList();
        });

        // catalogue
        on("GET", "/newsstand/v2/newsstands", c -> catalogue.get("newsstands"));
        on("GET", "/newsstand/v2/newsstands/(\\d+)", c -> newsstand(Integer.parseInt(c.p(1))));
        // a country code in place of the id: the newsstand as sold in that country, in its currency
        on("GET", "/newsstand/v2/newsstands/([A-Z]{2})", c -> {
            JsonObject sold = all("newsstands").get(0).deepCopy();
            sold.add("currency_code", country(c.p(1)).get("currency"));
            return sold;
        });
        on("GET", "/newsstand/v2/categories", c -> catalogue.get("categories"));
        on("GET", "/newsstand/v2/publications", c -> {
            String query = c.q("query") == null ? "" : c.q("query").toLowerCase();
            long category = c.qLong("category_id", -1);
            List<JsonObject> found = filter(all("publications"), p -> str(p, "name").toLowerCase().contains(query)
                && (category < 0 || num(p, "category_id") == category)
                && (c.q("country") == null || p.getAsJsonArray("countries").contains(toJson(c.q("country")))))
                .stream().map(p -> {
                    JsonObject latest = latestIssue(num(p, "id"));
                    return obj("id", str(p, "id"), "name", p.get("name"), "description", p.get("description"), "latest_issue",
                        obj("id", latest.get("id"), "internal_name", latest.get("name"), "cover_image", cover(latest),
                            "cover_date", latest.get("publish_date"), "publication_id", str(p, "id")));
                }).toList();
            return page(found, (int) c.qLong("page", 1), (int) c.qLong("page_size", 0));
        });
        on("GET", "/newsstand/v2/publications/(\\d+)", c -> publicationDetails(Integer.parseInt(c.p(1))));
        on("GET", "/newsstand/v2/publications/(\\d+)/country_restrictions", c -> {
            JsonObject publication = publication(Integer.parseInt(c.p(1)));
            return publication.getAsJsonArray("countries").contains(toJson(c.q("country")))
                ? List.of() : List.of(obj("country", obj("code", c.q("country"))));
        });
        on("GET", "/newsstand/v2/issues/(\\d+)", c -> issueDetails(issue(Integer.parseInt(c.p(1))), c.q("country")));
        on("GET", "/newsstand/v2/issues/(\\d+)/toc", c -> objects(issue(Integer.parseInt(c.p(1))).getAsJsonArray("stories")).stream()
            .map(s -> obj("id", s.get("id"), "name", s.get("title"), "section", s.get("section"),
                "excerpt", s.get("excerpt"), "image", List.of(), "reading_time", 3)).toList());
        on("GET", "/newsstand/v2/products/(\\d+)", c -> product(Integer.parseInt(c.p(1)), c.q("country")));
        on("GET", "/newsstand/v2/stories", c -> {
            String query = c.q("query") == null ? "" : c.q("query").toLowerCase();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject issue : all("issues")) for (JsonElement s : issue.getAsJsonArray("stories")) {
                JsonObject story = s.getAsJsonObject();
                if (!(str(story, "title") + " " + str(story, "content")).toLowerCase().contains(query)) continue;
                JsonObject publication = publication(num(issue, "publication_id"));
                found.add(obj("id", str(story, "id"), "name", story.get("title"), "section", story.get("section"),
                    "excerpt", story.get("excerpt"), "reading_time", 3,
                    "publication", obj("id", str(publication, "id"), "name", publication.get("name")),
                    "issue", obj("issue_zenith_id", issue.get("id"), "issue_zenith_publication_id", issue.get("publication_id"),
                        "issue_name", issue.get("name"), "issue_cover_date", issue.get("publish_date"), "issue_cover_image", cover(issue))));
            }
            return found;
        });
        // a publication's issues of one classification (0 regular, 1 special), one 1-based page
        on("GET", "/newsstand/v2/newsstands/(\\d+)/issues", c -> page(filter(all("issues"), i -> num(i, "classification") == c.qLong("classification", 0)
            && (c.q("publication_id") == null || str(i, "publication_id").equals(c.q("publication_id")))), (int) c.qLong("page", 1), (int) c.qLong("page_size", 0))
            .stream().map(i -> {
            JsonObject publication = publication(num(i, "publication_id"));
            return obj("id", i.get("id"), "name", i.get("name"), "publication_id", str(i, "publication_id"), "cover_image", cover(i),
                "publication", obj("id", str(publication, "id"), "name", publication.get("name")), "recommendation_id", null);
        }).toList());
        // the storefront: the issues the newsstand sells, then each list of the catalogue
        on("GET", "/newsstand/v2/newsstands/(\\d+)/storefront", c -> {
            List<JsonObject> lists = new ArrayList<>(List.of(compactList(newsstand(Integer.parseInt(c.p(1))))));
            for (JsonObject list : all("lists")) lists.add(compactList(str(list, "code"), -1, 1, 0));
            return obj("lists", lists);
        });
        // A list is named by its code, in "filter" or, as the featured articles ask, in "newsstand_id".
        on("GET", "/newsstand/v2/compact_lists", c -> compactList(c.q("filter") != null ? c.q("filter") : c.q("newsstand_id"),
            c.qLong("user_id", -1), (int) c.qLong("offset", 1), (int) c.qLong("limit", 0)));
        on("GET", "/newsstand/v2/newsstands/(\\d+)/library", c -> {
            long userId = c.qLong("user_id", -1);
            // The app's library sync sends the 1-based page it wants as "last_id" and stops at an empty page.
            int page = Math.max(1, (int) c.qLong("last_id", 1));
            return filter(all("issues"), i -> owns(userId, num(i, "id"))).stream()
                .skip((page - 1) * (long) LIBRARY_PAGE_SIZE).limit(LIBRARY_PAGE_SIZE).map(i -> {
                JsonObject publication = publication(num(i, "publication_id"));
                JsonObject entitlement = filter(entitlements, e -> e.get("user_id").getAsLong() == userId && num(e, "issue_id") == num(i, "id"))
                    .stream().findFirst().orElse(new JsonObject());
                return obj("id", i.get("id"), "name", i.get("name"), "cover_image", cover(i), "cover_date", i.get("publish_date"),
                    "publish_date", i.get("publish_date"), "legacy_issue_id", i.get("id"), "preview", 0, "has_xml", 1, "has_pdf", 1,
                    "binding", 0, "status", 1, "is_allow", true, "access_type", 1, "added_at", entitlement.get("start_date"),
                    "publication", obj("id", publication.get("id"), "name", publication.get("name"), "allow_xml", 1, "allow_pdf", 1),
                    "entitlement", obj("id", entitlement.get("product_id"), "status", 1, "archived", num(entitlement, "archived")));
            }).toList();
        });
        on("POST", "/newsstand/v2/newsstands/(\\d+)/users/(\\d+)/followed_items", c -> {
            List<JsonObject> added = new ArrayList<>();
            for (JsonElement e : c.json.getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                JsonObject stored = obj("resource_type", item.get("resource_type"), "resource_id", item.get("resource_id"),
                    "user_id", Long.parseLong(c.p(2)), "id", String.valueOf(nextId++), "created_at", date(new Date()));
                followed.add(stored);
                added.add(stored);
            }
            return added;
        });
        on("GET", "/newsstand/v2/newsstands/(\\d+)/users/(\\d+)/followed_items", c ->
            filter(followed, f -> f.get("user_id").getAsLong() == Long.parseLong(c.p(2))));
        on("DELETE", "/newsstand/v2/newsstands/(\\d+)/users/(\\d+)/followed_items", c -> {
            List<String> ids = c.query.getOrDefault("asset_ids[]", List.of());
            return followed.removeIf(f -> f.get("user_id").getAsLong() == Long.parseLong(c.p(2)) && ids.contains(str(f, "id")));
        });

        // issue content for the reader
        String issuePath = "/newsstand/v2/newsstands/(\\d+)/issues/(\\d+)";
        on("GET", issuePath, c -> {
            JsonObject issue = issue(Integer.parseInt(c.p(2)));
            JsonObject publication = publication(num(issue, "publication_id"));
            return obj("id", issue.get("id"), "name", issue.get("name"), "has_pdf", true, "legacy_issue_id", issue.get("id"),
                "has_xml", true, "cover_image", cover(issue), "binding", 0, "publish_date", issue.get("publish_date"),
                "publication", obj("id", publication.get("id"), "name", publication.get("name"), "allow_pdf", true, "allow_xml", true));
        });
        on("GET", issuePath + "/stories/(\\d+)", c -> {
            JsonObject issue = issue(Integer.parseInt(c.p(2)));
            JsonObject story = story(issue, Integer.parseInt(c.p(3)));
            boolean allowed = ownsByUserId(c.q("user_id"), num(issue, "id"));
            String content = allowed || "true".equals(c.q("preview")) ? str(story, "content") : "";
            return obj("id", story.get("id"), "title", story.get("title"), "authors", story.get("authors"), "content", content,
                "feature_image", "", "template", obj("css", List.of(), "fonts", List.of(), "images", List.of()), "featured_article", false,
                "is_allow", allowed, "excerpt", story.get("excerpt"));
        });
        on("GET", issuePath + "/content", c -> {
            JsonObject issue = issue(Integer.parseInt(c.p(2)));
            if (!ownsByUserId(c.q("user_id"), num(issue, "id"))) throw new Failure(403, "Issue not owned");
            List<JsonObject> pages = new ArrayList<>(), stories = new ArrayList<>(), sections = new ArrayList<>();
            for (JsonElement s : issue.getAsJsonArray("stories")) {
                JsonObject story = s.getAsJsonObject();
                int page = num(story, "page");
                // the sdk reads an issue's pages by index from 0; stories name a page by its folio, from 1
                if (pages.size() < page) pages.add(obj("index", page - 1, "folio_number", String.valueOf(page),
                    "src", baseUrl + "content/" + issue.get("id") + "/" + page + ".pdf",
                    "thumbnail", baseUrl + "content/" + issue.get("id") + "/" + page + ".png"));
                stories.add(obj("id", story.get("id"), "title", story.get("title"), "intro", story.get("excerpt"),
                    "content", story.get("content"), "priority", 1, "starting_page", String.valueOf(page),
                    "page_range", String.valueOf(page), "feature_image", "", "images", images(issue, story),
                    "template", obj("css", List.of(), "fonts", List.of(), "images", List.of())));
                sections.add(obj("id", sections.size(), "name", story.get("section"), "stories", List.of(obj("id", story.get("id")))));
            }
            return obj("pages", pages, "sections", sections, "stories", stories, "ads", List.of());
        });
        on("GET", issuePath + "/password", c -> {
            if (!ownsByUserId(c.q("user_id"), Integer.parseInt(c.p(2)))) throw new Failure(403, "Issue not owned");
            return new Raw(obj("data", obj("password", "issue-" + c.p(2))));
        });

        // the files the issue content points at: covers, page thumbnails, story images and one-page PDFs
        on("GET", "/covers/(\\d+)\\.png", c -> png(issue(Integer.parseInt(c.p(1))), 0x2E5C8A));
        on("GET", "/content/(\\d+)/(\\d+)\\.png", c -> png(issue(Integer.parseInt(c.p(1))), 0xDDDDDD));
        on("GET", "/content/(\\d+)/images/[\\w-]+\\.png", c -> png(issue(Integer.parseInt(c.p(1))), 0x8A5C2E));
        on("GET", "/content/(\\d+)/(\\d+)\\.pdf", c -> {
            JsonObject issue = issue(Integer.parseInt(c.p(1)));
            int page = Integer.parseInt(c.p(2));
            List<String> lines = new ArrayList<>(List.of(str(issue, "name") + " - page " + page));
            for (JsonObject story : objects(issue.getAsJsonArray("stories"))) {
                if (num(story, "page") == page) lines.add(str(story, "title"));
            }
            return pdf(lines);
        });

        // bookmarks
        on("GET", "/?bookmarks/bookmarks", c -> {
            String userId = c.q("query[user_ids][]");
            String from = c.q("query[from]");
            int size = (int) c.qLong("query[size]", 100), page = (int) c.qLong("query[page]", 1);
            List<JsonObject> found = filter(new ArrayList<>(bookmarks.values()), b -> (userId == null || userId.equals(str(b, "user_id")))
                && (from == null || str(b, "updated_at").compareTo(from) > 0));
            int start = Math.min(found.size(), Math.max(page - 1, 0) * size);
            return new ArrayList<>(found.subList(start, Math.min(found.size(), start + size)));
        });
        on("PUT", "/?bookmarks/bookmarks", c -> {
            for (JsonElement e : c.json.getAsJsonArray()) {
                JsonObject b = e.getAsJsonObject().deepCopy();
                b.addProperty("is_deleted", false);
                b.addProperty("updated_at", date(new Date()));
                bookmarks.put(str(b, "uuid"), b);
            }
            return new Raw(new JsonObject());
        });
        on("DELETE", "/?bookmarks/bookmarks", c -> {
            for (JsonElement e : c.json.getAsJsonArray()) bookmarks.remove(str(e.getAsJsonObject(), "id"));
            return new Raw(new JsonObject());
        });

        // latest news, asked for by locale, and the minimum app version
        on("GET", "/[a-z]{2}([_-][A-Za-z]{2})?", c -> new Raw(obj("articles", catalogue.get("latest_news"))));
        on("GET", "/[^/]+/\\d+/min_version.json", c -> new Raw(obj("min_android_version", catalogue.get("min_android_version"))));
    }

    // ---- users ---------------------------------------------------------------------------

    private static boolean isBlank(String s) { return s == null || s.isBlank(); }

    private static boolean luhn(String number) {
        if (!number.matches("\\d{12,19}")) return false;
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        return sum % 10 == 0;
    }

    private JsonObject userByEmail(String email) {
        for (JsonObject u : users.values()) if (email != null && email.equalsIgnoreCase(str(u, "email"))) return u;
        return null;
    }

    private JsonObject user(long id) {
        JsonObject user = users.get(id);
        if (user == null) throw new Failure(404, "No user " + id);
        return user;
    }

    private JsonObject newUser(String email, String password, String first, String last, String remoteId, int directory) {
        long id = nextId++;
        JsonObject user = obj("id", id, "email", email, "first_name", first, "last_name", last, "remote_identifier", remoteId,
            "directory_id", directory, "type", 1, "status", 1, "registration_status", 1, "email_status", true, "country_code", "US");
        users.put(id, user);
        passwords.put(id, password == null ? "" : password);
        return user;
    }

    private JsonObject withToken(JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.get("id").getAsLong());
        JsonObject answer = user.deepCopy();
        answer.addProperty("access_token", token);
        answer.addProperty("refresh_token", UUID.randomUUID().toString());
        return answer;
    }

    /** Remote sign-in: the identity provider vouches for the remote id; an unknown one is registered. */
    private JsonObject signInRemote(String remoteId, String email, String first, String last, int directory) {
        if (isBlank(remoteId)) throw new Failure(401, "Missing remote identity");
        for (JsonObject u : users.values()) if (remoteId.equals(str(u, "remote_identifier"))) return withToken(u);
        return withToken(newUser(email, null, first, last, remoteId, directory));
    }

    private JsonObject signInHandler(JsonObject body) {
        Map<String, String> input = new LinkedHashMap<>();
        JsonArray handlerInput = body.getAsJsonArray("handler_input");
        if (handlerInput != null) for (JsonElement e : handlerInput) {
            JsonObject pair = e.getAsJsonObject();
            input.put(str(pair, "key"), str(pair, "value"));
        }
        String remoteId = input.get("accessToken");
        return signInRemote(remoteId, input.get("email"), input.get("first_name"), input.get("last_name"), 0);
    }

    // ---- catalogue -----------------------------------------------------------------------

    private List<JsonObject> all(String key) {
        return objects(catalogue.getAsJsonArray(key));
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) list.add(e.getAsJsonObject());
        return list;
    }

    private static List<JsonObject> filter(List<JsonObject> items, Function<JsonObject, Boolean> keep) {
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject item : items) if (keep.apply(item)) kept.add(item);
        return kept;
    }

    private JsonObject find(String key, int id) {
        for (JsonObject o : all(key)) if (num(o, "id") == id) return o;
        throw new Failure(404, "No " + key + " " + id);
    }

    private JsonObject newsstand(int id) { return find("newsstands", id); }
    private JsonObject publication(int id) { return find("publications", id); }
    private JsonObject issue(int id) { return find("issues", id); }

    private JsonObject story(JsonObject issue, int id) {
        for (JsonElement s : issue.getAsJsonArray("stories")) if (num(s.getAsJsonObject(), "id") == id) return s.getAsJsonObject();
        throw new Failure(404, "No story " + id);
    }

    /** The images a story's content names (its img tags' sources, beside the issue's content files). */
    private List<JsonObject> images(JsonObject issue, JsonObject story) {
        List<JsonObject> images = new ArrayList<>();
        Matcher m = Pattern.compile("<img src=\"([^\"]+)\"").matcher(str(story, "content"));
        while (m.find()) images.add(obj("image_url", baseUrl + "content/" + issue.get("id") + "/" + m.group(1)));
        return images;
    }

    /** A solid placeholder image in one colour. */
    private static Bytes png(JsonObject issue, int rgb) {
        BufferedImage image = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 60; x++) for (int y = 0; y < 80; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Bytes("image/png", out.toByteArray());
    }

    /** A one-page PDF that prints the given lines, top down. */
    private static Bytes pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 40 780 Td 18 TL");
        for (String line : lines) text.append(" (").append(line.replaceAll("[()\\\\]", "")).append(") '");
        text.append(" ET");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
            .append(xref).append("\n%%EOF\n");
        return new Bytes("application/pdf", pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    private String cover(JsonObject issue) { return baseUrl + "covers/" + issue.get("id") + ".png"; }

    private JsonObject country(String code) {
        for (JsonObject c : all("countries")) if (str(c, "code").equals(code)) return c;
        return all("countries").get(0);
    }

    /** A price for [amount] US dollars shown in the currency of [countryCode]. */
    private JsonObject price(int id, int publicationId, int productId, int productType, double amount, String sku, String countryCode) {
        String currency = str(country(countryCode), "currency");
        double display = Math.round(amount * catalogue.getAsJsonObject("exchange_rates").getAsJsonObject("USD").get(currency).getAsDouble() * 100) / 100.0;
        return obj("id", id, "publication_id", publicationId, "product_id", productId, "product_type", productType,
            "default_product", 1, "display_price", display, "tax_inclusive_display_price", display,
            "display_price_after_coupon", display, "tax_inclusive_display_price_after_coupon", display,
            "display_currency", obj("code", currency, "name", currency, "symbol", str(country(countryCode), "format").replace("%s", "").trim()),
            "distribution_platform", 1, "tax_rate", 0.0, "sku", sku);
    }

    private JsonObject issuePrice(JsonObject issue, String country) {
        return price(num(issue, "price_id"), num(issue, "publication_id"), num(issue, "product_id"), PRODUCT_ISSUE,
            issue.get("price").getAsDouble(), str(issue, "sku"), country);
    }

    private JsonObject issueDetails(JsonObject issue, String country) {
        return obj("id", issue.get("id"), "name", issue.get("name"), "description", issue.get("description"),
            "legacy_issue_id", issue.get("id"), "publish_date", issue.get("publish_date"), "cover_date", issue.get("publish_date"),
            "type", PRODUCT_ISSUE, "cover_image", cover(issue), "prices", List.of(issuePrice(issue, country)),
            "product", obj("id", issue.get("product_id"), "code", issue.get("sku"), "name", issue.get("name"), "type", PRODUCT_ISSUE,
                "status", 1, "publication_id", issue.get("publication_id"), "issue_id", issue.get("id")));
    }

    private JsonObject latestIssue(int publicationId) {
        JsonObject latest = null;
        for (JsonObject i : all("issues")) if (num(i, "publication_id") == publicationId
            && (latest == null || str(i, "publish_date").compareTo(str(latest, "publish_date")) > 0)) latest = i;
        return latest;
    }

    private JsonObject publicationDetails(int id) {
        JsonObject p = publication(id);
        JsonObject sub = p.getAsJsonObject("subscription");
        JsonObject country = country(p.getAsJsonArray("countries").get(0).getAsString());
        JsonObject category = find("categories", num(p, "category_id"));
        return obj("id", p.get("id"), "name", p.get("name"), "description", p.get("description"), "frequency", p.get("frequency"),
            "country", obj("code", country.get("code"), "name", country.get("name"), "format", country.get("format")),
            "locale", obj("code", p.get("locale"), "name", p.get("locale"), "format", ""),
            "publisher", obj("name", p.get("publisher")), "categories", List.of(category),
            "latest_issue", issueDetails(latestIssue(id), str(country, "code")),
            "issues", filter(all("issues"), i -> num(i, "publication_id") == id).stream()
                .map(i -> obj("id", i.get("id"), "name", i.get("name"), "cover_image", cover(i), "classification", num(i, "classification"))).toList(),
            "subscriptions", List.of(obj("product_id", sub.get("product_id"), "is_allow_free_trial", false,
                "prices", List.of(price(num(sub, "price_id"), id, num(sub, "product_id"), subscriptionType(sub),
                    sub.get("price").getAsDouble(), str(sub, "sku"), str(country, "code"))),
                "product", obj("id", sub.get("product_id"), "name", p.get("name"), "description", sub.get("description"),
                    "type", subscriptionType(sub), "status", 1, "publication_id", id, "term_units", sub.get("term_units"),
                    "term_amount", sub.get("term_amount"), "credits", sub.get("credits")))));
    }

    /** A publication's subscription is a classic one unless the catalogue gives its product type (4: an AYCR bundle). */
    private static int subscriptionType(JsonObject sub) {
        return sub.has("type") ? num(sub, "type") : PRODUCT_SUBSCRIPTION;
    }

    private JsonObject product(int productId, String country) {
        for (JsonObject i : all("issues")) if (num(i, "product_id") == productId) {
            return obj("id", productId, "type", PRODUCT_ISSUE, "name", i.get("name"), "code", i.get("sku"), "status", 1,
                "prices", List.of(issuePrice(i, country)));
        }
        for (JsonObject p : all("publications")) {
            JsonObject sub = p.getAsJsonObject("subscription");
            if (num(sub, "product_id") == productId) return obj("id", productId, "type", subscriptionType(sub), "name", p.get("name"),
                "code", sub.get("sku"), "status", 1, "prices", List.of(price(num(sub, "price_id"), num(p, "id"), productId,
                    subscriptionType(sub), sub.get("price").getAsDouble(), str(sub, "sku"), country)));
        }
        throw new Failure(404, "No product " + productId);
    }

    /** The latest issues list of [newsstand]: the issues of the publications it sells. */
    private JsonObject compactList(JsonObject newsstand) {
        JsonArray sold = newsstand.getAsJsonArray("publications");
        List<JsonObject> items = filter(all("issues"), i -> sold.contains(i.get("publication_id"))).stream().map(i -> obj("type", "issue", "id", i.get("id"), "title", i.get("name"),
            "parent_id", i.get("publication_id"), "parent_title", publication(num(i, "publication_id")).get("name"),
            "image", cover(i))).toList();
        // a list without conditions still carries its (empty) meta, which the app's response interceptor reads
        return obj("type", "issue", "id", 1, "code", "storefront_list_01", "title", "Latest issues", "meta", new JsonObject(), "items", items);
    }

    /**
     * The catalogue's list that the code names, one 1-based page of its stories; "followed_publications" is the
     * publications [userId] follows; a code that names none gets a page of the issues.
     */
    private JsonObject compactList(String code, long userId, int page, int limit) {
        if ("followed_publications".equals(code)) {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject f : filter(followed, f -> f.get("user_id").getAsLong() == userId)) {
                for (JsonObject p : filter(all("publications"), p -> num(p, "id") == num(f, "resource_id"))) {
                    items.add(obj("type", "publication", "id", p.get("id"), "title", p.get("name"), "image", cover(latestIssue(num(p, "id")))));
                }
            }
            return obj("type", "publication", "code", code, "title", "Favorites", "meta", new JsonObject(), "items", page(items, page, limit));
        }
        for (JsonObject list : all("lists")) {
            if (!str(list, "code").equals(code)) continue;
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement id : list.getAsJsonArray("stories")) items.add(articleItem(id.getAsInt()));
            return obj("type", list.get("type"), "code", code, "title", list.get("title"), "meta", new JsonObject(), "items", page(items, page, limit));
        }
        JsonObject issues = compactList(all("newsstands").get(0));
        issues.add("items", toJson(page(objects(issues.getAsJsonArray("items")), page, limit)));
        return issues;
    }

    private static List<JsonObject> page(List<JsonObject> items, int page, int limit) {
        return items.stream().skip((long) Math.max(page - 1, 0) * limit).limit(limit > 0 ? limit : items.size()).toList();
    }

    /** A story as an article item of a list: its issue is the parent, its publication the root. */
    private JsonObject articleItem(int storyId) {
        for (JsonObject issue : all("issues")) for (JsonObject story : objects(issue.getAsJsonArray("stories"))) {
            if (num(story, "id") != storyId) continue;
            JsonObject publication = publication(num(issue, "publication_id"));
            return obj("type", "article", "id", story.get("id"), "title", story.get("title"), "subtitle", story.get("section"),
                "parent_id", issue.get("id"), "parent_title", issue.get("name"), "root_id", publication.get("id"),
                "root_title", publication.get("name"), "image", cover(issue), "meta", obj("excerpt", story.get("excerpt"), "reading_time", 3));
        }
        throw new Failure(404, "No story " + storyId);
    }

    // ---- orders and entitlements ---------------------------------------------------------

    private boolean owns(long userId, int issueId) {
        JsonObject issue = issue(issueId);
        if (issue.get("price").getAsDouble() == 0) return true;
        for (JsonObject e : entitlements) {
            if (e.get("user_id").getAsLong() != userId) continue;
            if (num(e, "issue_id") == issueId) return true;
            if (num(e, "type") == PRODUCT_SUBSCRIPTION && num(e, "publication_id") == num(issue, "publication_id")) return true;
        }
        return false;
    }

    private boolean ownsByUserId(String userId, int issueId) {
        return owns(isBlank(userId) ? -1 : Long.parseLong(userId), issueId);
    }

    /** Prices an order from the catalogue; what costs nothing is granted at once, the rest waits unpaid. */
    private JsonObject order(JsonObject body) {
        long userId = body.get("user_id").getAsLong();
        user(userId);
        String country = str(body, "country_code");
        double total = 0;
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : body.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject priced = pricedItem(num(item, "product_id"), country);
            double price = priced.get("price").getAsDouble();
            if (item.has("coupon_id")) price = discounted(price, num(item, "coupon_id"));
            priced.addProperty("price", price);
            priced.add("campaign_code", item.get("campaign_code"));
            total += price;
            items.add(priced);
        }
        JsonObject purchase = body.getAsJsonObject("google_purchase");
        int id = (int) nextId++;
        JsonObject c = country(country);
        JsonObject order = obj("id", id, "user_id", userId, "newsstand_id", num(body, "newsstand_id"), "type", num(body, "type"),
            "country_code", c.get("code"), "country", obj("code", c.get("code"), "name", c.get("name"), "format", c.get("format")),
            "currency", obj("code", c.get("currency"), "name", c.get("currency")), "items", items,
            "total", Math.round(total * 100) / 100.0, "source", str(body, "payment_handler"),
            "payment_status", PAYMENT_UNPAID, "status", ORDER_PENDING,
            "purchase_token", purchase == null ? null : str(purchase, "purchase_token"));
        orders.put(id, order);
        if (total == 0) settle(order);
        return order;
    }

    private JsonObject pricedItem(int productId, String country) {
        JsonObject product = product(productId, country);
        JsonObject price = product.getAsJsonArray("prices").get(0).getAsJsonObject();
        return obj("id", productId, "type", product.get("type"), "price", price.get("display_price"),
            "currency_code", price.getAsJsonObject("display_currency").get("code"), "status", 1, "is_consumable", false);
    }

    private double discounted(double price, int couponId) {
        JsonObject coupon = find("coupons", couponId);
        double off = num(coupon, "type") == 1 ? price * coupon.get("amount_one").getAsDouble() / 100 : coupon.get("amount_one").getAsDouble();
        return Math.max(0, Math.round((price - off) * 100) / 100.0);
    }

    private void settle(JsonObject order) {
        order.addProperty("payment_status", PAYMENT_PAID);
        order.addProperty("status", ORDER_COMPLETE);
        grant(order, order.get("user_id").getAsLong());
    }

    /** Gives [userId] an entitlement for each item of a paid order. */
    private void grant(JsonObject order, long userId) {
        Date now = new Date();
        for (JsonElement e : order.getAsJsonArray("items")) {
            int productId = num(e.getAsJsonObject(), "id");
            JsonObject entitlement = obj("user_id", userId, "product_id", productId, "type", PRODUCT_ISSUE,
                "start_date", date(now), "end_date", date(new Date(now.getTime() + 3650L * 24 * 3600 * 1000)), "archived", 0);
            for (JsonObject i : all("issues")) if (num(i, "product_id") == productId) {
                entitlement.add("issue_id", i.get("id"));
                entitlement.add("publication_id", i.get("publication_id"));
            }
            for (JsonObject p : all("publications")) if (num(p.getAsJsonObject("subscription"), "product_id") == productId) {
                entitlement.addProperty("type", PRODUCT_SUBSCRIPTION);
                entitlement.add("publication_id", p.get("id"));
                long days = "year".equals(str(p.getAsJsonObject("subscription"), "term_units")) ? 365 : 30;
                entitlement.addProperty("end_date", date(new Date(now.getTime() + days * 24 * 3600 * 1000)));
            }
            entitlements.add(entitlement);
        }
    }

    private List<JsonObject> archive(JsonArray issues, int archived) {
        List<JsonObject> changed = new ArrayList<>();
        for (JsonElement e : issues) {
            JsonObject request = e.getAsJsonObject();
            long userId = request.get("customer_id").getAsLong();
            // The app names the customer's entitlement by the id the library gave it (its product id).
            long entitlementId = request.get("id").getAsLong();
            List<JsonObject> owned = filter(entitlements, ent -> ent.get("user_id").getAsLong() == userId
                && ent.get("product_id").getAsLong() == entitlementId && ent.has("issue_id"));
            if (owned.isEmpty()) throw new Failure(403, "Issue not owned");
            for (JsonObject ent : owned) {
                ent.addProperty("archived", archived);
                changed.add(issueDetails(issue(num(ent, "issue_id")), "US"));
            }
        }
        return changed;
    }
}
