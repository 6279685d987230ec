// Stand-in for the template API (AppPreferences.getLPSUrl() + "/api/v5/"), which can't be had. It serves the
// categories and templates of stubs/stubserver-data/data.json: get-videos-pagination (home, with the categories)
// and get-cat-templates-pagination (one cat_id) answer the next page_size templates whose ids are not in the
// comma-separated video_loaded_ids, in sort_by order (newest, oldest, random, popular = most created), and an
// empty page at the end; search pages by page number through titles and category names, status "false" on an
// empty page; increment-created-count counts one more video made from a template; update-version and register
// answer the FCM topics of the app and its version. Each template's zip (/zips/template_<id>.zip) is built on
// request from template.json, preview.mp4 (as output.mp4) and the pictures the json names, all in the folder
// template_<id>/, as the app unzips it into its zip directory and reads <zip directory>/<zip name>/.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class TemplateServer extends StubServer {
    private final JsonObject data = readJson("data.json");
    private final int pageSize = data.get("page_size").getAsInt();
    private final JsonObject video = data.getAsJsonObject("video");
    private final Map<String, JsonObject> categories = new LinkedHashMap<>();
    private final List<JsonObject> templates = new ArrayList<>();
    private long newest;

    public TemplateServer() throws IOException {
        for (JsonElement category : data.getAsJsonArray("categories")) {
            categories.put(category.getAsJsonObject().get("id").getAsString(), category.getAsJsonObject());
        }
        for (JsonElement template : data.getAsJsonArray("templates")) {
            templates.add(template.getAsJsonObject());
            newest = Math.max(newest, template.getAsJsonObject().get("created").getAsLong());
        }
    }

    @Override
    Object answer(String path, Map<String, String> form, String base) throws IOException {
        switch (path) {
            case "/api/v5/get-videos-pagination":
                return templatePage(form, null, base);
            case "/api/v5/get-cat-templates-pagination":
                return templatePage(form, form.getOrDefault("cat_id", ""), base);
            case "/api/v5/search":
                return search(form, base);
            case "/api/v5/update-version":
                return topics(form);
            case "/api/v5/register":
                return form.getOrDefault("fcm_id", "").isEmpty() ? result("failed") : topics(form);
            case "/api/v5/increment-created-count":
                JsonObject template = template(number(form, "video_id"));
                if (template == null) return result("failed");
                template.addProperty("count", count(template) + 1);
                return result("success");
        }
        if (path.matches("/zips/template_\\d+\\.zip")) {
            int id = Integer.parseInt(path.replaceAll("\\D", ""));
            return template(id) != null ? buildZip("template_" + id + "/") : null;
        }
        return null;
    }

    private JsonObject templatePage(Map<String, String> form, String catId, String base) {
        Set<String> loaded = new HashSet<>();
        for (String id : form.getOrDefault("video_loaded_ids", "").split(",")) loaded.add(id.trim());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject template : templates) {
            if ((catId == null || catId.equals(template.get("cat_id").getAsString()))
                    && !loaded.contains(template.get("id").getAsString())) list.add(template);
        }
        sort(list, form.getOrDefault("sort_by", "newest"));
        JsonObject page = new JsonObject();
        if (catId == null) {
            JsonArray array = new JsonArray();
            for (JsonObject category : categories.values()) {
                JsonObject item = new JsonObject();
                item.add("id", category.get("id"));
                item.add("name", category.get("name"));
                item.addProperty("image_url", base + "/files/" + category.get("image").getAsString());
                item.add("sort_by", category.get("sort_by"));
                array.add(item);
            }
            page.add("categories", array);
        }
        page.add("templates", json(list.subList(0, Math.min(pageSize, list.size())), base));
        page.addProperty("page_size", String.valueOf(pageSize));
        JsonObject reply = new JsonObject();
        reply.addProperty("status", true);
        reply.add("data", page);
        return reply;
    }

    private JsonObject search(Map<String, String> form, String base) {
        String text = form.getOrDefault("string", "").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject template : templates) {
            String category = categories.get(template.get("cat_id").getAsString()).get("name").getAsString();
            if ((template.get("title").getAsString() + "\n" + category).toLowerCase(Locale.ROOT).contains(text)) {
                list.add(template);
            }
        }
        sort(list, "newest");
        int from = Math.min((Math.max(number(form, "page"), 1) - 1) * pageSize, list.size());
        JsonArray page = json(list.subList(from, Math.min(from + pageSize, list.size())), base);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", page.size() > 0 ? "true" : "false");
        reply.add("data", page);
        return reply;
    }

    private void sort(List<JsonObject> list, String sortBy) {
        Comparator<JsonObject> newestFirst = Comparator.comparingLong((JsonObject t) -> t.get("created").getAsLong()).reversed();
        switch (sortBy) {
            case "random":
                Collections.shuffle(list);
                break;
            case "oldest":
                list.sort(newestFirst.reversed());
                break;
            case "popular":
                list.sort(Comparator.comparingInt(TemplateServer::count).reversed().thenComparing(newestFirst));
                break;
            default:
                list.sort(newestFirst);
        }
    }

    /** The templates in the app's ModelVideoList form. */
    private JsonArray json(List<JsonObject> list, String base) {
        JsonArray array = new JsonArray();
        for (JsonObject template : list) {
            int id = template.get("id").getAsInt();
            String videoUrl = base + "/files/" + video.get("file").getAsString();
            String zipName = "template_" + id + ".zip";
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            item.add("title", template.get("title"));
            item.addProperty("video", "template_" + id + ".mp4");
            item.add("width", video.get("width"));
            item.add("height", video.get("height"));
            item.addProperty("is_premium", template.has("is_premium") ? template.get("is_premium").getAsInt() : 0);
            item.addProperty("is_hot", count(template) >= data.get("hot_count").getAsInt());
            item.addProperty("is_new", template.get("created").getAsLong() > newest - data.get("new_days").getAsLong() * 86400);
            item.add("created", template.get("created"));
            item.addProperty("zip", zipName);
            item.addProperty("zip_file", zipName);
            item.addProperty("video_url", videoUrl);
            item.addProperty("download_url", videoUrl);
            item.addProperty("thumb_url", base + "/files/" + template.get("thumb").getAsString());
            item.addProperty("zip_url", base + "/zips/" + zipName);
            item.addProperty("zip_url_v2", base + "/zips/" + zipName);
            array.add(item);
        }
        return array;
    }

    /** FCM topics of the asking app and of its version; a topic name holds only [A-Za-z0-9-_.~%]. */
    private static JsonObject topics(Map<String, String> form) {
        String app = form.getOrDefault("app_name", "").replaceAll("[^A-Za-z0-9\\-_.~%]", "_");
        String version = form.getOrDefault("app_version", "").replaceAll("[^A-Za-z0-9\\-_.~%]", "_");
        if (app.isEmpty() || version.isEmpty() || form.getOrDefault("device_id", "").isEmpty()) return result("failed");
        JsonArray topics = new JsonArray();
        topics.add(app);
        topics.add(app + "_" + version);
        JsonObject reply = result("success");
        reply.add("topics", topics);
        return reply;
    }

    private JsonObject template(int id) {
        for (JsonObject template : templates) {
            if (template.get("id").getAsInt() == id) return template;
        }
        return null;
    }

    private static int count(JsonObject template) {
        return template.has("count") ? template.get("count").getAsInt() : 0;
    }

    /** The template's folder as the video maker reads it: its json, output.mp4 and the pictures the json names. */
    private byte[] buildZip(String folder) throws IOException {
        Map<String, String> entries = new LinkedHashMap<>();
        entries.put("template.json", "template.json");
        entries.put("output.mp4", video.get("file").getAsString());
        for (JsonElement image : readJson("template.json").getAsJsonArray("images")) {
            String path = image.getAsJsonObject().get("path").getAsString();
            entries.put(path, path);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            // the folder's own entry first, as zip tools write it: the app's unzip makes folders only from these
            out.putNextEntry(new ZipEntry(folder));
            out.closeEntry();
            for (Map.Entry<String, String> entry : entries.entrySet()) {
                out.putNextEntry(new ZipEntry(folder + entry.getKey()));
                out.write(Files.readAllBytes(new File(DATA, entry.getValue()).toPath()));
                out.closeEntry();
            }
        }
        return bytes.toByteArray();
    }
}
