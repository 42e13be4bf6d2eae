// A plain stand-in for the platform's API server: the JDK's HttpServer on 127.0.0.1 answering the
// paths the app calls, computed from a JSON data file (see api-data.json beside it) and the
// request. The README's start runs it.
package com.drabetro.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.drabetro.client.config.APIConfig;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import common.util.security.crypto.PasswordEncryptor;

public class ApiStubServer {
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");
    private static final String CHALLENGE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    /** mobile → the last SMS code sent to it. */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, String> challenges = new HashMap<>();
    private final Map<String, String> checks = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final JSONObject data;
    private final HttpServer server;

    /** A failed request: the code and Chinese message it answers with. */
    private static class Failure extends RuntimeException {
        final int code;

        Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private ApiStubServer(int port, String dataFile) throws IOException {
        data = JSON.parseObject(Files.readString(Path.of(dataFile)), Feature.OrderedField);
        // 没有账号或节目的数据文件也可用：缺少的列表当作空列表
        data.putIfAbsent("accounts", new JSONArray());
        // 数据文件里是明文密码，客户端发来的是加密后的
        for (int i = 0; i < data.getJSONArray("accounts").size(); i++) {
            JSONObject account = data.getJSONArray("accounts").getJSONObject(i);
            account.put("password", PasswordEncryptor.encrypt(account.getString("password")));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static ApiStubServer start(int port, String dataFile) throws IOException {
        return new ApiStubServer(port, dataFile);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> q = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), q);
        parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), q);
        JSONObject answer = new JSONObject(true);
        try {
            answer.put("code", 0);
            answer.put("msg", "ok");
            answer.put("data", answer(exchange.getRequestURI().getPath(), q, answer));
        } catch (RuntimeException e) {
            // 其他异常（如日期格式不对）按参数错误回答
            Failure f = e instanceof Failure ? (Failure) e : new Failure(400, "参数错误");
            answer = new JSONObject(true);
            answer.put("code", f.code);
            answer.put("msg", f.getMessage());
        }
        byte[] body = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Computes the answer's data; top-level extras (count, task_tip) go into answer. */
    private Object answer(String path, Map<String, String> q, JSONObject answer) {
        switch (path) {
            case APIConfig.API_NEWS_LIST: {
                JSONArray items = new JSONArray();
                for (Object o : data.getJSONArray("contents")) {
                    JSONObject item = (JSONObject) ((JSONObject) o).clone();
                    JSONArray channels = new JSONArray();
                    for (Object c : list(item, "channels")) {
                        JSONObject channel = (JSONObject) ((JSONObject) c).clone();
                        channel.remove("programs");
                        channel.remove("copyright");
                        channels.add(channel);
                    }
                    item.put("channels", channels);
                    items.add(item);
                }
                return items;
            }
            case APIConfig.API_PLAY_BILL: {
                JSONArray programs = list(channel(q), "programs");
                int size = Integer.parseInt(q.getOrDefault("page_size", "20"));
                int from = (Integer.parseInt(q.getOrDefault("page_index", "1")) - 1) * size;
                ZonedDateTime now = ZonedDateTime.now(ZONE);
                JSONArray page = new JSONArray();
                for (int i = Math.max(from, 0); i < Math.min(from + size, programs.size()); i++) {
                    JSONObject p = programs.getJSONObject(i);
                    JSONObject program = new JSONObject(true);
                    program.put("alias", p.getString("alias"));
                    program.put("cover", p.getString("cover"));
                    program.put("media_url", p.getString("media_url"));
                    program.putAll(period(q.get("date"), p));
                    ZonedDateTime start = ZonedDateTime.parse(program.getString("start_at"), ISO);
                    ZonedDateTime end = ZonedDateTime.parse(program.getString("end_at"), ISO);
                    program.put("state", now.isBefore(start) ? 2 : now.isBefore(end) ? 1 : 0);
                    program.put("record_open", p.getBooleanValue("record_open"));
                    program.put("copyright", p.getBooleanValue("copyright"));
                    program.put("date_at", q.get("date"));
                    page.add(program);
                }
                answer.put("count", programs.size());
                if (data.containsKey("task_tip")) {
                    answer.put("task_tip", data.getString("task_tip"));
                }
                return page;
            }
            case APIConfig.API_PLAY_BILL_COPYRIGHT: {
                JSONArray periods = new JSONArray();
                for (Object o : list(channel(q), "copyright")) {
                    periods.add(period(q.get("date"), (JSONObject) o));
                }
                answer.put("count", periods.size());
                return periods;
            }
            case APIConfig.API_SEND_SMS_AUTH: {
                JSONObject auth = new JSONObject();
                auth.put("need_captcha", account(q, false).getBooleanValue("captcha"));
                if (auth.getBooleanValue("need_captcha")) {
                    StringBuilder challenge = new StringBuilder();
                    for (int i = 0; i < 4; i++) {
                        challenge.append(CHALLENGE_CHARS.charAt(random.nextInt(CHALLENGE_CHARS.length())));
                    }
                    challenges.put(q.get("mobile"), challenge.toString());
                    auth.put("challenge", challenge.toString());
                }
                return auth;
            }
            case APIConfig.API_SEND_SMS_CODE: {
                if (account(q, false).getBooleanValue("captcha")) {
                    // 图形验证码只能用一次
                    String challenge = challenges.remove(q.get("mobile"));
                    if (challenge == null || !challenge.equalsIgnoreCase(q.get("captcha"))) {
                        throw new Failure(400, "图形验证码错误");
                    }
                }
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(q.get("mobile"), code);
                // No SMS is sent: the code is only stored in codes and printed to standard output,
                // where a real SMS service would deliver it to the phone.
                System.out.println("SMS to " + q.get("mobile") + ": " + code);
                JSONObject sent = new JSONObject();
                sent.put("mobile", q.get("mobile"));
                sent.put("expire", 300);
                return sent;
            }
            case APIConfig.API_VERIFY_CODE: {
                checkCode(q, account(q, true));
                String check = UUID.randomUUID().toString();
                checks.put(check, q.get("mobile"));
                JSONObject verified = new JSONObject();
                verified.put("check", check);
                return verified;
            }
            case APIConfig.API_CHANGE_PASSWORD: {
                JSONObject account = account(q, true);
                if (!q.get("mobile").equals(checks.remove(q.get("check")))) {
                    throw new Failure(400, "校验已失效，请重新获取验证码");
                }
                account.put("password", q.get("password"));
                return new JSONObject();
            }
            case APIConfig.API_CANCEL_ACCOUNT: {
                JSONObject account = account(q, true);
                checkCode(q, account);
                if (!account.getString("password").equals(q.get("password"))) {
                    throw new Failure(400, "密码错误");
                }
                account.put("cancelled", true);
                return new JSONObject();
            }
            default:
                throw new Failure(404, "接口不存在");
        }
    }

    private JSONObject channel(Map<String, String> q) {
        for (Object item : data.getJSONArray("contents")) {
            for (Object c : list((JSONObject) item, "channels")) {
                if (((JSONObject) c).getString("id").equals(q.get("channel"))) {
                    return (JSONObject) c;
                }
            }
        }
        throw new Failure(404, "频道不存在");
    }

    private static JSONArray list(JSONObject o, String key) {
        return (JSONArray) o.getOrDefault(key, new JSONArray());
    }

    /** start_at/end_at on the asked date (yyyyMMdd) from the times of day in p, plus its tips. */
    private static JSONObject period(String date, JSONObject p) {
        LocalDate day = LocalDate.parse(date, DateTimeFormatter.BASIC_ISO_DATE);
        JSONObject period = new JSONObject(true);
        period.put("start_at", ISO.format(day.atTime(LocalTime.parse(p.getString("start"))).atZone(ZONE)));
        period.put("end_at", ISO.format(day.atTime(LocalTime.parse(p.getString("end"))).atZone(ZONE)));
        period.put("tips", p.getString("tips"));
        return period;
    }

    /** The live account with the request's mobile (and member_id when byMember). */
    private JSONObject account(Map<String, String> q, boolean byMember) {
        for (Object o : data.getJSONArray("accounts")) {
            JSONObject account = (JSONObject) o;
            if (account.getString("mobile").equals(q.get("mobile")) && !account.getBooleanValue("cancelled")
                    && (!byMember || account.getString("member_id").equals(q.get("member_id")))) {
                return account;
            }
        }
        throw new Failure(404, "账号不存在或已注销");
    }

    private void checkCode(Map<String, String> q, JSONObject account) {
        if (q.get("code") == null || !q.get("code").equals(codes.get(account.getString("mobile")))) {
            throw new Failure(400, "验证码错误");
        }
    }
}
