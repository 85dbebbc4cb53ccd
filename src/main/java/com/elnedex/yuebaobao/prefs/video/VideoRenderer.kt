package com.elnedex.yuebaobao.prefs.video

import android.content.Context
import android.opengl.GLSurfaceView
import io.agora.rtc.RtcEngine

/**
 * The local camera preview of a video room: the surface it is shown on and the voice engine
 * that sends it.
 */
class VideoRenderer private constructor() {

    private var surfaceView: GLSurfaceView? = null
    private var engine: RtcEngine? = null
    private var width = 0
    private var height = 0

    fun init(context: Context, surfaceView: GLSurfaceView, width: Int, height: Int) {
        this.surfaceView = surfaceView
        this.width = width
        this.height = height
    }

    /**
     * Starts sending the local camera through the engine.
     */
    fun attach(engine: RtcEngine) {
        this.engine = engine
        engine.enableLocalVideo(true)
    }

    /**
     * pause and resume act only on what init and attach supplied; anything missing is skipped.
     */
    fun pause() {
        surfaceView?.onPause()
        engine?.enableLocalVideo(false)
    }

    fun resume() {
        surfaceView?.onResume()
        engine?.enableLocalVideo(true)
    }

    /**
     * Also drops the shared instance, so the next getInstance() builds a new renderer with no
     * surface and no engine.
     */
    fun stop() {
        engine?.enableLocalVideo(false)
        engine = null
        surfaceView = null
        instance = null
    }

    /**
     * The view the preview is drawn on.
     */
    fun createView(context: Context): Any? {
        // The surface given to init, or null before init and after stop.
        return surfaceView
    }

    companion object {
        private var instance: VideoRenderer? = null

        /**
         * Created on first call. The check and the assignment are not synchronized.
         */
        fun getInstance(): VideoRenderer {
            return instance ?: VideoRenderer().also { instance = it }
        }
    }
}
