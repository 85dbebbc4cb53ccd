package com.elnedex.yuebaobao.im.uikit.session.input;

/**
 * Which buttons the chat input panel shows.
 */
public class InputPanelConfig {

    /**
     * By default only the emoji and more buttons are shown.
     */
    public boolean showVideoButton;
    public boolean showEmojiButton = true;
    public boolean showMoreButton = true;
    public boolean showOrderButton;
    public boolean showHelperButton;
    public boolean showSendVideo;

    public InputPanelConfig() {
    }

    /**
     * showSendVideo is left false by this constructor.
     */
    public InputPanelConfig(boolean showVideoButton, boolean showEmojiButton, boolean showMoreButton,
                            boolean showOrderButton, boolean showHelperButton) {
        this.showVideoButton = showVideoButton;
        this.showEmojiButton = showEmojiButton;
        this.showMoreButton = showMoreButton;
        this.showOrderButton = showOrderButton;
        this.showHelperButton = showHelperButton;
    }
}
