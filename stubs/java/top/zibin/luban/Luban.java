// Stand-in for Luban (top.zibin.luban.Luban). "Compresses" by handing each file on: a file above the
// ignoreBy size that the filter accepts is copied into the target directory, any other file is passed
// through as it is. The listener hears onStart, then onSuccess(file) or onError, on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    private static int counter;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<File> files = new ArrayList<>();
        private int ignoreByKb = 100;
        private String targetDir;
        private CompressionPredicate predicate;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(File file) {
            files.add(file);
            return this;
        }

        public Builder load(String path) {
            files.add(new File(path));
            return this;
        }

        /** Files of this many KB or less are not compressed. */
        public Builder ignoreBy(int sizeKb) {
            ignoreByKb = sizeKb;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            Handler main = new Handler(Looper.getMainLooper());
            for (File file : files) {
                // The copy below runs inside this main-thread task, so it blocks the UI thread,
                // unlike Luban, which compresses on a background thread and posts only the
                // listener callbacks to the main thread.
                main.post(() -> {
                    if (listener != null) listener.onStart();
                    try {
                        File result = handOn(file);
                        if (listener != null) listener.onSuccess(result);
                    } catch (IOException e) {
                        if (listener != null) listener.onError(e);
                    }
                });
            }
        }

        private File handOn(File file) throws IOException {
            if (!file.isFile()) throw new IOException("no such file: " + file);
            String path = file.getAbsolutePath();
            boolean compress = file.length() > ignoreByKb * 1024L && (predicate == null || predicate.apply(path));
            if (!compress) return file;
            File dir = targetDir != null ? new File(targetDir) : new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            File out = new File(dir, System.currentTimeMillis() + "_" + (++counter) + (dot >= 0 ? name.substring(dot) : ".jpg"));
            // The bytes are copied unchanged here, whereas Luban decodes the image and writes a
            // scaled-down, recompressed one.
            try (InputStream in = new FileInputStream(file); OutputStream os = new FileOutputStream(out)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
            }
            return out;
        }
    }
}
