/*
 * Prepares the app's Android resources in one pass. main first fills fwPublic from an aapt dump of
 * the framework. It then unpacks each AAR into the work directory, rewrites its res and optionally
 * copies its classes, and finally runs a single aapt package over the app's res and every
 * rewritten AAR res. The R.txt that aapt writes beside the output apk feeds writeR, which emits
 * the R.java sources. fwPublic is static state read by rewriteValues, rewriteXml and fwOk, so it
 * must be filled before any rewrite runs.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Android resource step of the Maven build (generate-sources), one JDK source file, no other tools than Debian's aapt.
 * Arguments key=value:
 *   aars=DIR (the AAR files), work=DIR (unpacked AARs, rewritten res), classes=DIR (AAR classes go there; optional),
 *   manifest=, res=, assets= (the app's), framework=APK, extraPackages=a:b (packages that get a full R),
 *   gen=DIR (R.java files; optional), out=FILE (resources apk).
 * AAR res is written for aapt2 and a newer framework; Debian's aapt is v1 with the API 29 framework, so the AAR res is
 * rewritten first (see rewrite()). R.java is written from aapt's R.txt: a full R for the manifest package, the same
 * for each extra package (its R.id etc. extend the app's), and for each AAR package its own symbols with the app's
 * ids. Fields are static final, so switch works on them.
 */
public class AndroidPrep {
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final Pattern FW_REF = Pattern.compile("[@?]android:(?:(\\w+)/)?([\\w.]+)");
    /**
     * Matches resource directory names ending in -v30 to -v39, such as values-v31; rewrite leaves
     * these directories out entirely.
     */
    static final Pattern NEW_API_DIR = Pattern.compile(".*-v3\\d$");
    /**
     * Framework resources treated as public, stored as "type/name" strings such as "attr/theme";
     * it stays empty until main has read the framework dump.
     */
    static Set<String> fwPublic = new HashSet<>();

    public static void main(String[] a) throws Exception {
        Map<String, String> arg = new HashMap<>();
        // Each argument is split at its first '=', so a value may itself contain '='. An argument
        // without '=' makes substring throw, and a repeated key keeps its last value.
        for (String s : a) arg.put(s.substring(0, s.indexOf('=')), s.substring(s.indexOf('=') + 1));
        String framework = arg.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk");
        Path work = Paths.get(arg.get("work"));
        Files.createDirectories(work);
        // run throws when aapt exits non-zero, which stops the whole step before anything is
        // unpacked.
        for (String line : run(List.of("aapt", "dump", "resources", framework)).split("\n")) {
            // Only spec lines carrying flags=0x4 are kept: a line like "spec resource 0x...
            // android:attr/theme: flags=0x4" adds "attr/theme".
            Matcher m = Pattern.compile("spec resource 0x\\w+ android:(\\w+/[\\w.]+): flags=0x4").matcher(line);
            if (m.find()) fwPublic.add(m.group(1));
        }
        List<Path> resDirs = new ArrayList<>();
        // The Boolean is true when the R.txt line starts with int[]. The TreeMap keeps packages
        // sorted, and AARs that share a package merge their symbols into one map.
        Map<String, Map<String, Boolean>> aarSymbols = new TreeMap<>(); // AAR package -> "type name" of its R.txt -> int[]
        // aars must name an existing directory, since listFiles returns null otherwise and the
        // sort below fails.
        File[] aars = new File(arg.get("aars")).listFiles((d, n) -> n.endsWith(".aar"));
        // Sorting fixes the order of the -S arguments, and so which AAR's resource wins when two
        // define the same one, whatever order the directory listing gives.
        Arrays.sort(aars);
        for (File aar : aars) {
            Path dir = work.resolve(aar.getName().replaceAll("\\.aar$", ""));
            Path stamp = dir.resolve(".done");
            // The unpack is redone when the stamp is missing or older than the AAR. The stamp is
            // created last, so an unpack interrupted midway is redone on the next run.
            if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).toMillis() < aar.lastModified()) {
                // Clears files left by an older copy of the same AAR before unpacking.
                deleteTree(dir);
                unzip(aar.toPath(), dir);
                if (Files.isDirectory(dir.resolve("res"))) rewrite(dir.resolve("res"), dir.resolve("res-rw"));
                Files.createFile(stamp);
            }
            // Called on every run; extractClasses compares its own stamp with .done to decide
            // whether to copy again.
            if (arg.containsKey("classes")) extractClasses(dir, Paths.get(arg.get("classes")), aar.getName());
            // res-rw exists only when the AAR had res, and directories are added in sorted AAR
            // name order.
            if (Files.isDirectory(dir.resolve("res-rw"))) resDirs.add(dir.resolve("res-rw"));
            Path rtxt = dir.resolve("R.txt");
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                // The package comes from the first package="..." attribute in the manifest text,
                // found by regex rather than by parsing.
                String pkg = attr(Files.readString(dir.resolve("AndroidManifest.xml")), "package");
                Map<String, Boolean> syms = aarSymbols.computeIfAbsent(pkg, k -> new TreeMap<>());
                for (String l : Files.readAllLines(rtxt)) {
                    String[] p = l.split(" ");
                    // Only the first three fields are used. "int id foo 0x7f0a0001" stores "id
                    // foo" -> false, and "int[] styleable Bar { ... }" stores "styleable Bar" ->
                    // true. The AAR's own values are ignored, because writeR takes every value
                    // from the app's merged R.txt.
                    if (p.length >= 3) syms.put(p[1] + " " + p[2], p[0].equals("int[]"));
                }
            }
        }
        // aapt once: the app's res first (it wins), then the AARs' rewritten res
        Path out = Paths.get(arg.get("out"));
        // out must have a parent directory; aapt writes R.txt there, and writeR later reads it as
        // out.resolveSibling("R.txt").
        Files.createDirectories(out.getParent());
        // aapt's own R.java output goes to this separate directory, not to gen.
        Path javaDir = out.resolveSibling("aapt-java");
        Files.createDirectories(javaDir);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", arg.get("manifest"), "-I", framework, "-J", javaDir.toString(),
                "--output-text-symbols", out.getParent().toString(), "-F", out.toString()));
        // The app's res is optional and, when present, comes before all AAR directories in the
        // command.
        if (Files.isDirectory(Paths.get(arg.get("res")))) cmd.addAll(List.of("-S", arg.get("res")));
        for (Path r : resDirs) cmd.addAll(List.of("-S", r.toString()));
        String assets = arg.get("assets");
        if (assets != null && Files.isDirectory(Paths.get(assets))) cmd.addAll(List.of("-A", assets));
        // stdout and stderr are merged and read to the end before waitFor, so aapt cannot block on
        // a full pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String log = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) {
            System.err.println(log);
            System.err.println("aapt failed: " + String.join(" ", cmd));
            // Exits with aapt's status, so R.java is not written after a failed package.
            System.exit(p.exitValue());
        }
        // R.java is written only when gen is given; the app package is read from the manifest text
        // the same way as for AARs.
        if (arg.containsKey("gen")) writeR(out.resolveSibling("R.txt"), Paths.get(arg.get("gen")),
                attr(Files.readString(Paths.get(arg.get("manifest"))), "package"), arg.getOrDefault("extraPackages", ""), aarSymbols);
    }

    // ---- R.java from R.txt ----

    static void writeR(Path rtxt, Path gen, String appPkg, String extra, Map<String, Map<String, Boolean>> aarSymbols) throws IOException {
        // Every R.txt line must have four space-separated fields. The limit of 4 keeps an array
        // value such as "{ 0x7f040001, 0x7f040002 }" whole, and a styleable index value is a plain
        // number like "3".
        Map<String, String> values = new LinkedHashMap<>(); // "type name" -> value ("0x7f..", "{ .. }" or index)
        Map<String, Boolean> all = new LinkedHashMap<>();
        for (String l : Files.readAllLines(rtxt)) {
            String[] p = l.split(" ", 4);
            values.put(p[1] + " " + p[2], p[3]);
            all.put(p[1] + " " + p[2], p[0].equals("int[]"));
        }
        // The whole gen tree is removed first, so R classes for packages no longer listed do not
        // linger.
        deleteTree(gen);
        Set<String> full = new TreeSet<>(List.of(appPkg));
        // Extra packages are trimmed and blank entries skipped, so an empty extraPackages adds
        // nothing. The TreeSet drops duplicates and any repeat of the app package.
        for (String s : extra.split(":")) if (!s.isBlank()) full.add(s.trim());
        // The app's R gets every symbol with its value; the extra packages' classes extend it, so
        // its nested classes are written without final.
        writeR(gen, appPkg, all, values, null);
        for (String pkg : full) if (!pkg.equals(appPkg)) writeR(gen, pkg, all, values, appPkg);
        // AAR packages already written as full R classes are skipped. The rest get only the
        // symbols of their own R.txt, with values taken from the app table.
        for (Map.Entry<String, Map<String, Boolean>> e : aarSymbols.entrySet())
            if (!full.contains(e.getKey())) writeR(gen, e.getKey(), e.getValue(), values, null);
    }

    /** With `base`, each R.type extends base.R.type: the full R with the same ids, without a second copy. */
    static void writeR(Path gen, String pkg, Map<String, Boolean> symbols, Map<String, String> values, String base) throws IOException {
        // The TreeMap keeps the nested type classes sorted by type name.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String sym : symbols.keySet()) {
            String type = sym.substring(0, sym.indexOf(' ')), name = sym.substring(sym.indexOf(' ') + 1);
            String v = values.get(sym);
            // Only the first "_android_" is replaced, so "Foo_android_textColor" is looked up as
            // "Foo_textColor".
            if (v == null && type.equals("styleable")) // X_android_y dropped with the newer framework attr: take X_y
                v = values.get(sym.replaceFirst("_android_", "_"));
            boolean array = symbols.get(sym);
            if (v == null) v = array ? "{}" : "0"; // symbols of older transitive versions that the merged table lacks
            // The type entry is created before the base check, so a derived R still gets one class
            // for each type even though it holds no fields.
            StringBuilder b = types.computeIfAbsent(type, k -> new StringBuilder());
            if (base != null) continue;
            // Produces lines such as "    public static final int app_name = 0x7f0e001b;", or an
            // int[] field set to the braced array value.
            if (array) b.append("    public static final int[] ").append(name).append(" = ").append(v).append(";\n");
            else b.append("    public static final int ").append(name).append(" = ").append(v).append(";\n");
        }
        StringBuilder src = new StringBuilder("/* Generated by build/AndroidPrep.java from aapt's R.txt. */\npackage ")
                .append(pkg).append(";\n\npublic final class R {\n");
        // With a base, each class is empty, as in "public static final class id extends
        // com.example.R.id { }", and inherits every field. This needs the base R to define the
        // same types, which holds because writeR passes both the same symbol map.
        for (Map.Entry<String, StringBuilder> t : types.entrySet())
            if (base != null)
                src.append("  public static final class ").append(t.getKey()).append(" extends ").append(base).append(".R.")
                        .append(t.getKey()).append(" {\n  }\n");
            else // not final: the other full R classes extend these
                src.append("  public static class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        src.append("}\n");
        Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, src);
    }

    // ---- AAR res rewrite for aapt v1 and the API 29 framework ----

    static void rewrite(Path res, Path outRes) throws Exception {
        // Works in two passes. Every macro in the values directories is collected and removed
        // first, and only then are all documents rewritten, so a macro defined in a later file is
        // still inlined into an earlier one.
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        // Sorted paths give a fixed processing order; a macro defined twice keeps the definition
        // from the later path.
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        DocumentBuilder db = dbf.newDocumentBuilder();
        Map<Path, Document> docs = new LinkedHashMap<>();
        for (Path f : files) {
            String dirName = f.getParent().getFileName().toString();
            // Both XML and other files under -v30 to -v39 directories are left out of res-rw.
            if (NEW_API_DIR.matcher(dirName).matches()) continue; // resources for API 30+ only
            // Non-XML files, such as images, are copied unchanged.
            if (!f.toString().endsWith(".xml")) {
                Path o = outRes.resolve(res.relativize(f));
                Files.createDirectories(o.getParent());
                Files.copy(f, o, StandardCopyOption.REPLACE_EXISTING);
                continue;
            }
            // Parsing is namespace aware so that rewriteXml can match attributes by namespace URI
            // and local name.
            Document d = db.parse(f.toFile());
            docs.put(f, d);
            if (dirName.startsWith("values"))
                for (Element m : children(d.getDocumentElement(), "macro")) {
                    macros.put("@macro/" + m.getAttribute("name"), m.getTextContent().trim());
                    // Each macro element is detached from its document so it does not appear in
                    // the written values file.
                    m.getParentNode().removeChild(m);
                }
        }
        Transformer tf = TransformerFactory.newInstance().newTransformer();
        for (Map.Entry<Path, Document> e : docs.entrySet()) {
            Document d = e.getValue();
            // Files in any directory whose name starts with values, including qualified ones like
            // values-night, get the values rules; all others get the attribute rules.
            boolean values = e.getKey().getParent().getFileName().toString().startsWith("values");
            if (values) rewriteValues(d, macros);
            else rewriteXml(d.getDocumentElement(), macros);
            Path o = outRes.resolve(res.relativize(e.getKey()));
            Files.createDirectories(o.getParent());
            tf.transform(new DOMSource(d), new StreamResult(o.toFile()));
        }
    }

    /**
     * Rewrites the top-level resources of one values document in place. children returns a copied
     * list, so replacing or removing nodes while looping is fine.
     */
    static void rewriteValues(Document d, Map<String, String> macros) {
        Element root = d.getDocumentElement();
        for (Element r : children(root, null)) {
            String tag = r.getTagName();
            if (tag.equals("id")) { // aapt v1: "Found tag id where item is expected"
                // Only the name attribute is carried over to the new item.
                Element item = d.createElement("item");
                item.setAttribute("type", "id");
                item.setAttribute("name", r.getAttribute("name"));
                root.replaceChild(item, r);
                continue;
            }
            if (tag.equals("dimen") && r.getTextContent().trim().endsWith("%")) { // "Fraction types not allowed"
                // For example, <dimen name="w">50%</dimen> becomes <item type="dimen"
                // format="fraction" name="w">50%</item>.
                Element item = d.createElement("item");
                item.setAttribute("type", "dimen");
                item.setAttribute("format", "fraction");
                item.setAttribute("name", r.getAttribute("name"));
                item.setTextContent(r.getTextContent().trim());
                root.replaceChild(item, r);
                continue;
            }
            // Inside a declare-styleable, a repeated attr name is removed, and so is an android:
            // attr the framework does not list as public. A remaining android: attr loses its
            // format, leaving only the reference to the framework attribute.
            if (tag.equals("declare-styleable")) {
                Set<String> seen = new HashSet<>();
                for (Element at : children(r, "attr")) {
                    String name = at.getAttribute("name");
                    // seen.add runs first for every attr, so a second "android:x" is removed as a
                    // duplicate even if the first was already removed as non-public.
                    if (!seen.add(name) || name.startsWith("android:") && !fwPublic.contains("attr/" + name.substring(8)))
                        r.removeChild(at);
                    else if (name.startsWith("android:")) at.removeAttribute("format");
                }
                continue;
            }
            // A style item is removed when its name is a non-public framework attribute, or when
            // its value, after macro inlining, refers to a non-public framework resource.
            if (tag.equals("style")) {
                for (Element item : children(r, "item")) {
                    String name = item.getAttribute("name");
                    String v = inline(item.getTextContent().trim(), macros);
                    // The text is replaced only when inlining changed it.
                    if (!v.equals(item.getTextContent().trim())) item.setTextContent(v);
                    if (name.startsWith("android:") && !fwPublic.contains("attr/" + name.substring(8)) || !fwOk(v))
                        r.removeChild(item);
                }
                continue;
            }
            // The remaining resources are handled only when they hold plain text. Empty elements,
            // and elements with element children such as arrays of items, are left as they are.
            String v = r.getTextContent().trim();
            if (!r.hasChildNodes() || children(r, null).size() > 0) continue;
            String nv = inline(v, macros);
            // A resource whose value refers to a non-public framework resource is removed
            // entirely; an example is a color set to "@android:color/x" when "color/x" is not in
            // fwPublic.
            if (!fwOk(nv)) root.removeChild(r);
            else if (!nv.equals(v)) r.setTextContent(nv);
        }
    }

    /**
     * Rewrites every element of a layout, drawable or other non-values XML, recursing into child
     * elements.
     */
    static void rewriteXml(Element el, Map<String, String> macros) {
        NamedNodeMap attrs = el.getAttributes();
        // Attributes are visited from last to first because removing one shifts the indexes of
        // those after it in the NamedNodeMap.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr at = (Attr) attrs.item(i);
            String v = inline(at.getValue(), macros);
            if (v.startsWith("@id/")) v = "@+id/" + v.substring(4); // @id before its @+id: "No resource found"
            // An attribute in the android namespace whose local name is not a public framework
            // attr is dropped, for example android:foo when "attr/foo" is absent. So is any
            // attribute whose value fails fwOk. xmlns declarations belong to a different namespace
            // URI, so they stay.
            if (ANDROID_NS.equals(at.getNamespaceURI()) && !fwPublic.contains("attr/" + at.getLocalName()) || !fwOk(v))
                el.removeAttributeNode(at);
            else if (!v.equals(at.getValue())) at.setValue(v);
        }
        for (Element c : children(el, null)) rewriteXml(c, macros);
    }

    static String inline(String v, Map<String, String> macros) {
        for (int i = 0; i < 5 && v.startsWith("@macro/"); i++) v = macros.getOrDefault(v, v);
        return v;
    }

    /** false if the value names a framework resource that API 29 does not make public */
    static boolean fwOk(String v) {
        // Every match in the value must be public. A value with no framework reference, such as
        // "#fff" or "@color/x", passes.
        Matcher m = FW_REF.matcher(v);
        while (m.find()) {
            // "?android:attr/colorAccent" and "?android:colorAccent" both check
            // "attr/colorAccent".
            String type = m.group(1) == null ? "attr" : m.group(1);
            if (!fwPublic.contains(type + "/" + m.group(2))) return false;
        }
        return true;
    }

    /**
     * Returns a new list of direct element children only, filtered by qualified tag name when tag
     * is non-null; null means every element child. Callers rely on the copy to edit the tree while
     * iterating.
     */
    static List<Element> children(Element e, String tag) {
        List<Element> l = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element && (tag == null || tag.equals(((Element) n).getTagName()))) l.add((Element) n);
        return l;
    }

    // ---- files ----

    static void extractClasses(Path dir, Path classes, String name) throws IOException {
        // Each AAR has its own stamp in the classes directory, named after the AAR file. Copying
        // is skipped while that stamp is at least as new as the AAR's .done stamp, which main
        // creates before calling here.
        Path stamp = classes.resolve(".aar-" + name);
        if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(dir.resolve(".done"))) >= 0) return;
        // The stamp is removed before copying and recreated only at the end, so a copy that fails
        // is repeated next time.
        Files.deleteIfExists(stamp);
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs")))
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(f -> f.toString().endsWith(".jar")).sorted().forEach(jars::add); }
        for (Path j : jars) unzip(j, classes);
        // Makes sure the directory exists for the stamp even when no jar was found.
        Files.createDirectories(classes);
        Files.createFile(stamp);
    }

    // Support-library names that SmartRefreshLayout 2.1.0 (the served v2) still uses, and their AndroidX names
    static final String[][] JETIFY = {
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
            {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
            {"android/support/v4/view/NestedScrolling", "androidx/core/view/NestedScrolling"},
            {"android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView"},
            {"android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"}};

    /** A class file with the JETIFY names of its constant pool (slashed or dotted) replaced. */
    static byte[] jetify(byte[] b) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bo = new ByteArrayOutputStream(b.length + 256);
        DataOutputStream out = new DataOutputStream(bo);
        // The two ints copy the magic number and the minor and major version unchanged.
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        // Pool entries are numbered from 1 to count-1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            // Only tag 1 entries are rewritten; they are read and written with readUTF/writeUTF's
            // two-byte length and modified UTF-8. Names may grow, which is what the spare buffer
            // capacity allows for.
            if (tag == 1) {
                String v = in.readUTF();
                // Each pair replaces the slashed form, as in
                // "Landroid/support/v4/view/ViewCompat;", and the dotted form. Prefix pairs also
                // cover longer names, so "android/support/v4/view/NestedScrollingChild" becomes
                // "androidx/core/view/NestedScrollingChild".
                for (String[] m : JETIFY) v = v.replace(m[0], m[1]).replace(m[0].replace('/', '.'), m[1].replace('/', '.'));
                out.writeUTF(v);
                continue;
            }
            // Every other tag has a fixed body length. An unknown tag throws, so unzip fails
            // instead of writing a misparsed class.
            int len = switch (tag) {
                case 7, 8, 16, 19, 20 -> 2;
                case 15 -> 3;
                case 3, 4, 9, 10, 11, 12, 17, 18 -> 4;
                case 5, 6 -> 8;
                default -> throw new IOException("constant pool tag " + tag);
            };
            out.write(in.readNBytes(len));
            // Entries of tags 5 and 6 take two pool indexes, so the loop skips the next index.
            if (tag == 5 || tag == 6) i++;
        }
        // Everything after the pool refers to entries by index, and the indexes are unchanged, so
        // the rest is copied byte for byte.
        in.transferTo(out);
        return bo.toByteArray();
    }

    static void unzip(Path zip, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Directory entries, the jar manifest, signature files directly in META-INF and
                // any module-info.class are not written.
                String n = e.getName();
                // META-INF/*.kotlin_module stays: Kotlin finds top-level functions through it
                if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]*\\.(SF|RSA|DSA)")
                        || n.endsWith("module-info.class")) continue;
                // Entries that normalize to a path outside to, such as "../x", are skipped.
                Path o = to.resolve(n).normalize();
                if (!o.startsWith(to)) continue;
                Files.createDirectories(o.getParent());
                if (n.endsWith(".class")) {
                    byte[] b = in.readAllBytes();
                    // Decoding as ISO-8859-1 maps each byte to one char, so contains searches the
                    // raw bytes; only classes mentioning "android/support/" go through jetify.
                    Files.write(o, new String(b, "ISO-8859-1").contains("android/support/") ? jetify(b) : b);
                    continue;
                }
                // Files.copy reads only the current entry, since the ZipInputStream reports end of
                // stream at that entry's end.
                Files.copy(in, o, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        // Reverse order puts children before their parents, so each directory is empty when its
        // turn comes. File.delete signals failure by returning false, so an undeletable file stays
        // without an error.
        try (Stream<Path> s = Files.walk(p)) { s.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete()); }
    }

    static String attr(String xml, String name) {
        // The attribute must follow whitespace and be double-quoted: in <manifest
        // package="com.example.app"> it yields com.example.app. The first match anywhere in the
        // text wins, and null is returned when there is none.
        Matcher m = Pattern.compile("\\s" + name + "\\s*=\\s*\"([^\"]*)\"").matcher(xml);
        return m.find() ? m.group(1) : null;
    }

    static String run(List<String> cmd) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String s = new String(p.getInputStream().readAllBytes());
        // Unlike main's aapt package call, a failure here throws, carrying the command and its
        // merged output.
        if (p.waitFor() != 0) throw new IOException(String.join(" ", cmd) + " failed:\n" + s);
        return s;
    }
}
