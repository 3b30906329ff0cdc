/*
 * Intent extra key names, so the sending and receiving screens use the same string for each extra.
 * Most values are the constant name without its intent_ prefix.
 * intent_VoiceMp3PlayActivity_ClassInfoEntity and
 * intent_VoiceContentMedia3Activity_ClassInfoEntity hold the same string, so they name one extra
 * and a value put under either is read through both.
 */
package com.sollevo.en.grammar.jetpack.common;

/**
 * Constants only; each field is implicitly public static final.
 */
public interface ComDefinIntent {

    // 分类页面来源类型

    String intent_ClassifyBmobActivity_fromType = "ClassifyBmobActivity_fromType";

    // intent 参数名称 ---------------------------------------------------------------------------

    // 语法详情、语法问题
    String intent_GrammarPointActivity_entity = "GrammarPointActivity_entity";

    // 语法顺序或者分组List<String> list
    String intent_GraAnswerSort_list = "GraAnswerSort_list";

    /**
     * Three keys for one screen's extras: a collect value, an objectId and a title.
     */
    String intent_GraQuestionActivity_collect = "GraQuestionActivity_collect";
    String intent_GraQuestionActivity_objectId = "GraQuestionActivity_objectId";
    String intent_GraQuestionActivity_title = "GraQuestionActivity_title";

    /**
     * Extras for the content screen: objectId, title and a video URL, each under its own key.
     */
    String intent_GraContentActivity_objectId = "GraContentActivity_objectId";
    String intent_GraContentActivity_title = "GraContentActivity_title";
    String intent_GraContentActivity_video_url = "GraContentActivity_video_url";

    // 资源下载 传递
    String intent_ResourceDetailActivity_entity = "ResourceDetailActivity_entity";

    // 阅读详情 传递
    String intent_ReadDetailActivity_entity = "ReadDetailActivity_entity";
    // 课程列表设置参数
    String intent_CourseListActivity_sett = "CourseListActivity_sett";


    // 网页视频全屏播放 URL
    String intent_WebViewVideoFullActivity_url = "WebViewVideoFullActivity_url";

    // 章节列表 课程 objectId
    String intent_VoiceChapterJsonActivity_classinfo_objectId = "VoiceChapterJsonActivity_classinfo_objectId";
    /**
     * Both chapter keys carry a class objectId but under different strings, so a sender must use
     * the key that matches the screen it opens.
     */
    String intent_VideoChapterPlayJsonActivity_classinfo_objectId = "VideoChapterPlayJsonActivity_classinfo_objectId";

    // 单词点击条目进入单词明细的intent 参数key
    String intent_WordsInfoActivity_classify = "WordsInfoActivity_classify";
    // 点击单词列表开始的key和boolean
    String intent_WordsLearnActivity_isShuffle = "WordsLearnActivity_isShuffle";
    /**
     * Together with the shuffle key above, the extras read by the word-learning screen.
     */
    String intent_WordsLearnActivity_dblist = "WordsLearnActivity_dblist";
    String intent_WordsLearnActivity_wordsFrom = "WordsLearnActivity_wordsFrom";
    // 单词学习 要学习的单词的类型
    String intent_WordsLearnActivity_classifyTag = "WordsLearnActivity_classifyTag";
    // 单词本主页传递 词典分类
    String intent_WordsClassfyActivity_lexiconToggle = "WordsClassfyActivity_lexiconToggle";
    // 单词本主页传递 单词类型
    String intent_WordsActivity_wordsType = "WordsActivity_wordsType";

    // 音频 MP3 播放 课程对象
    String intent_VoiceMp3PlayActivity_ClassInfoEntity = "VoiceContentMedia3Activity_ClassInfoEntity";


    // 音频播放 课程对象
    String intent_VoiceContentMedia3Activity_ClassInfoEntity = "VoiceContentMedia3Activity_ClassInfoEntity";
}
