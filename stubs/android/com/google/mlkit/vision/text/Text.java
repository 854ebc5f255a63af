// Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition and vision-common, which
// need the Play services / ML Kit runtime; the AARs must not be on the class path). Plain stand-in:
// there is no OCR engine here, so recognition finds no text.
// Recognized text: the whole text and its blocks of lines with their places in the picture.
package com.google.mlkit.vision.text;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

public class Text {
    private final String text;
    private final List<TextBlock> blocks;

    public Text(String text, List<TextBlock> blocks) {
        this.text = text == null ? "" : text;
        this.blocks = blocks == null ? new ArrayList<TextBlock>() : blocks;
    }

    public String getText() { return text; }
    public List<TextBlock> getTextBlocks() { return blocks; }

    public static class Line {
        private final String text;
        private final Rect boundingBox;

        public Line(String text, Rect boundingBox) {
            this.text = text;
            this.boundingBox = boundingBox;
        }

        public String getText() { return text; }
        public Rect getBoundingBox() { return boundingBox; }
    }

    public static class TextBlock {
        private final List<Line> lines;

        public TextBlock(List<Line> lines) {
            this.lines = lines == null ? new ArrayList<Line>() : lines;
        }

        public List<Line> getLines() { return lines; }

        public String getText() {
            StringBuilder sb = new StringBuilder();
            for (Line l : lines) {
                if (sb.length() > 0) sb.append('\n');
                sb.append(l.getText());
            }
            return sb.toString();
        }

        public Rect getBoundingBox() {
            Rect out = null;
            for (Line l : lines) {
                if (l.getBoundingBox() == null) continue;
                if (out == null) out = new Rect(l.getBoundingBox());
                else out.union(l.getBoundingBox());
            }
            return out;
        }
    }
}
