/*
 * Loads the promotion list from Bmob for display. getPopularizeEntitys lets BmobPageHelper fetch
 * pages of PopularizeEntity ordered by orderNum. It then attaches a ComImageEntity to each item
 * before handing the list to the caller's listener. getInstance serves a single shared instance.
 */
package com.sollevo.en.grammar.jetpack.star.repository;

import android.content.Context;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.common.BmobPageHelper;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.common.adapter.ComImageEntity;
import com.sollevo.en.grammar.jetpack.star.entity.PopularizeEntity;

import java.util.List;

public class PopuRepository {

    static volatile PopuRepository popuRepository;

    private PopuRepository() {
    }

    /**
     * 获取单例对象
     */
    public static PopuRepository getInstance() {
        // The lock is taken on every call, not only on the first creation.
        synchronized (PopuRepository.class) {
            if (popuRepository == null) {
                popuRepository = new PopuRepository();
            }
        }
        return popuRepository;
    }

    public void getPopularizeEntitys(final Context context, final ComListener.GetDataListener listener) {
        BmobPageHelper.fetchAllPages(
                (skip, limit, callback) -> {
                    BmobQuery<PopularizeEntity> query = new BmobQuery<>();
                    query.order("orderNum");
                    query.setLimit(limit);
                    query.setSkip(skip);
                    query.findObjects(new FindListener<PopularizeEntity>() {
                        @Override
                        public void done(List<PopularizeEntity> list, BmobException e) {
                            callback.onPageDone(list, e);
                        }
                    });
                },
                new BmobPageHelper.PageResultListener<PopularizeEntity>() {

                    @Override
                    public void onSuccess(List<PopularizeEntity> popularizeEntities) {
                        // A null or empty result is reported as a failure with "no data", not as
                        // an empty success.
                        if (popularizeEntities == null || popularizeEntities.isEmpty()) {
                            listener.getDataFail("no data");
                            return;
                        }
                        attachImages(popularizeEntities);
                        listener.getDataSuccess(popularizeEntities);
                    }

                    @Override
                    public void onFail(String errorMessage) {
                        // The helper's error message is dropped, and the caller always receives
                        // the localized init-data error text.
                        listener.getDataFail(context.getResources().getString(R.string.toast_init_data_error));
                    }
                });
    }

    /**
     * Mutates each entity in place; the list's length and order are unchanged.
     */
    public static void attachImages(List<PopularizeEntity> popuEntitys) {
        attachImageEntities(popuEntitys);
    }

    private static void attachImageEntities(List<PopularizeEntity> popuEntities) {
        for (PopularizeEntity popuEntity : popuEntities) {
            // Each item gets its own new image entity, filled from its class-image width, height
            // and URL.
            ComImageEntity entity = new ComImageEntity();
            entity.setWidth(popuEntity.getPopuClassImgW());
            entity.setHeight(popuEntity.getPopuClassImgH());
            entity.setImageUrl(popuEntity.getPopuClassImgUrl());
            popuEntity.setImageEntity(entity);
        }
    }
}
