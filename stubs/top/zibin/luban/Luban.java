// Stand-in for Luban (top.zibin.luban): compresses images by sampling them down and re-encoding,
// leaving small or filtered-out files as they are.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Luban {
    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private int ignoreKb = 100;
        private String targetDir;
        private boolean focusAlpha;
        private CompressionPredicate predicate;
        private final List<String> paths = new ArrayList<>();

        Builder(Context context) {
            this.context = context;
        }

        public Builder ignoreBy(int kb) { ignoreKb = kb; return this; }
        public Builder setTargetDir(String dir) { targetDir = dir; return this; }
        public Builder setFocusAlpha(boolean focusAlpha) { this.focusAlpha = focusAlpha; return this; }
        public Builder filter(CompressionPredicate predicate) { this.predicate = predicate; return this; }
        public Builder load(String path) { paths.add(path); return this; }
        public Builder load(File file) { paths.add(file.getAbsolutePath()); return this; }
        public Builder load(List<String> list) { if (list != null) paths.addAll(list); return this; }

        /** Compresses every loaded file in turn, on the calling thread. */
        public List<File> get() throws IOException {
            List<File> out = new ArrayList<>();
            for (String path : paths) out.add(compress(new File(path)));
            return out;
        }

        private File compress(File src) throws IOException {
            if (predicate != null && !predicate.apply(src.getAbsolutePath())) return src;
            if (src.length() <= ignoreKb * 1024L) return src;
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(src.getAbsolutePath(), bounds);
            int longSide = Math.max(bounds.outWidth, bounds.outHeight);
            if (longSide <= 0) return src;
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = Math.max(1, longSide / 1280);
            Bitmap bitmap = BitmapFactory.decodeFile(src.getAbsolutePath(), opts);
            if (bitmap == null) throw new IOException("cannot decode " + src);
            File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
            if (!dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            boolean png = focusAlpha && bitmap.hasAlpha();
            File dst = new File(dir, UUID.randomUUID().toString() + (png ? ".png" : ".jpg"));
            try (FileOutputStream os = new FileOutputStream(dst)) {
                bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 60, os);
            }
            bitmap.recycle();
            return dst;
        }
    }
}
