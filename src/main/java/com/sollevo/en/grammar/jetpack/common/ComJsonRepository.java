/*
 * Returns a JSON list identified by an objectId, keeping a local copy in the JSON directory and
 * downloading a new one when the file version in the course config differs from the version saved
 * in SharedPreferences under that objectId. getJsonData first makes sure the course config is
 * loaded and goes on whether or not that succeeds. getJsonDataInternal then chooses between
 * downloading and reading the local copy, and readLocalJsonFile parses on an IO thread and reports
 * to the GetDataListener on the main thread. The copy on disk is kept encoded: a fresh download is
 * read raw and then encoded in place, a cached copy is decoded before parsing and encoded again,
 * and a file that fails to parse is deleted.
 */
package com.sollevo.en.grammar.jetpack.common;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.sollevo.en.grammar.entity.NewVoiceCourses;
import com.sollevo.en.grammar.jetpack.utils.DownLoadDefin;
import com.sollevo.en.grammar.jetpack.utils.json.JSONParser;
import com.sollevo.en.grammar.source.ComBusinessUtils;
import com.sollevo.en.grammar.utils.Base64FileEncryptor;
import com.sollevo.en.grammar.utils.BaseUtils;
import com.sollevo.en.grammar.utils.Logger;
import com.sollevo.en.grammar.utils.SharedPreferencesUtil;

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
import java.util.List;

public class ComJsonRepository {

    private ComJsonRepository() {
    }

    private volatile static ComJsonRepository comJsonRepository;

    /**
     * Lazy singleton built with double-checked locking; the volatile field makes sure other
     * threads see a fully built instance.
     */
    public static ComJsonRepository getInstance() {
        if (comJsonRepository == null) {
            synchronized (ComRepository.class) {
                if (comJsonRepository == null) {
                    comJsonRepository = new ComJsonRepository();
                }
            }
        }
        return comJsonRepository;
    }

    private <E> void getJsonDataInternal(Context context, String objectId,
                                         TypeToken<List<E>> type, ComListener.GetDataListener listener) {

        // The objectId is appended straight to the directory path, and the same objectId is also
        // the SharedPreferences key that holds the local version.
        String filename = DownLoadDefin.getJsonDir(context) + objectId;
        NewVoiceCourses newVoiceCourses = ComBusinessUtils.getInstance().getNewVoiceCourses(objectId);

        if (newVoiceCourses != null) {
            // An objectId never downloaded reads as version 0, so a remote fileVer of 0 counts as
            // current and goes to the existing-file check.
            int localVer = SharedPreferencesUtil.getInt(context, newVoiceCourses.getObjectId(), 0);
            int newFileVer = newVoiceCourses.getFileVer();
            String fileUrl = newVoiceCourses.getVoiceCourseFile().getFileUrl();

            // Any difference triggers a download, not only a higher version; local 3 against
            // remote 2 also downloads.
            if (newFileVer != localVer) {
                Logger.i("getCsvData 文件有新版本，执行下载..");

                File file = new File(filename);
                // The old copy is removed before downloading, so if the download fails no local
                // file is left and the listener only gets a failure.
                if (file.exists()) {
                    file.delete();
                }

                ComRepository.getInstance().downLoadFile(context, fileUrl, filename, new ComListener.GetDataListener() {
                    @Override
                    public void getDataSuccess(Object obj) {
                        // 下载完成 SharedPreferences 存储新版本文件号
                        Logger.i("下载成功，SharedPreferences记录新版本号..");
                        // The version is saved before parsing; if parsing then fails the file is
                        // deleted but the version stays, so the next call finds the version
                        // current, sees no file and downloads again.
                        SharedPreferencesUtil.putInt(context, objectId, newFileVer);
                        // encoding is false because a fresh download is still plain; reading it
                        // encodes it on disk.
                        readLocalJsonFile(filename, false, type, listener);
                    }

                    @Override
                    public void getDataFail(String errorMsg) {
                        Logger.i("公用xml文件下载文件到本地,下载 error.." + errorMsg);
                        listener.getDataFail( "download file failure");
                    }

                });
            } else {
                Logger.i("getCsvData 文件无新版本..");

                if (new File(filename).exists()) {
                    // A current cached copy was encoded after its earlier read, so it is decoded
                    // first.
                    readLocalJsonFile(filename, true, type, listener);
                } else {
                    Logger.i("本地文件不存在，执行下载..");
                    // 本地文件不存在，直接进入下载
                    ComRepository.getInstance().downLoadFile(context, fileUrl, filename, new ComListener.GetDataListener() {
                        @Override
                        public void getDataSuccess(Object obj) {
                            // 下载完成 SharedPreferences 存储新版本文件号
                            Logger.i("下载成功，SharedPreferences记录新版本号..");
                            SharedPreferencesUtil.putInt(context, objectId, newFileVer);
                            readLocalJsonFile(filename, false, type, listener);
                        }

                        @Override
                        public void getDataFail(String errorMsg) {
                            Logger.i("公用xml文件下载文件到本地,下载 error.." + errorMsg);
                            listener.getDataFail( "download file failure");
                        }

                    });
                }
            }
        } else {
            // 没有此json 文件对象，判断本地是否存在该文件
            if (BaseUtils.isDirFileExist(filename)) {
                // With no config entry for this objectId, any cached copy is read without a
                // version check.
                readLocalJsonFile(filename, true, type, listener);
            } else {
                // No config entry and no local copy means no source, so the request fails.
                listener.getDataFail("course entity is null");
            }
        }
    }

    /**
     * Runs inside the Observable on the IO thread. A non-empty parse result is encoded in place
     * and then emitted; a null or empty result deletes the file and emits an error. An IOException
     * while encoding deletes the file and is rethrown, and Observable.create passes that throw to
     * onError.
     */
    private <E> void readLocalJsonFileEncode(ObservableEmitter<List> emitter, File file,
                                             String filename, TypeToken<List<E>> type) {
        List objList = JSONParser.parseJSONListFromFile(filename, type);
        if (objList != null && objList.size() > 0) {
            Logger.i("文件解析成功，文件编码encoding...");
            try {
                // Encoding happens before onNext, so the list is delivered only after the file is
                // back in encoded form.
                Base64FileEncryptor.encryptInPlace(file);

                emitter.onNext(objList);
            } catch (IOException e) {
                file.delete();
                throw new RuntimeException(e);
            }
        } else {
            file.delete();
            Logger.i("文件解析失败，删除文件..");
            emitter.onError(new Throwable("parse file result null"));
        }
    }

    /**
     * 获取 json 数据，课程配置未就绪时先加载配置
     */
    public <E> void getJsonData(Context context, String objectId, TypeToken<List<E>> type,
                                ComListener.GetDataListener listener) {
        // Both outcomes of loading the config continue to getJsonDataInternal; on failure it works
        // with whatever the config lookup then returns.
        if (!ComBusinessUtils.getInstance().isNewVoiceCoursesReady()) {
            ComBusinessUtils.getInstance().ensureNewVoiceCoursesReady(new ComListener.GetDataListener() {
                @Override
                public void getDataSuccess(Object obj) {
                    getJsonDataInternal(context, objectId, type, listener);
                }

                @Override
                public void getDataFail(String errorMsg) {
                    getJsonDataInternal(context, objectId, type, listener);
                }
            });
            return;
        }
        getJsonDataInternal(context, objectId, type, listener);
    }

    /**
     * encoding true means the file on disk is encoded and must be decoded before parsing.
     */
    public <E> void readLocalJsonFile(String filename, boolean encoding,
                                      TypeToken<List<E>> type, ComListener.GetDataListener listener) {

        Logger.i("读取本地csv file..");

        Observable.create(new ObservableOnSubscribe<List>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List> emitter) throws Exception {

                File file = new File(filename);

                if (file.exists()) {
                    if (encoding) {
                        Logger.i("文件解码Decoding...");
                        try {
                            // Decodes the file in place; a decode failure deletes the file and
                            // reports the error, so a corrupt copy is not read again.
                            Base64FileEncryptor.decryptInPlace(file);

                            readLocalJsonFileEncode(emitter, file, filename, type);
                        } catch (IOException e) {
                            file.delete();
                            emitter.onError(e);
                        }
                    } else {
                        // A raw file is parsed directly and encoded afterwards by the same helper.
                        readLocalJsonFileEncode(emitter, file, filename, type);
                    }
                } else {
                    // The file can vanish between the caller's check and this thread running; that
                    // case is reported as an error.
                    emitter.onError(new Throwable("file is no exists"));
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull List list) {
                        // Called on the main thread because of observeOn; only onNext and onError
                        // reach the listener.
                        listener.getDataSuccess(list);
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
}
