/*
 * Rewrites compiled class files in place so that references to support-library classes point at
 * their androidx replacements. main walks the folder given as the first argument. Each .class file
 * is read whole, passed through rewrite and written back. rewrite copies the header and walks the
 * constant pool entry by entry. It sends every Utf8 entry through map and copies everything after
 * the pool unchanged. map applies the prefix table in insertion order.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Points the class files under a folder from the support library to the androidx classes of the build:
 * every class name and descriptor in their constant pools that names a mapped support class is rewritten.
 * Usage: java build/Jetify.java <classes folder>
 */
public class Jetify {

    /**
     * LinkedHashMap keeps insertion order, and map relies on it: a specific key such as the
     * accessibility one must be tried before the broader view prefix, which would otherwise claim
     * it first.
     */
    private static final Map<String, String> MAP = new LinkedHashMap<>();

    static {
        MAP.put("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager");
        MAP.put("android/support/v4/view/PagerAdapter", "androidx/viewpager/widget/PagerAdapter");
        MAP.put("android/support/v4/view/accessibility/", "androidx/core/view/accessibility/");
        MAP.put("android/support/v4/view/", "androidx/core/view/");
        MAP.put("android/support/v4/content/", "androidx/core/content/");
        MAP.put("android/support/v4/app/", "androidx/fragment/app/");
        MAP.put("android/support/v4/widget/ExploreByTouchHelper", "androidx/customview/widget/ExploreByTouchHelper");
        MAP.put("android/support/v7/widget/SwitchCompat", "androidx/appcompat/widget/SwitchCompat");
        MAP.put("android/support/annotation/", "androidx/annotation/");
    }

    public static void main(String[] args) throws IOException {
        List<Path> classes;
        // The file list is collected and the walk stream closed before any file is written, so the
        // tree is never modified while it is being walked.
        try (Stream<Path> files = Files.walk(Path.of(args[0]))) {
            classes = files.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
        }
        for (Path file : classes) {
            Files.write(file, rewrite(Files.readAllBytes(file)));
        }
    }

    private static byte[] rewrite(byte[] bytes) throws IOException {
        DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(bytes));
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(bytes.length + 256);
        DataOutputStream out = new DataOutputStream(buffer);
        // Magic number, then minor and major version read together as one int.
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        // Pool indexes run from 1 to count - 1, because index 0 is never stored.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1:
                    // readUTF and writeUTF use the same two-byte length and modified UTF-8 as a
                    // Utf8 constant, so a longer replacement simply gets a new length prefix.
                    out.writeUTF(map(in.readUTF()));
                    break;
                case 5:
                case 6:
                    out.writeLong(in.readLong());
                    // Long and double constants take two pool slots, so the index skips one.
                    i++;
                    break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                    out.writeInt(in.readInt());
                    break;
                case 7: case 8: case 16: case 19: case 20:
                    out.writeShort(in.readUnsignedShort());
                    break;
                case 15:
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                    break;
                // An unknown tag stops rewrite with an IOException, and files already processed
                // stay rewritten.
                default:
                    throw new IOException("constant pool tag " + tag);
            }
        }
        // Fields, methods and attributes refer to the pool only by index, and the entry count is
        // unchanged, so the rest is copied byte for byte.
        in.transferTo(out);
        return buffer.toByteArray();
    }

    /**
     * replace matches anywhere in the string, so descriptors are rewritten too. For example,
     * "Landroid/support/v4/view/ViewPager$Listener;" becomes
     * "Landroidx/viewpager/widget/ViewPager$Listener;", and the later view prefix no longer
     * matches it.
     */
    private static String map(String value) {
        for (Map.Entry<String, String> entry : MAP.entrySet()) {
            value = value.replace(entry.getKey(), entry.getValue());
        }
        return value;
    }
}
