/*
 * Empty event type: the class alone is the message, and it carries no data.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

public class CloseRedpacketDialogEvent {
}
