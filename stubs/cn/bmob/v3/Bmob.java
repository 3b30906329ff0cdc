/* Stand-in for the Bmob SDK (not served; its servers can't be reached): keeps each table as a JSON file
 * under <filesDir>/bmob (or the folder named by the System property "bmob.dir", which wins). */
package cn.bmob.v3;

import android.content.Context;
import java.io.File;

public class Bmob {
    /** The app key is not needed by the stand-in: nothing goes over the network. */
    public static void initialize(Context context, String appKey) {
        BmobStore.setDir(new File(context.getFilesDir(), "bmob"));
    }
}
