/* Stand-in for the Bmob SDK (not served; its servers can't be reached): a file field, stored in a table row as
 * {"filename": "...", "url": "..."}. uploadblock copies the local file into <bmob dir>/files/ and sets a file:// URL. */
package cn.bmob.v3.datatype;

import cn.bmob.v3.BmobStore;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UploadFileListener;
import java.io.File;
import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class BmobFile implements Serializable {
    private String filename;
    private String url;
    private transient File localFile;

    private BmobFile() {
        // for Gson
    }

    public BmobFile(File file) {
        localFile = file;
        filename = file == null ? null : file.getName();
    }

    public String getFileUrl() {
        return url;
    }

    public void uploadblock(UploadFileListener listener) {
        final File source = localFile;
        BmobStore.async(() -> {
            if (source == null || !source.isFile()) {
                throw new BmobException(BmobStore.FILE_MISSING, "file does not exist: " + source);
            }
            File dir = new File(BmobStore.dir(), "files");
            dir.mkdirs();
            File target = new File(dir, BmobStore.newObjectId() + "_" + source.getName());
            Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return "file://" + target.getAbsolutePath();
        }, (fileUrl, e) -> {
            if (e == null) {
                url = fileUrl;
                listener.onProgress(100);
            }
            listener.done(e);
        });
    }
}
