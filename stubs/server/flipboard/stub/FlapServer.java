/*
 * An embedded JDK HttpServer bound to loopback sends every request to handle. handle logs the
 * path, serves uploaded images, merges query and form parameters, and takes the endpoint and user
 * id from the path's fourth and fifth segments. Only login and serviceLogin run without a matching
 * user; every other endpoint needs a uid added with addUser, and answer applies it to the
 * in-memory maps. Answers are JSON maps made by success or failure, so callers read the success
 * flag; the HTTP status is 404 only for an unknown endpoint or image. Tests seed state through the
 * add methods and read results back through the public maps and requests().
 */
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
        /**
         * The key in users and the fifth path segment of every signed-in request.
         */
        public final String uid;
        /**
         * login compares it exactly, while updateAccountProfile checks that it is unique ignoring
         * case; addUser itself checks nothing.
         */
        public String username;
        public String email;
        /**
         * login, changePassword and updateAccount compare it exactly, and only changePassword
         * replaces it.
         */
        public String password;
        /**
         * Null until updateAccountProfile receives realName; bio and image work the same way with
         * description and image.
         */
        public String name;
        public String bio;
        public String image;
        public boolean privateProfile;
        /**
         * Only updateEmail raises it, once per call, whether or not the email changed; nothing
         * resets it.
         */
        public int emailConfirmationsSent;
        /** The outside services the user has signed in to, by service id: the account's name. */
        public final Map<String, String> services = new LinkedHashMap<>();

        UserRecord(String uid, String username, String email, String password) {
            this.uid = uid;
            this.username = username;
            this.email = email;
            this.password = password;
        }
    }

    /** A board: a topic's page the user curates from sources. */
    public static final class Board {
        public final String boardId;
        /**
         * Derived from the id, so "b1" gives "auth/flipboard/board/b1", the value deleteBoards
         * removes from the owner's home.
         */
        public final String remoteid;
        public final String userid;
        public String title;
        public String description = "";
        public String rootTopic;
        /**
         * updateBoard needs the caller to send this exact number and raises it on every success,
         * so a second update that reuses the same read version fails.
         */
        public int version = 1;
        /**
         * Section remote ids in the order added; duplicates are kept, and removeSection removes
         * every copy.
         */
        public final List<String> sources = new ArrayList<>();
        /**
         * Only ever appended to, by addExclusion.
         */
        public final List<String> exclusions = new ArrayList<>();

        Board(String boardId, String userid, String title, String rootTopic) {
            this.boardId = boardId;
            this.remoteid = "auth/flipboard/board/" + boardId;
            this.userid = userid;
            this.title = title;
            this.rootTopic = rootTopic;
        }
    }

    private final Gson gson = new Gson();
    /**
     * Keyed by boardId; ConcurrentHashMap iteration order decides the order of the boards answer.
     */
    private final Map<String, Board> boards = new ConcurrentHashMap<>();
    /** The sections on each user's home, by user id. */
    private final Map<String, List<String>> homes = new ConcurrentHashMap<>();
    /** The flags and user reports received, each as its parameters. */
    public final List<Map<String, String>> flags = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The comment ids on each item, by the item's social id. */
    private final Map<String, List<String>> comments = new ConcurrentHashMap<>();
    /** The pinned item of each magazine, by magazine id. */
    public final Map<String, String> pinned = new ConcurrentHashMap<>();
    /** The magazines made, by id: their titles. */
    public final Map<String, String> magazines = new ConcurrentHashMap<>();
    /** The URLs flipped into each magazine, by magazine id. */
    public final Map<String, List<String>> flips = new ConcurrentHashMap<>();
    /** The ad metrics reported, by type. */
    public final List<String> adMetrics = new java.util.concurrent.CopyOnWriteArrayList<>();
    /**
     * handle looks the path's uid up here, and an id that is not here counts as not signed in.
     */
    private final Map<String, UserRecord> users = new ConcurrentHashMap<>();
    /** Accounts of outside services: "service:name" to password, and "service:token" to name. */
    private final Map<String, String> outsideAccounts = new ConcurrentHashMap<>();
    /** Contributor invitations: token to the magazine it invites to. */
    private final Map<String, String> invites = new ConcurrentHashMap<>();
    /** The contributors of each group magazine, by magazine. */
    public final Map<String, List<String>> contributors = new ConcurrentHashMap<>();
    /** The images uploaded, by the name of their URL under images/. */
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    /**
     * A plain list, so every read and write goes through synchronized code, in handle and
     * requests().
     */
    private final List<String> requests = new ArrayList<>();
    /**
     * Null before start and after stop.
     */
    private HttpServer http;
    /**
     * Read back from the bound address, so start(0) records the port the system picked rather than
     * 0.
     */
    private int port;

    public static void main(String[] args) throws IOException {
        // Port 8080 when no argument is given.
        FlapServer server = new FlapServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API server replacement at " + server.baseUrl());
    }

    public FlapServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // One root context sends every path to handle; with no executor set, HttpServer handles
        // exchanges one at a time on its own dispatcher thread.
        http.createContext("/", this::handle);
        this.port = http.getAddress().getPort();
        http.start();
        return this;
    }

    /** Stops answering; calling it again does nothing. */
    public void stop() {
        if (http != null) {
            // A delay of 0 stops at once, without waiting for open exchanges.
            http.stop(0);
            http = null;
        }
    }

    public String baseUrl() {
        // Ends in a slash so the app can append "v1/..." paths; before start the port part is 0.
        return "http://127.0.0.1:" + port + "/";
    }

    public UserRecord addUser(String uid, String username, String email, String password) {
        UserRecord user = new UserRecord(uid, username, email, password);
        // A second call with the same uid replaces the earlier record.
        users.put(uid, user);
        return user;
    }

    /** An account of an outside service that users may sign in to with a password. */
    public void addServiceAccount(String service, String name, String password) {
        // Stored as "service:name", so ("svc", "a", "pw") maps "svc:a" to "pw", the key
        // serviceLogin and xauthLogin look up.
        outsideAccounts.put(service + ":" + name, password);
    }

    /** A sign-in token an outside service has issued for one of its accounts. */
    public void addServiceToken(String service, String token, String name) {
        // Stored as "service:token:token" mapped to the account name, the key loginWithToken looks
        // up.
        outsideAccounts.put(service + ":token:" + token, name);
    }

    public Board addBoard(String boardId, String ownerUid, String title, String rootTopic) {
        Board board = new Board(boardId, ownerUid, title, rootTopic);
        boards.put(boardId, board);
        return board;
    }

    public Board board(String boardId) {
        return boards.get(boardId);
    }

    public synchronized List<String> home(String uid) {
        // Creates an empty list on first use and returns the live list, so changes made through it
        // show up in later answers.
        return homes.computeIfAbsent(uid, id -> new ArrayList<>());
    }

    public void addInvite(String token, String magazineTarget) {
        // Single use: acceptContributorInvite removes the token whether or not it accepts it.
        invites.put(token, magazineTarget);
    }

    public synchronized List<String> contributors(String magazine) {
        return contributors.computeIfAbsent(magazine, id -> new ArrayList<>());
    }

    public synchronized List<String> comments(String oid) {
        // The live list of comment ids; replyRemove takes ids out of it, while the records
        // themselves stay in commentRecords.
        return comments.computeIfAbsent(oid, id -> new ArrayList<>());
    }

    /** The comments written, by comment id: type, text, author and service. */
    public final Map<String, Map<String, Object>> commentRecords = new ConcurrentHashMap<>();
    /** The likes and flips of each item, by the item's social id, as commentary entries. */
    private final Map<String, List<Map<String, Object>>> reactions = new ConcurrentHashMap<>();
    /** The users blocked, by the blocking user's id. */
    public final Map<String, List<String>> blocked = new ConcurrentHashMap<>();

    /** Writes a comment on the item as the user; its id. */
    public synchronized String addComment(String oid, UserRecord author, String text) {
        // Records are never removed, so the count only grows and ids stay unique: the first
        // comment is "c1", the next "c2".
        String id = "c" + (commentRecords.size() + 1);
        Map<String, Object> comment = new LinkedHashMap<>();
        comment.put("type", "comment");
        comment.put("id", id);
        comment.put("text", text);
        comment.put("authorDisplayName", author.name);
        comment.put("userid", author.uid);
        comment.put("service", "flipboard");
        // Unix time in seconds.
        comment.put("timestamp", System.currentTimeMillis() / 1000);
        commentRecords.put(id, comment);
        comments(oid).add(id);
        return id;
    }

    /** Records a like ("like") or a flip into a magazine ("share") of the item by the named person. */
    public synchronized void addReaction(String oid, String type, String author, String magazineTitle) {
        Map<String, Object> reaction = new LinkedHashMap<>();
        reaction.put("type", type);
        // Numbered across all of the item's reactions, not per type: after one like, a flip gets
        // "share2".
        reaction.put("id", type + (reactions.computeIfAbsent(oid, id -> new ArrayList<>()).size() + 1));
        reaction.put("authorDisplayName", author);
        reaction.put("sectionTitle", magazineTitle);
        // Present because computeIfAbsent created the list just above.
        reactions.get(oid).add(reaction);
    }

    /** The item's commentary as the user sees it: comments not by users they blocked, then likes and flips. */
    private synchronized Map<String, Object> commentary(UserRecord user, String oid) {
        List<Object> entries = new ArrayList<>();
        // Ids of the users this user has blocked, compared against each comment's userid.
        List<String> hidden = blocked.getOrDefault(user.uid, List.of());
        for (String id : comments(oid)) {
            Map<String, Object> comment = commentRecords.get(id);
            if (comment != null && !hidden.contains(comment.get("userid"))) {
                entries.add(comment);
            }
        }
        // Likes and flips are added after the comments, and blocking does not filter them.
        entries.addAll(reactions.getOrDefault(oid, List.of()));
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", oid);
        item.put("commentary", entries);
        // The whole answer is {"success":true,"items":[{"id":oid,"commentary":[...]}]}.
        Map<String, Object> answer = success();
        answer.put("items", List.of(item));
        return answer;
    }

    public UserRecord user(String uid) {
        return users.get(uid);
    }

    /** The paths of the requests received so far, in order. */
    public synchronized List<String> requests() {
        // A copy, so callers can iterate it while further requests come in.
        return new ArrayList<>(requests);
    }

    private void handle(HttpExchange exchange) throws IOException {
        // The path alone; the query is parsed separately below.
        String path = exchange.getRequestURI().getPath();
        synchronized (this) {
            // Logged before anything else, so failed and 404 requests appear in requests() too.
            requests.add(path);
        }
        // The whole body is read up front because an image upload stores these raw bytes.
        byte[] raw = exchange.getRequestBody().readAllBytes();
        if (path.startsWith("/images/")) {
            // An unknown name gives null and so a 404; image reads need no user.
            send(exchange, "image/jpeg", images.get(path.substring("/images/".length())));
            return;
        }
        // Query parameters come first; putAll below lets a body value replace a query value of the
        // same key instead of joining it.
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        // A missing content type counts as a form; an image body is never parsed as one.
        if (type == null || !type.startsWith("image/")) {
            params.putAll(parse(new String(raw, StandardCharsets.UTF_8)));
        }
        // "/v1/users/login/u1" splits into "", "v1", "users", "login", "u1", so index 3 is the
        // endpoint and index 4 the uid.
        String[] parts = path.split("/");
        // v1/<area>/<endpoint>/<uid>
        String endpoint = parts.length > 3 ? parts[3] : "";
        UserRecord user = parts.length > 4 ? users.get(parts[4]) : null;
        Object answer;
        // With an unknown uid this branch is skipped and the request fails below as not signed in.
        if ("serviceLogin".equals(endpoint) && user != null) {
            serviceLogin(exchange, user, path, params);
            return;
        } else if ("login".equals(endpoint)) {
            answer = failure("Wrong username or password");
            for (UserRecord candidate : users.values()) {
                if (candidate.username.equals(params.get("username")) && candidate.password.equals(params.get("password"))) {
                    answer = userInfo(candidate);
                }
            }
        } else if (user == null) {
            answer = failure("Not signed in");
        } else if ("uploadImage".equals(endpoint)) {
            // Named after the uploader and the image count, so the first upload by u1 becomes
            // "u1-1.jpg", served at baseUrl() + "images/u1-1.jpg".
            String name = user.uid + "-" + (images.size() + 1) + ".jpg";
            images.put(name, raw);
            Map<String, Object> uploaded = success();
            uploaded.put("result", baseUrl() + "images/" + name);
            answer = uploaded;
        } else {
            // Null for an endpoint answer does not know, which send turns into a 404.
            answer = answer(endpoint, user, params);
        }
        send(exchange, "application/json", answer == null ? null : gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    /** Answers with the body, or 404 when there is none. */
    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        // A length of -1 tells HttpExchange there is no body.
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        // Closing ends the exchange even when no body stream was opened.
        exchange.close();
    }

    /**
     * The web sign-in page of an outside service (on the service's host, when one is given): a
     * form for the account's name and password; the posted form signs the user in and hands the
     * answer to the app through its flipboard://yoyo link.
     */
    private void serviceLogin(HttpExchange exchange, UserRecord user, String path, Map<String, String> params) throws IOException {
        String service = params.getOrDefault("service", "");
        String host = params.get("host");
        // A request without username is the page visit: it gets the form, which posts back to this
        // path with service and host in the query and the credentials in the body.
        if (!params.containsKey("username")) {
            String action = path + "?service=" + service + (host == null ? "" : "&host=" + host);
            String page = "<html><body><form method=\"post\" action=\"" + action + "\">"
                    + "<input name=\"username\"><input name=\"password\" type=\"password\"><button>Sign in</button></form></body></html>";
            send(exchange, "text/html", page.getBytes(StandardCharsets.UTF_8));
            return;
        }
        // With a host the account name gets it appended: username "a" and host "h" look up
        // "svc:a@h".
        String name = host == null ? params.get("username") : params.get("username") + "@" + host;
        String password = outsideAccounts.get(service + ":" + name);
        Map<String, Object> answer;
        if (password != null && password.equals(params.get("password"))) {
            // Links the account to the user, replacing any earlier account of that service.
            user.services.put(service, name);
            answer = userInfo(user);
        } else {
            answer = failure("Wrong username or password");
            // Failure answers here also carry displaymessage, alongside errormessage.
            answer.put("displaymessage", "Wrong username or password");
        }
        // URLEncoder writes spaces as "+", so they become "%20" for the link: "Wrong username"
        // turns into "Wrong%20username".
        String json = java.net.URLEncoder.encode(gson.toJson(answer), StandardCharsets.UTF_8).replace("+", "%20");
        exchange.getResponseHeaders().set("Location", "flipboard://yoyo?json=" + json);
        // The answer travels only in the Location link; the redirect has no body.
        exchange.sendResponseHeaders(302, -1);
        exchange.close();
    }

    private Object answer(String endpoint, UserRecord user, Map<String, String> params) {
        switch (endpoint) {
            case "changePassword": {
                // The current password arrives as password, the new one as newPassword.
                if (!user.password.equals(params.get("password"))) {
                    return failure("The current password is wrong");
                }
                String newPassword = params.getOrDefault("newPassword", "");
                // At least 6 characters: "abc12" fails, "abc123" passes.
                if (newPassword.length() < 6) {
                    return failure("The new password is too short");
                }
                user.password = newPassword;
                return success();
            }
            case "updateAccount": {
                // The password must match before the email changes.
                if (!user.password.equals(params.get("password"))) {
                    return failure("The password is wrong");
                }
                String email = params.getOrDefault("email", "");
                // Uniqueness ignores case and skips the user's own record; a missing email sets it
                // to the empty string.
                for (UserRecord other : users.values()) {
                    if (other != user && other.email.equalsIgnoreCase(email)) {
                        return failure("That email is in use");
                    }
                }
                user.email = email;
                return userInfo(user);
            }
            case "updateAccountProfile": {
                // A privacy change returns at once, so other profile fields sent in the same
                // request are ignored.
                if (params.containsKey("privateProfile")) {
                    user.privateProfile = Boolean.parseBoolean(params.get("privateProfile"));
                    return userInfo(user);
                }
                // Missing fields keep their values; the check skips the user's own record, so
                // renaming "Amy" to "amy" passes.
                String username = params.getOrDefault("username", user.username);
                for (UserRecord other : users.values()) {
                    if (other != user && other.username.equalsIgnoreCase(username)) {
                        return failure("That username is taken");
                    }
                }
                user.username = username;
                user.name = params.getOrDefault("realName", user.name);
                user.bio = params.getOrDefault("description", user.bio);
                user.image = params.getOrDefault("image", user.image);
                return userInfo(user);
            }
            case "xauthLogin": {
                // The same account keys as serviceLogin but with no host part; the user must
                // already be known from the path.
                String service = params.get("loginService");
                String name = params.get("username");
                String password = outsideAccounts.get(service + ":" + name);
                if (password == null || !password.equals(params.get("password"))) {
                    return failure("Wrong username or password");
                }
                user.services.put(service, name);
                return userInfo(user);
            }
            case "loginWithToken": {
                String service = params.get("service");
                // A token that was never added, or was issued by another service, finds no name.
                String name = outsideAccounts.get(service + ":token:" + params.get("access_token"));
                if (name == null) {
                    return failure("The token is not valid");
                }
                user.services.put(service, name);
                return userInfo(user);
            }
            case "updateEmail": {
                // No uniqueness check here, unlike updateAccount.
                user.email = params.getOrDefault("email", user.email);
                user.emailConfirmationsSent++;
                Map<String, Object> answer = success();
                answer.put("result", user.email);
                return answer;
            }
            case "boards": {
                List<Board> found = new ArrayList<>();
                String ids = params.get("boardIds");
                for (Board board : boards.values()) {
                    // Without boardIds this lists the user's own boards; with them, any listed
                    // board, whoever owns it.
                    if (ids == null ? board.userid.equals(user.uid) : List.of(ids.split(",")).contains(board.boardId)) {
                        found.add(board);
                    }
                }
                return boardsResponse(found);
            }
            case "updateBoard": {
                Board board = boards.get(params.getOrDefault("boardId", ""));
                if (board == null || !board.userid.equals(user.uid)) {
                    return failure("No such board");
                }
                // A missing version compares "1" against null and fails.
                if (!String.valueOf(board.version).equals(params.get("version"))) {
                    return failure("The board changed; reload it");
                }
                board.title = params.getOrDefault("title", board.title);
                board.description = params.getOrDefault("description", board.description);
                // Both keys append to sources; repeated keys arrive comma-joined from parse, so
                // each value becomes one source.
                for (String key : new String[] {"addSection", "addMagazines"}) {
                    if (params.containsKey(key)) {
                        board.sources.addAll(List.of(params.get(key).split(",")));
                    }
                }
                if (params.containsKey("removeSection")) {
                    board.sources.removeAll(List.of(params.get("removeSection").split(",")));
                }
                if (params.containsKey("addExclusion")) {
                    board.exclusions.addAll(List.of(params.get("addExclusion").split(",")));
                }
                // Raised on every accepted update, even one that changes nothing.
                board.version++;
                return boardsResponse(List.of(board));
            }
            case "deleteBoards": {
                // Ids are handled in order, so boards before an unknown or foreign id are already
                // deleted when the failure returns.
                for (String boardId : params.getOrDefault("boardId", "").split(",")) {
                    Board board = boards.get(boardId);
                    if (board == null || !board.userid.equals(user.uid)) {
                        return failure("No such board");
                    }
                    boards.remove(boardId);
                    // Drops the board's section from the owner's home as well.
                    home(user.uid).remove(board.remoteid);
                }
                return success();
            }
            case "addCarouselFavorites": {
                String sectionId = params.get("sectionId");
                // Adds each section once; a missing sectionId still answers success.
                if (sectionId != null && !home(user.uid).contains(sectionId)) {
                    home(user.uid).add(sectionId);
                }
                return success();
            }
            case "removeCarouselFavorites":
                // A missing sections parameter removes the empty string, which leaves the home
                // unchanged unless it holds one.
                home(user.uid).removeAll(List.of(params.getOrDefault("sections", "").split(",")));
                return success();
            case "flagItem":
                // A copy, so tests read exactly the parameters of each flag.
                flags.add(new LinkedHashMap<>(params));
                return success();
            case "commentary":
                return commentary(user, params.getOrDefault("oid", ""));
            case "reply": {
                // The server holds back a comment it finds hurtful unless the user insists.
                String text = params.getOrDefault("text", "");
                // Ignores case, so "IDIOT" also triggers it; only force=true lets such text
                // through.
                if (text.toLowerCase().contains("idiot") && !"true".equals(params.get("force"))) {
                    return failure("toxic");
                }
                Map<String, Object> answer = success();
                String id = addComment(params.getOrDefault("oid", ""), user, text);
                // A mention link (its JSON) becomes a section link of the comment.
                if (params.containsKey("link")) {
                    // The link parameter holds JSON, stored as a map on the comment record.
                    commentRecords.get(id).put("sectionLinks", List.of(gson.fromJson(params.get("link"), Map.class)));
                }
                answer.put("result", Map.of("id", id));
                return answer;
            }
            case "block":
                // Appends even when the id is already there; a missing serviceUserid blocks the
                // empty string.
                blocked.computeIfAbsent(user.uid, id -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(params.getOrDefault("serviceUserid", ""));
                return success();
            case "replyRemove":
                // Only the item's id list loses the comment, so a removed id is never reused.
                return comments(params.getOrDefault("oid", "")).remove(params.get("target")) ? success() : failure("No such comment");
            case "editMagazine":
                // Only the pinned-item key is known; an empty value unpins the magazine named by
                // target.
                if ("magazinePinnedItem".equals(params.get("key"))) {
                    String value = params.getOrDefault("value", "");
                    if (value.isEmpty()) {
                        pinned.remove(params.get("target"));
                    } else {
                        pinned.put(params.get("target"), value);
                    }
                    return success();
                }
                return failure("Unknown setting");
            case "userInfo":
                return userInfo(user);
            case "acceptContributorInvite": {
                // Removed before the target is checked, so a token sent with the wrong target is
                // spent anyway.
                String magazine = invites.remove(params.getOrDefault("token", ""));
                if (magazine == null || !magazine.equals(params.get("target"))) {
                    return failure("This invitation is no longer valid");
                }
                // Contributors are kept by username, not uid, and removeContributor matches the
                // same way.
                contributors(magazine).add(user.username);
                return success();
            }
            case "removeContributor":
                return contributors(params.getOrDefault("target", "")).remove(params.get("username")) ? success() : failure("Not a contributor");
            case "createBoard": {
                // Ids count the boards present, so with two boards the new one is "b3"; without
                // rootTopic the answer leaves that field out.
                Board board = addBoard("b" + (boards.size() + 1), user.uid, params.getOrDefault("title", ""), params.get("rootTopic"));
                return boardsResponse(List.of(board));
            }
            case "createMagazine": {
                // Numbered by the magazines made so far: the first is "mag-1".
                String id = "mag-" + (magazines.size() + 1);
                magazines.put(id, params.getOrDefault("title", ""));
                Map<String, Object> answer = success();
                answer.put("magazineId", id);
                return answer;
            }
            case "compose":
                // A post to an outside service has no target: it is kept under the service's name.
                for (String target : params.getOrDefault("target", params.getOrDefault("service", "")).split(",")) {
                    flips.computeIfAbsent(target, id -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(params.get("url"));
                }
                return success();
            case "metric":
                // Only the type is kept, one entry per report.
                adMetrics.add(params.get("type"));
                return success();
            default:
                return null;
        }
    }

    /** The API's BoardsResponse: the boards as TocSections. */
    private static Map<String, Object> boardsResponse(List<Board> found) {
        List<Map<String, Object>> results = new ArrayList<>();
        for (Board board : found) {
            Map<String, Object> toc = new LinkedHashMap<>();
            toc.put("remoteid", board.remoteid);
            toc.put("boardId", board.boardId);
            toc.put("userid", board.userid);
            toc.put("title", board.title);
            toc.put("description", board.description);
            toc.put("version", board.version);
            // rootTopic appears only when the board has one.
            if (board.rootTopic != null) {
                toc.put("rootTopic", Map.of("remoteid", board.rootTopic));
            }
            List<Map<String, Object>> sources = new ArrayList<>();
            for (String source : board.sources) {
                // Each source is named by its own remote id.
                sources.add(Map.of("remoteid", source, "title", source));
            }
            toc.put("subsections", sources);
            results.add(toc);
        }
        Map<String, Object> answer = success();
        answer.put("results", results);
        return answer;
    }

    /** The API's UserInfo: the user's id and their accounts. */
    private static Map<String, Object> userInfo(UserRecord user) {
        // The user's own account always comes first in myServices, followed by the outside
        // accounts in the order they were first linked.
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("service", "flipboard");
        account.put("userid", user.uid);
        account.put("screenname", user.username);
        account.put("email", user.email);
        // name, bio and image stay null until the profile is updated, and Gson's default settings
        // leave null entries out of the JSON.
        account.put("name", user.name);
        account.put("description", user.bio);
        account.put("profileImage", user.image);
        List<Map<String, Object>> services = new ArrayList<>();
        services.add(account);
        for (Map.Entry<String, String> outside : user.services.entrySet()) {
            Map<String, Object> service = new LinkedHashMap<>();
            service.put("service", outside.getKey());
            // Outside user ids join service and account name: service "svc" with account "a" gives
            // "svc-a".
            service.put("userid", outside.getKey() + "-" + outside.getValue());
            service.put("screenname", outside.getValue());
            services.add(service);
        }
        Map<String, Object> answer = success();
        answer.put("userid", user.uid);
        answer.put("privateProfile", user.privateProfile);
        answer.put("myServices", services);
        return answer;
    }

    private static Map<String, Object> success() {
        Map<String, Object> answer = new LinkedHashMap<>();
        // Every answer carries success; failure adds errormessage.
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
        // Always returns a fresh, mutable map, since handle adds body parameters into it.
        if (form == null || form.isEmpty()) {
            return values;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            // A pair without "=" is a key with the empty string as its value.
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            // A repeated key joins its values with commas: "s=a&s=b" gives s = "a,b", which the
            // endpoints split again.
            values.merge(key, value, (a, b) -> a + "," + b);
        }
        return values;
    }
}
