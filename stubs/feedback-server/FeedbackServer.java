/*
 * Stand-in for the app's feedback server (FeedBackActivity posts to /currency/api/v1/feedback).
 * Run: java stubs/feedback-server/FeedbackServer.java [port] [file]
 * Listens on 127.0.0.1 (port 3001, the port of the app's built-in address, unless given). A POST of a
 * JSON object with a non-empty "content" string is appended as one line to the file (default:
 * feedback.jsonl next to this source file) and answered 200; anything else gets 400.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public final class FeedbackServer {

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 3001;
        Path file = args.length > 1 ? Paths.get(args[1]) : defaultFile();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/currency/api/v1/feedback", exchange -> handle(exchange, file));
        server.start();
        System.out.println("Feedback server on http://127.0.0.1:" + server.getAddress().getPort()
                + "/currency/api/v1/feedback, keeping messages in " + file.toAbsolutePath());
    }

    static Path defaultFile() throws Exception {
        Path here = Paths.get(FeedbackServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        return (Files.isDirectory(here) ? here : here.getParent()).resolve("feedback.jsonl");
    }

    static void handle(HttpExchange exchange, Path file) throws IOException {
        int status = 400;
        if ("POST".equals(exchange.getRequestMethod())) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String content = null;
            try {
                content = topLevelString(body, "content");
            } catch (RuntimeException e) {
                // not a JSON object: refused below
            }
            if (content != null && !content.isEmpty()) {
                synchronized (FeedbackServer.class) {
                    Files.writeString(file, body.replaceAll("[\r\n]+", " ") + "\n", StandardCharsets.UTF_8,
                            StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                }
                status = 200;
            }
        }
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
        exchange.sendResponseHeaders(status, -1);
        exchange.close();
    }

    /** The string value of a top-level member of a JSON object, or null when it is missing or no string. */
    static String topLevelString(String json, String name) {
        int[] pos = {skip(json, 0)};
        expect(json, pos, '{');
        if (json.charAt(skip(json, pos[0])) == '}') {
            return null;
        }
        String found = null;
        while (true) {
            pos[0] = skip(json, pos[0]);
            String key = readString(json, pos);
            pos[0] = skip(json, pos[0]);
            expect(json, pos, ':');
            pos[0] = skip(json, pos[0]);
            if (json.charAt(pos[0]) == '"') {
                String value = readString(json, pos);
                if (key.equals(name)) {
                    found = value;
                }
            } else {
                skipValue(json, pos);
            }
            pos[0] = skip(json, pos[0]);
            if (json.charAt(pos[0]) == '}') {
                return found;
            }
            expect(json, pos, ',');
        }
    }

    static int skip(String s, int i) {
        while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
            i++;
        }
        return i;
    }

    static void expect(String s, int[] pos, char c) {
        if (s.charAt(pos[0]) != c) {
            throw new IllegalArgumentException("expected " + c + " at " + pos[0]);
        }
        pos[0]++;
    }

    static String readString(String s, int[] pos) {
        expect(s, pos, '"');
        StringBuilder out = new StringBuilder();
        while (true) {
            char c = s.charAt(pos[0]++);
            if (c == '"') {
                return out.toString();
            }
            if (c == '\\') {
                char e = s.charAt(pos[0]++);
                switch (e) {
                    case 'b': out.append('\b'); break;
                    case 'f': out.append('\f'); break;
                    case 'n': out.append('\n'); break;
                    case 'r': out.append('\r'); break;
                    case 't': out.append('\t'); break;
                    case 'u': out.append((char) Integer.parseInt(s.substring(pos[0], pos[0] + 4), 16)); pos[0] += 4; break;
                    default: out.append(e);
                }
            } else {
                out.append(c);
            }
        }
    }

    /** Steps over a number, literal, object or array (strings inside are read so their brackets do not count). */
    static void skipValue(String s, int[] pos) {
        int depth = 0;
        while (true) {
            char c = s.charAt(pos[0]);
            if (c == '"') {
                readString(s, pos);
                continue;
            }
            if (c == '{' || c == '[') {
                depth++;
            } else if (c == '}' || c == ']') {
                if (depth == 0) {
                    return;
                }
                depth--;
            } else if (c == ',' && depth == 0) {
                return;
            }
            pos[0]++;
            if (depth == 0 && (c == '}' || c == ']')) {
                return;
            }
        }
    }
}
