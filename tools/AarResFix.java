/*
 * Rewrites every XML file under the res folder of each AAR subfolder of the given directories in
 * two passes over one cached list of texts. The first pass reads all files and collects every
 * macro definition, so a reference can be inlined even when its definition sits in a later file or
 * another AAR. The second pass applies the regex rewrites, inlines the macros and writes back only
 * the files whose text differs. All match-by-match rebuilding goes through replace, with each new
 * text built by a lambda.
 */
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Rewrites the aapt2-only syntax of unpacked AARs into syntax that aapt v1 accepts, in place.
 * Usage: java tools/AarResFix.java <dir>...   (each dir holds one unpacked AAR per subfolder: dir/<aar>/res/...)
 *
 * values folders: <id> -> <item type="id">; <macro> removed (its uses are inlined everywhere); <public>,
 * <public-group>, <staging-public-group>, <overlayable> removed; in declare-styleable the format of android: attrs is
 * dropped and duplicate attrs are dropped; <dimen> holding a % value -> <item type="dimen">.
 * Other folders: @id/x -> @+id/x (not @id/pkg:x). Running it twice changes nothing more.
 */
public class AarResFix {
    /**
     * Leading spaces or tabs and one trailing line break are consumed too, so a removed macro
     * leaves no blank line behind. Group 1 holds the attributes, and group 2 holds the body, which
     * is null for a self-closing tag.
     */
    static final Pattern MACRO = Pattern.compile("[ \\t]*<macro\\b([^>]*?)(?:/>|>(.*?)</macro\\s*>)[ \\t]*\\R?", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    static final Pattern NAME = Pattern.compile("\\bname\\s*=\\s*\"([^\"]*)\"");
    static final Pattern FORMAT = Pattern.compile("\\s+format\\s*=\\s*\"[^\"]*\"");
    static final Pattern ID = Pattern.compile("<id\\b([^>]*?)(/>|>(.*?)</id\\s*>)", Pattern.DOTALL);
    static final Pattern DROPPED = Pattern.compile(
            "[ \\t]*<(public|public-group|staging-public-group|staging-public-group-final|overlayable)\\b[^>]*?"
                    + "(?:/>|>.*?</\\1\\s*>)[ \\t]*\\R?", Pattern.DOTALL);
    static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable\\b[^>]*>)(.*?)(</declare-styleable\\s*>)", Pattern.DOTALL);
    static final Pattern STYLEABLE_ATTR = Pattern.compile("[ \\t]*<attr\\b([^>]*?)(/>|>.*?</attr\\s*>)[ \\t]*\\R?", Pattern.DOTALL);
    static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen\\b([^>]*)>([^<]*%\\s*)</dimen\\s*>");
    static final Pattern ID_REF = Pattern.compile("@id/(?![A-Za-z0-9_.]+:)");

    public static void main(String[] args) throws IOException {
        List<Path> files = new ArrayList<>();
        for (String dir : args) {
            Path root = Path.of(dir);
            if (!Files.isDirectory(root)) continue;
            try (Stream<Path> aars = Files.list(root)) {
                // The folders and files are sorted, so the order is fixed; when two files define
                // the same macro name, the later one overwrites the earlier in the map.
                for (Path aar : (Iterable<Path>) aars.sorted()::iterator) {
                    Path res = aar.resolve("res");
                    if (!Files.isDirectory(res)) continue;
                    try (Stream<Path> walk = Files.walk(res)) {
                        walk.filter(p -> p.toString().endsWith(".xml") && Files.isRegularFile(p)).sorted().forEach(files::add);
                    }
                }
            }
        }

        // Pass 1: macros of all AARs.
        Map<String, String> macros = new HashMap<>();
        // Keeps each original text, so pass 2 reads nothing again and can compare its result with
        // the original.
        Map<Path, String> texts = new HashMap<>();
        for (Path f : files) {
            String s = Files.readString(f, StandardCharsets.UTF_8);
            texts.put(f, s);
            if (!isValues(f) || !s.contains("<macro")) continue;
            Matcher m = MACRO.matcher(s);
            while (m.find()) {
                Matcher n = NAME.matcher(m.group(1));
                // A macro with no name attribute is ignored, and a self-closing one maps to an
                // empty string.
                if (n.find()) macros.put(n.group(1), m.group(2) == null ? "" : m.group(2).trim());
            }
        }

        // Pass 2: rewrite.
        int changed = 0;
        for (Path f : files) {
            String s = texts.get(f);
            String t = s;
            if (isValues(f)) {
                // The macro definitions are stripped here, but their uses are inlined only at the
                // end, after every other rewrite.
                t = MACRO.matcher(t).replaceAll("");
                t = DROPPED.matcher(t).replaceAll("");
                t = replace(ID, t, m -> "<item type=\"id\"" + m.group(1)
                        + (m.group(3) == null ? "/>" : ">" + m.group(3) + "</item>"));
                t = replace(STYLEABLE, t, m -> m.group(1) + fixStyleable(m.group(2)) + m.group(3));
                t = replace(PERCENT_DIMEN, t, m -> "<item type=\"dimen\"" + m.group(1) + ">" + m.group(2) + "</item>");
            } else {
                t = ID_REF.matcher(t).replaceAll("@+id/");
            }
            // An unknown macro throws and ends the run, but files already written earlier in the
            // order stay changed.
            if (t.contains("@macro/")) t = replace(MACRO_REF, t, m -> macroValue(macros, m.group(1), f, 0));
            if (!t.equals(s)) {
                Files.writeString(f, t, StandardCharsets.UTF_8);
                changed++;
            }
        }
        System.out.println("AarResFix: " + files.size() + " files, " + changed + " rewritten, " + macros.size() + " macros");
    }

    static boolean isValues(Path f) {
        // Matches qualified folders as well, for example values-v21 or values-night-v8.
        return f.getParent().getFileName().toString().startsWith("values");
    }

    static String macroValue(Map<String, String> macros, String name, Path f, int depth) {
        String v = macros.get(name);
        if (v == null) throw new IllegalStateException("unknown @macro/" + name + " in " + f);
        // Each nested reference raises depth by one, so a chain or cycle reaching depth 21 throws
        // here instead of recursing forever.
        if (depth > 20) throw new IllegalStateException("macro loop at @macro/" + name);
        if (v.contains("@macro/")) v = replace(MACRO_REF, v, m -> macroValue(macros, m.group(1), f, depth + 1));
        // Quotes are escaped because the inlined value may land inside a double-quoted attribute.
        // Nested values are already escaped, and &quot; has no quote to escape again.
        return v.replace("\"", "&quot;");
    }

    /** Drops the format of android: attrs and any repeated attr within one declare-styleable body. */
    static String fixStyleable(String body) {
        Set<String> seen = new HashSet<>();
        return replace(STYLEABLE_ATTR, body, m -> {
            Matcher n = NAME.matcher(m.group(1));
            // An attr without a name is kept unchanged and is never counted as a duplicate.
            if (!n.find()) return m.group();
            // Set.add returns false on a repeat, so the first occurrence of a name is kept and
            // later ones are removed together with their line.
            if (!seen.add(n.group(1))) return "";
            return n.group(1).startsWith("android:") ? FORMAT.matcher(m.group()).replaceAll("") : m.group();
        });
    }

    interface Fn { String apply(Matcher m); }

    static String replace(Pattern p, String s, Fn fn) {
        Matcher m = p.matcher(s);
        StringBuilder sb = new StringBuilder(s.length());
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(fn.apply(m)));
        m.appendTail(sb);
        return sb.toString();
    }
}
