/*
 * Process-wide singleton, built with double-checked locking, that hands out the locally stored
 * courses as LiveData from the Room database's class-info DAO.
 */
package com.sollevo.en.grammar.jetpack.main.repository;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity;
import com.sollevo.en.grammar.jetpack.room.db.EnDataBase;

import java.util.List;

public class MainRepository {

    /**
     * volatile makes other threads see a fully constructed instance once the unsynchronized null
     * check passes.
     */
    private volatile static MainRepository mMainRepository = null;

    private MainRepository() {
    }

    public static MainRepository getInstance() {
        if (mMainRepository == null) {
            synchronized (MainRepository.class) {
                if (mMainRepository == null)
                    mMainRepository = new MainRepository();
            }
        }

        return mMainRepository;
    }

    /**
     * 获取本地数据
     */
    public LiveData<List<ClassInfoEntity>> getCollectionFromRoom(Context mContext) {
        // Returns the DAO's LiveData unchanged; mContext is only used to obtain the database
        // instance.
        return EnDataBase.getInstance(mContext).getClassInfoDao().getAllClassInfo();
    }

}
