/*
 * Drives a reading page that lists ebook resources under category tabs and pages them locally.
 * refreshData fetches the full resource list from the repository. syncClasses then rebuilds the
 * tab list, putting a favourites tab first if it is absent, and picks the starting tab.
 * applySelectedClassFilter fills filteredResourceList for that tab and publishes its first page.
 * loadMore appends further pages of PAGE_SIZE from that filtered list without another fetch, and
 * selectClass and the two favourite update methods re-run the filter. selectedClassPosition
 * indexes into the current resourceClassList value, so any change to that list must keep the index
 * aligned.
 */
package com.sollevo.en.grammar.jetpack.main.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sollevo.en.grammar.App;
import com.sollevo.en.grammar.entity.SettParam;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.star.entity.ResourceClassEntity;
import com.sollevo.en.grammar.jetpack.star.entity.ResourceCollectDbEntity;
import com.sollevo.en.grammar.jetpack.star.entity.ResourceEntity;
import com.sollevo.en.grammar.jetpack.star.repository.ResourceRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * 英语阅读页ViewModel，管理阅读页面的状态和数据加载逻辑。
 */
public class EnglishReadingViewModel extends ViewModel {

    /**
     * 本地分页大小
     */
    public static final int PAGE_SIZE = 25;
    /**
     * Tab keys compared with ResourceClassEntity.getKey(). The all, free and favorite keys get
     * their own filtering in applySelectedClassFilter, and any other key is matched against a
     * resource's classify field.
     */
    private static final String CLASS_KEY_ALL = "all";
    private static final String CLASS_KEY_FAVORITE = "favorite";
    private static final String CLASS_KEY_FREE = "free";
    /**
     * Classify tokens: only resources tagged readbook count as ebooks, and those also tagged
     * famous are hidden from the all tab unless settSeven is enabled.
     */
    private static final String CLASSIFY_EBOOK = "readbook";
    private static final String CLASSIFY_FAMOUS = "famous";

    private final MutableLiveData<List<ResourceClassEntity>> resourceClassList = new MutableLiveData<>();
    private final MutableLiveData<List<ResourceEntity>> pageResourceList = new MutableLiveData<>();
    private final MutableLiveData<Boolean> emptyStateVisible = new MutableLiveData<>();

    private final MutableLiveData<Boolean> favoriteTabSelected = new MutableLiveData<>(false);
    private final MutableLiveData<List<ResourceEntity>> allResourceListLiveData = new MutableLiveData<>();
    /**
     * allResourceList holds the last full fetch, and filteredResourceList holds the subset for the
     * selected tab, which updatePageData slices into pages.
     */
    private final List<ResourceEntity> allResourceList = new ArrayList<>();
    private final List<ResourceEntity> filteredResourceList = new ArrayList<>();
    /**
     * favoriteObjectIds decides which fetched ebooks show in the favourites tab and whether that
     * tab is chosen by default. favoriteCollections holds stored records that are added to the tab
     * even when the matching resource is absent from the fetch.
     */
    private final List<String> favoriteObjectIds = new ArrayList<>();
    private final List<ResourceCollectDbEntity> favoriteCollections = new ArrayList<>();
    private String favoriteTabTitle = "收藏";
    private final ResourceRepository repository;
    /**
     * page is the zero-based index of the last page shown, and isLoadmoreEnd records that the
     * filtered list has no more items; both are reset whenever the filter is re-applied.
     */
    public int page = 0;
    public boolean isLoadmoreEnd = false;
    private int selectedClassPosition = 0;

    /**
     * emptyStateVisible starts false so no empty state shows before the first load completes.
     */
    public EnglishReadingViewModel() {
        repository = ResourceRepository.getInstance();
        emptyStateVisible.setValue(false);
    }

    /**
     * Rebuilds filteredResourceList for the selected tab and shows its first page. The all, free
     * and favourites tabs draw only from ebook resources, while any other key is matched against
     * every fetched resource.
     */
    private void applySelectedClassFilter() {
        filteredResourceList.clear();

        String classKey = getCurrentClassKey();
        // An empty key, which getCurrentClassKey returns when there are no tabs, is treated like
        // the all tab.
        if (TextUtils.isEmpty(classKey) || CLASS_KEY_ALL.equals(classKey)) {
            for (ResourceEntity resource : getEbookResources()) {
                if (!isSettSevenEnabled() && isReadbookFamousClassify(resource.getClassify())) {
                    continue;
                }
                filteredResourceList.add(resource);
            }
        } else if (CLASS_KEY_FREE.equals(classKey)) {
            for (ResourceEntity resource : getEbookResources()) {
                if (!resource.isVip()) {
                    filteredResourceList.add(resource);
                }
            }
        } else if (CLASS_KEY_FAVORITE.equals(classKey)) {
            for (ResourceEntity resource : getEbookResources()) {
                if (resource.getObjectId() != null && favoriteObjectIds.contains(resource.getObjectId())) {
                    filteredResourceList.add(resource);
                }
            }
            // Fetched favourite ebooks come first. Stored records are then converted and appended
            // unless a resource with the same id is already listed, so an id found in both sources
            // appears once.
            for (ResourceCollectDbEntity collect : favoriteCollections) {
                ResourceEntity resource = convertToResourceEntity(collect);
                if (resource != null && !containsResource(filteredResourceList, resource.getObjectId())) {
                    filteredResourceList.add(resource);
                }
            }
        } else {
            for (ResourceEntity resource : allResourceList) {
                if (matchClassify(resource.getClassify(), classKey)) {
                    filteredResourceList.add(resource);
                }
            }
        }

        // Paging restarts at page 0 with append false, so the shown list is replaced rather than
        // extended.
        page = 0;
        isLoadmoreEnd = false;
        updatePageData(false);
    }

    /**
     * Linear search by id; an empty or null id never matches.
     */
    private boolean containsResource(List<ResourceEntity> resourceList, String objectId) {
        if (TextUtils.isEmpty(objectId)) {
            return false;
        }
        for (ResourceEntity resourceEntity : resourceList) {
            if (resourceEntity != null && objectId.equals(resourceEntity.getObjectId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies each field of a stored favourite record into a new ResourceEntity so it can be listed
     * beside fetched resources; a null record gives null, which the caller skips.
     */
    private ResourceEntity convertToResourceEntity(ResourceCollectDbEntity collect) {
        if (collect == null) {
            return null;
        }

        ResourceEntity entity = new ResourceEntity();
        entity.setObjectId(collect.getObjectId());
        entity.setImgUrl(collect.getImgUrl());
        entity.setVideoUrl(collect.getVideoUrl());
        entity.setTitle(collect.getTitle());
        entity.setContent(collect.getContent());
        entity.setAuthor(collect.getAuthor());
        entity.setAuthorIcon(collect.getAuthorIcon());
        entity.setSize(collect.getSize());
        entity.setDownNum(collect.getDownNum());
        entity.setBaiduContent(collect.getBaiduContent());
        entity.setKuakeContent(collect.getKuakeContent());
        entity.setVip(collect.isVip());
        entity.setClassify(collect.getClassify());
        entity.setGone(collect.isGone());
        entity.setEbookFileUrl(collect.getEbookFileUrl());
        entity.setEbookClassify(collect.getEbookClassify());
        return entity;
    }

    /**
     * Returns the index of the first entry whose key equals classKey. It returns 0 when the list
     * is null or empty or has no such key, so callers land on the first tab.
     */
    private int findClassPosition(List<ResourceClassEntity> classList, String classKey) {
        if (classList == null || classList.isEmpty()) {
            return 0;
        }
        for (int i = 0; i < classList.size(); i++) {
            if (classKey.equals(classList.get(i).getKey())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Clamps an out-of-range selectedClassPosition back to 0 before reading, so this read also
     * corrects the stored index.
     */
    private String getCurrentClassKey() {
        List<ResourceClassEntity> classList = resourceClassList.getValue();
        if (classList == null || classList.isEmpty()) {
            return "";
        }
        if (selectedClassPosition < 0 || selectedClassPosition >= classList.size()) {
            selectedClassPosition = 0;
        }
        return classList.get(selectedClassPosition).getKey();
    }

    /**
     * Returns a new list of the non-null resources whose classify includes readbook;
     * allResourceList itself is not changed.
     */
    private List<ResourceEntity> getEbookResources() {
        List<ResourceEntity> ebookList = new ArrayList<>();
        for (ResourceEntity resource : allResourceList) {
            if (resource == null) {
                continue;
            }
            if (matchClassify(resource.getClassify(), CLASSIFY_EBOOK)) {
                ebookList.add(resource);
            }
        }
        return ebookList;
    }

    /**
     * True only when the classify field carries both tokens, as in readbook|famous.
     */
    private boolean isReadbookFamousClassify(String classify) {
        return matchClassify(classify, CLASSIFY_EBOOK)
                && matchClassify(classify, CLASSIFY_FAMOUS);
    }

    /**
     * Reads settSeven from App.app.appVerUpdate. Only the exact string "true" enables it, so a
     * null record or any other value keeps famous ebooks out of the all tab.
     */
    private boolean isSettSevenEnabled() {
        SettParam appVerUpdate = App.app.appVerUpdate;
        return appVerUpdate != null && "true".equals(appVerUpdate.getSettSeven());
    }

    /**
     * Pipe-separated values are split, and each trimmed piece is compared exactly; for example "
     * readbook | famous " splits into "readbook " and " famous", which trim to match both keys.
     * Without a pipe, the whole trimmed string must equal the key, and empty input on either side
     * never matches.
     */
    private boolean matchClassify(String classify, String classKey) {
        if (TextUtils.isEmpty(classify) || TextUtils.isEmpty(classKey)) {
            return false;
        }

        String normalizedClassify = classify.trim();
        if (normalizedClassify.contains("|")) {
            String[] classifyArray = normalizedClassify.split("\\|");
            for (String item : classifyArray) {
                if (!TextUtils.isEmpty(item) && classKey.equals(item.trim())) {
                    return true;
                }
            }
            return false;
        }

        return classKey.equals(normalizedClassify);
    }

    /**
     * Prefers the tab list from the repository's settings and falls back to one built from the
     * fetched ebooks. A null result becomes an empty list, so at least the favourites tab remains.
     */
    private void syncClasses() {
        List<ResourceClassEntity> classList = repository.getEbookResourceClassesFromSett();
        if (classList == null || classList.isEmpty()) {
            classList = repository.buildFallbackClasses(getEbookResources());
        }
        if (classList == null) {
            classList = new ArrayList<>();
        }

        boolean hasFavoriteClass = false;
        for (ResourceClassEntity classEntity : classList) {
            if (CLASS_KEY_FAVORITE.equals(classEntity.getKey())) {
                hasFavoriteClass = true;
                break;
            }
        }

        List<ResourceClassEntity> mergedClassList = new ArrayList<>();
        if (!hasFavoriteClass) {
            ResourceClassEntity favoriteClassEntity = new ResourceClassEntity();
            favoriteClassEntity.setKey(CLASS_KEY_FAVORITE);
            favoriteClassEntity.setTitle(favoriteTabTitle);
            mergedClassList.add(favoriteClassEntity);
        }
        mergedClassList.addAll(classList);

        // With favourites present the favourites tab is selected, otherwise the all tab;
        // findClassPosition gives 0 when the key is missing.
        if (!favoriteObjectIds.isEmpty()) {
            selectedClassPosition = findClassPosition(mergedClassList, CLASS_KEY_FAVORITE);
        } else {
            selectedClassPosition = findClassPosition(mergedClassList, CLASS_KEY_ALL);
        }

        // Fresh entities are built with the selected flag set only at selectedClassPosition, so
        // the published list is a new object and the source entities stay unchanged.
        List<ResourceClassEntity> updatedClassList = new ArrayList<>();
        for (int i = 0; i < mergedClassList.size(); i++) {
            ResourceClassEntity item = mergedClassList.get(i);
            ResourceClassEntity classEntity = new ResourceClassEntity();
            classEntity.setKey(item.getKey());
            classEntity.setTitle(item.getTitle());
            classEntity.setSelected(i == selectedClassPosition);
            updatedClassList.add(classEntity);
        }
        resourceClassList.setValue(updatedClassList);
        // Set after resourceClassList because getCurrentClassKey reads the value just published.
        favoriteTabSelected.setValue(CLASS_KEY_FAVORITE.equals(getCurrentClassKey()));
    }

    /**
     * Acts only once a tab list has been published. Before the first refresh, favourites are just
     * stored, and syncClasses adds the tab later.
     */
    private void syncFavoriteTabIfNeeded() {
        List<ResourceClassEntity> classList = resourceClassList.getValue();
        if (classList != null && !classList.isEmpty()) {
            updateFavoriteTabInClassList(classList);
        }
    }

    /**
     * Republishes copies of the current tabs with only the entry at selectedClassPosition flagged,
     * then derives favoriteTabSelected from the same index.
     */
    private void updateClassSelectedState() {
        List<ResourceClassEntity> classList = resourceClassList.getValue();
        if (classList == null || classList.isEmpty()) {
            return;
        }

        List<ResourceClassEntity> updatedClassList = new ArrayList<>();
        for (int i = 0; i < classList.size(); i++) {
            ResourceClassEntity item = classList.get(i);
            ResourceClassEntity classEntity = new ResourceClassEntity();
            classEntity.setKey(item.getKey());
            classEntity.setTitle(item.getTitle());
            classEntity.setSelected(i == selectedClassPosition);
            updatedClassList.add(classEntity);
        }
        resourceClassList.setValue(updatedClassList);
        favoriteTabSelected.setValue(CLASS_KEY_FAVORITE.equals(getCurrentClassKey()));
    }

    /**
     * Does nothing if a favourites tab exists. Otherwise it inserts the tab at index 0 and
     * increments selectedClassPosition, because every existing tab moves one place down; a
     * selection at 2 becomes 3, so the same tab stays selected.
     */
    private void updateFavoriteTabInClassList(List<ResourceClassEntity> sourceClassList) {
        boolean hasFavoriteClass = false;
        for (ResourceClassEntity classEntity : sourceClassList) {
            if (CLASS_KEY_FAVORITE.equals(classEntity.getKey())) {
                hasFavoriteClass = true;
                break;
            }
        }
        if (hasFavoriteClass) {
            return;
        }

        ResourceClassEntity favoriteClassEntity = new ResourceClassEntity();
        favoriteClassEntity.setKey(CLASS_KEY_FAVORITE);
        favoriteClassEntity.setTitle(favoriteTabTitle);

        List<ResourceClassEntity> newClassList = new ArrayList<>();
        newClassList.add(favoriteClassEntity);
        newClassList.addAll(sourceClassList);
        selectedClassPosition++;

        List<ResourceClassEntity> updatedClassList = new ArrayList<>();
        for (int i = 0; i < newClassList.size(); i++) {
            ResourceClassEntity item = newClassList.get(i);
            ResourceClassEntity classEntity = new ResourceClassEntity();
            classEntity.setKey(item.getKey());
            classEntity.setTitle(item.getTitle());
            classEntity.setSelected(i == selectedClassPosition);
            updatedClassList.add(classEntity);
        }
        resourceClassList.setValue(updatedClassList);
    }

    /**
     * Publishes the page at index page from filteredResourceList, either replacing the shown list
     * or appending to it. With 60 items and PAGE_SIZE 25, page 0 shows items 0 to 24, page 1
     * appends 25 to 49, and page 2 appends 50 to 59. After page 2, end 60 reaches the size and
     * isLoadmoreEnd becomes true.
     */
    private void updatePageData(boolean append) {
        int start = page * PAGE_SIZE;
        // Past the end, the end flag is set, and only a fresh non-append load clears the list and
        // shows the empty state. An empty filtered list takes this path on page 0.
        if (start >= filteredResourceList.size()) {
            isLoadmoreEnd = true;
            if (!append) {
                pageResourceList.setValue(new ArrayList<>());
                emptyStateVisible.setValue(true);
            }
            return;
        }

        int end = Math.min(filteredResourceList.size(), start + PAGE_SIZE);
        List<ResourceEntity> pageList = new ArrayList<>();
        // Appending copies the shown items into a new list so observers receive a new object.
        if (append && pageResourceList.getValue() != null) {
            pageList.addAll(pageResourceList.getValue());
        }
        pageList.addAll(filteredResourceList.subList(start, end));
        pageResourceList.setValue(pageList);
        emptyStateVisible.setValue(pageList.isEmpty());
        isLoadmoreEnd = end >= filteredResourceList.size();
    }

    /**
     * 静默增加资源下载次数
     *
     * @param resourceEntity 资源
     */
    public void addDownloadNumberSilent(ResourceEntity resourceEntity) {
        repository.addDownloadNumberSilent(resourceEntity);
    }

    public MutableLiveData<List<ResourceEntity>> getAllResourceListLiveData() {
        return allResourceListLiveData;
    }

    public MutableLiveData<Boolean> getEmptyStateVisible() {
        return emptyStateVisible;
    }

    public MutableLiveData<Boolean> getFavoriteTabSelected() {
        return favoriteTabSelected;
    }

    public MutableLiveData<List<ResourceEntity>> getPageResourceList() {
        return pageResourceList;
    }

    public MutableLiveData<List<ResourceClassEntity>> getResourceClassList() {
        return resourceClassList;
    }

    /**
     * 首次加载数据
     */
    public void loadInitialData(ComListener.GetDataListener listener) {
        refreshData(listener);
    }

    /**
     * 加载更多数据
     */
    public void loadMore(ComListener.GetDataListener listener) {
        // Reports failure with an empty message once every item has been shown. Otherwise the next
        // page is appended synchronously before success is reported.
        if (isLoadmoreEnd) {
            listener.getDataFail("");
            return;
        }
        page++;
        updatePageData(true);
        listener.getDataSuccess("");
    }

    /**
     * 刷新数据
     */
    public void refreshData(ComListener.GetDataListener listener) {
        // On success the callback replaces allResourceList and publishes a copy, and only then
        // rebuilds tabs and filters, since both read allResourceList and the filter needs the tab
        // list that syncClasses publishes. On failure the existing data and tabs stay as they
        // were.
        repository.getReadEbookListFromBmob(new ComListener.GetDataListener() {
            @Override
            public void getDataSuccess(Object obj) {
                allResourceList.clear();
                allResourceList.addAll((List<ResourceEntity>) obj);
                allResourceListLiveData.setValue(new ArrayList<>(allResourceList));
                syncClasses();
                applySelectedClassFilter();
                listener.getDataSuccess("");
            }

            @Override
            public void getDataFail(String msg) {
                listener.getDataFail(msg);
            }
        });
    }

    /**
     * 选择分类标签
     */
    public void selectClass(int position) {
        List<ResourceClassEntity> classList = resourceClassList.getValue();
        if (classList == null || classList.isEmpty()) {
            return;
        }
        // An out-of-range position selects the first tab.
        selectedClassPosition = position < 0 || position >= classList.size() ? 0 : position;
        updateClassSelectedState();
        applySelectedClassFilter();
    }

    /**
     * 更新收藏列表，并在收藏页签中展示收藏内容
     */
    public void updateFavoriteCollections(List<ResourceCollectDbEntity> favoriteList, String favoriteTitle) {
        // The title is kept only when non-empty, and it applies only to a favourites tab created
        // later, not to one already in the tab list.
        if (favoriteTitle != null && !favoriteTitle.isEmpty()) {
            favoriteTabTitle = favoriteTitle;
        }
        favoriteCollections.clear();
        favoriteObjectIds.clear();
        if (favoriteList != null) {
            favoriteCollections.addAll(favoriteList);
            for (ResourceCollectDbEntity collectEntity : favoriteList) {
                if (collectEntity != null && collectEntity.getObjectId() != null) {
                    favoriteObjectIds.add(collectEntity.getObjectId());
                }
            }
        }
        // With no favourites, the selection moves to the all tab before syncFavoriteTabIfNeeded
        // possibly inserts the favourites tab and shifts the index to keep pointing at the all
        // tab.
        if (favoriteObjectIds.isEmpty()) {
            selectedClassPosition = findClassPosition(resourceClassList.getValue(), CLASS_KEY_ALL);
        }
        syncFavoriteTabIfNeeded();
        // The filter is re-run only when favourites were cleared or the favourites tab is
        // selected, since any other tab's list does not depend on favourites.
        if (favoriteObjectIds.isEmpty() || CLASS_KEY_FAVORITE.equals(getCurrentClassKey())) {
            updateClassSelectedState();
            applySelectedClassFilter();
        }
    }

    /**
     * 仅更新收藏id集合
     */
    public void updateFavoriteIds(List<String> favoriteIdList, String favoriteTitle) {
        if (favoriteTitle != null && !favoriteTitle.isEmpty()) {
            favoriteTabTitle = favoriteTitle;
        }
        // Only the id list is replaced. favoriteCollections keeps the records from the last
        // updateFavoriteCollections call, so the favourites tab still appends those.
        favoriteObjectIds.clear();
        if (favoriteIdList != null) {
            favoriteObjectIds.addAll(favoriteIdList);
        }
        if (favoriteObjectIds.isEmpty()) {
            selectedClassPosition = findClassPosition(resourceClassList.getValue(), CLASS_KEY_ALL);
        }
        syncFavoriteTabIfNeeded();
        if (favoriteObjectIds.isEmpty() || CLASS_KEY_FAVORITE.equals(getCurrentClassKey())) {
            updateClassSelectedState();
            applySelectedClassFilter();
        }
    }
}
