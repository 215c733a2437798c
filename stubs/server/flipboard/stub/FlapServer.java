package flipboard.stub;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A small working replacement of the app's API server, for runs and tests on this machine. It keeps
 * its state (users, their accounts and boards) in memory and answers the endpoints the app's jobs
 * call from it. Start it with {@code new FlapServer().start(port)} (0 picks a free port) or run
 * {@code main} with a port; point the app's {@code api_base_url} setting at {@link #baseUrl()}.
 */
public final class FlapServer {
    /** A user the server knows. */
    public static final class UserRecord {
        public final String uid;
        public String username;
        public String email;
        public String password;

        UserRecord(String uid, String username, String email, String password) {
            this.uid = uid;
            this.username = username;
            this.email = email;
            this.password = password;
        }
    }

    private final Gson gson = new Gson();
    private final Map<String, UserRecord> users = new ConcurrentHashMap<>();
    private final List<String> requests = new ArrayList<>();
    private HttpServer http;

    public static void main(String[] args) throws IOException {
        FlapServer server = new FlapServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API server replacement at " + server.baseUrl());
    }

    public FlapServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public UserRecord addUser(String uid, String username, String email, String password) {
        UserRecord user = new UserRecord(uid, username, email, password);
        users.put(uid, user);
        return user;
    }

    public UserRecord user(String uid) {
        return users.get(uid);
    }

    /** The paths of the requests received so far, in order. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        synchronized (this) {
            requests.add(path);
        }
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        String[] parts = path.split("/");
        // v1/<area>/<endpoint>/<uid>
        String endpoint = parts.length > 3 ? parts[3] : "";
        UserRecord user = parts.length > 4 ? users.get(parts[4]) : null;
        Object answer;
        if (user == null) {
            answer = failure("Not signed in");
        } else {
            answer = answer(endpoint, user, params);
        }
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : body.length);
        if (answer != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private Object answer(String endpoint, UserRecord user, Map<String, String> params) {
        switch (endpoint) {
            case "changePassword": {
                if (!user.password.equals(params.get("password"))) {
                    return failure("The current password is wrong");
                }
                String newPassword = params.getOrDefault("newPassword", "");
                if (newPassword.length() < 6) {
                    return failure("The new password is too short");
                }
                user.password = newPassword;
                return success();
            }
            case "updateAccount": {
                if (!user.password.equals(params.get("password"))) {
                    return failure("The password is wrong");
                }
                String email = params.getOrDefault("email", "");
                for (UserRecord other : users.values()) {
                    if (other != user && other.email.equalsIgnoreCase(email)) {
                        return failure("That email is in use");
                    }
                }
                user.email = email;
                return userInfo(user);
            }
            default:
                return null;
        }
    }

    /** The API's UserInfo: the user's id and their accounts. */
    private static Map<String, Object> userInfo(UserRecord user) {
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("service", "flipboard");
        account.put("userid", user.uid);
        account.put("screenname", user.username);
        account.put("email", user.email);
        Map<String, Object> answer = success();
        answer.put("userid", user.uid);
        answer.put("myServices", List.of(account));
        return answer;
    }

    private static Map<String, Object> success() {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("success", true);
        return answer;
    }

    private static Map<String, Object> failure(String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("success", false);
        answer.put("errormessage", message);
        return answer;
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> values = new LinkedHashMap<>();
        if (form == null || form.isEmpty()) {
            return values;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            values.merge(key, value, (a, b) -> a + "," + b);
        }
        return values;
    }
}
