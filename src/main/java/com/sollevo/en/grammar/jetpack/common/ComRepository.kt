/*
 * Provides course data files (CSV or XML) for an object id, keeping a local copy whose version
 * number lives in SharedPreferences and comparing it with the fileVer of the course entity from
 * ComBusinessUtils. getCsvData and getXmlData first make sure the course list is ready, then
 * either download the file through one shared Fetch instance or read the copy already on disk.
 * Reading, parsing and re-encoding run on an RxJava io thread, and results reach the caller on the
 * main thread through GetDataListener. A parsed file is encoded in place by Base64FileEncryptor
 * and decoded on the next read, and a file that fails to decode or parse is deleted so a later
 * call downloads it again. One lazily created ComRepository and one Fetch instance are shared by
 * all callers.
 */
package com.sollevo.en.grammar.jetpack.common

import android.content.Context
import android.text.TextUtils
import androidx.datastore.preferences.protobuf.a_2
import com.sollevo.en.grammar.jetpack.common.ComListener.DownLoadFileListener
import com.sollevo.en.grammar.jetpack.common.ComListener.GetDataListener
import com.sollevo.en.grammar.jetpack.utils.DownLoadDefin
import com.sollevo.en.grammar.jetpack.utils.xml.base.XmlBase
import com.sollevo.en.grammar.jetpack.utils.xml.util.Xml4bigKit
import com.sollevo.en.grammar.source.ComBusinessUtils
import com.sollevo.en.grammar.utils.Base64FileEncryptor
import com.sollevo.en.grammar.utils.BaseUtils
import com.sollevo.en.grammar.utils.CSVFileUtils
import com.sollevo.en.grammar.utils.Logger
import com.sollevo.en.grammar.utils.SharedPreferencesUtil
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Priority
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2core.DownloadBlock
import com.tonyodev.fetch2core.Func
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException

/**
 * Singleton with a private constructor; callers obtain it through getInstance() in the companion
 * object.
 */
class ComRepository private constructor() {
    /**
     * 下载文件
     * 无处理进度
     * */
    fun downLoadFile(context: Context,url: String?,filePath: String, listener: GetDataListener) {
        Logger.i("不带进度，去下载file.." + url)
        // A null or empty url never reaches Fetch; the caller gets getDataFail("down url is null")
        // at once.
        if (!TextUtils.isEmpty(url)) {
            // The Fetch instance is shared, so a listener added to it receives events for every
            // download in its namespace, not only this request.
            val fetch = getFetchInstance(context)
            val request = Request(url!!, filePath)
            request.priority = Priority.HIGH
            request.networkType = NetworkType.ALL
            val fetchListener: FetchListener = object : FetchListener {
                override fun onQueued(download: Download, waitingOnNetwork: Boolean) {
                    Logger.i("文件下载等待中")
                }

                override fun onCompleted(download: Download) {
                    // Events are matched to this request by target file path; events for other
                    // downloads return early and leave this listener registered.
                    if (download.file != filePath) return
                    Logger.i("下载成功 completed..")
                    // The success payload is an empty string; callers read the saved file from
                    // filePath themselves.
                    listener.getDataSuccess("")
                    // The listener is removed after a terminal event so that listeners do not pile
                    // up on the shared Fetch instance.
                    fetch.removeListener(this)
                }

                override fun onError(download: Download, error: Error, throwable: Throwable?) {
                    if (download.file != filePath) return
                    Logger.i("下载 error.." + (error?.toString() ?: "unknown"))
                    listener.getDataFail("download file failure")
                    fetch.removeListener(this)
                }

                override fun onStarted(download: Download, downloadBlocks: List<DownloadBlock>, totalBlocks: Int) { }
                override fun onAdded(download: Download) {}
                override fun onCancelled(download: Download) {}
                override fun onDeleted(download: Download) {}
                override fun onDownloadBlockUpdated(download: Download, downloadBlock: DownloadBlock,  totalBlocks: Int) {}
                override fun onPaused(download: Download) {}
                override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {}
                override fun onRemoved(download: Download) {}
                override fun onResumed(download: Download) {}
                override fun onWaitingNetwork(download: Download) {}
            }
            // The listener is registered before enqueue so that events fired right after queueing
            // are not missed.
            fetch.addListener(fetchListener)
            fetch.enqueue(request, object : Func<Request> {
                // Success of enqueue only means the request was queued; the download result
                // arrives later through onCompleted or onError.
                override fun call(result: Request) {
                    Logger.i("文件下载任务已加入队列")
                }
            }, object : Func<Error> {
                override fun call(result: Error) {
                    Logger.i("文件下载任务加入失败: " + result)
                    // The request never joined the queue, so the listener is removed here and the
                    // failure goes straight to the caller.
                    fetch.removeListener(fetchListener)
                    listener.getDataFail("download file failure")
                }
            })
        } else {
            listener.getDataFail("down url is null")
        }
    }

    /**
     * 公用xml文件下载
     * 无进度下载
     * */
    fun downLoadXmlFile(context: Context,xmlUrl: String?,saveFilePath: String,objectId: String,newFileVer: Int,classes: Class<out XmlBase>?,listener: GetDataListener
    ) {
        Logger.i("downLoadXmlFile() 去下载file.." + xmlUrl)
        // Same flow as the plain downLoadFile, except that completion also records the version and
        // parses the file.
        if (!TextUtils.isEmpty(xmlUrl)) {
            val fetch = getFetchInstance(context)
            val request = Request(xmlUrl!!, saveFilePath)
            request.priority = Priority.HIGH
            request.networkType = NetworkType.ALL
            val fetchListener: FetchListener = object : FetchListener {
                override fun onQueued(download: Download, waitingOnNetwork: Boolean) {
                    Logger.i("XML文件下载等待中")
                }

                override fun onCompleted(download: Download) {
                    if (download.file != saveFilePath) return
                    Logger.i("公用xml文件下载文件到本地,下载成功 completed..")
                    // The new version is stored under objectId as soon as the download completes,
                    // before the parse result is known.
                    SharedPreferencesUtil.putInt(context,objectId, newFileVer)
                    // isRequireDecoding is false because a freshly downloaded file has not been
                    // encoded yet.
                    readLocalXmlFile(false,saveFilePath,classes!!,listener)
                    fetch.removeListener(this)
                }

                override fun onError(download: Download, error: Error, throwable: Throwable?) {
                    if (download.file != saveFilePath) return
                    Logger.i("公用xml文件下载文件到本地,下载 error.." + (error?.toString() ?: "unknown"))
                    listener.getDataFail("download file failure")
                    fetch.removeListener(this)
                }

                override fun onStarted(download: Download, downloadBlocks: List<DownloadBlock>, totalBlocks: Int) {}

                override fun onAdded(download: Download) {}
                override fun onCancelled(download: Download) {}
                override fun onDeleted(download: Download) {}
                override fun onDownloadBlockUpdated(download: Download, downloadBlock: DownloadBlock, totalBlocks: Int) {}
                override fun onPaused(download: Download) {}
                override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {}
                override fun onRemoved(download: Download) {}
                override fun onResumed(download: Download) {}
                override fun onWaitingNetwork(download: Download) {}
            }
            fetch.addListener(fetchListener)
            fetch.enqueue(request, object : Func<Request> {
                override fun call(result: Request) {
                    Logger.i("XML文件下载任务已加入队列")
                }
            }, object : Func<Error> {
                override fun call(result: Error) {
                    Logger.i("XML文件下载任务加入失败: " + result)
                    fetch.removeListener(fetchListener)
                    listener.getDataFail("download file failure")
                }
            })
        } else {
            listener.getDataFail("down url is null")
        }
    }

    /**
     * 获取csv文件数据
     * 本地文件数据跟后台比较，有新的版本则下载并在子线程中生成对象，无新版本直接返回本地生成的对象
     * */
    fun getCsvData(context:Context,objectId: String,cvsMethodName:String, listener: GetDataListener) {
        // Both runnables make the same call, so getCsvDataInternal runs whether or not readiness
        // succeeds; it then handles a missing course entity by falling back to a file already on
        // disk.
        ensureNewVoiceCoursesThenRun(
            {getCsvDataInternal(context, objectId, cvsMethodName, listener)},
            { getCsvDataInternal(context, objectId, cvsMethodName, listener) },
        )
    }

    /**
     * Index 0 selects the outline parser and index 1 the knowledge parser in readLocalCsvEncode;
     * any other cvsMethodName yields no parser and ends in an error.
     */
    fun getCsvlistStrName(): Array<String> = arrayOf("grammar_outline", "grammar_knowledge")

    /**
     * 获取xml文件数据
     * */
    fun getXmlData(context: Context, objectId: String, classes: Class<out XmlBase>, listener: GetDataListener) {
        ensureNewVoiceCoursesThenRun(
            { getXmlDataInternal(context, objectId, classes, listener) },
            { getXmlDataInternal(context, objectId, classes, listener) },
        )
    }

    /**
     * 读取本地csv文件
     * */
    fun readLocaCsvFile(context:Context,filePath: String, isRequireDecoding: Boolean, cvsMethodName:String,listener: GetDataListener) {
        Logger.i("读取本地csv file..")
        // The body of create runs on Schedulers.io(); onNext and onError are delivered on the
        // Android main thread and passed on to the listener.
        Observable.create(ObservableOnSubscribe { emitter: ObservableEmitter<List<*>> ->
             synchronized(CSV_READ_LOCK) {
                 val file = File(filePath)
                 if (file.exists()) {//判断文件是否存在
                     // true means the file is a local copy left encoded by an earlier read; false
                     // means it was just downloaded and is still plain.
                     if (isRequireDecoding){
                         Logger.i("文件解码Decoding...")
                         try {
                             Base64FileEncryptor.decryptInPlace(file)
                             readLocalCsvEncode(emitter,file,cvsMethodName)
                         } catch (e: IOException) {
                             // A file that fails to decode is deleted; the next getCsvData then
                             // finds no file with a matching version and downloads it again.
                             file.delete()
                             emitter.onError(e)
                         }
                     } else{
                         Logger.i("文件不需要解码，直接读取..")
                         readLocalCsvEncode(emitter,file,cvsMethodName)
                     }
                } else {
                    // A missing file is reported as an error with the message "file is no exists",
                    // which the listener receives through getDataFail.
                    emitter.onError(Throwable("file is no exists"))
                }
             }
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<*>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(list: List<*>) {
                    listener.getDataSuccess(list)
                }

                override fun onError(e: Throwable) {
                    listener.getDataFail(e.message)
                }

                override fun onComplete() {}
            })
    }

    /**
     * 读取本地file，并编码
     * */
    fun readLocalCsvEncode(emitter: ObservableEmitter<List<*>>, file: File,cvsMethodName:String){
        val inputStream: FileInputStream
        try {
            // Runs inside the create body, so the RuntimeException thrown below is caught by
            // RxJava and delivered to onError.
            inputStream = FileInputStream(file)
        } catch (e: FileNotFoundException) {
            throw RuntimeException(e)
        }
        // cvsMethodName is compared with getCsvlistStrName(); for example "grammar_knowledge"
        // matches index 1 and uses getGraKnowledgeList.
        val resultList: List<*>? = if (cvsMethodName == getCsvlistStrName()[0]) {
            CSVFileUtils.getInstance().getGraOutlineList(inputStream)
        } else if (cvsMethodName == getCsvlistStrName()[1]) {
            CSVFileUtils.getInstance().getGraKnowledgeList(inputStream)
        } else null
        // An empty list counts as failure just like null, so an unknown cvsMethodName or an
        // unreadable file ends in the else branch.
        if (resultList != null && resultList.size>0) {
            Logger.i("文件解析成功，文件编码encoding...")
            try {
                // The file is encoded before the list is emitted, so the copy left on disk is in
                // the form that later reads decode with isRequireDecoding true.
                Base64FileEncryptor.encryptInPlace(file)
                Logger.i("文件编码成功，emitter.onNext(resultList)...")
                emitter.onNext(resultList)
            } catch (e: IOException) {
                Logger.i("文件编码失败，file.delete()")
                // If encoding fails the file is deleted and the error rethrown, so the caller gets
                // onError and no list.
                file.delete()
                throw RuntimeException(e)
            }
        } else {
            // A file that parses to nothing is removed so it is downloaded again on the next
            // request.
            file.delete()
            Logger.i("文件解析失败，删除文件..")
            emitter.onError(Throwable("parse csv result null or empty"))
        }
    }

    /**
     * 读取公用xml
     * */
    fun readLocalXmlFile(isRequireDecoding: Boolean,filepath: String,classes: Class<out XmlBase>,listener: GetDataListener) {
        Logger.i("公用读取本地xml文件..")
       // Runs on an io thread and delivers on the main thread, the same way as readLocaCsvFile.
       Observable.create(ObservableOnSubscribe { emitter: ObservableEmitter<List<Any?>> ->
            val file = File(filepath)
            if (file.exists()) {
                if (isRequireDecoding){
                    try {
                        Base64FileEncryptor.decryptInPlace(file)//先解码
                        Logger.i("local file decode")
                        readLocalXmlFileThenEncode(emitter, classes, file, filepath)
                    } catch (e: IOException) {
                        file.delete()//解码失败，说明文件坏了，就直接删除
                        emitter.onError(e)
                    }
                } else {
                    readLocalXmlFileThenEncode(emitter, classes, file, filepath)
                }
            } else {
                // A missing file ends the stream with an error, so the listener gets getDataFail.
                emitter.onError(Throwable("file is no exists"))
                Logger.i("local file is no exists")
            }
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<Any?>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(list: List<Any?>) {
                    listener.getDataSuccess(list)
                    Logger.i("read local file success and ui show...")
                }

                override fun onError(e: Throwable) {
                    listener.getDataFail(e.message)
                    Logger.i("read local file file..." + e.message)
                }

                override fun onComplete() {}
            })
    }

    /**
     * 下载文件
     * 有处理进度
     * */
    fun downLoadFile(context: Context, url: String?, filePath: String, listener: DownLoadFileListener) {
        Logger.i("带进度，去下载file.." + url)
        // An empty url is reported through downLoadFailure and the method returns before any
        // listener is added.
        if (TextUtils.isEmpty(url)) {
            listener.downLoadFailure("down url is null")
            return
        }
        val fetch = getFetchInstance(context)
        val request = Request(url!!, filePath)
        request.priority = Priority.HIGH
        request.networkType = NetworkType.ALL
        // One-element array used as a mutable cell shared by the listener and the enqueue
        // callback; -1 means the Fetch id is not known yet.
        val downloadId = intArrayOf(-1)

        val fetchListener: FetchListener = object : FetchListener {
            override fun onQueued(download: Download, waitingOnNetwork: Boolean) {
                // Queued reports both a pending state and a progress of 0 out of 100.
                if (!isTargetDownload(download)) return
                listener.downLoadPending()
                listener.DownLoadProgress(0, 100)
            }

            override fun onAdded(download: Download) {
                if (isTargetDownload(download)) {
                    // The id can be learned here or in the enqueue callback, whichever runs first;
                    // from then on matching is by id instead of file path.
                    downloadId[0] = download.id
                    listener.DownLoadProgress(0, 100)
                }
            }

            override fun onStarted(download: Download, downloadBlocks: List<DownloadBlock>, totalBlocks: Int) {
                if (!isTargetDownload(download)) return
                // Started, progress and block updates all report through notifyProgress; Fetch
                // reports progress at most every 2000 ms as configured in getFetchInstance.
                notifyProgress(download)
            }

            override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {
                if (!isTargetDownload(download)) return
                notifyProgress(download)
            }

            override fun onDownloadBlockUpdated(download: Download, downloadBlock: DownloadBlock, totalBlocks: Int) {
                if (!isTargetDownload(download)) return
                notifyProgress(download)
            }

            override fun onPaused(download: Download) {}
            override fun onWaitingNetwork(download: Download) {}

            override fun onCompleted(download: Download) {
                if (!isTargetDownload(download)) return
                Logger.i("下载成功 completed..")
                // Progress is forced to 100 out of 100 before success, since the last periodic
                // report may have been lower.
                listener.DownLoadProgress(100, 100)
                listener.downLoadSuccess()
                fetch.removeListener(this)
            }

            override fun onCancelled(download: Download) {
                // A cancelled download only removes the listener; no success or failure is
                // reported to the caller.
                if (isTargetDownload(download)) fetch.removeListener(this)
            }

            override fun onRemoved(download: Download) {}
            override fun onDeleted(download: Download) {}
            override fun onError(download: Download, error: Error, throwable: Throwable?) {
                if (!isTargetDownload(download)) return
                Logger.i("下载 error.." + (error?.toString() ?: "unknown"))
                // The failure message is the Fetch error text when there is one.
                val msg = error?.toString() ?: "download file failure"
                listener.downLoadFailure(msg)
                fetch.removeListener(this)
            }
            override fun onResumed(download: Download) {}

            /** 区分多任务并发下各任务；id 在 enqueue 返回前可能尚未写入，此时用 file 兜底 */
            private fun isTargetDownload(download: Download): Boolean {
                return if (downloadId[0] != -1) download.id == downloadId[0] else filePath == download.file
            }

            private fun notifyProgress(download: Download) {
                // A negative progress value falls back to computing from bytes: 1,500 downloaded
                // of 6,000 total gives 1500 * 100 / 6000 = 25. When total is zero or negative
                // nothing is reported.
                val percent = download.progress
                if (percent >= 0) {
                    // currentProgress 使用百分比 0-100，totalSize=100
                    listener.DownLoadProgress(percent.toLong(), 100)
                } else {
                    val downloaded = download.downloaded
                    val total = download.total
                    if (total > 0) {
                        val percentVal = (downloaded * 100 / total).toLong()
                        listener.DownLoadProgress(percentVal, 100)
                    }
                }
            }
        }

        fetch.addListener(fetchListener)
        // Stores the id Fetch assigned to the request so that later events are matched by id.
        val req_file = object : Func<Request> {
            override fun call(result: Request) {
                downloadId[0] = result.id
                Logger.i("带进度文件下载任务已加入队列, id=" + downloadId[0])
            }
        }
        val req_file_err = object : Func<Error> {
            override fun call(result: Error) {
                Logger.i("带进度文件下载任务加入失败: " + result)
                // The listener is removed and the failure reported, since the request never joined
                // the queue.
                fetch.removeListener(fetchListener)
                listener.downLoadFailure("download file failure")
            }
        }
        // Listener registration came first, so events raised by enqueue are already observed.
        fetch.enqueue(request, req_file, req_file_err)
    }

    /**
     * 新版课程未就绪时先确保就绪，成功后再执行 onReady；失败时执行 onFailFallback
     */
    private fun ensureNewVoiceCoursesThenRun(
        onReady: Runnable,
        onFailFallback: Runnable
    ) {
        // When the new voice courses are already ready onReady runs at once on the calling thread;
        // otherwise it runs from the ensureNewVoiceCoursesReady callback.
        if (ComBusinessUtils.getInstance().isNewVoiceCoursesReady) {
            onReady.run()
        } else {
            ComBusinessUtils.getInstance().ensureNewVoiceCoursesReady(object : GetDataListener {
                override fun getDataSuccess(msg: Any?) {
                    onReady.run()
                }

                override fun getDataFail(msg: String?) {
                    onFailFallback.run()
                }
            })
        }
    }

    private fun getCsvDataInternal(context:Context,objectId: String,cvsMethodName:String, listener: GetDataListener){
        // The local path is the CSV directory plus objectId, so each object id has one file that
        // is overwritten on every new version.
        val csvFilePath = DownLoadDefin.getCsvDir(context) + objectId
        val csvCourseEntity = ComBusinessUtils.getInstance().getNewVoiceCourses(objectId)
        if (csvCourseEntity != null) {
            // The stored version defaults to 0, so a course never downloaded before always differs
            // from its fileVer, for example 0 against 3, and is downloaded.
            val localVer = SharedPreferencesUtil.getInt(context,csvCourseEntity.objectId, 0)
            val newFileVer = csvCourseEntity.fileVer
            val csvUrl = csvCourseEntity.voiceCourseFile.fileUrl
            // Any difference triggers a download, whether the server version is higher or lower.
            if (newFileVer != localVer) {
                Logger.i("getCsvData 文件有新版本，执行下载..")
                val oldFile = File(csvFilePath)
                // The old file is deleted before downloading to the same path, so a stale copy is
                // not read if the download fails.
                if (oldFile.exists()) oldFile.delete()
                getInstance().downLoadFile(context,csvUrl, csvFilePath, object : GetDataListener {
                    override fun getDataSuccess(msg: Any?) {
                        Logger.i("下载成功，SharedPreferences记录新版本号..")
                        // The version is recorded only after a successful download, then the plain
                        // file is read with isRequireDecoding false.
                        SharedPreferencesUtil.putInt(context,objectId, newFileVer)
                        readLocaCsvFile(context,csvFilePath,false, cvsMethodName,listener)
                    }

                    override fun getDataFail(msg: String?) {
                        Logger.i("公用xml文件下载文件到本地,下载 error..$msg")
                        listener.getDataFail("download file failure")
                    }
                })
            } else {
                Logger.i("getCsvData 文件无新版本..")
                val file = File(csvFilePath)
                if (file.exists()) {
                    // Versions match and the file exists, so it is the encoded copy from an
                    // earlier read and must be decoded first.
                    readLocaCsvFile(context,csvFilePath,true, cvsMethodName,listener)
                } else {
                    Logger.i("本地文件不存在，执行下载..")
                    // Versions match but the file is gone, for example after a failed decode or
                    // parse deleted it, so it is downloaded again.
                    getInstance().downLoadFile(context,csvUrl, csvFilePath, object : GetDataListener {
                        override fun getDataSuccess(msg: Any?) {
                            Logger.i("下载成功，SharedPreferences记录新版本号..")
                            SharedPreferencesUtil.putInt(context,objectId, newFileVer)
                            readLocaCsvFile(context,csvFilePath,false, cvsMethodName,listener)
                        }

                        override fun getDataFail(msg: String?) {
                            Logger.i("公用xml文件下载文件到本地,下载 error..$msg")
                            listener.getDataFail("download file failure")
                        }
                    })
                }
            }
        } else if (BaseUtils.isDirFileExist(csvFilePath)) {
            readLocaCsvFile(context,csvFilePath,true, cvsMethodName,listener)
        } else {
            listener.getDataFail("course entity is null")
        }
    }

    private fun getXmlDataInternal(
        context: Context,
        objectId: String,
        classes: Class<out XmlBase>,
        listener: GetDataListener
    ) {
        // Same version logic as getCsvDataInternal, but for the XML directory and through
        // downLoadXmlFile, which records the version and parses in one step.
        val xmlFilePath = DownLoadDefin.getXmlDir(context) + objectId
        val coursesEntity = ComBusinessUtils.getInstance().getNewVoiceCourses(objectId)
        if (coursesEntity != null) {
            val currentVer = SharedPreferencesUtil.getInt(context, coursesEntity.objectId, 0)
            val newFileVer = coursesEntity.fileVer
            val xmlUrl = coursesEntity.voiceCourseFile.fileUrl
            Logger.i("$objectId\ncurrentVer:$currentVer\nnewFileVer:$newFileVer")
            // A version mismatch deletes the old file and downloads; downLoadXmlFile saves
            // newFileVer under the entity objectId.
            if (newFileVer != currentVer) {
                val downloadFile = File(xmlFilePath)
                if (downloadFile.exists()) {
                    downloadFile.delete()
                }
                getInstance().downLoadXmlFile(context,xmlUrl, xmlFilePath, coursesEntity.objectId, newFileVer, classes, listener)
            } else {
                // When a_2.d(xmlFilePath) returns true the local copy is decoded and read;
                // otherwise the file is downloaded again.
                if (a_2.d(xmlFilePath)) {
                    getInstance().readLocalXmlFile(true,xmlFilePath, classes, listener)
                } else {
                    getInstance().downLoadXmlFile(context,xmlUrl, xmlFilePath, coursesEntity.objectId, newFileVer, classes, listener)
                }
            }
        } else {
            // No course entity: fall back to a stored copy if BaseUtils.isDirFileExist reports
            // one, else fail.
            if (BaseUtils.isDirFileExist(xmlFilePath)) {
                getInstance().readLocalXmlFile(true,xmlFilePath, classes, listener)
            } else {
                listener.getDataFail("course entity is null")
            }
        }
    }

    /**
     * 读取本地xml文件然后编码
     * */
    private fun readLocalXmlFileThenEncode(
        emitter: ObservableEmitter<List<Any?>>,
        classes: Class<out XmlBase>,
        file: File,
        filepath: String
    ) {
        // Xml4bigKit.parseXml takes a list of classes; here it holds only the one target XmlBase
        // type.
        val xmlBaseList = ArrayList<Class<*>>()
        xmlBaseList.add(classes)
        val resultList = Xml4bigKit.parseXml<Any?>(filepath, xmlBaseList)
        // Null and empty results are both treated as a broken file.
        if (resultList != null && resultList.size>0) {
            try {
                // Re-encoding happens before emitting, so the disk copy is encoded whenever the
                // caller receives data.
                Base64FileEncryptor.encryptInPlace(file)
                emitter.onNext(resultList)
                Logger.i("read loacl file success...")
                Logger.i("local file encode...")
            } catch (e: IOException) {
                file.delete()
                // The file is deleted and the error rethrown; RxJava create routes the exception
                // to onError.
                throw RuntimeException(e)
            }
        } else {
            // The unparseable file is deleted so the next request downloads a fresh copy.
            file.delete()
            emitter.onError(Throwable("parseXml result null"))
            Logger.i("local file is Broken and delete...")
        }
    }

    /**
     * 获取下载的fetch实例
     */
    private fun getFetchInstance(context: Context?): Fetch {
        // Double-checked creation: only the first call uses context, and later calls get the same
        // instance whatever context they pass.
        if (fetchInstance == null) {
            synchronized(ComRepository::class.java) {
                if (fetchInstance == null) {
                    // The namespace isolates these downloads; at most 3 run at once, and progress
                    // is reported every 2000 ms.
                    val fetchConfiguration = FetchConfiguration.Builder(context!!)
                        .setNamespace("LibGlobalFetchLib")
                        .setDownloadConcurrentLimit(3)
                        .setProgressReportingInterval(2000L)
                        .build()
                    fetchInstance = Fetch.getInstance(fetchConfiguration)
                }
            }
        }
        return fetchInstance!!
    }

    companion object {
        @Volatile
        private var comRepository: ComRepository? = null//@Volatile 保证可见性和防止指令重排序
        /**
         * 下载的fetch实例
         */
        private var fetchInstance: Fetch? = null

        /**
         * One lock object shared by all CSV reads, making them run one after another even when
         * they target different files.
         */
        private val CSV_READ_LOCK = Any()

        @JvmStatic
        fun getInstance(): ComRepository {
            // Double-checked locking on the class object, the same lock used by getFetchInstance,
            // creates the single ComRepository lazily.
            if (comRepository == null) {
                synchronized(ComRepository::class.java) {
                    if (comRepository == null) {
                        comRepository = ComRepository()
                    }
                }
            }
            return comRepository!!
        }
    }

}
