package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the hospital's server, which can't be had: the app POSTs every call as JSON to one
 * base URL and names the operation in the body's `service` field. This server listens on loopback
 * only, keeps its state in memory (Store, seeded from data.json beside these sources) and answers
 * {code, succ, msg, token?, obj?, list?, page?}. Run alone: README, "The stand-in hospital server".
 */
public class HospitalServer {

    /** One service: the answer to a call, or a Failure. */
    public interface Service {
        Answer answer(Request request);
    }

    private final Map<String, Service> services = new HashMap<>();
    private final Store store;
    private final HttpServer http;

    private HospitalServer(int port) throws IOException {
        try (InputStream data = HospitalServer.class.getResourceAsStream("data.json")) {
            store = new Store(data);
        }
        // the services, one class per part of the app: a module adds its own class here
        AccountServices.addTo(services);
        SystemServices.addTo(services);
        ConsultServices.addTo(services);
        PrescriptionServices.addTo(services);
        VideoServices.addTo(services);
        BookingServices.addTo(services);
        NurseServices.addTo(services);
        MineServices.addTo(services);
        MessageServices.addTo(services);
        PatientServices.addTo(services);
        DoctorServices.addTo(services);
        RoomServices.addTo(services);
        HosServices.addTo(services);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        store.baseUrl = baseUrl();
        // a stand-in package for the update download: a zip header and a line of text
        store.files.put("app", "PK\u0003\u0004 stand-in app package".getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free one. */
    public static HospitalServer start(int port) {
        try {
            return new HospitalServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the app's setting hospital.api.url. */
    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** For tests only (no service does it): marks an order paid; false when there is no such order. */
    public boolean markPaid(String orderId) {
        synchronized (store) {
            if (!store.orders.containsKey(orderId)) {
                return false;
            }
            store.paidOrders.add(orderId);
            store.orders.get(orderId).put("payTime", System.currentTimeMillis());
            return true;
        }
    }

    /** For tests only, as the doctor's app does: a network-clinic visit ends and waits for its review. */
    public boolean visitEnds(String orderId) {
        synchronized (store) {
            return RoomServices.endVisit(store, orderId);
        }
    }

    /** For tests only, as the nurse's app does: a paid home-nursing order's service ends and waits for its rating. */
    public boolean serviceEnds(String orderId) {
        synchronized (store) {
            return NurseServices.endService(store, orderId);
        }
    }

    /** For tests only, as the doctor's app does: the doctor answers a paid consultation. */
    public boolean doctorReplies(String consultId, String text) {
        synchronized (store) {
            return ConsultServices.doctorReply(store, consultId, text);
        }
    }

    /** For tests, as a tester reads the log: the last captcha code sent to the phone, or null. */
    public String captchaSentTo(String mobile) {
        synchronized (store) {
            String code = null;
            for (Store.Captcha captcha : store.captchas.values()) {
                if (captcha.mobile.equals(mobile)) {
                    code = captcha.code;
                }
            }
            return code;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        if ("GET".equals(exchange.getRequestMethod()) && !exchange.getRequestURI().getPath().startsWith("/track/")) {
            serveFile(exchange);
            return;
        }
        String service = null;
        Answer answer;
        try {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[][] file = new byte[1][];
            // a GET of the track service carries its fields in the query
            JsonNode body = "GET".equals(exchange.getRequestMethod()) ? query(exchange.getRequestURI().getRawQuery())
                    : !"POST".equals(exchange.getRequestMethod()) ? null
                    : type != null && type.startsWith("multipart/form-data")
                    ? multipart(exchange.getRequestBody().readAllBytes(), type.substring(type.indexOf("boundary=") + 9), file)
                    : Store.JSON.readTree(exchange.getRequestBody());
            if (body == null || !body.isObject()) {
                throw new Failure("请求须是POST的JSON");
            }
            // a call posted to a path of its own (medical/orderPay, track/...) is named by it
            service = body.path("service").asText(exchange.getRequestURI().getPath().substring(1));
            Service handler = services.get(service);
            if (handler == null) {
                throw new Failure("未知服务: " + service);
            }
            synchronized (store) {
                Request request = new Request(store, body, exchange.getRequestHeaders().getFirst("token"));
                request.file = file[0];
                answer = handler.answer(request);
            }
        } catch (Failure failure) {
            answer = Answer.failed(failure);
        } catch (IOException | RuntimeException e) {
            answer = Answer.failed(new Failure("服务器错误: " + e));
        }
        System.out.println("[hospital-server] " + service + " -> " + answer.json.path("code").asText()
                + " " + answer.json.path("msg").asText());
        byte[] bytes = Store.JSON.writeValueAsBytes(answer.json);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** GET files/ID/NAME: a file that was uploaded, or the app's package (ID "app"); else a page of the store. */
    private void serveFile(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        byte[] file;
        synchronized (store) {
            file = path.length > 2 && "files".equals(path[1]) ? store.files.get(path[2]) : null;
            file = file == null ? HosServices.page(store, exchange.getRequestURI()) : file;
            file = file == null ? DoctorServices.page(store, exchange.getRequestURI()) : file;
            file = file == null ? NurseServices.page(store, exchange.getRequestURI()) : file;
        }
        System.out.println("[hospital-server] GET " + exchange.getRequestURI() + (file == null ? " -> 404" : ""));
        exchange.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
        if (file != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file);
            }
        }
        exchange.close();
    }

    /** The fields of a query string as a JSON object. */
    private static JsonNode query(String query) {
        com.fasterxml.jackson.databind.node.ObjectNode body = Store.JSON.createObjectNode();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] field = pair.split("=", 2);
            body.put(java.net.URLDecoder.decode(field[0], java.nio.charset.StandardCharsets.UTF_8),
                    field.length < 2 ? "" : java.net.URLDecoder.decode(field[1], java.nio.charset.StandardCharsets.UTF_8));
        }
        return body;
    }

    /** The text parts of a multipart body as a JSON object; the file part's bytes go to file[0]. */
    private static JsonNode multipart(byte[] data, String boundary, byte[][] file) {
        com.fasterxml.jackson.databind.node.ObjectNode body = Store.JSON.createObjectNode();
        String text = new String(data, java.nio.charset.StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            byte[] bytes = content.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) {
                file[0] = bytes;
            } else {
                body.put(name.group(1), new String(bytes, java.nio.charset.StandardCharsets.UTF_8));
            }
        }
        return body;
    }

    /** Runs the server alone, on the port of the setting hospital.server.port (default 8080). */
    public static void main(String[] args) throws InterruptedException {
        HospitalServer server = start(Integer.getInteger("hospital.server.port", 8080));
        System.out.println("[hospital-server] listening on " + server.baseUrl()
                + " (start the app with -Dhospital.api.url=" + server.baseUrl() + ")");
        Thread.currentThread().join();
    }
}
