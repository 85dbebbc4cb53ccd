/*
 * Checks a microphone permission and reports through a PermissionCallback. check dispatches on the
 * permission string. RECORD_AUDIO goes to requestPermission: on API 23 and above it uses
 * RxPermissions to test or request access, and on older releases it probes the microphone with an
 * AudioRecord. The value "-111" runs a synchronous ContextUtils check. The first refusal opens a
 * dialog leading to the app's system settings page instead of reporting denial; later refusals
 * call onDenied.
 */
package com.elnedex.yuebaobao.util.permission;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.util.AppUtils;
import com.elnedex.yuebaobao.util.ContextUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * 权限检测  现在只检测录音权限
 */
public class RecordAudioPermission {


    private Context context;

    private String permission; //待检测权限

    private PermissionCallback callback; // 权限回调监听器

    /**
     * Set to false only on the RxPermissions denial path; the microphone probe reads it but never
     * changes it.
     */
    private boolean firstRequest = true;

    /**
     *
     * @param context
     * @param permission 待检测权限
     */
    public RecordAudioPermission(Context context, String permission) {
        this.context = context;
        this.permission = permission;
    }

    private void requestPermission(){
        if(Build.VERSION.SDK_INT>=23){
            // The cast throws ClassCastException unless the context is a FragmentActivity.
            RxPermissions request = new RxPermissions((FragmentActivity)context);
            if(request.isGranted(permission)){
                // 如果已经获取权限，则回调方法会执行指定的业务逻辑
                if(callback!=null) callback.onGranted(0);
            }else{
                // Each request yields one true or false result. Errors go to Bugly and no callback
                // is called.
                request.request(Manifest.permission.RECORD_AUDIO).compose(RxSchedulers.applyIoMainSchedulers()).subscribe(aBoolean -> {
                    if (aBoolean) {
                        if (callback != null) {
                            callback.onGranted(0);
                        }
                    }else{
                        //如果第一次没有通过，就直接提示到设置里去打开开关
                        if (firstRequest){
                            firstRequest = false;
                            showSettingsDialog();
                        }else {
                            //否则认为是一律拒绝
                            if (callback != null) {
                                callback.onDenied();
                            }
                        }
                    }

                }, throwable -> {
                    CrashReport.postCatchedException(throwable);
                });
            }
        }else{
            probeMicrophone();
        }
    }

    /**
     * 同步检测是否有授权
     */
    private void checkGranted(){
        if(ContextUtils.isPermissionGranted(context)){
            // There is no null check here, so setCallback must be called before check with "-111".
            callback.onGranted(0);
        }else{
            callback.onDenied();
        }
    }

    /**
     * 版本没到6.0需要检测通道是否被禁用
     */
    private void probeMicrophone(){
        // Opens the microphone at 22050 Hz, mono, 16-bit PCM, using the minimum buffer size.
        AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, 22050, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT, AudioRecord.getMinBufferSize(22050, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT));
        try{
            recorder.startRecording();
            // 如果录音初始化被禁用，需要跳到系统设置界面去设置，
            if (recorder.getRecordingState() == AudioRecord.RECORDSTATE_STOPPED){
                if(firstRequest){
                    showSettingsDialog();
                }
            }else{
                if(callback!=null){
                    callback.onGranted(0);
                }
            }
        }catch(Exception e){

        }finally{
            // The recorder is released on every path, so the microphone is freed.
            recorder.release();
        }
    }

    private void showSettingsDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("录音权限被禁止，需要开启权限才能使用此功能，请在授权管理或应用程序管理打开，否则无法正常使用");
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                // Opens this app's details page in system settings.
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", AppUtils.getPackageName(), null));
                context.startActivity(intent);
            }
        });
        // Cancel only dismisses the dialog; no callback runs.
        builder.setNegativeButton("取消", null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * 设置callback
     * @param callback
     */
    public void setCallback(PermissionCallback callback) {
        this.callback = callback;
    }

    /**
     * 权限检测
     */
    public void check() {
        // Other permission strings do nothing. A null permission throws NullPointerException at
        // the switch.
        switch (permission) {
            case Manifest.permission.RECORD_AUDIO:
                requestPermission();
                break;
            case "-111":
                checkGranted();
                break;
        }
    }
}
