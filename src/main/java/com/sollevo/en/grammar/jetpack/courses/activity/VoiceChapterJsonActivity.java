/*
 * Shows the chapter list of one audio grammar course and sends the chosen chapter to the shared
 * audio player. The course id comes from the intent. The course is then fetched through the view
 * model, and only on success does initView build the adapter and initData attach it, observe the
 * chapter list and parse chapters from the course. The highlighted chapter and the "last learned"
 * title come from the first source that matches: the player's current track (matched by title),
 * then the App-wide fields mNowPlayObjectId and mNowPlayIndex, then the saved learned index. A
 * chapter click runs the access checks, points the AudioPlayerManager at that course and chapter,
 * saves the record, opens the play page and closes this one.
 */
package com.sollevo.en.grammar.jetpack.courses.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.util.UnstableApi;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import com.sollevo.en.grammar.App;
import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.databinding.ActivityVoiceChaptersJsonBinding;
import com.sollevo.en.grammar.jetpack.base.BaseActivity;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.courses.adapter.VoiceChaptersAdapter;
import com.sollevo.en.grammar.jetpack.courses.entity.AChapterJsonEntity;
import com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity;
import com.sollevo.en.grammar.jetpack.courses.router.VoicePlayRouter;
import com.sollevo.en.grammar.jetpack.courses.viewmodel.VoiceChaptersViewModel;
import com.sollevo.en.grammar.jetpack.media3.AudioPlayerManager;
import com.sollevo.en.grammar.jetpack.media3.AudioPlayerService;
import com.sollevo.en.grammar.jetpack.media3.AudioPlayerState;
import com.sollevo.en.grammar.jetpack.utils.AdVipPolicy;
import com.sollevo.en.grammar.jetpack.utils.AppCheckUtils;
import com.sollevo.en.grammar.jetpack.utils.WhiteStatusBarHelper;
import com.sollevo.en.grammar.utils.BaseUtils;
import com.sollevo.en.grammar.utils.CollectionManager;
import com.sollevo.en.grammar.utils.Logger;

import java.util.List;

/**
 * JSON格式语法课章节列表页（Media3版本）
 */
@UnstableApi
public class VoiceChapterJsonActivity extends BaseActivity {
    /**
     * Inflated in onCreate before anything else runs, so every later method and callback can use
     * it without a null check on the binding itself.
     */
    ActivityVoiceChaptersJsonBinding binding;
    VoiceChaptersViewModel viewModel;
    /**
     * Stays null until the course fetch succeeds, which is why click handlers, observers and
     * onRestart all check it before use.
     */
    ClassInfoEntity entity;
    /**
     * Created in initView only after the course loads, so listeners that refresh the list guard
     * against it still being null.
     */
    VoiceChaptersAdapter adapter;
    /**
     * Written with the chapter position each time a click passes all checks in clickChapterItem.
     */
    int learnedChapterClickPosition = 0; // 用户点击的章节位置
    
    // Media3 AudioPlayerService相关
    private AudioPlayerService audioPlayerService;
    /**
     * Activity-scoped state created in initAudioPlayer before bindService, so it already exists
     * when onServiceConnected hands it the service's player manager.
     */
    private AudioPlayerState audioPlayerState;
    /**
     * Set from bindService's return value and again on connect. onDestroy only unbinds while it is
     * true, then clears it so unbinding happens at most once.
     */
    private boolean isServiceBound = false;
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast requires the service to return its AudioPlayerBinder, so the binding only
            // works with a service in the same process.
            AudioPlayerService.AudioPlayerBinder binder = (AudioPlayerService.AudioPlayerBinder) service;
            audioPlayerService = binder.getService();
            // Marks the binding live once the connection arrives, even if bindService had returned
            // false earlier.
            isServiceBound = true;
            
            // 初始化AudioPlayerState
            if (audioPlayerService != null && audioPlayerState != null) {
                AudioPlayerManager audioPlayerManager = audioPlayerService.getAudioPlayerManager();
                if (audioPlayerManager != null) {
                    // After this call the current-track and current-index observers registered in
                    // initAudioPlayer can begin receiving values from the player.
                    audioPlayerState.initAudioPlayerManager(audioPlayerManager);
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the service reference is cleared here. The bound flag keeps its value, and
            // onDestroy still relies on it.
            audioPlayerService = null;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view model is created before the layout is bound because binding.setData needs it,
        // and the player is set up before the intent is read so its observers are in place before
        // chapters arrive.
        super.onCreate(savedInstanceState);
        
        // 初始化ViewModel
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory())
                .get(VoiceChaptersViewModel.class);
        
        // 初始化View和Data
        binding = DataBindingUtil.setContentView(this, R.layout.activity_voice_chapters_json);
        // Gives the layout the view model so its LiveData fields drive the title, count and
        // collect-button text.
        binding.setData(viewModel);
        // Layout buttons call the ClickProxy methods, which guard against the course not being
        // loaded yet.
        binding.setClick(new ClickProxy());
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.setLifecycleOwner(this);
        // Applies the white status bar styling against the title bar container.
        WhiteStatusBarHelper.apply(this, binding.titleBarContainer);
        
        // 初始化Media3播放器
        initAudioPlayer();
        
        // 获取Intent数据
        getIntents();
    }

    /**
     * 初始化Media3播放器
     */
    private void initAudioPlayer() {
        // Uses the default factory, so AudioPlayerState keeps the same instance across
        // configuration changes of this page.
        audioPlayerState = new ViewModelProvider(this).get(AudioPlayerState.class);
        
        // 启动并绑定播放器服务
        Intent serviceIntent = new Intent(this, AudioPlayerService.class);
        // Starting the service as well as binding it keeps playback running after onDestroy
        // unbinds.
        startService(serviceIntent);
        // BIND_AUTO_CREATE creates the service if needed. The result only records whether the
        // request was accepted, and the connection arrives later on onServiceConnected.
        isServiceBound = bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        
        // 监听当前播放歌曲变化，更新UI特效
        if (audioPlayerState != null) {
            // Maps the playing track to a row by its title, not its position. While the chapter
            // list is still empty or null the change is dropped, and initData later repeats the
            // same lookup once chapters arrive.
            audioPlayerState.getCurrentTrack().observe(this, entity -> {
                // 检查章节数据是否已加载
                List<AChapterJsonEntity> currentChaptersData = viewModel.getChaptersData().getValue();
                if (entity != null && currentChaptersData != null && !currentChaptersData.isEmpty()) {
                    // A result of -1 means the track belongs to another course or list, so nothing
                    // is highlighted or saved.
                    int index = findIndexByTitle(currentChaptersData, entity.getTitle());
                    if (index >= 0) {
                        // Moves the highlight to the matched row. The listener refreshes every row
                        // rather than the two that changed.
                        viewModel.setPlayingIndex(index, new ComListener.ClickListener() {
                            @Override
                            public void onClick(int position) {
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        });
                        
                        // 更新最近学习标题 - 包含数字前缀
                        if (VoiceChapterJsonActivity.this.entity != null) {
                            // 保存学习记录
                            viewModel.setLearnedLastTimeCourseTitle(VoiceChapterJsonActivity.this, 
                                    VoiceChapterJsonActivity.this.entity.getObjectId(), index);
                            // 使用统一的格式化函数
                            String titleFormatted = viewModel.formatTitleWithNumber(entity.getTitle(), index);
                            // Shows the same numbered title as the other paths, because each one
                            // builds it with formatTitleWithNumber from the title and index.
                            viewModel.getLearnedLastTimeCourseTitle().setValue(titleFormatted);
                        }
                    }
                }
            });
            
            // 监听当前播放索引变化，更新最近学习标题
            audioPlayerState.getCurrentIndex().observe(this, index -> {
                // 检查章节数据是否已加载
                List<AChapterJsonEntity> currentChaptersData = viewModel.getChaptersData().getValue();
                // Runs on every index change. It ignores nulls, an empty list and indexes outside
                // the list, for example index 12 against a 12-chapter list.
                if (index != null && currentChaptersData != null && !currentChaptersData.isEmpty() 
                        && this.entity != null && index >= 0 && index < currentChaptersData.size()) {
                    // 检查是否是同一课程
                    if (VoiceChapterJsonActivity.this.entity.getObjectId().equals(App.app.mNowPlayObjectId)) {
                        // Here the title comes from this page's own list at that index, not from
                        // the player's track object.
                        AChapterJsonEntity currentTrack = currentChaptersData.get(index);
                        // 使用统一的格式化函数
                        String titleFormatted = viewModel.formatTitleWithNumber(currentTrack.getTitle(), index);
                        // Only the "last learned" text changes here. The highlight and the saved
                        // record are left to the current-track observer.
                        viewModel.getLearnedLastTimeCourseTitle().setValue(titleFormatted);
                    }
                }
            });
        }
    }
    
    /**
     * 动态获取章节title所在的索引位置
     * @param chaptersList 章节列表
     * @param title 要查找的章节标题
     * @return 找到的索引位置，如果未找到则返回-1
     */
    private int findIndexByTitle(List<AChapterJsonEntity> chaptersList, String title) {
        // A null or empty title returns -1 straight away, so chapters with no title are never
        // matched.
        if (chaptersList == null || TextUtils.isEmpty(title)) {
            return -1;
        }
        
        // A linear scan that stops at the first match, so with duplicate titles the earliest
        // chapter wins.
        for (int i = 0; i < chaptersList.size(); i++) {
            if (title.equals(chaptersList.get(i).getTitle())) {
                return i;
            }
        }
        
        return -1; // 未找到
    }

    // 获取Intent数据
    private void getIntents() {
        // The extra key is the simple class name followed by "_classinfo_objectId", so any caller
        // must build the same string to pass the course id.
        String classObjectId = getIntent().getStringExtra(VoiceChapterJsonActivity.class.getSimpleName() + "_classinfo_objectId");
        
        // A missing or empty id never reaches the server. The page shows a toast and closes.
        if (!TextUtils.isEmpty(classObjectId)) {
            // 显示加载对话框
            showLoadDialog();
            // 从Bmob服务器获取完整的课程对象
            loadClassInfoFromBmob(classObjectId);
        } else {
            BaseUtils.toast(this, "课程ID为空");
            finish();
        }
    }

    /**
     * 从Bmob服务器获取课程对象
     * @param classObjectId 课程ID
     */
    private void loadClassInfoFromBmob(String classObjectId) {
        // The fetch is asynchronous, and its listener below either continues setup or closes the
        // page.
        Logger.i("开始从Bmob获取课程数据，objectId: " + classObjectId);
        
        // 使用ViewModel通用方法获取课程信息
        viewModel.getClassInfoFromBmob(this, classObjectId, new ComListener.GetDataListener() {
            @Override
            public void getDataFail(String msg) {
                // The loading dialog is dismissed before the failure toast, then the page closes
                // because nothing can be shown without the course.
                dismissLoadDialog();
                Logger.i("从Bmob获取课程数据失败: " + msg);
                BaseUtils.toast(VoiceChapterJsonActivity.this, "获取课程数据失败: " + msg);
                finish();
            }

            @Override
            public void getDataSuccess(Object o) {
                // Dismissed first on both the success and the format-error paths, so the dialog
                // never outlives the fetch.
                dismissLoadDialog();
                
                // Any other result, including null, is treated as bad data and the page closes.
                if (o instanceof ClassInfoEntity) {
                    // 成功获取到课程数据
                    entity = (ClassInfoEntity) o;
                    // From here on entity is non-null, which the click handlers and onRestart
                    // depend on.
                    Logger.i("从Bmob获取课程数据成功: " + entity.getClassTitle());
                    
                    // 更新课程信息并继续初始化流程
                    updateLearnCountSilent(entity);

                    // 设置课程数据到ViewModel
                    viewModel.getClassInfoData().setValue(entity);

                    // 继续初始化View和Data
                    initView();
                    // initView must come first because initData attaches the adapter that initView
                    // creates.
                    initData();
                } else {
                    Logger.i("从Bmob获取的数据类型不正确");
                    BaseUtils.toast(VoiceChapterJsonActivity.this, "课程数据格式错误");
                    finish();
                }
            }
        });
    }

    /**
     * Runs once per successful load, after entity is set.
     */
    private void initView() {
        // 标题栏设置
        binding.pubTitleBar.setActivity(this);
        
        // 设置适配器
        adapter = new VoiceChaptersAdapter(this, new ComListener.ClickListener() {
            @Override
            public void onClick(int position) {
                // Every row tap goes through the same access checks and player setup as the play
                // button.
                clickChapterItem(position);
            }
        });
        
        // Tapping the "last learned" bar scrolls the list to the saved chapter, and only when that
        // row is not already at least half visible.
        binding.tvLearnedLastTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToLearnedPosition();
            }
        });
    }

    /**
     * Registers the chapter observer before parsing, so the parsed list drives the list rows, the
     * count and the highlight.
     */
    private void initData() {
        // 设置适配器
        binding.chaptersRecyclerView.setAdapter(adapter);
        
        // 监听章节数据变化
        viewModel.getChaptersData().observe(this, new Observer<List<AChapterJsonEntity>>() {
            @Override
            public void onChanged(List<AChapterJsonEntity> chapters) {
                if (adapter != null) {
                    // Passes the list to the adapter. A null list also reaches the adapter.
                    adapter.submitList(chapters);
                }
                // 更新课程总数 - 显示章节数量
                if (chapters != null) {
                    // The count text is the chapter count followed by "课", for example 12 chapters
                    // gives "12课". It is left unchanged when the list is null.
                    viewModel.getCourseTotalNum().setValue(chapters.size()+"课");
                }
                
                // 检查是否同一课程需要自动选中播放的歌曲
                boolean autoSelected = false;
                
                // 首先检查服务是否正在播放（通过AudioPlayerState）
                try {
                    // First source: the player's current track. Any exception in this block is
                    // swallowed, and selection falls through to the next source.
                    if (audioPlayerState != null && audioPlayerState.getCurrentTrack() != null && chapters != null) {
                        AChapterJsonEntity chapterJsonEntity = audioPlayerState.getCurrentTrack().getValue();
                        if (chapterJsonEntity != null) {
                            // 找到歌曲在列表中的索引
                            int audioIndex = findIndexByTitle(chapters, chapterJsonEntity.getTitle());
                            // A match updates the App fields so later memory checks, such as in
                            // onRestart, point to this course and row.
                            if (audioIndex >= 0) {
                                // 同步播放索引
                                App.app.mNowPlayIndex = audioIndex;
                                if (VoiceChapterJsonActivity.this.entity != null) {
                                // Writes the course id only when entity exists, so a stale id from
                                // another course is left as it was.
                                App.app.mNowPlayObjectId = VoiceChapterJsonActivity.this.entity.getObjectId();
                                }
                                viewModel.setPlayingIndex(audioIndex, new ComListener.ClickListener() {
                                    @Override
                                    public void onClick(int position) {
                                        if (adapter != null) {
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                                
                                // 更新最近学习标题 - 包含数字前缀
                                String titleFormatted = viewModel.formatTitleWithNumber(chapterJsonEntity.getTitle(), audioIndex);
                                viewModel.getLearnedLastTimeCourseTitle().setValue(titleFormatted);
                                // A successful match here skips both fallbacks below.
                                autoSelected = true;
                            }
                        }
                    }
                } catch (Exception e) {
                    // 忽略异常，使用备用方案
                }
                
                // 如果AudioPlayerState没有找到，检查是否有保存的播放信息（内存+SharedPreferences双重检查）
                if (!autoSelected && chapters != null && !chapters.isEmpty() && VoiceChapterJsonActivity.this.entity != null) {
                    // 优先检查内存中的播放信息
                    if (!TextUtils.isEmpty(App.app.mNowPlayObjectId) && 
                        VoiceChapterJsonActivity.this.entity.getObjectId().equals(App.app.mNowPlayObjectId)) {
                        // 同一课程，使用保存的播放索引
                        if (App.app.mNowPlayIndex >= 0 && App.app.mNowPlayIndex < chapters.size()) {
                            // Second source: the App fields, used only when they name this course
                            // and the index fits the list. For example, index 4 works with 10
                            // chapters.
                            viewModel.setPlayingIndex(App.app.mNowPlayIndex, new ComListener.ClickListener() {
                                @Override
                                public void onClick(int position) {
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            });
                            
                            // 更新最近学习标题 - 包含数字前缀
                            AChapterJsonEntity selectedChapter = chapters.get(App.app.mNowPlayIndex);
                            // Takes the title from this list at the remembered index, so the text
                            // matches the row that is highlighted.
                            String titleFormatted = viewModel.formatTitleWithNumber(selectedChapter.getTitle(), App.app.mNowPlayIndex);
                            viewModel.getLearnedLastTimeCourseTitle().setValue(titleFormatted);
                            autoSelected = true;
                        }
                    }
                }
                
                // 如果内存中没有找到同课程的播放记录，再检查 SharedPreferences
                if (!autoSelected && chapters != null && !chapters.isEmpty() && VoiceChapterJsonActivity.this.entity != null) {
                    // 加载课程的学习记录
                    int learnedIndex = viewModel.loadLeanedLastTimeCourseTitle(VoiceChapterJsonActivity.this, VoiceChapterJsonActivity.this.entity.getObjectId());
                    // Third source: the saved record for this course. Unlike the other sources, it
                    // only sets the title and leaves the highlight unchanged.
                    if (learnedIndex >= 0 && learnedIndex < chapters.size()) {
                        AChapterJsonEntity learnedChapter = chapters.get(learnedIndex);
                        // 使用统一的格式化函数
                        String titleFormatted = viewModel.formatTitleWithNumber(learnedChapter.getTitle(), learnedIndex);
                        viewModel.getLearnedLastTimeCourseTitle().setValue(titleFormatted);
                    }
                }
            }
        });
        
        // 从课程对象中解析章节数据
        if (entity != null) {
            // A false return shows a toast. The collection check below still runs.
            if (!viewModel.parseChaptersFromClassInfo(entity)) {
                BaseUtils.toast(this, "课程章节数据为空");
            }
            // 检查收藏状态
            checkCollectionStatus(entity.getObjectId());
        } else {
            // This branch only shows the toast and skips the collection check.
            BaseUtils.toast(this, "课程章节数据为空");
        }
    }

    @Override
    public void onDestroy() {
        // Unbinding only ends the binding. The service was also started, so playback is not
        // stopped here.
        super.onDestroy();
        // 解绑AudioPlayerService
        if (isServiceBound) {
            try {
                // Any exception from unbinding is ignored, and the flag is cleared either way.
                unbindService(serviceConnection);
            } catch (Exception e) {
                // 忽略解绑异常
            }
            isServiceBound = false;
        }
    }
    
    @Override
    public void onRestart() {
        // Runs when returning from the play page. It redoes the highlight and title from the
        // chapters already in the view model, without fetching or parsing again.
        super.onRestart();
        // 当从播放页返回时，重新同步UI状态（不重新解析数据，数据已保存在ViewModel中）
        
        // 检查章节数据是否已加载
        List<AChapterJsonEntity> currentChaptersData = viewModel.getChaptersData().getValue();
        // If the course never loaded, or had no chapters, there is nothing to highlight.
        if (currentChaptersData == null || currentChaptersData.isEmpty()) {
            // 如果数据未加载，不强制重新加载
            return;
        }
        
        boolean autoSelected = false;
        
        // 优先尝试从服务获取当前播放信息
        try {
            // Same title lookup as in initData. On any exception it moves on to the memory and
            // saved-record sources.
            if (audioPlayerState != null && audioPlayerState.getCurrentTrack() != null) {
                AChapterJsonEntity chapterJsonEntity = audioPlayerState.getCurrentTrack().getValue();
                if (chapterJsonEntity != null) {
                    int trackIndex = findIndexByTitle(currentChaptersData, chapterJsonEntity.getTitle());
                    if (trackIndex >= 0) {
                        viewModel.setPlayingIndex(trackIndex, new ComListener.ClickListener() {
                            @Override
                            public void onClick(int position) {
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        });
                        
                        // 更新最近学习标题
                        String titleFormatted = viewModel.formatTitleWithNumber(chapterJsonEntity.getTitle(), trackIndex);
                        viewModel.getLearnedLastTimeCourseTitle().setValue(titleFormatted);
                        autoSelected = true;
                    }
                }
            }
        } catch (Exception e) {
            // 忽略异常，使用备用方案
        }
        
        // 如果AudioPlayerState没有找到，检查是否有保存的播放信息（内存+SharedPreferences双重检查）
        if (!autoSelected && this.entity != null) {
            // 优先检查内存中的播放信息
            if (!TextUtils.isEmpty(App.app.mNowPlayObjectId) && 
                this.entity.getObjectId().equals(App.app.mNowPlayObjectId)) {
                // 同一课程，使用保存的播放索引
                if (App.app.mNowPlayIndex >= 0 && App.app.mNowPlayIndex < currentChaptersData.size()) {
                    // Memory source: used only when the App fields name this course and the index
                    // fits the current list.
                    viewModel.setPlayingIndex(App.app.mNowPlayIndex, new ComListener.ClickListener() {
                        @Override
                        public void onClick(int position) {
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                    
                    // 更新最近学习标题
                    AChapterJsonEntity selectedChapter = currentChaptersData.get(App.app.mNowPlayIndex);
                    String titleFormatted = viewModel.formatTitleWithNumber(selectedChapter.getTitle(), App.app.mNowPlayIndex);
                    viewModel.getLearnedLastTimeCourseTitle().setValue(titleFormatted);
                    autoSelected = true;
                }
            }
        }
        
        // 如果内存中没有找到同课程的播放记录，再检查 SharedPreferences
        if (!autoSelected && this.entity != null) {
            // 加载课程的学习记录
            int learnedIndex = viewModel.loadLeanedLastTimeCourseTitle(VoiceChapterJsonActivity.this, this.entity.getObjectId());
            // Unlike initData, the saved-record source here also highlights the row and updates
            // the App fields, so the memory check can match this course next time.
            if (learnedIndex >= 0 && learnedIndex < currentChaptersData.size()) {
                // 恢复学习进度
                viewModel.setPlayingIndex(learnedIndex, new ComListener.ClickListener() {
                    @Override
                    public void onClick(int position) {
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
                
                // 更新最近学习标题
                AChapterJsonEntity learnedChapter = currentChaptersData.get(learnedIndex);
                String titleFormatted = viewModel.formatTitleWithNumber(learnedChapter.getTitle(), learnedIndex);
                viewModel.getLearnedLastTimeCourseTitle().setValue(titleFormatted);
                
                // 更新内存中的播放信息
                App.app.mNowPlayIndex = learnedIndex;
                // With both fields set, a later onRestart for this course is served from memory
                // instead of the saved record.
                App.app.mNowPlayObjectId = this.entity.getObjectId();
            }
        }
    }
    
    /**
     * 点击章节项
     */
    private void clickChapterItem(int position) {
        // Entry point for rows and the play button. It goes through load, user, access and data
        // checks, then updates the player and opens the play page.
        Logger.i("clickChapterItem开始，position: " + position);
        
        // 检查课程信息是否已加载
        if (entity == null) {
            // A tap before the course fetch returns is refused with a toast.
            Logger.i("课程信息尚未加载完成，忽略点击");
            BaseUtils.toast(this, "课程加载中，请稍候");
            return;
        }
        
        // 权限检查
        if (!AppCheckUtils.getInstance().checkUserVerify(this)) {
            // A failed user check closes this page and every activity in its task, not only this
            // one.
            Logger.i("用户验证失败");
            finish();
            finishAffinity();
            return;
        }
        
        // 使用AdVipPolicy检查VIP权限（支持classDegree特殊逻辑）
        if (AdVipPolicy.isClassDegreeCourse(entity.getClassDegree())) {
            // classDegree课程：使用课时范围检查
            if (!AppCheckUtils.getInstance().checkClassDegreeLessonAccess(
                    this, position, entity.getClassDegree(), entity.isClassFree())) {
                // Courses with a class degree get their access decided by lesson position and the
                // free flag. A refusal simply stops the click.
                Logger.i("classDegree 课时访问被拒绝，position: " + position);
                return;
            }
        } else {
            // 普通课程：使用普通VIP检查
            boolean vipCheckResult = AppCheckUtils.getInstance().checkVip(
                    this, position, entity.isClassFree());
            // Other courses use the general check with the same position and free flag.
            if (!vipCheckResult) {
                Logger.i("VIP权限检查失败");
                return;
            }
        }
        
        // 获取章节列表数据
        List<AChapterJsonEntity> chaptersList = viewModel.getChaptersData().getValue();
        // Stops when the list is missing or the position is at or past its end, for example
        // position 10 with 10 chapters.
        if (chaptersList == null || position >= chaptersList.size()) {
            Logger.i("章节数据异常，chaptersList为空或position越界");
            BaseUtils.toast(this, "章节数据异常");
            return;
        }
        
        // The clicked chapter is read here only for logging.
        AChapterJsonEntity clickedChapter = chaptersList.get(position);
        Logger.i("点击章节: " + clickedChapter.getTitle());

        // 使用AudioPlayerManager管理播放（支持播放列表切换）
        try {
            // Gets the player manager from this context directly, not through the bound service.
            AudioPlayerManager audioPlayerManager = AudioPlayerManager.getInstance(this);
            if (audioPlayerManager != null) {
                // 判断是否是同一课程（通过比较课程ID）
                String currentCourseId = entity.getObjectId();
                // The playing course id comes from the manager's current course, or from the App
                // field when the manager has no course.
                String playingCourseId = audioPlayerManager.getCurrentCourse() != null ? 
                        audioPlayerManager.getCurrentCourse().getObjectId() : 
                        App.app.mNowPlayObjectId;
                
                // A null id on this page always counts as a different course.
                boolean isSameCourse = (currentCourseId != null && currentCourseId.equals(playingCourseId));
                int currentPlayingIndex = audioPlayerManager.getCurrentIndex();
                
                // Decides how to point the player. Playing course A chapter 3 and tapping A
                // chapter 3 keeps the progress. Tapping A chapter 5 only moves the index. Tapping
                // course B chapter 0 loads B's list first, then sets index 0.
                if (isSameCourse && position == currentPlayingIndex) {
                    // 同课程同章节，保持当前播放进度，不调用setPlayList
                    Logger.i("同课程同章节，保持当前播放进度，仅打开播放页");
                } else if (isSameCourse) {
                    // 同课程不同章节，只需要切换索引
                    Logger.i("同课程切换章节: " + currentPlayingIndex + " -> " + position);
                    audioPlayerManager.setCurrentIndex(position);
                } else {
                    // 不同课程，需要设置播放列表
                    Logger.i("切换课程，播放选中章节: " + position);
                    audioPlayerManager.setPlayList(chaptersList, entity);
                    audioPlayerManager.setCurrentIndex(position);
                }
            } else {
                Logger.i("AudioPlayerManager为null");
            }
        } catch (Exception e) {
            // Player errors are only logged. The record is still saved and the play page still
            // opens.
            Logger.i("AudioPlayerManager操作异常: " + e.getMessage());
            e.printStackTrace();
        }
        
        // Records the accepted position on this page.
        learnedChapterClickPosition = position;
        
        // 保存学习记录
        Logger.i("保存学习记录");
        // Saves the position under the course id. loadLeanedLastTimeCourseTitle reads it back in
        // initData, onRestart and the scroll action.
        viewModel.setLearnedLastTimeCourseTitle(this, entity.getObjectId(), position);
        
        // 更新播放状态（触发UI特效）
        Logger.i("更新播放状态高亮");
        // Highlights the tapped row right away. The page closes just after, so this mainly matters
        // for the saved view-model state.
        viewModel.setPlayingIndex(position, new ComListener.ClickListener() {
            @Override
            public void onClick(int position) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
        
        // 跳转到音频播放页
        Logger.i("准备跳转到音频播放页");
        // The play intent is built from the course entity alone, and the position is not added
        // here.
        Intent playIntent = VoicePlayRouter.createPlayIntent(this, entity);
        startActivity(playIntent);
        Logger.i("startActivity已调用");
        // 跳转后关闭当前页
        finish();
        // Logged after finish(), which only schedules the close, so the method still runs to the
        // end.
        Logger.i("clickChapterItem结束");
    }

    /**
     * 检查收藏状态
     */
    private void checkCollectionStatus(String classInfoId) {
        // An empty id leaves the collect button text unchanged.
        if (TextUtils.isEmpty(classInfoId)) {
            return;
        }

        // 检查是否已收藏
        if (CollectionManager.getInstance().isCollected(this, classInfoId)) {
            // Sets the button to the cancel label when the course is already collected, and to the
            // collect label otherwise.
            viewModel.getIsCollectioned().setValue(getString(R.string.chanpter_new_collection_cannel_btn));
        } else {
            viewModel.getIsCollectioned().setValue(getString(R.string.chanpter_new_collection_btn));
        }
    }

    // 点击代理类
    public class ClickProxy {
        /**
         * The play button starts from chapter 0, with the same access checks as tapping the first
         * row.
         */
        public void clickPaly() {
            // 检查课程信息是否已加载
            if (entity == null) {
                BaseUtils.toast(VoiceChapterJsonActivity.this, "课程加载中，请稍候");
                return;
            }

            // 播放第一章
            clickChapterItem(0);
        }

        /**
         * Toggles the collection. The button label changes only when the add or remove call
         * reports success.
         */
        public void clickCollect() {
            // 检查课程信息是否已加载
            if (entity == null || TextUtils.isEmpty(entity.getObjectId())) {
                BaseUtils.toast(VoiceChapterJsonActivity.this, "课程信息为空");
                return;
            }

            String classInfoId = entity.getObjectId();

            // The current state is read again on each tap, so the toggle follows the stored state,
            // not the button text.
            if (CollectionManager.getInstance().isCollected(VoiceChapterJsonActivity.this, classInfoId)) {
                // 取消收藏
                if (CollectionManager.getInstance().removeCollection(VoiceChapterJsonActivity.this, classInfoId)) {
                    // After a successful removal the button offers collecting again.
                    viewModel.getIsCollectioned().setValue(getString(R.string.chanpter_new_collection_btn));
                    BaseUtils.toast(VoiceChapterJsonActivity.this, "取消收藏成功");
                } else {
                    BaseUtils.toast(VoiceChapterJsonActivity.this, "取消收藏失败");
                }
            } else {
                // 添加收藏
                if (CollectionManager.getInstance().addCollection(VoiceChapterJsonActivity.this, classInfoId)) {
                    // After a successful add the button offers cancelling.
                    viewModel.getIsCollectioned().setValue(getString(R.string.chanpter_new_collection_cannel_btn));
                    BaseUtils.toast(VoiceChapterJsonActivity.this, "收藏成功");
                } else {
                    BaseUtils.toast(VoiceChapterJsonActivity.this, "收藏失败");
                }
            }
        }
    }

    /**
     * 滚动到已学习章节的位置
     * 只有当内容显示不足一半时才滚动
     */
    private void scrollToLearnedPosition() {
        // 从 SharedPreferences 获取已学习的章节索引
        int learnedIndex = -1;
        // With no course loaded the index stays -1 and the method returns below.
        if (this.entity != null) {
            learnedIndex = viewModel.loadLeanedLastTimeCourseTitle(this, this.entity.getObjectId());
        }
        
        // A negative index means no saved record, so there is nothing to scroll to.
        if (learnedIndex < 0) {
            return;
        }
        
        // 检查章节索引是否有效
        List<AChapterJsonEntity> chapters = viewModel.getChaptersData().getValue();
        // A saved index past the current list, for example 15 with 12 chapters, is ignored.
        if (chapters == null || learnedIndex >= chapters.size()) {
            return;
        }
        
        // 获取 LayoutManager 以检查可见项
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.chaptersRecyclerView.getLayoutManager();
        // The cast assumes the list uses a LinearLayoutManager. Without any layout manager the
        // scroll is skipped.
        if (layoutManager == null) {
            return;
        }
        
        // 检查目标位置是否足够可见
        if (isItemReallyVisibleOnScreen(learnedIndex, layoutManager)) {
            // 已经足够显示，不需要滚动
            return;
        }
        
        // 内容不完全显示，滚动到目标位置
        scrollToPositionAndCenter(learnedIndex);
    }
    
    /**
     * 检查目标位置是否至少一半可见
     */
    private boolean isItemReallyVisibleOnScreen(int position, LinearLayoutManager layoutManager) {
        // A row that is not laid out returns null here, so it counts as not visible and the caller
        // scrolls to it.
        View itemView = layoutManager.findViewByPosition(position);
        if (itemView == null) {
            return false;
        }
        
        // 获取Item在屏幕上的实际位置
        int[] itemLocation = new int[2];
        // Screen coordinates are used for both the row and the scroll view, so the two can be
        // compared directly.
        itemView.getLocationOnScreen(itemLocation);
        int itemTop = itemLocation[1];
        int itemBottom = itemTop + itemView.getHeight();
        
        // 获取NestedScrollView在屏幕上的实际位置
        int[] scrollViewLocation = new int[2];
        binding.nestedScrollView.getLocationOnScreen(scrollViewLocation);
        int scrollViewTop = scrollViewLocation[1];
        // The bottom of the visible area is the scroll view's top plus its height.
        int scrollViewBottom = scrollViewTop + binding.nestedScrollView.getHeight();
        
        // 检查是否在可视区域内（超过50%可见）
        int visibleTop = Math.max(itemTop, scrollViewTop);
        int visibleBottom = Math.min(itemBottom, scrollViewBottom);
        // Goes to zero or below when the row lies fully outside the scroll view.
        int visibleHeight = visibleBottom - visibleTop;
        // Example: row 1000 to 1120 and viewport 200 to 1060 give 60 visible pixels. That is not
        // more than 120 / 2 = 60, so the row counts as hidden.
        int itemHeight = itemView.getHeight();
        
        // 只有当超过50%的Item可见时，才认为它是可见的
        return visibleHeight > itemHeight / 2;
    }

    /**
     * 滚动到指定位置，使其显示在屏幕约1/3高度处
     */
    private void scrollToPositionAndCenter(int position) {
        // Quits if either view is missing from the binding.
        if (binding.nestedScrollView == null || binding.chaptersRecyclerView == null) {
            return;
        }
        
        // The same layout-manager check as the caller, because the posted task below needs it.
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.chaptersRecyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        
        // 使用post确保在下一个绘制周期执行，此时布局已稳定
        binding.nestedScrollView.post(new Runnable() {
            @Override
            public void run() {
                // 获取子列表在窗口坐标系中的位置
                int[] recyclerViewLocation = new int[2];
                // Window coordinates are read inside the posted task, after layout, so the
                // positions are up to date.
                binding.chaptersRecyclerView.getLocationInWindow(recyclerViewLocation);
                int recyclerViewTopOnScreen = recyclerViewLocation[1];
                int[] scrollViewLocation = new int[2];
                binding.nestedScrollView.getLocationInWindow(scrollViewLocation);
                // The list's top offset inside the scroll view is the list's window top minus the
                // scroll view's window top.
                int recyclerViewTopInScrollView = recyclerViewTopOnScreen - scrollViewLocation[1];
                
                // 获取目标View在窗口中的位置
                View targetView = layoutManager.findViewByPosition(position);
                // The exact path, used when the target row has a view. Otherwise an estimate from
                // the first child is used.
                if (targetView != null) {
                    // 目标View在窗口中的Y坐标
                    int[] targetLocation = new int[2];
                    targetView.getLocationInWindow(targetLocation);
                    int targetTopOnScreen = targetLocation[1];
                    
                    // 计算目标View相对于子列表顶部的偏移
                    int targetTopInRecyclerView = targetTopOnScreen - recyclerViewTopOnScreen;
                    
                    // 我们希望将目标View放置在屏幕的某个位置，比如1/3处
                    int desiredPositionOnScreen = getResources().getDisplayMetrics().heightPixels / 3;
                    
                    // 计算需要滚动到的最终位置
                    int nestedScrollViewCurrentScrollY = binding.nestedScrollView.getScrollY();
                    // Worked example: scrollY 200, list top 100 px below the scroll view top, target
                    // 900 px below the list top, screen height 2400 so 2400 / 3 = 800, giving
                    // 200 + 100 + 900 - 800 = 400. The one-third point is
                    // measured on the whole display, not on the scroll view.
                    int scrollYToTarget = nestedScrollViewCurrentScrollY + recyclerViewTopInScrollView + targetTopInRecyclerView - desiredPositionOnScreen;
                    
                    // 确保不滚出负数范围
                    scrollYToTarget = Math.max(0, scrollYToTarget);
                    
                    // 平滑滚动到目标位置 (使用 smoothScrollTo)
                    binding.nestedScrollView.smoothScrollTo(0, scrollYToTarget);
                    // Logs the target position and the final scrollY, after clamping.
                    Log.d("ScrollToPosition", "滚动到位置: " + position + ", scrollY: " + scrollYToTarget);
                } else {
                    // 备选方案：如果View还没创建，用RecyclerView的偏移量大致计算
                    View firstVisibleChild = layoutManager.getChildAt(0);
                    // The estimate assumes every row has the height of the first child. With no
                    // children at all, nothing scrolls.
                    if (firstVisibleChild != null) {
                        // The adapter position of the first child, used as the base for the offset
                        // below.
                        int firstPosition = layoutManager.getPosition(firstVisibleChild);
                        int itemHeight = firstVisibleChild.getHeight();
                        
                        // 计算目标位置相对于第一个可见位置的偏移
                        int estimatedOffset = (position - firstPosition) * itemHeight;
                        
                        int nestedScrollViewCurrentScrollY = binding.nestedScrollView.getScrollY();
                        int desiredPositionOnScreen = getResources().getDisplayMetrics().heightPixels / 3;
                        // Example: first child position 2, row height 100, target 10 gives an
                        // offset of 800. With scrollY 0, list top 50 and screen height 2400, the
                        // result is 0 + 50 + 800 - 800 = 50.
                        int estimatedScrollY = nestedScrollViewCurrentScrollY + recyclerViewTopInScrollView + estimatedOffset - desiredPositionOnScreen;
                        
                        // 确保不滚出负数范围
                        estimatedScrollY = Math.max(0, estimatedScrollY);
                        
                        // 平滑滚动到估算位置
                        binding.nestedScrollView.smoothScrollTo(0, estimatedScrollY);
                        // Logs the estimated scrollY after clamping.
                        Log.d("ScrollToPosition", "滚动到位置: " + position + ", scrollY: " + estimatedScrollY);
                    }
                }
            }
        });
    }

    /** 静默更新学习人数 */
    private void updateLearnCountSilent(ClassInfoEntity classInfoEntity) {
        // Skips the update for a null course or one without a server id, because the update is
        // keyed by that id.
        if (classInfoEntity != null && classInfoEntity.getObjectId() != null) {
            // The local count is raised by one only for logging and display. The server value
            // changes through increment, for example 41 locally becomes 42.
            int newLearnCount = classInfoEntity.getLearnCount() + 1;
            classInfoEntity.setLearnCount(newLearnCount);
            classInfoEntity.increment("learnCount");
            classInfoEntity.setTingClass(classInfoEntity.isTingClass());
            classInfoEntity.setGone(classInfoEntity.isGone());
            classInfoEntity.setClassFree(classInfoEntity.isClassFree());
            // Runs on every successful course load, so each opening of the page adds one to the
            // server's count. The three flags are written back with their current values, and only the
            // count changes. The result is only logged and never affects the page.
            classInfoEntity.update(new UpdateListener() {
                @Override
                public void done(BmobException e) {
                    // A null exception means the server accepted the update.
                    if (e == null) {
                        Logger.i("学习人数更新成功 - ObjectId: " + classInfoEntity.getObjectId() + ", 新人数: " + newLearnCount);
                    } else {
                        // On failure, logs the message and the error code from BmobException.
                        Logger.i("学习人数更新失败 - ObjectId: " + classInfoEntity.getObjectId() + ", 错误: " + e.getMessage() + ", 错误码: " + e.getErrorCode());
                    }
                }
            });
        }
    }
    
}
