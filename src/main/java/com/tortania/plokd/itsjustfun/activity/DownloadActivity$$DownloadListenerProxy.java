/*
 * Forwards Aria download-task events to a DownloadActivity: each onTask* callback maps to the
 * activity's matching task* method, and onPre and onWait map to methods of the same name.
 */
package com.tortania.plokd.itsjustfun.activity;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

/**
 * 通过该类完成任务状态向下载观察者的转发
 */
public final  class DownloadActivity$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private DownloadActivity obj ;

  @Override public void setListener(Object obj) {
    // The cast throws ClassCastException for anything but a DownloadActivity, and until this runs
    // obj is null, so any earlier event would throw NullPointerException.
    this.obj = ( DownloadActivity) obj ;
  }

  @Override public void onPre(DownloadTask task) {
    obj.onPre(task);
  }

  @Override public void onWait(DownloadTask task) {
    obj.onWait(task);
  }

  @Override public void onTaskCancel(DownloadTask task) {
    obj.taskCancel(task);
  }

  @Override public void onTaskComplete(DownloadTask task) {
    obj.taskComplete(task);
  }

  @Override public void onTaskFail(DownloadTask task,
      Exception e) {
    // The exception is dropped; the activity receives only the task.
    obj.taskFail(task);
  }

  @Override public void onTaskResume(DownloadTask task) {
    obj.taskResume(task);
  }

  @Override public void onTaskRunning(DownloadTask task) {
    obj.taskRunning(task);
  }

  @Override public void onTaskStart(DownloadTask task) {
    obj.taskStart(task);
  }

  @Override public void onTaskStop(DownloadTask task) {
    obj.taskStop(task);
  }
}
