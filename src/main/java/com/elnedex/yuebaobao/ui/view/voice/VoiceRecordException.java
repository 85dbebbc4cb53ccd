/*
 * Checked exception that keeps a display message apart from the wrapped cause, whose text becomes
 * getMessage.
 */
package com.elnedex.yuebaobao.ui.view.voice;

public class VoiceRecordException extends Exception{
    private final String errorMessage;
    public  VoiceRecordException(String errorMessage, Throwable cause){
        super(cause);
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage(){
        return errorMessage;
    }


}
