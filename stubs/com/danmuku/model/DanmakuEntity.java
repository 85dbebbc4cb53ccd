// Stand-in for the danmuku barrage library (com.danmuku): text/avatar barrage items scrolled across
// a view in lanes.
package com.danmuku.model;

import java.util.List;

/** What a barrage item says: its type (1 with avatar, 2 text only), text, rich text and avatar. */
public class DanmakuEntity {
    private int type;
    private String text;
    private String avatar;
    private String name;
    private List<RichMessage> richText;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public List<RichMessage> getRichText() { return richText; }
    public void setRichText(List<RichMessage> richText) { this.richText = richText; }
}
