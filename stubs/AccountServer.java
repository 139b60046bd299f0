// Stand-in for the account and update servers, which can't be had here (README.md). Prints each SMS's code.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;

public class AccountServer {
    private static final Map<String, String> codes = new HashMap<>();
    private static final Map<String, String> passwords = new HashMap<>();
    private static MessageDigest sha512;

    public static void main(String[] args) throws Exception {
        sha512 = MessageDigest.getInstance("SHA-512");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
                args.length > 0 ? Integer.parseInt(args[0]) : 8180), 0);
        server.createContext("/mobile/android/version_android.json",
                exchange -> answer(exchange, 200, Files.readString(Path.of("stubs/version_android.json"))));
        server.createContext("/account/", AccountServer::account);
        server.start();
    }

    private static void account(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] field = pair.split("=", 2);
            form.put(field[0], field.length > 1 ? URLDecoder.decode(field[1], StandardCharsets.UTF_8) : "");
        }
        String telephone = form.get("telephone");
        String password = form.get("password");
        String user = "{\"telephone\":\"" + telephone + "\",\"authenticationCode\":\"" + UUID.randomUUID() + "\"}";
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/account/verification-code")
                && HexFormat.of().formatHex(sha512.digest((telephone + "HASH_SALT_PLACEHOLDER").getBytes())).equals(form.get("telephoneHash"))) {
            codes.put(telephone, String.valueOf(100000 + new Random().nextInt(900000)));
            System.out.println("SMS to " + telephone + ": verification code " + codes.get(telephone));
            answer(exchange, 200, "{\"telephone\":\"" + telephone + "\"}");
        } else if (path.equals("/account/verification-code")) {
            answer(exchange, 403, "{\"message\":\"wrong telephone hash\"}");
        } else if (path.equals("/account/users") && passwords.containsKey(telephone)) {
            answer(exchange, 409, "{\"message\":\"already registered\"}");
        } else if (path.equals("/account/users") && form.get("verificationCode").equals(codes.get(telephone))) {
            codes.remove(telephone);
            passwords.put(telephone, password);
            answer(exchange, 200, user);
        } else if (path.equals("/account/users")) {
            answer(exchange, 400, "{\"message\":\"wrong verification code\"}");
        } else if (path.equals("/account/login") && password != null && password.equals(passwords.get(telephone))) {
            answer(exchange, 200, user);
        } else {
            answer(exchange, 401, "{\"message\":\"wrong telephone or password\"}");
        }
    }

    private static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
