/*
 * Holds the playback screen's state as LiveData for one course chapter: the course, its chapter
 * list, lyric (LRC) info, plain text content, and a loading, error and visibility flag for each of
 * the two content kinds. loadContentForChapter reads the content type and routes to
 * loadLrcForChapter or loadTxtForChapter. Each of those builds a local path from the chapter
 * title, tries the local file through the repository singleton, falls back to downloading, and
 * publishes the result. After every successful load the local file is re-encoded in place on an IO
 * thread unless its first bytes already look like Base64. Those background jobs live in one
 * CompositeDisposable that onCleared clears.
 */
package com.sollevo.en.grammar.jetpack.courses.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.datastore.preferences.protobuf.a_2;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.courses.entity.AChapterJsonEntity;
import com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity;
import com.sollevo.en.grammar.jetpack.courses.repository.CourseContentPlayRepository;
import com.sollevo.en.grammar.jetpack.utils.DownLoadDefin;
import com.sollevo.en.grammar.utils.Base64FileEncryptor;
import com.sollevo.en.grammar.utils.Logger;
import com.sollevo.en.grammar.utils.SharedPreferencesUtil;
import com.sollevo.en.grammar.utils.lrc.Config;
import com.sollevo.en.grammar.utils.lrc.LrcInfo;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import android.text.TextUtils;
import com.google.gson.Gson;
import com.sollevo.en.grammar.jetpack.courses.router.ChapterListTypeToken;
import java.util.ArrayList;
import java.util.List;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 课程内容播放ViewModel - 管理歌词和文本内容
 */
public class CourseContentPlayViewModel extends AndroidViewModel {
    /**
     * Created lazily by getClassInfoEntity; getDetailList reads its current value, so the course
     * must be set there before chapters can appear.
     */
    MutableLiveData<ClassInfoEntity> classInfoEntity;
    /**
     * Both style holders are created lazily and refreshed from SharedPreferences on every getter
     * call.
     */
    MutableLiveData<Integer> selectTextColor;
    MutableLiveData<Integer> selectTextSize;
    /**
     * Set to the Application in the constructor; used for directory lookups and preference reads.
     */
    Context context;
    
    // 歌词相关 LiveData
    private MutableLiveData<LrcInfo> lrcInfo = new MutableLiveData<>();
    /**
     * Final and only ever updated through setValue in getDetailList, so observers keep watching
     * the same instance across reloads.
     */
    private final MutableLiveData<List<AChapterJsonEntity>> detailList = new MutableLiveData<>();
    private MutableLiveData<Boolean> lrcLoading = new MutableLiveData<>();
    private MutableLiveData<String> lrcError = new MutableLiveData<>();
    /**
     * Starts false and becomes true only in a success callback.
     */
    private MutableLiveData<Boolean> lrcVisible = new MutableLiveData<>();
    
    // 文本相关 LiveData
    private MutableLiveData<String> txtContent = new MutableLiveData<>();
    private MutableLiveData<Boolean> txtLoading = new MutableLiveData<>();
    private MutableLiveData<String> txtError = new MutableLiveData<>();
    private MutableLiveData<Boolean> txtVisible = new MutableLiveData<>();
    
    private CourseContentPlayRepository repository;
    
    // 管理所有订阅的 CompositeDisposable
    private final CompositeDisposable disposables = new CompositeDisposable();
    
    /**
     * Seeds the flags to false so observers see a defined state before any load; LiveData.setValue
     * requires the main thread, here and in every setter call of this class.
     */
    public CourseContentPlayViewModel(@NonNull Application application) {
        super(application);
        context = application;
        // The repository is a shared singleton, not created or released by this ViewModel.
        repository = CourseContentPlayRepository.getInstance();
        // 初始化LiveData
        lrcLoading.setValue(false);
        lrcVisible.setValue(false);
        txtLoading.setValue(false);
        txtVisible.setValue(false);
    }
    
    /**
     * 异步加密文件
     */
    private void asyncEncryptFile(String filePath) {
        // Nothing is encoded for a null or empty path or a missing file; this also covers the null
        // path from getLocal*Path when a chapter has no title.
        if (filePath == null || filePath.isEmpty()) {
            return;
        }
        
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        
        // The check and rewrite run on Schedulers.io(). An IOException inside the action is logged
        // and swallowed, so the error consumer only sees other throwables. The subscription is
        // added to disposables so onCleared can dispose it.
        Disposable disposable = Completable.fromAction(() -> {
                try {
                    // 检查文件是否已经是加密的
                    if (isFileEncrypted(file)) {
                        Logger.i("文件已经是加密状态，跳过加密: " + file.getAbsolutePath());
                        return;
                    }
                    
                    // 执行加密
                    Logger.i("异步开始加密文件: " + file.getAbsolutePath());
                    // Only reached when the sample failed the Base64 pattern, so a file that
                    // already matches is not encoded a second time.
                    Base64FileEncryptor.encryptInPlace(file);
                    Logger.i("异步加密完成: " + file.getAbsolutePath());
                    
                } catch (IOException e) {
                    Logger.i("异步加密失败: " + e.getMessage());
                }
            })
            .subscribeOn(Schedulers.io())
            .subscribe(() -> {
            }, throwable -> Logger.i("异步加密触发异常: " + throwable.getMessage()));
        disposables.add(disposable);
    }
    
    /**
     * 检查文件是否已经加密
     */
    private boolean isFileEncrypted(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        
        try {
            // 读取文件内容检查是否包含Base64编码特征
            // At most the first 100 bytes are sampled. A 30-byte file gives a 30-byte buffer, and
            // an empty file gives a zero-length buffer, so read returns 0 and the result is false.
            byte[] buffer = new byte[Math.min(100, (int)file.length())]; // 只读取前100字节
            int bytesRead;
            try (FileInputStream fis = new FileInputStream(file)) {
                // One read call may return fewer bytes than the buffer holds; only the first
                // bytesRead bytes are tested.
                bytesRead = fis.read(buffer);
            }
            
            // Also covers a read returning -1 at end of stream.
            if (bytesRead <= 0) {
                return false;
            }
            
            // Example: a sample such as "ab+/9=" matches, so the file counts as encoded. A sample
            // with a space, a newline or any character outside A–Z, a–z, 0–9, +, / and = does not.
            String content = new String(buffer, 0, bytesRead);
            return content.matches("^[A-Za-z0-9+/=]+$"); // Base64特征
            
        } catch (Exception e) {
            Logger.i("检查文件加密状态失败: " + e.getMessage());
            return false;
        }
    }
    
    /**
     * 获取章节的本地歌词文件路径
     */
    private String getLocalLrcPath(String title) {
        // A missing title yields null, and that null is passed unchanged to the repository calls
        // and to asyncEncryptFile.
        if (title == null || title.isEmpty()) {
            return null;
        }
        
        String textName = title + ".lrc";
        String lrcDir = DownLoadDefin.getVoiceLrcDir(context);
        File dir = new File(lrcDir);
        // Creates the lyric directory on first use so a download has a place to write; the mkdirs
        // result is not checked.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Plain concatenation, so the directory string must already end with a separator: a
        // directory "/x/lrc/" and title "Unit 1" give "/x/lrc/Unit 1.lrc".
        return lrcDir + textName;
    }
    
    /**
     * 获取章节的本地文本文件路径
     */
    private String getLocalTxtPath(String title) {
        if (title == null || title.isEmpty()) {
            return null;
        }
        
        // Same layout as the lyric path, but in the text directory with a .txt suffix, so a
        // title's text and lyric files never share a path.
        String textName = title + ".txt";
        String txtDir = DownLoadDefin.getVoiceTxtDir(context);
        File dir = new File(txtDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return txtDir + textName;
    }
    
    public MutableLiveData<ClassInfoEntity> getClassInfoEntity() {
        if (classInfoEntity == null) {
            classInfoEntity = new MutableLiveData<>();
        }
        return classInfoEntity;
    }
    
    // 歌词相关 LiveData 的 getter 方法
    /** The chapters of the loaded course, read from its chapter JSON. */
    public MutableLiveData<List<AChapterJsonEntity>> getDetailList() {
        // Parses the course's chapter JSON on every call and sets a fresh list, which notifies
        // observers each time. A missing course, empty JSON, a parse error or a JSON null each end
        // as an empty list rather than null.
        List<AChapterJsonEntity> chapters = null;
        ClassInfoEntity course = getClassInfoEntity().getValue();
        if (course != null && !TextUtils.isEmpty(course.getEffectiveChaptersJson())) {
            try {
                // Gson returns null for the JSON literal null; the check on the next step turns
                // that into an empty list.
                chapters = new Gson().fromJson(course.getEffectiveChaptersJson(), new ChapterListTypeToken().getType());
            } catch (Exception e) {
                Logger.e("章节JSON解析失败: " + e.getMessage());
            }
        }
        detailList.setValue(chapters != null ? chapters : new ArrayList<>());
        return detailList;
    }

    /** Completion of the background re-encoding: nothing more to do. */
    public static void invokeNoOp() {
    }

    /** Failure of the background re-encoding: logged only, the content is already shown. */
    public static void logAsyncEncryptError(Throwable error) {
        // Error level is used here, while the inline encryption handlers in asyncEncryptFile log
        // at info level.
        Logger.e("文件异步加密失败: " + error.getMessage());
    }

    public MutableLiveData<LrcInfo> getLrcInfo() {
        return lrcInfo;
    }
    
    public MutableLiveData<Boolean> getLrcLoading() {
        return lrcLoading;
    }
    
    public MutableLiveData<String> getLrcError() {
        return lrcError;
    }
    
    public MutableLiveData<Boolean> getLrcVisible() {
        return lrcVisible;
    }
    
    // 文本相关 LiveData 的 getter 方法
    public MutableLiveData<String> getTxtContent() {
        return txtContent;
    }
    
    public MutableLiveData<Boolean> getTxtLoading() {
        return txtLoading;
    }
    
    public MutableLiveData<String> getTxtError() {
        return txtError;
    }
    
    public MutableLiveData<Boolean> getTxtVisible() {
        return txtVisible;
    }
    
    /**
     * 加载歌词内容
     */
    public void loadLrcForChapter(Context context,AChapterJsonEntity chapterEntity) {
        // A null chapter resets all lyric state, so the previous chapter's lyrics are not left on
        // screen.
        if (chapterEntity == null) {
            clearLrcData();
            return;
        }
        
        // 检查是否有歌词URL
        if (chapterEntity.getLrcUrl() == null || chapterEntity.getLrcUrl().isEmpty()) {
            // A missing URL sets an error and hides the view without clearing lrcInfo, so the
            // previous LrcInfo value stays in the LiveData.
            lrcError.setValue("当前曲目没有字幕文件");
            lrcVisible.setValue(false);
            lrcLoading.setValue(false);
            return;
        }
        
        // The loading flag goes up and the old error is cleared before any repository call; each
        // success and failure callback below lowers it again.
        lrcLoading.setValue(true);
        lrcError.setValue(null);
        
        String title = chapterEntity.getTitle();
        String lrcUrl = chapterEntity.getLrcUrl();
        String localPath = getLocalLrcPath(title);
        
        // 检查本地文件是否存在
        if (a_2.d(localPath)) {
            // 本地文件存在，先从本地加载
            repository.loadLrcFromLocal(localPath, true, new ComListener.GetDataListener() {
                @Override
                public void getDataSuccess(Object data) {
                    // The cast expects the repository to deliver an LrcInfo; any other type throws
                    // ClassCastException in the callback.
                    lrcInfo.setValue((LrcInfo) data);
                    lrcLoading.setValue(false);
                    lrcVisible.setValue(true);
                    // 本地加载成功后，异步加密文件
                    asyncEncryptFile(localPath);
                }
                
                @Override
                public void getDataFail(String error) {
                    // A failed local read falls back to a fresh download to the same path, which
                    // replaces the unreadable file. Only a failure of that download reaches
                    // lrcError.
                    Logger.i("本地LRC加载失败，尝试重新下载: " + error);
                    // 本地加载失败，尝试重新下载
                    repository.downloadAndLoadLrc(context,lrcUrl, localPath, new ComListener.GetDataListener() {
                        @Override
                        public void getDataSuccess(Object data) {
                            lrcInfo.setValue((LrcInfo) data);
                            lrcLoading.setValue(false);
                            lrcVisible.setValue(true);
                            // 下载成功后，异步加密文件
                            asyncEncryptFile(localPath);
                        }
                        
                        @Override
                        public void getDataFail(String downloadError) {
                            lrcError.setValue("重新下载字幕失败: " + downloadError);
                            lrcLoading.setValue(false);
                            lrcVisible.setValue(false);
                        }
                    });
                }
            });
        } else {
            // 本地文件不存在，直接下载
            repository.downloadAndLoadLrc(context,lrcUrl, localPath, new ComListener.GetDataListener() {
                @Override
                public void getDataSuccess(Object data) {
                    lrcInfo.setValue((LrcInfo) data);
                    lrcLoading.setValue(false);
                    lrcVisible.setValue(true);
                    // 下载成功后，异步加密文件
                    asyncEncryptFile(localPath);
                }
                
                @Override
                public void getDataFail(String error) {
                    lrcError.setValue("下载字幕失败: " + error);
                    lrcLoading.setValue(false);
                    lrcVisible.setValue(false);
                }
            });
        }
    }
    
    /**
     * 加载文本内容
     */
    public void loadTxtForChapter(AChapterJsonEntity chapterEntity) {
        if (chapterEntity == null) {
            clearTxtData();
            return;
        }
        
        // 检查是否有文本URL（使用lrcUrl字段存储文本URL）
        String txtUrl = chapterEntity.getLrcUrl();
        // Because the text URL comes from the lyric URL field, a chapter with an empty lrcUrl
        // shows the no-text message.
        if (txtUrl == null || txtUrl.isEmpty()) {
            txtError.setValue("当前曲目没有文本文件");
            txtVisible.setValue(false);
            txtLoading.setValue(false);
            return;
        }
        
        // Same order as for lyrics: the loading flag is raised and the old error cleared before
        // the repository is called.
        txtLoading.setValue(true);
        txtError.setValue(null);
        
        String title = chapterEntity.getTitle();
        String localPath = getLocalTxtPath(title);
        
        // 检查本地文件是否存在
        if (a_2.d(localPath)) {
            // 本地文件存在，先从本地加载
            repository.loadTxtFromLocal(localPath, true, new ComListener.GetDataListener() {
                @Override
                public void getDataSuccess(Object data) {
                    // The cast expects the repository to deliver the file content as a String.
                    txtContent.setValue((String) data);
                    txtLoading.setValue(false);
                    txtVisible.setValue(true);
                    // 本地加载成功后，异步加密文件
                    asyncEncryptFile(localPath);
                }
                
                @Override
                public void getDataFail(String error) {
                    // As with lyrics, a failed local read triggers a download to the same path,
                    // and only that download's failure is shown.
                    Logger.i("本地TXT加载失败，尝试重新下载: " + error);
                    // 本地加载失败，尝试重新下载
                    repository.downloadAndLoadTxt(context, txtUrl, localPath, new ComListener.GetDataListener() {
                        @Override
                        public void getDataSuccess(Object data) {
                            txtContent.setValue((String) data);
                            txtLoading.setValue(false);
                            txtVisible.setValue(true);
                            // 下载成功后，异步加密文件
                            asyncEncryptFile(localPath);
                        }
                        
                        @Override
                        public void getDataFail(String downloadError) {
                            txtError.setValue("重新下载文本失败: " + downloadError);
                            txtLoading.setValue(false);
                            txtVisible.setValue(false);
                        }
                    });
                }
            });
        } else {
            // 本地文件不存在，直接下载
            repository.downloadAndLoadTxt(context, txtUrl, localPath, new ComListener.GetDataListener() {
                @Override
                public void getDataSuccess(Object data) {
                    txtContent.setValue((String) data);
                    txtLoading.setValue(false);
                    txtVisible.setValue(true);
                    // 下载成功后，异步加密文件
                    asyncEncryptFile(localPath);
                }
                
                @Override
                public void getDataFail(String error) {
                    txtError.setValue("下载文本失败: " + error);
                    txtLoading.setValue(false);
                    txtVisible.setValue(false);
                }
            });
        }
    }

    /**
     * The type is trimmed and lower-cased before matching, so " MP3.LRC " and "mp3_lrc" both
     * select lyrics; "·" is accepted as a separator alongside "." and "_". A null type becomes
     * empty and falls to the default branch.
     */
    public void loadContentForChapter(Context context,AChapterJsonEntity chapterInfoEntity, String type) {
        if (chapterInfoEntity == null) {
            clearLrcData();
            clearTxtData();
            return;
        }
        
        // 根据类型决定加载歌词还是文本内容
        String subType = type == null ? "" : type.trim().toLowerCase();
        if ("mp3·lrc".equals(subType) || "mp3.lrc".equals(subType) || "mp3_lrc".equals(subType)) {
            // 隐藏文本内容，加载歌词
            txtVisible.setValue(false);
            // Only the other view's visibility flag is cleared; its content, error and loading
            // values stay as they were.
            loadLrcForChapter(context,chapterInfoEntity);
        } else if ("mp3·txt".equals(subType) || "mp3.txt".equals(subType) || "mp3_txt".equals(subType)) {
            // 隐藏歌词，加载文本内容
            lrcVisible.setValue(false);
            loadTxtForChapter(chapterInfoEntity);
        } else if ("mp3".equals(subType)) {
            // 只有MP3，隐藏歌词和文本内容
            clearLrcData();
            // "mp3" and any unrecognised type both clear lyric and text state completely.
            clearTxtData();
        } else {
            // 默认情况，隐藏所有内容
            clearLrcData();
            clearTxtData();
        }
    }
    
    /**
     * 清除歌词数据
     */
    public void clearLrcData() {
        // Value, error, visibility and loading are reset together so no stale error or spinner
        // outlives the cleared content.
        lrcInfo.setValue(null);
        lrcError.setValue(null);
        lrcVisible.setValue(false);
        lrcLoading.setValue(false);
    }
    
    /**
     * 清除文本数据
     */
    public void clearTxtData() {
        txtContent.setValue(null);
        txtError.setValue(null);
        txtVisible.setValue(false);
        txtLoading.setValue(false);
    }
    
    /**
     * 获取选中文本颜色
     */
    public MutableLiveData<Integer> getSelectTextColor() {
        if (selectTextColor == null) {
            selectTextColor = new MutableLiveData<>();
        }
        // Re-reads the stored colour on every call, falling back to Config.LRC_SELECTED_COLOR, and
        // sets it again even if unchanged.
        selectTextColor.setValue(SharedPreferencesUtil.getInt(context,"select_text_color", Config.LRC_SELECTED_COLOR));
        return selectTextColor;
    }
    
    /**
     * 获取播放内容文本的字体大小
     */
    public MutableLiveData<Integer> getSelectTextSize() {
        if (selectTextSize == null) {
            selectTextSize = new MutableLiveData<>();
        }
        // Re-read on every call like the colour; the fallback size is 20 when nothing is stored.
        selectTextSize.setValue(SharedPreferencesUtil.getInt(context,"lrc_select_text_size", 20));
        return selectTextSize;
    }
    
    /**
     * Clearing disposes every encryption subscription still registered before the ViewModel is
     * torn down.
     */
    @Override
    public void onCleared() {
        // 在清理时取消所有订阅
        disposables.clear();
        super.onCleared();
    }
}
