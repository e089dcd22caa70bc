/*
 * Generates a resource-only package named android that holds every int field of the jar's
 * android.R$<type> classes missing from the given framework apk, each pinned to its jar id through
 * public.xml. main first parses aapt's resource dump of the apk into three lookups (names, used
 * ids, the type byte of each type). It then loads each R class reflectively and filters its fields
 * against those lookups into a sorted type → name → id map. That map drives writing a fresh
 * res/values tree and manifest in the work directory, which aapt then packages into the output
 * apk; run serves both the dump and the package step.
 */
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Builds an extra package "android" holding the framework resources of the android-all jar (SDK 35) that the older
 * framework-res.apk (Debian, API 29) lacks, as placeholders with their real ids. Passed to aapt as a second -I, it lets
 * library resources such as ?android:attr/lStar or @android:color/system_neutral1_600 compile with the real ids.
 * Usage: java tools/FrameworkExtras.java <android-all.jar> <framework-res.apk> <workdir> <out.apk>
 *
 * Names come from the android.R$type field names, so a style field A_B is written as style A.B (aapt's own mapping
 * backwards). Ids outside the type chunk that framework-res uses for that type (staged ids) are skipped: aapt would
 * fail with "conflicting type codes". Ids that framework-res gives to one of its private resources (newer public colors
 * and strings) are kept: aapt looks references up by name, and the real id is what the app must hold.
 */
public class FrameworkExtras {
    /**
     * Group 1 is the eight hex digits of the id, group 2 the type (no slash or space) and group 3
     * the name up to the colon, which for styles may contain dots.
     */
    static final Pattern SPEC = Pattern.compile("spec resource 0x([0-9a-fA-F]{8}) android:([^/\\s]+)/([^:\\s]+):");

    public static void main(String[] args) throws Exception {
        if (args.length != 4) {
            System.err.println("usage: FrameworkExtras <android-all.jar> <framework-res.apk> <workdir> <out.apk>");
            System.exit(2);
        }
        Path jar = Path.of(args[0]);
        Path work = Path.of(args[2]);

        // What framework-res already has: names (with . as _, as in R field names), used ids, type id of each type.
        Set<String> have = new HashSet<>();
        Set<Integer> usedIds = new HashSet<>();
        Map<String, Integer> typeIds = new HashMap<>();
        // capture is true so the dump text comes back as a string; a non-zero aapt exit throws
        // before anything is parsed.
        Matcher m = SPEC.matcher(run(List.of("aapt", "dump", "resources", args[1]), true));
        while (m.find()) {
            // parseUnsignedInt accepts every eight-digit value, including ones with the top bit
            // set such as 0xffffffff, where parseInt would throw.
            int id = Integer.parseUnsignedInt(m.group(1), 16);
            String type = m.group(2);
            have.add(type + "/" + m.group(3).replace('.', '_'));
            usedIds.add(id);
            // The type byte is bits 16-23 of the id, e.g. 0x01030005 gives 0x03; putIfAbsent keeps
            // the one from the first spec seen for that type.
            typeIds.putIfAbsent(type, (id >> 16) & 0xff);
        }
        // An empty set means nothing matched SPEC, and carrying on would treat every jar field as
        // missing.
        if (have.isEmpty()) throw new IllegalStateException("no resources read from " + args[1]);

        // android.R$<type> classes of the jar.
        List<String> types = new ArrayList<>();
        try (JarFile jf = new JarFile(jar.toFile())) {
            // Only classes directly nested in android.R with lowercase names pass; R$styleable is
            // dropped because its int fields are attribute indexes, not resource ids. Sorting
            // fixes the processing order.
            jf.stream().map(e -> e.getName()).filter(n -> n.matches("android/R\\$[a-z]+\\.class"))
                    .map(n -> n.substring("android/R$".length(), n.length() - ".class".length()))
                    .filter(t -> !t.equals("styleable")).sorted().forEach(types::add);
        }

        Map<String, Map<String, Integer>> extras = new TreeMap<>();
        int skippedChunk = 0, shared = 0, skippedType = 0;
        // With a null parent the android classes resolve only from the jar, not from this tool's
        // own class path.
        try (URLClassLoader cl = new URLClassLoader(new URL[] {jar.toUri().toURL()}, null)) {
            for (String type : types) {
                Class<?> c = Class.forName("android.R$" + type, true, cl);
                // A null typeId means framework-res has no resource of this type at all, so its
                // fields are counted in skippedType below.
                Integer typeId = typeIds.get(type);
                for (Field f : c.getDeclaredFields()) {
                    // Only static int fields are resource ids; int[] and other members are
                    // skipped.
                    if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) continue;
                    // have stores names with dots turned into underscores, so the raw field name
                    // is compared directly.
                    if (have.contains(type + "/" + f.getName())) continue;
                    int id = f.getInt(null);
                    if (typeId == null) { skippedType++; continue; }
                    // Example: with style at type byte 0x03, a field with id 0x01100002 has type
                    // byte 0x10 and is skipped; ids whose package byte is not 0x01 are skipped
                    // too. The unsigned shift keeps the top byte from sign-extending.
                    if (((id >> 16) & 0xff) != typeId || (id >>> 24) != 0x01) { skippedChunk++; continue; }
                    // Such an id is already taken by a different name in framework-res; it is
                    // still kept and only counted.
                    if (usedIds.contains(id)) shared++;
                    // Style field Theme_Material becomes Theme.Material; other types keep their
                    // underscores, which resource names allow.
                    String name = type.equals("style") ? f.getName().replace('_', '.') : f.getName();
                    // TreeMaps at both levels make the order of the generated files and public.xml
                    // entries stable between runs.
                    extras.computeIfAbsent(type, k -> new TreeMap<>()).put(name, id);
                }
            }
        }

        // Placeholder resources plus public.xml with the real ids.
        Path values = work.resolve("res/values");
        if (Files.isDirectory(work.resolve("res"))) {
            try (Stream<Path> w = Files.walk(work.resolve("res"))) {
                // Reverse order visits children before their directories, so each directory is
                // empty when deleted; only res is cleared, and the manifest is simply overwritten.
                for (Path p : (Iterable<Path>) w.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
            }
        }
        Files.createDirectories(values);
        Files.writeString(work.resolve("AndroidManifest.xml"),
                "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                        + "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        StringBuilder pub = new StringBuilder();
        int total = 0;
        for (Map.Entry<String, Map<String, Integer>> e : extras.entrySet()) {
            String type = e.getKey();
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, Integer> r : e.getValue().entrySet()) {
                sb.append("    ").append(placeholder(type, r.getKey())).append('\n');
                // The id is written as eight hex digits, e.g. 0x0101056b, the same value the jar
                // field holds.
                pub.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, r.getKey(), r.getValue()));
                total++;
            }
            // One file per type, e.g. attrs.xml or colors.xml, holding only placeholders whose
            // values are dummies; linking needs just the names and ids.
            Files.writeString(values.resolve(type + "s.xml"), wrap(sb), StandardCharsets.UTF_8);
        }
        // public.xml is written even when extras is empty, as a bare resources element.
        Files.writeString(values.resolve("public.xml"), wrap(pub), StandardCharsets.UTF_8);

        Path out = Path.of(args[3]).toAbsolutePath();
        if (out.getParent() != null) Files.createDirectories(out.getParent());
        // capture is false, so aapt's output goes straight to the console and the failure message
        // carries no output. -x makes aapt build the package with id 0x01, matching the ids given
        // in public.xml.
        run(List.of("aapt", "package", "-x", "-f", "-M", work.resolve("AndroidManifest.xml").toString(),
                "-S", work.resolve("res").toString(), "-F", out.toString()), false);
        StringBuilder counts = new StringBuilder();
        extras.forEach((t, r) -> counts.append(' ').append(t).append('=').append(r.size()));
        System.out.println("FrameworkExtras: " + total + " resources (" + counts.toString().trim() + "), skipped "
                + skippedChunk + " in other type chunks and " + skippedType + " of unknown types; " + shared
                + " share an id with a private framework-res resource -> " + out);
    }

    static String wrap(StringBuilder body) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n" + body + "</resources>\n";
    }

    static String placeholder(String type, String name) {
        switch (type) {
            case "attr": return "<attr name=\"" + name + "\"/>";
            case "color": return "<color name=\"" + name + "\">#00000000</color>";
            case "dimen": return "<dimen name=\"" + name + "\">0dp</dimen>";
            case "style": return "<style name=\"" + name + "\" parent=\"\"/>";
            case "string": return "<string name=\"" + name + "\"></string>";
            case "integer": return "<integer name=\"" + name + "\">0</integer>";
            case "bool": return "<bool name=\"" + name + "\">false</bool>";
            case "id": return "<item type=\"id\" name=\"" + name + "\"/>";
            case "fraction": return "<item type=\"fraction\" name=\"" + name + "\">0%</item>";
            case "array": return "<array name=\"" + name + "\"/>";
            case "plurals": return "<plurals name=\"" + name + "\"><item quantity=\"other\"></item></plurals>";
            case "drawable": return "<drawable name=\"" + name + "\">#00000000</drawable>";
            default: return "<item type=\"" + type + "\" name=\"" + name + "\">@null</item>";
        }
    }

    /** Runs a command; returns its output, failing on a non-zero exit. */
    static String run(List<String> cmd, boolean capture) throws IOException, InterruptedException {
        // Merging stderr into stdout means a captured failure message includes aapt's errors.
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
        if (!capture) pb.redirectOutput(ProcessBuilder.Redirect.INHERIT);
        Process p = pb.start();
        // The output is read fully before waitFor so the child cannot block on a full pipe.
        String out = capture ? new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8) : "";
        if (p.waitFor() != 0) throw new IllegalStateException(String.join(" ", cmd) + " failed:\n" + out);
        return out;
    }
}
