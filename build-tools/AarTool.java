// Build helper (run by maven-antrun as a single-file Java program): unpacks the AARs Maven copied,
// puts their classes on the class path, readies their resources for Debian's aapt v1, merges the
// library manifests, runs aapt (R.java + resource package) and writes Robolectric's test_config.
// Args: <project basedir> <build dir> <framework-res.apk>
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

public class AarTool {
    /**
     * base is the project directory, build is the build output directory, and aars is the unpack
     * root under build. All three are set at the start of main, before any helper that resolves
     * paths against them runs.
     */
    static Path base, build, aars;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]);
        build = Paths.get(args[1]);
        aars = build.resolve("aars");
        // resources.ap_ is both the package aapt writes and the marker that decides whether a run
        // is needed.
        Path apk = build.resolve("resources.ap_");
        // The run is skipped only when the package exists and is newer than the app manifest and
        // every file or directory under src/main/res, pom.xml and build-tools. Changing any of
        // these makes the whole pipeline run again.
        if (Files.exists(apk) && newest(base.resolve("src/main"), base.resolve("pom.xml"), base.resolve("build-tools"))
                < Files.getLastModifiedTime(apk).toMillis()) return; // nothing changed since the last run
        List<Path> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        List<Path> manifests = new ArrayList<>();
        // list returns AARs sorted by path, so the -S order, the extra packages and the merged
        // component order stay the same from run to run.
        for (Path aar : list(build.resolve("aar-files"))) {
            Path dir = unpack(aar, build.resolve("classes"));
            Path res = dir.resolve("res");
            // Only AARs with a res directory are patched and passed to aapt.
            if (Files.isDirectory(res)) {
                patchResources(res);
                resDirs.add(res);
            }
            Path rtxt = dir.resolve("R.txt");
            Path manifest = dir.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                manifests.add(manifest);
                // A package is added only for a library with a non-empty R.txt, so a library
                // without resources gets no R class. A manifest without a package attribute adds
                // "".
                if (Files.exists(rtxt) && Files.size(rtxt) > 0) packages.add(packageOf(read(manifest)));
            }
        }
        // Test AARs are only unpacked into test-classes. Their resources and manifests are not
        // used.
        for (Path aar : list(build.resolve("test-aar-files"))) unpack(aar, build.resolve("test-classes"));
        Path merged = build.resolve("AndroidManifest.xml");
        // The merge must come before runAapt, because aapt reads the merged manifest given with
        // -M.
        write(merged, mergeManifests(read(base.resolve("src/main/AndroidManifest.xml")), manifests));
        runAapt(args[2], merged, resDirs, packages);
        // Written last, once aapt has produced resources.ap_, so both paths in the file exist.
        write(build.resolve("test-classes/com/android/tools/test_config.properties"),
                "android_merged_manifest=" + merged + "\n"
                        + "android_resource_apk=" + build.resolve("resources.ap_") + "\n"
                        + "android_custom_package=com.valravel\n");
    }

    /** Newest modification time among the resources, the manifest and the build files. */
    static long newest(Path main, Path... more) throws IOException {
        // Starts from the app manifest's time. Each root is then walked fully, and the walk
        // includes the root itself.
        long t = Files.getLastModifiedTime(main.resolve("AndroidManifest.xml")).toMillis();
        List<Path> roots = new ArrayList<>(List.of(more));
        roots.add(main.resolve("res"));
        // Walking a plain file such as pom.xml yields only that file. A missing root throws
        // NoSuchFileException.
        for (Path root : roots) try (var walk = Files.walk(root)) {
            for (Path p : (Iterable<Path>) walk::iterator) t = Math.max(t, Files.getLastModifiedTime(p).toMillis());
        }
        return t;
    }

    static List<Path> list(Path dir) throws IOException {
        List<Path> out = new ArrayList<>();
        // A missing directory gives an empty list, not an error. Only entries ending in .aar are
        // taken.
        if (Files.isDirectory(dir)) try (DirectoryStream<Path> s = Files.newDirectoryStream(dir, "*.aar")) {
            s.forEach(out::add);
        }
        Collections.sort(out);
        return out;
    }

    /** Unzips one AAR into target/aars/<name>/ and its jars' classes into classesDir. */
    static Path unpack(Path aar, Path classesDir) throws IOException {
        // For example, lib.aar unpacks into aars/lib.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = aars.resolve(name);
        // Entries overwrite files in place, so a file left from an earlier unpack stays if the AAR
        // no longer has it.
        unzip(Files.newInputStream(aar), dir);
        List<Path> jars = new ArrayList<>();
        // classes.jar and every jar in libs are unzipped into the same classes directory. When two
        // jars hold the same class path, the one unzipped later replaces the earlier file.
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) try (DirectoryStream<Path> s = Files.newDirectoryStream(dir.resolve("libs"), "*.jar")) {
            s.forEach(jars::add);
        }
        for (Path jar : jars) unzip(Files.newInputStream(jar), classesDir);
        return dir;
    }

    static void unzip(InputStream in, Path to) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                // Directory entries are skipped because parents are created for each file.
                // META-INF is dropped so manifests and signature files from several jars do not
                // pile up in the shared class directory.
                if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
                Path out = to.resolve(e.getName()).normalize();
                // Drops an entry whose normalized path falls outside the target, for example
                // "../x".
                if (!out.startsWith(to)) continue;
                Files.createDirectories(out.getParent());
                // Copies from the ZipInputStream only up to the end of the current entry; the next
                // getNextEntry moves on to the following one.
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** aapt v1 rejects a few aapt2 forms; rewrite them and declare every @+id of the library up front. */
    static void patchResources(Path res) throws IOException {
        // A sorted set, so each id is declared once and the generated file has a stable order.
        Set<String> ids = new TreeSet<>();
        // For example, android:id="@+id/title" yields "title".
        Pattern newId = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
        List<Path> files = new ArrayList<>();
        try (var walk = Files.walk(res)) {
            // Every .xml under res is scanned for ids, in layout, menu and values directories
            // alike.
            walk.filter(p -> p.toString().endsWith(".xml")).forEach(files::add);
        }
        for (Path f : files) {
            String text = read(f);
            Matcher m = newId.matcher(text);
            while (m.find()) ids.add(m.group(1));
            // The rewrites apply only to files in directories whose name starts with values, such
            // as values or values-v21.
            if (f.getParent().getFileName().toString().startsWith("values")) {
                // The first rewrite turns <id name="x"/> into <item type="id" name="x"/>. The next
                // two drop format from an <attr> that names an android: attribute, whichever order
                // the two attributes appear in; for example, <attr format="color"
                // name="android:textColor" becomes <attr name="android:textColor".
                String patched = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"")
                        .replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
                // Files the rewrites left unchanged are not written back.
                if (!patched.equals(text)) write(f, patched);
            }
        }
        // Each collected id is declared in values/aapt1_ids.xml of this library's res. A library
        // with no @+id gets no file.
        if (!ids.isEmpty()) {
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            for (String id : ids) sb.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
            write(res.resolve("values/aapt1_ids.xml"), sb.append("</resources>\n").toString());
        }
    }

    static String packageOf(String manifest) {
        // Takes the first package="..." anywhere in the text, or "" when there is none.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
        return m.find() ? m.group(1) : "";
    }

    /** Adds each library's permissions and components to the app manifest (a small merger, not AGP's). */
    static String mergeManifests(String app, List<Path> libraries) throws Exception {
        // seen starts with every android:name in the app manifest and is shared by permissions and
        // components. A library entry whose name the app or an earlier library already has is
        // therefore not added a second time.
        Set<String> seen = new HashSet<>();
        Matcher own = Pattern.compile("android:name=\"([^\"]+)\"").matcher(app);
        while (own.find()) seen.add(own.group(1));
        StringBuilder perms = new StringBuilder(), components = new StringBuilder();
        // Keeps components in the order they were first seen, so the output is stable.
        Map<String, Element> merged = new LinkedHashMap<>();
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Namespace awareness is needed for getAttributeNS to find the android:name attribute.
        f.setNamespaceAware(true);
        Transformer t = TransformerFactory.newInstance().newTransformer();
        // Leaving out the XML declaration lets each serialized element be spliced straight into
        // the manifest text.
        t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        String ns = "http://schemas.android.com/apk/res/android";
        for (Path lib : libraries) {
            Document doc = f.newDocumentBuilder().parse(lib.toFile());
            Element root = doc.getDocumentElement();
            String pkg = root.getAttribute("package");
            for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (!(n instanceof Element)) continue;
                Element e = (Element) n;
                // seen.add returns false for a name already present, so each permission is
                // appended at most once.
                if (e.getTagName().equals("uses-permission") && seen.add(e.getAttributeNS(ns, "name"))) {
                    perms.append("    ").append(xml(t, e)).append('\n');
                }
                if (!e.getTagName().equals("application")) continue;
                for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
                    if (!(c instanceof Element)) continue;
                    Element comp = (Element) c;
                    String name = comp.getAttributeNS(ns, "name");
                    // A relative name is qualified with the library's package; for example,
                    // package a.b and ".Svc" give "a.b.Svc". The attribute is also rewritten in
                    // the element, so the serialized output carries the full name.
                    if (name.startsWith(".")) comp.setAttributeNS(ns, "android:name", name = pkg + name);
                    // A component the library itself marks tools:node="remove" is dropped.
                    if ("remove".equals(comp.getAttributeNS("http://schemas.android.com/tools", "node"))) continue;
                    if (merged.containsKey(name)) {
                        // the same component from several libraries (e.g. Firebase's discovery service): join their children
                        Element first = merged.get(name);
                        // importNode makes a deep copy that belongs to the first element's
                        // document, so children from the later library end up under the first
                        // declaration.
                        for (Node k = comp.getFirstChild(); k != null; k = k.getNextSibling()) first.appendChild(first.getOwnerDocument().importNode(k, true));
                    } else if (seen.add(name)) merged.put(name, comp);
                }
            }
        }
        // Serialization waits until every library is read, so joined children are included.
        for (Element comp : merged.values()) components.append("        ").append(xml(t, comp)).append('\n');
        // Permissions go just before the first <application and components just before the first
        // </application>. quoteReplacement stops $ and \ in the serialized XML from being read as
        // group references.
        String out = app.replaceFirst("(<application\\b)", Matcher.quoteReplacement(perms.toString()) + "    $1")
                .replaceFirst("(</application>)", Matcher.quoteReplacement(components.toString()) + "    $1");
        // The placeholder becomes the app package. Tools namespace declarations and tools:*
        // attributes are then stripped from the whole merged text, the app's own included.
        return out.replace("${applicationId}", "com.valravel")
                .replaceAll("\\s+xmlns:tools=\"[^\"]*\"", "").replaceAll("\\s+tools:[A-Za-z]+=\"[^\"]*\"", "");
    }

    static String xml(Transformer t, Node n) throws Exception {
        StringWriter w = new StringWriter();
        t.transform(new DOMSource(n), new StreamResult(w));
        // The transformer declares xmlns:android again on each element it serializes; the
        // declaration is removed so the spliced element uses the prefix already declared in the
        // manifest.
        return w.toString().replaceAll("\\s+xmlns:android=\"[^\"]*\"", "");
    }

    static String nameOf(String element) {
        Matcher m = Pattern.compile("android:name=\"([^\"]+)\"").matcher(element);
        return m.find() ? m.group(1) : element;
    }

    static void runAapt(String frameworkRes, Path manifest, List<Path> resDirs, Set<String> packages) throws Exception {
        // R.java is generated under generated-sources/r through -J.
        Path gen = build.resolve("generated-sources/r");
        Files.createDirectories(gen);
        // -f overwrites existing output and -m creates package directories for R.java.
        // --auto-add-overlay lets later -S directories add resources the app's res lacks. The
        // app's res comes first, then each library's res in AAR order.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-S", base.resolve("src/main/res").toString()));
        for (Path r : resDirs) cmd.addAll(List.of("-S", r.toString()));
        // Drops the app's own package so it is not listed again as an extra package. This changes
        // the caller's set.
        packages.remove("com.valravel");
        // Packages are joined with ':', for example "a.b:c.d", and each one gets its own R class.
        if (!packages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
        cmd.addAll(List.of("-I", frameworkRes, "-J", gen.toString(), "-F", build.resolve("resources.ap_").toString()));
        // inheritIO shows aapt's output in the build log. A nonzero exit fails the run with an
        // exception, and no test config is written.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    static String read(Path p) throws IOException {
        return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
    }

    /**
     * Creates missing parent directories, then writes the text as UTF-8, replacing any existing
     * file.
     */
    static void write(Path p, String s) throws IOException {
        Files.createDirectories(p.getParent());
        Files.write(p, s.getBytes(StandardCharsets.UTF_8));
    }
}
