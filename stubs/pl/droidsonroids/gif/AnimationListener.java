// Stand-in for android-gif-drawable (pl.droidsonroids.gif), whose native decoder cannot load here:
// frames are decoded in Java by Glide's GIF decoder.
package pl.droidsonroids.gif;

public interface AnimationListener {
    /** Called after each loop; loopNumber counts completed loops from 0. */
    void onAnimationCompleted(int loopNumber);
}
