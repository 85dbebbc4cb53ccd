// Stand-in for the OPPO push SDK (com.coloros.mcssdk): a message handed to PushService.
package com.coloros.mcssdk.mode;

public class CommandMessage {
    private String content;

    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
}
