/*
 * Stand-in for the two outside servers that the service calls and that cannot be had here:
 *  - the SMS gateway (dialog.api.url = http://localhost:8090/sms/send): each message posted is
 *    delivered by printing its number and text, so the OTP can be read here;
 *  - the main server's utility payment endpoint (main.base.url = http://localhost:8090):
 *    POST /api/mms/payUtilitiesDirect?user=<id> answers successful true with a message made from
 *    the request, or successful false when the utility data is missing. It keeps no balance.
 * Run with: java stubs/OutsideServers.java [port]   (default 8090)
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OutsideServers {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/sms/send", OutsideServers::sendSms);
        server.createContext("/api/mms/payUtilitiesDirect", OutsideServers::payUtilities);
        server.start();
        System.out.println("Outside servers stand-in listening on http://localhost:" + port);
    }

    private static void sendSms(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Matcher message = Pattern.compile("\\{[^{}]*}").matcher(body);
        int sent = 0;
        while (message.find()) {
            String number = field(message.group(), "number");
            String text = field(message.group(), "text");
            if (number != null && text != null) {
                System.out.println("SMS to " + number + " from " + exchange.getRequestHeaders().getFirst("USER") + ": " + text);
                sent++;
            }
        }
        answer(exchange, "{\"status\":\"" + (sent > 0 ? "success" : "failed") + "\",\"sent\":" + sent + "}");
    }

    private static void payUtilities(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String query = exchange.getRequestURI().getQuery();
        Matcher utility = Pattern.compile("\"utility-data\"\\s*:\\s*(\\{[^{}]*})").matcher(body);
        String answer;
        if (!utility.find()) {
            answer = "{\"successful\":false,\"message\":\"Utility data is missing\"}";
        } else {
            String data = utility.group(1);
            answer = "{\"successful\":true,\"message\":\"Paid " + field(data, "transaction-amount")
                    + " to utility " + field(data, "utility-code") + " for account " + field(data, "utility-account-number")
                    + ", transaction " + field(body, "merchant-transaction-id") + " (" + query + ")\"}";
        }
        System.out.println("Utility payment " + query + ": " + body + " -> " + answer);
        answer(exchange, answer);
    }

    /** The value of a string or number field of a flat JSON object, or null when absent. */
    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + Pattern.quote(name) + "\"\\s*:\\s*(\"((?:[^\"\\\\]|\\\\.)*)\"|[-0-9.eE+]+)").matcher(json);
        if (!m.find()) {
            return null;
        }
        return m.group(2) != null ? m.group(2) : m.group(1);
    }

    private static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
