/*
 * Stands in for the app's back end: the servers behind its *.example hosts, each kiosk's own host
 * (see DOMINIO) and the bit.ly shortener. One process listens on 127.0.0.1, http on port 80 and
 * https on 443 (-Dhttp.port, -Dhttps.port), and answers by Host header and path: the start-up feeds
 * (kiosks, archive dates, home groups, menu), publications and categories, the daily quiosco.xml,
 * magazines, the Telva calendar, buttons, galleries, videos, planillos with their pages (PDF,
 * regions, thumbnails, articles, epaper.xsl), the videos and sounds that regions link to (MP4, MP3),
 * planillo routes, sign-in and sign-out, registration (SOAP), push registration, share and
 * shortener, promotions, widget news, the purchase page and plain HTML for web views.
 * Every answer is computed from the request and from data/ (catalogue and users). Sign-in and
 * purchase are stand-ins: no user holds a contract and the purchase page always answers unpaid;
 * a test gives one with Server.addContract(user, productId).
 *
 * Run from the repository root:  java stubs/server/Server.java [stubs/server]
 * In a test of the same JVM:     Server.start(new File("stubs/server"))
 * At first start keytool makes server.p12 (key, SAN = every name in ./hosts) and truststore.p12
 * (password changeit) here. The app's JVM needs -Djdk.net.hosts.file=stubs/server/hosts
 * -Djavax.net.ssl.trustStore=stubs/server/truststore.p12 -Djavax.net.ssl.trustStorePassword=changeit
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.security.KeyStore;
import java.text.Normalizer;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class Server {

    /** Each kiosk (and book) has a host of its own under this domain, the one that the app cuts push
     *  and book URLs at to find their kiosk. */
    private static final String DOMINIO = "orbyt.es";
    private static final String CONTENT = "quiosco.example", SITE = "http://" + CONTENT, PASS = "changeit",
            SOAP = "http://schemas.xmlsoap.org/soap/envelope/", REGISTRO = "http://app.publisher.example/registro/webservice";
    private static final DateTimeFormatter CARPETA = fmt("dd_MM_uuuu"), FECHA = fmt("dd/MM/uuuu"),
            RUTA = fmt("uuuu/MM/dd"), DIA = fmt("uuuuMMdd");
    private static final String[] MESES = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio",
            "Agosto", "Septiembre", "Octubre", "Noviembre", "Diciembre"};
    private static final Pattern QUIOSCO = Pattern.compile("/includes/quiosco/(\\d{4}/\\d\\d/\\d\\d)/quiosco\\.xml"),
            VIDEOS = Pattern.compile("/includes/videos/videos_(\\d{8})\\.xml"),
            MEDIOS = Pattern.compile("/(?:videos|audios)/(\\d{8})_\\d+\\.(mp4|mp3)"),
            NUMERO = Pattern.compile("/([a-z0-9]+)/epaper/xml_epaper/([A-Za-z0-9_]+)/(\\d\\d_\\d\\d_\\d{4})/(.*)"),
            FICHERO = Pattern.compile("(pdf/p|xml/p|art/a|galerias/g)(\\d+)(\\.pdf|\\.xml|/galeria\\.xml)"),
            ARTICULO = Pattern.compile("http://([a-z0-9]+)\\." + Pattern.quote(DOMINIO)
                    + "/+(epaper/xml_epaper/[A-Za-z0-9_]+/+\\d\\d_\\d\\d_\\d{4}/(?:[A-Z0-9]+/)?art/a\\d+)\\.xml");
    private static final Res NOT_FOUND = new Res(404, "text/plain; charset=utf-8", "Not found".getBytes(UTF_8));

    /** Users, contracts, sessions and the running servers live in the system properties, so that a
     *  copy of this class loaded by another class loader (Robolectric sandboxes) shares them. */
    @SuppressWarnings("unchecked")
    private static final Map<String, Object> STATE = (Map<String, Object>) System.getProperties()
            .computeIfAbsent("stubs.server.state", k -> new ConcurrentHashMap<String, Object>());

    private static final Properties cat = new Properties();
    private static final List<Pub> pubs = new ArrayList<>();
    private static List<String> grupos = List.of();
    private static boolean log;

    private record Res(int status, String type, byte[] body) { }

    /** A kiosk or a supplement of one, with its issue calendar. */
    private static final class Pub {
        final String id, titulo, ruta, tpu, tipo, color;
        final List<String> ediciones, secciones, suplementos, cuotas;
        final int categoria, producto, diaMes, index;
        final Set<DayOfWeek> dias = EnumSet.noneOf(DayOfWeek.class);
        final LocalDate desde;
        Pub padre;

        Pub(String id, int index) {
            String k = "pub." + id + ".";
            this.id = id;
            this.index = index;
            titulo = p(k + "titulo");
            ruta = p(k + "ruta");
            tpu = p(k + "tpu");
            tipo = p(k + "tipo");
            color = p(k + "color");
            ediciones = list(k + "ediciones");
            secciones = list(k + "secciones");
            suplementos = list(k + "suplementos");
            cuotas = list(k + "cuotas");
            categoria = Integer.parseInt(p(k + "categoria", "0"));
            producto = Integer.parseInt(p(k + "producto", "0"));
            diaMes = Integer.parseInt(p(k + "diames", "0"));
            list(k + "dias").forEach(d -> dias.add(DayOfWeek.valueOf(d)));
            desde = LocalDate.parse(p(k + "desde"), FECHA);
        }

        Pub kiosko() { return padre == null ? this : padre; }

        /** The kiosk's own host; the kiosk's URL in the feeds is this with a trailing "/". */
        String url() { return "http://" + kiosko().ruta + "." + DOMINIO; }

        boolean sale(LocalDate d) {
            return !d.isBefore(desde) && !d.isAfter(LocalDate.now())
                    && (diaMes > 0 ? d.getDayOfMonth() == diaMes : dias.contains(d.getDayOfWeek()));
        }

        /** The last n issues on or before the day given, newest first. */
        List<LocalDate> numeros(LocalDate hasta, int n) {
            List<LocalDate> l = new ArrayList<>();
            for (LocalDate d = hasta; !d.isBefore(desde) && l.size() < n; d = d.minusDays(1)) {
                if (sale(d)) l.add(d);
            }
            return l;
        }

        String seccion(int pag) { return secciones.get(pag - 1); }
    }

    public static void main(String[] args) throws Exception {
        log = true;
        File dir = new File(args.length > 0 ? args[0] : "stubs/server");
        start(dir);
        System.out.println("Back-end stand-in: http on 127.0.0.1:" + Integer.getInteger("http.port", 80)
                + ", https on 127.0.0.1:" + Integer.getInteger("https.port", 443) + ", hosts from " + new File(dir, "hosts"));
        System.out.println("App JVM flags: -Djdk.net.hosts.file=" + new File(dir, "hosts") + " -Djavax.net.ssl.trustStore="
                + new File(dir, "truststore.p12") + " -Djavax.net.ssl.trustStorePassword=" + PASS);
    }

    /** Starts the servers from the stubs/server folder of the working directory. */
    public static void start() throws IOException {
        start(new File("stubs/server"));
    }

    /** Starts both servers once per JVM; later calls do nothing. dir holds hosts and data/. */
    public static synchronized void start(File dir) throws IOException {
        if (STATE.containsKey("servers")) return;
        System.setProperty("java.awt.headless", "true");
        try (Reader r = Files.newBufferedReader(new File(dir, "data/catalogo.properties").toPath(), UTF_8)) {
            cat.load(r);
        }
        grupos = list("grupos");
        for (String g : grupos) {
            for (String k : list("grupo." + g + ".kioskos")) {
                Pub kiosko = new Pub(k, pubs.size());
                pubs.add(kiosko);
                for (String s : kiosko.suplementos) {
                    Pub sup = new Pub(s, pubs.size());
                    sup.padre = kiosko;
                    pubs.add(sup);
                }
            }
        }
        grupos.forEach(g -> list("grupo." + g + ".libros").forEach(l -> pubs.add(new Pub(l, pubs.size()))));
        Map<String, String[]> users = mapa("users");
        if (users.isEmpty()) {
            for (String l : Files.readAllLines(new File(dir, "data/usuarios.txt").toPath(), UTF_8)) {
                if (!l.isBlank() && !l.startsWith("#")) users.put(l.split(";")[0].toLowerCase(Locale.ROOT), l.split(";"));
            }
        }
        List<String> hosts = new ArrayList<>();
        for (String l : Files.readAllLines(new File(dir, "hosts").toPath())) {
            String[] f = l.replaceAll("#.*", "").trim().split("\\s+");
            hosts.addAll(Arrays.asList(f).subList(Math.min(1, f.length), f.length));
        }
        File ks = new File(dir, "server.p12");
        try {
            certificados(dir, ks, hosts);
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(ks)) {
                store.load(in, PASS.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(store, PASS.toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), new TrustManager[0], null);
            InetAddress lo = InetAddress.getLoopbackAddress();
            HttpServer http = HttpServer.create(new InetSocketAddress(lo, Integer.getInteger("http.port", 80)), 0);
            HttpsServer https = HttpsServer.create(new InetSocketAddress(lo, Integer.getInteger("https.port", 443)), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            for (HttpServer s : List.of(http, https)) {
                s.createContext("/", Server::handle);
                s.setExecutor(Executors.newCachedThreadPool(t -> {
                    Thread th = new Thread(t, "stand-in-server");
                    th.setDaemon(true);
                    return th;
                }));
                s.start();
            }
            STATE.put("servers", List.of(http, https));
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /** Gives a user (nick or email) a paid contract for a product (the numeric id_producto). */
    public static void addContract(String user, String productId) {
        String[] u = usuario(user);
        if (u == null || !productId.matches("\\d+")) throw new IllegalArgumentException(user + ", " + productId);
        List<String> c = Server.<List<String>>mapa("contracts").computeIfAbsent(u[0], k -> new CopyOnWriteArrayList<>());
        if (!c.contains(productId)) c.add(productId);
    }

    /** Makes the key pair and truststore with keytool when they are missing or older than hosts. */
    private static void certificados(File dir, File ks, List<String> hosts) throws Exception {
        File ts = new File(dir, "truststore.p12"), cer = new File(dir, "server.cer");
        if (ks.exists() && ts.exists() && ks.lastModified() >= new File(dir, "hosts").lastModified()) return;
        ks.delete();
        ts.delete();
        StringBuilder san = new StringBuilder("SAN=ip:127.0.0.1");
        hosts.forEach(h -> san.append(",dns:").append(h));
        keytool("-genkeypair", "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=" + CONTENT, "-ext", san.toString(), "-keystore", ks.getPath(), "-storetype", "PKCS12",
                "-storepass", PASS, "-keypass", PASS);
        keytool("-exportcert", "-alias", "server", "-keystore", ks.getPath(), "-storepass", PASS, "-file", cer.getPath());
        keytool("-importcert", "-noprompt", "-alias", "server", "-file", cer.getPath(), "-keystore", ts.getPath(),
                "-storetype", "PKCS12", "-storepass", PASS);
    }

    private static void keytool(String... args) throws Exception {
        List<String> cmd = new ArrayList<>(List.of(new File(System.getProperty("java.home"), "bin/keytool").getPath()));
        cmd.addAll(List.of(args));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), UTF_8);
        if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
    }

    // ---------------------------------------------------------------- dispatch

    private static void handle(HttpExchange ex) throws IOException {
        String host = Objects.toString(ex.getRequestHeaders().getFirst("Host"), "localhost")
                .replaceAll(":\\d+$", "").toLowerCase(Locale.ROOT);
        // A request path that starts with "//" (the kiosk's URL ends in "/" and the app appends "/...")
        // parses as an authority.
        URI uri = ex.getRequestURI();
        String path = ((uri.getScheme() == null && uri.getRawAuthority() != null ? "//" + uri.getRawAuthority() : "")
                + uri.getRawPath()).replaceAll("/{2,}", "/");
        Res r;
        try {
            r = route(ex, host, path);
        } catch (Exception e) {
            r = new Res(500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(UTF_8));
        }
        if (log) System.out.println(ex.getRequestMethod() + " " + host + ex.getRequestURI() + " -> " + r.status());
        ex.getResponseHeaders().set("Content-Type", r.type());
        boolean empty = r.body().length == 0 || ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(r.status(), empty ? -1 : r.body().length);
        if (!empty) {
            try (OutputStream o = ex.getResponseBody()) {
                o.write(r.body());
            }
        }
        ex.close();
    }

    private static Res route(HttpExchange ex, String host, String path) throws Exception {
        String raw = ex.getRequestURI().getRawQuery();
        Map<String, String> q = form(raw, UTF_8);
        boolean post = ex.getRequestMethod().equals("POST");
        if (host.endsWith("." + DOMINIO)) {
            Res r = contenido(ex, "/" + host.substring(0, host.length() - DOMINIO.length() - 1) + path, q);
            if (r != null) return r;
        }
        switch (host) {
            case "secure.example":
                if (post && path.equals("/ws/wso_apps.php")) {
                    return wso(ex, form(new String(ex.getRequestBody().readAllBytes(), ISO_8859_1), ISO_8859_1));
                }
                break;
            case "secure.publisher.example":
                if (post && path.equals("/registro/webservice/services/RegistroWsSOAP")) return registro(ex);
                if (post && path.equals("/wsf/tablets/check")) return promociones(q);
                break;
            case "push.example":
                if (path.equals("/WSNotificacionesPush/Service.asmx/RegistroConProductos")) return push(q);
                break;
            case "share.example":
                if (post && path.equals("/epaper/compartir_url.asp")) return compartir(raw);
                if (path.startsWith("/a/")) {
                    String[] a = articulo(path.substring(2).replaceAll("\\.html$", ".xml"));
                    if (a != null) return html(a[0], "<h1>" + esc(a[0]) + "</h1><p>" + esc(a[1]) + "</p>");
                }
                break;
            case "api.bitly.com":
                // Shortens without reading any access token, where the public bit.ly v3 API
                // refuses a call that lacks one.
                if (path.equals("/v3/shorten")) return acortar(q.getOrDefault("longUrl", ""));
                String largo = Server.<String>mapa("short").get(path.substring(1));
                // A short link answers with an HTML page that links to the long URL, where bit.ly
                // itself answers with a redirect to it.
                if (largo != null) return html("Enlace", "<a href=\"" + esc(largo) + "\">" + esc(largo) + "</a>");
                break;
            case "widgets.example":
                if (path.equals("/widget/noticias_widget.xml")) return xml(noticias());
                break;
            case "shop.example":
                if (path.equals("/compras/mobilePurchase")) return compra(q.getOrDefault("id_product", ""));
                break;
            case "analytics.example":
                return new Res(200, "text/plain", new byte[0]);
            case "calendario.kiosk.example":
                if (path.equals("/epaper/xml_epaper/revista/calendario.xml")) return calendarioTelva();
                break;
            case "kiosk.magazine.example":
                if (path.equals("/epaper/xml_epaper/magazine/calendario.xml")) return calendarioTelva();
                break;
            case CONTENT:
                Res r = contenido(ex, path, q);
                if (r != null) return r;
                break;
            default:
        }
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        if (ext.matches("jpe?g|png|gif")) return imagen(path, ext.startsWith("jp") ? "jpeg" : ext);
        if (ext.matches("xml|pdf|xsl|js|json|mp4|flv|mp3|wma")) return NOT_FOUND;
        return html(host + path, "<h1>" + esc(host) + "</h1><p>" + esc(path) + "</p>");
    }

    /** quiosco.example: start-up feeds, group feeds, kiosk feeds and issue files; null if none. */
    private static Res contenido(HttpExchange ex, String path, Map<String, String> q) {
        switch (path) {
            case "/includes/xml/home.xml": return xml(home());
            case "/includes/xml/menu.xml": return xml(menu());
            case "/epaper/xml_epaper/quioscos.xml": return xml(quioscos());
            case "/epaper/xml_epaper/hemeroteca.xml": return xml(hemeroteca());
            case "/epaper/xml_epaper/revista/calendario.xml": return calendarioTelva();
            case "/validar.html":
                String[] u = usuario(q.getOrDefault("usuario", ""));
                if (u != null) u[5] = "1";
                return u == null ? null : html("Email validado", "<p>" + esc(u[1]) + " validado.</p>");
            default:
        }
        String[] s = path.split("/", 3);
        if (s.length < 3) return null;
        String resto = "/" + s[2];
        for (String g : grupos) {
            if (!g(g, "ruta").equals(s[1])) continue;
            if (resto.equals("/includes/xml/publicaciones.xml")) return xml(publicaciones(g));
            if (resto.equals("/includes/xml/categorias.xml")) return xml(categorias(g));
        }
        Pub k = kiosko(s[1]);
        if (k == null) return null;
        boolean diario = k.tipo.equals("P");
        Matcher m = QUIOSCO.matcher(resto);
        if (m.matches()) {
            LocalDate d = fecha(m.group(1), RUTA);
            return d == null || k.ediciones.isEmpty() || !k.sale(d) ? NOT_FOUND : xml(quiosco(k, d));
        }
        if (resto.equals("/includes/quioscosR_w8.xml") && k.ediciones.isEmpty()) return xml(revista(k));
        if (diario && resto.matches("/includes/botones2?\\.xml")) return xml(botones(k, resto.contains("2")));
        if (diario && resto.equals("/includes/xml/galerias.xml")) return xml(galerias(k));
        m = VIDEOS.matcher(resto);
        if (diario && m.matches()) {
            LocalDate d = fecha(m.group(1), DIA);
            return d == null || !k.sale(d) ? NOT_FOUND : xml(videos(k, d));
        }
        m = MEDIOS.matcher(resto);
        if (m.matches()) {
            LocalDate d = fecha(m.group(1), DIA);
            if (d == null || pubs.stream().noneMatch(p -> p.kiosko() == k && p.sale(d))) return NOT_FOUND;
            return m.group(2).equals("mp4") ? new Res(200, "video/mp4", mp4()) : new Res(200, "audio/mpeg", mp3());
        }
        if (resto.equals("/epaper/xml_epaper/epaper.xsl")) return new Res(200, "text/xml; charset=utf-8", XSL.getBytes(UTF_8));
        if (resto.equals("/epaper/xml_epaper/tools.js")) return new Res(200, "application/javascript", TOOLS.getBytes(UTF_8));
        if (path.matches(".*/\\d\\d_\\d\\d_\\d{4}\\.xml")) {
            Object[] n = numero(path.substring(0, path.length() - 4) + "/");
            return n == null ? null : xml(rutas((Pub) n[0], (LocalDate) n[1]));
        }
        Object[] n = numero(path);
        return n == null ? null : ficheros(ex, (Pub) n[0], (LocalDate) n[1], (String) n[2], (String) n[3]);
    }

    /** Resolves /ruta/epaper/xml_epaper/T/dd_MM_yyyy/rest to {Pub, day, edition or null, rest};
     *  null when that publication has no issue on that day. */
    private static Object[] numero(String path) {
        Matcher m = NUMERO.matcher(path);
        if (!m.matches()) return null;
        Pub k = kiosko(m.group(1));
        LocalDate d = fecha(m.group(3), CARPETA);
        Pub u = pubs.stream().filter(p -> p.kiosko() == k && p.tpu.equals(m.group(2))).findFirst().orElse(null);
        if (k == null || u == null || d == null || !u.sale(d)) return null;
        String resto = m.group(4), ed = null;
        int i = resto.indexOf('/');
        if (i > 0 && u.ediciones.contains(resto.substring(0, i))) {
            ed = resto.substring(0, i);
            resto = resto.substring(i + 1);
        }
        return new Object[] {u, d, ed, resto};
    }

    private static Res ficheros(HttpExchange ex, Pub u, LocalDate d, String ed, String r) {
        boolean porEdicion = !u.ediciones.isEmpty();
        if (ed == null && porEdicion && r.endsWith(".xml") && u.ediciones.contains(r.substring(0, r.length() - 4))) {
            return planillo(ex, u, d, r.substring(0, r.length() - 4));
        }
        if (ed == null && !porEdicion && r.equals("init_pub.xml")) {
            return xml("<INIT_PUB><PLANILLO FILE_XML=\"" + d.format(CARPETA) + "/planillo.xml\"/></INIT_PUB>");
        }
        if (ed == null && !porEdicion && r.equals("planillo.xml")) return planillo(ex, u, d, null);
        Matcher m = FICHERO.matcher(r);
        if (porEdicion != (ed != null) || !m.matches()) return null;
        int pag = Integer.parseInt(m.group(2));
        if (pag < 1 || pag > u.secciones.size()) return null;
        switch (m.group(1)) {
            case "pdf/p":
                return new Res(200, "application/pdf", pdf(List.of(u.titulo + (ed == null ? "" : " - " + ed), d.format(FECHA),
                        "Pagina " + pag + " de " + u.secciones.size() + " - " + u.seccion(pag), titular(u, d, ed, pag))));
            case "xml/p": return xml(regiones(u, d, ed, pag));
            case "art/a": return xml(articuloXml(u, d, ed, pag));
            default: return xml(galeria(u, d, ed, pag));
        }
    }

    // ---------------------------------------------------------------- start-up feeds

    private static String home() {
        StringBuilder s = new StringBuilder("<home>");
        int clase = 0;
        for (String g : grupos) {
            String url = SITE + "/" + g(g, "ruta");
            s.append("<grupo><color>").append(g(g, "color")).append("</color><imagen>img/grupo_").append(g(g, "ruta"))
                    .append(".png</imagen><titulo>").append(esc(g)).append("</titulo><texto>").append(esc(g(g, "texto")))
                    .append("</texto><clase>").append(++clase).append("</clase><tamano_android>").append(g(g, "tamano"))
                    .append("</tamano_android><nuevo_android>").append(g(g, "nuevo")).append("</nuevo_android><URL_Android>")
                    .append(url).append("</URL_Android><URL_Smartphone>").append(url).append("</URL_Smartphone></grupo>");
        }
        return s.append("<publicidad><imagen>").append(p("publicidad")).append("</imagen><tamano_android>1</tamano_android><URL_Android>")
                .append(SITE).append("/publicidad.html</URL_Android><URL_Smartphone>").append(SITE)
                .append("/publicidad_m.html</URL_Smartphone></publicidad></home>").toString();
    }

    private static String menu() {
        StringBuilder s = new StringBuilder("<menu>");
        int id = 0;
        for (String g : grupos) {
            s.append("<grupo id=\"").append(++id).append("\" label=\"").append(esc(g)).append("\" nombrecolor=\"")
                    .append(g(g, "color")).append("\" link=\"").append(SITE).append('/').append(g(g, "ruta")).append("\">");
            Map<Integer, List<Pub>> porCategoria = new LinkedHashMap<>();
            kioskos(g).forEach(k -> porCategoria.computeIfAbsent(k.categoria, c -> new ArrayList<>()).add(k));
            for (Map.Entry<Integer, List<Pub>> c : porCategoria.entrySet()) {
                boolean una = porCategoria.size() == 1;
                if (!una) {
                    s.append("<categoria id=\"").append(c.getKey()).append("\" label=\"").append(esc(categoria(c.getKey())))
                            .append("\" color=\"").append(g(g, "color")).append("\">");
                }
                for (Pub k : c.getValue()) {
                    s.append("<publicacion id=\"").append(k.producto).append("\" color=\"").append(k.color).append("\" label=\"")
                            .append(esc(k.titulo)).append("\" icon=\"img_menu_").append(k.ruta).append(".png\" link=\"")
                            .append(k.url()).append("/\"/>");
                }
                if (!una) s.append("</categoria>");
            }
            s.append("</grupo>");
        }
        return s.append("</menu>").toString();
    }

    private static String quioscos() {
        StringBuilder s = new StringBuilder("<datos><quioscos>");
        for (Pub k : kioskos(null)) {
            boolean p = k.tipo.equals("P");
            String eds = k.ediciones.isEmpty() ? k.tpu : String.join(",", k.ediciones), ed = eds.split(",")[0], url = k.url();
            s.append("<quiosco nombre=\"").append(esc(k.id)).append("\" tpu=\"").append(k.tpu).append("\" ediciones=\"").append(eds)
                    .append("\" url=\"").append(url).append("/\" hemeroteca=\"").append(url).append("/hemeroteca.html\" fotos=\"")
                    .append(p ? url + "/includes/xml/galerias.xml" : "").append("\" videos=\"").append(p ? url + "/includes/videos/videos_" : "")
                    .append("\" edicionPorDefecto=\"").append(ed).append("\" selector=\"").append(k.ediciones.size() > 1 ? "SI" : "NO")
                    .append("\" itemSelector=\"").append(ed).append("\" botonera=\"").append(p ? "SI" : "NO").append("\" botonDutyFree=\"")
                    .append(SITE).append("/dutyfree.html\" otrosBotones=\"").append(p ? url + "/includes/botonesw8.xml" : "")
                    .append("\" dutyFreeHorizontal=\"").append(SITE).append("/dutyfree_h.html\" dutyFreeVertical=\"").append(SITE)
                    .append("/dutyfree_v.html\" tipo=\"").append(k.tipo).append("\" edicionesIndividuales=\"0\"/>");
        }
        s.append("</quioscos><categorias>");
        for (String g : grupos) {
            s.append("<categoria nombre=\"").append(esc(g)).append("\" url=\"").append(SITE).append('/').append(g(g, "ruta"))
                    .append("\" dutyFreeVertical=\"").append(SITE).append("/dutyfree_v.html\" dutyFreeHorizontal=\"").append(SITE)
                    .append("/dutyfree_h.html\"/>");
        }
        s.append("</categorias><publi_externa><horizontal url=\"").append(SITE).append("/publicidad_h.html\"/><vertical url=\"")
                .append(SITE).append("/publicidad_v.html\"/></publi_externa><version><nombre>").append(p("version"))
                .append("</nombre><mejoras>");
        list("mejoras").forEach(m -> s.append("<mejora>").append(esc(m)).append("</mejora>"));
        return s.append("</mejoras></version></datos>").toString();
    }

    private static String hemeroteca() {
        StringBuilder s = new StringBuilder("<hemeroteca>");
        kioskos(null).forEach(k -> s.append("<quiosco nombre=\"").append(k.url()).append("/\"><fecha>")
                .append(k.desde.format(FECHA)).append("</fecha></quiosco>"));
        return s.append("</hemeroteca>").toString();
    }

    // ---------------------------------------------------------------- group and kiosk feeds

    private static String publicaciones(String g) {
        StringBuilder s = new StringBuilder("<publicaciones>");
        List<Pub> l = new ArrayList<>(kioskos(g));
        list("grupo." + g + ".libros").forEach(id -> pubs.stream().filter(p -> p.id.equals(id)).forEach(l::add));
        for (Pub k : l) {
            // A book's cell links to the planillo of its latest issue; the app takes a URL ending in
            // .xml as a book.
            String url = kioskos(g).contains(k) ? k.url() + "/" : k.url() + "/epaper/xml_epaper/" + k.tpu + "/"
                    + k.numeros(LocalDate.now(), 1).get(0).format(CARPETA) + "/planillo.xml";
            s.append("<publicacion><nombre>").append(esc(k.titulo)).append("</nombre><color>").append(k.color)
                    .append("</color><imagen>portadas/").append(k.ruta).append(".jpg</imagen><categoria>").append(k.categoria)
                    .append("</categoria><titulomensual>Suscripcion mensual</titulomensual><tituloanual>Suscripcion anual</tituloanual><cuotamensual>")
                    .append(k.cuotas.get(0)).append("</cuotamensual><cuotaanual>").append(k.cuotas.get(1)).append("</cuotaanual><url_android>")
                    .append(url).append("</url_android><url_smartphone>").append(url)
                    .append("</url_smartphone><android>1</android><smartphone>1</smartphone><id_publicacion>pub_").append(k.producto)
                    .append("</id_publicacion><url_compra>https://shop.example/compras/mobilePurchase?env=android&amp;id_product=")
                    .append(k.producto).append("</url_compra></publicacion>");
        }
        return s.append("</publicaciones>").toString();
    }

    private static String categorias(String g) {
        StringBuilder s = new StringBuilder("<select><option><value>-1</value><text>TODAS</text></option>");
        kioskos(g).stream().map(k -> k.categoria).distinct().forEach(c -> s.append("<option><value>").append(c)
                .append("</value><text>").append(esc(categoria(c))).append("</text></option>"));
        return s.append("</select>").toString();
    }

    private static String quiosco(Pub k, LocalDate d) {
        String base = k.url() + "/epaper/xml_epaper/" + k.tpu + "/" + d.format(CARPETA);
        StringBuilder s = new StringBuilder("<quiosco><Ediciones portadasbase=\"" + base + "/portadas\">");
        for (int i = 0; i < k.ediciones.size(); i++) {
            String ed = k.ediciones.get(i);
            // Odd editions name their planillo by full URL, the others by folder: the app takes both.
            s.append("<Edicion nombre=\"").append(ed).append("\" portada=\"").append(ed.toLowerCase(Locale.ROOT))
                    .append(".jpg\" carpeta=\"").append(i % 2 == 0 ? ed : base + "/" + ed).append("\" edi=\"").append(ed.charAt(0))
                    .append("\" tpu=\"1\" pub=\"").append(k.producto).append("\" dummy=\"0\" descargaObligatoria=\"")
                    .append(i == 0 ? "SI" : "NO").append("\"/>");
        }
        s.append("</Ediciones><Suplementos nombre_mostrar=\"Suplementos\" portadasbase=\"").append(k.url()).append("/epaper/xml_epaper\">");
        for (Pub sup : pubs) {
            List<LocalDate> ultimo = sup.padre == k ? sup.numeros(d, 1) : List.of();
            for (LocalDate f : ultimo) {
                s.append("<Suplemento nombre=\"").append(sup.tpu).append("\" fecha=\"").append(f.format(FECHA)).append("\" portada=\"")
                        .append(sup.tpu).append('/').append(f.format(CARPETA)).append("/portadas/portada_ipad.jpg\" principal=\"SI\" edi=\"")
                        .append(sup.tpu.charAt(0)).append("\" edicionesDispo=\"").append(String.join(",", k.ediciones))
                        .append("\" tpu=\"2\" pub=\"").append(k.producto).append("\" dummy=\"0\"/>");
            }
        }
        return s.append("</Suplementos></quiosco>").toString();
    }

    private static String revista(Pub k) {
        StringBuilder s = new StringBuilder("<revista nombre=\"" + esc(k.titulo) + "\" portadasbase=\"" + k.url()
                + "/epaper/xml_epaper/" + k.tpu + "/portadas\">");
        for (LocalDate d : k.numeros(LocalDate.now(), 12)) {
            s.append("<numero nombre=\"").append(MESES[d.getMonthValue() - 1]).append(' ').append(d.getYear())
                    .append("\" nombre_plublicacion=\"").append(esc(k.titulo)).append("\" fecha=\"").append(d.format(FECHA))
                    .append("\" portada=\"").append(d.format(CARPETA)).append(".jpg\" carpeta=\"").append(k.tpu)
                    .append("\" idproducto=\"").append(k.producto).append("\" precio=\"").append(k.cuotas.get(0)).append("\"/>");
        }
        return s.append("</revista>").toString();
    }

    /** Telva's issues. An issue out on day D of month M is named after month M+1: the app opens
     *  (year, month index - 2, day) of the name, which is that same day D of month M. */
    private static Res calendarioTelva() {
        Pub t = pubs.stream().filter(p -> p.id.equals("Telva")).findFirst().orElse(null);
        if (t == null) return NOT_FOUND;
        StringBuilder s = new StringBuilder("<calendario>");
        for (LocalDate d : t.numeros(LocalDate.now(), 24)) {
            LocalDate nombre = d.plusMonths(1);
            s.append("<Portada nombre=\"").append(MESES[nombre.getMonthValue() - 1].substring(0, 3).toUpperCase(Locale.ROOT))
                    .append(' ').append(nombre.getYear() % 100 < 10 ? "0" : "").append(nombre.getYear() % 100).append("\" portada=\"telva_")
                    .append(d.format(CARPETA)).append(".jpg\" quiosco=\"").append(t.url()).append("/includes/quiosco/")
                    .append(d.format(RUTA)).append("/quiosco.xml\"/>");
        }
        return xml(s.append("</calendario>").toString());
    }

    private static String botones(Pub k, boolean segundo) {
        StringBuilder s = new StringBuilder("<botones imagenesbase=\"" + k.url() + "/botones\">");
        if (!segundo) {
            s.append("<boton texto=\"Hemeroteca\" imagen=\"hemeroteca.png\" url=\"").append(k.url())
                    .append("/hemeroteca.html\" pantallacompleta=\"SI\"/><boton texto=\"Mas\" imagen=\"mas.png\" url=\"").append(k.url())
                    .append("/includes/botones2.xml\" pantallacompleta=\"NO\"/>");
        } else {
            pubs.stream().filter(p -> p.padre == k).forEach(p -> s.append("<boton texto=\"").append(esc(p.titulo))
                    .append("\" imagen=\"").append(p.tpu.toLowerCase(Locale.ROOT)).append(".png\" url=\"").append(k.url()).append('/')
                    .append(p.tpu.toLowerCase(Locale.ROOT)).append(".html\" pantallacompleta=\"SI\"/>"));
            s.append("<boton texto=\"Pasatiempos\" imagen=\"pasatiempos.png\" url=\"").append(SITE)
                    .append("/pasatiempos.html?kiosko=").append(k.id).append("\" pantallacompleta=\"SI\"/>");
        }
        return s.append("</botones>").toString();
    }

    /** The kiosk's photo galleries: the pages of its last three issues. */
    private static String galerias(Pub k) {
        StringBuilder s = new StringBuilder("<GALERIAS>");
        int orden = 0;
        for (LocalDate d : k.numeros(LocalDate.now(), 3)) {
            s.append("<GALERIA><NOMBRE>").append(esc(k.titulo)).append(' ').append(d.format(FECHA)).append("</NOMBRE><CARPETA>")
                    .append(d.format(CARPETA)).append("</CARPETA><URL>").append(k.url()).append("/galerias/</URL><ORDEN>")
                    .append(++orden).append("</ORDEN><FOTOS>");
            for (int pag = 1; pag <= k.secciones.size(); pag++) {
                s.append("<NOMBRE_JPG PIE=\"").append(esc(titular(k, d, null, pag))).append("\">p").append(pag).append(".jpg</NOMBRE_JPG>");
            }
            s.append("</FOTOS></GALERIA>");
        }
        return s.append("</GALERIAS>").toString();
    }

    /** Videos of a day, one per page:
     *  {@code <VIDEOS><VIDEO><NOMBRE/><SECCION/><PAGINA/><FOTOGRAMA/><URL/></VIDEO></VIDEOS>}. */
    private static String videos(Pub k, LocalDate d) {
        StringBuilder s = new StringBuilder("<VIDEOS>");
        for (int pag = 1; pag <= k.secciones.size(); pag++) {
            String base = k.url() + "/videos/" + d.format(DIA) + "_" + pag;
            s.append("<VIDEO><NOMBRE>").append(esc(titular(k, d, null, pag))).append("</NOMBRE><SECCION>").append(k.seccion(pag))
                    .append("</SECCION><PAGINA>").append(pag).append("</PAGINA><FOTOGRAMA>").append(base).append(".jpg</FOTOGRAMA><URL>")
                    .append(base).append(".mp4</URL></VIDEO>");
        }
        return s.append("</VIDEOS>").toString();
    }

    // ---------------------------------------------------------------- issues

    private static Res planillo(HttpExchange ex, Pub u, LocalDate d, String ed) {
        String nick = Server.<String>mapa("sessions").get(cookie(ex));
        List<String> contratos = nick == null ? List.of() : Server.<List<String>>mapa("contracts").getOrDefault(nick, List.of());
        if (!contratos.contains(String.valueOf(u.kiosko().producto))) {
            return html("No comprado", "<p>" + esc(u.kiosko().titulo) + ": producto no comprado.</p>");
        }
        String pre = prefijo(d, ed);
        StringBuilder p = new StringBuilder(), s = new StringBuilder();
        for (int n = 1; n <= u.secciones.size(); n++) {
            int id = paginaId(u, d, ed, n);
            p.append("<PAGINA ID=\"").append(id).append("\" INDICE=\"").append(n - 1).append("\" N_PAG_PLA=\"").append(n)
                    .append("\" ALTO=\"1123\" ANCHO=\"794\" ZOOM_ALTA=\"100\" ZOOM_MEDIA=\"50\" ZOOM_BAJA=\"10\" TIPOPAG=\"N\" BCKCOLOR=\"#FFFFFF\" SECCION=\"")
                    .append(u.seccion(n)).append("\" N_SIN_DESC=\"0\" FILE_ALTA=\"").append(pre).append("alta/p").append(n)
                    .append(".jpg\" FILE_MEDIA=\"").append(pre).append("media/p").append(n).append(".jpg\" FILE_BAJA=\"").append(pre)
                    .append("baja/p").append(n).append(".jpg\" FILE_PAGE=\"").append(pre).append("xml/p").append(n)
                    .append(".xml\" FILE_PDF=\"").append(pre).append("pdf/p").append(n).append(".pdf\"/>");
            s.append("<SECCION NOMBRE=\"").append(u.seccion(n)).append("\"><ARTICULO ID=\"").append(id * 10 + 1)
                    .append("\" INDICE=\"0\" NUMNOMPLAPRO=\"").append(n).append("\" PAGINA=\"").append(n)
                    .append("\" ANTETITULO=\"\" TITULO=\"").append(esc(titular(u, d, ed, n))).append("\" SUBTITULO=\"\" TEXTO=\"\"/></SECCION>");
        }
        return xml("<PLANILLO ID=\"" + planilloId(u, d, ed) + "\" NOMBRE=\"" + (ed == null ? u.tpu : ed) + "\" IMGONLINE=\"\"><PAGINAS>"
                + p + "</PAGINAS><SECCIONES>" + s + "</SECCIONES></PLANILLO>");
    }

    /** A page's regions: its article, a link to the next page, an outside link (by page: a YouTube
     *  clip, a video, a sound, a web page) and, on page 1, a photo gallery.
     *  TOP counts from the bottom of the 794 x 1123 page. */
    private static String regiones(Pub u, LocalDate d, String ed, int pag) {
        int id = paginaId(u, d, ed, pag);
        String pre = prefijo(d, ed), tit = esc(titular(u, d, ed, pag)), comun = "\" ID_PAGINA=\"" + id + "\" TIPOMCM=\"0\" TIPO_RECURSO=\"0\" RECURSO=\"\" SUID=\"\" ";
        StringBuilder s = new StringBuilder("<PAGINA>");
        s.append("<REGION ID=\"").append(id * 10 + 1).append(comun).append("ID_ARTICULO=\"").append(id * 10 + 1)
                .append("\" TIPO_REG=\"1\" TIPO_CONT=\"1\" Z_ORDER=\"1\" LINK=\"\" LINK_PAG=\"0\" TOP=\"450\" LEFT=\"50\" WIDTH=\"694\" HEIGHT=\"600\" FILE_ART=\"")
                .append(pre).append("art/a").append(pag).append(".xml\" NOMBRE=\"a").append(pag).append("\" NOM_ART=\"").append(tit)
                .append(" (").append(id * 10 + 1).append(")\" TIT_ART=\"").append(tit).append("\"/>");
        if (pag < u.secciones.size()) {
            s.append("<REGION ID=\"").append(id * 10 + 2).append(comun).append("ID_ARTICULO=\"0\" TIPO_REG=\"2\" TIPO_CONT=\"0\" Z_ORDER=\"2\" LINK=\"\" LINK_PAG=\"")
                    .append(paginaId(u, d, ed, pag + 1)).append("\" TOP=\"50\" LEFT=\"50\" WIDTH=\"694\" HEIGHT=\"120\" FILE_ART=\"\" NOMBRE=\"\" NOM_ART=\"\" TIT_ART=\"\"/>");
        }
        String base = u.kiosko().url(), dia = d.format(DIA) + "_" + pag, enlace = switch ((pag - 1) % 4) {
            case 0 -> "https://www.youtube.com/watch?v=c" + Integer.toString(id, 36);
            case 1 -> base + "/videos/" + dia + ".mp4";
            case 2 -> base + "/audios/" + dia + ".mp3";
            default -> base + "/enlaces/" + dia + ".html";
        };
        s.append("<REGION ID=\"").append(id * 10 + 4).append(comun).append("ID_ARTICULO=\"0\" TIPO_REG=\"2\" TIPO_CONT=\"0\" Z_ORDER=\"4\" LINK=\"")
                .append(esc(enlace)).append("\" LINK_PAG=\"0\" TOP=\"200\" LEFT=\"50\" WIDTH=\"450\" HEIGHT=\"194\" FILE_ART=\"\" NOMBRE=\"\" NOM_ART=\"\" TIT_ART=\"\"/>");
        if (pag == 1) {
            s.append("<REGIONART ID=\"").append(id * 10 + 3).append(comun).append("ID_ARTICULO=\"").append(id * 10 + 1)
                    .append("\" TIPO_REG=\"3\" TIPO_CONT=\"0\" Z_ORDER=\"3\" LINK=\"\" LINK_PAG=\"0\" TOP=\"200\" LEFT=\"550\" WIDTH=\"194\" HEIGHT=\"194\" TIPOEXTRACONT=\"F\" EXTRACONT=\"")
                    .append(u.secciones.size()).append("\" ICONTOP=\"200\" ICONLEFT=\"550\" ICONWIDTH=\"40\" ICONHEIGHT=\"40\" FILE_ART=\"").append(pre)
                    .append("galerias/g1/galeria.xml\" NOMBRE=\"\" NOM_ART=\"\" TIT_ART=\"\"/>");
        }
        return s.append("</PAGINA>").toString();
    }

    /** The routes of an issue's planillos, at its push URL (.../T/dd_MM_yyyy.xml): one PLANILLO per
     *  edition, or one for a publication without editions, FILE_XML naming it in the issue's folder. */
    private static String rutas(Pub u, LocalDate d) {
        StringBuilder s = new StringBuilder("<PLANILLOS>");
        for (String ed : u.ediciones.isEmpty() ? List.of(u.tpu) : u.ediciones) {
            s.append("<PLANILLO NOMBRE=\"").append(ed).append("\" FILE_XML=\"").append(d.format(CARPETA)).append('/')
                    .append(u.ediciones.isEmpty() ? "planillo" : ed).append(".xml\"/>");
        }
        return s.append("</PLANILLOS>").toString();
    }

    private static String articuloXml(Pub u, LocalDate d, String ed, int pag) {
        return "<?xml-stylesheet type=\"text/xsl\" href=\"/epaper/xml_epaper/epaper.xsl\"?>\n<ARTICULO ID=\""
                + (paginaId(u, d, ed, pag) * 10 + 1) + "\"><PARRAFO TIPCON=\"T&#237;tulo\"><CARACTER>" + esc(titular(u, d, ed, pag))
                + "</CARACTER></PARRAFO><PARRAFO TIPCON=\"Texto\"><CARACTER>" + esc(texto(u, d, ed, pag)) + "</CARACTER></PARRAFO></ARTICULO>";
    }

    /** A region gallery: one photo per page of the issue, fotoN.jpg beside the XML. */
    private static String galeria(Pub u, LocalDate d, String ed, int pag) {
        StringBuilder s = new StringBuilder("<ARTICULO><CONTENIDO IDTIPCON=\"1\"><PARRAFO TIPCON=\"Ttulo\"><CARACTER>Galeria: ")
                .append(esc(titular(u, d, ed, pag))).append("</CARACTER></PARRAFO></CONTENIDO>");
        for (int n = 1; n <= u.secciones.size(); n++) {
            s.append("<CONTENIDO IDTIPCON=\"8\">foto").append(n).append(".jpg</CONTENIDO><CONTENIDO IDTIPCON=\"6\"><PARRAFO TIPCON=\"Pie de foto\"><CARACTER>")
                    .append(esc(titular(u, d, ed, n))).append("</CARACTER><CARACTER ESTILO=\"FIRMA DE FOTO\"> (Redaccion)</CARACTER></PARRAFO></CONTENIDO>");
        }
        return s.append("</ARTICULO>").toString();
    }

    /** {title, text} of the article at /ruta/epaper/xml_epaper/T/date/[ED/]art/aN.xml, or null. */
    private static String[] articulo(String path) {
        Object[] n = numero(path);
        Matcher m = Pattern.compile("art/a(\\d+)\\.xml").matcher(n == null ? "" : (String) n[3]);
        if (n == null || !m.matches()) return null;
        Pub u = (Pub) n[0];
        int pag = Integer.parseInt(m.group(1));
        if (pag < 1 || pag > u.secciones.size() || u.ediciones.isEmpty() != (n[2] == null)) return null;
        return new String[] {titular(u, (LocalDate) n[1], (String) n[2], pag), texto(u, (LocalDate) n[1], (String) n[2], pag)};
    }

    private static String titular(Pub u, LocalDate d, String ed, int pag) {
        String s = u.seccion(pag);
        return s.charAt(0) + s.substring(1).toLowerCase(Locale.ROOT) + ": " + u.titulo
                + (ed != null && u.ediciones.size() > 1 ? " " + ed : "") + " del " + d.format(FECHA);
    }

    private static String texto(Pub u, LocalDate d, String ed, int pag) {
        return "Informacion de la seccion " + u.seccion(pag) + " en la pagina " + pag + " de " + u.secciones.size() + " de "
                + u.titulo + (ed == null ? "" : " (edicion " + ed + ")") + ", numero del " + d.format(FECHA) + ".";
    }

    private static String prefijo(LocalDate d, String ed) {
        return d.format(CARPETA) + "/" + (ed == null ? "" : ed + "/");
    }

    private static int planilloId(Pub u, LocalDate d, String ed) {
        return (int) ((d.toEpochDay() * 16 + u.index) * 4 + (ed == null ? 0 : u.ediciones.indexOf(ed)));
    }

    private static int paginaId(Pub u, LocalDate d, String ed, int pag) {
        return planilloId(u, d, ed) * 20 + pag;
    }

    // ---------------------------------------------------------------- sign-in, registration, services

    /** Sign-in and sign-out (op=login / op=logout). The answer stays ASCII. */
    private static Res wso(HttpExchange ex, Map<String, String> f) {
        String[] u = usuario(f.getOrDefault("usuario", ""));
        Map<String, String> sesiones = mapa("sessions");
        String token = f.getOrDefault("token_login", "");
        if (f.getOrDefault("op", "").equals("logout")) {
            if (u == null) return new Res(400, "text/plain; charset=utf-8", "Usuario desconocido".getBytes(UTF_8));
            if (u[0].equals(sesiones.get(token))) sesiones.remove(token);
            return xml("<respuesta><resultado codigo=\"1\">Sesion cerrada</resultado></respuesta>");
        }
        if (!f.getOrDefault("op", "").equals("login")) return new Res(400, "text/plain; charset=utf-8", "op".getBytes(UTF_8));
        if (u == null || !u[2].equals(f.get("clave"))) {
            return xml("<respuesta><resultado codigo=\"0\">Usuario o clave incorrectos</resultado></respuesta>");
        }
        if (u[0].equals(sesiones.get(token))) sesiones.remove(token);
        token = UUID.randomUUID().toString().replace("-", "");
        sesiones.put(token, u[0]);
        ex.getResponseHeaders().add("Set-Cookie", "sesion=" + token + "; Domain=.example; Path=/; Max-Age=2592000");
        // The kiosks' hosts lie under another domain: the app stores this cookie too, as it comes.
        ex.getResponseHeaders().add("Set-Cookie", "sesion=" + token + "; Domain=." + DOMINIO + "; Path=/; Max-Age=2592000");
        StringBuilder c = new StringBuilder();
        int n = 0;
        for (String prod : Server.<List<String>>mapa("contracts").getOrDefault(u[0], List.of())) {
            Pub k = pubs.stream().filter(p -> String.valueOf(p.producto).equals(prod)).findFirst().orElse(null);
            c.append("<contrato id=\"").append(++n).append("\" tipo=\"S\" fecha_fin=\"").append(System.currentTimeMillis() + 30L * 86400000)
                    .append("\" publicacion=\"").append(esc(k == null ? "Producto " + prod : k.titulo)).append("\"><id_producto>").append(prod)
                    .append("</id_producto><periodicidad>1</periodicidad><desc_bono>Mensual</desc_bono><tipo_pago>1</tipo_pago><renovable>1</renovable><mensualidad>")
                    .append(k == null ? "0" : k.cuotas.get(0)).append("</mensualidad><permanencia>0</permanencia><id_promocion_asociada>0</id_promocion_asociada></contrato>");
        }
        String validacion = u[5].equals("1") ? "<usuario_validado>1</usuario_validado>"
                : "<usuario_validado>0</usuario_validado><mensaje>Valida tu email</mensaje><comportamiento>ninguno</comportamiento><enlace abrir=\"webview\">"
                + SITE + "/validar.html?usuario=" + esc(u[0]) + "</enlace>";
        return xml("<respuesta><resultado codigo=\"1\">OK</resultado><usuario nombre=\"" + esc(u[3]) + "\" email=\"" + esc(u[1])
                + "\" cod_usuario=\"" + u[4] + "\" nick=\"" + esc(u[0]) + "\"/><validacion_email>" + validacion
                + "</validacion_email><login_token>" + token + "</login_token><contratos_activos>" + c + "</contratos_activos></respuesta>");
    }

    /** The SOAP calls VerificarUsuario (email free: 1) and AltaUsuario (adds the user). The body holds
     *  reg:VerificarUsuario or reg:AltaUsuario (reg: the service namespace, which the SOAPAction
     *  extends with the operation) with unprefixed children; the answer's result elements are unprefixed. */
    private static Res registro(HttpExchange ex) throws Exception {
        String action = Objects.toString(ex.getRequestHeaders().getFirst("SOAPAction"), "").replace("\"", "");
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Document doc = f.newDocumentBuilder().parse(
                new InputSource(new StringReader(new String(ex.getRequestBody().readAllBytes(), ISO_8859_1))));
        NodeList ops = doc.getElementsByTagNameNS(REGISTRO, "*");
        Element op = ops.getLength() == 1 ? (Element) ops.item(0) : null;
        Node padre = op == null ? null : op.getParentNode();
        if (padre == null || !SOAP.equals(padre.getNamespaceURI()) || !"Body".equals(padre.getLocalName())
                || !action.equals(REGISTRO + "/" + op.getLocalName())) {
            return soap(500, "<soapenv:Fault><faultcode>soapenv:Client</faultcode><faultstring>Operacion desconocida</faultstring></soapenv:Fault>");
        }
        boolean alta = op.getLocalName().equals("AltaUsuario");
        Map<String, String> c = new LinkedHashMap<>();
        for (String n : alta ? List.of("nombre", "apellido1", "apellido2", "email", "password", "idPromocion") : List.of("email")) {
            for (Node h = op.getFirstChild(); h != null; h = h.getNextSibling()) {
                if (h.getNodeType() == Node.ELEMENT_NODE && h.getNamespaceURI() == null && n.equals(h.getLocalName())) c.put(n, h.getTextContent());
            }
            if (!c.containsKey(n)) {
                return soap(500, "<soapenv:Fault><faultcode>soapenv:Client</faultcode><faultstring>Falta " + n + "</faultstring></soapenv:Fault>");
            }
        }
        String email = c.get("email").trim(), promo = c.getOrDefault("idPromocion", "");
        boolean libre = email.matches("[^@\\s]+@[^@\\s]+") && usuario(email) == null;
        String resp = "<reg:" + op.getLocalName() + "Response xmlns:reg=\"" + REGISTRO + "\">", fin = "</reg:" + op.getLocalName() + "Response>";
        if (!alta) return soap(200, resp + "<email>" + (libre ? 1 : 0) + "</email>" + fin);
        String error = !libre ? "El email no es valido o ya esta registrado" : c.get("password").isEmpty() ? "Falta la clave"
                : !promo.isEmpty() && list("promociones").stream().noneMatch(x -> x.startsWith(promo + ":")) ? "La promocion no existe" : "";
        if (!error.isEmpty()) return soap(200, resp + "<valido>0</valido><username></username><error>" + error + "</error>" + fin);
        Map<String, String[]> users = mapa("users");
        String base = email.substring(0, email.indexOf('@')).toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]", ""), nick = base.isEmpty() ? "usuario" : base;
        for (int i = 2; users.containsKey(nick); i++) nick = (base.isEmpty() ? "usuario" : base) + i;
        int cod = users.values().stream().mapToInt(x -> Integer.parseInt(x[4])).max().orElse(1000) + 1;
        String nombre = (c.get("nombre").trim() + " " + c.get("apellido1").trim() + " " + c.get("apellido2").trim()).trim();
        users.put(nick, new String[] {nick, email, c.get("password"), nombre.isEmpty() ? nick : nombre, String.valueOf(cod), "1"});
        return soap(200, resp + "<valido>1</valido><username>" + esc(nick) + "</username><error></error>" + fin);
    }

    private static Res push(Map<String, String> q) {
        String id = q.getOrDefault("RegistrationId", "");
        if (id.isEmpty()) return new Res(400, "text/plain; charset=utf-8", "RegistrationId".getBytes(UTF_8));
        Server.<String>mapa("push").put(q.getOrDefault("IMEI", ""), id + " " + q.getOrDefault("UserName", "") + " " + q.getOrDefault("productos", ""));
        return xml("<string xmlns=\"http://tempuri.org/\">OK " + esc(q.getOrDefault("productos", "")) + "</string>");
    }

    private static Res promociones(Map<String, String> q) {
        if (q.getOrDefault("android_id", "").isEmpty()) {
            return xml("<response><code>400</code><message>Dispositivo sin identificar</message><show>true</show>"
                    + "<purchase_url>https://shop.example/compras/mobilePurchase?env=android</purchase_url></response>");
        }
        StringBuilder s = new StringBuilder("<response><code>200</code><message>Elige tu regalo</message><promo_vars>");
        for (String e : list("promociones")) {
            String[] f = e.split(":", 3);
            s.append("<entry><id>").append(f[0]).append("</id><name>").append(esc(f[1])).append("</name><description>").append(esc(f[2]))
                    .append("</description><image>").append(SITE).append("/promo/promo_").append(f[0]).append(".png</image></entry>");
        }
        return xml(s.append("</promo_vars></response>").toString());
    }

    /** The public URL of an article URL (the raw query is url=<article url>), or NO. */
    private static Res compartir(String raw) {
        Matcher m = ARTICULO.matcher(raw != null && raw.startsWith("url=") ? raw.substring(4) : "");
        String path = m.matches() ? ("/" + m.group(1) + "/" + m.group(2)).replaceAll("/{2,}", "/") : "";
        String body = !path.isEmpty() && articulo(path + ".xml") != null ? "http://share.example/a" + path + ".html" : "NO";
        return new Res(200, "text/plain; charset=utf-8", body.getBytes(UTF_8));
    }

    private static Res acortar(String largo) {
        if (largo.isEmpty()) {
            return new Res(200, "application/json", "{\"status_code\":500,\"status_txt\":\"MISSING_ARG_LONGURL\",\"data\":[]}".getBytes(UTF_8));
        }
        String hash = Integer.toString(largo.hashCode() & 0x7fffffff, 36);
        Server.<String>mapa("short").put(hash, largo);
        String j = largo.replace("\\", "\\\\").replace("\"", "\\\"");
        // The short link is put on api.bitly.com, the host where route looks short codes up;
        // bit.ly gives its short links on bit.ly. This answer also leaves out the global_hash and
        // new_hash fields that the public API returns.
        return new Res(200, "application/json", ("{\"status_code\":200,\"status_txt\":\"OK\",\"data\":{\"url\":\"http://api.bitly.com/" + hash
                + "\",\"hash\":\"" + hash + "\",\"long_url\":\"" + j + "\"}}").getBytes(UTF_8));
    }

    /** Widget news: the front-page headline of each kiosk's latest issue, titled with the kiosk (the
     *  menu label the widget opens): {@code <noticias><noticia><titulo/><descripcion/><abrir_aplicacion/>
     *  <url_web/><icono/><imagen/></noticia></noticias>}. */
    private static String noticias() {
        StringBuilder s = new StringBuilder("<noticias>");
        for (Pub k : kioskos(null)) {
            for (LocalDate d : k.numeros(LocalDate.now(), 1)) {
                String ed = k.ediciones.isEmpty() ? null : k.ediciones.get(0);
                s.append("<noticia><titulo>").append(esc(k.titulo)).append("</titulo><descripcion>").append(esc(titular(k, d, ed, 1)))
                        .append("</descripcion><abrir_aplicacion>1</abrir_aplicacion><url_web>").append(k.url())
                        .append("/hemeroteca.html</url_web><icono>http://kiosk.example/img_menu_and_").append(k.ruta)
                        .append(".png</icono><imagen>").append(k.url()).append("/epaper/xml_epaper/").append(k.tpu).append('/')
                        .append(d.format(CARPETA)).append("/portadas/").append(ed == null ? "portada" : ed.toLowerCase(Locale.ROOT))
                        .append(".jpg</imagen></noticia>");
            }
        }
        return s.append("</noticias>").toString();
    }

    /** The purchase page: the stand-in never takes a payment. */
    private static Res compra(String producto) {
        Pub k = pubs.stream().filter(p -> String.valueOf(p.producto).equals(producto)).findFirst().orElse(null);
        return html("Compra", "<p>" + esc(k == null ? "Producto " + producto : k.titulo) + ": pago pendiente. La compra no se ha completado.</p>");
    }

    // ---------------------------------------------------------------- generated files

    /** About a second of silence: 38 MPEG-1 Layer III frames (128 kbit/s, 44.1 kHz, mono) with all-zero
     *  side information. */
    private static byte[] mp3() {
        byte[] b = new byte[38 * 417];
        for (int i = 0; i < b.length; i += 417) System.arraycopy(new byte[] {-1, -5, -112, -64}, 0, b, i, 4);
        return b;
    }

    /** A one-second MP4 of one grey 16 x 16 frame: H.264 Baseline, a single I_PCM macroblock. */
    private static byte[] mp4() {
        // SPS, PPS and the IDR slice header bit by bit; the header ends with mb_type 25 (I_PCM), then
        // 384 mid-grey samples and the stop bit.
        byte[] sps = bits("01100111 01000010 11000000 00001010 1 1 011 010 0 1 1 1 1 0 0 1"),
                pps = bits("01101000 1 1 0 0 1 1 1 0 00 1 1 1 0 0 0 1"),
                idr = junta(bits("01100101 1 0001000 1 0000 1 00 1 000011010"), new byte[385]);
        Arrays.fill(idr, idr.length - 385, idr.length, (byte) 0x80);
        byte[] muestra = junta(idr.length, idr), ftyp = caja("ftyp", "isom", 512, "isomavc1"), moov = new byte[0];
        byte[] matriz = junta(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000), avc1 = caja("avc1", new byte[6], corto(1),
                new byte[16], corto(16), corto(16), 0x480000, 0x480000, 0, corto(1), new byte[32], corto(0x18), corto(-1),
                caja("avcC", new byte[] {1, 66, -64, 10, -1, -31}, corto(sps.length), sps, new byte[] {1}, corto(pps.length), pps));
        for (int offset : new int[] {0, 1}) {
            // The second pass knows the moov's size, and so where the sample starts.
            byte[] stbl = caja("stbl", caja("stsd", 0, 1, avc1), caja("stts", 0, 1, 1, 1000), caja("stsc", 0, 1, 1, 1, 1),
                    caja("stsz", 0, 0, 1, muestra.length), caja("stco", 0, 1, offset * (ftyp.length + moov.length + 8)));
            moov = caja("moov", caja("mvhd", 0, 0, 0, 1000, 1000, 0x10000, corto(0x100), new byte[10], matriz, new byte[24], 2),
                    caja("trak", caja("tkhd", 3, 0, 0, 1, 0, 1000, new byte[16], matriz, 16 << 16, 16 << 16),
                            caja("mdia", caja("mdhd", 0, 0, 0, 1000, 1000, corto(0x55C4), corto(0)), caja("hdlr", 0, 0, "vide", new byte[13]),
                                    caja("minf", caja("vmhd", 1, new byte[8]), caja("dinf", caja("dref", 0, 1, caja("url ", 1))), stbl))));
        }
        return junta(ftyp, moov, caja("mdat", muestra));
    }

    /** An MP4 box: size, type and the parts given. */
    private static byte[] caja(String tipo, Object... partes) {
        byte[] c = junta(partes);
        return junta(8 + c.length, tipo, c);
    }

    /** The parts one after another: an int as 4 bytes (big-endian), a String in ASCII, bytes as they are. */
    private static byte[] junta(Object... partes) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (Object p : partes) {
            if (p instanceof Integer i) b.writeBytes(new byte[] {(byte) (i >> 24), (byte) (i >> 16), (byte) (i >> 8), (byte) (int) i});
            else b.writeBytes(p instanceof String s ? s.getBytes(ISO_8859_1) : (byte[]) p);
        }
        return b.toByteArray();
    }

    private static byte[] corto(int n) {
        return new byte[] {(byte) (n >> 8), (byte) n};
    }

    /** Bits written as 0s and 1s (spaces aside), the last byte padded with 0s. */
    private static byte[] bits(String s) {
        s = s.replace(" ", "");
        byte[] b = new byte[(s.length() + 7) / 8];
        for (int i = 0; i < s.length(); i++) if (s.charAt(i) == '1') b[i / 8] |= (byte) (0x80 >> (i % 8));
        return b;
    }

    /** A one-page PDF (A4) with the lines given. */
    private static byte[] pdf(List<String> lineas) {
        StringBuilder c = new StringBuilder("BT /F1 18 Tf 50 780 Td 28 TL");
        for (String l : lineas) c.append(" (").append(ascii(l).replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*");
        c.append(" ET 0.5 w 50 60 495 400 re S");
        String[] obj = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>", "<< /Length " + c.length() + " >>\nstream\n" + c + "\nendstream"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> off = new ArrayList<>();
        for (int i = 0; i < obj.length; i++) {
            off.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(obj[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(obj.length + 1).append("\n0000000000 65535 f \n");
        off.forEach(o -> out.append(String.format("%010d 00000 n \n", o)));
        out.append("trailer\n<< /Size ").append(obj.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(ISO_8859_1);
    }

    /** An image labelled with the last parts of its path; size from its kind. */
    private static Res imagen(String path, String formato) throws IOException {
        boolean icono = path.matches(".*(/img|img_|/botones/|/promo/).*"), baja = path.contains("/baja/");
        int w = icono ? 96 : baja ? 150 : 300, h = icono ? 96 : baja ? 212 : 424;
        BufferedImage im = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = im.createGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.3f, 0.95f));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.DARK_GRAY);
        g.drawRect(3, 3, w - 7, h - 7);
        try {
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, icono ? 10 : 14));
            String[] seg = path.substring(1).split("/");
            for (int i = Math.max(0, seg.length - 3), y = 20; i < seg.length; i++, y += icono ? 14 : 20) g.drawString(seg[i], 8, y);
        } catch (Throwable noFonts) {
            // Without fonts the image keeps its colour and frame.
        }
        g.dispose();
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        ImageIO.write(im, formato, o);
        return new Res(200, "image/" + formato, o.toByteArray());
    }

    private static final String XSL = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">\n"
            + "<xsl:output method=\"html\" encoding=\"UTF-8\"/>\n"
            + "<xsl:template match=\"/ARTICULO\"><html><head><meta name=\"viewport\" content=\"width=device-width\"/>"
            + "<title><xsl:value-of select=\"PARRAFO[@TIPCON='T&#237;tulo']\"/></title></head><body>"
            + "<h1><xsl:value-of select=\"PARRAFO[@TIPCON='T&#237;tulo']\"/></h1>"
            + "<xsl:for-each select=\"PARRAFO[@TIPCON='Texto']\"><p><xsl:value-of select=\".\"/></p></xsl:for-each>"
            + "</body></html></xsl:template>\n</xsl:stylesheet>\n";

    private static final String TOOLS = "function tamanoLetra(f){document.body.style.fontSize=(f*100)+'%';}\n";

    // ---------------------------------------------------------------- helpers

    private static Res xml(String s) {
        return new Res(200, "text/xml; charset=utf-8", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + s).getBytes(UTF_8));
    }

    private static Res html(String titulo, String cuerpo) {
        return new Res(200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(titulo)
                + "</title></head><body>" + cuerpo + "</body></html>").getBytes(UTF_8));
    }

    private static Res soap(int status, String cuerpo) {
        return new Res(status, "text/xml; charset=utf-8", xml("<soapenv:Envelope xmlns:soapenv=\"" + SOAP + "\"><soapenv:Body>" + cuerpo
                + "</soapenv:Body></soapenv:Envelope>").body());
    }

    private static String[] usuario(String s) {
        String id = s.replace(" ", "").toLowerCase(Locale.ROOT);
        Map<String, String[]> users = mapa("users");
        return id.isEmpty() ? null : users.values().stream()
                .filter(u -> u[0].equalsIgnoreCase(id) || u[1].equalsIgnoreCase(id)).findFirst().orElse(null);
    }

    private static String cookie(HttpExchange ex) {
        for (String h : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String c : h.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("sesion")) return kv[1];
            }
        }
        return "";
    }

    @SuppressWarnings("unchecked")
    private static <V> Map<String, V> mapa(String nombre) {
        return (Map<String, V>) STATE.computeIfAbsent(nombre, k -> new ConcurrentHashMap<String, V>());
    }

    private static Map<String, String> form(String s, Charset cs) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null) return m;
        for (String kv : s.split("&")) {
            String[] p = kv.split("=", 2);
            if (!p[0].isEmpty()) m.put(URLDecoder.decode(p[0], cs), p.length > 1 ? URLDecoder.decode(p[1], cs) : "");
        }
        return m;
    }

    private static List<Pub> kioskos(String grupo) {
        List<Pub> l = new ArrayList<>();
        for (String g : grupos) {
            if (grupo != null && !grupo.equals(g)) continue;
            for (String id : list("grupo." + g + ".kioskos")) pubs.stream().filter(p -> p.id.equals(id)).forEach(l::add);
        }
        return l;
    }

    private static Pub kiosko(String ruta) {
        return pubs.stream().filter(p -> p.padre == null && p.ruta.equals(ruta)).findFirst().orElse(null);
    }

    private static String categoria(int c) {
        return list("categorias").stream().filter(x -> x.startsWith(c + ":")).map(x -> x.substring(x.indexOf(':') + 1)).findFirst().orElse("");
    }

    private static String g(String grupo, String campo) {
        return p("grupo." + grupo + "." + campo);
    }

    private static String p(String k) {
        return p(k, "");
    }

    private static String p(String k, String def) {
        return cat.getProperty(k, def).trim();
    }

    private static List<String> list(String k) {
        return p(k).isEmpty() ? List.of() : Arrays.asList(p(k).split("\\s*;\\s*"));
    }

    private static DateTimeFormatter fmt(String f) {
        return DateTimeFormatter.ofPattern(f).withResolverStyle(ResolverStyle.STRICT);
    }

    private static LocalDate fecha(String s, DateTimeFormatter f) {
        try {
            return LocalDate.parse(s, f);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static String ascii(String s) {
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("[^\\x20-\\x7E]", "");
    }

    private static String esc(String s) {
        StringBuilder b = new StringBuilder();
        s.codePoints().forEach(c -> {
            switch (c) {
                case '&' -> b.append("&amp;");
                case '<' -> b.append("&lt;");
                case '>' -> b.append("&gt;");
                case '"' -> b.append("&quot;");
                default -> {
                    if (c < 128) b.append((char) c);
                    else b.append("&#").append(c).append(';');
                }
            }
        });
        return b.toString();
    }
}
