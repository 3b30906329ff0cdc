/*
 * Holds the grammar outline screen's data: the learning history from SharedPreferences, the
 * outline list and title, and a queue that loads knowledge lists one at a time.
 * getGraKnowledgeListData adds a task unless the same objectId is already loading or queued.
 * processNextKnowledgeLoadLocked starts at most one task. deliverKnowledgeLoadResult hands each
 * outcome to the task's listener and to graKnowledgeLoadResult, and then starts the next task. The
 * knowledgeLoadQueue monitor guards the queue, the running flag and the objectId currently
 * loading.
 */
package com.sollevo.en.grammar.jetpack.grammar.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.common.ComRepository;
import com.sollevo.en.grammar.jetpack.grammar.entity.GraKnowledgeLoadResult;
import com.sollevo.en.grammar.jetpack.grammar.entity.GraOutlineEntity;
import com.sollevo.en.grammar.utils.BaseUtils;
import com.sollevo.en.grammar.utils.SharedPreferencesUtil;
import com.sollevo.en.grammar.view.CustomProgressDialog;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class GraOutlineViewModel extends AndroidViewModel {
    public interface OnGraKnowledgeLoadListener {
        void onLoaded(GraKnowledgeLoadResult result);
    }

    Context context;
    MutableLiveData<List<String>> graLearnHistory;
    MutableLiveData<List<GraOutlineEntity>> graOutlineList;
    MutableLiveData<String> graOutlineTitle;
    /**
     * Holds the latest finished load. LiveData keeps only the newest value, so an inactive
     * observer may miss earlier results, while each task's own listener receives every one.
     */
    private final MutableLiveData<GraKnowledgeLoadResult> graKnowledgeLoadResult = new MutableLiveData<>();
    private final ArrayDeque<KnowledgeLoadTask> knowledgeLoadQueue = new ArrayDeque<>();
    /**
     * Stays true from the moment a task is taken from the queue until a poll finds the queue
     * empty.
     */
    private boolean isKnowledgeTaskRunning;
    /**
     * The objectId of the task in flight. It is compared against new requests to reject
     * duplicates.
     */
    private String currentLoadingObjectId;

    /**
     * One queued request: its arguments and callback, held until its turn comes.
     */
    public static final class KnowledgeLoadTask {
        final Context context;
        final String objectId;
        final String cvsMethodName;
        final OnGraKnowledgeLoadListener listener;

        public KnowledgeLoadTask(Context context, String objectId, String cvsMethodName, OnGraKnowledgeLoadListener listener) {
            this.context = context;
            this.objectId = objectId;
            this.cvsMethodName = cvsMethodName;
            this.listener = listener;
        }
    }

    public GraOutlineViewModel(@NonNull Application application) {
        super(application);
        context = application;
        graLearnHistory = new MutableLiveData<>();
        graOutlineList = new MutableLiveData<>();
        graOutlineTitle = new MutableLiveData<>();

        setGraLearnHistory();
    }

    public MutableLiveData<List<String>> getGraLearnHistory() {
        return graLearnHistory;
    }

    public void setGraLearnHistory() {
        // A non-empty saved history replaces the current value. Otherwise the two-entry list "no",
        // "No Learning Record" is set, so observers always receive a non-null list.
        ArrayList<String> graLearnHistory = SharedPreferencesUtil.getArrayList(context, "gra_learn_history");
        if (graLearnHistory != null && graLearnHistory.size() > 0) {
            // The previous list object is emptied in place before the new one is set.
            if (getGraLearnHistory().getValue() != null)
                getGraLearnHistory().getValue().clear();
            getGraLearnHistory().setValue(graLearnHistory);
        } else {
            ArrayList<String> list = new ArrayList<>();
            list.add("no");
            list.add("No Learning Record");
            getGraLearnHistory().setValue(list);
        }
    }

    public MutableLiveData<List<GraOutlineEntity>> getGraOutlineList() {
        return graOutlineList;
    }

    public void getGraOutlineListData(Context context, String tsjObjectId, String cvsMethodName, CustomProgressDialog mCustomProgressDialog) {
        // The same dialog pattern as the knowledge list: it is shown first and dismissed on either
        // outcome. A failure only shows a toast.
        mCustomProgressDialog.show();
        ComRepository.getInstance().getCsvData(context, tsjObjectId, cvsMethodName, new ComListener.GetDataListener() {
            @Override
            public void getDataSuccess(Object data) {
                mCustomProgressDialog.dismiss();
                List<GraOutlineEntity> list = (List<GraOutlineEntity>) data;
                graOutlineList.setValue(list);
            }

            @Override
            public void getDataFail(String message) {
                mCustomProgressDialog.dismiss();
                BaseUtils.toast(context, message);
            }
        });
    }

    public MutableLiveData<String> getGraOutlineTitle() {
        return graOutlineTitle;
    }

    public MutableLiveData<GraKnowledgeLoadResult> getGraKnowledgeLoadResult() {
        return graKnowledgeLoadResult;
    }

    public void getGraKnowledgeListData(Context context, String objectId, String cvsMethodName, OnGraKnowledgeLoadListener listener) {
        // A null or empty objectId returns at once, and no callback is ever made.
        if (objectId == null || objectId.isEmpty()) return;
        synchronized (knowledgeLoadQueue) {
            // Example: a request for "A" while "A" is loading or already queued returns without
            // adding a task. The second caller's listener is never called; only the first
            // request's listener gets the result.
            if (objectId.equals(currentLoadingObjectId) || isObjectIdQueued(objectId)) return;
            knowledgeLoadQueue.add(new KnowledgeLoadTask(context, objectId, cvsMethodName, listener));
            if (!isKnowledgeTaskRunning) {
                // A task starts immediately only when the queue is idle. Otherwise it waits until
                // the delivery of the current task polls it.
                processNextKnowledgeLoadLocked();
            }
        }
    }

    private boolean isObjectIdQueued(String objectId) {
        for (KnowledgeLoadTask task : knowledgeLoadQueue) {
            if (objectId.equals(task.objectId)) return true;
        }
        return false;
    }

    /**
     * The name means the caller must already hold the knowledgeLoadQueue monitor. An empty poll
     * marks the queue idle and clears the current objectId.
     */
    private void processNextKnowledgeLoadLocked() {
        KnowledgeLoadTask task = knowledgeLoadQueue.poll();
        if (task == null) {
            isKnowledgeTaskRunning = false;
            currentLoadingObjectId = null;
            return;
        }

        isKnowledgeTaskRunning = true;
        currentLoadingObjectId = task.objectId;
        // Called while the monitor is held, but the load finishes later through the repository
        // callback.
        loadKnowledgeTask(task);
    }

    private void loadKnowledgeTask(KnowledgeLoadTask task) {
        ComRepository.getInstance().getCsvData(task.context, task.objectId, task.cvsMethodName, new ComListener.GetDataListener() {
            @Override
            public void getDataSuccess(Object data) {
                deliverKnowledgeLoadResult(task, data, false, null);
            }

            @Override
            public void getDataFail(String message) {
                deliverKnowledgeLoadResult(task, null, true, message);
            }
        });
    }

    private void deliverKnowledgeLoadResult(KnowledgeLoadTask task, Object data, boolean hasError, String errorMessage) {
        GraKnowledgeLoadResult result;
        if (hasError) {
            // On failure the result carries the objectId, null data and the error flag. The
            // message is shown as a toast and is not stored in the result.
            result = new GraKnowledgeLoadResult(task.objectId, null, true);
            BaseUtils.toast(task.context, errorMessage);
        } else {
            List list = (List) data;
            result = new GraKnowledgeLoadResult(task.objectId, list, false);
        }

        // The order is the listener, then the LiveData, then the next task. setValue requires the
        // main thread, so the repository callbacks must arrive on it.
        if (task.listener != null) {
            task.listener.onLoaded(result);
        }
        graKnowledgeLoadResult.setValue(result);

        synchronized (knowledgeLoadQueue) {
            // The current objectId is cleared only if it still names this task;
            // processNextKnowledgeLoadLocked then sets it to the next task's objectId or leaves it
            // null.
            if (task.objectId.equals(currentLoadingObjectId)) {
                currentLoadingObjectId = null;
            }
            processNextKnowledgeLoadLocked();
        }
    }
}
