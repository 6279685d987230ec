// Stand-in for the quotes API (RetrofitClient.QUOTE_BASE_URL, here http://127.0.0.1:<port>/api/v4/), which can't be
// had. It serves the premium backgrounds of stubs/stubserver-data/data.json: premium-categories lists the
// categories; premium-images pages (30 a page, from page 1) through the images of premium_cat_id;
// get-starred-premium-image and get-used-premium-image page the same way through the images whose ids are sent
// comma-separated, in the order sent. A page with no images answers result "failed". The image files are served.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class QuotesServer extends StubServer {
    static final int PAGE_SIZE = 30;

    private final JsonArray categories = new JsonArray();
    private final Map<Integer, List<JsonObject>> imagesByCategory = new LinkedHashMap<>();
    private final Map<String, JsonObject> images = new LinkedHashMap<>();

    public QuotesServer() throws IOException {
        int id = 0;
        for (JsonElement element : readJson("data.json").getAsJsonArray("premium_categories")) {
            JsonObject category = element.getAsJsonObject();
            JsonArray files = category.getAsJsonArray("files");
            List<JsonObject> list = new ArrayList<>();
            for (int i = 0; i < category.get("count").getAsInt(); i++) {
                String file = files.get(i % files.size()).getAsString();
                int[] size = pngSize(file);
                JsonObject image = new JsonObject();
                image.addProperty("id", ++id);
                image.addProperty("width", size[0]);
                image.addProperty("height", size[1]);
                image.addProperty("file", file);
                list.add(image);
                images.put(String.valueOf(id), image);
            }
            imagesByCategory.put(category.get("id").getAsInt(), list);
            category.addProperty("image", files.get(0).getAsString());
            categories.add(category);
        }
    }

    @Override
    Object answer(String path, Map<String, String> form, String base) {
        switch (path) {
            case "/api/v4/premium-categories":
                JsonArray array = new JsonArray();
                for (JsonElement element : categories) {
                    JsonObject category = element.getAsJsonObject();
                    JsonObject item = new JsonObject();
                    item.add("id", category.get("id"));
                    item.add("name", category.get("name"));
                    item.addProperty("image_url", base + "/files/" + category.get("image").getAsString());
                    array.add(item);
                }
                JsonObject reply = result("success");
                reply.add("data", array);
                return reply;
            case "/api/v4/premium-images":
                return page(imagesByCategory.getOrDefault(number(form, "premium_cat_id"), List.of()), form, base);
            case "/api/v4/get-starred-premium-image":
                return page(byIds(form.getOrDefault("starred_image_ids", "")), form, base);
            case "/api/v4/get-used-premium-image":
                return page(byIds(form.getOrDefault("used_image_ids", "")), form, base);
        }
        return null;
    }

    private List<JsonObject> byIds(String ids) {
        List<JsonObject> list = new ArrayList<>();
        for (String id : ids.split(",")) {
            JsonObject image = images.get(id.trim());
            if (image != null && !list.contains(image)) list.add(image);
        }
        return list;
    }

    /** One page of images in the app's ModelPremiumImageList form. */
    private static JsonObject page(List<JsonObject> list, Map<String, String> form, String base) {
        int from = Math.min((Math.max(number(form, "page"), 1) - 1) * PAGE_SIZE, list.size());
        JsonArray array = new JsonArray();
        for (JsonObject image : list.subList(from, Math.min(from + PAGE_SIZE, list.size()))) {
            String url = base + "/files/" + image.get("file").getAsString();
            JsonObject item = new JsonObject();
            item.add("id", image.get("id"));
            item.add("width", image.get("width"));
            item.add("height", image.get("height"));
            item.addProperty("thumb_url", url);
            item.addProperty("thumb_300", url);
            item.addProperty("main_url", url);
            array.add(item);
        }
        JsonObject reply = result(array.size() > 0 ? "success" : "failed");
        reply.add("data", array);
        return reply;
    }
}
