// Stand-in for the app's backend, which isn't here: the media it serves (short WAV tones for the
// works, generated PNG covers/avatars/backgrounds and image captchas) and the multipart upload
// reader for updateheardimg.php. Used only by BackendStub.
package com.elbero.hta.stub;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

final class StubMedia {
    private StubMedia() {
    }

    /** A mono 16-bit PCM WAV of a sine tone (fading in and out), 8 kHz. */
    static byte[] wav(int hz, int seconds) {
        int rate = 8000;
        int n = rate * Math.max(1, seconds);
        byte[] out = new byte[44 + n * 2];
        java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(out).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n * 2)
                .put("WAVE".getBytes(StandardCharsets.US_ASCII))
                .put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n * 2);
        int fade = rate / 20;
        for (int i = 0; i < n; i++) {
            double env = Math.min(1.0, Math.min(i, n - 1 - i) / (double) fade);
            b.putShort((short) (Math.sin(2 * Math.PI * hz * i / rate) * 9000 * env));
        }
        return out;
    }

    /** A picture for a name: a colour taken from the name, with a lighter disc in the middle. */
    static byte[] picture(String name, int w, int h) {
        int c = name.hashCode();
        int r = 60 + (c & 0x7f), g = 60 + ((c >> 8) & 0x7f), bl = 60 + ((c >> 16) & 0x7f);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int cx = w / 2, cy = h / 2, rad = Math.min(w, h) / 3;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                double k = 0.7 + 0.3 * y / h;
                boolean disc = (x - cx) * (x - cx) + (y - cy) * (y - cy) < rad * rad;
                int rr = disc ? Math.min(255, r + 90) : (int) (r * k);
                int gg = disc ? Math.min(255, g + 90) : (int) (g * k);
                int bb = disc ? Math.min(255, bl + 90) : (int) (bl * k);
                img.setRGB(x, y, (rr << 16) | (gg << 8) | bb);
            }
        }
        return png(img);
    }

    // 5x7 glyphs, one row per string, for the captcha characters (no fonts are needed headless).
    static final String CAPTCHA_CHARS = "0123456789ABCDEF";
    private static final String[][] GLYPHS = {
        {"01110", "10001", "10011", "10101", "11001", "10001", "01110"},
        {"00100", "01100", "00100", "00100", "00100", "00100", "01110"},
        {"01110", "10001", "00001", "00010", "00100", "01000", "11111"},
        {"11110", "00001", "00001", "01110", "00001", "00001", "11110"},
        {"00010", "00110", "01010", "10010", "11111", "00010", "00010"},
        {"11111", "10000", "11110", "00001", "00001", "10001", "01110"},
        {"00110", "01000", "10000", "11110", "10001", "10001", "01110"},
        {"11111", "00001", "00010", "00100", "01000", "01000", "01000"},
        {"01110", "10001", "10001", "01110", "10001", "10001", "01110"},
        {"01110", "10001", "10001", "01111", "00001", "00010", "01100"},
        {"01110", "10001", "10001", "11111", "10001", "10001", "10001"},
        {"11110", "10001", "10001", "11110", "10001", "10001", "11110"},
        {"01110", "10001", "10000", "10000", "10000", "10001", "01110"},
        {"11100", "10010", "10001", "10001", "10001", "10010", "11100"},
        {"11111", "10000", "10000", "11110", "10000", "10000", "11111"},
        {"11111", "10000", "10000", "11110", "10000", "10000", "10000"},
    };

    /** The captcha picture: the code's characters drawn 4x large on a pale, speckled ground. */
    static byte[] captcha(String code) {
        int scale = 4, w = 20 + code.length() * 6 * scale, h = 14 + 7 * scale;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        java.util.Random rnd = new java.util.Random(code.hashCode());
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                img.setRGB(x, y, rnd.nextInt(12) == 0 ? 0xb0b0c8 : 0xeef0f6);
            }
        }
        for (int i = 0; i < code.length(); i++) {
            String[] g = GLYPHS[CAPTCHA_CHARS.indexOf(code.charAt(i))];
            int ox = 10 + i * 6 * scale, oy = 7 + (i % 2 == 0 ? -2 : 2);
            int color = 0x202060 + i * 0x301000;
            for (int gy = 0; gy < 7; gy++) {
                for (int gx = 0; gx < 5; gx++) {
                    if (g[gy].charAt(gx) == '1') {
                        for (int dy = 0; dy < scale; dy++) {
                            for (int dx = 0; dx < scale; dx++) {
                                img.setRGB(ox + gx * scale + dx, oy + gy * scale + dy, color);
                            }
                        }
                    }
                }
            }
        }
        return png(img);
    }

    private static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ImageIO.write(img, "png", bos);
            return bos.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Part "name" of a multipart/form-data body: {bytes, file name or null}; null when absent. */
    static Object[] part(String contentType, byte[] body, String name) {
        if (contentType == null || !contentType.contains("boundary=")) {
            return null;
        }
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "").trim();
        int semi = boundary.indexOf(';');
        if (semi >= 0) {
            boundary = boundary.substring(0, semi);
        }
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int headStart = pos + sep.length + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            if (headEnd < 0) {
                return null;
            }
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headEnd + 4);
            if (next < 0) {
                return null;
            }
            if (head.contains("name=\"" + name + "\"")) {
                byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, next);
                String file = null;
                int f = head.indexOf("filename=\"");
                if (f >= 0) {
                    file = head.substring(f + 10, head.indexOf('"', f + 10));
                }
                return new Object[] {data, file};
            }
            pos = next + 2;
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
