/*
 * Turns the build's AAR files, a framework apk, an android-all jar and the app's resources into a
 * linked resource package, R sources and a Robolectric config, with aapt2 run as a child process.
 * main fills the static arg map, which every step reads through path, and holds a file lock around
 * generate. Each of generate's two stages is skipped when a SHA-256 stamp of its inputs matches
 * the one saved after its last success. Stage A leaves unpacked AARs, compiled library zips and
 * fwext.apk in work, and stage B links against them.
 */
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Android resource step of the Maven build (run by exec-maven-plugin in generate-sources, JDK 17 only):
 * 1. unzips the AARs of aarDir; their classes.jar and libs/*.jar go into classesDir;
 * 2. rewrites library res for aapt2 2.19: inlines {@code <macro>}s; gives every copy of a declare-styleable
 *    the union of all copies' attrs (libraries are linked as overlays, and an overlay replaces a styleable);
 * 3. builds fwext.apk: the API 30-35 public framework resources (ids from android-all) that Debian's
 *    framework-res.apk (API 29) lacks, as a second package "android";
 * 4. aapt2 compile + link (app res last = highest priority, --stable-ids) -> resources.ap_, R.java, R.txt;
 * 5. writes R.java for each library whose classes read its own R, from its R.txt with the app's final ids;
 * 6. writes test_config.properties for Robolectric.
 * Usage: java AndroidResources.java key=value... (keys: see the pom). Skips when its inputs are unchanged.
 */
public class AndroidResources {
    static final Map<String, String> arg = new HashMap<>();

    public static void main(String[] args) throws Exception {
        // Splits at the first '=': a=b=c gives key a and value b=c; an argument without '=' throws
        // StringIndexOutOfBoundsException.
        for (String s : args) arg.put(s.substring(0, s.indexOf('=')), s.substring(s.indexOf('=') + 1));
        Path work = path("work"), classes = path("classesDir"), gen = path("genDir"), res = path("res"),
                assets = path("assets"), manifest = path("manifest"), testConfig = path("testConfig");
        Files.createDirectories(work);
        try (FileChannel lock = FileChannel.open(work.resolve(".lock"), StandardOpenOption.CREATE, StandardOpenOption.WRITE)) {
            lock.lock(); // several builds/checks may share target/: one at a time
            generate(work, classes, gen, res, assets, manifest, testConfig);
        }
    }

    /**
     * Stage A's outputs stay in work between runs, so a skipped stage A still serves stage B;
     * stage B's stamp covers lib.stamp, so rerunning stage A also reruns stage B.
     */
    static void generate(Path work, Path classes, Path gen, Path res, Path assets, Path manifest, Path testConfig) throws Exception {
        String pkg = arg.get("package"), aapt2 = arg.get("aapt2");
        List<Path> aars = files(path("aarDir"), ".aar");
        Path aarWork = work.resolve("aar"), flat = work.resolve("flat"), apk = work.resolve("resources.ap_"),
                fwext = work.resolve("fwext/fwext.apk"), rTxt = work.resolve("R.txt");

        // Stage A (AARs, framework): unzip, classes, library res rewrite + compile, fwext.apk.
        String libStamp = stamp(List.of(path("self"), path("aarDir"), path("framework"), path("androidAll")));
        // The stamp is kept twice, in work and inside classesDir, so cleaning classesDir alone
        // reruns stage A and restores the AAR classes; self is an input, so editing this tool
        // reruns it too.
        Path libStampFile = work.resolve("lib.stamp"), classesMark = classes.resolve("META-INF/aar-classes.stamp");
        if (!(libStamp.equals(read(libStampFile)) && libStamp.equals(read(classesMark)) && Files.exists(fwext))) {
            long t = System.currentTimeMillis();
            delete(aarWork);
            delete(flat);
            Files.createDirectories(flat);
            for (Path aar : aars) {
                Path dir = aarWork.resolve(name(aar));
                unzip(aar, dir, e -> true);
                for (Path jar : files(dir.resolve("libs"), ".jar")) unzip(jar, classes, AndroidResources::keepClass);
                if (Files.exists(dir.resolve("classes.jar"))) unzip(dir.resolve("classes.jar"), classes, AndroidResources::keepClass);
            }
            // Both rewrites must cover every library before any compile, because a styleable's
            // union spans all libraries.
            List<Path> libRes = libResDirs(aarWork);
            inlineMacros(libRes);
            unionStyleables(libRes);
            for (Path r : libRes) run(aapt2, "compile", "--dir", r.toString(), "-o", flat.resolve(r.getParent().getFileName() + ".zip").toString());
            buildFwext(aapt2, fwext);
            // Written only after all of stage A succeeded, so a failure part-way reruns it next
            // time.
            write(libStampFile, libStamp);
            write(classesMark, libStamp);
            log("AARs unpacked, library resources compiled, fwext.apk built in " + (System.currentTimeMillis() - t) + " ms");
        }

        // Stage B (app): compile app res, link, R classes, test config.
        String appStamp = stamp(List.of(libStampFile, res, assets, manifest, path("stableIds"))) + arg;
        // Appending arg makes any changed argument value rerun this stage.
        Path appStampFile = work.resolve("app.stamp"), appR = gen.resolve(pkg.replace('.', '/') + "/R.java");
        if (appStamp.equals(read(appStampFile)) && Files.exists(apk) && Files.exists(appR) && Files.exists(testConfig)) {
            log("resources unchanged, skipped");
            return;
        }
        long t = System.currentTimeMillis();
        Path javaOut = work.resolve("r-java"); // moved to genDir on success: a failed link keeps the last R
        delete(javaOut);
        // --auto-add-overlay lets -R overlays add resources that no earlier input defines;
        // --custom-package puts R.java in the app package whatever the manifest says.
        List<String> link = new ArrayList<>(List.of(aapt2, "link", "-o", apk.toString(), "--auto-add-overlay",
                "--manifest", manifest.toString(), "-I", path("framework").toString(), "-I", fwext.toString(),
                "--java", javaOut.toString(), "--custom-package", pkg, "--output-text-symbols", rTxt.toString()));
        if (Files.exists(path("stableIds"))) link.addAll(List.of("--stable-ids", path("stableIds").toString()));
        if (nonEmpty(assets)) link.addAll(List.of("-A", assets.toString()));
        List<Path> libFlats = files(flat, ".zip");
        // The first library zip is the base and each later one an overlay: [a.zip, b.zip] gives
        // 'a.zip -R b.zip'; the app zip comes last, so it overrides every library.
        for (int i = 0; i < libFlats.size(); i++) {
            if (i > 0) link.add("-R");
            link.add(libFlats.get(i).toString());
        }
        if (nonEmpty(res)) {
            Path appFlat = work.resolve("app-flat.zip");
            Files.deleteIfExists(appFlat);
            run(aapt2, "compile", "--dir", res.toString(), "-o", appFlat.toString());
            link.addAll(List.of("-R", appFlat.toString()));
        }
        // Removed before linking: if the link fails after overwriting resources.ap_, inputs
        // restored to their stamped state must still rebuild rather than skip.
        Files.deleteIfExists(appStampFile);
        run(link.toArray(new String[0]));
        // genDir is wiped and replaced by the r-java tree; library R.java files are added to it
        // afterwards.
        delete(gen);
        Files.createDirectories(gen.getParent());
        Files.move(javaOut, gen);

        // Library R classes: symbols from the library's R.txt, values from the app's final R.txt.
        Map<String, String> finalIds = new HashMap<>();
        // Lines look like 'int attr foo 0x7f040001' or 'int[] styleable Foo { 0x7f040001,
        // 0x7f040002 }'; a limit of 4 fields keeps the array value whole, and the key is, for
        // example, 'attr foo'.
        for (String line : Files.readAllLines(rTxt)) {
            String[] f = line.split(" ", 4);
            finalIds.put(f[1] + " " + f[2], line);
        }
        Map<String, Set<String>> libSymbols = new TreeMap<>();
        for (Path dir : files(aarWork, "")) {
            Path libR = dir.resolve("R.txt"), jar = dir.resolve("classes.jar");
            if (!Files.exists(libR) || !Files.exists(jar)) continue;
            String lp = manifestPackage(dir.resolve("AndroidManifest.xml"));
            // The app's package gets its R from the link, and a library whose classes never name
            // its R classes needs none.
            if (lp.equals(pkg) || !readsOwnR(jar, lp)) continue;
            // AARs that declare the same package share one set, so its R gets all their symbols.
            Set<String> syms = libSymbols.computeIfAbsent(lp, k -> new TreeSet<>());
            for (String line : Files.readAllLines(libR)) if (!line.isBlank()) syms.add(line.split(" ")[1] + " " + line.split(" ")[2]);
        }
        libSymbols.keySet().forEach(p -> deleteR(classes, p));
        deleteR(classes, pkg);
        for (Map.Entry<String, Set<String>> e : libSymbols.entrySet()) writeLibraryR(gen, e.getKey(), e.getValue(), finalIds);

        write(testConfig, "android_merged_manifest=" + manifest.toAbsolutePath() + "\nandroid_resource_apk=" + apk.toAbsolutePath()
                + "\nandroid_merged_assets=" + assets.toAbsolutePath() + "\nandroid_custom_package=" + pkg + "\n");
        // Written last, so any failure above leaves no stamp and stage B reruns.
        write(appStampFile, appStamp);
        log("linked app + " + libFlats.size() + " libraries, R for " + libSymbols.size() + " library packages, in "
                + (System.currentTimeMillis() - t) + " ms");
    }

    // ---- library res rewrites ----

    static List<Path> libResDirs(Path aarWork) throws IOException {
        List<Path> out = new ArrayList<>();
        for (Path dir : files(aarWork, "")) if (nonEmpty(dir.resolve("res"))) out.add(dir.resolve("res"));
        return out;
    }

    static List<Path> xmlFiles(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            return s.filter(p -> p.toString().endsWith(".xml")).sorted().collect(Collectors.toList());
        }
    }

    /**
     * Qualified folders such as values-v21 or values-night count too.
     */
    static boolean isValues(Path xml) {
        return xml.getParent().getFileName().toString().startsWith("values");
    }

    /** aapt2 2.19 knows no {@code <macro>}: replace each {@code @macro/x} by its value, drop the definitions. */
    static void inlineMacros(List<Path> libRes) throws IOException {
        // Only plain-text bodies match: [^<]* stops at the first tag, so a macro with markup is
        // neither collected nor removed.
        Pattern def = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path res : libRes) {
            // The map is fresh for each library, so a macro is inlined only within its own AAR.
            Map<String, String> macros = new HashMap<>();
            List<Path> xmls = xmlFiles(res);
            for (Path x : xmls) {
                if (!isValues(x)) continue;
                String s = Files.readString(x);
                Matcher m = def.matcher(s);
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
                if (!macros.isEmpty()) Files.writeString(x, def.matcher(s).replaceAll(""));
            }
            if (macros.isEmpty()) continue;
            Pattern use = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
            for (Path x : xmls) {
                String s = Files.readString(x);
                if (!s.contains("@macro/")) continue;
                // Each pass resolves one level, so @macro/a whose value is @macro/b needs two. An
                // undefined name is put back unchanged and keeps '@macro/' in the text, so the
                // 5-pass cap is what ends the loop. quoteReplacement keeps $ and \ in values
                // literal.
                for (int i = 0; i < 5 && s.contains("@macro/"); i++) // macros may name macros
                    s = use.matcher(s).replaceAll(m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                Files.writeString(x, s);
            }
        }
    }

    /** Every copy of a declare-styleable gets the attrs of all its copies (AGP's merger unions them). */
    static void unionStyleables(List<Path> libRes) throws IOException {
        // Group 3 is the body, null for a self-closing copy; DOTALL and the lazy .*? let a body
        // span lines yet stop at its own end tag.
        Pattern styleable = Pattern.compile("<declare-styleable\\s+name=\"([^\"]+)\"\\s*(/>|>(.*?)</declare-styleable>)", Pattern.DOTALL);
        Pattern attr = Pattern.compile("<attr\\s+name=\"([^\"]+)\"");
        Map<String, Set<String>> union = new HashMap<>();
        List<Path> values = new ArrayList<>();
        for (Path res : libRes) for (Path x : xmlFiles(res)) if (isValues(x)) values.add(x);
        for (Path x : values) {
            Matcher m = styleable.matcher(Files.readString(x));
            while (m.find()) {
                // A self-closing copy still gets an entry, so it receives every attr the other
                // copies list.
                Set<String> attrs = union.computeIfAbsent(m.group(1), k -> new LinkedHashSet<>());
                if (m.group(3) != null) attr.matcher(m.group(3)).results().forEach(r -> attrs.add(r.group(1)));
            }
        }
        // Example: library A has Foo{a, b} and library B has Foo{b, c}; the union is {a, b, c}, so
        // A's copy gets <attr name="c"/> appended and B's gets <attr name="a"/>.
        for (Path x : values) {
            String s = Files.readString(x);
            if (!s.contains("<declare-styleable")) continue;
            String out = styleable.matcher(s).replaceAll(m -> {
                String body = m.group(3) == null ? "" : m.group(3);
                Set<String> have = attr.matcher(body).results().map(r -> r.group(1)).collect(Collectors.toSet());
                StringBuilder add = new StringBuilder();
                for (String a : union.get(m.group(1))) if (!have.contains(a)) add.append("<attr name=\"").append(a).append("\"/>");
                if (add.length() == 0) return Matcher.quoteReplacement(m.group());
                // Rebuilding the opening tag from the name alone loses nothing, because the
                // pattern only matches tags whose sole attribute is name.
                return Matcher.quoteReplacement("<declare-styleable name=\"" + m.group(1) + "\">" + body + add + "</declare-styleable>");
            });
            if (!out.equals(s)) Files.writeString(x, out);
        }
    }

    // ---- fwext.apk: API 30-35 framework resources ----

    static void buildFwext(String aapt2, Path fwext) throws Exception {
        Path dir = fwext.getParent();
        delete(dir);
        Files.createDirectories(dir.resolve("res/values"));
        Set<String> present = new HashSet<>(); // "0x0101000f attr/name" (names as R fields have them)
        // Dump lines look like 'resource 0x0101000f attr/foo'; dots become underscores so a style
        // Theme.Foo matches its field Theme_Foo.
        Matcher m = Pattern.compile("resource (0x[0-9a-f]{8} \\S+)").matcher(output(aapt2, "dump", "resources", path("framework").toString()));
        while (m.find()) present.add(m.group(1).replace('.', '_'));
        StringBuilder values = new StringBuilder("<resources>\n");
        int count = 0;
        // A null parent delegates only to bootstrap classes, so android.R comes from the
        // android-all jar alone.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{path("androidAll").toUri().toURL()}, null)) {
            for (Class<?> type : cl.loadClass("android.R").getClasses()) {
                String t = type.getSimpleName();
                if (t.equals("styleable")) continue;
                for (Field f : type.getFields()) {
                    if (f.getType() != int.class) continue;
                    int id = f.getInt(null);
                    // id >>> 24 is the package byte and must be 0x01, and (id >> 16) & 0xff is the
                    // type byte. So 0x0101000f (type 0x01) passes the range check, while
                    // 0x01b70001 (type 0xb7) is dropped.
                    if (present.contains(String.format("0x%08x %s/%s", id, t, f.getName())) || (id >>> 24) != 1 || ((id >> 16) & 0xff) > 0x40) continue; // staged ids 0x01b7xxxx
                    String n = t.equals("style") ? f.getName().replace('_', '.') : f.getName();
                    // Placeholders: a string's text is its own name, colors and drawables are
                    // opaque black, dimens 0dp, integers 0 and bools false; any other type gives
                    // null and is skipped.
                    String v = switch (t) {
                        case "attr" -> n.equals("lStar") ? "<attr name=\"lStar\" format=\"float\"/>" : "<attr name=\"" + n + "\"/>";
                        case "id" -> "<item type=\"id\" name=\"" + n + "\"/>";
                        case "style" -> "<style name=\"" + n + "\"/>";
                        case "string" -> "<string name=\"" + n + "\">" + n + "</string>";
                        case "color", "drawable" -> "<item type=\"" + t + "\" name=\"" + n + "\">#ff000000</item>";
                        case "dimen" -> "<dimen name=\"" + n + "\">0dp</dimen>";
                        case "integer" -> "<integer name=\"" + n + "\">0</integer>";
                        case "bool" -> "<bool name=\"" + n + "\">false</bool>";
                        default -> null;
                    };
                    if (v == null) { log("fwext: skipped " + t + "/" + n); continue; }
                    // Integer.toHexString drops leading zeros, so 0x0101000f is written as
                    // id="0x101000f", which is the same number.
                    values.append("  ").append(v).append("<public type=\"").append(t).append("\" name=\"").append(n)
                            .append("\" id=\"0x").append(Integer.toHexString(id)).append("\"/>\n");
                    count++;
                }
            }
        }
        write(dir.resolve("res/values/fwext.xml"), values.append("</resources>\n").toString());
        write(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        run(aapt2, "compile", "--dir", dir.resolve("res").toString(), "-o", dir.resolve("fwext.zip").toString());
        run(aapt2, "link", "-o", fwext.toString(), "--manifest", dir.resolve("AndroidManifest.xml").toString(),
                "-I", path("framework").toString(), dir.resolve("fwext.zip").toString());
        log("fwext.apk: " + count + " framework resources of API 30-35");
    }

    // ---- library R ----

    static boolean readsOwnR(Path jar, String pkg) throws IOException {
        byte[] needle = (pkg.replace('.', '/') + "/R$").getBytes(StandardCharsets.UTF_8);
        try (ZipInputStream z = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; )
                if (e.getName().endsWith(".class") && indexOf(z.readAllBytes(), needle) >= 0) return true;
        }
        return false;
    }

    /**
     * Each 'type name' symbol takes its line from the app's final R.txt, so the value is the app's
     * id. 'int attr foo 0x7f040001' becomes 'public static final int foo = 0x7f040001;' in R.attr,
     * and a styleable's { ... } list becomes an int[] initializer.
     */
    static void writeLibraryR(Path gen, String pkg, Set<String> symbols, Map<String, String> finalIds) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        List<String> dropped = new ArrayList<>(); // listed by an older dependency's R.txt, gone in the newer one
        for (String sym : symbols) {
            String line = finalIds.get(sym);
            if (line == null) { dropped.add(sym.substring(sym.indexOf(' ') + 1)); continue; }
            String[] f = line.split(" ", 4); // int[] styleable Foo { 0x7f04.., ... }  /  int attr foo 0x7f04....
            types.computeIfAbsent(f[1], k -> new StringBuilder()).append("    public static final ").append(f[0]).append(' ')
                    .append(f[2]).append(" = ").append(f[3]).append(";\n");
        }
        StringBuilder src = new StringBuilder("/* Generated by tools/AndroidResources.java. */\npackage " + pkg + ";\n\npublic final class R {\n");
        if (!dropped.isEmpty()) log(pkg + ".R: " + dropped.size() + " symbols of its R.txt are not in the final resources: " + dropped);
        types.forEach((t, body) -> src.append("  public static final class ").append(t).append(" {\n").append(body).append("  }\n"));
        write(gen.resolve(pkg.replace('.', '/') + "/R.java"), src.append("}\n").toString());
    }

    /** kotlinc prefers a stale R.class in classesDir over the new R.java: delete them on regeneration. */
    static void deleteR(Path classes, String pkg) {
        // Matches R.class and nested classes such as R$string.class; listFiles gives null for an
        // absent directory, which is then skipped.
        File[] stale = classes.resolve(pkg.replace('.', '/')).toFile().listFiles((d, n) -> n.equals("R.class") || n.startsWith("R$"));
        if (stale != null) for (File f : stale) f.delete();
    }

    /**
     * Takes the first package="..." anywhere in the file; no match gives an empty string.
     */
    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : "";
    }

    // ---- helpers ----

    static Path path(String key) {
        return Paths.get(Objects.requireNonNull(arg.get(key), "missing argument " + key));
    }

    static void log(String s) {
        System.out.println("[AndroidResources] " + s);
    }

    static boolean keepClass(String entry) {
        // Drops META-INF/MANIFEST.MF, which every jar has under that name. It also drops each
        // jar's signature files (.SF, .RSA, .DSA, .EC directly under META-INF), which describe
        // that jar alone.
        return !entry.equals("META-INF/MANIFEST.MF") && !entry.matches("META-INF/[^/]*\\.(SF|RSA|DSA|EC)");
    }

    static String name(Path p) {
        // Strips only the last extension: foo-1.0.aar gives foo-1.0.
        String n = p.getFileName().toString();
        return n.contains(".") ? n.substring(0, n.lastIndexOf('.')) : n;
    }

    static List<Path> files(Path dir, String suffix) throws IOException {
        // An absent directory gives an empty list; an empty suffix selects subdirectories instead
        // of files; results are sorted.
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> suffix.isEmpty() ? Files.isDirectory(p) : p.toString().endsWith(suffix)).sorted().collect(Collectors.toList());
        }
    }

    static boolean nonEmpty(Path dir) throws IOException {
        // True only when a regular file exists at some depth; a tree of empty folders counts as
        // empty.
        if (!Files.isDirectory(dir)) return false;
        try (Stream<Path> s = Files.walk(dir)) {
            return s.anyMatch(Files::isRegularFile);
        }
    }

    /** Paths, sizes and modification times of the inputs (files or directory trees). */
    static String stamp(List<Path> inputs) throws Exception {
        // Contents are never read, so an edit that keeps size and modification time goes
        // unnoticed. A missing input hashes as 'missing <path>', so the digest changes when it
        // appears.
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        for (Path in : inputs) {
            if (!Files.exists(in)) { md.update(("missing " + in).getBytes()); continue; }
            try (Stream<Path> s = Files.walk(in)) {
                for (Path p : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()))
                    md.update((p + " " + Files.size(p) + " " + Files.getLastModifiedTime(p).toMillis() + "\n").getBytes());
            }
        }
        return HexFormat.of().formatHex(md.digest());
    }

    static String read(Path p) throws IOException {
        // Gives null for a missing file; no stamp equals null, so the stage runs.
        return Files.exists(p) ? Files.readString(p) : null;
    }

    static void write(Path p, String s) throws IOException {
        Files.createDirectories(p.getParent());
        Files.writeString(p, s);
    }

    static void delete(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    static void unzip(Path zip, Path to, java.util.function.Predicate<String> keep) throws IOException {
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                if (e.isDirectory() || !keep.test(e.getName())) continue;
                // Normalizing and checking the prefix rejects an entry such as ../x, which would
                // land outside the target directory.
                Path out = to.resolve(e.getName()).normalize();
                if (!out.startsWith(to)) throw new IOException("bad zip entry " + e.getName());
                Files.createDirectories(out.getParent());
                Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static int indexOf(byte[] hay, byte[] needle) {
        outer:
        for (int i = 0; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static void run(String... cmd) throws Exception {
        // aapt2's messages go straight to the build output; a non-zero exit throws an exception
        // that includes the full command.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("failed (" + p.exitValue() + "): " + String.join(" ", cmd));
    }

    static String output(String... cmd) throws Exception {
        // stderr is merged in and read to the end before waitFor, so a full pipe cannot stall the
        // child; on failure the output goes into the exception.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd) + "\n" + out);
        return out;
    }
}
