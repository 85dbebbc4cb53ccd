// Stand-in for the voice SDK's external video source type (not served by any registry).
package io.agora.rtc.mediaio;

public interface IVideoSource {
}
