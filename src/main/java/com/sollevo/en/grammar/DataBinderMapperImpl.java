/*
 * Maps Android layout resource ids and root-view tags to data-binding classes for the 69 layouts
 * listed here. A static block fills a table from R.layout id to a local id from 1 to 69.
 * getDataBinder reads that table and requires the root view to carry a tag. It then picks one of
 * two switch methods by the local id, and there the tag must equal the layout's expected string
 * before the matching binding class is built. getLayoutId runs the reverse path from tag string to
 * R.layout id, convertBrIdToString turns bindable-variable ids into names, and collectDependencies
 * returns one more mapper from the androidx base-adapters package.
 */
package com.sollevo.en.grammar;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollevo.en.grammar.databinding.ActivityAboutUsJBindingImpl;
import com.sollevo.en.grammar.databinding.ActivityBeianBindingImpl;
import com.sollevo.en.grammar.databinding.ActivityCourseListJBindingImpl;
import com.sollevo.en.grammar.databinding.ActivityEbookUploadBindingImpl;
import com.sollevo.en.grammar.databinding.ActivityEnLevelBindingImpl;
import com.sollevo.en.grammar.databinding.ActivityEnNetDiskBindingImpl;
import com.sollevo.en.grammar.databinding.ActivityGraAnswerSortBindingImpl;
import com.sollevo.en.grammar.databinding.ActivityGraKnowledgeBindingImpl;
import com.sollevo.en.grammar.databinding.ActivityGraKnowledgeContentBindingImpl;
import com.sollevo.en.grammar.databinding.ActivityGraQuestionBindingImpl;
import com.sollevo.en.grammar.databinding.ActivityGraQuestionCollectsBindingImpl;
import com.sollevo.en.grammar.databinding.ActivityGrammarPointListBindingImpl;
import com.sollevo.en.grammar.databinding.ActivityPhoneticJBindingImpl;
import com.sollevo.en.grammar.databinding.ActivityReadDetailBindingImpl;
import com.sollevo.en.grammar.databinding.ActivityResourceCollectsBindingImpl;
import com.sollevo.en.grammar.databinding.ActivityResourceDetailBindingImpl;
import com.sollevo.en.grammar.databinding.ActivityUserLogOffJBindingImpl;
import com.sollevo.en.grammar.databinding.ActivityVideoChapterPlayjsonJBindingImpl;
import com.sollevo.en.grammar.databinding.ActivityVipJBindingImpl;
import com.sollevo.en.grammar.databinding.ActivityVoiceChaptersJBindingImpl;
import com.sollevo.en.grammar.databinding.ActivityVoiceChaptersJsonBindingImpl;
import com.sollevo.en.grammar.databinding.ActivityVoiceContentMedia3BindingImpl;
import com.sollevo.en.grammar.databinding.ActivityWordsBindingImpl;
import com.sollevo.en.grammar.databinding.ActivityWordsClassfyBindingImpl;
import com.sollevo.en.grammar.databinding.ActivityWordsInfoBindingImpl;
import com.sollevo.en.grammar.databinding.ActivityWordsLearnBindingImpl;
import com.sollevo.en.grammar.databinding.AdapterClassInfoBmobItemJBindingImpl;
import com.sollevo.en.grammar.databinding.AdapterClassInfoItemJBindingImpl;
import com.sollevo.en.grammar.databinding.AdapterClassifyBmobItemJBindingImpl;
import com.sollevo.en.grammar.databinding.AdapterClassifyItemJBindingImpl;
import com.sollevo.en.grammar.databinding.AdapterCourseListItemBindingImpl;
import com.sollevo.en.grammar.databinding.AdapterGrammarKnowledgeContentItemJBindingImpl;
import com.sollevo.en.grammar.databinding.AdapterGrammarKnowledgeItem2JBindingImpl;
import com.sollevo.en.grammar.databinding.AdapterGrammarKnowledgeItemJBindingImpl;
import com.sollevo.en.grammar.databinding.AdapterGrammarOutlineItemJBindingImpl;
import com.sollevo.en.grammar.databinding.AdapterGridCourseItemJBindingImpl;
import com.sollevo.en.grammar.databinding.AdapterMainCollectionCourseItemBindingImpl;
import com.sollevo.en.grammar.databinding.AdapterPhoneticItemJBindingImpl;
import com.sollevo.en.grammar.databinding.AdapterPhoneticLearnItemJBindingImpl;
import com.sollevo.en.grammar.databinding.AdapterPopularizeItemJBindingImpl;
import com.sollevo.en.grammar.databinding.AdapterQuestionCollectListItemBindingImpl;
import com.sollevo.en.grammar.databinding.AdapterReadingContentsItemBindingImpl;
import com.sollevo.en.grammar.databinding.AdapterReadingGrammarLayoutBindingImpl;
import com.sollevo.en.grammar.databinding.AdapterReadingWordsItemBindingImpl;
import com.sollevo.en.grammar.databinding.AdapterWordClassifyItemBindingImpl;
import com.sollevo.en.grammar.databinding.AdapterWordOptionItemBindingImpl;
import com.sollevo.en.grammar.databinding.AdapterWordsItemBindingImpl;
import com.sollevo.en.grammar.databinding.ChaptersItemJBindingImpl;
import com.sollevo.en.grammar.databinding.CompleteDialogBindingImpl;
import com.sollevo.en.grammar.databinding.FragmentAllLevelCourseBindingImpl;
import com.sollevo.en.grammar.databinding.FragmentClassifyBmobJBindingImpl;
import com.sollevo.en.grammar.databinding.FragmentClassifyJBindingImpl;
import com.sollevo.en.grammar.databinding.FragmentEnglishReadingBindingImpl;
import com.sollevo.en.grammar.databinding.FragmentGrammarJBindingImpl;
import com.sollevo.en.grammar.databinding.FragmentMainJBindingImpl;
import com.sollevo.en.grammar.databinding.FragmentMainTabLayoutJBindingImpl;
import com.sollevo.en.grammar.databinding.FragmentMyspaceJBindingImpl;
import com.sollevo.en.grammar.databinding.FragmentReadingLayoutBindingImpl;
import com.sollevo.en.grammar.databinding.FragmentStarPopularizeJBindingImpl;
import com.sollevo.en.grammar.databinding.FragmentStarTabLayoutJBindingImpl;
import com.sollevo.en.grammar.databinding.GrammarPointListItemBindingImpl;
import com.sollevo.en.grammar.databinding.ItemEnglishReadingResourceBindingImpl;
import com.sollevo.en.grammar.databinding.ItemResourceDownloadBindingImpl;
import com.sollevo.en.grammar.databinding.MainGridItemJBindingImpl;
import com.sollevo.en.grammar.databinding.MainTodayUpdateItemJBindingImpl;
import com.sollevo.en.grammar.databinding.PopwindowVedioRecycleItemJBindingImpl;
import com.sollevo.en.grammar.databinding.VideoChapterJsonItemJBindingImpl;
import com.sollevo.en.grammar.databinding.ZeroLearnCourseItemJBindingImpl;
import com.sollevo.en.grammar.databinding.ZeroLearnImgsItemJBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every lookup table here is static, so all instances share them, and they are filled once when
 * the class initializes, before any method can run.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids are small positive ints starting at 1, not R.layout values. Zero is kept free
   * because SparseIntArray.get returns 0 for a missing key, and both getDataBinder overloads treat
   * a value not above 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYABOUTUSJ = 1;

  private static final int LAYOUT_ACTIVITYBEIAN = 2;

  private static final int LAYOUT_ACTIVITYCOURSELISTJ = 3;

  private static final int LAYOUT_ACTIVITYEBOOKUPLOAD = 4;

  private static final int LAYOUT_ACTIVITYENLEVEL = 5;

  private static final int LAYOUT_ACTIVITYENNETDISK = 6;

  private static final int LAYOUT_ACTIVITYGRAANSWERSORT = 7;

  private static final int LAYOUT_ACTIVITYGRAKNOWLEDGE = 8;

  private static final int LAYOUT_ACTIVITYGRAKNOWLEDGECONTENT = 9;

  /**
   * The value 12 is out of step with the field order here. The fields are sorted by constant name
   * with underscores removed, so GRAMMAR comes before GRAQUESTION. The values follow resource-name
   * order with underscores kept, where gra_question sorts before grammar because '_' comes before
   * 'm'.
   */
  private static final int LAYOUT_ACTIVITYGRAMMARPOINTLIST = 12;

  /**
   * Declared after the constant holding 12 but holds 10, so its case in
   * internalGetViewDataBinding0 sits right after the one for 9.
   */
  private static final int LAYOUT_ACTIVITYGRAQUESTION = 10;

  private static final int LAYOUT_ACTIVITYGRAQUESTIONCOLLECTS = 11;

  private static final int LAYOUT_ACTIVITYPHONETICJ = 13;

  private static final int LAYOUT_ACTIVITYREADDETAIL = 14;

  private static final int LAYOUT_ACTIVITYRESOURCECOLLECTS = 15;

  private static final int LAYOUT_ACTIVITYRESOURCEDETAIL = 16;

  private static final int LAYOUT_ACTIVITYUSERLOGOFFJ = 17;

  private static final int LAYOUT_ACTIVITYVIDEOCHAPTERPLAYJSONJ = 18;

  private static final int LAYOUT_ACTIVITYVIPJ = 19;

  private static final int LAYOUT_ACTIVITYVOICECHAPTERSJ = 20;

  private static final int LAYOUT_ACTIVITYVOICECHAPTERSJSON = 21;

  private static final int LAYOUT_ACTIVITYVOICECONTENTMEDIA3 = 22;

  private static final int LAYOUT_ACTIVITYWORDS = 23;

  private static final int LAYOUT_ACTIVITYWORDSCLASSFY = 24;

  private static final int LAYOUT_ACTIVITYWORDSINFO = 25;

  private static final int LAYOUT_ACTIVITYWORDSLEARN = 26;

  /**
   * The same two orderings split here. By constant name CLASSIFY sorts before CLASSINFO, but by
   * resource name class_info sorts before classify, so the classify constants hold 29 and 30 while
   * the class-info constants below hold 27 and 28.
   */
  private static final int LAYOUT_ADAPTERCLASSIFYBMOBITEMJ = 29;

  private static final int LAYOUT_ADAPTERCLASSIFYITEMJ = 30;

  /**
   * Holds 27 although declared after the constants for 29 and 30; only the values matter, as
   * switch labels and as the input to (id - 1) / 50.
   */
  private static final int LAYOUT_ADAPTERCLASSINFOBMOBITEMJ = 27;

  private static final int LAYOUT_ADAPTERCLASSINFOITEMJ = 28;

  private static final int LAYOUT_ADAPTERCOURSELISTITEM = 31;

  private static final int LAYOUT_ADAPTERGRAMMARKNOWLEDGECONTENTITEMJ = 32;

  private static final int LAYOUT_ADAPTERGRAMMARKNOWLEDGEITEM2J = 33;

  private static final int LAYOUT_ADAPTERGRAMMARKNOWLEDGEITEMJ = 34;

  private static final int LAYOUT_ADAPTERGRAMMAROUTLINEITEMJ = 35;

  private static final int LAYOUT_ADAPTERGRIDCOURSEITEMJ = 36;

  private static final int LAYOUT_ADAPTERMAINCOLLECTIONCOURSEITEM = 37;

  private static final int LAYOUT_ADAPTERPHONETICITEMJ = 38;

  private static final int LAYOUT_ADAPTERPHONETICLEARNITEMJ = 39;

  private static final int LAYOUT_ADAPTERPOPULARIZEITEMJ = 40;

  private static final int LAYOUT_ADAPTERQUESTIONCOLLECTLISTITEM = 41;

  private static final int LAYOUT_ADAPTERREADINGCONTENTSITEM = 42;

  private static final int LAYOUT_ADAPTERREADINGGRAMMARLAYOUT = 43;

  private static final int LAYOUT_ADAPTERREADINGWORDSITEM = 44;

  private static final int LAYOUT_ADAPTERWORDCLASSIFYITEM = 45;

  private static final int LAYOUT_ADAPTERWORDOPTIONITEM = 46;

  private static final int LAYOUT_ADAPTERWORDSITEM = 47;

  private static final int LAYOUT_CHAPTERSITEMJ = 48;

  private static final int LAYOUT_COMPLETEDIALOG = 49;

  /**
   * Fifty is the last local id routed to internalGetViewDataBinding0, because (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_FRAGMENTALLLEVELCOURSE = 50;

  /**
   * Fifty-one is the first id of the second group, because (51 - 1) / 50 = 1 sends it to
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTCLASSIFYBMOBJ = 51;

  private static final int LAYOUT_FRAGMENTCLASSIFYJ = 52;

  private static final int LAYOUT_FRAGMENTENGLISHREADING = 53;

  private static final int LAYOUT_FRAGMENTGRAMMARJ = 54;

  private static final int LAYOUT_FRAGMENTMAINJ = 55;

  private static final int LAYOUT_FRAGMENTMAINTABLAYOUTJ = 56;

  private static final int LAYOUT_FRAGMENTMYSPACEJ = 57;

  private static final int LAYOUT_FRAGMENTREADINGLAYOUT = 58;

  private static final int LAYOUT_FRAGMENTSTARPOPULARIZEJ = 59;

  private static final int LAYOUT_FRAGMENTSTARTABLAYOUTJ = 60;

  private static final int LAYOUT_GRAMMARPOINTLISTITEM = 61;

  private static final int LAYOUT_ITEMENGLISHREADINGRESOURCE = 62;

  private static final int LAYOUT_ITEMRESOURCEDOWNLOAD = 63;

  private static final int LAYOUT_MAINGRIDITEMJ = 64;

  private static final int LAYOUT_MAINTODAYUPDATEITEMJ = 65;

  private static final int LAYOUT_POPWINDOWVEDIORECYCLEITEMJ = 66;

  private static final int LAYOUT_VIDEOCHAPTERJSONITEMJ = 67;

  private static final int LAYOUT_ZEROLEARNCOURSEITEMJ = 68;

  /**
   * Sixty-nine is both the highest local id and the number of layouts. Because (69 - 1) / 50 = 1,
   * it is still handled by internalGetViewDataBinding1. An id of 101 or more would compute method
   * index 2, which has no branch in getDataBinder, so that call would return null.
   */
  private static final int LAYOUT_ZEROLEARNIMGSITEMJ = 69;

  /**
   * Keyed by R.layout id and valued by local id. The initial capacity of 69 equals the number of
   * put calls in the static block below, so the array does not need to grow while it is filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(69);

  static {
    // Each put links one R.layout id to its local constant. A layout missing from this block makes
    // getDataBinder return null for it even if a switch case exists, because the lookup then
    // yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us_j, LAYOUT_ACTIVITYABOUTUSJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_beian, LAYOUT_ACTIVITYBEIAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_list_j, LAYOUT_ACTIVITYCOURSELISTJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ebook_upload, LAYOUT_ACTIVITYEBOOKUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_en_level, LAYOUT_ACTIVITYENLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_en_net_disk, LAYOUT_ACTIVITYENNETDISK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gra_answer_sort, LAYOUT_ACTIVITYGRAANSWERSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gra_knowledge, LAYOUT_ACTIVITYGRAKNOWLEDGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gra_knowledge_content, LAYOUT_ACTIVITYGRAKNOWLEDGECONTENT);
    // Entries run in resource-name order, so ids 10, 11 and 12 appear here in sequence, even
    // though the constants were declared holding 12, 10 and 11.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gra_question, LAYOUT_ACTIVITYGRAQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gra_question_collects, LAYOUT_ACTIVITYGRAQUESTIONCOLLECTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_grammar_point_list, LAYOUT_ACTIVITYGRAMMARPOINTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phonetic_j, LAYOUT_ACTIVITYPHONETICJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_read_detail, LAYOUT_ACTIVITYREADDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_resource_collects, LAYOUT_ACTIVITYRESOURCECOLLECTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_resource_detail, LAYOUT_ACTIVITYRESOURCEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_log_off_j, LAYOUT_ACTIVITYUSERLOGOFFJ);
    // activity_video_chapter_playjson_j holds 18 and belongs to the first switch method; the
    // similarly named video_chapter_json_item_j further down is a separate layout with id 67.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_chapter_playjson_j, LAYOUT_ACTIVITYVIDEOCHAPTERPLAYJSONJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_j, LAYOUT_ACTIVITYVIPJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voice_chapters_j, LAYOUT_ACTIVITYVOICECHAPTERSJ);
    // activity_voice_chapters_j is a prefix of activity_voice_chapters_json, so it sorts first and
    // holds 20 while the longer name holds 21.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voice_chapters_json, LAYOUT_ACTIVITYVOICECHAPTERSJSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voice_content_media3, LAYOUT_ACTIVITYVOICECONTENTMEDIA3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_words, LAYOUT_ACTIVITYWORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_words_classfy, LAYOUT_ACTIVITYWORDSCLASSFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_words_info, LAYOUT_ACTIVITYWORDSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_words_learn, LAYOUT_ACTIVITYWORDSLEARN);
    // The class_info layouts come before the classify layouts in name order, which is why they
    // take 27 and 28 here and the classify ones take 29 and 30.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_class_info_bmob_item_j, LAYOUT_ADAPTERCLASSINFOBMOBITEMJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_class_info_item_j, LAYOUT_ADAPTERCLASSINFOITEMJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_classify_bmob_item_j, LAYOUT_ADAPTERCLASSIFYBMOBITEMJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_classify_item_j, LAYOUT_ADAPTERCLASSIFYITEMJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_course_list_item, LAYOUT_ADAPTERCOURSELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_grammar_knowledge_content_item_j, LAYOUT_ADAPTERGRAMMARKNOWLEDGECONTENTITEMJ);
    // item2_j sorts before item_j because '2' comes before '_', so this layout takes 33 and
    // adapter_grammar_knowledge_item_j on the next line takes 34.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_grammar_knowledge_item2_j, LAYOUT_ADAPTERGRAMMARKNOWLEDGEITEM2J);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_grammar_knowledge_item_j, LAYOUT_ADAPTERGRAMMARKNOWLEDGEITEMJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_grammar_outline_item_j, LAYOUT_ADAPTERGRAMMAROUTLINEITEMJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_grid_course_item_j, LAYOUT_ADAPTERGRIDCOURSEITEMJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_main_collection_course_item, LAYOUT_ADAPTERMAINCOLLECTIONCOURSEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_phonetic_item_j, LAYOUT_ADAPTERPHONETICITEMJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_phonetic_learn_item_j, LAYOUT_ADAPTERPHONETICLEARNITEMJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_popularize_item_j, LAYOUT_ADAPTERPOPULARIZEITEMJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_question_collect_list_item, LAYOUT_ADAPTERQUESTIONCOLLECTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_reading_contents_item, LAYOUT_ADAPTERREADINGCONTENTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_reading_grammar_layout, LAYOUT_ADAPTERREADINGGRAMMARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_reading_words_item, LAYOUT_ADAPTERREADINGWORDSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_word_classify_item, LAYOUT_ADAPTERWORDCLASSIFYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_word_option_item, LAYOUT_ADAPTERWORDOPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_words_item, LAYOUT_ADAPTERWORDSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chapters_item_j, LAYOUT_CHAPTERSITEMJ);
    // Local id 49, one of the last two ids of the first group of 50.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.complete_dialog, LAYOUT_COMPLETEDIALOG);
    // Local id 50, the boundary case: this is the final layout handled by
    // internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_level_course, LAYOUT_FRAGMENTALLLEVELCOURSE);
    // Local id 51 starts the second group; from here on, every entry is served by
    // internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classify_bmob_j, LAYOUT_FRAGMENTCLASSIFYBMOBJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classify_j, LAYOUT_FRAGMENTCLASSIFYJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_english_reading, LAYOUT_FRAGMENTENGLISHREADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_grammar_j, LAYOUT_FRAGMENTGRAMMARJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_j, LAYOUT_FRAGMENTMAINJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_tab_layout_j, LAYOUT_FRAGMENTMAINTABLAYOUTJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_myspace_j, LAYOUT_FRAGMENTMYSPACEJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reading_layout, LAYOUT_FRAGMENTREADINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_star_popularize_j, LAYOUT_FRAGMENTSTARPOPULARIZEJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_star_tab_layout_j, LAYOUT_FRAGMENTSTARTABLAYOUTJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grammar_point_list_item, LAYOUT_GRAMMARPOINTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_english_reading_resource, LAYOUT_ITEMENGLISHREADINGRESOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_resource_download, LAYOUT_ITEMRESOURCEDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_grid_item_j, LAYOUT_MAINGRIDITEMJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_today_update_item_j, LAYOUT_MAINTODAYUPDATEITEMJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popwindow_vedio_recycle_item_j, LAYOUT_POPWINDOWVEDIORECYCLEITEMJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_chapter_json_item_j, LAYOUT_VIDEOCHAPTERJSONITEMJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zero_learn_course_item_j, LAYOUT_ZEROLEARNCOURSEITEMJ);
    // Last entry. After this block the table holds all 69 pairs, and from then on both
    // getDataBinder overloads only read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zero_learn_imgs_item_j, LAYOUT_ZEROLEARNIMGSITEMJ);
  }

  /**
   * Handles local ids 1 to 50. For the layout picked by the id, the view's tag must equal that
   * layout's expected tag string. A match builds the binding from the given component and view; a
   * mismatch throws IllegalArgumentException naming the layout and the tag received. An id with no
   * case here falls out of the switch.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Each case ends in either return or throw, so no case falls through to the next one, even
    // though there are no break statements.
    switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUSJ: {
          // The string literal is the receiver of equals, so a tag of another type or a different
          // string just fails the test. The caller has already rejected a null tag. For example,
          // local id 1 with the tag "layout/activity_about_us_j_0" builds
          // ActivityAboutUsJBindingImpl, while the same id with any other tag throws.
          if ("layout/activity_about_us_j_0".equals(tag)) {
            return new ActivityAboutUsJBindingImpl(component, view);
          }
          // The message appends the received tag by string concatenation, so a non-String tag
          // shows up through its toString.
          throw new IllegalArgumentException("The tag for activity_about_us_j is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBEIAN: {
          if ("layout/activity_beian_0".equals(tag)) {
            return new ActivityBeianBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_beian is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSELISTJ: {
          if ("layout/activity_course_list_j_0".equals(tag)) {
            return new ActivityCourseListJBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_list_j is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEBOOKUPLOAD: {
          if ("layout/activity_ebook_upload_0".equals(tag)) {
            return new ActivityEbookUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ebook_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENLEVEL: {
          if ("layout/activity_en_level_0".equals(tag)) {
            return new ActivityEnLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_en_level is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENNETDISK: {
          if ("layout/activity_en_net_disk_0".equals(tag)) {
            return new ActivityEnNetDiskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_en_net_disk is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGRAANSWERSORT: {
          if ("layout/activity_gra_answer_sort_0".equals(tag)) {
            return new ActivityGraAnswerSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gra_answer_sort is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGRAKNOWLEDGE: {
          if ("layout/activity_gra_knowledge_0".equals(tag)) {
            return new ActivityGraKnowledgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gra_knowledge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGRAKNOWLEDGECONTENT: {
          if ("layout/activity_gra_knowledge_content_0".equals(tag)) {
            return new ActivityGraKnowledgeContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gra_knowledge_content is invalid. Received: " + tag);
        }
        // Cases run by value, not by field order: 10 and 11 come here, just before the case for
        // 12.
        case  LAYOUT_ACTIVITYGRAQUESTION: {
          if ("layout/activity_gra_question_0".equals(tag)) {
            return new ActivityGraQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gra_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGRAQUESTIONCOLLECTS: {
          if ("layout/activity_gra_question_collects_0".equals(tag)) {
            return new ActivityGraQuestionCollectsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gra_question_collects is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGRAMMARPOINTLIST: {
          if ("layout/activity_grammar_point_list_0".equals(tag)) {
            return new ActivityGrammarPointListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_grammar_point_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONETICJ: {
          if ("layout/activity_phonetic_j_0".equals(tag)) {
            return new ActivityPhoneticJBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phonetic_j is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREADDETAIL: {
          if ("layout/activity_read_detail_0".equals(tag)) {
            return new ActivityReadDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_read_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESOURCECOLLECTS: {
          if ("layout/activity_resource_collects_0".equals(tag)) {
            return new ActivityResourceCollectsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_resource_collects is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESOURCEDETAIL: {
          if ("layout/activity_resource_detail_0".equals(tag)) {
            return new ActivityResourceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_resource_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERLOGOFFJ: {
          if ("layout/activity_user_log_off_j_0".equals(tag)) {
            return new ActivityUserLogOffJBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_log_off_j is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOCHAPTERPLAYJSONJ: {
          if ("layout/activity_video_chapter_playjson_j_0".equals(tag)) {
            return new ActivityVideoChapterPlayjsonJBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_chapter_playjson_j is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPJ: {
          if ("layout/activity_vip_j_0".equals(tag)) {
            return new ActivityVipJBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_j is invalid. Received: " + tag);
        }
        // Id 20, for activity_voice_chapters_j. Its tag string is a prefix of the one checked at
        // id 21 but is not equal to it, so each case accepts only its own tag.
        case  LAYOUT_ACTIVITYVOICECHAPTERSJ: {
          if ("layout/activity_voice_chapters_j_0".equals(tag)) {
            return new ActivityVoiceChaptersJBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voice_chapters_j is invalid. Received: " + tag);
        }
        // Id 21, for activity_voice_chapters_json. Because the comparison is exact equality, a
        // view tagged for id 20 reaching this case throws rather than building this binding.
        case  LAYOUT_ACTIVITYVOICECHAPTERSJSON: {
          if ("layout/activity_voice_chapters_json_0".equals(tag)) {
            return new ActivityVoiceChaptersJsonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voice_chapters_json is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOICECONTENTMEDIA3: {
          if ("layout/activity_voice_content_media3_0".equals(tag)) {
            return new ActivityVoiceContentMedia3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voice_content_media3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORDS: {
          if ("layout/activity_words_0".equals(tag)) {
            return new ActivityWordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_words is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORDSCLASSFY: {
          if ("layout/activity_words_classfy_0".equals(tag)) {
            return new ActivityWordsClassfyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_words_classfy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORDSINFO: {
          if ("layout/activity_words_info_0".equals(tag)) {
            return new ActivityWordsInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_words_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORDSLEARN: {
          if ("layout/activity_words_learn_0".equals(tag)) {
            return new ActivityWordsLearnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_words_learn is invalid. Received: " + tag);
        }
        // Again by value: 27 and 28 for the class-info layouts come first, then 29 and 30 for the
        // classify layouts.
        case  LAYOUT_ADAPTERCLASSINFOBMOBITEMJ: {
          if ("layout/adapter_class_info_bmob_item_j_0".equals(tag)) {
            return new AdapterClassInfoBmobItemJBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_class_info_bmob_item_j is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCLASSINFOITEMJ: {
          if ("layout/adapter_class_info_item_j_0".equals(tag)) {
            return new AdapterClassInfoItemJBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_class_info_item_j is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCLASSIFYBMOBITEMJ: {
          if ("layout/adapter_classify_bmob_item_j_0".equals(tag)) {
            return new AdapterClassifyBmobItemJBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_classify_bmob_item_j is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCLASSIFYITEMJ: {
          if ("layout/adapter_classify_item_j_0".equals(tag)) {
            return new AdapterClassifyItemJBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_classify_item_j is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCOURSELISTITEM: {
          if ("layout/adapter_course_list_item_0".equals(tag)) {
            return new AdapterCourseListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_course_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERGRAMMARKNOWLEDGECONTENTITEMJ: {
          if ("layout/adapter_grammar_knowledge_content_item_j_0".equals(tag)) {
            return new AdapterGrammarKnowledgeContentItemJBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_grammar_knowledge_content_item_j is invalid. Received: " + tag);
        }
        // adapter_grammar_knowledge_item2_j and adapter_grammar_knowledge_item_j differ only by
        // one character, yet each has its own id, tag string and binding class.
        case  LAYOUT_ADAPTERGRAMMARKNOWLEDGEITEM2J: {
          if ("layout/adapter_grammar_knowledge_item2_j_0".equals(tag)) {
            return new AdapterGrammarKnowledgeItem2JBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_grammar_knowledge_item2_j is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERGRAMMARKNOWLEDGEITEMJ: {
          if ("layout/adapter_grammar_knowledge_item_j_0".equals(tag)) {
            return new AdapterGrammarKnowledgeItemJBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_grammar_knowledge_item_j is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERGRAMMAROUTLINEITEMJ: {
          if ("layout/adapter_grammar_outline_item_j_0".equals(tag)) {
            return new AdapterGrammarOutlineItemJBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_grammar_outline_item_j is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERGRIDCOURSEITEMJ: {
          if ("layout/adapter_grid_course_item_j_0".equals(tag)) {
            return new AdapterGridCourseItemJBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_grid_course_item_j is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMAINCOLLECTIONCOURSEITEM: {
          if ("layout/adapter_main_collection_course_item_0".equals(tag)) {
            return new AdapterMainCollectionCourseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_main_collection_course_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPHONETICITEMJ: {
          if ("layout/adapter_phonetic_item_j_0".equals(tag)) {
            return new AdapterPhoneticItemJBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_phonetic_item_j is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPHONETICLEARNITEMJ: {
          if ("layout/adapter_phonetic_learn_item_j_0".equals(tag)) {
            return new AdapterPhoneticLearnItemJBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_phonetic_learn_item_j is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPOPULARIZEITEMJ: {
          if ("layout/adapter_popularize_item_j_0".equals(tag)) {
            return new AdapterPopularizeItemJBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_popularize_item_j is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERQUESTIONCOLLECTLISTITEM: {
          if ("layout/adapter_question_collect_list_item_0".equals(tag)) {
            return new AdapterQuestionCollectListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_question_collect_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERREADINGCONTENTSITEM: {
          if ("layout/adapter_reading_contents_item_0".equals(tag)) {
            return new AdapterReadingContentsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_reading_contents_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERREADINGGRAMMARLAYOUT: {
          if ("layout/adapter_reading_grammar_layout_0".equals(tag)) {
            return new AdapterReadingGrammarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_reading_grammar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERREADINGWORDSITEM: {
          if ("layout/adapter_reading_words_item_0".equals(tag)) {
            return new AdapterReadingWordsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_reading_words_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERWORDCLASSIFYITEM: {
          if ("layout/adapter_word_classify_item_0".equals(tag)) {
            return new AdapterWordClassifyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_word_classify_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERWORDOPTIONITEM: {
          if ("layout/adapter_word_option_item_0".equals(tag)) {
            return new AdapterWordOptionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_word_option_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERWORDSITEM: {
          if ("layout/adapter_words_item_0".equals(tag)) {
            return new AdapterWordsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_words_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHAPTERSITEMJ: {
          if ("layout/chapters_item_j_0".equals(tag)) {
            return new ChaptersItemJBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chapters_item_j is invalid. Received: " + tag);
        }
        // Local id 49. Together with the next case, it closes the group of 50 ids this method
        // covers.
        case  LAYOUT_COMPLETEDIALOG: {
          if ("layout/complete_dialog_0".equals(tag)) {
            return new CompleteDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for complete_dialog is invalid. Received: " + tag);
        }
        // Local id 50, the last case here; ids from 51 on are sent to internalGetViewDataBinding1
        // instead.
        case  LAYOUT_FRAGMENTALLLEVELCOURSE: {
          if ("layout/fragment_all_level_course_0".equals(tag)) {
            return new FragmentAllLevelCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_level_course is invalid. Received: " + tag);
        }
    }
    // Reached only for an id with no case in this method. getDataBinder returns this value as is,
    // so the caller sees null rather than an exception.
    return null;
  }

  /**
   * Handles local ids 51 to 69, with the same tag check and the same exception on a mismatch as
   * the first method.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
        // Local id 51, the first value for which (id - 1) / 50 equals 1.
        case  LAYOUT_FRAGMENTCLASSIFYBMOBJ: {
          if ("layout/fragment_classify_bmob_j_0".equals(tag)) {
            return new FragmentClassifyBmobJBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classify_bmob_j is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSIFYJ: {
          if ("layout/fragment_classify_j_0".equals(tag)) {
            return new FragmentClassifyJBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classify_j is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENGLISHREADING: {
          if ("layout/fragment_english_reading_0".equals(tag)) {
            return new FragmentEnglishReadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_english_reading is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGRAMMARJ: {
          if ("layout/fragment_grammar_j_0".equals(tag)) {
            return new FragmentGrammarJBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_grammar_j is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINJ: {
          if ("layout/fragment_main_j_0".equals(tag)) {
            return new FragmentMainJBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_j is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINTABLAYOUTJ: {
          if ("layout/fragment_main_tab_layout_j_0".equals(tag)) {
            return new FragmentMainTabLayoutJBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_tab_layout_j is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYSPACEJ: {
          if ("layout/fragment_myspace_j_0".equals(tag)) {
            return new FragmentMyspaceJBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_myspace_j is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREADINGLAYOUT: {
          if ("layout/fragment_reading_layout_0".equals(tag)) {
            return new FragmentReadingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reading_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTARPOPULARIZEJ: {
          if ("layout/fragment_star_popularize_j_0".equals(tag)) {
            return new FragmentStarPopularizeJBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_star_popularize_j is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTARTABLAYOUTJ: {
          if ("layout/fragment_star_tab_layout_j_0".equals(tag)) {
            return new FragmentStarTabLayoutJBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_star_tab_layout_j is invalid. Received: " + tag);
        }
        case  LAYOUT_GRAMMARPOINTLISTITEM: {
          if ("layout/grammar_point_list_item_0".equals(tag)) {
            return new GrammarPointListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grammar_point_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMENGLISHREADINGRESOURCE: {
          if ("layout/item_english_reading_resource_0".equals(tag)) {
            return new ItemEnglishReadingResourceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_english_reading_resource is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESOURCEDOWNLOAD: {
          if ("layout/item_resource_download_0".equals(tag)) {
            return new ItemResourceDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_resource_download is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINGRIDITEMJ: {
          if ("layout/main_grid_item_j_0".equals(tag)) {
            return new MainGridItemJBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_grid_item_j is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINTODAYUPDATEITEMJ: {
          if ("layout/main_today_update_item_j_0".equals(tag)) {
            return new MainTodayUpdateItemJBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_today_update_item_j is invalid. Received: " + tag);
        }
        case  LAYOUT_POPWINDOWVEDIORECYCLEITEMJ: {
          if ("layout/popwindow_vedio_recycle_item_j_0".equals(tag)) {
            return new PopwindowVedioRecycleItemJBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popwindow_vedio_recycle_item_j is invalid. Received: " + tag);
        }
        // Id 67. This layout is not activity_video_chapter_playjson_j, which the first method
        // handles under id 18; the two tag strings differ.
        case  LAYOUT_VIDEOCHAPTERJSONITEMJ: {
          if ("layout/video_chapter_json_item_j_0".equals(tag)) {
            return new VideoChapterJsonItemJBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_chapter_json_item_j is invalid. Received: " + tag);
        }
        case  LAYOUT_ZEROLEARNCOURSEITEMJ: {
          if ("layout/zero_learn_course_item_j_0".equals(tag)) {
            return new ZeroLearnCourseItemJBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zero_learn_course_item_j is invalid. Received: " + tag);
        }
        // Local id 69, the last case of the second method and of the mapper.
        case  LAYOUT_ZEROLEARNIMGSITEMJ: {
          if ("layout/zero_learn_imgs_item_j_0".equals(tag)) {
            return new ZeroLearnImgsItemJBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zero_learn_imgs_item_j is invalid. Received: " + tag);
        }
    }
    // As in the first method, an id with no case yields null.
    return null;
  }

  /**
   * Returns the binding for a single root view, or null when layoutId is not one of this mapper's
   * layouts. For a known layout the view must carry a tag: no tag throws RuntimeException, and a
   * tag that does not match throws IllegalArgumentException from the switch methods.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an R.layout id not in the table, and the next test uses that
    // as the not-found signal.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts fall straight to the final return null without reading the view, so a
    // missing tag is an error only for layouts this mapper knows.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so whichever switch method runs compares the same
      // object.
      final Object tag = view.getTag();
      if(tag == null) {
        // Thrown before the switch, so neither switch method ever receives a null tag.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50 per method; ids start at 1.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Example: local id 50 gives 49 / 50 = 0 and goes to the first method, while 51 gives 50 /
      // 50 = 1 and goes to the second. Local ids reaching this point are at least 1, so
      // methodIndex is never negative.
      switch(methodIndex) {
        case 0: {
          // Covers ids 1 to 50.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Covers ids 51 to 69. Any id up to 100 would also arrive here, so a new layout in that
          // range needs a case in internalGetViewDataBinding1 or it gets null.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layouts not in the table and for a method index with no branch above.
    return null;
  }

  /**
   * Overload for a layout given as several root views. It returns null for a null or empty array
   * and for an unknown layout, and throws RuntimeException when the first view has no tag. In
   * every remaining case it also returns null, so none of the 69 layouts here gets a binding
   * through this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked first, so that views[0] below is read only from an array with at least one element.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same not-found test as the single-view overload: 0 from the lookup means the layout is not
    // handled here.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    // Only the first view's tag is examined; the other views in the array are never read.
    if(views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // A known layout whose first view has a tag also ends here, with null.
    return null;
  }

  /**
   * Reverse of the tag check in the switch methods: turns a tag string into the R.layout id. Null
   * and unknown tags both give 0, so callers read 0 as "no layout".
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get accepts a null key and would just miss, so this early return gives the same 0
    // without doing the lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test, which avoids a NullPointerException for
    // tags not in the map.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the variable name for a bindable id from InnerBrLookup; for example, 7 gives "model".
   * SparseArray.get returns null for any id outside 0 to 9, and that null is passed back
   * unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, holding one new instance of the androidx base-adapters
   * mapper, so that mapper can be consulted alongside this one for ids and layouts it covers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds bindable-variable names by id for convertBrIdToString. The private constructor prevents
   * instances, so only the static table is used.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 10 fits ids 0 to 9 put below. The field is static and package-private, so it is one
     * table shared by every caller in the package.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Id 0 maps to "_all". Ids 1 to 9 follow the names in ascending character order, and "_all"
      // sorts before them because '_' comes before the lowercase letters.
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "data");
      sKeys.put(3, "datas");
      sKeys.put(4, "entity");
      sKeys.put(5, "graKnowContent");
      sKeys.put(6, "listener");
      sKeys.put(7, "model");
      sKeys.put(8, "typeLabel");
      // Nine is the highest id, so convertBrIdToString returns null for any larger value.
      sKeys.put(9, "viewModel");
    }

    private InnerBrLookup() {}
  }

  /**
   * Maps tag strings to R.layout ids for getLayoutId. Its keys are the same strings the switch
   * methods compare against view tags, so the two must change together.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap(69) sizes its table to 128 slots with a resize threshold of 96, so the 69 entries
     * below fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(69);

    static {
      // Each key is "layout/", then the resource name, then "_0". The value is the R.layout id,
      // not the local id, so a result from getLayoutId is the form getDataBinder expects as its
      // layoutId.
      sKeys.put("layout/activity_about_us_j_0", R.layout.activity_about_us_j);
      sKeys.put("layout/activity_beian_0", R.layout.activity_beian);
      sKeys.put("layout/activity_course_list_j_0", R.layout.activity_course_list_j);
      sKeys.put("layout/activity_ebook_upload_0", R.layout.activity_ebook_upload);
      sKeys.put("layout/activity_en_level_0", R.layout.activity_en_level);
      sKeys.put("layout/activity_en_net_disk_0", R.layout.activity_en_net_disk);
      sKeys.put("layout/activity_gra_answer_sort_0", R.layout.activity_gra_answer_sort);
      sKeys.put("layout/activity_gra_knowledge_0", R.layout.activity_gra_knowledge);
      sKeys.put("layout/activity_gra_knowledge_content_0", R.layout.activity_gra_knowledge_content);
      sKeys.put("layout/activity_gra_question_0", R.layout.activity_gra_question);
      sKeys.put("layout/activity_gra_question_collects_0", R.layout.activity_gra_question_collects);
      sKeys.put("layout/activity_grammar_point_list_0", R.layout.activity_grammar_point_list);
      sKeys.put("layout/activity_phonetic_j_0", R.layout.activity_phonetic_j);
      sKeys.put("layout/activity_read_detail_0", R.layout.activity_read_detail);
      sKeys.put("layout/activity_resource_collects_0", R.layout.activity_resource_collects);
      sKeys.put("layout/activity_resource_detail_0", R.layout.activity_resource_detail);
      sKeys.put("layout/activity_user_log_off_j_0", R.layout.activity_user_log_off_j);
      sKeys.put("layout/activity_video_chapter_playjson_j_0", R.layout.activity_video_chapter_playjson_j);
      sKeys.put("layout/activity_vip_j_0", R.layout.activity_vip_j);
      sKeys.put("layout/activity_voice_chapters_j_0", R.layout.activity_voice_chapters_j);
      sKeys.put("layout/activity_voice_chapters_json_0", R.layout.activity_voice_chapters_json);
      sKeys.put("layout/activity_voice_content_media3_0", R.layout.activity_voice_content_media3);
      sKeys.put("layout/activity_words_0", R.layout.activity_words);
      sKeys.put("layout/activity_words_classfy_0", R.layout.activity_words_classfy);
      sKeys.put("layout/activity_words_info_0", R.layout.activity_words_info);
      sKeys.put("layout/activity_words_learn_0", R.layout.activity_words_learn);
      sKeys.put("layout/adapter_class_info_bmob_item_j_0", R.layout.adapter_class_info_bmob_item_j);
      sKeys.put("layout/adapter_class_info_item_j_0", R.layout.adapter_class_info_item_j);
      sKeys.put("layout/adapter_classify_bmob_item_j_0", R.layout.adapter_classify_bmob_item_j);
      sKeys.put("layout/adapter_classify_item_j_0", R.layout.adapter_classify_item_j);
      sKeys.put("layout/adapter_course_list_item_0", R.layout.adapter_course_list_item);
      sKeys.put("layout/adapter_grammar_knowledge_content_item_j_0", R.layout.adapter_grammar_knowledge_content_item_j);
      sKeys.put("layout/adapter_grammar_knowledge_item2_j_0", R.layout.adapter_grammar_knowledge_item2_j);
      sKeys.put("layout/adapter_grammar_knowledge_item_j_0", R.layout.adapter_grammar_knowledge_item_j);
      sKeys.put("layout/adapter_grammar_outline_item_j_0", R.layout.adapter_grammar_outline_item_j);
      sKeys.put("layout/adapter_grid_course_item_j_0", R.layout.adapter_grid_course_item_j);
      sKeys.put("layout/adapter_main_collection_course_item_0", R.layout.adapter_main_collection_course_item);
      sKeys.put("layout/adapter_phonetic_item_j_0", R.layout.adapter_phonetic_item_j);
      sKeys.put("layout/adapter_phonetic_learn_item_j_0", R.layout.adapter_phonetic_learn_item_j);
      sKeys.put("layout/adapter_popularize_item_j_0", R.layout.adapter_popularize_item_j);
      sKeys.put("layout/adapter_question_collect_list_item_0", R.layout.adapter_question_collect_list_item);
      sKeys.put("layout/adapter_reading_contents_item_0", R.layout.adapter_reading_contents_item);
      sKeys.put("layout/adapter_reading_grammar_layout_0", R.layout.adapter_reading_grammar_layout);
      sKeys.put("layout/adapter_reading_words_item_0", R.layout.adapter_reading_words_item);
      sKeys.put("layout/adapter_word_classify_item_0", R.layout.adapter_word_classify_item);
      sKeys.put("layout/adapter_word_option_item_0", R.layout.adapter_word_option_item);
      sKeys.put("layout/adapter_words_item_0", R.layout.adapter_words_item);
      sKeys.put("layout/chapters_item_j_0", R.layout.chapters_item_j);
      sKeys.put("layout/complete_dialog_0", R.layout.complete_dialog);
      // Same order as the outer static block, entry for entry, so the two lists can be compared
      // line by line; the order has no effect on lookups.
      sKeys.put("layout/fragment_all_level_course_0", R.layout.fragment_all_level_course);
      sKeys.put("layout/fragment_classify_bmob_j_0", R.layout.fragment_classify_bmob_j);
      sKeys.put("layout/fragment_classify_j_0", R.layout.fragment_classify_j);
      sKeys.put("layout/fragment_english_reading_0", R.layout.fragment_english_reading);
      sKeys.put("layout/fragment_grammar_j_0", R.layout.fragment_grammar_j);
      sKeys.put("layout/fragment_main_j_0", R.layout.fragment_main_j);
      sKeys.put("layout/fragment_main_tab_layout_j_0", R.layout.fragment_main_tab_layout_j);
      sKeys.put("layout/fragment_myspace_j_0", R.layout.fragment_myspace_j);
      sKeys.put("layout/fragment_reading_layout_0", R.layout.fragment_reading_layout);
      sKeys.put("layout/fragment_star_popularize_j_0", R.layout.fragment_star_popularize_j);
      sKeys.put("layout/fragment_star_tab_layout_j_0", R.layout.fragment_star_tab_layout_j);
      sKeys.put("layout/grammar_point_list_item_0", R.layout.grammar_point_list_item);
      sKeys.put("layout/item_english_reading_resource_0", R.layout.item_english_reading_resource);
      sKeys.put("layout/item_resource_download_0", R.layout.item_resource_download);
      sKeys.put("layout/main_grid_item_j_0", R.layout.main_grid_item_j);
      sKeys.put("layout/main_today_update_item_j_0", R.layout.main_today_update_item_j);
      sKeys.put("layout/popwindow_vedio_recycle_item_j_0", R.layout.popwindow_vedio_recycle_item_j);
      sKeys.put("layout/video_chapter_json_item_j_0", R.layout.video_chapter_json_item_j);
      sKeys.put("layout/zero_learn_course_item_j_0", R.layout.zero_learn_course_item_j);
      // Last of the 69 keys. A tag added to a switch method but not here would make getLayoutId
      // return 0 for it.
      sKeys.put("layout/zero_learn_imgs_item_j_0", R.layout.zero_learn_imgs_item_j);
    }

    /**
     * Private constructor, so the class serves only as a holder for its static map.
     */
    private InnerLayoutIdLookup() {}
  }
}
