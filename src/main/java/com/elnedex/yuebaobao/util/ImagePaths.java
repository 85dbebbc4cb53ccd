package com.elnedex.yuebaobao.util;

/**
 * The storage folders and file helpers of {@link FileUtils}.
 */
public class ImagePaths extends FileUtils {
}
