// Stand-in for the app's content hosts (https://content.example/... and the other URLs the code
// names): a small HTTP server on 127.0.0.1 that serves the files of stubs/content. A file answers
// 200 with its bytes, a folder answers 200 with {"items":[files],"prefixes":[folders]} (read by the
// Firebase Storage stand-in), anything else 404. Tests and the start command run it; while it runs,
// System property "content.server" holds its address.
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ContentServer {
    public static final String PROPERTY = "content.server";
    private static ContentServer running;

    private final File root;
    private final HttpServer server;
    private final ExecutorService executor;

    private ContentServer(File root) throws IOException {
        this.root = root.getCanonicalFile();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "content-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on stubs/content (relative to the working directory), or returns the running one. */
    public static synchronized ContentServer start() {
        if (running == null) {
            try {
                running = new ContentServer(new File("stubs/content"));
            } catch (IOException e) {
                throw new IllegalStateException("content server did not start", e);
            }
            System.setProperty(PROPERTY, running.url());
        }
        return running;
    }

    /** "http://127.0.0.1:<port>" */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        synchronized (ContentServer.class) {
            server.stop(0);
            executor.shutdownNow();
            if (running == this) {
                running = null;
                System.clearProperty(PROPERTY);
            }
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        // getPath() decodes %XX and leaves '+' as it is, so /json+file/x.json is the folder "json+file".
        File file = new File(root, exchange.getRequestURI().getPath()).getCanonicalFile();
        int status = 200;
        byte[] body;
        String type;
        if (!file.toPath().startsWith(root.toPath()) || !file.exists()) {
            status = 404;
            body = "not found".getBytes(StandardCharsets.UTF_8);
            type = "text/plain";
        } else if (file.isDirectory()) {
            body = listing(file).getBytes(StandardCharsets.UTF_8);
            type = "application/json";
        } else {
            body = Files.readAllBytes(file.toPath());
            type = contentType(file.getName());
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String listing(File folder) {
        File[] children = folder.listFiles();
        Arrays.sort(children);
        StringBuilder items = new StringBuilder();
        StringBuilder prefixes = new StringBuilder();
        for (File child : children) {
            StringBuilder list = child.isDirectory() ? prefixes : items;
            if (list.length() > 0) list.append(',');
            list.append('"').append(child.getName().replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
        }
        return "{\"items\":[" + items + "],\"prefixes\":[" + prefixes + "]}";
    }

    private static String contentType(String name) {
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        switch (extension) {
            case "json": return "application/json";
            case "png": return "image/png";
            case "jpg":
            case "jpeg": return "image/jpeg";
            case "gif": return "image/gif";
            case "txt": return "text/plain; charset=utf-8";
            case "ttf": return "font/ttf";
            default: return "application/octet-stream";
        }
    }

    /** Start command: serves stubs/content until the process is stopped. */
    public static void main(String[] args) throws InterruptedException {
        System.out.println(start().url());
        Thread.currentThread().join();
    }
}
