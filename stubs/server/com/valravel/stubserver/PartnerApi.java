// Stands in for the partner backend's REST calls (the app's ApiInterface), working on the stub's state.
package com.valravel.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The 22 calls under /api/vendorApi/. Replies use the JSON keys of the app's models (Java field
 * names, Gson IDENTITY); amounts and counts the app parses are strings. All but login need the
 * account's authId/authToken headers and answer 401 otherwise.
 */
class PartnerApi {

    private static final DateTimeFormatter MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final JsonObject state;
    private final StubServer server;

    PartnerApi(JsonObject state, StubServer server) {
        this.state = state;
        this.server = server;
        // The seed's dates are absolute. Every order, payout and transaction date is moved by the
        // same number of days so that the newest order falls on today: today's, this week's and
        // this month's figures then have data whatever day the stub runs.
        LocalDate newest = LocalDate.MIN;
        for (JsonObject o : list("orders")) {
            newest = max(newest, day(o.get("ordered_on").getAsString()));
        }
        long shift = ChronoUnit.DAYS.between(newest, LocalDate.now());
        for (JsonObject o : list("orders")) {
            o.addProperty("ordered_on", LocalDateTime.parse(o.get("ordered_on").getAsString(), MINUTES).plusDays(shift).format(MINUTES));
            build(o);
        }
        for (String key : new String[]{"payouts", "transactions"}) {
            for (JsonObject p : list(key)) {
                p.addProperty("from_date", day(p.get("from_date").getAsString()).plusDays(shift).toString());
                p.addProperty("to_date", day(p.get("to_date").getAsString()).plusDays(shift).toString());
            }
        }
    }

    StubServer.Reply call(StubServer.Req r) {
        JsonObject account = state.getAsJsonObject("account");
        if (r.seg(0).equals("login")) return login(r.json(), account);
        if (!account.get("authId").getAsString().equals(r.header("authId"))
                || !account.get("authToken").getAsString().equals(r.header("authToken"))) {
            return new StubServer.Reply(401, msg(false, "Unauthorized"));
        }
        switch (r.seg(0)) {
            case "order_list": return ok(orderList(r.form()));
            case "get_food_list": return ok(foodList());
            case "get_dashboard_details": return ok(dashboard());
            case "get_food_details": return ok(foodDetails(r.seg(1)));
            case "get_discount": return ok(with(msg(true, ""), "data", state.get("discount").deepCopy()));
            case "get_product_needs": return ok(productNeeds());
            case "status_update": return ok(statusUpdate(r.seg(1), r.seg(2)));
            case "available_status_update": return ok(availableUpdate(r.seg(1)));
            case "food_available_status_update": return ok(foodAvailable(r.seg(1), r.seg(2)));
            case "get_restaurant_status": return ok(update(true, "Restaurant status", state.get("restaurant_status").getAsString()));
            case "delete_foodproduct": return ok(deleteFood(r.seg(1)));
            case "update_discount": return ok(updateDiscount(r.json()));
            case "logout":
                account.addProperty("device_token", "");
                return ok(update(true, "Logged out successfully", ""));
            case "transaction_history": return ok(transactions());
            case "get_payout_details": return ok(payoutDetails(r.json()));
            case "get_payout_summary": return ok(payoutSummary(r.json()));
            case "change_password": return ok(changePassword(r.json(), account));
            case "today_earnings": return ok(todayEarnings(r.form().get("filter_date")));
            case "weekly_earnings": return ok(earnings(r.form().get("filter_date"), false));
            case "monthly_earnings": return ok(earnings(r.form().get("filter_date"), true));
            case "add_foodproduct": return ok(saveFood(r));
            default: return new StubServer.Reply(404, msg(false, "Unknown call"));
        }
    }

    // ---- account --------------------------------------------------------------------------

    private StubServer.Reply login(JsonObject body, JsonObject account) {
        if (!account.get("email").getAsString().equalsIgnoreCase(str(body, "email"))
                || !account.get("password").getAsString().equals(str(body, "password"))) {
            return ok(msg(false, "Invalid email or password"));
        }
        account.addProperty("device_token", str(body, "device_token"));
        JsonObject out = msg(true, "Login successful");
        for (String k : new String[]{"authId", "authToken", "name", "name_ar", "name_kur", "city"}) {
            out.add(k, account.get(k));
        }
        return ok(out);
    }

    private JsonObject changePassword(JsonObject body, JsonObject account) {
        if (!account.get("password").getAsString().equals(str(body, "old_password"))) {
            return msg(false, "Old password is incorrect");
        }
        if (str(body, "new_password").isEmpty()) return msg(false, "New password is required");
        account.addProperty("password", str(body, "new_password"));
        return msg(true, "Password changed successfully");
    }

    private JsonObject availableUpdate(String type) {
        if (!type.equals("1") && !type.equals("2")) return update(false, "Invalid status", "");
        state.addProperty("restaurant_status", type);
        return update(true, type.equals("1") ? "Restaurant is online" : "Restaurant is offline", type);
    }

    private JsonObject updateDiscount(JsonObject body) {
        String type = str(body, "discount_type");
        double target = number(str(body, "target_amount"));
        double offer = number(str(body, "offer_amount"));
        if (!type.matches("[12]") || target < 0 || offer < 0 || (type.equals("2") && offer > 100)) {
            return update(false, "Invalid discount", "");
        }
        JsonObject d = state.getAsJsonObject("discount");
        d.addProperty("discount_type", type);
        d.addProperty("target_amount", str(body, "target_amount"));
        d.addProperty("offer_amount", str(body, "offer_amount"));
        return update(true, "Data updated successfully", "");
    }

    // ---- orders ---------------------------------------------------------------------------

    /** type "1" new (status 0), "2" ongoing (1..6), "3" past (7, 10); newest first, 10 a page. */
    private JsonObject orderList(Map<String, String> form) {
        String type = String.valueOf(form.get("type"));
        int page = (int) Math.max(1, number(form.get("page")));
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject o : list("orders")) {
            int s = o.get("status").getAsInt();
            if (type.equals("1") && s == 0 || type.equals("2") && s >= 1 && s <= 6 || type.equals("3") && (s == 7 || s == 10)) {
                matching.add(o);
            }
        }
        matching.sort(Comparator.comparing((JsonObject o) -> o.get("ordered_on").getAsString())
                .thenComparing(o -> o.get("request_id").getAsInt()).reversed());
        JsonArray pageRows = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(matching.size(), page * 10); i++) {
            pageRows.add(matching.get(i));
        }
        JsonObject out = pageRows.size() == 0 ? msg(false, "No Orders Placed") : msg(true, "Orders found");
        return with(out, "order_list", pageRows);
    }

    private JsonObject statusUpdate(String requestId, String status) {
        JsonObject o = order(requestId);
        if (o == null) return update(false, "Order not found", "");
        if (!status.matches("[0-9]|10")) return update(false, "Invalid status", "");
        int current = o.get("status").getAsInt();
        if (current == 7 || current == 10) {
            return update(false, current == 7 ? "Order is already completed" : "Order is already cancelled", "");
        }
        o.addProperty("status", status);
        return update(true, "Order status updated", status);
    }

    JsonObject order(String requestId) {
        return byKey("orders", "request_id", requestId);
    }

    /** A customer order of the first two available foods, added as a new order (status 0). */
    JsonObject placeOrder() {
        JsonArray items = new JsonArray();
        for (JsonObject f : list("foods")) {
            if (f.get("is_available").getAsInt() != 1 || items.size() == 2) continue;
            JsonObject item = new JsonObject();
            item.add("food_id", f.get("food_id"));
            item.addProperty("qty", items.size() + 1);
            for (JsonObject q : objects(f.getAsJsonArray("food_quantity"))) {
                if (q.get("is_default").getAsString().equals("1")) item.add("size", q.get("id"));
            }
            JsonArray addOns = new JsonArray();
            if (items.size() == 0 && f.getAsJsonArray("add_ons").size() > 0) addOns.add(f.getAsJsonArray("add_ons").get(0));
            item.add("add_ons", addOns);
            items.add(item);
        }
        if (items.size() == 0) return null;
        int id = nextId("orders", "request_id");
        JsonObject o = new JsonObject();
        o.addProperty("request_id", String.valueOf(id));
        o.addProperty("order_id", String.format(Locale.US, "GOK%04d", id));
        o.addProperty("ordered_on", LocalDateTime.now().format(MINUTES));
        o.addProperty("delivery_type", "1");
        o.addProperty("status", "0");
        o.addProperty("paid_type", 1);
        o.addProperty("total_members", "0");
        o.addProperty("user_name", "Test Customer");
        o.addProperty("user_phone", "+9647501119999");
        o.addProperty("delivery_address", "Gulan St 1, Erbil");
        o.addProperty("offer_discount", "0.00");
        o.add("items", items);
        build(o);
        state.getAsJsonArray("orders").add(o);
        return o;
    }

    /**
     * Turns an order's "items" ({food_id, qty, size, add_ons}) into item_list and works out its
     * amounts: tax per food's item_tax %, 2.00 delivery for door delivery, the restaurant discount
     * when the items reach its target, and the restaurant's earning (90% of the items after its
     * discount, plus packaging).
     */
    private void build(JsonObject o) {
        double itemTotal = 0, tax = 0, packaging = 0;
        JsonArray itemList = new JsonArray();
        for (JsonObject it : objects(o.getAsJsonArray("items"))) {
            JsonObject food = byKey("foods", "food_id", it.get("food_id").getAsString());
            int qty = it.get("qty").getAsInt();
            double unit = number(food.get("price").getAsString());
            JsonArray sizes = new JsonArray();
            if (it.has("size") && !it.get("size").isJsonNull()) {
                for (JsonObject q : quantities(food)) {
                    if (q.get("id").getAsString().equals(it.get("size").getAsString())) {
                        q.remove("is_default");
                        sizes.add(q);
                        unit = number(q.get("price").getAsString());
                    }
                }
            }
            double line = qty * unit;
            JsonArray addOns = addOns(it.getAsJsonArray("add_ons"));
            for (JsonObject a : objects(addOns)) line += qty * number(a.get("price").getAsString());
            JsonObject fi = new JsonObject();
            fi.add("food_id", food.get("food_id"));
            fi.add("food_name", food.get("name"));
            fi.add("food_name_ar", food.get("name_ar"));
            fi.add("food_name_kur", food.get("name_kur"));
            fi.addProperty("food_quantity", String.valueOf(qty));
            fi.addProperty("item_price", money(qty * unit));
            fi.add("food_size", sizes);
            fi.add("add_ons", addOns);
            itemList.add(fi);
            itemTotal += line;
            tax += line * number(food.get("item_tax").getAsString()) / 100;
            packaging += qty * number(food.get("packaging_charge").getAsString());
        }
        boolean dining = o.get("delivery_type").getAsString().equals("3");
        double delivery = o.get("delivery_type").getAsString().equals("1") ? 2 : 0;
        JsonObject d = state.getAsJsonObject("discount");
        double offer = number(d.get("offer_amount").getAsString());
        double restaurantDiscount = itemTotal < number(d.get("target_amount").getAsString()) ? 0
                : d.get("discount_type").getAsString().equals("2") ? itemTotal * offer / 100 : offer;
        double bill = itemTotal + tax + delivery - number(o.get("offer_discount").getAsString()) - restaurantDiscount;
        o.remove("items");
        o.add("item_list", itemList);
        o.addProperty("item_total", money(itemTotal));
        o.addProperty("tax", money(tax));
        o.addProperty("delivery_charge", money(delivery));
        o.addProperty("restaurant_discount", money(restaurantDiscount));
        o.addProperty("bill_amount", money(bill));
        o.addProperty("restaurant_packaging_charge", money(dining ? 0 : packaging));
        o.addProperty("restaurant_commision", money((itemTotal - restaurantDiscount) * 0.9 + (dining ? 0 : packaging)));
    }

    // ---- foods ----------------------------------------------------------------------------

    private JsonObject foodList() {
        JsonArray details = new JsonArray();
        for (JsonObject c : list("categories")) {
            JsonArray items = new JsonArray();
            for (JsonObject f : list("foods")) {
                if (!f.get("category_id").getAsString().equals(c.get("id").getAsString())) continue;
                JsonObject it = new JsonObject();
                for (String k : new String[]{"category_id", "food_id", "description", "description_ar", "description_kur",
                        "name", "name_ar", "name_kur", "is_veg", "price", "is_available", "item_tax", "image"}) {
                    it.add(k, f.get(k));
                }
                it.addProperty("item_count", String.valueOf(itemCount(f)));
                it.add("add_ons", addOns(f.getAsJsonArray("add_ons")));
                it.add("food_quantity", toArray(quantities(f)));
                items.add(it);
            }
            if (items.size() == 0) continue;
            JsonObject cat = new JsonObject();
            cat.add("category_id", c.get("id"));
            for (String k : new String[]{"category_name", "category_name_ar", "category_name_kur"}) cat.add(k, c.get(k));
            cat.add("items", items);
            details.add(cat);
        }
        return with(details.size() == 0 ? msg(false, "No food items") : msg(true, ""), "details", details);
    }

    private JsonObject foodDetails(String id) {
        JsonObject f = byKey("foods", "food_id", id);
        if (f == null) return msg(false, "Food not found");
        JsonObject details = f.deepCopy();
        details.add("add_ons", addOns(f.getAsJsonArray("add_ons")));
        details.add("food_quantity", toArray(quantities(f)));
        details.addProperty("item_count", String.valueOf(itemCount(f)));
        return with(msg(true, ""), "details", details);
    }

    private JsonObject productNeeds() {
        JsonArray sizes = new JsonArray();
        for (JsonObject q : list("food_quantity")) {
            JsonObject s = q.deepCopy();
            s.addProperty("price", "0");
            s.addProperty("is_default", "0");
            sizes.add(s);
        }
        JsonObject out = with(msg(true, ""), "food_quantity", sizes);
        out.add("category", state.get("categories").deepCopy());
        out.add("menu_list", state.get("menus").deepCopy());
        return with(out, "add_ons", state.get("add_ons").deepCopy());
    }

    private JsonObject foodAvailable(String id, String status) {
        JsonObject f = byKey("foods", "food_id", id);
        if (f == null || !status.matches("[12]")) return update(false, "Food status not updated", "");
        f.addProperty("is_available", Integer.parseInt(status));
        return update(true, status.equals("1") ? "Food is available" : "Food is unavailable", status);
    }

    private JsonObject deleteFood(String id) {
        JsonObject f = byKey("foods", "food_id", id);
        if (f == null) return update(false, "Food not found", "");
        state.getAsJsonArray("foods").remove(f);
        return update(true, "Food deleted successfully", "");
    }

    /** add_foodproduct: multipart fields plus add_ons[], food_quantity[], food_quantity_price[] in the query; id = edit. */
    private JsonObject saveFood(StubServer.Req r) {
        Map<String, StubServer.Part> p = r.multipart();
        String id = text(p, "id");
        JsonObject food = id.isEmpty() ? new JsonObject() : byKey("foods", "food_id", id);
        if (food == null) return msg(false, "Food not found");
        if (text(p, "name").isEmpty() || byKey("categories", "id", text(p, "category")) == null
                || byKey("menus", "id", text(p, "menu")) == null || number(text(p, "price")) < 0) {
            return msg(false, "Please fill all the required fields");
        }
        boolean added = id.isEmpty();
        if (added) {
            id = String.valueOf(nextId("foods", "food_id"));
            food.addProperty("food_id", id);
            food.addProperty("is_available", 1);
            food.addProperty("food_offer", "0");
            food.addProperty("packaging_charge", "0.50");
            food.addProperty("item_tax", "5");
            food.addProperty("image", "");
            food.addProperty("name_ar", text(p, "name"));
            food.addProperty("name_kur", text(p, "name"));
            food.addProperty("description_ar", text(p, "description"));
            food.addProperty("description_kur", text(p, "description"));
        }
        food.addProperty("category_id", text(p, "category"));
        food.addProperty("menu_id", text(p, "menu"));
        food.addProperty("name", text(p, "name"));
        food.addProperty("description", text(p, "description"));
        food.addProperty("is_veg", text(p, "is_veg").equals("1") ? "1" : "0");
        food.addProperty("price", text(p, "price"));
        food.addProperty("is_special", text(p, "is_special").equals("1") ? "1" : "0");
        food.addProperty("discount_type", text(p, "discount_type").isEmpty() ? "0" : text(p, "discount_type"));
        food.addProperty("target_amount", text(p, "target_amount").isEmpty() ? "0" : text(p, "target_amount"));
        food.addProperty("offer_amount", text(p, "offer_amount").isEmpty() ? "0" : text(p, "offer_amount"));
        JsonArray addOns = new JsonArray();
        for (String a : r.queryList("add_ons[]")) {
            if (byKey("add_ons", "id", a) != null) addOns.add(a);
        }
        food.add("add_ons", addOns);
        JsonArray sizes = new JsonArray();
        List<String> ids = r.queryList("food_quantity[]");
        List<String> prices = r.queryList("food_quantity_price[]");
        for (int i = 0; i < Math.min(ids.size(), prices.size()); i++) {
            if (byKey("food_quantity", "id", ids.get(i)) == null) continue;
            JsonObject q = new JsonObject();
            q.addProperty("id", ids.get(i));
            q.addProperty("price", prices.get(i));
            q.addProperty("is_default", ids.get(i).equals(text(p, "food_quantity_default")) ? "1" : "0");
            sizes.add(q);
        }
        food.add("food_quantity", sizes);
        StubServer.Part image = p.get("image");
        if (image != null && image.fileName != null && image.data.length > 0) {
            food.addProperty("image", server.saveUpload(id, image.fileName, image.data));
        }
        if (added) state.getAsJsonArray("foods").add(food);
        return msg(true, added ? "Food added successfully" : "Food updated successfully");
    }

    private int itemCount(JsonObject food) {
        int n = 0;
        for (JsonObject o : list("orders")) {
            for (JsonObject it : objects(o.getAsJsonArray("item_list"))) {
                if (it.get("food_id").getAsString().equals(food.get("food_id").getAsString())) {
                    n += Integer.parseInt(it.get("food_quantity").getAsString());
                }
            }
        }
        return n;
    }

    /** A food's sizes as {id, name, name_ar, name_kur, price, is_default}. */
    private List<JsonObject> quantities(JsonObject food) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : objects(food.getAsJsonArray("food_quantity"))) {
            JsonObject s = byKey("food_quantity", "id", q.get("id").getAsString());
            if (s == null) continue;
            s = s.deepCopy();
            s.add("price", q.get("price"));
            s.add("is_default", q.get("is_default"));
            out.add(s);
        }
        return out;
    }

    /** Add-on ids to {id, name, name_ar, name_kur, price}. */
    private JsonArray addOns(JsonArray ids) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject a = byKey("add_ons", "id", id.getAsString());
            if (a != null) out.add(a.deepCopy());
        }
        return out;
    }

    // ---- reports, earnings, payouts --------------------------------------------------------

    private JsonObject dashboard() {
        LocalDate today = LocalDate.now();
        LocalDate monday = today.minusDays(today.getDayOfWeek().getValue() - 1);
        LocalDate first = today.withDayOfMonth(1);
        JsonObject out = msg(true, "");
        out.add("today", figures("today_", today, today));
        out.add("yesterday", figures("yesterday_", today.minusDays(1), today.minusDays(1)));
        out.add("this_week", figures("week_", monday, today));
        out.add("last_week", figures("last_week_", monday.minusDays(7), monday.minusDays(1)));
        out.add("this_month", figures("month_", first, today));
        out.add("last_month", figures("last_month_", first.minusMonths(1), first.minusDays(1)));
        return out;
    }

    /** Counts and amounts (bill_amount) of the orders placed from..to, keys prefixed. */
    private JsonObject figures(String prefix, LocalDate from, LocalDate to) {
        int total = 0, fresh = 0, complete = 0, cancel = 0;
        double totalAmount = 0, completeAmount = 0, cancelAmount = 0;
        for (JsonObject o : ordersIn(from, to)) {
            double bill = number(o.get("bill_amount").getAsString());
            int s = o.get("status").getAsInt();
            total++;
            totalAmount += bill;
            if (s == 0) fresh++;
            if (s == 7) {
                complete++;
                completeAmount += bill;
            }
            if (s == 10) {
                cancel++;
                cancelAmount += bill;
            }
        }
        JsonObject f = new JsonObject();
        f.addProperty(prefix + "cancel_amount", money(cancelAmount));
        f.addProperty(prefix + "total_amount", money(totalAmount));
        f.addProperty(prefix + "complete_amount", money(completeAmount));
        f.addProperty(prefix + "new_order", String.valueOf(fresh));
        f.addProperty(prefix + "complete_order", String.valueOf(complete));
        f.addProperty(prefix + "cancel_order", String.valueOf(cancel));
        f.addProperty(prefix + "total_order", String.valueOf(total));
        return f;
    }

    /** Collected (completed orders' bills) and incentives (their offer discounts) on filter_date. */
    private JsonObject todayEarnings(String filterDate) {
        LocalDate d = day(filterDate);
        if (d == null) return msg(false, "Invalid date");
        double earned = 0, incentives = 0;
        for (JsonObject o : ordersIn(d, d)) {
            if (o.get("status").getAsInt() != 7) continue;
            earned += number(o.get("bill_amount").getAsString());
            incentives += number(o.get("offer_discount").getAsString());
        }
        JsonObject out = msg(true, "");
        out.addProperty("today_incentives", money(incentives));
        out.addProperty("today_earnings", money(earned));
        return out;
    }

    /** Totals of the week (Monday..Sunday) or month of filter_date, and one graph entry a day. */
    private JsonObject earnings(String filterDate, boolean month) {
        LocalDate d = day(filterDate);
        if (d == null) return msg(false, "Invalid date");
        LocalDate from = month ? d.withDayOfMonth(1) : d.minusDays(d.getDayOfWeek().getValue() - 1);
        LocalDate to = month ? from.plusMonths(1).minusDays(1) : from.plusDays(6);
        JsonObject totals = figures("", from, to);
        JsonArray graph = new JsonArray();
        for (LocalDate x = from; !x.isAfter(to); x = x.plusDays(1)) {
            JsonObject f = figures("", x, x);
            JsonObject g = new JsonObject();
            g.addProperty("day", month ? String.valueOf(x.getDayOfMonth()) : x.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.US));
            g.add("total_amount", f.get("total_amount"));
            g.add("total_orders", f.get("total_order"));
            graph.add(g);
        }
        JsonObject out = with(msg(true, ""), "final_data", totals);
        return with(out, "graph_data", graph);
    }

    /** Orders of from_date..to_date ("yyyy-MM-dd", a time part is ignored) and the payouts overlapping it. */
    private JsonObject payoutDetails(JsonObject body) {
        LocalDate from = day(str(body, "from_date")), to = day(str(body, "to_date"));
        int total = 0, accepted = 0, denied = 0;
        for (JsonObject o : ordersIn(from, to)) {
            int s = o.get("status").getAsInt();
            total++;
            if (s >= 1 && s <= 7) accepted++;
            if (s == 10) denied++;
        }
        JsonArray details = new JsonArray();
        for (JsonObject p : list("payouts")) {
            LocalDate pFrom = day(p.get("from_date").getAsString()), pTo = day(p.get("to_date").getAsString());
            if (from == null || to == null || pFrom.isAfter(to) || pTo.isBefore(from)) continue;
            JsonObject d = new JsonObject();
            d.addProperty("from_date", pFrom + " 00:00:00");
            d.addProperty("to_date", pTo + " 23:59:59");
            d.add("status", p.get("status"));
            d.addProperty("total_orders", String.valueOf(completed(pFrom, pTo).size()));
            d.addProperty("total_amount", money(earned(pFrom, pTo)));
            details.add(d);
        }
        JsonObject out = msg(from != null && to != null, from != null && to != null ? "" : "Invalid date");
        out.addProperty("total_orders", String.valueOf(total));
        out.addProperty("total_earnings", money(earned(from, to)));
        out.addProperty("accept_orders", String.valueOf(accepted));
        out.addProperty("denied_orders", String.valueOf(denied));
        return with(out, "details", details);
    }

    private JsonObject payoutSummary(JsonObject body) {
        JsonArray details = new JsonArray();
        for (JsonObject o : completed(day(str(body, "from_date")), day(str(body, "to_date")))) {
            JsonObject s = new JsonObject();
            for (String k : new String[]{"order_id", "ordered_on", "item_total", "tax", "restaurant_packaging_charge", "restaurant_commision"}) {
                s.add(k, o.get(k));
            }
            details.add(s);
        }
        return with(msg(true, ""), "details", details);
    }

    private JsonObject transactions() {
        double pending = 0;
        for (JsonObject p : list("payouts")) {
            if (!p.get("status").getAsString().equals("Completed")) {
                pending += earned(day(p.get("from_date").getAsString()), day(p.get("to_date").getAsString()));
            }
        }
        JsonArray details = new JsonArray();
        for (JsonObject t : list("transactions")) {
            JsonObject d = t.deepCopy();
            d.addProperty("payout_amount", money(earned(day(t.get("from_date").getAsString()), day(t.get("to_date").getAsString()))));
            details.add(d);
        }
        JsonObject out = msg(true, "");
        out.addProperty("pending_payout", money(pending));
        return with(out, "details", details);
    }

    /** The restaurant's earning (restaurant_commision) of the orders completed from..to. */
    private double earned(LocalDate from, LocalDate to) {
        double sum = 0;
        for (JsonObject o : completed(from, to)) sum += number(o.get("restaurant_commision").getAsString());
        return sum;
    }

    private List<JsonObject> completed(LocalDate from, LocalDate to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : ordersIn(from, to)) {
            if (o.get("status").getAsInt() == 7) out.add(o);
        }
        out.sort(Comparator.comparing(o -> o.get("ordered_on").getAsString()));
        return out;
    }

    private List<JsonObject> ordersIn(LocalDate from, LocalDate to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list("orders")) {
            LocalDate d = day(o.get("ordered_on").getAsString());
            if (from != null && to != null && !d.isBefore(from) && !d.isAfter(to)) out.add(o);
        }
        return out;
    }

    // ---- helpers --------------------------------------------------------------------------

    static JsonObject msg(boolean status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    /** UpdateResponse {status, message, details}. */
    private static JsonObject update(boolean status, String message, String details) {
        JsonObject o = msg(status, message);
        o.addProperty("details", details);
        return o;
    }

    private static JsonObject with(JsonObject o, String key, JsonElement value) {
        o.add(key, value);
        return o;
    }

    private static StubServer.Reply ok(JsonObject body) {
        return new StubServer.Reply(200, body);
    }

    private List<JsonObject> list(String key) {
        return objects(state.getAsJsonArray(key));
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        if (array != null) array.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private static JsonArray toArray(List<JsonObject> objects) {
        JsonArray a = new JsonArray();
        objects.forEach(a::add);
        return a;
    }

    private JsonObject byKey(String list, String key, String value) {
        for (JsonObject o : list(list)) {
            if (o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    private int nextId(String list, String key) {
        int max = 0;
        for (JsonObject o : list(list)) max = Math.max(max, o.get(key).getAsInt());
        return max + 1;
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String text(Map<String, StubServer.Part> parts, String name) {
        StubServer.Part p = parts.get(name);
        return p == null || p.fileName != null ? "" : p.text().trim();
    }

    /** The number in s, or -1 when s is not a number. */
    private static double number(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    /** The date of "yyyy-MM-dd[ HH:mm[:ss]]", or null. */
    private static LocalDate day(String s) {
        try {
            return LocalDate.parse(s.trim().substring(0, 10));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static LocalDate max(LocalDate a, LocalDate b) {
        return a.isAfter(b) ? a : b;
    }
}
