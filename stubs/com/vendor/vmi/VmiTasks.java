/* Stand-in for com.vendor.vmi (unknown library; only these names are called): runs a task. */
package com.vendor.vmi;

public final class VmiTasks {
    private VmiTasks() {
    }

    /** Runs the task on the calling thread. */
    public static void runTask(VmiTask task) {
        task.run();
    }
}
