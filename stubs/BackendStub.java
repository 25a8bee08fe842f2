/*
 * Stand-in for the app's cloud backend, which can't be had here. It serves the three calls that
 * the app makes, on this machine only:
 *   POST /log/upload     crash log (form: log), printed
 *   POST /log/report     error report (form: deviceId, appKey, type, log), printed
 *   POST /language/pack  language pack (form: languageCode, version), from packs/CODE.json;
 *                        an error answer for a language that has no pack file
 * Answers are JSON: {"code":0,"msg":"ok","data":...}, any other code being an error.
 * Start from the project's root: java stubs/BackendStub.java [port]   (default 18765, the port
 * of the app's server_url setting)
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class BackendStub {
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18765;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/log/upload", exchange -> {
            System.out.println("crash log: " + form(exchange).get("log"));
            answer(exchange, 200, "{\"code\":0,\"msg\":\"ok\",\"data\":{}}");
        });
        server.createContext("/log/report", exchange -> {
            Map<String, String> form = form(exchange);
            System.out.println("error report from " + form.get("deviceId") + " (app key " + form.get("appKey")
                    + ", type " + form.get("type") + "): " + form.get("log"));
            answer(exchange, 200, "{\"code\":0,\"msg\":\"ok\",\"data\":\"received\"}");
        });
        server.createContext("/language/pack", exchange -> {
            String code = form(exchange).get("languageCode");
            Path pack = Path.of("stubs", "packs", code + ".json");
            if (Files.isRegularFile(pack)) {
                answer(exchange, 200, "{\"code\":0,\"msg\":\"ok\",\"data\":" + Files.readString(pack) + "}");
            } else {
                answer(exchange, 404, "{\"code\":404,\"msg\":\"no language pack for " + code + "\"}");
            }
        });
        server.start();
        System.out.println("backend stand-in listening on port " + port);
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] nameValue = pair.split("=", 2);
            if (nameValue.length == 2) {
                form.put(nameValue[0], URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
