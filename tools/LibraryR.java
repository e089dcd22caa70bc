import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Writes one R.java per library package holding only the symbols of the library's own R.txt, with the app's final
 * ids taken from the app's R.txt (aapt --output-text-symbols), as the Android Gradle plugin does.
 * Usage: java tools/LibraryR.java <app R.txt> <outdir> <aardir>...   (aardir/<aar>/{AndroidManifest.xml,R.txt})
 *
 * AARs sharing a package are merged. Symbols missing from the app's table are skipped. A package whose R.java in
 * outdir was not written by this tool (the app's own, written by aapt) is left alone.
 */
public class LibraryR {
    static final String MARK = "/* Written by tools/LibraryR.java from the app's R.txt. Do not edit. */";
    static final Pattern LINE = Pattern.compile("^(int(?:\\[\\])?)\\s+(\\S+)\\s+(\\S+)\\s+(.*?)\\s*$");
    static final Pattern PACKAGE = Pattern.compile("<manifest\\b[^>]*?\\bpackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL);

    public static void main(String[] args) throws IOException {
        if (args.length < 2) {
            System.err.println("usage: LibraryR <app R.txt> <outdir> <aardir>...");
            System.exit(2);
        }
        // type/name -> "kind value" of the app
        Map<String, String[]> app = new HashMap<>();
        for (String line : Files.readAllLines(Path.of(args[0]), StandardCharsets.UTF_8)) {
            Matcher m = LINE.matcher(line);
            if (m.matches()) app.put(m.group(2) + "/" + m.group(3), new String[] {m.group(1), m.group(4)});
        }
        Path out = Path.of(args[1]);

        // package -> type -> name -> line (in R.txt order, merged over AARs of one package)
        Map<String, Map<String, Map<String, String>>> packages = new TreeMap<>();
        Map<String, Integer> missing = new TreeMap<>();
        for (int i = 2; i < args.length; i++) {
            Path dir = Path.of(args[i]);
            if (!Files.isDirectory(dir)) continue;
            List<Path> aars = new ArrayList<>();
            try (Stream<Path> s = Files.list(dir)) {
                s.filter(Files::isDirectory).sorted().forEach(aars::add);
            }
            for (Path aar : aars) {
                Path rtxt = aar.resolve("R.txt");
                Path manifest = aar.resolve("AndroidManifest.xml");
                if (!Files.isRegularFile(rtxt) || Files.size(rtxt) == 0 || !Files.isRegularFile(manifest)) continue;
                Matcher pm = PACKAGE.matcher(Files.readString(manifest, StandardCharsets.UTF_8));
                if (!pm.find()) throw new IllegalStateException("no package in " + manifest);
                Map<String, Map<String, String>> types = packages.computeIfAbsent(pm.group(1), k -> new LinkedHashMap<>());
                for (String line : Files.readAllLines(rtxt, StandardCharsets.UTF_8)) {
                    Matcher m = LINE.matcher(line);
                    if (!m.matches()) continue;
                    String[] v = app.get(m.group(2) + "/" + m.group(3));
                    if (v == null || !v[0].equals(m.group(1))) {
                        missing.merge(aar.getFileName().toString(), 1, Integer::sum);
                        continue;
                    }
                    types.computeIfAbsent(m.group(2), k -> new LinkedHashMap<>())
                            .put(m.group(3), "public static final " + v[0] + " " + m.group(3) + " = " + v[1] + ";");
                }
            }
        }

        int written = 0;
        List<String> kept = new ArrayList<>();
        for (Map.Entry<String, Map<String, Map<String, String>>> p : packages.entrySet()) {
            Path file = out.resolve(p.getKey().replace('.', '/')).resolve("R.java");
            if (Files.exists(file) && !Files.readString(file, StandardCharsets.UTF_8).startsWith(MARK)) {
                kept.add(p.getKey());
                continue;
            }
            StringBuilder sb = new StringBuilder(MARK).append("\npackage ").append(p.getKey()).append(";\n\n");
            sb.append("public final class R {\n    private R() {}\n");
            for (Map.Entry<String, Map<String, String>> t : p.getValue().entrySet()) {
                sb.append("\n    public static final class ").append(t.getKey()).append(" {\n");
                sb.append("        private ").append(t.getKey()).append("() {}\n");
                for (String field : t.getValue().values()) sb.append("        ").append(field).append('\n');
                sb.append("    }\n");
            }
            sb.append("}\n");
            Files.createDirectories(file.getParent());
            Files.writeString(file, sb, StandardCharsets.UTF_8);
            written++;
        }
        System.out.println("LibraryR: " + written + " R classes written" + (kept.isEmpty() ? "" : ", left alone " + kept)
                + (missing.isEmpty() ? "" : ", symbols missing from the app table skipped " + missing));
    }
}
