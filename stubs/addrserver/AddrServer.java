// Stand-in for the app's backend address service: a small HTTP server on loopback that answers
// AddrReq JSON ({code: parent id, type: 1 country, 2 state, 3 city}) with AddrResp JSON, from
// addr.txt beside this file (type|parent|id|name). Tests and the start command start it.
package addrserver;

import android.content.Context;

import com.cougar.sugarmomma.hookupapps.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AddrServer {
    private static HttpServer server;

    /**
     * Starts the server once, on this machine at the port and path of the app's addr_url setting.
     */
    public static synchronized void start(Context context) throws IOException {
        if (server != null) {
            return;
        }
        URI uri = URI.create(context.getString(R.string.addr_url));
        final List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get("stubs/addrserver/addr.txt"))) {
            rows.add(line.split("\\|"));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), uri.getPort()), 0);
        server.createContext(uri.getPath(), new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                JsonObject req = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
                String code = req.get("code").getAsString();
                String type = req.get("type").getAsString();
                Map<String, Object> resp = new LinkedHashMap<>();
                List<Map<String, Object>> data = new ArrayList<>();
                int status = 200;
                if (!code.matches("\\d+")) {
                    status = 400; // a parent id is a number
                } else if (!type.matches("[123]")) {
                    resp.put("code", 1);
                    resp.put("msg", "Unknown type " + type);
                } else {
                    for (String[] row : rows) {
                        if (row[0].equals(type) && row[1].equals(code)) {
                            Map<String, Object> entry = new LinkedHashMap<>();
                            entry.put("id", Integer.parseInt(row[2]));
                            entry.put("name", row[3]);
                            data.add(entry);
                        }
                    }
                    resp.put("code", 0);
                    resp.put("msg", "ok");
                    resp.put("data", data);
                }
                byte[] body = new Gson().toJson(resp).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(status, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
    }
}
