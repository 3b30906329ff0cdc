/*
 * Keeps the user's collected grammar questions in LiveData and can delete all of them at once.
 * getGraQuestionDbEntitysFromRoom feeds the repository's query results into graQuestionDbEntitys
 * while the given owner is active. delAllCollects reads the current value of that same LiveData to
 * decide whether there is anything to delete, so nothing is deleted until a load has delivered a
 * non-empty list. A volatile flag blocks repeat taps while a delete runs, and the delete's
 * Disposable is kept so it is disposed when the view model is cleared.
 */
package com.sollevo.en.grammar.jetpack.grammar.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.grammar.entity.GraQuestionDbEntity;
import com.sollevo.en.grammar.jetpack.grammar.repository.GraQuestionRepository;
import com.sollevo.en.grammar.utils.BaseUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;

public class GraQuestionCollectsViewModel extends AndroidViewModel {

    /**
     * Holds the Application rather than an Activity, so string lookups and toasts do not tie the
     * view model to a single screen.
     */
    Context context;

    /**
     * Written by the Room observer and overwritten with an empty list after a successful delete;
     * callers only see it read-only through getGraQuestionDbEntitys.
     */
    MutableLiveData<List<GraQuestionDbEntity>> graQuestionDbEntitys;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Volatile so that a reset made inside the repository callbacks is seen by the next
     * delAllCollects call, whatever thread the callback ran on.
     */
    private volatile boolean clearInProgress = false;

    public GraQuestionCollectsViewModel(@NonNull Application application) {
        super(application);
        this.context = application;
        graQuestionDbEntitys = new MutableLiveData<>();
    }

    public LiveData<List<GraQuestionDbEntity>> getGraQuestionDbEntitys() {
        return graQuestionDbEntitys;
    }

    /**
     * Every value the repository emits is copied into graQuestionDbEntitys, and updates stop when
     * lifecycleOwner is destroyed.
     */
    public void getGraQuestionDbEntitysFromRoom(LifecycleOwner lifecycleOwner) {
        GraQuestionRepository.getInstance().queryQuestionCollectList(context).observe(lifecycleOwner, graQuestionDbEntitys::setValue);
    }

    public void delAllCollects() {
        // 点击抖动拦截：已有清空操作在执行时，忽略本次点击
        if (clearInProgress) {
            return;
        }

        // 空态拦截：列表为空（初始为 null，或当前已无收藏项）时，不下发删除任务
        List<GraQuestionDbEntity> currentList = getGraQuestionDbEntitys().getValue();
        if (currentList == null || currentList.size() <= 0) {
            BaseUtils.toast(context, context.getResources().getString(R.string.gra_collects_empty));
            return;
        }

        // Set before the request starts and cleared in both callbacks, so taps made while a delete
        // is running return early.
        clearInProgress = true;

        // 删除成功回调后 setValue 为空列表，列表被及时刷新
        Disposable disposable = GraQuestionRepository.getInstance().deleteAllCollectsDisposable(context,
                new ComListener.GetDataListener() {
                    @Override
                    public void getDataSuccess(Object object) {
                        clearInProgress = false;
                        // The repository reports the number of rows deleted: for 3 rows the toast
                        // shows the prefix text, then 3, then the suffix. For 0 only the flag is
                        // cleared, and the list and toast stay unchanged.
                        Integer delCount = (Integer) object;
                        if (delCount > 0) {
                            graQuestionDbEntitys.setValue(Collections.<GraQuestionDbEntity>emptyList());
                            BaseUtils.toast(context, context.getResources().getString(R.string.del_collects_tet) + delCount + context.getResources().getString(R.string.gra_del_collects_num));
                        }
                    }

                    @Override
                    public void getDataFail(String MSG) {
                        clearInProgress = false;
                        BaseUtils.toast(context, context.getResources().getString(R.string.gra_del_collects_fail));
                    }
                });
        // Kept so that onCleared disposes the request and its callbacks stop touching LiveData
        // after the screen is gone.
        disposables.add(disposable);
    }

    @Override
    public void onCleared() {
        disposables.clear();
        super.onCleared();
    }

}
