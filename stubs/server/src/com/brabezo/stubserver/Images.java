/*
 * Part of the stand-in for the freight platform's server (see StubServer): draws the PNGs it serves
 * (image captcha, lading bill and return receipt, advert banners) with java.awt, headless.
 */
package com.brabezo.stubserver;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.Random;
import javax.imageio.ImageIO;

/**
 * Draws captcha, bill and advert PNGs into RGB images, whose bill height grows 34 pixels per line.
 * start fills the background with antialiasing on, and png disposes the graphics and encodes,
 * rethrowing an IOException as UncheckedIOException. Captcha noise lines, colours and per-glyph
 * tilt come from one shared unseeded Random.
 */
final class Images {
    private static final Random RND = new Random();

    private Images() {
    }

    static byte[] captcha(String text) {
        BufferedImage img = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = start(img, new Color(240, 244, 250));
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(RND.nextInt(200), RND.nextInt(200), RND.nextInt(200)));
            g.drawLine(RND.nextInt(120), RND.nextInt(44), RND.nextInt(120), RND.nextInt(44));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
        for (int i = 0; i < text.length(); i++) {
            g.setColor(new Color(RND.nextInt(150), RND.nextInt(150), RND.nextInt(150)));
            double a = (RND.nextDouble() - 0.5) * 0.5;
            g.rotate(a, 14 + i * 27, 22);
            g.drawString(String.valueOf(text.charAt(i)), 6 + i * 27, 33);
            g.rotate(-a, 14 + i * 27, 22);
        }
        return png(img, g);
    }

    static byte[] bill(List<String> lines, String title) {
        BufferedImage img = new BufferedImage(720, 90 + lines.size() * 34, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = start(img, Color.WHITE);
        g.setColor(Color.BLACK);
        g.setStroke(new BasicStroke(2));
        g.drawRect(8, 8, img.getWidth() - 16, img.getHeight() - 16);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 30));
        g.drawString(title, 24, 52);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 20));
        for (int i = 0; i < lines.size(); i++) g.drawString(lines.get(i), 24, 100 + i * 34);
        return png(img, g);
    }

    static byte[] advert(String title, String color, int n) {
        BufferedImage img = new BufferedImage(750, 300, BufferedImage.TYPE_INT_RGB);
        Color bg;
        try {
            bg = Color.decode(color);
        } catch (NumberFormatException e) {
            bg = new Color(0x3F8EFC);
        }
        Graphics2D g = start(img, bg);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 48));
        g.drawString("AD " + n, 40, 120);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 32));
        g.drawString(title, 40, 200);
        return png(img, g);
    }

    private static Graphics2D start(BufferedImage img, Color bg) {
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(bg);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        return g;
    }

    private static byte[] png(BufferedImage img, Graphics2D g) {
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
