/*
 * Stand-in for the app's CRM server (http://HOST/prod-api/api/...) and for the parts-shop hosts
 * (/api/*.do). It is not the real server (that one can't be had): it was written from the app's
 * callers (what each screen sends and which JSON keys it reads), using only
 * the JDK HttpServer and Gson, and listens on 127.0.0.1 only.
 *
 * Records are kept per module (the path segment before the operation: a415 customers, a413 clues,
 * a420 orders ...). add stores the sent fields under a new C_ID, edit updates, info returns one,
 * list pages them, remove deletes, any other operation writes the sent fields into the record it
 * names. Requests may be form-encoded, JSON (object or array), multipart or query strings.
 * Answers use the envelope {code, msg, data}. Dictionaries, districts, the account and seed records
 * come from the data files next to this package (stubs/server/*.json).
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

public class StandInServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    /** list operations answered as data.content = [{total, content:[...]}] + data.countNumber */
    private static final Set<String> GROUPED = new HashSet<>(Arrays.asList(
            "a413/list", "a414/list", "a415/list", "a415/pondList", "a416/calendarToList", "a416Yy/list",
            "a420/list", "a464/list", "a477/list", "a802/list", "a803/list", "a804/list", "a805/list",
            "a806/list", "a814/list", "a815/list", "a823/list", "a830/list", "a831/group_list", "a837/list",
            "f013/list", "f014/list", "f415/list", "gcr/bjd_list"));
    /** lists answered as data.content = [...] without groups */
    private static final Set<String> FLAT_CONTENT = new HashSet<>(Arrays.asList(
            "a426/list", "a042/list", "a475/list", "a475/menuList"));
    /** lists answered with data itself the array */
    private static final Set<String> ARRAY = new HashSet<>(Arrays.asList(
            "a403/list", "a823/guijiList", "gcr/bjdmx_list", "user/storeUserList",
            "user/role_list", "user/dept_tree", "ymt/getFirstCouponList", "ymt/getcouponbyoid",
            "ymt/getcouponusedbysid", "a425/approvalHistory", "a425/approvalProcess",
            "shop/getProductList", "shop/getCategoryList", "shop/getAutoList", "shop/getSkuStockList", "portal/bangDanList"));
    private static final Set<String> PAGING = new HashSet<>(Arrays.asList("pageNum", "pageSize", "page", "size", "token"));
    /** what the app calls before logging in (version and its notes, register, password reset, login): answered without a session */
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList("/api/system/login", "/api/system/a424/versionValidate", "/api/system/a424/info",
            "/api/system/a423/add", "/api/system/dict/data/list", "/api/system/getPhonenumber",
            "/api/system/a638/sendVerificationCode", "/api/system/a638/verificationCode"));

    private final String user;
    private volatile String password;
    private final LocalDate expiry;
    private final Path dataDir;
    private final Map<String, Map<String, Map<String, Object>>> modules = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();   // token -> user name
    private final Map<String, String> codes = new ConcurrentHashMap<>();    // account -> SMS code
    private final Random random = new Random();
    private int seq;
    private HttpServer http;
    private Map<String, Object> account = new LinkedHashMap<>();
    private List<Map<String, Object>> dict = new ArrayList<>();
    private Object districts = new ArrayList<>();

    public StandInServer(String user, String password, LocalDate expiry) {
        this(user, password, expiry, Paths.get(System.getProperty("standin.data", "stubs/server")));
    }

    public StandInServer(String user, String password, String expiryDate) {
        this(user, password, LocalDate.parse(expiryDate));
    }

    public StandInServer(String user, String password, LocalDate expiry, Path dataDir) {
        this.user = user;
        this.password = password;
        this.expiry = expiry;
        this.dataDir = dataDir;
    }

    /** Starts on 127.0.0.1:port (0 = a free port) and answers the bound port. */
    public synchronized int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        loadData();   // bound first: a seed's bare picture path is made a URL on this port
        http.createContext("/", this::handle);
        http.start();
        return http.getAddress().getPort();
    }

    /** Stops outside the lock: a request still being answered may need it (add() is synchronized) before stop returns. */
    public void stop() {
        HttpServer h;
        synchronized (this) { h = http; http = null; }
        if (h != null) h.stop(0);
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    /** The records of a module (e.g. "a415"), by C_ID, as stored now. */
    public Map<String, Map<String, Object>> records(String module) { return module(module); }

    /** The files served under /files/NAME (uploads, documents, an app update's APK), by name. */
    public Map<String, byte[]> files() { return files; }

    /** The account getInfo answers (user, appcode, storecode, configData), as loaded from account.json. */
    public Map<String, Object> account() { return account; }

    /** The last verification code sent to an account by a638/sendVerificationCode. */
    public String verificationCode(String account) { return codes.get(account); }

    public static void main(String[] args) throws Exception {
        if (args.length < 3) {
            System.err.println("usage: StandInServer <user> <password> <expiry yyyy-MM-dd> [port]");
            System.exit(2);
        }
        StandInServer s = new StandInServer(args[0], args[1], args[2]);
        int port = s.start(args.length > 3 ? Integer.parseInt(args[3]) : 0);
        System.out.println("stand-in server on http://127.0.0.1:" + port + "/");
    }

    // ---------------------------------------------------------------- data files

    private void loadData() throws IOException {
        account = GSON.fromJson(read("account.json"), new TypeToken<LinkedHashMap<String, Object>>() {}.getType());
        districts = GSON.fromJson(read("districts.json"), Object.class);
        Map<String, List<String>> types = GSON.fromJson(read("dict.json"),
                new TypeToken<LinkedHashMap<String, List<String>>>() {}.getType());
        int n = 0;
        for (Map.Entry<String, List<String>> t : types.entrySet())
            for (int i = 0; i < t.getValue().size(); i++) {
                if (t.getValue().get(i) == null) continue;   // a code the app doesn't use (a414's first status is _0001)
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("C_ID", "D" + (++n));
                d.put("C_NAME", t.getValue().get(i));
                d.put("C_VOUCHERID", t.getKey() + String.format("_%04d", i));
                d.put("C_TYPECODE", t.getKey());
                d.put("I_SORTIDX", String.valueOf(i));
                d.put("FLAG", "1");
                dict.add(d);
            }
        Map<String, Object> me = map(account.get("user"));
        me.put("userName", user);
        add("user", me);
        Map<String, List<Map<String, Object>>> seed = GSON.fromJson(read("seed.json"),
                new TypeToken<LinkedHashMap<String, List<Map<String, Object>>>>() {}.getType());
        for (Map.Entry<String, List<Map<String, Object>>> m : seed.entrySet())
            for (Map<String, Object> r : m.getValue()) add(m.getKey(), new LinkedHashMap<>(r));
    }

    private String read(String name) throws IOException {
        Path p = dataDir.resolve(name);
        if (Files.exists(p)) return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
        try (InputStream in = StandInServer.class.getResourceAsStream("/" + name)) {
            if (in == null) throw new FileNotFoundException(p.toAbsolutePath().toString());
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    // ---------------------------------------------------------------- dispatcher

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                byte[] b = files.get(path.substring(7));
                send(ex, b == null ? 404 : 200, b == null ? new byte[0] : b, "application/octet-stream");
                return;
            }
            if (path.equals("/klfx")) { klfx(ex); return; }
            Map<String, Object> p = new LinkedHashMap<>();
            List<Object> array = parse(ex, p);
            Map<String, Object> out = dispatch(ex, path.replaceFirst("^/prod-api", ""), p, array);
            if (out.get("bytes") instanceof byte[]) {
                send(ex, 200, (byte[]) out.get("bytes"), "application/octet-stream");
                return;
            }
            send(ex, 200, GSON.toJson(out).getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 200, GSON.toJson(reply(500, String.valueOf(e), null)).getBytes(StandardCharsets.UTF_8),
                    "application/json;charset=UTF-8");
        }
    }

    private Map<String, Object> dispatch(HttpExchange ex, String path, Map<String, Object> p, List<Object> array) {
        String[] seg = path.replaceAll("^/+|/+$", "").split("/");
        String op = seg[seg.length - 1];
        String mod = seg.length > 1 ? seg[seg.length - 2] : "";
        if (op.endsWith(".do") || op.endsWith(".doc")) return shop(op.replaceFirst("\\.docx?$|\\.do$", ""), p);
        String auth = tokenUser(ex);   // the other calls are answered for a token login gave, while the account has not expired
        if (!OPEN.contains(path) && (auth == null || expiry.isBefore(LocalDate.now())))
            return auth == null ? reply(401, "登录已失效，请重新登录", null) : reply(5021, "账号已于" + expiry + "到期，请联系管理员续费", null);
        if (path.equals("/api/crm/a837/recognize")) return recognize(p);   // CameraSearchFragment reads the plate, or the VIN and its carInfo
        if (p.get("file") instanceof byte[]) {
            Map<String, Object> up = upload(mod, p);
            if (path.equals("/api/system/user/profile/avatar")) me(auth).put("avatar", up.get("imgUrl"));   // MyMessageActivity: the user's picture, as getInfo answers it
            return up;
        }
        switch (path) {
            case "/api/system/login": return login(p);
            case "/api/system/getInfo": return info(auth);
            case "/api/system/getDict": return reply(200, "ok", dict);
            case "/api/system/dict/data/list": return dictData(str(p.get("dictType")));
            case "/api/masterdata/districts/getTreeList": return reply(200, "ok", districts);
            case "/api/system/updatePwd": return updatePwd(p);
            case "/api/system/updateProfile": p.put("userId", me(auth).get("userId")); return write("user", "edit", p);
            case "/api/system/getPhonenumber": return reply(200, "ok", str(findUser(str(p.get("username"))).get("phonenumber")));
            case "/api/system/a638/sendVerificationCode": return sendCode(p);
            case "/api/system/a638/verificationCode": return checkCode(p);
            case "/api/crm/portal/approvalAndMessageCount": return counts();
            case "/api/crm/a425/initiateApproval": return approval(p);
            case "/api/system/a424/versionValidate": return version(p);
            case "/api/crm/a816/info": return survey(p);
            case "/api/crm/portal/workTotal": case "/api/crm/portal/workTotalList": return workTotal(op, p);   // WorkTotalActivity
            case "/api/crm/a815/info":   // OldAfterSaleActivity asks C_ID=null for a new ticket of a vehicle: the ticket to be, of the sent fields
                if (str(p.get("C_ID")).equals("null")) { p.remove("C_ID"); return reply(200, "ok", p); }
                break;
            case "/api/crm/a823/cysd":   // CarSourceList / CarSourceDetails 锁定: a lock record of the car (its 轨迹 lists it), and the lock's status (an A82300_C_STATUS) the car's, as its row and details read it
                add("a823:cysd", p); p.put("C_ID", p.get("C_A82300_C_ID")); p.put("C_STATUS_DD_ID", p.get("C_CYSTATUS_DD_ID")); return operate("a823", op, p);
            case "/api/crm/a823/cywl": return write("a829", "add", p);   // CarSourceLogisticsActivity: a logistics record of the car (C_A82300_C_ID), as its 物流 tab lists it
            case "/api/system/iframe/ysIframe": return reply(200, "ok", Map.of("klfxUrl", baseUrl() + "klfx?token=" + token(ex)));   // PassengerFlowActivity reads data.klfxUrl
            case "/api/crm/a467/list": return labels();
            case "/api/crm/a420/getAllFileList": return orderFiles(str(p.get("C_ID")));
            default:
        }
        if (array == null && p.get("array") instanceof List) array = (List<Object>) p.get("array");   // {array: [...]} as the settings screens send it
        if (array != null) {   // a411/edit, a475/editMore: a JSON array of records; the first that fails is answered
            for (Object o : array) { Map<String, Object> r = write(mod, "edit", map(o)); if (!r.get("code").equals(200)) return r; }
            return reply(200, "修改成功", null);
        }
        String key = mod + "/" + op;
        String lop = op.toLowerCase();
        if (key.equals("a617/list")) p.put("C_TYPE_DD_ID", p.remove("C_TITLE"));   // NowsItemsActivity names the message type C_TITLE
        if (key.equals("ymt/getcouponbyoid"))   // CouponCustomerListActivity: the coupons issued to the order sent, not its applications (apply_list)
            return reply(200, "ok", select(mod, p).stream().filter(r -> !r.containsKey("C_COUPON_ID") && str(r.get("C_A42000_C_ID")).equals(str(p.get("C_A42000_C_ID")))).collect(Collectors.toList()));
        if (key.equals("ymt/addFirstCoupon")) {   // CouponMouldActivity names the template it issues (id): the coupon keeps the template's dates;
            module(mod).getOrDefault(str(p.get("id")), Map.of()).forEach((k, v) -> { if (k.equals("startTime") || k.equals("endTime")) p.putIfAbsent(k, v); });
            Map<String, Object> r = write(mod, "add", p), c = module(mod).get(str(r.get("data")));   // its row opens it by cid (getCouponDetail), 核销 names its couponCode: its id; its uses the number issued
            c.putAll(Map.of("cid", c.get("C_ID"), "couponCode", c.get("C_ID"), "totalCount", str(p.get("num")), "availableCount", str(p.get("num"))));
            return r;
        }
        if (key.equals("ymt/getcouponusedbysid")) {   // CouponListActivity: the coupons written off (an optime, as couponoff writes it), by its search ("null" when none) and 核销时间 (searchTimeType)
            p.put("SEARCH_NAMEORCONTACT", str(p.remove("key")).replaceFirst("^null$", ""));
            Map<String, Object> when = Map.of("CREATE_TIME_TYPE", str(p.remove("searchTimeType")));
            return reply(200, "ok", page(select(mod, p).stream().filter(r -> !str(r.get("optime")).isEmpty() && inPeriod(str(r.get("optime")).split(" ")[0], when)).collect(Collectors.toList()), p));
        }
        if (key.equals("a416/calendar"))   // WorkCalendarActivity: the items whose time (D_FOLLOW_TIME, to D_END_TIME when it has one) covers the day asked (SEARCH_TIME)
            return reply(200, "ok", page(select(mod, p).stream().filter(r -> inPeriod(str(p.get("SEARCH_TIME")), Map.of("CREATE_START_TIME", str(r.get("D_FOLLOW_TIME")),
                    "CREATE_END_TIME", str(r.getOrDefault("D_END_TIME", r.get("D_FOLLOW_TIME")))))).collect(Collectors.toList()), p));
        if (key.equals("a464/list") || key.equals("a416/calendarToList"))   // the 创建时间 menu's 自定义 range comes as bare START_TIME / END_TIME: the creation time's
            for (String k : new String[]{"START_TIME", "END_TIME"}) p.put("CREATE_" + k, p.remove(k));
        if (key.equals("gcr/bjd_list"))   // AutoListActivity's 报价时间: the quote's creation
            for (String[] k : new String[][]{{"createTimeType", "CREATE_TIME_TYPE"}, {"crcreateStartTime", "CREATE_START_TIME"}, {"createEndTime", "CREATE_END_TIME"}}) p.put(k[1], p.remove(k[0]));
        if (key.equals("ymt/couponoff")) {   // CouponListActivity / CouponDetailsActivity: one use of the coupon named by couponCode (number: what is left, 0 已核销)
            Map<String, Object> c = find(mod, Map.of("couponCode", str(p.get("couponCode"))));
            if (c == null || str(c.get("availableCount")).equals("0")) return reply(500, c == null ? "卡券不存在" : "卡券已核销", null);
            String left = String.valueOf(Math.max(0, num(c.get("availableCount"), 1) - 1));
            merge(c, Map.of("availableCount", left, "number", left, "optime", now(), "C_OPERATION", op), mod);
            history(c, op, p);
            return reply(200, "核销成功", left);
        }
        if (key.equals("f014/add") && module(mod).containsKey(str(p.get("C_A42000_C_ID")))) p.put("C_ID", p.get("C_A42000_C_ID"));   // FOrderAddActivity names the report it edits C_A42000_C_ID
        if (key.equals("f013/add") && module(mod).containsKey(str(p.get("C_A41500_C_ID")))) p.put("C_ID", p.remove("C_A41500_C_ID"));   // FCustomerAddActivity's edit names the report C_A41500_C_ID (a new one names its customer)
        Map<String, Object> rule = key.equals("a475/edit") ? module(mod).get(str(p.get("C_ID"))) : null;   // the rule screens send the new I_NUMBER only: the rule's words (超过2天, 每月9条) say it, as the screen showed them
        if (rule != null && p.containsKey("I_NUMBER") && !str(rule.get("I_NUMBER")).isEmpty()) p.putIfAbsent("C_NAME", str(rule.get("C_NAME")).replace(str(rule.get("I_NUMBER")), str(p.get("I_NUMBER"))));
        if (key.equals("a416/saveNotes")) { p.put("C_TYPE_DD_ID", "A41600_C_TYPE_0004"); p.put("TYPE_NAME", dictName("A41600_C_TYPE_0004")); p.put("C_PROCESS", "未处理"); }   // a memo, as the calendar opens it (by type) and shows it
        if (key.equals("a416/processNotes")) {   // MemorandumDetailActivity: TYPE 0 完成, 1 删除
            if (str(p.get("TYPE")).equals("1")) return module(mod).remove(str(p.get("C_ID"))) == null ? reply(500, "记录不存在", null) : reply(200, "删除成功", 1);
            p.put("C_PROCESS", "已处理");
        }
        if (key.equals("a414/operation")) p.values().removeIf(v -> str(v).isEmpty());   // FlowMeterDealActivity: an operation without assignee or reason (USER_ID, X_REMARK "") keeps the walk-in's own
        if (lop.equals("list") && mod.equals("user")) {   // isTotal=1 (WorkSaleListActivity): each user's clues, customers and follow-ups created in the period
            Map<String, Object> period = new HashMap<>();
            for (String k : new String[]{"CREATE_TIME_TYPE", "CREATE_START_TIME", "CREATE_END_TIME"}) if (p.containsKey(k)) period.put(k, p.remove(k));
            List<Map<String, Object>> rows = select("user", p);
            rows.replaceAll(u -> { Map<String, Object> t = new LinkedHashMap<>(u); String dept = label(new ArrayList<>(module("dept").values()), str(u.get("deptId")));
                if (!dept.isEmpty()) t.put("deptName", dept); return t; });   // SettingAccountActivity's row names the department, as userInfo does
            if (str(p.get("isTotal")).equals("1")) rows = rows.stream().map(u -> {
                Map<String, Object> t = new LinkedHashMap<>(u), q = new HashMap<>(period);
                q.put("C_OWNER_ROLEID", u.getOrDefault("u051Id", u.get("userId")));
                t.put("a413Count", counted("XS_XF", q, true).size());
                t.put("a415Count", counted("KH_XZ", q, true).size());
                t.put("a416GjCount", counted("KH_GJ", q, true).size());
                return t;
            }).collect(Collectors.toList());
            Map<String, Object> r = reply(200, "ok", page(rows, p));
            r.put("total", rows.size());
            return r;
        }
        if (key.equals("user/role_list") || key.equals("user/dept_tree"))   // roles and departments are records of their own
            return list(lop.equals("role_list") ? "role" : "dept", key, p);
        if (key.equals("a465/list")) return comments(p);
        if (key.equals("a818/groupList")) return visitGroups(p);
        if (key.equals("user/info")) return userInfo(p);
        if (key.equals("gcr/khzxbj")) return latestQuotation(p);
        if (lop.contains("list")) return list(mod, key, p);
        if (lop.startsWith("repetitio")) return duplicate(mod, p);
        if (key.equals("a415/operationCustomerPond")) {   // CustomerPondFragment: claim (IS_ASSIGN 3) takes the customers, assign (1) gives them to USER_ID
            String uid = str(p.get("USER_ID"));
            Map<String, Object> owner = str(p.get("IS_ASSIGN")).equals("3") ? me(null) : module("user").values().stream()
                    .filter(u -> uid.equals(str(u.get("u031Id")))).findFirst().orElse(Map.of());
            p.put("C_OWNER_ROLEID", owner.get("u051Id"));
            p.put("C_OWNER_ROLENAME", owner.get("nickName"));
        }
        if (key.equals("a415/searchPhone")) {   // GlobalSearchDialog: customers and clues of every store as GlobalSearchBean rows
            List<Map<String, Object>> out = new ArrayList<>();
            for (String m : new String[]{"a415", "a413"})
                for (Map<String, Object> r : select(m, Map.of("SEARCH_NAMEORCONTACT", str(p.get("C_PHONE"))))) {
                    String owner = str(r.get("C_OWNER_ROLEID"));
                    Map<String, Object> b = new LinkedHashMap<>();
                    b.put("id", r.get("C_ID"));
                    b.put("customerName", r.get("C_NAME"));
                    b.put("phone", r.get("C_PHONE"));
                    b.put("ownerName", r.get("C_OWNER_ROLENAME"));
                    b.put("locName", r.get("C_LOCNAME"));
                    b.put("createTime", r.get("D_CREATE_TIME"));
                    b.put("type", m.equals("a415") ? "潜客" : "线索");
                    b.put("operation", String.valueOf(owner.isEmpty() || owner.equals(str(me(null).get("u051Id")))));
                    out.add(b);
                }
            return reply(200, "ok", out);
        }
        if (lop.equals("searchphone")) return reply(200, "ok", select(mod, Map.of("SEARCH_NAMEORCONTACT", str(p.get("C_PHONE")))));
        if (key.equals("a425/countRecord"))   // ApprovalManagerActivity: type 1 what the user approves, 2 what the user applied for
            p.put(str(p.remove("type")).equals("2") ? "C_APPLY_ID" : "C_APPROVAL_ID", me(auth).get("u051Id"));
        if (lop.startsWith("count")) return reply(200, "ok", countBy(select(mod, p), "C_TYPE_DD_ID"));
        if (lop.equals("perspectivedata")) return perspective(mod, p);
        if (lop.equals("funnel")) return reply(200, "ok", find(mod, p));   // GroupStatementsActivity reads data as one FunnelEntity
        if (lop.equals("info") || lop.endsWith("info") || lop.equals("getcoupondetail")) {   // CouponDetailsActivity reads data as the coupon
            Map<String, Object> r = find(mod, p);
            return r == null ? reply(500, "记录不存在", null) : reply(200, "ok", contracts(mod, r));
        }
        if (lop.startsWith("getagreementurl") || Set.of("contract", "view", "download").contains(lop)) return document(mod, lop, p);
        if (lop.startsWith("get") || Set.of("approvalhistory", "approvalprocess", "zb").contains(lop))
            return reply(200, "ok", page(select(mod, p), p));   // reads answered with the matching records
        if (lop.startsWith("add") || lop.startsWith("save")) return write(mod, "add", p);
        if (lop.startsWith("edit") || lop.startsWith("update")) return write(mod, "edit", p);
        if (lop.equals("remove") || lop.equals("delete")) {
            int n = 0;
            for (String id : ids(p)) n += module(mod).remove(id) != null ? 1 : 0;
            return n == 0 ? reply(500, "记录不存在", null) : reply(200, "删除成功", n);
        }
        if ("GET".equals(ex.getRequestMethod()) && find(mod, p) == null) return reply(200, "ok", select(mod, p));
        return operate(mod, op, p);
    }

    // ---------------------------------------------------------------- generic record work

    private Map<String, Map<String, Object>> module(String mod) {
        return modules.computeIfAbsent(mod, k -> Collections.synchronizedMap(new LinkedHashMap<>()));
    }

    private String idKey(String mod) { return mod.equals("user") ? "userId" : "C_ID"; }

    private synchronized String add(String mod, Map<String, Object> fields) {
        String idKey = idKey(mod);
        String id = str(fields.get(idKey));
        if (id.isEmpty()) id = mod.toUpperCase().replaceAll("[^A-Z0-9]", "") + String.format("%06d", ++seq);
        Map<String, Object> r = new LinkedHashMap<>(fields);
        r.put(idKey, id);
        String now = now();
        r.putIfAbsent("D_CREATE_TIME", now);
        r.put("D_LASTUPDATE_TIME", now);
        if (!mod.equals("user")) {   // the lists read a new record as the owner it names (C_OWNER_ROLEID, else USER_ID: a user's u031 or u051 id) or its user's, at its module's first status
            Map<String, Object> named = user(str(r.get("C_OWNER_ROLEID"))), owner = !named.isEmpty() ? named : user(str(fields.get("USER_ID"))).isEmpty() ? me(null) : user(str(fields.get("USER_ID")));
            if (!named.isEmpty() || str(r.get("C_OWNER_ROLEID")).isEmpty()) { r.put("C_OWNER_ROLEID", owner.get("u051Id")); r.put("C_OWNER_ROLENAME", owner.get("nickName")); }
            if (str(r.get("C_CREATOR_ROLEID")).isEmpty() && str(r.get("C_CREATOR_ROLENAME")).isEmpty()) {   // the author the comments and histories show: the logged-in user
                r.put("C_CREATOR_ROLEID", me(null).get("u051Id"));
                r.put("C_CREATOR_ROLENAME", me(null).get("nickName"));
            }
            String status = mod.toUpperCase() + "00_C_STATUS";
            if (str(r.get("C_STATUS_DD_ID")).isEmpty()) dict.stream().filter(d -> status.equals(d.get("C_TYPECODE"))).findFirst()
                    .ifPresent(d -> { r.put("C_STATUS_DD_ID", d.get("C_VOUCHERID")); r.put("C_STATUS_DD_NAME", d.get("C_NAME")); });
            if (mod.equals("a416Yy") && str(r.get("IS_ARRIVE_SHOP")).isEmpty()) r.put("IS_ARRIVE_SHOP", "未到店");
            if (mod.equals("a416Yy")) r.putIfAbsent("USER_NAME", r.get("C_OWNER_ROLENAME"));   // ReservationListFragment shows the owner as USER_NAME
            Map<String, Object> store = find("a403", Map.of("C_LOCCODE", str(r.getOrDefault("C_LOCCODE", owner.get("C_LOCCODE")))));   // the store it names (C_LOCCODE, else its owner's), by name (PickupDetailsActivity's 门店)
            if (store != null) r.putIfAbsent("C_LOCNAME", store.get("C_NAME"));
            if (mod.equals("a416") && module("a477").containsKey(str(r.get("C_A47700_C_ID"))))   // a member's or old customer's follow-up: the customer is the member it names
                r.putIfAbsent("C_A41500_C_NAME", module("a477").get(str(r.get("C_A47700_C_ID"))).get("C_NAME"));
            if (mod.equals("a477")) r.putIfAbsent("I_INTEGRAL", "0");   // a new member has no points yet
        }
        names(r, fields);
        module(mod).put(id, r);
        return id;
    }

    private Map<String, Object> write(String mod, String how, Map<String, Object> p) {
        // the date fields the member and promotion forms send as "<date> 00:00:00" and put back on their date buttons: kept as their date
        p.replaceAll((k, v) -> v instanceof String && Set.of("a477:D_BIRTHDAY_TIME", "a477:D_ANNIVERSARY_TIME", "a412:D_START_TIME", "a412:D_END_TIME").contains(mod + ":" + k) ? ((String) v).split(" ")[0] : v);
        String id = str(p.get(idKey(mod)));
        Map<String, Object> r = id.isEmpty() ? null : module(mod).get(id);
        if (how.equals("edit") && r == null) r = target(mod, p);
        if (r == null) {
            if (how.equals("edit") && !id.isEmpty()) return reply(500, "记录不存在", null);
            id = add(mod, p);
            if (mod.equals("a415") && module("a413").containsKey(str(p.get("C_A41300_C_ID"))))   // CustomerAddActivity of a clue's 有意向: the clue has its customer (the lists open C_A41500_C_ID at 0001)
                merge(module("a413").get(str(p.get("C_A41300_C_ID"))), Map.of("C_A41500_C_ID", id, "C_STATUS_DD_ID", "A41300_C_STATUS_0001"), "a413");
            if (mod.equals("a415")) {   // FlowMeterDealActivity reads data.FLAG / C_A41500_C_ID / message
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("FLAG", "true");
                d.put("C_A41500_C_ID", id);
                d.put("message", "新增成功");
                return reply(200, "新增成功", d);
            }
            Map<String, Object> out = reply(200, "新增成功", id);
            if (mod.equals("a413"))   // ClueAddActivity: isMy = the clue's owner (as add() stored it, a u051 id) is the logged-in user
                out.put("isMy", str(module("a413").get(id).get("C_OWNER_ROLEID")).equals(str(me(null).get("u051Id"))));
            return out;
        }
        merge(r, p, mod);
        history(r, how, p);
        return reply(200, "修改成功", r.get(idKey(mod)));
    }

    /** contracts / e-sign links: the record (or, for a new agreement or a pickup signed online, a new b007 record) served as a file. */
    private Map<String, Object> document(String mod, String op, Map<String, Object> p) {
        Map<String, Object> r = find(mod, p);
        if (r == null && !str(p.get("C_ID")).isEmpty()) return reply(500, "记录不存在", null);
        if (r == null) r = module("b007").get(add("b007", p));
        else if (op.equals("contract") && str(p.get("C_A65200_C_ID")).isEmpty()) {   // a837/contract?C_ID without a printer (PickupCarImageActivity's 签署):
            // the contract signed online, a b007 record naming the pickup, of the type its signing history opens (PickupListActivity)
            Map<String, Object> c = new LinkedHashMap<>(p);
            c.put("C_" + mod.toUpperCase() + "00_C_ID", c.remove("C_ID"));
            c.put("C_TYPE_DD_ID", "S013_C_TYPE_0009");
            r = module("b007").get(add("b007", c));
        } else if (op.equals("contract")) operate(mod, op, p);   // printed on the printer sent (C_A65200_C_ID): recorded on the record, as b007/print records it
        String name = "doc-" + str(r.get("C_ID")) + ".json";
        files.put(name, GSON.toJson(r).getBytes(StandardCharsets.UTF_8));
        String url = "http://127.0.0.1:" + port() + "/files/" + name;
        if (op.equals("download")) return reply(200, "ok", "/files/" + name);   // a path on the server, whose first "." starts the extension (FileHistory / ContractHistory name the file by it)
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("url", url);
        // PickupCarImageActivity: a pickup contract asked without a printer (C_A65200_C_ID) is signed online, so no print task
        if (!(mod.equals("a837") && str(p.get("C_A65200_C_ID")).isEmpty())) d.put("task_id", r.get("C_ID"));
        d.put("contractId", r.get("C_ID"));   // GeneralTicketContractActivity numbers the contract by data.contractId
        d.put("C_TYPE_DD_NAME", str(r.get("C_TYPE_DD_NAME")));
        return reply(200, "ok", d);
    }

    /** info of an order (a pickup ...): its contracts (htList) and after them the b007 records made for it (objectId or C_<mod>00_C_ID names it),
     *  as FileHistoryBean reads them: named by the login's S013 record of the sent s013Id or type, else by the type's name in the
     *  dictionary (the order's own contracts, S103), signed by the a838 company sent (a838Id, C_FQFGSZT_ID, or dzqGz's), else by its creator. */
    private Map<String, Object> contracts(String mod, Map<String, Object> r) {
        String id = str(r.get("C_ID")), ref = "C_" + mod.toUpperCase() + "00_C_ID";
        List<Object> ht = new ArrayList<>(r.get("htList") instanceof List ? (List<?>) r.get("htList") : List.of());
        int seeded = ht.size();
        List<Map<String, Object>> made = select("b007", Map.of());
        Collections.reverse(made);   // oldest first
        for (Map<String, Object> c : made) {
            if (id.isEmpty() || !id.equals(str(c.get("objectId"))) && !id.equals(str(c.get(ref)))) continue;
            Map<String, Object> row = new LinkedHashMap<>(c), company = module("a838").getOrDefault(str(c.get("a838Id")),
                    module("a838").getOrDefault(str(c.getOrDefault("C_FQFGSZT_ID", map(c.get("dzqGz")).get("C_FQFGSZT_ID"))), Map.of()));
            Map<String, Object> template = ((List<?>) map(account.get("configData")).getOrDefault("s013Config", List.of())).stream().map(StandInServer::map)
                    .filter(t -> str(t.get("C_ID")).equals(str(c.get("s013Id"))) || str(t.get("C_TYPE_DD_ID")).equals(str(c.get("C_TYPE_DD_ID")))).findFirst().orElse(Map.of());
            Object name = template.getOrDefault("C_NAME", dictName(str(c.get("C_TYPE_DD_ID"))));
            row.putIfAbsent("C_NAME", name);
            row.putIfAbsent("C_TYPE_DD_ID", template.get("C_TYPE_DD_ID"));
            row.putIfAbsent("C_TYPE_DD_NAME", name);
            row.putIfAbsent("signatoryList", List.of(Map.of("type", company.isEmpty() ? "PERSONAL" : "COMPANY",
                    "tenantName", str(company.isEmpty() ? c.get("C_CREATOR_ROLENAME") : company.get("C_NAME")))));
            ht.add(row);
        }
        if (ht.size() == seeded) return r;
        Map<String, Object> out = new LinkedHashMap<>(r);
        out.put("htList", ht);
        return out;
    }

    /** a459: what was done to a record (OperationHistoryActivity lists them by C_OBJECTID). */
    private void history(Map<String, Object> r, String op, Map<String, Object> p) {
        if (str(r.get("C_ID")).isEmpty()) return;
        Map<String, Object> h = new LinkedHashMap<>();
        h.put("C_OBJECTID", str(r.get("C_ID")));
        h.put("C_OPERATION", op);
        h.put("X_REMARK", str(p.get("X_REMARK")));
        h.put("C_CREATOR_ROLENAME", str(me(null).get("nickName")));
        add("a459", h);
    }

    /** a816/info: a saved survey by C_ID; without one (OldSatisfactionActivity sends C_ID=null) a new survey of
     *  questionnaire C_A80700_C_ID: its questions (a808) each with its options (a809), no C_ID. */
    private Map<String, Object> survey(Map<String, Object> p) {
        String id = str(p.get("C_ID"));
        if (!id.isEmpty() && !id.equals("null")) {
            Map<String, Object> r = module("a816").get(id);
            return r == null ? reply(500, "记录不存在", null) : reply(200, "ok", r);
        }
        List<Map<String, Object>> questions = new ArrayList<>();
        for (Map<String, Object> q : select("a808", Map.of("C_A80700_C_ID", str(p.get("C_A80700_C_ID"))))) {
            Map<String, Object> t = new LinkedHashMap<>(q);
            List<Map<String, Object>> options = select("a809", Map.of("C_A80800_C_ID", str(q.get("C_ID"))));
            Collections.reverse(options);
            t.put("a809PojoList", options);
            questions.add(0, t);   // select answers newest first; the questionnaire keeps its order
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("C_OBJECTID", str(p.get("C_OBJECTID")));
        d.put("C_A80700_C_ID", str(p.get("C_A80700_C_ID")));
        d.put("a808PojoList", questions);
        return reply(200, "ok", d);
    }

    /** a424/versionValidate: FLAG true when a newer version of the app is stored in a424. */
    private Map<String, Object> version(Map<String, Object> p) {
        String sent = str(p.get("C_VERSION_NUMBER"));
        Map<String, Object> newest = select("a424", Map.of("C_APP_DD_ID", str(p.get("C_APP_DD_ID")))).stream()
                .max(Comparator.comparing(r -> versionKey(str(r.get("C_VERSION_NUMBER"))))).orElse(null);
        Map<String, Object> d = new LinkedHashMap<>();
        boolean newer = newest != null && versionKey(str(newest.get("C_VERSION_NUMBER"))).compareTo(versionKey(sent)) > 0;
        d.put("FLAG", String.valueOf(newer));
        if (newer) d.putAll(newest);
        d.put("msg", newer ? "发现新版本" : "已是最新版本");
        return reply(200, str(d.get("msg")), d);
    }

    private static String versionKey(String v) {
        StringBuilder b = new StringBuilder();
        for (String part : v.split("\\.")) b.append(String.format("%08d", num(part, 0)));
        return b.toString();
    }

    private void merge(Map<String, Object> r, Map<String, Object> p, String mod) {
        if (p.containsKey("C_HEADIMGURL") && !str(p.get("C_HEADIMGURL")).equals(str(r.get("C_HEADIMGURL")))) r.remove("C_HEADIMGURL_SHOW");   // a new picture is shown anew; an edit sends the old one back
        for (Map.Entry<String, Object> e : p.entrySet())
            if (!e.getKey().equals(idKey(mod))) r.put(e.getKey(), e.getValue());
        r.put("D_LASTUPDATE_TIME", now());
        names(r, p);
    }

    private static final java.util.regex.Pattern REF = java.util.regex.Pattern.compile("C_([AF]\\d{3})00[A-Z]*_C_ID");

    /** the names the lists show of what was sent: each *_DD_ID's in the dictionary, each *_ROLEID's user's nickName (a u031 or u051 id), and (unless sent) each C_Axxx00[role]_C_ID's record's C_NAME (C_A80000CJ_C_ID: a800's factory) */
    private void names(Map<String, Object> r, Map<String, Object> sent) {
        for (Map.Entry<String, Object> e : sent.entrySet()) {
            String k = e.getKey(), v = str(e.getValue()), name = k.endsWith("_DD_ID") ? dictName(v) : k.endsWith("_ROLEID") ? str(user(v).get("nickName")) : "";
            java.util.regex.Matcher m = REF.matcher(k);
            if (m.matches() && !sent.containsKey(k.replaceFirst("_ID$", "_NAME")) && module(m.group(1).toLowerCase()).containsKey(v))
                name = str(module(m.group(1).toLowerCase()).get(v).get("C_NAME"));
            if (!name.isEmpty()) r.put(k.replaceFirst("ID$", "NAME"), name);
        }
        String head = str(sent.get("C_HEADIMGURL"));   // the picture the lists draw (C_HEADIMGURL_SHOW): where it is fetched, unless the record has its own (a seed's)
        if (!head.isEmpty()) r.putIfAbsent("C_HEADIMGURL_SHOW", head.matches("(?i)https?://.*") ? head : baseUrl() + head.replaceFirst("^/+", ""));
    }

    /** what an operation makes of the status of the record it names (module/operation, or with :type what it sent as type) */
    private static final List<String> OPERATED = List.of("a413/noIntention A41300_C_STATUS_0003", "a414/operation:0 A41400_C_STATUS_0005",
            "a414/operation:1 A41400_C_STATUS_0003", "a414/operation:2 A41400_C_STATUS_0004", "a414/operation:4 A41400_C_STATUS_0001",
            "a414/operation:6 A41400_C_STATUS_0007", "a830/operation:1 A83000_C_STATUS_0002", "a830/operation:2 A83000_C_STATUS_0001",
            "a815/retreat A81500_C_STATUS_0000", "a815/operationWc A81500_C_STATUS_0003", "a806/complete A80600_C_STATUS_0001");
    /** what an operation (module/operation[:type]) did, as its history rows (a459, a clue's a426) say it */
    private static final Map<String, String> DONE = Map.of("a413/follow", "跟进", "a413/noIntention", "无意向", "a413/assign", "指派",
            "a830/operation:0", "改约", "a830/operation:1", "取消试驾", "a830/operation:2", "试驾登记");

    /** assign, operation, follow, approved, noIntention, complete ...: write the sent fields into each named record. */
    private Map<String, Object> operate(String mod, String op, Map<String, Object> p) {
        List<Map<String, Object>> hit = new ArrayList<>();
        for (String id : ids(p)) if (module(mod).containsKey(id)) hit.add(module(mod).get(id));
        if (hit.isEmpty() && target(mod, p) != null) hit.add(target(mod, p));
        if (hit.isEmpty() && !ids(p).isEmpty()) return reply(500, "记录不存在", null);
        if (hit.isEmpty() && (p.get("C_IDs") instanceof List || p.get("ids") instanceof List)) return reply(200, "操作成功", 0);   // an empty list names none (NowsItemsActivity's 已读 with no message ticked)
        if (hit.isEmpty()) {   // nothing named: the operation is itself a record (a831/push, a839/add, b007/send ...)
            Map<String, Object> r = new LinkedHashMap<>(p);
            r.put("C_OPERATION", op);
            return reply(200, "操作成功", add(mod, r));
        }
        for (Map<String, Object> r : hit) {
            Map<String, Object> f = new LinkedHashMap<>(p);
            f.remove("C_IDs");
            f.remove("ids");
            f.put("C_OPERATION", op);
            if (op.equals("approved")) f.put("C_STATUS_DD_ID", "A42500_C_STATUS_0001");
            if (op.equals("approvalFailed")) f.put("C_STATUS_DD_ID", "A42500_C_STATUS_0002");
            if (mod.equals("a617") && op.equals("read")) f.put("C_STATE_DD_ID", "A61700_C_STATE_0000");   // NowsItemsActivity: a message read
            for (String o : OPERATED)   // FlowMeterDealActivity's type: 0 无意向, 1 留档, 2 到店, 4 指派, 6 预约到店; TestDrive*'s: 1 取消, 2 反馈
                if (o.startsWith(mod + "/" + op + " ") || o.startsWith(mod + "/" + op + ":" + str(p.get("type")) + " ")) f.put("C_STATUS_DD_ID", o.split(" ")[1]);
            String to = op.equals("assign") || (mod + "/" + op + ":" + str(p.get("type"))).equals("a414/operation:4") ? str(p.get("USER_ID")) : "";   // 指派: USER_ID
            Map<String, Object> owner = user(to.isEmpty() ? str(p.get("C_OWNER_ROLEID")) : to);
            if (!owner.isEmpty()) { f.put("C_OWNER_ROLEID", owner.get("u051Id")); f.put("C_OWNER_ROLENAME", owner.get("nickName")); }   // the owner the lists (员工) read
            if (mod.equals("a416Yy") && Set.of("0", "2").contains(str(p.get("type"))))   // ReservationDetailActivity: 0 arrived, 2 cancelled
                f.put("IS_ARRIVE_SHOP", str(p.get("type")).equals("2") ? "已取消" : str(r.get("I_SORTIDX")).equals("1") ? "已上门" : "已到店");
            if (mod.equals("a416Yy") && str(p.get("type")).equals("1")) f.put("D_BOOK_TIME", f.remove("D_ARRIVE_TIME"));   // 1 延期: the new booking time comes as D_ARRIVE_TIME
            merge(r, f, mod);
            // what was done (DONE) and to what: the new owner (指派), the new time (改约), else the reason and remark sent (跟进's X_FLOWREMARK)
            String did = DONE.getOrDefault(mod + "/" + op + ":" + str(p.get("type")), DONE.get(mod + "/" + op)), what = !to.isEmpty() ? str(owner.get("nickName"))
                    : p.containsKey("D_BOOK_TIME") ? str(p.get("D_BOOK_TIME")) : (dictName(str(p.get("C_REMARK_TYPE_DD_ID"))) + " " + str(p.getOrDefault("X_REMARK", p.get("X_FLOWREMARK")))).trim();
            history(r, op, did == null ? p : Map.of("X_REMARK", (did + " " + what).trim()));
            if (mod.equals("a413"))   // the clue's 历史记录 (ClueDetails / FClueDetails list a426): who did it, when, what (C_TYPE_DD_NAME) and to what
                add("a426", new LinkedHashMap<>(Map.of("C_A41300_C_ID", str(r.get("C_ID")), "C_OPERATION", op, "C_TYPE_DD_NAME", str(did), "X_REMARK", what)));
            if ((mod + "/" + op + ":" + str(p.get("type"))).equals("a414/operation:6") && module("a416Yy").containsKey(str(p.get("C_A41600_C_ID"))))   // 预约到店: its reservation arrives, as its own 到店 (0) marks it
                operate("a416Yy", op, new LinkedHashMap<>(Map.of("C_ID", str(p.get("C_A41600_C_ID")), "type", "0", "D_ARRIVE_TIME", str(r.getOrDefault("D_ARRIVAL_TIME", now())))));
        }
        return reply(200, "操作成功", hit.size());
    }

    /** a record of this module named by C_ID, or of another module named by C_Axxx00_C_ID. */
    private Map<String, Object> target(String mod, Map<String, Object> p) {
        String id = str(p.get(idKey(mod)));
        if (!id.isEmpty()) return module(mod).get(id);
        for (Map.Entry<String, Object> e : p.entrySet()) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("C_([AF]\\d{3})00_C_ID").matcher(e.getKey());
            if (m.matches() && !m.group(1).equalsIgnoreCase(mod)) {
                Map<String, Object> r = module(m.group(1).toLowerCase()).get(str(e.getValue()));
                if (r != null) return r;
            }
        }
        return null;
    }

    private List<String> ids(Map<String, Object> p) {
        List<String> out = new ArrayList<>();
        for (String k : new String[]{"C_ID", "C_IDs", "ids", "userId"}) {
            Object v = p.get(k);
            if (v instanceof List) for (Object o : (List<?>) v) out.add(str(o));
            else if (!str(v).isEmpty()) out.addAll(Arrays.asList(str(v).split(",")));
        }
        return out;
    }

    /** by C_ID (userId for users), else the newest record holding every sent field with the sent value. */
    private Map<String, Object> find(String mod, Map<String, Object> p) {
        String id = str(p.get(idKey(mod)));
        if (!id.isEmpty()) return module(mod).get(id);
        Map<String, Object> q = new LinkedHashMap<>(p);
        q.values().removeIf(v -> str(v).isEmpty());
        if (q.isEmpty()) return null;
        return select(mod, q).stream().filter(r -> r.keySet().containsAll(q.keySet())).findFirst().orElse(null);
    }

    /** records of a module, newest first, matching each sent field the record has (q: any field contains). The lists'
     *  filters are read as the app means them: an owner key (我的 sends the login's u031 id, the staff menus u051 ids)
     *  the record's owner, unless the record keeps that key itself (C_APPLY_ID ...); a status its status (STATUS_SETS:
     *  the app's own values); a time code or start / end the record's D_<name>_TIME (a call's CALL_DATE_*: the start a831/add
     *  writes, D_CALL_DATE_START; a ticket's BXRQ_*: the 报修日期 a815/add writes, D_BXRQ); SEARCH_NAMEORCONTACT its name and
     *  phone fields (SEARCHED). A record without the field a time or owner filter reads fails it (what the app adds has its
     *  owner, creator and creation time: add); without another filter's field it passes. */
    private List<Map<String, Object>> select(String mod, Map<String, Object> p) {
        List<Map<String, Object>> rows;
        synchronized (module(mod)) { rows = new ArrayList<>(module(mod).values()); }
        Collections.reverse(rows);
        return rows.stream().filter(r -> {
            for (Map.Entry<String, Object> e : p.entrySet()) {
                String v = str(e.getValue()), k = mod.equals("a425") && e.getKey().equals("status") ? "C_STATUS_DD_ID" : e.getKey();
                java.util.regex.Matcher time = TIME_KEY.matcher(k);
                boolean timed = time.matches() && !k.startsWith("D_");
                String field = OWNER_KEYS.contains(k) ? (k.startsWith("C_") ? k : "C_OWNER_ROLEID") : timed ? (time.group(1).equals("CALL_DATE") ? "D_CALL_DATE_START" : time.group(1).equals("BXRQ") ? "D_BXRQ" : "D_" + time.group(1) + "_TIME") : k;
                if (v.isEmpty() || PAGING.contains(k) || !k.equals("q") && !k.equals("SEARCH_NAMEORCONTACT") && !r.containsKey(field) && !timed && !OWNER_KEYS.contains(k)) continue;
                if (k.equals("q")) {
                    if (r.values().stream().noneMatch(x -> str(x).contains(v))) return false;
                } else if (k.equals("SEARCH_NAMEORCONTACT")) {
                    if (r.entrySet().stream().noneMatch(x -> SEARCHED.matcher(x.getKey()).matches() && str(x.getValue()).contains(v))) return false;
                } else if (OWNER_KEYS.contains(k)) {
                    if (!roleId(str(r.get(field))).equals(roleId(v))) return false;
                } else if (k.equals("C_STATUS_DD_ID") && STATUS_SETS.containsKey(mod + ":" + v)) {   // the app's own value: the statuses it stands for
                    String set = STATUS_SETS.get(mod + ":" + v);
                    if (!set.isEmpty() && !Arrays.asList(set.split(",")).contains(str(r.get(k)))) return false;
                } else if (timed) {
                    String at = str(r.get(field)), from = v, to = v;
                    if (time.group(2).equals("TIME_TYPE")) {
                        LocalDate[] d = period(v);
                        if (d == null) continue;
                        from = d[0].toString();
                        to = d[1].toString();
                    }
                    if (at.isEmpty() || !time.group(2).startsWith("END") && pad(at, "0000-01-01 00:00:00").compareTo(pad(from, "0000-01-01 00:00:00")) < 0
                            || !time.group(2).startsWith("START") && pad(at, "0000-01-01 00:00:00").compareTo(pad(to, "9999-12-31 23:59:59")) > 0) return false;
                } else if (TEXT.matcher(k).matches() ? !str(r.get(k)).contains(v) : !str(r.get(k)).equals(v)) return false;
            }
            return true;
        }).collect(Collectors.toList());
    }

    private static final Set<String> OWNER_KEYS = Set.of("C_OWNER_ROLEID", "USER_ID", "XSGW_USER_ID", "openUserId", "C_APPLY_ID", "C_APPROVAL_ID", "C_CREATOR_ROLEID");
    /** the fields a search reads: the customer's (clue's, buyer's, member's ...) name and phone, a user's */
    private static final java.util.regex.Pattern SEARCHED = java.util.regex.Pattern.compile("C_(A41[345]00_C_|KH_|BUY)?(NAME|PHONE)|C_MOBILENUMBER|nickName|phonenumber|name");   // name: a coupon holder (ymt)
    /** the fields a search box or a filter's text field reads part of: names, phones, plates, VINs */
    private static final java.util.regex.Pattern TEXT = java.util.regex.Pattern.compile("C_(\\w+_)?(NAME|PHONE|VIN|LICENSE_PLATE|CP)|nickName|phonenumber|userName|name");
    /** CREATE_TIME_TYPE, BOOK_START_TIME, LASTFOLLOW_END_TIME ...: the name of the D_<name>_TIME field and what is sent */
    private static final java.util.regex.Pattern TIME_KEY = java.util.regex.Pattern.compile("(.+?)_(TIME_TYPE|START_TIME|END_TIME)");
    /** the app's own status values and the statuses each stands for: DropDownMenuUtils' 有意向 and 库存, the home tiles'
     *  statuses (the status menu's entries: the clues' 1st and 2nd, the orders' 全部), the approvals' 待审批 / 已审批 tabs */
    private static final Map<String, String> STATUS_SETS = Map.of(
            "a415:1", "A41500_C_STATUS_0000,A41500_C_STATUS_0001",   // 有意向: neither defeated nor dealt
            "a823:1", "A82300_C_STATUS_0000,A82300_C_STATUS_0001,A82300_C_STATUS_0002",   // 库存: not out of stock
            "a413:1", "A41300_C_STATUS_0000", "a413:2", "A41300_C_STATUS_0001", "a420:0", "",
            "a425:1", "A42500_C_STATUS_0000", "a425:2", "A42500_C_STATUS_0001,A42500_C_STATUS_0002");

    /** the u051 id of the user an id names (u031 or u051); another id as it is */
    private String roleId(String id) { return user(id).isEmpty() ? id : str(user(id).get("u051Id")); }

    /** the user an id names (u031 or u051), else none */
    private Map<String, Object> user(String id) {
        return module("user").values().stream().filter(u -> !id.isEmpty() && (id.equals(str(u.get("u031Id"))) || id.equals(str(u.get("u051Id")))))
                .findFirst().orElse(Map.of());
    }

    /** the days of a time code: DropDownMenuUtils' (1 today, 2 this week ... 30 the last 30 days), the home tiles'
     *  (inThreeDays: the next three days, yq: overdue, 1-7: 1 to 7 days from today); null for another */
    private static LocalDate[] period(String code) {
        LocalDate t = LocalDate.now(), mon = t.minusDays(t.getDayOfWeek().getValue() - 1), m1 = t.withDayOfMonth(1), y1 = t.withDayOfYear(1);
        switch (code) {
            case "1": return new LocalDate[]{t, t};
            case "2": return new LocalDate[]{mon, mon.plusDays(6)};
            case "3": return new LocalDate[]{m1, m1.plusMonths(1).minusDays(1)};
            case "4": return new LocalDate[]{t.minusDays(1), t.minusDays(1)};
            case "5": return new LocalDate[]{mon.minusDays(7), mon.minusDays(1)};
            case "6": return new LocalDate[]{m1.minusMonths(1), m1.minusDays(1)};
            case "7": return new LocalDate[]{t.minusDays(6), t};
            case "9": return new LocalDate[]{y1, y1.plusYears(1).minusDays(1)};
            case "10": return new LocalDate[]{y1.minusYears(1), y1.minusDays(1)};
            case "30": return new LocalDate[]{t.minusDays(29), t};
            case "inThreeDays": return new LocalDate[]{t.plusDays(1), t.plusDays(3)};
            case "yq": return new LocalDate[]{LocalDate.of(1, 1, 1), t.minusDays(1)};
            default:
        }
        if (!code.matches("\\d+-\\d+")) return null;
        String[] n = code.split("-");
        return new LocalDate[]{t.plusDays(Long.parseLong(n[0])), t.plusDays(Long.parseLong(n[1]))};
    }

    /** a date or time completed to yyyy-MM-dd HH:mm:ss by the rest of [full] */
    private static String pad(String at, String full) { return at.length() >= full.length() ? at.substring(0, full.length()) : at + full.substring(at.length()); }

    private List<Map<String, Object>> page(List<Map<String, Object>> rows, Map<String, Object> p) {
        int num = (int) num(p.containsKey("pageNum") ? p.get("pageNum") : p.get("page"), 1);
        int size = (int) num(p.containsKey("pageSize") ? p.get("pageSize") : p.get("size"), rows.size());
        int from = Math.max(0, (num - 1) * size);
        return from >= rows.size() || size <= 0 ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + size));
    }

    private Map<String, Object> list(String mod, String key, Map<String, Object> p) {
        if (key.equals("user/storeUserList")) p.put("SEARCH_NAMEORCONTACT", p.remove("C_NAME"));   // ChooseStaffNewActivity's staff search
        if (key.equals("portal/bangDanList")) return reply(200, "ok", ranking(p));
        if (key.equals("a823/guijiList")) {   // CarSourceDetailsActivity's track: the car's after-sale, boutique, licensing and lock records, named by dateType
            List<Map<String, Object>> track = new ArrayList<>();
            Map.of("a815", "售后", "a806", "精品", "a805", "上牌", "a823:cysd", "锁定").forEach((m, type) -> module(m).values().stream()
                    .filter(r -> str(r.get("C_A82300_C_ID")).equals(str(p.get("C_A82300_C_ID"))))
                    .forEach(r -> { Map<String, Object> t = new LinkedHashMap<>(r); t.put("dateType", type); track.add(t); }));
            return reply(200, "ok", page(track, p));
        }
        boolean live = key.equals("a420/list") && str(p.remove("C_TYPE_DD_ID")).equals("1");   // the 订单 tab's pages (OrderSearchFragment), not an order's type: 2 全部, 1 未取消
        List<Map<String, Object>> rows = select(mod, p);
        if (live) rows.removeIf(r -> str(r.get("C_STATUS_DD_ID")).equals("A42000_C_STATUS_0011"));   // 已取消
        if (key.equals("a415/list") && !str(p.get("X_LABEL")).isEmpty())   // 筛选's 自定义标签: the customers holding one of the labels picked (comma lists of a467 ids, as a467/updateA415Label stores them)
            rows.removeIf(r -> Collections.disjoint(Arrays.asList(str(r.get("C_A46700_C_ID")).split(",")), Arrays.asList(str(p.get("X_LABEL")).split(","))));
        String by = key.equals("a415/list") ? Map.of("A47500_C_DDPX_0000", "D_LASTFOLLOW_TIME", "A47500_C_DDPX_0001", "D_CREATE_TIME").getOrDefault(str(p.get("TYPE")), "")
                : key.equals("a416Yy/list") ? "D_BOOK_TIME" : "";   // reservations: by the day booked (ReservationListFragment's rows show its time only)
        if (!by.isEmpty()) rows.sort(Comparator.comparing((Map<String, Object> r) -> str(r.get(by))).reversed());   // 筛选's 客户列表排序 (活跃时间 / 创建时间): newest first, its sections by that day
        if (key.equals("a415/pondList")) rows.removeIf(r -> !str(r.get("C_OWNER_ROLEID")).isEmpty());   // CustomerPondFragment: the pool holds the customers nobody owns
        if (key.equals("ymt/apply_list")) rows.removeIf(r -> !r.containsKey("C_COUPON_ID"));   // applications name their coupon; issued coupons don't
        if (key.equals("ymt/getFirstCouponList")) rows.removeIf(r -> !str(r.get("id")).equals(str(r.get("C_ID"))));   // CouponMouldActivity: the templates (a template's id is its own, a coupon issued names its template's)
        if (key.equals("gcr/bjd_list")) rows.forEach(r -> r.put("stateCn", QUOTE_STATES.getOrDefault(str(r.get("state")), "")));   // AutoListActivity's row: the quote's state by name
        if (key.equals("a831/group_list") && !str(p.get("callStatus")).isEmpty())   // RecordingListActivity's 状态: 0 未接通, 1 已接通 (a call of some seconds)
            rows.removeIf(r -> str(p.get("callStatus")).equals("1") != num(r.get("I_CALL_TIME"), 0) > 0);
        if (!GROUPED.contains(key)) Collections.reverse(rows);   // business lists newest first, the rest as stored
        List<Map<String, Object>> page = page(rows, p);
        if (key.equals("user/storeUserList")) {   // SalesMulEntity: {storeName, userList}
            Map<String, List<Map<String, Object>>> g = new LinkedHashMap<>();
            for (Map<String, Object> r : page) g.computeIfAbsent(str(r.get("C_LOCNAME")), k -> new ArrayList<>()).add(r);
            List<Map<String, Object>> out = new ArrayList<>();
            g.forEach((k, v) -> out.add(new LinkedHashMap<>(Map.of("storeName", k, "userList", v))));
            return reply(200, "ok", out);
        }
        if (ARRAY.contains(key)) return reply(200, "ok", page);
        Map<String, Object> d = new LinkedHashMap<>();
        if (GROUPED.contains(key)) {   // sections titled by the creation date (a sorted customer list, the reservations: by the day of what they are sorted by), as the sticky headers read them
            Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
            for (Map<String, Object> r : page)
                groups.computeIfAbsent(str(r.get(by.isEmpty() ? "D_CREATE_TIME" : by)).split(" ")[0], k -> new ArrayList<>()).add(r);
            List<Map<String, Object>> content = new ArrayList<>();
            groups.forEach((t, c) -> content.add(new LinkedHashMap<>(Map.of("total", t, "content", c))));
            d.put("content", content);
            d.put("countNumber", rows.size());
        } else if (FLAT_CONTENT.contains(key)) {
            d.put("content", page);
            d.put("countNumber", rows.size());
        } else {
            d.put("list", page);
            d.put("count", rows.size());
        }
        return reply(200, "ok", d);
    }

    /** a quote's state (gcr state) and its name, as AutoListActivity's 状态 filter (DropDownMenuUtils' AUTO_STATUS_*) names them */
    private static final Map<String, String> QUOTE_STATES = Map.of("0", "待确认", "1", "审核通过", "3", "报价确认", "5", "完成", "9", "已取消");

    /** RankingFragment's boards (bangDanType) and their types (bangDanTypeChild, DropDownMenuUtils' RECEIPT_TYPE*): the records each counts */
    private static final List<String> BOARDS = List.of("0:0 a416Yy?I_SORTIDX=0", "0:1 a416Yy?I_SORTIDX=0&IS_ARRIVE_SHOP=已到店",
            "0:2 a416Yy?I_SORTIDX=1", "0:3 a416Yy?I_SORTIDX=1&IS_ARRIVE_SHOP=已到店",
            "1:0 a416?C_TYPE_DD_ID=A41600_C_TYPE_0001", "1:2 a416?C_TYPE_DD_ID=A41600_C_TYPE_0009",
            "2:0 a415?LASTFOLLOW_TIME_TYPE=yq", "2:1 a413?LEAD_TIME_TYPE=yq", "2:3 a477?LASTFOLLOW_TIME_TYPE=yq&C_FSLX_DD_ID=A47700_C_FSLX_0000",
            "3:0 a420?C_STATUS_DD_ID=A42000_C_STATUS_0006", "3:1 a420?C_STATUS_DD_ID=A42000_C_STATUS_0002", "3:2 a420?C_STATUS_DD_ID=A42000_C_STATUS_0008",
            "4:0 a413?", "4:1 a415?", "4:3 a477?C_FSLX_DD_ID=A47700_C_FSLX_0000");

    /** portal/bangDanList: per owner the number of the board's records created in the sent period (and store), most first */
    private List<Map<String, Object>> ranking(Map<String, Object> p) {
        String board = str(p.get("bangDanType")) + ":" + str(p.get("bangDanTypeChild")) + " ";
        String what = BOARDS.stream().filter(b -> b.startsWith(board)).map(b -> b.substring(board.length())).findFirst().orElse(null);
        List<Map<String, Object>> out = new ArrayList<>();
        if (what == null) return out;
        Map<String, Object> q = new LinkedHashMap<>();
        form(what.substring(what.indexOf('?') + 1), q);
        q.put("CREATE_TIME_TYPE", p.get("CREATE_TIME_TYPE"));
        q.put("C_LOCCODE", p.get("C_LOCCODE"));
        List<Map<String, Object>> rows = select(what.substring(0, what.indexOf('?')), q);
        for (Map<String, Object> c : countBy(rows, "C_OWNER_ROLEID")) {
            Map<String, Object> owner = user(str(c.get("C_OWNER_ROLEID"))), first = rows.stream()
                    .filter(r -> str(r.get("C_OWNER_ROLEID")).equals(c.get("C_OWNER_ROLEID"))).findFirst().get();
            out.add(new LinkedHashMap<>(Map.of("C_OWNER_ROLEID", c.get("C_OWNER_ROLEID"), "num", c.get("COUNT"),
                    "C_OWNER_ROLENAME", str(owner.getOrDefault("nickName", first.get("C_OWNER_ROLENAME"))),
                    "C_LOCNAME", str(owner.getOrDefault("C_LOCNAME", first.get("C_LOCNAME"))))));
        }
        out.sort(Comparator.comparing(r -> -num(r.get("num"), 0)));
        return out;
    }

    /** portal/workTotal and portal/workTotalList (WorkTotalActivity): a salesperson's counters, and the records behind one
     *  (the follow-ups of a follow-up tab), from the records they own created in the period asked. Each counter names its
     *  module and the fields its records hold (a pattern of the value; @X: the C_ID of a record X counts, at any time). */
    private static final String[] COUNTERS = {"XS_XF a413", "XS_GJZ a413 C_STATUS_DD_ID=A41300_C_STATUS_0001",
            "XS_WYX a413 C_STATUS_DD_ID=A41300_C_STATUS_0003", "XS_GJ a459 C_OPERATION=follow C_OBJECTID=@XS_XF", "KH_XZ a415",
            "KH_ZR a415 C_CHANGEINTO_DD_ID=A41500_C_CHANGEINTO_000[124]", "KH_ZC a415 C_CHANGEINTO_DD_ID=A41500_C_CHANGEINTO_0003",
            "KH_ZCGH a415 C_GHLX_DD_ID=.+", "KH_ZB a415 C_STATUS_DD_ID=A41500_C_STATUS_0003", "KH_GJ a416 C_TYPE_DD_ID=A41600_C_TYPE_0001",
            "GZRZ_DH a416 C_MODEFOLLOW_DD_ID=A41600_C_MODEFOLLOW_0000", "GZRZ_WX a416 C_MODEFOLLOW_DD_ID=A41600_C_MODEFOLLOW_0003",
            "GZRZ_DX a416 C_MODEFOLLOW_DD_ID=A41600_C_MODEFOLLOW_0002", "DDYY_XZ a416Yy I_SORTIDX=0",
            "DDYY_YDD a416Yy I_SORTIDX=0 IS_ARRIVE_SHOP=已到店", "DDLL_XZ a414 I_SORTIDX=0", "DDLL_YY a414 I_SORTIDX=0 C_A41600_C_ID=.+",
            "SMYY_XZ a416Yy I_SORTIDX=1", "SMYY_YDD a416Yy I_SORTIDX=1 IS_ARRIVE_SHOP=已上门", "SMLL_XZ a414 I_SORTIDX=1",
            "SMLL_YY a414 I_SORTIDX=1 C_A41600_C_ID=.+", "DD_XZ a420", "DD_QK a420 C_STATUS_DD_ID=A42000_C_STATUS_0006",
            "DD_JC a420 C_STATUS_DD_ID=A42000_C_STATUS_0008", "DD_TD a420 C_STATUS_DD_ID=A42000_C_STATUS_0010",
            "ZJ_XZ a477 C_FSLX_DD_ID=A47700_C_FSLX_0000", "ZJ_GJ a416 C_TYPE_DD_ID=A41600_C_TYPE_0009",
            "LKH_XZ a477 C_FSLX_DD_ID=A47700_C_FSLX_0001", "LKH_GJ a416 C_A47700_C_ID=@LKH_XZ"};
    private Map<String, Object> workTotal(String op, Map<String, Object> p) {
        if (op.equals("workTotalList")) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : counted(str(p.get("workTotalListType")), p, true)) {
                Map<String, Object> t = new LinkedHashMap<>(r);
                t.put("C_OBJECTID", r.get("C_ID"));
                t.putIfAbsent("C_A41500_C_NAME", module("a477").getOrDefault(str(r.get("C_A47700_C_ID")), Map.of()).get("C_NAME"));   // a member's or old customer's follow-up: the customer is the member it names
                rows.add(t);
            }
            return reply(200, "ok", Map.of("list", rows));
        }
        Map<String, Object> d = new LinkedHashMap<>();
        for (String c : COUNTERS) d.put(c.split(" ")[0], counted(c.split(" ")[0], p, true).size());
        return reply(200, "ok", d);
    }

    private List<Map<String, Object>> counted(String counter, Map<String, Object> p, boolean inPeriod) {
        String[] spec = Arrays.stream(COUNTERS).filter(c -> c.startsWith(counter + " ")).findFirst().orElse(counter + " -").split(" ");
        Map<String, Object> own = new HashMap<>();
        if (!str(p.get("C_OWNER_ROLEID")).isEmpty()) own.put("C_OWNER_ROLEID", p.get("C_OWNER_ROLEID"));
        List<Map<String, Object>> rows = select(spec[1], own);
        for (int i = 2; i < spec.length; i++) {
            String field = spec[i].split("=")[0], want = spec[i].split("=")[1];
            Set<String> ids = want.startsWith("@") ? counted(want.substring(1), p, false).stream().map(r -> str(r.get("C_ID"))).collect(Collectors.toSet()) : null;
            rows.removeIf(r -> ids != null ? !ids.contains(str(r.get(field))) : !str(r.get(field)).matches(want));
        }
        if (inPeriod) rows.removeIf(r -> !inPeriod(str(r.get("D_CREATE_TIME")).split(" ")[0], p));
        return rows;
    }

    /** CREATE_TIME_TYPE as WorkTotalActivity's time menu sends it: 1/4 today/yesterday, 2/5 this/last week, 3/6 this/last
     *  month, 9/10 this/last year, 7/30 the last 7/30 days; none: CREATE_START_TIME..CREATE_END_TIME, or any time. */
    private static boolean inPeriod(String day, Map<String, Object> p) {
        String code = str(p.get("CREATE_TIME_TYPE")), s = str(p.get("CREATE_START_TIME")).split(" ")[0], e = str(p.get("CREATE_END_TIME")).split(" ")[0];
        LocalDate t = LocalDate.now(), from, to;
        int back = Set.of("4", "5", "6", "10").contains(code) ? 1 : 0;
        switch (code) {
            case "1": case "4": from = to = t.minusDays(back); break;
            case "2": case "5": from = t.with(java.time.DayOfWeek.MONDAY).minusWeeks(back); to = from.plusDays(6); break;
            case "3": case "6": from = t.withDayOfMonth(1).minusMonths(back); to = from.plusMonths(1).minusDays(1); break;
            case "9": case "10": from = t.withDayOfYear(1).minusYears(back); to = from.plusYears(1).minusDays(1); break;
            case "7": case "30": from = t.minusDays(Long.parseLong(code) - 1); to = t; break;
            default: return (s.isEmpty() || day.compareTo(s) >= 0) && (e.isEmpty() || day.compareTo(e) <= 0);
        }
        return day.compareTo(from.toString()) >= 0 && day.compareTo(to.toString()) <= 0;
    }

    /** a467/list (label settings, CustomerLabelActivity, ChooseLabelActivity): a group per label type (a466) with its labels (a467). */
    private Map<String, Object> labels() {
        List<Map<String, Object>> types = select("a466", Map.of()), labels = select("a467", Map.of()), out = new ArrayList<>();
        Collections.reverse(types);
        Collections.reverse(labels);
        for (Map<String, Object> t : types) {
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("type_id", t.get("C_ID"));
            g.put("type_name", t.get("C_NAME"));
            g.put("C_COLOR_DD_ID", t.get("C_COLOR_DD_ID"));
            g.put("content", labels.stream().filter(l -> str(l.get("C_A46600_C_ID")).equals(str(t.get("C_ID")))).collect(Collectors.toList()));
            out.add(g);
        }
        return reply(200, "ok", out);
    }

    /** a420/getAllFileList (OrderImageFragment): the order's files as sent with it (fileList), each shown by its url. */
    private Map<String, Object> orderFiles(String id) {
        Map<String, Object> order = module("a420").get(id);
        if (order == null) return reply(500, "记录不存在", null);
        List<Map<String, Object>> out = new ArrayList<>();
        if (order.get("fileList") instanceof List)
            for (Object o : (List<?>) order.get("fileList")) {
                Map<String, Object> f = map(o);
                if (str(f.get("url")).isEmpty()) f.put("url", f.get("saveUrl"));
                out.add(f);
            }
        return reply(200, "ok", out);
    }

    /** The analytics host's one page (the klfxUrl of ysIframe, for the session it was given to): walk-ins (a414) per arrival day. */
    private void klfx(HttpExchange ex) throws IOException {
        Map<String, Object> q = new LinkedHashMap<>();
        form(ex.getRequestURI().getRawQuery(), q);
        boolean ok = tokens.containsKey(str(q.get("token"))) && !expiry.isBefore(LocalDate.now());
        Map<String, Integer> n = new TreeMap<>(Comparator.reverseOrder());
        for (Map<String, Object> r : select("a414", Map.of()))
            n.merge(str(r.getOrDefault("D_ARRIVAL_TIME", r.get("D_CREATE_TIME"))).split(" ")[0], 1, Integer::sum);
        StringBuilder b = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>客流分析</title></head><body><h3>客流分析</h3>");
        if (ok) {
            b.append("<table><tr><th>到店日期</th><th>客流</th></tr>");
            n.forEach((d, c) -> b.append("<tr><td>").append(d).append("</td><td>").append(c).append("</td></tr>"));
            b.append("<tr><td>合计</td><td>").append(n.values().stream().mapToInt(i -> i).sum()).append("</td></tr></table>");
        } else b.append("登录已失效，请重新登录");
        send(ex, ok ? 200 : 401, b.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8), "text/html;charset=UTF-8");
    }

    private List<Map<String, Object>> countBy(List<Map<String, Object>> rows, String field) {
        Map<String, Integer> n = new LinkedHashMap<>();
        Map<String, Object> names = new HashMap<>();   // NowsListActivity titles each count by its type's name (C_TYPE_DD_NAME)
        for (Map<String, Object> r : rows) {
            n.merge(str(r.get(field)), 1, Integer::sum);
            names.putIfAbsent(str(r.get(field)), r.get(field.replaceFirst("_DD_ID$", "_DD_NAME")));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        n.forEach((k, v) -> {
            Map<String, Object> c = new LinkedHashMap<>(Map.of(field, k, "COUNT", String.valueOf(v)));
            if (field.endsWith("_DD_ID") && names.get(k) != null) c.put(field.replaceFirst("_DD_ID$", "_DD_NAME"), names.get(k));
            out.add(c);
        });
        return out;
    }

    /** perspective screens: one column {id, name} per value of the asked tag (tagMapList), and per owner
     *  (dataList) the number of records under each column in that order; with no tag one column, the total (合计). */
    private Map<String, Object> perspective(String mod, Map<String, Object> p) {
        String tag = str(p.remove("perspectiveDataTag"));
        List<Map<String, Object>> rows = select(mod, p);
        Map<String, Map<String, Object>> tags = new LinkedHashMap<>();
        for (Map<String, Object> r : rows) {
            String v = str(r.get(tag)), name = str(r.get(tag.replaceFirst("_ID$", "_NAME")));
            if (!tag.isEmpty() && !v.isEmpty()) tags.putIfAbsent(v, new LinkedHashMap<>(Map.of("id", v, "name", name.isEmpty() ? v : name)));
        }
        List<Map<String, Object>> dataList = new ArrayList<>();
        for (Map<String, Object> c : countBy(rows, "C_OWNER_ROLEID")) {
            Map<String, Object> owner = module("user").values().stream()
                    .filter(u -> str(u.get("u051Id")).equals(c.get("C_OWNER_ROLEID"))).findFirst().orElse(Map.of());
            Map<String, Integer> n = new HashMap<>();
            for (Map<String, Object> r : rows)
                if (str(r.get("C_OWNER_ROLEID")).equals(c.get("C_OWNER_ROLEID"))) n.merge(str(r.get(tag)), 1, Integer::sum);
            List<Object> numList = tag.isEmpty() ? List.of(c.get("COUNT"))
                    : tags.keySet().stream().map(v -> String.valueOf(n.getOrDefault(v, 0))).collect(Collectors.toList());
            dataList.add(new LinkedHashMap<>(Map.of("u051Id", c.get("C_OWNER_ROLEID"),
                    "nickName", str(owner.get("nickName")), "numList", numList)));
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("dataList", dataList);
        d.put("tagMapList", tag.isEmpty() ? List.of(Map.of("id", "", "name", "合计")) : new ArrayList<>(tags.values()));
        return reply(200, "ok", d);
    }

    private Map<String, Object> duplicate(String mod, Map<String, Object> p) {
        String phone = str(p.get("C_PHONE"));
        boolean free = phone.isEmpty() || module(mod).values().stream().noneMatch(r -> phone.equals(str(r.get("C_PHONE"))));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("flag", String.valueOf(free));
        d.put("FLAG", String.valueOf(free));
        d.put("message", free ? "手机号可用" : "手机号" + phone + "已存在");
        return reply(200, "ok", d);
    }

    private synchronized Map<String, Object> upload(String mod, Map<String, Object> p) {
        String name = String.format("%06d-", ++seq) + str(p.get("fileName")).replaceAll("[^\\w.-]", "_");
        files.put(name, (byte[]) p.get("file"));
        String url = "http://127.0.0.1:" + port() + "/files/" + name;
        Map<String, Object> rec = module(mod).get(str(p.get("C_ID")));
        if (rec != null) rec.put("C_URL", url);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("saveUrl", url);
        d.put("url", url);
        d.put("imgfile", url);
        d.put("fileName", p.get("fileName"));
        Map<String, Object> r = reply(200, "上传成功", d);
        r.put("saveUrl", url);
        r.put("imgUrl", url);
        r.put("fileName", p.get("fileName"));
        return r;
    }

    /** a837/recognize: no OCR here, the photo's bytes are read as its text; type 1 a plate, type 2 a VIN
     * whose car is looked up in the records "vin" (by C_ID); an unknown VIN answers carInfo.success false. */
    private Map<String, Object> recognize(Map<String, Object> p) {
        String text = new String((byte[]) p.get("file"), StandardCharsets.UTF_8).trim();
        Map<String, Object> d = new LinkedHashMap<>();
        if (str(p.get("type")).equals("1")) d.put("licensePlateNumber", text);
        else {
            Map<String, Object> car = new LinkedHashMap<>(module("vin").getOrDefault(text, Map.of()));
            car.put("success", !car.isEmpty());
            d.put("vinCode", text);
            d.put("carInfo", car);
        }
        return reply(200, "ok", d);
    }

    // ---------------------------------------------------------------- account, login, approvals

    private Map<String, Object> login(Map<String, Object> p) {
        String name = str(p.get("username")), pw = str(p.get("password"));
        if (!name.equals(user) || !pw.equals(password)) return reply(5021, "用户名或密码错误", null);
        long days = ChronoUnit.DAYS.between(LocalDate.now(), expiry);
        if (days < 0) return reply(5021, "账号已于" + expiry + "到期，请联系管理员续费", null);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, name);
        Map<String, Object> r = reply(200, "登录成功", null);
        r.put("token", token);
        r.put("dqrnumber", String.valueOf(days));
        r.put("content", "您的账号将于" + expiry + "到期，剩余" + days + "天");
        return r;
    }

    private String token(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        if (h == null) h = ex.getRequestHeaders().getFirst("token");
        return h == null ? null : h.replaceFirst("^Bearer ", "");
    }

    private String tokenUser(HttpExchange ex) { return token(ex) == null ? null : tokens.get(token(ex)); }

    private Map<String, Object> findUser(String name) {
        return module("user").values().stream().filter(u -> name.equals(str(u.get("userName")))).findFirst().orElse(new LinkedHashMap<>());
    }

    private Map<String, Object> me(String name) { return findUser(name == null ? user : name); }

    private Map<String, Object> info(String name) {
        Map<String, Object> r = reply(200, "ok", null);
        r.put("user", me(name));
        r.put("appcode", account.get("appcode"));
        r.put("storecode", account.get("storecode"));
        r.put("configData", account.get("configData"));
        return r;
    }

    private Map<String, Object> updatePwd(Map<String, Object> p) {
        if (!password.equals(str(p.get("oldPassword")))) return reply(500, "修改密码失败，旧密码错误", null);
        if (str(p.get("newPassword")).isEmpty()) return reply(500, "新密码不能为空", null);
        password = str(p.get("newPassword"));
        return reply(200, "修改成功", null);
    }

    private Map<String, Object> sendCode(Map<String, Object> p) {
        String acc = str(p.get("C_ACCOUNTNAME"));
        Map<String, Object> r = new LinkedHashMap<>();
        if (!acc.equals(user)) { r.put("code", 202); r.put("message", "账号不存在"); return r; }
        codes.put(acc, String.format("%06d", random.nextInt(1000000)));
        r.put("code", 200);
        r.put("message", "验证码已发送至" + str(me(null).get("phonenumber")));
        return r;
    }

    private Map<String, Object> checkCode(Map<String, Object> p) {
        String acc = str(p.get("C_ACCOUNTNAME"));
        Map<String, Object> r = new LinkedHashMap<>();
        if (codes.get(acc) == null || !codes.get(acc).equals(str(p.get("C_VERIFYCODE")))) {
            r.put("code", 202); r.put("message", "验证码错误"); return r;
        }
        codes.remove(acc);
        password = str(p.get("C_PASSWORD"));
        r.put("code", 200);
        r.put("message", "密码已重置");
        return r;
    }

    private Map<String, Object> approval(Map<String, Object> p) {
        Map<String, Object> f = new LinkedHashMap<>(p);
        f.put("C_STATUS_DD_ID", "A42500_C_STATUS_0000");
        f.put("C_STATUS_DD_NAME", dictName("A42500_C_STATUS_0000"));
        f.put("C_APPLY_ID", me(null).get("u051Id"));
        f.put("C_APPLY_NAME", me(null).get("nickName"));
        f.put("C_APPROVAL_ID", str(me(null).get("C_APPROVAL_ID")));   // the applicant's 上级 (员工账号设置's C_APPROVAL_ID) approves it
        f.put("C_APPROVAL_NAME", user(str(f.get("C_APPROVAL_ID"))).get("nickName"));
        f.put("C_TYPE_DD_NAME", dictName(str(p.get("C_TYPE_DD_ID"))));
        Map<String, Object> o = modules.values().stream().map(m -> m.get(str(p.get("C_OBJECT_ID")))).filter(Objects::nonNull).findFirst().orElse(Map.of());   // the customer, order, 精品 or 上牌 record it is about
        f.put("C_A41500_C_NAME", java.util.stream.Stream.of("C_BUYNAME", "C_KH_NAME", "C_NAME").map(k -> str(o.get(k))).filter(n -> !n.isEmpty()).findFirst().orElse(""));   // its customer: an order's buyer, a 精品 / 上牌 record's 客户, the customer's own name
        String id = add("a425", f);
        Map<String, Object> r = reply(200, "已提交审批", id);
        r.put("FLAG", "true");
        r.put("message", "已提交审批");
        return r;
    }

    private Map<String, Object> counts() {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("approvalCount", String.valueOf(select("a425", Map.of("C_STATUS_DD_ID", "A42500_C_STATUS_0000", "C_APPROVAL_ID", me(null).get("u051Id"))).size()));   // what the user approves, as 待我审批 lists them
        d.put("messageCount", String.valueOf(select("a617", Map.of("C_STATE_DD_ID", "A61700_C_STATE_0001")).size()));   // unread, as NowsListActivity asks them
        return reply(200, "ok", d);
    }

    private String dictName(String code) {
        return dict.stream().filter(d -> code.equals(d.get("C_VOUCHERID"))).map(d -> str(d.get("C_NAME"))).findFirst().orElse("");
    }

    private Map<String, Object> dictData(String type) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> d : dict)
            if (type.isEmpty() || type.equals(d.get("C_TYPECODE")))
                l.add(new LinkedHashMap<>(Map.of("dictLabel", d.get("C_NAME"), "dictValue", d.get("C_VOUCHERID"))));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", l);
        data.put("count", l.size());
        return reply(200, "ok", data);
    }

    /** a465/list: the object's comments, oldest first, each with its replies (C_FATHERID) as replyList, as the comment adapters read them. */
    private Map<String, Object> comments(Map<String, Object> p) {
        List<Map<String, Object>> all = select("a465", p), out = new ArrayList<>();
        Collections.reverse(all);
        for (Map<String, Object> c : all) {
            if (!str(c.get("C_FATHERID")).isEmpty()) continue;
            Map<String, Object> r = new LinkedHashMap<>(c);
            r.put("replyList", all.stream().filter(x -> str(x.get("C_FATHERID")).equals(str(c.get("C_ID")))).collect(Collectors.toList()));
            out.add(r);
        }
        return reply(200, "ok", new LinkedHashMap<>(Map.of("list", out, "count", out.size())));
    }

    /** a818/groupList (OldReturnVisitActivity): a row per return-visit task (a817: C_VOUCHERID, C_NAME, C_ACTION_DD_ID,
     *  C_A80700_C_ID) with the number of its visits (a818 of that C_VOUCHERID) created in the period asked. */
    private Map<String, Object> visitGroups(Map<String, Object> p) {
        List<Map<String, Object>> visits = select("a818", p), out = new ArrayList<>();
        for (Map<String, Object> t : select("a817", Map.of())) {
            Map<String, Object> g = new LinkedHashMap<>(t);
            g.put("C_A81700_C_ID", t.get("C_ID"));
            g.put("COUNT", String.valueOf(visits.stream().filter(v -> str(v.get("C_VOUCHERID")).equals(str(t.get("C_VOUCHERID")))).count()));
            out.add(g);
        }
        return reply(200, "ok", new LinkedHashMap<>(Map.of("list", out, "count", out.size())));
    }

    /** user/info (SettingAccountAddActivity): the user with its roles' names (roleList), its department's (deptName, from the tree)
     *  and its 审批上级's, 上级经理's and 上级主管's (C_APPROVAL_NAME ..., of the users its C_APPROVAL_ID, C_MANAGER_ID, C_MAIN_ID name). */
    private Map<String, Object> userInfo(Map<String, Object> p) {
        Map<String, Object> u = find("user", p);
        if (u == null) return reply(500, "记录不存在", null);
        Map<String, Object> r = new LinkedHashMap<>(u);
        List<Map<String, Object>> roles = new ArrayList<>();
        if (u.get("roleIds") instanceof List) for (Object id : (List<?>) u.get("roleIds")) roles.addAll(select("role", Map.of("roleId", str(id))));
        r.put("roleList", roles);
        String dept = label(new ArrayList<>(module("dept").values()), str(u.get("deptId")));
        if (!dept.isEmpty()) r.put("deptName", dept);
        for (String k : List.of("C_APPROVAL", "C_MANAGER", "C_MAIN")) {
            String name = str(user(str(u.get(k + "_ID"))).get("nickName"));
            if (!name.isEmpty()) r.put(k + "_NAME", name);
        }
        return reply(200, "ok", r);
    }

    private static String label(List<?> tree, String id) {
        for (Object o : tree) {
            Map<String, Object> n = map(o);
            String l = id.equals(str(n.get("id"))) ? str(n.get("label")) : n.get("children") instanceof List ? label((List<?>) n.get("children"), id) : "";
            if (!l.isEmpty()) return l;
        }
        return "";
    }

    /** gcr/khzxbj (OrderAddActivity): the customer's newest quotation as data.orderId and data.amount, both null when there is none; stores nothing. */
    private Map<String, Object> latestQuotation(Map<String, Object> p) {
        Map<String, Object> q = find("gcr", Map.of("customerId", str(p.get("customerId")))), d = new LinkedHashMap<>();
        d.put("orderId", q == null ? null : q.get("orderId"));
        d.put("amount", q == null ? null : q.get("amount"));
        return reply(200, "ok", d);
    }

    // ---------------------------------------------------------------- parts shop (/api/*.do)

    private Map<String, Object> shop(String op, Map<String, Object> p) {
        if (op.equals("login")) {
            if (!user.equals(str(p.get("userName"))) || !password.equals(str(p.get("passwd")))) return reply(100, "用户名或密码错误", null);
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, user);
            return reply(200, "ok", new LinkedHashMap<>(Map.of("token", token, "code", "200")));
        }
        if (p.get("file") instanceof byte[]) return upload("shop", p);
        if (op.equals("orderSubmit")) {   // the quote as the list (AutoListActivity) and its page (getOrderView) read it: its lines (itemList) with the
            // parts they name, their sum (productAmount), that less the 特批优惠 (amount: discountAmount off, then discountRate per cent), its model's names, a link
            Map<String, Object> f = new LinkedHashMap<>(p);
            f.remove("token");
            f.put("state", "0");
            f.put("createTime", now());
            f.put("userName", me(null).get("nickName"));
            List<Map<String, Object>> items = new ArrayList<>();
            double sum = 0;
            for (Object o : (List<?>) f.getOrDefault("productList", List.of())) {
                Map<String, Object> i = map(o), part = module("shop:product").values().stream()
                        .filter(x -> Arrays.asList(str(x.get("skuList")).split(",")).contains(str(i.get("skuId")))).findFirst().orElse(Map.of());
                for (String k : new String[]{"productId", "productName", "categoryId", "productType"}) i.putIfAbsent(k, part.getOrDefault(k, i.get(k.replace("product", "goods"))));
                i.putIfAbsent("normPrice", part.get("price"));
                i.putIfAbsent("limitPrice", part.get("minLimitPrice"));
                sum += Double.parseDouble(str(i.get("price"))) * Double.parseDouble(str(i.get("num")));
                items.add(i);
            }
            String off = str(f.get("discountAmount")), rate = str(f.get("discountRate"));
            f.put("itemList", items);
            f.put("productAmount", str(Math.round(sum * 100) / 100.0));
            f.put("amount", str(Math.round((sum - (off.isEmpty() ? 0 : Double.parseDouble(off))) * (rate.isEmpty() ? 100 : Double.parseDouble(rate))) / 100.0));
            for (Map<String, Object> b : module("shop:auto").values())   // the brand and series of the model, as getAutoList serves them
                for (Object s : (List<?>) b.getOrDefault("child", List.of()))
                    for (Object m : (List<?>) map(s).getOrDefault("child", List.of()))
                        if (str(map(m).get("modeId")).equals(str(f.get("modeId")))) f.putAll(Map.of("brandId", str(b.get("brandId")), "brandName", str(b.get("name")),
                                "logo", str(b.get("logo")), "autoId", str(map(s).get("autoId")), "autoName", str(map(s).get("name")), "modeName", str(map(m).get("name"))));
            String id = add("gcr", f);
            Map<String, Object> q = module("gcr").get(id);
            q.put("orderId", id);
            q.put("jumpUrl", "http://127.0.0.1:" + port() + "/files/quote-" + id + ".json");   // the quote's page: the quote, served as a file
            files.put("quote-" + id + ".json", GSON.toJson(q).getBytes(StandardCharsets.UTF_8));
            return reply(200, "报价单已提交", id);
        }
        if (op.equals("orderDownload") || op.equals("orderPrint")) {
            Map<String, Object> o = module("gcr").get(str(p.get("orderId")));
            if (o == null) return reply(500, "报价单不存在", null);
            if (op.equals("orderPrint")) { o.put("printed", now()); return reply(200, "已发送打印", o.get("orderId")); }
            return new LinkedHashMap<>(Map.of("bytes", GSON.toJson(o).getBytes(StandardCharsets.UTF_8)));
        }
        if (op.equals("getOrderView")) {
            Map<String, Object> o = module("gcr").get(str(p.get("orderId")));
            return o == null ? reply(500, "报价单不存在", null) : reply(200, "ok", o);
        }
        // get<Thing>List / get<Thing>View / getPackSkuList: the shop's records of that thing (seed.json "shop:<thing>")
        String thing = op.replaceFirst("^get", "").replaceFirst("(List|View)$", "");
        if (op.equals("getPackSkuList")) thing = "Pack";
        String mod = "shop:" + Character.toLowerCase(thing.charAt(0)) + thing.substring(1);
        if (op.endsWith("View") || op.equals("getPackSkuList")) {
            String idKey = Character.toLowerCase(thing.charAt(0)) + thing.substring(1) + "Id";
            Map<String, Object> r = module(mod).values().stream()
                    .filter(x -> str(x.get(idKey)).equals(str(p.get(idKey)))).findFirst().orElse(null);
            if (r != null && op.equals("getProductView")) {   // AutoPartsDetailsActivity reads skuList / skuNames as lists: the row's SKU ids and JSON names opened up
                r = new LinkedHashMap<>(r);
                List<Map<String, Object>> skus = new ArrayList<>();
                for (String id : str(r.get("skuList")).split(",")) {   // each with its stock (its stores' materials), what is on its way (在途) and what orders hold (占用)
                    long stock = module("shop:skuStock").values().stream().filter(s -> id.equals(str(s.get("skuId"))))
                            .flatMap(s -> ((List<?>) s.getOrDefault("materialList", List.of())).stream()).mapToLong(m -> num(map(m).get("num"), 0)).sum();
                    long waying = module("shop:skuWaying").values().stream().filter(s -> id.equals(str(s.get("skuId")))).mapToLong(s -> num(s.get("waying"), 0)).sum();
                    long freeze = module("shop:skuFreeze").values().stream().filter(s -> id.equals(str(s.get("skuId")))).mapToLong(s -> num(s.get("freeze"), 0)).sum();
                    if (!id.isEmpty()) skus.add(new LinkedHashMap<>(Map.of("skuId", id, "price", str(r.get("price")), "values", Arrays.asList(str(r.get("skuValues")).split(",")),
                            "stock", str(stock), "waying", str(waying), "freeze", str(freeze), "usable", str(stock - freeze))));
                }
                r.put("skuList", skus);
                if (str(r.get("skuNames")).startsWith("[")) r.put("skuNames", GSON.fromJson(str(r.get("skuNames")), List.class));
            }
            return r == null ? reply(500, "记录不存在", null) : reply(200, "ok", r);
        }
        Map<String, Object> q = new LinkedHashMap<>(p);
        List<Map<String, Object>> rows = select(mod, q);
        if (op.equals("getProductList")) {   // AutoTitleBean: {categoryName, productList}
            Map<String, List<Map<String, Object>>> g = new LinkedHashMap<>();
            for (Map<String, Object> r : rows) g.computeIfAbsent(str(r.get("categoryName")), k -> new ArrayList<>()).add(r);
            List<Map<String, Object>> out = new ArrayList<>();
            g.forEach((k, v) -> out.add(new LinkedHashMap<>(Map.of("categoryName", k, "productList", v))));
            return reply(200, "ok", out);
        }
        return list(mod, "shop/" + op, q);
    }

    // ---------------------------------------------------------------- HTTP plumbing

    /** Reads query string, then form / JSON / multipart body into p; answers the body when it is a JSON array. */
    private List<Object> parse(HttpExchange ex, Map<String, Object> p) throws IOException {
        form(ex.getRequestURI().getRawQuery(), p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Type")).orElse("");
        if (type.startsWith("multipart/")) { multipart(body, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"), p); return null; }
        String s = new String(body, StandardCharsets.UTF_8).trim();
        if (s.startsWith("[")) return GSON.fromJson(s, new TypeToken<List<Object>>() {}.getType());
        if (s.startsWith("{")) p.putAll(map(GSON.fromJson(s, Object.class)));
        else form(s, p);
        return null;
    }

    private static void form(String s, Map<String, Object> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            if (!k.isEmpty()) p.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] body, String boundary, Map<String, Object> p) {
        String all = new String(body, StandardCharsets.ISO_8859_1);   // one char per byte
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h);
            String content = part.substring(h + 4).replaceFirst("\r\n$", "");
            String name = head.replaceFirst("(?s).*name=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) {
                p.put("file", content.getBytes(StandardCharsets.ISO_8859_1));
                p.put("fileName", head.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1"));
            } else p.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, byte[] b, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    private static Map<String, Object> reply(int code, String msg, Object data) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", code);
        r.put("msg", msg);
        r.put("data", data);
        return r;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) {
        return o instanceof Map ? new LinkedHashMap<>((Map<String, Object>) o) : new LinkedHashMap<>();
    }

    private static String str(Object o) {
        if (o == null) return "";
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) return String.valueOf(((Double) o).longValue());
        return String.valueOf(o);
    }

    private static long num(Object o, long dflt) {
        try { return Long.parseLong(str(o)); } catch (NumberFormatException e) { return dflt; }
    }

    private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }
}
