// Stand-in for Luban (top.zibin.luban): compresses images by sampling them down and re-encoding,
// leaving small or filtered-out files as they are.
package top.zibin.luban;

public interface CompressionPredicate {
    /** True when the file at path should be compressed. */
    boolean apply(String path);
}
