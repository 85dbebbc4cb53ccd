package com.elnedex.yuebaobao.util;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.elnedex.yuebaobao.model.AudioFile;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Finds audio files either through MediaStore or by walking a folder tree, and reads their
 * metadata.
 */
public class FileScanner {
    /**
     * scan calls this on the thread that started the scan.
     */
    public interface FileCallback {
        void onFile(File file);
    }

    /**
     * MediaStore rows must be strictly larger than 50 KB (51200 bytes) and longer than 30 s (30000
     * ms) to be returned.
     */
    private static int minSizeBytes = 1024 * 50;  // 过滤掉小于50kb的文件
    private static int minDurationMs = 30 * 1000; // 过滤掉小于30秒的文件


    public void queryAudioFiles(Context context, FileCallback callback) {
        String[] projection = new String[]{
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.ALBUM_ID,
                MediaStore.Audio.Media.YEAR,
                MediaStore.Audio.Media.MIME_TYPE,
                MediaStore.Audio.Media.SIZE,
                MediaStore.Audio.Media.DATA,
        };
        // With the defaults the selection needs the size column above 51200 and the duration
        // column above 30000, both strict.
        String smallSize = MediaStore.Audio.Media.SIZE + ">" + minSizeBytes;
        String smallDuration = MediaStore.Audio.Media.DURATION + ">" + minDurationMs;
        String selection = smallSize + " and " + smallDuration;
        // The last argument is the sort order, so rows come sorted by IS_MUSIC rather than
        // filtered by it. The cursor is read to the end here.
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, selection, null, MediaStore.Audio.Media.IS_MUSIC);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Throws if DATA is not in the projection.
                int columnIndexOrThrow = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
                String filePath = cursor.getString(columnIndexOrThrow);
                // A row with a null path makes the File constructor throw.
                File file = new File(filePath);
                // Called once for each matching row; a null callback throws here.
                callback.onFile(file);
            }
        }
    }

    /**
     * Walks the tree depth-first on the calling thread, reporting .mp3, .aac and .3gp files. If
     * the directory cannot be listed, the filter never runs and nothing is reported.
     */
    public void scan(File directory, FileCallback callback) {
        // The filter is used to walk the tree: it recurses into folders and reports files itself,
        // then returns false so listFiles gathers nothing.
        directory.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String filename) {
                File file = new File(dir, filename);
                // A hidden folder is not entered, so nothing below it is reported.
                if (file.isHidden()) {
                    return false;
                }
                // Anything below an "Android/data" path is skipped, including its subfolders.
                if (dir.getAbsolutePath().contains("Android/data")) {
                    return false;
                }
                if (file.isDirectory()) {
                    scan(file, callback);
                } else {
                    // Extension match ignores case, so ".MP3" also counts; other audio types are
                    // left out.
                    if (file.getName().toLowerCase().endsWith(".mp3")
                            || file.getName().toLowerCase().endsWith(".aac")
                            || file.getName().toLowerCase().endsWith(".3gp")) {
                        // With a null callback the whole tree is still walked, but nothing is
                        // reported.
                        if (callback != null) {
                            callback.onFile(file);
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * Returns null for tracks shorter than 30 s, for a missing duration, or when the file cannot
     * be read, as any exception ends in null.
     */
    public AudioFile parse(File file) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(file.getAbsolutePath());
            // Extract audio metadata
            String title = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
            String album = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM);
            String artist = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
            String duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
           // A null duration makes Long.valueOf throw, which falls to the catch and returns null.
           if (Long.valueOf(duration) < 30 * 1000) {
               // The check is strict, so exactly 30000 ms passes here, while the MediaStore query
               // needs more than 30000.
               return null;
           }
            // Logs at error level for every track that passes.
            LogHelper.logError("title" + title + " " + file.getName() + " " + artist + " " + duration);
            AudioFile audioFile = new AudioFile();
            audioFile.location = file.getAbsolutePath();
            // Falls back to the file name when the tag has no title.
            audioFile.name = TextUtils.isEmpty(title) ? file.getName() : title;
            // The same string passed the parse above, so this does not throw.
            audioFile.setDuration(Long.valueOf(duration));
            // Gives 0 when the file is missing or cannot be read.
            audioFile.setSize(file.length());
            audioFile.singer = artist;
            return audioFile;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
