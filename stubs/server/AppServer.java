// Stand-in for the app's server (it can't be had): a small HTTP server keeping real state, seeded from data.json.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AppServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String JSON = "application/json; charset=utf-8";

    static final class Template { String id, name, cover, file, typeId; }
    static final class Material { String id, pathUrl, coverImg, avatar, userId; List<String> tagIds; }
    static final class Teach { String id, title, showImg, labelTag, createDate, linkUrl, type; }
    static final class User { String id, nickName, headImg; boolean vip; String vipTime = ""; }
    static final class Seed {
        String filesBase, headImg;
        JsonObject app;
        List<JsonObject> categories, tags, vipTypes;
        List<Template> templates;
        List<String> hotKeywords;
        List<Material> materials;
        List<Teach> teaches;
        Map<String, String> share;
        Map<String, List<String>> protocols;
    }

    /** A failed request: answered with the envelope {code,msg,data:null}, HTTP status 200 unless not found. */
    static final class Fail extends RuntimeException {
        final int code, status;
        Fail(int code, String msg) { this(code, msg, 200); }
        Fail(int code, String msg, int status) { super(msg); this.code = code; this.status = status; }
    }

    private static Fail notFound() { return new Fail(404, "not found", 404); }

    private final HttpServer http;
    private final ExecutorService pool;
    private final Seed seed;
    private final Path filesDir;
    private final Map<String, User> usersByKey = new HashMap<>();   // "wx:<openid>" or "phone:<phone>"
    private final Map<String, User> usersById = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1000;
    private boolean printCodes;

    private AppServer(int port) throws IOException {
        Path data = Paths.get(System.getProperty("server.data", "stubs/server/data.json")).toAbsolutePath();
        try (Reader r = Files.newBufferedReader(data, StandardCharsets.UTF_8)) {
            seed = GSON.fromJson(r, Seed.class);
        }
        filesDir = data.getParent().resolve("files").normalize();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "app-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    public static AppServer start(int port) {
        try {
            return new AppServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("server start failed", e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last sms code made for this phone (there is no real sms gateway), or null. */
    public synchronized String lastCode(String phone) { return smsCodes.get(phone); }

    public static void main(String[] args) {
        AppServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        s.printCodes = true;
        System.out.println(s.port());
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String type = JSON;
        byte[] out;
        try {
            // absolute-form request lines ("GET http://host/path?q") still give the path here
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("/files/")) {
                out = file(path.substring(7));
                type = contentType(path);
            } else if (path.equals("/appsystem/app/article/u/protocolInfo")) {
                out = protocol(params(ex, body).get("protocolId")).getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else {
                Object data;
                synchronized (this) {
                    data = api(path, ex, body);
                }
                out = envelope(200, "success", data);
            }
        } catch (Fail f) {
            status = f.status;
            out = envelope(f.code, f.getMessage(), null);
        } catch (RuntimeException e) {
            out = envelope(500, String.valueOf(e), null);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object api(String path, HttpExchange ex, byte[] body) {
        if (path.equals("/appsystem/app/material/u/upload")) {
            upload(ex.getRequestHeaders().getFirst("Content-Type"), body);
            return null;
        }
        Map<String, String> p = params(ex, body);
        switch (path) {
            case "/filemanage2/public/filemanage/file/appData":
                return seed.app;
            case "/appsystem/app/ae/u/catlist":
                if (!"videoae".equals(need(p, "type"))) throw new Fail(400, "unknown type");
                return seed.categories;
            case "/appsystem/app/ae/u/aelist": {
                String typeId = p.getOrDefault("typeId", "");
                String kw = p.getOrDefault("keyword", "").toLowerCase(Locale.ROOT);
                if (!typeId.isEmpty() && find(seed.categories, typeId) == null) throw new Fail(400, "unknown typeId");
                List<Template> list = new ArrayList<>();
                for (Template t : seed.templates) {
                    if ((typeId.isEmpty() || typeId.equals(t.typeId)) && t.name.toLowerCase(Locale.ROOT).contains(kw)) list.add(t);
                }
                return list;
            }
            case "/appsystem/app/ae/u/hotkeywords":
                return seed.hotKeywords;
            case "/appsystem/app/material/u/taglist":
                return seed.tags;
            case "/appsystem/app/material/u/list": {
                String tagId = need(p, "tagId");
                if (find(seed.tags, tagId) == null) throw new Fail(400, "unknown tagId");
                List<Material> list = new ArrayList<>();
                for (Material m : seed.materials) if (m.tagIds.contains(tagId)) list.add(m);
                return page(list, p);
            }
            case "/appsystem/app/material/u/userlist": {
                String userId = user(need(p, "userId")).id;
                List<Material> list = new ArrayList<>();
                for (Material m : seed.materials) if (userId.equals(m.userId)) list.add(m);
                return page(list, p);
            }
            case "/appsystem/app/teach/u/list": {
                String type = need(p, "type");
                List<Teach> list = new ArrayList<>();
                for (Teach t : seed.teaches) if (type.equals("0") || type.equals(t.type)) list.add(t);
                return page(list, p).get("list");
            }
            case "/appsystem/app/user/u/wxlogin": {
                String code = need(p, "code");
                // Any code with the "wxcode:" prefix and something after it is accepted, and that
                // remainder becomes the account key in place of an openid. No WeChat service is
                // asked to exchange the code, as a real WeChat login does.
                if (!code.startsWith("wxcode:") || code.length() == 7) throw new Fail(400, "invalid code");
                return userFor("wx:" + code.substring(7), "WeChat user " + code.substring(7));
            }
            case "/appsystem/app/user/u/onekeylogin": {
                String token = need(p, "token");
                if (!token.startsWith("token:")) throw new Fail(400, "invalid token");
                return phoneUser(phone(token.substring(6)));
            }
            case "/appsystem/app/user/u/sendcode": {
                String phone = phone(need(p, "phone"));
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(phone, code);
                if (printCodes) System.out.println("sms code for " + phone + ": " + code);
                return null;
            }
            case "/appsystem/app/user/u/login": {
                String phone = phone(need(p, "phone"));
                if (!need(p, "code").equals(smsCodes.get(phone))) throw new Fail(401, "wrong code");
                return phoneUser(phone);
            }
            case "/appsystem/app/user/u/info":
                return user(need(p, "userId"));
            case "/appsystem/app/vip/u/typelist":
                return seed.vipTypes;
            case "/appsystem/app/video/u/extract": {
                String text = need(p, "url");
                if (!text.contains(seed.share.get("link"))) throw new Fail(404, "unknown link");
                return seed.share.get("video");
            }
            default:
                throw notFound();
        }
    }

    private Map<String, Object> page(List<?> all, Map<String, String> p) {
        int num, size;
        try {
            num = Integer.parseInt(p.getOrDefault("pageNum", "1"));
            size = Integer.parseInt(p.getOrDefault("pageSize", "10"));
        } catch (NumberFormatException e) {
            throw new Fail(400, "bad page");
        }
        if (num < 1 || size < 1) throw new Fail(400, "bad page");
        int from = (int) Math.min((long) (num - 1) * size, all.size());
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("list", new ArrayList<>(all.subList(from, Math.min(from + size, all.size()))));
        page.put("pageNum", num);
        page.put("pageSize", size);
        page.put("total", all.size());
        return page;
    }

    private static String need(Map<String, String> p, String name) {
        String v = p.get(name);
        if (v == null || v.isEmpty()) throw new Fail(400, "missing " + name);
        return v;
    }

    private static JsonObject find(List<JsonObject> list, String id) {
        for (JsonObject o : list) if (id.equals(o.get("id").getAsString())) return o;
        return null;
    }

    private static String phone(String phone) {
        if (!phone.matches("1\\d{10}")) throw new Fail(400, "invalid phone");
        return phone;
    }

    private User user(String id) {
        User u = usersById.get(id);
        if (u == null) throw new Fail(404, "unknown user");
        return u;
    }

    private User phoneUser(String phone) {
        return userFor("phone:" + phone, "User " + phone.substring(7));
    }

    private User userFor(String key, String nickName) {
        User u = usersByKey.get(key);
        if (u == null) {
            u = new User();
            u.id = "u" + nextId++;
            u.nickName = nickName;
            u.headImg = seed.headImg;
            usersByKey.put(key, u);
            usersById.put(u.id, u);
        }
        return u;
    }

    private void upload(String contentType, byte[] body) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
        if (!b.find()) throw new Fail(400, "not multipart");
        Map<String, String> fields = new HashMap<>();
        List<Multipart.Part> files = new ArrayList<>();
        for (Multipart.Part part : Multipart.parse(body, b.group(1))) {
            if (part.filename != null && part.name.equals("file")) {
                if (part.data.length > 0) files.add(part);
            } else {
                fields.put(part.name, new String(part.data, StandardCharsets.UTF_8));
            }
        }
        User u = user(need(fields, "userId"));
        List<String> tagIds = new ArrayList<>();
        for (String t : fields.getOrDefault("tagIds", "").split(",")) {
            if (t.trim().isEmpty()) continue;
            if (find(seed.tags, t.trim()) == null) throw new Fail(400, "unknown tag " + t.trim());
            tagIds.add(t.trim());
        }
        if (tagIds.isEmpty()) throw new Fail(400, "no tag");
        if (files.isEmpty()) throw new Fail(400, "no file");
        for (Multipart.Part f : files) {
            Matcher ext = Pattern.compile("\\.[A-Za-z0-9]{1,5}$").matcher(f.filename);
            String name = "up" + nextId++ + (ext.find() ? ext.group().toLowerCase(Locale.ROOT) : "");
            uploads.put(name, f.data);
            Material m = new Material();
            m.id = "m" + nextId++;
            m.pathUrl = m.coverImg = seed.filesBase + "upload/" + name;
            m.avatar = u.headImg;
            m.userId = u.id;
            m.tagIds = tagIds;
            seed.materials.add(0, m);   // newest first
        }
    }

    private byte[] file(String rel) throws IOException {
        if (rel.startsWith("upload/")) {
            byte[] data;
            synchronized (this) {
                data = uploads.get(rel.substring(7));
            }
            if (data != null) return data;
        } else {
            Path f = filesDir.resolve(rel).normalize();
            if (f.startsWith(filesDir) && Files.isRegularFile(f)) return Files.readAllBytes(f);
        }
        throw notFound();
    }

    private String protocol(String id) {
        List<String> page = id == null ? null : seed.protocols.get(id);
        if (page == null) throw notFound();
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page.get(0) + "</title></head><body><h1>"
                + page.get(0) + "</h1><p>" + page.get(1) + "</p></body></html>";
    }

    private static String contentType(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".gif")) return "image/gif";
        if (p.endsWith(".webp")) return "image/webp";
        if (p.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    private static byte[] envelope(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return GSON.toJson(m).getBytes(StandardCharsets.UTF_8);
    }

    /** Query parameters, plus the body when it is a urlencoded form. */
    private static Map<String, String> params(HttpExchange ex, byte[] body) {
        Map<String, String> p = new HashMap<>();
        decode(ex.getRequestURI().getRawQuery(), p);
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.startsWith("application/x-www-form-urlencoded")) {
            decode(new String(body, StandardCharsets.ISO_8859_1), p);
        }
        return p;
    }

    private static void decode(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream is = in) {
            return is.readAllBytes();
        }
    }
}
