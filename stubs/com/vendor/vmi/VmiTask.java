/* Stand-in for com.vendor.vmi (unknown library; only these names are called): runs a task. */
package com.vendor.vmi;

/** A unit of work handed to VmiTasks. */
public interface VmiTask extends Runnable {
}
