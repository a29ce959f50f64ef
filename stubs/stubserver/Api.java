// Stands in for the app's REST API: the *.php services the app posts to (getAllRegionsAndCourses, userRegistration,
// getAcadamicCalender, getAcadamicRegulations, getRegulations, getSyllabus, getSyllabusRegulations, getTimeTables,
// getProcedures, getResults) and the hall-ticket results lookup. Every reply is computed from the form params and the
// JSON data file (system property api.data, default stubs/data/api.json; read again whenever its content changes).
package stubserver;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Api {
    /** Devices registered by userRegistration.php: DeviceId -> the params it sent (kept in memory only). */
    static final Map<String, Map<String, String>> REGISTRATIONS = Collections.synchronizedMap(new LinkedHashMap<>());
    private static byte[] loadedBytes;
    private static Map<String, Object> data;

    /** The params each list service needs (a reply with success 0 names the first one missing). */
    private static final Map<String, String[]> REQUIRED = Map.of(
            "getAcadamicCalender.php", new String[] {"c_id", "u_id"},
            "getAcadamicRegulations.php", new String[] {"c_id", "u_id"},
            "getRegulations.php", new String[] {"c_id", "u_id", "r_id"},
            "getSyllabus.php", new String[] {"c_id", "u_id"},
            "getSyllabusRegulations.php", new String[] {"c_id", "u_id", "r_id"},
            "getTimeTables.php", new String[] {"c_id"},
            "getProcedures.php", new String[] {"u_id"},
            "getResults.php", new String[] {"u_id"});

    private Api() {}

    static File dataFile() {
        return new File(System.getProperty("api.data", "stubs/data/api.json"));
    }

    @SuppressWarnings("unchecked")
    static synchronized Map<String, Object> data() throws Exception {
        byte[] bytes = Files.readAllBytes(dataFile().toPath());
        if (data == null || !Arrays.equals(bytes, loadedBytes)) {
            data = (Map<String, Object>) Json.parse(new String(bytes, StandardCharsets.UTF_8));
            loadedBytes = bytes;
        }
        return data;
    }

    /** The reply of service {@code name} (last path segment, e.g. "getProcedures.php"), or null if unknown. */
    static Map<String, Object> reply(String name, Map<String, String> p) throws Exception {
        Map<String, Object> d = data();
        if (REQUIRED.containsKey(name)) {
            String bad = check(d, p, REQUIRED.get(name));
            if (bad != null) return fail(bad);
        }
        switch (name) {
            case "getAllRegionsAndCourses.php": return regions(d);
            case "userRegistration.php": return register(d, p);
            case "getAcadamicCalender.php": {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> c : forCourses(rows(d, "calendars"), p)) {
                    Map<String, Object> row = pick(c, "id", "title", "image", "file");
                    List<Object> events = new ArrayList<>();
                    for (Map<String, Object> e : sorted(rows(c, "events")))
                        events.add(pick(e, "id", "event_name", "image", "file", "from_date", "to_date", "added_date"));
                    row.put("events", events);
                    out.add(row);
                }
                return ok("calender", out, "No academic calendar found for this course");
            }
            case "getAcadamicRegulations.php":
                return listOf(d, p, "regulations", forCourses(rows(d, "regulations"), p), null,
                        "No regulations found for this course", "id", "title");
            case "getRegulations.php":
                return parented(d, p, "regulations", "regulationFiles", false, "regulations",
                        "No files found for this regulation", "id", "title", "file", "added_date");
            case "getSyllabus.php":
                return listOf(d, p, "syllabus", forCourses(rows(d, "syllabus"), p), null,
                        "No syllabus found for this course", "id", "title");
            case "getSyllabusRegulations.php":
                return parented(d, p, "syllabus", "branches", true, "branches",
                        "No more syllabus files", "id", "branch", "year_sem", "file", "added_date");
            case "getTimeTables.php": {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> t : sorted(match(rows(d, "timeTables"), "c_id", p.get("c_id")))) {
                    Map<String, Object> course = find(rows(d, "courses"), "cid", str(t.get("c_id")));
                    Map<String, Object> uni = find(rows(d, "regions"), "rid", str(course.get("u_id")));
                    Map<String, Object> row = pick(t, "id");
                    row.put("u_id", str(course.get("u_id")));
                    row.putAll(pick(t, "title"));
                    row.put("course", str(course.get("cname")));
                    row.putAll(pick(t, "exam_type", "file"));
                    row.put("university_name", uni == null ? "" : str(uni.get("rname")));
                    row.putAll(pick(t, "added_date"));
                    out.add(row);
                }
                return ok("time_tables", out, "No time tables found for this course");
            }
            case "getProcedures.php":
                return listOf(d, p, "procedures", match(rows(d, "procedures"), "u_id", p.get("u_id")), p.get("index"),
                        "No more procedures", "p_id", "u_id", "title", "description", "added_date");
            case "getResults.php":
                return listOf(d, p, "results", match(rows(d, "results"), "u_id", p.get("u_id")), p.get("index"),
                        "No more results", "r_id", "u_id", "title", "link1", "link2", "link3", "added_date");
            default: return null;
        }
    }

    private static Map<String, Object> regions(Map<String, Object> d) {
        List<Object> regions = new ArrayList<>();
        for (Map<String, Object> r : rows(d, "regions")) {
            Map<String, Object> region = pick(r, "rid", "rname", "uni_channel_name");
            List<Object> courses = new ArrayList<>();
            for (Map<String, Object> c : match(rows(d, "courses"), "u_id", str(r.get("rid"))))
                courses.add(pick(c, "cid", "cname", "u_id", "course_channel"));
            region.put("courses", courses);
            regions.add(Collections.singletonMap("region", region));
        }
        return regions.isEmpty() ? fail("No universities found") : put(status(1, "Success"), "regions", regions);
    }

    private static Map<String, Object> register(Map<String, Object> d, Map<String, String> p) {
        for (String k : new String[] {"gcmregistrationid", "courses", "DeviceId"})
            if (blank(p.get(k))) return fail("Registration failed: " + k + " is missing");
        String[] ids = p.get("courses").split(",");
        for (String id : ids)
            if (find(rows(d, "courses"), "cid", id.trim()) == null) return fail("Registration failed: unknown course " + id);
        boolean known = REGISTRATIONS.put(p.get("DeviceId"), new LinkedHashMap<>(p)) != null;
        return status(1, (known ? "Your courses are updated (" : "Registered successfully (") + ids.length
                + (ids.length == 1 ? " course)" : " courses)"));
    }

    /** Rows of {@code childTable} whose r_id is the id of a row of {@code parentTable} offered for c_id and u_id. */
    private static Map<String, Object> parented(Map<String, Object> d, Map<String, String> p, String parentTable,
            String childTable, boolean paged, String key, String none, String... fields) {
        if (find(forCourses(rows(d, parentTable), p), "id", p.get("r_id")) == null)
            return fail("Unknown regulation " + p.get("r_id") + " for this course");
        return listOf(d, p, key, match(rows(d, childTable), "r_id", p.get("r_id")), paged ? p.get("index") : null,
                none, fields);
    }

    private static Map<String, Object> listOf(Map<String, Object> d, Map<String, String> p, String key,
            List<Map<String, Object>> rows, String index, String none, String... fields) {
        rows = sorted(rows);
        if (index != null) {
            int from = Math.min(rows.size(), Math.max(0, toInt(index)));
            int size = d.get("pageSize") instanceof Number ? ((Number) d.get("pageSize")).intValue() : 10;
            rows = rows.subList(from, Math.min(rows.size(), from + size));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) out.add(pick(r, fields));
        return ok(key, out, none);
    }

    /** Checks that the params are present and that u_id / every c_id are known (and the courses belong to u_id). */
    private static String check(Map<String, Object> d, Map<String, String> p, String... required) {
        for (String k : required) if (blank(p.get(k))) return "Missing parameter " + k;
        String u = p.get("u_id");
        if (u != null && find(rows(d, "regions"), "rid", u) == null) return "Unknown university " + u;
        if (p.get("c_id") == null) return null;
        for (String c : p.get("c_id").split(",")) {
            Map<String, Object> course = find(rows(d, "courses"), "cid", c.trim());
            if (course == null) return "Unknown course " + c;
            if (u != null && !u.equals(str(course.get("u_id")))) return "Course " + c + " is not offered by university " + u;
        }
        return null;
    }

    /** The hall-ticket results lookup (params apiKey, pageId = the exam's r_id, hallticketNumber). */
    static Map<String, Object> lookup(Map<String, String> p) throws Exception {
        Map<String, Object> d = data();
        Map<String, Object> reply = new LinkedHashMap<>();
        Object key = d.get("apiKey");
        Map<String, Object> exam = find(rows(d, "results"), "r_id", p.get("pageId"));
        String ht = p.get("hallticketNumber") == null ? "" : p.get("hallticketNumber").trim().toUpperCase();
        Map<String, Object> student = null;
        for (Map<String, Object> s : match(rows(d, "hallTickets"), "pageId", p.get("pageId")))
            if (ht.equalsIgnoreCase(str(s.get("number")))) student = s;
        String error = key != null && !key.equals(p.get("apiKey")) ? "Invalid API key"
                : exam == null ? "Results are not available for this exam"
                : student == null ? "No result found for hall ticket " + ht : null;
        if (error != null) return put(put(reply, "status", "error"), "errorMessage", error);
        StringBuilder h = new StringBuilder("<h3>").append(esc(str(exam.get("title")))).append("</h3><p>")
                .append(esc(ht)).append(" - ").append(esc(str(student.get("name"))))
                .append("</p><table border=\"1\"><tr><th>Subject</th><th>Internal</th><th>External</th><th>Total</th>"
                        + "<th>Result</th><th>Credits</th></tr>");
        int credits = 0, earned = 0;
        boolean all = true;
        for (Map<String, Object> s : rows(student, "subjects")) {
            int in = toInt(s.get("internal")), ex = toInt(s.get("external")), cr = toInt(s.get("credits"));
            boolean pass = ex >= 21 && in + ex >= 40; // external pass mark 21, total pass mark 40
            credits += cr;
            earned += pass ? cr : 0;
            all &= pass;
            h.append("<tr><td>").append(esc(str(s.get("name")))).append("</td><td>").append(in).append("</td><td>")
                    .append(ex).append("</td><td>").append(in + ex).append("</td><td>").append(pass ? "P" : "F")
                    .append("</td><td>").append(pass ? cr : 0).append("</td></tr>");
        }
        h.append("</table><p>Result: ").append(all ? "PASS" : "FAIL").append(", credits ").append(earned)
                .append("/").append(credits).append("</p>");
        return put(put(reply, "status", "success"), "result", h.toString());
    }

    // ---- small helpers -------------------------------------------------------------------------------------------

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> rows(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v instanceof List ? (List<Map<String, Object>>) v : Collections.emptyList();
    }

    private static List<Map<String, Object>> forCourses(List<Map<String, Object>> rows, Map<String, String> p) {
        return match(match(rows, "u_id", p.get("u_id")), "c_id", p.get("c_id"));
    }

    /** Rows whose field equals one of the comma-separated values. */
    private static List<Map<String, Object>> match(List<Map<String, Object>> rows, String field, String values) {
        List<String> wanted = new ArrayList<>();
        for (String v : (values == null ? "" : values).split(",")) wanted.add(v.trim());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) if (wanted.contains(str(r.get(field)))) out.add(r);
        return out;
    }

    private static Map<String, Object> find(List<Map<String, Object>> rows, String field, String value) {
        List<Map<String, Object>> m = match(rows, field, value);
        return value == null || m.isEmpty() ? null : m.get(0);
    }

    /** Newest first by added_date ("yyyy-mm-dd hh:mm:ss" sorts as text); rows without a date keep their order. */
    private static List<Map<String, Object>> sorted(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>(rows);
        out.sort(Comparator.comparing((Map<String, Object> r) -> str(r.get("added_date"))).reversed());
        return out;
    }

    private static Map<String, Object> pick(Map<String, Object> row, String... fields) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String f : fields) out.put(f, str(row.get(f)));
        return out;
    }

    private static Map<String, Object> ok(String key, List<?> rows, String none) {
        return rows.isEmpty() ? fail(none) : put(status(1, rows.size() + " record(s) found"), key, rows);
    }

    static Map<String, Object> fail(String message) {
        return status(0, message);
    }

    private static Map<String, Object> status(int success, String message) {
        return put(put(new LinkedHashMap<>(), "success", success), "message", message);
    }

    private static Map<String, Object> put(Map<String, Object> m, String k, Object v) {
        m.put(k, v);
        return m;
    }

    private static String str(Object o) {
        return o == null ? "" : o instanceof Double && (Double) o % 1 == 0 ? String.valueOf(((Double) o).longValue())
                : String.valueOf(o);
    }

    private static int toInt(Object o) {
        try {
            return Integer.parseInt(str(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
