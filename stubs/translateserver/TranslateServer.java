/*
 * Stand-in for the online translation service: a small HTTP server on 127.0.0.1 that answers
 * GET /translate?sl=<from>&tl=<to>&q=<text> with {"translation":"..."}. It translates between
 * English ("en") and Odia ("or") word by word from its own word list; words it doesn't know, and
 * other languages, pass through unchanged. sl=auto is told apart by the script: text with Odia
 * letters (U+0B00-U+0B7F) is Odia, other text English.
 * Run it alone: java -Dfile.encoding=UTF-8 stubs/translateserver/TranslateServer.java [port] (8089 by
 * default, the port of the app's R.string.BASE_URL1); tests call start(port) and stop the server it
 * returns.
 */
package translateserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TranslateServer {
    private static final String[] WORDS = {
            "hello", "ନମସ୍କାର", "thanks", "ଧନ୍ୟବାଦ", "yes", "ହଁ", "no", "ନା",
            "i", "ମୁଁ", "you", "ତୁମେ", "he", "ସେ", "we", "ଆମେ", "my", "ମୋର", "your", "ତୁମର",
            "good", "ଭଲ", "bad", "ଖରାପ", "big", "ବଡ଼", "small", "ଛୋଟ", "red", "ଲାଲ",
            "water", "ପାଣି", "food", "ଖାଦ୍ୟ", "rice", "ଭାତ", "milk", "କ୍ଷୀର", "fruit", "ଫଳ",
            "house", "ଘର", "village", "ଗାଁ", "school", "ବିଦ୍ୟାଳୟ", "book", "ବହି", "name", "ନାମ",
            "mother", "ମା", "father", "ବାପା", "brother", "ଭାଇ", "sister", "ଭଉଣୀ", "friend", "ବନ୍ଧୁ",
            "day", "ଦିନ", "night", "ରାତି", "morning", "ସକାଳ", "evening", "ସନ୍ଧ୍ୟା", "today", "ଆଜି",
            "sun", "ସୂର୍ଯ୍ୟ", "moon", "ଜହ୍ନ", "tree", "ଗଛ", "flower", "ଫୁଲ", "love", "ପ୍ରେମ",
            "dog", "କୁକୁର", "cat", "ବିଲେଇ", "cow", "ଗାଈ", "bird", "ଚଢ଼େଇ", "fish", "ମାଛ",
            "come", "ଆସ", "go", "ଯାଅ", "eat", "ଖାଅ", "what", "କଣ", "how", "କିପରି", "where", "କେଉଁଠି",
            "one", "ଏକ", "two", "ଦୁଇ", "three", "ତିନି"};
    private static final Map<String, String> EN_OR = new HashMap<>(), OR_EN = new HashMap<>();
    private static final Pattern WORD = Pattern.compile("[\\p{L}\\p{M}]+");

    static {
        for (int i = 0; i < WORDS.length; i += 2) {
            EN_OR.put(WORDS[i], WORDS[i + 1]);
            OR_EN.put(WORDS[i + 1], WORDS[i]);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port);
        System.out.println("Translation stand-in on http://127.0.0.1:" + port + "/translate");
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/translate", exchange -> {
            Map<String, String> params = new HashMap<>();
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            String text = params.getOrDefault("q", "");
            String json = "{\"translation\":\"" + translate(text, params.getOrDefault("sl", "auto"),
                    params.getOrDefault("tl", "or")).replace("\\", "\\\\").replace("\"", "\\\"") + "\"}";
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    static String translate(String text, String from, String to) {
        if (from.equals("auto")) {
            from = text.chars().anyMatch(c -> c >= 0x0B00 && c <= 0x0B7F) ? "or" : "en";
        }
        Map<String, String> words = from.equals("en") && to.equals("or") ? EN_OR
                : from.equals("or") && to.equals("en") ? OR_EN : new HashMap<>();
        Matcher m = WORD.matcher(text);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            String word = m.group();
            m.appendReplacement(out, Matcher.quoteReplacement(words.getOrDefault(word.toLowerCase(), word)));
        }
        return m.appendTail(out).toString();
    }
}
