/*
 * Answers the remind app's JSON calls from in-memory state. call() parses the body and routes by
 * method and path. It checks the usertoken on every call except the SMS code, login and version
 * calls, and wraps each result in a code, message and data envelope. Users, tokens, reminders with
 * per-day status marks, SMS codes, upload tokens and feedback all live in this object, and each of
 * its non-private methods is synchronized on it.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

/**
 * Backend stand-in: the JSON calls of the remind service with their in-memory state, written from
 * the app's HttpClient (paths, methods, parameters) and the beans it reads. Every answer is the
 * BaseResponse envelope: code 1 success, 3 token unknown or ended, 4 wrong SMS code, 0 any other
 * failure, with a message and data. Dates are those of UTC+8, as the app reckons them.
 */
final class RemindApi {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final int FAIL = 0, OK = 1, TOKEN_INVALID = 3, WRONG_CODE = 4;
    private static final ZoneOffset ZONE = ZoneOffset.ofHours(8);
    private static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("HH:mm");
    /** Monthly prices of the SMS (type "1") and call (type "2") notices, in yuan. */
    private static final String[] PRICES = {"3", "6"};
    private static final String[] NAMES_3 = {"小药箱", "好心情", "按时吃", "健康宝", "早睡人", "晨跑者"};
    private static final String[] NAMES_4 = {"按时吃药", "健康生活", "天天向上", "平安喜乐", "身体棒棒", "早日康复"};
    private static final String[] NAMES_5 = {"按时吃药啦", "健康每一天", "今天也加油", "快乐小药丸", "早睡早起好", "好好照顾我"};

    private final RemindBackend server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, Long> uploadTokens = new HashMap<>();
    private final Map<String, String> medicines = new HashMap<>();
    private final List<String> feedbacks = new ArrayList<>();
    private final String version = System.getProperty("backend.version", "1.0.2");
    private int nextId = 10001;

    private static final class User {
        String id, phone, nickname, headImgUrl = "";
        LocalDate smsExpire, callExpire;
        boolean freeSmsUsed;
        final Map<String, Remind> reminds = new LinkedHashMap<>();
    }

    private static final class Remind {
        String id, week, remindTime, smsNotice, callNotice, delayTo;
        JsonArray drugs;
        int appNoticeStatus, smsNoticeStatus, callNoticeStatus;
        LocalDate created, deleted;
        /** Status per day: 1 skipped, 2 ten more minutes, 3 taken. */
        final Map<LocalDate, Integer> marks = new HashMap<>();
    }

    RemindApi(RemindBackend server) {
        this.server = server;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                RemindApi.class.getResourceAsStream("/backend/medicines.tsv"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] cols = line.split("\t");
                if (cols.length >= 2 && !line.startsWith("#")) medicines.put(cols[0].trim(), cols[1].trim());
            }
        } catch (IOException | NullPointerException e) {
            System.out.println("药品表不可用: " + e);
        }
    }

    synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    synchronized List<String> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    synchronized void backdate(String remindId, int days) {
        for (User user : users.values()) {
            Remind r = user.reminds.get(remindId);
            if (r != null) r.created = today().minusDays(days);
        }
    }

    synchronized boolean acceptUploadToken(String token) {
        Long until = uploadTokens.get(token);
        return until != null && until > System.currentTimeMillis();
    }

    /** Answers one call; path is relative to the base URL, e.g. "smb-remind/list". */
    synchronized String call(String method, String path, Map<String, String> q, String body) {
        JsonObject json = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        Object[] answer;
        switch (method + " " + path) {
            case "GET smb-msg/msg/msgcode": answer = smsCode(q.get("phone")); break;
            case "POST smb-sys/applogin": answer = login(str(json, "phone"), str(json, "msgcode")); break;
            case "GET smb-remind/version":
                answer = ok(Map.of("version", version,
                        "downloadUrl", server.baseUrl() + "download/remindmedicine-" + version + ".apk"));
                break;
            default:
                User user = tokens.get(q.get("usertoken"));
                if (user == null) answer = answer(TOKEN_INVALID, "登录已失效，请重新登录", null);
                else answer = userCall(method + " " + path, user, q, json);
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", answer[0]);
        envelope.put("message", answer[1]);
        envelope.put("data", answer[2]);
        return GSON.toJson(envelope);
    }

    private Object[] userCall(String call, User user, Map<String, String> q, JsonObject json) {
        switch (call) {
            case "GET smb-sys/applogout":
                tokens.remove(q.get("usertoken"));
                return ok(null);
            case "GET smb-sys/user/destroy":
                users.remove(user.phone);
                tokens.values().removeIf(u -> u == user);
                return ok(null);
            case "GET smb-sys/user/getcurrentuserinfo": return ok(userInfo(user, q.get("usertoken")));
            case "POST smb-sys/user/update": return updateUser(user, json);
            case "GET smb-sys/user/avatars":
                List<String> urls = new ArrayList<>();
                for (int i = 1; i <= 6; i++) urls.add(server.baseUrl() + "avatars/avatar_" + i + ".png");
                return ok(urls);
            case "GET smb-sys/user/nicknames":
                return ok(Map.of("threeWords", pick(NAMES_3), "fourWords", pick(NAMES_4), "fiveWords", pick(NAMES_5)));
            case "POST smb-remind/add": return saveRemind(user, json, true);
            case "POST smb-remind/update": return saveRemind(user, json, false);
            case "GET smb-remind/delete": {
                Remind r = user.reminds.get(q.get("id"));
                if (r == null || r.deleted != null) return fail("提醒不存在");
                r.deleted = today();
                return ok(null);
            }
            case "GET smb-remind/list": {
                List<JsonObject> list = new ArrayList<>();
                for (Remind r : live(user)) list.add(remindJson(user, r));
                return ok(list);
            }
            case "POST smb-remind/updateStatus": return updateStatus(user, str(json, "remindId"), num(str(json, "status")));
            case "GET smb-remind/records": return records(user, num(q.get("startPage")), num(q.get("pageSize")));
            case "GET smb-remind/getExpireDate":
                return ok(Map.of("smsExpireDate", date(user.smsExpire), "callExpireDate", date(user.callExpire)));
            case "GET smb-remind/getPackages":
                return ok(List.of(Map.of("type", "1", "amount", PRICES[0]), Map.of("type", "2", "amount", PRICES[1])));
            case "GET smb-remind/getFreeDate":
                if (!"1".equals(q.get("type"))) return fail("仅短信提醒可免费开通一个月");
                if (user.freeSmsUsed) return fail("免费月已使用过");
                user.freeSmsUsed = true;
                user.smsExpire = (user.smsExpire == null || user.smsExpire.isBefore(today()) ? today() : user.smsExpire)
                        .plusMonths(1);
                return ok(date(user.smsExpire));
            case "GET smb-box/pay/getOrder": return order(num(q.get("orderType")), num(q.get("payType")));
            case "GET smb-box/param/getQiniuParams": {
                String token = "up-" + hex(16);
                uploadTokens.put(token, System.currentTimeMillis() + 3600_000L);
                return ok(Map.of("token", token));
            }
            case "GET smb-box/medMember/addMessageBoard": {
                String content = q.get("content");
                if (content == null || content.isBlank()) return fail("反馈内容不能为空");
                feedbacks.add(user.phone + ": " + content);
                return ok(null);
            }
            case "GET smb-box/medicinebox/scanbarcode": {
                String name = medicines.get(String.valueOf(q.get("code")).trim());
                if (name == null) return fail("未找到该药品");
                return ok(Map.of("tymc", name));
            }
            default: return answer(500, "接口不存在: " + call, null);
        }
    }

    /** Makes a fresh code for the phone and prints it: this stands in for the SMS gateway. */
    private Object[] smsCode(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) return fail("手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        System.out.println("[短信] " + phone + " 验证码: " + code);
        return ok(null);
    }

    private Object[] login(String phone, String code) {
        if (phone == null || phone.isEmpty()) return fail("手机号不能为空");
        if (code == null || !code.equals(codes.get(phone))) return answer(WRONG_CODE, "验证码错误", null);
        codes.remove(phone);
        User user = users.get(phone);
        if (user == null) {
            user = new User();
            user.id = String.valueOf(nextId++);
            user.phone = phone;
            user.nickname = "用户" + phone.substring(phone.length() - 4);
            users.put(phone, user);
        }
        String token = hex(16);
        tokens.put(token, user);
        return ok(userInfo(user, token));
    }

    private Map<String, Object> userInfo(User user, String token) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", user.id);
        m.put("usertoken", token);
        m.put("phone", user.phone);
        m.put("nickname", user.nickname);
        m.put("headImgUrl", user.headImgUrl);
        return m;
    }

    /** Body keys nickname, headImgUrl, or fileID (the key of an uploaded file, which becomes the avatar). */
    private Object[] updateUser(User user, JsonObject json) {
        String nickname = str(json, "nickname"), head = str(json, "headImgUrl"), fileId = str(json, "fileID");
        if (nickname == null && head == null && fileId == null) return fail("没有要修改的信息");
        if (fileId != null && !server.hasFile(fileId)) return fail("文件不存在");
        if (nickname != null && nickname.isBlank()) return fail("昵称不能为空");
        if (nickname != null) user.nickname = nickname.trim();
        if (head != null) user.headImgUrl = head;
        if (fileId != null) user.headImgUrl = server.baseUrl() + "files/" + fileId;
        return ok(null);
    }

    private Object[] saveRemind(User user, JsonObject json, boolean add) {
        Remind r;
        if (add) {
            r = new Remind();
            r.id = String.valueOf(nextId++);
            r.created = today();
        } else {
            r = user.reminds.get(str(json, "id"));
            if (r == null || r.deleted != null) return fail("提醒不存在");
        }
        String week = str(json, "week"), time = str(json, "remindTime");
        if (week == null || !week.matches("[1-7](,[1-7])*")) return fail("请选择提醒的日期");
        try {
            time = LocalTime.parse(String.valueOf(time), HM).format(HM);
        } catch (DateTimeParseException e) {
            return fail("提醒时间不正确");
        }
        JsonElement drugs = json.get("drugs");
        if (drugs == null || !drugs.isJsonArray() || drugs.getAsJsonArray().size() == 0) return fail("请添加药品");
        r.week = week;
        r.remindTime = time;
        r.drugs = drugs.getAsJsonArray();
        r.appNoticeStatus = num(str(json, "appNoticeStatus"));
        r.smsNoticeStatus = num(str(json, "smsNoticeStatus"));
        r.callNoticeStatus = num(str(json, "callNoticeStatus"));
        r.smsNotice = str(json, "smsNotice");
        r.callNotice = str(json, "callNotice");
        user.reminds.put(r.id, r);
        return ok(r.id);
    }

    /** Status 1 skip, 2 ten more minutes (from the time it last fell due), 3 taken; kept for today. */
    private Object[] updateStatus(User user, String remindId, int status) {
        Remind r = user.reminds.get(remindId);
        if (r == null || r.deleted != null) return fail("提醒不存在");
        if (status < 1 || status > 3) return fail("状态不正确");
        LocalDate today = today();
        if (status == 2) {
            String from = Integer.valueOf(2).equals(r.marks.get(today)) && r.delayTo != null ? r.delayTo : r.remindTime;
            r.delayTo = LocalTime.parse(from, HM).plusMinutes(10).format(HM);
        }
        r.marks.put(today, status);
        return ok(null);
    }

    /**
     * List item: the reminder as the app sent it, the user's notice expiry dates, today's status and,
     * when put off, timeDesc with the new time. state is 2 (no header): the app works out today's
     * due and next reminders itself and keeps this for the others.
     */
    private JsonObject remindJson(User user, Remind r) {
        int status = r.marks.getOrDefault(today(), 0);
        JsonObject o = new JsonObject();
        o.addProperty("id", r.id);
        o.addProperty("week", r.week);
        o.addProperty("remindTime", r.remindTime);
        o.add("drugs", r.drugs);
        o.addProperty("appNoticeStatus", r.appNoticeStatus);
        o.addProperty("smsNoticeStatus", r.smsNoticeStatus);
        o.addProperty("callNoticeStatus", r.callNoticeStatus);
        o.addProperty("smsNotice", r.smsNotice);
        o.addProperty("callNotice", r.callNotice);
        o.addProperty("smsExpireDate", date(user.smsExpire));
        o.addProperty("callExpireDate", date(user.callExpire));
        o.addProperty("status", status);
        if (status == 2) o.addProperty("timeDesc", r.delayTo + "(稍后提醒)");
        o.addProperty("state", 2);
        return o;
    }

    /**
     * Pages (from 1) of days, newest first, from today back to the first reminder's day; a day
     * lists the reminders due on it, status 1 if taken that day, else 0. Days with none are left out.
     */
    private Object[] records(User user, int startPage, int pageSize) {
        if (startPage < 1 || pageSize < 1) return fail("分页参数不正确");
        LocalDate first = today();
        for (Remind r : user.reminds.values()) if (r.created.isBefore(first)) first = r.created;
        List<Map<String, Object>> page = new ArrayList<>();
        int skip = (startPage - 1) * pageSize;
        for (LocalDate d = today(); !d.isBefore(first) && page.size() < pageSize; d = d.minusDays(1)) {
            List<Map<String, Object>> times = new ArrayList<>();
            for (Remind r : user.reminds.values()) {
                if (r.created.isAfter(d) || (r.deleted != null && !r.deleted.isAfter(d))
                        || !r.week.contains(String.valueOf(d.getDayOfWeek().getValue()))) continue;
                StringJoiner names = new StringJoiner(",");
                for (JsonElement drug : r.drugs) names.add(str(drug.getAsJsonObject(), "name"));
                times.add(Map.of("remindTime", r.remindTime, "drugs", names.toString(),
                        "status", Integer.valueOf(3).equals(r.marks.get(d)) ? 1 : 0));
            }
            if (times.isEmpty() || skip-- > 0) continue;
            times.sort(Comparator.comparing(t -> (String) t.get("remindTime")));
            page.add(Map.of("remindDate", date(d), "timeDatas", times));
        }
        return ok(page);
    }

    /** orderType 1 SMS, 2 call notice (a month each); payType 1 WeChat, 2 Alipay. Nothing here marks it paid. */
    private Object[] order(int orderType, int payType) {
        if (orderType != 1 && orderType != 2) return fail("订单类型不正确");
        if (payType != 1 && payType != 2) return fail("支付方式不正确");
        String no = "RM" + LocalDateTime.now(ZONE).format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + hex(4);
        String amount = PRICES[orderType - 1] + ".00";
        String order;
        if (payType == 2) {
            String biz = GSON.toJson(Map.of("out_trade_no", no, "total_amount", amount,
                    "subject", orderType == 1 ? "短信提醒一个月" : "电话提醒一个月", "product_code", "QUICK_MSECURITY_PAY"));
            String content = "app_id=2021000000000000&biz_content=" + URLEncoder.encode(biz, StandardCharsets.UTF_8)
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                    + URLEncoder.encode(LocalDateTime.now(ZONE).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                    StandardCharsets.UTF_8) + "&version=1.0";
            order = content + "&sign=" + sha1(content.getBytes(StandardCharsets.UTF_8));
        } else {
            Map<String, String> wx = new LinkedHashMap<>();
            wx.put("appId", "YOUR_WX_APP_ID");
            wx.put("partnerId", "1900000109");
            wx.put("prepayId", "wx" + no);
            wx.put("packageValue", "Sign=WXPay");
            wx.put("nonceStr", hex(8));
            wx.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.put("sign", sha1(GSON.toJson(wx).getBytes(StandardCharsets.UTF_8)).toUpperCase());
            order = GSON.toJson(wx);
        }
        return ok(Map.of("order", order));
    }

    private List<Remind> live(User user) {
        List<Remind> list = new ArrayList<>();
        for (Remind r : user.reminds.values()) if (r.deleted == null) list.add(r);
        list.sort(Comparator.comparing(r -> r.remindTime));
        return list;
    }

    private List<String> pick(String[] pool) {
        List<String> list = new ArrayList<>(List.of(pool));
        Collections.shuffle(list, random);
        return list.subList(0, 4);
    }

    private static LocalDate today() {
        return LocalDate.now(ZONE);
    }

    private static String date(LocalDate d) {
        return d == null ? "" : d.toString();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(String.valueOf(s).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String sha1(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-1").digest(data)) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object[] ok(Object data) {
        return answer(OK, "成功", data);
    }

    private static Object[] fail(String message) {
        return answer(FAIL, message, null);
    }

    private static Object[] answer(int code, String message, Object data) {
        return new Object[]{code, message, data};
    }
}
