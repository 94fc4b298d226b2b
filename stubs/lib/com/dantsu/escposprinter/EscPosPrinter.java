// Stand-in for the DantSu ESC/POS library's EscPosPrinter: turns the library's formatted text into ESC/POS bytes and sends them.
package com.dantsu.escposprinter;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Formatted text: each line ends with "\n"; [L], [C] and [R] set the alignment of the text after them within the
 * line, and [R] puts its text at the right edge. &lt;b&gt;..&lt;/b&gt; is bold,
 * &lt;font size='big'&gt; double width and height, size='normal' or &lt;/font&gt; back to normal size; each line
 * starts in normal style; other tags are dropped.
 */
public class EscPosPrinter extends EscPosPrinterSize {

    public static final String DEFAULT_CHARSET = "windows-1252";
    /**
     * ESC t n code page matching DEFAULT_CHARSET.
     */
    private static final int CODE_PAGE_WPC1252 = 16;
    private static final int FEED_LINES_BEFORE_CUT = 4;

    private static final byte[] INIT = {0x1B, 0x40};
    private static final byte LF = 0x0A;
    private static final Pattern TOKEN = Pattern.compile("<(/?)([a-zA-Z]+)([^>]*)>");
    private static final Pattern LINE_TOKEN = Pattern.compile("\\[[LCR]\\]|\n");
    private static final Pattern FONT_SIZE = Pattern.compile("size\\s*=\\s*['\"]?([a-zA-Z0-9-]+)");

    private DeviceConnection printerConnection;
    private final Charset charset = Charset.forName(DEFAULT_CHARSET);

    public EscPosPrinter(DeviceConnection printerConnection, int printerDpi, float printerWidthMM, int printerNbrCharactersPerLine) {
        super(printerDpi, printerWidthMM, printerNbrCharactersPerLine);
        this.printerConnection = printerConnection;
    }

    /**
     * Connects if needed, prints the text, feeds the paper and cuts it.
     */
    public EscPosPrinter printFormattedTextAndCut(String text) throws EscPosConnectionException {
        if (printerConnection == null) {
            throw new EscPosConnectionException("No printer connection");
        }
        printerConnection.connect();
        printerConnection.write(format(text));
        for (int i = 0; i < FEED_LINES_BEFORE_CUT; i++) {
            printerConnection.write(new byte[]{LF});
        }
        printerConnection.write(new byte[]{0x1D, 0x56, 0x01});
        printerConnection.send();
        return this;
    }

    public void disconnectPrinter() {
        if (printerConnection != null) {
            printerConnection.disconnect();
            printerConnection = null;
        }
    }

    /**
     * The ESC/POS bytes of formatted text: init, code page, then each line with its alignment and styles.
     */
    byte[] format(String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(INIT, 0, INIT.length);
        write(out, 0x1B, 0x74, CODE_PAGE_WPC1252);
        for (List<Segment> line : splitLines(text == null ? "" : text)) {
            writeLine(out, line);
        }
        return out.toByteArray();
    }

    /**
     * Lines of segments; a segment is an alignment and its raw text (tags included).
     */
    private List<List<Segment>> splitLines(String text) {
        List<List<Segment>> lines = new ArrayList<>();
        List<Segment> current = null;
        Matcher matcher = LINE_TOKEN.matcher(text);
        int start = 0;
        while (true) {
            boolean found = matcher.find();
            int end = found ? matcher.start() : text.length();
            if (end > start) {
                if (current == null) {
                    current = new ArrayList<>();
                    current.add(new Segment('L'));
                }
                current.get(current.size() - 1).raw.append(text, start, end);
            }
            if (!found) {
                break;
            }
            String token = matcher.group();
            if (token.equals("\n")) {
                lines.add(current == null ? new ArrayList<Segment>() : current);
                current = null;
            } else {
                if (current == null) {
                    current = new ArrayList<>();
                }
                current.add(new Segment(token.charAt(1)));
            }
            start = matcher.end();
        }
        if (current != null) {
            lines.add(current);
        }
        return lines;
    }

    private void writeLine(ByteArrayOutputStream out, List<Segment> line) {
        // Every line starts in normal style.
        boolean[] bold = {false};
        boolean[] big = {false};
        write(out, 0x1B, 0x45, 0);
        write(out, 0x1D, 0x21, 0);
        int lineWidth = 0;
        for (Segment segment : line) {
            segment.bytes = render(segment.raw.toString(), bold, big, segment);
            lineWidth += segment.width;
        }
        int written = 0;
        for (int i = 0; i < line.size(); i++) {
            Segment segment = line.get(i);
            write(out, 0x1B, 0x61, segment.align == 'C' ? 1 : segment.align == 'R' ? 2 : 0);
            if (i > 0 && segment.align == 'R' && written > 0) {
                int pad = Math.max(1, getPrinterNbrCharactersPerLine() - lineWidth);
                for (int p = 0; p < pad; p++) {
                    out.write(' ');
                }
            }
            out.write(segment.bytes, 0, segment.bytes.length);
            written += segment.width;
        }
        out.write(LF);
    }

    /**
     * Encodes one segment: text in the charset, tags as style commands; sets segment.width in printed columns.
     */
    private byte[] render(String raw, boolean[] bold, boolean[] big, Segment segment) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Matcher matcher = TOKEN.matcher(raw);
        int start = 0;
        int width = 0;
        while (true) {
            boolean found = matcher.find();
            int end = found ? matcher.start() : raw.length();
            if (end > start) {
                String part = raw.substring(start, end);
                byte[] bytes = part.getBytes(charset);
                out.write(bytes, 0, bytes.length);
                width += part.length() * (big[0] ? 2 : 1);
            }
            if (!found) {
                break;
            }
            boolean closing = !matcher.group(1).isEmpty();
            String tag = matcher.group(2).toLowerCase(Locale.ROOT);
            if (tag.equals("b")) {
                bold[0] = !closing;
                write(out, 0x1B, 0x45, bold[0] ? 1 : 0);
            } else if (tag.equals("font")) {
                Matcher size = FONT_SIZE.matcher(matcher.group(3));
                big[0] = !closing && size.find() && size.group(1).equalsIgnoreCase("big");
                write(out, 0x1D, 0x21, big[0] ? 0x11 : 0x00);
            }
            start = matcher.end();
        }
        segment.width = width;
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, int... bytes) {
        for (int b : bytes) {
            out.write(b);
        }
    }

    private static final class Segment {
        final char align;
        final StringBuilder raw = new StringBuilder();
        byte[] bytes;
        int width;

        Segment(char align) {
            this.align = align;
        }
    }
}
