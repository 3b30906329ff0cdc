/*
 * Turns a list of download pairs into request pairs and hands them to the CallbackWorker when run.
 * The worker and the input list are fixed at construction, and run reads the list once.
 */
package app.download.task;

import com.tonyodev.fetch2.Download;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class CallbackPairsTask implements Runnable {
    public final List pairs;

    public final CallbackWorker worker;

    public CallbackPairsTask(CallbackWorker worker, List pairs) {
        this.worker = worker;
        this.pairs = pairs;
    }

    @Override
    public final void run() {
        CallbackWorker callbackWorker = this.worker;
        List list = this.pairs;
        ArrayList collection = new ArrayList(CollectionsKt.l(list));
        for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
            Pair pair = (Pair) iterator.next();
            Object second = pair.getSecond();
            // Keeps each pair's second value and swaps its first, cast to Download, for that
            // download's request, so two input pairs give two output pairs in the same order.
            collection.add(new Pair(((Download) pair.getFirst()).getRequest(), second));
        }
        callbackWorker.call(collection);
    }
}
