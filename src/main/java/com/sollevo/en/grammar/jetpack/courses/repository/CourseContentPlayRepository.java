/*
 * Loads lesson LRC subtitle files and plain-text files from local storage away from the main
 * thread, optionally decoding them in place first, and delivers the parsed LrcInfo or the text
 * string to a GetDataListener on the Android main thread. Each loader wraps the file work in an
 * RxJava Observable that runs on the io scheduler, and the observer maps onNext and onError to
 * getDataSuccess and getDataFail. Decoding always goes through decryptInPlaceWithTimeout, which
 * limits Base64FileEncryptor to ten seconds and deletes the file when decoding fails. In
 * readLocalLrcFile, a file that is missing, fails to decode or parses to no lines is downloaded
 * again through ComRepository and then loaded with decoding off. The text loaders report failure
 * instead of downloading again, and readLocalTxtFile encrypts the file again in the background
 * after a successful read.
 */
package com.sollevo.en.grammar.jetpack.courses.repository;

import android.content.Context;

import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.common.ComRepository;
import com.sollevo.en.grammar.utils.Base64FileEncryptor;
import com.sollevo.en.grammar.utils.Logger;
import com.sollevo.en.grammar.utils.TxtReader;
import com.sollevo.en.grammar.utils.lrc.LrcInfo;
import com.sollevo.en.grammar.utils.lrc.LrcParser;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class CourseContentPlayRepository {

    /**
     * Single shared instance; volatile so that under the double-checked locking in getInstance a
     * thread that sees it non-null also sees a fully constructed object.
     */
    private static volatile CourseContentPlayRepository repository;

    /**
     * Private so that getInstance is the only way to obtain a repository.
     */
    private CourseContentPlayRepository() {}

    public static CourseContentPlayRepository getInstance() {
        // The first check skips the lock once the instance exists; the second check inside the
        // lock stops two threads that both saw null from each creating an instance.
        if (repository == null) {
            synchronized (CourseContentPlayRepository.class) {
                if (repository == null) {
                    repository = new CourseContentPlayRepository();
                }
            }
        }
        return repository;
    }

    public void loadTxtContents(Context context, final ComListener.GetDataListener listener) {

    }

    /**
     * Reads an LRC file, decoding it in place when asked, and downloads it again when it is
     * missing, fails to decode or parses to no lines. It is reached through
     * readLocalLrcFileNoDecode with decoding off. When a download happens, the listener is
     * answered by loadLrcFromLocal through downFile and not by the observer below.
     */
    private void readLocalLrcFile(Context context,
                                  boolean isRequireDecoding,
                                  String downUrl,
                                  String filepath,
                                  ComListener.GetDataListener listener) {

        Logger.i("公用读取本地lrc文件.." + filepath);

        // The subscribe body runs on the io scheduler; an exception thrown out of it, such as the
        // TimeoutException that the catch below does not handle, is turned into onError by
        // Observable.create and reaches listener.getDataFail.
        Observable.create(new ObservableOnSubscribe<Object>() {
                @Override
                public void subscribe(@NonNull ObservableEmitter<Object> emitter) throws Exception {

                    File file = new File(filepath);

                    if (file.exists()) {

                        if (isRequireDecoding) {

                            Logger.i("Base64FileEncryptor需要解码..");

                            try {

                                // Blocks this io thread for up to ten seconds; when it fails,
                                // decryptInPlaceWithTimeout has already deleted the file.
                                decryptInPlaceWithTimeout(file, downUrl, filepath, listener);

                                Logger.i("Base64FileEncryptor解码成功..");

                                // The file is now plain; this parses it and emits the LrcInfo, or
                                // deletes and re-downloads it if no lines come out.
                                encodeLocalLrcFile(CourseContentPlayRepository.this, context, emitter, file, downUrl, filepath, listener);
                            } catch (IOException e) {
                                Logger.i("Base64FileEncryptor解码失败，删除文件，重新下载一次..");
                                file.delete();
                                downFileOf(CourseContentPlayRepository.this, context, downUrl, filepath, listener);
                            }

                        } else {
                            Logger.i("不需要解码..");
                            encodeLocalLrcFile(CourseContentPlayRepository.this, context, emitter, file, downUrl, filepath, listener);
                        }

                    } else {
                        Logger.i("公用读取本地lrc文件不存在，去下载文件...");
                        // A missing file goes straight to download, and the new copy is then
                        // parsed with decoding off.
                        downFileOf(CourseContentPlayRepository.this, context, downUrl, filepath, listener);
                    }
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<Object>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {

                }

                @Override
                public void onNext(@NonNull Object object) {
                    Logger.i("onNext listener.getDataSuccess.." + filepath);
                    // observeOn moved delivery to the main thread, so the listener is called
                    // there.
                    listener.getDataSuccess(object);
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    Logger.i("onError...");
                    // Passes on the message of the emitted or thrown error; a Throwable built
                    // without a message gives null here.
                    listener.getDataFail(e.getMessage());
                }

                @Override
                public void onComplete() {
                    Logger.i("onComplete...");
                }
            });
    }

    /**
     * Runs on the io thread inside readLocalLrcFile's subscribe. It succeeds only when the parser
     * returns a non-null info whose line list has at least one entry. For example, a list of size
     * 0 makes it delete the file and call downFile, and the result then reaches the listener
     * through loadLrcFromLocal.
     */
    private void readLocalLrcFileThenEncode(Context context, ObservableEmitter<Object> emitter, File file, String downUrl, String filePath, ComListener.GetDataListener listener) {

        Logger.i("读取本地lrc文件，然后编码.." + filePath);

        final LrcParser lrcParser = new LrcParser();

        Logger.i("LrcParser读取文件内容中.." + filePath);

        LrcInfo lrcInfo = lrcParser.parser(filePath);

        Logger.i("LrcParser读取文件内容完成，判断lrcInfo..");

        if (lrcInfo != null && lrcInfo.getLrcList() != null && lrcInfo.getLrcList().size() > 0) {
            emitter.onNext(lrcInfo);
            emitter.onComplete();
        } else {
            Logger.i("LrcParser读取文件内容失败，文件删除..");
            file.delete();
            downFile(context, downUrl, filePath, listener);
        }
    }

    /**
     * Reads a text file, decoding it first when asked, and emits its content; unlike the LRC
     * reader it never downloads, so a missing or unreadable file ends in getDataFail.
     */
    private void readLocalTxtFile(boolean isRequireDecoding, String filepath, ComListener.GetDataListener listener) {

        Logger.i("公用读取本地Txt文件.." + filepath);

        Observable.create(new ObservableOnSubscribe<Object>() {
                @Override
                public void subscribe(@NonNull ObservableEmitter<Object> emitter) throws Exception {

                    File file = new File(filepath);

                    if (file.exists()) {

                        if (isRequireDecoding) {

                            try {
                                // The decode helper reads only its file argument, so null URL and
                                // listener are acceptable here.
                                decryptInPlaceWithTimeout(file, null, filepath, null);
                                encodeLocalTxtFile(CourseContentPlayRepository.this, emitter, file);
                            } catch (Exception e) {
                                // Catches TimeoutException and IOException alike; the file is
                                // deleted so a half-decoded copy is not read later, and the error
                                // reaches getDataFail.
                                file.delete();
                                emitter.onError(e);
                            }

                        } else {
                            // A plain file is read as it is.
                            encodeLocalTxtFile(CourseContentPlayRepository.this, emitter, file);
                        }

                    } else {
                        // The message of this Throwable is what the listener receives.
                        emitter.onError(new Throwable("file is no exists"));
                    }
                }
            })
            .doOnComplete(
                () -> {

                    // doOnComplete runs only after onComplete, that is after a successful read, on
                    // the io thread that emitted; error paths never re-encrypt, and by then the
                    // file may already be deleted.
                    File file = new File(filepath);
                    // asyncEncrypt returns at once and the encryption runs later on another io
                    // thread, so completion is not held up by it.
                    asyncEncrypt(file);
                }
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<Object>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {

                }

                @Override
                public void onNext(@NonNull Object object) {
                    listener.getDataSuccess(object);
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    listener.getDataFail(e.getMessage());
                }

                @Override
                public void onComplete() {

                }
            });
    }

    /**
     * Emits the whole file as one string; a null from TxtReader counts as a failed read, which
     * deletes the file and errors the stream.
     */
    private void readLocalTxtFileThenEncode(ObservableEmitter<Object> emitter, File file) {

        String txtContent = TxtReader.getString(file);

        if (txtContent != null) {
            emitter.onNext(txtContent);
            emitter.onComplete();
        } else {
            file.delete();
            emitter.onError(new Throwable("parseXml result null"));
        }
    }

    /**
     * Decodes the file in place on a dedicated thread and waits at most ten seconds. It throws
     * TimeoutException when decoding takes longer, and IOException when the decoder fails or the
     * wait is interrupted. The file is deleted before either exception is thrown. Only the file
     * argument is read.
     */
    public void decryptInPlaceWithTimeout(File file, String downUrl, String filePath, ComListener.GetDataListener listener) throws IOException, TimeoutException {
        
        Logger.i("decryptInPlaceWithTimeout超时解码方法，正在解码...");
        
        // A new executor is made for each call, and the finally block shuts it down on every path.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        
        Future<?> future = executor.submit(
            () -> {
                try {
                    Base64FileEncryptor.decryptInPlace(file);
                    Logger.i("Base64FileEncryptor解码成功");
                    
                } catch (Exception e) {
                    Logger.i("Base64FileEncryptor解码异常: " + e.getMessage());
                    // Wrapped because a Runnable cannot throw checked exceptions; future.get
                    // re-throws it as an ExecutionException, which becomes the IOException below.
                    throw new RuntimeException(e);
                }
            }
        );
        
        try {
            // 等待任务完成，最多10秒
            future.get(10, TimeUnit.SECONDS);
            Logger.i("Base64FileEncryptor解码完成");
        } catch (TimeoutException e) {
            Logger.i("Base64FileEncryptor解码【超时】，删除损坏文件");
            file.delete();
            
            // cancel(true) interrupts the worker thread; the caller does not wait for it to stop.
            future.cancel(true);
            // Re-thrown unchanged so callers can tell a timeout from a decode error.
            throw e;
        } catch (InterruptedException | ExecutionException e) {
            Logger.i("Base64FileEncryptor解码【异常】: " + e.getMessage());
            file.delete();
            // The original exception is kept as the cause of the IOException.
            throw new IOException("Error during decryption", e);
        } finally {
            // shutdownNow also interrupts a task that is still running.
            executor.shutdownNow();
        }
    }

    /**
     * 异步执行文件加密
     */
    private void asyncEncrypt(File file) {
        
        // 检查文件是否存在
        if (file != null && file.exists()) {
            
            // Scheduled on the io scheduler and not awaited; the returned Disposable is not kept,
            // so the work cannot be cancelled from here. An IOException from the encryptor is
            // logged inside the action, so EncryptErrorConsumer receives only other exceptions.
            Completable.fromAction(
                    () -> {
                        try {
                            
                            Logger.i("异步开始加密文件: " + file.getAbsolutePath());
                            
                            Base64FileEncryptor.encryptInPlace(file);
                            
                            Logger.i("异步加密完成: " + file.getAbsolutePath());
                            
                        } catch (IOException e) {
                            Logger.i("异步加密失败: " + e.getMessage());
                        }
                    })
                .subscribeOn(Schedulers.io())
                .subscribe(
                    new EncryptCompleteAction(),
                    new EncryptErrorConsumer()
                );
        }
    }

    /**
     * 加密完成后续处理方法
     */
    public static void onEncryptComplete() {
    }

    /**
     * 加密异常处理方法
     */
    public static void onEncryptError(Throwable throwable) {
        // Only logs; a failed encryption is reported to no listener.
        Logger.i("异步加密触发异常: " + throwable.getMessage());
    }

    /**
     * This forwarder and the ones below take the repository explicitly and call its private
     * instance methods; the anonymous subscribers above pass CourseContentPlayRepository.this.
     */
    public static void encodeLocalLrcFile(
        CourseContentPlayRepository            repository,
        Context                                context,
        final ObservableEmitter<Object>        emitter,
        final File                             file,
        String                                 downUrl,
        String                                 filePath,
        ComListener.GetDataListener            listener) {
        
        repository.readLocalLrcFileThenEncode(
            context,
            emitter,
            file,
            downUrl,
            filePath,
            listener
        );
    }

    public static void encodeLocalTxtFile(
        CourseContentPlayRepository            repository,
        final ObservableEmitter<Object>        emitter,
        final File                             file) {
        
        repository.readLocalTxtFileThenEncode(emitter, file);
    }

    public static void downFileOf(
        CourseContentPlayRepository            repository, 
        Context                                context, 
        String                                 downUrl, 
        String                                 filePath, 
        ComListener.GetDataListener            listener) {
        
        repository.downFile(context, downUrl, filePath, listener);
    }

    /**
     * Reads the file with decoding off.
     */
    public static void readLocalLrcFileNoDecode(
        CourseContentPlayRepository            repository,
        final Context                          context,
        final String                           downUrl,
        final String                           filePath,
        ComListener.GetDataListener            listener
    ) {
        // Public entry point that runs readLocalLrcFile with decoding off, so the file is parsed
        // as stored and downloaded again only when it is missing or yields no lines.
        repository.readLocalLrcFile(context, false, downUrl, filePath, listener);
    }

    /**
     * Downloads to filePath and then re-reads it with decoding off. The original listener gets
     * the parsed result, the parse failure or the download failure message.
     */
    private void downFile(
        final Context                          context,
        final String                           downUrl,
        final String                           filePath,
        final ComListener.GetDataListener      listener) {

        // Called from readLocalLrcFile and readLocalLrcFileThenEncode when the local LRC file is
        // missing or bad.
        Logger.i("lrc文件问题，重新下载....");

        // This downLoadFile overload takes a GetDataListener; the object passed to getDataSuccess
        // is ignored, and the file at filePath is what gets parsed.
        ComRepository.getInstance().downLoadFile(context, downUrl, filePath, new ComListener.GetDataListener() {

            @Override
            public void getDataSuccess(Object object) {

                Logger.i("lrc文件下载成功");

                // Loads with decoding off; loadLrcFromLocal reports a parse failure without
                // downloading again, so each call retries the download at most once.
                loadLrcFromLocal(filePath, false, listener);
            }

            @Override
            public void getDataFail(String message) {
                // The download error message is passed on unchanged.
                listener.getDataFail(message);
            }
        });


    }

    /**
     * 下载并加载LRC文件
     */
    public void downloadAndLoadLrc(Context context, String lrcUrl, String localPath, ComListener.GetDataListener listener) {
        
        // Checked before any download starts; in this case the listener is called directly on the
        // caller's thread rather than through Rx on the main thread.
        if (lrcUrl == null || lrcUrl.isEmpty()) {
            listener.getDataFail("LRC URL为空");
            return;
        }

        Logger.i("开始下载LRC文件: " + lrcUrl);

        // This overload takes a DownLoadFileListener with progress, pending, success and failure
        // callbacks; progress and pending are only logged.
        ComRepository.getInstance().downLoadFile(context, lrcUrl, localPath, new ComListener.DownLoadFileListener() {
            @Override
            public void DownLoadProgress(long progress, long total) {
                Logger.i("LRC文件下载进度: " + progress + "/" + total);
            }

            @Override
            public void downLoadPending() {
                Logger.i("LRC文件下载开始");
            }

            @Override
            public void downLoadSuccess() {
                Logger.i("LRC文件下载成功，开始解析");
                // The freshly downloaded file is parsed with decoding off.
                loadLrcFromLocal(localPath, false, listener);
            }

            @Override
            public void downLoadFailure(String msg) {
                Logger.i("LRC文件下载失败: " + msg);
                // The download failure message gets a fixed prefix before it reaches the listener.
                listener.getDataFail("下载失败: " + msg);
            }
        });
    }

    /**
     * 下载并加载Txt文件
     */
    public void downloadAndLoadTxt(Context context, String txtUrl, String localPath, ComListener.GetDataListener listener) {
        
        // Same empty-URL guard as the LRC variant: the listener fails at once and nothing is
        // downloaded.
        if (txtUrl == null || txtUrl.isEmpty()) {
            listener.getDataFail("TXT URL为空");
            return;
        }

        Logger.i("开始下载TXT文件: " + txtUrl);

        ComRepository.getInstance().downLoadFile(context, txtUrl, localPath, new ComListener.DownLoadFileListener() {
            @Override
            public void DownLoadProgress(long progress, long total) {
                Logger.i("TXT文件下载进度: " + progress + "/" + total);
            }

            @Override
            public void downLoadPending() {
                Logger.i("TXT文件下载开始");
            }

            @Override
            public void downLoadSuccess() {
                Logger.i("TXT文件下载成功，开始读取");
                // Read without decoding; unlike readLocalTxtFile, this path does not encrypt the
                // file again afterwards.
                loadTxtFromLocal(localPath, false, listener);
            }

            @Override
            public void downLoadFailure(String msg) {
                Logger.i("TXT文件下载失败: " + msg);
                listener.getDataFail("下载失败: " + msg);
            }
        });
    }  

    // ========== LRC文件加载方法 ==========

    /**
     * 从本地加载Lrc文件
     */
    public void loadLrcFromLocal(String lrcFilePath, boolean isRequireDecoding, ComListener.GetDataListener listener) {
        
        // Parses an LRC file with optional decoding and reports failure instead of downloading
        // again. A missing file fails without being deleted, while a failed decode or an empty
        // parse result deletes it.
        Logger.i("开始加载本地Lrc文件: " + lrcFilePath + ", 需要解密: " + isRequireDecoding);
        
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Object> emitter) throws Exception {
                
                File file = new File(lrcFilePath);
                
                if (!file.exists()) {
                    Logger.i("本地Lrc文件不存在: " + lrcFilePath);
                    emitter.onError(new Exception("文件不存在"));
                    return;
                }

                if (isRequireDecoding) {
                    
                    Logger.i("Base64FileEncryptor需要解码..");
                    
                    try {
                        // Any exception in this block, including TimeoutException and parser
                        // errors, is caught below; the file is deleted and the error becomes
                        // onError.
                        decryptInPlaceWithTimeout(file, null, lrcFilePath, null);
                        Logger.i("Base64FileEncryptor解码完成，开始解析..");
                        
                        // 解析LRC文件
                        final LrcParser lrcParser = new LrcParser();
                        LrcInfo lrcInfo = lrcParser.parser(lrcFilePath);
                        
                        // Success needs at least one parsed line; for example, a list of size 0
                        // deletes the file and reports the parse failure message.
                        if (lrcInfo != null && lrcInfo.getLrcList() != null && !lrcInfo.getLrcList().isEmpty()) {
                            emitter.onNext(lrcInfo);
                            emitter.onComplete();
                        } else {
                            Logger.i("LrcParser读取文件内容失败，文件删除..");
                            file.delete();
                            emitter.onError(new Exception("LRC文件解析失败"));
                        }
                        
                    } catch (Exception e) {
                        Logger.i("Base64FileEncryptor解码或解析异常，删除文件: " + e.getMessage());
                        file.delete();
                        emitter.onError(e);
                    }
                    
                } else {
                    
                    Logger.i("不需要解码，直接解析..");
                    
                    // 直接解析LRC文件
                    final LrcParser lrcParser = new LrcParser();
                    // Outside a try block, so an exception thrown by the parser reaches onError
                    // through Observable.create without the file being deleted.
                    LrcInfo lrcInfo = lrcParser.parser(lrcFilePath);
                    
                    if (lrcInfo != null && lrcInfo.getLrcList() != null && !lrcInfo.getLrcList().isEmpty()) {
                        emitter.onNext(lrcInfo);
                        emitter.onComplete();
                    } else {
                        Logger.i("LrcParser读取文件内容失败，文件删除..");
                        file.delete();
                        emitter.onError(new Exception("LRC文件解析失败"));
                    }
                }
            }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // 订阅成功
            }

            @Override
            public void onNext(@NonNull Object lrcInfo) {
                Logger.i("LRC解析成功: " + lrcFilePath);
                // Delivered on the main thread; the value is always an LrcInfo from the emitter
                // above.
                listener.getDataSuccess(lrcInfo);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Logger.i("LRC解析失败: " + e.getMessage());
                listener.getDataFail(e.getMessage());
            }

            @Override
            public void onComplete() {
                Logger.i("LRC加载完成");
            }
        });
    }






    /**
     * 从本地加载Txt文件
     */
    public void loadTxtFromLocal(String txtFilePath, boolean isRequireDecoding, ComListener.GetDataListener listener) {
        
        // Text counterpart of loadLrcFromLocal: any non-null string from TxtReader counts as
        // success, and the file is never encrypted again here.
        Logger.i("开始加载本地Txt文件: " + txtFilePath + ", 需要解密: " + isRequireDecoding);
        
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Object> emitter) throws Exception {
                
                File file = new File(txtFilePath);
                
                if (!file.exists()) {
                    Logger.i("本地Txt文件不存在: " + txtFilePath);
                    emitter.onError(new Exception("文件不存在"));
                    return;
                }

                if (isRequireDecoding) {
                    
                    Logger.i("Base64FileEncryptor需要解码..(TXT)");
                    
                    try {
                        // As in the LRC loader, a timeout or decode failure deletes the file and
                        // is reported through onError.
                        decryptInPlaceWithTimeout(file, null, txtFilePath, null);
                        Logger.i("Base64FileEncryptor解码完成，开始读取TXT..");
                        
                        // 读取TXT文件内容
                        String txtContent = TxtReader.getString(file);
                        
                        if (txtContent != null) {
                            emitter.onNext(txtContent);
                            emitter.onComplete();
                        } else {
                            Logger.i("TxtReader读取文件内容失败，文件删除..(TXT)");
                            file.delete();
                            emitter.onError(new Exception("TXT文件解析失败"));
                        }
                        
                    } catch (Exception e) {
                        Logger.i("Base64FileEncryptor解码或解析异常，删除文件: " + e.getMessage());
                        file.delete();
                        emitter.onError(e);
                    }
                    
                } else {
                    
                    Logger.i("不需要解码，直接读取TXT..(TXT)");
                    
                    // 直接读取TXT文件
                    String txtContent = TxtReader.getString(file);
                    
                    // Without decoding, an exception thrown by TxtReader is not caught here and
                    // reaches onError through Observable.create with the file left in place.
                    if (txtContent != null) {
                        emitter.onNext(txtContent);
                        emitter.onComplete();
                    } else {
                        Logger.i("TxtReader读取文件内容失败，文件删除..(TXT)");
                        file.delete();
                        emitter.onError(new Exception("TXT文件解析失败"));
                    }
                }
            }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // 订阅成功
            }

            @Override
            public void onNext(@NonNull Object txtContent) {
                Logger.i("TXT读取成功: " + txtFilePath);
                listener.getDataSuccess(txtContent);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Logger.i("TXT读取失败: " + e.getMessage());
                listener.getDataFail(e.getMessage());
            }

            @Override
            public void onComplete() {
                Logger.i("TXT加载完成");
            }
        });
    }
}
