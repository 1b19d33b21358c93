package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/* the shop: its menu, the home sections, product variants with their filters, and each user's
   cart (quantity changes and removals kept in memory) */
class ShopRoutes {
    private final StubServer server;

    ShopRoutes(StubServer server) {
        this.server = server;
        server.route("GetShoppingMenu", (req, user) -> reply("getShoppingMenu", server.array("shopMenu")));
        server.route("GetCategoryProducts", (req, user) -> {
            JsonArray sections = new JsonArray();
            for (JsonElement element : server.array("shopSections")) {
                JsonObject section = new JsonObject();
                JsonArray products = new JsonArray();
                for (JsonElement id : element.getAsJsonObject().getAsJsonArray("products")) {
                    products.add(product(id.getAsString()));
                }
                section.add("name", element.getAsJsonObject().get("name"));
                section.add("productList", products);
                sections.add(section);
            }
            return reply("categoryProducts", sections);
        });
        server.route("GetProductDetail", (req, user) -> {
            JsonObject product = product(StubServer.str(req, "productDetailID"));
            if (product == null || !product.get("productID").getAsString().equals(StubServer.str(req, "productID"))) {
                return StubServer.fail("Product not found");
            }
            JsonObject reply = reply("productDetail", product);
            reply.add("filterDetail", server.rows("productFilters", "productID", StubServer.str(req, "productID")));
            return reply;
        });
        server.route("GetCart", (req, user) -> {
            JsonArray lines = new JsonArray();
            for (JsonElement element : cart(user)) {
                JsonObject line = product(element.getAsJsonObject().get("productDetailID").getAsString()).deepCopy();
                for (Map.Entry<String, JsonElement> field : element.getAsJsonObject().entrySet()) {
                    line.add(field.getKey(), field.getValue());
                }
                lines.add(line);
            }
            return reply("cartDetail", lines);
        });
        server.route("ChangeCartQuantity", (req, user) -> {
            JsonObject line = line(req, user);
            if (line == null || req.get("quantity").getAsInt() < 1) {
                return StubServer.fail("Quantity can not be changed");
            }
            line.add("quantity", req.get("quantity"));
            return StubServer.ok("Quantity updated");
        });
        server.route("RemoveCartItem", (req, user) -> {
            JsonObject line = line(req, user);
            if (line == null) {
                return StubServer.fail("Item not found in cart");
            }
            cart(user).remove(line);
            return StubServer.ok("Item removed from cart");
        });
    }

    private static JsonObject reply(String key, JsonElement value) {
        JsonObject reply = StubServer.ok("");
        reply.add(key, value);
        return reply;
    }

    /* the product variant with that product detail id, or null */
    private JsonObject product(String productDetailId) {
        JsonArray found = server.rows("products", "productDetailID", productDetailId);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    /* the user's cart lines; a user without a cart gets an empty one */
    private JsonArray cart(JsonObject user) {
        JsonObject carts = server.data.getAsJsonObject("carts");
        String userId = user.get("userID").getAsString();
        if (!carts.has(userId)) {
            carts.add(userId, new JsonArray());
        }
        return carts.getAsJsonArray(userId);
    }

    /* the user's cart line named by the request's cartID, or null */
    private JsonObject line(JsonObject req, JsonObject user) {
        for (JsonElement element : cart(user)) {
            if (element.getAsJsonObject().get("id").getAsString().equals(StubServer.str(req, "cartID"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }
}
