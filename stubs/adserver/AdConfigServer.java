/*
 * Stand-in for the app's ad-configuration server, which can't be had here. JDK only, on 127.0.0.1:
 * POST /addmob_admin/api.php with the multipart form field package_name is answered 200 with the
 * JSON configuration that the data file keeps for that package, or 404 with no body for a package
 * that it doesn't hold. The data file is a properties file: package name = JSON.
 */
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.Scanner;
import java.util.regex.Pattern;

public final class AdConfigServer {

    /** The data file, from the project's root. */
    public static final String DATA = "stubs/adserver/ads.properties";

    private AdConfigServer() {
    }

    /** Starts the server on 127.0.0.1 at port, or at a free port for 0; stop() ends it. */
    public static HttpServer start(int port, String dataFile) throws IOException {
        final Properties configurations = new Properties();
        try (Reader reader = new InputStreamReader(new FileInputStream(dataFile), StandardCharsets.UTF_8)) {
            configurations.load(reader);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/addmob_admin/api.php", exchange -> {
            String packageName = "POST".equals(exchange.getRequestMethod()) ? packageName(exchange) : null;
            String configuration = packageName == null ? null : configurations.getProperty(packageName);
            if (configuration == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] body = configuration.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    /** The value of the multipart form field package_name, or null where there is none. */
    private static String packageName(HttpExchange exchange) {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        String boundary = "--" + contentType.substring(at + "boundary=".length());
        Scanner scanner = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
        String body = scanner.hasNext() ? scanner.next() : "";
        for (String part : body.split(Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd >= 0 && part.substring(0, headersEnd).contains("name=\"package_name\"")) {
                String value = part.substring(headersEnd + 4);
                return value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value;
            }
        }
        return null;
    }
}
