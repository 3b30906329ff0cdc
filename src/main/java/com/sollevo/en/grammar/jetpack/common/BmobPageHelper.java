/*
 * Loads every row of a paged query by asking a caller-supplied PageFetcher for one page at a time
 * and starting the next request from inside the previous page's callback, so pages run strictly
 * one after another and never overlap. The public entry point creates one ArrayList, and that same
 * list is passed down the chain and grows with each page. When the chain stops, the
 * PageResultListener is called with the accumulated list, or with the error message if a request
 * fails before any rows arrived. PAGE_SIZE and MAX_PAGES cap a full load at 200 pages of 500, or
 * 100000 rows.
 */
package com.sollevo.en.grammar.jetpack.common;

import cn.bmob.v3.exception.BmobException;

import java.util.ArrayList;
import java.util.List;

/**
 * 循环翻页加载 Bmob 全量数据的工具类，封装循环翻页逻辑供调用方复用。
 */
public final class BmobPageHelper {

    /**
     * 每页查询条数。
     */
    public static final int PAGE_SIZE = 500;

    /**
     * 最大翻页次数，达到后不再继续翻页。
     */
    private static final int MAX_PAGES = 200;

    private BmobPageHelper() {
    }

    public interface PageFetcher<T> {
        /**
         * 触发一次分页查询，结果通过 callback 返回
         */
        void fetchPage(int skip, int limit, PageDoneCallback<T> callback);
    }

    public interface PageDoneCallback<T> {
        void onPageDone(List<T> results, BmobException e);
    }

    public interface PageResultListener<T> {
        void onSuccess(List<T> results);

        void onFail(String message);
    }

    /**
     * Recursive step: skip is the row offset to request, and pageCount is the zero-based index of
     * that page; both travel with the callback so no field holds progress.
     */
    private static <T> void fetchAllPages(final int skip,
                                          final int pageCount,
                                          final List<T> accumulated,
                                          final PageFetcher<T> fetcher,
                                          final PageResultListener<T> listener) {
        fetcher.fetchPage(skip, PAGE_SIZE, new PageDoneCallback<T>() {
            @Override
            public void onPageDone(List<T> results, BmobException e) {
                handlePageResult(accumulated, listener, pageCount, skip, fetcher, results, e);
            }
        });
    }

    private static <T> void handlePageResult(List<T> accumulated,
                                             PageResultListener<T> listener,
                                             int pageCount,
                                             int skip,
                                             PageFetcher<T> fetcher,
                                             List<T> results,
                                             BmobException e) {
        // A failure on a later page is reported as success with the rows gathered so far, so the
        // listener cannot tell a partial result from a complete one.
        if (e != null) {
            if (!accumulated.isEmpty()) {
                // 已有部分数据，返回已积累的
                listener.onSuccess(accumulated);
            } else {
                listener.onFail(e.getMessage());
            }
            return;
        }

        // A null page counts as zero rows, which is below PAGE_SIZE and so ends the chain like a
        // short final page.
        int size = results != null ? results.size() : 0;
        if (results != null) {
            accumulated.addAll(results);
        }

        // 最后一页判断：条数 < PAGE_SIZE 或达到最大页数
        boolean isLastPage = size < PAGE_SIZE || (pageCount + 1) >= MAX_PAGES;
        // Example: a full page of 500 rows at pageCount 3 continues, while at pageCount 199 the
        // test 199 + 1 >= 200 stops even a full page.
        if (!isLastPage) {
            // The offset advances by the rows actually received, so full pages request skip 0,
            // 500, 1000 and so on.
            fetchAllPages(skip + size, pageCount + 1, accumulated, fetcher, listener);
        } else {
            listener.onSuccess(accumulated);
        }
    }

    /**
     * 循环翻页加载 Bmob 全量数据，逐页查询并合并结果，仅回调最终全量列表。
     * 单页加载失败时，返回已累积的部分数据。
     *
     * @param fetcher  单页查询适配器
     * @param listener 最终全量结果回调
     */
    public static <T> void fetchAllPages(PageFetcher<T> fetcher,
                                         PageResultListener<T> listener) {
        // Each call starts from offset 0, page 0 and a fresh list, so separate loads never share
        // accumulated rows.
        fetchAllPages(0, 0, new ArrayList<>(), fetcher, listener);
    }
}
