/*
 * Static helpers shared across the app: package and version lookups, file copy and delete,
 * clipboard, date and duration formatting, toasts, a play-type picker dialog, a permission-gated
 * device id read and avatar loading. The only shared state in use is the static imei field, which
 * the permission listener in getImei writes and getImei then returns. The toast overloads without
 * a Context fall back to App.app. networkConnected reports failure through toast, and setUserIcon
 * chooses its image source by calling isDirFileExist.
 */
package com.sollevo.en.grammar.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.datastore.preferences.protobuf.a_2;

import com.bumptech.glide.Glide;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.sollevo.en.grammar.App;
import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.utils.DownLoadDefin;
import com.xuexiang.xutil.net.NetworkUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 工具类
 */
public class BaseUtils {

    private static File[] subFiles;
    /**
     * Holds the last device id passed to setImei. It starts empty and is reset to empty when the
     * permission is denied.
     */
    private static String imei = "";
    public static void setImei(String imei) {
        BaseUtils.imei = imei;
    }


    /**
     * 判断包是否安装
     *
     * @param pName 包名
     * @return
     */
    public static boolean checkPackage(Context context, String pName) {
        // Null or empty names return false without asking the PackageManager.
        if (pName == null || "".equals(pName))
            return false;
        try {
            // Success is signalled only by the lookup not throwing. GET_UNINSTALLED_PACKAGES also
            // lets packages whose data was kept after removal be found.
            context.getPackageManager().getApplicationInfo(pName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 复制文件
     *
     * @param oldFile 原文件
     * @param newPath 文件新目录
     * @param name    新文件的名称（包含格式）
     */
    public static void copyFile(File oldFile, String newPath, String name) {
        int bytes;
        int byteSum = 0;
        try {
            // The target directory and an empty target file are created before the source is
            // checked. A missing source therefore still leaves an empty file at newPath/name.
            File file = new File(newPath);
            if (!file.exists()) {
                file.mkdirs();
            }
            String newFile = newPath + "/" + name;
            File files = new File(newFile);
            if (!files.exists()) {
                files.createNewFile();
            }
            if (oldFile.exists()) {
                InputStream inStream = new FileInputStream(oldFile);
                try {
                    FileOutputStream fs = new FileOutputStream(newFile);
                    try {
                        byte[] buffer = new byte[1444];
                        // Copies in 1444-byte chunks until read returns -1. Only the bytes
                        // actually read are written, so a short final chunk does not append
                        // leftover buffer content. The running total is printed after each chunk.
                        while ((bytes = inStream.read(buffer)) != -1) {
                            byteSum += bytes;
                            System.out.println(byteSum);
                            fs.write(buffer, 0, bytes);
                        }
                    } finally {
                        // The nested finally blocks close the output and then the input even when
                        // a read or write throws. That exception then reaches the outer catch,
                        // which only prints it.
                        fs.close();
                    }
                } finally {
                    inStream.close();
                }
            }
        } catch (Exception e) {
            System.out.println("复制单个文件操作出错");
            e.printStackTrace();
        }
    }

    /**
     * 复制文本
     *
     * @param context
     * @param content
     */
    public static boolean copyText(Context context, String content) {
        try {
            // Any exception while getting the clipboard service or setting the clip is reported as
            // false instead of being thrown.
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", content);
            cmb.setPrimaryClip(mClipData);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 创建字符串
     *
     * @param args
     * @return
     */
    public static String createStr(Object... args) {
        // Appends each argument's string form in order, e.g. createStr("a", 1, null) gives
        // "a1null". With no arguments the result is null, not an empty string.
        StringBuilder builder = null;
        String str = null;
        int len = args.length;
        if (len > 0) {
            builder = new StringBuilder();
            for (int i = 0; i < len; i++) {
                builder.append(args[i]);
            }
            str = builder.toString();
        }
        return str;
    }

    /**
     * 截取字符串
     * @param frist 截取前的字符串
     * @return
     */
    public static String cutString(String frist) {
        // Keeps everything before the last comma, e.g. "a,b,c" gives "a,b". With no comma,
        // lastIndexOf is -1 and substring throws StringIndexOutOfBoundsException.
        return frist.substring(0,frist.lastIndexOf(","));
    }
    /**
     * 截取字符串
     * @param frist 截取前的字符串
     * @param character 某个字符
     * @return
     */
    public static String cutString(String frist,String character) {
        // Same cut with a caller-chosen delimiter. A multi-character delimiter is matched whole
        // and dropped together with everything after it.
        return frist.substring(0,frist.lastIndexOf(character));
    }

    /**
     * 删除文件
     *
     * @param delpath          路径
     */
    public static void deleteFile(String delpath) {
        File file = new File(delpath);
        // A missing path is ignored. The result of delete is not returned, so callers cannot tell
        // whether the file was removed.
        if (file.exists()) {
            file.delete();
        }
    }
    /**
     * 根据包名获得版本号
     *
     * @param context
     * @return versionCode
     */
    public static int getVersionCode(Context context) {
        try {
            // Returns 0 when the app's own package cannot be found.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取当前版本名称
     *
     * @param context 上下文组件
     * @return 版本名称
     */
    public static String getCurrentVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty string, not null, signals failure here and in getCurrentAppName.
        return "";
    }

    /**
     * 获取当前app名称
     *
     * @return app名称
     */
    public static String getCurrentAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            return (String) packageInfo.applicationInfo.loadLabel(packageManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }



    /**
     * 获取当前日期
     * @return
     */
    public static String getCurrentDate() {
        // Each call builds its own SimpleDateFormat in the default locale and time zone, so no
        // formatter is shared between calls or threads.
        SimpleDateFormat sD=new SimpleDateFormat("yyyy-MM-dd");
        return sD.format(new Date());
    }
    /**
     * 获取当前日期时间
     * @return
     */
    public static String getCurrentDateTime() {
        SimpleDateFormat sD=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sD.format(new Date());
    }

    /**
     * 获取当前日期
     * @return
     */
    public static String getCurrentDate(String getPattern) {
        // The pattern goes straight to SimpleDateFormat, which throws IllegalArgumentException for
        // an invalid pattern. getNowData below behaves the same way.
        SimpleDateFormat sD=new SimpleDateFormat(getPattern);
        return sD.format(new Date());
    }






    /**
     * 获取打印的时间
     * @param time
     * @return
     */
    public static  String getTimeForMat(long time){
        // Shows minutes and seconds only; hours wrap away. Example: 125000 ms is 125 s, which
        // gives "02:05". 3725000 ms is 3725 s, and 62 % 60 = 2 minutes, so it also gives "02:05".
        long seconds=time/1000; //毫秒换算为秒
        return String.format("%02d:%02d",seconds/60%60,seconds%60);
    }

    /**
     * 是否联网
     * @param context
     * @return
     */
    public static boolean networkConnected(Context context) {
        // A toast is shown only in the offline case; the result is returned either way.
        boolean connected= NetworkUtils.isNetworkAvailable();
        if (!connected){
            //判断没有联网，提示，
            toast(context,context.getResources().getString(R.string.toast_error_net));
        }
        return connected;
    }

    /**
     * 获取指定宽度图片的显示高度（指定宽度，高度自适应）
     * @param oldHeight 原先图片高度
     * @param oldWidth 原先图片宽度
     * @param newWidth 显示宽度
     * @return
     */
    public static int getImgShowHeight(int oldHeight,int oldWidth,int newWidth) {
        // Multiplies before dividing to keep integer precision. Example: 600 high, 800 wide, shown
        // 400 wide gives 600*400/800 = 300. An oldWidth of 0 throws ArithmeticException.
        return oldHeight*newWidth/oldWidth;
    }

    /**
     * 吐司
     *
     * @param text 文本
     */
    public static void toast(String text) {
        // Nothing is shown while App.app is unset or the text is null or empty.
        if (App.app == null)
            return;
        if (text == null || text.isEmpty()) {
            return;
        }
        Toast.makeText(App.app, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 吐司
     * @param context 上下文组件
     * @param text 必须参数文本
     */
    public static void toast(Context context, String text) {
        // A null context, or null or empty text, shows nothing. toastLong below follows the same
        // rules with LENGTH_LONG.
        if(null == context){
            return;
        }else if(null == text || text.isEmpty()){
            return;
        }
        Toast toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void toastLong(Context context, String text) {
        if(null == context){
            return;
        }else if(null == text || text.isEmpty()){
            return;
        }
        Toast toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * 吐司
     *
     * @param context 上下文
     * @param resid   文本
     */
    public static void toast(Context context, @StringRes int resid) {
        // Unlike the String overloads, resid is not checked. An id with no string resource makes
        // makeText throw Resources.NotFoundException.
        if (context == null)
            return;
        Toast toast = Toast.makeText(context.getApplicationContext(), resid, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 吐司
     * @param resid 必须参数文本
     */
    public static void toast(@StringRes int resid) {
        if(null == App.app){
            return;
        }
        Toast toast = Toast.makeText(App.app, resid, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 吐司
     * @param context 上下文组件
     * @param resid 必须参数文本
     */
    public static void toastLong(Context context, @StringRes int resid) {
        if(null == context){
            return;
        }
        Toast toast = Toast.makeText(context.getApplicationContext(), resid, Toast.LENGTH_LONG);
        toast.show();
    }

    public static String getMsgId(){
        // Formats the current time to the second as 14 digits, so two calls within the same second
        // return the same id.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        return  format.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 获取要打印日期详细
     * @return
     */
    public static String getNowData(String format){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        return  simpleDateFormat.format(new Date(System.currentTimeMillis()));
    }


    //设置默认播放类型
    public static void setPlayType(Context context, String[] strings, int index, SharedPreferences preferences){
        // index only chooses the preselected item. The listener starts from 0 and saves whichever
        // position is tapped under playType before closing the dialog.
        ButtonOnClick listener = new ButtonOnClick(0, preferences);
        AlertDialog alertDialog = new AlertDialog.Builder(context).setTitle("播放设置")
                .setSingleChoiceItems(strings, index, listener)
                .show();
    }



    /**
     * 获取设备的唯一标识：（需要申请权限）IMEI
     *
     * @param context
     * @return
     */
    public static String getImei(final Context context) {

        PermissionsUtil.TipInfo info = new PermissionsUtil.TipInfo("注意:", "为了您可以正常使用软件，请授权权限噢~", "退出", "打开权限");
        //授予权限
        PermissionsUtil.requestPermission(context, new PermissionListener() {
                    @Override
                    @SuppressLint("MissingPermission")
                    public void permissionGranted(@NonNull String[] permissions) {
                        // On grant, reads the device id from TelephonyManager into the shared imei
                        // field.
                        setImei(((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId());
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permissions) {
                        // On denial the field is cleared so an id from an earlier grant is not
                        // returned afterwards.
                        setImei("");
                    }
                }, new String[]{Manifest.permission.READ_PHONE_STATE},
                false, info);
        // Returns the field as it stands when requestPermission returns. A result the listener
        // delivers later is seen only by a following call.
        return imei;
    }

    /**
     * 检查文件是否存在
     *
     * @param name
     * @return
     */
    public static boolean isDirFileExist(String name) {
        return a_2.d(name);
    }

    /**
     * 头像
     *
     * @param mContext
     * @param userIcon
     */
    public static void setUserIcon(Context mContext, CircleImageView userIcon) {
        // Sources are tried in order: a cached file named after the user's objectId under the
        // image directory, then the user's icon URL, then the bundled default. With no user the
        // default is used.
        if (App.app.user != null) {
            String imageUrl = DownLoadDefin.getImageDir(mContext) + App.app.user.getObjectId() + "/userIcon.jpg";//查看是否有本地图片
            if (BaseUtils.isDirFileExist(imageUrl)) { //图片本地化处理
                Bitmap bitmap = BitmapFactory.decodeFile(imageUrl);
                userIcon.setImageBitmap(bitmap);
            } else {                //加载网络头像
                String imgUrl = App.app.user.getUserIconUrl();
                if (null == imgUrl || "".equals(imgUrl)) {  //加载默认头像
                    userIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.user_default_icon3));
                } else {      //加载网络头像
                    // Glide shows the default drawable if loading the URL fails.
                    Glide.with(mContext).load(imgUrl).error(R.drawable.user_default_icon3).into(userIcon);
                }
            }
        } else {       //加载默认头像
            userIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.user_default_icon3));
        }
    }
}
