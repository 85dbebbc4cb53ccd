// Stand-in for the danmuku barrage library (com.danmuku): text/avatar barrage items scrolled across
// a view in lanes.
package com.danmuku.model;

/** One run of a rich barrage text: its content and colour (#RRGGBB, or null for the default). */
public class RichMessage {
    private String content;
    private String color;

    public RichMessage() {
    }

    public RichMessage(String content, String color) {
        this.content = content;
        this.color = color;
    }

    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getColor() { return color; }
    public void setColor(String color) { this.color = color; }
}
