// Stands in for com.artifex.mupdfdemo.MuPDFCore (the app's fork of the MuPDF viewer, not available
// here). It opens the PDF file named by its caller, counts its pages from the file's objects (plain
// or inside compressed object streams) and reads the first page's size. There is no renderer: the
// page marks made in the reader are kept beside the file, in "<file>.annots", when saved.
package com.artifex.mupdfdemo;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public class MuPDFCore {

    /**
     * Size used when no page in the chain up to the page tree's root has a MediaBox (US Letter, as
     * MuPDF does).
     */
    private static final PointF DEFAULT_PAGE_SIZE = new PointF(612f, 792f);

    private static final Pattern OBJECT = Pattern.compile("(\\d+)\\s+\\d+\\s+obj\\b");
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern OBJECT_STREAM = Pattern.compile("/Type\\s*/ObjStm\\b");
    private static final Pattern FLATE = Pattern.compile("/Filter\\s*\\[?\\s*/FlateDecode\\b");
    private static final Pattern LENGTH = Pattern.compile("/Length\\s+(\\d+)(?!\\s+\\d+\\s+R)");
    private static final Pattern COUNT = Pattern.compile("/N\\s+(\\d+)");
    private static final Pattern FIRST = Pattern.compile("/First\\s+(\\d+)");
    private static final Pattern PARENT = Pattern.compile("/Parent\\s+(\\d+)\\s+\\d+\\s+R");
    private static final String NUMBER = "\\s*([-+]?\\d*\\.?\\d+)";
    private static final Pattern MEDIA_BOX = Pattern.compile("/MediaBox\\s*\\[" + NUMBER + NUMBER + NUMBER + NUMBER + "\\s*\\]");

    private final String path;
    private final int pageCount;
    private final PointF pageSize;
    private final List<Annotation> annotations = new ArrayList<>();

    public MuPDFCore(Context context, String filename) throws Exception {
        if (filename == null) {
            throw new Exception("Cannot open document: no file");
        }
        path = filename;
        String text = new String(readAll(new File(filename)), StandardCharsets.ISO_8859_1);
        int header = text.indexOf("%PDF-");
        if (header < 0 || header > 1024) {
            throw new Exception("Cannot open document: " + filename + " is not a PDF file");
        }
        Map<Integer, String> objects = readObjects(text);
        String firstPage = null;
        int pages = 0;
        // Every object typed /Page is counted, whether or not the page tree reaches it, whereas
        // MuPDF takes the page count from the document's page tree.
        for (String object : objects.values()) {
            if (PAGE.matcher(object).find()) {
                if (firstPage == null) {
                    firstPage = object;
                }
                pages++;
            }
        }
        if (pages == 0) {
            throw new Exception("Cannot open document: no pages in " + filename);
        }
        pageCount = pages;
        // Only MediaBox is read, so a CropBox or /Rotate that MuPDF applies to a page's bounds
        // leaves this size unchanged.
        pageSize = mediaBox(firstPage, objects);
        loadAnnotations();
    }

    public int countPages() {
        return pageCount;
    }

    /**
     * Size of the first page in points.
     */
    public PointF getPageSize() {
        return new PointF(pageSize.x, pageSize.y);
    }

    synchronized List<Annotation> getAnnotations() {
        return new ArrayList<>(annotations);
    }

    synchronized void addAnnotation(Annotation annotation) {
        annotations.add(annotation);
    }

    /**
     * Releases the document. The file is read whole when opened, so nothing stays open.
     */
    public void onDestroy() {
    }

    /**
     * Writes the page marks beside the document, or removes the file when there are none.
     */
    public synchronized void save() {
        File file = annotationsFile();
        if (annotations.isEmpty()) {
            file.delete();
            return;
        }
        try (PrintWriter out = new PrintWriter(new FileWriter(file))) {
            for (Annotation annotation : annotations) {
                StringBuilder line = new StringBuilder(annotation.type.name());
                if (annotation.type == Annotation.Type.INK) {
                    for (PointF point : annotation.points) {
                        line.append(' ').append(point.x).append(' ').append(point.y);
                    }
                } else {
                    line.append(' ').append(annotation.left).append(' ').append(annotation.top)
                        .append(' ').append(annotation.right).append(' ').append(annotation.bottom);
                }
                out.println(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private File annotationsFile() {
        return new File(path + ".annots");
    }

    private void loadAnnotations() {
        File file = annotationsFile();
        if (!file.isFile()) {
            return;
        }
        try (BufferedReader in = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = in.readLine()) != null) {
                String[] parts = line.trim().split("\\s+");
                Annotation.Type type = Annotation.Type.valueOf(parts[0].toUpperCase(Locale.ROOT));
                float[] values = new float[parts.length - 1];
                for (int i = 1; i < parts.length; i++) {
                    values[i - 1] = Float.parseFloat(parts[i]);
                }
                if (type == Annotation.Type.INK && values.length >= 2) {
                    PointF[] stroke = new PointF[values.length / 2];
                    for (int i = 0; i < stroke.length; i++) {
                        stroke[i] = new PointF(values[2 * i], values[2 * i + 1]);
                    }
                    annotations.add(new Annotation(stroke));
                } else if (type != Annotation.Type.INK && values.length == 4) {
                    annotations.add(new Annotation(type, new RectF(values[0], values[1], values[2], values[3])));
                }
            }
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Object number to dictionary text. A later definition of the same number (an incremental
     * update) replaces the earlier one.
     */
    private static Map<Integer, String> readObjects(String text) {
        Map<Integer, String> objects = new LinkedHashMap<>();
        Matcher matcher = OBJECT.matcher(text);
        int from = 0;
        while (from < text.length() && matcher.find(from)) {
            int end = text.indexOf("endobj", matcher.end());
            if (end < 0) {
                break;
            }
            String body = text.substring(matcher.end(), end);
            int stream = body.indexOf("stream");
            String dictionary = stream >= 0 ? body.substring(0, stream) : body;
            objects.put(Integer.valueOf(matcher.group(1)), dictionary);
            if (stream >= 0 && OBJECT_STREAM.matcher(dictionary).find()) {
                readObjectStream(dictionary, body.substring(stream + "stream".length()), objects);
            }
            from = end + "endobj".length();
        }
        return objects;
    }

    private static void readObjectStream(String dictionary, String rest, Map<Integer, String> objects) {
        Matcher count = COUNT.matcher(dictionary);
        Matcher first = FIRST.matcher(dictionary);
        // An object stream that is not FlateDecoded is skipped, so pages stored only inside it go
        // uncounted, whereas MuPDF also decodes the other standard filters.
        if (!FLATE.matcher(dictionary).find() || !count.find() || !first.find()) {
            return;
        }
        int start = rest.startsWith("\r\n") ? 2 : rest.startsWith("\n") || rest.startsWith("\r") ? 1 : 0;
        int end = rest.lastIndexOf("endstream");
        Matcher length = LENGTH.matcher(dictionary);
        if (length.find() && start + Integer.parseInt(length.group(1)) <= rest.length()) {
            end = start + Integer.parseInt(length.group(1));
        }
        if (end < start) {
            return;
        }
        String data;
        try {
            data = new String(inflate(rest.substring(start, end).getBytes(StandardCharsets.ISO_8859_1)),
                              StandardCharsets.ISO_8859_1);
        } catch (DataFormatException e) {
            return;
        }
        int n = Integer.parseInt(count.group(1));
        int firstOffset = Integer.parseInt(first.group(1));
        if (firstOffset > data.length()) {
            return;
        }
        String[] header = data.substring(0, firstOffset).trim().split("\\s+");
        for (int i = 0; i < n && 2 * i + 1 < header.length; i++) {
            int from = firstOffset + Integer.parseInt(header[2 * i + 1]);
            int to = 2 * i + 3 < header.length ? firstOffset + Integer.parseInt(header[2 * i + 3]) : data.length();
            if (from <= to && to <= data.length()) {
                objects.put(Integer.valueOf(header[2 * i]), data.substring(from, to));
            }
        }
    }

    private static PointF mediaBox(String page, Map<Integer, String> objects) {
        String node = page;
        for (int depth = 0; node != null && depth < 32; depth++) {
            Matcher box = MEDIA_BOX.matcher(node);
            if (box.find()) {
                float width = Math.abs(Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1)));
                float height = Math.abs(Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2)));
                if (width > 0 && height > 0) {
                    return new PointF(width, height);
                }
            }
            Matcher parent = PARENT.matcher(node);
            node = parent.find() ? objects.get(Integer.valueOf(parent.group(1))) : null;
        }
        return new PointF(DEFAULT_PAGE_SIZE.x, DEFAULT_PAGE_SIZE.y);
    }

    private static byte[] inflate(byte[] compressed) throws DataFormatException {
        Inflater inflater = new Inflater();
        inflater.setInput(compressed);
        ByteArrayOutputStream out = new ByteArrayOutputStream(compressed.length * 4);
        byte[] buffer = new byte[8192];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buffer, 0, n);
            }
        } finally {
            inflater.end();
        }
        return out.toByteArray();
    }

    private static byte[] readAll(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream((int) Math.max(0, file.length()));
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
