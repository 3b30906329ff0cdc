/*
 * Namespace class holding only callback interfaces, referenced as ComListener.Name; it has no
 * fields or state. GetDataListener is the one ComJsonRepository uses, where each of its paths ends
 * in either getDataSuccess with the parsed list or getDataFail with a message. Callers cast the
 * Object passed to getDataSuccess to the type they expect.
 */
package com.sollevo.en.grammar.jetpack.common;

public class ComListener {

    /**
     * Same submitMethod signature as SubmitCancelListener, but the two are unrelated types and one
     * cannot stand in for the other.
     */
    public interface SubmitListener {
        /**
         * 确定监听回调
         */
        void submitMethod(String content);
    }

    /**
     * Adds cancelMethod so the caller can tell a cancel apart from a submit.
     */
    public interface SubmitCancelListener {
        /**
         * 确定监听回调
         */
        void submitMethod(String content);
        /**
         * 取消监听回调
         */
        void cancelMethod();
    }

    /**
     * Success and failure callbacks carry no data, so any details must come from elsewhere.
     */
    public interface LoginRegisterListener {
        /**
         * 登录或者注册成功的
         */
        void loginRegisterSucc();
        /**
         * 登录或者注册失败
         */
        void loginRegisterFail();
    }

    /**
     * 文件下载
     */
    public interface DownLoadFileListener {
        /**
         * 下载成功
         */
        void downLoadSuccess();

        /**
         * 下载失败
         */
        void downLoadFailure(String errorMsg);

        /**
         * 下载中
         */
        void downLoadPending();

        /**
         * 下载中进度返回
         */
        void DownLoadProgress(long progress, long total);

    }

    /**
     * 点击事件的接口文件
     */
    public interface ClickListener {
        /**
         * 点击事件
         */
        void onClick(int position);
    }

    /**
     * 获取文件的接口
     */
    public interface GetDataListener {
        /**
         * 获取文件成功的方法的回调执行
         */
        void getDataSuccess(Object obj);

        /**
         * 获取文件失败的方法的回调执行
         */
        void getDataFail(String errorMsg);
    }

    /**
     * 获取文件或者数据的接口（直接返回在方法的本地内容）
     */
    public interface GetDataListenerResult {
        /**
         * 获取文件成功的方法的回调执行(直接返回在方法的本地内容，无需再方法文件中处理)
         */
        void getDataResult(Object obj);
    }

    /**
     * 获取文件的接口
     */
    public interface ComGetLocalDataListener {
        /**
         * 获取本地方法
         */
        void getLocalData(String filename, boolean encoding, GetDataListener listener);
    }

    /**
     * Playback callbacks; onError carries a message string rather than a Throwable.
     */
    public interface PlayListener {
        /**
         * 音频播放完毕回调
         */
        void onComplete();

        /**
         * 音频播放失败
         */
        void onError(String errorMsg);
    }
}
