/* Stand-in for the Bmob SDK (not served; its servers can't be reached): upload callback, called on the main thread. */
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class UploadFileListener {
    public abstract void done(BmobException e);

    /** Percent done; the stand-in reports 100 once the copy has finished. */
    public void onProgress(Integer percent) {
    }
}
