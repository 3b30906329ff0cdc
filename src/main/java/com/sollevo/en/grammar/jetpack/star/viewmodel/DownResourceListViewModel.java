/*
 * Keeps the state of a paged download list that is filtered by class tab. Resources arrive from
 * ResourceRepository in server batches of 50 and collect in allResourceList. They are filtered by
 * the selected tab into filteredResourceList, and local pages of 25 are published through
 * pageResourceList. refreshData resets server paging, loads the first batch, rebuilds the tabs
 * (adding a favorite tab if it is missing) and shows page 0. loadMore serves further local pages
 * first and asks the server for another batch only after that. Favorites come from
 * updateFavoriteCollections and are merged from fetched resources and stored collection entries. A
 * generation counter and a busy flag allow only one server request at a time and drop replies to
 * requests made before a reset.
 */
package com.sollevo.en.grammar.jetpack.star.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.star.entity.ResourceClassEntity;
import com.sollevo.en.grammar.jetpack.star.entity.ResourceDownCollectDbEntity;
import com.sollevo.en.grammar.jetpack.star.entity.ResourceEntity;
import com.sollevo.en.grammar.jetpack.star.repository.ResourceRepository;

import java.util.ArrayList;
import java.util.List;

public class DownResourceListViewModel extends ViewModel {

    private static final String CLASS_KEY_ALL      = "all";
    private static final String CLASS_KEY_FREE     = "free";
    private static final String CLASS_KEY_FAVORITE = "favorite";

    /**
     * The local page size is separate from the server batch size of 50 in fetchResourcePage, so
     * one full batch covers two pages.
     */
    public static final int PAGE_SIZE = 25;

    private final MutableLiveData<List<ResourceClassEntity>> resourceClassList
            = new MutableLiveData<>();
    private final MutableLiveData<List<ResourceEntity>> pageResourceList
            = new MutableLiveData<>();
    private final MutableLiveData<Boolean> emptyStateVisible
            = new MutableLiveData<>();
    /**
     * Receives a copy of every fetched resource after each successful batch, whatever tab is
     * selected.
     */
    private final MutableLiveData<List<ResourceEntity>> allResourceListLiveData
            = new MutableLiveData<>();

    /**
     * Holds every resource fetched since the last reset, in server order; its size is also the
     * next server skip offset.
     */
    private final List<ResourceEntity> allResourceList      = new ArrayList<>();
    /**
     * Holds the resources for the current tab with hidden ones removed; visible pages are sublists
     * of it.
     */
    private final List<ResourceEntity> filteredResourceList = new ArrayList<>();
    private final List<String>         favoriteObjectIds    = new ArrayList<>();
    private final List<ResourceDownCollectDbEntity>
            favoriteCollections = new ArrayList<>();

    private String favoriteTabTitle = "收藏";

    private final ResourceRepository repository;
    /**
     * Index of the last local page shown; page 0 covers items 0–24.
     */
    public  int     page          = 0;
    /**
     * Set once nothing more can be shown: on the favorite tab when the filtered list runs out, and
     * on other tabs only when the server is exhausted as well.
     */
    public  boolean isLoadmoreEnd = false;

    private int     selectedClassPosition = 0;
    private int     serverSkip            = 0;
    /**
     * Becomes true once a batch comes back empty or with fewer than 50 items.
     */
    private boolean serverExhausted       = false;
    /**
     * While this is set, another call to fetchResourcePage fails at once with the message
     * "loading".
     */
    private volatile boolean isFetchingServer = false;
    /**
     * Incremented on every paging reset, so responses to requests issued earlier are ignored.
     */
    private int fetchGeneration = 0;

    public DownResourceListViewModel() {
        repository = ResourceRepository.getInstance();
        emptyStateVisible.setValue(false);
    }

    /**
     * Re-filters from scratch and replaces the visible list with page 0 instead of appending to
     * it.
     */
    private void applySelectedClassFilter() {
        rebuildFilteredList();
        page = 0;
        isLoadmoreEnd = false;
        updatePageData(false);
    }

    private boolean containsResource(List<ResourceEntity> resources, String objectId) {
        if (TextUtils.isEmpty(objectId)) return false;
        for (ResourceEntity item : resources) {
            if (item != null && objectId.equals(item.getObjectId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies a stored favorite record field by field, so favorites that no batch has fetched can
     * still be listed; a null record gives null.
     */
    private ResourceEntity convertToResourceEntity(ResourceDownCollectDbEntity c) {
        if (c == null) return null;
        ResourceEntity r = new ResourceEntity();
        r.setObjectId(c.getObjectId());
        r.setImgUrl(c.getImgUrl());
        r.setVideoUrl(c.getVideoUrl());
        r.setTitle(c.getTitle());
        r.setContent(c.getContent());
        r.setAuthor(c.getAuthor());
        r.setAuthorIcon(c.getAuthorIcon());
        r.setSize(c.getSize());
        r.setDownNum(c.getDownNum());
        r.setBaiduContent(c.getBaiduContent());
        r.setKuakeContent(c.getKuakeContent());
        r.setVip(c.isVip());
        r.setClassify(c.getClassify());
        r.setGone(c.isGone());
        r.setEbookFileUrl(c.getEbookFileUrl());
        r.setEbookClassify(c.getEbookClassify());
        return r;
    }

    // 同一时间只允许一个服务端请求；完成后复位标记再回调
    private void fetchResourcePage(ComListener.GetDataListener listener) {
        if (isFetchingServer) {
            listener.getDataFail("loading");
            return;
        }
        isFetchingServer = true;
        // Records the generation at request time. resetServerPaging increments the counter, so a
        // reply that arrives after a refresh is reported as "loading" and not delivered, and the
        // busy flag is left as the reset set it.
        final int generation = fetchGeneration;
        repository.getResourceListPage(serverSkip, 50, new ComListener.GetDataListener() {
            @Override
            public void getDataSuccess(Object obj) {
                if (generation != fetchGeneration) {
                    listener.getDataFail("loading");
                    return;
                }
                // The flag is cleared before the listener runs, so the listener can start another
                // fetch.
                isFetchingServer = false;
                listener.getDataSuccess(obj);
            }

            @Override
            public void getDataFail(String msg) {
                if (generation != fetchGeneration) {
                    listener.getDataFail("loading");
                    return;
                }
                isFetchingServer = false;
                listener.getDataFail(msg);
            }
        });
    }

    /**
     * Returns 0 when the list is empty or the key is not found, so an unknown key falls back to
     * the first tab.
     */
    private int findClassPosition(List<ResourceClassEntity> classes, String key) {
        if (classes == null || classes.isEmpty()) return 0;
        for (int i = 0; i < classes.size(); i++) {
            String k = classes.get(i).getKey();
            if (key.equals(k)) return i;
        }
        return 0;
    }

    /**
     * Chooses by the current tab key. An empty key or "all" keeps every item, "free" keeps non-VIP
     * items, "favorite" keeps favorited fetched items plus stored favorites not fetched yet, and
     * any other key keeps items whose classify matches. Items hidden from the download list are
     * then removed in every case.
     */
    private void rebuildFilteredList() {
        filteredResourceList.clear();
        String selectedClassKey = getCurrentClassKey();
        if (!TextUtils.isEmpty(selectedClassKey)
                && !CLASS_KEY_ALL.equals(selectedClassKey)) {
            if (!CLASS_KEY_FREE.equals(selectedClassKey)) {
                if (CLASS_KEY_FAVORITE.equals(selectedClassKey)) {
                    // 收藏Tab：只显示收藏的（从allResourceList中找）
                    for (ResourceEntity r : allResourceList) {
                        if (r.getObjectId() != null
                                && favoriteObjectIds.contains(r.getObjectId())) {
                            filteredResourceList.add(r);
                        }
                    }
                    // 也加入仅存在于收藏DB中的条目
                    for (ResourceDownCollectDbEntity c : favoriteCollections) {
                        ResourceEntity converted = convertToResourceEntity(c);
                        if (converted != null
                                && !containsResource(filteredResourceList,
                                converted.getObjectId())) {
                            filteredResourceList.add(converted);
                        }
                    }
                } else {
                    for (ResourceEntity r : allResourceList) {
                        if (matchClassify(r.getClassify(), selectedClassKey)) {
                            filteredResourceList.add(r);
                        }
                    }
                }
            } else {
                for (ResourceEntity r : allResourceList) {
                    if (!r.isVip()) filteredResourceList.add(r);
                }
            }
        } else {
            filteredResourceList.addAll(allResourceList);
        }
        removeHiddenDownloadResources();

    }

    private void removeHiddenDownloadResources() {
        // Walks backwards so that removing an item does not shift the indexes still to be visited.
        for (int i = filteredResourceList.size() - 1; i >= 0; i--) {
            ResourceEntity item = filteredResourceList.get(i);
            if (item == null || !item.isDownloadListVisible()) {
                filteredResourceList.remove(i);
            }
        }
    }

    /**
     * classify may hold several keys separated by "|". For example, "grammar | words" matches the
     * key "words" after each part is trimmed. Without a "|", the whole trimmed value must equal
     * the key, and empty input never matches.
     */
    private boolean matchClassify(String classify, String classKey) {
        if (TextUtils.isEmpty(classify) || TextUtils.isEmpty(classKey)) return false;
        String t = classify.trim();
        if (t.contains("|")) {
            for (String part : t.split("\\|")) {
                if (!TextUtils.isEmpty(part) && classKey.equals(part.trim())) {
                    return true;
                }
            }
            return false;
        }
        return classKey.equals(t);
    }

    /**
     * Clearing the busy flag and bumping the generation lets a new request start at skip 0 at
     * once, while any reply still in flight is discarded.
     */
    private void resetServerPaging() {
        serverSkip      = 0;
        serverExhausted = false;
        isFetchingServer = false;
        fetchGeneration++;
        allResourceList.clear();
    }

    /**
     * An out-of-range selection is reset to 0 as a side effect. An empty class list gives "",
     * which rebuildFilteredList treats like "all".
     */
    private String getCurrentClassKey() {
        List<ResourceClassEntity> classes = resourceClassList.getValue();
        if (classes == null || classes.isEmpty()) return "";
        if (selectedClassPosition < 0 || selectedClassPosition >= classes.size()) {
            selectedClassPosition = 0;
        }
        return classes.get(selectedClassPosition).getKey();
    }

    /**
     * Takes tabs from the repository settings, or derives them from the fetched resources when
     * there are none, and puts a favorite tab first if none exists. It selects the favorite tab
     * when favorites exist, otherwise the "all" tab, or index 0 if there is no "all" tab. Fresh
     * entity copies are published with the selected flag set.
     */
    private void syncClasses() {
        List<ResourceClassEntity> classes = repository.getResourceClassesFromSett();
        if (classes == null || classes.isEmpty()) {
            classes = repository.buildFallbackClasses(allResourceList);
        }
        if (classes == null) classes = new ArrayList<>();

        boolean hasFavTab = false;
        for (ResourceClassEntity c : classes) {
            if (CLASS_KEY_FAVORITE.equals(c.getKey())) {
                hasFavTab = true;
                break;
            }
        }
        List<ResourceClassEntity> newClasses = new ArrayList<>();
        if (!hasFavTab) {
            ResourceClassEntity fav = new ResourceClassEntity();
            fav.setKey(CLASS_KEY_FAVORITE);
            fav.setTitle(favoriteTabTitle);
            newClasses.add(fav);
        }
        newClasses.addAll(classes);

        if (!favoriteObjectIds.isEmpty()) {
            selectedClassPosition = findClassPosition(newClasses, CLASS_KEY_FAVORITE);
        } else {
            selectedClassPosition = findClassPosition(newClasses, CLASS_KEY_ALL);
        }

        List<ResourceClassEntity> copy = new ArrayList<>();
        for (int i = 0; i < newClasses.size(); i++) {
            ResourceClassEntity src = newClasses.get(i);
            ResourceClassEntity item = new ResourceClassEntity();
            item.setKey(src.getKey());
            item.setTitle(src.getTitle());
            item.setSelected(i == selectedClassPosition);
            copy.add(item);
        }
        resourceClassList.setValue(copy);
    }

    private void syncFavoriteTabIfNeeded() {
        List<ResourceClassEntity> current = resourceClassList.getValue();
        if (current == null || current.isEmpty()) return;
        updateFavoriteTabInClassList(current);
    }

    /**
     * Builds new copies instead of changing the published entities, so observers receive a new
     * list instance.
     */
    private void updateClassSelectedState() {
        List<ResourceClassEntity> classes = resourceClassList.getValue();
        if (classes == null || classes.isEmpty()) return;
        List<ResourceClassEntity> newClasses = new ArrayList<>();
        for (int i = 0; i < classes.size(); i++) {
            ResourceClassEntity src = classes.get(i);
            ResourceClassEntity item = new ResourceClassEntity();
            item.setKey(src.getKey());
            item.setTitle(src.getTitle());
            item.setSelected(i == selectedClassPosition);
            newClasses.add(item);
        }
        resourceClassList.setValue(newClasses);
    }

    /**
     * Putting the favorite tab first moves every existing tab one place to the right, so the
     * selected position is incremented to keep the same tab selected.
     */
    private void updateFavoriteTabInClassList(List<ResourceClassEntity> allClasses) {
        for (ResourceClassEntity c : allClasses) {
            if (CLASS_KEY_FAVORITE.equals(c.getKey())) return;
        }
        ResourceClassEntity fav = new ResourceClassEntity();
        fav.setKey(CLASS_KEY_FAVORITE);
        fav.setTitle(favoriteTabTitle);
        List<ResourceClassEntity> newClasses = new ArrayList<>();
        newClasses.add(fav);
        newClasses.addAll(allClasses);
        selectedClassPosition++;

        List<ResourceClassEntity> copy = new ArrayList<>();
        for (int i = 0; i < newClasses.size(); i++) {
            ResourceClassEntity src = newClasses.get(i);
            ResourceClassEntity item = new ResourceClassEntity();
            item.setKey(src.getKey());
            item.setTitle(src.getTitle());
            item.setSelected(i == selectedClassPosition);
            copy.add(item);
        }
        resourceClassList.setValue(copy);
    }

    /**
     * Shows page `page` of the filtered list, either replacing or appending. For example, with 60
     * filtered items and page 2, start is 50 and end is 60, and isLoadmoreEnd becomes true if the
     * server is exhausted. When start is past the end, a replace call publishes an empty list and
     * shows the empty state, while an append call leaves the list unchanged.
     */
    private void updatePageData(boolean append) {
        boolean favoriteSelected =
                CLASS_KEY_FAVORITE.equals(getCurrentClassKey());
        int startIndex = page * PAGE_SIZE;
        if (startIndex >= filteredResourceList.size()) {
            // Favorites are never paged from the server, so on that tab running out of local items
            // means the end.
            isLoadmoreEnd = favoriteSelected || serverExhausted;
            if (!append) {
                pageResourceList.setValue(new ArrayList<>());
                emptyStateVisible.setValue(true);
            }
            return;
        }
        int endIndex = Math.min(filteredResourceList.size(), startIndex + PAGE_SIZE);
        List<ResourceEntity> merged = new ArrayList<>();
        if (append && pageResourceList.getValue() != null) {
            merged.addAll(pageResourceList.getValue());
        }
        merged.addAll(filteredResourceList.subList(startIndex, endIndex));
        pageResourceList.setValue(merged);
        emptyStateVisible.setValue(merged.isEmpty());
        isLoadmoreEnd = endIndex >= filteredResourceList.size()
                && (favoriteSelected || serverExhausted);
    }

    public void addDownloadNumber(ResourceEntity item,
                                  ComListener.GetDataListener listener) {
        repository.addDownloadNumber(item, listener);
    }

    public void addDownloadNumberSilent(ResourceEntity item) {
        repository.addDownloadNumberSilent(item);
    }

    public MutableLiveData<List<ResourceEntity>> getAllResourceListLiveData() {
        return allResourceListLiveData;
    }

    public MutableLiveData<Boolean> getEmptyStateVisible() {
        return emptyStateVisible;
    }

    public MutableLiveData<List<ResourceEntity>> getPageResourceList() {
        return pageResourceList;
    }

    public MutableLiveData<List<ResourceClassEntity>> getResourceClassList() {
        return resourceClassList;
    }

    public void loadInitialData(ComListener.GetDataListener listener) {
        refreshData(listener);
    }

    /**
     * Serves the next local page when the filtered list has one. Otherwise it fetches another
     * server batch, except on the favorite tab, which has no server paging. Every path ends with
     * one success or failure callback, and the message is "" when there is nothing more.
     */
    public void loadMore(ComListener.GetDataListener listener) {
        if (isLoadmoreEnd) {
            // 已无更多数据，仍通知调用方结束
            if (listener != null) listener.getDataFail("");
            return;
        }
        if (CLASS_KEY_FAVORITE.equals(getCurrentClassKey())) {
            // For example, on page 0 with 30 filtered favorites, 25 < 30, so page 1 (items 25–29)
            // is appended.
            if ((page + 1) * PAGE_SIZE < filteredResourceList.size()) {
                page++;
                updatePageData(true);
                if (listener != null) listener.getDataSuccess("");
            } else {
                isLoadmoreEnd = true;
                if (listener != null) listener.getDataFail("");
            }
            return;
        }
        if ((page + 1) * PAGE_SIZE < filteredResourceList.size()) {
            page++;
            updatePageData(true);
            if (listener != null) listener.getDataSuccess("");
        } else if (!serverExhausted) {
            fetchResourcePage(new ComListener.GetDataListener() {
                @Override
                public void getDataSuccess(Object obj) {
                    List<ResourceEntity> batch = (List<ResourceEntity>) obj;
                    if (batch == null || batch.isEmpty()) {
                        serverExhausted = true;
                        isLoadmoreEnd   = true;
                    } else {
                        // The whole list is filtered again. A partly filled current page is filled
                        // first; otherwise the next page is appended from the new filtered list.
                        allResourceList.addAll(batch);
                        // The skip offset is the total fetched so far, so the next request
                        // continues right after this batch.
                        serverSkip = allResourceList.size();
                        serverExhausted = batch.size() < 50;
                        allResourceListLiveData.setValue(
                                new ArrayList<>(allResourceList));
                        rebuildFilteredList();
                        if (pageResourceList.getValue() == null
                                || pageResourceList.getValue().size() >= (page + 1) * PAGE_SIZE) {
                            page++;
                            updatePageData(true);
                        } else {
                            // Republishes the list from item 0 to the end of the current page, so
                            // items that now match the tab fill the short page. For example, page
                            // 0 showing 10 items with 40 now filtered shows items 0–24.
                            int end = Math.min(filteredResourceList.size(), (page + 1) * PAGE_SIZE);
                            pageResourceList.setValue(
                                    new ArrayList<>(filteredResourceList.subList(0, end)));
                            emptyStateVisible.setValue(end == 0);
                            isLoadmoreEnd = end >= filteredResourceList.size() && serverExhausted;
                        }
                    }
                    if (listener != null) listener.getDataSuccess("");
                }

                @Override
                public void getDataFail(String msg) {
                    if (listener != null) listener.getDataFail(msg);
                }
            });
        } else {
            isLoadmoreEnd = true;
            if (listener != null) listener.getDataFail("");
        }
    }

    /**
     * Resetting first means the batch starts at skip 0 and any reply to an earlier request is
     * dropped. On success the tabs are rebuilt before filtering, because the filter reads the
     * selected tab.
     */
    public void refreshData(ComListener.GetDataListener listener) {
        resetServerPaging();
        fetchResourcePage(new ComListener.GetDataListener() {
            @Override
            public void getDataSuccess(Object obj) {
                List<ResourceEntity> batch = (List<ResourceEntity>) obj;
                allResourceList.clear();
                if (batch != null) allResourceList.addAll(batch);
                serverSkip   = allResourceList.size();
                // A null batch counts as exhausted; a full batch of 50 means more may remain.
                serverExhausted = batch == null
                        || batch.size() < 50;
                allResourceListLiveData.setValue(
                        new ArrayList<>(allResourceList));
                syncClasses();
                applySelectedClassFilter();
                if (listener != null) listener.getDataSuccess("");
            }

            @Override
            public void getDataFail(String msg) {
                if (listener != null) listener.getDataFail(msg);
            }
        });
    }

    /**
     * An out-of-range position falls back to the first tab. Paging restarts at page 0 of the new
     * tab using the items already fetched, with no server request.
     */
    public void selectClass(int position) {
        List<ResourceClassEntity> classes = resourceClassList.getValue();
        if (classes == null || classes.isEmpty()) return;
        if (position < 0 || position >= classes.size()) position = 0;
        selectedClassPosition = position;
        updateClassSelectedState();
        applySelectedClassFilter();
    }

    /**
     * Replaces the stored favorites and their id list; a null or empty title keeps the previous
     * tab title. With no favorites, the selection moves to the "all" tab. The favorite tab is
     * inserted when a class list exists but lacks it. The list is re-filtered only when favorites
     * are now empty or the favorite tab is selected, so changing favorites does not disturb
     * another tab.
     */
    public void updateFavoriteCollections(
            List<ResourceDownCollectDbEntity> collections,
            String favoriteTabTitle) {
        if (favoriteTabTitle != null && !favoriteTabTitle.isEmpty())
            this.favoriteTabTitle = favoriteTabTitle;
        favoriteCollections.clear();
        favoriteObjectIds.clear();
        if (collections != null) {
            favoriteCollections.addAll(collections);
            for (ResourceDownCollectDbEntity c : collections) {
                if (c != null && c.getObjectId() != null) {
                    favoriteObjectIds.add(c.getObjectId());
                }
            }
        }
        if (favoriteObjectIds.isEmpty()) {
            List<ResourceClassEntity> classes = resourceClassList.getValue();
            selectedClassPosition = findClassPosition(classes, CLASS_KEY_ALL);
        }
        syncFavoriteTabIfNeeded();
        if (favoriteObjectIds.isEmpty()
                || CLASS_KEY_FAVORITE.equals(getCurrentClassKey())) {
            updateClassSelectedState();
            applySelectedClassFilter();
        }
    }
}
