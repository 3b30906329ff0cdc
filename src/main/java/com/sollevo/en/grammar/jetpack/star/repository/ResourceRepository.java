/*
 * Loads resource records from the Bmob backend page by page, builds category lists for them and
 * increments their download counts. A full-list load chains asynchronous page queries through
 * fetchAllResourcePages, gathering every page into one list, and calls the caller's listener once
 * when a short page arrives or the page cap is reached. Category lists come from a SettParam
 * looked up by key: two of its text fields are parsed, as a JSON array or as delimited text, and
 * paired by position into key/title entities. If no settings exist, categories can be derived from
 * the loaded resources instead. One shared instance is created lazily.
 */
package com.sollevo.en.grammar.jetpack.star.repository;

import android.text.TextUtils;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.UpdateListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sollevo.en.grammar.App;
import com.sollevo.en.grammar.entity.SettParam;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.star.entity.ResourceClassEntity;
import com.sollevo.en.grammar.jetpack.star.entity.ResourceEntity;
import com.sollevo.en.grammar.source.ComBusinessUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ResourceRepository {
    /**
     * Shared Gson instance, used only by parseClassTitles to read settings written as a JSON
     * array.
     */
    private final Gson gson = new Gson();

    /**
     * Lookup keys for getSettParam: the general category list and the ebook category list are read
     * from different setting records.
     */
    private static final String KEY_RESOURCE_CLASSES = "ZESdvSSn";
    private static final String KEY_EBOOK_RESOURCE_CLASSES = "vTmjFddw";

    /**
     * volatile is required by the double-checked locking in getInstance, so other threads never
     * see a partly built instance.
     */
    private static volatile ResourceRepository repository;
    /**
     * Cap on pages in one full load: at most 200 × 50 = 10,000 records are gathered, and the
     * result is delivered even if more remain.
     */
    private static final int BMOB_MAX_PAGES = 200;
    public static final int BMOB_PAGE_SIZE = 50;
    private ResourceRepository() {}
    public static ResourceRepository getInstance() {
        if (repository == null) {
            synchronized (ResourceRepository.class) {
                if (repository == null) {
                    repository = new ResourceRepository();
                }
            }
        }
        return repository;
    }

    /**
     * Static bridge used by the page listener to start the next page; it only forwards to
     * fetchAllResourcePages, with the arguments in a different order.
     */
    public static void delegateFetchAllResourcePages(ResourceRepository repository, List<ResourceEntity> acc, int skip,
                                                     ComListener.GetDataListener listener, boolean readEbookOnly,
                                                     int pageIndex) {
        repository.fetchAllResourcePages(readEbookOnly, skip, pageIndex, acc, listener);
    }

    /**
     * Loads every resource whose isGone is not true, starting at skip 0 with an empty accumulator;
     * the listener receives one combined List.
     */
    public void getResourceListFromBmob(ComListener.GetDataListener listener) {
        fetchAllResourcePages(false, 0, 0, new ArrayList<>(), listener);
    }

    /**
     * 按页加载资源列表，按更新时间倒序。
     */
    public void getResourceListPage(int skip, int limit, ComListener.GetDataListener listener) {
        // Any BmobException or null list is reported with a fixed message, so the exception text
        // is not passed to the listener.
        BmobQuery<ResourceEntity> bmobQuery = new BmobQuery<>();
        bmobQuery.setLimit(limit);
        bmobQuery.setSkip(skip);
        bmobQuery.addWhereNotEqualTo("isGone", true);
        bmobQuery.order("-updatedAt");
        bmobQuery.findObjects(new FindListener<ResourceEntity>() {
            @Override
            public void done(List<ResourceEntity> list, BmobException e) {
                if (e == null && list != null) {
                    listener.getDataSuccess(list);
                } else {
                    listener.getDataFail("load resource failure");
                }
            }
        });
    }

    /**
     * 按页加载 {@code classify} 含子串 {@code readbook} 的资源，按更新时间倒序。
     */
    public void getReadEbookListPage(int skip, int limit, ComListener.GetDataListener listener) {
        BmobQuery<ResourceEntity> bmobQuery = new BmobQuery<>();
        bmobQuery.setLimit(limit);
        bmobQuery.setSkip(skip);
        bmobQuery.addWhereNotEqualTo("isGone", true);
        // This is a substring match, so any classify value that contains readbook is included, not
        // only an exact match.
        bmobQuery.addWhereContains("classify", "readbook");
        bmobQuery.order("-updatedAt");
        bmobQuery.findObjects(new FindListener<ResourceEntity>() {
            @Override
            public void done(List<ResourceEntity> list, BmobException e) {
                if (e == null && list != null) {
                    listener.getDataSuccess(list);
                } else {
                    listener.getDataFail("load resource failure");
                }
            }
        });
    }

    /**
     * Same chained full load as getResourceListFromBmob, but each page uses the readbook filter.
     */
    public void getReadEbookListFromBmob(ComListener.GetDataListener listener) {
        fetchAllResourcePages(true, 0, 0, new ArrayList<>(), listener);
    }

    /**
     * Each page query is asynchronous, so the next page is started from inside the previous page's
     * callback rather than in a loop. Example with 120 matching rows: page 0 returns 50 (skip
     * becomes 50), page 1 returns 50 (skip becomes 100), and page 2 returns 20, which is fewer
     * than 50, so the listener gets all 120. With exactly 100 rows, a third query returns 0 rows
     * and ends the load.
     */
    private void fetchAllResourcePages(boolean readEbookOnly, int skip, final int pageIndex,
                                      final List<ResourceEntity> acc, final ComListener.GetDataListener listener) {
        ComListener.GetDataListener pageListener = new ComListener.GetDataListener() {
            @Override
            public void getDataSuccess(Object o) {
                List<ResourceEntity> pageList = (List<ResourceEntity>) o;
                if (pageList != null) {
                    acc.addAll(pageList);
                }
                int size = pageList != null ? pageList.size() : 0;
                // The load stops on a short or empty page, or when the next page index would reach
                // the cap.
                if (size < BMOB_PAGE_SIZE || pageIndex + 1 >= BMOB_MAX_PAGES) {
                    listener.getDataSuccess(acc);
                    return;
                }
                // skip advances by the number of rows actually returned, and the same accumulator
                // and final listener are carried forward.
                delegateFetchAllResourcePages(ResourceRepository.this, acc, skip + size, listener, readEbookOnly, pageIndex + 1);
            }

            @Override
            public void getDataFail(String s) {
                // If a later page fails, the rows already gathered are delivered as a success and
                // the error is dropped; the load fails only when nothing has been gathered.
                if (!acc.isEmpty()) {
                    listener.getDataSuccess(acc);
                } else {
                    listener.getDataFail(s);
                }
            }
        };
        if (readEbookOnly) {
            getReadEbookListPage(skip, BMOB_PAGE_SIZE, pageListener);
        } else {
            getResourceListPage(skip, BMOB_PAGE_SIZE, pageListener);
        }
    }

    public List<ResourceClassEntity> getResourceClassesFromSett() {
        return getResourceClassesFromSett(KEY_RESOURCE_CLASSES);
    }

    public List<ResourceClassEntity> getEbookResourceClassesFromSett() {
        return getResourceClassesFromSett(KEY_EBOOK_RESOURCE_CLASSES);
    }

    /**
     * Never returns null: when the setting record is missing, the result is an empty list.
     */
    private List<ResourceClassEntity> getResourceClassesFromSett(String key) {
        SettParam resourceClassSett = ComBusinessUtils.getInstance().getSettParam(key);
        List<ResourceClassEntity> classList = new ArrayList<>();
        if (resourceClassSett == null) return classList;

        List<String> keyList;
        List<String> titleList;
        // The value of appVerUpdate's settSeven field decides which pair of fields is read:
        // settOne/settTwo when it is "true", otherwise settThree/settFour.
        if (App.app.appVerUpdate != null
            && App.app.appVerUpdate.getSettSeven().equals("true")) {
            keyList = parseClassTitles(resourceClassSett.getSettOne());
            titleList = parseClassTitles(resourceClassSett.getSettTwo());
        } else {
            keyList = parseClassTitles(resourceClassSett.getSettThree());
            titleList = parseClassTitles(resourceClassSett.getSettFour());
        }
        // Keys and titles are paired by index. The longer list sets the count, and the missing
        // positions on the shorter side read as "".
        int classCount = Math.max(keyList.size(), titleList.size());

        for (int i = 0; i < classCount; i++) {
            String classKey = i < keyList.size() ? keyList.get(i) : "";
            String classTitle = i < titleList.size() ? titleList.get(i) : "";
            // A missing key or title is filled from the other side. Example: keys [a] and titles
            // [A, B] give (a, A) and (B, B).
            if (TextUtils.isEmpty(classKey)) {
                classKey = classTitle;
            }
            if (TextUtils.isEmpty(classKey)) {
                continue;
            }
            if (TextUtils.isEmpty(classTitle)) {
                classTitle = classKey;
            }
            classList.add(buildClassEntity(classKey, classTitle));
        }

        if (classCount == 0 && !keyList.isEmpty()) {
            for (String title : keyList) {
                if (TextUtils.isEmpty(title)) continue;
                classList.add(buildClassEntity(title, title));
            }
        }
        return classList;
    }

    /**
     * Collects the trimmed, non-empty classify values of the given resources in first-seen order,
     * without duplicates, each used as both key and title; a null list gives an empty result.
     */
    public List<ResourceClassEntity> buildFallbackClasses(List<ResourceEntity> resourceList) {
        Set<String> classifySet = new LinkedHashSet<>();
        if (resourceList != null) {
            for (ResourceEntity entity : resourceList) {
                if (entity == null) continue;
                String classify = entity.getClassify();
                if (TextUtils.isEmpty(classify)) continue;
                classifySet.add(classify.trim());
            }
        }
        List<ResourceClassEntity> fallbackList = new ArrayList<>();
        for (String classify : classifySet) {
            fallbackList.add(buildClassEntity(classify, classify));
        }
        return fallbackList;
    }

    /**
     * 调用 Bmob 原子自增，仅累加下载次数（downNum）。
     */
    public void addDownloadNumber(ResourceEntity entity, ComListener.GetDataListener listener) {
        // The listener may be null; invalid input is then dropped without notice.
        if (entity == null) {
            if (listener != null) {
                listener.getDataFail("entity is null");
            }
            return;
        }
        if (entity.getObjectId() == null) {
            if (listener != null) {
                listener.getDataFail("entity objectId is null");
            }
            return;
        }
        // A fresh entity that carries only the objectId, so none of the caller's other field
        // values go into the update.
        ResourceEntity obj = new ResourceEntity();
        obj.setObjectId(entity.getObjectId());
        obj.increment("downNum", 1);
        obj.update(new UpdateListener() {
            @Override
            public void done(BmobException e) {
                if (e == null) {
                    if (listener != null) listener.getDataSuccess("add download number success");
                } else {
                    if (listener != null) listener.getDataFail("add download number failure: " + e.getMessage());
                }
            }
        });
    }

    /**
     * Same increment as addDownloadNumber, but invalid input and the update's outcome are both
     * ignored; the update object also carries the vip flag copied from the given entity.
     */
    public void addDownloadNumberSilent(ResourceEntity entity) {
        if (entity == null || entity.getObjectId() == null) {
            return;
        }
        ResourceEntity obj = new ResourceEntity();
        obj.setObjectId(entity.getObjectId());
        obj.increment("downNum", 1);
        obj.setVip(entity.isVip());
        obj.update(new UpdateListener() {
            @Override
            public void done(BmobException e) {

            }
        });
    }

    /**
     * Appends trimmed, non-empty items that are not yet present, keeping their order; this is used
     * for JSON-array input.
     */
    private void addDistinctTitles(List<String> result, List<String> items) {
        for (String item : items) {
            if (TextUtils.isEmpty(item)) continue;
            item = item.trim();
            if (TextUtils.isEmpty(item) || result.contains(item)) continue;
            result.add(item);
        }
    }

    /**
     * Text that starts with [ is read as a JSON string array first. If it fails to parse or yields
     * null, it falls through to delimiter splitting. Example: ["a","b"] gives [a, b], and a，b、c
     * with a newline then b gives [a, b, c]. Empty input gives an empty list.
     */
    private List<String> parseClassTitles(String value) {
        List<String> titles = new ArrayList<>();
        if (TextUtils.isEmpty(value)) return titles;

        String trimmed = value.trim();
        if (trimmed.startsWith("[")) {
            try {
                Type listType = new TypeToken<List<String>>() {
                }.getType();
                List<String> items = gson.fromJson(trimmed, listType);
                if (items != null) {
                    addDistinctTitles(titles, items);
                    return titles;
                }
            } catch (Exception ignored) {
            }
        }

        // Full-width commas, ASCII commas, line breaks and the enumeration comma all become |, so
        // one split handles them; a literal | in the input also separates items.
        String normalized = trimmed.replace("，", "|")
            .replace(",", "|")
            .replace("\r\n", "|")
            .replace("\n", "|")
            .replace("、", "|");
        // The pipe is escaped because split takes a regular expression, in which an unescaped |
        // means alternation.
        for (String item : normalized.split("\\|")) {
            if (TextUtils.isEmpty(item)) continue;
            item = item.trim();
            if (TextUtils.isEmpty(item) || titles.contains(item)) continue;
            titles.add(item);
        }
        return titles;
    }

    /**
     * Every built category starts unselected.
     */
    private ResourceClassEntity buildClassEntity(String key, String title) {
        ResourceClassEntity classEntity = new ResourceClassEntity();
        classEntity.setKey(key);
        classEntity.setTitle(title);
        classEntity.setSelected(false);
        return classEntity;
    }
}
