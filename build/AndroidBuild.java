// Build step run by Maven (exec-maven-plugin) before compilation: what the Android Gradle plugin
// would do for this app, done with Debian's aapt.
//  0. copies the fonts of build/fonts.properties into the app's res/font;
//  1. unpacks the AAR libraries: their classes go to target/classes, their res to target/res/<aar>;
//  2. builds the dictionary database asset from src/main/sql/dictionary.sql (sqlite3);
//  3. pins the ids of the shipped R.java (res/values/public.xml) and links all resources with aapt;
//  4. writes each library package's R class from its R.txt and the final ids;
//  5. writes com/android/tools/test_config.properties for Robolectric.
// aapt 1 needs attr as type 0x01 while the shipped R.java has anim at 0x7f01 and attr at 0x7f04:
// both are pinned swapped for aapt, and the two type ids are swapped back in the binary output.
import java.io.*;
import java.nio.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Runs as one sequence: steps that read files written by earlier steps must stay in this order.
 */
public class AndroidBuild {
    static final String APP_PACKAGE = "com.ac.englishtoodiatranslator";
    /**
     * Set once by main from the two arguments, both made absolute; writePublicXml and the target
     * paths depend on them, so main must set them before any other method runs.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        // args[0] is the project directory and args[1] the output directory; fewer than two
        // arguments throws ArrayIndexOutOfBoundsException.
        base = Paths.get(args[0]).toAbsolutePath();
        target = Paths.get(args[1]).toAbsolutePath();
        Path classes = Files.createDirectories(target.resolve("classes"));
        Path resRoot = target.resolve("res");
        // target/res is rebuilt on every run, so resources left over from an AAR that is no longer
        // listed never reach aapt.
        deleteTree(resRoot);
        List<String> resDirs = new ArrayList<>();
        // Keyed by manifest package and sorted, so the R classes are written in a fixed order;
        // AARs that share a package pool their R.txt files under one key.
        Map<String, List<Path>> rTxtByPackage = new TreeMap<>();

        Path appRes = resRoot.resolve("app");
        // copyTree does nothing when src/main/res is absent.
        copyTree(base.resolve("src/main/res"), appRes);
        Properties fonts = new Properties();
        try (Reader in = Files.newBufferedReader(base.resolve("build/fonts.properties"))) { fonts.load(in); }
        Files.createDirectories(appRes.resolve("font"));
        // Each key is the font resource name and each value a path to a .ttf, resolved against the
        // working directory when relative; if a font of that name is already in src/main/res/font,
        // Files.copy throws FileAlreadyExistsException.
        for (String font : fonts.stringPropertyNames())
            Files.copy(Paths.get(fonts.getProperty(font)), appRes.resolve("font/" + font + ".ttf"));
        // Runs after the fonts are copied, because definedResources scans appRes and so also pins
        // the font resources.
        writePublicXml(appRes);
        resDirs.add(appRes.toString());

        List<Path> aars;
        try (Stream<Path> s = Files.list(target.resolve("aar"))) {
            // Sorted so that the extraction order and the order of the -S directories are the same
            // on every run.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            Path x = target.resolve("aar-x").resolve(name);
            // The .done marker is created only after both unzips finish, so an interrupted
            // extraction is redone on the next run, and a finished one is skipped.
            if (!Files.exists(x.resolve(".done"))) {
                unzip(aar, x);
                for (Path jar : listJars(x)) unzip(jar, classes);
                Files.createFile(x.resolve(".done"));
            }
            String manifest = Files.readString(x.resolve("AndroidManifest.xml"));
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
            // A library with no package attribute or no R.txt gets no R class; its res is still
            // linked.
            if (m.find() && Files.exists(x.resolve("R.txt")))
                rTxtByPackage.computeIfAbsent(m.group(1), k -> new ArrayList<>()).add(x.resolve("R.txt"));
            if (Files.isDirectory(x.resolve("res"))) {
                Path res = resRoot.resolve(name);
                copyTree(x.resolve("res"), res);
                // Rewrites the copy under target/res, so the cached extraction in aar-x stays as
                // it came.
                fixForAapt1(res);
                resDirs.add(res.toString());
            }
        }

        Path assets = target.resolve("assets");
        // Assets are rebuilt on every run; sqlite3 then runs dictionary.sql from stdin against the
        // database file at this path.
        deleteTree(assets);
        copyTree(base.resolve("src/main/assets"), assets);
        Path db = assets.resolve("font/odilangua.ttf");
        Files.createDirectories(db.getParent());
        run(List.of("sqlite3", db.toString()), base.resolve("src/main/sql/dictionary.sql").toFile());

        Path framework;
        try (Stream<Path> s = Files.list(target.resolve("framework"))) {
            // Takes the first .jar that Files.list returns, whose order is not specified; with no
            // jar present, orElseThrow throws NoSuchElementException.
            framework = s.filter(p -> p.toString().endsWith(".jar")).findFirst().orElseThrow();
        }
        Path rawApk = target.resolve("resources-aapt.ap_");
        Path symbols = Files.createDirectories(target.resolve("aapt-symbols"));
        Path gen = Files.createDirectories(target.resolve("aapt-gen"));
        // -J writes the generated R.java into aapt-gen, and --output-text-symbols writes R.txt
        // into aapt-symbols, which readFinalSymbols reads below.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", framework.toString(), "-A", assets.toString(), "-F", rawApk.toString(),
                "-J", gen.toString(), "--output-text-symbols", symbols.toString()));
        // The app's res comes first, then each library's res in sorted order; --auto-add-overlay
        // lets a later directory add resources that earlier ones lack.
        for (String d : resDirs) { cmd.add("-S"); cmd.add(d); }
        run(cmd, null);

        Path apk = target.resolve("resources.ap_");
        // The raw apk still carries the swapped anim and attr type ids; the copy written here uses
        // the numbering of the shipped R.java.
        swapTypesInApk(rawApk, apk);
        // The ids are swapped back here as well, so the library R classes match resources.ap_.
        Map<String, String> finalIds = readFinalSymbols(symbols.resolve("R.txt"));
        writeLibraryRClasses(rTxtByPackage, finalIds, target.resolve("generated-sources/android-r"));

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    // ---- the shipped R.java's ids, pinned for aapt ----

    static int swapType(int id) {
        // Works on the package byte (top 8 bits) and the type byte (next 8 bits).
        int type = (id >>> 16) & 0xff;
        // Only app ids (package 0x7f) of type 1 or 4 change; 0x01010000 and 0x7f020003 come back
        // as they were. Applying it twice returns the original id.
        if ((id >>> 24) != 0x7f || (type != 1 && type != 4)) return id;
        // The mask clears the type byte before the other type is set: 0x7f010005 becomes
        // 0x7f040005, and 0x7f040005 becomes 0x7f010005.
        return (id & 0xff00ffff) | ((type == 1 ? 4 : 1) << 16);
    }

    static void writePublicXml(Path appRes) throws IOException {
        String r = Files.readString(base.resolve("src/main/java/com/ac/englishtoodiatranslator/R.java"));
        Map<String, String> defined = definedResources(appRes);
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // Reads the shipped R.java as text and expects each nested class to close with a newline,
        // four spaces and a brace.
        Matcher classes = Pattern.compile("class (\\w+) \\{(.*?)\\n    }", Pattern.DOTALL).matcher(r);
        while (classes.find()) {
            String type = classes.group(1);
            // Styleable fields are arrays and indices, not resource ids, so they are not pinned.
            if (type.equals("styleable")) continue;
            Matcher f = Pattern.compile("public static int (\\w+) = (\\d+);").matcher(classes.group(2));
            while (f.find()) {
                // Id fields are pinned under their own names; every other field is pinned only
                // when src/main/res defines it, using the real resource name, so style/Theme_App
                // is written as Theme.App.
                String name = type.equals("id") ? f.group(1) : defined.get(type + "/" + f.group(1));
                if (name == null) continue;
                // Only decimal literals match the pattern above; for example 2130771973
                // (0x7f010005) is pinned as 0x7f040005.
                int id = swapType((int) Long.parseLong(f.group(2)));
                // The id is declared as well as pinned, because an id need not be defined anywhere
                // in res.
                if (type.equals("id")) pub.append(String.format("  <item type=\"id\" name=\"%s\"/>\n", name));
                pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, id));
            }
        }
        // Replaces any public.xml that came with the copied res.
        Files.writeString(appRes.resolve("values/public.xml"), pub.append("</resources>\n").toString());
    }

    /** type/javaName -> resource name, for the resources that src/main/res defines. */
    static Map<String, String> definedResources(Path res) throws IOException {
        Map<String, String> out = new HashMap<>();
        // Group 2 holds the tag's attributes, from which the name and, for item, the type are
        // taken.
        Pattern value = Pattern.compile("<(string|color|dimen|style|attr|bool|integer|array|string-array|integer-array|plurals|drawable|item)\\b([^>]*)>");
        Pattern nameAttr = Pattern.compile("\\bname=\"([^\"]+)\""), typeAttr = Pattern.compile("\\btype=\"([^\"]+)\"");
        try (DirectoryStream<Path> dirs = Files.newDirectoryStream(res)) {
            for (Path dir : dirs) {
                // The qualifier is dropped, so drawable-hdpi counts as drawable and values-v21 as
                // values.
                String type = dir.getFileName().toString().split("-")[0];
                try (DirectoryStream<Path> files = Files.newDirectoryStream(dir)) {
                    for (Path file : files) {
                        if (!type.equals("values")) {
                            // A file resource is named up to its first dot, so ic_back.9.png gives
                            // ic_back.
                            String name = file.getFileName().toString().replaceFirst("\\..*$", "");
                            out.put(type + "/" + name, name);
                            continue;
                        }
                        Matcher m = value.matcher(Files.readString(file));
                        while (m.find()) {
                            Matcher n = nameAttr.matcher(m.group(2));
                            // Names with the android: prefix belong to the framework and get no
                            // app id.
                            if (!n.find() || n.group(1).startsWith("android:")) continue;
                            String t = m.group(1);
                            if (t.equals("item")) {
                                Matcher tt = typeAttr.matcher(m.group(2));
                                // An item with no type attribute, such as a style's item, defines
                                // no resource and is skipped.
                                if (!tt.find()) continue;
                                t = tt.group(1);
                            }
                            // string-array and integer-array become array, the class R.java uses
                            // for them.
                            if (t.endsWith("-array")) t = "array";
                            // The key uses the Java field name, with dots and colons turned into
                            // underscores.
                            out.put(t + "/" + n.group(1).replaceAll("[.:]", "_"), n.group(1));
                        }
                    }
                }
            }
        }
        return out;
    }

    // ---- library res that aapt 1 cannot read as it comes ----

    static void fixForAapt1(Path res) throws IOException {
        // All macros of the library are collected before any file is rewritten, so a file can use
        // a macro defined in another file.
        Map<String, String> macros = new HashMap<>();
        // The leading whitespace is matched so that removing a definition also removes its
        // indentation.
        Pattern macro = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path f : files) {
            Matcher m = macro.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2));
        }
        Pattern macroRef = Pattern.compile("@macro/([\\w.]+)"), idRef = Pattern.compile("@\\+?id/([\\w.]+)");
        Set<String> ids = new TreeSet<>();
        for (Path f : files) {
            String s = Files.readString(f), o = s;
            s = macro.matcher(s).replaceAll("");
            // Up to five passes expand macros that refer to other macros; an unknown macro is left
            // as written, which is why the pass count is capped.
            for (int i = 0; i < 5 && s.contains("@macro/"); i++)
                s = macroRef.matcher(s).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group(0))));
            // Ids are collected after expansion, so ids that appear only inside macros are
            // declared too.
            Matcher idm = idRef.matcher(s);
            while (idm.find()) ids.add(idm.group(1));
            if (f.getParent().getFileName().toString().startsWith("values")) {
                // In values files, id tags become item tags, and a dimen holding a bare number or
                // percentage, such as 50% or 0.5, becomes a fraction item; a dimen with a unit,
                // such as 16dp, is left as it is.
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                s = s.replaceAll("<dimen name=\"([^\"]+)\">([-\\d.]+%p?)</dimen>",
                        "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                s = fixStyleables(s);
            }
            // Only files that changed are written back.
            if (!s.equals(o)) Files.writeString(f, s);
        }
        // Created here because a library may ship no values directory.
        Files.createDirectories(res.resolve("values"));
        // The TreeSet lists each referenced id once, in sorted order.
        Files.writeString(res.resolve("values/ids-declared.xml"), ids.stream()
                .map(i -> "  <item type=\"id\" name=\"" + i + "\"/>\n")
                .collect(Collectors.joining("", "<resources>\n", "</resources>\n")));
    }

    static String fixStyleables(String s) {
        Matcher block = Pattern.compile("(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL).matcher(s);
        StringBuilder out = new StringBuilder();
        // Group 1 holds the attributes before name and group 3 those after it; group 4 is either a
        // self-closing end or a body that runs to </attr>.
        Pattern attr = Pattern.compile("<attr\\b([^>]*?)\\bname=\"([^\"]+)\"([^>]*?)(/>|>.*?</attr>)", Pattern.DOTALL);
        while (block.find()) {
            // Duplicates are tracked per styleable block, so the same attr may still appear in
            // different blocks.
            Set<String> seen = new HashSet<>();
            Matcher a = attr.matcher(block.group(2));
            StringBuilder body = new StringBuilder();
            while (a.find()) {
                String name = a.group(2), rest = a.group(1) + a.group(3);
                // A repeated attr in the same block is removed entirely.
                if (!seen.add(name)) { a.appendReplacement(body, ""); continue; }
                // Framework attrs lose their format attribute; other attrs keep all of their
                // attributes.
                if (name.startsWith("android:")) rest = rest.replaceAll("\\s*format=\"[^\"]*\"", "");
                // The tag is rebuilt with name first, followed by the remaining attributes and the
                // original end.
                a.appendReplacement(body, Matcher.quoteReplacement("<attr name=\"" + name + "\"" + rest + a.group(4)));
            }
            a.appendTail(body);
            block.appendReplacement(out, Matcher.quoteReplacement(block.group(1) + body + block.group(3)));
        }
        block.appendTail(out);
        return out.toString();
    }

    // ---- swapping the anim and attr type ids back in aapt's output ----

    static void swapTypesInApk(Path in, Path out) throws IOException {
        try (ZipFile zip = new ZipFile(in.toFile());
             ZipOutputStream zos = new ZipOutputStream(Files.newOutputStream(out))) {
            // Every entry is read whole into memory and written to the new zip under the same
            // name.
            for (ZipEntry e : Collections.list(zip.entries())) {
                byte[] data = zip.getInputStream(e).readAllBytes();
                String n = e.getName();
                // Other .xml entries hold compiled binary XML, where each aligned word that
                // swapType changes is swapped; files of any other kind are copied unchanged.
                if (n.equals("resources.arsc")) data = swapArsc(data);
                else if (n.endsWith(".xml")) swapWords(data, 0);
                ZipEntry ne = new ZipEntry(n);
                // A STORED entry needs its size, compressed size and CRC set before it is written,
                // so they are computed here; resources.arsc is always stored, and other entries
                // are deflated by default.
                if (e.getMethod() == ZipEntry.STORED || n.equals("resources.arsc")) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    ne.setMethod(ZipEntry.STORED);
                    ne.setSize(data.length);
                    ne.setCompressedSize(data.length);
                    ne.setCrc(crc.getValue());
                }
                zos.putNextEntry(ne);
                zos.write(data);
                zos.closeEntry();
            }
        }
    }

    static void swapWords(byte[] data, int from) {
        ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        // Only words at offsets from + 4k are read, as little-endian ints; the last 1 to 3 bytes
        // are never touched.
        for (int i = from; i + 4 <= data.length; i += 4) {
            int v = b.getInt(i), w = swapType(v);
            if (v != w) b.putInt(i, w);
        }
    }

    static byte[] swapArsc(byte[] data) {
        ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        // Swaps ids everywhere first; the type chunks below carry their type id as a single byte,
        // which this pass does not reach.
        swapWords(data, 0);
        // The table header's size, read at offset 2, gives the start of the first child chunk.
        int pos = b.getShort(2) & 0xffff;
        while (pos < data.length) {
            // Each chunk starts with a 16-bit type, a 16-bit header size and a 32-bit total size.
            int type = b.getShort(pos) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0200) {
                int header = b.getShort(pos + 2) & 0xffff;
                // 0x0200 marks a package chunk; its typeStrings offset follows the 8-byte chunk
                // header, the 4-byte id and the 256-byte name.
                int typeStrings = pos + b.getInt(pos + 8 + 4 + 256);
                // The string pool's header size gives the start of its offset table; entries 0 and
                // 3 are the names of types 1 and 4, so swapping them keeps each name with its new
                // id.
                int offsets = typeStrings + (b.getShort(typeStrings + 2) & 0xffff);
                int first = b.getInt(offsets), fourth = b.getInt(offsets + 12);
                b.putInt(offsets, fourth);
                b.putInt(offsets + 12, first);
                // Steps through the package's child chunks, using each chunk's own size.
                for (int c = pos + header; c < pos + size; c += b.getInt(c + 4)) {
                    int ct = b.getShort(c) & 0xffff;
                    // 0x0201 and 0x0202 are type and typeSpec chunks, whose type id is the byte at
                    // offset 8.
                    if (ct == 0x0201 || ct == 0x0202) {
                        int id = data[c + 8] & 0xff;
                        if (id == 1) data[c + 8] = 4;
                        else if (id == 4) data[c + 8] = 1;
                    }
                }
            }
            pos += size;
        }
        return data;
    }

    // ---- R classes of the libraries ----

    static Map<String, String> readFinalSymbols(Path rTxt) throws IOException {
        Map<String, String> ids = new HashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            // Lines read "int anim fade 0x7f010000" or "int[] styleable X { 0x.., 0x.. }"; the
            // split limit of 4 keeps an array's spaces inside p[3].
            String[] p = line.split(" ", 4);
            if (p.length < 4) continue;
            String value = p[3];
            if (p[0].equals("int[]")) {
                // Each element is decoded (a 0x prefix is accepted), swapped and printed again as
                // eight hex digits; an empty array gives "{  }".
                value = Arrays.stream(value.replaceAll("[{}\\s]", "").split(","))
                        .filter(v -> !v.isEmpty())
                        .map(v -> String.format("0x%08x", swapType((int) Long.decode(v).longValue())))
                        .collect(Collectors.joining(", ", "{ ", " }"));
            } else if (!p[1].equals("styleable")) {
                value = String.format("0x%08x", swapType((int) Long.decode(value).longValue()));
            }
            // Keyed by "kind type name", the same key that writeLibraryRClasses builds from the
            // library R.txt files.
            ids.put(p[0] + " " + p[1] + " " + p[2], value);
        }
        return ids;
    }

    static void writeLibraryRClasses(Map<String, List<Path>> rTxtByPackage, Map<String, String> ids, Path out) throws IOException {
        // Clears the output first, so packages from earlier runs do not remain.
        deleteTree(out);
        for (Map.Entry<String, List<Path>> e : rTxtByPackage.entrySet()) {
            // Sorted by type and then by name; a name listed in several R.txt files of the package
            // is written once.
            Map<String, TreeMap<String, String>> byType = new TreeMap<>();
            for (Path rTxt : e.getValue()) {
                for (String line : Files.readAllLines(rTxt)) {
                    String[] p = line.split(" ", 4);
                    if (p.length < 4) continue;
                    String value = ids.get(p[0] + " " + p[1] + " " + p[2]);
                    // A library symbol missing from the final app symbols is left out of its R
                    // class.
                    if (value == null) continue;
                    byType.computeIfAbsent(p[1], k -> new TreeMap<>())
                            .put(p[2], "public static " + p[0] + " " + p[2] + " = " + value + ";");
                }
            }
            StringBuilder src = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, TreeMap<String, String>> t : byType.entrySet()) {
                src.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (String field : t.getValue().values()) src.append("    ").append(field).append('\n');
                src.append("  }\n");
            }
            Path file = out.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, src.append("}\n").toString());
        }
    }

    // ---- files ----

    static List<Path> listJars(Path x) throws IOException {
        List<Path> jars = new ArrayList<>();
        // classes.jar first, then any jars in libs, in the order Files.list returns them.
        if (Files.exists(x.resolve("classes.jar"))) jars.add(x.resolve("classes.jar"));
        if (Files.isDirectory(x.resolve("libs")))
            try (Stream<Path> s = Files.list(x.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
        return jars;
    }

    static void unzip(Path zipFile, Path dest) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zipFile))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Directories, META-INF entries and module-info.class are not extracted.
                if (e.isDirectory() || e.getName().startsWith("META-INF/") || e.getName().endsWith("module-info.class")) continue;
                Path p = dest.resolve(e.getName()).normalize();
                // Entries whose normalized path falls outside dest are skipped.
                if (!p.startsWith(dest)) continue;
                Files.createDirectories(p.getParent());
                // Later jars overwrite same-named files from earlier ones.
                Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        if (!Files.exists(from)) return;
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : (Iterable<Path>) s::iterator) {
                // Mirrors from's subtree under to; the relative path goes through toString so it
                // resolves against the target's file system.
                Path d = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(d);
                else Files.copy(p, d, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order visits children before their parents, so each directory is empty when
            // it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }

    static void run(List<String> cmd, File stdin) throws IOException, InterruptedException {
        // The child shares this process's stdout and stderr, so its output appears in the Maven
        // log.
        ProcessBuilder pb = new ProcessBuilder(cmd).inheritIO();
        if (stdin != null) pb.redirectInput(stdin);
        int rc = pb.start().waitFor();
        // A nonzero exit code aborts the build with an IOException.
        if (rc != 0) throw new IOException("failed (" + rc + "): " + String.join(" ", cmd).substring(0, 200));
    }
}
